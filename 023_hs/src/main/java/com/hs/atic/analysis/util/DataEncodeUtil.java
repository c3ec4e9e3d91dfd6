package com.hs.atic.analysis.util;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Encoding of names and addresses shown in report pages.
 */
public final class DataEncodeUtil {
    private DataEncodeUtil() {
    }

    /**
     * @return the text with HTML's special characters escaped
     */
    public static String encode(String text) {
        return StringEscapeUtils.escapeHtml4(text);
    }
}
