/*
 * Checks database reachability over JDBC and, for MySQL, whether a business database exists.
 * getConnectedStatus opens a connection and closes it at once to test the credentials.
 * isExistBizDatabase works on a connection the caller already holds: it reads the product name
 * through getDataBaseType to pick the query, and it leaves that connection open. dbExist relies on
 * connectionDB to supply a connection and closes whatever comes back.
 */
package com.huawei.elog.util;

import com.huawei.elog.base.model.DataBaseInfo;
import com.huawei.elog.common.StreamProcUtil;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 表示一个DBConnection.java接口对DB连接进行操作
 */
public abstract class DBConnection {
    private static final Logger LOGGER = LoggerFactory.getLogger(DBConnection.class);

    // 拿到所有的数据库进行判定
    private static final String MYSQL_DATABASE_SQL = "SHOW DATABASES;";
    
    /**
     * 获取数据库的连接状态
     */
    // CHECKSTYLE:OFF
    public boolean getConnectedStatus(String user, String url, String password,
            String driver) {
        boolean isConnected = false;
        Connection conn = null;
        try {
            // Loads the driver class by name before connecting; an unknown class name ends in the
            // ClassNotFoundException branch with a false result.
            Class.forName(driver);
            LOGGER.info("DBConnection : url : " + url);
            conn = DriverManager.getConnection(url, user, password);
            // Reached only when getConnection returns without throwing. The connection is closed
            // in finally, so this is a probe and nothing is kept.
            isConnected = true;
        } catch (SQLException e) {
            LOGGER.error("DB Connection Test Error: " + e, "isConnected");
            isConnected = false;
        } catch (ClassNotFoundException e) {
            LOGGER.error("DB Connection Test Error: " + e, "isConnected");
            isConnected = false;
        } finally {
            if (null != conn) {
                try {
                    conn.close();
                } catch (SQLException e) {
                    LOGGER.error("isConnected", e);
                }
            }
        }
        LOGGER.info("DB Connection result: " + isConnected, "isConnected");
        return isConnected;
    }

    /**
     * Returns the product name from the connection metadata, or null if the metadata call fails;
     * isExistBizDatabase treats a null as an unknown type.
     */
    private String getDataBaseType(Connection conn) {
        String dataBaseType = null;
        try {
            DatabaseMetaData dbmd = conn.getMetaData();
            dataBaseType = dbmd.getDatabaseProductName();
        } catch (SQLException e) {
            LOGGER.error("isExistBizDatabase", e);
        }
        return dataBaseType;
    }

    public boolean isExistBizDatabase(Connection conn) {
        String dataBaseType = null;
        if (null == conn) {
            LOGGER.info("conn is null, and return value of the "
                    + "method of isExistBizDatabase is false..",
                    "isExistBizDatabase");
            return false;
        }

        dataBaseType = getDataBaseType(conn);
        List<String> dbList = new ArrayList<String>();
        Statement stmt = null;
        ResultSet rs = null;

        try {
            stmt = conn.createStatement();
            boolean hasResultSet = false;
            // Only a MySQL product name, in any letter case, gets a query. Any other name,
            // including null, logs a warning and returns false, and the finally block still closes
            // the statement.
            if ("MySQL".equalsIgnoreCase(dataBaseType)) {
                hasResultSet = stmt.execute(MYSQL_DATABASE_SQL);

            } else {

                LOGGER.warn(
                        "Unkwon of the dbtype from the connection, dataBaseType: "
                                + dataBaseType, "isExistBizDatabase");
                return false;
            }

            if (hasResultSet) {
                rs = stmt.getResultSet();
                while (rs.next()) {
                    if ("MySQL".equalsIgnoreCase(dataBaseType)) {
                        // Each row of SHOW DATABASES carries the schema name in the column
                        // labelled Database.
                        dbList.add(rs.getString("Database"));
                    } 
                }
            }
            LOGGER.info("DB: " + dbList, "isExistBizDatabase");
            // List.contains matches exactly. Rows information_schema, elog and mysql give true,
            // but a lone row ELOG gives false.
            if (dbList.contains("lego") || dbList.contains("elog")) {
                LOGGER.debug("exist bizDataBase...", "isExistBizDatabase");
                return true;
            }

            return false;
        } catch (SQLException e) {
            LOGGER.error("isExistBizDatabase", e);
            return false;
        } finally {
            // Only the result set and the statement are closed here; the connection belongs to the
            // caller.
            StreamProcUtil.close(rs);
            StreamProcUtil.close(stmt);
        }
    }

    //CHECKSTYLE:ON

    public Connection connectionDB(DataBaseInfo dbInfor, String dbName) {
        // This class's version always returns null.
        return null;
    }

    /**
     * Returns true only if connectionDB hands back a non-null connection, which is then closed at
     * once; with the connectionDB in this class the result is false.
     */
    public boolean dbExist(DataBaseInfo dbInfor, String dbName) {
        boolean succ = false;

        Connection conn = null;
        try {
            conn = connectionDB(dbInfor, dbName);
            if (conn != null) {
                succ = true;
                LOGGER.debug("true", "##----DBExist State----##");
            }
        } finally {
            if (null != conn) {
                try {
                    conn.close();
                } catch (SQLException e) {
                    LOGGER.error("##----DBExist----##", e);
                }
            }
        }

        return succ;
    }
}
