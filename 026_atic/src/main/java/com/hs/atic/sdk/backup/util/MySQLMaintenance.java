/*
 * Runs mysqlbackup to back up and restore the database, and reads results from the tool's text
 * output. backup writes the decrypted password to a temporary option file, builds a command line
 * for the OS (value 1 from getAticInstallOS picks the Linux form) and deletes the file in finally.
 * exeBackupCmd runs the command through exeCmd and fills BackupFile with the time, size, path and
 * name parsed from the output. restore builds a copy-back-and-apply-log command the same way and
 * reports success from the last output line. exeCmd reads stderr first and reads stdout only when
 * stderr gave no lines.
 */
package com.hs.atic.sdk.backup.util;

import com.hs.atic.sdk.backup.exception.ConfigBackupException;
import com.hs.atic.sdk.backup.form.BackupConfig;
import com.hs.atic.sdk.backup.form.BackupFile;
import com.hs.atic.sdk.backup.form.CmdResult;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.util.AticInstallUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * MySQL Database.
 */
public final class MySQLMaintenance {
    private MySQLMaintenance() {

    }

    /** mysql backup 后最后输出的内容 */
    private static final String MYSQLBACKUP_COMPLETE_OK = "ysqlbackup completed OK!";

    /**
     * Caps both the number of stored output lines and the length of each accepted line. Longer
     * lines are dropped whole, not truncated.
     */
    private static final int MAX_STRING_SIZE = 10240;
    private static Log log = LogFactory.getInstance(Module.ATIC_SYSTEM_BACKUP);

    /**
     * 设置日志句柄
     * @param logger 日志句柄
     */
    public static void setLogger(Log logger) {
        log = logger;
    }

    /**
     * 拼接备份命令
     * @param backupConfig 备份参数
     * @param optionFile 带密码的选项文件
     * @return String
     */
    private static String getBackupCmd(BackupConfig backupConfig, File optionFile)
            throws ConfigBackupException, IOException {
        log.info("getBackupCmd start");

        StringBuffer cmdBuf = new StringBuffer();

        String installPath = backupConfig.getInstallPath();
        // The path is cut before the first Runtime, so C:\app\Runtime\x becomes C:\app\. Later
        // relative paths are appended with no separator added.
        if ((null != installPath) && installPath.contains("Runtime")) {
            installPath = installPath.split("Runtime")[0];
        }
        cmdBuf.append(installPath);
        cmdBuf.append("MySQL\\bin\\mysqlbackup.exe");

        cmdBuf.append(" --");
        cmdBuf.append("defaults-file=");
        // writeOptionFile writes the temp file now and returns its path, so the file exists before
        // the command runs.
        cmdBuf.append(writeOptionFile(optionFile, installPath + "MySQL\\my.ini", backupConfig));

        cmdBuf.append(" --");
        cmdBuf.append("user=");
        cmdBuf.append(backupConfig.getUserName());

        cmdBuf.append(" --compress");

        cmdBuf.append(" --");
        // Only the lego database is backed up, whatever databases list BackupConfig holds.
        cmdBuf.append("databases=\"lego\"");

        cmdBuf.append(" --");
        cmdBuf.append("with-timestamp");

        cmdBuf.append(" --");
        cmdBuf.append("backup-dir=");
        cmdBuf.append(installPath);
        // Appends the backup directory (installbackup), then the backup operation as a separate
        // word.
        cmdBuf.append("backup   backup");

        return cmdBuf.toString();
    }

    /**
     * 拼接linux环境备份命令
     * @param backupConfig 备份参数
     * @param optionFile 带密码的选项文件
     * @return String
     */
    private static String getBackupCmdLinux(BackupConfig backupConfig, File optionFile)
            throws ConfigBackupException, IOException {
        log.info("getBackupCmd start");
        
        // Uses a fixed tool path run through sudo. The option file includes /etc/my.cnf instead of
        // the install-relative my.ini.
        String backupCmdPath = "sudo " + File.separator + "opt" + File.separator + "huawei" + File.separator + "atic"
                + File.separator + "mysql" + File.separator + "bin" + File.separator + "mysqlbackup";
        
        String myIniPath = File.separator + "etc" + File.separator + "my.cnf";

        StringBuffer cmdBuf = new StringBuffer();

        // Here installPath is used only for backup-dir, and a separator is inserted after it:
        // /a/Runtime becomes /a/, then /a//backup.
        String installPath = backupConfig.getInstallPath();
        if ((null != installPath) && installPath.contains("Runtime")) {
            installPath = installPath.split("Runtime")[0];
        }
        cmdBuf.append(backupCmdPath);       
        cmdBuf.append(" --");
        cmdBuf.append("defaults-file=");
        cmdBuf.append(writeOptionFile(optionFile, myIniPath, backupConfig));
        cmdBuf.append(" --");
        cmdBuf.append("user=");
        cmdBuf.append(backupConfig.getUserName());
        cmdBuf.append(" --compress");
        cmdBuf.append(" --");
        cmdBuf.append("databases=\"lego\"");
        cmdBuf.append(" --");
        cmdBuf.append("with-timestamp");
        cmdBuf.append(" --");
        cmdBuf.append("backup-dir=");
        cmdBuf.append(installPath + File.separator);
        cmdBuf.append("backup   backup");
        
        return cmdBuf.toString();
    }

    /**
     * 备份命令的拼接
     * @param backupConfig 备份相关参数
     * @param backupFile 备份后的相关信息
     * @return CmdResult
     */
    public static CmdResult backup(BackupConfig backupConfig, BackupFile backupFile) throws ConfigBackupException {
        
        String backupCmd = null;
        // 数据库密码写在只有本用户可读的临时选项文件里，不上命令行；备份结束即删除
        File optionFile = null;
        try {
            // Created before the command is built, so finally can delete it even when building or
            // running fails. If creation itself throws, optionFile stays null and nothing is
            // deleted.
            optionFile = Files.createTempFile("mysqlbackup", ".cnf").toFile();
            // Value 1 selects the Linux builder. Any other value uses the Windows-style builder
            // with backslash paths.
            int version = AticInstallUtil.getInstance().getAticInstallOS();
            if (1 == version) {           
                backupCmd = getBackupCmdLinux(backupConfig, optionFile);           
            } else {            
                backupCmd = getBackupCmd(backupConfig, optionFile);           
            }       

            CmdResult result = exeBackupCmd(backupCmd, backupFile);
            return result;
        } catch (IOException e) {
            // IO failures from creating or writing the option file are wrapped with their message
            // as a parameter. Failures inside exeCmd already arrive as ConfigBackupException.
            throw new ConfigBackupException(AticErrorCodeDef.VSM_BACKUP_ERROR_SYS_CMD_RUN_ERROR, new String[] {e.getMessage()},
                    e);
        } finally {
            if ((null != optionFile) && !optionFile.delete()) {
                log.error("delete the option file of the backup failed.");
            }
        }
    }

    /**
     * 写入备份的选项文件：引入数据库的选项文件，再给出密码（引号内，反斜杠与引号转义）
     * @param optionFile 选项文件
     * @param iniPath 数据库的选项文件
     * @param backupConfig 备份参数
     * @return 选项文件路径
     */
    private static String writeOptionFile(File optionFile, String iniPath, BackupConfig backupConfig) throws IOException {
        // The stored password is decrypted only here. Backslashes are escaped before quotes so the
        // added escapes are not doubled: a"b becomes "a\"b" and ab\ becomes "ab\\".
        String password = DataProtectServiceConst.sdpDecryptLocal(backupConfig.getPassword());
        String text = "!include " + iniPath + "\n[mysqlbackup]\npassword=\""
            + password.replace("\\", "\\\\").replace("\"", "\\\"") + "\"\n";
        // Written in the platform default charset. Files.write replaces any earlier content of the
        // temp file.
        Files.write(optionFile.toPath(), text.getBytes(Charset.defaultCharset()));
        return optionFile.getPath();
    }

    /**
     * 执行命令
     * @param cmd 命令
     * @param backupFile 备份相关信息
     * @return CmdResult
     * @throws ConfigBackupException
     */
    private static CmdResult exeBackupCmd(String cmd, BackupFile backupFile) throws ConfigBackupException {
        log.info("begin to backup.");
        List<String> errorList = exeCmd(cmd);
        CmdResult cmdResult = new CmdResult();
        cmdResult.setCmd(cmd);
        cmdResult.setSuccess(true);
        // Success unless there is output and its last line lacks the marker. Empty output
        // therefore also counts as success.
        if ((errorList.size() > 0) && !errorList.get(errorList.size() - 1).contains(MYSQLBACKUP_COMPLETE_OK)) {
            cmdResult.setSuccess(false);
            cmdResult.setErrorMessage(errorList.toString());
            // getcleanedMessage replaces CR and LF, so tool output cannot split the log entry.
            log.error("errorBuffer content is:" + getcleanedMessage(errorList.toString()));
        } else {
            // The backup time is taken after the command's output has been read to its end.
            backupFile.setBackupTime(System.currentTimeMillis());
            cmdResult.setSuccess(true);
            cmdResult.setDisplayMessage(MYSQLBACKUP_COMPLETE_OK);
            // handleResult scans every output line, not just the last one, for size and location.
            handleResult(errorList, backupFile);
            log.info("ysqlbackup completed OK!");
        }

        return cmdResult;
    }

    /**
     * 读取输出，行数和行长度均有上限
     * @param errorRead 输出读取器
     * @param errorList 存放数据的list
     */
    private static void readBufferString(BufferedReader errorRead, List<String> errorList) {
        try {
            // Reads until end of stream so the output is drained. Once the list exceeds
            // MAX_STRING_SIZE entries (at most MAX_STRING_SIZE + 1), further lines are read but
            // not stored.
            while (errorRead.read() != -1) {
                String line = errorRead.readLine();
                if ((errorList.size() <= MAX_STRING_SIZE) && (null != line) && (line.length() <= MAX_STRING_SIZE)) {
                    errorList.add(line);
                }
            }
        } catch (IOException e) {
            log.error("read StringBuffer is error.", e);
        }
    }

    /**
     * 执行命令并读取输出
     * @param cmd 命令
     * @return 命令输出的行
     */
    private static List<String> exeCmd(String cmd) throws ConfigBackupException {
        InputStream errorIn = null;
        InputStream resultIn = null;
        BufferedReader errorRead = null;
        List<String> errorList = new ArrayList<String>();

        // Both streams are decoded with the platform default charset.
        String csn = Charset.defaultCharset().name();

        try {
            Process p = null;
            int ver = AticInstallUtil.getInstance().getAticInstallOS();
            // On Linux the command runs through /bin/sh -c, so the shell handles sudo and the
            // quoting from quoteForShell. Otherwise Runtime.exec splits the string on whitespace.
            if (1 == ver) {      
                String[] cmdPama = {"/bin/sh","-c",cmd};
                p = Runtime.getRuntime().exec(cmdPama);             
            } else {          
                p = Runtime.getRuntime().exec(cmd);            
            }
            
            // stderr is read to its end first. stdout is read only when stderr gave no lines, so
            // callers judge success from whichever stream had output.
            errorIn = p.getErrorStream();
            resultIn = p.getInputStream();
            
            if (null != errorIn) {
                errorRead = new BufferedReader(new InputStreamReader(errorIn, csn));
                readBufferString(errorRead, errorList);
            }

            if ((null != resultIn) && errorList.isEmpty()) {
                errorRead = new BufferedReader(new InputStreamReader(resultIn, csn));
                readBufferString(errorRead, errorList);
            }

        } catch (UnsupportedEncodingException e) {
            throw new ConfigBackupException(AticErrorCodeDef.VSM_BACKUP_ERROR_SYS_CMD_RUN_ERROR, new String[] {e.getMessage()},
                    e);
        } catch (IOException e) {
            throw new ConfigBackupException(AticErrorCodeDef.VSM_BACKUP_ERROR_SYS_CMD_RUN_ERROR, new String[] {e.getMessage()},
                    e);
        } finally {
            // Close failures are logged, not thrown, so the collected lines are still returned.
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

        return errorList;
    }

    /**
     * 封装Error输出为string
     * @param params 备份命令执行返回参数
     * @param backupFile 存放相关信息
     */
    private static void handleResult(List<String> params, BackupFile backupFile) {

        // A line such as "123 files compressed to 456 kbytes" gives a size of 456 * 1024 = 466944
        // bytes. The text between the two markers must parse as a long.
        for (String result : params) {

            if (result.contains("files compressed to")) {
                String[] param = result.split("files compressed to");
                if (param.length >= 2) {
                    String[] param2 = param[1].split("kbytes");
                    backupFile.setSize(Long.parseLong(param2[0].trim()) * 1024);
                }
            }
            // A line such as "created in directory '/a/backup/xyz'" stores /a/backup/xyz as the
            // path and the last segment xyz as the name. The path must be in single quotes. It is
            // split on '/' when the OS value is 1, otherwise on a single backslash (regex \\\\).
            if (result.contains("created in directory")) {
                String[] param = result.split("created in directory");
                if (param.length > 1) {
                    String[] param2 = param[1].split("'");
                    backupFile.setFilePath(param2[1].trim());

                    String[] param3 = null;
                    int version = AticInstallUtil.getInstance().getAticInstallOS();
                    if (1 == version) {
                        param3 = param2[1].split("/");
                    } else {
                        param3 = param2[1].split("\\\\");
                        
                    }
                    backupFile.setFileName(param3[param3.length - 1].trim());
                }
            }
        }
    }

    /**
     * 恢复操作
     * @param backupConfig 备份信息
     * @param fileName 备份文件目录名
     * @return boolean
     */
    public static boolean restore(BackupConfig backupConfig, String fileName) throws ConfigBackupException {

        // Unlike backup, success needs more than one output line plus the marker on the last line.
        // Every output line is logged at info level.
        List<String> restoreResult = exeCmd(getRestore(backupConfig, fileName));
        log.info("restoreResult start:");
        for (String string : restoreResult) {
            log.info(string);
        }
        log.info("restoreResult end.");
        int size = restoreResult.size();
        if ((size > 1) && restoreResult.get(size - 1).contains(MYSQLBACKUP_COMPLETE_OK)) {
            log.info("restore is successful");
            return true;

        } else {
            return false;
        }
    }

    /**
     * 拼接restore命令
     * @param backupConfig 备份信息
     * @param fileName 备份文件目录名
     * @return String
     */
    private static String getRestore(BackupConfig backupConfig, String fileName) {
        // Same OS switch as backup: 1 selects the Linux command, any other value the Windows one.
        int version = AticInstallUtil.getInstance().getAticInstallOS();
        if (1 == version) {           
            return getRestoreLinux(backupConfig, fileName);          
        } else {            
            return getRestoreWindow(backupConfig, fileName);          
        }
    }

    /**
     * linux环境下恢复命令拼接
     * @param backupConfig 备份信息
     * @param fileName 备份文件目录名
     * @return String
     */
    private static String getRestoreLinux(BackupConfig backupConfig, String fileName) {

        log.info("getRestore start");
        
        String backupCmdPath = "sudo " + File.separator + "opt" + File.separator + "huawei" + File.separator + "atic"
                +          File.separator + "mysql" + File.separator + "bin" + File.separator + "mysqlbackup";
        
        String myIniPath = File.separator + "etc" + File.separator + "my.cnf";
        
        StringBuffer cmdBuf = new StringBuffer();
        String installPath = backupConfig.getInstallPath();
        // The data directory comes from the installer utility's path, not BackupConfig.
        // installPath only locates the backup directory.
        String aticInstallPath = AticInstallUtil.getInstance().getInstallPath();
        if ((null != installPath) && installPath.contains("Runtime")) {
            installPath = installPath.split("Runtime")[0];
        }
        cmdBuf.append(backupCmdPath);
        cmdBuf.append(" --");
        cmdBuf.append("defaults-file=");
        cmdBuf.append(myIniPath);
        cmdBuf.append(" -u");
        cmdBuf.append(backupConfig.getUserName());

        cmdBuf.append(" --");
        cmdBuf.append("backup-dir=");
        cmdBuf.append(installPath + File.separator + "backup" + File.separator);
        // Only the file name is shell-quoted because this runs through /bin/sh -c. For name x,
        // /a//backup/'x'/ becomes the single word /a//backup/x/.
        cmdBuf.append(quoteForShell(fileName));

        cmdBuf.append(File.separator + " --datadir=");
        cmdBuf.append(aticInstallPath);
        cmdBuf.append(File.separator + "mysql" + File.separator + "data");

        cmdBuf.append(" --uncompress copy-back-and-apply-log");

        log.info("RestoreCmd:" + cmdBuf);
        return cmdBuf.toString();
    }

    /**
     * 将参数用单引号包裹，作为/bin/sh的单个字面量参数
     * @param value 参数值
     * @return String
     */
    private static String quoteForShell(String value) {
        // Each embedded quote becomes '\'' (close, escaped quote, reopen), so it's becomes
        // 'it'\''s'. A null value becomes the text null via String.valueOf.
        return "'" + String.valueOf(value).replace("'", "'\\''") + "'";
    }

    /**
     * window环境下恢复命令拼接
     * @param backupConfig 备份信息
     * @param fileName 备份文件目录名
     * @return String
     */
    private static String getRestoreWindow(BackupConfig backupConfig, String fileName) {

        log.info("getRestore start");
        StringBuffer cmdBuf = new StringBuffer();

        String installPath = backupConfig.getInstallPath();

        if ((null != installPath) && installPath.contains("Runtime")) {
            installPath = installPath.split("Runtime")[0];
        }
        cmdBuf.append(installPath);
        cmdBuf.append("MySQL\\bin\\mysqlbackup.exe");

        cmdBuf.append(" --");
        cmdBuf.append("defaults-file=");
        cmdBuf.append(installPath);
        cmdBuf.append("MySQL\\my.ini");
        cmdBuf.append(" -u");
        cmdBuf.append(backupConfig.getUserName());

        cmdBuf.append(" --");
        cmdBuf.append("backup-dir=");
        cmdBuf.append(installPath + "backup\\");
        cmdBuf.append(fileName);

        cmdBuf.append("\\ --datadir=");
        // On Windows the data directory is derived from the cut install path (MySQL\data), unlike
        // the Linux form.
        cmdBuf.append(installPath);
        cmdBuf.append("MySQL\\data");

        cmdBuf.append(" --uncompress copy-back-and-apply-log");

        log.info("RestoreCmd:" + cmdBuf);
        return cmdBuf.toString();
    }

    /**
     * 获取处理后的日志信息
     * @param message 日志对应的消息
     * @return String
     */
    private static String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        // Only LF and CR become underscores, so a\r\nb becomes a__b. Null gives an empty string.
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * 安全的记录日志错误
     * @param e 异常
     */
    public static void logErrorSafely(Throwable e) {
        // If logging the message throws, it falls back to a fixed message with the same exception.
        try {
            log.error(e.getMessage(), e);
        } catch (Exception ex) {
            log.error("log.error", e);
        }
    }
}
