/*
 * Helpers for copying, moving, rewriting and deleting files with plain java.io. The copy methods
 * log and rethrow failures. modifyDBPropFileUsingStr and the delete methods only log them and
 * return normally. modifyDBPropFileUsingStr rewrites a key=value text file line by line, replacing
 * whole lines whose key matches, and writes the result to a target file that may be the source
 * itself.
 */
package com.huawei.common.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.text.Normalizer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <pre>
 *文件操作工具类
 * 包括：
 * 		1. 复制文件
 * 		2. 修改配置文件
 * 		3. 删除全部文件夹和文件夹内的文件
 * 		4. 删除文件
 * </pre>
 */
public abstract class FileUtil {

    private static final Logger LOGGER = LoggerFactory.getLogger(FileUtil.class);

    /**
     * 将文件拷贝到目标文件夹
     * 
     * @param oldPath String 原文件夹路径
     * @param newPath String 目标文件夹路径
     * @param curfile File 待拷贝文件
     * @throws IOException IO异常
     */
    public static void copyFile(String oldPath, String newPath, File curfile)
            throws IOException {

        InputStream sIn = null;
        OutputStream sOut = null;

        // Does nothing when curfile is a directory or does not exist.
        if (curfile.isFile()) {
            try {
                // The target is newPath plus the file's own name, for example newPath "/tmp/out"
                // and curfile "a.conf" give "/tmp/out/a.conf"; the directory newPath must already
                // exist.
                File dstFile = new File(newPath + File.separator
                        + curfile.getName());
                if (!dstFile.exists()) {
                    LOGGER.debug("file is not exist.");
                    // A failed createNewFile is only logged; the FileOutputStream below creates or
                    // truncates the file anyway, or throws.
                    if (!dstFile.createNewFile()) {
                        LOGGER.error("Failed to create new file!.");
                    }
                }
                sIn = new FileInputStream(curfile);
                sOut = new FileOutputStream(dstFile);
                int len;
                // Copies in 2 KB chunks and writes only the bytes actually read, so the last
                // partial chunk is not padded.
                byte[] bytes = new byte[2 * 1024];
                while ((len = sIn.read(bytes)) != -1) {
                    sOut.write(bytes, 0, len);
                }
                sOut.flush();
            } catch (NullPointerException e) {
                LOGGER.error("ERROR IN FileUtil ", e);
                // Every failure is logged and rethrown unchanged; the finally block still closes
                // both streams.
                throw e;
            } catch (SecurityException e) {
                LOGGER.error("ERROR IN FileUtil ", e);
                throw e;
            } catch (FileNotFoundException e) {
                LOGGER.error("ERROR IN FileUtil ", e);
                throw e;
            } catch (IOException e) {
                LOGGER.error("ERROR IN FileUtil ", e);
                throw e;
            } finally {
                StreamProcUtil.close(sOut);
                StreamProcUtil.close(sIn);
            }
        }
    }

    /**
     * 复制文件(源不是普通文件时，只进行重新命名)
     * 
     * @param src String
     * @param dest String
     * @throws IOException IO异常
     */
    public static void copyFile(String src, String dest) throws IOException {

        InputStream sIn = null;
        OutputStream sOut = null;
        try {
            int byteread = 0;

            File oldfile = new File(src);

            // A missing src is a silent no-op.
            if (oldfile.exists()) {
                // A regular file is copied byte for byte and the source is kept. Anything else,
                // such as a directory, is moved with renameTo instead, and a failed rename is only
                // logged.
                if (oldfile.isFile()) {
                    oldfile.setWritable(true);
                    sIn = new FileInputStream(src);
                    // Creates or truncates dest; the directory of dest must already exist.
                    sOut = new FileOutputStream(dest);
                    byte[] buffer = new byte[2 * 1024];
                    while ((byteread = sIn.read(buffer)) != -1) {
                        sOut.write(buffer, 0, byteread);
                    }

                } else if (!oldfile.renameTo(new File(dest))) {
                    LOGGER.error("Failed to rename file !");
                }
            }
        } catch (SecurityException e) {
            LOGGER.error("ERROR IN FileUtil copyFile", e);
            throw e;
        } catch (FileNotFoundException e) {
            LOGGER.error("ERROR IN FileUtil copyFile", e);
            throw e;
        } catch (IOException e) {
            LOGGER.error("ERROR IN FileUtil copyFile", e);
            throw e;
        } finally {
            StreamProcUtil.close(sIn);
            sIn = null;
            StreamProcUtil.close(sOut);
            sOut = null;
        }

    }

    /**
     * 按键修改属性文件内容，并写入目标文件
     * 
     * @param file String
     * @param keys String[]
     * @param values String[]
     * @param targetFile String
     */
    public static void modifyDBPropFileUsingStr(String file, String[] keys,
            String[] values, String targetFile) {

        StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;
        BufferedWriter writer = null;
        try {
            reader = new BufferedReader(new InputStreamReader(
                    new FileInputStream(file), "utf-8"));
            String text = null;
            // A source line that matches no key is kept apart from the normalisation below and its
            // line ending.
            while ((text = reader.readLine()) != null) {
                // A key matches a line that starts with the key followed by '=', ':', whitespace
                // or the line end. values must be at least as long as keys. Each key is
                // tested against the line as already rewritten by the earlier keys.
                for (int i = 0; i < keys.length; i++) {
                    // NFKC is applied to every line, even when no key matches, so the written file
                    // can differ there too; for example the full-width "ｋｅｙ=1" becomes "key=1".
                    text = Normalizer.normalize(text, Normalizer.Form.NFKC);
                    if (text.startsWith(keys[i])
                            && (text.length() == keys[i].length()
                            || "=: \t".indexOf(text.charAt(keys[i].length())) >= 0)) {
                        // The whole line is replaced: "url = old # note" with key url and value v
                        // becomes "url=v", dropping the spacing and any trailing text.
                        text = keys[i] + "=" + values[i];
                    }
                }
                sb.append(text);
                // Every line, including the last one, ends with the platform separator, whatever
                // the source used.
                sb.append(System.getProperty("line.separator"));
            }
            // The target is opened only after the whole source has been read into memory, so file
            // and targetFile may be the same path.
            writer = new BufferedWriter(new OutputStreamWriter(
                    new FileOutputStream(targetFile), "utf-8"));
            writer.write(sb.toString());
            writer.flush();
        } catch (FileNotFoundException e) {
            // Errors are only logged. A failure while reading leaves the target untouched, because
            // it has not been opened yet.
            LOGGER.error("ERROR IN FileUtil modifyDBPropFileUsingStr", e);
        } catch (UnsupportedEncodingException e) {
            LOGGER.error("ERROR IN FileUtil modifyDBPropFileUsingStr", e);
        } catch (IOException e) {
            LOGGER.error("ERROR IN FileUtil modifyDBPropFileUsingStr", e);
        } finally {
            StreamProcUtil.close(reader);
            StreamProcUtil.close(writer);
        }
    }

    /**
     * 删除指定文件夹下所有文件(使用时，注意删除范围)
     * 
     * @param file File
     */

    public static void deleteAllFolder(File file) {

        // Deletes the tree depth-first; a regular file is simply deleted.
        file.setWritable(true);
        if (file.exists()) {
            if (file.isFile()) {
                try {
                    if (!file.delete()) {
                        LOGGER.error("Failed to delete file !");
                    }

                } catch (SecurityException e) {
                    LOGGER.error("Failed to delete file !");
                }
            } else if (file.isDirectory()) {
                File[] files = file.listFiles();
                // If the directory cannot be listed, the method returns without trying to delete
                // the directory itself.
                if (null == files) {
                    return;
                }
                for (int i = 0; i < files.length; i++) {
                    FileUtil.deleteAllFolder(files[i]);
                }
                // Succeeds only when every child was removed; otherwise the failure is logged and
                // the remaining parts stay.
                if (!file.delete()) {
                    LOGGER.error("Failed to delete file !");
                }
            }
        }

    }

    /**
     * 删除指定的文件
     * 
     * @param fileName String
     */
    public static void deleteFile(String fileName) {

        File file = new File(fileName);
        // 判断目录或文件是否存在
        if (file.exists()) {
            file.setWritable(true);
            try {
                if (!file.delete()) {
                    LOGGER.error("Failed to delete file !");
                }
            } catch (SecurityException e) {
                LOGGER.error("Failed to delete file !");
            }
        }
    }
}
