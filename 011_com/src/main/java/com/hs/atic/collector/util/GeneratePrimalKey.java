/*
 * Hands out primary keys for three tables from in-memory counters. The single instance reads the
 * database's auto-increment offset and step once. It then starts each counter at that table's
 * MAX(PKID) plus 100, moved up to the parity of the offset. Each getter adds the step under the
 * instance lock and returns the new value, so callers in this process never get the same key
 * twice. The counters live only in memory and are rebuilt from the tables whenever a new instance
 * is created.
 */
package com.hs.atic.collector.util;

import com.hs.atic.collector.db.DBConnPool;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Logger;

public final class GeneratePrimalKey
{
    private static final Logger LOGGER = LogManager.getInstance().getDBLog();
    
    private static final String ORIGNIAL_TABLE_NAME = "atic_ip_attack_exact_log";
    
    private static final String SERVICE_LEARNING_TABLE_NAME = "ATIC_BIZ_INFO";
    
    private static final String BASELINE_TABLE_NAME = "ATIC_BASELINE_DATA";
    
    /**
     * Gap put above the largest existing key before a counter starts.
     */
    private static final long START_INCREASE = 100;
    
    /**
     * Created on the first call. A failed read of the keys leaves it unset, so the next call reads
     * them again.
     */
    private static GeneratePrimalKey instance;
    
    private long originalKey;
    
    private long serviceLearningKey;
    
    private long baseLineKey;
    
    /**
     * The offset decides only the parity of the starting keys; increase is the step that every
     * getter adds.
     */
    private int offset;
    
    private int increase;
    
    private GeneratePrimalKey()
    {
        // Offset and step are read before the keys, because calculateStartDbKey depends on offset.
        offset = getDbOffset();
        
        increase = getDbIncrease();
        
        // If any MAX(PKID) read throws, the constructor throws and getInstance passes the
        // exception on to its caller.
        originalKey = calculateStartDbKey(getCurrentDbKey(ORIGNIAL_TABLE_NAME));
        
        serviceLearningKey = calculateStartDbKey(getCurrentDbKey(SERVICE_LEARNING_TABLE_NAME));
        
        baseLineKey = calculateStartDbKey(getCurrentDbKey(BASELINE_TABLE_NAME));
    }
    
    public static synchronized GeneratePrimalKey getInstance()
    {
        if (null == instance)
        {
            instance = new GeneratePrimalKey();
        }
        return instance;
    }
    
    public synchronized long getOriginalKey()
    {
        // The first call returns the start plus the step. With start 351 and step 2 it returns
        // 353, then 355.
        originalKey = originalKey + increase;
        
        return originalKey;
    }
    
    public synchronized long getServiceLearningKey()
    {
        serviceLearningKey = serviceLearningKey + increase;
        
        return serviceLearningKey;
    }
    
    public synchronized long getBaseLineKey()
    {
        baseLineKey = baseLineKey + increase;
        
        return baseLineKey;
    }
    
    private long calculateStartDbKey(long currentKey)
    {
        // Example: MAX(PKID) 250 gives 350. An odd offset turns that into 351; an even offset
        // gives 352.
        currentKey = currentKey + START_INCREASE;
        
        // Each branch adds 1 or 2, so the result has the same parity as the offset. The result is
        // at least 101 and at most 102 above the current key.
        if (offset % 2 == 0)
        {
            if (currentKey % 2 == 0)
            {
                currentKey = currentKey + 2;
            }
            else
            {
                currentKey = currentKey + 1;
            }
        }
        else
        {
            if (currentKey % 2 == 0)
            {
                currentKey = currentKey + 1;
            }
            else
            {
                currentKey = currentKey + 2;
            }
        }
        
        return currentKey;
    }
    
    private int getDbOffset()
    {
        // Stays 1 when there is no connection, no row or a SQLException. The loop keeps the value
        // column of the last row returned.
        int dbOffset = 1;
        
        String sql = "SHOW VARIABLES LIKE 'AUTO_INCREMENT_OFFSET'";
        
        Connection con = null;
        PreparedStatement query = null;
        ResultSet rs = null;
        
        try
        {
            con = DBConnPool.getConnection();
            if (null != con)
            {
                query = con.prepareStatement(sql);
                rs = query.executeQuery();
                while (rs.next())
                {
                    dbOffset = rs.getInt(2);
                }
            }
        }
        catch (SQLException e)
        {
            LOGGER.error("clean event error, and sql is " + sql + " ERROR IS  " + e.getMessage());
        }
        finally
        {
            freeDbResource(con, query, rs);
        }
        return dbOffset;
    }
    
    private int getDbIncrease()
    {
        // Same pattern as getDbOffset; the step also defaults to 1 when it cannot be read.
        int dbIncrease = 1;
        
        String sql = "SHOW VARIABLES LIKE 'AUTO_INCREMENT_INCREMENT'";
        
        Connection con = null;
        PreparedStatement query = null;
        ResultSet rs = null;
        
        try
        {
            con = DBConnPool.getConnection();
            if (null != con)
            {
                query = con.prepareStatement(sql);
                rs = query.executeQuery();
                while (rs.next())
                {
                    dbIncrease = rs.getInt(2);
                }
            }
        }
        catch (SQLException e)
        {
            LOGGER.error("clean event error, and sql is " + sql + " ERROR IS  " + e.getMessage());
        }
        finally
        {
            freeDbResource(con, query, rs);
        }
        return dbIncrease;
    }
    
    private long getCurrentDbKey(String tableName)
    {
        String sql = "SELECT MAX(PKID) FROM " + tableName;
        
        Connection con = null;
        PreparedStatement query = null;
        ResultSet rs = null;
        
        // An empty table gives MAX(PKID) as SQL NULL, which getLong reads as 0. No connection or a
        // query failure throws, so no counter starts below the keys already in the table.
        long currentKey = 0;
        
        try
        {
            con = DBConnPool.getConnection();
            if (null != con)
            {
                query = con.prepareStatement(sql);
                rs = query.executeQuery();
                while (rs.next())
                {
                    // The aggregate returns a single row, so this loop reads one value.
                    currentKey = rs.getLong(1);
                }
            }
            else
            {
                throw new IllegalStateException("no connection to read MAX(PKID) from " + tableName);
            }
        }
        catch (SQLException e)
        {
            LOGGER.error("clean event error, and sql is " + sql + " ERROR IS  " + e.getMessage());
            throw new IllegalStateException("cannot read MAX(PKID) from " + tableName, e);
        }
        finally
        {
            freeDbResource(con, query, rs);
        }
        return currentKey;
    }
    
    /**
     * DB资源关闭方法，同步关闭资源
     * @param con
     * @param query
     * @param rs
     */
    public static void freeDbResource(Connection con, PreparedStatement query, ResultSet rs)
    {
        // Closes the result set, then the statement, then the connection. Each close is in its own
        // try, so one failure does not stop the others, and nulls are skipped.
        if (null != rs)
        {
            try
            {
                rs.close();
            }
            catch (SQLException e)
            {
                LOGGER.error("when close resultSet error", e);
            }
        }
        
        try
        {
            if (null != query)
            {
                query.close();
            }
        }
        catch (SQLException e)
        {
            LOGGER.error("when close statement error", e);
        }
        
        try
        {
            if (null != con)
            {
                con.close();
            }
        }
        catch (SQLException e)
        {
            LOGGER.error("when close connection error", e);
        }
    }
    
    /**
     * Gives other classes this class's database logger.
     */
    public static Logger getLogger()
    {
        return LOGGER;
    }
    
}
