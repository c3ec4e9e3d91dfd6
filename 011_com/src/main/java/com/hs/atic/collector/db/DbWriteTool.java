/*
 * Singleton that turns rows into files for later bulk loading. Each call writes the given strings,
 * UTF-8 encoded, to a new '.part' file and renames it to '.txt' only after every write succeeded,
 * so a scan for '.txt' never sees a half-written file. writeToDb names files table-random in
 * EventUtil.EVENT_FILE_DIRECTORY; writeProtalEventToFile names them temp_table-millis in
 * ProtalConstants.PROTAL_EVENT_FILE_DIRECTORY. Lines are written exactly as given, so callers
 * supply their own separators and line ends.
 */
package com.hs.atic.collector.db;

import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.protal.ProtalConstants;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;

import org.apache.log4j.Logger;

/**
 * 写数据库的工具 <br>
 */
public final class DbWriteTool {

    private static DbWriteTool instance = new DbWriteTool();

    private static final Logger LOGGER = LogManager.getInstance().getDBLog();

    /**
     * nextInt with this bound yields 0 to Integer.MAX_VALUE - 1, which becomes the file's numeric
     * suffix.
     */
    private static final int MAX_RANDOM = Integer.MAX_VALUE;

    private SecureRandom random;

    /**
     * Last suffix returned by nextProtalTime, guarded by the instance lock.
     */
    private long lastProtalTime;

    /**
     * 私有的构造器.
     */
    private DbWriteTool() {
        random = new SecureRandom();
    }

    /**
     * 获得DbWriteTool的实例.
     *
     * @return 返回DbWriteTool的实例
     */
    public static DbWriteTool getInstance() {
        return instance;
    }

    /**
     * 将数据写入指定表名对应的临时文件,等待入库. <br>
     *
     * @param tableName 表名
     * @param lines 要写入的数据
     */
    public void writeToDb(String tableName, String[] lines) {
        String absolutePath = null;

        try {
            // Example: table t_a and random 42 give <dir>/t_a-42, written as t_a-42.part and then
            // renamed to t_a-42.txt. DbImportTool reads the table name back from the text before
            // the first '-'.
            absolutePath = EventUtil.EVENT_FILE_DIRECTORY + File.separator + tableName + '-' + String.valueOf(random.nextInt(MAX_RANDOM));
            this.write2TempFile(absolutePath, lines);
        } catch (Exception ex) {
            LOGGER.error("when write to file ,error happend . tableName is : " + tableName, ex);
        }
    }

    /**
     * 将数据写入.part文件,完成后重命名为.txt文件
     * 
     * @param absolutePath 绝对路径
     * @param values 要写入的数据
     */
    private void write2TempFile(String absolutePath, String[] values) {
        File file = new File(absolutePath + ".part");
        FileOutputStream stream = null;
        // Set only after every line is written, so any exception leaves it false.
        boolean written = false;
        try {
            stream = new FileOutputStream(file);
            for (int i = 0; i < values.length; i++) {
                stream.write(values[i].getBytes("utf-8"));
            }
            written = true;
        } catch (FileNotFoundException e) {
            LOGGER.error("stream.write");
        } catch (UnsupportedEncodingException e) {
            LOGGER.error("stream.write", e);
        } catch (IOException e) {
            LOGGER.error("stream.write", e);
        } finally {
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException e) {
                LOGGER.error("stream.close() IOException", e);
            }
        }
        // A failed or partial write is dropped by deleting the .part file, so no .txt file with
        // partial data appears.
        if (!written) {
            file.delete();
            return;
        }
        // If the rename fails, the data stays in the .part file, which a scan for .txt ignores.
        if (!file.renameTo(new File(absolutePath + ".txt"))) {
            LOGGER.error("file rename in error");
        }
    }

    /**
     * 将门户采集事件写入文件
     * 
     * @param tableName 表名
     * @param lines 要写入的事件
     */
    public void writeProtalEventToFile(String tableName, String[] lines) {
        String absolutePath = null;
        try {
            // The name gets a "temp_" prefix and ends in a unique millisecond value instead of a
            // random number.
            absolutePath = ProtalConstants.PROTAL_EVENT_FILE_DIRECTORY + File.separator + "temp_" + tableName + '-'
                    + nextProtalTime();
            this.write2TempFile(absolutePath, lines);
        } catch (Exception ex) {
            LOGGER.error("error to write protalEvent to file.  file name is : " + absolutePath, ex);
        }
    }

    private synchronized long nextProtalTime() {
        long now = System.currentTimeMillis();
        // Returns the current millisecond, or one more than the last value when the clock has not
        // moved past it. For example, two calls within millisecond 1000 return 1000 and 1001, so
        // two file names from this instance never match.
        lastProtalTime = now > lastProtalTime ? now : lastProtalTime + 1;
        return lastProtalTime;
    }

}
