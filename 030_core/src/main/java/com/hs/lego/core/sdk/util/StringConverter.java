package com.hs.lego.core.sdk.util;

/**
 * Converts between byte arrays and their hex text.
 */
public final class StringConverter {
    private static final StringConverter INSTANCE = new StringConverter();

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private StringConverter() {
    }

    public static StringConverter getInstanse() {
        return INSTANCE;
    }

    /**
     * Each byte gives two upper-case hex characters.
     */
    public String parseByte2HexStr(byte[] buf) {
        StringBuilder sb = new StringBuilder(buf.length * 2);
        for (byte b : buf) {
            sb.append(HEX[(b >> 4) & 0x0F]).append(HEX[b & 0x0F]);
        }
        return sb.toString();
    }

    /**
     * Reads two hex characters a byte; an odd last character is ignored.
     */
    public byte[] parseHexStr2Byte(String hexStr) {
        byte[] result = new byte[hexStr.length() / 2];
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) Integer.parseInt(hexStr.substring(i * 2, i * 2 + 2), 16);
        }
        return result;
    }
}
