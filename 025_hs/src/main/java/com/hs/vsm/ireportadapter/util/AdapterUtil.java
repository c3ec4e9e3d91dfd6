/*
 * Static helpers for the report adapter. They look up platform services from the ServiceContext,
 * build a pooled database connection, localize text and flatten log messages. The connection path
 * runs getDbConnection2Report, then readDBFile, which uses getDBFilePath and readXmlElement to
 * fill four static fields (driver, URL, user and decrypted password) from an XML file under the
 * install directory. A static flag records a successful read so later calls reuse those fields,
 * and the pool is registered under one fixed name the first time it is missing. The service
 * getters log and return null when the service is absent.
 */
package com.hs.vsm.ireportadapter.util;

import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.nem.fault.sdk.service.IRemoteNotifyServerService;
import com.hs.vsm.common.sdk.ireport.service.IReportEmailInfoService;
import com.huawei.atic.util.AticInstallUtil;
import com.security.ireport.connpool.DBPoolFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.sql.Connection;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.DOMReader;
import org.xml.sax.SAXException;

/**
 * 适配器的统一工具类
 */
public final class AdapterUtil
{

    /** 日志变量  */
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    private static final String DB_PATH = "legoPlatInstalled.xml"; // 数据库配置文件

    // 标志位，配置文件读取成功后不再反复读取
    private static Boolean checkReadDBFile = false;

    // 以下4个值从配置文件里读取，读一次，以后使用不需要再读
    private static String driveClass = "";

    /**
     * Rewritten by readXmlElement to add a database path and connection parameters before it is
     * handed to the pool.
     */
    private static String url = "";

    private static String userName = "";

    private static String password = "";

    /**
     * 构造
     */
    private AdapterUtil()
    {

    }

    /**
     * 获取服务
     * @return 服务
     */
    public static ISysOptLog getSysOptLog()
    {
        // With no context available this returns null without logging, so callers must handle null
        // from either branch.
        ServiceContext context = ServiceContext.getInstance();
        if (context == null)
        {
            return null;
        }

        ISysOptLog sysOptLog = context.getService("sysLogService",
            ISysOptLog.class);

        if (sysOptLog != null)
        {
            return sysOptLog;
        }

        LOGGER.error("get sysLogService service error");

        return null;
    }

    
    /**
     * 获取ireport模块专用的数据库连接
     * @return ireport模块专用数据库连接
     */
    public static Connection getDbConnection2Report()
    {
        Connection conn = null;
        try
        {
            // Fills the static connection fields on the first successful read, and later calls
            // return at once. The flag check below catches a failed read, since readDBFile only
            // logs its own failures.
            readDBFile();
            if (!checkReadDBFile)
            {
                LOGGER.error("getDbConnection2Report read legoPlatInstalled fail");
                return null;
            }
            LOGGER.info("getDbConnection2Report url : " + url);
            // The pool is registered only when absent, so the values in use when it is first added
            // keep serving every later connection under this name.
            if (null == DBPoolFactory.getInstance().getDBPool(AdapterConstants.VSM_DBCONNECTION))
            {
                DBPoolFactory.getInstance().add(AdapterConstants.VSM_DBCONNECTION,
                    driveClass,
                    url,
                    userName,
                    password);
            }
            // Any exception here or during reading, such as a parsed file without the expected
            // elements, is logged and yields null.
            conn = DBPoolFactory.getInstance().getDBConnect(AdapterConstants.VSM_DBCONNECTION);
            LOGGER.info("end getDbConnection2Report");
            return conn;
        }
        catch (Exception e)
        {
            LOGGER.error("getDbConnection2Report error",e);
        }
        return null;
    }

    /**
     * 获取数据库配置文件路径
     * @return 返回数据库配置文件路径
     */
    private static String getDBFilePath()
    {
        // Stays "." when canonicalization fails, so the file is then looked up relative to the
        // working directory.
        String installPathStr = ".";
        try
        {
        	String calpath = new File(installPathStr).getCanonicalPath();
        	String osName = System.getProperty("os.name");
        	// Example: on Linux with working directory /opt/app/components/x, cut points at
        	// "/components/" and the directory becomes "/opt/app/". Any other OS name looks for a
        	// Runtime folder instead.
        	String marker = osName.equals("Linux") ? "components" : "Runtime";
        	// When the marker folder is not in the path, cut is -1 and the directory comes from
        	// the install utility instead.
        	int cut = calpath.lastIndexOf(File.separator + marker + File.separator);
        	// a working folder outside the install takes the install root (SEC_HOME)
        	installPathStr = cut < 0 ? AticInstallUtil.getInstance().getInstallPath() : calpath.substring(0, cut + 1);
        }
        catch (IOException e)
        {
            LOGGER.error("IOException error",e);
        }
        // A separator is appended only when the path does not already end in "/" or "\", so
        // "/opt/app/" and "/opt/app" both yield "/opt/app/" followed by DB_PATH.
        boolean isSpLinux = installPathStr.substring(installPathStr.length() - 1,
                installPathStr.length()).equals("/");
        boolean isSpWindows = installPathStr.substring(installPathStr.length() - 1,
                installPathStr.length()).equals("\\");
        if (!isSpLinux && !isSpWindows) {
            installPathStr += File.separator;
        }
        String filePath = installPathStr + DB_PATH;
        return filePath;
    }

    /**
     * 解析xml
     * @param elementsList 需要解析的数据集合
     */
    private static void readXmlElement(List<Element> elementsList)
    {
        for (Element element : elementsList)
        {
            // Each entry holds its key in a string child and its value in a nested value element.
            // Keys are compared case-insensitively, and unmatched keys are ignored.
            String keyString = element.elementText("string");

            if (keyString.equalsIgnoreCase("lego.db.driver"))
            {
                driveClass = element.element("com.huawei.elog.base.model.ContextPropVal").elementText("value");
            }
            if (keyString.equalsIgnoreCase("lego.db.url"))
            {
                url = element.element("com.huawei.elog.base.model.ContextPropVal").elementText("value");
                LOGGER.info("readXmlElement start url : " + url);
                if ((null != url) && url.contains("?"))
                {
                	String partOne = url.substring(0, url.indexOf("?"));
                	String partTwo = url.substring(url.indexOf("?") + 1, url.length());
                	url = partOne = partOne + "/lego?createDatabaseIfNotExist=true&autoReconnect=true&useUnicode=true&characterEncoding=utf-8";
                	url = url + "&" + partTwo;
                	LOGGER.info("readXmlElement [if] url : " + url);
                }
                else
                {
                	url = url + "/lego?createDatabaseIfNotExist=true&autoReconnect=true&useUnicode=true&characterEncoding=utf-8";
                	LOGGER.info("readXmlElement [else] url : " + url);
                }
            }
            if (keyString.equalsIgnoreCase("esight.db.nmsdbuser"))
            {
                userName = element.element("com.huawei.elog.base.model.ContextPropVal").elementText("value");
            }
            if (keyString.equalsIgnoreCase("esight.db.nmsdbpassword.encrypt"))
            {
	            // The stored value is encrypted and is decrypted locally before it is kept for the
	            // pool.
	            password = DataProtectServiceConst.sdpDecryptLocal(element.element("com.huawei.elog.base.model.ContextPropVal")
	                    .elementText("value"));
            }
        }
    }

    /**
     * 读取数据库配置文件
     */
    private static void readDBFile()
    {
        // It is set only after a parse succeeds, so a failed read is retried on the next call.
        if (checkReadDBFile)
        {
            return;
        }
        FileInputStream fileInputStream = null;
        try
        {
            File file = new File(getDBFilePath());
            fileInputStream = new FileInputStream(file);
            // This sets a JVM-wide system property, which newInstance consults. It therefore
            // selects the JDK's built-in Xerces factory for every later
            // DocumentBuilderFactory.newInstance call in the process.
            System.setProperty("javax.xml.parsers.DocumentBuilderFactory", "com.sun.org.apache.xerces.internal.jaxp.DocumentBuilderFactoryImpl");
            //禁止DOCTYPE声明，防止外部实体注入
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            String feature = "http://apache.org/xml/features/disallow-doctype-decl";
            // With DOCTYPE declarations rejected, parse throws SAXException on any file that has
            // one, and that exception is caught and logged below.
            dbf.setFeature(feature, true);
            dbf.setExpandEntityReferences(false);
            dbf.setXIncludeAware(false);
            dbf.setValidating(true);
            DocumentBuilder db = dbf.newDocumentBuilder();
            // The W3C DOM from the JAXP parser is converted to a dom4j document for the element
            // navigation below.
            Document document = new DOMReader().read(db.parse(fileInputStream));

            if (null == document)
            {
                LOGGER.error("document is null");
                return;
            }
            Element root = document.getRootElement();
            // Expects the structure root, then propMap, then entry elements. A missing propMap
            // throws here, the exception escapes this method and getDbConnection2Report catches
            // it.
            List<Element> elementsList = root.element("propMap").elements("entry");
            if ((null != elementsList) && !elementsList.isEmpty())
            {
                readXmlElement(elementsList);
            }
            // The flag is set even when no entries were found, in which case the fields keep their
            // empty defaults for the rest of the run.
            checkReadDBFile = true;
            LOGGER.info("read legoPlatInstalled success");
        }
        catch (SAXException e)
        {
            LOGGER.error("SAXException error");
        }
        catch (ParserConfigurationException e)
        {
            LOGGER.error("ParserConfigurationException error");
        }
        catch (IOException e)
        {
            LOGGER.error("IOException error");
        }
        finally
        {
            // The stream is closed on every path, including parse failures, and a close failure is
            // only logged.
            if (null != fileInputStream)
            {
                try
                {
                    fileInputStream.close();
                }
                catch (IOException e)
                {
                	LOGGER.error("fileInputStream.close() fail");
                }
            }
        }
    }

    /**
     * 获取邮件发送服务
     * @return 邮件发送服务
     */
    public static IReportEmailInfoService getReportEmailInfoService()
    {
        // Follows the same lookup as getSysOptLog but also logs when the context is missing. It
        // returns null if either the context or the service is absent.
        ServiceContext context = ServiceContext.getInstance();
        if (context == null)
        {
            LOGGER.error("get IReportEmailInfoService service error");
            return null;
        }

        IReportEmailInfoService reportEmailInfoService = context.getService("reportEmailInfoService",
                IReportEmailInfoService.class);

        if (reportEmailInfoService != null)
        {
            return reportEmailInfoService;
        }
        LOGGER.error("get IReportEmailInfoService service error");
        LOGGER.error("get IReportEmailInfoService service error");

        return null;
    }
    
    /**
     * @return 如果字符串为空"null"白格 或 null,则返回true ,否则返回false
     * @param str 字符串
     */
    public static boolean isNull(String str)
    {
    	// "null" is compared without trimming, so "  " and "null" count as empty but " null " does
    	// not.
    	return null == str || "".equals(str.trim()) || "null".equals(str);
    }
    
    /**
     * 获取远程通知服务
     * @return 远程通知服务
     */
    public static IRemoteNotifyServerService getRemoteNotifyServerService()
    {
    	// Returns null with a log entry when either the context or the named service is missing.
    	ServiceContext context = ServiceContext.getInstance();
    	if (context == null)
    	{
    		LOGGER.error("get getRemoteNotifyServerService service error");
    		return null;
    	}
    	
    	IRemoteNotifyServerService remoteNotifyServerService = context.getService("remoteNotifyServerService",
    			IRemoteNotifyServerService.class);
    	
    	if (remoteNotifyServerService != null)
    	{
    		return remoteNotifyServerService;
    	}
    	LOGGER.error("get getRemoteNotifyServerService service error");
    	LOGGER.error("get getRemoteNotifyServerService service error");
    	
    	return null;
    }
    /**
     * 获取域化处理类
     * @return 域化服务
     */
    public static IZoneService getZoneService(){
    	IZoneService zoneService =  ServiceContext.getInstance().getService(
                "zoneService", IZoneService.class);
    	// A missing service is logged, and null is still returned to the caller.
    	if(zoneService == null){
    		LOGGER.error("get getZoneService service error");
    	}
    	return zoneService;
    }
    /**
     * 国际化
     * @param i18n 国际化key
     * @return 返回国际化value
     */
    
    public static String getText(String i18n)
    {
    	// Delegates to the shared LocaleUtil instance. Without a request context, that instance
    	// falls back to the key itself when no text is found.
    	LocaleUtil localeUtil = LocaleUtil.INSTANCE;
    	return localeUtil.getText(i18n);
    }
    /**
     * 清理日志中的 换行符
     * @param message 日志内容
     * @return 清理后的日志内容
     */
	public static String getcleanedMessage(String message)
	{
		if (null == message)
		{
			return "";
		}
		// Each line-break character is replaced separately so that an entry stays on one log line;
		// for example, "a\r\nb" becomes "a__b".
		message = message.replace('\n', '_').replace('\r', '_');
		return message;
	}
}
