/*
 * Starts and stops Windows services by running sc commands through cmd, then polls ServiceUtil
 * until the service reaches the wanted state. On timeout it throws StartException carrying a
 * service-specific code from chooseCode. Before each start or stop, checkAccess runs the command
 * once with the console in code page 437 and turns an "Access is denied" reply into
 * AccessException. stopProsvc walks the product service list, sending the collector through
 * stopElogCollector and stopping the index data server before the index server. The remaining
 * methods read fixed files under LOGCENTER_ROOT to report whether SFTP, JDBC or the index server
 * is switched on.
 */
package com.huawei.elog.util;

import com.huawei.elog.base.exception.AccessException;
import com.huawei.elog.base.exception.StartException;
import com.huawei.elog.util.thread.ThreadUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.text.Normalizer;
import java.util.List;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Windows服务启停工具类
 * 
 */
public abstract class StartsvcUtil {
    /**
     * 组件名称
     */
    public static final String SVC_COLLECTOR_NAME = "DDOSCOLLECTORSVC";

    /**
     * WMI服务
     */
    public static final String SVC_WMI_NAME = PropertyManager
            .getProValue("COLLECTOR.ELOG.WMISERVER.SERVICENAME");

    /**
     * Resolved from configuration once, when the class is initialised; the two index names are
     * fixed literals that stopProsvc matches exactly.
     */
    public static final String SVC_SFTP_NAME = PropertyManager.getProValue("COLLECTOR.SFTP.SERVICENAME");
    public static final String SVC_JDBC_NAME = PropertyManager.getProValue("COLLECTOR.JDBC.SERVICENAME");
    public static final String SVC_INDEXSERVER_NAME = "IndexServer";
    public static final String SVC_INDEXDATASERVER_NAME = "IndexDataServer";
    /**
     * 守护服务
     */
    public static final String SVC_MONITOR_NAME = "ATICCOLLECTORGUARDSERVICE";

    private static final Logger LOGGER = LoggerFactory.getLogger(StartsvcUtil.class);

    /**
     * Poll limit shared by startService, stopService and stopElogCollector; they count loop
     * passes, and each pass includes one SLEEP_TIME sleep.
     */
    public static final int OVER_TIME = 120;

    private static final int SLEEP_TIME = 1000;

    /**
     * 启动Windows服务
     * 
     * @param svcName
     *            String
     */
    public static void startService(String svcName) {
        LOGGER.info("===start service {}......===", svcName);
        // Runs the start command once as a probe and fails with AccessException if Windows refuses
        // it; if validateCmd rejects the command, this check just returns and the start goes
        // ahead.
        checkAccess("cmd /c sc start " + svcName);
        // A service that already runs gets nothing beyond the access probe.
        if (ServiceUtil.isServiceNotRunning(svcName)) {
            ProgramUtil.execCommand("cmd /c sc start " + svcName);
            // Polls until the service reports running and reissues sc start on even passes (0, 2,
            // 4, ...); a timeout throws at i = 120, after 121 sleeps and 61 commands beyond the
            // first.
            for (int i = 0; ServiceUtil.isServiceNotRunning(svcName); i++) {
                if (i % 2 == 0) {
                    ProgramUtil.execCommand("cmd /c sc start " + svcName);
                }
                ThreadUtil.sleep(SLEEP_TIME);
                // The check comes after the sleep, so the last pass still sleeps before throwing;
                // chooseCode returns 0 for names it does not know.
                if (i == OVER_TIME) {
                    throw new StartException(chooseCode(svcName));
                }
                LOGGER.debug("i: {}", i + 1);
            }
            LOGGER.info("==={} start succ===", svcName);
        } else {
            LOGGER.info("==={} is started.===", svcName);
        }
    }

    /**
     * 停止Windows服务
     * 
     * @param svcName
     *            String
     */
    public static void stopService(String svcName) {
        LOGGER.info("===stop service {}......===", svcName);
        checkAccess("cmd /c sc stop " + svcName);
        // As in startService, a service that is already stopped is only probed, not sent a stop.
        if (ServiceUtil.isServiceRunning(svcName)) {
            ProgramUtil.execCommand("cmd /c sc stop " + svcName);
            // Mirrors the start loop: sc stop is reissued on even passes, and the same 120-pass
            // limit throws StartException rather than a stop-specific exception.
            for (int i = 0; ServiceUtil.isServiceRunning(svcName); i++) {
                if (i % 2 == 0) {
                    ProgramUtil.execCommand("cmd /c sc stop " + svcName);
                }
                ThreadUtil.sleep(SLEEP_TIME);
                if (i == OVER_TIME) {
                    throw new StartException(chooseCode(svcName));
                }
            }
            LOGGER.info("==={} stop succ===", svcName);
        } else {
            LOGGER.info("==={} is stoped.===", svcName);
        }
    }

    /**
     * 停止产品程序启动的服务
     */
    public static void stopProsvc() {
        LOGGER.info("###ShutDown Product service start...###", "stopProsvc");
        String elogCollectorName = PropertyManager.getProValue("COLLECTOR.ELOG.ELOGSERVER.SERVICENAME");

        // Each entry is a service name, compared against configured and fixed names; only the
        // final branch checks the entry's own running state before stopping it.
        List<String> services = ProUtil.getProductServices();

        for (String cmd : services) {
            // The collector is handed off so its WMI service stops first and both are waited on;
            // every other branch sends sc stop and moves on after a short ThreadUtil sleep,
            // without waiting for the service to stop.
            if (cmd.equals(elogCollectorName)) {
                stopElogCollector();
            } else if (cmd.equals("eLogSFTP")) {
                String commandShutDownOsgi = "cmd /c sc stop " + cmd;
                ProgramUtil.execCommand(commandShutDownOsgi);
                ThreadUtil.sleep(10);
            } else if (cmd.equals(SVC_INDEXSERVER_NAME)) {
                //indexserver.xml index_start为true时shell执行关闭indexserver，否则可以忽略该步骤
                if(isIndexServerEnabled()){
                    //先关闭IndexDataServer再关闭IndexServer
                    if(ServiceUtil.isServiceRunning(SVC_INDEXDATASERVER_NAME)){
                        String commandShutDownOsgi = "cmd /c sc stop " + SVC_INDEXDATASERVER_NAME;
                        ProgramUtil.execCommand(commandShutDownOsgi);
                        ThreadUtil.sleep(10);
                    }
                    // The index server is sent a stop whether or not it reports running, unlike
                    // the generic branch.
                    String commandShutDownOsgi = "cmd /c sc stop " + cmd;
                    ProgramUtil.execCommand(commandShutDownOsgi);
                    ThreadUtil.sleep(10);
                }
            } else if (cmd.equals(SVC_INDEXDATASERVER_NAME)) {
                //indexserver.xml index_start为true时shell执行关闭indexdataserver，否则可以忽略该步骤
                if(isIndexServerEnabled()){
                    // If the IndexServer entry came earlier in the list, the data server was
                    // already stopped there and the command is simply sent again;
                    // isIndexServerEnabled rereads the file on each call.
                    String commandShutDownOsgi = "cmd /c sc stop " + cmd;
                    ProgramUtil.execCommand(commandShutDownOsgi);
                    ThreadUtil.sleep(10);
                }
            } else {
                if (ServiceUtil.isServiceRunning(cmd)) {
                    String commandShutDownOsgi = "cmd /c sc stop " + cmd;
                    ProgramUtil.execCommand(commandShutDownOsgi);
                    ThreadUtil.sleep(10);
                }
            }
            LOGGER.info("#ShutDown " + cmd + "service succes.##", "stopProsvc");
        }
        LOGGER.info("###ShutDown Product service end...###", "stopProsvc");
    }

    /**
     * 先停止WMI服务，再停止eLog采集服务
     */
    public static void stopElogCollector() {

        String elogCollectorName = PropertyManager.getProValue("COLLECTOR.ELOG.ELOGSERVER.SERVICENAME");
        String elogWmiName = PropertyManager.getProValue("COLLECTOR.ELOG.WMISERVER.SERVICENAME");
        // The WMI stop is sent once and then waited on for up to OVER_TIME passes; running out of
        // passes neither throws nor skips the collector step.
        ProgramUtil.execCommand("cmd /c sc stop " + elogWmiName);
        for (int i = 0; ServiceUtil.isServiceRunning(elogWmiName) && i < OVER_TIME; i++) {
            ThreadUtil.sleep(SLEEP_TIME);
        }

        // The collector stop is resent on every pass until the service reports stopped or 120
        // passes elapse; there is no access probe and no timeout error here.
        for (int i = 0; ServiceUtil.isServiceRunning(elogCollectorName) && i < OVER_TIME; i++) {
            ProgramUtil.execCommand("cmd /c sc stop " + elogCollectorName);
            ThreadUtil.sleep(SLEEP_TIME);
        }

    }

    /**
     * 根据服务名称返回错误码
     * 
     * @param svcName
     *            String
     * @return long
     */
    public static long chooseCode(String svcName) {
        // All six service names are reread from configuration on every call.
        long code = 0;
        String ddosCollectorName = PropertyManager.getProValue("COLLECTOR.DDOS.DDOSSERVER.SERVICENAME");
        String ddosGuardName = PropertyManager.getProValue("COLLECTOR.DDOS.GUARDSERVER.SERVICENAME");

        String elogCollecotName = PropertyManager.getProValue("COLLECTOR.ELOG.ELOGSERVER.SERVICENAME");
        String elogWmiName = PropertyManager.getProValue("COLLECTOR.ELOG.WMISERVER.SERVICENAME");
        String namingName = PropertyManager.getProValue("COLLECTOR.ELOG.NAMINGSERVICE.SERVICENAME");
        String elogName = PropertyManager.getProValue("COLLECTOR.ELOG.ELOGSERVICES.SERVICENAME");

        // These are independent ifs, not else-if, so when two properties hold the same name the
        // later match wins; a name equal to both the collector and WMI properties yields 20004.
        // svcName must be non-null, and unmatched names keep 0.
        if (svcName.equals(ddosGuardName)) {
            code = 20001;
        }
        if (svcName.equals(ddosCollectorName)) {
            code = 20002;
        }
        if (svcName.equals(elogCollecotName)) {
            code = 20003;
        }
        if (svcName.equals(elogWmiName)) {
            code = 20004;
        }
        if (svcName.equals(namingName)) {
            code = 20005;
        }
        if (svcName.equals(elogName)) {
            code = 20006;
        }
        LOGGER.info("Product choose code is :  " + svcName + "    " + code, "chooseCode");
        return code;
    }

    /**
     * 验证用户启动程序的用户是否具有足够的权限
     * 
     * @param cmd
     *            String
     */
    public static void checkAccess(String cmd) {
        Runtime runtime = Runtime.getRuntime();
        BufferedReader bufReader = null;
        InputStreamReader inStreamReader = null;
        InputStream inStream = null;
        Process process = null;

        // A command containing any validateCmd token is not probed; the method logs and returns
        // normally, so the caller continues as if access were granted.
        if (!validateCmd(cmd)) {
            LOGGER.error("isServiceRunning error, serviceName is invalid.");
            try {
                throw new IOException();
            } catch (IOException e) {
                LOGGER.error("isServiceRunning error, serviceName is invalid.");
            }
            return;
        }

        try {
            // chcp 437 switches the console to the US English code page so the denial text can be
            // matched in English. The wrapped command really runs, so this probe itself issues the
            // start or stop. findstr keeps lines containing any of the quoted words, and the
            // startsWith test below narrows them to the message.
            String accessCheckCmd = "cmd /c chcp 437 && " + cmd + " | findstr \"Access is denied\"";
            process = runtime.exec(accessCheckCmd);
            inStream = process.getInputStream();
            inStreamReader = new InputStreamReader(inStream,   "UTF-8");
            bufReader = new BufferedReader(inStreamReader);
            String listeningCmdLine;

            while (null != (listeningCmdLine = bufReader.readLine())) {
                // NFKC folds compatibility forms so variant characters still match the ASCII
                // prefix.
                listeningCmdLine = Normalizer.normalize(listeningCmdLine, Normalizer.Form.NFKC);
                if (listeningCmdLine.startsWith("Access is denied")) {
                    LOGGER.info("The User Insufficient permissions", "checkAccess");
                    throw new AccessException(30001);
                }
            }
        } catch (IOException e) {
            // A failure to launch or read the probe is only logged, so it does not block the
            // caller.
            LOGGER.error("checkAccess", e);
        } finally {
            // Each reader, stream and the process is released in its own block, so one failing
            // close does not stop the others; destroy ends the probe if it is still running.
            if (null != bufReader) {
                try {
                    bufReader.close();
                } catch (IOException e) {
                    LOGGER.error("checkAccess", e);
                }
            }

            if (null != inStreamReader) {
                try {
                    inStreamReader.close();
                } catch (IOException e) {
                    LOGGER.error("checkAccess", e);
                }
            }

            if (null != inStream) {
                try {
                    inStream.close();
                } catch (IOException e) {
                    LOGGER.error("checkAccess", e);
                }
            }

            if (null != process) {
                process.destroy();
            }
        }
    }

    /**
     * 读取sftp.xml判断SFTP服务是否为在线状态
     * 
     * @param path
     *            String
     * @return boolean
     */
    public static boolean checkSFTPStatus(String path) {
        boolean isOnline = false;
        String pro = "";
        String basePath = "";
        String jarPath = EnvUtil.getEnv("LOGCENTER_ROOT");
        String normalizeOsName = Normalizer.normalize(System.getProperty("os.name"), Normalizer.Form.NFKC);
        // A path is built only when LOGCENTER_ROOT contains a colon, as a drive-letter path does,
        // and the OS name contains Windows; the root is URL-decoded, and if decoding fails the raw
        // value is kept after logging.
        if (jarPath.indexOf(":") != -1 && normalizeOsName.contains("Windows")) {
            try {
                jarPath = URLDecoder.decode(jarPath, "UTF-8");
            } catch (Exception e) {
                LOGGER.error("checkSStatus", e);
            }

            basePath = jarPath + "/collector/sftpService/etc/sftp.xml";
        }

        File file = new File(basePath);

        if (file.exists()) {
            FileInputStream in = null;
            try {
                in = new FileInputStream(file);
                // Only the first 200 bytes are examined, so the ONLINE element must begin and end
                // within them.
                byte[] bytes = new byte[200];
                if (in.read(bytes) != -1) {
                    String readinString = new String(bytes, "UTF-8");

                    // The marker is 14 characters long, so +15 also skips the opening quote, and
                    // -1 drops the closing quote before />; for <ONLINE value="true"/> the slice
                    // is true.
                    pro = readinString.substring(readinString.indexOf("<ONLINE value=") + 15,
                            readinString.indexOf("/>", readinString.indexOf("<ONLINE value=")) - 1);

                    if (pro.equals("true")) {
                        isOnline = true;
                    }

                }
                in.close();
            } catch (RuntimeException e) {
                // Runtime exceptions, such as StringIndexOutOfBoundsException from the slicing
                // above, propagate to the caller; other failures are logged and the method returns
                // false.
                throw e;
            } catch (Exception e) {
                LOGGER.error("checkSStatus", e);
            } finally {
                if (null != in) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        LOGGER.error("checkSStatus", e);
                    }
                }
            }
        }

        return isOnline;
    }

    /**
     * 读取indexServer.xml中的index_start判断IndexServer是否启用
     * 
     * @return boolean
     */
    public static boolean isIndexServerEnabled(){
        boolean isOnline = false;
        String basePath = "";
        String jarPath = EnvUtil.getEnv("LOGCENTER_ROOT");
        String normalizeOsName = Normalizer.normalize(System.getProperty("os.name"), Normalizer.Form.NFKC);
        // The same Windows drive-letter rule as checkSFTPStatus decides whether a path to
        // indexServer.xml is built.
        if (jarPath.indexOf(":") != -1 && normalizeOsName.contains("Windows")) {
            try {
                jarPath = URLDecoder.decode(jarPath, "UTF-8");
            } catch (Exception e) {
                LOGGER.error("checkIndexServerStatus", e);
            }

            basePath = jarPath + "/indexserver/etc/indexServer.xml";
        }

        File file = new File(basePath);

        if (file.exists()) {
            Properties pFile = null;
            try {
                // Any failure while loading the file returns false at once.
                pFile = FileUtil.getProportyFromFile(basePath);
            } catch (Exception e) {
                return isOnline;
            }
            LOGGER.info(pFile.getProperty("index_start"));
            // Only an index_start value of exactly true, case-sensitive, enables the index server;
            // a missing key leaves it disabled.
            if("true".equals(pFile.getProperty("index_start"))) isOnline = true; 
        }

        LOGGER.debug("checkIndexServerStatus file path, start: " + isOnline, "checkIndexServerStatus");

        return isOnline;
    }

    /**
     * 读取jdbc.xml判断JDBC服务是否为在线状态
     * 
     * @param path
     *            String
     * @return boolean
     */
    public static boolean checkJDBCStatus(String path) {
        boolean isOnline = false;
        String pro = "";
        String basePath = "";
        String jarPath = EnvUtil.getEnv("LOGCENTER_ROOT");
        String normalizeOsName = Normalizer.normalize(System.getProperty("os.name"), Normalizer.Form.NFKC);
        // The same Windows drive-letter rule as checkSFTPStatus decides whether a path to jdbc.xml
        // is built.
        if (jarPath.indexOf(":") != -1 && normalizeOsName.contains("Windows")) {
            try {
                jarPath = URLDecoder.decode(jarPath, "UTF-8");
            } catch (Exception e) {
                LOGGER.error("checkJDBCStatus", e);
            }

            basePath = jarPath + "/collector/jdbcService/etc/jdbc.xml";
        }

        File file = new File(basePath);

        if (file.exists()) {
            FileInputStream in = null;
            try {
                in = new FileInputStream(file);
                // As with SFTP, only the first 200 bytes are read, and runtime exceptions from the
                // slicing propagate.
                byte[] bytes = new byte[200];
                if (in.read(bytes) != -1) {
                    String readinString = new String(bytes, "UTF-8");
                    LOGGER.debug(readinString + " -- " + readinString.indexOf("ONLINE\">"), "checkJDBCStatus");
                    // The value starts 14 characters past the first ONLINE and ends at the first
                    // "/> in the buffer; the result must equal true exactly.
                    pro = readinString.substring(readinString.indexOf("ONLINE") + 14,
                            readinString.indexOf("\"/>"));

                    if (pro.equals("true")) {
                        isOnline = true;
                    }

                }
                in.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                LOGGER.error("checkJDBCStatus", e);
            } finally {
                if (null != in) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        LOGGER.error("checkjdbcStatus", e);
                    }
                }
            }
        }

        LOGGER.debug("jdbc file path, isOnline: " + isOnline, "checkjdbcStatus");

        return isOnline;
    }

    /**
     * 用于验证输入的命令行
     * 
     * @param arg
     *            String
     * @return boolean
     */
    public static boolean validateCmd(String arg) {
        // Any occurrence of these shell operators rejects the whole argument; the single-character
        // entries already cover &&, || and >>.
        String[] badInput = new String[] {"&&", "&", "||", "|", ";", "$", ">", ">>", "<"};

        // to prevent Applying Character Levels, format the input
        arg = java.text.Normalizer.normalize(arg, java.text.Normalizer.Form.NFKC);

        for (String bad : badInput) {
            if (arg.contains(bad)) {
                return false;
            }
        }
        return true;
    }
}
