/*
 * Runs operating-system commands and file operations for configuration backup and restore. It
 * queries, starts and stops services by name, deletes files or changes their owner, and copies
 * backup files while computing a SHA-256 check value. Every command goes through exeCmd, which
 * collects stdout and stderr into a CmdResult. copyFileWithBackupInfo writes a backup's bytes
 * followed by a fingerprint line and a confirmation line; readFileBackupInfo and
 * copyFileWithoutBackupInfo read those trailing lines back, strip them off and recompute the hash
 * so it can be compared. Monitor on/off flags live in an XML file that isMonitorRunning4Linux
 * reads and changeMonitorState4Linux rewrites through outputXml.
 */
package com.hs.atic.sdk.backup.util;

import com.hs.atic.sdk.backup.exception.ConfigBackupException;
import com.hs.atic.sdk.backup.form.BackupFile;
import com.hs.atic.sdk.backup.form.BackupInfo;
import com.hs.atic.sdk.backup.form.CmdResult;
import com.hs.atic.sdk.backup.form.ConfigBackupDBBean;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.util.AticInstallUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.regex.Pattern;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.xml.sax.SAXException;

/**
 * Holds only static members, and the private constructor stops instantiation, so the logger and
 * the path constants are shared by every caller in the process.
 */
public final class SystemCmdTool {


    /**
     * A public retry count. queryServiceState sleeps one second between polls, so passing 300 as
     * maxTimes bounds a wait to roughly 300 seconds plus the time the commands take.
     */
    public static final int QUERY_MAX_TIME = 300;
    /**
     * These state strings mean different things on the two branches of queryServiceState: on the
     * sc branch they are substrings searched for in `sc query` output; on the /bin/sh branch they
     * only pick which success test applies.
     */
    public static final String SERVICE_STATE_STOP_PENDING = "STOP_PENDING";
    public static final String SERVICE_STATE_START_PENDING = "START_PENDING";

    /**
     * Not final because setLogger replaces it for all later calls.
     */
    private static Log log = LogFactory.getInstance(Module.ATIC_SYSTEM_BACKUP);

    private static final String SC_OPT_STOP = "sc stop ";
    private static final String SC_OPT_START = "sc start ";
    private static final String SC_OPT_QUERY = "sc query ";

    /**
     * Caps how much stdout exeCmd collects: reading stops once the buffer holds more than
     * 1,048,576 characters. The check runs before each readLine, so the last appended line can
     * push the total past the cap.
     */
    private static final int MAX_COUNT = 1024 * 1024;
    /**
     * Service names recognised by queryServiceState, getStopServiceCmd and getStartServiceCmd; on
     * the /bin/sh branch any other name falls through to a false or null result.
     */
    private static final String SERVICE_DDOS_LEGOMONITOR = "LEGOMonitor";
    private static final String SERVICE_DDOS_LEGOSERVICE = "LEGOService";

    private static final String SERVICE_DDOS_MYSQLSERVICE = "mysqlservice";
    private static final String SERVICE_DDOS_COLLECTOR = "DDOSCOLLECTORSVC";
    private static final String SERVICE_DDOS_COLLECTOR_MONITOR = "ATICCOLLECTORGUARDSERVICE";
    //shell cmd
    private static final String SERVICE_DDOS_MYSQLSERVICE_LINUX = "ps -ef | grep mysqld | grep mysqld_safe | grep atic | grep -v grep | awk '{print $2}'";
    private static final String SERVICE_DDOS_COLLECTOR_LINUX = "ps -ef | grep java | grep antiddos_collector | grep -v grep | awk '{print $2}'";

    /**
     * Resolved once when the class loads, from the install path returned by AticInstallUtil at
     * that moment; isMonitorRunning4Linux and changeMonitorState4Linux both read this file.
     */
    private static final String MONITOR_FILE_PATH_LINUX = AticInstallUtil.getInstance().getInstallPath() + File.separator + "engineering" +
            File.separator + "hmonitor" + File.separator + "conf" + File.separator + "hmonitor.xml";

    /**
     * Ends with a space, and deleteFileLinux adds another before the quoted path, so the script
     * receives the path as a single argument.
     */
    private static final String DELETE_CMD_LINUX = "sudo " + File.separator + "opt" + File.separator + "huawei" +
            File.separator + "atic" + File.separator + "components" + File.separator + "atic" + File.separator + "backup" +
            File.separator + "atic_delete.sh ";

    private static final String CHOWN_CMD_LINUX = "sudo " + File.separator + "opt" + File.separator + "huawei" +
            File.separator + "atic" + File.separator + "components" + File.separator + "atic" + File.separator + "backup" +
            File.separator + "atic_chown.sh ";

    private SystemCmdTool() {
    }

    /**
     * Replaces the shared static logger, so every later log line from every method in this class
     * goes to the given logger.
     */
    public static void setLogger(Log logger){
        SystemCmdTool.log = logger;
    }

    /**
     * Runs one command synchronously and returns its collected output. The result counts as failed
     * only when stderr has text other than the known command-line password warning; I/O errors
     * become ConfigBackupException.
     */
    private static CmdResult exeCmd(String cmd) throws ConfigBackupException {
        // The platform default charset is used to decode both streams, so non-ASCII output is read
        // according to the JVM's locale.
        String csn = Charset.defaultCharset().name();
        InputStream in = null;
        InputStream errorIn = null;
        BufferedReader read = null;
        BufferedReader errorRead = null;

        CmdResult cmdResult = new CmdResult();
        cmdResult.setCmd(cmd);
        // Starts as successful; only the stderr check below can clear the flag.
        cmdResult.setSuccess(true);
        try {
            Process p = null;
            int version = AticInstallUtil.getInstance().getAticInstallOS();
            // When getAticInstallOS returns 1, the command goes through /bin/sh -c, so pipes, sudo
            // and the single quotes from quoteShellArg are interpreted by the shell. Otherwise
            // exec(String) splits the command on whitespace and runs it with no shell.
            if (1 == version) {
                String[] cmdPara = {"/bin/sh", "-c", cmd};
                p = Runtime.getRuntime().exec(cmdPara);
            } else {
                p = Runtime.getRuntime().exec(cmd);
            }

            StringBuffer buffer = new StringBuffer();
            in = p.getInputStream();
            if (null != in) {
                read = new BufferedReader(new InputStreamReader(in, csn));
                String line;
                // readLine drops line terminators and nothing is put in their place, so two output
                // lines "123" and "456" become "123456". queryServiceState's regex tests depend on
                // this joined form.
                while ((buffer.length() <= MAX_COUNT) && ((line = read.readLine()) != null)) {
                    buffer.append(line);
                }
            }

            cmdResult.setDisplayMessage(buffer.toString());
            // Output is logged with CR and LF replaced, so a command cannot add extra lines to the
            // log.
            log.info("run result:" + getcleanedMessage(cmdResult.getDisplayMessage()));

            StringBuffer errorBuffer = new StringBuffer();
            // stderr is read only after stdout has reached end of stream, so the two buffers are
            // filled one after the other.
            errorIn = p.getErrorStream();
            if (null != errorIn) {
                errorRead = new BufferedReader(new InputStreamReader(errorIn, csn));
                String line;
                while ((line = errorRead.readLine()) != null) {
                    errorBuffer.append(line);
                }

                if (errorBuffer.length() > 0) {
                    log.error("errorBuffer content is:" + getcleanedMessage(errorBuffer.toString()));
                }
            }
            // Any stderr text marks failure unless it contains the phrase of the MySQL
            // command-line password warning. The whole stderr is then treated as success, even if
            // it holds other messages too.
            if ((errorBuffer.length() > 0 && (!(errorBuffer.toString().contains("Using a password on the command line interface can be insecure")))
            ) ) {
                cmdResult.setSuccess(false);
                cmdResult.setErrorMessage(errorBuffer.toString());
            }

        } catch (UnsupportedEncodingException e) {
            // Both failure kinds are wrapped with the same error code, with the exception message
            // as the code's single parameter.
            throw new ConfigBackupException(AticErrorCodeDef.VSM_BACKUP_ERROR_SYS_CMD_RUN_ERROR, new String[] { e.getMessage() }, e);
        } catch (IOException e) {
            throw new ConfigBackupException(AticErrorCodeDef.VSM_BACKUP_ERROR_SYS_CMD_RUN_ERROR, new String[] { e.getMessage() }, e);
        } finally {
            if (null != in) {
                try {
                    in.close();
                } catch (Exception e) {
                    logErrorSafely(e);
                }
            }
            if (null != read) {
                try {
                    read.close();
                } catch (Exception e) {
                    logErrorSafely(e);
                }
            }
            // The error stream and its reader are closed through the shared helper, so a failure
            // closing one does not skip the other.
            closeErrorStream(errorIn, errorRead);
        }
        return cmdResult;
    }

    /**
     * Closes each stream separately and only logs close failures, so a failed close never hides
     * the exception or result of the caller.
     */
    public static void closeErrorStream(InputStream errorIn, BufferedReader errorRead) {
        if (null != errorIn) {
            try {
                errorIn.close();
            } catch (Exception e) {
                logErrorSafely(e);
            }
        }
        if (null != errorRead) {
            try {
                errorRead.close();
            } catch (Exception e) {
                logErrorSafely(e);
            }
        }
    }


    /**
     * Polls until the service leaves the pending state, or reaches the state that state implies.
     * Returns true on success; it returns false on a bad name, an unknown name on the /bin/sh
     * branch, a failed command, or when maxTimes is used up. Each retry waits one second.
     */
    public static boolean queryServiceState(String serviceName,
                                            String stateMatchedContinue, int maxTimes) throws InterruptedException,
            ConfigBackupException {
        log.info("begin to query:" + serviceName + ",query times:"
                + maxTimes);
        int version = AticInstallUtil.getInstance().getAticInstallOS();
        if (1 == version) {
            String cmdQueryService = null;
            // The name must be letters, digits or @ before any command is built, which keeps shell
            // and sc metacharacters out of the command text.
            if (!Pattern.matches("[0-9A-Za-z@]+", serviceName)) {
                log.error("serviceName error : " + getcleanedMessage(serviceName));
                return false;
            }

            // On this branch the service name only picks a fixed command; the name itself is never
            // put into a command string.
            if (SERVICE_DDOS_MYSQLSERVICE.equals(serviceName)) {
                cmdQueryService = SERVICE_DDOS_MYSQLSERVICE_LINUX;
            } else if ((SERVICE_DDOS_COLLECTOR_MONITOR.equals(serviceName) ||
                    SERVICE_DDOS_LEGOMONITOR.equals(serviceName)) &&
                    SERVICE_STATE_START_PENDING.equals(stateMatchedContinue)) {
                // Monitor services are judged from the XML check flag, not from a process: with
                // START_PENDING the result is true when the flag is yes, and with STOP_PENDING it
                // is true when the flag is not yes. No polling takes place.
                return isMonitorRunning4Linux(serviceName);
            } else if ((SERVICE_DDOS_COLLECTOR_MONITOR.equals(serviceName) ||
                    SERVICE_DDOS_LEGOMONITOR.equals(serviceName)) &&
                    SERVICE_STATE_STOP_PENDING.equals(stateMatchedContinue)) {
                return !isMonitorRunning4Linux(serviceName);
            } else if (SERVICE_DDOS_COLLECTOR.equals(serviceName)) {
                cmdQueryService = SERVICE_DDOS_COLLECTOR_LINUX;
            } else if (SERVICE_DDOS_LEGOSERVICE.equals(serviceName)) {
                //不执行后台命令
                return false;
            } else {
                // Any name not listed above returns false at once, without running a command.
                return false;
            }

            // Matches output made only of digits and spaces, such as a PID "4711". An empty string
            // does not match because of the +, so a stopped process never passes the running test.
            String regSuccess = "^[\\d ]+$";
            CmdResult result = null;
            int trytimes = 0;
            while (true) {
                result = exeCmd(cmdQueryService);
                if (!result.isSuccess()) {
                    log.error("queryServiceState result is not Successful.");
                    return false;
                }
                // With any state other than STOP_PENDING, success means a PID was printed. With
                // STOP_PENDING, success means empty output or the literal "not exist". Anything
                // else causes a retry.
                if (!SERVICE_STATE_STOP_PENDING.equals(stateMatchedContinue) && Pattern.matches(regSuccess, result.getDisplayMessage())) {
                    return true;
                } else if (SERVICE_STATE_STOP_PENDING.equals(stateMatchedContinue) && "".equals(result.getDisplayMessage())) {
                    return true;
                } else if (SERVICE_STATE_STOP_PENDING.equals(stateMatchedContinue) && "not exist".equals(result.getDisplayMessage())) {
                    return true;
                }

                trytimes++;
                // A maxTimes of zero or less polls without limit. With maxTimes 3 the command runs
                // four times before false is returned, because the counter is checked after
                // incrementing.
                if (maxTimes > 0 && trytimes > maxTimes) {
                    log.error("try max times :" + trytimes);
                    return false;
                }
                Thread.sleep(1000);
            }
        } else {
            // The sc command text is built before the name check below, but it is only run after
            // the name has passed.
            String cmdQueryService = SC_OPT_QUERY + serviceName;
            if (!Pattern.matches("[0-9A-Za-z@]+", serviceName)) {
                log.error("serviceName error : " + getcleanedMessage(serviceName));
                return false;
            }
            CmdResult result = null;
            int trytimes = 0;
            while (true) {
                result = exeCmd(cmdQueryService);
                if (!result.isSuccess()) {
                    log.error("queryServiceState result is not Successful.");
                    return false;
                }
                // Returns true as soon as the sc output no longer contains the pending string.
                // Waiting on STOP_PENDING, for example, ends once sc reports STOPPED or prints an
                // error about an unknown service that lacks the phrase.
                if (!result.getDisplayMessage().contains(stateMatchedContinue)) {
                    return true;
                }
                trytimes++;
                if (maxTimes > 0 && trytimes > maxTimes) {
                    log.error("try max times :" + trytimes);
                    return false;
                }
                Thread.sleep(1000);
            }
        }
    }

    /**
     * Chooses the deletion strategy from the same install-OS value that exeCmd uses.
     */
    public static boolean deleteFile(String fileName) {
        int version = AticInstallUtil.getInstance().getAticInstallOS();
        if (1 == version) {
            return deleteFileLinux(fileName);
        } else {
            return deleteFileWindow(fileName);
        }
    }

    /**
     * Deletes depth-first: each child goes back through deleteFile, and the children's results are
     * ignored. If any child survives, the final delete of the non-empty directory returns false. A
     * path that does not exist returns true.
     */
    private static boolean deleteFileWindow(String fileName) {
        File dirFile = new File(fileName);
        if (dirFile.exists()) {
            if (dirFile.isFile()) {
                return dirFile.delete();
            } else if (dirFile.isDirectory()) {
                File[] files = dirFile.listFiles();
                if (null != files && files.length > 0) {
                    for (int i = 0; i < files.length; i++) {
                        deleteFile(files[i].getAbsolutePath());
                    }
                }
                return dirFile.delete();
            }
        }
        return true;
    }

    /**
     * Runs the chown script only if the path exists, and returns true for a missing path. False is
     * returned only when exeCmd throws; a script that writes to stderr still returns true, and its
     * error text is just logged.
     */
    public static boolean chownFileLinux(String userGroup, String fileName) {
        File dirFile = new File(fileName);
        CmdResult rs;
        if (dirFile.exists()) {
            try {
                log.info("chown file is " + fileName);
                // Both the user:group value and the path are single-quoted, so spaces or shell
                // characters in them reach the script as literal text.
                rs = exeCmd(CHOWN_CMD_LINUX + " " + quoteShellArg(userGroup) + " " + quoteShellArg(fileName));
                log.info("chown rs is " + rs.getErrorMessage());
            } catch (ConfigBackupException e) {
                log.error("chown file failed", e);
                return false;
            }
        }
        return true;
    }

    /**
     * Same pattern as chownFileLinux: the existence is checked in Java first, the deletion is done
     * by the sudo script, and only an exception from exeCmd yields false.
     */
    private static boolean deleteFileLinux(String fileName) {
        File dirFile = new File(fileName);
        CmdResult rs;
        if (dirFile.exists()) {
            try {
                rs = exeCmd(DELETE_CMD_LINUX + " " + quoteShellArg(fileName));
                log.info("delete rs is " + rs.getErrorMessage());
            } catch (ConfigBackupException e) {
                log.error("delete file failed", e);
                return false;
            }
        }
        return true;
    }

    // 将参数用单引号包裹，防止被shell解释
    private static String quoteShellArg(String arg) {
        // Wraps the value in single quotes and turns each embedded quote into '\'' (close quote,
        // escaped quote, reopen quote). For example O'Brien becomes 'O'\''Brien'. A null argument
        // becomes the literal 'null' through String.valueOf.
        return "'" + String.valueOf(arg).replace("'", "'\\''") + "'";
    }


    /**
     * 读取备份文件中的文件信息、指纹信息和确认信息
     *
     * @param fromfile      文件
     * @param charSet       编码
     * @param isOnlyFileInfo 是否只解析文件信息
     * @return 备份信息
     * @throws ConfigBackupException 读取文件失败
     */
    public static BackupInfo readFileBackupInfo(File fromfile, String charSet, boolean isOnlyFileInfo)
            throws ConfigBackupException {

        // The scan stops at the first confirmation line. A later file-info or fingerprint line
        // overwrites an earlier one, so the last match before the confirmation line wins; strings
        // stay empty when nothing matched.
        log.info("readFileBackupInfo-> isOnlyFileInfo:" + isOnlyFileInfo);

        FileInputStream from = null;
        BufferedReader in = null;
        String fi = "";// 文件信息
        String fp = "";// 文件指纹信息
        String cf = "";// 文件确认信息

        try {
            from = new FileInputStream(fromfile);
            in = new BufferedReader(new InputStreamReader(from, charSet));

            // Reads with the caller's charset, unlike exeCmd, so lines are decoded the way the
            // backup was written.
            String buff = in.readLine();
            while (null != buff) {
                if (BackupCheckKit.isMatchFileInfo(buff)) {
                    fi = buff;
                    log.info("fi:" + getcleanedMessage(fi));
                } else if (BackupCheckKit.isMatchFingerPrint(buff)) {
                    fp = buff;
                    log.info("fp:" + getcleanedMessage(fp));
                } else if (BackupCheckKit.isMatchCF(buff)) {
                    cf = buff;
                    log.info("cf:" + getcleanedMessage(cf));
                    break;
                }

                buff = in.readLine();
            }

        } catch (IOException e) {
            // Only read failures are wrapped here; a missing trailer is not an error at this point
            // and shows up later as empty strings.
            throw new ConfigBackupException(AticErrorCodeDef.VSM_BACKUP_ERROR_MD_READ_IO_ERROR, e);
        } finally {
            try {
                if (null != from) {
                    try {
                        from.close();
                    } catch (Exception e) {
                        logErrorSafely(e);
                    }
                }
            } finally {
                if (null != in) {
                    try {
                        in.close();
                    } catch (Exception e) {
                        logErrorSafely(e);
                    }
                }
            }
        }

        // Parsing of the file-info line, possibly empty, is left to BackupCheckKit, together with
        // the isOnlyFileInfo choice.
        BackupFile fileinfoObj = BackupCheckKit.getFileInfoFromUploadFile(fi, fp, isOnlyFileInfo);

        BackupInfo backupInfo = new BackupInfo(fp, cf, fileinfoObj);

        return backupInfo;
    }

    /**
     * Replaces every CR and LF with an underscore, so logged values stay on one log line; for
     * example "a\nb" becomes "a_b". A null value becomes an empty string.
     */
    private static String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * 添加备份文件信息到文件的尾部
     *
     * @param backupFile 备份文件
     * @throws ConfigBackupException 文件检查或写入失败
     */

    public static void appendInfoToFile(BackupFile backupFile) throws ConfigBackupException {

        // The trailer text is built before the checks below, so it is logged even when the file
        // later proves unusable.
        String fileInfo = BackupCheckKit.getBackupFileInfo(backupFile);
        log.info("appendInfoToFile-> fileInfo:" + getcleanedMessage(fileInfo) + " file:");

        File fromFile = new File(backupFile.getFilePath());
        if (!fromFile.exists()) {
            throw new ConfigBackupException(AticErrorCodeDef.VSM_BACKUP_ERROR_BK_FILE_NOT_EXIST, new String[]{backupFile.getFilePath()});
        }
        if (!fromFile.isFile()) {
            throw new ConfigBackupException(AticErrorCodeDef.VSM_BACKUP_ERROR_BK_FILE_TYPE_ERROR, new String[]{backupFile.getFilePath()});
        }
        // Both read and write permission are required, even though only appending follows.
        if (!fromFile.canRead() || !fromFile.canWrite()) {
            throw new ConfigBackupException(AticErrorCodeDef.VSM_BACKUP_ERROR_BK_FILE_WR_ERROR, new String[]{backupFile.getFilePath()});
        }

        RandomAccessFile randomFile = null;
        try {
            randomFile = new RandomAccessFile(backupFile.getFilePath(), "rw");
            long fileLength = randomFile.length();
            // Seeks to the current length, so the existing content is kept and the info is
            // appended after it.
            randomFile.seek(fileLength);
            // writeBytes keeps only the low eight bits of each char, so the bytes written equal
            // the string only for characters up to U+00FF.
            randomFile.writeBytes(fileInfo);
        } catch (FileNotFoundException e) {
            throw new ConfigBackupException(AticErrorCodeDef.VSM_BACKUP_ERROR_BK_WRITE_IO_ERROR, e);
        } catch (IOException e) {
            throw new ConfigBackupException(AticErrorCodeDef.VSM_BACKUP_ERROR_BK_WRITE_IO_ERROR, e);
        } catch (RuntimeException e) {
            throw new ConfigBackupException(AticErrorCodeDef.VSM_BACKUP_ERROR_BK_WRITE_IO_ERROR, e);
        } finally {
            if (randomFile != null) {
                try {
                    randomFile.close();
                } catch (Exception e) {
                    logErrorSafely(e);
                }
            }
        }
    }

    /**
     * 检查上传的源文件和目标文件的状态
     *
     * @param fromfile 源文件
     * @param tofile   目标文件
     * @throws ConfigBackupException 文件状态不满足复制条件
     */

    private static void checkCopyFilesForUpload(File fromfile, File tofile)
            throws ConfigBackupException {
        // Canonical paths are used only in error messages. If resolving them fails, the exception
        // is logged and the messages carry null, but the checks still run on the File objects.
        String fromFilePath = null;
        String toFilePath = null;
        try {
            fromFilePath = fromfile.getCanonicalPath();
            toFilePath = tofile.getCanonicalPath();
        } catch (IOException e) {
            log.error("getCanonicalPath() throws IOException", e);
        }

        if (!fromfile.exists()) {
            throw new ConfigBackupException(
                    AticErrorCodeDef.VSM_BACKUP_ERROR_UP_FILE_NOT_EXIST, new String[]{fromFilePath});
        }

        if (!fromfile.isFile()) {
            throw new ConfigBackupException(
                    AticErrorCodeDef.VSM_BACKUP_ERROR_UP_FILE_TYPE_ERROR, new String[]{fromFilePath});
        }

        if (!fromfile.canRead()) {
            throw new ConfigBackupException(AticErrorCodeDef.VSM_BACKUP_ERROR_UP_FILE_READ_PERMIT_ERROR, new String[]{fromFilePath});
        }

        if (tofile.isDirectory()) {
            throw new ConfigBackupException(
                    AticErrorCodeDef.VSM_BACKUP_ERROR_TOFILE_TYPE_ERROR, new String[]{toFilePath});
        }

        if (tofile.exists()) {
            if (!tofile.canWrite()) {
                throw new ConfigBackupException(
                        AticErrorCodeDef.VSM_BACKUP_ERROR_TOFILE_WRITE_PERMIT_ERROR, new String[]{toFilePath});
            }
        } else {
            // A bare file name has no parent, so the writability check falls back to the process
            // working directory.
            String parent = tofile.getParent();
            if (parent == null) {
                parent = System.getProperty("user.dir");
            }
            File dir = new File(parent);
            if (!dir.exists()) {
                throw new ConfigBackupException(
                        AticErrorCodeDef.VSM_BACKUP_ERROR_TOFILE_DIR_NOT_EXIST, new String[]{parent});
            }
            if (dir.isFile()) {
                throw new ConfigBackupException(
                        AticErrorCodeDef.VSM_BACKUP_ERROR_TOFILE_DIR_TYPE_ERROR, new String[]{parent});
            }
            if (!dir.canWrite()) {
                throw new ConfigBackupException(
                        AticErrorCodeDef.VSM_BACKUP_ERROR_TOFILE_DIR_WRITE_PERMIT_ERROR, new String[]{parent});
            }
        }
    }

    /**
     * 复制上传的备份文件内容（不含备份信息）并校验指纹
     *
     * @param uploadFile 上传文件
     * @param toname     目标文件
     * @param charSet    编码
     * @return 备份文件信息
     * @throws ConfigBackupException 版本不匹配、复制或校验失败
     */
    public static BackupFile copyFileWithoutBackupInfo(String uploadFile, String toname, String charSet)
            throws ConfigBackupException {

        // Restores an uploaded backup: the stored version must match the running version, then
        // only the first "size" bytes are copied. The hash is recomputed over those bytes plus the
        // fingerprint line and marker, and is compared with the stored confirmation value.
        log.info("copyFileWithoutBackupInfo-> uploadFile:" + getcleanedMessage(uploadFile) + " to_name:" + getcleanedMessage(toname));

        String csn = Charset.defaultCharset().name();

        File fromFile = new File(uploadFile);
        File toFile = new File(toname);

        checkCopyFilesForUpload(fromFile, toFile);

        FileInputStream from = null;
        FileOutputStream to = null;
        MessageDigest digest = null;

        // The trailer is parsed and the version compared before the output stream is opened, so a
        // version mismatch leaves the destination untouched.
        BackupInfo backupInfo = readFileBackupInfo(fromFile, charSet, false);
        // 检查备份文件版本与当前版本是否一致

        String fileVersion = backupInfo.getFileinfoObj().getVersion();
        String currentVersion = BackupConfigUtil.currentATICVersion();
        if (!currentVersion.equalsIgnoreCase(fileVersion)) {
            throw new ConfigBackupException(AticErrorCodeDef.VSM_BACKUP_UPLOAD_VERSION_ERROR, new String[]{fileVersion,
                    currentVersion});
        }

        try {
            from = new FileInputStream(fromFile);
            to = new FileOutputStream(toFile);

            digest = MessageDigest.getInstance("SHA-256");
            byte[] buffer = new byte[4096];
            int bytesRead;
            // The size recorded in the trailer marks where the original content ends; bytes after
            // it, such as the appended trailer lines, are neither copied nor hashed.
            long filesize = backupInfo.getFileinfoObj().getSize();
            long totalRead = 0;
            long preTotalRead = 0;

            while ((bytesRead = from.read(buffer)) != -1) {
                preTotalRead = totalRead;
                totalRead = totalRead + bytesRead;
                // Truncates the final chunk. With size 5000 and 4096-byte reads: the first read
                // gives total 4096, all written; the second read pushes the total past 5000, so
                // rest = 5000 - 4096 = 904 bytes are written and the loop stops. If the size ends
                // exactly on a read boundary, the next read gives rest 0.
                if (totalRead > filesize) {
                    int rest = (int) (filesize - preTotalRead);
                    to.write(buffer, 0, rest);
                    digest.update(buffer, 0, rest);
                    break;
                }
                to.write(buffer, 0, bytesRead);
                digest.update(buffer, 0, bytesRead);
            }

            // Feeds the fingerprint line and the same marker as copyFileWithBackupInfo, in the
            // same order, so an unchanged file yields the same value as when it was backed up.
            digest.update(backupInfo.getFp().getBytes(csn));
            digest.update("/*======F\n".getBytes(csn));
            // BigInteger's hex form drops leading zeros, so the string can be shorter than 64
            // characters; the comparison works because the backup side uses the same conversion.
            BigInteger bigInt = new BigInteger(1, digest.digest());
            String filecf = bigInt.toString(16);

            // 对比计算所得的哈希值和备份文件中的确认信息
            // 如果配置文件被修改过，此处应该对不上
            log.info("copyFileWithoutBackupInfo-> filecf:" + getcleanedMessage(filecf)
                    + "  backupInfo.getCf():" + getcleanedMessage(backupInfo.getCf()));
            // The returned BackupFile points at the canonical destination, because the original
            // path stays behind the upload.
            backupInfo.getFileinfoObj().setFilePath(toFile.getCanonicalPath());
            // The recomputed and stored confirmation values are passed to BackupCheckKit, which
            // performs the comparison.
            BackupCheckKit.checkFingerprintFromUploadFile(backupInfo.getFileinfoObj(), filecf, backupInfo.getCf());

            return backupInfo.getFileinfoObj();

        } catch (IOException e) {
            // Canonical-path, read and write failures all map to the destination write-error code.
            throw new ConfigBackupException(
                    AticErrorCodeDef.VSM_BACKUP_ERROR_TOFILE_WRITE_IO_ERROR, e);
        } catch (NoSuchAlgorithmException e) {
            throw new ConfigBackupException(AticErrorCodeDef.VSM_BACKUP_ERROR_FP_NO_SUCH_ALGORITHM,
                    new String[]{"SHA-256"}, e);
        } finally {
            try {
                if (null != from) {
                    try {
                        from.close();
                    } catch (Exception e) {
                        logErrorSafely(e);
                    }
                }
            } finally {
                if (null != to) {
                    try {
                        to.close();
                    } catch (Exception e) {
                        logErrorSafely(e);
                    }
                }
            }
        }
    }

    /**
     * 检查备份源文件和目标文件的状态
     *
     * @param fromfile 源文件
     * @param tofile   目标文件
     * @throws ConfigBackupException 文件状态不满足复制条件
     */
    private static void checkCopyFiles(File fromfile, File tofile)
            throws ConfigBackupException {
        // Same checks as checkCopyFilesForUpload, but the source-side failures use the download
        // error codes.
        String fromFilePath = null;
        String toFilePath = null;
        try {
            fromFilePath = fromfile.getCanonicalPath();
            toFilePath = tofile.getCanonicalPath();
        } catch (IOException e) {
            log.error("getCanonicalPath() throws IOException", e);
        }

        if (!fromfile.exists()) {
            throw new ConfigBackupException(
                    AticErrorCodeDef.VSM_BACKUP_ERROR_DL_FILE_NOT_EXIST, new String[]{fromFilePath});
        }

        if (!fromfile.isFile()) {
            throw new ConfigBackupException(
                    AticErrorCodeDef.VSM_BACKUP_ERROR_DL_FILE_TYPE_ERROR, new String[]{fromFilePath});
        }

        if (!fromfile.canRead()) {
            throw new ConfigBackupException(AticErrorCodeDef.VSM_BACKUP_ERROR_DL_FILE_READ_PERMIT_ERROR, new String[]{fromFilePath});
        }

        if (tofile.isDirectory()) {
            throw new ConfigBackupException(
                    AticErrorCodeDef.VSM_BACKUP_ERROR_TOFILE_TYPE_ERROR, new String[]{toFilePath});
        }

        if (tofile.exists()) {
            if (!tofile.canWrite()) {
                throw new ConfigBackupException(
                        AticErrorCodeDef.VSM_BACKUP_ERROR_TOFILE_WRITE_PERMIT_ERROR, new String[]{toFilePath});
            }
        } else {
            String parent = tofile.getParent();
            if (parent == null) {
                parent = System.getProperty("user.dir");
            }
            File dir = new File(parent);
            if (!dir.exists()) {
                throw new ConfigBackupException(
                        AticErrorCodeDef.VSM_BACKUP_ERROR_TOFILE_DIR_NOT_EXIST, new String[]{parent});
            }
            if (dir.isFile()) {
                throw new ConfigBackupException(
                        AticErrorCodeDef.VSM_BACKUP_ERROR_TOFILE_DIR_TYPE_ERROR, new String[]{parent});
            }
            if (!dir.canWrite()) {
                throw new ConfigBackupException(
                        AticErrorCodeDef.VSM_BACKUP_ERROR_TOFILE_DIR_WRITE_PERMIT_ERROR, new String[]{parent});
            }
        }
    }

    /**
     * 复制备份文件并在尾部追加指纹信息和确认信息
     *
     * @param file   备份记录
     * @param toname 目标文件
     * @throws ConfigBackupException 复制失败
     */
    public static void copyFileWithBackupInfo(ConfigBackupDBBean file, String toname)
            throws ConfigBackupException {
        // The fingerprint text comes from the database record and becomes both a trailer line and
        // part of the hash input.
        String fpCode = BackupCheckKit.getBackupFileFPInfo(file);
        String csn = Charset.defaultCharset().name();
        // The backup's stored base path is the source; the destination name is supplied by the
        // caller.
        String backupFilePath = file.getBackupBase();

        log.info("copyFileWithBackupInfo-> backupFilePath.");
        File fromFile = new File(backupFilePath);
        File toFile = new File(toname);
        // 做文件状态检查
        checkCopyFiles(fromFile, toFile);

        FileInputStream from = null;
        FileOutputStream to = null;

        try {
            MessageDigest digest = null;
            from = new FileInputStream(fromFile);
            to = new FileOutputStream(toFile);
            byte[] buffer = new byte[4096];
            int bytesRead;

            // 复制文件的同时计算哈希值
            digest = MessageDigest.getInstance("SHA-256");
            // The whole source is copied and hashed in the same pass, so the file is read only
            // once.
            while ((bytesRead = from.read(buffer)) != -1) {
                to.write(buffer, 0, bytesRead);
                digest.update(buffer, 0, bytesRead);
            }
            // 计算哈希值时需要先把指纹信息加上
            to.write(fpCode.getBytes(csn));
            digest.update(fpCode.getBytes(csn));
            digest.update("/*======F\n".getBytes(csn));

            BigInteger bigInt = new BigInteger(1, digest.digest());
            // Same BigInteger hex conversion as copyFileWithoutBackupInfo, which keeps the two
            // values comparable.
            String cf = bigInt.toString(16);

            log.info("copyFileWithBackupInfo-> cf:" + getcleanedMessage(cf));
            // The confirmation line is written last; readFileBackupInfo stops scanning at it.
            to.write(BackupCheckKit.getFileConfirmInfo(cf));

        } catch (IOException e) {
            throw new ConfigBackupException(AticErrorCodeDef.VSM_BACKUP_ERROR_TOFILE_WRITE_IO_ERROR, e);

        } catch (NoSuchAlgorithmException e) {
            throw new ConfigBackupException(AticErrorCodeDef.VSM_BACKUP_ERROR_FP_NO_SUCH_ALGORITHM,
                    new String[]{"SHA-256"}, e);
        } finally {
            try {
                if (null != from) {
                    try {
                        from.close();
                    } catch (Exception e) {
                        logErrorSafely(e);
                    }
                }
            } finally {
                if (null != to) {
                    try {
                        to.close();
                    } catch (Exception e) {
                        logErrorSafely(e);
                    }
                }
            }
        }
    }

    /**
     * Logs a throwable's message and stack trace; if that logging call throws, it tries once more
     * with a fixed message so the caller continues.
     */
    public static void logErrorSafely(Throwable e) {
        try {
            log.error(e.getMessage(), e);
        } catch (Exception ex) {
            //log failure should not block main process.
            log.error("log.error", e);
        }
    }

    /**
     * Builds the stop command for a service. On the /bin/sh branch, LEGOService and the two
     * monitor names return the bare name instead of a script, an unlisted name returns null, and
     * the name is not validated on the sc branch.
     */
    public static String getStopServiceCmd(String serviceName) {
        String cmdString = null;
        int version = AticInstallUtil.getInstance().getAticInstallOS();
        if (1 == version) {
            String installPath = AticInstallUtil.getInstance().getAticInstallPath();
            File install = new File(installPath);
            if (SERVICE_DDOS_LEGOSERVICE.equals(serviceName)) {
                return SERVICE_DDOS_LEGOSERVICE;
            } else if (SERVICE_DDOS_COLLECTOR.equals(serviceName)) {
                // The collector scripts sit in a sibling directory of the install path, found
                // through its parent.
                cmdString = install.getParent() + File.separator + "antiddos_collector" + File.separator + "shutdown.sh";
            } else if (SERVICE_DDOS_COLLECTOR_MONITOR.equals(serviceName)
                    || SERVICE_DDOS_LEGOMONITOR.equals(serviceName)) {
                cmdString = serviceName;
            } else if (SERVICE_DDOS_MYSQLSERVICE.equals(serviceName)) {
                cmdString = "sudo " + File.separator + "etc" + File.separator + "init.d" + File.separator + "mysql stop";
            }
        } else {
            cmdString = SC_OPT_STOP + serviceName;
        }
        return cmdString;
    }

    /**
     * Mirrors getStopServiceCmd, using the start script, start argument and sc start, with the
     * same bare-name and null results.
     */
    public static String getStartServiceCmd(String serviceName) {
        String cmdString = null;
        int version = AticInstallUtil.getInstance().getAticInstallOS();
        if (1 == version) {
            String installPath = AticInstallUtil.getInstance().getAticInstallPath();
            File install = new File(installPath);
            if (SERVICE_DDOS_LEGOSERVICE.equals(serviceName)) {
                return SERVICE_DDOS_LEGOSERVICE;
            } else if (SERVICE_DDOS_COLLECTOR.equals(serviceName)) {
                cmdString = install.getParent() + File.separator + "antiddos_collector" + File.separator + "startup.sh";
            } else if (SERVICE_DDOS_COLLECTOR_MONITOR.equals(serviceName)
                    || SERVICE_DDOS_LEGOMONITOR.equals(serviceName)) {
                cmdString = serviceName;
            } else if (SERVICE_DDOS_MYSQLSERVICE.equals(serviceName)) {
                cmdString = "sudo " + File.separator + "etc" + File.separator + "init.d" + File.separator + "mysql start";
            }
        } else {
            cmdString = SC_OPT_START + serviceName;
        }
        return cmdString;
    }

    // 创建禁止加载外部实体的SAXReader
    private static SAXReader createSaxReader() {
        SAXReader saxReader = new SAXReader();
        try {
            saxReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            saxReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            saxReader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        } catch (SAXException e) {
            log.error("set xml reader feature failed.");
        }
        return saxReader;
    }

    /**
     * Maps the service name to the name used in the monitor XML, and leaves other names as they
     * are. It returns true when any child of the root with that name attribute has a check child
     * whose text is yes in any case. A parse failure or a missing match gives false.
     */
    private static boolean isMonitorRunning4Linux(String service) {
        if (SERVICE_DDOS_COLLECTOR_MONITOR.equals(service)) {
            service = "antiddos_collector";
        } else if (SERVICE_DDOS_LEGOMONITOR.equals(service)) {
            service = "atic";
        }
        SAXReader saxReader = createSaxReader();
        Document document;
        try {
            document = saxReader.read(MONITOR_FILE_PATH_LINUX);
            if (document != null) {
                boolean success = false;
                Element rootElement = document.getRootElement();
                List<Element> elements = rootElement.elements();
                label:
                for (Element element : elements) {
                    if (null != element.attribute("name")
                            && service.equals(element.attribute("name").getValue())) {
                        List<Element> eles = element.elements();
                        for (Element ele : eles) {
                            if ("check".equals(ele.getName())
                                    && null != ele.getText()
                                    && "yes".equalsIgnoreCase(ele.getText())) {
                                success = true;
                                break label;
                            }
                        }
                    }
                }
                return success;
            }
        } catch (DocumentException e) {
            log.error("read monitor file filed: " + service);
        }
        return false;
    }

    /**
     * Sets the check flag of the mapped service entry to yes or no and writes the file only if the
     * value changes. It returns true when the value already matched or the write succeeded, and
     * false for other names, a missing entry or a parse error.
     */
    public static boolean changeMonitorState4Linux(String serviceName, boolean isOn) {
        String service = null;
        if (SERVICE_DDOS_COLLECTOR_MONITOR.equals(serviceName)) {
            service = "antiddos_collector";
        } else if (SERVICE_DDOS_LEGOMONITOR.equals(serviceName)) {
            service = "atic";
        }
        if (null == service) return false;

        SAXReader saxReader = createSaxReader();
        Document document;
        try {
            document = saxReader.read(MONITOR_FILE_PATH_LINUX);
            if (document != null) {
                String checkYes = "yes";
                String checkNo = "no";
                boolean success = false;
                Element rootElement = document.getRootElement();
                List<Element> elements = rootElement.elements();
                label:
                for (Element element : elements) {
                    if (null != element.attribute("name")
                            && service.equals(element.attribute("name").getValue())) {
                        List<Element> eles = element.elements();
                        for (Element ele : eles) {
                            if ("check".equals(ele.getName())) {
                                // Here the comparison is exact, unlike the case-insensitive read
                                // in isMonitorRunning4Linux. A flag of "YES" with isOn true is
                                // therefore rewritten as "yes" and the file is saved again.
                                if (isOn && checkYes.equals(ele.getText())) {
                                    log.info("monitor no change :" + service + "," + isOn);
                                    success = true;
                                } else if (!isOn && checkNo.equals(ele.getText())) {
                                    log.info("monitor no change :" + service + "," + isOn);
                                    success = true;
                                } else {
                                    if (isOn) {
                                        ele.setText(checkYes);
                                    } else {
                                        ele.setText(checkNo);
                                    }
                                    return outputXml(MONITOR_FILE_PATH_LINUX, document);
                                }
                                // Only the first check element of the first matching entry is
                                // considered, and it ends the search whether or not a change was
                                // needed.
                                break label;
                            }
                        }
                    }
                }
                return success;
            }
        } catch (DocumentException e) {
            log.error("read monitor file filed: " + service);
        }
        return false;
    }

    /**
     * Overwrites an existing file with the pretty-printed document in UTF-8 and returns true only
     * if the write finished. A file that does not exist is never created, which gives false.
     */
    private static boolean outputXml(String path, Document doc) {
        XMLWriter writer = null;
        FileOutputStream out = null;
        boolean success = false;
        File f = new File(path);
        if (f.exists()) {
            try {
                out = new FileOutputStream(path);
                OutputFormat format = OutputFormat.createPrettyPrint();
                format.setEncoding("UTF-8");
                //设置编码
                writer = new XMLWriter(out, format);
                writer.write(doc);
                log.error("write xml success.");
                success = true;
            } catch (FileNotFoundException e) {
                log.error("file not find:" + path);
            } catch (UnsupportedEncodingException e) {
                log.error("unsupport encoding:" + path);
            } catch (IOException e) {
                log.error("IO exception:" + path);
            } finally {
                try {
                    // The writer is closed before the underlying stream; both are closed in the
                    // same try, so if the writer's close throws, the stream's close is skipped.
                    if (null != writer) {
                        writer.close();
                    }
                    if (null != out) {
                        out.close();
                    }
                } catch (IOException e) {
                    log.error("Close io error" + path);
                }
            }
        }
        return success;
    }
}
