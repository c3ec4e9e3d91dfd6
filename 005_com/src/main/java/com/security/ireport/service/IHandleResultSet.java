package com.security.ireport.service;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Reads the result of a query of DBConnPool.executeQueryByIHandle, while it is open.
 */
public interface IHandleResultSet {
    void handleResultSet(ResultSet rs) throws SQLException;
}
