/*
 * Checks whether text is a dotted IPv4 address or a colon-hex IPv6 address, and rewrites valid
 * IPv6 text into its shortest form. compressIPv6 first validates with isIpv6, then expands any
 * "::" to all eight groups with convert2CompleteIpV6. It then strips leading zeros from each group
 * and replaces the longest run of zero groups with "::". Invalid input is returned unchanged.
 */
package com.huawei.portal.util;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IpTransformer {
    public static boolean isIpV4(String ip) {
        if (null == ip) {
            return false;
        }
        
        Pattern pattern = Pattern.compile(
                "((25[0-5]|2[0-4]\\d|1\\d{2}|0?[1-9]\\d|0?0?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d{2}|0?[1-9]\\d|0?0?\\d)");
        Matcher m = pattern.matcher(ip);
        
        return m.matches();
    }

    public static boolean isIpv6(String ip) {
        if (null == ip) {
            return false;
        }
        
        // With no "::", exactly eight groups are required; with one "::", the groups on both sides
        // are counted and must total at most seven, since "::" has to stand for at least one
        // group.
        int idx = ip.indexOf("::");
        // the "::" not exist in ip
        if (-1 == idx) {
            Pattern pattern =
                    Pattern.compile("([a-fA-F0-9]{1,4}:){7}[a-fA-F0-9]{1,4}");
            Matcher m = pattern.matcher(ip);

            return m.matches();
        }
        else if (idx != ip.lastIndexOf("::")) {
            // "::" exists more than 1 in ip
            return false;
        }
        else {
            // For "::1" the split yields ["", "1"] and for "1::" only ["1"], so empty pieces are
            // skipped rather than validated.
            String[] items = ip.split("::");
            int length = 0;
            for (int i = 0; i < items.length; i++) {
                if (null == items[i] || "".equals(items[i])) {
                    continue;
                }

                length += items[i].split(":").length;
                Pattern pattern =
                        Pattern.compile("([a-fA-F0-9]{1,4}:)*[a-fA-F0-9]{1,4}");
                Matcher m = pattern.matcher(items[i]);
                if (!m.matches()) {
                    return false;
                }
            }

            if (length > 7) {
                // length larger than 7, invalid
                return false;
            }

            return true;
        }
    }
    
    /**
     * Expects text already accepted by isIpv6; zero groups are inserted where "::" stood so that
     * eight groups result. For "1::2" the split finds 2 non-empty groups, so 6 are added:
     * "1:0:0:0:0:0:0:2".
     */
    private static String convert2CompleteIpV6(String ip) {
        String ipV6 = ip;
        
        int idx = ip.indexOf("::");
        if (idx > 0) {
            String[] s = ip.split(":");
            int len = 0;
            for (String m : s) {
                if (null != m && !m.isEmpty()) {
                    len++;
                }
            }
            
            int size = 8 - len;
            StringBuilder tmp = new StringBuilder();
            for (int i = 0; i < size; i++) {
                tmp.append(":0");
            }
            
            // A trailing colon is only added when "::" is not at the end, so "1::" becomes
            // "1:0:0:0:0:0:0:0" with no dangling separator.
            if (ip.length() - 2 != idx) {
                tmp.append(":");    
            }
            
            ipV6 = ip.replace("::", tmp.toString());
        }
        else if (idx == 0) {
            if (ip.length() == 2) {
                ipV6 = ip.replace("::", "0:0:0:0:0:0:0:0");
            }
            else {
                // For "::1" the split gives one non-empty group, so seven "0:" pieces replace the
                // leading "::", giving "0:0:0:0:0:0:0:1".
                String[] s = ip.split(":");
                int len = 0;
                for (String m : s) {
                    if (null != m && !m.isEmpty()) {
                        len++;
                    }
                }
                
                int size = 8 - len;
                StringBuilder tmp = new StringBuilder();
                for (int i = 0; i < size; i++) {
                    tmp.append("0:");
                }
                
                ipV6 = ip.replace("::", tmp.toString());
            }
        }
        
        return ipV6;
    }

    public static String compressIPv6(String ip) {
        if (!isIpv6(ip)) {
            return ip;
        }
        
        ip = convert2CompleteIpV6(ip);

        int x = 0;
        String t = null;
        String[] ips = ip.split(":");
        StringBuffer sb = new StringBuffer(256);
        for (int i = 0; i < ips.length; i++) {
            // Parsing each group as hex and printing it back drops leading zeros, so "00ff"
            // becomes "ff" and "0000" becomes "0".
            x = Integer.parseInt(ips[i], 16);
            t = Integer.toHexString(x);
            ips[i] = t;
            sb.append(t);
            if (i != ips.length - 1) {
                sb.append(":");
            }
        }
        ip = sb.toString();

        // start index of each run of zero groups -> run length
        int pt = -1;
        int cn = 0;
        // Maps the start index of each run of "0" groups to the run's length; a run ending at the
        // last group is recorded by the final-index check below.
        Map<Integer, Integer> map = new HashMap<Integer, Integer>();
        for (int i = 0; i < ips.length; i++) {
            String s = ips[i];
            if ("0".equals(s)) {
                if (cn == 0) {
                    pt = i;
                    map.put(pt, 0);
                }
                cn++;
            }
            else {
                if (cn > 0) {
                    map.put(pt, cn);
                }

                if (i != ips.length - 1) {
                    pt = -1;
                    cn = 0;
                }
            }

            // On the last group this stores the final count, which closes a run that reaches the
            // end of the address.
            if ((i == (ips.length - 1)) && map.containsKey(pt)) {
                map.put(pt, cn);
            }
        }

        Set<Map.Entry<Integer, Integer>> set = map.entrySet();
        Map.Entry<Integer, Integer>[] entries =
                set.toArray(new Map.Entry[set.size()]);

        // longest run first
        Arrays.sort(
                entries,
                new Comparator<Map.Entry<Integer, Integer>>() {
                    @Override
                    public int compare(Map.Entry<Integer, Integer> o1,
                            Map.Entry<Integer, Integer> o2) {
                        // Sorts by run length, descending; among runs of equal length, the one
                        // chosen depends on the HashMap's iteration order.
                        return o2.getValue().compareTo(o1.getValue());
                    }
                });

        // Only the first entry is used (see the break), and any zero run qualifies, even one of a
        // single group.
        for (Map.Entry<Integer, Integer> e : entries) {
            int key = e.getKey();
            int value = e.getValue();
            int adx = 0;
            int bdx = 0;
            // adx becomes the character offset where the run starts, counting each earlier group
            // plus its colon. bdx skips two characters per zero group, since each is "0" plus a
            // colon. For "1:0:0:2:0:0:0:3", the run at 4 gives adx 8 and bdx 14, yielding
            // "1:0:0:2::3".
            for (int i = 0; i < key; i++) {
                adx += ips[i].length();
                adx += 1;
            }

            bdx = adx + 2 * value;

            if (key + value == 8 && key == 0) {
                ip = "::";
            }
            else if (key == 0) {
                ip = "::" + ip.substring(bdx);
            }
            else if (key + value == 8) {
                ip = ip.substring(0, adx) + ":";
            }

            else {
                String a = ip.substring(0, adx);
                String b = ip.substring(bdx);
                StringBuilder sx = new StringBuilder();
                sx.append(a).append(":").append(b);
                ip = sx.toString();
            }
            break;
        }

        return ip;
    }

}
