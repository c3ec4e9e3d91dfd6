package com.hs.vsm.secservice.sdk.unicom.restful.model;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * State of one clean device in a task result: status 0 success, 1 failure, with the joined details.
 */
public class RestCleanEqStatus {
    @JsonProperty("clean_eq_ip")
    private String cleanEqIp;
    @JsonProperty("status")
    private String status;
    @JsonProperty("msg")
    private String msg;

    public String getCleanEqIp() {
        return cleanEqIp;
    }

    public void setCleanEqIp(String cleanEqIp) {
        this.cleanEqIp = cleanEqIp;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
