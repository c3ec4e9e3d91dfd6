package com.torvirio.model;

/**
 * Outcome of a check or deploy step of the REST API: an HTTP code and its message.
 */
public class RestfuResult {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
