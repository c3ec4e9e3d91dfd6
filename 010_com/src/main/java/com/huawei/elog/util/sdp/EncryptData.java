/*
 * Lazily builds one shared pair of KMC DataProtector objects, one bound to the init key store
 * files and one to the new key store files. Their file names are taken from sdp.xml and placed
 * under the KMC config root. New text is always encrypted with the new key, while decryption tries
 * both keys and lets the install mode choose which goes first.
 */
package com.huawei.elog.util.sdp;

import com.hs.lego.core.sdk.base.dataprotect.DataProtector;
import com.hs.lego.core.sdk.base.dataprotect.KmcFiles;
import com.huawei.elog.base.InstallContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class EncryptData {
    private static final Logger LOGGER = LoggerFactory.getLogger(EncryptData.class);

    private static EncryptData instanse = null;

    private EncryptData() {

    }

    private static DataProtector dataProtectorInit = null;

    private static DataProtector dataProtectorNew = null;

    /**
     * Passed unchanged as the first argument of every sdpEncrypt and sdpDecrypt call.
     */
    private static long local = 0L;

    /**
     * Synchronized so the protectors are built only once. encrypt and decrypt rely on the static
     * protectors set here, and both protectors share the same library folder and log config file.
     */
    public static synchronized EncryptData getInstanse() {
        if (instanse == null) {
            instanse = new EncryptData();

            KmcFiles kf;

            String libFolderPath = DataProtectConfigHelper.getKmclibPath();

            String sdpConfigRootPath = DataProtectConfigHelper.getKmcConfigRootPath();
            // for init key
            String kmcLogConfigFile =
                    sdpConfigRootPath + DataProtectConfigHelper.getConfigValue("kmcLogConfigFile");

            // Each sdp.xml value is appended to the root with no separator added, so the values
            // must carry their own leading separator.
            String initkeyStoreFile =
                    sdpConfigRootPath + DataProtectConfigHelper.getConfigValue("init-keyStoreFile");
            String initkeyStoreBakFile =
                    sdpConfigRootPath + DataProtectConfigHelper.getConfigValue("init-keyStoreBakFile");

            String initkmcCfgFile =
                    sdpConfigRootPath + DataProtectConfigHelper.getConfigValue("init-kmcCfgFile");
            String initkmcCfgBakFile =
                    sdpConfigRootPath + DataProtectConfigHelper.getConfigValue("init-kmcCfgBakFile");

            KmcFiles kfInit = new KmcFiles();
            kfInit.setKeyStoreFile(initkeyStoreFile);
            kfInit.setKeyStoreBakFile(initkeyStoreBakFile);
            kfInit.setKmcCfgFile(initkmcCfgFile);
            kfInit.setKmcCfgBakFile(initkmcCfgBakFile);
            kfInit.setLogConfigFile(kmcLogConfigFile);

            dataProtectorInit = new DataProtector(libFolderPath, kfInit);

            // for new key
            String keyStoreFile =
                    sdpConfigRootPath + DataProtectConfigHelper.getConfigValue("keyStoreFile");
            String keyStoreBakFile =
                    sdpConfigRootPath + DataProtectConfigHelper.getConfigValue("keyStoreBakFile");

            String kmcCfgFile = sdpConfigRootPath + DataProtectConfigHelper.getConfigValue("kmcCfgFile");
            String kmcCfgBakFile =
                    sdpConfigRootPath + DataProtectConfigHelper.getConfigValue("kmcCfgBakFile");

            kf = new KmcFiles();
            kf.setKeyStoreFile(keyStoreFile);
            kf.setKeyStoreBakFile(keyStoreBakFile);
            kf.setKmcCfgFile(kmcCfgFile);
            kf.setKmcCfgBakFile(kmcCfgBakFile);
            kf.setLogConfigFile(kmcLogConfigFile);
            dataProtectorNew = new DataProtector(libFolderPath, kf);
        }

        return instanse;
    }

    public String encrypt(String pucPlainText) {
        return dataProtectorNew.sdpEncrypt(local, pucPlainText);
    }

    public String decrypt(String pucCipherText) {
        String result = "";
        DataProtector firstProtector = null;
        DataProtector fallbackProtector = null;
        // In install mode the init key is tried first; in any other mode, including a null one,
        // the new key goes first. For example, the mode upgrade decrypts with dataProtectorNew,
        // then falls back to dataProtectorInit on failure.
        String installMode = InstallContext.getInstance().getInstallMode();
        if ("install".equals(installMode)) {
            firstProtector = dataProtectorInit;
            fallbackProtector = dataProtectorNew;
        }
        else {
            firstProtector = dataProtectorNew;
            fallbackProtector = dataProtectorInit;
        }
        result = firstProtector.sdpDecrypt(local, pucCipherText);
        // the protector answers a failed decryption with null or ""
        if (null == result || result.isEmpty()) {
            LOGGER.warn("Failed to decrypt with init key, try another key");
            result = fallbackProtector.sdpDecrypt(local, pucCipherText);
        }
        if (null == result || result.isEmpty()) {
            LOGGER.error("Failed to decrypt at last.");
        }
        else {
            LOGGER.info("Successed in decrypting at last.");
        }
        // When both keys fail, the caller gets the fallback's null or empty answer, which is only
        // logged here, so callers must check for it.
        return result;
    }
}
