/*
 * Queries and removes Windows services by running sc and reading its text output. Both lookups run
 * the same sc query of all services and scan each block of SERVICE_NAME, DISPLAY_NAME and STATE
 * lines. They fill a ServiceProgram with the names and a running flag, and the state and existence
 * checks wrap the lookup by name. deleteService runs both lookups before issuing sc delete. Every
 * call starts a new sc process, reads its output to the end and then destroys it.
 */
package com.hs.vsm.productUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Looks up services by parsing the output of sc query state= all. Where sc cannot run, lookups
 * return a ServiceProgram with no fields set.
 */
public class ServerUtil {

    private static Logger logger = LoggerFactory.getLogger(ServerUtil.class);

    /**
     * 根据ServiceName获取服务
     * <li>功能描述：解析sc query的输出，读取服务名、显示名和运行状态
     * 
     * @return ServiceProgram
     */
    public static ServiceProgram getServiceBySvcname(String serverName) {
        // Returned even on failure, so callers never get null; only fields from a matching block
        // are set.
        ServiceProgram service = new ServiceProgram();
        Runtime runtime = Runtime.getRuntime();
        Process process = null;
        InputStream inStream = null;
        InputStreamReader inStreamReader = null;
        BufferedReader bufReader = null;

        try {
            process = getProcess(runtime);
            if (null == process) {
                return service;
            }
            inStream = process.getInputStream();
            if (null == inStream) {
                return service;
            }
            inStreamReader = new InputStreamReader(inStream, Charset.defaultCharset());
            bufReader = new BufferedReader(inStreamReader);
            String line = null;
            String blockLine = null;
            // The outer loop keeps reading after a match, draining the output until sc ends.
            while (null != (line = bufReader.readLine())) {
                // The name after the first colon must equal serverName exactly, so ELOGSERVICE does
                // not match a service named XELOGSERVICE.
                if (line.trim().startsWith("SERVICE_NAME")
                    && line.trim().substring(line.trim().indexOf(':') + 1).trim().equals(serverName)) {
                    // Takes the text between the first and second colons, which equals serverName
                    // after the check above.
                    service.setServiceName(line.trim().split(":")[1].trim());
                    // Reads on within the matched block: DISPLAY_NAME is recorded if seen, and the
                    // first STATE line sets the running flag and ends the inner scan. sc prints
                    // STATE after DISPLAY_NAME, for example "STATE : 4  RUNNING".
                    while (null != (blockLine = bufReader.readLine())) {
                        blockLine = blockLine.trim();
                        if (blockLine.startsWith("DISPLAY_NAME")) {
                            service.setDisplayName(blockLine.substring(blockLine.indexOf(':') + 1).trim());
                        }
                        if (blockLine.startsWith("STATE")) {
                            chooseState(blockLine, service);
                            break;
                        }
                    }

                }
            }
        } catch (RuntimeException e) {
            // Both catches behave the same: the error is logged and the partly filled service is
            // returned.
            logger.error("ServerUtil.getServiceBySvcname<RuntimeCMD>::", e);
            return service;
        } catch (Exception e) {
            logger.error("ServerUtil.getServiceBySvcname<RuntimeCMD>::", e);
            return service;
        } finally {
            // 关闭流
            try {
                // If one close throws, the remaining closes are skipped, but the process is still
                // destroyed below.
                if (null != bufReader) {
                    bufReader.close();
                }
                if (null != inStreamReader) {
                    inStreamReader.close();
                }
                if (null != inStream) {
                    inStream.close();
                }
            } catch (IOException e) {
                logger.error("ServerUtil.getServiceBySvcname<IO>::", e);
            }
            if (null != process) {
                process.destroy();
            }
        }
        return service;
    }

    /**
     * 执行runtime
     * 
     * @param runtime
     * @return
     */
    private static Process getProcess(Runtime runtime) {
        Process process = null;
        // Where no cmd/sc can run, null is returned, and callers give back an empty result.
        try {
            // state= all lists stopped services too, so a stopped service is still found and
            // reported as not running; sc needs the space after the equals sign.
            process = runtime.exec("cmd /c sc query state= all");
        } catch (IOException e) {
            logger.error("runtime run exec is error", e);
        }
        return process;
    }

    /**
     * 根据DisplayName获取服务
     * <li>功能描述：解析sc query的输出，读取服务名、显示名和运行状态
     * 
     * @return ServiceProgram
     */
    public static ServiceProgram getServiceByDispname(String displayName) {
        ServiceProgram service = new ServiceProgram();
        Runtime runtime = Runtime.getRuntime();
        Process process = null;
        InputStream inStream = null;
        InputStreamReader inStreamReader = null;
        BufferedReader bufReader = null;

        try {
            process = getProcess(runtime);
            if (null == process) {
                return service;
            }
            inStream = process.getInputStream();
            if (null == inStream) {
                return service;
            }
            inStreamReader = new InputStreamReader(inStream, Charset.defaultCharset());
            bufReader = new BufferedReader(inStreamReader);
            String previousLine = null;
            String line = null;
            String stateLine = null;
            // previousLine, in sc output, is the SERVICE_NAME line directly
            // above DISPLAY_NAME. A match on the first line is skipped because there is no
            // previous line.
            while (null != (line = bufReader.readLine())) {
                // Matching is by suffix: a displayName of "Log Service" also matches "My Log
                // Service", and a later match overwrites an earlier one.
                if (line.trim().startsWith("DISPLAY_NAME") && line.trim().endsWith(displayName)) {
                    if (null != previousLine) {
                        service.setDisplayName(line.trim().substring(line.trim().indexOf(':') + 1).trim());
                        // The service name comes from the SERVICE_NAME line just above, taken from
                        // the text between its first and second colons.
                        service.setServiceName(previousLine.trim().split(":")[1].trim());
                        // Skips ahead to the first STATE line after this match; DISPLAY_NAME lines
                        // are not checked while doing so.
                        while (null != (stateLine = bufReader.readLine())) {
                            if (stateLine.trim().startsWith("STATE")) {
                                chooseState(stateLine.trim(), service);
                                break;
                            }
                        }

                    }
                }
                previousLine = line;
            }
        } catch (RuntimeException e) {
            logger.error("ServerUtil.getServiceBySvcname<RuntimeCMD>::", e);
            return service;
        } catch (Exception e) {
            logger.error("ServerUtil.getServiceByDispname<RuntimeCMD>::", e);
            return service;
        } finally {
            // 关闭流
            try {
                if (null != bufReader) {
                    bufReader.close();
                }
                if (null != inStreamReader) {
                    inStreamReader.close();
                }
                if (null != inStream) {
                    inStream.close();
                }
            } catch (IOException e) {
                logger.error("ServerUtil.getServiceByDispname<IO>::", e);
            }
            if (null != process) {
                process.destroy();
            }
        }
        return service;
    }

    /**
     * 状态判断
     * 
     * @param state
     * @param service
     */
    private static void chooseState(String state, ServiceProgram service) {
        // sc STATE lines end with the state word, such as "4  RUNNING" or "1  STOPPED"; only
        // RUNNING counts, so START_PENDING or STOP_PENDING give false.
        if (state.endsWith("RUNNING")) {
            service.setState(true);
        } else {
            service.setState(false);
        }
    }

    /**
     * 根据serverName检查服务的状态
     * <li>功能描述：
     * 
     * @param serverName
     * @return
     */
    public static boolean chekServerState(String serverName) {
        // Each call runs a new sc query; the result is whatever chooseState recorded for the
        // matching block.
        ServiceProgram sSProgram = getServiceBySvcname(serverName);
        return sSProgram.isState();
    }

    /**
     * 根据serverName检查服务是否存在
     * <li>功能描述：
     * 
     * @param serverName
     * @return
     */
    public static boolean serverExist(String serverName) {
        ServiceProgram sSProgram = getServiceBySvcname(serverName);
        // The service name is set only when a SERVICE_NAME line matches exactly, so a non-null
        // name means sc listed the service.
        if (sSProgram.getServiceName() != null) {
            return true;
        }

        return false;
    }

    /**
     * 删除服务
     * <li>功能描述：
     */
    public static void deleteService(String serverName, String displayName) {
        // Both lookups run before any delete, so the second name reflects the services present
        // before this call.
        ServiceProgram sSProgram = getServiceBySvcname(serverName);
        ServiceProgram sDProgram = getServiceByDispname(displayName);
        Runtime runtime = Runtime.getRuntime();
        String strCmd = null;

        try {
            // Deletes by the given name and again by the name found through the display name; both
            // can target the same service. Each command is waited for and its process then released.
            if (null != sSProgram.getServiceName()) {
                // On other systems nothing is deleted and nothing is logged.
                if (System.getProperty("os.name").contains("Windows")) {
                    strCmd = "cmd /c sc delete " + serverName;
                    logger.debug("ServerUtil.deleteService<ByServerName>::" + strCmd);
                    // If exec or the wait throws here, the catch below also skips the delete by
                    // display name.
                    releaseProcess(runtime.exec(strCmd));
                }
            }
            if (null != sDProgram.getServiceName()) {
                if (System.getProperty("os.name").contains("Windows")) {
                    strCmd = "cmd /c sc delete " + sDProgram.getServiceName();
                    logger.debug("ServerUtil.deleteService<ByDisplayName>::" + strCmd);
                    releaseProcess(runtime.exec(strCmd));
                }
            }
        } catch (Exception e) {
            logger.error("ServerUtil.deleteService<RuntimeCMD>::", e);
        }
    }

    private static void releaseProcess(Process process) throws IOException, InterruptedException {
        try {
            // Blocks until sc exits; if the wait is interrupted, the finally block still closes
            // all three pipes and destroys the process before InterruptedException reaches
            // deleteService.
            process.waitFor();
        } finally {
            process.getInputStream().close();
            process.getErrorStream().close();
            process.getOutputStream().close();
            process.destroy();
        }
    }
}
