package com.hs.atic.bis.model;

import java.io.Serializable;

/**
 * 一台设备的一个引流启停任务
 */
public class DivertTask implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Integer divertStatus;

    private Long zoneId;

    private String zoneIp;

    /**
     * 1启动，2联动启动，9停止，5出方向启动，98出方向停止
     */
    private int policy;

    private long nfaId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getDivertStatus() {
        return divertStatus;
    }

    public void setDivertStatus(Integer divertStatus) {
        this.divertStatus = divertStatus;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }

    public int getPolicy() {
        return policy;
    }

    public void setPolicy(int policy) {
        this.policy = policy;
    }

    public long getNfaId() {
        return nfaId;
    }

    public void setNfaId(long nfaId) {
        this.nfaId = nfaId;
    }
}
