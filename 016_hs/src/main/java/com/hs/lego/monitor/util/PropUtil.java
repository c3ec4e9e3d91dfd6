/*
 * Supplies configuration to the monitor from two sources. A singleton is built on the first
 * getInstance call and loads the classpath resource legoMonitor.properties once into a static map,
 * which getValue reads. Static helpers find the install directory in legoInstalled.xml and cache
 * it after the first successful read. From that directory they build the path of a start-flag
 * properties file: getStartStatus reads its start.status entry and cleanStartStatusFlag deletes
 * the file. Failures are logged and show up as null or an empty map, not as exceptions.
 */
package com.hs.lego.monitor.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PropUtil {

    /**安装配置文件*/
    private static final String INSTALL_CONFIG_FILE_NAME = "legoInstalled.xml";

    /**存储服务key,value属性的文件路径*/
    private static final String PROPERTIES_FILE_PATH = "/legoMonitor.properties";
    
    /** Runtime目录*/
    private static final String INSTALL_RUNTIME_PATH = "Runtime";
    
    /** LegoRuntime目录*/
    private static final String INSTALL_LEGORUNTIME_PATH = "LegoRuntime";
    
    /**标志文件名称*/
    private static final String START_FLAG_CONF = "startStatus.falg";
    
    /**启动标志key*/
    private static final String START_STATUS = "start.status";
    
    /**日志*/
    private static transient Logger logger = LoggerFactory.getLogger(PropUtil.class);

    /**操作对象实例*/
    private static PropUtil sInstance = null;

    /**properties文件中所有key,value存放的map*/
    private static HashMap<String, String> sPropertiesMap = new HashMap<String, String>();
    
    /**
     * Cached install directory, which always ends in '/' or '\' once set; it stays null until
     * getRuntimePath reads the XML successfully, so a failed read is retried on the next call.
     */
    private static String installPath = null;

    /**
     * 构造函数
     */
    PropUtil() {
        // Every construction puts into the same static map, so a key read again keeps its last
        // value.
        init();
    }

    /**
     * 取得操作类实例
     * 
     * @return PropUtil
     */
    public synchronized static PropUtil getInstance() {
        // The check and the assignment run under the class lock, so concurrent first calls create
        // and load only one instance.
        if (sInstance == null) {
            sInstance = new PropUtil();
        }
        return sInstance;
    }

    /**
     * 根据服务键名取得键值
     * 
     * @param key
     *            查询的key
     * @return 返回获取的value
     */
    public String getValue(String key) {
        // Null for a key absent from the file, and for every key when the resource could not be
        // loaded.
        return sPropertiesMap.get(key);
    }

    /**
     * 将配置文件属性以键值对保存到map中
     */
    private void init() {
        initPropertiesKeyValue(PROPERTIES_FILE_PATH);
    }

    /**
     * 读取properties属性文件，存放到map中
     * 
     * @param filePath
     *            properties文件的资源路径
     */
    private void initPropertiesKeyValue(String filePath) {
        // get properties set
        Set<Map.Entry<Object, Object>> entrySet = getEntrySet(filePath);
        if (null != entrySet) {
            for (Map.Entry<Object, Object> entry : entrySet) {
                String servKey = (String) entry.getKey();
                String servValue = (String) entry.getValue();
                sPropertiesMap.put(servKey, servValue);
            }
        }
    }

    /**
     * 根据文件路径调取Properties类的load方法获取Set<Entry<Object, Object>>
     * 
     * @param filePath
     *            properties文件的资源路径
     * @return 获得properties set
     */
    private Set<Map.Entry<Object, Object>> getEntrySet(String filePath) {
        // The leading slash makes the path absolute on the classpath rather than relative to this
        // class's package; a missing resource gives a null stream.
        InputStream inStream = PropUtil.class.getResourceAsStream(filePath);
        Properties serviceProp = new Properties();
        Set<Map.Entry<Object, Object>> entrySet = null;
        try {
            // load(null) throws NullPointerException, which the Throwable catch turns into a null
            // result, leaving the map unchanged.
            serviceProp.load(inStream);
            entrySet = serviceProp.entrySet();
        } catch (Throwable e) {
            logger.error("getEntrySet error", e);
        } finally {
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e) {
                    logger.error("IO exception when get EntrySet", e);
                }
            }
        }
        return entrySet;
    }

   /**
    * 获取软件开启的启动标志状态
    * @return
    */
   public static String getStartStatus() {
       Properties pro = new Properties();
       FileInputStream fileInput = null;
       File flagFile = null;
       // Relies on getRuntimePath ending with a separator: for the install path /opt/lego/ this
       // gives /opt/lego/Runtime/LegoRuntime/data/startStatus.falg.
       String statusFlagFile = getRuntimePath() + INSTALL_RUNTIME_PATH
               + File.separator + INSTALL_LEGORUNTIME_PATH 
               + File.separator + "data" + File.separator + START_FLAG_CONF;
       logger.info("getStartStatus, statusFlagFile ");
       try{
           flagFile = new File(statusFlagFile);
           if (!flagFile.exists()) {
               logger.error("flagFile is not exist");
               return null;
           }
           fileInput = new FileInputStream(flagFile);
           // 从输入流中读取属性列表
           pro.load(fileInput);
           // A file without start.status gives null here, the same result as a missing file or a
           // read error.
           String status = (String) pro.get(START_STATUS);
           return status;
       }catch(Exception e){
           logger.error("getStartStatus error",e);
           return null;
       }finally {
           if (null != fileInput) {
               try {
                   fileInput.close();
               } catch (IOException e) {
                   logger.error("getStartStatus fileInput.close error",e);
               }
            }
            
        }
    }
   
   /**
    * 清理原有的启动标志
    */
   public static void cleanStartStatusFlag() {
       // Must build the same path as getStartStatus, or the flag that is read would not be the one
       // removed.
       String statusFlagFile = getRuntimePath() + INSTALL_RUNTIME_PATH
               + File.separator + INSTALL_LEGORUNTIME_PATH 
               + File.separator + "data" + File.separator + START_FLAG_CONF;
       logger.info("cleanStartStatusFlag, statusFlagFile ");
       try {
           File flagFile = new File(statusFlagFile);
           if (!flagFile.exists()) {
               logger.info("flagFile is not exists.");
               return;
           }
           // Write permission is turned on before the delete; a failed delete is only logged.
           flagFile.setWritable(true);
           if (!flagFile.delete()) {
               logger.info("flagFile.delete error");
           }
           logger.info("cleanStartStatusFlag succ.");
       } catch (Exception e) {
           logger.error("flagFile.delete error", e);
       }
   }
    
    
    /**
     * 从安装配置文件中读取安装路径，结果以路径分隔符结尾
     * 
     * @return 安装路径，读取失败时为null
     */
    public static String getRuntimePath() {
        // Once cached, the XML is not read again, so later changes to the file are not seen.
        if (null != installPath) {
            return installPath;
        }

        String fileName = INSTALL_CONFIG_FILE_NAME;
        SAXReader sax = new SAXReader();
        try {
            // 禁止加载外部实体
            sax.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            sax.setFeature("http://xml.org/sax/features/external-general-entities", false);
            sax.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // The relative name resolves against the process working directory, not the classpath.
            Document document = sax.read(new File(fileName));
            Element installElement = (Element) document.selectSingleNode("/install/installpath");
            // A missing installpath element or path attribute throws NullPointerException here; it
            // is caught below and null is returned.
            String installPathStr = installElement.attribute("path").getValue();
            if (installPathStr != null) {
                // Either separator style counts as a trailing separator: D:\lego\ is kept as it
                // is, while /opt/lego gets File.separator appended. An empty attribute makes
                // substring throw, which is caught.
                boolean isSpLinux = installPathStr.substring(installPathStr.length() - 1, installPathStr.length()).equals("/");
                boolean isSpWindows = installPathStr.substring(installPathStr.length() - 1, installPathStr.length()).equals("\\");
                if (!(isSpLinux || isSpWindows)) {
                    installPathStr = installPathStr + File.separator;
                }
                installPath = installPathStr;
            }
        } catch (Exception e) {
            logger.error("getRuntimePath error. ", e);
        }
        return installPath;
    }
}
