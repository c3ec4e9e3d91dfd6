/*
 * Static helpers for IPv4 addresses and ports. They find the local interface bound to an address
 * and validate address and port strings, logging exceptions to the HA log instead of throwing
 * them.
 */
package com.hs.ha.monitor;

import com.hs.ha.LogManager;

import java.net.Inet4Address;
import java.net.NetworkInterface;
import java.net.UnknownHostException;

import org.apache.log4j.Logger;

/**
 * 网络处理工具类
 *
 */
public class NetUtil {
	private static Logger logger = LogManager.getInstance().getHaLog();
	/**
	 * 获得网卡
	 */
	public static NetworkInterface getNetworkInterface(String ip) {
		// Returns null when the address cannot be resolved or no local interface holds it.
		NetworkInterface nif = null;
		try {
			nif = NetworkInterface.getByInetAddress(Inet4Address.getByName(ip));
		} catch (Exception e) {
			logger.error("error",e);
		}
		return nif;
	}

	/**
	 * 判断是否是IPv4类型
	 */
	public static boolean checkIpv4(String ip) {
		boolean result = true;
		// Null, empty or non-dotted-quad input returns false before the lookup below runs.
		if (ip == null || !ip.matches("((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)")) {
			return false;
		}
		// The regex has already guaranteed a dotted quad, so getByName only parses the literal and
		// does no name lookup.
		try {
			Inet4Address.getByName(ip);
		} catch (UnknownHostException e) {
			result = false;
		}
		return result;
	}

	/**
	 * 判断端口是否合法
	 */
	public static boolean checkPort(String port) {
		boolean result = false;
		try {
			// Example: "8080" gives true, while "0" and "65536" give false. Null or non-numeric
			// input throws NumberFormatException, which is logged, and the result is false.
			int iPort = Integer.parseInt(port);
			if (iPort > 0 && iPort <= 65535) {
				result = true;
			}
		} catch (NumberFormatException e) {
			logger.error("error",e);
		}
		return result;
	}
}
