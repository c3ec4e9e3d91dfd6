package com.hs.ha.vo;

import java.io.Serializable;

/**
 * 监控信息：一个监控项在本机和对端的配置与状态，经RMI送给对端和网管页面。
 */
public class MonitorInfo implements Serializable {

    private static final long serialVersionUID = 2436137460315270391L;

    private String name;

    private String localConfig;

    private String localDetail;

    private String localStatus = "";

    private String remoteConfig;

    private String remoteDetail;

    private String remoteStatus = "";

    private long time;

    public MonitorInfo(String name, String localConfig, String localDetail, String remoteConfig, String remoteDetail) {
        this.name = name;
        this.localConfig = localConfig;
        this.localDetail = localDetail;
        this.remoteConfig = remoteConfig;
        this.remoteDetail = remoteDetail;
    }

    public String getName() {
        return name;
    }

    public String getLocalConfig() {
        return localConfig;
    }

    public String getLocalDetail() {
        return localDetail;
    }

    public String getLocalStatus() {
        return localStatus;
    }

    public void setLocalStatus(String localStatus) {
        this.localStatus = localStatus;
    }

    public String getRemoteConfig() {
        return remoteConfig;
    }

    public String getRemoteDetail() {
        return remoteDetail;
    }

    public String getRemoteStatus() {
        return remoteStatus;
    }

    public void setRemoteStatus(String remoteStatus) {
        this.remoteStatus = remoteStatus;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "MonitorInfo [name=" + name + ", localConfig=" + localConfig + ", localDetail=" + localDetail
                + ", localStatus=" + localStatus + ", remoteConfig=" + remoteConfig + ", remoteDetail="
                + remoteDetail + ", remoteStatus=" + remoteStatus + ", time=" + time + "]";
    }

}
