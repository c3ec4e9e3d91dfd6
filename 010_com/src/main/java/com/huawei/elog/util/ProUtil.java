/*
 * Reads settings for the running installation from several sources: properties files on disk or on
 * the classpath, the value store behind ContextUtil, an XML resource listing excluded bundle
 * names, and the legoStartup.xml service list found under the LOGCENTER_ROOT environment variable.
 * It also checks, reads and deletes a start-status flag file under Runtime/Tomcat6/bin. The
 * location of that flag file comes from getRuntimePath, which caches the install path in a static
 * field after its first successful lookup. Most methods log a failure and return null, 0 or a
 * possibly empty list. getPro and getProductServices rethrow RuntimeExceptions, and
 * getEscapeBundleName catches only DocumentException.
 */
package com.huawei.elog.util;

import com.huawei.elog.common.StreamProcUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 配置文件工具类
 *
 */
public final class ProUtil
{
    /**
     * 启动状态配置项的键
     */
    private static final String START_STATUS = "start.status";
    
    /**
     * 启动标记文件
     */
    private static final String START_FLAG_CONF = "startStatus.falg";
    
    /**
     * Install path ending in a separator, cached by getRuntimePath after the first lookup that
     * yields a value; it stays null until then.
     */
    private static String installPath = null;
    
    /**
     * 产品ServiceConf配置文件的路径
     */
    private static final String CONFIG_PATCH = "config";
    
    /**
     * 产品ServiceConf配置文件的路径
     */
    private static final String CONFIG_CONF_PATCH = "conf";
    
    /**
     * 产品ServiceConf配置文件的文件名
     */
    private static final String CONFIG_CONF_PRODUCT_CONF_FILE = "legoStartup.xml";
    
    /**
     * __LOGGER对象
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(ProUtil.class);
    
    /**
     * 默认构造方法
     */
    private ProUtil()
    {
        
    }
    
    /**
     * 获取配置文件的值
     * 
     * @param fileName fileName
     * @param key      key
     * @return Object
     */
    public static Object getPro(String fileName, String key)
    {
        Properties pro = new Properties();
        FileInputStream fileInput = null;
        
        File flagFile = null;
        // A path that does not exist as given is retried under <installpath>/Runtime/bin. For
        // example, "lego.properties" with install path /opt/lego becomes
        // /opt/lego/Runtime/bin/lego.properties before FileUtil.formatFileSeparator is applied.
        String proPath = fileName;
        try
        {
            flagFile = new File(proPath);
            if (!flagFile.exists())
            {
                String path = ContextUtil.getStrValueFromCtx("lego.base.installpath");
                proPath = path + "/Runtime/bin/" + proPath;
                proPath = FileUtil.formatFileSeparator(proPath);
                flagFile = new File(proPath);
            }
            // If the fallback file is also missing, FileInputStream throws FileNotFoundException,
            // which the checked-exception branch logs and turns into null.
            fileInput = new FileInputStream(flagFile);
            pro.load(fileInput);
            // Properties.get returns null for an absent key; values loaded from a file are
            // Strings, so callers cast the result.
            return pro.get(key);
        }
        catch (RuntimeException e)
        {
            // Unchecked exceptions pass through unchanged, so only checked failures such as I/O
            // errors become a null result.
            throw e;
        }
        catch (Exception e)
        {
            LOGGER.error("getPro error." + e, "getPro");
            return null;
        }
        finally
        {
            StreamProcUtil.close(fileInput);
        }
    }
    
    /**
     * 获取配置文件的值
     * 
     * @param fileName 配置文件路径
     * @param key      key
     * @return Object
     */
    public static Object getLocalPro(String fileName, String key)
    {
        Properties pro = new Properties();
        
        // A name starting with "/" is resolved from the classpath root; any other name is resolved
        // relative to this class's package.
        InputStream inStream = ProUtil.class.getResourceAsStream(fileName);
        Object value = null;
        try
        {
            pro.load(inStream);
            value = pro.get(key);
            // A missing key leaves value null, so toString throws NullPointerException and the
            // catch returns null. A missing resource makes load fail in the same way and also
            // yields null.
            LOGGER.info("getLocalPro key:" + key + ",value:" + value.toString());
            return value;
        }
        catch (Exception e)
        {
            LOGGER.error("getPro error.", e);
            return null;
        }
        finally
        {
            StreamProcUtil.close(inStream);
        }
    }
    
    /**
     * 获取http端口
     * 
     * @return int
     */
    public static int getHttpPort()
    {
        try
        {
            // Returns 0 when the context has no value or the value is not a number, because
            // parseInt throws NumberFormatException for both.
            String httpPort = ContextUtil.getStrValueFromCtx("lego.port.http");
            return Integer.parseInt(httpPort);
        }
        catch (Exception e)
        {
            LOGGER.error("parse http port occurs error.", e);
            return 0;
        }
    }
    
    /**
     * 返回排除的bundle 名称
     * 
     * @return List
     */
    public static List<String> getEscapeBundleName()
    {
        List<String> bundleNames = new ArrayList<String>();
        
        InputStream inStream = null;
        
        SAXReader sax = new SAXReader();
        Document document;
        try
        {
            // Each /bundel/exclude element contributes its name attribute. attributeValue gives
            // null for an element without that attribute, so the list can contain nulls.
            inStream = ProUtil.class.getResourceAsStream("/escape_bundle_name.xml");
            
            document = sax.read(inStream);
            List<Element> list = document.selectNodes("/bundel/exclude");
            for (Element el : list)
            {
                bundleNames.add(el.attributeValue("name"));
            }
        }
        catch (DocumentException e1)
        {
            // The read fails before any node is selected, so the list returned here is empty.
            LOGGER.error("escape_bundle_name file is not exist: " + e1);
            return bundleNames;
        }
        finally
        {
            StreamProcUtil.close(inStream);
        }
        return bundleNames;
    }
    
    /**
     * 获取启动状态
     * 
     * @return String 启动状态
     */
    public static String getStartStatus()
    {
        Properties pro = new Properties();
        FileInputStream fileInput = null;
        
        File flagFile = null;
        // Resolves to <runtime path>Runtime/Tomcat6/bin/startStatus.falg, relying on
        // getRuntimePath to supply the trailing separator; checkStartStatusFlag and
        // cleanStartStatusFlag build the same path.
        String statusFlagFile = getRuntimePath() + "Runtime" + File.separator + "Tomcat6" + File.separator + "bin"
            + File.separator + START_FLAG_CONF;
        flagFile = new File(statusFlagFile);
        if (!flagFile.exists())
        {
            LOGGER.warn("statusFlagFile is not exist.");
            return null;
        }
        try
        {
            fileInput = new FileInputStream(flagFile);
            pro.load(fileInput);
            // Null when the flag file has no start.status entry.
            String status = (String)pro.get(START_STATUS);
            return status;
        }
        catch (Exception e)
        {
            LOGGER.error("getStartStatus error", e);
            return null;
        }
        finally
        {
            StreamProcUtil.close(fileInput);
        }
    }
    
    /**
     * 检查启动标记文件是否存在
     * 
     * @return boolean 启动标记文件是否存在
     */
    public static boolean checkStartStatusFlag()
    {
        String statusFlagFile = getRuntimePath() + "Runtime" + File.separator + "Tomcat6" + File.separator + "bin"
            + File.separator + START_FLAG_CONF;
        File flagFile = new File(statusFlagFile);
        if (!flagFile.exists())
        {
            LOGGER.info("flagFile is not exists,path = " + statusFlagFile);
            return false;
        }
        return true;
    }
    
    /**
     * 删除启动标记配置文件
     */
    public static void cleanStartStatusFlag()
    {
        String statusFlagFile = getRuntimePath() + "Runtime" + File.separator + "Tomcat6" + File.separator + "bin"
            + File.separator + START_FLAG_CONF;
        try
        {
            boolean delResult;
            
            File flagFile = new File(statusFlagFile);
            if (!flagFile.exists())
            {
                LOGGER.info("flagFile is not exists,path = " + statusFlagFile);
                return;
            }
            // Clears the read-only attribute first, because on Windows a read-only file cannot be
            // deleted. The boolean from delete is only logged and is not returned to callers.
            flagFile.setWritable(true);
            delResult = flagFile.delete();
            
            LOGGER.info("cleanStartStatusFlag: " + delResult + ",path = " + statusFlagFile);
        }
        catch (Exception e)
        {
            
            LOGGER.error("flagFile.del error", e);
        }
        
    }
    
    /**
     * 读取legoStartup.xml配置文件得到启动的service服务列表
     * 
     * @return List
     */
    public static List<String> getProductServices()
    {
        List<String> services = new ArrayList<String>();
        String sp = File.separator;
        // Resolves to $LOGCENTER_ROOT/Runtime/bin/etc/config/conf/legoStartup.xml.
        String confName = EnvUtil.getEnv("LOGCENTER_ROOT") + sp + "Runtime" + sp + "bin" + sp + "etc" + sp
                + CONFIG_PATCH + sp + CONFIG_CONF_PATCH + sp + CONFIG_CONF_PRODUCT_CONF_FILE;
        
        File productConfFile = new File(confName);
        // A missing file is only logged here. Opening it below then throws FileNotFoundException,
        // which is caught and leaves the returned list empty.
        if (!productConfFile.exists())
        {
            LOGGER.error("productConfFile is not exist");
        }
        
        FileInputStream fin = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        
        try
        {
            fin = new FileInputStream(productConfFile);
            // The bytes are decoded as UTF-8 by this reader, so an encoding declaration inside the
            // XML does not change how the file is read.
            isr = new InputStreamReader(fin, "utf-8");
            br = new BufferedReader(isr);
            SAXReader sax = new SAXReader();
            Document document = sax.read(br);
            List<Element> list = document.selectNodes("/startup/service");
            if (null != list && !list.isEmpty())
            {
                for (Element ele : list)
                {
                    if (ele != null)
                    {
                        String serviceCmd = ele.attributeValue("serviceName");
                        // Only elements with a non-empty serviceName attribute are kept, in
                        // document order.
                        if (serviceCmd != null && !serviceCmd.equals(""))
                        {
                            services.add(serviceCmd);
                        }
                    }
                }
            }
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            LOGGER.error("getProductServices error:", e);
        }
        finally
        {
            StreamProcUtil.close(br);
            StreamProcUtil.close(isr);
            StreamProcUtil.close(fin);
        }
        
        LOGGER.info("Services size: " + services.size(), "getProductServices");
        return services;
    }
    
    /**
     * 获取相对位置路径
     * 
     * @return String
     */
    public static String getAbsPath()
    {
        // Returns the directory one level above the one holding this class's code source, ending
        // in a slash. "+" is escaped before decoding so that URLDecoder keeps it instead of
        // turning it into a space.
        String jarPath = ProUtil.class.getProtectionDomain().getCodeSource().getLocation().toString();
        try
        {
            jarPath = URLDecoder.decode(jarPath.replace("+", "%2B"), "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            LOGGER.error("decode error :", e);
        }
        
        String basePath = "";
        
        // On Windows, "file:/C:/lego/lib/elog.jar" gives "C:/lego/lib" (text after the first "/"
        // up to the last "/"), and cutting after its last "/" leaves "C:/lego/". Elsewhere the
        // leading "/" is kept, so "file:/opt/lego/lib/elog.jar" gives "/opt/lego/".
        if (-1 != jarPath.indexOf(":") && System.getProperty("os.name").contains("Windows"))
        {
            basePath = jarPath.substring(jarPath.indexOf("/") + 1, jarPath.lastIndexOf("/"));
            basePath = basePath.substring(0, basePath.lastIndexOf("/") + 1);
        }
        else
        {
            basePath = jarPath.substring(jarPath.indexOf("/"), jarPath.lastIndexOf("/"));
            basePath = basePath.substring(0, basePath.lastIndexOf("/") + 1);
        }
        
        return basePath;
    }
    
    /**
     * 获取RunTime路径
     * 
     * @return String
     */
    public static String getRuntimePath()
    {
        // A cached value is returned without consulting the context again. A null result is not
        // cached, so later calls retry the lookup.
        if (null != installPath)
        {
            return installPath;
        }
        try
        {
            String installPathStr = ContextUtil.getStrValueFromCtx("lego.base.installpath");
            if (installPathStr != null)
            {
                // A path ending in "/" or "\" is kept as is; otherwise File.separator is appended,
                // so "/opt/lego" becomes "/opt/lego/". An empty string throws
                // StringIndexOutOfBoundsException here, which the catch logs, leaving installPath
                // unchanged.
                boolean isSpLinux = installPathStr.substring(installPathStr.length() - 1, installPathStr.length())
                    .equals("/");
                boolean isSpWindows = installPathStr.substring(installPathStr.length() - 1, installPathStr.length())
                    .equals("\\");
                if (!isSpLinux && !isSpWindows)
                {
                    installPathStr = installPathStr + File.separator;
                }
                installPath = installPathStr;
            }
        }
        catch (Exception e)
        {
            LOGGER.error("getRuntimePath error. ", e);
        }
        
        return installPath;
    }
}
