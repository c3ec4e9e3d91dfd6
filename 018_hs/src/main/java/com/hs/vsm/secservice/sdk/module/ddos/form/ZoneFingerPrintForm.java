package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.io.Serializable;

/**
 * 防护对象的一条特征（报文内容与偏移），下发到设备。
 */
public class ZoneFingerPrintForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long zoneId;
    private Long devId;
    private String protocol;
    private String content;
    private String offset;
    /**
     * 1：匹配
     */
    private int matchType;

    /**
     * 2：十六进制内容
     */
    private int contentType;


    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public Long getDevId() {
        return devId;
    }

    public void setDevId(Long devId) {
        this.devId = devId;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }
}
