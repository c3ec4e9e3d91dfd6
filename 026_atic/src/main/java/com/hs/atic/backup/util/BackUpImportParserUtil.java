/*
 * Reads a backup XML file written by the export side back into a ConfigBackupDBBean.
 * parseConfigImport opens the file and parses it with a DOM builder that refuses DOCTYPE
 * declarations and entity expansion. It wraps the result as a dom4j document, requires a non-empty
 * time element under the root, and passes the root to parseConfigInfo, which copies the
 * config-backup children into a new bean. A failure to open the file becomes code 571980. Parse,
 * format and runtime failures are rethrown as 571981, except that an incoming 571988 keeps its
 * code.
 */
package com.hs.atic.backup.util;

import com.hs.atic.sdk.backup.form.ConfigBackupDBBean;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.DOMReader;
import org.springframework.util.StringUtils;
import org.xml.sax.SAXException;

/**
 * A static-only parser that also exposes a lazily created shared instance.
 */
public final class BackUpImportParserUtil
{
    /**
     * 定义日志
     */
    private static Log log = LogFactory.getInstance(Module.ATIC_SYSTEM_BACKUP);
    
    /**
     * 实例
     */
    private static BackUpImportParserUtil backUpImportParser = null;
    
    /**
     * 构造函数
     */
    private BackUpImportParserUtil()
    {
        
    }
    
    /**
     * description:获取实例
     */
    public static BackUpImportParserUtil getInstance()
    {
        // This is the same lazy reflective singleton as the export utility and returns null on a
        // reflection failure.
        if (null == backUpImportParser)
        {
            try
            {
                backUpImportParser = BackUpImportParserUtil.class.newInstance();
            }
            catch (InstantiationException e)
            {
                return null;
            }
            catch (IllegalAccessException e)
            {
                return null;
            }
        }
        return backUpImportParser;
    }
    
    /**
     * description : 解析配置文件
     * 
     * @param file
     * @return
     */
    public static ConfigBackupDBBean parseConfigImport(File file)
    {
        FileInputStream fileInputStream = null;
        // The bean is created before parsing but reaches the caller only if every check passes,
        // because any later failure throws instead of returning.
        ConfigBackupDBBean configBackupDBBean = new ConfigBackupDBBean();
        
        try
        {
            // Any failure to open the file, including a null or missing file, is raised as 571980
            // before parsing begins.
            fileInputStream = new FileInputStream(file);
        }
        catch (Exception e)
        {
            log.error("file is null");
            throw new LegoCheckedException(571980L, e);
        }
        
        DocumentBuilder db;
        Document document;
        
        try
        {
            // This sets a JVM-wide property, so every later DocumentBuilderFactory.newInstance in
            // this JVM picks the JDK's internal Xerces implementation, which understands the
            // feature name set below.
            System.setProperty("javax.xml.parsers.DocumentBuilderFactory",
                    "com.sun.org.apache.xerces.internal.jaxp.DocumentBuilderFactoryImpl");
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // 禁止DOCTYPE声明，防止外部实体注入
            String feature = "http://apache.org/xml/features/disallow-doctype-decl";
            // With this feature, a document that contains a DOCTYPE fails with a SAXException,
            // which is reported as 571981. The next two settings also keep entity references and
            // XInclude from being expanded.
            dbf.setFeature(feature, true);
            dbf.setExpandEntityReferences(false);
            dbf.setXIncludeAware(false);
            dbf.setValidating(true);
            db = dbf.newDocumentBuilder();
            // 通过DOMReader将File中的内容转换成Document
            document = new DOMReader().read(db.parse(fileInputStream));
            if (null == document)
            {
                log.error("document is null");
                throw new LegoCheckedException(571982L);
            }
            // 获取根节点
            Element root = document.getRootElement();
            String time = root.elementText("time");
            // isEmpty treats a missing time element (null) and an empty one as the same invalid
            // case; the value itself is not checked any further.
            if (StringUtils.isEmpty(time))
            {
                log.error("time is null");
                throw new LegoCheckedException(571981L);
            }
            return BackUpImportParserUtil.parseConfigInfo(root, configBackupDBBean);
        }
        catch (LegoCheckedException le)
        {
            log.error("File format is incorrect:", le);
            
            // Example: an exception carrying 571982 or 571981 from the try leaves as 571981, and
            // one carrying 571988 leaves as 571988. In both cases the original is kept as the
            // cause.
            if (571988L == le.getErrorCode())
            {
                throw new LegoCheckedException(571988L, le);
            }
            
            throw new LegoCheckedException(571981L, le);
        }
        catch (SAXException e)
        {
            log.error("File format is incorrect:", e);
            throw new LegoCheckedException(571981L, e);
        }
        catch (IOException e)
        {
            log.error("File format is incorrect:", e);
            throw new LegoCheckedException(571981L, e);
        }
        catch (ParserConfigurationException e)
        {
            log.error("File format is incorrect:", e);
            throw new LegoCheckedException(571981L, e);
        }
        catch (RuntimeException e)
        {
            // This catches runtime failures in parseConfigInfo, such as a missing config-backup
            // element or a number field that holds no number.
            log.error("File format is incorrect:", e);
            throw new LegoCheckedException(571981L, e);
        }
        finally
        {
            if (null != fileInputStream)
            {
                try
                {
                    fileInputStream.close();
                }
                catch (Exception e)
                {
                    // A close failure is swallowed so it cannot replace the result or exception
                    // already leaving the method.
                    fileInputStream = null;
                }
            }
            
        }
        
    }
    
    /**
     * description : xml节点解析
     * 
     * @param root
     * @param configBackupDBBean
     * @return
     */
    private static ConfigBackupDBBean parseConfigInfo(Element root, ConfigBackupDBBean configBackupDBBean)
    {
        // When there is no root, the bean is returned unchanged.
        if (null == root)
        {
            return configBackupDBBean;
        }
        Element configElement;
        // If config-backup is absent, this is null and the next lookup throws
        // NullPointerException, which parseConfigImport reports as 571981.
        configElement = root.element("config-backup");
        // elementText returns null for an absent child, and dealNull turns that into empty text
        // for the string fields.
        String fileNameContent = configElement.elementText("name");
        configBackupDBBean.setFileName(BackUpImportParserUtil.dealNull(fileNameContent));
        String versionContent = configElement.elementText("version");
        configBackupDBBean.setVersion(BackUpImportParserUtil.dealNull(versionContent));
        String fileSizeContent = configElement.elementText("file-size");
        // A numeric field defaults to 0 only when its child is absent. Empty or non-numeric text
        // throws NumberFormatException and surfaces as 571981, while a value such as 2048 parses
        // to 2048L.
        configBackupDBBean.setFileSize(Long.parseLong((null != fileSizeContent) ? fileSizeContent : "0"));
        String administratorContent = configElement.elementText("administrator");
        configBackupDBBean.setAdmin(BackUpImportParserUtil.dealNull(administratorContent));
        String descriptionContent = configElement.elementText("description");
        configBackupDBBean.setFileDesc(BackUpImportParserUtil.dealNull(descriptionContent));
        String backUpTimeContent = configElement.elementText("backup-time");
        // backup-time follows the same rule, so it must hold whole-number text; the formatted root
        // time element is checked but never copied into the bean.
        configBackupDBBean.setBackupTime(Long.parseLong((null != backUpTimeContent) ? backUpTimeContent : "0"));
        String backUpBaseContent = configElement.elementText("backup-base");
        configBackupDBBean.setBackupBase(BackUpImportParserUtil.dealNull(backUpBaseContent));
        String fileSourceContent = configElement.elementText("file-source");
        configBackupDBBean.setFileSource(BackUpImportParserUtil.dealNull(fileSourceContent));
        // 处理完将对象返回
        return configBackupDBBean;
    }
    
    /**
     * description : 空值处理
     * 
     * @param str
     * @return
     */
    private static String dealNull(Object str)
    {
        return (null != str) ? str.toString() : "";
    }
    
}
