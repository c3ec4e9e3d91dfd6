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
