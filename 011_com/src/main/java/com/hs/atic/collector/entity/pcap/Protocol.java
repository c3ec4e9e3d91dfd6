package com.hs.atic.collector.entity.pcap;

import java.util.Map;

/**
 * One layer of a decoded packet: its header fields and the layer it carries.
 */
public interface Protocol {
    String getProtocolName();

    String getDescription();

    Map<String, String> getHeadContent();

    byte[] getHeadData();

    byte[] getLoadData();

    /**
     * @return the kind of the carried layer, which the parsers below use to choose
     */
    SubProtocolType getSubProtocolType();

    Protocol getSubProtocol();

    void setSubProtocol(Protocol subProtocol);
}
