/*
 * Static helpers that run parameterized SQL on a connection obtained from ProductFaceUtil. find,
 * findCount, executeUpdate and executeQueryByIHandle each open their own connection, bind values,
 * run the statement, and close it in finally. setParameter expands an Object[] value into
 * consecutive placeholders, and each caller advances its index by that array's length. The read
 * helpers log failures and return an empty list or 0; the write helpers commit, or roll back and
 * rethrow. createInParameters builds the placeholder list that matches an array bound this way.
 */
package com.security.ireport.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.service.IHandleResultSet;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 只做查询与更新。特殊的需要再单独设置
 */
public final class DBConnPool {
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    private DBConnPool() {
    }

    /**
     * Any value whose string form is "null" is bound as SQL NULL, including null itself and the
     * string "null". An Object[] fills consecutive slots: binding {"a","b"} at index 2 sets 2 and
     * 3.
     */
    private static void setParameter(int index, PreparedStatement ps,
            Object param) throws SQLException {
        if ("null".equals(String.valueOf(param))) {
            ps.setObject(index, null);
        } else if (param instanceof Object[]) {
            Object[] params = (Object[]) param;
            int aryIndex = index;
            for (int i = 0; i < params.length; i++) {
                setParameter(aryIndex + i, ps, params[i]);
            }
        } else {
            if (param instanceof String) {
                ps.setString(index, String.valueOf(param));
            } else if (param instanceof Integer) {
                ps.setInt(index, Integer.parseInt(param.toString()));
            } else if (param instanceof Long) {
                ps.setLong(index, Long.parseLong(param.toString()));
            } else if (param instanceof Double) {
                ps.setDouble(index, Double.valueOf(param.toString()));
            } else if (param instanceof Character) {
                ps.setString(index, String.valueOf(param));
            } else {
                ps.setObject(index, param);
            }
        }
    }

    /**
     * Closes in the order result set, statement, connection; null arguments are skipped.
     */
    private static void closeAll(ResultSet rs, PreparedStatement ps,
            Connection conn) throws SQLException {
        if (rs != null) {
            rs.close();
        }
        if (ps != null) {
            ps.close();
        }
        if (conn != null) {
            conn.close();
        }
    }

    public static List<Object[]> find(String queryString, Object[] values) {
        LOGGER.info("sql->" + queryString);
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        List<Object[]> result = new ArrayList<Object[]>();
        try {
            // With no connection the statement is not run and the empty list is returned.
            conn = ProductFaceUtil.getInstance().getProductDBConn();
            if (null != conn) {
                conn.setAutoCommit(false);
                ps = conn.prepareStatement(queryString);
                int index = 1;
                for (int i = 0; i < values.length; i++) {
                    setParameter(index, ps, values[i]);
                    // Moves past every slot an array value used, so {1, {"a","b"}} binds indexes
                    // 1, 2 and 3.
                    index += values[i] instanceof Object[] ? ((Object[]) values[i]).length : 1;
                }
                rs = ps.executeQuery();
                result = SqlUtil.transResultSet(rs);
            }
        } catch (Exception e) {
            LOGGER.error("executeQuery failed", e);
        } finally {
            try {
                closeAll(rs, ps, conn);
            } catch (SQLException e) {
                LOGGER.error(e);
            }
        }
        return result;
    }

    /**
     * Runs a query expected to return a count and reads the first column of the first row as an
     * int.
     */
    public static int findCount(String queryString, Object[] values) {
        LOGGER.info("sql->" + queryString);
        int count = 0;
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        List<Object[]> result = new ArrayList<Object[]>();
        try {
            conn = ProductFaceUtil.getInstance().getProductDBConn();
            if (null != conn) {
                conn.setAutoCommit(false);
                ps = conn.prepareStatement(queryString);
                int index = 1;
                for (int i = 0; i < values.length; i++) {
                    setParameter(index, ps, values[i]);
                    index += values[i] instanceof Object[] ? ((Object[]) values[i]).length : 1;
                }
                rs = ps.executeQuery();
                result = SqlUtil.transResultSet(rs);
            }
        } catch (Exception e) {
            LOGGER.error("executeQuery failed", e);
        } finally {
            try {
                closeAll(rs, ps, conn);
            } catch (SQLException e) {
                LOGGER.error(e);
            }
        }
        // No rows, no connection, or a failed query all give 0.
        if (!result.isEmpty()) {
            count = IReportConfCheckUtil.getInteger(result.get(0)[0]);
        }
        return count;
    }

    // 只做执行SQL功能，不提供事务功能
    public static Integer executeUpdate(String sql, Object[] values)
            throws SQLException {
        LOGGER.warn("sql->" + sql);
        Connection conn = null;
        PreparedStatement ps = null;
        int result = 0;
        // With no connection the SQL is not run and 0 is returned.
        conn = ProductFaceUtil.getInstance().getProductDBConn();
        if (null != conn) {
            try {
                conn.setAutoCommit(false);
                ps = conn.prepareStatement(sql);
                int index = 1;
                for (int i = 0; i < values.length; i++) {
                    setParameter(index, ps, values[i]);
                    index += values[i] instanceof Object[] ? ((Object[]) values[i]).length : 1;
                }

                result = ps.executeUpdate();
                // The change is committed here because auto-commit was turned off above.
                conn.commit();
            } catch (SQLException e) {
                // Rolls back first, then rethrows wrapped in a new SQLException.
                conn.rollback();
                throw new SQLException(e);
            } finally {
                closeAll(null, ps, conn);
            }
        }
        return result;
    }

    public static Integer update(String sql, Object[] values)
            throws SQLException {
        LOGGER.warn("sql->" + sql);
        // update, save and delete each log the SQL and then delegate, so executeUpdate logs it a
        // second time.
        return executeUpdate(sql, values);
    }

    public static Integer save(String sql, Object[] values) throws SQLException {
        LOGGER.warn("sql->" + sql);
        return executeUpdate(sql, values);
    }

    public static Integer delete(String sql, Object[] values)
            throws SQLException {
        LOGGER.warn("sql->" + sql);
        return executeUpdate(sql, values);
    }

    /**
     * Hands the live ResultSet to the handler, which must finish reading inside handleResultSet:
     * the statement and connection are closed right after it returns.
     */
    public static void executeQueryByIHandle(String sql,
            IHandleResultSet iHandle, Object[] values) throws SQLException {
        LOGGER.info("sql->" + sql);
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        conn = ProductFaceUtil.getInstance().getProductDBConn();
        if (null != conn) {
            try {
                conn.setAutoCommit(false);
                ps = conn.prepareStatement(sql);
                int index = 1;
                for (int i = 0; i < values.length; i++) {
                    setParameter(index, ps, values[i]);
                    index += values[i] instanceof Object[] ? ((Object[]) values[i]).length : 1;
                }
                rs = ps.executeQuery();
                conn.commit();
                iHandle.handleResultSet(rs);
            } catch (SQLException e) {
                conn.rollback();
                throw new SQLException(e);
            } finally {
                closeAll(null, ps, conn);
            }
        }
    }

    /**
     * Returns one placeholder per element, so 3 elements give "?, ?, ?" and an empty array gives
     * an empty string.
     */
    public static String createInParameters(Object[] inData) {
        StringBuffer inString = new StringBuffer();
        for (int i = 0; i < inData.length; i++) {
            if (i > 0) {
                inString.append(", ");
            }
            inString.append("?");
        }
        return inString.toString();
    }

}
