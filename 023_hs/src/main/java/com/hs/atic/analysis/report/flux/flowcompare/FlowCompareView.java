package com.hs.atic.analysis.report.flux.flowcompare;

import java.io.Serializable;

/**
 * A point of the flow compare chart: the flow (inbound, outbound or attack) at a time and its value.
 */
public class FlowCompareView implements Serializable {
    private static final long serialVersionUID = 1L;

    private String logTime;

    private String flowName;

    private long flowValue;

    public String getLogTime() {
        return logTime;
    }

    public void setLogTime(String logTime) {
        this.logTime = logTime;
    }

    public String getFlowName() {
        return flowName;
    }

    public void setFlowName(String flowName) {
        this.flowName = flowName;
    }

    public long getFlowValue() {
        return flowValue;
    }

    public void setFlowValue(long flowValue) {
        this.flowValue = flowValue;
    }
}
