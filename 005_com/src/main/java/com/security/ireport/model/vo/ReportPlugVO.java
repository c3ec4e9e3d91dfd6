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

    private String reportName;

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    private String version;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    private String isCorrectVersion;

    public String getIsCorrectVersion() {
        return isCorrectVersion;
    }

    public void setIsCorrectVersion(String isCorrectVersion) {
        this.isCorrectVersion = isCorrectVersion;
    }
}
