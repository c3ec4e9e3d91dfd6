/*
 * Offers static encrypt, decrypt, password-protect, verify and HMAC calls that delegate to one of
 * two lazily built DataProtector instances. Both instances are configured from sdp.xml through
 * DataProtectConfigHelper, with the same lib folder, log config and dh_p/dh_g values. The regular
 * instance uses the keyStoreFile and kmcCfgFile entries, and the init instance uses the init-
 * prefixed ones. Each encryption method goes to the instance it names, while decryption and
 * password checks try the regular instance first and fall back to the init instance on a null or
 * false result.
 */
package com.hs.lego.core.sdk.base.dataprotect.util;

import com.hs.lego.core.sdk.base.dataprotect.DataProtector;
import com.hs.lego.core.sdk.base.dataprotect.KmcFiles;

import java.io.UnsupportedEncodingException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * describe KMC工具类
 *
 */
public abstract class LegoDataProtector {

    private static final Logger LOGGER = LoggerFactory.getLogger("LegoDataProtector");

    /**
     * The regular instance is built on first use by getInstance. Both getters are static
     * synchronized, so they share the class lock and each instance is created at most once.
     */
    private static DataProtector dataProtector = null;
    /**
     * Instance backed by the init- key store and config files, built by getInitInstance.
     */
    private static DataProtector dataProtectorInit = null;

    private static synchronized DataProtector getInstance() {

        if (null == dataProtector) {
            String libFolderPath = DataProtectConfigHelper.getKmclibPath();
            String sdpConfigRootPath = DataProtectConfigHelper.getKmcConfigRootPath();

            // Config values are appended to the root path as they stand, with no separator added,
            // so each entry in sdp.xml must begin with its own path separator.
            String kmcLogConfigFile = sdpConfigRootPath + DataProtectConfigHelper.getConfigValue("kmcLogConfigFile");
            String dhP = DataProtectConfigHelper.getConfigValue("dh_p");
            byte[] dhPBytes = new byte[0];
            try {
                // Every Java platform supports UTF-8, so in practice the catch is not reached and
                // the empty-array fallback is not used.
                dhPBytes = dhP.getBytes("utf-8");
            } catch (UnsupportedEncodingException e1) {
                LOGGER.error("DataProtector", e1);
            }
            String dhG = DataProtectConfigHelper.getConfigValue("dh_g");
            byte[] dhGBytes = new byte[0];
            try {
                dhGBytes = dhG.getBytes("utf-8");
            } catch (UnsupportedEncodingException e) {
                LOGGER.error("DataProtector", e);
            }

            // The key store and the config file each have a primary and a backup path, all
            // resolved against the same config folder.
            String keyStoreFile = sdpConfigRootPath + DataProtectConfigHelper.getConfigValue("keyStoreFile");
            String keyStoreBakFile = sdpConfigRootPath + DataProtectConfigHelper.getConfigValue("keyStoreBakFile");
            String kmcCfgFile = sdpConfigRootPath + DataProtectConfigHelper.getConfigValue("kmcCfgFile");
            String kmcCfgBakFile = sdpConfigRootPath + DataProtectConfigHelper.getConfigValue("kmcCfgBakFile");

            KmcFiles kf = new KmcFiles();
            kf.setKeyStoreFile(keyStoreFile);
            kf.setKeyStoreBakFile(keyStoreBakFile);
            kf.setKmcCfgFile(kmcCfgFile);
            kf.setKmcCfgBakFile(kmcCfgBakFile);
            kf.setLogConfigFile(kmcLogConfigFile);

            // The field is assigned only after all settings are gathered, so a call that throws
            // partway leaves it null and the next call starts over.
            dataProtector = new DataProtector(libFolderPath, kf, dhPBytes, dhGBytes);
            LOGGER.info("dataProtector init end");
        }
        return dataProtector;
    }


    /**
     * 获取使用初始化数据文件的保护实例，首次调用时创建
     *
     * @return DataProtector
     */
    private static synchronized DataProtector getInitInstance() {

        if (null == dataProtectorInit) {
            String libFolderPath = DataProtectConfigHelper.getKmclibPath();
            String sdpConfigRootPath = DataProtectConfigHelper.getKmcConfigRootPath();

            String kmcLogConfigFile = sdpConfigRootPath + DataProtectConfigHelper.getConfigValue("kmcLogConfigFile");
            String dhP = DataProtectConfigHelper.getConfigValue("dh_p");
            byte[] dhPBytes = new byte[0];
            try {
                dhPBytes = dhP.getBytes("utf-8");
            } catch (UnsupportedEncodingException e) {
                LOGGER.error("DataProtector", e);
            }
            String dhG = DataProtectConfigHelper.getConfigValue("dh_g");
            byte[] dhGBytes = new byte[0];
            try {
                dhGBytes = dhG.getBytes("utf-8");
            } catch (UnsupportedEncodingException e) {
                LOGGER.error("DataProtector", e);
            }

            // Same steps as getInstance, except that the four store and config paths come from the
            // init- prefixed keys; the log config file and the dh values are shared.
            String initkeyStoreFile = sdpConfigRootPath + DataProtectConfigHelper.getConfigValue("init-keyStoreFile");
            String initkeyStoreBakFile = sdpConfigRootPath
                    + DataProtectConfigHelper.getConfigValue("init-keyStoreBakFile");
            String initkmcCfgFile = sdpConfigRootPath + DataProtectConfigHelper.getConfigValue("init-kmcCfgFile");
            String initkmcCfgBakFile = sdpConfigRootPath + DataProtectConfigHelper.getConfigValue("init-kmcCfgBakFile");


            KmcFiles kfInit = new KmcFiles();
            kfInit.setKeyStoreFile(initkeyStoreFile);
            kfInit.setKeyStoreBakFile(initkeyStoreBakFile);
            kfInit.setKmcCfgFile(initkmcCfgFile);
            kfInit.setKmcCfgBakFile(initkmcCfgBakFile);
            kfInit.setLogConfigFile(kmcLogConfigFile);

            dataProtectorInit = new DataProtector(libFolderPath, kfInit, dhPBytes, dhGBytes);
        }
        return dataProtectorInit;
    }

    /**
     * describe 为下列加密函数准备数据 1、对需要长期存储的敏感明文数据进行加密 2、对传输的敏感报文字段进行加密 3、对需要进行密钥协商的报文，封装密钥协商信息
     * 加密算法：AES256-GCM 使用算法：加密子密钥+明文，每条明文加密一次，随机生成密钥协商信息+随机密钥特征值(key_id)+密文，每次都重新生成。
     *
     * @param domainId domainId
     * @param pucPlainText 需要加密的明文
     * @return String 密文，密钥特征值（16字节），密钥协商信息（32字节）
     */
    public static String sdpEncrypt(long domainId, String pucPlainText) {
        return getInstance().sdpEncrypt(domainId, pucPlainText);
    }

    public static String sdpEncryptLocal(String pucPlainText) {
        // The local variants pass domain 0 to the regular instance.
        return getInstance().sdpEncrypt(0, pucPlainText);
    }

    /**
     * Encrypts with the init instance, so the result can be read back by sdpDecryptInitData or by
     * the fallback in sdpDecrypt.
     */
    public static String sdpEncryptInitData(String pucPlainText) {
        return getInitInstance().sdpEncrypt(0, pucPlainText);
    }

    /**
     * describe 解密逻辑：通过密钥特征值（中间16字节）选择主密钥，通过密钥协商信息（后32字节）解密子密钥，用子密钥解密密文（前段字节）
     * 算法：AES256-GCM
     * 
     * @param domainId domainId
     * @param pucCipherText 需要解密的密文
     * @return String 明文
     */
    public static String sdpDecrypt(long domainId, String pucCipherText) {
        // A null result from the regular instance counts as failure. The same text is then tried
        // with the init instance, always with domain 0 whatever domainId was given.
        String plainText = getInstance().sdpDecrypt(domainId, pucCipherText);
        if (null == plainText) {
            LOGGER.info("sdpDecrypt fail,try sdpDecryptInitData.");
            plainText = sdpDecryptInitData(pucCipherText);
            if (null == plainText) {
                LOGGER.error("sdpDecrypt try decrypt init data fail.");
            }
        }
        return plainText;
    }

    public static String sdpDecryptLocal(String pucCipherText) {
        // Goes through sdpDecrypt, so local decryption also falls back to the init instance.
        return sdpDecrypt(0, pucCipherText);
    }

    public static String sdpDecryptInitData(String pucCipherText) {
        // Uses domain 0 and logs at error level on a null result; the null is passed back to the
        // caller.
        String plainText = getInitInstance().sdpDecrypt(0, pucCipherText);
        if (null == plainText) {
            LOGGER.error("sdpDecryptInitData fail.");
        }
        return plainText;
    }


    /**
     * describe 用于密码的存储，随机生成salt，返回加密后的密文
     * 
     * @param pucPlainText 需要加密的明文
     * @return String 返回加密后的数据，加密数据的结构为：密文|密文。其中第一部分为base64编码的密文，第二部分：base64（iv）| base64（ciphertext）|
     *         base64（hmac），其中hmac使用sha256。
     */
    public static String sdpProtectPwd(String pucPlainText) {
        return getInstance().sdpProtectPwd(pucPlainText);
    }

    /**
     * describe 用于密码的存储，随机生成salt，返回加密后的密文
     * 
     * @param pucPlainText 需要加密的明文
     * @return String 返回加密后的数据，加密数据的结构为：密文|密文。其中第一部分为base64编码的密文，第二部分：base64（iv）| base64（ciphertext）|
     *         base64（hmac），其中hmac使用sha256。
     */
    public static String sdpProtectPwdInitData(String pucPlainText) {
        // Protects passwords with the init instance's keys; sdpVerifyPwd accepts values made by
        // either instance.
        return getInitInstance().sdpProtectPwd(pucPlainText);
    }

    /**
     * 验证密文数据是否为明文的加密数据
     *
     * @param pucPlainText 需要验证的明文数据
     * @param pucCipherText 用户输入的密文
     * @return 是否匹配
     */
    public static boolean sdpVerifyPwd(String pucPlainText, String pucCipherText) {
        boolean result = getInstance().sdpVerifyPwd(pucPlainText, pucCipherText);
        if (!result) {
            // The init instance is asked only when the regular one rejects, so a mismatch costs
            // two verifications.
            result =  getInitInstance().sdpVerifyPwd(pucPlainText, pucCipherText);
        }
        return result;
    }

    /**
     * describe 用于需要加密的文件存储，随机生成salt，使用salt、ITERATIONSNUM 和 pucPlainText
     * 在上层调用中由接口提供者保证pucPlainText是密钥，不能是用户密码等不具备密钥熵的数据。格式为:salt | aes256cbc(salt, pucplaintext)[0-32bytes]
     * | hmac[32-64bytes]
     * @param secretKey secretKey
     * @param pucPlainText pucPlainText
     * @return 序列化后的结果
     */
    public static byte[] sdpEncryptByShareKeyAES256(byte[] secretKey, String pucPlainText) {
        // The shared-key calls and sdpHmac use only the regular instance and have no init
        // fallback.
        return getInstance().sdpEncryptByShareKeyAES256(secretKey, pucPlainText);
    }

    /**
     * describe 解密sdpEncryptByShareKeyAES256加密的数据，计算hmac， 校验hmac，使用ITERATIONSNUM 和 salt 和 pucPlainText 生成密钥，解密sbMsg
     * @param secretKey secretKey
     * @param pucCipherText pucCipherText
     * @return 明文
     */
    public static String sdpDecryptByShareKeyAES256(byte[] secretKey, byte[] pucCipherText) {
        return getInstance().sdpDecryptByShareKeyAES256(secretKey, pucCipherText);
    }

    /**
     * 使用KMC的AIK密钥计算消息摘要信息
     * @param pucPlainText pucPlainText
     * @return 计算后消息摘要信息
     */
    public static String sdpHmac(String pucPlainText) {
        return getInstance().sdpHmac(pucPlainText);
    }

}
