package com.hs.vsm.common.sdk.util;

import com.hs.lego.core.sdk.util.IPUtil;

import java.util.regex.Pattern;

/**
 * Address forms, masks and range checks of the DDoS module, on top of IPUtil. A range is a
 * String[] {start, end}.
 */
public final class IPUtil4Atic {
    private static final Pattern DIGITS = Pattern.compile("^\\d{1,3}$");

    private static final int IPV4_BITS = 32;

    private static final int IPV6_BITS = 128;

    private IPUtil4Atic() {
    }

    /**
     * @return an IPv4 address as it is (trimmed), an IPv6 address in full (eight groups of four
     *         digits), null for anything else
     */
    public static String convert2CompleteIp(String ip) {
        if (IPUtil.isIpv4(ip)) {
            return ip.trim();
        }
        if (IPUtil.isIpv6(ip)) {
            return IPUtil.convert2CompleteIpV6AllZero(ip);
        }
        return null;
    }

    /**
     * @return the IPv6 address in full, e.g. "::1" gives "0000:0000:0000:0000:0000:0000:0000:0001";
     *         anything else as it is
     */
    public static String convert2CompleteIpV6(String ip) {
        return IPUtil.isIpv6(ip) ? IPUtil.convert2CompleteIpV6AllZero(ip) : ip;
    }

    /**
     * @return the IPv6 address in its short form (leading zeros dropped, the longest run of zero
     *         groups as "::"); anything else as it is
     */
    public static String compressIP(String ip) {
        if (!IPUtil.isIpv6(ip)) {
            return ip;
        }
        String[] groups = IPUtil.convert2CompleteIpV6AllZero(ip).split(":");
        int bestStart = -1;
        int bestLen = 0;
        for (int i = 0; i < groups.length; i++) {
            int len = 0;
            while (i + len < groups.length && Integer.parseInt(groups[i + len], 16) == 0) {
                len++;
            }
            if (len > bestLen && len > 1) {
                bestStart = i;
                bestLen = len;
            }
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < groups.length; i++) {
            if (i == bestStart) {
                sb.append("::");
                i += bestLen - 1;
                continue;
            }
            if (sb.length() > 0 && sb.charAt(sb.length() - 1) != ':') {
                sb.append(':');
            }
            sb.append(Integer.toHexString(Integer.parseInt(groups[i], 16)));
        }
        return sb.toString();
    }

    /**
     * @return whether both ends are addresses of one family and the start is not above the end
     */
    public static boolean checkStartEndIpArray(String[] range) {
        if (null == range || range.length < 2) {
            return false;
        }
        boolean v4 = IPUtil.isIpv4(range[0]) && IPUtil.isIpv4(range[1]);
        boolean v6 = IPUtil.isIpv6(range[0]) && IPUtil.isIpv6(range[1]);
        return (v4 || v6) && IPUtil.compareTo(range[0], range[1]) <= 0;
    }

    /**
     * @return whether the two ranges share an address
     */
    public static boolean isCrossIpRange(String[] range1, String[] range2) {
        return IPUtil.compareTo(range1[0], range2[1]) <= 0 && IPUtil.compareTo(range2[0], range1[1]) <= 0;
    }

    /**
     * @return whether ip lies in range
     */
    public static boolean isInIpRange(String[] range, String ip) {
        return IPUtil.isInIpRange(range, ip);
    }

    /**
     * @return whether the range inner lies wholly in the range outer (the range first, as above)
     */
    public static boolean isInIpRange(String[] outer, String[] inner) {
        return IPUtil.compareTo(outer[0], inner[0]) <= 0 && IPUtil.compareTo(inner[1], outer[1]) <= 0;
    }

    /**
     * @return whether the mask is an IPv4 prefix length, 0 to 32
     */
    public static boolean isIpv4Mask(String mask) {
        return isPrefix(mask, IPV4_BITS);
    }

    /**
     * @return whether the mask is an IPv6 prefix length, 0 to 128
     */
    public static boolean isIpv6Mask(String mask) {
        return isPrefix(mask, IPV6_BITS);
    }

    /**
     * @return the IPv4 prefix length as a dotted mask, e.g. "24" gives "255.255.255.0"
     */
    public static String mask2ipMask(String mask) {
        int length = Integer.parseInt(mask.trim());
        long bits = length == 0 ? 0L : (0xFFFFFFFFL << (IPV4_BITS - length)) & 0xFFFFFFFFL;
        return ((bits >> 24) & 0xFF) + "." + ((bits >> 16) & 0xFF) + "." + ((bits >> 8) & 0xFF) + "." + (bits & 0xFF);
    }

    /**
     * @return the dotted IPv4 mask as a prefix length, e.g. "255.255.255.0" gives 24
     */
    public static int maskStr2InetMask(String mask) {
        int length = 0;
        for (String part : mask.trim().split("\\.")) {
            length += Integer.bitCount(Integer.parseInt(part) & 0xFF);
        }
        return length;
    }

    private static boolean isPrefix(String mask, int max) {
        if (null == mask || !DIGITS.matcher(mask.trim()).matches()) {
            return false;
        }
        return Integer.parseInt(mask.trim()) <= max;
    }
}
