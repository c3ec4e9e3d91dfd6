/*
 * Reads an XML file into a Properties object, using each value element's name attribute as the key
 * and its text as the value. getInstance builds a fresh instance, stores it in the static
 * defineHelper field and calls reload. reload parses the file with SAX, using that instance as the
 * handler, so startElement, characters and endElement fill runLogProp. Each name seen is also
 * added to the static listmap, which reload replaces with an empty list before parsing. A parse or
 * I/O error is only logged, so the returned instance may hold partial properties or none.
 */
package com.huawei.elog.util;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

// CHECKSTYLE:OFF
public final class DefineHelper extends DefaultHandler {
    private static final Logger LOGGER = LoggerFactory.getLogger(DefineHelper.class);

    private static DefineHelper defineHelper = null;

    /*
     * 用于存放所有的配置文件的key值
     */
    private static List<String> listmap = new ArrayList<String>();

    // 用于存放所有的配置文件的值
    private final Properties runLogProp = new Properties();

    /*
     * 存放某个加载XML文件的相关解析
     */
    private String key = null;

    private DefineHelper() {
    }

    /**
     * Description 获取相关配置属性
     * 
     * @return Properties
     */
    public Properties getRunLogProp() {
        return runLogProp;
    }

    @Override
    public void startElement(String uri, String localName, String qName,
            Attributes attributes) {
        // Only value elements open a key. The old entry for that name is removed first, because
        // characters appends; as a result, a repeated name keeps the text of its last element. A
        // value element with no name attribute adds null to listmap and opens no key.
        if ("value".equals(qName)) {
            try {
                this.key = attributes.getValue("name");
                listmap.add(this.key);
                if (this.key != null) {
                    this.runLogProp.remove(this.key);
                }
            } catch (Exception e) {
                LOGGER.error("close io occurs error.", e);
            }
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException {
        // Any closing tag clears the key, so text that follows a nested child's end tag inside a
        // value element is not stored.
        this.key = null;
    }

    /**
     * 创建新实例并加载指定的配置文件
     * 
     * @return DefineHelper
     */
    public static synchronized DefineHelper getInstance(String checkoutConfigFile) {
        // The static field must be set before reload runs, because reload passes defineHelper to
        // the parser as its handler.
        defineHelper = new DefineHelper();
        reload(checkoutConfigFile);
        return defineHelper;
    }

    /**
     * 将当前key对应的文本内容存入属性
     * 
     * @param chars
     *            字符数组
     * @param start
     *            起始位置
     * @param length
     *            长度
     * @throws SAXException
     *             解析异常
     */
    @Override
    public void characters(char[] chars, int start, int length)
            throws SAXException {
        if (this.key != null) {
            final String comment = new String(chars, start, length);
            // Each call appends to the text already stored for the current element.
            final Object previous = this.runLogProp.get(this.key);
            this.runLogProp.put(this.key, previous == null ? comment : previous + comment);
        }
    }

    public static void reload(String file) {
        final SAXParserFactory spf = SAXParserFactory.newInstance();
        SAXParser parser = null;
        spf.setValidating(false);
        try {
            /* 防止xml外部实体注入 */
            spf.setFeature(
                    "http://xml.org/sax/features/external-general-entities",
                    false);
            spf.setFeature(
                    "http://xml.org/sax/features/external-parameter-entities",
                    false);
            spf.setFeature(
                    "http://javax.xml.XMLConstants/feature/secure-processing",
                    true);

            spf.setXIncludeAware(false);

            parser = spf.newSAXParser();
            File f = new File(file);
            listmap = new ArrayList<String>();
            parser.parse(f, defineHelper);
        } catch (ParserConfigurationException e) {
            LOGGER.error("reload xml file occurs error: ", e);
        } catch (SAXException e) {
            LOGGER.error("reload xml file occurs error: ", e);
        } catch (IOException e) {
            LOGGER.error("reload xml file occurs error: ", e);
        }
    }
}
