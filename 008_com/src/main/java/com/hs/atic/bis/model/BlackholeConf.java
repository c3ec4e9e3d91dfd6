package com.hs.atic.bis.model;

import java.io.Serializable;

/**
 * 黑洞配置参数，表t_atic_blackhole_conf
 */
public class BlackholeConf implements Serializable {

    private static final long serialVersionUID = 1L;

    private String paramName;

    private String paramValue;

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public String getParamValue() {
        return paramValue;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }
}
