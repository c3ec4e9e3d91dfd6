/*
 * Holds one properties file in memory. The constructor reads the file once, getters and setters
 * work on that copy, and save writes the whole copy back, so changes made with setParamenter reach
 * the file only when save is called.
 */
package com.hs.ha;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * 
 * @ClassName:ConfigUtil
 *
 * @Description: 配置文件类
 */
public class ConfigUtil {
	private static final Logger LOGGER = LogManager.getInstance().getHaLog();
	private String configFile = "";
	private Properties properties = new Properties();
	private FileInputStream input = null;
	private FileOutputStream output = null;

	public ConfigUtil(String configFile) {
		this.configFile = configFile;
		load();
	}
	/**
	 * 
	 * @Description 加载读取文件方法
	 *             void
	 */
	private void load() {
		try {
			input = new FileInputStream(this.configFile);
			// A missing or unreadable file is only logged, which leaves the properties empty, so
			// every lookup returns null.
			properties.load(input);
		} catch (FileNotFoundException e) {
			LOGGER.error("error", e);
		} catch (IOException e) {
			LOGGER.error("error", e);
		} finally {
			try {
				if (input != null) {
					input.close();
				}
			} catch (IOException e) {

				LOGGER.error("error",e);
			}
		}
	}
	/**
	 * 
	 * @Description 保存配置文件方法
	 *             void
	 */
	public void  save() {
		File file = new File(configFile);
		try {
			if(!file.exists()){
				// If the file cannot be created, nothing is written and no error is logged.
				if(!file.createNewFile()){
					return;
				};
			}
			output = new FileOutputStream(file);
			properties.store(output, "haConfig");
		} catch (IOException e) {
			
			LOGGER.error("error", e);
		}finally{
			try {
				if(output != null){
					output.close();
				}
			} catch (IOException e) {
				LOGGER.error("error", e);
			}
		}
	}
	/**
	 * 
	 * @Description  根据key值获取配置文件里的参数
	 * @param key
	 * @return
	 */
	public String getParamenter(String key) {
		String value = properties.getProperty(key);
		try {
			if(value != null) {
				// Properties.load reads bytes as ISO-8859-1, so turning the value back into those
				// bytes and decoding them as UTF-8 recovers text stored in the file as UTF-8.
				// Surrounding spaces are then trimmed.
				value = new String(value.getBytes("ISO-8859-1"), "UTF-8");
				value = value.trim();
			}
		} catch (UnsupportedEncodingException e) {
			LOGGER.error("UnsupportedEncodingException : ",e);
		}
		return value;

	}
	/**
	 * 
	 * @Description 设置参数
	 * @param key
	 * @param value
	 *            void
	 */
	public void setParamenter(String key,String value) {
		properties.setProperty(key, value);
	}
	/**
	 * 
	 * @Description  获取配置文件里所有参数
	 * @return String
	 */
	public String getAllParamenter(){
		return properties.toString();
	}
}
