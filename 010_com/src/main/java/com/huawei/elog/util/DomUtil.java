package com.huawei.elog.util;

import com.huawei.elog.common.StreamProcUtil;

import java.io.File;
import java.io.IOException;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

/**
 * DomUtil Description: it is a util class and it can handle XML operations such
 * as loading the dom document and write the document.
 * 
 */
public abstract class DomUtil {
	/**
	 * LOGGER
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(DomUtil.class);

	/**
	 * load Document from the file
	 * 
	 * @param filePath
	 *            the file to read
	 * @return The Document of DOM
	 */
	public static Document loadDocument(File filePath) {

		SAXReader reader = new SAXReader();

		/* 防止XXE */
		try {
			// A DOCTYPE, as written by writeDocument with enableDtd true, is accepted,
			// but the external DTD and external entities are never loaded.
			reader.setFeature(
					"http://apache.org/xml/features/disallow-doctype-decl", false);
			reader.setFeature(
					"http://apache.org/xml/features/nonvalidating/load-external-dtd",
					false);
			reader.setFeature(
					"http://xml.org/sax/features/external-general-entities",
					false);
			reader.setFeature(
					"http://xml.org/sax/features/external-parameter-entities",
					false);
		} catch (SAXException ex) {
			LOGGER.error("Set feature failed.", ex);
			// If the reader rejects a feature, nothing is read and null is returned.
			return null;
		}
		Document document = null;
		// A missing file and a parse error both give null, so callers must check the result.
		if (filePath.exists()) {
			try {
				document = reader.read(filePath);
			} catch (DocumentException e) {
				LOGGER.error("parse document occurs error: ", e);
			}
		} else {
			LOGGER.error("parse document occurs error.");
		}
		return document;
	}

	/**
	 * write Document to the file
	 * 
	 * @param document
	 *            the document to write
	 * @param file
	 *            the target file
	 */
	public static void writeDocument(Document document, File file) {
		// Defaults are a DOCTYPE pointing at configInfo.dtd, UTF-8, and expanded empty elements,
		// for example <a></a> instead of <a/>.
		writeDocument(document, file, true, null, null, true);
	}

	/**
	 * write Document to the file
	 * 
	 * @param document
	 *            the document to write
	 * @param file
	 *            the target file
	 * @param enableDtd
	 *            whether to add the doc type
	 * @param dtdStr
	 *            the system id of the doc type, configInfo.dtd if null
	 * @param encoding
	 *            the output encoding, UTF-8 if null
	 * @param expandEmptyElements
	 *            whether to expand empty elements
	 */
	public static void writeDocument(Document document, File file,
			boolean enableDtd, String dtdStr, String encoding, boolean expandEmptyElements) {
		if (null == document) {
			LOGGER.warn("document is null. writeDocument return null.");
			return;
		}
		if (enableDtd) {
			// addDocType changes the document passed in, not a copy.
			document.addDocType("config", null, null == dtdStr ? "configInfo.dtd"
					: dtdStr);
		}
		OutputFormat format = OutputFormat.createPrettyPrint();
		format.setEncoding(null == encoding ? "UTF-8" : encoding);
		format.setExpandEmptyElements(expandEmptyElements);
		// Uses the platform line separator, so output differs between Windows and Unix.
		format.setLineSeparator(System.getProperty("line.separator"));
		format.setNewLineAfterDeclaration(false);

		XMLWriter writer = null;
		try {
			// I/O errors are logged and rethrown unchecked.
			writer = XmlWriterFactory.getXmlWriter(file, format);

			writer.write(document);
		} catch (IOException e) {
			LOGGER.error("write document occurs error. {}",e);
			throw new IllegalStateException("write document occurs error.", e);
		} finally {
			StreamProcUtil.close(writer);
		}
		LOGGER.info("write document successfully.");
	}
}
