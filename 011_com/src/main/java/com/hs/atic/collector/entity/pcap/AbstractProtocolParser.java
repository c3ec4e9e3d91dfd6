package com.hs.atic.collector.entity.pcap;

import java.util.ArrayList;
import java.util.List;

/**
 * Decodes its layer with parseHead, then the payload with the first sub parser that can; a
 * payload no parser takes ends the chain as an UnresolvedProtocol.
 */
public abstract class AbstractProtocolParser implements ProtocolParser {
    private final List<ProtocolParser> subParsers = new ArrayList<ProtocolParser>();

    /**
     * @return the decoded layer with its payload set as load data
     */
    protected abstract Protocol parseHead(byte[] data);

    @Override
    public void addSubParser(ProtocolParser parser) {
        subParsers.add(parser);
    }

    @Override
    public Protocol parseProtocol(byte[] data) {
        Protocol protocol = parseHead(data);
        byte[] load = protocol.getLoadData();
        for (ProtocolParser parser : subParsers) {
            if (null != protocol.getSubProtocolType() && parser.canParse(protocol.getSubProtocolType())) {
                protocol.setSubProtocol(parser.parseProtocol(load));
                return protocol;
            }
        }
        if (!(protocol instanceof UnresolvedProtocol)) {
            protocol.setSubProtocol(new UnresolvedProtocol(load));
        }
        return protocol;
    }
}
