/*
 * Writes a dom4j Document as a pretty-printed UTF-8 file named report plus a minute-resolution
 * timestamp plus .xml, under the relative xml directory. It is used through a single eager
 * instance. On success it returns the file's canonical path; on any IOException it returns null.
 */
package com.hs.atic.collector.entity.event.xml;

import com.hs.atic.collector.util.LogManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;

public final class XmlGenerator {

    private static final String XML_POSTFIX = ".xml";

    private static final String XML_PREFIX = "report";

    private static XmlGenerator generator = new XmlGenerator();

    private String directory = "xml";

    private Logger logger = null;

    public static XmlGenerator getInstance() {
        return generator;
    }

    public static String getTimeStamp(long time) {
        // A new SimpleDateFormat is created per call, so concurrent callers never share a
        // formatter.
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HH_mm");
        return dateFormat.format(new Date(time));
    }

    private XmlGenerator() {
        logger = LogManager.getInstance().getXmlLogger();
    }

    public String generatorFile(final Document document) {
        OutputFormat format = OutputFormat.createPrettyPrint();
        format.setEncoding("utf-8");
        // The name has minute resolution, so two calls in the same minute target the same file,
        // and FileOutputStream overwrites it. The path is relative to the working directory, and
        // if the xml directory does not exist the open fails with an IOException and null is
        // returned.
        String fileName = directory + File.separator + XML_PREFIX
                + getTimeStamp(System.currentTimeMillis()) + XML_POSTFIX;
        File file = new File(fileName);
        XMLWriter writer = null;
        logger.info("begin generate xml file");
        try {

            // xml文件的编码格式应该是 以 uft-8为主
            writer = new XMLWriter(
                    new OutputStreamWriter(new FileOutputStream(file),
                            "utf-8"), format);
            // 写入数据到 xml文件当中
            writer.write(document);
            if (logger.isDebugEnabled()) {
                logger.debug("write file secess ,file name is " + file.getName());
            }
            // 返回绝对路径,避免传回的文件名称在转换路径时出错.
            return file.getCanonicalPath();
        } catch (final IOException e) {
            logger.error("when write file ,error happend", e);
            return null;
        } finally {
            // The finally block runs on both paths, so the writer is closed even when write fails.
            // A failure to close is only logged and does not change the value already returned.
            logger.info("end generate xml file");
            if (null != writer) {
                try {
                    writer.close();
                } catch (final IOException e) {
                    logger.error("when close file ,error happend", e);
                }
            }
        }
    }
}
