package com.security.ireport.connpool;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The database pools of the report engine, by name: the product's own database and the databases
 * that report data sources name.
 */
public final class DBPoolFactory {
    private static final DBPoolFactory INSTANCE = new DBPoolFactory();

    private final Map<String, DBPool> pools = new ConcurrentHashMap<String, DBPool>();

    private DBPoolFactory() {
    }

    public static DBPoolFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Adds a pool under the name, replacing (and closing) one of the same name.
     */
    public void add(String name, String driver, String url, String userName, String password) {
        DBPool old = pools.put(name, new DBPool(name, driver, url, userName, password));
        if (null != old) {
            old.close();
        }
    }

    /**
     * @return the pool of the name, null when there is none
     */
    public DBPool getDBPool(String name) {
        return null == name ? null : pools.get(name);
    }

    /**
     * @return a connection of the named pool, which the caller closes; null when there is no such pool
     */
    public Connection getDBConnect(String name) throws SQLException {
        DBPool pool = getDBPool(name);
        return null == pool ? null : pool.getDBConnect();
    }

}
