package com.hs.atic.sdk.bis.unicom.entity;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Answer to a start or stop request: status true/false, error_code 0 ok, 1 resend, 2 bad request.
 */
public class RestCleanResult {
    @JsonProperty("status")
    private String status;
    @JsonProperty("error_code")
    private String errorCode;
    @JsonProperty("msg")
    private String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
