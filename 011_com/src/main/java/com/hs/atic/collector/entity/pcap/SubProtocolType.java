package com.hs.atic.collector.entity.pcap;

import java.io.Serializable;

/**
 * What a layer says about the layer it carries (an ether type, an IP protocol number, ports); it
 * travels with the decoded packets of the protocol query service.
 */
public interface SubProtocolType extends Serializable {
}
