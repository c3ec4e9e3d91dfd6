package com.hs.atic.sdk.bis.form;

import java.io.Serializable;
import java.util.Objects;

/**
 * 自定义地域的一个IP段：ipString为页面输入，startIp/endIp为解析后的起止地址
 */
public class LocationIpForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private long locationId;
    private String ipString;
    private String startIp;
    private String endIp;

    public long getLocationId() {
        return locationId;
    }

    public void setLocationId(long locationId) {
        this.locationId = locationId;
    }

    public String getIpString() {
        return ipString;
    }

    public void setIpString(String ipString) {
        this.ipString = ipString;
    }

    public String getStartIp() {
        return startIp;
    }

    public void setStartIp(String startIp) {
        this.startIp = startIp;
    }

    public String getEndIp() {
        return endIp;
    }

    public void setEndIp(String endIp) {
        this.endIp = endIp;
    }

    /** the same segment of the same location (the edit of a location leaves its own segments out of its overlap check) */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof LocationIpForm)) {
            return false;
        }
        LocationIpForm form = (LocationIpForm) other;
        return locationId == form.locationId && Objects.equals(startIp, form.startIp) && Objects.equals(endIp, form.endIp);
    }

    @Override
    public int hashCode() {
        return Objects.hash(locationId, startIp, endIp);
    }
}
