/*
 * Error code with message parameters and an optional cause, with the parameter array copied on the
 * way in and out.
 */
package com.hs.atic.backup.model;

/**
 * 错误信息实体
 */
public class ErrorInfo {

    String errorCode;
    
    String[] params;
    
    Throwable ex;
    
    public ErrorInfo() {
    }
    
    /**
     * params must not be null here, because clone() on null throws NullPointerException; use the
     * no-argument constructor and setParams for a null array.
     */
    public ErrorInfo(String error, String[] params) {
        this.errorCode = error;
        this.params = params.clone();
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String[] getParams() {
        // Returns a copy, or an empty array when none is set, so the getter never returns null.
        if(null != params) {
            return params.clone();
        }
        return new String[0];
    }

    public void setParams(String[] params) {
        if(null != params) {
            this.params = params.clone();
        } else {
            this.params = null;
        }
    }

    public Throwable getEx() {
        return ex;
    }

    public void setEx(Throwable ex) {
        this.ex = ex;
    }
    
    

}
