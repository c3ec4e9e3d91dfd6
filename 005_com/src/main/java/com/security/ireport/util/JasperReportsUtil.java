package com.security.ireport.util;

import java.util.List;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.base.JRBasePrintPage;

/**
 * Final touches on filled reports before they are exported.
 */
public final class JasperReportsUtil {
    private JasperReportsUtil() {
    }

    /**
     * Gives each filled report without pages (no data) one empty page, so that every report keeps
     * its place (its sheet in Excel) and a document of empty reports can still be written.
     */
    public static void doHandleJasper(String exportType, List<JasperPrint> jasperPrintList) {
        for (JasperPrint print : jasperPrintList) {
            if (print.getPages().isEmpty()) {
                print.addPage(new JRBasePrintPage());
            }
        }
    }
}
