package com.security.ireport.util;

import java.util.List;

/**
 * Null-safe reading of configuration values and query results.
 */
public final class IReportConfCheckUtil {
    private IReportConfCheckUtil() {
    }

    /**
     * @return whether the text is null or blank
     */
    public static boolean isStringEmpty(String text) {
        return null == text || text.trim().isEmpty();
    }

    /**
     * @return whether the list is null or empty
     */
    public static boolean isListEmpty(List<?> list) {
        return null == list || list.isEmpty();
    }

    /**
     * @return the value's text (a number's as written), "" for null
     */
    public static String getObjectStr(Object value) {
        return null == value ? "" : String.valueOf(value).trim();
    }

    /**
     * @return the value as an integer (a number, or text of one), 0 when it is null or no integer
     */
    public static int getInteger(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return Integer.parseInt(getObjectStr(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
