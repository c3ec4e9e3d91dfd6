package com.hs.lego.cbb.fault.sdk.model;

import java.io.Serializable;

/**
 * A system setting (table T_SysConfig): its name and value, such as "pageSize" = "10".
 */
public class PageSizeConfig implements Serializable {
    private static final long serialVersionUID = 1406185412913398566L;

    private Long id;

    private String sysVar;

    private String sysValue;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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
