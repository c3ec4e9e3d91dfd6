package com.hs.lego.core.sdk.exception;

import org.springframework.dao.DataAccessResourceFailureException;
import org.springframework.remoting.RemoteConnectFailureException;

/**
 * Turns any exception into one of the platform's, for callers to throw.
 */
public final class LegoExceptionTranslator {
    private LegoExceptionTranslator() {
    }

    /**
     * A platform exception is returned as it is; a lost database gives error 104, a lost remote
     * service 105; anything else is wrapped in a LegoUncheckedException.
     */
    public static RuntimeException convert(Throwable e) {
        if (e instanceof LegoCheckedException) {
            return (LegoCheckedException) e;
        }
        if (e instanceof LegoUncheckedException) {
            return (LegoUncheckedException) e;
        }
        if (e instanceof DataAccessResourceFailureException) {
            return new LegoCheckedException(104L, e);
        }
        if (e instanceof RemoteConnectFailureException) {
            return new LegoCheckedException(105L, e);
        }
        return new LegoUncheckedException(e);
    }
}
