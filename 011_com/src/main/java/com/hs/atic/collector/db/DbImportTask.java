/*
 * Runs as a consumer thread that bulk-loads queued text files into one table with MySQL LOAD DATA
 * LOCAL INFILE. Producers call addFiles, which adds paths to a shared set under this object's lock
 * and wakes the thread. run waits on that lock until the set is non-empty; import2Db then takes
 * out one path, loads it, closes the connection and deletes the file, even when the load fails. A
 * connection is taken at construction and again before each later load.
 */
package com.hs.atic.collector.db;

import com.hs.atic.collector.util.LogManager;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * 导入数据库 业务类
 *
 */
public class DbImportTask implements Runnable {

    /**
     * 临时文件的分隔符
     */
    public static final String SEPARATOR = ";";

    /**
     * 日志
     */
    private static final Logger LOGGER = LogManager.getInstance().getSysLogLogger();

    /**
     * 文件
     */
    private File file = new File("");

    /**
     * 表名
     */
    private String tableName;

    /**
     * Taken at construction and again for each later load; it is null if the pool had no connection to give.
     */
    private Connection con;

    /**
     * Pending paths, guarded by this object's lock. Because it is a set, a path added twice before
     * it is taken is loaded only once.
     */
    private Set<String> files = new HashSet<String>();

    public DbImportTask(String tableName) {
        this.tableName = tableName;
        this.con = DBConnPool.getConnection();
    }

    public synchronized void addFiles(Set<String> paths) {
        files.addAll(paths);
        // Wakes run's wait loop. notifyAll needs the lock, which the synchronized method holds.
        notifyAll();
    }

    /**
     * Returns true when the set is not empty.
     */
    private synchronized boolean hasFiles() {
        return !files.isEmpty();
    }

    public String mySqlFormat(String absolutePath) {
        // Quotes the path and doubles each backslash so Windows paths survive MySQL string
        // escaping; for example, C:\tmp\a.txt becomes 'C:\\tmp\\a.txt'.
        String directory = "'" + absolutePath.replace("\\", "\\\\") + "'";
        return directory;
    }

    @Override
    public void run() {
        while (true) {
            synchronized (this) {
                // The loop re-checks after each wakeup. An interrupt is logged and the wait
                // resumes.
                while (!hasFiles()) {
                    try {
                        wait();
                    } catch (InterruptedException e) {
                        LOGGER.error("wait() InterruptedException", e);
                    }
                }
            }
            if (hasFiles()) {
                import2Db();
            }
        }
    }

    private void import2Db() {
        long time = System.currentTimeMillis();
        synchronized (this) {
            // Takes one arbitrary path under the lock. file is kept in a field so the finally
            // block can delete it.
            String path = files.iterator().next();
            files.remove(path);
            file = new File(path);
        }
        String filePath = null;
        try {
            filePath = file.getCanonicalPath();
        } catch (IOException e) {
            LOGGER.error("getCanonicalPath() throws IOException", e);
        }

        // A path that cannot be resolved returns before the try, so that file is neither loaded
        // nor deleted.
        if (null == filePath || "".equals(filePath)) {
            LOGGER.error("filePath is wrong");
            return;
        }
        // LOCAL INFILE reads the file on the client side, and fields are split on SEPARATOR, so
        // writers must put ';' between columns.
        String sql = "load data concurrent local infile " + mySqlFormat(filePath) + "  into table  " + tableName
                + " FIELDS  TERMINATED BY '" + SEPARATOR + "';";
        LOGGER.info("sql is : " + sql);

        PreparedStatement stmt = null;

        try {
            // The first load uses the connection from the constructor; after that, con is null
            // here and a fresh one is taken.
            if (null == con) {
                con = DBConnPool.getConnection();
            }
            stmt = con.prepareStatement(sql);
            stmt.execute();
            LOGGER.info(" write  db seccess " + tableName);
        } catch (Exception ex) {
            LOGGER.error("when import file 2 db,error happend", ex);
        } finally {
            if (null != stmt) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    LOGGER.error("stmt.close() SQLException");
                }
            }
            // The connection is closed after this load; the next load takes a new one from the
            // pool.
            if (null != this.con)

            {
                try {
                    con.close();
                } catch (SQLException e) {
                    LOGGER.error("con.close() SQLException");
                }
                con = null;
            }
            // The file is deleted even after a failed load, so its rows are not retried.
            boolean delete = file.delete();
            if (delete) {
                LOGGER.info("delete temp file ok ,file name is : " + file.getName());
            } else {
                LOGGER.warn("delete temp file fail ,file name is : " + file.getName());
            }
            // Elapsed time is integer seconds, so loads shorter than one second report 0s.
            LOGGER.warn("load file " + file.getName() + " takes " + (System.currentTimeMillis() - time) / 1000 + "s");
        }

    }

}
