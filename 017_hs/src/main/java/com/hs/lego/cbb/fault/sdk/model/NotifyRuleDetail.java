package com.hs.lego.cbb.fault.sdk.model;

import java.io.Serializable;

/**
 * One alarm id of a notify rule (table T_NotifyRuleDetail). Two details are equal when they name
 * the same alarm id, whatever their rule.
 */
public class NotifyRuleDetail implements Serializable {
    private static final long serialVersionUID = -5036521468374530176L;

    private Long id;

    private Long ruleId;

    private String faultDefineId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getRuleId() {
        return ruleId;
    }

    public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
    }

    public String getFaultDefineId() {
        return faultDefineId;
    }

    public void setFaultDefineId(String faultDefineId) {
        this.faultDefineId = faultDefineId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotifyRuleDetail)) {
            return false;
        }
        String other = ((NotifyRuleDetail) obj).faultDefineId;
        return null == faultDefineId ? null == other : faultDefineId.equals(other);
    }

    @Override
    public int hashCode() {
        return null == faultDefineId ? 0 : faultDefineId.hashCode();
    }
}
