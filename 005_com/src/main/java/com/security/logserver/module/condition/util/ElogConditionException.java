package com.security.logserver.module.condition.util;

/**
 * A failure of a report condition: its error code and message.
 */
public class ElogConditionException extends Exception {
    private static final long serialVersionUID = 1L;

    private final int errorCode;

    private final String msg;

    public ElogConditionException(int errorCode, String msg, Throwable cause) {
        super(msg, cause);
        this.errorCode = errorCode;
        this.msg = msg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }
}
