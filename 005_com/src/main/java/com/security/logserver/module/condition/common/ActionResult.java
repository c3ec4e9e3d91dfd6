package com.security.logserver.module.condition.common;

/**
 * The answer of an ajax action as JSON: success, return code, message and data.
 */
public class ActionResult {
    private boolean success;

    private int returnCode;

    private String msg;

    private Object data;

    public ActionResult(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
