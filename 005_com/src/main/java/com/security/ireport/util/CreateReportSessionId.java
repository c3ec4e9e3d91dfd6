package com.security.ireport.util;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Ids of report sessions: increasing, starting from the time the engine started.
 */
public final class CreateReportSessionId {
    private static final AtomicLong NEXT = new AtomicLong(System.currentTimeMillis());

    private CreateReportSessionId() {
    }

    public static long getNextSessionId() {
        return NEXT.incrementAndGet();
    }
}
