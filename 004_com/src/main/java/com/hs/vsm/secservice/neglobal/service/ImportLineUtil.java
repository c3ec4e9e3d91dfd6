package com.hs.vsm.secservice.neglobal.service;

import com.hs.lego.core.sdk.util.IPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the lines of the imported list files (CSV: the address is the first column).
 */
final class ImportLineUtil {
    private static final int MIN_MASK = 8;

    private ImportLineUtil() {
    }

    /**
     * @return the first column of the line, trimmed
     */
    static String firstColumn(String line) {
        return null == line ? "" : line.split(",")[0].trim();
    }

    /**
     * @param line ip/mask (mask 8-32 for IPv4, 8-128 for IPv6) or start-end of one family, start not
     *        after end
     * @return {maskType (0 ip/mask, 1 range), ip, mask (1 for a range), start, end}, or null when the
     *         line is not such an address
     */
    static String[] parseRange(String line) {
        String value = firstColumn(line);
        try {
            if (value.contains("/")) {
                String[] ipMask = value.split("/");
                String ip = ipMask[0].trim();
                int mask = Integer.parseInt(ipMask[1].trim());
                int maxMask = IPUtil.isIpv4(ip) ? 32 : 128;
                if (!IPUtil.isIpv4(ip) && !IPUtil.isIpv6(ip) || mask < MIN_MASK || mask > maxMask) {
                    return null;
                }
                String[] range = IPUtil.getSubnetRange(ip, mask);
                return new String[] {"0", ip, String.valueOf(mask), range[0], range[1]};
            }
            String[] startEnd = value.split("-");
            String start = startEnd[0].trim();
            String end = startEnd.length > 1 ? startEnd[1].trim() : start;
            boolean sameFamily = IPUtil.isIpv4(start) && IPUtil.isIpv4(end) || IPUtil.isIpv6(start) && IPUtil.isIpv6(end);
            if (!sameFamily || IPUtil.compareTo(start, end) > 0) {
                return null;
            }
            return new String[] {"1", start, "1", start, end};
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * @return the subnets {ip, mask} that cover start-end
     */
    static List<String[]> subnets(String start, String end) {
        List<String[]> subnets = new ArrayList<String[]>();
        for (String subnet : IPUtil.getNetworkSegment(start, end)) {
            subnets.add(subnet.split("/"));
        }
        return subnets;
    }
}
