package com.huawei.atic.device.model;

import java.io.Serializable;

/**
 * IP段的起止地址
 */
public class StartEndIp implements Serializable {

    private static final long serialVersionUID = 1L;

    private String startIp;

    private String endIp;

    public String getStartIp() {
        return startIp;
    }

    public void setStartIp(String startIp) {
        this.startIp = startIp;
    }

    public String getEndIp() {
        return endIp;
    }

    public void setEndIp(String endIp) {
        this.endIp = endIp;
    }
}
