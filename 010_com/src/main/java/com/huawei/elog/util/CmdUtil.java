/*
 * Launches operating-system commands and checks the local network setup. runbatParams and
 * runbatPopupWihtParams build a Windows `cmd start` line and hand it to runbat. runbat rejects
 * lines containing shell operators via validateCmd, splits the line on spaces, and waits for the
 * process while draining its merged output. runShell passes a string to /bin/sh and returns the
 * merged output as text, and setAuthoInLinux builds a chmod command for it. hasIpV6Ip scans the
 * local interfaces for an IPv6 address.
 */
package com.huawei.elog.util;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Execute operation system interface, the contents to obtain the execution result.
 *
 */
public abstract class CmdUtil {
    /**
     * OS name fontchar.
     */
    public static final char OSNAMEFONTCHAR = 'w';

    /**
     * OsVersion char.
     */
    public static final char OSVERSIONCHAR = '6';

    private static final Logger LOGGER = LoggerFactory.getLogger(CmdUtil.class);

    /**
     * Run the specified command under the specified path.
     * @param path specified path of command
     * @param params the specified param of command
     */
    public static void runbatParams(String path, String[] params) {
        StringBuffer sb = new StringBuffer();
        sb.append("cmd /c start /b ");
        // Turns forward slashes into backslashes and replaces each space with quote-space-quote.
        // For example, `C:/Program Files/a.bat` becomes `C:\Program" "Files\a.bat`. After runbat
        // splits on spaces, the quoted halves travel as two separate arguments.
        sb.append(path.replace("/", "\\").replace(" ", "\" \""));
        if (null != params && params.length > 0) {
            for (String param : params) {
                // Parameters are appended with single spaces and no quoting, so a parameter
                // containing a space becomes two arguments after the split in runbat.
                sb.append(" " + param);
            }
        }
        runbat(sb.toString());
    }

    /**
     * Run the specified command under the specified path.
     * @param path specified path
     * @param params the specified param of command
     */
    public static void runbatPopupWihtParams(String path, String[] params) {
        StringBuffer sb = new StringBuffer();
        // Unlike runbatParams, this leaves out /b, so start opens the program in a new window
        // instead of the current console.
        sb.append("cmd /c start ");
        sb.append(path.replace("/", "\\").replace(" ", "\" \""));
        if (null != params && params.length > 0) {
            for (String param : params) {
                sb.append(" " + param);
            }
        }
        runbat(sb.toString());
    }

    private static void runbat(String cmd) {
        LOGGER.info("Run Windows Program.");
        if (!CmdUtil.validateCmd(cmd)) {
            LOGGER.error("executeCommand error, command is valid.");
            return;
        }
        // Tokens go to ProcessBuilder as separate arguments without a shell re-parsing them;
        // consecutive spaces in the line yield empty tokens.
        String[] finalCmd = cmd.split(" ");
        Process process = null;
        int isSuccessful = 0;
        ProcessBuilder pb = new ProcessBuilder(finalCmd);
        // Merging stderr into stdout lets the single reader below drain both streams, so an unread
        // stderr pipe cannot stall the child.
        pb.redirectErrorStream(true);
        LineNumberReader input = null;
        try {
            process = pb.start();
            InputStreamReader ir = new InputStreamReader(process.getInputStream(), "utf-8");
            input = new LineNumberReader(ir);
            // drain the output so the process does not block
            String line = input.readLine();
            while (line != null) {
                line = input.readLine();
            }
            // The exit code is only logged; callers receive no indication of success or failure.
            isSuccessful = process.waitFor();
            LOGGER.debug("CMD excute result:" + isSuccessful, "runbat");

        } catch (IOException ioe) {
            LOGGER.error("runbat", ioe);
        } catch (InterruptedException e) {
            LOGGER.error("Execute return error.", e);
        } catch (Exception e) {
            LOGGER.error("Execute return error.", e);
        } finally {
            if (null != process) {
                // destroy also runs after a normal exit, but by then waitFor has returned, so it
                // only affects a still-running process on the exception paths.
                process.destroy();
            }
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    LOGGER.error("Exception occured {}", e);
                }
            }
        }

    }

    /**
     * Run the specified linux command.
     * @param shStr command to run
     * @return the result of run the specified linux command
     */
    public static String runShell(String shStr) {
        StringBuffer sb = new StringBuffer();
        Process process = null;
        try {
            // The whole string is interpreted by sh -c, so pipes, redirects and globs in shStr
            // take effect; runShell does not call validateCmd.
            ProcessBuilder pb = new ProcessBuilder("/bin/sh", "-c", shStr);
            pb.redirectErrorStream(true);
            process = pb.start();
        } catch (Exception ex) {
            LOGGER.error("run shell occurs error.", ex);
        }
        // When the process could not start, the empty string is returned, which looks the same as
        // a command with no output.
        if (null == process) {
            LOGGER.error("init process object occurs error, then process is null.");
            return sb.toString();
        }
        InputStreamReader ir = null;
        LineNumberReader input = null;
        try {
            ir = new InputStreamReader(process.getInputStream(), "utf-8");
            input = new LineNumberReader(ir);
            String line;
            while ((line = input.readLine()) != null) {
                // Separators go only between lines: output "a" then "b" yields a, separator, b,
                // with no trailing separator.
                if (sb.length() > 0) {
                    sb.append(System.getProperty("line.separator"));
                }
                LOGGER.info(line, "runShell");

                sb.append(line);
            }
        } catch (IOException ex) {
            LOGGER.error("parse response source shell occurs error.", ex);
        } finally {
            if (null != input) {
                try {
                    input.close();
                } catch (IOException e) {
                    LOGGER.error("close io occurs error", e);
                }
            }
            if (null != ir) {
                try {
                    ir.close();
                } catch (IOException e) {
                    LOGGER.error("close io occurs error", e);
                }
            }
            try {
                // waitFor runs only after the output has been read to end of stream and the
                // readers closed; the exit status is discarded.
                process.waitFor();
            } catch (InterruptedException e) {
                LOGGER.error("close io occurs error", e);
            }
        }
        return sb.toString();
    }

    /**
     * Providing executable authority.
     * @param savaPath the path stored file 755
     */
    public static void setAuthoInLinux(String savaPath) {
        String cmd = "";
        if (savaPath.endsWith("/")) {
            cmd = "chmod 755 -R " + savaPath + PropertyManager.getProValue("install.lego_version.platform.runtime")
                    + "/*";
        } else {
            cmd = "chmod 755 -R " + savaPath + "/"
                    + PropertyManager.getProValue("install.lego_version.platform.runtime") + "/*";
        }
        CmdUtil.runShell(cmd);
    }

    // 判断本机是否有网卡配置了IPv6地址
    public static boolean hasIpV6Ip() {
        // Stops at the first Inet6Address on any interface, so loopback or link-local IPv6
        // addresses also count. Any failure while listing interfaces yields false.
        boolean hasIPV6 = false;
        try {
            Enumeration<NetworkInterface> e = NetworkInterface.getNetworkInterfaces();
            while (e.hasMoreElements()) {
                NetworkInterface nif = e.nextElement();
                Enumeration<InetAddress> addresses = nif.getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    if (address instanceof Inet6Address) {
                        hasIPV6 = true;
                        break;
                    }
                }
                if (hasIPV6) {
                    break;
                }
            }
        } catch (Exception e) {
            LOGGER.error("get Local IP Error", e);
            hasIPV6 = false;
        }
        return hasIPV6;
    }

    /**
     * Execute the command to determine the parameter checks.
     * @param arg the command to run
     * @return check result
     */
    public static boolean validateCmd(String arg) {
        // Uses a plain substring test, so any occurrence anywhere in the line, including inside a
        // path or parameter, rejects the whole command. Two-character entries such as && are
        // already matched by their single-character forms.
        String[] badInput = {"&&", "&", "||", "|", ";", "$", ">", ">>", "<"};
        for (String bad : badInput) {
            if (arg.contains(bad)) {
                return false;
            }
        }
        return true;
    }

}
