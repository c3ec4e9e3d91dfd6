package com.hs.atic.collector.entity.pcap;

/**
 * The UDP layer.
 */
public class UdpProtocol extends TransforProtocol {
    private static final long serialVersionUID = 1L;

    @Override
    public String getProtocolName() {
        return "UDP";
    }
}
