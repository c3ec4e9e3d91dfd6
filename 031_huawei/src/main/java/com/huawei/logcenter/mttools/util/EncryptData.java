/*
 * Encrypts and decrypts strings through two DataProtector objects, built from two sets of KMC key
 * files under one config root: the "init" set and the current set. getInstanse() builds both on
 * its first call, under the class lock. encrypt() and decrypt() read those static protectors, so
 * getInstanse() must run first. Encryption always uses the current set. Decryption tries one set
 * and then the other, ordered by install mode.
 */
package com.huawei.logcenter.mttools.util;

import com.hs.lego.core.sdk.base.dataprotect.DataProtector;
import com.hs.lego.core.sdk.base.dataprotect.KmcFiles;
import com.huawei.elog.base.InstallContext;
import com.huawei.elog.util.sdp.DataProtectConfigHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public  class EncryptData {
	/**
	 * LOGGER
	 */
	private static final Logger LOGGER = LoggerFactory
			.getLogger(EncryptData.class);
	private static EncryptData instanse = null;
	private static DataProtector dataProtectorInit = null;
	private static DataProtector dataProtectorNew = null;
	
	/**
	 * Passed as the handle to every encrypt and decrypt call and never changed here.
	 */
	private static long handle = 0; 
	
	/**
	 * Package-private and builds nothing itself; the protectors exist only after getInstanse() has
	 * run.
	 */
	EncryptData(){
	}
	
	/**
	 * 获取实例
	 * @return
	 */
	public static synchronized EncryptData getInstanse(){
		// Only the first call builds the protectors; later calls return the cached instance.
		if(instanse == null){
			LOGGER.info("EncryptData instanse is null ,begin init ");
			instanse = new EncryptData();
			String kmclibPath = DataProtectConfigHelper.getKmclibPath();
			String kmcConfigRootPath = DataProtectConfigHelper.getKmcConfigRootPath();
			// Each path is the root joined directly to a config value, so the two strings must
			// form a valid path with no separator added.
			String kmcLogConfigFile = kmcConfigRootPath + DataProtectConfigHelper.getConfigValue("kmcLogConfigFile");
			//切换前的KMC文件
			String initkeyStoreFile = kmcConfigRootPath + DataProtectConfigHelper.getConfigValue("init-keyStoreFile");
			String initkeyStoreBakFile = kmcConfigRootPath + DataProtectConfigHelper.getConfigValue("init-keyStoreBakFile");
			String initkmcCfgFile = kmcConfigRootPath + DataProtectConfigHelper.getConfigValue("init-kmcCfgFile");
			String initkmcCfgBakFile = kmcConfigRootPath + DataProtectConfigHelper.getConfigValue("init-kmcCfgBakFile");
			
			KmcFiles  kfInit = new KmcFiles();
			kfInit.setKeyStoreFile(initkeyStoreFile);
			kfInit.setKeyStoreBakFile(initkeyStoreBakFile);
			kfInit.setKmcCfgFile(initkmcCfgFile);
			kfInit.setKmcCfgBakFile(initkmcCfgBakFile);
			// Both key sets share this one log config file.
			kfInit.setLogConfigFile(kmcLogConfigFile);		
			dataProtectorInit = new DataProtector(kmclibPath, kfInit);
			LOGGER.info("dataProtectorInit end");
			
			//切换后的KMC文件
			String keyStoreFile = kmcConfigRootPath + DataProtectConfigHelper.getConfigValue("keyStoreFile");
			String keyStoreBakFile = kmcConfigRootPath + DataProtectConfigHelper.getConfigValue("keyStoreBakFile");
			String kmcCfgFile = kmcConfigRootPath + DataProtectConfigHelper.getConfigValue("kmcCfgFile");
			String kmcCfgBakFile = kmcConfigRootPath + DataProtectConfigHelper.getConfigValue("kmcCfgBakFile");
			KmcFiles  kf = new KmcFiles();
			kf.setKeyStoreFile(keyStoreFile);
			kf.setKeyStoreBakFile(keyStoreBakFile);
			kf.setKmcCfgFile(kmcCfgFile);
			kf.setKmcCfgBakFile(kmcCfgBakFile);
			kf.setLogConfigFile(kmcLogConfigFile);		
			dataProtectorNew = new DataProtector(kmclibPath, kf);
			LOGGER.info("dataProtectorNew end");
		}
		return instanse;		
	}
	
	/**
	 * 加密数据
	 * @param pucPlainText
	 * @return
	 */
	public String encrypt(String pucPlainText){
		return dataProtectorNew.sdpEncrypt(handle, pucPlainText);
	}
	
	/**
	 * 解密数据
	 * @param pucCipherText
	 * @return
	 */
	public String decrypt(String pucCipherText){
		DataProtector dp = null;
		DataProtector dp2 = null;
		String installMode = InstallContext.getInstance().getInstallMode();
		// "install" tries the init keys first. Any other mode, including null, tries the current
		// keys first.
		if("install".equals(installMode)){//安装
			dp = dataProtectorInit;	
			dp2 = dataProtectorNew;
			
		}else{//切换
			dp = dataProtectorNew;	
			dp2 = dataProtectorInit;
		}
		String result = dp.sdpDecrypt(handle, pucCipherText);
		// A null result counts as failure; if the fallback also fails, null is returned.
		if(null == result){
			LOGGER.error("decrypt fail,try another key");
			result = dp2.sdpDecrypt(handle, pucCipherText);
		}
		return result;
	}
	
}
