package com.hs.atic.collector.entity.event;

import com.hs.atic.collector.biz.event.process.Type;
import java.util.List;

/**
 * Rates of one user-defined DNS request type.
 */
public class UdpDnsUserDefTypeEvent extends Event {
    private long dnsCode;
    private long dnsValue;
    private long dnsMaxValue;
    private long dnsDropValue;
    private long dnsDropMaxValue;

    public UdpDnsUserDefTypeEvent(EventIdentifier identifer) {
        super(identifer);
    }

    @Override
    public void merge(List<? extends Event> events) {
        for (Event event : events) {
            merge(event);
        }
    }

    /**
     * Adds the counters of an event of the same class.
     */
    public void merge(Event event) {
        if (event instanceof UdpDnsUserDefTypeEvent) {
            UdpDnsUserDefTypeEvent other = (UdpDnsUserDefTypeEvent) event;
            dnsValue += other.dnsValue;
            dnsMaxValue += other.dnsMaxValue;
            dnsDropValue += other.dnsDropValue;
            dnsDropMaxValue += other.dnsDropMaxValue;
        }
    }

    @Override
    public void average(int number) {
        dnsValue = devideUp(dnsValue, number);
        dnsMaxValue = devideUp(dnsMaxValue, number);
        dnsDropValue = devideUp(dnsDropValue, number);
        dnsDropMaxValue = devideUp(dnsDropMaxValue, number);
    }

    @Override
    public void max(Event event) {
        if (event instanceof UdpDnsUserDefTypeEvent) {
            UdpDnsUserDefTypeEvent other = (UdpDnsUserDefTypeEvent) event;
            dnsValue = Math.max(dnsValue, other.dnsValue);
            dnsMaxValue = Math.max(dnsMaxValue, other.dnsMaxValue);
            dnsDropValue = Math.max(dnsDropValue, other.dnsDropValue);
            dnsDropMaxValue = Math.max(dnsDropMaxValue, other.dnsDropMaxValue);
        }
    }

    @Override
    public boolean isValid() {
        return super.isValid() && (dnsValue > 0 || dnsMaxValue > 0 || dnsDropValue > 0 || dnsDropMaxValue > 0);
    }

    @Override
    public Type getType() {
        return new EventClassType(getEventTypeString() + ':' + dnsCode);
    }

    public long getDnsCode() {
        return dnsCode;
    }

    public void setDnsCode(long dnsCode) {
        this.dnsCode = dnsCode;
    }

    public long getDnsValue() {
        return dnsValue;
    }

    public void setDnsValue(long dnsValue) {
        this.dnsValue = dnsValue;
    }

    public long getDnsMaxValue() {
        return dnsMaxValue;
    }

    public void setDnsMaxValue(long dnsMaxValue) {
        this.dnsMaxValue = dnsMaxValue;
    }

    public long getDnsDropValue() {
        return dnsDropValue;
    }

    public void setDnsDropValue(long dnsDropValue) {
        this.dnsDropValue = dnsDropValue;
    }

    public long getDnsDropMaxValue() {
        return dnsDropMaxValue;
    }

    public void setDnsDropMaxValue(long dnsDropMaxValue) {
        this.dnsDropMaxValue = dnsDropMaxValue;
    }
}
