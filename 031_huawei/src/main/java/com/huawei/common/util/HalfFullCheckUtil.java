/*
 * Reports whether a string contains at least one character treated as full-width.
 */
package com.huawei.common.util;

/**
 * 中英文全角半角校验。
 */
public abstract class HalfFullCheckUtil {

    /**
     * 校验中英文全角
     * 
     * @param targStr String
     * @return boolean
     */
    public static boolean validFullChar(String targStr) {

        boolean isFull = false;

        // Stops at the first match. An empty string returns false and a null string throws
        // NullPointerException; for example "abｃ" is true because 'ｃ' is above 0xFEE0.
        for (int i = 0; i < targStr.length(); i++) {
            char strCode = targStr.charAt(i);
            // 大于0xFEE0的字符或全角空格0x3000视为全角
            if ((strCode > 0xFEE0) || (strCode == 0x3000)) {
                isFull = true;
                break;
            }
        }

        return isFull;
    }

}
