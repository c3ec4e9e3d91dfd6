/*
 * Controls two collector services and the host checks around them. isCentralizedDeploying reads a
 * flag from an XML file in the install directory. checkElogCollector throws if either service is
 * running, and startElogCollector and shutdownElogCollector start and stop the same pair, stopping
 * in reverse order. findType parses systeminfo output for the CPU architecture.
 * collectorStartCheckPort looks up programs holding collector ports and logs, rather than
 * propagates, the resulting start exception.
 */
package com.huawei.elog.util;

import com.huawei.elog.base.exception.RunningException;
import com.huawei.elog.base.exception.ServiceException;
import com.huawei.elog.base.exception.StartException;
import com.huawei.elog.base.model.Program;
import com.huawei.elog.common.StreamProcUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Collector service utilities.
 *
 */
public abstract class CollectorUtil {

    private static final Logger LOGGER = LoggerFactory.getLogger(CollectorUtil.class);

    /**
     * 读取安装路径下的 ddosCollectorInstalled.xml ：
     * <install><iscentralizeddeploying>true</iscentralizeddeploying></install>.
     * @return true if it is centralized deploying, or false.
     */
    public static boolean isCentralizedDeploying() {
        // A missing file returns false before parsing; a malformed file also returns false through
        // the DocumentException branch.
        String installedFile = WindowUtil.getInstallPath() + "/ddosCollectorInstalled.xml";
        File file = new File(installedFile);
        SAXReader sax = new SAXReader();
        boolean centralized = false;
        try {
            if (!file.exists()) {
                LOGGER.info("==no ddos collector.==", "isCentralizedDeploying");
                return false;
            }
            Document document = sax.read(file);
            List<?> list = document.selectNodes("/install/iscentralizeddeploying");
            if (null != list && !list.isEmpty()) {
                Element ele = (Element) list.get(0);
                // Only the first matching element counts, and parseBoolean gives true only for
                // "true" in any case, so empty or other text yields false.
                centralized = Boolean.parseBoolean(ele.getTextTrim());
            }
        } catch (DocumentException e) {
            LOGGER.debug("find isCentralizedDeploying in + IOException", e);
            return false;
        }
        LOGGER.info("is isCentralizedDeploying the ddos collector ? : " + centralized, "isCentralizedDeploying");
        return centralized;
    }

    /**
     * Throws if a collector service is already running.
     */
    public static void checkElogCollector() {
        // Both services raise the same code 20007, so the exception does not say which one was
        // running.
        if (ServiceUtil.isServiceRunning("DDOSCOLLECTORSVC")) {
            throw new StartException(20007L);
        }

        if (ServiceUtil.isServiceRunning("ATICCOLLECTORGUARDSERVICE")) {
            throw new StartException(20007L);
        }
    }

    /**
     * start collector.
     */
    public static void startElogCollector() {
        StartsvcUtil.startService("DDOSCOLLECTORSVC");
        StartsvcUtil.startService("ATICCOLLECTORGUARDSERVICE");
    }

    /**
     * Determining operating system type.
     * @return x64 or x86
     */
    public static String findType() {
        Runtime runtime = Runtime.getRuntime();
        java.io.BufferedReader bufReader = null;
        java.io.InputStreamReader inStreamReader = null;
        java.io.InputStream inStream = null;
        Process process = null;
        String type = null;
        try {
            // The pipe to findstr is handled by cmd /c, which receives the remaining tokens as its
            // own command line.
            String command = "cmd /c systeminfo | findstr \"based\"";
            process = runtime.exec(command);
            inStream = process.getInputStream();
            inStreamReader = new java.io.InputStreamReader(inStream, "utf-8");
            bufReader = new java.io.BufferedReader(inStreamReader);
            String listeningCmdLine = bufReader.readLine();
            while (null != listeningCmdLine) {
                if (listeningCmdLine.contains("based")) {
                    /*
                     * 实际值为[x64-based PC]或者[x86-based PC]
                     */
                    type = listeningCmdLine.split(":")[1].trim().substring(0, 3);
                    break;
                }
                listeningCmdLine = bufReader.readLine();
            }
            LOGGER.debug(type + "find System's type is:::", "findType");
            // Returns null when no output line contains "based".
            return type;

        } catch (IOException e) {
            LOGGER.error(e + "find System's type Exception", "findType");
            return type;
        } finally {
            // Readers, stream and process are released here on both return paths.
            StreamProcUtil.close(bufReader);
            StreamProcUtil.close(inStreamReader);
            StreamProcUtil.close(inStream);
            StreamProcUtil.destroy(process);
        }

    }

    /**
     * close Elog Collector.
     */
    public static void shutdownElogCollector() {
        // Stops the services in the opposite order to startElogCollector.
        StartsvcUtil.stopService("ATICCOLLECTORGUARDSERVICE");
        StartsvcUtil.stopService("DDOSCOLLECTORSVC");
    }

    /**
     * 在启动的时候探查端口是否被占用.
     */
    public static void collectorStartCheckPort() {

        // Any of the three exceptions from checkPortIsUsed is only logged, so a port conflict does
        // not interrupt the caller.
        try {
            checkPortIsUsed();
        } catch (RunningException e) {
            LOGGER.error("In CollectorUtil:RunningException", e);
        } catch (ServiceException e) {
            LOGGER.error("In CollectorUtil:ServiceException", e);
        } catch (StartException e) {
            LOGGER.error("In CollectorUtil:StartException", e);
        }
    }

    private static void checkPortIsUsed() {
        List<Program> lPro = null;
        // The result is used without a null check, so the lookup must return an empty list when no
        // program holds a collector port.
        lPro = ProgramUtil.getProgramListTakePortIllegally("collector", true);
        if (!lPro.isEmpty()) {
            Iterator<Program> it = lPro.iterator();
            StringBuffer portList = new StringBuffer();
            while (it.hasNext()) {
                Program pIt = it.next();
                List<Integer> iPort = pIt.getPorts();
                for (Integer p : iPort) {
                    // Each port gets a trailing comma that the substring below drops: ports 80 and
                    // 443 give "80,443," and then "80,443".
                    portList.append(p).append(',');
                }
            }
            LOGGER.error("Port is used=" + portList.substring(0, portList.length() - 1), "checkPortIsUsed");
            // The joined port list becomes the exception message, with code 10002.
            throw new StartException(portList.substring(0, portList.length() - 1), 10002L);
        }
    }

}
