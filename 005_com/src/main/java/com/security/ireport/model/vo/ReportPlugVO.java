package com.security.ireport.model.vo;

/**
 * A report plug-in: its report id and page URL.
 */
public class ReportPlugVO {
    private String reportId;
    private String url;

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
