/*
 * Renders the reports as a DOCX document on the inherited outputStream through JRDocxExporter,
 * with frames flattened instead of nested as tables. Every failure is rethrown as
 * ProviderException. Failures whose cause names ClientAbortException are not logged.
 */
package com.security.ireport.engine.output.export.impl;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.ProviderException;
import com.security.ireport.engine.output.ExportReport;

import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.export.ooxml.JRDocxExporter;
import net.sf.jasperreports.engine.export.ooxml.JRDocxExporterParameter;

/**
 * 
 * Export to an Docx document.
 * 
 */
public class WordExport extends ExportReport.AbstractExportable {
	private static final transient Log LOG = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

	public WordExport(final ExportReport exportReport, final String templateName) {
		exportReport.super(templateName);
		LOG.info(exportReport);
	}

	@Override
	public void exportMode() throws ProviderException {

		try {
			final JRDocxExporter exporter = new JRDocxExporter();
			exporter.setParameter(JRExporterParameter.JASPER_PRINT_LIST, getPrintList());
			exporter.setParameter(JRExporterParameter.OUTPUT_STREAM, outputStream);
			exporter.setParameter(JRExporterParameter.CHARACTER_ENCODING, "UTF-8");
			// FALSE stops report frames from becoming nested Word tables, so their contents are
			// laid out in the outer grid.
			exporter.setParameter(JRDocxExporterParameter.FRAMES_AS_NESTED_TABLES, Boolean.FALSE);
			exporter.exportReport();
			outputStream.flush();
		}
		catch (final Exception e) {
			// Unlike the PDF exporters, this check looks at the cause, not the top exception.
			// String.valueOf turns a null cause into "null", so such failures are always logged.
			if (-1 == String.valueOf(e.getCause()).indexOf("ClientAbortException")) {
				LOG.error("Export to rtf stream failed:", e);
			}
			throw new ProviderException(e);
		}

	}

	@Override
	public String getType() {
		// The value "rtf" is returned here even though the output is DOCX, so any caller that
		// picks behaviour by type treats this exporter like RtfExport.
		return "rtf";
	}

	@Override
	public boolean isIgnorePag() {
		// Pagination is kept, so Word output keeps its page breaks.
		return Boolean.FALSE;
	}

}
