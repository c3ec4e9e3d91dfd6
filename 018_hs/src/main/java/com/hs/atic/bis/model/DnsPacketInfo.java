package com.hs.atic.bis.model;

import java.io.Serializable;

/**
 * 报文分析的DNS部分：列表固定20项，0-4为一级、5-9为二级、10-14为三级、15-19为四级域名的前5名；第一项的dnsNum是DNS请求总数。
 */
public class DnsPacketInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private int dnsNum;
    private String firstLevelDomainName;
    private int firstLevelDomainNameNum;
    private String secondLevelDomainName;
    private int secondLevelDomainNameNum;
    private String threeLevelDomainName;
    private int threeLevelDomainNameNum;
    private String fourLevelDomainName;
    private int fourLevelDomainNameNum;

    public int getDnsNum() {
        return dnsNum;
    }

    public void setDnsNum(int dnsNum) {
        this.dnsNum = dnsNum;
    }

    public String getFirstLevelDomainName() {
        return firstLevelDomainName;
    }

    public void setFirstLevelDomainName(String firstLevelDomainName) {
        this.firstLevelDomainName = firstLevelDomainName;
    }

    public int getFirstLevelDomainNameNum() {
        return firstLevelDomainNameNum;
    }

    public void setFirstLevelDomainNameNum(int firstLevelDomainNameNum) {
        this.firstLevelDomainNameNum = firstLevelDomainNameNum;
    }

    public String getSecondLevelDomainName() {
        return secondLevelDomainName;
    }

    public void setSecondLevelDomainName(String secondLevelDomainName) {
        this.secondLevelDomainName = secondLevelDomainName;
    }

    public int getSecondLevelDomainNameNum() {
        return secondLevelDomainNameNum;
    }

    public void setSecondLevelDomainNameNum(int secondLevelDomainNameNum) {
        this.secondLevelDomainNameNum = secondLevelDomainNameNum;
    }

    public String getThreeLevelDomainName() {
        return threeLevelDomainName;
    }

    public void setThreeLevelDomainName(String threeLevelDomainName) {
        this.threeLevelDomainName = threeLevelDomainName;
    }

    public int getThreeLevelDomainNameNum() {
        return threeLevelDomainNameNum;
    }

    public void setThreeLevelDomainNameNum(int threeLevelDomainNameNum) {
        this.threeLevelDomainNameNum = threeLevelDomainNameNum;
    }

    public String getFourLevelDomainName() {
        return fourLevelDomainName;
    }

    public void setFourLevelDomainName(String fourLevelDomainName) {
        this.fourLevelDomainName = fourLevelDomainName;
    }

    public int getFourLevelDomainNameNum() {
        return fourLevelDomainNameNum;
    }

    public void setFourLevelDomainNameNum(int fourLevelDomainNameNum) {
        this.fourLevelDomainNameNum = fourLevelDomainNameNum;
    }
}
