package com.hs.atic.collector.entity.log;

import java.io.Serializable;

/**
 * A defended domain name with its number of requests.
 */
public class DnsDefendTopN implements Serializable {
    private static final long serialVersionUID = 1L;

    private String deviceIp;
    private String domainName;
    private long requestNum;

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public String getDomainName() {
        return domainName;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public long getRequestNum() {
        return requestNum;
    }

    public void setRequestNum(long requestNum) {
        this.requestNum = requestNum;
    }
}
