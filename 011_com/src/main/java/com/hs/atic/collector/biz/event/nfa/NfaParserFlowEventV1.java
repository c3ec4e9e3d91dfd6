package com.hs.atic.collector.biz.event.nfa;

import com.hs.atic.collector.entity.event.DiscardFlowEvent;
import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.entity.event.InFlowEvent;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.IOException;
import java.util.List;

/**
 * NFA flow record (type 1), 54 bytes: zoneId (8), direction (1), IP version (1: 4 or 6),
 * zone IP (16, IPv4 in the first 4), inPps (4), inKbps (4), dropPps (4), dropKbps (4), then
 * reserved (12). Gives one InFlowEvent and one DiscardFlowEvent of the zone IP.
 * <p>
 * The NFA layouts are this project's own (the originals were not available); stubs/ device
 * sender writes the same layout.
 */
public class NfaParserFlowEventV1 implements NfaEventDataParser {
    public static final int LOG_TYPE = 1;
    static final int LENGTH = 54;

    @Override
    public int getLogType() {
        return LOG_TYPE;
    }

    @Override
    public void parse(UnsignedDataInputStream stream, int length, String deviceIp, long logTime, List<Event> out)
        throws IOException {
        EventIdentifier id = NfaRecords.readZoneIp(stream, deviceIp);
        long inPps = stream.readInt() & 0xffffffffL;
        long inKbps = stream.readInt() & 0xffffffffL;
        long dropPps = stream.readInt() & 0xffffffffL;
        long dropKbps = stream.readInt() & 0xffffffffL;
        NfaRecords.skip(stream, length - (LENGTH - 12) );
        InFlowEvent in = new InFlowEvent(id);
        in.setTotalPps(inPps);
        in.setTotalKbps(inKbps);
        in.setLogTime(logTime);
        DiscardFlowEvent drop = new DiscardFlowEvent(id.copy());
        drop.setDropFlow(true);
        drop.setTotalPps(dropPps);
        drop.setTotalKbps(dropKbps);
        drop.setLogTime(logTime);
        out.add(in);
        out.add(drop);
    }
}
