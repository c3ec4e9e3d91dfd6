package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.IpSuitEvent;
import com.hs.atic.collector.entity.event.SrcTopnEvent;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.UnsignedDataInputStream;
import com.huawei.secsyslog.IpTransformer;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * Version-4 source top-N records (log type 8): 16-byte address, address type, top-N type, two
 * reserved bytes, two skipped 2-byte fields, 4-byte pps and 4-byte kbps (32 bytes). The top-N type
 * tells DNS sources (7) from content sources (100) and the others.
 */
public class SrcTopnEventParserV4 implements EventDataParser {
    private static final Logger LOGGER = LogManager.getInstance().getReceiveLog();

    private static final int SRC_TOPN = 8;

    @Override
    public void parseData(byte[] data, IpSuitEvent suit, int type, int number) throws IOException {
        if (SRC_TOPN != type) {
            return;
        }
        UnsignedDataInputStream stream = new UnsignedDataInputStream(new ByteArrayInputStream(data));
        try {
            for (int i = 0; i < number; i++) {
                byte[] address = new byte[16];
                stream.readFully(address);
                int ipType = stream.readUnsignedByte();
                int topnType = stream.readUnsignedByte();
                stream.readUnsignedShort();
                stream.readUnsignedShort();
                stream.readUnsignedShort();
                SrcTopnEvent event = new SrcTopnEvent(suit.getIdentifier());
                event.setSrcIp(IpTransformer.byte2String(address, ipType));
                event.setTopnType(topnType);
                event.setRequestPps(stream.readUnsignedInt());
                event.setRequestKbps(stream.readUnsignedInt());
                if (IpTransformer.checkIpInvaild(event.getSrcIp())) {
                    suit.addDnsSrcTopnEvent(event);
                }
            }
        } catch (IOException e) {
            LOGGER.error("parse source top-N error", e);
        } finally {
            stream.close();
        }
    }
}
