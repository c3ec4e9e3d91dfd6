/*
 * Reads a properties file either from disk or from the classpath, choosing XML or plain key=value
 * parsing by the end of the path. Any stream it opens is closed in a finally block.
 */
package com.hs.lego.core.sdk.base.dataprotect.util;

import com.hs.atic.collector.guard.LogManager;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.Normalizer;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * 读取配置文件的工具类
 * 
 */
public final class PropertiesLoader {

	private static final Logger LOGGER = LogManager.getInstance()
			.getGuardLog();
	
	/**
	 * 构造函数。
	 * 
	 */
	private PropertiesLoader() {

	}

	/**
	 * 加载配置文件。
	 * 
	 * @param fileFullPath
	 *            文件路径。
	 * @param fromClassPath
	 *            是否从classpath加载。
	 * @return Properties.
	 * @throws IOException
	 *             IO异常。
	 */
	public static Properties load(String fileFullPath, boolean fromClassPath)
			throws IOException {
		InputStream in = null;
		Properties prop = null;
		try {

			// If there is no class loader or no such classpath resource, the stream stays null and
			// the method returns null instead of throwing; a missing disk file throws
			// FileNotFoundException.
			if (fromClassPath) {
				ClassLoader classLoad = PropertiesLoader.class
						.getClassLoader();
				if (null != classLoad) {
					in = classLoad.getResourceAsStream(fileFullPath);
				}
			} else {
				in = new FileInputStream(fileFullPath);
			}
			if (in != null) {
				prop = new Properties();
				// The path is NFKC-normalised before the suffix test. Any path ending in "xml",
				// not only ".xml", selects XML parsing.
				fileFullPath = Normalizer.normalize(fileFullPath, Normalizer.Form.NFKC);
				if (fileFullPath.endsWith("xml")) {
					prop.loadFromXML(in);
				} else {
					prop.load(in);
				}
			}
		} finally {
			if (in != null) {
				// 关闭流。
				try {
					// Close failures are only logged, so they do not hide a parsing exception or
					// replace the result.
					in.close();
				} catch (IOException e) {
					LOGGER.error("Close file stream failed", e);
				}
			}
		}
		return prop;
	}
}
