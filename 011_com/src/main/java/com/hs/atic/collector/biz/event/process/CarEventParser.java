/*
 * Consumes car records of type 2 from the byte array as 24-byte blocks and discards them, leaving
 * the suit event unchanged; getType reports the handled type.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.IpSuitEvent;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.apache.log4j.Logger;

public class CarEventParser implements EventDataParser {
	private static final Logger LOGGER = LogManager.getInstance()
			.getBizEventLog();
	private static final int CAR = 2;

	public int getType() {
		return CAR;
	}

	@Override
	public void parseData(byte[] data, IpSuitEvent event, int type, int number)
			throws IOException {
		if (type != CAR) {
			return;
		}
		UnsignedDataInputStream stream = null;
		try {
			stream = new UnsignedDataInputStream(new ByteArrayInputStream(data));
			for (int i = 0; i < number; i++) {
				byte[] b = new byte[24];
				// A short read is only logged, while an IOException from the stream is not caught
				// here and reaches the caller.
				if (stream.read(b) != b.length) {
					LOGGER.error("stream read error");
				}
			}
		} finally {
			if (null != stream) {
				stream.close();
			}
		}

	}

}
