package com.hs.atic.collector.entity.event;

import com.hs.atic.collector.biz.event.nfa.NfaAttackSrcFlow;
import com.hs.atic.collector.biz.event.process.Type;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * An abnormality of one attack type on one zone IP: the row of atic_attack_log.
 */
public class ExceptionEvent extends AbnormalEvent {
    private AttackType attackType;
    private long normalValue;
    private long normalValue1;
    private long realValue;
    private long realValue1;
    private int ppsOrKbps;
    private int ppsOrKbps1;
    private long attackPeakKbps;
    private long attackPeakPpsOrQps;
    private long currMaxDropKbps;
    private long currMaxDropPps;
    private long maxDropKbps;
    private long ipAttackPeakKbps;
    private long ipAttackPeakPps;
    private long ipInPeakKbps;
    private long ipInPeakPps;
    private long tcpCurConnNum;
    private long tcpNewConnNum;
    private Set<Integer> ports = new HashSet<Integer>();
    private List<NfaAttackSrcFlow> attackerFlowData;
    private boolean hasInserted;
    private boolean sendAlarm;

    public ExceptionEvent(EventIdentifier identifer) {
        super(identifer);
    }

    public ExceptionEvent(OriginalExceptionEvent record) {
        super(record.getIdentifierCopy());
        this.attackType = record.getAttackType();
        update(record);
    }

    /**
     * Also keeps the latest rates and the peaks of the record.
     */
    @Override
    public void update(OriginalExceptionEvent record) {
        super.update(record);
        normalValue = record.getNormalValue();
        normalValue1 = record.getNormalValue1();
        realValue = record.getRealValue();
        realValue1 = record.getRealValue1();
        ppsOrKbps = record.getPpsOrKbps();
        ppsOrKbps1 = record.getPpsOrKbps1();
        currMaxDropKbps = record.getDropKbits();
        currMaxDropPps = record.getDropPkgs();
        maxDropKbps = Math.max(maxDropKbps, record.getDropKbits());
        attackPeakKbps = Math.max(attackPeakKbps, Math.max(record.getAttackPeakKbps(), record.getDropKbits()));
        attackPeakPpsOrQps = Math.max(attackPeakPpsOrQps, Math.max(record.getAttackPeakPpsOrQps(), record.getDropPkgs()));
        ipAttackPeakKbps = Math.max(ipAttackPeakKbps, record.getIpAttackPeakKbps());
        ipAttackPeakPps = Math.max(ipAttackPeakPps, record.getIpAttackPeakPps());
        ipInPeakKbps = Math.max(ipInPeakKbps, record.getIpInPeakKbps());
        ipInPeakPps = Math.max(ipInPeakPps, record.getIpInPeakPps());
        tcpCurConnNum = Math.max(tcpCurConnNum, record.getTcpCurConnNum());
        tcpNewConnNum = Math.max(tcpNewConnNum, record.getTcpNewConnNum());
        ports.addAll(record.getPorts());
        if (null != record.getAttackerFlowData()) {
            attackerFlowData = record.getAttackerFlowData();
        }
    }

    public boolean isConnectionFlood() {
        return null != attackType && AttackTypeFactory.getInstance().isConnectionFlood(attackType);
    }

    @Override
    public Type getType() {
        return attackType;
    }

    public AttackType getAttackType() {
        return attackType;
    }

    public void setAttackType(AttackType attackType) {
        this.attackType = attackType;
    }

    public long getNormalValue() {
        return normalValue;
    }

    public void setNormalValue(long normalValue) {
        this.normalValue = normalValue;
    }

    public long getNormalValue1() {
        return normalValue1;
    }

    public void setNormalValue1(long normalValue1) {
        this.normalValue1 = normalValue1;
    }

    public long getRealValue() {
        return realValue;
    }

    public void setRealValue(long realValue) {
        this.realValue = realValue;
    }

    public long getRealValue1() {
        return realValue1;
    }

    public void setRealValue1(long realValue1) {
        this.realValue1 = realValue1;
    }

    public int getPpsOrKbps() {
        return ppsOrKbps;
    }

    public void setPpsOrKbps(int ppsOrKbps) {
        this.ppsOrKbps = ppsOrKbps;
    }

    public int getPpsOrKbps1() {
        return ppsOrKbps1;
    }

    public void setPpsOrKbps1(int ppsOrKbps1) {
        this.ppsOrKbps1 = ppsOrKbps1;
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

    public long getCurrMaxDropKbps() {
        return currMaxDropKbps;
    }

    public void setCurrMaxDropKbps(long currMaxDropKbps) {
        this.currMaxDropKbps = currMaxDropKbps;
    }

    public long getCurrMaxDropPps() {
        return currMaxDropPps;
    }

    public void setCurrMaxDropPps(long currMaxDropPps) {
        this.currMaxDropPps = currMaxDropPps;
    }

    public long getMaxDropKbps() {
        return maxDropKbps;
    }

    public void setMaxDropKbps(long maxDropKbps) {
        this.maxDropKbps = maxDropKbps;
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

    public Set<Integer> getPorts() {
        return ports;
    }

    public void setPorts(Set<Integer> ports) {
        this.ports = ports;
    }

    public List<NfaAttackSrcFlow> getAttackerFlowData() {
        return attackerFlowData;
    }

    public void setAttackerFlowData(List<NfaAttackSrcFlow> attackerFlowData) {
        this.attackerFlowData = attackerFlowData;
    }

    public boolean isHasInserted() {
        return hasInserted;
    }

    public void setHasInserted(boolean hasInserted) {
        this.hasInserted = hasInserted;
    }

    public boolean isSendAlarm() {
        return sendAlarm;
    }

    public void setSendAlarm(boolean sendAlarm) {
        this.sendAlarm = sendAlarm;
    }
}
