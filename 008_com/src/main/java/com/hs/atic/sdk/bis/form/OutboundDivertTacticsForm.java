package com.hs.atic.sdk.bis.form;

import java.io.Serializable;

/**
 * 出方向引流策略（此处只有引流告警用到的成员，其余由008补全）
 */
public class OutboundDivertTacticsForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long deviceId;
    private String deviceName;
    private String zoneDesc;
    private String sourceIp;

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getZoneDesc() {
        return zoneDesc;
    }

    public void setZoneDesc(String zoneDesc) {
        this.zoneDesc = zoneDesc;
    }

    public String getSourceIp() {
        return sourceIp;
    }

    public void setSourceIp(String sourceIp) {
        this.sourceIp = sourceIp;
    }
}
