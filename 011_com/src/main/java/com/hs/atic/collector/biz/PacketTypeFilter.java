package com.hs.atic.collector.biz;

/**
 * Says whether a decrypted packet is of the kind a processor takes.
 */
public interface PacketTypeFilter {
    boolean canProceed(byte[] packet);
}
