package com.hs.atic.collector.entity.pcap;

/**
 * The TCP layer.
 */
public class TcpProtocol extends TransforProtocol {
    private static final long serialVersionUID = 1L;

    @Override
    public String getProtocolName() {
        return "TCP";
    }
}
