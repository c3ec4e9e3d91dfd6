package com.hs.lego.core.sdk.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Time helpers for sessions and login locks.
 */
public final class TimeUtil {
    private static final long SECOND_MS = 1000L;

    private static final long MINUTE_S = 60L;

    private static final long HOUR_S = 60L * MINUTE_S;

    private static final long DAY_S = 24L * HOUR_S;

    private TimeUtil() {
    }

    /**
     * Now as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * Time since the given moment (ms), as "<d>day<h>hour<m>minute<s>second"; the unit words are
     * replaced by their localized text on the page.
     */
    public static String getInterval(long since) {
        long seconds = Math.max(0L, (System.currentTimeMillis() - since) / SECOND_MS);
        return seconds / DAY_S + "day" + seconds % DAY_S / HOUR_S + "hour" + seconds % HOUR_S / MINUTE_S
                + "minute" + seconds % MINUTE_S + "second";
    }

    /**
     * The moment the given number of minutes from now.
     */
    public static Date getAftertime(int minutes) {
        return new Date(System.currentTimeMillis() + minutes * MINUTE_S * SECOND_MS);
    }
}
