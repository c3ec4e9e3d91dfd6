package com.hs.atic.syslog.entity;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * An anomaly that an NFA device reported by syslog (table T_NfaAnomaly): the device, the attacked
 * address, the kind (subType), whether it is ongoing (status), its times and its text.
 */
public class NfaAnomalyEntity implements Serializable {
    private static final long serialVersionUID = 4260338170405263957L;

    private Long id;

    private Long aticTime;

    private String devIp;

    private Long deviceId;

    private String dstIp1;

    private String subType;

    private String status;

    private String creationTime;

    private String updateTime;

    private String detail;

    /**
     * @return aticTime as yyyy-MM-dd HH:mm:ss, empty when it is not set
     */
    public String getAticTimeString() {
        return null == aticTime ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(aticTime * 1000));
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getAticTime() {
        return aticTime;
    }

    public void setAticTime(Long aticTime) {
        this.aticTime = aticTime;
    }

    public String getDevIp() {
        return devIp;
    }

    public void setDevIp(String devIp) {
        this.devIp = devIp;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public String getDstIp1() {
        return dstIp1;
    }

    public void setDstIp1(String dstIp1) {
        this.dstIp1 = dstIp1;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
