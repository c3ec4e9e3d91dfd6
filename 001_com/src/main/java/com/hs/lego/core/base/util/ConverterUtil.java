package com.hs.lego.core.base.util;

/**
 * Turns user input into HQL "like" patterns.
 */
public final class ConverterUtil {
    private static final ConverterUtil INSTANCE = new ConverterUtil();

    private ConverterUtil() {
    }

    public static ConverterUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Escapes the like wildcards '%' and '_' and the escape character '\' of the text; with
     * contains, the result matches any value that contains the text ("%text%").
     */
    public String convertString(String text, boolean contains) {
        String escaped = text.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_");
        return contains ? "%" + escaped + "%" : escaped;
    }
}
