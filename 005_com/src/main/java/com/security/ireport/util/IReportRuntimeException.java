package com.security.ireport.util;

/**
 * An unexpected failure inside the report engine.
 */
public class IReportRuntimeException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public IReportRuntimeException(Throwable cause) {
        super(cause);
    }
}
