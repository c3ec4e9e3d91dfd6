/*
 * Renders the reports from getPrintList() into one XLS workbook written to the inherited
 * outputStream, which must be ready before exportMode is called. The sheet names are cleaned
 * first, then the JRXlsExporter is configured and run. Its JRException and IOException are logged
 * and rethrown as ProviderException.
 */
package com.security.ireport.engine.output.export.impl;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.ProviderException;
import com.security.ireport.engine.output.ExportReport;
import com.security.ireport.jasperreports.JRXlsExporter;

import java.io.IOException;
import java.util.List;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.export.JRXlsAbstractExporterParameter;
import net.sf.jasperreports.engine.export.JRXlsExporterParameter;

/**
 * 
 * Export to a Excel document.
 * 
 */
public class ExceExport extends ExportReport.AbstractExportable {

	private static final transient Log LOG = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

	public ExceExport(final ExportReport exportReport, final String templateName) {
		// AbstractExportable is an inner class of ExportReport, so the qualified super call ties
		// this exporter to the given ExportReport instance.
		exportReport.super(templateName);
		LOG.info(exportReport);
	}

	@Override
	public void exportMode() throws ProviderException {
		handleExcelNameList();
		
		final JRXlsExporter exporter = new JRXlsExporter();
		exporter.setParameter(JRExporterParameter.JASPER_PRINT_LIST, getPrintList());
		exporter.setParameter(JRExporterParameter.OUTPUT_STREAM, outputStream);
		exporter.setParameter(JRExporterParameter.CHARACTER_ENCODING, "UTF-8");
		// These flags drop empty gap rows, force a white background, store numeric-looking values
		// as numeric cells and ignore page margins.
		exporter.setParameter(JRXlsAbstractExporterParameter.IS_REMOVE_EMPTY_SPACE_BETWEEN_ROWS, Boolean.TRUE);
		exporter.setParameter(JRXlsAbstractExporterParameter.IS_WHITE_PAGE_BACKGROUND, Boolean.TRUE);
		exporter.setParameter(JRXlsAbstractExporterParameter.IS_DETECT_CELL_TYPE, Boolean.TRUE);
		exporter.setParameter(JRXlsExporterParameter.IGNORE_PAGE_MARGINS, Boolean.TRUE);
		
		// This must run after handleExcelNameList, because that method edits the same list in
		// place. The exporter names the sheets in list order, one name per print.
		exporter.setParameter(JRXlsAbstractExporterParameter.SHEET_NAMES, getExcelNameList().toArray(new String[getExcelNameList().size()]));
		// JRException and IOException are logged here and rethrown as ProviderException.
		try {
			exporter.exportReport();
			// The stream is flushed so that buffered bytes reach the client, but it is left open
			// for the caller.
			outputStream.flush();
		}
		catch (final JRException e) {
			LOG.error(e);
			throw new ProviderException(e);
		}
		catch (final IOException e) {
			LOG.error(e);
			throw new ProviderException(e);
		}
		
	}
	
	/**
	 * handle excel sheet name list from the reports( such as master_class/master_student) to (master_classmaster_student)
	 */
	private void handleExcelNameList(){
		List<String> excelNameList = getExcelNameList();
		String excelName = null;
		// A null list means there is nothing to clean, so the method returns early.
		if(null == excelNameList){
			return ;//no excel name list
		}else{
			int num = excelNameList.size();
			for(int index = 0;index<num;index++){
				excelName = excelNameList.get(index);
				// replaceAll treats "/" as a pattern that matches only the literal slash, so every
				// slash is removed. For example, "a/b/c" becomes "abc".
				excelName = excelName.replaceAll("/", "");
				// set replaces the entry in the list returned by getExcelNameList instead of
				// building a new list.
				excelNameList.set(index, excelName);
			}
		}
	}

	@Override
	public String getType() {
		return "excel";
	}

	@Override
	public boolean isIgnorePag() {
		return Boolean.TRUE;
	}

}
