package com.hs.atic.collector.entity.homepage;

import java.io.Serializable;

/**
 * A first-page query of a device (zone, zone IP, direction) and the latest flow that answers it: In is normal inbound traffic, Out the dropped traffic, Forward the forwarded traffic.
 */
public class DashboardQueryBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String devIp;
    private int devType;
    private long zoneId;
    private String zoneIp;
    private int direction = 1;
    private boolean max;
    private long inFlowPps;
    private long inFlowKbps;
    private long outFlowPps;
    private long outFlowKbps;
    private long forwardFlowPps;
    private long forwardFlowKbps;
    private long tcpInFlowPps;
    private long tcpInFlowKbps;
    private long tcpOutFlowPps;
    private long tcpOutFlowKbps;
    private long tcpForwardFlowPps;
    private long tcpForwardFlowKbps;
    private long udpInFlowPps;
    private long udpInFlowKbps;
    private long udpOutFlowPps;
    private long udpOutFlowKbps;
    private long udpForwardFlowPps;
    private long udpForwardFlowKbps;
    private long icmpInFlowPps;
    private long icmpInFlowKbps;
    private long icmpOutFlowPps;
    private long icmpOutFlowKbps;
    private long icmpForwardFlowPps;
    private long icmpForwardFlowKbps;
    private long otherInFlowPps;
    private long otherInFlowKbps;
    private long otherOutFlowPps;
    private long otherOutFlowKbps;
    private long otherForwardFlowPps;
    private long otherForwardFlowKbps;
    private long tcpFragInFlowPps;
    private long tcpFragInFlowKbps;
    private long tcpFragOutFlowPps;
    private long tcpFragOutFlowKbps;
    private long tcpFragForwardFlowPps;
    private long tcpFragForwardFlowKbps;
    private long udpFragInFlowPps;
    private long udpFragInFlowKbps;
    private long udpFragOutFlowPps;
    private long udpFragOutFlowKbps;
    private long udpFragForwardFlowPps;
    private long udpFragForwardFlowKbps;
    private long synInFlowPps;
    private long synOutFlowPps;
    private long synForwardFlowPps;
    private long synAckInFlowPps;
    private long synAckOutFlowPps;
    private long synAckForwardFlowPps;
    private long ackInFlowPps;
    private long ackOutFlowPps;
    private long ackForwardFlowPps;
    private long finRstInFlowPps;
    private long finRstOutFlowPps;
    private long finRstForwardFlowPps;

    public DashboardQueryBean() {
    }

    /**
     * Copies the query only (device, zone, IP, direction, max), not the values.
     */
    public DashboardQueryBean(DashboardQueryBean bean) {
        this.devIp = bean.devIp;
        this.devType = bean.devType;
        this.zoneId = bean.zoneId;
        this.zoneIp = bean.zoneIp;
        this.direction = bean.direction;
        this.max = bean.max;
    }

    /**
     * Takes the values of a flow: kind "In", "Out" or "Forward".
     */
    public void setFlow(String kind, com.hs.atic.collector.entity.event.FlowEvent flow) {
        if ("In".equals(kind)) {
            inFlowPps = flow.getTotalPps();
            inFlowKbps = flow.getTotalKbps();
            tcpInFlowPps = flow.getTcpPps();
            tcpInFlowKbps = flow.getTcpKbps();
            udpInFlowPps = flow.getUdpPps();
            udpInFlowKbps = flow.getUdpKbps();
            icmpInFlowPps = flow.getIcmpPps();
            icmpInFlowKbps = flow.getIcmpKbps();
            otherInFlowPps = flow.getOtherPps();
            otherInFlowKbps = flow.getOtherKbps();
            tcpFragInFlowPps = flow.getTcpFragPps();
            tcpFragInFlowKbps = flow.getTcpFragKbps();
            udpFragInFlowPps = flow.getUdpFragPps();
            udpFragInFlowKbps = flow.getUdpFragKbps();
            synInFlowPps = flow.getSynPps();
            synAckInFlowPps = flow.getSynAckPps();
            ackInFlowPps = flow.getAckPps();
            finRstInFlowPps = flow.getFinRstPps();
        } else if ("Out".equals(kind)) {
            outFlowPps = flow.getTotalPps();
            outFlowKbps = flow.getTotalKbps();
            tcpOutFlowPps = flow.getTcpPps();
            tcpOutFlowKbps = flow.getTcpKbps();
            udpOutFlowPps = flow.getUdpPps();
            udpOutFlowKbps = flow.getUdpKbps();
            icmpOutFlowPps = flow.getIcmpPps();
            icmpOutFlowKbps = flow.getIcmpKbps();
            otherOutFlowPps = flow.getOtherPps();
            otherOutFlowKbps = flow.getOtherKbps();
            tcpFragOutFlowPps = flow.getTcpFragPps();
            tcpFragOutFlowKbps = flow.getTcpFragKbps();
            udpFragOutFlowPps = flow.getUdpFragPps();
            udpFragOutFlowKbps = flow.getUdpFragKbps();
            synOutFlowPps = flow.getSynPps();
            synAckOutFlowPps = flow.getSynAckPps();
            ackOutFlowPps = flow.getAckPps();
            finRstOutFlowPps = flow.getFinRstPps();
        } else {
            forwardFlowPps = flow.getTotalPps();
            forwardFlowKbps = flow.getTotalKbps();
            tcpForwardFlowPps = flow.getTcpPps();
            tcpForwardFlowKbps = flow.getTcpKbps();
            udpForwardFlowPps = flow.getUdpPps();
            udpForwardFlowKbps = flow.getUdpKbps();
            icmpForwardFlowPps = flow.getIcmpPps();
            icmpForwardFlowKbps = flow.getIcmpKbps();
            otherForwardFlowPps = flow.getOtherPps();
            otherForwardFlowKbps = flow.getOtherKbps();
            tcpFragForwardFlowPps = flow.getTcpFragPps();
            tcpFragForwardFlowKbps = flow.getTcpFragKbps();
            udpFragForwardFlowPps = flow.getUdpFragPps();
            udpFragForwardFlowKbps = flow.getUdpFragKbps();
            synForwardFlowPps = flow.getSynPps();
            synAckForwardFlowPps = flow.getSynAckPps();
            ackForwardFlowPps = flow.getAckPps();
            finRstForwardFlowPps = flow.getFinRstPps();
        }
    }

    @Override
    public String toString() {
        return "DashboardQueryBean [devIp=" + devIp + ", devType=" + devType + ", zoneId=" + zoneId + ", zoneIp=" + zoneIp
            + ", direction=" + direction + ", max=" + max + ", inFlowPps=" + inFlowPps + ", outFlowPps=" + outFlowPps + "]";
    }

    public String getDevIp() {
        return devIp;
    }

    public void setDevIp(String devIp) {
        this.devIp = devIp;
    }

    public int getDevType() {
        return devType;
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }

    public long getZoneId() {
        return zoneId;
    }

    public void setZoneId(long zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public boolean isMax() {
        return max;
    }

    public void setMax(boolean max) {
        this.max = max;
    }

    public long getInFlowPps() {
        return inFlowPps;
    }

    public void setInFlowPps(long inFlowPps) {
        this.inFlowPps = inFlowPps;
    }

    public long getInFlowKbps() {
        return inFlowKbps;
    }

    public void setInFlowKbps(long inFlowKbps) {
        this.inFlowKbps = inFlowKbps;
    }

    public long getOutFlowPps() {
        return outFlowPps;
    }

    public void setOutFlowPps(long outFlowPps) {
        this.outFlowPps = outFlowPps;
    }

    public long getOutFlowKbps() {
        return outFlowKbps;
    }

    public void setOutFlowKbps(long outFlowKbps) {
        this.outFlowKbps = outFlowKbps;
    }

    public long getForwardFlowPps() {
        return forwardFlowPps;
    }

    public void setForwardFlowPps(long forwardFlowPps) {
        this.forwardFlowPps = forwardFlowPps;
    }

    public long getForwardFlowKbps() {
        return forwardFlowKbps;
    }

    public void setForwardFlowKbps(long forwardFlowKbps) {
        this.forwardFlowKbps = forwardFlowKbps;
    }

    public long getTcpInFlowPps() {
        return tcpInFlowPps;
    }

    public void setTcpInFlowPps(long tcpInFlowPps) {
        this.tcpInFlowPps = tcpInFlowPps;
    }

    public long getTcpInFlowKbps() {
        return tcpInFlowKbps;
    }

    public void setTcpInFlowKbps(long tcpInFlowKbps) {
        this.tcpInFlowKbps = tcpInFlowKbps;
    }

    public long getTcpOutFlowPps() {
        return tcpOutFlowPps;
    }

    public void setTcpOutFlowPps(long tcpOutFlowPps) {
        this.tcpOutFlowPps = tcpOutFlowPps;
    }

    public long getTcpOutFlowKbps() {
        return tcpOutFlowKbps;
    }

    public void setTcpOutFlowKbps(long tcpOutFlowKbps) {
        this.tcpOutFlowKbps = tcpOutFlowKbps;
    }

    public long getTcpForwardFlowPps() {
        return tcpForwardFlowPps;
    }

    public void setTcpForwardFlowPps(long tcpForwardFlowPps) {
        this.tcpForwardFlowPps = tcpForwardFlowPps;
    }

    public long getTcpForwardFlowKbps() {
        return tcpForwardFlowKbps;
    }

    public void setTcpForwardFlowKbps(long tcpForwardFlowKbps) {
        this.tcpForwardFlowKbps = tcpForwardFlowKbps;
    }

    public long getUdpInFlowPps() {
        return udpInFlowPps;
    }

    public void setUdpInFlowPps(long udpInFlowPps) {
        this.udpInFlowPps = udpInFlowPps;
    }

    public long getUdpInFlowKbps() {
        return udpInFlowKbps;
    }

    public void setUdpInFlowKbps(long udpInFlowKbps) {
        this.udpInFlowKbps = udpInFlowKbps;
    }

    public long getUdpOutFlowPps() {
        return udpOutFlowPps;
    }

    public void setUdpOutFlowPps(long udpOutFlowPps) {
        this.udpOutFlowPps = udpOutFlowPps;
    }

    public long getUdpOutFlowKbps() {
        return udpOutFlowKbps;
    }

    public void setUdpOutFlowKbps(long udpOutFlowKbps) {
        this.udpOutFlowKbps = udpOutFlowKbps;
    }

    public long getUdpForwardFlowPps() {
        return udpForwardFlowPps;
    }

    public void setUdpForwardFlowPps(long udpForwardFlowPps) {
        this.udpForwardFlowPps = udpForwardFlowPps;
    }

    public long getUdpForwardFlowKbps() {
        return udpForwardFlowKbps;
    }

    public void setUdpForwardFlowKbps(long udpForwardFlowKbps) {
        this.udpForwardFlowKbps = udpForwardFlowKbps;
    }

    public long getIcmpInFlowPps() {
        return icmpInFlowPps;
    }

    public void setIcmpInFlowPps(long icmpInFlowPps) {
        this.icmpInFlowPps = icmpInFlowPps;
    }

    public long getIcmpInFlowKbps() {
        return icmpInFlowKbps;
    }

    public void setIcmpInFlowKbps(long icmpInFlowKbps) {
        this.icmpInFlowKbps = icmpInFlowKbps;
    }

    public long getIcmpOutFlowPps() {
        return icmpOutFlowPps;
    }

    public void setIcmpOutFlowPps(long icmpOutFlowPps) {
        this.icmpOutFlowPps = icmpOutFlowPps;
    }

    public long getIcmpOutFlowKbps() {
        return icmpOutFlowKbps;
    }

    public void setIcmpOutFlowKbps(long icmpOutFlowKbps) {
        this.icmpOutFlowKbps = icmpOutFlowKbps;
    }

    public long getIcmpForwardFlowPps() {
        return icmpForwardFlowPps;
    }

    public void setIcmpForwardFlowPps(long icmpForwardFlowPps) {
        this.icmpForwardFlowPps = icmpForwardFlowPps;
    }

    public long getIcmpForwardFlowKbps() {
        return icmpForwardFlowKbps;
    }

    public void setIcmpForwardFlowKbps(long icmpForwardFlowKbps) {
        this.icmpForwardFlowKbps = icmpForwardFlowKbps;
    }

    public long getOtherInFlowPps() {
        return otherInFlowPps;
    }

    public void setOtherInFlowPps(long otherInFlowPps) {
        this.otherInFlowPps = otherInFlowPps;
    }

    public long getOtherInFlowKbps() {
        return otherInFlowKbps;
    }

    public void setOtherInFlowKbps(long otherInFlowKbps) {
        this.otherInFlowKbps = otherInFlowKbps;
    }

    public long getOtherOutFlowPps() {
        return otherOutFlowPps;
    }

    public void setOtherOutFlowPps(long otherOutFlowPps) {
        this.otherOutFlowPps = otherOutFlowPps;
    }

    public long getOtherOutFlowKbps() {
        return otherOutFlowKbps;
    }

    public void setOtherOutFlowKbps(long otherOutFlowKbps) {
        this.otherOutFlowKbps = otherOutFlowKbps;
    }

    public long getOtherForwardFlowPps() {
        return otherForwardFlowPps;
    }

    public void setOtherForwardFlowPps(long otherForwardFlowPps) {
        this.otherForwardFlowPps = otherForwardFlowPps;
    }

    public long getOtherForwardFlowKbps() {
        return otherForwardFlowKbps;
    }

    public void setOtherForwardFlowKbps(long otherForwardFlowKbps) {
        this.otherForwardFlowKbps = otherForwardFlowKbps;
    }

    public long getTcpFragInFlowPps() {
        return tcpFragInFlowPps;
    }

    public void setTcpFragInFlowPps(long tcpFragInFlowPps) {
        this.tcpFragInFlowPps = tcpFragInFlowPps;
    }

    public long getTcpFragInFlowKbps() {
        return tcpFragInFlowKbps;
    }

    public void setTcpFragInFlowKbps(long tcpFragInFlowKbps) {
        this.tcpFragInFlowKbps = tcpFragInFlowKbps;
    }

    public long getTcpFragOutFlowPps() {
        return tcpFragOutFlowPps;
    }

    public void setTcpFragOutFlowPps(long tcpFragOutFlowPps) {
        this.tcpFragOutFlowPps = tcpFragOutFlowPps;
    }

    public long getTcpFragOutFlowKbps() {
        return tcpFragOutFlowKbps;
    }

    public void setTcpFragOutFlowKbps(long tcpFragOutFlowKbps) {
        this.tcpFragOutFlowKbps = tcpFragOutFlowKbps;
    }

    public long getTcpFragForwardFlowPps() {
        return tcpFragForwardFlowPps;
    }

    public void setTcpFragForwardFlowPps(long tcpFragForwardFlowPps) {
        this.tcpFragForwardFlowPps = tcpFragForwardFlowPps;
    }

    public long getTcpFragForwardFlowKbps() {
        return tcpFragForwardFlowKbps;
    }

    public void setTcpFragForwardFlowKbps(long tcpFragForwardFlowKbps) {
        this.tcpFragForwardFlowKbps = tcpFragForwardFlowKbps;
    }

    public long getUdpFragInFlowPps() {
        return udpFragInFlowPps;
    }

    public void setUdpFragInFlowPps(long udpFragInFlowPps) {
        this.udpFragInFlowPps = udpFragInFlowPps;
    }

    public long getUdpFragInFlowKbps() {
        return udpFragInFlowKbps;
    }

    public void setUdpFragInFlowKbps(long udpFragInFlowKbps) {
        this.udpFragInFlowKbps = udpFragInFlowKbps;
    }

    public long getUdpFragOutFlowPps() {
        return udpFragOutFlowPps;
    }

    public void setUdpFragOutFlowPps(long udpFragOutFlowPps) {
        this.udpFragOutFlowPps = udpFragOutFlowPps;
    }

    public long getUdpFragOutFlowKbps() {
        return udpFragOutFlowKbps;
    }

    public void setUdpFragOutFlowKbps(long udpFragOutFlowKbps) {
        this.udpFragOutFlowKbps = udpFragOutFlowKbps;
    }

    public long getUdpFragForwardFlowPps() {
        return udpFragForwardFlowPps;
    }

    public void setUdpFragForwardFlowPps(long udpFragForwardFlowPps) {
        this.udpFragForwardFlowPps = udpFragForwardFlowPps;
    }

    public long getUdpFragForwardFlowKbps() {
        return udpFragForwardFlowKbps;
    }

    public void setUdpFragForwardFlowKbps(long udpFragForwardFlowKbps) {
        this.udpFragForwardFlowKbps = udpFragForwardFlowKbps;
    }

    public long getSynInFlowPps() {
        return synInFlowPps;
    }

    public void setSynInFlowPps(long synInFlowPps) {
        this.synInFlowPps = synInFlowPps;
    }

    public long getSynOutFlowPps() {
        return synOutFlowPps;
    }

    public void setSynOutFlowPps(long synOutFlowPps) {
        this.synOutFlowPps = synOutFlowPps;
    }

    public long getSynForwardFlowPps() {
        return synForwardFlowPps;
    }

    public void setSynForwardFlowPps(long synForwardFlowPps) {
        this.synForwardFlowPps = synForwardFlowPps;
    }

    public long getSynAckInFlowPps() {
        return synAckInFlowPps;
    }

    public void setSynAckInFlowPps(long synAckInFlowPps) {
        this.synAckInFlowPps = synAckInFlowPps;
    }

    public long getSynAckOutFlowPps() {
        return synAckOutFlowPps;
    }

    public void setSynAckOutFlowPps(long synAckOutFlowPps) {
        this.synAckOutFlowPps = synAckOutFlowPps;
    }

    public long getSynAckForwardFlowPps() {
        return synAckForwardFlowPps;
    }

    public void setSynAckForwardFlowPps(long synAckForwardFlowPps) {
        this.synAckForwardFlowPps = synAckForwardFlowPps;
    }

    public long getAckInFlowPps() {
        return ackInFlowPps;
    }

    public void setAckInFlowPps(long ackInFlowPps) {
        this.ackInFlowPps = ackInFlowPps;
    }

    public long getAckOutFlowPps() {
        return ackOutFlowPps;
    }

    public void setAckOutFlowPps(long ackOutFlowPps) {
        this.ackOutFlowPps = ackOutFlowPps;
    }

    public long getAckForwardFlowPps() {
        return ackForwardFlowPps;
    }

    public void setAckForwardFlowPps(long ackForwardFlowPps) {
        this.ackForwardFlowPps = ackForwardFlowPps;
    }

    public long getFinRstInFlowPps() {
        return finRstInFlowPps;
    }

    public void setFinRstInFlowPps(long finRstInFlowPps) {
        this.finRstInFlowPps = finRstInFlowPps;
    }

    public long getFinRstOutFlowPps() {
        return finRstOutFlowPps;
    }

    public void setFinRstOutFlowPps(long finRstOutFlowPps) {
        this.finRstOutFlowPps = finRstOutFlowPps;
    }

    public long getFinRstForwardFlowPps() {
        return finRstForwardFlowPps;
    }

    public void setFinRstForwardFlowPps(long finRstForwardFlowPps) {
        this.finRstForwardFlowPps = finRstForwardFlowPps;
    }
}
