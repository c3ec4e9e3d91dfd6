package com.huawei.elog.ui.card.install;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *
 * Handle db exception 0:none 1:user name 2:socket or link
 *
 */
public class DataBaseExceptionString {
    /**
     * Shared by every instance and every call, and reset at the start of each analysis; a message
     * matching none of the tests yields 0.
     */
    private static int result = 0;

    public DataBaseExceptionString() {
    }

    /**
     * Analyses a database exception message and records its category in the result.
     */
    public static String exceptionaAnalysis(String str, String userName) {
        String resultstr = null;
        result = 0;

        // Order matters: a message containing both "socket" and the user name yields 2, and "link"
        // counts only when neither earlier test matched. A null message throws.
        Pattern socketPattern = Pattern.compile("socket");
        Matcher socketMatcher = socketPattern.matcher(str.toLowerCase(Locale.ENGLISH));
        boolean socketFound = socketMatcher.find();
        if (socketFound) {
            result = 2;
        } else if (Pattern.compile(Pattern.quote(userName.toLowerCase(Locale.ENGLISH))).matcher(str.toLowerCase(Locale.ENGLISH)).find()) {
            result = 1;
        } else if (Pattern.compile("link").matcher(str.toLowerCase(Locale.ENGLISH)).find()) {
            result = 2;
        }
        return resultstr;
    }

    public int getResult() {
        return result;
    }
}
