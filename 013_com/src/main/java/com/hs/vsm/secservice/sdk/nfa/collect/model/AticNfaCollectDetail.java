package com.hs.vsm.secservice.sdk.nfa.collect.model;

import java.io.Serializable;

/**
 * 一台NFA设备在一次采集任务中的结果：pkid为所属采集任务的ID
 */
public class AticNfaCollectDetail implements Serializable {

    private static final long serialVersionUID = 1L;

    private long id;

    private long pkid;

    private long moId;

    private String ipAddress;

    private int status;

    private String details;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getPkid() {
        return pkid;
    }

    public void setPkid(long pkid) {
        this.pkid = pkid;
    }

    public long getMoId() {
        return moId;
    }

    public void setMoId(long moId) {
        this.moId = moId;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }
}
