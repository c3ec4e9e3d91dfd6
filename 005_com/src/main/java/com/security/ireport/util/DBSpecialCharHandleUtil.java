package com.security.ireport.util;

/**
 * The escape character of LIKE patterns in the report engine's SQL.
 */
public final class DBSpecialCharHandleUtil {
    private DBSpecialCharHandleUtil() {
    }

    /**
     * @return the ESCAPE clause that follows a LIKE ? (backslash)
     */
    public static String getEscape() {
        return " ESCAPE '\\\\'";
    }
}
