package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.IpSuitEvent;

import java.io.IOException;

/**
 * Parses the log-type blocks it knows into events of the suit; other blocks are ignored.
 */
public interface EventDataParser {
    /**
     * @param data the block body
     * @param suit the suit of the record the block belongs to
     * @param type the log type of the block
     * @param number the number of logs in the block
     */
    void parseData(byte[] data, IpSuitEvent suit, int type, int number) throws IOException;
}
