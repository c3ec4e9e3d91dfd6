package com.hs.vsm.secservice.ddos.policy.util;

import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;

import java.util.regex.Pattern;

import jxl.Cell;
import jxl.biff.EmptyCell;

/**
 * Checks of the match rules (keywords) of filters, as the filter pages and the filter import take
 * them. A range is written "low~high".
 */
public final class FilterUtil {
    /**
     * Codes validateContent gives: content missing or malformed, not hexadecimal, too long.
     */
    private static final String CONTENT_ERROR = "670717";

    private static final String CONTENT_NOT_HEX = "670724";

    private static final String CONTENT_TOO_LONG = "670725";

    /**
     * Longest fingerprint content, in hexadecimal digits.
     */
    private static final int MAX_CONTENT_LENGTH = 64;

    /**
     * Rules of one keyword in one filter.
     */
    private static final int MAX_RULES_PER_KEY = 8;

    private static final int MAX_TEXT_LENGTH = 255;

    /**
     * Cells of an imported rule: keyword and content.
     */
    private static final int ROW_CELLS = 2;

    private static final Pattern NUMBER = Pattern.compile("^\\d{1,10}$");

    private static final Pattern HEX = Pattern.compile("^(0[xX])?[0-9a-fA-F]+$");

    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");

    private static final Pattern CONTROL = Pattern.compile("\\p{Cntrl}");

    private FilterUtil() {
    }

    /**
     * @return whether the text is null or blank
     */
    public static boolean isNull(String text) {
        return null == text || text.trim().isEmpty();
    }

    /**
     * Checks a fingerprint: groups "offset content [depth]" separated by eight spaces.
     *
     * @throws LegoCheckedException with the code of validateContent, or 670717 for a bad offset or
     *             depth
     */
    public static void checkFingerprint(String fingerprint) {
        if (null == fingerprint || fingerprint.trim().isEmpty()) {
            throw new LegoCheckedException(Long.parseLong(CONTENT_ERROR));
        }
        for (String group : fingerprint.split("        ")) {
            String[] parts = group.split(" ");
            if (parts.length < 2 || parts.length > 3) {
                throw new LegoCheckedException(Long.parseLong(CONTENT_ERROR));
            }
            String tag = validateContent(parts[1]);
            if (!tag.isEmpty()) {
                throw new LegoCheckedException(Long.parseLong(tag));
            }
            boolean offsetOk = isOffsetRange(parts[0]);
            if (!offsetOk || (parts.length == 3 && !isPacketLengthRange(parts[2]))) {
                throw new LegoCheckedException(Long.parseLong(CONTENT_ERROR));
            }
        }
    }

    /**
     * @return "" for good fingerprint content (hexadecimal, at most 64 digits), else the error
     *         code: 670717 empty, 670724 not hexadecimal, 670725 too long
     */
    public static String validateContent(String content) {
        if (null == content || content.trim().isEmpty()) {
            return CONTENT_ERROR;
        }
        String text = content.trim();
        if (!HEX.matcher(text).matches()) {
            return CONTENT_NOT_HEX;
        }
        String digits = text.startsWith("0x") || text.startsWith("0X") ? text.substring(2) : text;
        return digits.length() > MAX_CONTENT_LENGTH ? CONTENT_TOO_LONG : "";
    }

    /**
     * @return the cells of an imported row, padded with empty cells to the keyword and content
     *         columns, so that both can be read
     */
    public static Cell[] fillCellFilter(Cell[] cells) {
        if (cells.length >= ROW_CELLS) {
            return cells;
        }
        Cell[] filled = new Cell[ROW_CELLS];
        int row = cells.length > 0 ? cells[0].getRow() : 0;
        for (int i = 0; i < ROW_CELLS; i++) {
            filled[i] = i < cells.length ? cells[i] : new EmptyCell(i, row);
        }
        return filled;
    }

    /**
     * @return how many rules of the keyword one filter may hold
     */
    public static int getNumber(String filterKey) {
        return MAX_RULES_PER_KEY;
    }

    /**
     * @return whether the text is 1 to 255 characters without control characters
     */
    public static boolean isAnyCharacter(String text) {
        return null != text && !text.isEmpty() && text.length() <= MAX_TEXT_LENGTH && !CONTROL.matcher(text).find();
    }

    /**
     * TTL: a number, or a range, of 0 to 255.
     */
    public static boolean isCheckData1(String content) {
        return isNumberOrRange(content, 0, 255);
    }

    /**
     * DSCP, protocol or ICMP type: a number, or a range, of 0 to 255.
     */
    public static boolean isCheckData2(String content) {
        return isNumberOrRange(content, 0, 255);
    }

    /**
     * TCP flags: a number of 0 to 255.
     */
    public static boolean isCheckData3(String content) {
        return isInRange(content, 0, 255);
    }

    /**
     * @return whether the text holds a Chinese character
     */
    public static boolean isChineseChar(String text) {
        return null != text && CHINESE.matcher(text).find();
    }

    /**
     * Packet count of a flow: 0 to 4294967295.
     */
    public static boolean isFlowPacketLengthRange(String value) {
        return isInRange(value, 0, 4294967295L);
    }

    /**
     * Packet length: 0 to 65535.
     */
    public static boolean isPacketLengthRange(String value) {
        return isInRange(value, 0, 65535);
    }

    /**
     * Fingerprint offset: 0 to 1500.
     */
    public static boolean isOffsetRange(String value) {
        return isInRange(value, 0, 1500);
    }

    /**
     * Port: 0 to 65535.
     */
    public static boolean isPortRange(String value) {
        return isInRange(value, 0, 65535);
    }

    public static boolean isIpv4(String ip) {
        return IPUtil.isIpv4(ip);
    }

    public static boolean isIpv6(String ip) {
        return IPUtil.isIpv6(ip);
    }

    public static boolean isIpv4Mask(String mask) {
        return IPUtil4Atic.isIpv4Mask(mask);
    }

    public static boolean isIpv6Mask(String mask) {
        return IPUtil4Atic.isIpv6Mask(mask);
    }

    /**
     * @param content a number or a range "low~high"
     * @return whether it shares a value with min..max
     */
    public static boolean isRangeExist(String content, int min, int max) {
        String[] parts = content.split("~");
        long low = Long.parseLong(parts[0].trim());
        long high = parts.length > 1 ? Long.parseLong(parts[1].trim()) : low;
        return low <= max && min <= high;
    }

    private static boolean isNumberOrRange(String content, long min, long max) {
        if (null == content) {
            return false;
        }
        String[] parts = content.split("~");
        if (parts.length == 1) {
            return isInRange(parts[0], min, max);
        }
        return parts.length == 2 && isInRange(parts[0], min, max) && isInRange(parts[1], min, max)
            && Long.parseLong(parts[0].trim()) <= Long.parseLong(parts[1].trim());
    }

    private static boolean isInRange(String value, long min, long max) {
        if (null == value || !NUMBER.matcher(value.trim()).matches()) {
            return false;
        }
        long number = Long.parseLong(value.trim());
        return number >= min && number <= max;
    }
}
