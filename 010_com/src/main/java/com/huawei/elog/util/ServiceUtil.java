/*
 * Queries and controls Windows services by running sc commands through cmd, reading the output as
 * UTF-8 and matching lines by substring, with one ps/grep check for Linux and two helpers for a
 * data directory. Every method that puts a name into a command line first passes it through
 * validateCmd, and an invalid name yields false or null rather than an exception. deleteService
 * builds on the other checks: it requires isServiceAccessible, stops the service while
 * isServiceRunning reports RUNNING, deletes it, and uses isServiceExist to report the outcome.
 * Checked failures from starting or reading a process are logged and turned into the method's
 * default result, while runtime exceptions propagate.
 */
package com.huawei.elog.util;

import com.huawei.elog.base.exception.AccessException;
import com.huawei.elog.common.StreamProcUtil;
import com.huawei.elog.util.thread.ThreadUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.Normalizer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 服务工具类<br/>
 * 
 */
public final class ServiceUtil {
    /**
     * 启动类型
     */
    public static final String START_STATUS = "START_TYPE";

    /**
     * 禁用
     */
    public static final String STATUS_DISABLED = "DISABLED";

    /**
     * 状态
     */
    public static final String STATE_COLUME = "STATE";

    /**
     * 运行
     */
    public static final String STATE_RUNNING_STR = "RUNNING";

    /**
     * 日志记录器
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(ServiceUtil.class);

    private ServiceUtil() {
    }

    /**
     * 删除指定的服务
     * 
     * @param service 服务名称
     * @return boolean true/false
     * @see
     */
    public static boolean deleteService(String service) {
        // 服务名会拼入命令行，必须先校验
        if (!validateCmd(service)) {
            LOGGER.error("deleteService error, service is invalid.");
            return false;
        }
        // When the query shows the OpenService line filtered by isServiceNotAccessible, the
        // service cannot be controlled and AccessException is thrown instead of returning false.
        if (isServiceAccessible(service)) {
            // Sends sc stop once per second until the query no longer reports RUNNING, for at most
            // the stop loop's poll limit; a service still running is then left to the check below.
            for (int i = 0; i < StartsvcUtil.OVER_TIME && isServiceRunning(service); i++) {
                ProgramUtil.execCommand("cmd /c sc stop " + service);
                ThreadUtil.sleep(1000);
            }
            // Delete is issued even when the stop loop gave up with the service still running; the
            // existence check below decides the result.
            ProgramUtil.execCommand("cmd /c sc delete " + service);

            // True is returned only when the follow-up query shows the OpenService 1060: line,
            // since isServiceExist negates isServiceNotExist; if that query itself fails, the
            // service counts as existing and false is returned.
            if (isServiceExist(service)) {

                return false;
            }
            else {

                return true;
            }
        }
        else {
            LOGGER.debug("Current user insufficient permissions", "clearServiceInstalled");
            // The exception separates missing rights from a failed delete, which returns false
            // instead.
            throw new AccessException("Current user insufficient permissions");
        }
    }

    /**
     * 判断服务是否存在
     * 
     * @param serviceName 服务名称
     * @return boolean true/false
     * @see
     */
    public static boolean isServiceExist(String serviceName) {

        // An invalid name or a failed query makes isServiceNotExist return false, so this reports
        // true in those cases.
        return !isServiceNotExist(serviceName);
    }

    /**
     * 检查指定的服务是否未安装 <br>
     * 
     * @param serviceName 检查的服务名
     * @return 服务未安装：true 服务已安装或服务名非法：false
     */
    public static boolean isServiceNotExist(String serviceName) {
        boolean notExist = false;
        StringBuffer command = new StringBuffer();
        // 校验服务名
        if (!validateCmd(serviceName)) {
            LOGGER.error("isServiceRunning error, serviceName is invalid.");
            return false;
        }
        // Both findstr filters must pass, so only lines holding OpenService and 1060: reach Java,
        // and the loop below only has to look for OpenService.
        command.append("cmd /c sc query ").append(serviceName).append(" | findstr \"").append("OpenService").append('"')
                .append(" | findstr \"").append("1060:").append('"');

        Runtime runtime = Runtime.getRuntime();
        Process process = null;
        InputStream inS = null;
        InputStreamReader inR = null;
        BufferedReader buffR = null;
        try {
            process = runtime.exec(command.toString());
            inS = process.getInputStream();
            inR = new InputStreamReader(inS, "UTF-8");
            buffR = new BufferedReader(inR);
            String lineString;
            // 依次读取命令的返回信息
            while (null != (lineString = buffR.readLine())) {
                LOGGER.debug(lineString, "isServiceNotExist");
                // 出现1060错误即服务不存在
                if (lineString.contains("OpenService")) {
                    notExist = true;
                    break;
                }
            }
        }
        catch (RuntimeException e) {
            // Runtime exceptions are rethrown unchanged; checked failures such as an IOException
            // from exec are only logged and leave notExist false.
            throw e;
        }
        catch (Exception e) {
            LOGGER.error("isServiceExist", e);
        }
        finally {
            StreamProcUtil.close(buffR);
            StreamProcUtil.close(inR);
            StreamProcUtil.close(inS);
        }

        LOGGER.debug("System service of " + serviceName + " exist or not: " + (!notExist), "isServiceExist");
        // 输出指定的服务是否不存在
        return notExist;
    }

    /**
     * 判断mysql数据文件夹否已经初始化
     * 
     * @param datadir
     */
    public static boolean isServiceDataInitialize(String datadir) {
        // mysql数据文件夹否已经初始化 特征：有文件user.MYI、user.MYD和user.frm
        File dir = new File(datadir + "mysql");
        // The path is built by plain concatenation, so datadir must end with a separator; for
        // example "D:\data\" gives "D:\data\mysql".
        if (!dir.exists()) {
            return false;
        }
        // The filter keeps only the three user table file names; names are unique in a directory,
        // so a length of 3 means all three exist and anything less is treated as uninitialized.
        File[] subDirs = dir.listFiles((parent, name) -> {
            if (name.equals("user.MYI") || name.equals("user.MYD") || name.equals("user.frm")) {
                return true;
            }
            return false;
        });
        LOGGER.info("isServiceDataInitialize : " + subDirs);
        // listFiles returns null when the path is not a directory or cannot be read, which also
        // counts as not initialized.
        if (null != subDirs && subDirs.length == 3) {
            return true;
        }
        return false;
    }

    /**
     * 删除MySQL数据文件夹中的所有文件
     * 
     * @param datadir
     */
    public static void mysqlDataDirClear(String datadir) {
        // mysql数据文件夹
        File dir = new File(datadir);
        // 删除文件夹下所有的文件
        if (!dir.exists()) {
            // A missing directory is a no-op rather than an error.
            return;
        }
        FileUtil.deleteAllFilesInFolder(dir);

    }

    /**
     * 检查指定的服务是否正在运行 <br>
     * 
     * @param serviceName 检查的服务名
     * @return 服务运行中：true 服务未运行：false
     */
    public static boolean isServiceRunning(String serviceName) {
        boolean isRunning = false;

        String command = "cmd /c sc query " + serviceName;
        // Here the whole command is validated; its fixed prefix holds none of the rejected
        // sequences, so this accepts and rejects the same names as checking serviceName alone.
        if (!validateCmd(command)) {
            LOGGER.error("isServiceRunning error, command is invalid.");
            return isRunning;
        }
        Runtime runtime = Runtime.getRuntime();
        Process process = null;
        try {
            process = runtime.exec(command);
        }
        catch (IOException e) {
            LOGGER.error("check service running status has error happened. command: ", e);
        }
        // A failed exec was only logged above, so a null process means the state is unknown and is
        // reported as not running.
        if (null == process) {
            return false;
        }

        InputStream inStream = process.getInputStream();
        InputStreamReader inStreamReader = null;
        BufferedReader bufReader = null;
        // 输出命令执行返回的每行
        String listeningCmdLine = null;
        try {
            // 将控制台输出按UTF-8解码
            inStreamReader = new InputStreamReader(inStream, "UTF-8");
            bufReader = new BufferedReader(inStreamReader);

            // The loop reads to the end without breaking, so the output is drained before destroy;
            // any line holding both STATE and RUNNING sets the flag.
            while (null != (listeningCmdLine = bufReader.readLine())) {

                if (listeningCmdLine.contains(STATE_COLUME) && listeningCmdLine.contains(STATE_RUNNING_STR)) {
                    LOGGER.info("get running status source cmd succeed.", "isServiceRunning");
                    isRunning = true;
                }
            }

        }
        catch (IOException e) {
            LOGGER.error("GetStatus has error happened. command: ", e);
        }
        finally {
            try {
                if (bufReader != null) {
                    bufReader.close();
                }
            }
            catch (IOException e) {
                LOGGER.error("isServiceRunning", e);
            }
            try {
                if (inStreamReader != null) {
                    inStreamReader.close();
                }
            }
            catch (IOException e) {
                LOGGER.error("isServiceRunning", e);
            }
            if (null != inStream) {
                try {
                    inStream.close();
                }
                catch (IOException e) {
                    LOGGER.error("isServiceRunning", e);
                }
            }
            // Reached on both the normal and the IOException path, after all three streams are
            // closed; process cannot be null here because of the earlier check.
            process.destroy();
        }

        LOGGER.info("Service of " + serviceName + " running state: " + isRunning, "isServiceRunning");
        // 输出成功或是失败
        return isRunning;
    }

    private static boolean validateCmd(String arg) {
        // Entries are matched as substrings, so any name containing a single &, |, > or < already
        // fails.
        String[] badInput = new String[]{"&&", "&", "||", "|", ";", "$", ">", ">>", "<", "`", "\n", "\r"};
        // NFKC folds compatibility forms such as full-width punctuation to their ASCII equivalents
        // before the check, so a full-width ampersand is caught as &.
        arg = Normalizer.normalize(arg, Normalizer.Form.NFKC);
        for (String bad : badInput) {
            if (arg.contains(bad)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 检查指定的服务是否未运行 <br>
     * 
     * @param serviceName 检查的服务名
     * @return 服务未运行：true 服务运行中：false
     */
    public static boolean isServiceNotRunning(String serviceName) {
        // Also true for an invalid name, a failed exec or a read error, since isServiceRunning
        // returns false in all of those cases.
        return !isServiceRunning(serviceName);
    }

    /**
     * 判断服务是否未被禁用
     * 
     * @param serviceName 服务名称
     * @return boolean true/false
     * @see
     */
    public static boolean isServiceEnable(String serviceName) {

        // Reports true for invalid names and failed queries, because isServiceDisabled defaults to
        // false.
        return !isServiceDisabled(serviceName);
    }

    /**
     * 判断指定的服务是否被禁用 <br>
     * 
     * @param serviceName 检查的服务名
     * @return 服务被禁用：true 服务未被禁用：false
     */
    public static boolean isServiceDisabled(String serviceName) {
        boolean disabled = false;

        StringBuffer command = new StringBuffer();
        if (!validateCmd(serviceName)) {
            LOGGER.error("isServiceDisabled error, serviceName is invalid.");
            return false;
        }
        // sc qc prints the service configuration; below, only a line holding both START_TYPE and
        // DISABLED sets the result.
        command.append("cmd /c sc qc " + serviceName);
        Runtime runtime = Runtime.getRuntime();
        Process process = null;
        try {
            process = runtime.exec(command.toString());
        }
        catch (IOException e) {
            LOGGER.error("getStatuString has error happened. command: ", e);
        }
        if (null == process) {
            return disabled;
        }

        InputStream inStream = process.getInputStream();
        InputStreamReader inStreamReader = null;
        BufferedReader bufReader = null;
        // 输出命令执行返回的每行
        String listeningCmdLine = null;
        try {
            // 将控制台输出按UTF-8解码
            inStreamReader = new InputStreamReader(inStream, "UTF-8");
            bufReader = new BufferedReader(inStreamReader);

            while (null != (listeningCmdLine = bufReader.readLine())) {

                if (listeningCmdLine.contains(START_STATUS) && listeningCmdLine.contains(STATUS_DISABLED)) {
                    disabled = true;
                    LOGGER.info("getStatuString is true", "getStatuString");
                }
            }

        }
        catch (IOException e) {
            LOGGER.error("GetStatus has error happened. command: ", e);
        }
        finally {
            try {
                if (bufReader != null) {
                    bufReader.close();
                }
            }
            catch (IOException e) {
                LOGGER.error("isServiceDisabled", e);
            }
            try {
                if (inStreamReader != null) {
                    inStreamReader.close();
                }
            }
            catch (IOException e) {
                LOGGER.error("isServiceDisabled", e);
            }
            if (null != inStream) {
                try {
                    inStream.close();
                }
                catch (IOException e) {
                    LOGGER.error("isServiceDisabled", e);
                }
            }
            process.destroy();
        }

        // 输出成功或是失败
        return disabled;
    }

    /**
     * 判断服务的状态是否可控
     * 
     * @param cmd 参数
     * @return boolean true/false
     * @see
     */
    public static boolean isServiceAccessible(String cmd) {

        // An invalid name or a failed query makes isServiceNotAccessible return false, so the
        // service is then treated as accessible.
        return !isServiceNotAccessible(cmd);
    }

    /**
     * 判断服务的状态是否不可控
     * 
     * @param service 服务名称
     * @return boolean true/false
     * @see
     */
    public static boolean isServiceNotAccessible(String service) {
        boolean isNotAccessible = false;
        if (!validateCmd(service)) {
            LOGGER.error("isServiceNotAccessible error, service is invalid.");
            return false;
        }
        StringBuilder command = new StringBuilder();
        // Both findstr filters must pass, so only lines holding OpenService and 5: are read, and
        // any such line marks the service as not accessible.
        command.append("cmd /c sc query ").append(service).append(" | findstr \"").append("OpenService").append('"')
                .append(" | findstr \"").append("5:").append('"');
        Runtime runtime = Runtime.getRuntime();

        BufferedReader bufReader = null;
        InputStreamReader inStreamReader = null;
        InputStream inStream = null;
        Process process = null;
        try {
            process = runtime.exec(command.toString());
            inStream = process.getInputStream();
            inStreamReader = new InputStreamReader(inStream, "UTF-8");
            bufReader = new BufferedReader(inStreamReader);
            String listeningCmdLine;
            while (null != (listeningCmdLine = bufReader.readLine())) {
                // Normalized so that compatibility characters compare as their plain forms in
                // the match.
                listeningCmdLine = Normalizer.normalize(listeningCmdLine, Normalizer.Form.NFKC);
                if (listeningCmdLine.contains("OpenService")) {
                    LOGGER.info("===" + listeningCmdLine + "===", "checkAccess");
                    isNotAccessible = true;
                }
            }
            // This return and the one in the catch both run before the finally block closes the
            // streams and destroys the process.
            return isNotAccessible;
        }
        catch (IOException e) {
            LOGGER.error("checkAccess", e);
            return isNotAccessible;
        }
        finally {
            if (null != bufReader) {
                try {
                    bufReader.close();
                }
                catch (IOException e) {
                    LOGGER.error("checkAccess", e);
                }
            }
            if (null != inStreamReader) {
                try {
                    inStreamReader.close();
                }
                catch (IOException e) {
                    LOGGER.error("checkAccess", e);
                }
            }
            if (null != inStream) {
                try {
                    inStream.close();
                }
                catch (IOException e) {
                    LOGGER.error("checkAccess", e);
                }
            }
            if (null != process) {
                process.destroy();
            }
        }
    }

    /**
     * 得到注册的服务的可执行文件路径
     * 
     * @param serviceName
     * @return String 服务的路径
     * @see
     */
    public static String getServiceBinayPath(String serviceName) {
        Runtime runtime = Runtime.getRuntime();
        Process process = null;
        InputStream inStream = null;
        InputStreamReader inStreamReader = null;
        BufferedReader bufReader = null;
        String path = null;
        if (!validateCmd(serviceName)) {
            LOGGER.error("getServiceBinayPath error, serviceName is invalid.");
            return null;
        }
        try {
            // Only Windows is handled: other systems get an empty string, while an invalid name,
            // no BINARY_PATH_NAME line or a checked exception gives null.
            String normalizeOsName = Normalizer.normalize(System.getProperty("os.name"), Normalizer.Form.NFKC);
            if (normalizeOsName.contains("Windows")) {
                process = runtime.exec("cmd /c sc qc " + serviceName);
                inStream = process.getInputStream();
                inStreamReader = new InputStreamReader(inStream, "UTF-8");
                bufReader = new BufferedReader(inStreamReader);
                String tempPath;
                // 输出命令执行返回的每行
                while (null != (tempPath = bufReader.readLine())) {
                    String normalizeTempPath = Normalizer.normalize(tempPath, Normalizer.Form.NFKC);
                    if (normalizeTempPath.trim().startsWith("BINARY_PATH_NAME")) {
                        // Takes the text between the first colon and the first "--", trimmed; a
                        // line without "--" makes indexOf return -1, so substring throws
                        // StringIndexOutOfBoundsException, which the RuntimeException catch
                        // rethrows.
                        normalizeTempPath = normalizeTempPath.substring(normalizeTempPath.indexOf(":") + 1,
                                normalizeTempPath.indexOf("--")).trim();
                        // Then drops the last 17 characters; for example a 45-character segment
                        // keeps its first 28, and a segment shorter than 17 characters throws.
                        normalizeTempPath = normalizeTempPath.substring(0, normalizeTempPath.length() - 17);
                        path = normalizeTempPath;
                        // The first BINARY_PATH_NAME line wins; later lines are not read.
                        break;
                    }
                }
            }
            else {
                LOGGER.error("getServiceBinayPath in linux is undo", "getServiceBinayPath");
                return "";
            }
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (Exception e) {
            LOGGER.error("getServiceBinayPath", e);
        }
        finally {
            if (null != bufReader) {
                try {
                    bufReader.close();
                }
                catch (IOException e) {
                    LOGGER.error("getServiceBinayPath", e);
                }
            }

            if (null != inStreamReader) {
                try {
                    inStreamReader.close();
                }
                catch (IOException e) {
                    LOGGER.error("getServiceBinayPath", e);
                }
            }
            if (null != inStream) {
                try {
                    inStream.close();
                }
                catch (IOException e) {
                    LOGGER.error("getServiceBinayPath", e);
                }
            }
            if (null != process) {
                process.destroy();
            }
        }

        return path;
    }

    /**
     * linux中检查指定服务是否正在运行 <br>
     * 
     * @param serviceName 检查的服务名
     * @return 服务运行中：true 服务未运行：false
     */
    public static boolean isLinuxServiceRunning(String serviceName) {
        boolean isRunning = false;
        InputStreamReader inputStreamReader = null;
        if (!validateCmd(serviceName)) {
            LOGGER.error("isLinuxServiceRunning error, serviceName is invalid.");
            return false;
        }
        BufferedReader bfReader = null;
        try {
            // Running under /bin/sh -c lets the shell interpret the pipes; grep -v grep drops the
            // grep process itself, and the name is matched as a substring anywhere in a ps line.
            String[] cmds = {"/bin/sh", "-c", "ps -ef | grep " + serviceName + " | grep -v grep"};
            Process process = Runtime.getRuntime().exec(cmds);

            inputStreamReader = new InputStreamReader(process.getInputStream(), "utf-8");
            bfReader = new BufferedReader(inputStreamReader);
            String lineString = bfReader.readLine();
            // Any remaining output line means a match; the loop still reads to the end of the
            // stream.
            while (null != lineString) {
                isRunning = true;
                lineString = bfReader.readLine();
            }
            // On a checked exception the catch only logs, and control falls through to the final
            // return with isRunning as it stood.
            return isRunning;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (Exception e) {
            LOGGER.error("Exception occurs when obtaining service status ", e);
        }
        finally {
            // The stream reader is closed in the nested finally, so it is closed even if closing
            // bfReader throws, but only once bfReader was created.
            if (null != bfReader) {
                try {
                    bfReader.close();
                }
                catch (IOException e) {
                    LOGGER.error("Exception occurs when obtaining service status ", e);
                }
                finally {
                    if (null != inputStreamReader) {
                        try {
                            inputStreamReader.close();
                        }
                        catch (IOException e) {
                            LOGGER.error("Exception occurs when obtaining service status ", e);
                        }

                    }
                }
            }

        }
        return isRunning;
    }
}
