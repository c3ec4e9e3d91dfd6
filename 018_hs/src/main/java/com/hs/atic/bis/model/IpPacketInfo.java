package com.hs.atic.bis.model;

import java.io.Serializable;

/**
 * 报文分析的IP部分：一个源地址或一个报文长度及其报文数；列表第一项的ipNum是分析的IP报文总数。
 */
public class IpPacketInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private int ipNum;
    private String srcIp;
    private int srcIpNum;
    private String ipLength;
    private int ipLengthNum;

    public int getIpNum() {
        return ipNum;
    }

    public void setIpNum(int ipNum) {
        this.ipNum = ipNum;
    }

    public String getSrcIp() {
        return srcIp;
    }

    public void setSrcIp(String srcIp) {
        this.srcIp = srcIp;
    }

    public int getSrcIpNum() {
        return srcIpNum;
    }

    public void setSrcIpNum(int srcIpNum) {
        this.srcIpNum = srcIpNum;
    }

    public String getIpLength() {
        return ipLength;
    }

    public void setIpLength(String ipLength) {
        this.ipLength = ipLength;
    }

    public int getIpLengthNum() {
        return ipLengthNum;
    }

    public void setIpLengthNum(int ipLengthNum) {
        this.ipLengthNum = ipLengthNum;
    }
}
