package com.hs.atic.collector.util;

import java.util.regex.Pattern;

/**
 * Checks the parameters of the RMI queries.
 */
public final class ParamCheckUtil {
    /** field names, sort orders and ip lists: letters, digits, _ . : , - and space */
    private static final Pattern SAFE = Pattern.compile("^[0-9A-Za-z_.:, -]*$");

    private ParamCheckUtil() {
    }

    /**
     * @return true when the value is set, at most maxLength long and holds no SQL syntax
     */
    public static boolean isValidStringNotNull(String value, int maxLength) {
        return null != value && !value.isEmpty() && value.length() <= maxLength && SAFE.matcher(value).matches();
    }
}
