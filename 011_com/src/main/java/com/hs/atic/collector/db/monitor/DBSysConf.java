/*
 * Reads and writes single SYS_VALUE entries of the ATIC_SYSTEM_CONF table, looked up by their
 * SYS_VAR key. Both methods borrow a connection from DBConnPool, run one prepared statement and
 * close everything in a finally block; update closes inline while querySysValue delegates to
 * freeDbResource. SQLException is logged, not thrown, leaving false or null as the result.
 */
package com.hs.atic.collector.db.monitor;

import com.hs.atic.collector.db.DBConnPool;
import com.hs.atic.collector.util.LogManager;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Logger;

/** 
* 类说明  数据库系统配置的操作
 */
public class DBSysConf implements Serializable
{
    
    /**
     * The class has no instance fields, so a serialized instance carries no state.
     */
    private static final long serialVersionUID = -6351032236045706644L;

    /** 
    * FIELD:记录日志对象    
    */
    private static final Logger LOGGER = LogManager.getInstance().getMonitorLog();
    
    /** 
    * 描述：更新配置表
    * 
    * @param sysVar    - 对应ATIC_SYSTEM_CONF的SYS_VAR
    * @param sysValue  - 对应ATIC_SYSTEM_CONF的SYS_VALUE
    * @return boolean  - true 成功，false 失败
    */
    public boolean update(String sysVar,String sysValue)
    {
        // Stays false when no connection is available or the statement throws SQLException.
        boolean flag = false;
        Connection conn = DBConnPool.getConnection();
        PreparedStatement pstmt = null;
        
        if (conn != null)
        {
            // Only existing keys are changed: no row is inserted when SYS_VAR is absent, and that
            // case still returns true because the update count is not checked.
            String sql =  "UPDATE ATIC_SYSTEM_CONF SET SYS_VALUE = ? WHERE SYS_VAR = ?";
            
            try
            {
                pstmt = conn.prepareStatement(sql);
                pstmt.setString(1, sysValue);
                pstmt.setString(2, sysVar);
                pstmt.execute();
                flag = true;
            }
            catch (SQLException e)
            {
                LOGGER.error("When excute sql,some errors happened", e);
            }
            finally
            {
                try
                {
                    if (pstmt != null)
                    {
                        pstmt.close();
                    }
                }
                catch (SQLException e)
                {
                    LOGGER.error("When close prepare statement,"
                        + "some errors happened");
                }
                try
                {
                  
                    // conn needs no null check here because this whole block runs inside the conn
                    // != null branch.
                    conn.close();
                }
                catch (SQLException e)
                {
                    LOGGER.error("When close DB connection,"
                        + "some errors happened");
                }
            }
        }
        
        return flag;
    }
    
    /** 
    * 描述：查询配置表
    * 
    * @param sysVar    - 对应ATIC_SYSTEM_CONF的SYS_VAR
    * @return String  - 对应ATIC_SYSTEM_CONF的SYS_VALUE
    */
    public String querySysValue(String sysVar)
    {
        // Stays null when there is no connection, no matching row, or a SQLException; a stored SQL
        // NULL also yields null.
        String sysValue = null;
        Connection conn = DBConnPool.getConnection();
        PreparedStatement pstmt = null;
        ResultSet result = null;
        if (conn != null)
        {
            String sql = "SELECT  SYS_VALUE  From ATIC_SYSTEM_CONF WHERE SYS_VAR  =?";
            
            try
            {
                pstmt = conn.prepareStatement(sql);
                pstmt.setString(1, sysVar);
                result = pstmt.executeQuery();
                if (result.next())
                {
                    // Index 1 is SYS_VALUE, the only selected column; if several rows share the
                    // key, only the first is used.
                    sysValue = result.getString(1);
                }
            }
            catch (SQLException e)
            {
                LOGGER.error("When excute sql,some errors happened", e);
            }
            
            finally
            {
               freeDbResource(conn, pstmt, result);
            }
            
        }
        
        return sysValue;
        
    }
    
    /** 
    * 描述：释放数据库资源，关闭连接和取消占用的资源。
    * 
    * @param conn :
    * @param pstmt :
    * @param result :
    */
    public static void freeDbResource(Connection conn,PreparedStatement pstmt,ResultSet result)
    {
        // Closes result set, statement, then connection, each in its own try so one failure does
        // not skip the rest; conn must be non-null since it is closed without a check, which
        // querySysValue ensures by calling this only inside its conn != null branch.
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
    
    
}
