/*
 * Simple holder for a version number, brand and release time as plain strings.
 */
package com.huawei.elog.base.model;

public class Version {
    /**
     * Each field stays null until its setter is called, and no format is checked on any of them.
     */
    private String versionNum;
    private String versionBrand;
    private String releaseTime;
    
    public String getVersionNum() {
        return versionNum;
    }
    public void setVersionNum(String versionNum) {
        this.versionNum = versionNum;
    }
    public String getVersionBrand() {
        return versionBrand;
    }
    public void setVersionBrand(String ver) {
        this.versionBrand = ver;
    }
    public String getReleaseTime() {
        return releaseTime;
    }
    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }
}
