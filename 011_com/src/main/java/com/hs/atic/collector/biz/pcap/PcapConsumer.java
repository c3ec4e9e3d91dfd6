package com.hs.atic.collector.biz.pcap;

import com.hs.atic.collector.biz.Consumer;
import com.hs.atic.collector.biz.event.process.TimeDatagramPacket;
import com.hs.atic.collector.entity.pcap.PcapEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Drains the 9112 packet buffer: each datagram is parsed into packet records by
 * PcapPacketParser, and the records are handed to PcapBuilder, which writes them into the pcap
 * files of the matching capture tasks.
 */
public class PcapConsumer extends Consumer<TimeDatagramPacket> {
    private final PcapPacketParser parser = new PcapPacketParser();

    @Override
    protected void proceedPacket(List<TimeDatagramPacket> packets) {
        if (packets == null || packets.isEmpty()) {
            return;
        }
        List<PcapEntity> datas = new ArrayList<PcapEntity>();
        for (TimeDatagramPacket packet : packets) {
            try {
                Collection<PcapEntity> parsed = parser.parsePacket(packet);
                if (parsed != null) {
                    datas.addAll(parsed);
                }
            } catch (Exception e) {
                logger.error("pcap packet parse error", e);
            }
        }
        if (!datas.isEmpty()) {
            PcapBuilder.getInstance().processMetaData(datas);
        }
    }
}
