/*
 * Stores and reads the collector's per-disk usage snapshot in the ATIC_COLLECTOR_DISK table, using
 * connections from DBConnPool. add replaces the table contents with a new list of disk rows.
 * queryCollectorDiskInfo reads back the rows with the latest monitor time, keeping only those no
 * more than a minute old. Both methods release their JDBC objects and the connection through the
 * freeDbResource overloads. When no connection is available, add returns false and the query
 * returns an empty list.
 */
package com.hs.atic.collector.db.monitor;

import com.hs.atic.collector.db.DBConnPool;
import com.hs.atic.collector.entity.monitor.CollectorDiskObj;
import com.hs.atic.collector.util.LogManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class DBCollectorDisk
{
    /**
     * Age limit used by queryCollectorDiskInfo, compared against timestamps counted in seconds.
     */
    public static final long ONE_MINUTE = 60L;
    
    public static final long ZERO_MINUTE = 0L;
    
    private static final Logger LOGGER = LogManager.getInstance().getMonitorLog();
    
    public DBCollectorDisk()
    {
        
    }
    
    /**
     * Returns true only when the delete and the batch insert both complete. Any SQLException is
     * logged and gives false.
     */
    public boolean add(List<CollectorDiskObj> cdList)
    {        
        Connection conn = DBConnPool.getConnection();
        Statement stmt = null;
        PreparedStatement pstmt = null;
        boolean flag = false;
        if (conn != null)
        {
            try
            {
                conn.setAutoCommit(false);
                String deleteSql = "DELETE from " + "ATIC_COLLECTOR_DISK";
                stmt = conn.createStatement();
                stmt.execute(deleteSql);
                // The delete is committed on its own, before the inserts are prepared, so clearing
                // the table and inserting the batch are separate transactions.
                conn.commit();
                String insertSql = "INSERT into " + "ATIC_COLLECTOR_DISK" + " ( MONITOR_TIME, DISK_NAME, DISK_SIZE, DISK_USE_RATIO)"
                    + " Values(?,?,?,?)";
                // 连接对象是conn，sql指令是insertSql
                pstmt = conn.prepareStatement(insertSql);
                // An empty list still clears the table and then runs an empty batch.
                for (int i = 0; i < cdList.size(); i++)
                {
                    pstmt.setLong(1, cdList.get(i).getMonitorTime());
                    pstmt.setString(2, cdList.get(i).getDiskName());
                    pstmt.setInt(3, cdList.get(i).getDiskSize());
                    pstmt.setInt(4, cdList.get(i).getDiskUseRatio());
                    
                    pstmt.addBatch();
                }
                pstmt.executeBatch();
                // An explicit commit is needed because auto-commit was switched off above.
                conn.commit();
                flag = true;
            }
            catch (SQLException e)
            {
                LOGGER.error("When excute sql,some errors happened", e);
            }
            finally
            {
                freeDbResource(conn, stmt, pstmt);
            }
        }
        return flag;
    }
    
    /**
     * Closes the statements first and the connection last. Each close has its own try, so one
     * failure does not stop the others. conn must not be null, since it is closed without a check.
     */
    public static void freeDbResource(Connection conn, Statement stmt, PreparedStatement pstmt)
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
            LOGGER.error("When close statement,some errors happened");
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
    
    /**
     * Works like the other overload but closes a result set in place of a plain statement. conn
     * must again be non-null.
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
            LOGGER.error("When close prepare statment,some errors happened");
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
    
    public List<CollectorDiskObj> queryCollectorDiskInfo()
    {
        Connection conn = DBConnPool.getConnection();
        PreparedStatement pstmt = null;
        ResultSet result = null;
        List<CollectorDiskObj> list = new ArrayList<CollectorDiskObj>();
        if (conn != null)
        {
            try
            {
                // The current time in whole seconds, so the age check below treats MONITOR_TIME as
                // seconds.
                long curTime = System.currentTimeMillis() / 1000;
                // The subquery limits the result to the rows that share the newest MONITOR_TIME in
                // the table.
                String querySql = "select * from " + "ATIC_COLLECTOR_DISK" + " where Monitor_time = (select max(MONITOR_TIME) from "
                    + "ATIC_COLLECTOR_DISK" + ")";
                pstmt = conn.prepareStatement(querySql);
                result = pstmt.executeQuery();
                while (result.next())
                {
                    long monitorTime = result.getLong("MONITOR_TIME");
                    String diskName = result.getString("DISK_NAME");
                    int diskSize = result.getInt("DISK_SIZE");
                    int diskUseRatio = result.getInt("DISK_USE_RATIO");
                    // Rows at most 60 seconds old are kept. With curTime 1000, a row stamped 950
                    // (age 50) is kept and one stamped 930 (age 70) is skipped. A row stamped
                    // later than curTime has a negative age and passes.
                    if (curTime - monitorTime <= ONE_MINUTE)
                    {
                        CollectorDiskObj curCollectorDiskInfo =
                            new CollectorDiskObj(monitorTime, diskName, diskSize, diskUseRatio);
                        list.add(curCollectorDiskInfo);
                    }
                    
                }
            }
            catch (SQLException e)
            {
                // After an error, any rows already read stay in the returned list.
                LOGGER.error("When excute sql,some errors happened", e);
            }
            finally
            {
                freeDbResource(conn, pstmt, result);
            }
        }
        return list;
    }
}
