package com.hs.atic.sdk.backup.util;

import com.hs.atic.sdk.backup.exception.ConfigBackupException;
import com.hs.atic.sdk.backup.form.BackupConfig;
import com.hs.atic.sdk.backup.form.BackupFile;
import com.hs.atic.sdk.backup.form.BackupMoInfo;
import com.hs.atic.sdk.backup.form.ConfigBackupDBBean;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 系统备份检测工具类，计算出指定文件的哈希值（SHA-256），
 * 在上传文件备份时检测文件指纹并且添加到备份文件文尾
 */
public final class BackupCheckKit {

    /**
     * 正常回车换行符
     */
    public static final char RT = '\n';

    /**
     * 确认码
     */
    public static final String COMFIRM_CODE = "/*======F" + RT;

    /**
     * Static and shared by every caller; setLogger replaces it for all later calls.
     */
    private static Log log = LogFactory.getInstance(Module.ATIC_SYSTEM_BACKUP);

    // 指纹行 / 确认行的标记
    private static final String MD_CF = "CF:";
    /**
     * Fingerprint and confirm lines share MD_PREFIX, so the FP:, SIZE: and CF: labels are what
     * tell them apart.
     */
    private static final String MD_FP = "FP:";
    private static final String MD_SIZE = "SIZE:";
    private static final String MD_PREFIX = "/*======";
    private static final String MD_POSTFIX_READ = "*/";
    /**
     * The write postfix adds the newline that ends a line, while the read postfix matches without
     * it, so lines can be recognised and cut whether or not the newline is present.
     */
    private static final String MD_POSTFIX_WRITE = "*/\n";

    // 文件信息行的标记
    private static final String FI_PREFIX = "/*######";
    private static final String FI_POSTFIX_READ = "*/";
    private static final String FI_POSTFIX_WRITE = "*/\n";
    /**
     * The slave labels are substrings of these master labels, so the slave fields must be written
     * first for indexOf to find the slave occurrence.
     */
    private static final String MO_MASTER_COUNT = "WebNmsdbMOCount:";
    private static final String MO_MASTER_MAX_ID = "WebNmsdbMaxMOID:";
    private static final String MO_SLAVE_COUNT = "MOCount:";
    private static final String MO_SLAVE_MAX_ID = "MaxMOID:";
    private static final String FI_VER = "VER:";
    private static final String FI_TIME = "TIME:";
    private static final String FI_NAME = "NAME:";
    private static final String SPACE = " ";

    /**
     * Holds only static helpers and is never instantiated.
     */
    private BackupCheckKit() {

    }

    /**
     * 设置日志对象
     *
     * @param logger 日志对象
     */
    public static void setLogger(Log logger) {
        // Replaces the logger for every static method, including calls already running on other
        // threads.
        log = logger;
    }

    /**
     * 获取文件指纹（SHA-256算法）
     *
     * @param file 文件
     * @return 文件指纹（SHA-256算法）
     */
    public static String getFileHash(File file) throws ConfigBackupException {
        // A directory or missing path is rejected before hashing; the canonical path only goes
        // into the error, and stays null if it cannot be resolved.
        if (!file.isFile()) {
            String path = null;
            try {
                path = file.getCanonicalPath();
            } catch (IOException e) {
                log.error("getCanonicalPath() throws IOException", e);
            }
            throw new ConfigBackupException(AticErrorCodeDef.VSM_BACKUP_ERROR_FP_FILE_TYPE_ERROR, new String[]{path});
        }
        MessageDigest digest = null;
        FileInputStream in = null;
        // The file is read in 1024-byte chunks, so files of any size are hashed without loading
        // them whole.
        byte[] buffer = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("SHA-256");
            in = new FileInputStream(file);
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            // The signum of 1 keeps the digest positive, and toString(16) drops leading zeros: a
            // digest starting with byte 0x0a gives a value starting with "a", 63 characters long
            // instead of 64. Every comparison in this class uses values built this same way, so
            // they stay consistent.
            BigInteger bigInt = new BigInteger(1, digest.digest());
            return bigInt.toString(16);
        } catch (NoSuchAlgorithmException e) {
            throw new ConfigBackupException(AticErrorCodeDef.VSM_BACKUP_ERROR_FP_NO_SUCH_ALGORITHM,
                    new String[]{"SHA-256"}, e);
        } catch (FileNotFoundException e) {
            log.error("getCanonicalPath() throws IOException" + file.getName());
            throw new ConfigBackupException(AticErrorCodeDef.VSM_BACKUP_ERROR_FP_FILE_NOT_EXIST, e);
        } catch (IOException e) {
            log.error("getCanonicalPath() throws IOException", e);
            throw new ConfigBackupException(AticErrorCodeDef.VSM_BACKUP_ERROR_FP_FIEL_IO_ERROR, e);
        } finally {
            // The stream is closed whether hashing succeeded or threw; a close failure is only
            // logged, so it never hides the result or the original exception.
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                log.error(e.getMessage(), e);
            }
        }
    }

    /**
     * 获取文件的MD5值（DownloadSignature校验引擎包和库文件时使用）
     *
     * @param file 文件
     * @return 文件MD5值，十六进制，不补前导0
     */
    public static String getFileHashMD(File file) throws ConfigBackupException {
        FileInputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            // Same positive, no-leading-zero hex form as getFileHash, but from an MD5 digest.
            return new BigInteger(1, digest.digest()).toString(16);
        } catch (NoSuchAlgorithmException e) {
            throw new ConfigBackupException(AticErrorCodeDef.VSM_BACKUP_ERROR_FP_NO_SUCH_ALGORITHM, new String[]{"MD5"}, e);
        } catch (IOException e) {
            throw new ConfigBackupException(AticErrorCodeDef.VSM_BACKUP_ERROR_FP_FIEL_IO_ERROR, e);
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                log.error(e.getMessage(), e);
            }
        }
    }

    /**
     * 把指定的信息写入文件并且计算出文件指纹
     *
     * @param filePath 文件保存的路径
     * @param fileName 文件名
     * @param version 版本号
     * @param backuptime 备份时间
     * @param bmo MO信息
     * @return backupinfo 备份信息
     * @throws ConfigBackupException ConfigBackupException
     */
    public static BackupFile fileFingerprintGeneratorWithInfo(String filePath, String fileName, String version,
                                                              Long backuptime, BackupMoInfo bmo) throws ConfigBackupException {

        // Checks existence and file type before anything is appended, so a bad path fails without
        // touching the file.
        File file = new File(filePath);
        if (!file.exists()) {
            throw new ConfigBackupException(AticErrorCodeDef.VSM_BACKUP_ERROR_FP_FILE_NOT_EXIST, new String[]{filePath});
        }
        if (!file.isFile()) {
            throw new ConfigBackupException(AticErrorCodeDef.VSM_BACKUP_ERROR_FP_FILE_TYPE_ERROR, new String[]{filePath});
        }

        BackupFile backupFile = new BackupFile();
        backupFile.setFilePath(filePath);
        backupFile.setVersion(version);
        backupFile.setBackupTime(backuptime);
        backupFile.setBackupMoInfo(bmo);
        backupFile.setFileName(fileName);

        // The fingerprint and size are taken after this call, so they describe the file as it is
        // once this call returns, not the original content.
        SystemCmdTool.appendInfoToFile(backupFile);

        String fileFingerprint = getFileHash(file);
        backupFile.setFingerprint(fileFingerprint);
        backupFile.setSize(file.length());

        return backupFile;
    }

    /**
     * 生成文件指纹 (系统导入)
     *
     * @param filePath 文件路径
     * @return 文件指纹
     * @throws ConfigBackupException ConfigBackupException
     */
    public static String fileFingerprintGenerator(String filePath) throws ConfigBackupException {
        File file = new File(filePath);

        if (!file.exists()) {
            throw new ConfigBackupException(AticErrorCodeDef.VSM_BACKUP_ERROR_FP_FILE_NOT_EXIST, new String[]{filePath});
        }

        if (!file.isFile()) {
            throw new ConfigBackupException(AticErrorCodeDef.VSM_BACKUP_ERROR_FP_FILE_TYPE_ERROR, new String[]{filePath});
        }
        String fileFingerprint = BackupCheckKit.getFileHash(file);

        return fileFingerprint;
    }

    /**
     * 获取备份文件的指纹信息行
     *
     * @param cdbb 备份文件信息
     * @return String
     * @throws ConfigBackupException 指纹校验失败
     */
    public static String getBackupFileFPInfo(final ConfigBackupDBBean cdbb) throws ConfigBackupException {

        // The hash stored in the bean is compared with one recomputed from the file at
        // getBackupBase(); a missing file or any difference throws before a line is built.
        String backupFileFP = cdbb.getFileHashCode();
        String fingerprint = BackupCheckKit.fileFingerprintGenerator(cdbb.getBackupBase());
        File file = new File(cdbb.getBackupBase());
        log.info("getBackupFileFPInfo-> file:" + cdbb.getBackupBase() + " backupFileFP:" + backupFileFP + " fingerprint:" + fingerprint);

        if (!fingerprint.equals(backupFileFP)) {
            throw new ConfigBackupException(AticErrorCodeDef.VSM_BACKUP_ERROR_FP_CHECK_BAD_FILE,
                    new String[]{cdbb.getBackupBase()});
        }

        StringBuffer buff = new StringBuffer();
        buff.append(MD_PREFIX).append(MD_FP).append(backupFileFP).append(SPACE);
        buff.append(MD_SIZE).append(file.length()).append(SPACE).append(MD_POSTFIX_WRITE);
        return buff.toString();
    }

    /**
     * 获取备份文件管理文件信息内容
     *
     * @param backupFile 备份文件信息
     * @return String
     * @throws ConfigBackupException ConfigBackupException
     */
    public static String getBackupFileInfo(final BackupFile backupFile) throws ConfigBackupException {
        String backupFileVersion = backupFile.getVersion();
        String backupTime = String.valueOf(backupFile.getBackupTime());
        String backupFileName = backupFile.getFileName();
        BackupMoInfo bmo = backupFile.getBackupMoInfo();
        StringBuffer buff = new StringBuffer();
        buff.append(FI_PREFIX).append(MO_SLAVE_COUNT).append(bmo.getMoCount()).append(SPACE)
                .append(MO_SLAVE_MAX_ID).append(bmo.getMaxMOId()).append(SPACE)
                .append(MO_MASTER_COUNT).append(SPACE).append(MO_MASTER_MAX_ID).append(SPACE)
                .append(FI_VER).append(backupFileVersion).append(SPACE)
                .append(FI_TIME).append(backupTime).append(SPACE)
                .append(FI_NAME).append(backupFileName).append(SPACE)
                .append(FI_POSTFIX_WRITE);
        return buff.toString();
    }

    /**
     * 从上传的文件中获取文件指纹信息
     *
     * @param fpInfo 上传的文件指纹信息行摘要
     * @param fileInfoObj 上传的文件信息对象
     * @throws ConfigBackupException ConfigBackupException
     */
    public static void getFpCodeFromFile(String fpInfo, BackupFile fileInfoObj) throws ConfigBackupException {
        try {
            log.info("getFpCodeFromFile-> fpInfo:" + fpInfo);
            String fpCode = fpInfo.substring(fpInfo.indexOf(MD_FP) + MD_FP.length(), fpInfo.indexOf(MD_SIZE) - 1);
            String fileSize = fpInfo.substring(fpInfo.indexOf(MD_SIZE) + MD_SIZE.length(), fpInfo.indexOf(MD_POSTFIX_READ) - 1);
            fileInfoObj.setFingerprint(fpCode);
            fileInfoObj.setSize(Long.parseLong(fileSize));
        } catch (Exception e) {
            throw new ConfigBackupException(AticErrorCodeDef.VSM_BACKUP_ERROR_FP_GET_FROM_UPFILE, e);
        }
    }

    /**
     * 获取文件指纹信息 将上传文件中的指纹信息给赋值给备份文件对象
     *
     * @param fileInfo 上传的文件信息行摘要
     * @param fpInfo 上传的文件指纹信息行摘要
     * @param isOnlyFileInfo 是否只恢复文件信息
     * @return 返回备份文件信息
     * @throws ConfigBackupException ConfigBackupException
     */
    public static BackupFile getFileInfoFromUploadFile(String fileInfo,
                                                       String fpInfo, boolean isOnlyFileInfo) throws ConfigBackupException {
        BackupFile fileInfoObj = new BackupFile();
        try {
            // Parsing depends on the label order written by getBackupFileInfo. For example, the
            // slave max id ends just before "WebNmsdbMOCount:", so the empty master fields are
            // skipped. From the sample line above this yields 10, 250, V1, 12345 and a.sql.
            String slaveCount = fileInfo.substring(fileInfo.indexOf(MO_SLAVE_COUNT) + MO_SLAVE_COUNT.length(), fileInfo.indexOf(MO_SLAVE_MAX_ID) - 1);
            String slaveMaxId = fileInfo.substring(fileInfo.indexOf(MO_SLAVE_MAX_ID) + MO_SLAVE_MAX_ID.length(), fileInfo.indexOf(MO_MASTER_COUNT) - 1);
            String version = fileInfo.substring(fileInfo.indexOf(FI_VER) + FI_VER.length(), fileInfo.indexOf(FI_TIME) - 1);
            String fileTime = fileInfo.substring(fileInfo.indexOf(FI_TIME) + FI_TIME.length(), fileInfo.indexOf(FI_NAME) - 1);
            String fileName = fileInfo.substring(fileInfo.indexOf(FI_NAME) + FI_NAME.length(), fileInfo.indexOf(FI_POSTFIX_READ) - 1);
            // When only the file info is wanted, fpInfo is never read and may be null, and the
            // fingerprint and size stay unset on the result.
            if (!isOnlyFileInfo) {
                BackupCheckKit.getFpCodeFromFile(fpInfo, fileInfoObj);
            }
            BackupMoInfo backupMoInfo = new BackupMoInfo();
            backupMoInfo.setMaxMOId(Integer.parseInt(slaveMaxId));
            backupMoInfo.setMoCount(Integer.parseInt(slaveCount));
            fileInfoObj.setFileName(fileName);
            fileInfoObj.setBackupTime(Long.valueOf(fileTime));
            fileInfoObj.setVersion(version);
            fileInfoObj.setBackupMoInfo(backupMoInfo);
            return fileInfoObj;
        } catch (Exception e) {
            throw new ConfigBackupException(AticErrorCodeDef.VSM_BACKUP_ERROR_FI_READ_ERROR, e);
        }
    }

    /**
     * 该方法用于校验上传文件的指纹信息是否正确
     *
     * @param fileInfo 上传的文件信息对象
     * @param comfirmCode 用户代码中写的标识
     * @param comfirmInfo 文件中的确认信息
     * @throws ConfigBackupException ConfigBackupException
     */
    public static void checkFingerprintFromUploadFile(BackupFile fileInfo,
                                                      String comfirmCode, String comfirmInfo) throws ConfigBackupException {
        String cfCode = "";
        try {
            cfCode = comfirmInfo.substring(comfirmInfo.indexOf(MD_CF) + MD_CF.length(), comfirmInfo.indexOf(MD_POSTFIX_READ) - 1);
        } catch (Exception e) {
            log.error("comfirmInfo.substring error", e);
        }

        log.info("checkFingerprintFromUploadFile -> cfCode:" + cfCode + " comfirmCode:" + comfirmCode);

        // The confirm code is checked before the more costly re-hash; on a mismatch the uploaded
        // file is deleted before throwing.
        if (!comfirmCode.equals(cfCode)) {
            SystemCmdTool.deleteFile(fileInfo.getFilePath());
            throw new ConfigBackupException(AticErrorCodeDef.VSM_BACKUP_ERROR_CF_CHECK_ERROR);
        }

        // The file at getFilePath() is re-hashed and compared with the fingerprint parsed from its
        // FP line. On a mismatch the file is also deleted, so a rejected upload is not left on
        // disk.
        String upfp = fileFingerprintGenerator(fileInfo.getFilePath());
        log.info("checkFingerprintFromUploadFile -> upfp:" + upfp + " fp:" + fileInfo.getFingerprint());

        if (!upfp.equals(fileInfo.getFingerprint())) {
            SystemCmdTool.deleteFile(fileInfo.getFilePath());
            throw new ConfigBackupException(AticErrorCodeDef.VSM_BACKUP_ERROR_UP_FILE_FP_CHECK_ERROR);
        }
    }

    /**
     * 获取文件确认信息
     *
     * @param cf 客户自定义的确认标识
     * @return byte[]
     */
    public static byte[] getFileConfirmInfo(String cf) {
        StringBuffer flagbuff = new StringBuffer();
        // Encodes with the platform default charset, so the bytes match text read back under that
        // same default.
        String csn = Charset.defaultCharset().name();
        flagbuff.append(MD_PREFIX).append(MD_CF)
                .append(cf).append(SPACE).append(MD_POSTFIX_WRITE);
        // Stays null and is returned as null if encoding throws; callers get no exception in that
        // case.
        byte[] byts = null;
        try {
            byts = flagbuff.toString().getBytes(csn);
        } catch (UnsupportedEncodingException e) {
            log.error(e);
        }
        return byts;
    }

    /**
     * 判断是否是符合条件的文件信息字符串
     *
     * @param info 文件的第一行信息
     * @return true: 符合条件 false：不符合条件
     */
    public static boolean isMatchFileInfo(String info) {
        int hdindex = info.indexOf(FI_PREFIX);
        int scindex = info.indexOf(MO_SLAVE_COUNT);
        int smiindex = info.indexOf(MO_SLAVE_MAX_ID);
        int verindex = info.indexOf(FI_VER);
        int rtindex = info.indexOf(FI_POSTFIX_READ);

        if (0 == hdindex && scindex > hdindex
                && smiindex > scindex && rtindex > verindex) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否是符合条件的文件指纹字符串
     *
     * @param info 文件的一行，形如"/*======FP:指纹 SIZE:大小"加结束标记
     * @return true: 符合条件 false：不符合条件
     */
    public static boolean isMatchFingerPrint(String info) {
        int hdindex = info.indexOf(MD_PREFIX);
        int fpindex = info.indexOf(MD_FP);
        int szindex = info.indexOf(MD_SIZE);
        int rtindex = info.indexOf(MD_POSTFIX_READ);

        if (0 == hdindex && hdindex < fpindex
                && fpindex < szindex && szindex < rtindex) {
            return true;
        }

        return false;
    }

    /**
     * 判断是否是确认信息
     *
     * @param info 确认文件
     * @return true: 符合条件 false：不符合条件
     */
    public static boolean isMatchCF(String info) {
        int hdindex = info.indexOf(MD_PREFIX);
        int cfindex = info.indexOf(MD_CF);
        int rtindex = info.indexOf(MD_POSTFIX_READ);

        if (0 == hdindex && hdindex < cfindex
                && cfindex < rtindex) {
            return true;
        }
        return false;
    }

    /**
     * MO信息校验
     *
     * @param moResult1 MO检测结果
     * @param moResult2 被检测的MO结果
     * @throws ConfigBackupException ConfigBackupException
     */
    public static void isMoCheckSuccess(int moResult1, int moResult2) throws ConfigBackupException {

        log.info("isMoCheckSuccess(2)-> moResult:" + moResult1 + " checkedMOResult:" + moResult2);

        // The mode is read from the current backup config on every call, so a change to it applies
        // to the next check.
        BackupConfig backupConfig = BackupConfigUtil.getCurrentBackupConfig();
        // equalsIgnoreCase also accepts "LOOSE"; a null or any other mode value falls into the
        // strict branch.
        if ("loose".equalsIgnoreCase(backupConfig.getMoCheckMode())) {
            if (moResult1 != 1 && moResult1 != 2) {
                throw new ConfigBackupException(AticErrorCodeDef.VSM_BACKUP_ERROR_LACK_MO);
            } else if (moResult1 == 1 && moResult2 == 2) {
                throw new ConfigBackupException(AticErrorCodeDef.VSM_BACKUP_ERROR_NO_EQUAL_MO);
            }
        } else {
            // Strict mode accepts only code 2, an exact match, and the second result is ignored.
            if (moResult1 != 2) {
                throw new ConfigBackupException(AticErrorCodeDef.VSM_BACKUP_ERROR_NO_EQUAL_MO);
            }
        }
    }

    /**
     * MO信息校验
     *
     * @param moResult1 MO检测结果
     * @throws ConfigBackupException ConfigBackupException
     */
    public static void isMoCheckSuccess(int moResult1) throws ConfigBackupException {

        log.info("isMoCheckSuccess(1)-> moResult:" + moResult1);

        BackupConfig backupConfig = BackupConfigUtil.getCurrentBackupConfig();
        // This single-result form accepts codes 1 and 2 in loose mode, and only code 2 otherwise.
        if ("loose".equalsIgnoreCase(backupConfig.getMoCheckMode())) {
            if (moResult1 != 2 && moResult1 != 1) {
                throw new ConfigBackupException(AticErrorCodeDef.VSM_BACKUP_ERROR_LACK_MO);
            }
        } else {
            if (moResult1 != 2) {
                throw new ConfigBackupException(AticErrorCodeDef.VSM_BACKUP_ERROR_NO_EQUAL_MO);
            }
        }
    }

    /**
     * MO信息匹配检测(用于恢复操作)
     *
     * @param backupFileMO MO信息
     * @param currentMOInfo 当前MO信息
     * @return checkResult 0: 不匹配 1: 备份MO数量更多 2: 完全一致 3: 其他
     * @throws ConfigBackupException ConfigBackupException
     */
    public static int checkMOForRestore(BackupMoInfo backupFileMO, BackupMoInfo currentMOInfo)
            throws ConfigBackupException {
        log.info("checkMOForRestore start");
        if (null == backupFileMO || null == currentMOInfo) {
            throw new ConfigBackupException(AticErrorCodeDef.VSM_BACKUP_ERROR_RS_CHECK_MO_INVALID_PARAM);
        } else {
            log.info("checkMOForRestore-> backupFileMO.getMaxMOId():" + backupFileMO.getMaxMOId()
                    + " currentMOInfo.getMaxMOId():" + currentMOInfo.getMaxMOId());
            log.info("checkMOForRestore-> backupFileMO.getMoCount():" + backupFileMO.getMoCount()
                    + " currentMOInfo.getMoCount():" + currentMOInfo.getMoCount());
            // Code 0 is returned if the backup has a lower max id or fewer MOs than the current
            // system. For example, backup (max 90, count 12) against current (100, 10) returns 0.
            if (backupFileMO.getMaxMOId() < currentMOInfo.getMaxMOId()
                    || backupFileMO.getMoCount() < currentMOInfo.getMoCount()) {
                return 0;
            } else if (backupFileMO.getMaxMOId() >= currentMOInfo.getMaxMOId()
                    && backupFileMO.getMoCount() > currentMOInfo.getMoCount()) {
                return 1;
            } else if (backupFileMO.getMaxMOId() == currentMOInfo.getMaxMOId()
                    && backupFileMO.getMoCount() == currentMOInfo.getMoCount()) {
                return 2;
            } else {
                // The remaining case is a higher max id with the same count: backup (120, 10)
                // against current (100, 10) fails all three tests above and returns 3.
                return 3;
            }
        }
    }

    /**
     * MO信息匹配检测(用于备份操作)
     *
     * @param bmo 备份MO信息
     * @param amo 当前MO信息
     * @throws ConfigBackupException ConfigBackupException
     */
    public static void checkMOForBackup(BackupMoInfo bmo, BackupMoInfo amo) throws ConfigBackupException {

        if (null == bmo || null == amo) {
            throw new ConfigBackupException(AticErrorCodeDef.VSM_BACKUP_ERROR_BK_CHECK_MO_INVALID_PARAM);
        } else {
            // Backups require an exact match of both max id and count, so unlike restore there is
            // no loose mode here.
            if (bmo.getMaxMOId() != amo.getMaxMOId()
                    || bmo.getMoCount() != amo.getMoCount()) {
                throw new ConfigBackupException(AticErrorCodeDef.VSM_BACKUP_ERROR_BK_CHECK_MO_DATA_ERROR);
            }
        }
    }
}
