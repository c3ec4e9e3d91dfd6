/*
 * Checks the ports the installation needs by trying to bind them on the configured install
 * address, and validates port strings given as input. checkSystemUsing and isCheckSystemUsing read
 * the HTTP and RMI ports from different configuration sources. Both go through checkPortUsed,
 * which has bindPort open and at once release a ServerSocket. The remaining methods are pure
 * string checks for duplicates, numeric range, length and digits.
 */
package com.huawei.elog.util;

import com.huawei.elog.base.InstallContext;
import com.huawei.elog.base.exception.RunningException;
import com.huawei.elog.base.model.ContextPropVal;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class PortCheckUtil {
    /**
     * Sentinel that checkSystemUsing returns when no port failed; -1 can never be a valid port
     * number.
     */
    public static final int PORT_OK = -1;
    private static final Logger LOGGER = LoggerFactory.getLogger(PortCheckUtil.class);
    /**
     * Obtained once when the class loads and shared by all calls.
     */
    private static InstallContext instance = InstallContext.getInstance();

    private PortCheckUtil() {
    }

    /**
     * @return the first port that cannot be bound, or PORT_OK
     */
    public static int checkSystemUsing() {
        boolean backEnd = false;
        boolean frontEnd = false;

        // When the system is not installed, no port is checked and PORT_OK is returned.
        if (instance.getEnvirments().isSystemInstalled()) {
            // 检查http端口
            ContextPropVal httpPortVal = instance.getPropertyMap().getProp("lego.port.http");
            if (httpPortVal != null) {
                // The HTTP port is optional. A missing or empty property skips it, and a
                // non-numeric value is logged before the RMI port is still checked.
                String portStr = httpPortVal.getValue().toString();
                if (portStr.length() > 0) {
                    try {
                        int httpPort = Integer.parseInt(portStr);
                        frontEnd = checkPortUsed(httpPort);
                        if (!frontEnd) {
                            // The HTTP port is checked first, so when both ports are busy the HTTP
                            // port is reported: 8080 busy and 1099 busy returns 8080.
                            return httpPort;
                        }
                    }
                    catch (Exception e) {
                        LOGGER.error("HTTP Port is illeagl:" + portStr, "checkSystemUsing");
                    }
                }

            }

            // 检查rmi端口
            String key = "rmi.port";
            String rmiPort = PropertyManager.getProValue(key);
            // rmi.port is parsed without a guard, so a missing or non-numeric value throws
            // NumberFormatException to the caller.
            int rmiPortNumber = Integer.parseInt(rmiPort);
            backEnd = checkPortUsed(rmiPortNumber);
            if (!backEnd) {
                return rmiPortNumber;
            }
        }

        return PORT_OK;
    }

    /**
     * 检测端口是否已被占用
     *
     * @return boolean
     */
    public static boolean isCheckSystemUsing() {
        boolean backEnd = false;
        boolean frontEnd = false;

        try {
            String rmiPortNumber = (String) ProUtil.getPro("lego.properties", "base.rmi_port");
            int httpPort = ProUtil.getHttpPort();

            // An HTTP port of 0 is treated as not configured and skipped.
            if (0 != httpPort) {
                frontEnd = checkPortUsed(httpPort);
            }

            if (rmiPortNumber != null) {
                backEnd = checkPortUsed(Integer.parseInt(rmiPortNumber.trim()));
            }

        }
        catch (RunningException e) {
            LOGGER.error("IN PortCheckUtil:" + "RunningException", e);
        }

        // True when at least one configured port could be bound. When neither port is configured,
        // or after a RunningException from reading the configuration, both flags stay false.
        return backEnd || frontEnd;
    }

    /**
     * @param port port
     * @return true if the port can be bound on the install address
     */
    public static boolean checkPortUsed(final int port) {
        try {

            // Binds on the address stored in the context under lego.base.installIpAddress. Any
            // failure, including an error in the context lookup, yields false.
            return bindPort(ContextUtil.getStrValueFromCtx("lego.base.installIpAddress"), port);

        }
        catch (Exception e) {
            LOGGER.error("IN PortCheckUtil:", e);
            LOGGER.error("IN PortCheckUtil:", new RunningException("port +" + port + " is used."));
            return false;

        }
    }

    /**
     * Binds a fresh ServerSocket and closes it again in finally, so a successful probe frees the
     * port before returning. True means the bind succeeded.
     */
    private static boolean bindPort(final String host, final int port) {
        ServerSocket socket = null;
        try {
            socket = new ServerSocket();
            socket.bind(new InetSocketAddress(host, port));
            LOGGER.debug(host + ":" + port, "##--Can Use--##");
            return true;
        }
        catch (Exception e) {
            LOGGER.debug("##--Can Not Use--##", e);
            return false;
        }
        finally {
            if (socket != null) {
                try {
                    socket.close();
                }
                catch (IOException e) {
                    LOGGER.error("close io occurs error.", e);
                }
            }

        }

    }

    /**
     * 端口配置重复验证
     *
     * @param ports ports
     * @return true if any port appears twice
     */
    public static boolean checkPortRepeat(final String[] ports) {
        // Compares exact strings, so "80" and "080" count as different. Returns true at the first
        // repeat and false for an empty array.
        boolean valid = false;
        Set<String> set = new HashSet<String>();
        for (String port : ports) {
            if (set.contains(port)) {
                return true;
            }
            else {
                set.add(port);
            }
        }
        return valid;
    }

    /**
     * Returns false only for a number below 1 or above 65535, such as "0" or "70000". "8080" and a
     * non-numeric string such as "abc" both leave the result true.
     */
    public static boolean isInvalid4PortRang(final String port) {
        boolean isInvalid = true;
        try {
            Long ptLong = Long.parseLong(port);
            if ((ptLong < 1) || (ptLong > 65535)) {
                isInvalid = false;
            }
        }
        catch (NumberFormatException e) {
            LOGGER.error("Port format is error :" + port, "checkPort");
        }

        return isInvalid;
    }

    public static boolean isInvalid4PortInput(final String port) {
        boolean isInvalid = true;

        // More than five characters fails at once, e.g. "123456".
        if (port.length() > 5) {
            LOGGER.error("Invalid port , please check.");
            return false;
        }

        // The pattern allows zero digits, so an empty string passes and returns true, while "80a"
        // fails.
        Pattern pattern = Pattern.compile("[0-9]*");
        if (!pattern.matcher(port).matches()) {
            LOGGER.error("Invalid port , please check.");
            return false;
        }
        return isInvalid;
    }
}
