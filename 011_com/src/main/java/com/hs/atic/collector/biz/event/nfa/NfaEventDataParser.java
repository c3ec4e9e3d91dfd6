package com.hs.atic.collector.biz.event.nfa;

import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.IOException;
import java.util.List;

/**
 * A parser of one record type of the 9114 NFA stream. NfaModel reads the packet header (version,
 * record type, record length) and gives each record to the parser whose getLogType matches.
 */
public interface NfaEventDataParser {
    /** @return the record type this parser reads */
    int getLogType();

    /**
     * Reads one record body of the given length from the stream and adds its events to out.
     */
    void parse(UnsignedDataInputStream stream, int length, String deviceIp, long logTime, List<Event> out)
        throws IOException;
}
