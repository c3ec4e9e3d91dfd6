package com.hs.vsm.secservice.sdk.module.ddos.form;

/**
 * Header of a zone policy import or export: dimension, system version and time.
 */
public class ZonePolicyIOForm {
    private String dimension;
    private String systemVersion;
    private String time;

    public String getDimension() {
        return dimension;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
