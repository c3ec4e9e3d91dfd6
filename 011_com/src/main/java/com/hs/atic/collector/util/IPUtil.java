package com.hs.atic.collector.util;

import java.util.regex.Pattern;

/**
 * IP address checks and the IPv6 long forms that the tables store.
 */
public final class IPUtil {
    private static final Pattern IPV4 = Pattern
        .compile("^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");

    private static final Pattern IPV6 = Pattern.compile("^[0-9a-fA-F]{0,4}(:[0-9a-fA-F]{0,4}){2,7}$");

    private IPUtil() {
    }

    public static boolean isIpv4(String ip) {
        return null != ip && IPV4.matcher(ip).matches();
    }

    public static boolean isIpv6(String ip) {
        if (null == ip || !IPV6.matcher(ip).matches()) {
            return false;
        }
        int compress = ip.indexOf("::");
        return compress == ip.lastIndexOf("::") && (compress >= 0 || ip.split(":", -1).length == 8)
            && (!ip.startsWith(":") || ip.startsWith("::")) && (!ip.endsWith(":") || ip.endsWith("::"));
    }

    /**
     * Expands "::" so that the address has all eight groups, e.g. "fe80::1" gives
     * "fe80:0:0:0:0:0:0:1".
     */
    public static String convert2CompleteIpV6(String ip) {
        int compress = ip.indexOf("::");
        if (compress < 0) {
            return ip;
        }
        String head = ip.substring(0, compress);
        String tail = ip.substring(compress + 2);
        int present = (head.isEmpty() ? 0 : head.split(":").length) + (tail.isEmpty() ? 0 : tail.split(":").length);
        StringBuilder sb = new StringBuilder(head.isEmpty() ? "0" : head);
        for (int i = head.isEmpty() ? 1 : 0; i < 8 - present; i++) {
            sb.append(":0");
        }
        if (!tail.isEmpty()) {
            sb.append(':').append(tail);
        }
        return sb.toString();
    }

    /**
     * Pads each group of a complete IPv6 address to four digits, e.g. "fe80:0:0:0:0:0:0:1" gives
     * "fe80:0000:0000:0000:0000:0000:0000:0001".
     */
    public static String convert2CompleteIpV6AllZero(String ip) {
        StringBuilder sb = new StringBuilder();
        for (String group : ip.split(":", -1)) {
            if (sb.length() > 0) {
                sb.append(':');
            }
            for (int i = group.length(); i < 4; i++) {
                sb.append('0');
            }
            sb.append(group.toLowerCase());
        }
        return sb.toString();
    }
}
