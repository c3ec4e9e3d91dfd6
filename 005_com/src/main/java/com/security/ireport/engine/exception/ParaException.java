package com.security.ireport.engine.exception;

/**
 * A report parameter that is missing or not valid.
 */
public class ParaException extends Exception {
    private static final long serialVersionUID = 1L;

    public ParaException(String message, Throwable cause) {
        super(message, cause);
    }
}
