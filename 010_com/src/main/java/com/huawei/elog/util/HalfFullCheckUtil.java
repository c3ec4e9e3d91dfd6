/*
 * Two checks that report whether text contains a character treated as full-width: any code unit
 * above 0xFEE0, or the ideographic space 0x3000. One takes a String, the other a char array. Both
 * stop at the first match.
 */
package com.huawei.elog.util;

/**
 * <p>半全角ID校验工具类</p>
 *
 */
public abstract class HalfFullCheckUtil {

    /**
     * <p>半全角类型检查4Port使用</p>
     * @param targStr targStr
     * @return boolean
     */
    public static boolean isnInvalid4PortFullChar(String targStr) {
        // A null targStr throws NullPointerException; an empty one returns false. Example: U+FF21
        // is above 0xFEE0 and returns true, while a CJK ideograph such as U+4E2D is below it and
        // does not.
        for (int i = 0; i < targStr.length(); i++) {
            char strCode = targStr.charAt(i);
            // 0x3000为全角空格，需要单独判断，返回true
            if (strCode > 0xFEE0 || strCode == 0x3000) {
                return true;
            }
        }
        return false;
    }

    /**
     * <p>半全角类型检查</p>
     * @param targStr targStr
     * @return boolean
     */
    public static boolean validFullChar(char[] targStr) {
        // Same test as isnInvalid4PortFullChar, applied to a char array; an empty array returns
        // false.
        boolean flag = false;
        for (int i = 0; i < targStr.length; i++) {
            char strCode = targStr[i];
            //半全角不通过校验
            // 0x3000为全角空格
            if (strCode > 0xFEE0 || strCode == 0x3000) {
                flag = true;
                break;
            }

        }

        return flag;
    }

}
