/*
 * Decodes type-8 DNS source-topn records from a byte payload into SrcTopnEvent objects tagged with
 * topn type 7 and adds them to the IpSuitEvent. Each record is 16 bytes: a 4-byte IPv4 source
 * address, two skipped 2-byte fields, then request pps and kbps as 4-byte unsigned values. A
 * number of 3 therefore consumes 48 bytes; any other type value leaves the suit untouched.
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

public class DnsSrcTopnEventParserV2 implements EventDataParser {

    private static final Logger LOGGER = LogManager.getInstance().getReceiveLog();
    private static final int DNS_SRC_TOPN = 8;
    private static final int SRC_TOPN_TYPE = 7;

    @Override
    public void parseData(byte[] data, IpSuitEvent suit, int type, int number) throws IOException {
	if (type == DNS_SRC_TOPN) {

	    UnsignedDataInputStream stream = null;
	    try {
		stream = new UnsignedDataInputStream(new ByteArrayInputStream(data));
		// Records are read back to back. Any exception stops the loop and is only logged, so
		// records parsed before it stay in the suit and the rest are skipped.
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
	// An event is kept only when IpTransformer.checkIpInvaild returns true for its source IP;
	// otherwise it is logged and discarded.
	if (IpTransformer.checkIpInvaild(dnsSrcTopnEvent.getSrcIp())) {// 判断ip为0的情况
	    suit.addDnsSrcTopnEvent(dnsSrcTopnEvent);
	} else {
	    LOGGER.info("I drop a DnsSrcTopnEvent .src ip is 0. " + dnsSrcTopnEvent);
	}
    }

    private void readDnsSrcTopnEvent(UnsignedDataInputStream stream, SrcTopnEvent dnsSrcTopnEvent) throws IOException {

	dnsSrcTopnEvent.setSrcIp(IpTransformer.long2StringFormat(stream.readUnsignedInt()));
	stream.readUnsignedShort();
	stream.readUnsignedShort();
	dnsSrcTopnEvent.setRequestPps(stream.readUnsignedInt());
	dnsSrcTopnEvent.setRequestKbps(stream.readUnsignedInt());
	dnsSrcTopnEvent.setTopnType(SRC_TOPN_TYPE);

    }

}
