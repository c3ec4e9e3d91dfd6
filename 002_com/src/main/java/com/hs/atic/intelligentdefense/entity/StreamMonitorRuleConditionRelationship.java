package com.hs.atic.intelligentdefense.entity;

import java.io.Serializable;

/**
 * A condition of a stream-monitor rule.
 */
public class StreamMonitorRuleConditionRelationship implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long ruleId;
    private Long conditionId;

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

    public Long getConditionId() {
        return conditionId;
    }

    public void setConditionId(Long conditionId) {
        this.conditionId = conditionId;
    }
}
