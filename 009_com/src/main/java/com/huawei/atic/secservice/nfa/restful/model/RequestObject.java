package com.huawei.atic.secservice.nfa.restful.model;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * The body of a configuration request to an NFA device: which configuration (conf_type), what to
 * do with it (operation) and the configuration itself (data).
 */
public class RequestObject implements Serializable {
    private static final long serialVersionUID = 6405927305482640195L;

    @JsonProperty("conf_type")
    private String confType;

    @JsonProperty("operation")
    private String operation;

    @JsonProperty("data")
    private Object data;

    public void setConfType(String confType) {
        this.confType = confType;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
