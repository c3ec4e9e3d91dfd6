package com.hs.atic.collector.entity.pcap;

/**
 * The ICMPv6 layer: message type and code.
 */
public class IcmpProtocol4IpV6 extends AbstractProtocol {
    private static final long serialVersionUID = 1L;

    private int type;

    private int code;

    @Override
    public String getProtocolName() {
        return "ICMPv6";
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
