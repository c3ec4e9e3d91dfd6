package com.hs.atic.sdk.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

/**
 * Converts between the time text the baseline tasks store ("yyyy-MM-dd HH:mm:ss", local time) and numbers.
 */
public final class TimeTransferUtil {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    private TimeTransferUtil() {
    }

    /**
     * @return the text of a time in milliseconds
     */
    public static String transferlong2String(long timeMillis) {
        return new SimpleDateFormat(PATTERN).format(new Date(timeMillis));
    }

    /**
     * @return the time in seconds, or 0 for empty or unreadable text
     */
    public static long convertString2Long(String time) {
        if (StringUtils.isBlank(time)) {
            return 0L;
        }
        try {
            return new SimpleDateFormat(PATTERN).parse(time.trim()).getTime() / 1000;
        } catch (ParseException e) {
            return 0L;
        }
    }
}
