package com.security.ireport.jasperreports;

/**
 * The Excel exporter of the report engine: JasperReports' own.
 */
public class JRXlsExporter extends net.sf.jasperreports.engine.export.JRXlsExporter {
}
