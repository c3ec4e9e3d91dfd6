package com.huawei.atic.secservice.nfa.restful.model;

import java.io.Serializable;

/**
 * The answer of an NFA device to a REST request: the HTTP status (0 when no answer came) and
 * the JSON body, or the text of the error that stopped the request.
 */
public class Result implements Serializable {
    private static final long serialVersionUID = 3598203456204725135L;

    private int statusCode;

    private String json;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    @Override
    public String toString() {
        return "Result[statusCode=" + statusCode + ", json=" + json + "]";
    }
}
