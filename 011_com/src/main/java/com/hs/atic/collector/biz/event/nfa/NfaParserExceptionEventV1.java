package com.hs.atic.collector.biz.event.nfa;

import com.hs.atic.collector.entity.event.AttackTypeFactory;
import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.entity.event.OriginalExceptionEvent;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.IOException;
import java.util.List;

/**
 * NFA exception record (type 2), 40 bytes: zone IP header (26, see NfaRecords), attack sub-type
 * (2), protocol (1), port (2), state (1: 0 normal, 1 alert, 2 attack), dropped packets (4),
 * dropped kbits (4). Gives one OriginalExceptionEvent, handled like those of 9110.
 */
public class NfaParserExceptionEventV1 implements NfaEventDataParser {
    public static final int LOG_TYPE = 2;
    static final int LENGTH = 40;

    @Override
    public int getLogType() {
        return LOG_TYPE;
    }

    @Override
    public void parse(UnsignedDataInputStream stream, int length, String deviceIp, long logTime, List<Event> out)
        throws IOException {
        EventIdentifier id = NfaRecords.readZoneIp(stream, deviceIp);
        int subType = stream.readUnsignedShort();
        int protocol = stream.readUnsignedByte();
        int port = stream.readUnsignedShort();
        int state = stream.readUnsignedByte();
        long dropPkgs = stream.readInt() & 0xffffffffL;
        long dropKbits = stream.readInt() & 0xffffffffL;
        NfaRecords.skip(stream, length - LENGTH);
        OriginalExceptionEvent e = new OriginalExceptionEvent(id);
        e.setAttackType(AttackTypeFactory.getInstance().getAttackType(subType, protocol, port));
        e.setCurrentState(state);
        e.setDropPkgs(dropPkgs);
        e.setDropKbits(dropKbits);
        e.setLogTime(logTime);
        out.add(e);
    }
}
