package com.hs.lego.core.sdk.exception.jms;

import com.hs.lego.core.sdk.exception.LegoUncheckedException;

/**
 * Thrown by the message centre when closing a topic client failed.
 */
public class LegoJMSDestoryException extends LegoUncheckedException {
    private static final long serialVersionUID = 1L;

    public LegoJMSDestoryException(String message, Throwable cause) {
        super(message, cause);
    }
}
