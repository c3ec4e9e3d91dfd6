/*
 * Exports the reports as zipped HTML. The exporter writes report.html into a temporary directory
 * under IReportUtil.getRealPath()/temp and zips that directory. It then streams the zip bytes to
 * outputStream and, in finally, deletes the zip, the directory and temp/report.zip. JRException,
 * IOException and RuntimeException are each logged and wrapped in ProviderException.
 */
package com.security.ireport.engine.output.export.impl;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.ProviderException;
import com.security.ireport.engine.output.ExportReport;
import com.security.ireport.util.IReportUtil;
import com.security.ireport.util.ZipUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.export.JRHtmlExporter;
import net.sf.jasperreports.engine.export.JRHtmlExporterParameter;

/**
 * html导出实现类.
 */

public class HtmlExport extends ExportReport.AbstractExportable {

	private static final transient Log LOG = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

	private static final int EXPORT_BUFFER_SIZE = 1024;

	public HtmlExport(final ExportReport exportReport, final String templateName) {
		exportReport.super(templateName);
		LOG.info(exportReport);
	}

	/**
	 * Renders the report as HTML into a temporary directory, zips it and writes the zip to the output stream.
	 */
	@Override
	public void exportMode() throws ProviderException {

		// The thread name and the current millis keep concurrent exports apart. For example,
		// thread "main" at millis 1000 gives <realPath>/temp/main_1000/. The trailing separator
		// lets "report.html" be appended directly.
		final String filePath = IReportUtil.getRealPath() + "/temp/" + Thread.currentThread().getName() + "_"
				+ System.currentTimeMillis() + File.separator;
		final String zipFilePath = IReportUtil.getRealPath() + "/temp/";
		final String tempZipPath = zipFilePath + Thread.currentThread().getName() + "_" + System.currentTimeMillis()
				+ ".zip";
		try {
			File path = null;
			path = new File(filePath);
			// A directory left over with the same name is cleared through
			// IReportUtil.deleteDirectory instead of being created.
			if (path.exists()) {
				IReportUtil.deleteDirectory(filePath);
			}
			else {
				if (!path.mkdirs()) {
					// A failed mkdirs is only logged, and the export goes on.
					LOG.error("mkdirs failed: " + path.getCanonicalPath());
				}
			}

			final JRHtmlExporter exporter = new JRHtmlExporter();

			exporter.setParameter(JRHtmlExporterParameter.ZOOM_RATIO, Float.parseFloat("1.3"));

			exporter.setParameter(JRExporterParameter.JASPER_PRINT_LIST, getPrintList());
			// Setting a file name instead of a stream makes the exporter write report.html to
			// disk, so it can be zipped afterwards.
			exporter.setParameter(JRExporterParameter.OUTPUT_FILE_NAME, filePath + "report.html");
			exporter.setParameter(JRExporterParameter.CHARACTER_ENCODING, "UTF-8");

			exporter.exportReport();
			ZipUtil.zip(filePath, tempZipPath, "report");

			FileInputStream in = null;
			try {
				final byte[] buffer = new byte[EXPORT_BUFFER_SIZE];
				in = new FileInputStream(tempZipPath);
				int totalNum = 0;
				// totalNum is the count of bytes read in this pass, not a running total. For
				// example, a 2500-byte zip is copied as 1024, 1024 and 452 bytes, and then read
				// returns -1.
				while ((totalNum = in.read(buffer)) != -1) {
					outputStream.write(buffer, 0, totalNum);
				}
			}
			catch (IOException e) {
				LOG.error("Export to Html failed:", e);
				// The exception is rethrown after logging, so the outer catch logs it again and
				// wraps it in ProviderException.
				throw e;
			}
			finally {
				if (in != null) {
					in.close();
				}
			}

			outputStream.flush();
		}
		catch (final JRException je) {
			LOG.error("Export to html stream failed:", je);
			throw new ProviderException(je);
		}
		catch (final IOException e) {
			LOG.error("Export to html stream failed:", e);
			throw new ProviderException(e);
		}
		catch (final RuntimeException e) {
			LOG.error("Export to html stream failed:", e);
			throw new ProviderException(e);
		}
		finally {
			// The cleanup runs on success and on every failure, so no temporary files are left
			// behind.
			IReportUtil.deleteFile(tempZipPath);
			IReportUtil.deleteDirectory(filePath);
			IReportUtil.deleteFile(zipFilePath + "report" + ".zip");
		}

		
	}

	@Override
	public String getType() {
		return "html";
	}

	@Override
	public boolean isIgnorePag() {
		return Boolean.TRUE;
	}

}
