package com.hs.lego.core.system.sysmonitor.sdk.model;

import java.io.Serializable;

/**
 * 一种资源的使用情况，均为显示文本，如"8192 MB"、"75.0%"
 */
public class ResourceUse implements Serializable {

    private static final long serialVersionUID = 1L;

    private String total;

    private String used;

    private String remain;

    private String percent;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getUsed() {
        return used;
    }

    public void setUsed(String used) {
        this.used = used;
    }

    public String getRemain() {
        return remain;
    }

    public void setRemain(String remain) {
        this.remain = remain;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }
}
