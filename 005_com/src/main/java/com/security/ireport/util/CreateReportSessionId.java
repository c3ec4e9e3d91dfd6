package com.security.ireport.util;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Ids of report sessions: increasing, starting from the second the engine started, so that they fit
 * the collectors' table of a session's zones (atic_zone_security, whose SESSION_ID is an INT).
 */
public final class CreateReportSessionId {
    private static final AtomicLong NEXT = new AtomicLong(System.currentTimeMillis() / 1000);

    private CreateReportSessionId() {
    }

    public static long getNextSessionId() {
        return NEXT.incrementAndGet();
    }
}
