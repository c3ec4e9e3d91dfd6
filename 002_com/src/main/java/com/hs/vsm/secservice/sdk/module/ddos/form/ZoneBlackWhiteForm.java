package com.hs.vsm.secservice.sdk.module.ddos.form;

/**
 * One address of a zone black list (type 1) or white list (type 2). Forms sort by address and mask, and toString gives their values, so a sorted list's string can take part in the zone's CRC.
 */
public class ZoneBlackWhiteForm implements Comparable<ZoneBlackWhiteForm>, java.io.Serializable {
    private static final long serialVersionUID = 1L;

    /** the stored entry's id, by which the page deletes it */
    private Long pkid;
    private Integer blackWhiteType;
    private Long deviceId;
    private String ipAddress;
    private Integer mask;
    private Long zoneId;
    private String zoneName;
    private Integer deleteFlag;

    public Long getPkid() {
        return pkid;
    }

    public void setPkid(Long pkid) {
        this.pkid = pkid;
    }

    public Integer getBlackWhiteType() {
        return blackWhiteType;
    }

    public void setBlackWhiteType(Integer blackWhiteType) {
        this.blackWhiteType = blackWhiteType;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public Integer getMask() {
        return mask;
    }

    public void setMask(Integer mask) {
        this.mask = mask;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public Integer getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(Integer deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    /**
     * @return the address with its mask, e.g. "10.1.1.0/24"
     */
    public String getIpAddressAndMask() {
        return ipAddress + "/" + mask;
    }

    /**
     * Orders by address, then by mask; a null value comes first.
     */
    @Override
    public int compareTo(ZoneBlackWhiteForm other) {
        int result = compare(ipAddress, other.ipAddress);
        return 0 != result ? result : compare(mask, other.mask);
    }

    private static <T extends Comparable<T>> int compare(T a, T b) {
        if (null == a) {
            return null == b ? 0 : -1;
        }
        return null == b ? 1 : a.compareTo(b);
    }

    /**
     * @return the settings of the address (not its deploy state), which the zone's CRC takes in
     */
    @Override
    public String toString() {
        return "ZoneBlackWhiteForm [zoneId=" + zoneId + ", zoneName=" + zoneName + ", deviceId=" + deviceId + ", ipAddress=" + ipAddress + ", mask=" + mask + ", blackWhiteType=" + blackWhiteType + "]";
    }
}
