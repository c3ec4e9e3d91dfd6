package com.hs.atic.collector.biz.event.nfa;

import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.util.UnsignedDataInputStream;
import com.huawei.secsyslog.IpTransformer;

import java.io.IOException;

/**
 * Reading helpers shared by the NFA record parsers.
 */
final class NfaRecords {
    private NfaRecords() {
    }

    /** Reads zoneId (8), direction (1), IP version (1), IP (16) into a zone-IP identifier. */
    static EventIdentifier readZoneIp(UnsignedDataInputStream stream, String deviceIp) throws IOException {
        long zoneId = stream.readLong();
        int direction = stream.readUnsignedByte();
        int ipVersion = stream.readUnsignedByte();
        byte[] ip = new byte[16];
        stream.readFully(ip);
        EventIdentifier id = new EventIdentifier();
        id.setDeviceIp(deviceIp);
        id.setZoneId(zoneId);
        id.setDirection(direction);
        id.setZoneIp(IpTransformer.byte2String(ip, 6 == ipVersion ? 6 : 4));
        id.setZoneIpType();
        return id;
    }

    /** Skips n bytes (the rest of a record); n may be 0. */
    static void skip(UnsignedDataInputStream stream, int n) throws IOException {
        int left = n;
        while (left > 0) {
            int s = stream.skipBytes(left);
            if (s <= 0) {
                throw new IOException("truncated NFA record");
            }
            left -= s;
        }
    }
}
