/*
 * Supervises a Windows-hosted web front end and its related services by running shell commands
 * (sc, tasklist, netstat, taskkill), probing the local HTTP port and querying a database-status
 * service over RMI. The static initializer loads ports, the retry count, the front-end image name
 * and the RMI host from PropUtil, EncryptUtil and an install XML, and every method shares those
 * static fields. Process discovery goes through taskList, which parses tasklist CSV into Program
 * objects for name lookups, and through findProgramByPorts, which maps a netstat listener to a PID
 * and then to a name. monitorLegoServer and monitorDatabase decide when to call startLegoSystem or
 * restartService. shutDownSystem kills the front end together with the PID that setMonitorPid
 * stored in pid.conf.
 */
package com.hs.lego.monitor.util;

import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.sdk.system.service.DatabaseStatusService;
import com.hs.vsm.productUtil.FileUtil;
import com.hs.vsm.productUtil.ProductSvc;
import com.hs.vsm.productUtil.ServerUtil;
import com.hs.vsm.productUtil.ServiceProgram;
import com.huawei.elog.base.model.Program;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.management.ManagementFactory;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 监控主要工具类.
 * 
 */
public class MonitorUtil {

    /**
     * start lego web server cmd.
     */
    private static final String CMD_STR_START_LEGO_WEB_SVR = "cmd /c sc start LEGOWebSrv";

    /**
     * Properties file key for monitor pid.
     */
    private static final String MONITORPID = "monitorpid";

    /**
     * Properties file name.
     */
    private static final String PID_CONF = "pid.conf";

    /**
     * 获取检测状态接口.
     */
    private static final String SERVICE_NAME = "databaseStatusService";

    /**
     * Constant of four.
     */
    private static final int COUNTER_FOUR = 4;

    /**
     * Constant of two.
     */
    private static final int COUNTER_TWO = 2;

    /* Fields */
    /**
     * LEGO web server port.
     */
    private static int legoHttpPort = 80;

    /**
     * Http retry times.
     */
    private static int httpRetryTimes = 12;

    /**
     * Fore end server name.
     */
    private static String legoForeendName = "legowebsrv.exe";

    /**
     * ATIC RMI service port.
     */
    private static int aticRmiServicePort = 11098;

    /**
     * ATIC RMI service IP.
     */
    private static String aticRmiServiceIp = "127.0.0.1";

    /** Logger. */
    private static transient Logger logger = LoggerFactory
            .getLogger(MonitorUtil.class);

    /**
     * http port.
     */
    private static String httpPort;

    // Initializing
    static {
        // Every assignment sits in one try block, so an exception at any step skips that step and
        // all later ones. Those fields keep their initial values, and httpPort stays null if the
        // failure comes before it is set.
        try {
            legoForeendName = PropUtil.getInstance().getValue(
                    "LEGO_FORE_END_SERVER_NAME").trim();
            // getHttpPort runs before LEGO_HTTP_PORT is read, so when legoInstalled.xml gives no
            // port its fallback is the field's initial 80, not the configured value.
            MonitorUtil.httpPort = getHttpPort();
            MonitorUtil.legoHttpPort = Integer.parseInt(//
                    PropUtil.getInstance().getValue("LEGO_HTTP_PORT"));

            MonitorUtil.aticRmiServicePort = Integer.parseInt(//
                    PropUtil.getInstance().getValue("ATIC_RMI_SERVICE_PORT"));

            MonitorUtil.httpRetryTimes = Integer.parseInt(//
                    PropUtil.getInstance().getValue(
                            "LEGO_HTTP_SERVER_RETRY_TIMES"));

            // The RMI host comes from EncryptUtil rather than PropUtil; retreiveAticRmiService
            // uses it together with aticRmiServicePort.
            MonitorUtil.aticRmiServiceIp = EncryptUtil.getInstance()
                    .getAticRmiServiceIp();
        } catch (Exception ex) {
            logger.error("Init the constants error", ex);
        }
    }

    /* Methods */
    /**
     * 执行程序.
     * 
     * @param command
     *            程序名称
     */
    public static void execCommand(String command) {

        // Print the exec msg to log file.
        logger.info("Exec: " + command);
        // Runtime.exec(String) splits the command on whitespace and starts it without a shell, so
        // anything that needs shell features must begin with "cmd /c", as
        // CMD_STR_START_LEGO_WEB_SVR does.
        Runtime runtime = Runtime.getRuntime();
        Process process = null;
        try {
            process = runtime.exec(command);
        } catch (IOException e) {
            logger.error("Executing command has error happened.", e);
        }

        try {
            // If exec threw, process is null and the method returns here; the outer finally still
            // runs but has nothing to destroy.
            if (null == process) {
                return;
            }
            // Output is read only after the process has exited, and each line of standard output
            // is then logged at info level; standard error is not read.
            process.waitFor();

            InputStream inStream = process.getInputStream();
            InputStreamReader inStreamReader = new InputStreamReader(inStream,
                    "utf-8");
            BufferedReader bufReader = new BufferedReader(inStreamReader);

            String commandLine = null;
            try {
                commandLine = bufReader.readLine();
                while (null != commandLine) {
                    logger.info(commandLine);
                    commandLine = bufReader.readLine();
                }
            } catch (IOException e) {
                logger.error(
                        "Executing task list command has error happened.", e);
            } finally {
                LegoUtil.closeReader(bufReader);
                LegoUtil.closeReader(inStreamReader);
                LegoUtil.closeInputStream(inStream);
                process.destroy();
            }
        } catch (InterruptedException e) {
            logger.error("Executing command has error happened.", e);
        } catch (UnsupportedEncodingException e) {
            logger.error("Executing command has error happened.", e);
        } finally {
            if (null != process) {
                process.destroy();
            }
        }
    }

    /**
     * 返回web端口.
     * 
     * @return - web端口
     */
    public static String getHttpPort() {

        // The path is relative, so legoInstalled.xml is resolved against the JVM's working
        // directory, as pid.conf is later.
        String encoding = "ISO-8859-1";
        String installFilePath = "legoInstalled.xml";

        /**
         * 默认80端口.
         */
        String httpPorts = String.valueOf(legoHttpPort);
        SAXReader saxReader = new SAXReader();
        saxReader.setEncoding(encoding);
        File installFile = new File(installFilePath);
        Document tagdocument;

        try {
            // Do not resolve external entities.
            saxReader.setFeature(
                    "http://xml.org/sax/features/external-general-entities", false);
            saxReader.setFeature(
                    "http://xml.org/sax/features/external-parameter-entities", false);
            tagdocument = saxReader.read(installFile);
            /**
             * 获取端口号.
             */
            @SuppressWarnings("rawtypes")
            List httpPortEles = tagdocument
                    .selectNodes("/install/httport");

            // When several /install/httport elements exist, each one overwrites httpPorts and the
            // last wins; with none, the default from legoHttpPort is returned unchanged. Example:
            // elements holding 8080 and 8443 yield "8443".
            for (Object object : httpPortEles) {
                Element ele = (Element) object;
                httpPorts = ele.getTextTrim();
            }

            logger.info("The http prot is : " + httpPorts);
        } catch (DocumentException e) {
            logger.error("getHttpPort has error happened.", e);
        } catch (Exception e) {
            logger.error("getHttpPort has error happened.", e);
        }
        // The text is returned as a string without validation; shutDownSystem later parses it with
        // Integer.parseInt and startLegoSystem pastes it into a URL.
        return httpPorts;
    }

    /**
     * 根据程序名称查找程序.
     * 
     * @param name
     *            程序名称
     * @return Program
     */
    public static Program findProgramByNames(String name) {
        logger.info("Begin findProgramByNames. the name is " + name);

        // A null name returns null before tasklist is run.
        if (null == name) {
            return null;
        }
        // Each call runs tasklist afresh, and equals is exact and case-sensitive, so
        // "LegoWebSrv.exe" would not match "legowebsrv.exe". With several processes of the same
        // image name, the first one tasklist prints is returned.
        List<Program> programs = taskList();
        for (Program pg : programs) {
            if (pg.getName().equals(name)) {
                return pg;
            }
        }
        return null;
    }

    /**
     * 根据端口查找程序.
     * 
     * @param ports
     *            端口集合，可变参数
     * @return Program
     */
    @Deprecated
    public static Program findProgramByPorts(int... ports) {
        logger.info("Begin findProgramByPorts.");

        // With no ports, null is returned without running netstat.
        if (null == ports || 0 == ports.length) {
            return null;
        }
        // Example: ports 80 and 443 produce cmd /c netstat -aon | findstr "LISTENING" | findstr
        // "80 | 443", and cmd performs the piping.
        StringBuffer command = new StringBuffer();
        command.append("cmd /c netstat -aon | findstr \"LISTENING\" "
                + "| findstr \"");
        for (int i = 0; i < ports.length; i++) {
            int port = ports[i];
            command.append(port);
            if (i + 1 != ports.length) {
                command.append(" | ");
            }
        }
        command.append("\"");
        // findstr matches text anywhere in a line, so 80 also hits 8080 or a PID containing 80.
        // getProgramByPorts therefore checks the parsed local port against ports exactly.
        Program program = getProgramByPorts(command.toString(), ports);
        if (null == program) {
            return null;
        }
        Program returnedValue = null;
        List<Program> programs = taskList();
        for (Program pg : programs) {
            // The netstat result carries only a PID and a port, so the PID is looked up in
            // tasklist to fill in the name. If that process has exited in between, nothing matches
            // and null is returned even though a listener was found.
            if (pg.getPid() == program.getPid()) {
                returnedValue = program;

                // Set name into program.
                returnedValue.setName(pg.getName());
                break;
            }
        }
        logger.info("End findProgramByPorts.");
        return returnedValue;
    }

    /**
     * 测试是否启动LEGO程序.
     * 
     * @param url
     *            - web URL
     * @return - boolean
     */
    public static boolean isStartedLegoSystem(String url) {
        // Startup counts as successful as soon as a TCP connection to the URL's host and port
        // opens; see testHttpConnection.
        return testHttpConnection(url);
    }

    /**
     * 根据PID杀死程序.
     * 
     * @param programPids
     *            程序PID集合，可变参数
     */
    public static void killProgramByPid(int... programPids) {
        logger.info("Kill Program...");
        // With nothing to kill, taskkill is not run; restartService relies on this when the front
        // end is not running.
        if (null == programPids || 0 == programPids.length) {
            return;
        }

        // Example: PIDs 10 and 20 give "taskkill /PID 10 /PID 20 /F", one command that force-ends
        // both.
        StringBuffer command = new StringBuffer();
        command.append("taskkill");
        for (int programPid : programPids) {
            command.append(" /PID " + programPid);
        }
        command.append(" /F");
        Runtime runtime = Runtime.getRuntime();
        Process process = null;
        try {
            process = runtime.exec(command.toString());
        } catch (IOException e) {
            logger.error("Killing program by process id has error happened."
                    + printIntArray(programPids), e);
        }
        // exitValue stays -1 when exec failed or the wait was interrupted. The closing info line
        // is written in every case, so -1 there means no exit code was obtained.
        int exitValue = -1;
        try {
            if (null != process) {
                exitValue = process.waitFor();
            }
        } catch (InterruptedException e) {
            logger.error("Killing program by process id has error happened."
                    + printIntArray(programPids), e);
        } finally {
            if (null != process) {
                // The output and error streams are closed without being read.
                LegoUtil.closeInputStream(process.getInputStream());
                LegoUtil.closeInputStream(process.getErrorStream());
                process.destroy();
            }
        }
        logger.info("Killing program by process id successed. Names:"
                + printIntArray(programPids) + ",ExitValue:" + exitValue);
    }

    /**
     * 监控LEGO服务器.
     * 
     */
    public static void monitorLegoServer() {

        // The delay runs before each check, so every call spends MonitorConstants.SLEEP_TWO_MINUTE
        // idle before anything is inspected.
        LegoUtil.sleep(MonitorConstants.SLEEP_TWO_MINUTE);

        logger.info("Begin monitorvsm-Server.");

        // 开始监控vsm端，当前过程如下：
        // 1.获取服务列表
        List<String> plist = FileUtil.returnSvcList();

        // 2.遍历服务列表状态
        for (int i = 0; i < plist.size(); i++) {
            // Each name from FileUtil.returnSvcList is resolved to a ServiceProgram, and a service
            // is started only when it has a non-null service name and isState reports false.
            ServiceProgram sp = ServerUtil.getServiceBySvcname(plist.get(i));
            // 3.判断服务列表状态是否为启动，否则启动该服务
            if (sp.getServiceName() != null && !sp.isState()) {
                logger.info("The service is stopped:" + sp.getServiceName());
                ProductSvc.startAllService(sp);
            }
        }
        logger.info("Begin monitorLegoServer.");
        // Monitor Fore-end
        Program foreendPg = findProgramByNames(MonitorUtil.legoForeendName);
        logger.info("foreendPg ： " + foreendPg);

        boolean needStartLego = false;
        if (null != foreendPg) {
            logger.info("**********  monitorLegoWebServer succ ! *************");
            logger.info("foreendPg id ： " + foreendPg.getPid());
        } else {
            needStartLego = true;
            logger.info("One or more service is down, so restart LEGO.");
        }

        if (needStartLego) {
            // Only a missing front-end process leads to a restart here; the service loop above
            // starts individual services but never sets needStartLego.
            startLegoSystem();
        }

    }

    /**
     * 启动LEGO系统.
     */
    public static void startLegoSystem() {

        logger.info("Start LEGO system...");
        // 清除启动标志
        PropUtil.cleanStartStatusFlag();
        // Readiness is judged by the HTTP probe below, not by the result of sc start, whose output
        // execCommand only logs.
        execCommand(CMD_STR_START_LEGO_WEB_SVR);

        boolean isStartedSuccess = false;

        // Timing with the default 12 retries: an initial 30 s wait, then probes 1 and 2 are each
        // followed by 20 s, probes 3 and 4 by 10 s, probes 5 to 11 by 5 s, and probe 12 ends the
        // loop. That is 125 s of sleeping, plus up to 5 s of connect timeout per probe.
        int counter = 0;
        // 30s.
        LegoUtil.sleep(30000);
        while (true) {
            counter++;
            String url = "http://127.0.0.1:" + MonitorUtil.httpPort;
            isStartedSuccess = isStartedLegoSystem(url);
            // The retry limit is checked after the probe, so at least one probe always runs, even
            // when httpRetryTimes is zero or negative.
            if (isStartedSuccess || MonitorUtil.httpRetryTimes <= counter) {
                if (isStartedSuccess) {
                    logger.info("Starting LEGO successed.");
                } else {
                    logger.info("HTTP test failed , starting LEGO failed.");
                }
                break;
            }
            try {
                // counter is already incremented and the probe has failed, so counters 1 and 2
                // sleep 20 s, 3 and 4 sleep 10 s, and 5 onward sleep 5 s.
                if (COUNTER_TWO >= counter) {
                    // 20s loop time.
                    Thread.sleep(20000);
                    continue;
                } else {
                    if (COUNTER_FOUR >= counter) {
                        // 10s loop time.
                        Thread.sleep(10000);
                        continue;
                    }
                }
                // then the 5s loop.
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                // An interrupt only cuts the current sleep short; the loop goes on and the next
                // probe runs at once.
                logger.error("Starting LEGO has error happened.", e);
            }
        }
    }

    /**
     * 获取任务列表.
     * 
     * @return - List
     */
    public static List<Program> taskList() {
        // /fo csv makes every row a quoted, comma-separated record, which parseTasklistCmdLine
        // splits on the "," separator.
        String command = "cmd /c tasklist /fo csv";
        return execTaskListCmd(command);
    }

    /* Auxiliary methods */
    /**
     * HTTP连接测试.
     * 
     * @param urlStr
     *            Http the URL address to check
     * @return boolean OK
     */
    public static boolean testHttpConnection(String urlStr) {

        logger.error("Begin testHttpConnection, urlStr: " + urlStr);

        URL url = null;
        URLConnection connection;
        try {
            url = new URL(urlStr);
        } catch (MalformedURLException e) {
            logger.error("Testing http connection has error happened.", e);
            return false;
        }
        connection = null;
        boolean hasError = false;
        try {
            connection = url.openConnection();
        } catch (IOException e) {
            logger.error("Testing http connection has error happened.", e);
            return false;
        }

        // The 5 s timeout covers only connection setup, and no response is read, so the HTTP
        // status code is never examined and any listener on the port passes.
        connection.setConnectTimeout(5000);
        try {
            connection.connect();
        } catch (IOException e) {
            logger.error("Testing http connection has error happened.", e);
            hasError = true;
        } finally {
            // disconnect runs in finally, so an HTTP connection is closed whether connect
            // succeeded or failed; other URLConnection types are left as they are.
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).disconnect();
            }
        }

        // true means only that connect() did not throw.
        return !hasError;
    }

    // private methods.

    /**
     * 执行CMD命令.
     * 
     * @param command
     *            command
     * @return List
     */
    private static List<Program> execTaskListCmd(String command) {
        List<Program> programs = new ArrayList<Program>();
        Runtime runtime = Runtime.getRuntime();
        Process process = null;
        try {
            process = runtime.exec(command);
        } catch (IOException e) {
            logger.error("Executing task list command has error happened.", e);
        }

        // If the command cannot be started, the result is an empty list rather than null, so
        // callers such as findProgramByNames simply find nothing.
        if (null == process) {
            return programs;
        }

        InputStream inStream = process.getInputStream();
        InputStreamReader inStreamReader = null;
        try {
            inStreamReader = new InputStreamReader(inStream, "utf-8");
        } catch (UnsupportedEncodingException e) {
            logger.error("Executing task list command has error happened.", e);
            return programs;
        }

        BufferedReader bufReader = new BufferedReader(inStreamReader);
        String commandLine = null;
        try {
            commandLine = bufReader.readLine();
            while (null != commandLine) {
                Program program = parseTasklistCmdLine(commandLine);
                // The next line is read before the null check, so a skipped row still advances the
                // loop instead of being parsed again forever.
                commandLine = bufReader.readLine();
                if (null == program) {
                    continue;
                }
                programs.add(program);
            }
        } catch (IOException e) {
            logger.error("Executing task list command has error happened.", e);
        } finally {
            LegoUtil.closeReader(bufReader);
            LegoUtil.closeReader(inStreamReader);
            LegoUtil.closeInputStream(inStream);
            // Rows collected before an IOException are still returned, because the catch only
            // logs.
            process.destroy();
        }
        return programs;
    }

    /**
     * 根据port获取程序.
     * 
     * @param command
     *            cmd
     * @param ports
     *            端口集合，可变参数
     * @return Program
     */
    private static Program getProgramByPorts(String command, int... ports) {

        logger.info("Begin getProgramByPorts.the cmd : " + command);

        Runtime runtime = Runtime.getRuntime();
        Process process = null;
        try {
            process = runtime.exec(command);
        } catch (IOException e) {
            logger.error("Getting program by ports has error happened. Ports:"
                    + Arrays.toString(ports), e);
        }

        if (null == process) {
            return null;
        }

        InputStream inStream = process.getInputStream();
        InputStreamReader inStreamReader = null;
        try {
            inStreamReader = new InputStreamReader(inStream, "utf-8");
        } catch (UnsupportedEncodingException e) {
            logger.error("Executing task list command has error happened.", e);
            return null;
        }

        BufferedReader bufReader = new BufferedReader(inStreamReader);
        Program program = null;
        String listeningCmdLine = null;
        try {
            listeningCmdLine = bufReader.readLine();
            while (null != listeningCmdLine) {
                // Reading stops at the first line whose port matches, so with several matching
                // listeners only the first one printed is returned, carrying that single port.
                program = parseListeningCmdLine(listeningCmdLine, ports);
                if (null != program) {
                    logger.info("listeningCmdLine-program is not null.");
                    break;
                }
                listeningCmdLine = bufReader.readLine();
            }
        } catch (IOException e) {
            logger.error("Getting program by ports has error happened. Ports:"
                    + Arrays.toString(ports), e);
        } finally {
            LegoUtil.closeReader(bufReader);
            LegoUtil.closeReader(inStreamReader);
            LegoUtil.closeInputStream(inStream);
            process.destroy();
        }

        logger.info("End getProgramByPorts.");
        return program;
    }

    /**
     * 根据Port查找程序.
     * 
     * @param port
     *            - port
     * @param ports
     *            - ports
     * @return boolean
     */
    private static boolean isMatchedByPort(int port, int... ports) {
        boolean isFound = false;
        // Linear scan; an empty ports array gives false.
        for (int portId : ports) {
            if (portId == port) {
                isFound = true;
                break;
            }
        }
        return isFound;
    }

    /**
     * Parsing command line.
     * 
     * @param commandLine
     *            the command line
     * @return the Program
     */
    private static Program parseTasklistCmdLine(String commandLine) {
        // Skips blank lines, the CSV header (it contains PID) and any row containing "=" or
        // "System". The last test drops every row with System anywhere in its text, including the
        // System and System Idle Process entries.
        if (null == commandLine || 0 == commandLine.trim().length()
                || commandLine.contains("PID") || commandLine.contains("=")
                || commandLine.contains("System")) {
            return null;
        }

        Program program = new Program();
        try {
            String trimedCmdLine = commandLine.trim();
            // Cut string "xx"
            int startSplit = 0;
            int endSplit = 1;
            // Example: the row "java.exe","1234","Console","1","10,000 K" loses its outer quotes,
            // and splitting on "," gives java.exe and 1234 as the first two fields. The comma
            // inside 10,000 K is not split because no quotes surround it.
            trimedCmdLine = trimedCmdLine.substring(startSplit + endSplit,
                    trimedCmdLine.length() - endSplit);
            String[] strArray = trimedCmdLine.split("\",\"");
            program.setName(strArray[0]);
            // A missing or non-numeric second field throws here, and the catch logs the row and
            // drops it.
            program.setPid(Integer.parseInt(strArray[1]));
        } catch (Exception e) {
            String errorMsg = "Parsing command line has error happened."//
                    + " CommandLine:" + commandLine;
            logger.error(errorMsg, e);
            return null;
        }
        return program;
    }

    /**
     * 解析listening命令行.
     * 
     * @param listeningCmdLine
     *            listeningCmdLine 命令行
     * @param ports
     *            port端口集合，可变参数
     * @return Program
     */
    private static Program parseListeningCmdLine(String listeningCmdLine,
            int... ports) {

        logger.info("parseListeningCmdLine listeningCmdLine is: "
                + listeningCmdLine);

        if (null == listeningCmdLine || 0 == listeningCmdLine.length()) {
            return null;
        }
        Program program = new Program();
        try {
            String[] strArray = listeningCmdLine.trim().split("[ ]+");

            String[] ipPort = strArray[1].trim().split(":");
            int port = Integer.parseInt(ipPort[1]);
            logger.info("prot is : " + port);

            if (!isMatchedByPort(port, ports)) {
                logger.info("isMatchedByPort return false: " + listeningCmdLine);
                return null;
            } else {
                int pid = Integer.parseInt(strArray[4]);
                program.setPid(pid);
                program.addPort(port);
            }
        } catch (RuntimeException e) {
            String errorMsg = "Parsing command line has error happened."//
                    + " CommandLine:" + listeningCmdLine + ",Ports:"//
                    + printIntArray(ports);
            logger.info(errorMsg);
            return null;
        } catch (Exception e) {
            String errorMsg = "Parsing command line has error happened."//
                    + " CommandLine:" + listeningCmdLine + ",Ports:"//
                    + printIntArray(ports);
            logger.info(errorMsg);
            return null;
        }
        return program;
    }

    /**
     * 遍历数组.
     * 
     * @param intArray
     *            - int array
     * @return - String
     */
    private static String printIntArray(int... intArray) {
        StringBuffer buf = new StringBuffer();
        // Example: 10 and 20 give "10,20," with a trailing comma; an empty array gives an empty
        // string.
        for (int value : intArray) {
            buf.append(value);
            buf.append(",");
        }
        return buf.toString();
    }

    /**
     * Shut down LEGO system.
     */
    public static void shutDownSystem() {
        logger.info("Begin shutDownSystem.");

        // Shut down LEGO system.
        Program foreendPg = findProgramByPorts(Integer.parseInt(httpPort));
        // getMonitorPid returns 0 when pid.conf cannot be read, and that 0 is still passed on to
        // taskkill.
        int mPid = getMonitorPid();
        logger.info("foreendPg: " + foreendPg);

        List<Integer> pidList = new ArrayList<Integer>();
        if (null != foreendPg) {
            logger.info("foreendPg pid ： " + foreendPg.getPid());
            pidList.add(foreendPg.getPid());
        }
        logger.info("monitor pid ： " + mPid);
        // The PID that setMonitorPid stored is added last, so taskkill ends the front end and that
        // process in one command.
        pidList.add(mPid);

        int[] pids = new int[pidList.size()];
        for (int i = 0; i < pidList.size(); i++) {
            pids[i] = pidList.get(i).intValue();
        }
        killProgramByPid(pids);
    }

    /**
     * 设置monitor pid.
     * 
     * @return if be true
     */
    public static boolean setMonitorPid() {

        // On common JVMs RuntimeMXBean.getName has the form pid@hostname, so the part before @ is
        // taken as the PID. Any other format makes parseLong throw outside the try, and the
        // exception reaches the caller.
        String processName = ManagementFactory.getRuntimeMXBean().getName();
        Long pid = Long.parseLong(processName.split("@")[0]);
        Properties pro = new Properties();
        FileOutputStream fileOutput = null;
        File flagFile = null;
        try {

            flagFile = new File(PID_CONF);
            // FileOutputStream truncates pid.conf, so each call replaces the stored PID rather
            // than adding to it.
            fileOutput = new FileOutputStream(flagFile);
            pro.setProperty(MONITORPID, String.valueOf(pid));
            pro.store(fileOutput, "monitor pid");
            logger.info("##### setMonitorPid succ the pid is" + pid);

        } catch (RuntimeException e) {
            logger.error("setMonitorPid error", e);
        } catch (Exception e) {
            logger.error("setMonitorPid error", e);
        } finally {
            if (null != fileOutput) {

                try {
                    fileOutput.close();
                } catch (IOException e) {
                    logger.error("setMonitorPid close error", e);
                }

            }
        }
        // true is returned even when writing failed; failures are only logged.
        return true;
    }

    /**
     * get monitor pid.
     * 
     * @return pid
     */
    public static int getMonitorPid() {

        Properties pro = new Properties();
        FileInputStream fileInput = null;
        File flagFile = null;

        try {

            flagFile = new File(PID_CONF);
            fileInput = new FileInputStream(flagFile);
            pro.load(fileInput);
            String pid = (String) pro.get(MONITORPID);
            // The finally block still runs after this return, so the stream is closed before the
            // value reaches the caller. A missing key makes parseInt(null) throw
            // NumberFormatException, which the catch below handles.
            return Integer.parseInt(pid);

        } catch (RuntimeException e) {
            logger.error("getMonitorPid error", e);
        } catch (Exception e) {
            logger.error("getMonitorPid error", e);
        } finally {
            if (null != fileInput) {
                try {
                    fileInput.close();
                } catch (IOException e) {
                    logger.error("fileInput close error", e);
                }

            }
        }
        // 0 means the file, the key or the number could not be read.
        return 0;
    }

    /**
     * 监控数据库.
     */
    public static void monitorDatabase() {

        logger.info("begin to check the database status.");

        int fail = 0;
        DatabaseStatusService databaseStatusService = null;

        // There are up to three lookups, each after a 30 s sleep, so getting the stub takes 30 to
        // 90 s.
        for (int i = 0; i < 3; i++) {
            LegoUtil.sleep(30000);
            databaseStatusService = (DatabaseStatusService) retreiveAticRmiService(SERVICE_NAME);
            if (null != databaseStatusService) {
                break;
            }
        }

        if (null == databaseStatusService) {
            logger.error("cannot get the databaseStatusService instance, so restart LEGO.");
            MonitorUtil.restartService();
            return;
        }

        int status = -1;
        for (int j = 0; j < 3; j++) {
            try {
                // databaseStatusService cannot be null here, because the method returned above
                // otherwise, so fail grows only in the catch branch.
                if (databaseStatusService == null) {
                    logger.error(" check database status failed");
                    fail++;
                    LegoUtil.sleep(30000);
                } else {
                    status = databaseStatusService.checkDatabaseStatus();
                    // Any status of 0 or more ends the loop; a negative status without an
                    // exception retries at once, without the 30 s pause.
                    if (status > -1) {
                        break;
                    }
                }
            } catch (Exception e) {
                logger.error(" check database status failed. exception:"
                        + e.toString());
                fail++;
                LegoUtil.sleep(30000);
            }
        }

        // fail exceeds 2 only when all three calls threw.
        if (fail > 2) {
            logger.error(" check database status failed for more than 3 times.");
            MonitorUtil.restartService();
            return;
        }

        // status holds the last value any call returned; -1 here triggers a restart, and any other
        // value is treated as OK.
        if (-1 == status) {
            logger.info("cannot get the database data, so restart LEGO.");
            MonitorUtil.restartService();
        } else {
            logger.info("check the database status finished and the status is OK.");
        }
    }

    /**
     * 重启程序.
     */
    public static void restartService() {

        // The front end is found by image name. If it is not running, the PID array is empty, and
        // the service is still started after the 10 s pause.
        Program foreendPg = findProgramByNames(legoForeendName);
        List<Integer> pidList = new ArrayList<Integer>();
        if (null != foreendPg) {
            pidList.add(foreendPg.getPid());
        }
        int[] pids = new int[pidList.size()];
        for (int i = 0; i < pidList.size(); i++) {
            pids[i] = pidList.get(i).intValue();
        }
        killProgramByPid(pids);
        LegoUtil.sleep(10000);
        startLegoSystem();
    }

    /**
     * ATIC RMI Service.
     * 
     * @param serviceName
     *            - serviceName
     * @return - Object
     */
    public static Object retreiveAticRmiService(String serviceName) {
        try {
            // LocateRegistry.getRegistry only builds a local stub without contacting the host, so
            // connection problems surface from lookup.
            Registry registry = LocateRegistry.getRegistry(aticRmiServiceIp,
                    aticRmiServicePort, new ClientSocketFactory(true));
            return registry.lookup(serviceName);
        } catch (Throwable e) {
            logger.error("when get Rmi Service " + serviceName
                    + " error happend . port is " + aticRmiServicePort, e);
        }
        return null;
    }
}
