package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.IpSuitEvent;
import com.hs.atic.collector.entity.event.SecondFlowEvent;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * Per-second flow records (log type 15): inbound pps and kbps, dropped pps and kbps (four 4-byte
 * values).
 */
public class SecondFlowParserV1 implements EventDataParser {
    private static final Logger LOGGER = LogManager.getInstance().getFlowLog();

    private static final int SECOND_FLOW = 15;

    @Override
    public void parseData(byte[] data, IpSuitEvent suit, int type, int number) throws IOException {
        if (SECOND_FLOW != type) {
            return;
        }
        UnsignedDataInputStream stream = new UnsignedDataInputStream(new ByteArrayInputStream(data));
        try {
            for (int i = 0; i < number; i++) {
                SecondFlowEvent event = new SecondFlowEvent(suit.getIdentifier().copy());
                event.setInPps(stream.readUnsignedInt());
                event.setInKbps(stream.readUnsignedInt());
                event.setDropPps(stream.readUnsignedInt());
                event.setDropKbps(stream.readUnsignedInt());
                suit.addEvent(event);
            }
        } catch (IOException e) {
            LOGGER.error("parse second flow error", e);
        } finally {
            stream.close();
        }
    }
}
