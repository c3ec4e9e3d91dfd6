package com.huawei.atic.secservice.ddos.restful.model;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 设备REST接口返回的错误信息
 */
public class RestErrorInfo {

    @JsonProperty("error_code")
    private String errorCode;

    @JsonProperty("error_message")
    private String errorMessage;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
