package com.hs.atic.sdk.homepage.model;

import java.io.Serializable;

/**
 * 区域流量对比数据（首页仪表盘）：按协议分的入、出、转发流量，单位pps/kbps
 */
public class ZoneCompareTrafficObj implements Serializable {

    private static final long serialVersionUID = 1L;

    private String deviceIp;
    private int deviceType;
    private long zoneId;
    private String zoneIp;
    private int direction;
    private boolean max;
    private Long logTime;
    private long ackForwardFlowPps;
    private long ackInFlowPps;
    private long ackOutFlowPps;
    private long finRstForwardFlowPps;
    private long finRstInFlowPps;
    private long finRstOutFlowPps;
    private long forwardKbps;
    private long forwardPps;
    private long icmpForwardFlowKbps;
    private long icmpForwardFlowPps;
    private long icmpInFlowKbps;
    private long icmpInFlowPps;
    private long icmpOutFlowKbps;
    private long icmpOutFlowPps;
    private long inKbps;
    private long inPps;
    private long otherForwardFlowKbps;
    private long otherForwardFlowPps;
    private long otherInFlowKbps;
    private long otherInFlowPps;
    private long otherOutFlowKbps;
    private long otherOutFlowPps;
    private long outKbps;
    private long outPps;
    private long synAckForwardFlowPps;
    private long synAckInFlowPps;
    private long synAckOutFlowPps;
    private long synForwardFlowPps;
    private long synInFlowPps;
    private long synOutFlowPps;
    private long tcpForwardFlowKbps;
    private long tcpForwardFlowPps;
    private long tcpFragForwardFlowKbps;
    private long tcpFragForwardFlowPps;
    private long tcpFragInFlowKbps;
    private long tcpFragInFlowPps;
    private long tcpFragOutFlowKbps;
    private long tcpFragOutFlowPps;
    private long tcpInFlowKbps;
    private long tcpInFlowPps;
    private long tcpOutFlowKbps;
    private long tcpOutFlowPps;
    private long udpForwardFlowKbps;
    private long udpForwardFlowPps;
    private long udpFragForwardFlowKbps;
    private long udpFragForwardFlowPps;
    private long udpFragInFlowKbps;
    private long udpFragInFlowPps;
    private long udpFragOutFlowKbps;
    private long udpFragOutFlowPps;
    private long udpInFlowKbps;
    private long udpInFlowPps;
    private long udpOutFlowKbps;
    private long udpOutFlowPps;

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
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

    public Long getLogTime() {
        return logTime;
    }

    public void setLogTime(Long logTime) {
        this.logTime = logTime;
    }

    public long getAckForwardFlowPps() {
        return ackForwardFlowPps;
    }

    public void setAckForwardFlowPps(long ackForwardFlowPps) {
        this.ackForwardFlowPps = ackForwardFlowPps;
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

    public long getFinRstForwardFlowPps() {
        return finRstForwardFlowPps;
    }

    public void setFinRstForwardFlowPps(long finRstForwardFlowPps) {
        this.finRstForwardFlowPps = finRstForwardFlowPps;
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

    public long getForwardKbps() {
        return forwardKbps;
    }

    public void setForwardKbps(long forwardKbps) {
        this.forwardKbps = forwardKbps;
    }

    public long getForwardPps() {
        return forwardPps;
    }

    public void setForwardPps(long forwardPps) {
        this.forwardPps = forwardPps;
    }

    public long getIcmpForwardFlowKbps() {
        return icmpForwardFlowKbps;
    }

    public void setIcmpForwardFlowKbps(long icmpForwardFlowKbps) {
        this.icmpForwardFlowKbps = icmpForwardFlowKbps;
    }

    public long getIcmpForwardFlowPps() {
        return icmpForwardFlowPps;
    }

    public void setIcmpForwardFlowPps(long icmpForwardFlowPps) {
        this.icmpForwardFlowPps = icmpForwardFlowPps;
    }

    public long getIcmpInFlowKbps() {
        return icmpInFlowKbps;
    }

    public void setIcmpInFlowKbps(long icmpInFlowKbps) {
        this.icmpInFlowKbps = icmpInFlowKbps;
    }

    public long getIcmpInFlowPps() {
        return icmpInFlowPps;
    }

    public void setIcmpInFlowPps(long icmpInFlowPps) {
        this.icmpInFlowPps = icmpInFlowPps;
    }

    public long getIcmpOutFlowKbps() {
        return icmpOutFlowKbps;
    }

    public void setIcmpOutFlowKbps(long icmpOutFlowKbps) {
        this.icmpOutFlowKbps = icmpOutFlowKbps;
    }

    public long getIcmpOutFlowPps() {
        return icmpOutFlowPps;
    }

    public void setIcmpOutFlowPps(long icmpOutFlowPps) {
        this.icmpOutFlowPps = icmpOutFlowPps;
    }

    public long getInKbps() {
        return inKbps;
    }

    public void setInKbps(long inKbps) {
        this.inKbps = inKbps;
    }

    public long getInPps() {
        return inPps;
    }

    public void setInPps(long inPps) {
        this.inPps = inPps;
    }

    public long getOtherForwardFlowKbps() {
        return otherForwardFlowKbps;
    }

    public void setOtherForwardFlowKbps(long otherForwardFlowKbps) {
        this.otherForwardFlowKbps = otherForwardFlowKbps;
    }

    public long getOtherForwardFlowPps() {
        return otherForwardFlowPps;
    }

    public void setOtherForwardFlowPps(long otherForwardFlowPps) {
        this.otherForwardFlowPps = otherForwardFlowPps;
    }

    public long getOtherInFlowKbps() {
        return otherInFlowKbps;
    }

    public void setOtherInFlowKbps(long otherInFlowKbps) {
        this.otherInFlowKbps = otherInFlowKbps;
    }

    public long getOtherInFlowPps() {
        return otherInFlowPps;
    }

    public void setOtherInFlowPps(long otherInFlowPps) {
        this.otherInFlowPps = otherInFlowPps;
    }

    public long getOtherOutFlowKbps() {
        return otherOutFlowKbps;
    }

    public void setOtherOutFlowKbps(long otherOutFlowKbps) {
        this.otherOutFlowKbps = otherOutFlowKbps;
    }

    public long getOtherOutFlowPps() {
        return otherOutFlowPps;
    }

    public void setOtherOutFlowPps(long otherOutFlowPps) {
        this.otherOutFlowPps = otherOutFlowPps;
    }

    public long getOutKbps() {
        return outKbps;
    }

    public void setOutKbps(long outKbps) {
        this.outKbps = outKbps;
    }

    public long getOutPps() {
        return outPps;
    }

    public void setOutPps(long outPps) {
        this.outPps = outPps;
    }

    public long getSynAckForwardFlowPps() {
        return synAckForwardFlowPps;
    }

    public void setSynAckForwardFlowPps(long synAckForwardFlowPps) {
        this.synAckForwardFlowPps = synAckForwardFlowPps;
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

    public long getSynForwardFlowPps() {
        return synForwardFlowPps;
    }

    public void setSynForwardFlowPps(long synForwardFlowPps) {
        this.synForwardFlowPps = synForwardFlowPps;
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

    public long getTcpForwardFlowKbps() {
        return tcpForwardFlowKbps;
    }

    public void setTcpForwardFlowKbps(long tcpForwardFlowKbps) {
        this.tcpForwardFlowKbps = tcpForwardFlowKbps;
    }

    public long getTcpForwardFlowPps() {
        return tcpForwardFlowPps;
    }

    public void setTcpForwardFlowPps(long tcpForwardFlowPps) {
        this.tcpForwardFlowPps = tcpForwardFlowPps;
    }

    public long getTcpFragForwardFlowKbps() {
        return tcpFragForwardFlowKbps;
    }

    public void setTcpFragForwardFlowKbps(long tcpFragForwardFlowKbps) {
        this.tcpFragForwardFlowKbps = tcpFragForwardFlowKbps;
    }

    public long getTcpFragForwardFlowPps() {
        return tcpFragForwardFlowPps;
    }

    public void setTcpFragForwardFlowPps(long tcpFragForwardFlowPps) {
        this.tcpFragForwardFlowPps = tcpFragForwardFlowPps;
    }

    public long getTcpFragInFlowKbps() {
        return tcpFragInFlowKbps;
    }

    public void setTcpFragInFlowKbps(long tcpFragInFlowKbps) {
        this.tcpFragInFlowKbps = tcpFragInFlowKbps;
    }

    public long getTcpFragInFlowPps() {
        return tcpFragInFlowPps;
    }

    public void setTcpFragInFlowPps(long tcpFragInFlowPps) {
        this.tcpFragInFlowPps = tcpFragInFlowPps;
    }

    public long getTcpFragOutFlowKbps() {
        return tcpFragOutFlowKbps;
    }

    public void setTcpFragOutFlowKbps(long tcpFragOutFlowKbps) {
        this.tcpFragOutFlowKbps = tcpFragOutFlowKbps;
    }

    public long getTcpFragOutFlowPps() {
        return tcpFragOutFlowPps;
    }

    public void setTcpFragOutFlowPps(long tcpFragOutFlowPps) {
        this.tcpFragOutFlowPps = tcpFragOutFlowPps;
    }

    public long getTcpInFlowKbps() {
        return tcpInFlowKbps;
    }

    public void setTcpInFlowKbps(long tcpInFlowKbps) {
        this.tcpInFlowKbps = tcpInFlowKbps;
    }

    public long getTcpInFlowPps() {
        return tcpInFlowPps;
    }

    public void setTcpInFlowPps(long tcpInFlowPps) {
        this.tcpInFlowPps = tcpInFlowPps;
    }

    public long getTcpOutFlowKbps() {
        return tcpOutFlowKbps;
    }

    public void setTcpOutFlowKbps(long tcpOutFlowKbps) {
        this.tcpOutFlowKbps = tcpOutFlowKbps;
    }

    public long getTcpOutFlowPps() {
        return tcpOutFlowPps;
    }

    public void setTcpOutFlowPps(long tcpOutFlowPps) {
        this.tcpOutFlowPps = tcpOutFlowPps;
    }

    public long getUdpForwardFlowKbps() {
        return udpForwardFlowKbps;
    }

    public void setUdpForwardFlowKbps(long udpForwardFlowKbps) {
        this.udpForwardFlowKbps = udpForwardFlowKbps;
    }

    public long getUdpForwardFlowPps() {
        return udpForwardFlowPps;
    }

    public void setUdpForwardFlowPps(long udpForwardFlowPps) {
        this.udpForwardFlowPps = udpForwardFlowPps;
    }

    public long getUdpFragForwardFlowKbps() {
        return udpFragForwardFlowKbps;
    }

    public void setUdpFragForwardFlowKbps(long udpFragForwardFlowKbps) {
        this.udpFragForwardFlowKbps = udpFragForwardFlowKbps;
    }

    public long getUdpFragForwardFlowPps() {
        return udpFragForwardFlowPps;
    }

    public void setUdpFragForwardFlowPps(long udpFragForwardFlowPps) {
        this.udpFragForwardFlowPps = udpFragForwardFlowPps;
    }

    public long getUdpFragInFlowKbps() {
        return udpFragInFlowKbps;
    }

    public void setUdpFragInFlowKbps(long udpFragInFlowKbps) {
        this.udpFragInFlowKbps = udpFragInFlowKbps;
    }

    public long getUdpFragInFlowPps() {
        return udpFragInFlowPps;
    }

    public void setUdpFragInFlowPps(long udpFragInFlowPps) {
        this.udpFragInFlowPps = udpFragInFlowPps;
    }

    public long getUdpFragOutFlowKbps() {
        return udpFragOutFlowKbps;
    }

    public void setUdpFragOutFlowKbps(long udpFragOutFlowKbps) {
        this.udpFragOutFlowKbps = udpFragOutFlowKbps;
    }

    public long getUdpFragOutFlowPps() {
        return udpFragOutFlowPps;
    }

    public void setUdpFragOutFlowPps(long udpFragOutFlowPps) {
        this.udpFragOutFlowPps = udpFragOutFlowPps;
    }

    public long getUdpInFlowKbps() {
        return udpInFlowKbps;
    }

    public void setUdpInFlowKbps(long udpInFlowKbps) {
        this.udpInFlowKbps = udpInFlowKbps;
    }

    public long getUdpInFlowPps() {
        return udpInFlowPps;
    }

    public void setUdpInFlowPps(long udpInFlowPps) {
        this.udpInFlowPps = udpInFlowPps;
    }

    public long getUdpOutFlowKbps() {
        return udpOutFlowKbps;
    }

    public void setUdpOutFlowKbps(long udpOutFlowKbps) {
        this.udpOutFlowKbps = udpOutFlowKbps;
    }

    public long getUdpOutFlowPps() {
        return udpOutFlowPps;
    }

    public void setUdpOutFlowPps(long udpOutFlowPps) {
        this.udpOutFlowPps = udpOutFlowPps;
    }
}
