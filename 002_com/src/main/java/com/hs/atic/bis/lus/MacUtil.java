package com.hs.atic.bis.lus;

import java.io.IOException;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

/**
 * The MAC addresses of this machine's network interfaces, as "xx-xx-xx-xx-xx-xx" (upper case), loopback and
 * interfaces without a hardware address left out.
 */
public final class MacUtil {
    private MacUtil() {
    }

    public static List<String> getLocalMacsByCommand() throws IOException {
        List<String> macs = new ArrayList<String>();
        Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
        while (null != interfaces && interfaces.hasMoreElements()) {
            NetworkInterface each = interfaces.nextElement();
            byte[] address = each.getHardwareAddress();
            if (each.isLoopback() || null == address || 0 == address.length) {
                continue;
            }
            StringBuilder mac = new StringBuilder();
            for (byte b : address) {
                if (mac.length() > 0) {
                    mac.append('-');
                }
                mac.append(String.format(Locale.ENGLISH, "%02X", b));
            }
            if (!macs.contains(mac.toString())) {
                macs.add(mac.toString());
            }
        }
        return macs;
    }
}
