package com.hs.atic.sdk.bis.form;

import java.io.Serializable;

/**
 * 报文分析的输入：文件、采集器、攻击类型与协议。
 */
public class PacketAnalysisForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private String fileName;
    private String collectorIp;
    private String attackType;
    private String protocol;
    private String startTime;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getCollectorIp() {
        return collectorIp;
    }

    public void setCollectorIp(String collectorIp) {
        this.collectorIp = collectorIp;
    }

    public String getAttackType() {
        return attackType;
    }

    public void setAttackType(String attackType) {
        this.attackType = attackType;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
