package com.security.ireport.jasperreports;

import net.sf.jasperreports.engine.export.JRRtfExporter;

/**
 * The RTF exporter of the report engine: JasperReports' own.
 */
public class IreportJRRtfExporter extends JRRtfExporter {
}
