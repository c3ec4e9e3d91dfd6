package com.hs.atic.collector.biz;

import com.hs.atic.collector.biz.event.process.TimeDatagramPacket;

import java.util.Collection;

/**
 * Turns one received packet into entities.
 */
public interface PacketParser<T> {
    Collection<T> parsePacket(TimeDatagramPacket packet);
}
