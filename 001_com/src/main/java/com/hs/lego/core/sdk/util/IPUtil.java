package com.hs.lego.core.sdk.util;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * IPv4 and IPv6 address checks, comparisons and ranges. A range is a String[] {start, end}.
 */
public final class IPUtil {
    private static final Pattern IPV4 = Pattern
            .compile("^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");

    private static final Pattern IPV6_CHARS = Pattern.compile("^[0-9A-Fa-f:.]+$");

    private IPUtil() {
    }

    public static boolean isIpv4(String ip) {
        return null != ip && IPV4.matcher(ip.trim()).matches();
    }

    public static boolean isIpv6(String ip) {
        if (null == ip || !ip.contains(":") || !IPV6_CHARS.matcher(ip.trim()).matches()) {
            return false;
        }
        try {
            return InetAddress.getByName(ip.trim()).getAddress().length == 16;
        } catch (UnknownHostException e) {
            return false;
        }
    }

    /**
     * Writes an IPv6 address in full: eight groups of four hex digits.
     */
    public static String convert2CompleteIpV6AllZero(String ip) {
        byte[] bytes = toBytes(ip);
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
     * @return negative, zero or positive as ip1 is below, equal to or above ip2
     */
    public static int compareTo(String ip1, String ip2) {
        return toNumber(ip1).compareTo(toNumber(ip2));
    }

    /**
     * @return the address just below ip (the same address for 0)
     */
    public static String ipPrevious(String ip) {
        BigInteger value = toNumber(ip);
        if (value.signum() == 0) {
            return ip;
        }
        return toText(value.subtract(BigInteger.ONE), isIpv6(ip));
    }

    /**
     * @return whether ip lies in the range {start, end}
     */
    public static boolean isInIpRange(String[] range, String ip) {
        return compareTo(range[0], ip) <= 0 && compareTo(ip, range[1]) <= 0;
    }

    /**
     * @return the first and last address of the subnet ip/mask
     * @throws IllegalArgumentException when the mask is outside 0..32 (IPv4) or 0..128 (IPv6)
     */
    public static String[] getSubnetRange(String ip, int mask) {
        boolean v6 = isIpv6(ip);
        int bits = v6 ? 128 : 32;
        if (mask < 0 || mask > bits) {
            throw new IllegalArgumentException("mask " + mask + " of " + ip);
        }
        BigInteger hostMask = BigInteger.ONE.shiftLeft(bits - mask).subtract(BigInteger.ONE);
        BigInteger start = toNumber(ip).andNot(hostMask);
        return new String[] {toText(start, v6), toText(start.or(hostMask), v6)};
    }

    /**
     * @return the subnets "ip/mask" that together cover startIp..endIp exactly
     */
    public static String[] getNetworkSegment(String startIp, String endIp) {
        boolean v6 = isIpv6(startIp);
        int bits = v6 ? 128 : 32;
        BigInteger start = toNumber(startIp);
        BigInteger end = toNumber(endIp);
        List<String> segments = new ArrayList<String>();
        while (start.compareTo(end) <= 0) {
            int size = start.signum() == 0 ? bits : start.getLowestSetBit();
            while (size > 0 && start.add(BigInteger.ONE.shiftLeft(size)).subtract(BigInteger.ONE).compareTo(end) > 0) {
                size--;
            }
            segments.add(toText(start, v6) + "/" + (bits - size));
            start = start.add(BigInteger.ONE.shiftLeft(size));
        }
        return segments.toArray(new String[segments.size()]);
    }

    /**
     * @return the parts of the range include that lie outside the range exclude (zero, one or two
     *         ranges)
     */
    public static List<String[]> getIpRangeExceptOther(String[] include, String[] exclude) {
        List<String[]> result = new ArrayList<String[]>();
        if (compareTo(exclude[1], include[0]) < 0 || compareTo(exclude[0], include[1]) > 0) {
            result.add(include);
            return result;
        }
        boolean v6 = isIpv6(include[0]);
        if (compareTo(include[0], exclude[0]) < 0) {
            result.add(new String[] {include[0], toText(toNumber(exclude[0]).subtract(BigInteger.ONE), v6)});
        }
        if (compareTo(exclude[1], include[1]) < 0) {
            result.add(new String[] {toText(toNumber(exclude[1]).add(BigInteger.ONE), v6), include[1]});
        }
        return result;
    }

    private static byte[] toBytes(String ip) {
        try {
            return InetAddress.getByName(ip.trim()).getAddress();
        } catch (UnknownHostException e) {
            throw new IllegalArgumentException("not an ip address: " + ip, e);
        }
    }

    private static BigInteger toNumber(String ip) {
        return new BigInteger(1, toBytes(ip));
    }

    private static String toText(BigInteger value, boolean v6) {
        byte[] raw = value.toByteArray();
        byte[] bytes = new byte[v6 ? 16 : 4];
        int copy = Math.min(raw.length, bytes.length);
        System.arraycopy(raw, raw.length - copy, bytes, bytes.length - copy, copy);
        try {
            String text = InetAddress.getByAddress(bytes).getHostAddress();
            return v6 ? convert2CompleteIpV6AllZero(text) : text;
        } catch (UnknownHostException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
