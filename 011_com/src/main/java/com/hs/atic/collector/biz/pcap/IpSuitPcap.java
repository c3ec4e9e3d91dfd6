package com.hs.atic.collector.biz.pcap;

import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.entity.pcap.PcapEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The captured packets of one identifier of a packet.
 */
public class IpSuitPcap {
    private final EventIdentifier identifier;

    private final List<PcapEntity> entitys = new ArrayList<PcapEntity>();

    public IpSuitPcap(EventIdentifier identifier) {
        this.identifier = identifier;
    }

    public EventIdentifier getIdentifier() {
        return identifier;
    }

    public void addEntity(PcapEntity entity) {
        entitys.add(entity);
    }

    public List<PcapEntity> getEntitys() {
        return entitys;
    }
}
