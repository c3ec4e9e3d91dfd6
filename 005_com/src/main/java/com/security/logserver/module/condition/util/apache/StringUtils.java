package com.security.logserver.module.condition.util.apache;

/**
 * Text helpers of the condition module, handed on to commons-lang3.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(String text) {
        return org.apache.commons.lang3.StringUtils.isBlank(text);
    }

    public static boolean isNotBlank(String text) {
        return org.apache.commons.lang3.StringUtils.isNotBlank(text);
    }

    public static String replace(String text, String search, String replacement) {
        return org.apache.commons.lang3.StringUtils.replace(text, search, replacement);
    }
}
