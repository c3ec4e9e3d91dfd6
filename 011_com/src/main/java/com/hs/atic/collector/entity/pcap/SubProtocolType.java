package com.hs.atic.collector.entity.pcap;

/**
 * What a layer says about the layer it carries (an ether type, an IP protocol number, ports).
 */
public interface SubProtocolType {
}
