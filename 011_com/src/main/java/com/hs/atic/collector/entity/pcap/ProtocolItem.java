package com.hs.atic.collector.entity.pcap;

import java.io.Serializable;

/**
 * One packet of a capture file: its time and decoded protocol chain.
 */
public class ProtocolItem implements Serializable {
    private static final long serialVersionUID = 1L;

    private long time;
    private Protocol protocol;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public Protocol getProtocol() {
        return protocol;
    }

    public void setProtocol(Protocol protocol) {
        this.protocol = protocol;
    }
}
