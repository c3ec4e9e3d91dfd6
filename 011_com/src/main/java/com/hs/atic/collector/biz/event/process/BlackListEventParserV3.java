/*
 * Decodes zone blacklist records of type 5 from a byte array into ZoneBlackListEvent objects and
 * attaches them to the IpSuitEvent. parseData loops over the record count and hands each fixed
 * 28-byte record to parse, which fills one event field by field. Entries whose decoded IP is null
 * or empty are logged and dropped.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.IpSuitEvent;
import com.hs.atic.collector.entity.event.ZoneBlackListEvent;
import com.huawei.secsyslog.IpTransformer;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class BlackListEventParserV3 implements EventDataParser {
	private static final int BLACK_TYPE = 5;
	private static final Logger LOGGER = LogManager.getInstance()
			.getReceiveLog();

	@Override
	public void parseData(byte[] data, IpSuitEvent event, int type, int number)
			throws IOException {
		if (type != BLACK_TYPE) {
			return;
		}

		UnsignedDataInputStream stream = null;
		ZoneBlackListEvent black = null;
		try {
			stream = new UnsignedDataInputStream(new ByteArrayInputStream(data));
			List<ZoneBlackListEvent> events = new ArrayList<ZoneBlackListEvent>();
			// A dropped record has still been read in full, so the stream stays aligned on the
			// next record. If any read throws, the catch below logs it and setZoneBlackEvents is
			// never reached, so the suit event gets no partial list.
			for (int i = 0; i < number; i++) {
				black = new ZoneBlackListEvent(event.getIdentifier());
				parse(black, stream);
				if (null == black.getBlackIp()
						|| black.getBlackIp().isEmpty()) {
					LOGGER.error("Drop a log for the black IP is null.");
					LOGGER.info("Black event=" + black.toString());
					continue;
				}
				events.add(black);
			}
			event.setZoneBlackEvents(events);

		} catch (Exception e) {
			LOGGER.error("when close stram error", e);
		} finally {
			if (null != stream) {
				stream.close();
			}
		}

	}

	/**
	 * Record layout, 28 bytes in order: type byte, status byte, one skipped byte, protocol byte,
	 * port as unsigned short, a skipped short, 16 address bytes, address type byte, then a skipped
	 * byte and a skipped short.
	 */
	private void parse(ZoneBlackListEvent black,
			UnsignedDataInputStream stream) throws IOException {
		black.setBlackListType(stream.readUnsignedByte());
		int status = stream.readUnsignedByte();
		black.setStatus(status);
		// Status 1, 3 and 6 set the enable and mode pairs 2/0, 1/1 and 2/1; status 5 and 7 mark
		// the entry invalid; any other status sets none of these.
		if (status == 1) {
			black.setEnable(2);
			black.setBlackListMode(0);
		} else if (status == 3) {
			black.setEnable(1);
			black.setBlackListMode(1);
		} else if (status == 6) {
			black.setEnable(2);
			black.setBlackListMode(1);
		} else if (status == 5) {
			black.setInvalid(true);
		} else if (status == 7) {
			black.setInvalid(true);
		}
		// skip an unused byte
		stream.readUnsignedByte();
		black.setProtocol(stream.readUnsignedByte());
		black.setPort(stream.readUnsignedShort());
		stream.readUnsignedShort();
		byte[] address = new byte[16];
		if (stream.read(address) != address.length) {
			LOGGER.error("stream read error");
		}
		int ipType = stream.readUnsignedByte();
		black.setBlackIp(IpTransformer.byte2String(address, ipType));
		// skip trailing unused fields
		stream.readUnsignedByte();
		stream.readUnsignedShort();
	}
}
