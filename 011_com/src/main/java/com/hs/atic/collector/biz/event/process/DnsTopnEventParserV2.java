/*
 * Decodes type-9 DNS topn records into ContentTopnEvent objects tagged with topn type 9 and adds
 * those with a non-blank domain name to the IpSuitEvent. A record has two skipped 2-byte fields,
 * 4-byte unsigned pps and kbps, a 2-byte name length, 2 skipped bytes, then that many UTF-8 name
 * bytes. A 10-byte name therefore makes a 26-byte record.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.ContentTopnEvent;
import com.hs.atic.collector.entity.event.IpSuitEvent;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.apache.log4j.Logger;

public class DnsTopnEventParserV2 implements EventDataParser {
    private static final Logger LOGGER = LogManager.getInstance().getReceiveLog();
    private static final int DNS_TOPN = 9;
    private static final int DNS_TOPN_TYPE = 9;

    @Override
    public void parseData(byte[] data, IpSuitEvent event, int type, int number) throws IOException {
	if (type == DNS_TOPN) {

	    UnsignedDataInputStream stream = null;
	    try {
		stream = new UnsignedDataInputStream(new ByteArrayInputStream(data));
		// Any exception stops the loop and is only logged; events added before it remain in the
		// suit.
		for (int i = 0; i < number; i++) {
		    parse(stream, event);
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
	ContentTopnEvent dnsTopnEvent = new ContentTopnEvent(suit.getIdentifier());
	readDnsTopnEvent(stream, dnsTopnEvent);
	if (!(dnsTopnEvent.getDomianName().trim().equals(""))) { // 针对域名为空的异常情况的判断
	    suit.addDnsTopnEvent(dnsTopnEvent);
	} else {
	    LOGGER.info("I drop a DnsTopnEvent.Domian name is empty. " + dnsTopnEvent);
	}
    }

    private void readDnsTopnEvent(UnsignedDataInputStream stream, ContentTopnEvent dnsTopnEvent) throws IOException {
	stream.readUnsignedShort();
	stream.readUnsignedShort();
	dnsTopnEvent.setRequestPps(stream.readUnsignedInt());
	dnsTopnEvent.setRequsetKbps(stream.readUnsignedInt());
	int dnsLen = stream.readUnsignedShort();
	// The raw byte length is stored before trimming, so it can be larger than the length of the
	// stored name.
	dnsTopnEvent.setDnsLen(dnsLen);
	stream.readUnsignedShort();
	dnsTopnEvent.setRequestType(0);
	byte[] name = new byte[dnsLen];
	if (stream.read(name) != dnsLen) {
	    LOGGER.error("stream read error");
	}
	// Surrounding whitespace is trimmed here, so a name made only of spaces becomes empty and
	// parse drops the event.
	dnsTopnEvent.setDomianName(new String(name, "utf-8").trim());
	dnsTopnEvent.setTopnType(DNS_TOPN_TYPE);

    }

}
