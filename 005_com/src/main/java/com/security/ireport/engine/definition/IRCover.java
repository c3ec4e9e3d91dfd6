package com.security.ireport.engine.definition;

import java.io.Serializable;

/**
 * The cover page of an exported report (template coverTemp1.jasper).
 */
public class IRCover implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean showCover;

    private String coverMainTitle;

    private String coverTitle;

    private String coverReportCycle;

    private String coverReportTime;

    private String coverImagePath;

    public boolean isShowCover() {
        return showCover;
    }

    public void setShowCover(boolean showCover) {
        this.showCover = showCover;
    }

    public String getCoverMainTitle() {
        return coverMainTitle;
    }

    public void setCoverMainTitle(String coverMainTitle) {
        this.coverMainTitle = coverMainTitle;
    }

    public String getCoverTitle() {
        return coverTitle;
    }

    public void setCoverTitle(String coverTitle) {
        this.coverTitle = coverTitle;
    }

    public String getCoverReportCycle() {
        return coverReportCycle;
    }

    public void setCoverReportCycle(String coverReportCycle) {
        this.coverReportCycle = coverReportCycle;
    }

    public String getCoverReportTime() {
        return coverReportTime;
    }

    public void setCoverReportTime(String coverReportTime) {
        this.coverReportTime = coverReportTime;
    }

    public String getCoverImagePath() {
        return coverImagePath;
    }

    public void setCoverImagePath(String coverImagePath) {
        this.coverImagePath = coverImagePath;
    }
}
