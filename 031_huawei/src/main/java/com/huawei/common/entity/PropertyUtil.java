/*
 * Loads a properties file once, at construction, and answers key lookups from it with surrounding
 * whitespace trimmed. Both constructors go through init, which installs a fresh Properties before
 * reading, so a missing or unreadable file leaves an empty set and getValue then returns null for
 * every key.
 */
package com.huawei.common.entity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 属性文件操作.
 * 
 * 
 */
public class PropertyUtil {

	private static final Logger LOGGER = LoggerFactory.getLogger(PropertyUtil.class);
	
	private Properties prop = null;

	public PropertyUtil(String filePath) {
		File file = new File(filePath);
		init(file);
	}
	
	public PropertyUtil (File file) {
		init(file);
	}

	public Properties getProp() {
		return prop;
	}

	/**
	 * @param prop
	 *            the prop to set
	 * @see Properties#Properties
	 */
	public void setProp(Properties prop) {
		this.prop = prop;
	}

	private void init(File file) {
		prop = new Properties();
		InputStream in = null;
		try {
			in = new FileInputStream(file);
			prop.load(in);
		} catch (Exception e) {
		    // The failure is only logged, not rethrown, so construction always completes.
		    LOGGER.error("ERROR IN PropertyUtil init", e);
		} finally {
			if (null != in)
				try {
					in.close();
				} catch (IOException e) {
				    LOGGER.error("ERROR IN PropertyUtil init IOException", e);
				}
		}
	}

	/**
	 * Example: a line "port = 8080 " yields "8080" after trim; an absent key returns null
	 * untouched.
	 */
	public String getValue(String key) {
		String value = prop.getProperty(key);
		if (value != null)
			return value.trim();
		else
			return value;
	}
}
