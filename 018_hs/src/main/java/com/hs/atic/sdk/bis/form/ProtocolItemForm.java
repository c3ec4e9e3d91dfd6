package com.hs.atic.sdk.bis.form;

import java.io.Serializable;

/**
 * 抓包文件中一个报文的解析摘要。
 */
public class ProtocolItemForm implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 在文件中的序号，从1开始
     */
    private int num;

    private String time;
    private String source;
    private String destination;
    private String protocolName;
    private int length;
    private String info;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getProtocolName() {
        return protocolName;
    }

    public void setProtocolName(String protocolName) {
        this.protocolName = protocolName;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
