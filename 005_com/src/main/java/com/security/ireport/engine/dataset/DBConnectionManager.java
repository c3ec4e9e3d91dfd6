package com.security.ireport.engine.dataset;

import com.security.ireport.connpool.DBPool;
import com.security.ireport.connpool.DBPoolFactory;

import java.util.Locale;

/**
 * The kind of database behind a pool of DBPoolFactory.
 */
public final class DBConnectionManager {
    private static final DBConnectionManager INSTANCE = new DBConnectionManager();

    private DBConnectionManager() {
    }

    public static DBConnectionManager getInstance() {
        return INSTANCE;
    }

    /**
     * @return the database type of the pool ("mysql" for a jdbc:mysql URL), null for an unknown pool
     */
    public String getConnectionType(String dbConnId) {
        DBPool pool = DBPoolFactory.getInstance().getDBPool(dbConnId);
        if (null == pool || null == pool.getUrl()) {
            return null;
        }
        String[] parts = pool.getUrl().split(":");
        return parts.length > 1 ? parts[1].toLowerCase(Locale.US) : null;
    }
}
