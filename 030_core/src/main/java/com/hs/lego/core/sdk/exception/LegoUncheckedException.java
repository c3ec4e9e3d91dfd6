package com.hs.lego.core.sdk.exception;

/**
 * The platform's unchecked exception, for failures that callers do not handle one by one. Built
 * from an error code, its message is the code, so "lego.err." + getMessage() is its message key.
 */
public class LegoUncheckedException extends RuntimeException {
    /**
     * The <code>serialVersionUID</code>.
     */
    private static final long serialVersionUID = 5183002871529734516L;

    /**
     * Error code; 0 when the exception was built from a message or a cause alone.
     */
    private final long errorCode;

    /**
     * @param errorCode error code; the message is the code itself
     */
    public LegoUncheckedException(long errorCode) {
        super(String.valueOf(errorCode));
        this.errorCode = errorCode;
    }

    /**
     * @param message message, with no error code
     */
    public LegoUncheckedException(String message) {
        super(message);
        this.errorCode = 0L;
    }

    /**
     * @param message message, with no error code
     * @param cause the exception that caused this one
     */
    public LegoUncheckedException(String message, Throwable cause) {
        super(message, cause);
        this.errorCode = 0L;
    }

    /**
     * @param cause the exception that caused this one; the message is its text
     */
    public LegoUncheckedException(Throwable cause) {
        super(cause);
        this.errorCode = 0L;
    }

    public long getErrorCode() {
        return errorCode;
    }
}
