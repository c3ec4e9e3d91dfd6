/*
 * Stores, purges and pages through operation-log rows in one table. Each call borrows a pooled
 * connection and hands it back through the inherited close helpers in a finally block. Insert and
 * delete return the JDBC update count. The two query methods first build SQL text with a private
 * builder, then bind the optional filters in the same order the builder appended their
 * placeholders. Count and query work as a pair for paging: the count gives the total for a filter
 * and the query returns one page, newest first. Failures are logged rather than thrown, so callers
 * see only the return value.
 */
package com.huawei.portal.dao;

import com.huawei.portal.frame.BaseDao;
import com.huawei.portal.frame.DBConnPool;
import com.huawei.portal.model.OperateLog;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public final class OperateLogDao extends BaseDao
{
    private static Logger logger = Logger.getLogger("portal");
    
    /**
     * Concatenated into every SQL string built in this class, so a change here changes all
     * statements at once.
     */
    private static String tableName = "p_operate_log";
    
    /**
     * Every member is static, so the constructor is private and the class is never instantiated.
     */
    private OperateLogDao()
    {
        
    }
    
    /**
     * Inserts one log row and returns the affected row count, normally 1. It returns 0 when the
     * pool yields no connection or when any exception is raised, because the exception is only
     * logged.
     */
    public static int addOperateLog(OperateLog log)
    {
        String sql = "insert into " + tableName + " "
                + "(time, username, ip, type, result, content) "
                + "values (?, ?, ?, ?, ?, ?)";
        
        Connection conn = null;
        PreparedStatement pstmt = null;
        int n = 0;
        
        try
        {
            conn = DBConnPool.getConnection();
            
            if (conn != null)
            {
                pstmt = conn.prepareStatement(sql);
                
                // Parameter indexes follow the column list in the insert text (time, username, ip,
                // type, result, content); reordering one side without the other stores values in
                // the wrong columns.
                pstmt.setLong(1, log.getTime());
                pstmt.setString(2, log.getUsername());
                pstmt.setString(3, log.getIp());
                pstmt.setString(4, log.getType());
                pstmt.setInt(5, log.getResult());
                pstmt.setString(6, log.getContent());
                
                n = pstmt.executeUpdate();
                // Reached only after executeUpdate returns, so a failed insert is never written to
                // the info log.
                logger.info(log.toString());
            }
        }
        catch (Exception e)
        {
            logger.error(e);
        }
        finally
        {
            close(conn, pstmt);
        }
        
        return n;
    }
    
    /**
     * Deletes every row strictly older than time, so a row stamped exactly at time stays. The
     * result is the number of removed rows, 0 when no connection is available and -1 when an
     * exception occurs, which lets callers tell failure apart from nothing to delete.
     */
    public static int deleteOperateLog(long time)
    {
        String sql = "delete from " + tableName + "  where time < ? ";
        
        Connection conn = null;
        PreparedStatement pstmt = null;
        int n = 0;
        
        try
        {
            conn = DBConnPool.getConnection();
            
            if (conn != null)
            {
                pstmt = conn.prepareStatement( sql);
                pstmt.setLong(1, time);
                n = pstmt.executeUpdate();
                logger.info("time = " + time + ", n = " + n);
            }
        }
        catch (Exception e)
        {
          e.printStackTrace();
          n = -1;
        }
        finally
        {
            close(conn, pstmt);
        }
        
        return n;
    }
    
    /**
     * Returns one page of matching rows, newest first. With no connection or on error the list is
     * empty rather than null, so a failure looks like an empty page.
     */
    public static List<OperateLog> queryOperateLog(String username, String type,
            long startTime, long endTime, int pageSize, int currPage)
    {
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        List<OperateLog> list = new ArrayList<OperateLog>();
        
        try
        {
            conn = DBConnPool.getConnection();
            
            if (conn != null)
            {
                String sql = buildQuerySql(username, type, startTime, endTime, pageSize,
                        currPage);
                
                StringBuffer temSql = new StringBuffer(sql);
                temSql.append("");
                
                pstmt = conn.prepareStatement(temSql.toString());
                
                // n is the running placeholder index, and each active filter advances it. With
                // only type and endTime set, type binds to 1 and endTime to 2. These four tests
                // must match buildQuerySql exactly, or the indexes shift and values bind to the
                // wrong placeholder or past the last one.
                int n = 0;
                if(username != null && !username.equals(""))
                {
                  n++;
                  //此处是字符串用setString类型
                  pstmt.setString(n, username);
                }
                if(type != null && !type.equalsIgnoreCase("all"))
                {
                  n++;
                  pstmt.setString(n, type);
                }
                // Zero means no bound. Any nonzero value, negative included, adds a filter,
                // matching the != 0 tests in buildQuerySql.
                if(startTime != 0)
                {
                  n++;
                  pstmt.setLong(n, startTime);
                }
                if(endTime != 0)
                {
                  n++;
                  pstmt.setLong(n, endTime);
                }
                
                rs = pstmt.executeQuery();
                
                // Columns are read by name from a select *, so the table must keep these column
                // names.
                while (rs.next())
                {
                    OperateLog log = new OperateLog();
                    
                    log.setTime(rs.getLong("time"));
                    log.setUsername(rs.getString("username"));
                    log.setType(rs.getString("type"));
                    log.setIp(rs.getString("ip"));
                    log.setResult(rs.getInt("result"));
                    log.setContent(rs.getString("content"));
                    
                    list.add(log);
                }
            }
        }
        catch (Exception e)
        {
            logger.error(e);
        }
        finally
        {
            close(conn, pstmt, rs);
        }
        
        return list;
    }
    
    /**
     * Returns how many rows match the given filters with no paging. It returns 0 when no
     * connection is available and -1 on any error.
     */
    public static int queryOperateLogCount(String username, String type, long startTime,
            long endTime)
    {
        int count = 0;
        
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        int n = 0;
        
        try
        {
            conn = DBConnPool.getConnection();
            
            if (conn != null)
            {
                String sql = buildCountSql(username, type, startTime, endTime);
                
                StringBuffer temSql = new StringBuffer(sql);
                temSql.append("");
                
                pstmt = conn.prepareStatement(temSql.toString());
                
                if(username != null && !username.equals(""))
                {
                  n++;
                  //此处是字符串用setString类型
                  pstmt.setString(n, username);
                }
                if(type != null && !type.equalsIgnoreCase("all"))
                {
                  n++;
                  pstmt.setString(n, type);
                }
                // Only a positive time adds a bound here, matching the > 0 tests in buildCountSql.
                if(startTime > 0)
                {
                  n++;
                  pstmt.setLong(n, startTime);
                }
                if(endTime > 0)
                {
                  n++;
                  pstmt.setLong(n, endTime);
                }
                
                rs = pstmt.executeQuery();
                // A count(*) without group by yields exactly one row, so the result of next() is
                // not checked before reading column 1.
                rs.next();
                count = rs.getInt(1);
            }
        }
        catch (Exception e)
        {
            count = -1;
            logger.error(e);
        }
        finally
        {
            close(conn, pstmt, rs);
        }
        
        return count;
    }
    
    /**
     * Builds the page query text. Starting from where 1 = 1 lets every active filter be appended
     * the same way with a leading and.
     */
    private static String buildQuerySql(String username, String type, long startTime,
            long endTime, int pageSize, int currPage)
    {
        String sql = "select * from " + tableName + " where 1 = 1 ";
        String orderSql = "order by time desc ";
        // The offset is (currPage - 1) * pageSize, so pages are 1-based. Page 3 with size 20 gives
        // limit 40,20, which skips 40 rows and returns the next 20; page 1 gives offset 0.
        String limitSql = "limit " + (currPage - 1) * pageSize + "," + pageSize;
        
        if(username != null && !username.equals(""))
        {
            sql += " and username = ? ";
        }
        if(type != null && !type.equalsIgnoreCase("all"))
        {
            sql += "and type = ? ";
        }
        if(startTime != 0)
        {
            sql += "and time >= ? ";
        }
        if(endTime != 0)
        {
            sql += "and time <= ? ";
        }
        
        // The order by comes before the limit, so the page is cut from rows already sorted by
        // time.
        sql += orderSql + limitSql;
        logger.debug(sql);
        return sql;
    }
    
    
    /**
     * Uses the same filter logic as buildQuerySql but with count(*) aliased as number and no order
     * or limit. The caller reads the result by column index, not by the alias.
     */
    private static String buildCountSql(String username, String type, long startTime,
            long endTime)
    {
        String sql = "select count(*) number from " + tableName + " where 1 = 1 ";
        
        if(username != null && !username.equals(""))
        {
          sql += " and username = ? ";
        }
        if(type != null && !type.equalsIgnoreCase("all"))
        {
          sql += "and type = ? ";
        }
        if(startTime > 0)
        {
          sql += "and time >= ? ";
        }
        if(endTime > 0)
        {
          sql += "and time <= ? ";
        }
        
        logger.debug(sql);
        return sql;
    }
    
}
