package com.hs.atic.report.model;

import java.io.Serializable;

/**
 * An export file type that a report task offers: its name and value (pdf, html, excel).
 */
public class ReportFileType implements Serializable {
    private static final long serialVersionUID = 1L;

    private String exportTypeName;

    private String exportTypeValue;

    public String getExportTypeName() {
        return exportTypeName;
    }

    public void setExportTypeName(String exportTypeName) {
        this.exportTypeName = exportTypeName;
    }

    public String getExportTypeValue() {
        return exportTypeValue;
    }

    public void setExportTypeValue(String exportTypeValue) {
        this.exportTypeValue = exportTypeValue;
    }
}
