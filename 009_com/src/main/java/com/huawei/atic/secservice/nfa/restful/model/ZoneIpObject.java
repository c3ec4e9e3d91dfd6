package com.huawei.atic.secservice.nfa.restful.model;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * This class used for describe Zone IP.
 */
public class ZoneIpObject implements Serializable {
    private static final long serialVersionUID = 6312672052326769743L;
    @JsonProperty("zone_id")
    private Long zoneId;
    @JsonProperty("zone_ip")
    private String[] zoneIp;
    @JsonProperty("zone_ip_v6")
    private String[] zoneIpV6;

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * <p>
     * Returns a copy of the zone IPs. If zoneIp is null return a empty zone
     * string list.
     * </p>
     * 
     * @return zone IP
     */
    public String[] getZoneIp() {
        // Never returns null. A copy is handed out so callers cannot change the stored array, and
        // an unset field reads as length 0.
        if (null != zoneIp) {
            return zoneIp.clone();
        }
        return new String[0];
    }

    /**
     * The argument is copied, so later changes to the caller's array do not reach this object.
     * Null is kept as null.
     */
    public void setZoneIp(String[] zoneIp) {
        if (null != zoneIp) {
            this.zoneIp = zoneIp.clone();
        } else {
            this.zoneIp = null;
        }
    }

    /**
     * @return all IPv6 Addresses
     */
    public String[] getZoneIpV6() {
        if (null != zoneIpV6) {
            return zoneIpV6.clone();
        }
        return new String[0];
    }

    /**
     * @param zoneIpV6
     *            all IPV6 addresses
     */
    public void setZoneIpV6(String[] zoneIpV6) {
        if (null != zoneIpV6) {
            this.zoneIpV6 = zoneIpV6.clone();
        } else {
            this.zoneIpV6 = null;
        }
    }
}
