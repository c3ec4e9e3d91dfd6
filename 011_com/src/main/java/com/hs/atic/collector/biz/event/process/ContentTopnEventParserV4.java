/*
 * Decodes DNS top-N records of type 9 and adds each one with a non-blank domain name to the
 * IpSuitEvent. parseData reads the records in sequence from one stream, and parse builds a
 * ContentTopnEvent for each through readDnsTopnEvent before filtering it. Because the records are
 * read back to back, each must be consumed in full to keep the next one aligned.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.ContentTopnEvent;
import com.hs.atic.collector.entity.event.IpSuitEvent;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Locale;

import org.apache.log4j.Logger;

public class ContentTopnEventParserV4 implements EventDataParser {
	private static final Logger LOGGER = LogManager.getInstance()
			.getReceiveLog();
	private static final int DNS_TOPN = 9;

	@Override
	public void parseData(byte[] data, IpSuitEvent event, int type, int number)
			throws IOException {
		if (type != DNS_TOPN) {
			return;
		}
		UnsignedDataInputStream stream = null;
		try {
			stream = new UnsignedDataInputStream(new ByteArrayInputStream(data));
			for (int i = 0; i < number; i++) {
				this.parse(stream, event);
			}

		} catch (Exception e) {
			LOGGER.error("when close stram error", e);
		} finally {
			if (null != stream) {
				stream.close();
			}
		}

	}

	private void parse(UnsignedDataInputStream stream, IpSuitEvent suit)
			throws IOException {
		ContentTopnEvent contentTopnEvent = new ContentTopnEvent(
				suit.getIdentifier());
		readDnsTopnEvent(stream, contentTopnEvent);
		// trim strips characters up to space, so a name made only of zero bytes or spaces counts
		// as empty; control bytes 1 to 31 never do, because they have become escape text.
		if (!contentTopnEvent.getDomianName().trim().equals("")) {
			suit.addDnsTopnEvent(contentTopnEvent);
		} else {
			LOGGER.info("I drop a DnsTopnEvent.Domian name is empty. "
					+ contentTopnEvent);
		}
	}

	private void readDnsTopnEvent(UnsignedDataInputStream stream,
			ContentTopnEvent contentTopnEvent) throws IOException {
		// Fixed 16-byte header: two skipped shorts, request pps and kbps as unsigned ints, the
		// top-N type byte, a skipped byte, then the name length; the name bytes follow.
		stream.readUnsignedShort();
		stream.readUnsignedShort();
		contentTopnEvent.setRequestPps(stream.readUnsignedInt());
		contentTopnEvent.setRequsetKbps(stream.readUnsignedInt());
		contentTopnEvent.setTopnType(stream.readUnsignedByte());
		stream.readUnsignedByte();
		int dnsLen = stream.readUnsignedShort();
		contentTopnEvent.setDnsLen(dnsLen);
		contentTopnEvent.setRequestType(0);
		byte[] name = new byte[dnsLen];
		if ((stream.read(name)) != dnsLen) {
			LOGGER.error("stream read error");
		}
		StringBuffer sb = new StringBuffer();
		for (byte b : name) {
			int unsignedValue = b & 0xFF;
			Locale defloc = Locale.getDefault();
			// Bytes 1 to 31 are written as a backslash-x escape with two uppercase hex digits, so
			// byte 0x0A becomes \x0A; byte 0 and all other bytes are appended through a char cast.
			if ((unsignedValue > 0) && (unsignedValue < 32)) {
				String up = Integer.toHexString((b & 0xF0) >> 4)
						.toUpperCase(defloc);
				String low = Integer.toHexString(b & 0xF).toUpperCase(defloc);

				sb.append("\\x" + up + low);
			} else {
				sb.append((char) b);
			}
		}
		contentTopnEvent.setDomianName(sb.toString());
		return;
	}
}
