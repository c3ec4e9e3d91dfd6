package com.hs.atic.sdk.bis.unicom.entity;

/**
 * Result of deploying one zone change to one device; the error key and parameter describe a failure.
 */
public class DeployResult {
    private boolean isDeployOk;
    private String errorMsgKey;
    private String errorParam;

    public boolean getIsDeployOk() {
        return isDeployOk;
    }

    public void setIsDeployOk(boolean isDeployOk) {
        this.isDeployOk = isDeployOk;
    }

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
