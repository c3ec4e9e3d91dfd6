package com.huawei.portal.model;

/**
 * A row of the flow comparison table: the time and the inbound and outbound bandwidth texts.
 */
public class FlowCompareDisplayBean
{
    private String logTime;

    private String inFlow;

    private String outFlow;

    public String getLogTime()
    {
        return logTime;
    }

    public void setLogTime(String logTime)
    {
        this.logTime = logTime;
    }

    public String getInFlow()
    {
        return inFlow;
    }

    public void setInFlow(String inFlow)
    {
        this.inFlow = inFlow;
    }

    public String getOutFlow()
    {
        return outFlow;
    }

    public void setOutFlow(String outFlow)
    {
        this.outFlow = outFlow;
    }
}
