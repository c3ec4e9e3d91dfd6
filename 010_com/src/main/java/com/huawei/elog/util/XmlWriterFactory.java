/*
 * Builds a dom4j XMLWriter that writes to a new FileOutputStream for the file, using the format's
 * encoding. Each call overwrites the static instance field with the new writer, and the caller
 * must close it.
 */
package com.huawei.elog.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;

import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;

public class XmlWriterFactory
{
    private static XMLWriter instance;

    public static XMLWriter getXmlWriter(File file, OutputFormat format)
        throws UnsupportedEncodingException, FileNotFoundException
    {
        instance = new XMLWriter(new OutputStreamWriter(new FileOutputStream(file), format.getEncoding()), format);
        return instance;
    }

}
