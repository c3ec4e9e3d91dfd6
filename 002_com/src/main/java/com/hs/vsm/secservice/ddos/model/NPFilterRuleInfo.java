package com.hs.vsm.secservice.ddos.model;

/**
 * The match rule of an NP filter: addresses as "ip/mask", ports as "port" or "start-end", the TCP flag value and the packet length range.
 */
public class NPFilterRuleInfo {
    private Long id;
    private Long filterId;
    private String sourceIp;
    private String sourcePort;
    private String destinationIp;
    private String destinationPort;
    private String tcpFlag;
    private Integer packetStartLength;
    private Integer packetEndLength;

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
}
