package com.security.ireport.util;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Escaping of texts put into HTML.
 */
public final class EscapeUtil {
    private EscapeUtil() {
    }

    public static String escapeHtmlValue(String value) {
        return StringEscapeUtils.escapeHtml4(value);
    }
}
