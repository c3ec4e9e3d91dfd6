package com.hs.vsm.secservice.ddos.service.npfilter.data;

public class NPFilterDeployResult {
    private String errorMsgKey;
    private String errorParam;

    public String getErrorMsgKey() {
        return errorMsgKey;
    }

    public void setErrorMsgKey(String errorMsgKey) {
        this.errorMsgKey = errorMsgKey;
    }

    public String getErrorParam() {
        return errorParam;
    }

    public void setErrorParam(String errorParam) {
        this.errorParam = errorParam;
    }
}
