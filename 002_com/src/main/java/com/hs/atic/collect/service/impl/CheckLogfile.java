/*
 * Checks over the FTP client held by the base class that log.sec exists in /seclog and log.log
 * exists in /log. It then decides whether the step chain must stop. When isHighDevice(true) is
 * true, both files are required; otherwise only log.log is. A missing required file sets error
 * code 604 and the interrupt flag. Otherwise the flag is set to false. The client must already be
 * connected and logged in, as TestFtpReachable leaves it through setFtpClient.
 */
package com.hs.atic.collect.service.impl;

import com.hs.atic.collect.service.IssuedFileCommandExec;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPClientConfig;
import org.apache.commons.net.ftp.FTPFile;

/**
 * CheckLogfile.
 *
 * Description: 检查/log/log.log和/seclog/log.sec是否存在
 */
public class CheckLogfile extends IssuedFileCommandExec {
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    @Override
    protected void execStep() {
        boolean isHaveSec = isHaveLogFile("/seclog", "log.sec");

        boolean isHaveLog = isHaveLogFile("/log", "log.log");

        boolean isHighDevice = isHighDevice(true);

        boolean isInterrupt = false;

        // On the high-device branch both "not found" lines are logged even when only one of the
        // two files is missing.
        if (isHighDevice && (!isHaveSec || !isHaveLog)) {
            logger.error(super.getFtpPara().getServiceIp() + " : " + "FTP file " + "log.sec" + " is not found!");
            logger.error(super.getFtpPara().getServiceIp() + " : " + "FTP file " + "log.log" + " is not found!");
            super.setErrorCode(604L);
            isInterrupt = true;
        } else if (!isHighDevice && !isHaveLog) {
            logger.error("This is low Device : log.log is not found!");
            logger.error(super.getFtpPara().getServiceIp() + " : " + "FTP file " + "log.log" + " is not found!");
            super.setErrorCode(604L);
            isInterrupt = true;
        }
        // Written on every path, so a passed check sets the interrupt flag to false explicitly.
        super.setInterrupt(isInterrupt);
    }

    /**
     * Changes into the directory, switches to passive mode, selects the UNIX listing parser and
     * then scans the listing for a name that matches regardless of case. Any exception, a null
     * listing or no match gives false.
     */
    private boolean isHaveLogFile(String logpath, String logname) {

        FTPClient ftp = super.getFtpClient();
        try {
            // The UTF-8 bytes are re-read as ISO-8859-1, which commons-net uses by default on the
            // control channel, so the server receives the original UTF-8 bytes. ASCII paths such
            // as /log pass through unchanged.
            ftp.changeWorkingDirectory(new String(logpath.getBytes("utf-8"), "iso-8859-1"));
            ftp.enterLocalPassiveMode();
            ftp.configure(new FTPClientConfig(FTPClientConfig.SYST_UNIX));
            FTPFile[] files = ftp.listFiles();

            try {
                // This listing is only logged; an exception here is caught separately so it cannot
                // change the result.
                String[] names = ftp.listNames();
                logger.info("PATH [" + logpath + "] : " + Arrays.asList(null == names ? new String[]{} : names));
            } catch (Exception e) {
                logger.error(e);
            }

            if (null != files) {
                for (FTPFile ftpFile : files) {
                    if (ftpFile.getName().equalsIgnoreCase(logname)) {
                        return true;
                    }
                }
            } else {
                return false;
            }
        } catch (UnsupportedEncodingException e) {
            logger.error("isHaveLogFile : [" + logpath + "] [" + logname + "]", e);
            return false;
        } catch (IOException e) {
            logger.error("isHaveLogFile : [" + logpath + "] [" + logname + "]", e);
            return false;
        } catch (Exception e) {
            logger.error("isHaveLogFile : [" + logpath + "] [" + logname + "]", e);
            return false;
        }
        return false;
    }
}
