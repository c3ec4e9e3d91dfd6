package com.hs.atic.collector.entity.pcap;

/**
 * A transport layer: source and destination port.
 */
public abstract class TransforProtocol extends AbstractProtocol {
    private static final long serialVersionUID = 1L;

    private int sourcePort;

    private int destinationPort;

    public int getSourcePort() {
        return sourcePort;
    }

    public void setSourcePort(int sourcePort) {
        this.sourcePort = sourcePort;
    }

    public int getDestinationPort() {
        return destinationPort;
    }

    public void setDestinationPort(int destinationPort) {
        this.destinationPort = destinationPort;
    }
}
