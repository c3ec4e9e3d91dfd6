package com.hs.atic.bis.model;

import java.io.Serializable;

/**
 * 报文分析的TCP部分：一个目的端口或一种标志组合及其报文数；列表第一项的tcpNum是TCP报文总数。
 */
public class TcpPacketInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private int tcpNum;
    private int tcpPort;
    private int tcpPortNum;
    private String tcpFlag;
    private int tcpFlagNum;

    public int getTcpNum() {
        return tcpNum;
    }

    public void setTcpNum(int tcpNum) {
        this.tcpNum = tcpNum;
    }

    public int getTcpPort() {
        return tcpPort;
    }

    public void setTcpPort(int tcpPort) {
        this.tcpPort = tcpPort;
    }

    public int getTcpPortNum() {
        return tcpPortNum;
    }

    public void setTcpPortNum(int tcpPortNum) {
        this.tcpPortNum = tcpPortNum;
    }

    public String getTcpFlag() {
        return tcpFlag;
    }

    public void setTcpFlag(String tcpFlag) {
        this.tcpFlag = tcpFlag;
    }

    public int getTcpFlagNum() {
        return tcpFlagNum;
    }

    public void setTcpFlagNum(int tcpFlagNum) {
        this.tcpFlagNum = tcpFlagNum;
    }
}
