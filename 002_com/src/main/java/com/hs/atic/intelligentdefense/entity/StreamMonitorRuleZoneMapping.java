package com.hs.atic.intelligentdefense.entity;

import java.io.Serializable;

/**
 * A zone that a stream-monitor rule applies to.
 */
public class StreamMonitorRuleZoneMapping implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long ruleId;
    private Long zoneId;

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

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }
}
