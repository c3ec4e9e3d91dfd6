/*
 * Decides whether a raw packet continues along the receive path by checking its type byte. The
 * offset of that byte depends on the version byte at offset 0. Only a type byte equal to 3 makes
 * the packet get logged and dropped; every other value passes.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.biz.PacketTypeFilter;
import com.hs.atic.collector.util.LogManager;

import org.apache.log4j.Logger;

public class EventPacketFilter implements PacketTypeFilter {
    private static final int PCAP_TYPE = 3;
    private static final int E8000E_VERSION = 1;
    private static final int R1_VERSION = 2;
    private static final int R2_VERSION = 3;
    private static final int R4_VERSION = 4;
    private static final int R5_VERSION = 5;
    private static final int R6_VERSION = 6;
    private static final int R7_VERSION = 7;
    private static final int E8000E_TYPE_POSITION = 24;
    private static final int R1_TYPE_POSITION = 24;
    private static final int R2_TYPE_POSITION = 44;
    private static final int VERSION_POSITION = 0;
    private static final Logger LOGGER = LogManager.getInstance().getReceiveLog();

    @Override
    public boolean canProceed(byte[] packet) {
        int position = 0;
        byte version = packet[VERSION_POSITION];
        // Versions 1 and 2 read the type at offset 24. Versions 3 to 7 and any other value read it
        // at offset 44, and that includes byte values above 127, which Java reads as negative.
        switch (version) {
            case E8000E_VERSION:
                position = E8000E_TYPE_POSITION;
                break;
            case R1_VERSION:
                position = R1_TYPE_POSITION;
                break;
            case R2_VERSION:
                position = R2_TYPE_POSITION;
                break;
            case R4_VERSION:
                position = R2_TYPE_POSITION;
                break;
            case R5_VERSION:
                position = R2_TYPE_POSITION;
                break;
            case R6_VERSION:
                position = R2_TYPE_POSITION;
                break;
            case R7_VERSION:
                position = R2_TYPE_POSITION;
                break;
            default:
                position = R2_TYPE_POSITION;
                break;
        }

        // The packet must hold at least position + 1 bytes, that is 25 or 45, or this access
        // throws ArrayIndexOutOfBoundsException. An empty packet already fails when the version
        // byte is read.
        byte type = packet[position];

        // The comparison is between signed bytes and an int, so only a stored value of exactly 3
        // matches.
        if (type != PCAP_TYPE) {
            return true;
        } else {
            LOGGER.info("filter drop a packet ,type is : " + type);
            return false;
        }
    }

}
