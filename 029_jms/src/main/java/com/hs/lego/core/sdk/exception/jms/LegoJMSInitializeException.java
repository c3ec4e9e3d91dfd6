package com.hs.lego.core.sdk.exception.jms;

import com.hs.lego.core.sdk.exception.LegoUncheckedException;

/**
 * Thrown by the message centre when connecting the message centre to its broker failed.
 */
public class LegoJMSInitializeException extends LegoUncheckedException {
    private static final long serialVersionUID = 1L;

    public LegoJMSInitializeException(String message, Throwable cause) {
        super(message, cause);
    }
}
