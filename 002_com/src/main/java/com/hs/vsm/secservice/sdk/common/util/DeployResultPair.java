package com.hs.vsm.secservice.sdk.common.util;

public class DeployResultPair {
    private String errorMsgKey;
    private String errorParam;
    private Boolean isFeatureDeployOk;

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

    public Boolean getIsFeatureDeployOk() {
        return isFeatureDeployOk;
    }

    public void setIsFeatureDeployOk(Boolean isFeatureDeployOk) {
        this.isFeatureDeployOk = isFeatureDeployOk;
    }
}
