package com.hs.lego.core.sdk.exception.jms;

import com.hs.lego.core.sdk.exception.LegoUncheckedException;

/**
 * Thrown by the message centre when a publish or subscribe on a connected topic failed.
 */
public class LegoJMSRuntimeException extends LegoUncheckedException {
    private static final long serialVersionUID = 1L;

    public LegoJMSRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
