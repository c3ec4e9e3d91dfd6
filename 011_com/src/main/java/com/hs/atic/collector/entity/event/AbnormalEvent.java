package com.hs.atic.collector.entity.event;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * An abnormality (alert or attack) followed from its first record until the device reports it over: the records of one key are folded into it.
 */
public abstract class AbnormalEvent extends Event {
    private long abnormalPkId;
    private long attackStartTime;
    private long attackEndTime;
    private long alertStartTime;
    private long alertEndTime;
    private long dropKbits;
    private long dropPkgs;
    private boolean normal;
    private boolean saved;
    private boolean isEverAttacked;
    private Set<String> attackers = Collections.synchronizedSet(new HashSet<String>());
    private Set<Integer> attackedTypes = Collections.synchronizedSet(new HashSet<Integer>());
    private Set<Integer> alertedTypes = Collections.synchronizedSet(new HashSet<Integer>());

    public AbnormalEvent(EventIdentifier identifer) {
        super(identifer);
    }

    /**
     * Folds one record in: attack records (state 2) stretch the attack period, alert records
     * (state 1) the alert period, and a record of state 0 ends the abnormality. Drops add up.
     */
    public void update(OriginalExceptionEvent record) {
        long time = record.getLogTime();
        int typeValue = null == record.getAttackType() ? -1 : record.getAttackType().getTypeValue();
        if (2 == record.getCurrentState()) {
            isEverAttacked = true;
            attackedTypes.add(typeValue);
            if (0 == attackStartTime) {
                attackStartTime = time;
            }
            attackEndTime = time;
        } else if (1 == record.getCurrentState()) {
            alertedTypes.add(typeValue);
            if (0 == alertStartTime) {
                alertStartTime = time;
            }
            alertEndTime = time;
        } else {
            normal = true;
            if (0 != alertStartTime) {
                alertEndTime = Math.max(alertEndTime, time);
            } else if (0 != attackStartTime) {
                attackEndTime = Math.max(attackEndTime, time);
            }
        }
        dropKbits += record.getDropKbits();
        dropPkgs += record.getDropPkgs();
        attackers.addAll(record.getAttackers());
    }

    /**
     * @return the seconds from the first to the last record of the abnormality
     */
    public long getDuration() {
        long start = 0 == alertStartTime ? attackStartTime : (0 == attackStartTime ? alertStartTime
            : Math.min(alertStartTime, attackStartTime));
        long end = Math.max(alertEndTime, attackEndTime);
        return (end - start) / 1000;
    }

    /**
     * Clean devices are device type 0.
     */
    public boolean isFromCleanDevice() {
        return 0 == getDeviceType();
    }

    @Override
    public void merge(List<? extends Event> events) {
    }

    @Override
    public void average(int number) {
    }

    public long getAbnormalPkId() {
        return abnormalPkId;
    }

    public void setAbnormalPkId(long abnormalPkId) {
        this.abnormalPkId = abnormalPkId;
    }

    public long getAttackStartTime() {
        return attackStartTime;
    }

    public void setAttackStartTime(long attackStartTime) {
        this.attackStartTime = attackStartTime;
    }

    public long getAttackEndTime() {
        return attackEndTime;
    }

    public void setAttackEndTime(long attackEndTime) {
        this.attackEndTime = attackEndTime;
    }

    public long getAlertStartTime() {
        return alertStartTime;
    }

    public void setAlertStartTime(long alertStartTime) {
        this.alertStartTime = alertStartTime;
    }

    public long getAlertEndTime() {
        return alertEndTime;
    }

    public void setAlertEndTime(long alertEndTime) {
        this.alertEndTime = alertEndTime;
    }

    public long getDropKbits() {
        return dropKbits;
    }

    public void setDropKbits(long dropKbits) {
        this.dropKbits = dropKbits;
    }

    public long getDropPkgs() {
        return dropPkgs;
    }

    public void setDropPkgs(long dropPkgs) {
        this.dropPkgs = dropPkgs;
    }

    public boolean isNormal() {
        return normal;
    }

    public void setNormal(boolean normal) {
        this.normal = normal;
    }

    public boolean isSaved() {
        return saved;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    public boolean isIsEverAttacked() {
        return isEverAttacked;
    }

    public void setEverAttacked(boolean isEverAttacked) {
        this.isEverAttacked = isEverAttacked;
    }

    public Set<String> getAttackers() {
        return attackers;
    }

    public Set<Integer> getAttackedTypes() {
        return attackedTypes;
    }

    public Set<Integer> getAlertedTypes() {
        return alertedTypes;
    }
}
