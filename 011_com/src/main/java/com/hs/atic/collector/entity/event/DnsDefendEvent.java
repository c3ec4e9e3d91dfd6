package com.hs.atic.collector.entity.event;

import java.util.ArrayList;
import java.util.List;

/**
 * A domain name that the device defends, with the sources that asked for it.
 */
public class DnsDefendEvent extends Event {
    private String domaiName;
    private long requestNum;
    private List<String> srcIps = new ArrayList<String>();

    public DnsDefendEvent(EventIdentifier identifer) {
        super(identifer);
    }

    public void addSrcIp(String srcIp) {
        srcIps.add(srcIp);
    }

    @Override
    public void merge(List<? extends Event> events) {
        for (Event event : events) {
            if (event instanceof DnsDefendEvent) {
                requestNum += ((DnsDefendEvent) event).requestNum;
            }
        }
    }

    @Override
    public void average(int number) {
    }

    public String getDomaiName() {
        return domaiName;
    }

    public void setDomaiName(String domaiName) {
        this.domaiName = domaiName;
    }

    public long getRequestNum() {
        return requestNum;
    }

    public void setRequestNum(long requestNum) {
        this.requestNum = requestNum;
    }

    public List<String> getSrcIps() {
        return srcIps;
    }
}
