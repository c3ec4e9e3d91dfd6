package com.hs.atic.system.model;

import java.io.Serializable;

/**
 * 系统配置项：sysVar为键，sysValue为值
 */
public class SysConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    private String sysVar;
    private String sysValue;

    public String getSysVar() {
        return sysVar;
    }

    public void setSysVar(String sysVar) {
        this.sysVar = sysVar;
    }

    public String getSysValue() {
        return sysValue;
    }

    public void setSysValue(String sysValue) {
        this.sysValue = sysValue;
    }
}
