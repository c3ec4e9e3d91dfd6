package com.hs.atic.bis.model;

import java.io.Serializable;

/**
 * 报文分析的UDP部分：一个目的端口或一段载荷特征及其报文数；列表第一项的udpNum是UDP报文总数。
 */
public class UdpPacketInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private int udpNum;
    private int udpPort;
    private int udpPortNum;
    /**
     * 载荷前16字节（十六进制）
     */
    private String finger;

    private int fingerNum;

    public int getUdpNum() {
        return udpNum;
    }

    public void setUdpNum(int udpNum) {
        this.udpNum = udpNum;
    }

    public int getUdpPort() {
        return udpPort;
    }

    public void setUdpPort(int udpPort) {
        this.udpPort = udpPort;
    }

    public int getUdpPortNum() {
        return udpPortNum;
    }

    public void setUdpPortNum(int udpPortNum) {
        this.udpPortNum = udpPortNum;
    }

    public String getFinger() {
        return finger;
    }

    public void setFinger(String finger) {
        this.finger = finger;
    }

    public int getFingerNum() {
        return fingerNum;
    }

    public void setFingerNum(int fingerNum) {
        this.fingerNum = fingerNum;
    }
}
