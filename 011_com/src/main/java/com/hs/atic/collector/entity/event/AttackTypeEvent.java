package com.hs.atic.collector.entity.event;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Drop rates of one attack type of a zone IP, summed per minute for the portal; the drops
 * (dropPackets, dropBytes) are summed, not averaged. A copy (getCopyEvent) takes the attack type of
 * the first event merged into it.
 */
public class AttackTypeEvent extends Event {
    private AttackType attackType;
    private long dropPps;
    private long dropKbps;
    private long dropPkgs;
    private long dropKbits;
    private long attackPeakKbps;
    private long attackPeakPpsOrQps;
    private long ipAttackPeakKbps;
    private long ipAttackPeakPps;
    private long ipInPeakKbps;
    private long ipInPeakPps;
    private long tcpCurConnNum;
    private long tcpNewConnNum;
    private Map<Integer, Long> portData = new HashMap<Integer, Long>();
    private Set<Integer> ports = new HashSet<Integer>();
    private long dropBytes;
    private long dropPackets;

    public AttackTypeEvent(EventIdentifier identifer) {
        super(identifer);
    }

    public AttackTypeEvent(EventIdentifier identifer, AttackType attackType) {
        super(identifer);
        this.attackType = attackType;
    }

    @Override
    public void merge(List<? extends Event> events) {
        for (Event event : events) {
            if (event instanceof AttackTypeEvent) {
                AttackTypeEvent other = (AttackTypeEvent) event;
                if (null == attackType) {
                    attackType = other.attackType;
                }
                dropPps += other.dropPps;
                dropKbps += other.dropKbps;
                dropPkgs += other.dropPkgs;
                dropKbits += other.dropKbits;
                dropPackets += other.dropPackets;
                dropBytes += other.dropBytes;
                ports.addAll(other.ports);
            }
        }
    }

    @Override
    public void average(int number) {
        dropPps = devideUp(dropPps, number);
        dropKbps = devideUp(dropKbps, number);
    }

    public AttackType getAttackType() {
        return attackType;
    }

    public void setAttackType(AttackType attackType) {
        this.attackType = attackType;
    }

    public long getDropPps() {
        return dropPps;
    }

    public void setDropPps(long dropPps) {
        this.dropPps = dropPps;
    }

    public long getDropKbps() {
        return dropKbps;
    }

    public void setDropKbps(long dropKbps) {
        this.dropKbps = dropKbps;
    }

    public long getDropPkgs() {
        return dropPkgs;
    }

    public void setDropPkgs(long dropPkgs) {
        this.dropPkgs = dropPkgs;
    }

    public long getDropKbits() {
        return dropKbits;
    }

    public void setDropKbits(long dropKbits) {
        this.dropKbits = dropKbits;
    }

    public long getAttackPeakKbps() {
        return attackPeakKbps;
    }

    public void setAttackPeakKbps(long attackPeakKbps) {
        this.attackPeakKbps = attackPeakKbps;
    }

    public long getAttackPeakPpsOrQps() {
        return attackPeakPpsOrQps;
    }

    public void setAttackPeakPpsOrQps(long attackPeakPpsOrQps) {
        this.attackPeakPpsOrQps = attackPeakPpsOrQps;
    }

    public long getIpAttackPeakKbps() {
        return ipAttackPeakKbps;
    }

    public void setIpAttackPeakKbps(long ipAttackPeakKbps) {
        this.ipAttackPeakKbps = ipAttackPeakKbps;
    }

    public long getIpAttackPeakPps() {
        return ipAttackPeakPps;
    }

    public void setIpAttackPeakPps(long ipAttackPeakPps) {
        this.ipAttackPeakPps = ipAttackPeakPps;
    }

    public long getIpInPeakKbps() {
        return ipInPeakKbps;
    }

    public void setIpInPeakKbps(long ipInPeakKbps) {
        this.ipInPeakKbps = ipInPeakKbps;
    }

    public long getIpInPeakPps() {
        return ipInPeakPps;
    }

    public void setIpInPeakPps(long ipInPeakPps) {
        this.ipInPeakPps = ipInPeakPps;
    }

    public long getTcpCurConnNum() {
        return tcpCurConnNum;
    }

    public void setTcpCurConnNum(long tcpCurConnNum) {
        this.tcpCurConnNum = tcpCurConnNum;
    }

    public long getTcpNewConnNum() {
        return tcpNewConnNum;
    }

    public void setTcpNewConnNum(long tcpNewConnNum) {
        this.tcpNewConnNum = tcpNewConnNum;
    }

    public Map<Integer, Long> getPortData() {
        return portData;
    }

    public void setPortData(Map<Integer, Long> portData) {
        this.portData = portData;
    }

    public Set<Integer> getPorts() {
        return ports;
    }

    public void setPorts(Set<Integer> ports) {
        this.ports = ports;
    }

    public long getDropBytes() {
        return dropBytes;
    }

    public void setDropBytes(long dropBytes) {
        this.dropBytes = dropBytes;
    }

    public long getDropPackets() {
        return dropPackets;
    }

    public void setDropPackets(long dropPackets) {
        this.dropPackets = dropPackets;
    }
}
