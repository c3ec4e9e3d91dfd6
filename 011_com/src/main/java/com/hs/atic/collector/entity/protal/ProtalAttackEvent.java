/*
 * Carries one attack record as strings and counters, built either from a bare identifier or by
 * converting an IpAttackEvent. The converting constructor copies the source identifier and
 * resolves a location id from the zone IP. It stores that id on the identifier, turns the long
 * time values into strings through CommonUtil, and copies the drop counters and attacker
 * addresses. The averaging and merging hooks inherited from Event do nothing here, so aggregation
 * leaves a record unchanged.
 */
package com.hs.atic.collector.entity.protal;

import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.entity.event.IpAttackEvent;
import com.hs.atic.collector.util.CommonUtil;
import com.huawei.secsyslog.IpTransformer;
import com.hs.atic.collector.util.protal.IpLocationTransUtil;

import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class ProtalAttackEvent extends Event {
    private boolean isCreate;
    private long eventId;
    /**
     * Time fields default to the empty string, and endTime stays empty unless the source event
     * reports isNormal().
     */
    private String startTimeAlert = "";
    private String startTimeClean = "";
    private String endTime = "";
    private String attakcType = "";
    private long dropByptes;
    private long dropPackets;
    private String srcIp = "";

    public ProtalAttackEvent(EventIdentifier identifer) {
        super(identifer);
    }

    public ProtalAttackEvent(IpAttackEvent event) {
        super(event.getIdentifierCopy());

        long ip = IpTransformer.string2LongFormat(getZoneIp());
        // The zone IP is converted to its long form, a location id is resolved for it with the
        // argument 2, and the id is stored on this event's identifier.
        long locationId = IpLocationTransUtil.getLocationIdByIpAddr(ip, 2).getLocationId();
        getIdentifier().setIpLocationId(locationId);
        eventId = event.getAbnormalPkId();
        startTimeAlert = CommonUtil.transferlong2String(event.getAlertStartTime());
        startTimeClean = CommonUtil.transferlong2String(event.getAttackStartTime());
        // The end time is set only for a normal event, and it is the later of the alert end and
        // the attack end. For example, alert end 1200 and attack end 1500 give 1500. For any other
        // event, endTime keeps its empty default.
        if (event.isNormal()) {
            long endTimeLong = (event.getAlertEndTime() > event.getAttackEndTime()) ? event.getAlertEndTime() : event
                    .getAttackEndTime();
            endTime = CommonUtil.transferlong2String(endTimeLong);
        }

        dropByptes = event.getDropKbits();
        dropPackets = event.getDropPkgs();
        // CommonUtil.getIpString joins the attacker addresses into one string, called with the
        // argument 5000.
        srcIp = CommonUtil.getIpString(event.getAttackers(), 5000);
    }

    public long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public boolean isIsCreate() {
        return isCreate;
    }

    public void setCreate(boolean isCreate) {
        this.isCreate = isCreate;
    }

    public String getStartTimeAlert() {
        return startTimeAlert;
    }

    public void setStartTimeAlert(String startTimeAlert) {
        this.startTimeAlert = startTimeAlert;
    }

    public String getStartTimeClean() {
        return startTimeClean;
    }

    public void setStartTimeClean(String startTimeClean) {
        this.startTimeClean = startTimeClean;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getAttakcType() {
        return attakcType;
    }

    public void setAttakcType(String attakcType) {
        // Null, empty or whitespace-only input is ignored and the previous value is kept, so this
        // setter never makes the field null. For example, passing "  " leaves "" in place.
        if (null != attakcType && !"".equals(attakcType.trim())) {
            this.attakcType = attakcType;
        }
    }

    public long getDropByptes() {
        return dropByptes;
    }

    public void setDropByptes(long dropByptes) {
        this.dropByptes = dropByptes;
    }

    public long getDropPackets() {
        return dropPackets;
    }

    public void setDropPackets(long dropPackets) {
        this.dropPackets = dropPackets;
    }

    public String getSrcIp() {
        return srcIp;
    }

    public void setSrcIp(String srcIp) {
        this.srcIp = srcIp;
    }

    /**
     * Both hooks are empty, so averaging or merging calls change none of the fields.
     */
    @Override
    public void average(int number) {
    }

    @Override
    public void merge(List<? extends Event> events) {
    }

    /**
     * Returns the location id held on the identifier, boxed as Object; the converting constructor
     * is what sets it.
     */
    public Object getIpLocation() {
        return getIdentifier().getIpLocationId();
    }

    @Override
    public String toString() {
        // The class's own fields are flattened into one bracketed string and appended under a
        // single key after the superclass text, not as separate MULTI_LINE_STYLE entries.
        String protalAttack = "ProtalAttackEvent [isCreate=" + isCreate + ", eventId=" + eventId + ", startTimeAlert="
                + startTimeAlert + ", startTimeClean=" + startTimeClean + ", endTime=" + endTime + ", attakcType="
                + attakcType + ", dropByptes=" + dropByptes + ", dropPackets=" + dropPackets + ", srcIp=" + srcIp + "]";

        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).appendSuper(super.toString())
                .append("ProtalAttackEvent", protalAttack).toString();
    }
}
