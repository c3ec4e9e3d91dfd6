package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.io.Serializable;

/**
 * 防护对象的一条黑名单：源地址/掩码、协议（ALL表示全部）与端口。
 */
public class ZoneBlacklistForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long zoneId;
    private String ipAndMask;
    private String protocol;
    private Integer port;

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public String getIpAndMask() {
        return ipAndMask;
    }

    public void setIpAndMask(String ipAndMask) {
        this.ipAndMask = ipAndMask;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }
    @Override
    public String toString() {
        return "ZoneBlacklistForm[zoneId=" + zoneId + ", ipAndMask=" + ipAndMask + ", protocol=" + protocol
            + ", port=" + port + "]";
    }
}
