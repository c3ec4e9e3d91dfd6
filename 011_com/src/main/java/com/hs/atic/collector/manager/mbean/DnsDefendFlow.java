package com.hs.atic.collector.manager.mbean;

/**
 * The DNS defence events being followed.
 */
public class DnsDefendFlow implements DnsDefendFlowMBean {
    private int dnsDefendNum;

    public synchronized void setDnsDefendNum(int dnsDefendNum) {
        this.dnsDefendNum = dnsDefendNum;
    }

    public synchronized int getDnsDefendNum() {
        return dnsDefendNum;
    }
}
