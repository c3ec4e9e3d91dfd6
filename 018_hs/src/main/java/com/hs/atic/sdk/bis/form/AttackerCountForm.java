package com.hs.atic.sdk.bis.form;

import java.io.Serializable;

/**
 * 抓包文件中的一个攻击源及其报文数。
 */
public class AttackerCountForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private String ip;
    private String protocolName;
    private int destinationPort;
    private int count;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getProtocolName() {
        return protocolName;
    }

    public void setProtocolName(String protocolName) {
        this.protocolName = protocolName;
    }

    public int getDestinationPort() {
        return destinationPort;
    }

    public void setDestinationPort(int destinationPort) {
        this.destinationPort = destinationPort;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
