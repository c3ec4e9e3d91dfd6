/*
 * Decodes type-8 DNS source-topn records into SrcTopnEvent objects the same way as the V2 parser,
 * but with a wider address field. Each record is 32 bytes: 16 address bytes, one address-type
 * byte, three reserved bytes, two skipped 2-byte fields, then 4-byte unsigned request pps and
 * kbps. A number of 2 therefore consumes 64 bytes.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.IpSuitEvent;
import com.hs.atic.collector.entity.event.SrcTopnEvent;
import com.huawei.secsyslog.IpTransformer;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.apache.log4j.Logger;

public class DnsSrcTopnEventParserV3 implements EventDataParser {

    private static final Logger LOGGER = LogManager.getInstance().getReceiveLog();
    private static final int DNS_SRC_TOPN = 8;
    private static final int SRC_TOPN_TYPE = 7;

    @Override
    public void parseData(byte[] data, IpSuitEvent suit, int type, int number) throws IOException {
	if (type == DNS_SRC_TOPN) {

	    UnsignedDataInputStream stream = null;
	    try {
		stream = new UnsignedDataInputStream(new ByteArrayInputStream(data));
		// Any exception ends the loop and is only logged, so events already added to the suit stay
		// there.
		for (int i = 0; i < number; i++) {
		    parse(stream, suit);
		}
	    }

	    catch (Exception e) {
		LOGGER.error("when close stram error", e);
	    } finally {
		if (null != stream) {
		    stream.close();
		}
	    }
	}
    }

    private void parse(UnsignedDataInputStream stream, IpSuitEvent suit) throws IOException {
	SrcTopnEvent dnsSrcTopnEvent = new SrcTopnEvent(suit.getIdentifier());
	readDnsSrcTopnEvent(stream, dnsSrcTopnEvent);
	// Only sources for which IpTransformer.checkIpInvaild returns true are added; the rest are
	// logged and dropped.
	if (IpTransformer.checkIpInvaild(dnsSrcTopnEvent.getSrcIp())) {// 判断ip为0的情况
	    suit.addDnsSrcTopnEvent(dnsSrcTopnEvent);
	} else {
	    LOGGER.info("I drop a DnsSrcTopnEvent .src ip is 0. " + dnsSrcTopnEvent);
	}
    }

    private void readDnsSrcTopnEvent(UnsignedDataInputStream stream, SrcTopnEvent dnsSrcTopnEvent) throws IOException {
	byte[] address = new byte[16];
	// A short read is only logged, and decoding continues with the next field.
	if (stream.read(address) != 16) {
	    LOGGER.error("stream read error");
	}
	int ucSrcIpType = stream.readUnsignedByte();
	// The type byte read after the address is passed with the 16 address bytes to
	// IpTransformer.byte2String, which produces the source IP string.
	dnsSrcTopnEvent.setSrcIp(IpTransformer.byte2String(address, ucSrcIpType));
	byte[] reserver = new byte[3];
	if (stream.read(reserver) != 3) {
	    LOGGER.error("stream read error");
	}
	stream.readUnsignedShort();
	stream.readUnsignedShort();
	dnsSrcTopnEvent.setRequestPps(stream.readUnsignedInt());
	dnsSrcTopnEvent.setRequestKbps(stream.readUnsignedInt());
	dnsSrcTopnEvent.setTopnType(SRC_TOPN_TYPE);

    }

}
