package com.security.ireport.connpool;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.sql.Connection;
import java.sql.SQLException;

import org.apache.commons.dbcp2.BasicDataSource;

/**
 * A named pool of connections to one database. getConnection hands the calling thread a connection
 * that closeConnection gives back.
 */
public class DBPool {
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    private final String name;

    private final BasicDataSource dataSource = new BasicDataSource();

    private final ThreadLocal<Connection> current = new ThreadLocal<Connection>();

    public DBPool(String name, String driver, String url, String userName, String password) {
        this.name = name;
        dataSource.setDriverClassName(driver);
        dataSource.setUrl(url);
        dataSource.setUsername(userName);
        dataSource.setPassword(password);
    }

    public String getUrl() {
        return dataSource.getUrl();
    }

    /**
     * @return a connection of the pool, which the caller closes to give it back
     */
    public Connection getDBConnect() throws SQLException {
        return dataSource.getConnection();
    }

    /**
     * @return the calling thread's connection, taken from the pool on the first call
     */
    public Connection getConnection() throws SQLException {
        Connection conn = current.get();
        if (null == conn || conn.isClosed()) {
            conn = dataSource.getConnection();
            current.set(conn);
        }
        return conn;
    }

    /**
     * Gives the calling thread's connection back to the pool.
     */
    public void closeConnection() {
        Connection conn = current.get();
        current.remove();
        if (null != conn) {
            try {
                conn.close();
            } catch (SQLException e) {
                LOGGER.error("close connection of pool " + name + " failed", e);
            }
        }
    }

    /**
     * Closes the pool and its connections.
     */
    public void close() {
        try {
            dataSource.close();
        } catch (SQLException e) {
            LOGGER.error("close pool " + name + " failed", e);
        }
    }
}
