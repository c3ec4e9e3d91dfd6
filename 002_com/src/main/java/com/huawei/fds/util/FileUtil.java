/*
 * Static helpers for lowercase hex digests of byte arrays and for flat, non-recursive file
 * housekeeping: creating one directory level, deleting the regular files directly in a directory,
 * moving a file into a backup folder, and listing names accepted by ZoneUtil.checkFileTypeIsXml.
 * Failed deletions and mkdir calls are only logged at info level, so callers that must know the
 * outcome have to check the file system.
 */
package com.huawei.fds.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.policy.util.ZoneUtil;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;

public final class FileUtil {
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    private FileUtil() {

    }

    private static FileUtil instance;
    private static ReentrantLock lock = new ReentrantLock();

    /**
     * Under the lock, returns instance when it is set, otherwise a new FileUtil built by
     * reflection, which can reach the private constructor from inside this class; reflection
     * errors return null.
     */
    public static FileUtil geInstance() {
        lock.lock();
        try {
            if (instance == null) {
                return FileUtil.class.newInstance();
            } else {
                return instance;
            }
        } catch (java.lang.InstantiationException e) {
            return null;
        } catch (java.lang.IllegalAccessException e) {
            return null;
        } finally {
            lock.unlock();
        }
    }

    /**
     * SHA-256 gives 64 hex characters and MD5 in hashCodeMD gives 32; null input throws
     * IllegalArgumentException.
     */
    public static String hashCode(byte[] inputText) {
        return encrypt(inputText, "SHA-256");
    }

    public static String hashCodeMD(byte[] inputText) {
        return encrypt(inputText, "MD5");
    }

    /**
     * Get the content between the first "[" and the following "]".
     */
    public static String parenthesesFilter(String str) {
        String string = null;
        String regx = ".*?\\[(.*?)\\].*?"; // Get the content between the first "[" and first "]"
        Pattern pattern = Pattern.compile(regx);
        Matcher matcher = pattern.matcher(str);
        // matches() must span the whole input; the lazy groups take the first '[' and the nearest
        // ']' after it, so "a[b]c[d]" gives "b". No bracket pair, or a line break anywhere, leaves
        // null.
        if (matcher.matches()) {
            string = matcher.group(1);
        }
        
        return string;
    }

    /**
     * Digests the whole array at once; an unavailable algorithm name is logged and yields null.
     */
    private static String encrypt(byte[] inputText, String algorithmName) {
        if (inputText == null) {
            throw new IllegalArgumentException("inputText is null");
        }
        String encryptText = null;
        try {
            MessageDigest m = MessageDigest.getInstance(algorithmName);
            m.update(inputText);
            byte[] s = m.digest();
            return hex(s);
        } catch (NoSuchAlgorithmException e) {
            logger.error(e.getMessage(), e);
        }
        return encryptText;
    }

    private static String hex(byte[] arr) {
        StringBuffer sb = new StringBuffer();

        // OR-ing 0x100 forces three hex digits that substring(1, 3) cuts to two, keeping leading
        // zeros: 0x0A becomes "10a", then "0a"; byte -1 masks to 0xFF, "1ff", then "ff".
        for (int i = 0; i < arr.length; ++i) {
            /* Convert bytes into hexadecimal characters */
            sb.append(Integer.toHexString((arr[i] & 0xFF) | 0x100).substring(1, 3));
        }
        return sb.toString();
    }

    public static void createDirectory(String path) {
        File file = new File(path);

        // Returns when anything exists at the path, even a regular file; mkdir makes only the last
        // element, so a missing parent makes it fail.
        if (file.exists() || file.isDirectory()) {
            return;

        } else {
            if (!file.mkdir()) {
                logger.info("file.mkdir( ) failed!");
            }
            return;
        }
    }

    /**
     * A regular file is deleted itself; for a directory only its direct regular files go, and
     * subdirectories are skipped with their contents. A missing path does nothing.
     */
    public static void cleanDirectory(String path) {
        File file = new File(path);
        if (file.isFile()) {
            if (!file.delete()) {
                logger.info("file.delete() failed!");
            }
            return;
        }
        File[] files = file.listFiles();
        if (null == files) {
            return;
        }
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                continue;
            }
            if (!files[i].delete()) {
                logger.info("backupFile.delete() failed!");
            }
        }
        return;
    }

    public static void moveFile2Backup(String curDirPath) throws IOException {
        // Each "import4restful" gains a "backup" child, so with '/' as separator
        // "/d/import4restful/a.xml" becomes "/d/import4restful/backup/a.xml".
        String backupDirPath = curDirPath.replace("import4restful", "import4restful" + File.separator + "backup");

        File curFile = new File(curDirPath);
        File backupFile = new File(backupDirPath);

        // A same-named older backup is removed first, since commons-io refuses to move onto an
        // existing file.
        if (backupFile.exists()) {
            if (!backupFile.delete()) {
                logger.info("backupFile.delete() failed!");
            }
        }

        if (curFile.exists()) {
            if (!backupFile.getParentFile().exists()) {
                if (!backupFile.getParentFile().mkdir()) {
                    logger.info("backupFile.getParentFile().mkdir() failed!");
                }
            }
            FileUtils.moveFileToDirectory(curFile, backupFile.getParentFile(), true);
        }
        return;
    }

    /**
     * Returns bare names, not paths: an accepted file alone gives a one-element list, a directory
     * gives its accepted direct children, and anything else gives an empty list.
     */
    public static List<String> getFileNameList(String path) {
        List<String> fileNameList = new ArrayList<String>();
        File file = new File(path);
        if (file.isFile() && ZoneUtil.checkFileTypeIsXml(file)) {
            fileNameList.add(file.getName());
            return fileNameList;
        }
        File[] files = file.listFiles();
        if (null == files || files.length <= 0) {
            return fileNameList;
        }
        for (File file2 : files) {
            if (file2.isFile() && ZoneUtil.checkFileTypeIsXml(file2)) {
                fileNameList.add(file2.getName());
            }
        }
        return fileNameList;
    }

}
