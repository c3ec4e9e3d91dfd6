package com.hs.atic.collector.biz;

import com.hs.atic.collector.biz.pcap.PcapConsumer;

/**
 * Makes the consumers of the device streams.
 */
public final class DefaultConsumerFactory {
    private DefaultConsumerFactory() {
    }

    /**
     * @return a new consumer of the 9112 packet stream, named "pcap consumer"
     */
    public static PcapConsumer createPcapConsumer() {
        PcapConsumer consumer = new PcapConsumer();
        consumer.setName("pcap consumer");
        return consumer;
    }
}
