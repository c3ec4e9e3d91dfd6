/*
 * Loads tag settings once into a static map of Properties keyed by module name and answers key
 * lookups from that map. The first hasConfig call runs init, which reads every legoTag.conf on the
 * context class path and then an optional custom.conf under the key "customStyle". getConfig never
 * triggers loading, so callers should call hasConfig first.
 */
package com.hs.lego.ui.tag.tools;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 配置项取值的工具类，直接获取配置中配置的配置项
 * 
 */
public final class TagConfig {

// Fields    
	private static Log log = LogFactory.getLog(TagConfig.class);
	/**
	 * Length of the scheme prefix cut from a jar URL path, e.g. "file:/lib/a.jar!/legoTag.conf"
	 * becomes "/lib/a.jar".
	 */
	private final static int START = 5;
	private static boolean sNonInitFlag = true; // 说明：是否为首次初始化 
	private static boolean sIsConfig = false; //是否取到配置

	private TagConfig(){}
	
/**
 * 保存所有配置文件 
 * map.key = modulename
 * map.value = 对应的properties
 */
     private static Map<String,Properties> props = new HashMap<String,Properties>();
	
	public static synchronized boolean hasConfig(){
		if(sNonInitFlag){
			init();
		}
		return sIsConfig;
	}
	
	private static void init(){
		try {
			readConfig();
			//读custom的值
			readCustomStyle();
			sIsConfig = true;
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			sNonInitFlag = false;
		}
		// Cleared on success and failure alike, so a failed load is not retried and hasConfig
		// keeps returning false.
		sNonInitFlag = false;
	}

   /**
    * 读取所有legoTag.conf配置文件
    * @throws IOException 
    */
	private static void readConfig() throws IOException{
		Enumeration<URL> urls = Thread.currentThread().getContextClassLoader().getResources("legoTag.conf");
		while (urls.hasMoreElements()) {
			URL url =  urls.nextElement();
			String modulename = null;
			JarFile jf = null;
			try{
				// 如果是jar中的资源，取jar清单中的Module-Name作为模块名，防止多个jar包中的配置项重名
				if ("jar".equals(url.getProtocol())) {
					String path = url.getPath(); 
					if (path.indexOf("!") > START) { 
						path = path.substring(START, path.indexOf("!")); 
					} 
					jf = new JarFile(URLDecoder.decode(path, "utf-8")); 
					Manifest mani = jf.getManifest();
					if(null == mani){
						// A jar without a manifest aborts the whole readConfig with IOException,
						// after the finally block closes the jar.
						throw new IOException();
					}
					Attributes attr = mani.getMainAttributes(); 
					if (null != attr) {
						modulename = attr.getValue("Module-Name"); 
					}
				}
			}finally
			{
				try {
					if(null != jf)
						jf.close();
				} catch (IOException e) {
					log.error("IOException error");
				}
			}
			//把所有配置读到map中,以方便读取
			Properties prop = new Properties();
			try (InputStream in = url.openStream()) {
				prop.load(in);
			}
			if(log.isDebugEnabled()) {
				log.debug("modulename=" + modulename + "; URL=" + url.getPath()); 
			}
			// Files outside jars, or jars lacking Module-Name, all use the null key, so the last
			// one read replaces earlier ones.
			props.put(modulename, prop);
		}
	}

	/**
	 * 读取项目中的custom.conf
	 * @throws IOException 
	 */
	private static void readCustomStyle() throws IOException {
		Properties customStyleProps = new Properties();
		ClassLoader loader = null;
		URL url = null;
		try {
			loader = TagConfig.class.getClassLoader();
			if(null != loader){
				// Resolves one level above the class loader root. If it is absent, the method
				// returns early without failing init.
				url = loader.getResource("../custom.conf");
			}
			if(url == null){
				return;
			}
			File f = new File(URLDecoder.decode(url.getPath(),"utf-8"));
			if(f.exists()){
				try (InputStream in = url.openStream()) {
					customStyleProps.load(in);
				}
				props.put("customStyle", customStyleProps);
				if(log.isDebugEnabled()) {
					log.debug("read CustomStyle do.");
				}
			}
		} catch (IOException e) {
			log.error("IOException error");
		}
	}

	public static String getConfig(String moduleName, String configParam){
		// Returns null both for an unloaded module and for a missing key.
		Properties p = props.get(moduleName);
		if(p == null){
			return null;
		}
		if(log.isDebugEnabled()) {
			log.debug("modulename=" + moduleName + "; key=" + configParam + "; value=" + p.getProperty(configParam)); 
		}
		return p.getProperty(configParam);
	}

}
