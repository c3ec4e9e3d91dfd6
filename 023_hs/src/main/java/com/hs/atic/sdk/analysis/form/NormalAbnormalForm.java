package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * The web side of the collector's NormalAndExceptObject (copied property by property from the RMI answer).
 */
public class NormalAbnormalForm implements Serializable {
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
