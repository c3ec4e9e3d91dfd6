/*
 * Keeps one process-wide map of configuration keys and values, filled when the class is first
 * loaded. The static initializer calls init, which runs registerPropertyFile to merge every
 * .properties file in the installation's etc/config/conf directory into the map, then rewrites
 * software.install.name according to the install type. getProValue and setProValue read and write
 * the same map afterwards. Calling registerPropertyFile again adds or overwrites keys but never
 * removes any.
 */
package com.huawei.elog.util;

import com.huawei.elog.base.InstallContext;
import com.huawei.elog.base.model.EnvirmentProps;

import java.io.File;
import java.text.Normalizer;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *<p>PropertyManager</p>
 * 配置文件管理器 
 * 读取指的配置文件目录下的所有配置文件并放到Map中
 * 
 * 
 */
public abstract class PropertyManager
{
    /**
     * 日志对象
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(PropertyManager.class);
	
    /**
     * Keys from all loaded files share this map. When two files define the same key, the file
     * listed later by File.listFiles wins, and listFiles guarantees no order.
     */
    private static final Map<String,String> PROP_POOL = new HashMap<String,String>();
    
    private static final String CONFIG_FILE = "/etc/config/conf";
    
    static
    {
	init();
    }
    
    /**
     * 注册所有配置文件
     */
    public static synchronized void registerPropertyFile()
    {
	String filePath = null;

    // The base path comes from EnvirmentProps, falling back to JarFileUtil.getProjectPath when
    // that value is null or blank.
    String basePath = EnvirmentProps.getInstance().getBasePath();
    if (basePath == null || basePath.trim().isEmpty()) {
        LOGGER.warn("Faild to get base path.");
        basePath = JarFileUtil.getProjectPath();
    }
	filePath = basePath + CONFIG_FILE;
	
	LOGGER.info("Base path: {}", basePath);
	LOGGER.info("Db config base path: {}", filePath);
	// Reached only if the fallback also returned null. user.dir is then cut at its last backslash
	// or slash, e.g. "D:\elog\collector" gives "D:\elog" + "/" + "/etc/config/conf".
	if (basePath == null) {	
	    LOGGER.warn("Faild to get install package path.");
	    LOGGER.info("USER DIR: {}", System.getProperty("user.dir"));
	    String configFile = System.getProperty("user.dir");
	    if (null != configFile) {
	        configFile = Normalizer.normalize(configFile, Normalizer.Form.NFKC);
	    	if (configFile.contains("collector") && !configFile.contains("uninstall")) {
	    	    String configPaht = configFile.substring(0, Math.max(configFile.lastIndexOf('\\'), configFile.lastIndexOf('/')));
	    	    filePath = configPaht + "/" + CONFIG_FILE;
	    	}
	    } else {
	        filePath = CONFIG_FILE;
	    }
	    
	}
	LOGGER.info("Db config saving path: {}", filePath);
	File dir = new File(filePath);		
	
	File[] files = dir.listFiles();
	// A missing or unreadable directory, or one with no entries, leaves the map unchanged.
	if (null == files || files.length <= 0)
	{
	    return;
	}
	for (File file : files)
	{
	    // Names are NFKC-normalized before the suffix test, so compatibility forms of
	    // ".properties" also match, and other files are skipped. String.valueOf stores every key
	    // and value as a String.
	    String normalizeName = Normalizer.normalize(file.getName(), Normalizer.Form.NFKC);
	    if (normalizeName.endsWith(".properties"))
	    {
	    	PropertyUtil enProperties = new PropertyUtil(file);
	    	Properties pro = enProperties.getProp();
	    	Set<Map.Entry<Object, Object>> set = pro.entrySet();
	    	for (Map.Entry<Object, Object> entry : set)
	        {
	    	    PROP_POOL.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
	    	}	
	    }
	}
    }
    
    /**
     * 获取参数
     * @param key key
     * @return String
     */
    public static String getProValue(String key)
    {
	// Values are trimmed when read but stored untrimmed; an absent key gives null.
	String value = PROP_POOL.get(key);
    if (null != value) {
        value = value.trim();
    }
	return value;
    }
    
    
    /**
     * 设置配置参数
     * @param key key
     * @param value value
     */
    public static void setProValue(String key, String value)
    {
    	PROP_POOL.put(key, value);
    }
    
    private static void init()
    {
	try
	{
	    registerPropertyFile();
	    
	    String softWareName = getProValue("software.install.name");
	    // A legoPlat install reads the name again unchanged, while a Collector install appends "
	    // Collector", so "Name" becomes "Name Collector". Any other install type keeps the name as
	    // loaded.
	    if ("legoPlat".equals(InstallContext.getInstance().getInstallType()))
	    {
	    	softWareName = getProValue("software.install.name");
	    }
	    else if ("Collector".equals(InstallContext.getInstance().getInstallType()))
	    {
		softWareName = null == softWareName ? null : softWareName + " " + "Collector";
	    }
	    
	    LOGGER.debug("softWareName: " + softWareName, "init");
	    
	    if (null != softWareName)
	    {
	    	// Writes back the trimmed, possibly suffixed name in place of the raw value from the
	    	// file.
	    	setProValue("software.install.name", softWareName);
	    }
	    else
	    {
		LOGGER.debug("config :" + PROP_POOL.get("software.install.name"), "init");
		// Reached only when getProValue found no value, so the pool's current value stored here is
		// null.
		setProValue("software.install.name", PROP_POOL.get("software.install.name"));
	    }
	}
	catch (Exception e)
	{
	    // Any failure is logged and swallowed, so class initialization still completes with
	    // whatever entries were loaded.
	    LOGGER.error("parse porperty manager occurs error.", e);
	}
    }
}
