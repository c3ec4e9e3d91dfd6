package com.security.ireport.engine;

/**
 * A report that could not be made: its data, a template or an export failed.
 */
public class ProviderException extends Exception {
    private static final long serialVersionUID = 1L;

    public ProviderException(String message) {
        super(message);
    }

    public ProviderException(Throwable cause) {
        super(cause);
    }
}
