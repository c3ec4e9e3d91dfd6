/*
 * Builds one shared commons-dbcp2 BasicDataSource from conf/db.conf when the class is first
 * loaded, and hands out connections from it. setupDataSource reads the driver, URL, user name,
 * protected password and pool limits, appends the JVM's default time zone to the URL through
 * curTimeZone, and stores the pool in uniqueDS. getConnection, setupDataSource and
 * shutdownDataSource all lock on the class object, so building, borrowing and closing do not
 * interleave. If the first build fails, uniqueDS stays null and each getConnection call tries to
 * build the pool again.
 */
package com.hs.atic.collector.db;

import com.hs.atic.collector.util.LogManager;
import com.hs.lego.core.sdk.base.dataprotect.util.AticDataProtector;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;
import java.util.TimeZone;

import javax.sql.DataSource;

import org.apache.commons.dbcp2.BasicDataSource;
import org.apache.log4j.Logger;

/**
 * 数据库连接池
 */
public final class DBConnPool {
    private static final Logger LOGGER = LogManager.getInstance().getDBLog();
    private static final String DB_CONFIGFILE = "conf/db.conf";
    /**
     * These initializers run before setupDataSource, so the parsed values replace these defaults
     * and a missing or malformed setting keeps its default. The pool keeps the values passed to it.
     */
    private static int maxActive = 8;
    private static int maxIdle = 8;
    private static int maxOpenPreparedStatements = -1;
    private static long maxWait = -1L;
    private static long timeBetweenEvictionRunsMillis = -1L;
    /**
     * Built during class initialization. It is null when the config file cannot be opened or read,
     * and getConnection then retries the build.
     */
    private static BasicDataSource uniqueDS = (BasicDataSource) setupDataSource();

    private DBConnPool() {
    }

    /**
     * 获取BasicDataSource中的一个连接
     *
     * @return 数据库连接
     */
    public static Connection getConnection() {
        synchronized (DBConnPool.class) {
            try {
                // Falls back to setupDataSource when the first build failed. A null result from
                // it, or any exception from the pool, is logged and becomes a null return, so
                // callers must check for null.
                return uniqueDS != null ? uniqueDS.getConnection() : setupDataSource().getConnection();
            } catch (Exception ex) {
                LOGGER.error("getConnection fail", ex);
                return null;
            }
        }
    }

    /**
     * 关闭所有数据库连接
     */
    public static void shutdownDataSource() {
        synchronized (DBConnPool.class) {
            try {
                if (uniqueDS != null) {
                    shutdownDataSource(uniqueDS);
                }
            } catch (SQLException ex) {
                LOGGER.error("shutdownDataSource SQLException", ex);
            }
        }
    }

    private static DataSource setupDataSource() {
        synchronized (DBConnPool.class) {
            // Repeated callers get the pool that was already built; the class lock makes sure only
            // one build runs at a time.
            if (uniqueDS != null) {
                return uniqueDS;
            }

            InputStream fis = null;
            try {

                Properties dbConfig = new Properties();
                fis = new FileInputStream(DB_CONFIGFILE);
                dbConfig.load(fis);
                String dbDriver = dbConfig.getProperty("DB_Driver");
                String url = dbConfig.getProperty("DB_URL");
                // The JVM's default zone ID is URL-encoded and appended with '&', which expects
                // DB_URL to already carry a query string. For example, a default zone of
                // Asia/Shanghai appends &serverTimezone=Asia%2FShanghai.
                url = url + "&serverTimezone=" + curTimeZone();
                LOGGER.info("collector database url : " + url);
                String userName = dbConfig.getProperty("DB_UserName");
                // The stored DB_PassWord is passed through AticDataProtector.sdpDecrypt before
                // use; the StringBuffer it returns is turned into a String only at setPassword.
                StringBuffer password = AticDataProtector.sdpDecrypt(0L, dbConfig.getProperty("DB_PassWord"));
                // Keys are read exactly as spelled here, including DB_MaxAcitve. DB_MaxIdleTime
                // feeds the eviction run interval, not an idle timeout.
                String strMaxActive = dbConfig.getProperty("DB_MaxAcitve");
                String strMaxIdle = dbConfig.getProperty("DB_MaxIdle");
                String strMaxOpenPreparedStatements = dbConfig.getProperty("DB_MOPS");
                String strMaxWait = dbConfig.getProperty("DB_MaxWait");
                String strTimeBetweenEvictionRunsMillis = dbConfig.getProperty("DB_MaxIdleTime");

                // Each limit has its own try, so one bad value does not skip the others. For
                // example, DB_MaxIdle=abc leaves maxIdle at 8 while the other parsed limits still
                // apply.
                try {
                    maxActive = Integer.parseInt(strMaxActive);
                } catch (NumberFormatException e) {
                    // Only this failure logs the exception text, after its line breaks are
                    // replaced; the other limits log a fixed string.
                    LOGGER.error(getcleanedMessage(e.getMessage()));
                }

                try {
                    maxIdle = Integer.parseInt(strMaxIdle);
                } catch (NumberFormatException e) {
                    LOGGER.error("str_maxIdle Integer.parseInt NumberFormatException");
                }

                try {
                    maxOpenPreparedStatements = Integer.parseInt(strMaxOpenPreparedStatements);
                } catch (NumberFormatException e) {
                    LOGGER.error("str_maxOpenPreparedStatements Integer.parseInt NumberFormatException");
                }

                try {
                    maxWait = Long.parseLong(strMaxWait);
                } catch (NumberFormatException e) {
                    LOGGER.error("str_maxWait Long.parseLong NumberFormatException");
                }

                try {
                    timeBetweenEvictionRunsMillis = Long.parseLong(strTimeBetweenEvictionRunsMillis);
                } catch (NumberFormatException e) {
                    LOGGER.error("strTimeBetweenEvictionRunsMillis Long.parseLong NumberFormatException");
                }

                uniqueDS = new BasicDataSource();
                uniqueDS.setDriverClassName(dbDriver);
                uniqueDS.setUsername(userName);
                uniqueDS.setPassword(password.toString());
                uniqueDS.setUrl(url);
                // maxActive becomes dbcp2's maxTotal. The -1 defaults mean no prepared-statement
                // limit, wait without timeout, and no evictor runs.
                uniqueDS.setMaxTotal(maxActive);
                uniqueDS.setMaxIdle(maxIdle);
                uniqueDS.setMaxOpenPreparedStatements(maxOpenPreparedStatements);
                uniqueDS.setMaxWaitMillis(maxWait);
                uniqueDS.setTimeBetweenEvictionRunsMillis(timeBetweenEvictionRunsMillis);
            } catch (FileNotFoundException ex) {
                // The pool stays unset, so a later getConnection call rebuilds it from the file.
                uniqueDS = null;
                LOGGER.error("FileNotFoundException");
            } catch (IOException e) {
                uniqueDS = null;
                LOGGER.error("Exception", e);
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (Exception e) {
                        LOGGER.error("fis.close() Exception", e);
                    }
                }
            }

            return uniqueDS;
        }
    }

    /**
     * Replaces CR and LF with '_' so one message cannot span several log lines. A null message
     * becomes an empty string.
     */
    private static String getcleanedMessage(String message) {
        if (message == null)
            return "";
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * The cast holds because the only caller passes uniqueDS, which is a BasicDataSource. Closing
     * it releases the pool's idle connections.
     */
    private static void shutdownDataSource(DataSource ds) throws SQLException {
        ((BasicDataSource) ds).close();
    }

    /**
     * Returns the default zone ID URL-encoded for the JDBC URL. UTF-8 is a standard charset in
     * every JVM, so the UTC fallback is not reached in practice.
     */
    public static String curTimeZone() {
        TimeZone timeZone = TimeZone.getDefault();
        LOGGER.info("curTimeZone : " + timeZone.getID());
        LOGGER.info(timeZone.getDisplayName());
        try {
            return URLEncoder.encode(timeZone.getID(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "UTC";
        }
    }

}
