package com.hs.atic.collector.entity.event;

import java.util.List;

/**
 * Learned baseline rates of one zone and business: the main row, or (as an hour event) a detail row.
 */
public class BaseLineEvent extends Event {
    private long baseLinePkid;
    private boolean alert;
    private boolean saved;
    private long synPps;
    private long synAckPps;
    private long ackPps;
    private long finstPps;
    private long tcpFragPps;
    private long icmpPps;
    private long otherKbps;
    private long tcpIncreaseCon;
    private long tcpCurCon;
    private long udpKbps;
    private long udpFragKbps;
    private long httpPps;
    private long httpsPps;
    private long httpGetPps;
    private long dnsRequestPps;
    private long dnsReplyPps;
    private long sipInvitePps;
    private long tcpSrcIncreaseCon;
    private long tcpSrcCurCon;
    private long tcpRatio;
    private long tcpL500Ratio;
    private long synPktNum;

    public BaseLineEvent(EventIdentifier identifer) {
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
        if (event instanceof BaseLineEvent) {
            BaseLineEvent other = (BaseLineEvent) event;
            synPps += other.synPps;
            synAckPps += other.synAckPps;
            ackPps += other.ackPps;
            finstPps += other.finstPps;
            tcpFragPps += other.tcpFragPps;
            icmpPps += other.icmpPps;
            otherKbps += other.otherKbps;
            tcpIncreaseCon += other.tcpIncreaseCon;
            tcpCurCon += other.tcpCurCon;
            udpKbps += other.udpKbps;
            udpFragKbps += other.udpFragKbps;
            httpPps += other.httpPps;
            httpsPps += other.httpsPps;
            httpGetPps += other.httpGetPps;
            dnsRequestPps += other.dnsRequestPps;
            dnsReplyPps += other.dnsReplyPps;
            sipInvitePps += other.sipInvitePps;
            tcpSrcIncreaseCon += other.tcpSrcIncreaseCon;
            tcpSrcCurCon += other.tcpSrcCurCon;
            tcpRatio += other.tcpRatio;
            tcpL500Ratio += other.tcpL500Ratio;
            synPktNum += other.synPktNum;
        }
    }

    @Override
    public void average(int number) {
        synPps = devideUp(synPps, number);
        synAckPps = devideUp(synAckPps, number);
        ackPps = devideUp(ackPps, number);
        finstPps = devideUp(finstPps, number);
        tcpFragPps = devideUp(tcpFragPps, number);
        icmpPps = devideUp(icmpPps, number);
        otherKbps = devideUp(otherKbps, number);
        tcpIncreaseCon = devideUp(tcpIncreaseCon, number);
        tcpCurCon = devideUp(tcpCurCon, number);
        udpKbps = devideUp(udpKbps, number);
        udpFragKbps = devideUp(udpFragKbps, number);
        httpPps = devideUp(httpPps, number);
        httpsPps = devideUp(httpsPps, number);
        httpGetPps = devideUp(httpGetPps, number);
        dnsRequestPps = devideUp(dnsRequestPps, number);
        dnsReplyPps = devideUp(dnsReplyPps, number);
        sipInvitePps = devideUp(sipInvitePps, number);
        tcpSrcIncreaseCon = devideUp(tcpSrcIncreaseCon, number);
        tcpSrcCurCon = devideUp(tcpSrcCurCon, number);
        tcpRatio = devideUp(tcpRatio, number);
        tcpL500Ratio = devideUp(tcpL500Ratio, number);
        synPktNum = devideUp(synPktNum, number);
    }

    @Override
    public void max(Event event) {
        if (event instanceof BaseLineEvent) {
            BaseLineEvent other = (BaseLineEvent) event;
            synPps = Math.max(synPps, other.synPps);
            synAckPps = Math.max(synAckPps, other.synAckPps);
            ackPps = Math.max(ackPps, other.ackPps);
            finstPps = Math.max(finstPps, other.finstPps);
            tcpFragPps = Math.max(tcpFragPps, other.tcpFragPps);
            icmpPps = Math.max(icmpPps, other.icmpPps);
            otherKbps = Math.max(otherKbps, other.otherKbps);
            tcpIncreaseCon = Math.max(tcpIncreaseCon, other.tcpIncreaseCon);
            tcpCurCon = Math.max(tcpCurCon, other.tcpCurCon);
            udpKbps = Math.max(udpKbps, other.udpKbps);
            udpFragKbps = Math.max(udpFragKbps, other.udpFragKbps);
            httpPps = Math.max(httpPps, other.httpPps);
            httpsPps = Math.max(httpsPps, other.httpsPps);
            httpGetPps = Math.max(httpGetPps, other.httpGetPps);
            dnsRequestPps = Math.max(dnsRequestPps, other.dnsRequestPps);
            dnsReplyPps = Math.max(dnsReplyPps, other.dnsReplyPps);
            sipInvitePps = Math.max(sipInvitePps, other.sipInvitePps);
            tcpSrcIncreaseCon = Math.max(tcpSrcIncreaseCon, other.tcpSrcIncreaseCon);
            tcpSrcCurCon = Math.max(tcpSrcCurCon, other.tcpSrcCurCon);
            tcpRatio = Math.max(tcpRatio, other.tcpRatio);
            tcpL500Ratio = Math.max(tcpL500Ratio, other.tcpL500Ratio);
            synPktNum = Math.max(synPktNum, other.synPktNum);
        }
    }

    public long getBaseLinePkid() {
        return baseLinePkid;
    }

    public void setBaseLinePkid(long baseLinePkid) {
        this.baseLinePkid = baseLinePkid;
    }

    public boolean isAlert() {
        return alert;
    }

    public void setAlert(boolean alert) {
        this.alert = alert;
    }

    public boolean isSaved() {
        return saved;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    public long getSynPps() {
        return synPps;
    }

    public void setSynPps(long synPps) {
        this.synPps = synPps;
    }

    public long getSynAckPps() {
        return synAckPps;
    }

    public void setSynAckPps(long synAckPps) {
        this.synAckPps = synAckPps;
    }

    public long getAckPps() {
        return ackPps;
    }

    public void setAckPps(long ackPps) {
        this.ackPps = ackPps;
    }

    public long getFinstPps() {
        return finstPps;
    }

    public void setFinstPps(long finstPps) {
        this.finstPps = finstPps;
    }

    public long getTcpFragPps() {
        return tcpFragPps;
    }

    public void setTcpFragPps(long tcpFragPps) {
        this.tcpFragPps = tcpFragPps;
    }

    public long getIcmpPps() {
        return icmpPps;
    }

    public void setIcmpPps(long icmpPps) {
        this.icmpPps = icmpPps;
    }

    public long getOtherKbps() {
        return otherKbps;
    }

    public void setOtherKbps(long otherKbps) {
        this.otherKbps = otherKbps;
    }

    public long getTcpIncreaseCon() {
        return tcpIncreaseCon;
    }

    public void setTcpIncreaseCon(long tcpIncreaseCon) {
        this.tcpIncreaseCon = tcpIncreaseCon;
    }

    public long getTcpCurCon() {
        return tcpCurCon;
    }

    public void setTcpCurCon(long tcpCurCon) {
        this.tcpCurCon = tcpCurCon;
    }

    public long getUdpKbps() {
        return udpKbps;
    }

    public void setUdpKbps(long udpKbps) {
        this.udpKbps = udpKbps;
    }

    public long getUdpFragKbps() {
        return udpFragKbps;
    }

    public void setUdpFragKbps(long udpFragKbps) {
        this.udpFragKbps = udpFragKbps;
    }

    public long getHttpPps() {
        return httpPps;
    }

    public void setHttpPps(long httpPps) {
        this.httpPps = httpPps;
    }

    public long getHttpsPps() {
        return httpsPps;
    }

    public void setHttpsPps(long httpsPps) {
        this.httpsPps = httpsPps;
    }

    public long getHttpGetPps() {
        return httpGetPps;
    }

    public void setHttpGetPps(long httpGetPps) {
        this.httpGetPps = httpGetPps;
    }

    public long getDnsRequestPps() {
        return dnsRequestPps;
    }

    public void setDnsRequestPps(long dnsRequestPps) {
        this.dnsRequestPps = dnsRequestPps;
    }

    public long getDnsReplyPps() {
        return dnsReplyPps;
    }

    public void setDnsReplyPps(long dnsReplyPps) {
        this.dnsReplyPps = dnsReplyPps;
    }

    public long getSipInvitePps() {
        return sipInvitePps;
    }

    public void setSipInvitePps(long sipInvitePps) {
        this.sipInvitePps = sipInvitePps;
    }

    public long getTcpSrcIncreaseCon() {
        return tcpSrcIncreaseCon;
    }

    public void setTcpSrcIncreaseCon(long tcpSrcIncreaseCon) {
        this.tcpSrcIncreaseCon = tcpSrcIncreaseCon;
    }

    public long getTcpSrcCurCon() {
        return tcpSrcCurCon;
    }

    public void setTcpSrcCurCon(long tcpSrcCurCon) {
        this.tcpSrcCurCon = tcpSrcCurCon;
    }

    public long getTcpRatio() {
        return tcpRatio;
    }

    public void setTcpRatio(long tcpRatio) {
        this.tcpRatio = tcpRatio;
    }

    public long getTcpL500Ratio() {
        return tcpL500Ratio;
    }

    public void setTcpL500Ratio(long tcpL500Ratio) {
        this.tcpL500Ratio = tcpL500Ratio;
    }

    public long getSynPktNum() {
        return synPktNum;
    }

    public void setSynPktNum(long synPktNum) {
        this.synPktNum = synPktNum;
    }
}
