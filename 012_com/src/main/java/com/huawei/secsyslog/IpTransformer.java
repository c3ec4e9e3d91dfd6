package com.huawei.secsyslog;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.regex.Pattern;

/**
 * Checks and formats the IP addresses of syslog peers.
 */
public final class IpTransformer {
    private static final Pattern IPV4 = Pattern
        .compile("^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");

    private static final Pattern IPV6_CHARS = Pattern.compile("^[0-9a-fA-F:.]+$");

    private IpTransformer() {
    }

    /**
     * @return true when ip is a valid IPv4 or IPv6 address
     */
    public static boolean checkIpInvaild(String ip) {
        if (null == ip) {
            return false;
        }
        return IPV4.matcher(ip).matches() || null != toIpv6(ip);
    }

    /**
     * IPv6 addresses are written out in full (eight groups of four digits); others are returned as
     * they are.
     */
    public static String formatIpAddress(String ip) {
        Inet6Address v6 = null == ip ? null : toIpv6(ip);
        if (null == v6) {
            return ip;
        }
        byte[] bytes = v6.getAddress();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i += 2) {
            if (i > 0) {
                sb.append(':');
            }
            sb.append(String.format("%02x%02x", bytes[i], bytes[i + 1]));
        }
        return sb.toString();
    }

    /**
     * @return the address written out as formatIpAddress(String) does
     */
    public static String formatIpAddress(InetAddress address) {
        return null == address ? null : formatIpAddress(address.getHostAddress());
    }

    public static boolean isIpv6(String ip) {
        return null != ip && null != toIpv6(ip);
    }

    /**
     * @param ip an unsigned 32-bit IPv4 address in network order
     */
    public static String long2StringFormat(long ip) {
        return ((ip >> 24) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + (ip & 0xFF);
    }

    /**
     * @return the IPv4 address as an unsigned 32-bit number, 0 for anything else
     */
    public static long string2LongFormat(String ip) {
        if (null == ip || !IPV4.matcher(ip).matches()) {
            return 0;
        }
        long value = 0;
        for (String part : ip.split("\\.")) {
            value = (value << 8) | Long.parseLong(part);
        }
        return value;
    }

    /**
     * A 16-byte address field: type 6 holds an IPv6 address, any other type an IPv4 address in
     * the first 4 bytes.
     */
    public static String byte2String(byte[] address, int ipType) {
        if (6 == ipType) {
            try {
                return formatIpAddress(InetAddress.getByAddress(address).getHostAddress());
            } catch (UnknownHostException e) {
                return "";
            }
        }
        return (address[0] & 0xFF) + "." + (address[1] & 0xFF) + "." + (address[2] & 0xFF) + "." + (address[3] & 0xFF);
    }

    /**
     * @return the 16-byte address field that byte2String reads
     */
    public static byte[] string2Bytes(String ip) {
        byte[] field = new byte[16];
        Inet6Address v6 = null == ip ? null : toIpv6(ip);
        if (null != v6) {
            return v6.getAddress();
        }
        long v4 = string2LongFormat(ip);
        for (int i = 0; i < 4; i++) {
            field[i] = (byte) (v4 >> (24 - 8 * i));
        }
        return field;
    }

    private static Inet6Address toIpv6(String ip) {
        // only literals are parsed, so no name lookup happens
        if (!ip.contains(":") || !IPV6_CHARS.matcher(ip).matches()) {
            return null;
        }
        try {
            InetAddress address = InetAddress.getByName(ip);
            return address instanceof Inet6Address ? (Inet6Address) address : null;
        } catch (UnknownHostException e) {
            return null;
        }
    }
}
