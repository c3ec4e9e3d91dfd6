/*
 * Holds the flow figures of one attack (type, packet and kilobit rates, protocol, port) keyed by
 * an event id, on top of an Event identifier. The constructor only passes the identifier up, and
 * numeric fields stay 0 until their setters run. The averaging and merging hooks are empty, so
 * aggregation leaves the values as they were set.
 */
package com.hs.atic.collector.entity.protal;

import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.EventIdentifier;

import java.util.List;

public class ProtalAttackFlowEvent extends Event {
    private long eventId;
    /**
     * The attack type is an int code here, while ProtalAttackEvent keeps its attack type as a
     * string.
     */
    private int attackType;
    private long attackPps;
    private long attackKbps;
    private long protocol;
    private long port;

    public ProtalAttackFlowEvent(EventIdentifier identifer) {
        super(identifer);
    }

    public long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public int getAttackType() {
        return attackType;
    }

    public void setAttackType(int attackType) {
        this.attackType = attackType;
    }

    public long getAttackPps() {
        return attackPps;
    }

    public void setAttackPps(long attackPps) {
        this.attackPps = attackPps;
    }

    public long getAttackKbps() {
        return attackKbps;
    }

    public void setAttackKbps(long attackKbps) {
        this.attackKbps = attackKbps;
    }

    public long getProtocol() {
        return protocol;
    }

    public void setProtocol(long protocol) {
        this.protocol = protocol;
    }

    public long getPort() {
        return port;
    }

    public void setPort(long port) {
        this.port = port;
    }

    @Override
    public void average(int number) {
    }

    @Override
    public void merge(List<? extends Event> events) {
    }
}
