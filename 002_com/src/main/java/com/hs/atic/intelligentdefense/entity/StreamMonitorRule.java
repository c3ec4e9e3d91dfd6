package com.hs.atic.intelligentdefense.entity;

import java.io.Serializable;

/**
 * A stream-monitor rule: when its conditions hold for a zone, the zone is alarmed.
 */
public class StreamMonitorRule implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private String ruleName;
    private String description;
    private Integer severity;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getSeverity() {
        return severity;
    }

    public void setSeverity(Integer severity) {
        this.severity = severity;
    }
}
