package com.security.ireport.engine.output.export;

import com.security.ireport.engine.ProviderException;

import java.io.OutputStream;
import java.util.List;

import net.sf.jasperreports.engine.JasperPrint;

/**
 * Describes a component that is able to send a rendered report to an output stream</br>
 * for the user to read it.
 */
public interface Exportable {
	/**
	 * @param os
	 *            the output stream
	 */
	void setOutputStream(final OutputStream os);

	/**
	 * Each exporter writes into this stream and flushes it but never closes it.
	 */
	OutputStream getOutputStream();

	/**
	 * @return the list of JasperPrint to render
	 */
	List<JasperPrint> getPrintList();

	/**
	 * Returns the outcome as a boolean, whereas exportMode signals failure by throwing.
	 */
	boolean export();

	boolean exportx(String startTime, String endtime, String exportPath);

	String timeExport(String startTime, String endTime);

	/**
	 * @throws ProviderException
	 */
	void exportMode() throws ProviderException;

	/**
	 * The shown exporters return true for Excel and HTML, and false for PDF, print, RTF and Word.
	 */
	boolean isIgnorePag();

	/**
	 * @return the type of the exported document
	 */
	String getType();
	
	/**
	 * PrintExport returns true here. Its output is otherwise the same PDF that PdfExport writes.
	 */
	boolean isPrint();
}
