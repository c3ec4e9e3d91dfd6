/*
 * Produces print-preview output by rendering the reports to PDF on the inherited outputStream. The
 * exporter settings, the ProviderException wrapping and the client-abort handling match PdfExport.
 * The only difference is that isPrint returns true, an override that the other shown exporters do
 * not make.
 */
package com.security.ireport.engine.output.export.impl;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.ProviderException;
import com.security.ireport.engine.output.ExportReport;

import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.export.JRPdfExporter;
import net.sf.jasperreports.engine.export.JRPdfExporterParameter;

/**
 * 打印预览.
 */
public class PrintExport extends ExportReport.AbstractExportable {
	private static final transient Log LOG = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

	public PrintExport(final ExportReport exportReport, final String templateName) {
		exportReport.super(templateName);
		LOG.info(exportReport);
	}

	@Override
	public void exportMode() throws ProviderException {

		try {
			final JRPdfExporter exporter = new JRPdfExporter();
			exporter.setParameter(JRPdfExporterParameter.FORCE_LINEBREAK_POLICY, Boolean.TRUE);
			exporter.setParameter(JRExporterParameter.JASPER_PRINT_LIST, getPrintList());
			exporter.setParameter(JRExporterParameter.OUTPUT_STREAM, outputStream);
			exporter.setParameter(JRExporterParameter.CHARACTER_ENCODING, "UTF-8");
			exporter.exportReport();
			outputStream.flush();
		}
		catch (final Exception e) {
			//客户中断操作，用户无法获取内容，所以中断操作时直接抛出异常，不再记录ERROR日志
			if(-1 == e.toString().indexOf("ClientAbortException")){
				LOG.error("Export to pdf stream failed:", e);
			}
			throw new ProviderException(e);
		}

	}

	@Override
	public String getType() {
		// The type matches PdfExport's, so only isPrint distinguishes print preview from a plain
		// PDF download.
		return "pdf";
	}

	@Override
	public boolean isIgnorePag() {
		return Boolean.FALSE;
	}

	@Override
	public boolean isPrint() {
		// This exporter is the only one shown that overrides isPrint, and it returns true.
		return true;
	}
}
