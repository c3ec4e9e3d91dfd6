package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.IpSuitEvent;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.apache.log4j.Logger;

/**
 * Static fingerprint records (log type 13): protocol, reserved byte, port, name length (2 bytes),
 * reserved 2 bytes, then the application name. They are logged; no table keeps them.
 */
public class StaticFingerParserV3 implements EventDataParser {
    private static final Logger LOGGER = LogManager.getInstance().getBizEventLog();

    private static final int STATIC_FINGER = 13;

    @Override
    public void parseData(byte[] data, IpSuitEvent suit, int type, int number) throws IOException {
        if (STATIC_FINGER != type) {
            return;
        }
        UnsignedDataInputStream stream = new UnsignedDataInputStream(new ByteArrayInputStream(data));
        try {
            for (int i = 0; i < number; i++) {
                int protocol = stream.readUnsignedByte();
                stream.readUnsignedByte();
                int port = stream.readUnsignedShort();
                int length = stream.readUnsignedShort();
                stream.readUnsignedShort();
                byte[] name = new byte[length];
                stream.readFully(name);
                LOGGER.info("static fingerprint of " + suit.getIdentifier().getDeviceIp() + ": protocol " + protocol
                    + ", port " + port + ", application " + new String(name, StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            LOGGER.error("parse static fingerprint error", e);
        } finally {
            stream.close();
        }
    }
}
