package com.hs.lego.core.sdk.util;

import com.hs.lego.core.sdk.base.dataprotect.DataProtector;
import com.hs.lego.core.sdk.base.dataprotect.KmcFiles;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectConfigHelper;

/**
 * 用户凭证加解锁类
 */

public final class EncryptData
{

    /**
     * Singleton. The two protectors are static and built together in getInstanse: the init one
     * from the init-* files named in sdp.xml, the new one from KmcFiles.getKmcFiles().
     */
    private static EncryptData instanse = null;

    private static DataProtector dataProtectorNew = null;

    private static DataProtector dataProtectorInit = null;

    /**
     * Always 0, and passed unchanged as the first argument of every encrypt and decrypt call.
     */
    private static long local = 0L;

    private EncryptData()
    {

    }

    /**
     * Synchronized so that both protectors are built once, even under concurrent first calls.
     */
    public static synchronized EncryptData getInstanse() {
        if (instanse == null) {
            instanse = new EncryptData();
            String libFolderPath = DataProtectConfigHelper.getKmclibPath();
            String sdpConfigRootPath = DataProtectConfigHelper.getKmcConfigRootPath();
            // Values from sdp.xml are appended to the root path with no separator added, so they
            // must begin with one. An absent key appends the text "null".
            String kmcLogConfigFile = sdpConfigRootPath + DataProtectConfigHelper.getConfigValue("kmcLogConfigFile");
            String initkeyStoreFile = sdpConfigRootPath + DataProtectConfigHelper.getConfigValue("init-keyStoreFile");
            String initkeyStoreBakFile = sdpConfigRootPath +
                    DataProtectConfigHelper.getConfigValue("init-keyStoreBakFile");
            String initkmcCfgFile = sdpConfigRootPath + DataProtectConfigHelper.getConfigValue("init-kmcCfgFile");
            String initkmcCfgBakFile = sdpConfigRootPath + DataProtectConfigHelper.getConfigValue("init-kmcCfgBakFile");
            KmcFiles kfInit = new KmcFiles();
            kfInit.setKeyStoreFile(initkeyStoreFile);
            kfInit.setKeyStoreBakFile(initkeyStoreBakFile);
            kfInit.setKmcCfgFile(initkmcCfgFile);
            kfInit.setKmcCfgBakFile(initkmcCfgBakFile);
            kfInit.setLogConfigFile(kmcLogConfigFile);

            // Both protectors share one library folder and differ only in their file set.
            dataProtectorInit = new DataProtector(libFolderPath, kfInit);
            dataProtectorNew = new DataProtector(libFolderPath, KmcFiles.getKmcFiles());
        }
        return instanse;
    }


    /**
     * This method is used to encrypt plain text using initialized Kmc files.
     * 
     * @param pucPlainText
     *            plain text which is to be encrypted
     * @return String - cipher text after encryption
     */
    public String encryptInitdata(String pucPlainText) {
        return dataProtectorInit.sdpEncrypt(local, pucPlainText);
    }


    /**
     * This method is used to decrypt cipher text using initialized Kmc files.
     * 
     * @param pucCipherText
     *            cipher text which is to be decrypted
     * @return String - plain text after decryption
     */
    public String decryptInitdata(String pucCipherText) {
        return dataProtectorInit.sdpDecrypt(local, pucCipherText);
    }


    /**
     * This method is used to encrypt plain text using new Kmc files.
     * 
     * @param pucPlainText
     *            plain text which is to be encrypted
     * @return String - cipher text after encryption
     */
    public String encryptData(String pucPlainText) {
        return dataProtectorNew.sdpEncrypt(local, pucPlainText);
    }


    /**
     * This method is used to decrypt cipher text using new Kmc files.
     * 
     * @param pucCipherText
     *            cipher text which is to be decrypted
     * @return String - plain text after decryption
     */
    public String decryptdata(String pucCipherText) {
        return dataProtectorNew.sdpDecrypt(local, pucCipherText);
    }


    /**
     * generate the hashed password of given password
     * @param pucPlainText password in plain text to be hashed
     * @return hashed password
     */
    public final String sdpProtectInitPwd(String pucPlainText) {
        return dataProtectorInit.sdpProtectPwd(pucPlainText);
    }


    /**
     * generate the hashed password of given password
     * @param pucPlainText password in plain text to be hashed
     * @return hashed password
     */
    public final String sdpProtectPwd(String pucPlainText) {
        return dataProtectorNew.sdpProtectPwd(pucPlainText);
    }


    /**
     * verify the given password with an existing hash password
     * @param pucPlainText
     * @param pucCipherText
     * @return result, true for success, false for fail
     */
    public final boolean sdpVerifyPwd(String pucPlainText, String pucCipherText) {
    	// The new file set is tried first. If it rejects the hash, the init set is tried, so
    	// hashes made by either sdpProtectPwd or sdpProtectInitPwd verify. The result is false
    	// only when both reject.
    	boolean result = dataProtectorNew.sdpVerifyPwd(pucPlainText, pucCipherText);
    	if(!result) {
    		result = dataProtectorInit.sdpVerifyPwd(pucPlainText, pucCipherText);
    	}
        return result;
    }


}
