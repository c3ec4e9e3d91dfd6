package com.security.ireport.engine.definition;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The first page of an exported report (template firstPageTemp1.jasper, or firstPageUrl).
 */
public class IRFirstPage implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean showFirstPage;

    private String firstPageUrl;

    private String title;

    private String reportDesc;

    private String reportType;

    private String reportVersion;

    private String collectionName;

    private String authorName;

    private String dataTime;

    private String createTime;

    private String logImageUrl;

    private List<ExtendAttribute> extendsAttributeList = new ArrayList<ExtendAttribute>();

    public boolean isShowFirstPage() {
        return showFirstPage;
    }

    public void setShowFirstPage(boolean showFirstPage) {
        this.showFirstPage = showFirstPage;
    }

    public String getFirstPageUrl() {
        return firstPageUrl;
    }

    public void setFirstPageUrl(String firstPageUrl) {
        this.firstPageUrl = firstPageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getReportDesc() {
        return reportDesc;
    }

    public void setReportDesc(String reportDesc) {
        this.reportDesc = reportDesc;
    }

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public String getReportVersion() {
        return reportVersion;
    }

    public void setReportVersion(String reportVersion) {
        this.reportVersion = reportVersion;
    }

    public String getCollectionName() {
        return collectionName;
    }

    public void setCollectionName(String collectionName) {
        this.collectionName = collectionName;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getDataTime() {
        return dataTime;
    }

    public void setDataTime(String dataTime) {
        this.dataTime = dataTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLogImageUrl() {
        return logImageUrl;
    }

    public void setLogImageUrl(String logImageUrl) {
        this.logImageUrl = logImageUrl;
    }

    public List<ExtendAttribute> getExtendsAttributeList() {
        return extendsAttributeList;
    }

    public void setExtendsAttributeList(List<ExtendAttribute> extendsAttributeList) {
        this.extendsAttributeList = extendsAttributeList;
    }
}
