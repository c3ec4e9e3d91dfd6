package com.hs.vsm.secservice.sdk.module.ddos.form;

import org.apache.commons.lang3.StringUtils;

/**
 * The match rule of an NP filter as the page edits it; packetLength is the "start-end" text the range is read from.
 */
public class NPFilterRuleForm {
    private Long id;
    private Long filterId;
    private String sourceIp;
    private String sourcePort;
    private String destinationIp;
    private String destinationPort;
    private String tcpFlag;
    private Integer packetStartLength;
    private Integer packetEndLength;
    private String packetLength;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getFilterId() {
        return filterId;
    }

    public void setFilterId(Long filterId) {
        this.filterId = filterId;
    }

    public String getSourceIp() {
        return sourceIp;
    }

    public void setSourceIp(String sourceIp) {
        this.sourceIp = sourceIp;
    }

    public String getSourcePort() {
        return sourcePort;
    }

    public void setSourcePort(String sourcePort) {
        this.sourcePort = sourcePort;
    }

    public String getDestinationIp() {
        return destinationIp;
    }

    public void setDestinationIp(String destinationIp) {
        this.destinationIp = destinationIp;
    }

    public String getDestinationPort() {
        return destinationPort;
    }

    public void setDestinationPort(String destinationPort) {
        this.destinationPort = destinationPort;
    }

    public String getTcpFlag() {
        return tcpFlag;
    }

    public void setTcpFlag(String tcpFlag) {
        this.tcpFlag = tcpFlag;
    }

    public Integer getPacketStartLength() {
        return packetStartLength;
    }

    public void setPacketStartLength(Integer packetStartLength) {
        this.packetStartLength = packetStartLength;
    }

    public Integer getPacketEndLength() {
        return packetEndLength;
    }

    public void setPacketEndLength(Integer packetEndLength) {
        this.packetEndLength = packetEndLength;
    }

    public String getPacketLength() {
        return packetLength;
    }

    public void setPacketLength(String packetLength) {
        this.packetLength = packetLength;
    }

    /**
     * @return the rule itself (what it matches), as NPFilterForm's checksum takes it
     */
    @Override
    public String toString() {
        // an empty field is one left out
        return "NPFilterRuleForm [sourceIp=" + StringUtils.trimToNull(sourceIp) + ", sourcePort="
            + StringUtils.trimToNull(sourcePort) + ", destinationIp=" + StringUtils.trimToNull(destinationIp)
            + ", destinationPort=" + StringUtils.trimToNull(destinationPort) + ", tcpFlag=" + StringUtils.trimToNull(tcpFlag)
            + ", packetStartLength=" + packetStartLength + ", packetEndLength=" + packetEndLength + "]";
    }
}
