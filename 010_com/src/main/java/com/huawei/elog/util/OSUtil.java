/*
 * Static helpers that probe the host operating system: its data model, its local IPv4 addresses,
 * whether it is Windows, whether the resource locale is Chinese and whether the VCS service is
 * present. The Windows probes launch cmd commands with Runtime.exec and read the process output
 * line by line as UTF-8. Each such call then closes its readers and destroys its own child process
 * in a finally block. Address lookups walk every network interface and every address on it,
 * keeping only IPv4 addresses outside the 127.0.0 prefix.
 */
package com.huawei.elog.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * OS operator
 *
 */
public final class OSUtil {
    private static final Logger LOGGER = LoggerFactory.getLogger(OSUtil.class);

    private static final String X64 = "x64";

    private static final String X86 = "x86";

    /**
     * Windows service query, run by isVcsInstalled prefixed with "cmd.exe /C ".
     */
    private static final String QUERY_SERVICE_CMD = "sc query Had";

    /**
     * A matching output line must contain both SERVICE and HAD.
     */
    private static final String SERVICE = "SERVICE_NAME:";

    private static final String HAD = "Had";

    private OSUtil() {
    }

    /**
     * Check System's Type.
     *
     * @return boolean return true if System is 64-bit.
     */
    public static boolean isX64() {
        // True only for "x64" in any letter case. The failure paths of findOSType that don't throw
        // yield "x86" and so false.
        String osType = findOSType();
        return X64.equalsIgnoreCase(osType);
    }

    /**
     * Find System's Type. only for Windows system
     *
     * @return String return System's data model. x64 for 64, x86 for 32.
     */
    public static String findOSType() {

        //linux
        Properties props = System.getProperties();
        // An os.name equal to "linux" in any case is taken as 64-bit without running a command.
        // Every other OS, not only Windows, takes the command path below; if the command cannot
        // start, the IOException is logged and "x86" is returned.
        if (props.getProperty("os.name").equalsIgnoreCase("linux")) {
            return X64;
        }

        Runtime runtime = Runtime.getRuntime();

        BufferedReader bufReader = null;
        InputStreamReader inStreamReader = null;
        InputStream inStream = null;
        Process process = null;
        String type = X86;
        try {
            // findstr keeps only the systeminfo output lines containing "based", such as the
            // System Type line.
            String command = "cmd /c systeminfo | findstr \"based\"";
            process = runtime.exec(command);
            inStream = process.getInputStream();
            inStreamReader = new InputStreamReader(inStream, "utf-8");
            bufReader = new BufferedReader(inStreamReader);
            String listeningCmdLine = bufReader.readLine();
            while (null != listeningCmdLine) {
                if (listeningCmdLine.contains("based")) {
                    // Takes the text after the first colon, trims it and keeps its first three
                    // characters: "System Type:   x64-based PC" gives "x64". A value shorter than
                    // three characters throws StringIndexOutOfBoundsException, which the
                    // RuntimeException catch rethrows.
                    type = listeningCmdLine.split(":")[1].trim().substring(0, 3);
                    type = StringUtils.isNotEmpty(type) ? type.toLowerCase(Locale.US) : X86;
                    break;
                }
                listeningCmdLine = bufReader.readLine();
            }
            LOGGER.debug("find System's type is::: {}", type);
            return type;
        }
        catch (RuntimeException e) {
            // Unchecked exceptions propagate. Only checked ones reach the logging branch, which
            // returns the type found so far.
            throw e;
        }
        catch (Exception e) {
            LOGGER.error("find System's type Exception", e);
            return type;
        }
        finally {
            // Closes the outermost reader first, then the inner ones, each in its own try so one
            // failure does not skip the others, and finally kills the child process.
            if (null != bufReader) {
                try {
                    bufReader.close();
                }
                catch (IOException e) {
                    LOGGER.error("close io occurs error.", e);
                }
            }
            if (null != inStreamReader) {
                try {
                    inStreamReader.close();
                }
                catch (IOException e) {
                    LOGGER.error("close io occurs error.", e);
                }
            }
            if (null != inStream) {
                try {
                    inStream.close();
                }
                catch (IOException e) {
                    LOGGER.error("close io occurs error.", e);
                }
            }
            if (null != process) {
                process.destroy();
            }
        }
    }

    /**
     * 获取本机的IP
     *
     * @return List<String>
     */
    public static List<String> getLocalAllIps() {
        // Addresses come in interface and address enumeration order. On an exception the addresses
        // found so far are returned, so the result is never null.
        List<String> list = new ArrayList<String>();
        try {
            for (Enumeration<NetworkInterface> e = NetworkInterface.getNetworkInterfaces(); e.hasMoreElements();) {
                NetworkInterface nif = e.nextElement();
                for (Enumeration<InetAddress> addresses = nif.getInetAddresses(); addresses.hasMoreElements();) {
                    InetAddress address = addresses.nextElement();
                    if (address instanceof Inet4Address) {
                        String ipAddress = address.getHostAddress();
                        LOGGER.debug("ip:{}", ipAddress);
                        if (!ipAddress.startsWith("127.0.0.")) {
                            list.add(ipAddress);
                        }
                    }
                }
            }
        }
        catch (Exception e) {
            LOGGER.error("get Local IP Error " + e.getMessage(), "getLocalAllIps");
        }
        return list;

    }

    /**
     * 返回首个有效的IP
     *
     * @return String
     */
    public static String getLocalFirstIp() {
        // Returns the first IPv4 address, in enumeration order, whose text does not start with
        // "127.0.0". Returns null when there is none or the lookup throws.
        try {
            for (Enumeration<NetworkInterface> e = NetworkInterface.getNetworkInterfaces(); e.hasMoreElements();) {
                NetworkInterface nif = e.nextElement();
                for (Enumeration<InetAddress> addresses = nif.getInetAddresses(); addresses.hasMoreElements();) {
                    InetAddress address = addresses.nextElement();
                    if (address instanceof Inet4Address) {
                        String ipAddress = address.getHostAddress();
                        if (!ipAddress.startsWith("127.0.0")) {
                            return ipAddress;
                        }
                    }
                }
            }
        }
        catch (Exception e) {
            LOGGER.error("get local first ip occurs error.", e);
        }
        return null;

    }

    /**
     * @return boolean
     */
    public static boolean isWindows() {
        // Case-sensitive substring test on os.name: "Windows 10" matches, "windows" would not.
        if (System.getProperty("os.name").contains("Windows")) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * @return boolean
     */
    public static boolean isChineseLocale() {
        // Compares the whole Locale string, so "zh" matches but "zh_CN" does not.
        return "zh".equalsIgnoreCase(ResourceManager.getLocale().toString());
    }

    /**
     * VCS是否安装
     *
     * @return boolean
     */
    public static boolean isVcsInstalled() {
        // On Windows the service list is queried. Other systems only check that /etc/init.d/vcs is
        // a regular file.
        if (System.getProperty("os.name").contains("Windows")) {
            BufferedReader exeRead = null;
            Process process = null;
            StringBuffer parameters = new StringBuffer();
            parameters.append("cmd.exe /C ").append(QUERY_SERVICE_CMD);
            try {
                Runtime run = Runtime.getRuntime();
                process = run.exec(parameters.toString());
                exeRead = new BufferedReader(new InputStreamReader(process.getInputStream(), "utf-8"));
                String line = null;
                while ((line = exeRead.readLine()) != null) {
                    // Returns true at the first output line naming the service, e.g.
                    // "SERVICE_NAME: Had". The finally block still closes the reader and destroys
                    // the process.
                    if (line.contains(SERVICE) && line.contains(HAD)) {
                        return true;
                    }
                }
            }
            catch (RuntimeException e) {
                throw e;
            }
            catch (Exception e) {
                LOGGER.error("Fail to choose vcs services.", e);
            }
            finally {
                if (exeRead != null) {
                    try {
                        exeRead.close();
                    }
                    catch (IOException e) {
                        LOGGER.error("Fail to close exeRead buffered reader.", e);
                    }
                }
                if (process != null) {
                    process.destroy();
                }
            }
        }
        else {
            File file = new File("/etc/init.d/vcs");
            return file.isFile();
        }
        // Reached on Windows when no line matched or a checked exception occurred.
        return false;
    }
}
