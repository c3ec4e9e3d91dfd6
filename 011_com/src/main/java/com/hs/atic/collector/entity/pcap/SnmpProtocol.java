package com.hs.atic.collector.entity.pcap;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An SNMP message: version, community, PDU type and its fields.
 */
public class SnmpProtocol extends AbstractProtocol {
    private static final long serialVersionUID = 1L;

    private int version;

    private String community;

    private String pduTypeDescription;

    private Map<String, String> pduContent = new LinkedHashMap<String, String>();

    @Override
    public String getProtocolName() {
        return "SNMP";
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public String getPduTypeDescription() {
        return pduTypeDescription;
    }

    public void setPduTypeDescription(String pduTypeDescription) {
        this.pduTypeDescription = pduTypeDescription;
    }

    public Map<String, String> getPduContent() {
        return pduContent;
    }

    public void setPduContent(Map<String, String> pduContent) {
        this.pduContent = pduContent;
    }
}
