package com.hs.lego.core.sdk.util;

import java.util.regex.Pattern;

/**
 * Checks of text values shared by the pages.
 */
public final class BaseCommonUtil {
    /**
     * Labels of letters, digits and hyphens (not at either end, at most 63 characters), separated by
     * dots, at most 255 characters, with at least two labels and a top label of letters.
     */
    private static final Pattern DOMAIN = Pattern.compile(
        "^(?=.{1,255}$)([a-zA-Z0-9]([a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?\\.)+[a-zA-Z]{2,63}$");

    private BaseCommonUtil() {
    }

    /**
     * @param domain a domain name such as www.example.com
     * @return whether it is a well-formed domain name
     */
    public static boolean isDomain(String domain) {
        return null != domain && DOMAIN.matcher(domain.trim()).matches();
    }

    /**
     * @return whether the value is null or empty
     */
    public static boolean isNullOrEmpty(String value) {
        return null == value || value.isEmpty();
    }
}
