/*
 * Reads and rewrites the files that hold an old IP address. changeXml finds the first XML element
 * under an XPath whose attribute matches a key, returns its trimmed text and replaces it only when
 * a non-empty new IP is given. findVSMElogOldIP uses it read-only on the file at index 5 of the
 * change-file list. findElogOldIP takes the old IP from ToolsHelper instead. read and write move
 * whole text files in UTF-8 so callers can do string replacement in between.
 */
package com.huawei.common.util;

import com.huawei.change.ip.ChangeIpAction;
import com.huawei.elog.util.IgnoreDTDEntityResolver;
import com.huawei.logcenter.mttools.tool.ToolsHelper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * IP修改功能 , 修改相关文件中包含的旧IP
 */
public class ChangeIpUtil
{

    private static final Logger LOGGER = LoggerFactory.getLogger(ChangeIpUtil.class);
    
    /**
     * Filled once from ChangeIpAction.getChangeFile() when the class is initialised;
     * findVSMElogOldIP reads only index 5, so the array needs at least six entries.
     */
    private static String[] ipFile = ChangeIpAction.getChangeFile();

    private static ChangeIpUtil instance = null;

    // 产生一个这个类的实例
    /**
     * 用途：getInstance。
     * 
     * @return ChangeIpUtil
     */
    public static ChangeIpUtil getInstance()
    {
        // The instance is created lazily on the first call and reused after that; the class has no
        // fields of its own, so every instance behaves the same.
        if (null == instance)
        {
            instance = new ChangeIpUtil();
        }

        return instance;
    }

    /**
     * 查找XML中属性匹配的节点，返回其原有IP；新IP非空时写入新IP。
     * 
     * @param document Document
     * @param xPath String
     * @param attributeName String
     * @param attributeValue String
     * @param newIP String
     * @return String 旧IP
     */
    private static String changeXml(Document document, String xPath,
            String attributeName, String attributeValue, String newIP)
    {

        // Each element returned by the XPath is tested in document order.
        List<Element> eleList = (List<Element>) document.selectNodes(xPath);

        String key;
        String oldIP = null;
                
        for (Element element : eleList)
        {
            key = element.attributeValue(attributeName);
            // The match ignores case, and a missing attribute gives null, which never matches. At
            // most one element is handled because of the break below.
            if (attributeValue.equalsIgnoreCase(key))
            {
                oldIP = element.getTextTrim();
                // A null or empty newIP turns the call into a lookup, which is how
                // findVSMElogOldIP reads the value without changing the document.
                if ((null != newIP) && !"".equals(newIP))
                {
                    element.setText(newIP);
                }
                LOGGER.debug(
                        "modified server.xml or logCollector.xml:" + element,
                        "ChangeIPInUtil::changeXml<newIP>");
                break;
            }
        }
        // Null when no element matches, so callers must allow for a missing old IP.
        return oldIP;

    }
    
    /**
     * 终端客户采集模块旧IP获取
     * 
     * @return String
     */
    public String findElogOldIP()
    {
        String oldIP = ToolsHelper.getLegoBaseInstallIpAddress();
        return oldIP;
    }
    
    /**
     * vsm上的elog模块旧IP获取
     * 
     * @return String
     * @throws DocumentException e
     */
    public String findVSMElogOldIP() throws DocumentException
    {
        Document document = null;
        String oldIP = null;

        // The XML path comes from slot 5 of the shared change-file list.
        String fileNameOne = ipFile[5];
        LOGGER.debug("parse old ip from server.xml file.");
        SAXReader reader = null;
        try
        {
            reader = new SAXReader();
            reader.setEntityResolver(new IgnoreDTDEntityResolver());
            document = reader.read(new File(fileNameOne));
            // Passing null as the new IP leaves the parsed document unchanged; it is only read and
            // never written back.
            oldIP = changeXml(document, "/properties/entry", "key",
                "NAMING_SREVICE_IP", null);
            LOGGER.debug("oldIP: " + oldIP, "findVSMElogOldIP");
        }
        catch (DocumentException e)
        {
            // A parse failure is logged and the method returns null instead of throwing.
            LOGGER.error("Falied to read old ip from server.xml file: " + e);
        }

        return oldIP;

    }

    /**
     * 读取文件
     * 
     * @param src File
     * @return String
     */
    public static String read(File src) 
    {

        StringBuffer strBuff = new StringBuffer();
        String line = null;
        
        FileInputStream fInStrm = null;
        InputStreamReader inStrmReader = null;
        BufferedReader bReader = null;
        
        try
        {
            fInStrm = new FileInputStream(src);
            inStrmReader = new InputStreamReader(fInStrm, "UTF-8");
            bReader = new BufferedReader(
                    inStrmReader);
            // readLine strips each line ending, and the platform separator is appended instead.
            // "a\r\nb" therefore becomes "a" + sep + "b" + sep, and the result always ends with a
            // separator, even when the file did not.
            while (null != (line = bReader.readLine()))
            {
                strBuff.append(line + System.getProperty("line.separator"));
            }
            bReader.close();
        }
        catch (FileNotFoundException e)
        {
            // On a missing or unreadable file the method returns whatever was read so far,
            // possibly an empty string, so callers cannot tell failure from an empty file.
            LOGGER.error("ERROR IN ChangeIpUtil read FileNotFoundException", e);
        }
        catch (IOException e)
        {
            LOGGER.error("ERROR IN ChangeIpUtil read IOException", e);
        }
        finally
        {
            // The outermost reader is closed first and the raw stream last; closing them again
            // after the explicit close above is harmless.
            StreamProcUtil.close(bReader);
            StreamProcUtil.close(inStrmReader);
            StreamProcUtil.close(fInStrm);
        }

        return strBuff.toString();
    }

    /**
     * 写文件
     * 
     * @param cont String
     * @param dest File
     */
    public static void write(String cont, File dest)
    {
        
        FileOutputStream fOutStrm = null;
        OutputStreamWriter outStrmWriter = null;
        BufferedWriter writer = null;

        try
        {
            // Creates or truncates dest. An I/O error is only logged, so a failed write can leave
            // the file empty or partly written without the caller knowing.
            fOutStrm = new FileOutputStream(dest);
            outStrmWriter = new OutputStreamWriter(fOutStrm, "utf-8");
            writer = new BufferedWriter(outStrmWriter);
            writer.write(cont);
            writer.flush();
            writer.close();
        }
        catch (IOException e)
        {
            LOGGER.error("ERROR IN ChangeIpUtil write IOException", e);
        }
        finally
        {
            StreamProcUtil.close(writer);
            StreamProcUtil.close(outStrmWriter);
            StreamProcUtil.close(fOutStrm);
        }

    }

}
