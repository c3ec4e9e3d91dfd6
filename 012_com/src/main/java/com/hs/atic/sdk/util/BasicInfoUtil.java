/*
 * Builds a BasicInfoForm for the installation: the install path, then the database type, host,
 * port, user and encrypted password from the entry elements of the installed-platform XML, then a
 * version string from LegoRuntime/conf/version.txt under the install path. getBasicInfo does all
 * the I/O and calls praseEntryValue once per key on the same entry list. Each caught failure is
 * logged and turns the whole result into null, so callers get either a filled form or null.
 */
package com.hs.atic.sdk.util;

import com.hs.atic.sdk.system.form.BasicInfoForm;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.util.AticInstallUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.Properties;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * 提供获取ATIC基本信息的方法<br>
 */
public final class BasicInfoUtil
{
    // 在安装目录下的安装信息xml配置文件名
    public static final String INSTALL_CONFIG_FILE_NAME = "legoPlatInstalled.xml";
    
    private static final transient Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_LOG);
    
    /**
     * Private because every member is static, so the class is never instantiated.
     */
    private BasicInfoUtil()
    {
    }
    
    /**
     * 提供获取ATIC基本信息的方法
     * @return BasicInfoForm
     */
    public static BasicInfoForm getBasicInfo()
    {
        // 基本信息新建初始化
        BasicInfoForm form = new BasicInfoForm();
        // 初始化安装信息xml配置文件全路径
        String installedFile = "";
        // 新建SAXReader对象
        SAXReader sax = new SAXReader();
        
        // 初始化FileInputStream对象，以便finally块中关闭
        FileInputStream fin = null;
        // Each catch below returns null, and the finally block still closes the version file
        // stream on those paths.
        try
        {
            // 设置安装目录
            form.setInstallPath(AticInstallUtil.getInstance().getAticInstallPath());
            
            installedFile = AticInstallUtil.getInstance().getLegoPlatInstalledXMLPath();
            
            // 不加载外部DTD
            sax.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd",
                    false);
            // 禁止解析外部实体
            sax.setFeature("http://xml.org/sax/features/external-general-entities", false);
            sax.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // The three features must be set before read, because read parses the file at once
            // using the reader's current settings.
            Document document = sax.read(new File(installedFile));
            // 获得xml根节点
            Element rootElem = document.getRootElement();
            Element propMapElem = rootElem.element("propMap");
            // The expected shape is root > propMap > entry, each entry holding a string child with
            // the key. A key with no match yields an empty string, so a missing lego.db.port makes
            // Integer.valueOf throw an unchecked NumberFormatException that none of the catches
            // take.
            List<Element> entryElems = propMapElem.elements("entry");
            // 获取数据库类型
            form.setDbType(praseEntryValue(entryElems, "lego.db.type"));
            // 设置数据库IP地址
            form.setHost(praseEntryValue(entryElems, "lego.db.ipaddress"));
            // 设置数据库端口
            form.setPort(Integer.valueOf(praseEntryValue(entryElems, "lego.db.port")));
            // 设置数据库用户名
            form.setUser(praseEntryValue(entryElems, "lego.db.username"));
            // 设置数据库加密后的密码
            form.setPassword(praseEntryValue(entryElems, "lego.db.password.encrypt"));

            // This is built from the install path again, not from installedFile; with '/' as
            // separator it is <installPath>/LegoRuntime/conf/version.txt.
            String configFile = AticInstallUtil.getInstance().getAticInstallPath() + File.separator + "LegoRuntime"
                    + File.separator + "conf" + File.separator + "version.txt";
            Properties config = new Properties();
            fin = new FileInputStream(configFile);
            config.load(fin);
            String version = config.getProperty("Server", "VSB");
            // With no '=' in the value, which includes the default, the whole value is used.
            String[] versionParts = version.split("=");
            // split has no limit, so only the text between the first and second '=' is kept: a
            // value "a = b = c" gives parts "a ", " b ", " c" and the version "b".
            version = versionParts.length > 1 ? versionParts[1].trim() : version.trim();
            form.setVersion(version);
        }
        catch (SAXException e)
        {
            // This is reached when the reader rejects one of the setFeature calls; only the
            // message is logged.
            LOGGER.error(e.getMessage());
            return null;
        }
        catch (FileNotFoundException e)
        {
            // 捕捉文件没找到的异常并记录
            LOGGER.error("getBasicInfo FileNotFoundException error, fileName: "
                    + INSTALL_CONFIG_FILE_NAME);
            return null;
        }
        catch (DocumentException e)
        {
            // 捕捉文件解析失败的异常并记录
            LOGGER.error("getBasicInfo DocumentException:", e);
            return null;
        }
        catch (IOException e)
        {
            // 捕捉文件IO错误的异常并记录
            LOGGER.error("getBasicInfo IOException:", e);
            // FileNotFoundException is a subclass of IOException, so it must be caught first to
            // get its own message.
            return null;
        }
        finally
        {
            // 判断fin不为null,则fin对象调用close()来关闭fin所指向的对象。
            if (null != fin)
            {
                try
                {
                    // A failure to close is only logged and does not change the returned form or
                    // null.
                    fin.close();
                }
                catch (IOException e)
                {
                    LOGGER.error("close fin IOException:", e);
                }
            }
        }
        return form;
    }
    
    /**
     * Scans the entries linearly and returns the value text of the first entry whose string child
     * equals entryType, or "" when none match. Because entryType is the receiver of equals,
     * entries with no string child are simply skipped.
     */
    private static String praseEntryValue(List<Element> entryElems, String entryType)
    {
        String entryValue = "";
        
        // 遍历元素节点下的所有entry子节点
        for (Element element : entryElems)
        {
            // 获取string子节点的文本
            String type = element.elementText("string");
            if (entryType.equals(type))
            {
                // Read after the key comparison, so only the matching entry needs this child.
                Element tempElem = element.element("com.huawei.elog.base.model.ContextPropVal");
                entryValue = tempElem.elementText("value");
                break;
            }
        }
        return entryValue;
    }
}
