package com.huawei.atic.secne.sdk.common;

/**
 * 字符串判断
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * 为null或长度为0
     */
    public static boolean isEmpty(String str) {
        return null == str || str.isEmpty();
    }
}
