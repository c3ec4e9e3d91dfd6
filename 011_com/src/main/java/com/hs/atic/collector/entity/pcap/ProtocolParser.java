package com.hs.atic.collector.entity.pcap;

/**
 * Decodes one layer and hands the payload to the parser of the carried layer.
 */
public interface ProtocolParser {
    Protocol parseProtocol(byte[] data);

    /**
     * @return true when this parser decodes the layer of that kind
     */
    boolean canParse(SubProtocolType type);

    void addSubParser(ProtocolParser parser);
}
