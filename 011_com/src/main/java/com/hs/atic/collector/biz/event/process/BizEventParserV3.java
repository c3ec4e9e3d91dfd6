package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.entity.event.IpSuitEvent;
import com.hs.atic.collector.entity.event.OtherBizFlowEvent;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * Business records (log type 6): business id, pps and kbps (three 4-byte values), each the traffic
 * of one business of the record's zone.
 */
public class BizEventParserV3 implements EventDataParser {
    private static final Logger LOGGER = LogManager.getInstance().getBizEventLog();

    private static final int BIZ = 6;

    @Override
    public void parseData(byte[] data, IpSuitEvent suit, int type, int number) throws IOException {
        if (BIZ != type) {
            return;
        }
        UnsignedDataInputStream stream = new UnsignedDataInputStream(new ByteArrayInputStream(data));
        try {
            for (int i = 0; i < number; i++) {
                EventIdentifier identifier = suit.getIdentifier().copy();
                identifier.setBizId(stream.readUnsignedInt());
                OtherBizFlowEvent event = new OtherBizFlowEvent(identifier);
                event.setTotalPps(stream.readUnsignedInt());
                event.setTotalKbps(stream.readUnsignedInt());
                suit.addServiceEvents(event);
            }
        } catch (IOException e) {
            LOGGER.error("parse business record error", e);
        } finally {
            stream.close();
        }
    }
}
