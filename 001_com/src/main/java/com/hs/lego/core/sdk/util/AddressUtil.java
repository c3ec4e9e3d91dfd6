package com.hs.lego.core.sdk.util;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Enumeration;

/**
 * Addresses of this server and IPv4 conversions.
 */
public final class AddressUtil {
    private AddressUtil() {
    }

    /**
     * @return the address that the system property "nms.server.host" names, else the local host
     *         address
     */
    public static String getRealLocalServerIp() {
        String host = System.getProperty("nms.server.host");
        if (null != host && !host.trim().isEmpty()) {
            return host.trim();
        }
        return getLocalIP();
    }

    /**
     * @return the local host address, or 127.0.0.1 when it can't be resolved
     */
    public static String getLocalIP() {
        try {
            return InetAddress.getLocalHost().getHostAddress();
        } catch (UnknownHostException e) {
            return "127.0.0.1";
        }
    }

    /**
     * @param ip an address
     * @return whether the address belongs to an interface of this machine
     */
    public static boolean checkLocalIP(String ip) {
        try {
            InetAddress target = InetAddress.getByName(ip);
            Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
            while (nis.hasMoreElements()) {
                Enumeration<InetAddress> addrs = nis.nextElement().getInetAddresses();
                while (addrs.hasMoreElements()) {
                    if (addrs.nextElement().equals(target)) {
                        return true;
                    }
                }
            }
        } catch (UnknownHostException e) {
            return false;
        } catch (SocketException e) {
            return false;
        }
        return false;
    }

    public static long ipToLong(String ip) {
        String[] parts = ip.trim().split("\\.");
        long value = 0;
        for (String part : parts) {
            value = (value << 8) + Long.parseLong(part);
        }
        return value;
    }

    public static String longToIP(long ip) {
        return ((ip >> 24) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + (ip & 0xFF);
    }
}
