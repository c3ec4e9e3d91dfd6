package com.hs.atic.rmi;

import java.io.Serializable;

/**
 * The measured value of one condition of a stream monitor rule.
 */
public class ConditionEvaluationResult implements Serializable {
    private static final long serialVersionUID = 1L;

    private String condition;
    private String measure;

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getMeasure() {
        return measure;
    }

    public void setMeasure(String measure) {
        this.measure = measure;
    }
}
