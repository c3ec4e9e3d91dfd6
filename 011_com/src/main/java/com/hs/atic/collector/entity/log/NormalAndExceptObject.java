package com.hs.atic.collector.entity.log;

import java.io.Serializable;

/**
 * Normal and abnormal traffic at one time.
 */
public class NormalAndExceptObject implements Serializable {
    private static final long serialVersionUID = 1L;

    private long logTime;
    private long normalFlow;
    private long exceptFlow;

    public long getLogTime() {
        return logTime;
    }

    public void setLogTime(long logTime) {
        this.logTime = logTime;
    }

    public long getNormalFlow() {
        return normalFlow;
    }

    public void setNormalFlow(long normalFlow) {
        this.normalFlow = normalFlow;
    }

    public long getExceptFlow() {
        return exceptFlow;
    }

    public void setExceptFlow(long exceptFlow) {
        this.exceptFlow = exceptFlow;
    }
}
