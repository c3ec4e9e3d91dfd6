package com.huawei.elog.util;

import java.util.Properties;

/**
 * 产品参数管理器
 *
 */
public final class EsightEnvMgr {
	/**
	 * Eagerly created singleton; properties stay null until setProperties is called.
	 */
	private static EsightEnvMgr envMgr = new EsightEnvMgr();
	private EsightEnvMgr() {
	}
	/**
	 * 获取ESightEnvMgr实例
	 * @return ESightEnvMgr
	 */
	public static EsightEnvMgr getInstance() {
		return envMgr;
	}
	
	/**
	 * 参数配置信息
	 */
	private Properties properties;
	
	
	/**
	 * 获取指定key的值，如果没有，就取指定的默认值
	 * 
	 * @param key 要获取值的key
	 * @param defaultValue 默认值
	 * @return key对应的值
	 */
	public String getValue(String key, String defaultValue) {
		// A null key gives null even when a default is supplied; unset properties give the default.
		if (null != key && null != properties) {
			if (null == defaultValue) {
				return properties.getProperty(key);
			}
			return properties.getProperty(key, defaultValue);
		}
		return null != key ? defaultValue : null;
	}
	/**
	 * 获取指定key的值
	 * 
	 * @param key 要获取值的key
	 * @return key对应的值
	 */
	public String getValue(String key) {
		if(null != key && !key.trim().isEmpty()) {
			String value = getValue(key, null);
			// A blank value counts as missing. The retry toggles the placeholder form: "name"
			// becomes "@{name}", and "@{name}" becomes "name".
			if (null == value || value.trim().isEmpty()) { // 如果无法找到，自动封装为固定格式进行查找
				if (key.startsWith("@{") && key.endsWith("}")) {
					key = key.substring(2, key.length() - 1);
				}
				else {
					key = "@{" + key + "}";
				}
				value = getValue(key, null);
			}
			return value;
		}
		return null;
	}
	/**
	 * 设置属性集
	 * 
	 * @param properties 属性集
	 */
	public void setProperties(Properties properties) {
		this.properties = properties;
	}
	/**
	 * 获取属性集
	 * 
	 * @return Properties 属性集
	 */
	public Properties getProperties() {
		if (null == properties) {
			// This empty set is not stored, so changes made to it are lost while properties is
			// unset.
			return new Properties();
		}
		return properties;
	}
}
