/*
 * Checks at startup whether the collector's service IP has changed and, if so, writes the new
 * value into the system configuration table. initCheckCollectorIp reads the old and current IPs
 * from two files under the collector's conf directory. When they differ, it first writes the new
 * value through saveInDatabase and rewrites the old-ip file through modifyContent only if that
 * update commits. readToString and modifyContent are public file helpers; the private helpers
 * close JDBC and stream resources and only log failures.
 */
package com.hs.atic.collector.init;

import com.hs.atic.collector.db.DBConnPool;
import com.huawei.atic.util.AticInstallUtil;
import com.hs.atic.collector.util.LogManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.apache.log4j.Logger;

public class IpChangeTool {
    private static final Logger LOGGER = LogManager.getInstance().getSystemLog();
    private static final String TABLE_NAME = "ATIC_SYSTEM_CONF";
    /**
     * Updates one configuration row selected by SYS_VAR, with both the value and the key bound
     * when the statement runs.
     */
    private static final String UPDATE_SQL = "UPDATE " + TABLE_NAME + " set SYS_VALUE =? where SYS_VAR = ?";

    /**
     * Compares the stored old collector ip with the current one and, if it changed,
     * updates the database and the old-ip file.
     */
    public static void initCheckCollectorIp() {
        // The check runs only when the install OS code is 1; any other value skips it without
        // logging.
        int version = AticInstallUtil.getInstance().getAticInstallOS();
        if (1 == version) {
            LOGGER.info("to ip change check begin.");
            String aticConfigPath = AticInstallUtil.getInstance().getCollectorInstallPath() + File.separator + "conf"
                    + File.separator;

            String sticOldIpPath = aticConfigPath + "collector_service_ip_old";
            String oldIp = readToString(sticOldIpPath);

            String currentIp = readToString(aticConfigPath + "collector_service_ip");
            LOGGER.info("begin to ip change,oldIp=" + oldIp + ",currentIp=" + currentIp);
            // The database row is updated before the old-ip file is rewritten. After the rewrite,
            // the next start reads equal values and does nothing. A missing or empty file changes
            // nothing.
            if (null != oldIp && null != currentIp && !oldIp.equals(currentIp)) {
                if (saveInDatabase(currentIp)) {
                    LOGGER.info("modify file content.");
                    modifyContent(sticOldIpPath, oldIp, currentIp);
                }
            }
            LOGGER.info("to ip change check leave.");
        }

    }

    /**
     * Writes currentIp as the value of the server_ip row in one transaction. It returns false
     * without touching the database when no connection is available, and false after a rollback on
     * any exception. It returns true only after commit.
     */
    private static boolean saveInDatabase(String currentIp) {
        Connection conn = DBConnPool.getConnection();
        PreparedStatement ps = null;
        if (conn == null) {
            LOGGER.error("DBConnPool.getConnection() retrun null.");
            return false;
        }

        try {
            // Auto-commit is turned off so the update takes effect only at commit and can be
            // rolled back on failure.
            conn.setAutoCommit(false);
            LOGGER.info("update colletor ip: " + currentIp);
            ps = conn.prepareStatement(UPDATE_SQL);
            ps.setString(1, currentIp);
            ps.setString(2, "server_ip");
            // This is a batch of one statement. If no server_ip row exists, the update matches
            // nothing, yet it still commits and the method returns true.
            ps.addBatch();
            ps.executeBatch();
            conn.commit();
            LOGGER.info("update collector ip sucessfully.");
        } catch (Exception e) {
            try {
                conn.rollback();
            } catch (SQLException e2) {
                LOGGER.error("rollback error", e2);
            }
            LOGGER.error("update collector ip error", e);
            return false;
        } finally {
            // The statement is closed before the connection. Both helpers only log failures, so
            // the return value reflects the update alone.
            closePreparedStatement(ps);
            closeConnection(conn);
        }
        return true;
    }

    private static void closeConnection(Connection conn) {
        try {
            if (null != conn) {
                conn.close();
            }
        } catch (SQLException e) {
            LOGGER.error("db connection close faile");
        }
    }

    private static void closePreparedStatement(PreparedStatement ps) {
        try {
            if (null != ps) {
                ps.close();
            }
        } catch (SQLException e) {
            LOGGER.error("db statement close faile");
        }

    }

    /**
     * Returns null when the path does not exist, is not a regular file or is empty. Otherwise the
     * whole file is read into a buffer of its length and decoded as UTF-8.
     */
    public static String readToString(String fileName) {
        String content = null; //文件内容字符串
        //定义读取文件的编码类型
        String encoding = "UTF-8";
        File file = new File(fileName);
        if (!file.exists() || !file.isFile()) {
            return content;
        }

        Long filelength = file.length(); //获取文件长度
        // File.length() is narrowed to int with intValue(), so the whole file is held in one
        // array.
        byte[] filecontent = new byte[filelength.intValue()];
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // Each pass decodes the full buffer from index 0, so content ends up as the whole
            // buffer decoded after the last read that returned data.
            while (0 < in.read(filecontent)) {
                content = new String(filecontent, 0, filecontent.length, encoding);
            }

        } catch (FileNotFoundException e) {
            LOGGER.error("no file.", e);
        } catch (IOException e) {
            LOGGER.error("read error", e);
        } finally {
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                    LOGGER.error("close error.", e);
                }
            }
        }
        return content;

    }

    /**
     * Replaces every occurrence of key with value in the file at filePath, reading and writing it
     * as GBK. The whole file is read into memory before the file is truncated and rewritten, so a
     * failure while reading leaves the file as it was. Returns false on any IOException, including
     * a missing file; failures on close are only logged.
     */
    public static boolean modifyContent(String filePath, String key, String value) {
        FileInputStream fiStream = null;
        InputStreamReader inReader = null;
        BufferedReader br = null;

        FileOutputStream foStream = null;
        OutputStreamWriter outReader = null;
        BufferedWriter bw = null;
        StringBuffer sbf = new StringBuffer();

        try {
            fiStream = new FileInputStream(filePath);
            inReader = new InputStreamReader(fiStream, "gbk");
            br = new BufferedReader(inReader);
            String line = null;
            while ((line = br.readLine()) != null) {
                // This is a plain substring replace, not a whole-line match. For example, key
                // "abc" with value "x" turns the line "abcabc" into "xx".
                if (line.contains(key)) {
                    line = line.replace(key, value);
                }
                sbf.append(line);
            }

            foStream = new FileOutputStream(filePath, false);
            outReader = new OutputStreamWriter(foStream, "gbk");
            bw = new BufferedWriter(outReader);
            bw.write(sbf.toString());
        } catch (IOException e) {
            LOGGER.error("write error");
            return false;
        } finally {
            // Readers are closed before writers. bw is closed before outReader and foStream
            // because closing bw is what flushes its buffered text into them.
            closeBufferedReader(br);
            closeInputStreamReader(inReader);
            closeFileInputStream(fiStream);
            closeBufferedWriter(bw);
            closeOutputStreamWriter(outReader);
            closeFileOutputStream(foStream);
        }

        return true;
    }

    /**
     * Each close helper ignores null and logs an IOException instead of throwing, so one failed
     * close does not stop the others in the finally block.
     */
    private static void closeBufferedReader(BufferedReader br) {
        if (null != br) {
            try {
                br.close();
            } catch (IOException e) {
                LOGGER.error("when close br error happen.I can do nothing");
            }
        }
    }

    private static void closeInputStreamReader(InputStreamReader inReader) {
        if (null != inReader) {
            try {
                inReader.close();
            } catch (IOException e) {
                LOGGER.error("when close inReader error happen.I can do nothing");
            }
        }
    }

    private static void closeFileInputStream(FileInputStream fiStream) {
        if (null != fiStream) {
            try {
                fiStream.close();
            } catch (IOException e) {
                LOGGER.error("when close fileReader error happen.I can do nothing");
            }
        }
    }

    private static void closeBufferedWriter(BufferedWriter bw) {
        if (null != bw) {
            try {
                bw.close();
            } catch (IOException e) {
                LOGGER.error("when close bw error happen.I can do nothing");
            }
        }
    }

    private static void closeOutputStreamWriter(OutputStreamWriter outReader) {
        if (null != outReader) {
            try {
                outReader.close();
            } catch (IOException e) {
                LOGGER.error("when close outReader error happen.I can do nothing");
            }
        }
    }

    private static void closeFileOutputStream(FileOutputStream foStream) {
        if (null != foStream) {
            try {
                foStream.close();
            } catch (IOException e) {
                LOGGER.error("when close foStream error happen.I can do nothing");
            }
        }
    }

}
