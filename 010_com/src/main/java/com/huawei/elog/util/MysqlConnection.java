/*
 * Opens JDBC connections to a MySQL server from the host, port and credentials in a DataBaseInfo,
 * and answers connectivity and existence checks on top of them. connection and connectionDB build
 * the same URL shape; connectionDB adds the database name as a path segment. Both load the driver
 * class, then return the connection, or return null after logging the failure. isExistDB opens a
 * server-level connection through connection, passes it to the inherited isExistBizDatabase and
 * closes it afterwards. isConnected instead hands the assembled URL and credentials to the
 * inherited getConnectedStatus.
 */
package com.huawei.elog.util;

import com.huawei.elog.base.model.DataBaseInfo;
import com.huawei.elog.util.db.DBUtil;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 充当连接业务数据库的连接类
 *
 */
public class MysqlConnection extends DBConnection implements IDBConnection {
    private static final Logger LOGGER = LoggerFactory.getLogger(MysqlConnection.class);

    @Override
    public Connection connection(final DataBaseInfo dbInfor, final boolean isNms) {
        Connection conn = null;
        try {
            String host = dbInfor.getDbHost();
            // The port is parsed to an int and written back, so "03306" becomes 3306 in the URL. A
            // non-numeric port throws NumberFormatException, which neither catch block handles.
            int port = Integer.parseInt(dbInfor.getDbPort());
            String user = dbInfor.getDbUserName();
            String password = dbInfor.getDbPassword();
            String url = "jdbc:mysql://" + host + ":" + port + "?useSSL=false&serverTimezone=" + DBUtil.curTimeZone();
            Class.forName("com.mysql.jdbc.Driver");
            conn = DriverManager.getConnection(url, user, password);
        }
        catch (SQLException e) {
            LOGGER.error("DB Connection Test Error " + e.getMessage(), "connectionMySql");
        }
        catch (ClassNotFoundException e) {
            LOGGER.error("DB Connection Test Error " + e.getMessage(), "connectionMySql");
        }
        // null here means the driver class could not be loaded or getConnection threw
        // SQLException.
        return conn;
    }

    /**
     * 根据IP：PORT：DB_USERNAME：DB_PASSWORD连接到mysql数据库
     *
     * @param dbInfor 连接信息
     * @param dbName 数据库名
     * @return Connection
     */
    @Override
    public Connection connectionDB(final DataBaseInfo dbInfor, final String dbName) {
        Connection conn = null;
        try {
            String host = dbInfor.getDbHost();
            int port = Integer.parseInt(dbInfor.getDbPort());
            String user = dbInfor.getDbUserName();
            String password = dbInfor.getDbPassword();
            String url = "jdbc:mysql://" + host + ":" + port + "/" + dbName + "?useSSL=false&serverTimezone=" + DBUtil.curTimeZone();
            Class.forName("com.mysql.jdbc.Driver");
            conn = DriverManager.getConnection(url, user, password);
        }
        catch (SQLException e) {
            LOGGER.error("DB Connection Test Error " + e.getMessage(), "connectMYSQLDB");
            return null;
        }
        catch (ClassNotFoundException e) {
            LOGGER.error("DB Connection Test Error " + e.getMessage(), "connectMYSQLDB");
            return null;
        }
        return conn;
    }

    /**
     * 测试MysqlDB是否存在
     *
     * @param dbInfo dbInfo
     * @return 是否DB存在
     */
    @Override
    public boolean isExistDB(final DataBaseInfo dbInfo) {
        Connection conn = null;
        try {
            // Any exception from opening or checking, including a non-numeric port, is turned into
            // false by the catch below.
            conn = connection(dbInfo, false);
            return isExistBizDatabase(conn);
        }
        catch (Exception e) {
            LOGGER.error("DB Connection Test Error", e);
            return false;
        }
        finally {
            // conn is null when the connection could not be opened, so only an opened connection
            // is closed. A close failure is logged and does not change the result already chosen.
            if (null != conn) {
                try {
                    conn.close();
                }
                catch (SQLException e) {
                    LOGGER.error("isExistMysqlDB", e);
                }
            }
        }
    }

    /**
     * @param dbInfo dbInfo
     * @param isNmsUser isNmsUser
     * @return boolean
     */
    @Override
    public boolean isConnected(final DataBaseInfo dbInfo, final boolean isNmsUser) {
        if (null == dbInfo) {
            LOGGER.error("dbInfo object args is null. ", "isConnMysql");
            return false;
        }

        String user = null;
        String password = null;
        String url = null;
        String driver = null;

        // The flag selects which credential pair of dbInfo is tested.
        if (isNmsUser) {
            user = dbInfo.getDbNmsUserName();
            password = dbInfo.getDbNmsPassword();
        }
        else {
            user = dbInfo.getDbUserName();
            password = dbInfo.getDbPassword();
        }

        if ((null == user) || (null == password)) {
            LOGGER.error("get user and password from dbInfo bean is null. ", "isConnMysql");
            return false;
        }

        String host = dbInfo.getDbHost();
        String port = dbInfo.getDbPort();
        // Unlike connection, the port string goes into the URL without parsing, so "03306" stays
        // as written.
        if ((null == host) || (null == port)) {
            LOGGER.error("get host and port from dbInfo bean is null, host: " + host + " , port: " + port, "isConnMysql");
            return false;
        }
        url = "jdbc:mysql://" + host + ":" + port + "?useSSL=false&serverTimezone=" + DBUtil.curTimeZone();
        driver = "com.mysql.jdbc.Driver";
        LOGGER.info("MysqlConnection : url : " + url);
        // The result is whatever the inherited getConnectedStatus reports for this user, URL,
        // password and driver class name.
        return getConnectedStatus(user, url, password, driver);
    }

    /**
     * 兼容mysql调用oracle查询用户接口
     *
     * @param dbInfo dbInfo
     * @return isExistCommonuser
     */
    @Override
    public boolean isExistCommonuser(final DataBaseInfo dbInfo) {
        // Always false for MySQL.
        return false;
    }
}
