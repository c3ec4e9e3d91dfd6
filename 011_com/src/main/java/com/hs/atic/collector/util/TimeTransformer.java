package com.hs.atic.collector.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Converts between the collector's time strings ("yyyy-MM-dd HH:mm:ss", local time) and numbers.
 */
public final class TimeTransformer {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    private TimeTransformer() {
    }

    /**
     * @param time milliseconds
     */
    public static String transferlong2String(long time) {
        return new SimpleDateFormat(PATTERN).format(new Date(time));
    }

    /**
     * @return the seconds of the time string, 0 when it cannot be read
     */
    public static long convertTimeString(String time) {
        if (null == time) {
            return 0;
        }
        try {
            return new SimpleDateFormat(PATTERN).parse(time).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * @param time seconds
     * @return the seconds of the start of that minute
     */
    public static long transferWithoutSecond(long time) {
        return time - time % 60;
    }

    /**
     * @param time seconds
     * @return the seconds of the start of that day
     */
    public static long transferWithoutHour(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time * 1000);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() / 1000;
    }
}
