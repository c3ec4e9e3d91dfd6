/*
 * Stores and reads device records in the ATIC_DEVICE table, keyed either by MO_ID or by DEVICE_IP,
 * plus a confirm-state flag per device IP. Every public operation borrows a connection from
 * DBConnPool, runs one prepared statement, and releases the statement, any result set and the
 * connection through one of the two static closeConn overloads in a finally block. The log
 * password is passed through AticDataProtector.sdpEncrypt before it is written and through
 * sdpDecrypt after it is read, so DeviceObj carries it in decrypted form. SQLException is caught
 * and logged, and each method falls back to its default: false, null, an empty list or -1.
 */
package com.hs.atic.collector.db.monitor;

import com.hs.atic.collector.db.DBConnPool;
import com.hs.atic.collector.entity.monitor.DeviceObj;
import com.hs.atic.collector.util.LogManager;
import com.hs.lego.core.sdk.base.dataprotect.util.AticDataProtector;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/** 
* 类说明  设备与日志相关的DB操作
 */
public class DBDevice {
    
    /** 
    * FIELD:记录日志对象    
    */
    private static final Logger LOGGER = LogManager.getInstance().getMonitorLog();
    
    /** 
    * 描述：增加一个设备记录
    *  
    * @param device - 设备对象
    * @return true -- 增加成功，false -- 增加失败
    */
    public boolean add(DeviceObj device)
    {
        // Stays false unless execute() returns without SQLException; it is also false when the
        // pool gives no connection.
        boolean flag = false;
        // A null connection skips all work, so the method returns false without touching the
        // database.
        Connection conn = DBConnPool.getConnection();
        PreparedStatement pstmt = null;
        
        if (conn != null)
        {
            // Seven placeholders, bound below in the column order listed; IF_STATUS and
            // IFCHANGE_CONFIRM are not part of this insert.
            String sql =  "INSERT into ATIC_DEVICE "
                   + "(MO_ID,DEVICE_IP,LOG_IP,DEVICE_TYPE,SERVICE_TYPE,ENCRYPT_TYPE,LOG_PWD) values (?,?,?,?,?,?,?);";
            
            try
            {
                pstmt = conn.prepareStatement(sql);
                pstmt.setLong(1, device.getMoId());
                pstmt.setString(2, device.getDeviceIp());
                pstmt.setString(3, device.getLogIp());
                pstmt.setInt(4, device.getDeviceType());
                pstmt.setInt(5, device.getServiceType());
                pstmt.setInt(6, device.getEncryptType());
                // The password is encrypted before storage; getLogPwd must not be null, because
                // new StringBuffer(null) throws NullPointerException, which the SQLException catch
                // does not handle.
                pstmt.setString(7, AticDataProtector.sdpEncrypt(0, new StringBuffer(device
                    .getLogPwd())));
                
                pstmt.execute();
                // true means the insert ran; a duplicate key or other database error raises
                // SQLException instead and leaves flag false.
                flag = true;
            }
            catch (SQLException e)
            {
                LOGGER.error("When excute sql,some errors happened", e);
            }
            finally
            {
                // Runs on success and on failure alike, so the statement and connection are
                // released on both paths.
                closeConn(pstmt, conn);
            }
            
        }
        
        return flag;
    }
    
    /** 
    * 描述：删除一个设备记录
    *  
    * @param moId - 设备id
    * @return true -- 删除成功，false -- 删除失败
    */
    public boolean delete(long moId)
    {
        boolean flag = false;
        Connection conn = DBConnPool.getConnection();
        PreparedStatement pstmt = null;
        
        if (conn != null)
        {
            String sql =  "DELETE FROM  ATIC_DEVICE WHERE MO_ID = ?";
            
            try
            {
                pstmt = conn.prepareStatement(sql);
                pstmt.setLong(1, moId);
                
                pstmt.execute();
                // true once the statement runs, even when no row had this MO_ID, since the update
                // count is not checked.
                flag = true;
            }
            catch (SQLException e)
            {
                LOGGER.error("When excute sql,some errors happened", e);
            }
            finally
            {
                closeConn(pstmt, conn);
            }
            
        }
        
        return flag;
    }
    
    /** 
    * 描述：根据设备Id查询设备日志登录ip
    * 
    * @param devId - 设备id
    * @return String: 如果没找到返回null
    */
    public String getDdosLogIpByDevId(Long devId)
    {
        String devIp = null;
        ResultSet result = null;
        PreparedStatement pstmt = null;
        Connection conn = DBConnPool.getConnection();
        if (conn != null)
        {
            String sql = "SELECT LOG_IP FROM ATIC_DEVICE WHERE MO_ID = ?";
            
            try
            {
                pstmt = conn.prepareStatement(sql);
                // devId is unboxed for setLong, so a null id throws NullPointerException rather
                // than returning null.
                pstmt.setLong(1, devId);
                result = pstmt.executeQuery();
                // Only the first row is read; a missing row leaves devIp null.
                if (result.next())
                {
                    devIp = result.getString("LOG_IP");
                }
            }
            catch (SQLException e)
            {
                LOGGER.error("When excute sql,some errors happened", e);
            }
            finally
            {
                // The three-argument overload also closes the result set that the query methods
                // open.
                closeConn(pstmt, conn,result);
            }
        }
        return devIp;
    }
    
    /** 
    * 描述：根据设备id查找设备配置信息
    *  
    * @param moId - 设备id
    * @return DeviceObj 
    */
    public DeviceObj queryByDevId(Long moId)
    {
        DeviceObj deviceObj = null;
        ResultSet result = null;
        PreparedStatement pstmt = null;
        Connection conn = DBConnPool.getConnection();
        if (conn != null)
        {
            String sql =  "SELECT *  FROM ATIC_DEVICE WHERE MO_ID = ?";
            
            try
            {
                pstmt = conn.prepareStatement(sql);
                
                // moId is unboxed here, so a null id throws NullPointerException instead of
                // returning null.
                pstmt.setLong(1, moId);
                result = pstmt.executeQuery();
                if (result.next())
                {
                    deviceObj = new DeviceObj();
                    
                    int deviceType = result.getInt("DEVICE_TYPE");
                    short serType = result.getShort("SERVICE_TYPE");
                    int encryptType = result.getInt("ENCRYPT_TYPE");
                    String logPwd = result.getString("LOG_PWD");
                    String deviceIP = result.getString("DEVICE_IP");
                    // Decrypts with the same first argument, 0, that add and update pass when
                    // encrypting.
                    StringBuffer decryptPwd = AticDataProtector.sdpDecrypt(0, logPwd);
                    
                    deviceObj.setDeviceIp(deviceIP);
                    deviceObj.setDeviceType(deviceType);
                    deviceObj.setServiceType(serType);
                    deviceObj.setEncryptType(encryptType);
                    deviceObj.setLogPwd(decryptPwd.toString());
                    
                }
            }
            catch (SQLException e)
            {
                LOGGER.error("When excute sql,some errors happened", e);
            }
            finally
            {
                closeConn(pstmt, conn,result);
            }
            
        }
        
        // null when no row matches, no connection is available, or the query fails.
        return deviceObj;
    }
    
    /** 
    * 描述：根据设备ip查找设备配置信息
    *  
    * @param deviceIP - 设备ip
    * @return DeviceObj 
    */
    public DeviceObj query(String deviceIP)
    {
        DeviceObj deviceObj = null;
        ResultSet result = null;
        PreparedStatement pstmt = null;
        Connection conn = DBConnPool.getConnection();
        if (conn != null)
        {
            // Matches on DEVICE_IP; if several rows share an IP, only the first one returned is
            // used.
            String sql =  "SELECT *  FROM ATIC_DEVICE WHERE DEVICE_IP = ?";
            
            try
            {
                pstmt = conn.prepareStatement(sql);
                
                pstmt.setString(1, deviceIP);
                result = pstmt.executeQuery();
                if (result.next())
                {
                    deviceObj = new DeviceObj();
                    
                    int deviceType = result.getInt("DEVICE_TYPE");
                    short serType = result.getShort("SERVICE_TYPE");
                    int encryptType = result.getInt("ENCRYPT_TYPE");
                    String logPwd = result.getString("LOG_PWD");
                    StringBuffer decryptPwd = AticDataProtector.sdpDecrypt(0, logPwd);
                    
                    // The IP comes from the argument rather than the row; it is the value the
                    // WHERE clause matched.
                    deviceObj.setDeviceIp(deviceIP);
                    deviceObj.setDeviceType(deviceType);
                    deviceObj.setServiceType(serType);
                    deviceObj.setEncryptType(encryptType);
                    deviceObj.setLogPwd(decryptPwd.toString());
                    
                }
            }
            catch (SQLException e)
            {
                LOGGER.error("When excute sql,some errors happened", e);
            }
            finally
            {
                closeConn(pstmt, conn,result);
            }
            
        }
        
        return deviceObj;
    }
    
    /** 
    * 描述：查找所有设备信息
    *  
    * @return 设备列表
    */
    public List<DeviceObj> queryDevices()
    {
        // Created before the connection check so callers get an empty list, never null, when there
        // is no connection or the query fails; rows read before a failure stay in the list.
        List<DeviceObj> deviceList = new ArrayList<DeviceObj>();
        ResultSet result = null;
        Connection conn = DBConnPool.getConnection();
        PreparedStatement stmt = null;
        
        if (conn != null)
        {
            String sql = "SELECT *  FROM ATIC_DEVICE ";
            
            try
            {
                stmt = conn.prepareStatement(sql);
                result = stmt.executeQuery();
                
                // Each row becomes a new DeviceObj with its password decrypted, in the order the
                // database returns the rows.
                while (result.next())
                {
                    DeviceObj device = new DeviceObj();
                    
                    long deviceId = result.getLong("MO_ID");
                    String deviceIP = result.getString("DEVICE_IP");
                    String logIP = result.getString("LOG_IP");
                    short serType = result.getShort("SERVICE_TYPE");
                    int deviceType = result.getInt("DEVICE_TYPE");
                    int encryptType = result.getInt("ENCRYPT_TYPE");
                    String logPwd = result.getString("LOG_PWD");
                    StringBuffer decryptPwd = AticDataProtector.sdpDecrypt(0, logPwd);
                    
                    device.setMoId(deviceId);
                    device.setDeviceIp(deviceIP);
                    device.setLogIp(logIP);
                    device.setServiceType(serType);
                    device.setDeviceType(deviceType);
                    device.setEncryptType(encryptType);
                    device.setLogPwd(decryptPwd.toString());
                    
                    deviceList.add(device);
                    
                }
                
            }
            catch (SQLException e)
            {
                LOGGER.error("When excute sql,some errors happened", e);
            }
            finally
            {
                closeConn(stmt, conn,result);
            }
            
        }
        return deviceList;
    }
    
    /** 
    * 描述：更新设备信息
    *  
    * @param device - 待更新的设备信息
    * @return true -- 更新成功，false -- 更新失败
    */
    public boolean update(DeviceObj device)
    {
        boolean flag = false;
        Connection conn = DBConnPool.getConnection();
        PreparedStatement pstmt = null;
        
        if (conn != null)
        {
            // MO_ID selects the row and DEVICE_IP is not in the SET list, so this method cannot
            // change a device's IP.
            String sql =  "UPDATE ATIC_DEVICE  SET DEVICE_TYPE = ? ,SERVICE_TYPE = ? , LOG_IP = ?, "
                   + "ENCRYPT_TYPE = ?, LOG_PWD = ?   WHERE MO_ID = ? ";
            
            try
            {
                pstmt = conn.prepareStatement(sql);
                pstmt.setInt(1, device.getDeviceType());
                pstmt.setInt(2, device.getServiceType());
                pstmt.setString(3, device.getLogIp());
                pstmt.setInt(4, device.getEncryptType());
                // As in add, getLogPwd must be non-null, or new StringBuffer throws
                // NullPointerException outside the catch.
                pstmt.setString(5, AticDataProtector.sdpEncrypt(0,
                                                                new StringBuffer(device
                                                                    .getLogPwd())));
                
                pstmt.setLong(6, device.getMoId());
                pstmt.execute();
                // true once the statement runs, even if no row had this MO_ID.
                flag = true;
                
            }
            catch (SQLException e)
            {
                LOGGER.error("When excute sql,some errors happened", e);
                
            }
            finally
            {
                closeConn(pstmt, conn);
            }
        }
        
        return flag;
    }
    
    /** 
    * 描述：查找确认状态
    * 
    * @param devObj - 设备对象
    * @return 1：未确认，0：已确认，-1：未找到或查询失败
    */
    public int queryConfirmStat(DeviceObj devObj)
    {
        Connection conn = DBConnPool.getConnection();
        PreparedStatement pstmt = null;
        ResultSet result = null;
        // Starts at -1 so that a missing connection or a SQLException both return -1.
        int stat = -1;
        if (conn != null)
        {
            
            String sql = "SELECT IFCHANGE_CONFIRM  FROM ATIC_DEVICE  WHERE DEVICE_IP = ? ";
            try
            {
                pstmt = conn.prepareStatement(sql);
                pstmt.setString(1, devObj.getDeviceIp());
                result = pstmt.executeQuery();
                if (!result.next())
                {
                    // Returning inside try still runs the finally block, so resources are closed
                    // on this path too.
                    return -1;
                }
                // Values other than 0 and 1 are returned as read, without a log line.
                stat = result.getInt("IFCHANGE_CONFIRM");
                
                if (stat == 0)
                    LOGGER.info("confirm stat is confirmed.");
                else if (stat == 1)
                    LOGGER.info("confirm stat is unconfirmed.");
            }
            catch (SQLException e)
            {
                LOGGER.error("When excute sql,some errors happened", e);
            }
            finally
            {
                closeConn(pstmt, conn,result);
            }
        }
        return stat;
    }
    
    /** 
    * 描述：写入确认状态
    * 
    * @param deviceIp - 设备ip
    * @param state - true：已确认，false：未确认
    * @return false -- 执行sql失败，否则true
    */
    public boolean writeConfirmStat(String deviceIp, boolean state)
    {
        Connection conn = DBConnPool.getConnection();
        PreparedStatement pstmt = null;
        if (conn != null)
        {
            String sql =  "UPDATE ATIC_DEVICE  SET IF_STATUS =? , IFCHANGE_CONFIRM =? "
                   + " WHERE DEVICE_IP = ? ";
            try
            {
                pstmt = conn.prepareStatement(sql);
                // true maps to 0 and false to 1, the codes queryConfirmStat reports, and both
                // IF_STATUS and IFCHANGE_CONFIRM get the same value; for example
                // writeConfirmStat(ip, true) writes 0 and 0, after which queryConfirmStat for that
                // IP returns 0.
                pstmt.setInt(1, state ? 0 : 1);
                pstmt.setInt(2, state ? 0 : 1);
                pstmt.setString(3, deviceIp);
                
                // Every row with this DEVICE_IP is updated; zero matching rows still counts as
                // success.
                pstmt.execute();
            }
            catch (SQLException e)
            {
                LOGGER.error("When excute sql,some errors happened", e);
                // The return inside catch still lets finally close the statement and connection.
                return false;
            }
            finally
            {
                closeConn(pstmt, conn);
                
            }
            
        }
        return true;
        
    }
    
    /** 
    * 描述：释放数据库资源，关闭连接和取消占用的资源。
    * 
    * @param pstmt :
    * @param conn :
    */
    public static void closeConn(PreparedStatement pstmt, Connection conn)
    {
        // Each close sits in its own try, so a failure closing the statement does not prevent
        // closing the connection; close errors are logged without the exception.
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
            if (conn != null)
            {
               
                conn.close();
            }
        }
        catch (SQLException e)
        {
            LOGGER.error("When close DB connection,"
                + "some errors happened");
        }
        
    }
    
    /** 
    * 描述：释放数据库资源，关闭连接和取消占用的资源。重载关闭
    * 
    * @param pstmt :
    * @param conn :
    * @param result :
    */
    public static void closeConn(PreparedStatement pstmt,
        Connection conn,
        ResultSet result)
    {
        // Closes in reverse order of creation, result set, statement, then connection, each
        // guarded on its own; null arguments are skipped, so callers can pass resources that were
        // never opened.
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
            LOGGER.error("When close prepare statement,"
                + "some errors happened");
        }
        
        try
        {
            if (conn != null)
            {
                conn.close();
            }
        }
        catch (SQLException e)
        {
            LOGGER.error("When close DB connection,"
                + "some errors happened");
        }
        
    }
    
    
}
