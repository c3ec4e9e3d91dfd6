/*
 * Stores and reads the collector's CPU and memory usage in the ATIC_COLLECTOR_PERF table, and
 * checks whether a pooled database connection can be obtained. add replaces the table contents
 * with a single row. queryCollectorPerformanceInfo reads the row with the latest monitor time and
 * accepts it only if it is at most five minutes old. Each method takes its connection from
 * DBConnPool and releases it through a freeDbResource overload.
 */
package com.hs.atic.collector.db.monitor;

import com.hs.atic.collector.db.DBConnPool;
import com.hs.atic.collector.entity.monitor.CollectorPerfObj;
import com.hs.atic.collector.util.LogManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.log4j.Logger;

public class DBCollectorPerf
{
    /**
     * Age limit in seconds for the stored row, so 300 is five minutes.
     */
    public static final long FIVE_MINUTES = 300L;
    
    private static final Logger LOGGER = LogManager.getInstance().getMonitorLog();
    
    /**
     * Returns 0 when the pool hands out a connection and 1 when it gives null. Any connection
     * obtained is closed in the finally block, so this only probes availability.
     */
    public int testDbConn()
    {
        Connection conn = null;
        try
        {
            conn = DBConnPool.getConnection();
            if (conn == null)
            {
                return 1;
            }
            return 0;
        }
        finally
        {
            try
            {
                if (conn != null)
                    conn.close();
            }
            catch (SQLException e)
            {
                LOGGER.error("When close DB connection,some errors happened", e);
            }
        }
    }
    
    /**
     * Returns true only when the delete and insert are committed. A SQLException or a missing
     * connection gives false.
     */
    public boolean add(CollectorPerfObj cp)
    {
        Connection conn = DBConnPool.getConnection();
        Statement stmt = null;
        PreparedStatement pstmt = null;
        boolean flag = false;
        if (conn != null)
        {
            try
            {
                // With auto-commit off, the delete and the insert below are committed together by
                // the single commit further down.
                conn.setAutoCommit(false);
                String strDel = "DELETE from " + "ATIC_COLLECTOR_PERF";
                stmt = conn.createStatement();
                stmt.execute(strDel);
                
                String insertSql = "INSERT into " + "ATIC_COLLECTOR_PERF" + "(MONITOR_TIME, CPU_USE_RATIO, MEM_USE_RATIO)"
                    + " Values(?,?,?)";
                pstmt = conn.prepareStatement(insertSql);
                
                pstmt.setLong(1, cp.getMonitorTime());
                pstmt.setInt(2, cp.getCpuUseRatio());
                pstmt.setInt(3, cp.getMemUseRatio());
                pstmt.execute();
                conn.commit();
                flag = true;
            }
            catch (SQLException e)
            {
                LOGGER.error("When excute sql,some errors happened", e);
            }
            finally
            {
                freeDbResource(conn, pstmt, stmt);
            }
        }
        return flag;
    }
    
    /**
     * Closes the plain statement, then the prepared one, then the connection. Each close has its
     * own try so one failure does not skip the rest, and conn must not be null.
     */
    public static void freeDbResource(Connection conn, PreparedStatement pstmt, Statement stmt)
    {
        // 释放数据库资源
        try
        {
            if (stmt != null)
            {
                stmt.close();
            }
        }
        catch (SQLException e)
        {
            LOGGER.error("When close prepare stmt,some errors happened");
        }
        try
        {
            if (pstmt != null)
            {
                pstmt.close();
            }
        }
        catch (SQLException e)
        {
            LOGGER.error("When close prepare pstmt,some errors happened");
        }
        try
        {
            conn.close();
        }
        catch (SQLException e)
        {
            LOGGER.error("When close DB connection,some errors happened");
        }
    }
    
    /**
     * Result-set variant used by the query, with the same close order and the same non-null conn
     * requirement.
     */
    public static void freeDbResource(Connection conn, PreparedStatement pstmt, ResultSet result)
    {
        // 释放数据库资源
        try
        {
            if (result != null)
            {
                result.close();
            }
        }
        catch (SQLException e)
        {
            LOGGER.error("When close result,some errors happened");
        }
        try
        {
            if (pstmt != null)
            {
                pstmt.close();
            }
        }
        catch (SQLException e)
        {
            LOGGER.error("When close prepare statement,some errors happened");
        }
        try
        {
            conn.close();
        }
        catch (SQLException e)
        {
            LOGGER.error("When close DB connection,some errors happened");
        }
    }
    
    public CollectorPerfObj queryCollectorPerformanceInfo()
    {
        Connection conn = DBConnPool.getConnection();
        PreparedStatement pstmt = null;
        ResultSet result = null;
        // Returned untouched when there is no connection, no row, a stale row or an SQL error. In
        // those cases callers get the object just as the no-argument constructor built it.
        CollectorPerfObj collectorPerfObj = new CollectorPerfObj();
        if (conn != null)
        {
            try
            {
                long curTime = System.currentTimeMillis() / 1000;
                String querySql = "select * from " + "ATIC_COLLECTOR_PERF" + " where MONITOR_TIME = (select max(MONITOR_TIME) from "
                    + "ATIC_COLLECTOR_PERF" + ")";
                pstmt = conn.prepareStatement(querySql);
                result = pstmt.executeQuery();
                // Only the first row is read. If several rows share the latest time, the others
                // are ignored.
                if (result.next())
                {
                    long monitorTime = result.getLong("MONITOR_TIME");
                    int cpuUseRatio = result.getInt("CPU_USE_RATIO");
                    int memUseRatio = result.getInt("MEM_USE_RATIO");
                    // With curTime 1000, a row stamped 800 (age 200) is copied, while one stamped
                    // 650 (age 350) is only logged as stale.
                    if (curTime - monitorTime <= FIVE_MINUTES)
                    {                        
                        collectorPerfObj.setMonitorTime(monitorTime);
                        collectorPerfObj.setCpuUseRatio(cpuUseRatio);
                        collectorPerfObj.setMemUseRatio(memUseRatio);
                    }else {
                        LOGGER.error("Collector update cpu and mem usage more than five minites!");
                    }
                }
            }
            catch (SQLException e)
            {
                LOGGER.error("When excute sql,some errors happened", e);
            }
            finally
            {
                // Closes the result, statement and connection whether or not the query failed.
                freeDbResource(conn, pstmt, result);
            }
        }
        return collectorPerfObj;
    }
}
