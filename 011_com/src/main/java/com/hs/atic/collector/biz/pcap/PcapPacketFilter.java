/*
 * Accepts a datagram only when its type byte equals 3; the offset of that byte is chosen from the
 * version byte at offset 0.
 */
package com.hs.atic.collector.biz.pcap;

import com.hs.atic.collector.biz.PacketTypeFilter;

/** 包过滤 .
 * 
 */
public class PcapPacketFilter implements PacketTypeFilter {
    /** pcap类型. */
    private static final int PCAP_TYPE = 3;
    /** e8000e的版本.  */
    private static final int E8000E_VERSION = 1;
    /** r1版本.  */
    private static final int R1_VERSION = 2;
    /** r2版本.  */
    private static final int R2_VERSION = 3;
    /** R4版本.  */
    private static final int R4_VERSION = 4;
    /** R5版本.  */
    private static final int R5_VERSION = 5;
    /** R6版本.  */
    private static final int R6_VERSION = 6;
    /** R7版本.  */
    private static final int R7_VERSION = 7;
    /** E8000E的位置等于24.  */
    private static final int E8000E_TYPE_POSITION = 24;
    /** R1的位置.  */
    private static final int R1_TYPE_POSITION = 24;

    /** R2的位置.  */
    private static final int R2_TYPE_POSITION = 44;
    /** version 等于0.  */
    private static final int VERSION_POSITION = 0;

    @Override
    public boolean canProceed(byte[] packet) {
        // The version is a signed Java byte, so values 128 and up arrive negative. Like 0 or any
        // unlisted value, they fall to the default offset 24.
        byte version = packet[VERSION_POSITION];
        int position = E8000E_TYPE_POSITION;
        // Versions 1 and 2 read the type at offset 24, and versions 3 to 7 read it at offset 44.
        // For example, packet[0]=5 with packet[44]=3 is accepted.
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
                break;
        }
        // No length check is made. An array shorter than the chosen offset plus one throws
        // ArrayIndexOutOfBoundsException, and an empty array fails at offset 0.
        byte type = packet[position];
        if (type == PCAP_TYPE) {
            return true;
        }
        return false;
    }
}
