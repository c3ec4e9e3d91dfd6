package com.huawei.portal.frame;

import java.security.SecureRandom;

/**
 * The login page's verification codes.
 */
public final class RandomCode
{
    /** letters and digits that cannot be taken for one another (no I, O, 0, 1) */
    private static final String CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghjkmnpqrstuvwxyz23456789";

    private static final int LENGTH = 4;

    private static final SecureRandom RANDOM = new SecureRandom();

    private RandomCode()
    {
    }

    /**
     * @return a new code of four letters and digits, case sensitive
     */
    public static String getHardRandomCode()
    {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < LENGTH; i++)
        {
            code.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return code.toString();
    }
}
