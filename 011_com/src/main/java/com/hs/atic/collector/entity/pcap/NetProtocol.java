package com.hs.atic.collector.entity.pcap;

/**
 * The IP layer (v4 or v6): source and destination address.
 */
public class NetProtocol extends AbstractProtocol {
    private static final long serialVersionUID = 1L;

    private String source;

    private String destination;

    private int version;

    @Override
    public String getProtocolName() {
        return 6 == version ? "IPv6" : "IPv4";
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
