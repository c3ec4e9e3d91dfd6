/*
 * Gives static access to two lazily created DataProtector instances. The main instance uses the
 * key store and config files named by keyStoreFile and related keys in sdp.xml, and the init
 * instance uses the files named by the init- keys; both share the KMC library path and the log
 * config. Encryption, password protection and HMAC go to the main instance unless an InitData
 * variant is called. Decryption and password checks try the main instance first and then fall back
 * to the init keys. Both getters are synchronized on the class, so each instance is built once.
 */
package com.hs.lego.core.sdk.base.dataprotect.util;

import com.hs.atic.collector.guard.LogManager;
import com.hs.lego.core.sdk.base.dataprotect.DataProtector;
import com.hs.lego.core.sdk.base.dataprotect.KmcFiles;

import org.apache.log4j.Logger;

/**
 * 数据保护类
 * 
 * 
 */
public abstract class AticDataProtector {

	private static final Logger LOGGER = LogManager.getInstance()
			.getGuardLog();

	/**
	 * dataProtector实例
	 */
	private static DataProtector dataProtector = null;

	/**
	 * dataProtectorInit用于使用初始化密钥
	 */
	private static DataProtector dataProtectorInit = null;

	/**
	 * 获取DataProtector实例
	 * 
	 * @return DataProtector实例
	 */
	private static synchronized DataProtector getInstance() {
		// Built on first use. Every path is the sdp config root plus a value from sdp.xml, so a
		// missing key gives a path ending in "null".
		if (null == dataProtector) {
			String libFolderPath = DataProtectConfigHelper.getKmclibPath();
			String sdpConfigRootPath = DataProtectConfigHelper.getKmcConfigRootPath();

			String kmcLogConfigFile = sdpConfigRootPath
					+ DataProtectConfigHelper.getConfigValue("kmcLogConfigFile");

			String keyStoreFile = sdpConfigRootPath
					+ DataProtectConfigHelper.getConfigValue("keyStoreFile");
			String keyStoreBakFile = sdpConfigRootPath
					+ DataProtectConfigHelper.getConfigValue("keyStoreBakFile");
			String kmcCfgFile = sdpConfigRootPath
					+ DataProtectConfigHelper.getConfigValue("kmcCfgFile");
			String kmcCfgBakFile = sdpConfigRootPath
					+ DataProtectConfigHelper.getConfigValue("kmcCfgBakFile");

			KmcFiles kf = new KmcFiles();
			kf.setKeyStoreFile(keyStoreFile);
			kf.setKeyStoreBakFile(keyStoreBakFile);
			kf.setKmcCfgFile(kmcCfgFile);
			kf.setKmcCfgBakFile(kmcCfgBakFile);
			kf.setLogConfigFile(kmcLogConfigFile);
			// Constructing the protector also loads the KMC library from libFolderPath.
			dataProtector = new DataProtector(libFolderPath, kf);
			LOGGER.info("dataProtector init end");

		}
		return dataProtector;
	}

	/**
	 * 获取初次使用用的DataProtector实例
	 * 
	 * @return DataProtector实例
	 */
	private static synchronized DataProtector getInitInstance() {
		// Same as getInstance, but it reads the init- prefixed file keys; the log config key is
		// shared with the main instance.
		if (null == dataProtectorInit) {
			String libFolderPath = DataProtectConfigHelper.getKmclibPath();
			String sdpConfigRootPath = DataProtectConfigHelper.getKmcConfigRootPath();


			String kmcLogConfigFile = sdpConfigRootPath
					+ DataProtectConfigHelper.getConfigValue("kmcLogConfigFile");

			String initkeyStoreFile = sdpConfigRootPath
					+ DataProtectConfigHelper.getConfigValue("init-keyStoreFile");
			String initkeyStoreBakFile = sdpConfigRootPath
					+ DataProtectConfigHelper.getConfigValue("init-keyStoreBakFile");
			String initkmcCfgFile = sdpConfigRootPath
					+ DataProtectConfigHelper.getConfigValue("init-kmcCfgFile");
			String initkmcCfgBakFile = sdpConfigRootPath
					+ DataProtectConfigHelper.getConfigValue("init-kmcCfgBakFile");

			KmcFiles kfInit = new KmcFiles();
			kfInit.setKeyStoreFile(initkeyStoreFile);
			kfInit.setKeyStoreBakFile(initkeyStoreBakFile);
			kfInit.setKmcCfgFile(initkmcCfgFile);
			kfInit.setKmcCfgBakFile(initkmcCfgBakFile);
			kfInit.setLogConfigFile(kmcLogConfigFile);
			dataProtectorInit = new DataProtector(libFolderPath, kfInit);

		}
		return dataProtectorInit;
	}

	/**
	 * sdpEncrypt
	 * 
	 * @param domainId
	 * @param pucPlainText
	 * @return
	 */
	public static String sdpEncrypt(long domainId, StringBuffer pucPlainText) {

		return getInstance().sdpEncrypt(domainId, pucPlainText);
	}

	/**
	 * sdpEncryptLocal
	 * 
	 * @param pucPlainText
	 * @return
	 */
	public static String sdpEncryptLocal(StringBuffer pucPlainText) {

		// Uses a fixed domain id of 0 with the main keys.
		return getInstance().sdpEncrypt(0, pucPlainText);
	}

	/**
	 * sdpEncryptInitData
	 * 
	 * @param pucPlainText
	 * @return
	 */
	public static String sdpEncryptInitData(StringBuffer pucPlainText) {

		return getInitInstance().sdpEncrypt(0, pucPlainText);
	}

	/**
	 * sdpDecrypt,如果sdpDecrypt失败，会尝试sdpDecryptInitData
	 * 
	 * @param domainId
	 * 
	 *            domain标识
	 * @param pucCipherText
	 * 
	 *            密文(十六进制字符串)
	 * @return StringBuffer 明文
	 */
	public static StringBuffer sdpDecrypt(long domainId, String pucCipherText) {
		// If the main keys give null, the method retries once with the init keys. If that also
		// fails it returns an empty buffer, so callers of this method never receive null.
		StringBuffer plainText = toBuffer(getInstance().sdpDecrypt(domainId,
				pucCipherText));
		if(null == plainText) {
			LOGGER.info("sdpDecrypt fail,try sdpDecryptInitData.");
			plainText = sdpDecryptInitData(pucCipherText);
			if(null == plainText){
				LOGGER.info("sdpDecrypt try decrypt init data fail, pucCipherText.");
				plainText = new StringBuffer();
			}
		}
		return plainText;
	}

	public static StringBuffer sdpDecryptLocal(String pucCipherText) {
		// Delegates with domain 0, so it also gets the init-key fallback and never returns null.
		return sdpDecrypt(0, pucCipherText);
	}


	/**
	 * Always uses domain 0 and returns null on failure, with no further fallback.
	 */
	public static StringBuffer sdpDecryptInitData(String pucCipherText) {
		StringBuffer plainText = toBuffer(getInitInstance().sdpDecrypt(0,
				pucCipherText));
		if(null == plainText) {
			LOGGER.info("sdpDecryptInitData fail");
		}
		return plainText;
	}

	/**
	 * sdpProtectPwd
	 * 
	 * @param pucPlainText
	 * @return String
	 */
	public static  String sdpProtectPwd(StringBuffer pucPlainText) {
		return getInstance().sdpProtectPwd(pucPlainText);
	}
	
	/**
	 * sdpProtectPwdInitData
	 * 
	 * @param pucPlainText
	 * @return String
	 */
	public static  String sdpProtectPwdInitData(StringBuffer pucPlainText) {
		return getInitInstance().sdpProtectPwd(pucPlainText);
	}

	/**
	 * sdpVerifyPwd,如果sdpVerifyPwd失败，会尝试使用初始化密钥校验
	 * 
	 * @param pucPlainText
	 * 
	 *            明文
	 * @param pucCipherText
	 * 
	 *            加密数据(十六进制字符串)
	 * @return boolean 是否校验通过
	 */
	public static boolean sdpVerifyPwd(String pucPlainText, String pucCipherText) {
		boolean result = getInstance().sdpVerifyPwd(pucPlainText,
				pucCipherText);

		// The init instance is built here on the first failed check, so a value created by
		// sdpProtectPwdInitData still verifies through this method.
		if (!result) {
			// 尝试使用初始化密钥校验
			result = getInitInstance().sdpVerifyPwd(
					pucPlainText, pucCipherText);
		}
		return result;

	}

	/**
	 * sdpHmac
	 * 
	 * @param pucPlainText
	 * 
	 *            明文
	 * @return String 密文
	 */
	public static String sdpHmac(StringBuffer pucPlainText) {

		return getInstance().sdpHmac(pucPlainText);
	}

	/**
	 * Keeps null as null so that a failed decrypt can still be detected.
	 */
	private static StringBuffer toBuffer(String text) {
		return null == text ? null : new StringBuffer(text);
	}

}
