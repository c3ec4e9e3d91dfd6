/*
 * Reads XML resources from the classpath in two ways. parseXml2Bean loads a Digester rule file and
 * parses a data file into an object graph, keeping the result in an instance field.
 * createLangPairs opens a resource through openXML, a dom4j SAXReader with external DTD and entity
 * loading turned off, and turns each langPair element's label and value attributes into a
 * LangPair. Failures are logged rather than thrown, so callers get null or an empty list.
 */
package com.hs.vsm.secservice.ddos.policy.util;

import com.hs.lego.ui.plat.common.constants.LangPair;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.digester.Digester;
import org.apache.commons.digester.xmlrules.DigesterLoader;
import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * <p>XML解析工具类：基于Digester规则将XML解析为bean，或读取langPair列表。</p>
 */
public class XmlParserUtil {

    private static Logger log = Logger.getLogger(XmlParserUtil.class);
    
    /**
     * Holds the last parse result; calls on the same instance share it.
     */
    private Object object;
    
    /**
     * <p>解析XML文件转换为javabean。</p>
     *
     * @param xmlPath -- XML文件路径
     * @param rulePath  -- XML符合的规则文件
     * @return  Object -- javabean
     */
    public Object parseXml2Bean(String xmlPath,String rulePath){
        String ruleXmlPath = "";
        ruleXmlPath = rulePath;
        String datafileName = "";
        URL rulesURL = null;
        // The classpath root path ends with a separator.
        // xmlPath is appended directly, so it must be relative to that root.
        String basePath =  XmlParserUtil.class.getResource("/").getPath();
        // Example: a classpath root of "/app/classes/" and xmlPath "conf/a.xml" give the file
        // "/app/classes/conf/a.xml"; the rule file is resolved as a URL against the same root.
        datafileName = basePath + xmlPath;
        try {
            rulesURL = new URL(XmlParserUtil.class.getResource("/").toString() + ruleXmlPath);
        } catch (MalformedURLException e) {
            log.info(e);
        }

        Digester digester = DigesterLoader.createDigester(rulesURL);
        try {
            // If parsing fails, the method returns whatever the field already held: null on a
            // first call, or the result of an earlier call on this instance.
            object = digester.parse(new File(datafileName));
        } catch (IOException e) {
            log.error("IO Exception");
        } catch (SAXException e) {
            log.error("XML parse Exception，XML format is not right!");
        }
        return object;
    }

    /**
     * <p>XML文件转换为langPair列表</p>
     *
     * @param path -- XML文件路径
     * @return List<LangPair>  --返回langPair列表
     */
    public static List<LangPair> createLangPairs(String path) {
        // A resource that cannot be opened or read yields an empty list.
        Document document = openXML(path);
        List<LangPair> pairs = new ArrayList<LangPair>();
        if (null == document) {
            return pairs;
        }

        List<Node> list = document.selectNodes("//langPairs/langPair");
        for (Node node : list) {
            // Each langPair needs both attributes; a missing one makes selectSingleNode return
            // null and getText throw.
            String label = node.selectSingleNode("@label").getText();
            String value = node.selectSingleNode("@value").getText();
            pairs.add(new LangPair(label, value));
        }
        return pairs;
    }

    /**
     * <p>打开XML文件</p>
     *
     * @param path -- XML文件路径
     * @return Document -- 返回XML文档对象
     */
    public static Document openXML(String path) {

        Document document = null;
        InputStream inputStream = null;
        try {
            SAXReader reader = new SAXReader();
            // Turns off loading of external DTDs and entities, so reading the resource fetches
            // nothing outside it.
            reader.setFeature(
                    "http://apache.org/xml/features/nonvalidating/load-external-dtd",
                    false);
            // 禁止解析外部实体
            reader.setFeature(
                    "http://xml.org/sax/features/external-general-entities",
                    false);
            reader.setFeature(
                    "http://xml.org/sax/features/external-parameter-entities",
                    false);
            // Class.getResourceAsStream resolves a leading "/" from the classpath root and other
            // paths relative to this class's package.
            inputStream = XmlParserUtil.class.getResourceAsStream(path);
            document = reader.read(inputStream);
        } catch (SAXException e) {
            log.error(e.getMessage());
        } catch (Exception e) {
            log.error("openXML() Exception:" + e.getMessage());
        } finally {
            // Runs on success and failure alike, so the stream is closed whenever it was opened.
            closeInputStream(inputStream);
        }
        return document;
    }

    /**
     * <p>关闭InputStream</p>
     *
     * @param inputStream -- 输入流
     */
    private static void closeInputStream(InputStream inputStream) {
        // A failing close is logged and swallowed; any other Throwable is rethrown to the caller.
        if (null != inputStream) {
            try {
                inputStream.close();
                inputStream = null;
            } catch (IOException e) {
                log.error("close InputStream error", e);
                inputStream = null;
            } catch (Throwable ex) {
                inputStream = null;
                throw ex;
            }
        }
    }
    
    
 
}
