package com.security.ireport.model.vo;

/**
 * Result of a report operation: success, its information and the object name.
 */
public class OperateResult {
    private String objName;
    private String resultInfo;
    private boolean result;

    public String getObjName() {
        return objName;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(String resultInfo) {
        this.resultInfo = resultInfo;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
