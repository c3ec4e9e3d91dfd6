/*
 * Appends installation settings to two XML configuration files under an install path and saves
 * each file in place. Each method first builds its file path from the given path. It then
 * configures a SAXReader to refuse DOCTYPE declarations and external entities, parses the file and
 * adds elements under the selected root. Finally it writes the whole document back pretty-printed
 * through XmlWriterFactory and closes the writer in finally. Neither method checks for existing
 * entries, so every call appends new elements.
 */
package com.huawei.elog.util;

import com.huawei.elog.common.StreamProcUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

/**
 * 对配置文件的解析
 *
 */
public final class ParseXmlUtil {
    /**
     * 启动文件
     */

    public static final String FILE_NAME = "legoStartup.xml";

    /**
     * 安装文件路径名
     */
    public static final String XML_FILE_NAME = "legoInstalled.xml";

    private static final Logger LOGGER = LoggerFactory.getLogger(ParseXmlUtil.class);

    private ParseXmlUtil() {

    }

    /**
     * @param serviceName serviceName
     * @param path path
     * @throws IOException IOException
     */
    public static void registerServiceName(final String serviceName, final String path) throws IOException {
        // Path /opt/app gives /opt/app/Runtime/bin/etc/config/conf/ followed by FILE_NAME.
        String fileName = path + "/Runtime/bin/etc/config/conf/" + FILE_NAME;
        File file = new File(fileName);
        SAXReader sax = new SAXReader();// 创建一个SAXReader对象
        try {
            // The features are set before reading. If the parser rejects any of them, the call
            // fails with IOException before the file is read.
            sax.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            sax.setFeature("http://xml.org/sax/features/external-general-entities", false);
            sax.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        }
        catch (SAXException ex) {
            throw new IOException(ex.getLocalizedMessage());
        }
        Document document = null;
        XMLWriter xmlWriter = null;
        try {
            document = sax.read(file);
            // The absolute path matches only a root element named startup, so at most one service
            // element is added. With another root name nothing is added, but the file is still
            // rewritten.
            List<Element> elList = document.selectNodes("/startup");
            for (Element el : elList) {
                Element serviceEl = el.addElement("service");
                serviceEl.addAttribute("serviceName", serviceName);
            }
            OutputFormat format = OutputFormat.createPrettyPrint();
            // Writes to the same file that was read, replacing its content.
            xmlWriter = XmlWriterFactory.getXmlWriter(file, format);
            xmlWriter.write(document); // dom对象写入
            LOGGER.debug("write", "success");
        }
        catch (DocumentException e) {
            // A parse failure is logged and rethrown as IOException; the file stays untouched.
            // IOException from writing still propagates.
            LOGGER.error("parse document occurs error.", e);
            throw new IOException(e.getLocalizedMessage(), e);
        }
        finally {
            StreamProcUtil.close(xmlWriter);
        }
    }

    /**
     * 修改注册xml文件将http端口号和安装路径追加到legoInstalled.xml文件中
     *
     * @param httpPort http端口号
     * @param path 安装路径
     * @throws IOException IOException
     */
    public static void registerHttpPortName(final String httpPort, final String path) throws IOException {
        // Path /opt/app gives /opt/app/Runtime/monitor/ followed by XML_FILE_NAME.
        String fileName = path + "/Runtime/monitor/" + XML_FILE_NAME;
        File file = new File(fileName);
        SAXReader sax = new SAXReader();// 创建一个SAXReader对象
        try {
            sax.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            sax.setFeature("http://xml.org/sax/features/external-general-entities", false);
            sax.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        }
        catch (SAXException ex) {
            throw new IOException(ex.getLocalizedMessage());
        }
        Document document = null;
        XMLWriter xmlWriter = null;
        try {
            document = sax.read(file);
            // Relative to the document node, this selects the root element when it is named
            // install.
            List<Element> elist = document.selectNodes("install");
            for (Element el : elist) {
                // Adds the port as text and the path as an attribute, e.g. <httport>8080</httport>
                // and <installpath path="/opt/app"/>.
                Element httpEle = el.addElement("httport");
                httpEle.addText(httpPort);
                Element pathElement = el.addElement("installpath");
                pathElement.addAttribute("path", path);
            }
            OutputFormat format = OutputFormat.createPrettyPrint();
            xmlWriter = XmlWriterFactory.getXmlWriter(file, format);
            xmlWriter.write(document); // dom对象写入
            LOGGER.debug("write success", "registerHttpPortName");
        }
        catch (RuntimeException e) {
            // Unchecked exceptions pass through unwrapped; the catch below handles only checked
            // ones.
            throw e;
        }
        catch (Exception e) {
            // Read and write failures are logged and rethrown as IOException.
            LOGGER.error("parse document occurs error.", e);
            throw new IOException(e.getLocalizedMessage(), e);
        }
        finally {
            StreamProcUtil.close(xmlWriter);
        }
    }

}
