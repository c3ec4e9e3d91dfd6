/*
 * Static password checks made against a given username.
 */
package com.hs.lego.ui.plat.user.util;

/**
 * 校验工具.
 */
public final class ValidatorUtil {
    /**
     * 默认构造器.
     */
    private ValidatorUtil() {
        super();
    }

    /**
     * 校验密码：不能与用户名或其逆序相同，且同一字符出现次数不能超过2次.
     *
     * @param username 用户名
     * @param password 密码
     * @return 校验结果
     */
    public static boolean validPasswordValue(String username, String password) {
        boolean resBoolean = true;
        // Both arguments must be non-null. The comparison is case-sensitive, so "Admin" against
        // "admin" passes.
        if (username.equals(password)) {
            return false;
        }
        StringBuilder sb = new StringBuilder(username);
        String reversalVal = sb.reverse().toString(); // 逆转用户名
        if (reversalVal.equals(password)) {
            return false;
        }

        // For each position i, the nested loop counts how often pwdWords[i] appears from i onward
        // and fails on a third occurrence; resetting wordCount after each i keeps the counts per
        // character. For "abab" every count stays at 2 and the check passes, while "aaxa" fails at
        // i=0.
        char[] pwdWords = password.toCharArray();
        int wordCount = 1;
        for (int i = 0; i < pwdWords.length; i++) {
            for (int j = i + 1; j < pwdWords.length; j++) {
                if (pwdWords[i] == pwdWords[j]) {
                    ++wordCount;
                    if (wordCount > 2) {
                        return false;
                    }
                }
            }
            wordCount = 1;
        }

        return resBoolean;
    }
}
