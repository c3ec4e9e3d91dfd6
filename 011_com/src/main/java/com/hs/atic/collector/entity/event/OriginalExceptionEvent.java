package com.hs.atic.collector.entity.event;

import com.hs.atic.collector.biz.event.nfa.NfaAttackSrcFlow;
import com.hs.atic.collector.biz.event.process.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One alert or attack record of a device log, before it is joined to the abnormal event it belongs to.
 */
public class OriginalExceptionEvent extends Event {
    private AttackType attackType;
    private int currentState;
    private long attackStartTime;
    private long attackEndTime;
    private long alertStartTime;
    private long alertEndTime;
    private long dropKbits;
    private long dropPkgs;
    private long normalValue;
    private long normalValue1;
    private long realValue;
    private long realValue1;
    private int ppsOrKbps;
    private int ppsOrKbps1;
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
    private List<NfaAttackSrcFlow> attackerFlowData;
    private Set<String> attackers = Collections.synchronizedSet(new HashSet<String>());

    public OriginalExceptionEvent(EventIdentifier identifer) {
        super(identifer);
    }

    public void addAttacker(String attacker) {
        attackers.add(attacker);
    }

    /**
     * Counts one more record of an attacker port.
     */
    public void addPort(int port) {
        ports.add(port);
        Long count = portData.get(port);
        portData.put(port, null == count ? 1L : count + 1);
    }

    public boolean isConnectionFlood() {
        return null != attackType && AttackTypeFactory.getInstance().isConnectionFlood(attackType);
    }

    @Override
    public Type getType() {
        return attackType;
    }

    @Override
    public void merge(List<? extends Event> events) {
    }

    @Override
    public void average(int number) {
    }

    public AttackType getAttackType() {
        return attackType;
    }

    public void setAttackType(AttackType attackType) {
        this.attackType = attackType;
    }

    public int getCurrentState() {
        return currentState;
    }

    public void setCurrentState(int currentState) {
        this.currentState = currentState;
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

    public List<NfaAttackSrcFlow> getAttackerFlowData() {
        return attackerFlowData;
    }

    public void setAttackerFlowData(List<NfaAttackSrcFlow> attackerFlowData) {
        this.attackerFlowData = attackerFlowData;
    }

    public Set<String> getAttackers() {
        return attackers;
    }
}
