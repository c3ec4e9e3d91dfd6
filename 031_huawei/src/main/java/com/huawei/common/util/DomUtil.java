/*
 * Loads and saves dom4j documents for the config-file utilities. loadDocument parses with external
 * DTD and entity loading turned off and returns null on any failure instead of throwing.
 * writeDocument pretty-prints a document to a file, by default with a DOCTYPE naming
 * configInfo.dtd, in UTF-8 and with empty elements expanded, and reports I/O failure as an
 * unchecked exception.
 */
package com.huawei.common.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

/**
 * Dom4j工具类，提供对document的读取和写入功能。
 */
public abstract class DomUtil
{

    private static final Logger LOGGER = LoggerFactory.getLogger(DomUtil.class);
    
    /**
     * 获取一个文档的解析部件，并返回Document元素
     * 
     * @param filePath File
     * @return Document
     */
    public static Document loadDocument(File filePath)
    {

        Document document = null;
        SAXReader reader = new SAXReader();
        try
        {
            // A DOCTYPE, as writeDocument writes it, is accepted, but the external DTD and external
            // entities are never loaded.
            reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", false);
            reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        }
        catch (SAXException ex){
            LOGGER.error("Set feature failed.", ex);
            // If the parser rejects any of these features, no parsing is attempted and null is
            // returned.
            return null;
        }
        // Null is also returned for a missing file or a parse error, so every caller has to handle
        // a null document.
        if (filePath.exists())
        {
            try
            {
                document = reader.read(filePath);
            }
            catch (DocumentException e)
            {
                LOGGER.error("parse document occurs error.", e);
            }
        }
        else
        {
            LOGGER.error("parse document occurs error, file not exist.");
        }
        return document;
    }

    /**
     * 按默认配置写入文件
     * 
     * @param document Document
     * @param file File
     */
    public static void writeDocument(Document document, File file)
    {

        // Defaults: DOCTYPE enabled with configInfo.dtd, UTF-8 encoding, and empty elements
        // written as open and close tag pairs.
        DomUtil.writeDocument(document, file, true, null, null, true);
    }

    /**
     * 写入文件，可配置
     * 
     * @param document Document
     * @param file File 目标文件
     * @param enableDtd boolean 是否使用dtd
     * @param dtdStr String DTD名
     * @param encoding String 编码类型
     * @param expandEmptyElements boolean 是否展开空元素
     */
    public static void writeDocument(Document document, File file,
            boolean enableDtd, String dtdStr, String encoding,
            boolean expandEmptyElements)
    {

        if (null == document)
        {
            LOGGER.warn("document is null. writeDocument return null.");
            return;
        }
        if (enableDtd)
        {
            // Changes the passed Document itself, not just the output, and declares the root name
            // as "config" whatever the real root is called.
            document.addDocType("config", null, (null == dtdStr) ? "configInfo.dtd"
                    : dtdStr);
        }
        // Pretty printing re-indents the whole file, so the original whitespace and layout are not
        // kept.
        OutputFormat format = OutputFormat.createPrettyPrint();
        format.setEncoding(null == encoding ? "UTF-8" : encoding);
        format.setExpandEmptyElements(expandEmptyElements);
        format.setLineSeparator(System.getProperty("line.separator"));
        format.setNewLineAfterDeclaration(false);
        
        FileOutputStream fOutStrm = null;
        OutputStreamWriter outStrmWriter = null;
        XMLWriter writer = null;
        
        try
        {
            // Truncates the file before writing. I/O errors are logged and rethrown unchecked.
            fOutStrm = new FileOutputStream(file);
            // The character set of the stream is taken from the format, so the encoding in the XML
            // declaration matches the bytes written.
            outStrmWriter = new OutputStreamWriter(fOutStrm, format.getEncoding());
            writer = new XMLWriter(outStrmWriter, format);
            
            writer.write(document);
            writer.close();
        }
        catch (IOException e)
        {
            LOGGER.error("write document occurs error. {}", e);
            // Unlike loadDocument, a write failure reaches the caller, wrapped in
            // IllegalStateException.
            throw new IllegalStateException("write document occurs error.", e);
        }
        finally
        {
            StreamProcUtil.close(writer);
            StreamProcUtil.close(outStrmWriter);
            StreamProcUtil.close(fOutStrm);
        }
        // Reached only on success, because the failure path throws before this point.
        LOGGER.info("write document successfully.");
    }

}
