package com.hs.lego.core.sdk.util;

/**
 * Byte helpers of the platform's crypto utilities.
 */
public final class AESUtil {
    private AESUtil() {
    }

    /**
     * Each byte as two upper-case hex digits, e.g. {0x0f, 0xa0} gives "0FA0".
     */
    public static String parseByte2HexStr(byte[] buf) {
        StringBuilder sb = new StringBuilder(buf.length * 2);
        for (byte b : buf) {
            sb.append(Character.toUpperCase(Character.forDigit((b >> 4) & 0xF, 16)))
                    .append(Character.toUpperCase(Character.forDigit(b & 0xF, 16)));
        }
        return sb.toString();
    }
}
