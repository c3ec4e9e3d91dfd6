/*
 * Lazily builds and caches two DataProtector instances, a main one and an init one, from
 * configuration values, and routes static encrypt, decrypt, password and HMAC calls to them. Both
 * instances share the library path, the DH parameters and the log config. They differ only in
 * their key store and kmc config files, which are read from keys prefixed with "init-". Decrypt
 * and verify try the main instance first and fall back to the init one. Encrypt and protect each
 * name one instance, and HMAC uses the main instance only. Every init call uses domain 0.
 */
package com.hs.lego.core.sdk.base.dataprotect.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.dataprotect.DataProtector;
import com.hs.lego.core.sdk.base.dataprotect.KmcFiles;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.UnsupportedEncodingException;

/**
 * data protector.
 */
public abstract class LegoDataProtector {

  private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_AUTH_ENCRYPT);
  /**
   * This single lock guards both lazy getters, so building one instance blocks first use of the
   * other until it finishes.
   */
  private static final Object LOCK = new Object();
  /**
   * Null until the first getInstance call, then kept for the life of the class loader.
   */
  private static DataProtector dataProtector = null;
  private static DataProtector dataProtectorInit = null;

  private static DataProtector getInstance() {
    synchronized (LOCK) {
      // The null check sits inside the synchronized block, so concurrent first callers construct
      // only one DataProtector.
      if (null == dataProtector) {
        // kmc lib path
        String libFolderPath = DataProtectConfigHelper.getKmclibPath();

        // Each file name below is joined to this root by plain concatenation with no separator
        // added; for example, a root of "/opt/kmc/" and a value of "ks.dat" give
        // "/opt/kmc/ks.dat".
        String sdpConfigRootPath = DataProtectConfigHelper.getKmcConfigRootPath();
        // log config file path
        String kmcLogConfigFile =
            sdpConfigRootPath + DataProtectConfigHelper.getConfigValue("kmcLogConfigFile");

        // get dh p
        String dhP = DataProtectConfigHelper.getConfigValue("dh_p");
        // Stays empty if UTF-8 encoding throws, since the catch only logs, and the empty array is
        // then passed to the constructor.
        byte[] dhPBytes = new byte[0];
        try {
          dhPBytes = dhP.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
          LOGGER.error("DataProtector", e);
        }
        LOGGER.info("dhP=" + dhP);

        // get dh g
        String dhG = DataProtectConfigHelper.getConfigValue("dh_g");
        byte[] dhGBytes = new byte[0];
        try {
          dhGBytes = dhG.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
          LOGGER.error("DataProtector", e);
        }
        LOGGER.info("dhG=" + dhG);

        // key store file paths
        String keyStoreFile =
            sdpConfigRootPath + DataProtectConfigHelper.getConfigValue("keyStoreFile");
        LOGGER.info("keyStoreFile=" + keyStoreFile);
        String keyStoreBakFile =
            sdpConfigRootPath + DataProtectConfigHelper.getConfigValue("keyStoreBakFile");
        // kmc config path
        String kmcCfgFile =
            sdpConfigRootPath + DataProtectConfigHelper.getConfigValue("kmcCfgFile");
        String kmcCfgBakFile =
            sdpConfigRootPath + DataProtectConfigHelper.getConfigValue("kmcCfgBakFile");

        // Groups the primary and backup key store, the primary and backup kmc config, and the log
        // config for the DataProtector constructor.
        KmcFiles kf = new KmcFiles();

        kf.setKeyStoreFile(keyStoreFile);
        kf.setKeyStoreBakFile(keyStoreBakFile);
        kf.setKmcCfgFile(kmcCfgFile);
        kf.setKmcCfgBakFile(kmcCfgBakFile);
        kf.setLogConfigFile(kmcLogConfigFile);

        // Construction happens once here while holding LOCK.
        dataProtector = new DataProtector(libFolderPath, kf, dhPBytes, dhGBytes);
        LOGGER.info("dataProtector init end");
      }
      return dataProtector;

    }
  }


  private static DataProtector getInitInstance() {
    synchronized (LOCK) {
      // Built like the main instance, except that the key store and config paths come from "init-"
      // keys, so init data uses a separate key set.
      if (null == dataProtectorInit) {
        // kmc lib path
        String libFolderPath = DataProtectConfigHelper.getKmclibPath();
        LOGGER.info("getKmclibPath=" + libFolderPath);

        String sdpConfigRootPath = DataProtectConfigHelper.getKmcConfigRootPath();
        LOGGER.info("getKmcConfigRootPath=" + sdpConfigRootPath);

        // log config file path
        String kmcLogConfigFile =
            sdpConfigRootPath + DataProtectConfigHelper.getConfigValue("kmcLogConfigFile");
        LOGGER.info("kmcLogConfigFile=" + kmcLogConfigFile);

        // get dh p
        String dhP = DataProtectConfigHelper.getConfigValue("dh_p");
        byte[] dhPBytes = new byte[0];
        try {
          dhPBytes = dhP.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
          LOGGER.error("DataProtector", e);
        }
        LOGGER.info("dhP=" + dhP);

        // get dh g
        String dhG = DataProtectConfigHelper.getConfigValue("dh_g");
        byte[] dhGBytes = new byte[0];
        try {
          dhGBytes = dhG.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
          LOGGER.error("DataProtector", e);
        }
        LOGGER.info("dhG=" + dhG);
        // init key store and kmc config file paths
        String initkeyStoreFile =
            sdpConfigRootPath + DataProtectConfigHelper.getConfigValue("init-keyStoreFile");
        String initkeyStoreBakFile =
            sdpConfigRootPath + DataProtectConfigHelper.getConfigValue("init-keyStoreBakFile");
        LOGGER.info("initkeyStoreFile=" + initkeyStoreFile);
        String initkmcCfgFile =
            sdpConfigRootPath + DataProtectConfigHelper.getConfigValue("init-kmcCfgFile");
        LOGGER.info("initkeyStoreBakFile=" + initkeyStoreBakFile);
        String initkmcCfgBakFile =
            sdpConfigRootPath + DataProtectConfigHelper.getConfigValue("init-kmcCfgBakFile");
        LOGGER.info("initkmcCfgFile=" + initkmcCfgFile);

        KmcFiles kfInit = new KmcFiles();
        kfInit.setKeyStoreFile(initkeyStoreFile);
        kfInit.setKeyStoreBakFile(initkeyStoreBakFile);
        kfInit.setKmcCfgFile(initkmcCfgFile);
        kfInit.setKmcCfgBakFile(initkmcCfgBakFile);
        kfInit.setLogConfigFile(kmcLogConfigFile);

        // Shares libFolderPath, the log config and the DH bytes with the main instance.
        dataProtectorInit = new DataProtector(libFolderPath, kfInit, dhPBytes, dhGBytes);

      }
      return dataProtectorInit;

    }
  }

  public static String sdpEncrypt(long domainId, String pucPlainText) {
    return getInstance().sdpEncrypt(domainId, pucPlainText);
  }

  /**
   * "Local" means domain 0 on the main key set.
   */
  public static String sdpEncryptLocal(String pucPlainText) {
    return getInstance().sdpEncrypt(0L, pucPlainText);
  }

  /**
   * Init data is always encrypted at domain 0, which is why the init-side decrypts below also pass
   * 0L.
   */
  public static String sdpEncryptInitData(String pucPlainText) {
    return getInitInstance().sdpEncrypt(0L, pucPlainText);
  }

  public static String sdpDecrypt(long domainId, String pucCipherText) {
    String plainText = getInstance().sdpDecrypt(domainId, pucCipherText);
    // A null result from the main key set is treated as failure and retried on the init key set at
    // domain 0, ignoring the caller's domainId; so text from sdpEncryptInitData still decrypts
    // here.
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
    // Goes through sdpDecrypt and so gets the init fallback, while sdpEncryptLocal writes with the
    // main key set only.
    return sdpDecrypt(0L, pucCipherText);
  }

  public static String sdpDecryptInitData(String pucCipherText) {
    String plainText = getInitInstance().sdpDecrypt(0L, pucCipherText);
    if (null == plainText) {
      LOGGER.error("sdpDecryptInitData fail.");
    }
    return plainText;
  }

  public static String sdpProtectPwd(String pucPlainText) {
    return getInstance().sdpProtectPwd(pucPlainText);
  }

  public static String sdpProtectPwdInitData(String pucPlainText) {
    return getInitInstance().sdpProtectPwd(pucPlainText);
  }

  public static boolean sdpVerifyPwd(String pucPlainText, String pucCipherText) {
    boolean result = getInstance().sdpVerifyPwd(pucPlainText, pucCipherText);
    // A false result triggers a second check against the init key set, so a hash made by
    // sdpProtectPwdInitData still verifies here.
    if (!result) {
      // verify with main kmc failed, retry with init kmc
      result = getInitInstance().sdpVerifyPwd(pucPlainText, pucCipherText);
    }
    return result;
  }

  public static String sdpHmac(String pucPlainText) {
    return getInstance().sdpHmac(pucPlainText);
  }

  public static String sdpEncrypt(long domainId, byte[] pucPlainText) {
    return getInstance().sdpEncrypt(domainId, pucPlainText);
  }

  public static String sdpEncryptLocal(byte[] pucPlainText) {
    return getInstance().sdpEncrypt(0L, pucPlainText);
  }

  public static String sdpEncryptInitData(byte[] pucPlainText) {
    return getInitInstance().sdpEncrypt(0L, pucPlainText);
  }

  public static byte[] sdpDecrypt(String pucCipherText, long domainId) {
    byte[] plainText = getInstance().sdpDecrypt(pucCipherText, domainId);
    // In the byte variant, failure shows up as an empty array rather than null; the init result is
    // returned as is, even if it is also empty.
    if (0 == plainText.length) {
      LOGGER.info("sdpDecrypt fail,try sdpDecryptInitData.");
      plainText = sdpDecryptInitDataByte(pucCipherText);
    }
    return plainText;
  }

  public static byte[] sdpDecryptLocalByte(String pucCipherText) {
    return sdpDecrypt(pucCipherText, 0L);
  }

  /**
   * Unlike the String variant, nothing is logged here on failure.
   */
  public static byte[] sdpDecryptInitDataByte(String pucCipherText) {
    byte[] plainText = getInitInstance().sdpDecrypt(pucCipherText, 0L);
    return plainText;
  }

  public static String sdpProtectPwd(byte[] pucPlainText) {
    return getInstance().sdpProtectPwd(pucPlainText);
  }

  public static String sdpProtectPwdInitData(byte[] pucPlainText) {
    return getInitInstance().sdpProtectPwd(pucPlainText);
  }

  /**
   * Same main-then-init order as the String overload.
   */
  public static boolean sdpVerifyPwd(byte[] pucPlainText, String pucCipherText) {
    boolean result = getInstance().sdpVerifyPwd(pucPlainText, pucCipherText);
    if (!result) {
      // verify with main kmc failed, retry with init kmc
      result = getInitInstance().sdpVerifyPwd(pucPlainText, pucCipherText);
    }
    return result;
  }


  /**
   * Uses the main key set only, with no init fallback.
   */
  public static String sdpHmac(byte[] pucPlainText) {
    return getInstance().sdpHmac(pucPlainText);
  }

}
