/*
 * Checks whether a host answers ICMP echo by running the operating system's ping program and
 * scanning its output. ping calls execPing, which picks an OS-specific builder from the os.name
 * property. The builder writes its command prefix into the shared pingCmd field and returns the
 * full command line. execCmd then runs that command and hands the non-blank output lines to an
 * OS-specific parser. A pingPath set beforehand replaces the default ping binary in every builder,
 * and because builders overwrite pingCmd, an instance keeps mutable state between calls.
 */
package com.hs.lego.com.south.sdk.ping;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LegoPing {
    private static final Log SLOGGER = LogFactory.getInstance(Module.ATIC_CORE_BASE);
    /**
     * One limit serves two checks: the length of a single output line and the number of lines
     * kept.
     */
    private static final int MAX_STRING_SIZE = 10240;
    private String osname = System.getProperty("os.name");
    private String pingCmd = "ping -w 0 -n 1";
    private String pingPath = null;
    /**
     * Resolved once at construction and null if the local host cannot be resolved; in that case
     * Solaris commands omit the -i option.
     */
    private String localip = getLocalhostIp();
    /**
     * Appended after the host on Solaris and passed as the -w value on Linux; the other builders
     * ignore it.
     */
    private int numTry = 3;

    /**
     * retries becomes the probe count (-c or -n) on every branch except Solaris, and pingTimeout
     * is read only on Windows. The result is true only if a recognised reply line appears in the
     * output.
     */
    public boolean ping(final String host, final int retries, final int pingTimeout) {
        boolean result = execPing(host, retries, pingTimeout);
        if (!result) {
            SLOGGER.info("ping failed: " + host);
        }
        return result;
    }

    private String getLocalhostIp() {
        try {
            return InetAddress.getLocalHost().getHostAddress();
        } catch (UnknownHostException e) {
            SLOGGER.error("get localaddess failed: ", e);
        }
        return null;
    }

    private String getSolarisPing(final String host) {

        if (null == localip) {
            if (null == pingPath) {
                pingCmd = "/usr/sbin/ping ";
            } else {
                pingCmd = pingPath;
            }
        } else {
            if (null == pingPath) {
                pingCmd = "/usr/sbin/ping -i " + localip;
            } else {
                pingCmd = pingPath + " -i" + " " + localip;
            }
        }
        return pingCmd + " " + host + " " + numTry;
    }

    /**
     * With retries 2 and no pingPath this yields "/bin/ping -c 2 -w 3 <host>", that is, two probes
     * within a three-second deadline.
     */
    private String getLinuxPing(final String host, final int retries) {
        if (null == pingPath) {
            pingCmd = "/bin/ping -c " + retries + " -w " + numTry;
        } else {
            pingCmd = pingPath + " -c " + retries + " -w" + " " + numTry;
        }
        return pingCmd + " " + host;
    }

    private String getFreeBSDPing(final String host, final int retries) {
        if (null == pingPath) {
            pingCmd = "/sbin/ping -c " + retries;
        } else {
            pingCmd = pingPath + " -c " + retries;
        }
        return pingCmd + " " + host;
    }

    /**
     * Windows ping takes -w in milliseconds, so pingTimeout is scaled by 1000: retries 4 and
     * pingTimeout 2 give "ping -n 4 -w 2000 <host>".
     */
    private String getWindowsPing(final String host, final int retries, final int pingTimeout) {
        if (null == pingPath) {
            pingCmd = "ping -n " + retries + " -w";
        } else {
            pingCmd = pingPath + " -n " + retries + " -w";
        }
        return pingCmd + " " + (pingTimeout * 1000) + " " + host;
    }

    /**
     * Reached for any os.name that the earlier branches did not match, and uses the -n count flag.
     */
    private String getNonWinPing(final String host, final int retries) {
        if (null == pingPath) {
            pingCmd = "ping -n " + retries;
        } else {
            pingCmd = pingPath + " -n " + retries;
        }
        return pingCmd + " " + host;
    }

    private boolean execPing(final String host, final int retries, final int pingTimeout) {
        String cmd = pingCmd + " " + host;
        SLOGGER.debug("osname:" + osname);
        if (osname.startsWith("SunOS") || osname.startsWith("Solaris")) {
            cmd = getSolarisPing(host);
        } else if (osname.startsWith("Linux")) {
            cmd = getLinuxPing(host, retries);
        } else if (osname.startsWith("FreeBSD")) {
            cmd = getFreeBSDPing(host, retries);
        } else if (osname.toLowerCase(Locale.US).contains("windows")) {
            cmd = getWindowsPing(host, retries, pingTimeout);
        } else if (!osname.startsWith("Windows")) {
            cmd = getNonWinPing(host, retries);
        }
        return execCmd(cmd);
    }

    private boolean execCmd(String pingCmdTemp) {
        // Arguments go straight to the process without a shell, so a pingPath containing spaces is
        // split into separate tokens.
        String[] para = pingCmdTemp.split("\\s+");
        ProcessBuilder pb = new ProcessBuilder(para);
        // Merging stderr into stdout lets the single reader below drain both streams, and any
        // error text is scanned along with the replies.
        pb.redirectErrorStream(true);
        Process process = null;
        try {
            process = pb.start();
        } catch (IOException e1) {
            SLOGGER.error("execCmd IOException error");
        }
        InputStreamReader ir = null;
        LineNumberReader input = null;
        boolean result = false;
        // If start failed, the method returns false without reading anything.
        if (null == process) {
            SLOGGER.error("execCmd init process object occurs error, then process is null.");
        } else {
            try {
                List<String> reponse = new ArrayList<String>();
                ir = new InputStreamReader(process.getInputStream(), "utf-8");
                input = new LineNumberReader(ir);
                String line = null;
                // Because size is checked before each add, up to 10241 lines can be stored; a line
                // longer than 10240 characters also ends the loop.
                while (((line = input.readLine()) != null) && (line.length() <= MAX_STRING_SIZE)
                                && (reponse.size() <= MAX_STRING_SIZE)) {
                    // Blank lines are skipped, so they never count toward the line limit.
                    if (!"".equals(line)) {
                        reponse.add(line);
                    }
                }
                // Only Windows, Linux, FreeBSD and Solaris output is parsed; any other OS yields
                // false even if the command ran.
                if (osname.toLowerCase(Locale.US).contains("windows")) {
                    result = parseWindowsResult(reponse);
                } else if (osname.startsWith("Linux") || osname.startsWith("FreeBSD")) {
                    result = parseLinuxResult(reponse);
                } else if (osname.startsWith("SunOS") || osname.startsWith("Solaris")) {
                    result = parseSolarisResult(reponse);
                } else {
                    SLOGGER.error("none support os: " + osname);
                }
            } catch (IOException e) {
                SLOGGER.error("parse response execCmd occurs error.");
            } finally {
                if (null != input) {
                    try {
                        input.close();
                    } catch (IOException e) {
                        SLOGGER.error("close io occurs error");
                    }
                }
                if (null != ir) {
                    try {
                        ir.close();
                    } catch (IOException e) {
                        SLOGGER.error("close io occurs error");
                    }
                }
                // Waits for the child to exit after its streams are closed; if interrupted, it
                // logs and still returns the result already parsed.
                try {
                    process.waitFor();
                } catch (InterruptedException e) {
                    SLOGGER.error("close io occurs error", e);
                }
            }
        }
        return result;
    }

    private boolean parseWindowsResult(List<String> result) {
        for (String line : result) {
            // Windows reply lines end with text such as "time<1ms TTL=128", so "s TTL=" matches
            // the time unit followed by TTL.
            if (line.indexOf("s TTL=") != -1) {
                return true;
            }
        }
        return false;
    }

    private boolean parseLinuxResult(List<String> result) {
        for (String line : result) {
            // FreeBSD output also goes through this check. No packet-size option is passed, so
            // replies carry the default 56 data bytes plus the 8-byte ICMP header, giving the
            // reply line "64 bytes from".
            if (line.indexOf("64 bytes from") != -1) {
                return true;
            }
        }
        return false;
    }

    private boolean parseSolarisResult(List<String> result) {
        for (String line : result) {
            // Solaris ping without -s prints "host is alive" when a reply arrives.
            if (line.indexOf(" is alive") != -1) {
                return true;
            }
        }
        return false;
    }

    public String getPingPath() {
        return pingPath;
    }

    /**
     * Takes effect on the next ping, and the value becomes the leading token or tokens of the
     * command.
     */
    public void setPingPath(String pingPath) {
        this.pingPath = pingPath;
    }

}
