package com.hs.atic.collector.util;

import com.hs.atic.collector.entity.event.OriginalExceptionEvent;
import com.huawei.secsyslog.IpTransformer;

import java.io.IOException;

/**
 * Shared reading of attack and alert records.
 */
public final class AttackEventUtil {
    private AttackEventUtil() {
    }

    /**
     * Reads count attackers of 4-byte IPv4 address and 2-byte port.
     */
    public static void readIpv4AddrAndPort(UnsignedDataInputStream stream, OriginalExceptionEvent event, long count)
        throws IOException {
        for (long i = 0; i < count; i++) {
            String ip = IpTransformer.long2StringFormat(stream.readUnsignedInt());
            int port = stream.readUnsignedShort();
            event.addAttacker(ip);
            event.addPort(port);
        }
    }

    /**
     * Reads count attackers of 16-byte IPv6 address and 2-byte port.
     */
    public static void readIpv6AddrAndPort(UnsignedDataInputStream stream, OriginalExceptionEvent event, long count)
        throws IOException {
        for (long i = 0; i < count; i++) {
            byte[] address = new byte[16];
            stream.readFully(address);
            int port = stream.readUnsignedShort();
            event.addAttacker(IpTransformer.byte2String(address, 6));
            event.addPort(port);
        }
    }

    /**
     * Maps an alert state to the record's current state: 1 (alert) stays 1, 2 (back to normal)
     * becomes 0, 3 (attack) becomes 2; other states change nothing.
     */
    public static void setExceptionEventType(OriginalExceptionEvent event, int state) {
        switch (state) {
            case 1:
                event.setCurrentState(1);
                break;
            case 2:
                event.setCurrentState(0);
                break;
            case 3:
                event.setCurrentState(2);
                break;
            default:
                break;
        }
    }
}
