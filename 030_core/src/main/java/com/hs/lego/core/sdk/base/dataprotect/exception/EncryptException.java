package com.hs.lego.core.sdk.base.dataprotect.exception;

/**
 * Thrown when data protection is called with input it cannot work on.
 */
public class EncryptException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public EncryptException(String message) {
        super(message);
    }

    public EncryptException(Throwable cause) {
        super(cause);
    }
}
