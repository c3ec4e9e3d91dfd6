package com.hs.lego.cbb.fault.sdk.model;

import java.io.Serializable;

/**
 * An active alarm as the counters see it (table T_FaultStatistic), one row per fault id.
 */
public class FaultStatistic implements Serializable {
    private static final long serialVersionUID = 3046712520416284539L;

    private Long faultId;

    private String faultDefineId;

    private Long moId;

    private Long extendMoId;

    private Byte severity;

    public Long getFaultId() {
        return faultId;
    }

    public void setFaultId(Long faultId) {
        this.faultId = faultId;
    }

    public String getFaultDefineId() {
        return faultDefineId;
    }

    public void setFaultDefineId(String faultDefineId) {
        this.faultDefineId = faultDefineId;
    }

    public Long getMoId() {
        return moId;
    }

    public void setMoId(Long moId) {
        this.moId = moId;
    }

    public Long getExtendMoId() {
        return extendMoId;
    }

    public void setExtendMoId(Long extendMoId) {
        this.extendMoId = extendMoId;
    }

    public Byte getSeverity() {
        return severity;
    }

    public void setSeverity(Byte severity) {
        this.severity = severity;
    }
}
