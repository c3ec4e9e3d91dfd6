package com.hs.atic.analysis.report.attack.attacktype;

import java.io.Serializable;

/**
 * A row of the attack vector report: single or multiple vectors, their count and share.
 */
public class AtackTypeDistribute implements Serializable {
    private static final long serialVersionUID = 1L;

    private String vectorTypeName;

    private long count;

    private String countStr;

    private float percent;

    private String percentStr;

    public String getVectorTypeName() {
        return vectorTypeName;
    }

    public void setVectorTypeName(String vectorTypeName) {
        this.vectorTypeName = vectorTypeName;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public String getCountStr() {
        return countStr;
    }

    public void setCountStr(String countStr) {
        this.countStr = countStr;
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public String getPercentStr() {
        return percentStr;
    }

    public void setPercentStr(String percentStr) {
        this.percentStr = percentStr;
    }
}
