/*
 * Holds the connection settings for one MySQL or SQL Server database and runs short probes against
 * it over JDBC. Each public check opens a fresh connection through getConnection, runs one
 * statement and closes everything in a finally block. A failure is reported as false instead of
 * being thrown. MySQL URLs turn SSL off and fill the JVM default time zone into the serverTimezone
 * parameter through replaceWithObject and curTimeZone.
 */
package com.hs.ha.monitor;

import com.hs.ha.LogManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

public class DatabaseUtil {
    public static final String MYSQL = "mysql";
    public static final String SQLSERVER = "sqlserver";
    public static final String ORACLE = "oracle";
    private static final String URL_TIME_ZONE_UTC = "UTC";

    /**
     * Query-string template whose ${serverTimezone} placeholder getConnection fills in before
     * appending it to a MySQL URL.
     */
    private static final String USE_SSL = "?useSSL=false&serverTimezone=${serverTimezone}";
    private static Logger logger = LogManager.getInstance().getHaLog();
    private String ip;
    private String port;
    private String type;
    private String name;
    private String username;
    private String password;
    private String testSql;

    public DatabaseUtil(String ip, String port, String type, String name, String username, String password, String testSql) {
        this.ip = ip;
        this.port = port;
        this.type = type;
        this.name = name;
        this.username = username;
        this.password = password;
        this.testSql = testSql;
    }

    /**
     * Returns true only when a connection opens and the probe statement executes without an
     * SQLException; any rows the statement returns are never read.
     */
    public boolean testConn() {
        boolean result = true;
        Connection conn;
        PreparedStatement psmt = null;
        // A null connection covers an unsupported type such as oracle, a missing driver class and
        // a refused connection, and each of these ends as false.
        conn = getConnection();
        if (conn == null) {
            result = false;
        }
        try {
            if (conn != null) {
                // A null or whitespace-only testSql falls back to "select @@version".
                psmt = conn.prepareStatement(testSql != null && !testSql.trim().isEmpty() ? testSql : "select @@version");
                psmt.execute();
            }
        } catch (SQLException e) {
            result = false;
        } finally {
            // The statement is closed before the connection, and each close has its own try so
            // that a failure closing one still closes the other.
            try {
                if (psmt != null) {
                    psmt.close();
                }
            } catch (SQLException e) {
                logger.error("error", e);
            }
            try {
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException e) {
                logger.error("error", e);
            }
        }
        return result;
    }

    /**
     * Replication health check: true only when "show slave status" returns at least one row and
     * every row has Slave_IO_Running and Slave_SQL_Running equal to "Yes" and empty Last_IO_Error
     * and Last_SQL_Error. One bad row makes the result false, and the loop still logs the rows
     * after it.
     */
    public boolean testSlaveStatus() {
        boolean result = true;
        Connection conn;
        PreparedStatement psmt = null;
        conn = getConnection();
        if (conn == null) {
            logger.error("mysql conn fail");
            result = false;
        }
        ResultSet resset = null;
        try {
            if (conn != null) {
                psmt = conn.prepareStatement("show slave status;");
                resset = psmt.executeQuery();
                Boolean isNull = true;
                while (resset.next()) {
                    isNull = false;
                    Object ioRunning = resset.getObject("Slave_IO_Running");
                    Object sqlRunning = resset.getObject("Slave_SQL_Running");
                    Object ioError = resset.getObject("Last_IO_Error");
                    Object sqlError = resset.getObject("Last_SQL_Error");
                    // Null and empty error columns are both turned into the text "null", so the
                    // single comparison below treats either one as no error.
                    if (ioError == null || ioError.toString().equals("")) {
                        ioError = "null";
                    }
                    if (sqlError == null || sqlError.toString().equals("")) {
                        sqlError = "null";
                    }

                    // Example: Yes, Yes, empty, null passes. An IO thread reporting "Connecting"
                    // fails, and the four values are logged.
                    if (!ioRunning.toString().equals("Yes") || !sqlRunning.toString().equals("Yes") || !ioError.toString().equals("null")
                            || !sqlError.toString().equals("null")) {
                        logger.error("slave status have error:" + ioRunning.toString() + ":" + sqlRunning.toString() + ":"
                                + ioError.toString() + ":" + sqlError.toString());
                        result = false;
                    }
                }
                // An empty result, meaning the server reports no replication at all, counts as
                // failure.
                if (isNull) {
                    logger.error("show slave status is null");
                    result = false;
                }
            }
        } catch (SQLException e) {
            result = false;
        } finally {
            closeDB(conn, psmt, resset);
        }
        return result;
    }

    /**
     * Closes in the reverse order of opening and skips null arguments. Each close has its own try
     * so a failing close does not skip the rest.
     */
    private void closeDB(Connection conn, PreparedStatement psmt, ResultSet resset) {

        try {
            if (resset != null) {
                resset.close();
            }
        } catch (SQLException e) {
            logger.error("error", e);
        }

        try {
            if (psmt != null) {
                psmt.close();
            }
        } catch (SQLException e) {
            logger.error("error", e);
        }

        try {
            if (conn != null) {
                conn.close();
            }
        } catch (SQLException e) {
            logger.error("error", e);
        }
    }

    /**
     * Returns null instead of throwing when the type is neither mysql nor sqlserver, when the
     * driver class is missing or when the connection fails, so callers must test for null.
     */
    private Connection getConnection() {
        Connection conn = null;

        try {
            if (type.equals(MYSQL)) {
                Class.forName("com.mysql.jdbc.Driver");
                String url = "jdbc:mysql://" + ip + ":" + port + "/" + name + replaceWithObject(USE_SSL, "serverTimezone", curTimeZone());
                conn = DriverManager.getConnection(url, username, password);
            } else if (type.equals(SQLSERVER)) {
                Class.forName("com.microsoft.sqlserver.jdbc.SQLServerDriver");
                // SQL Server picks the database through the DataBaseName property after a
                // semicolon instead of a URL path.
                String url = "jdbc:sqlserver://" + ip + ":" + port + ";DataBaseName=" + name;
                conn = DriverManager.getConnection(url, username, password);
            }
        } catch (ClassNotFoundException e) {
            logger.error("error", e);
        } catch (SQLException e) {
            logger.error("error", e);
        }
        return conn;
    }

    /**
     * Finds each ${...} placeholder with a non-greedy pattern, so adjacent placeholders match
     * separately. Text whose name equals holderName is replaced everywhere with value, and
     * placeholders with other names are left as they are.
     */
    private static String replaceWithObject(String sourceString, String holderName, String value) {
        String targetString = sourceString;
        String key;

        String formatterPatternStr = "\\$\\{(.*?)\\}";
        Pattern formatterPattern = Pattern.compile(formatterPatternStr);
        Matcher matcher = formatterPattern.matcher(sourceString);

        while (matcher.find()) {
            key = matcher.group();
            // Drops the leading "${" and the trailing "}", so "${ serverTimezone }" becomes
            // "serverTimezone" after the trim.
            String curholderName = key.substring(2, key.length() - 1).trim();

            try {
                if (curholderName.trim().equals(holderName)) {
                    targetString = targetString.replace(key, value);
                }
            } catch (Exception e) {
                throw new RuntimeException("String formatter failed", e);
            }
        }
        return targetString;
    }

    /**
     * Sends "use master;" followed by "alter database <name> set partner failover;" as a single
     * statement, asking the SQL Server mirroring partner to take over. Returns false if the
     * connection or the execution fails.
     */
    public boolean failoverSqlServerMirror() {
        boolean result = true;
        Connection conn;
        PreparedStatement psmt = null;
        conn = getConnection();
        String sql = "use master;" + "alter database " + getName() + " set partner failover;";
        if (conn == null) {
            result = false;
        }
        try {
            if (conn != null) {
                psmt = conn.prepareStatement(sql);
                psmt.execute();
            }
        } catch (SQLException e) {
            // This failure is printed to standard error instead of the HA log.
            e.printStackTrace();
            result = false;
        } finally {
            try {
                if (psmt != null) {
                    psmt.close();
                }
            } catch (SQLException e) {
                logger.error("error", e);
            }
            try {
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException e) {
                logger.error("error", e);
            }
        }
        return result;
    }

    /**
     * Returns the JVM default time-zone ID URL-encoded for use in the JDBC URL, so
     * "America/New_York" becomes "America%2FNew_York". Returns "UTC" only if UTF-8 is reported
     * unsupported.
     */
    public static String curTimeZone() {
        TimeZone timeZone = TimeZone.getDefault();
        logger.info("curTimeZone : " + timeZone.getID());
        logger.info(timeZone.getDisplayName());
        try {
            return URLEncoder.encode(timeZone.getID(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return URL_TIME_ZONE_UTC;
        }
    }

    /**
     * Accepts oracle even though getConnection builds no connection for it, so probes on an oracle
     * entry return false.
     */
    public static boolean checkDbType(String type) {
        return MYSQL.equals(type) || SQLSERVER.equals(type) || ORACLE.equals(type);
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getTestSql() {
        return testSql;
    }

    public void setTestSql(String testSql) {
        this.testSql = testSql;
    }

    /**
     * The username and password are left out of this text.
     */
    @Override
    public String toString() {
        return "ip=" + ip + ", port=" + port + ", type=" + type + ", name=" + name + ", testSql=" + testSql;
    }

}
