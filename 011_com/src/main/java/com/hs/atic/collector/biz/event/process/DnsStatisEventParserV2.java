/*
 * Decodes type-7 DNS statistics records into DnsStatisEvent objects and adds every one to the
 * IpSuitEvent without filtering. Each record has a variable length: 4 skipped bytes, eight 4-byte
 * unsigned values for request and reply rates and their thresholds, a 2-byte name length, 2
 * skipped bytes, then the UTF-8 domain name. A record with an 11-byte name thus takes 40 + 11 = 51
 * bytes.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.DnsStatisEvent;
import com.hs.atic.collector.entity.event.IpSuitEvent;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.apache.log4j.Logger;

public class DnsStatisEventParserV2 implements EventDataParser {
    private static final Logger LOGGER = LogManager.getInstance().getReceiveLog();
    private static final int DNS_STATIS = 7;

    @Override
    public void parseData(byte[] data, IpSuitEvent event, int type, int number) throws IOException {
	if (type == DNS_STATIS) {

	    UnsignedDataInputStream stream = null;
	    try {
		stream = new UnsignedDataInputStream(new ByteArrayInputStream(data));
		// Because records vary in length, each one must be consumed fully before the next can
		// start. An exception ends the loop and is only logged, and records already added are
		// kept.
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
	DnsStatisEvent dnsStatisEvent = new DnsStatisEvent(suit.getIdentifier());
	readDnsStatisEvent(stream, dnsStatisEvent);
	suit.addDnsStatisEvent(dnsStatisEvent);
    }

    private void readDnsStatisEvent(UnsignedDataInputStream stream, DnsStatisEvent dnsStatisEvent) throws IOException {
	stream.readUnsignedInt();
	dnsStatisEvent.setRequestPps(stream.readUnsignedInt());
	dnsStatisEvent.setRequestKbps(stream.readUnsignedInt());
	dnsStatisEvent.setReplyPps(stream.readUnsignedInt());
	dnsStatisEvent.setReplyKbps(stream.readUnsignedInt());
	dnsStatisEvent.setRequestThresholdPps(stream.readUnsignedInt());
	dnsStatisEvent.setRequsetThresholdKbps(stream.readUnsignedInt());
	dnsStatisEvent.setReplyThresholdPps(stream.readUnsignedInt());
	dnsStatisEvent.setReplyThresholdKbps(stream.readUnsignedInt());
	// This length sets both the name buffer size and how far the stream advances. A length of zero
	// gives an empty name, which is still added.
	int dnsNameLen = stream.readUnsignedShort();
	stream.readUnsignedShort();
	// The request type is always 0 for statistics records.
	dnsStatisEvent.setRequestType(0);
	byte[] dnsName = new byte[dnsNameLen];
	if (stream.read(dnsName) != dnsNameLen) {
	    LOGGER.error("stream read error");
	}
	String name = new String(dnsName, "utf-8");
	dnsStatisEvent.setDnsName(name);

    }
}
