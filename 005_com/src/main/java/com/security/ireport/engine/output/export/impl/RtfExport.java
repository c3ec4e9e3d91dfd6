/*
 * Writes the reports to the inherited outputStream in RTF format through IreportJRRtfExporter,
 * using UTF-8. Unlike the other exporters, exportMode declares no checked exception. JRException
 * and IOException are wrapped in IllegalStateException, and runtime exceptions are logged and
 * rethrown unchanged.
 */
package com.security.ireport.engine.output.export.impl;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.output.ExportReport;
import com.security.ireport.jasperreports.IreportJRRtfExporter;

import java.io.IOException;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRExporterParameter;

/**
 * 
 * Export to an RTF document.
 * 
 */
public class RtfExport extends ExportReport.AbstractExportable {
	private static final transient Log LOG = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

	public RtfExport(final ExportReport exportReport,final String templateName) {
		exportReport.super(templateName);
		LOG.info(exportReport);
	}

	/**
	 * Failures are logged and rethrown as unchecked exceptions.
	 */
	@Override
	public void exportMode() {
		try {
			final IreportJRRtfExporter exporter = new IreportJRRtfExporter();
			exporter.setParameter(JRExporterParameter.JASPER_PRINT_LIST, getPrintList());
			exporter.setParameter(JRExporterParameter.OUTPUT_STREAM, outputStream);
			exporter.setParameter(JRExporterParameter.CHARACTER_ENCODING, "UTF-8");
			exporter.exportReport();
			outputStream.flush();
		}
		catch (final JRException e) {
			LOG.error("Export to rtf stream failed:", e);
			throw new IllegalStateException("Export to rtf stream failed", e);
		}
		catch (final IOException e) {
			LOG.error("Export to rtf stream failed:", e);
			throw new IllegalStateException("Export to rtf stream failed", e);
		}
		catch (final RuntimeException e) {
			LOG.error("Export to rtf stream failed:", e);
			// A runtime exception keeps its original type, so callers can still tell it apart from
			// the wrapped checked failures.
			throw e;
		}
		

	}

	@Override
	public String getType() {
		return "rtf";
	}

	@Override
	public boolean isIgnorePag() {
		// As with PDF, pagination is kept for this format.
		return Boolean.FALSE;
	}

}
