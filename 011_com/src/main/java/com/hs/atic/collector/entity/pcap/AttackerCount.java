package com.hs.atic.collector.entity.pcap;

import java.io.Serializable;

/**
 * An attacker address found in a capture file, with its protocol, port and number of packets.
 */
public class AttackerCount implements Serializable {
    private static final long serialVersionUID = 1L;

    private String attackerIp;
    private String protocolName;
    private int destinationPort;
    private int count = 1;

    public AttackerCount(String attackerIp) {
        this.attackerIp = attackerIp;
    }

    public void addCount() {
        count++;
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.asList(attackerIp, protocolName, destinationPort).hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AttackerCount)) {
            return false;
        }
        AttackerCount o = (AttackerCount) obj;
        return java.util.Arrays.asList(attackerIp, protocolName, destinationPort)
            .equals(java.util.Arrays.asList(o.attackerIp, o.protocolName, o.destinationPort));
    }

    public String getAttackerIp() {
        return attackerIp;
    }

    public void setAttackerIp(String attackerIp) {
        this.attackerIp = attackerIp;
    }

    public String getProtocolName() {
        return protocolName;
    }

    public void setProtocolName(String protocolName) {
        this.protocolName = protocolName;
    }

    public int getDestinationPort() {
        return destinationPort;
    }

    public void setDestinationPort(int destinationPort) {
        this.destinationPort = destinationPort;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
