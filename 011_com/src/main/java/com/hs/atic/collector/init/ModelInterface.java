package com.hs.atic.collector.init;

import com.hs.atic.collector.biz.Buffer;
import com.hs.atic.collector.biz.event.process.EventTypeProcessor;
import com.hs.atic.collector.biz.event.process.TimeDatagramPacket;

/**
 * A listener of one device stream (events, NFA, packets): its UDP port, processor and buffer.
 */
public interface ModelInterface {
    void start();

    void stop();

    EventTypeProcessor getProcessor();

    Buffer<TimeDatagramPacket> getBuffer();
}
