package com.hs.lego.cbb.fault.sdk.model;

import com.hs.lego.cbb.util.ArrayDeepClone;

import java.io.Serializable;

/**
 * The definition of an alarm, read from /fault-define.xml: its id, severity, source type and the
 * positions of the parameters that identify one alarm of that id.
 */
public class FaultDefine implements Serializable {
    private static final long serialVersionUID = -2755404310623851712L;

    private String faultDefineId;

    private Byte severity;

    private Byte sourceType;

    private int[] keyIndex;

    public String getFaultDefineId() {
        return faultDefineId;
    }

    public void setFaultDefineId(String faultDefineId) {
        this.faultDefineId = faultDefineId;
    }

    public Byte getSeverity() {
        return severity;
    }

    public void setSeverity(Byte severity) {
        this.severity = severity;
    }

    public Byte getSourceType() {
        return sourceType;
    }

    public void setSourceType(Byte sourceType) {
        this.sourceType = sourceType;
    }

    public int[] getKeyIndex() {
        return (int[]) ArrayDeepClone.deepClone(keyIndex);
    }

    public void setKeyIndex(int[] keyIndex) {
        this.keyIndex = (int[]) ArrayDeepClone.deepClone(keyIndex);
    }
}
