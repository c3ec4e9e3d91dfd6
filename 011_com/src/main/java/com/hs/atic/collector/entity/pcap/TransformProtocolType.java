package com.hs.atic.collector.entity.pcap;

/**
 * The ports of a transport layer, which tell the application layer.
 */
public class TransformProtocolType implements SubProtocolType {
    private static final long serialVersionUID = 1L;

    private final int source;

    private final int target;

    public TransformProtocolType(int source, int target) {
        this.source = source;
        this.target = target;
    }

    public int getSource() {
        return source;
    }

    public int getTarget() {
        return target;
    }
}
