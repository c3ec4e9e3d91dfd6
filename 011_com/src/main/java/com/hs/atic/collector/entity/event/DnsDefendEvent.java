package com.hs.atic.collector.entity.event;

import com.hs.atic.collector.biz.event.process.Type;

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
                for (String srcIp : ((DnsDefendEvent) event).srcIps) {
                    if (!srcIps.contains(srcIp)) {
                        srcIps.add(srcIp);
                    }
                }
            }
        }
    }

    /**
     * Records of one domain are summed together.
     */
    @Override
    public Type getType() {
        return new EventClassType(getEventTypeString() + ':' + domaiName);
    }

    /**
     * The copy keeps the domain.
     */
    @Override
    public Event getCopyEvent() {
        DnsDefendEvent copy = (DnsDefendEvent) super.getCopyEvent();
        copy.domaiName = domaiName;
        return copy;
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
