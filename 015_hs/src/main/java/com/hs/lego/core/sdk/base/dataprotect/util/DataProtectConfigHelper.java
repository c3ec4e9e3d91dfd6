/*
 * Finds the SDP config directory and the KMC library directory from the Atic.install.base system
 * property, falling back to paths relative to user.dir when the property is not set. It also reads
 * single values from sdp.xml in the config directory and caches the parsed file for as long as the
 * class is loaded.
 */
package com.hs.lego.core.sdk.base.dataprotect.util;

import com.hs.atic.collector.guard.LogManager;

import java.io.File;
import java.io.IOException;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * 配置帮助类
 * 
 * 
 */
public abstract class DataProtectConfigHelper {

	private static final Logger LOGGER = LogManager.getInstance()
			.getGuardLog();
	/**
	 * KMC或SDP配置文件路径
	 * 
	 * @return
	 */
	public static String getKmcConfigRootPath() {
		String rootPath = System.getProperty("Atic.install.base");

		String path = null;
		if (null == rootPath || rootPath.isEmpty()) {
			// When the install property is missing or empty, the path is relative to the working
			// directory, one level above it.
			path = System.getProperty("user.dir") + "/../bin/etc/config/sdp";
		} else {
			String jichengPath = rootPath + "/Runtime/bin/etc/config/sdp";
			File file = new File(jichengPath);
			// The Runtime layout is used when that directory exists, and the collector uninstall
			// directory otherwise; the check runs again on every call.
			if (file.exists()) {
				path = jichengPath;
			} else {
				path = rootPath
						+ "/antiddos_collector/uninstall/etc/config/sdp";
			}
		}

		LOGGER.debug("getKmcConfigRootPath ");
		return path;
	}

	/**
	 * KMC 库路径
	 * 
	 * @return
	 */
	public static String getKmclibPath() {

		String rootPath = System.getProperty("Atic.install.base");

		String libPath = null;
		if (null == rootPath || rootPath.isEmpty()) {
			libPath = System.getProperty("user.dir") + "/../bin/lib";
		} else {
			libPath = rootPath + "/antiddos_collector/lib";
		}
		return libPath;
	}

	private static Properties configs = null;

	/**
	 * getConfigValue
	 * 
	 * @param key
	 *            键
	 * @return String 值
	 */
	public static synchronized String getConfigValue(String key) {

		// The file is loaded only once. A failed load caches an empty Properties, so every key
		// returns null for the rest of the run.
		if (null == configs) {
			String fileFullPath = DataProtectConfigHelper
					.getKmcConfigRootPath() + "/sdp.xml";
			try {
				configs = PropertiesLoader.load(fileFullPath, false);
			} catch (IOException e) {
				configs = new Properties();
				LOGGER.error("load fail.", e);
			}
		}

		return configs.getProperty(key);
	}
}
