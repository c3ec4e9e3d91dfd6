package com.hs.atic.collector.entity.pcap;

import com.hs.atic.collector.biz.pcap.PcapIdentifier;
import com.hs.atic.collector.entity.event.AttackType;

/**
 * One captured packet with the attack it was captured for.
 */
public class PcapEntity {
    private final PcapIdentifier pcapIdentifier;

    private byte[] data = new byte[0];

    private int length;

    private AttackType attackType;

    public PcapEntity(PcapIdentifier pcapIdentifier) {
        this.pcapIdentifier = pcapIdentifier;
    }

    public PcapIdentifier getPcapIdentifier() {
        return pcapIdentifier;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setLength(int length) {
        this.length = length;
    }

    /**
     * @return the bytes kept in the file
     */
    public int getPackageLength() {
        return data.length;
    }

    /**
     * @return the length of the packet on the wire
     */
    public int getRealLength() {
        return Math.max(length, data.length);
    }

    public AttackType getAttackType() {
        return attackType;
    }

    public void setAttackType(AttackType attackType) {
        this.attackType = attackType;
    }

    @Override
    public String toString() {
        return "PcapEntity [" + pcapIdentifier + ", length=" + length + ", attackType="
            + (null == attackType ? null : attackType.getTypeValue()) + "]";
    }
}
