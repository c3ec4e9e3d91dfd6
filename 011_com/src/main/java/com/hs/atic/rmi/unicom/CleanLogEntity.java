package com.hs.atic.rmi.unicom;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The cleaning summary of one protected IP for the carrier's SOC.
 */
public class CleanLogEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private String cleanDeviceIp;
    private String protectIp;
    private long statTime;
    private long statDuration;
    private long inFlow;
    private long outFlow;
    private Map<String, Long> attackSrcIpTop = new HashMap<String, Long>();
    private Map<Integer, Long> attackTypes = new HashMap<Integer, Long>();

    public String getCleanDeviceIp() {
        return cleanDeviceIp;
    }

    public void setCleanDeviceIp(String cleanDeviceIp) {
        this.cleanDeviceIp = cleanDeviceIp;
    }

    public String getProtectIp() {
        return protectIp;
    }

    public void setProtectIp(String protectIp) {
        this.protectIp = protectIp;
    }

    public long getStatTime() {
        return statTime;
    }

    public void setStatTime(long statTime) {
        this.statTime = statTime;
    }

    public long getStatDuration() {
        return statDuration;
    }

    public void setStatDuration(long statDuration) {
        this.statDuration = statDuration;
    }

    public long getInFlow() {
        return inFlow;
    }

    public void setInFlow(long inFlow) {
        this.inFlow = inFlow;
    }

    public long getOutFlow() {
        return outFlow;
    }

    public void setOutFlow(long outFlow) {
        this.outFlow = outFlow;
    }

    public Map<String, Long> getAttackSrcIpTop() {
        return attackSrcIpTop;
    }

    public void setAttackSrcIpTop(Map<String, Long> attackSrcIpTop) {
        this.attackSrcIpTop = attackSrcIpTop;
    }

    public Map<Integer, Long> getAttackTypes() {
        return attackTypes;
    }

    public void setAttackTypes(Map<Integer, Long> attackTypes) {
        this.attackTypes = attackTypes;
    }
}
