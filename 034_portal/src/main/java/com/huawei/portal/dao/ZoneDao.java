/*
 * Authenticates two kinds of accounts and manages zone records. Managers are looked up in the user
 * table and zones (rows with zone_type 2) in the zone table, both by case-insensitive name; the
 * stored password is then checked by a CommonUtil verifier. A match returns a User, and anything
 * else returns null. Password changes hash the new password once through EncryptData, apply it by
 * batched update and report which names matched no row; the single-name and bulk methods both
 * reuse that batch method. The remaining methods read and update a zone's contact details by name.
 */
package com.huawei.portal.dao;

import com.hs.lego.core.sdk.util.EncryptData;
import com.huawei.portal.frame.BaseDao;
import com.huawei.portal.frame.DBConnPool;
import com.huawei.portal.model.User;
import com.huawei.portal.model.ZoneInfo;
import com.huawei.portal.util.CommonUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

public final class ZoneDao extends BaseDao
{
    private static Logger logger = Logger.getLogger("portal");
    
    private static final String T_ZONE_INFO = "t_atic_zone_info";
    
    private static final String T_USER = "t_user";
    
    private ZoneDao()
    {
    }
    
    /**
     * Returns a User only when the name exists and CommonUtil.verifyPwdByRmi accepts the password
     * against the stored value. An unknown name, a wrong password, no connection or any exception
     * all yield null, so callers cannot tell these cases apart.
     */
    public static User validateManager(String username, String password)
    {
        // LOWER on both sides makes the name match case-insensitive; only the first matching row
        // is checked.
        String sql = "select user_id,user_pwd from " + T_USER + " where LOWER(user_name) = LOWER(?)";
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        User user = null;
        
        try
        {
            conn = DBConnPool.getConnection();
            if(conn != null)
            {
                pstmt = conn.prepareStatement(sql);
                pstmt.setString(1, username);
                
                rs = pstmt.executeQuery();
                
                if(rs.next())
                {
                    user = new User();
                    // Stores the name as the caller typed it, not as it is spelled in the table.
                    user.setUsername(username);
                    user.setIsZone(false);
                    user.setUserid(rs.getLong("user_id"));
                    String pwd = rs.getString("user_pwd");
                    boolean result = CommonUtil.verifyPwdByRmi(password, pwd);
                    if(!result) user = null;
                }
            }
        }
       catch (RuntimeException e){
           logger.error(e);
           user = null;
        }
        catch (Exception e)
        {
            logger.error(e);
            user = null;
        }
        finally
        {
            close(conn, pstmt, rs);
        }
        
        return user;
    }
    
    /**
     * Works like validateManager, but searches only zone rows with zone_type 2 and verifies with
     * CommonUtil.verifyPwdByLocal. isZone is not set on this path.
     */
    public static User validateZone(String username, String password)
    {
        String sql = "select zone_id,password from " + T_ZONE_INFO + " where zone_type=2 and LOWER(zone_name) = LOWER(?)";
        
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        User user = null;
        
        try
        {
            conn = DBConnPool.getConnection();
            if(conn != null)
            {
                pstmt = conn.prepareStatement(sql);
                pstmt.setString(1, username);
                rs = pstmt.executeQuery();
                if(rs.next())
                {
                    user = new User();
                    user.setUsername(username);
                    user.setUserid(rs.getLong("zone_id"));
                                        
                    String destPwd = rs.getString("password");
                    boolean result = CommonUtil.verifyPwdByLocal(password, destPwd);
                    if(!result) user = null;
                }
            }
        }
       catch (RuntimeException e){
           logger.error(e);
           user = null;
        }
        catch (Exception e)
        {
            logger.error(e);
            user = null;
        }
        finally
        {
            close(conn, pstmt, rs);
        }
        
        return user;
    }
    
    /**
     * Wraps the batch method for one name. It returns 1 when the row was updated, and 0 when no
     * row matched or the batch returned null (no connection or an error). A failure list of ["a"]
     * gives 1 - 1 = 0, and an empty list gives 1.
     */
    public static int updatePassword(String username, String password)
    {
        String[] result = ZoneDao.updatePassword(new String[]{username}, password);
        if(null == result){
            logger.error("updatePassword is null");
            return 0;
        } 
        return 1-result.length;
    }
    
    /**
     * Hashes the password once and sets it on every named zone in one batch, matching names
     * case-insensitively. It returns the names whose update touched no row, which is an empty
     * array on full success, or null when no connection is available or an exception occurs.
     */
    public static String[] updatePassword(String[] username, String password)
    {
        String sql = "update " + T_ZONE_INFO + " set password = ? where LOWER(zone_name) = LOWER(?)";
        
        Connection conn = null;
        PreparedStatement pstmt = null;
        String[] result = null;
        try
        {
            conn = DBConnPool.getConnection();
            if(conn != null)
            {
                logger.info("Username=" + Arrays.toString(username));
                // The hash is computed once outside the loop because every name receives the same
                // value.
                String pwdHash = EncryptData.getInstanse().sdpProtectInitPwd(password);
                pstmt = conn.prepareStatement(sql);
                for(int i= 0;i<username.length;i++)
                {
                    pstmt.setString(1, pwdHash);
                    pstmt.setString(2, username[i]);
                    pstmt.addBatch();
                }
                
                int[] rInt = pstmt.executeBatch();
                ArrayList<String> rList = new ArrayList<String>();
                for(int i = 0 ; i < rInt.length ; i ++)
                {
                    // A count of 0 means no zone had that name, and empty names are left out of
                    // the failure list. Counts line up with username by index because one batch
                    // entry was added per name, in order.
                    if((rInt[i] == 0) && (!("".equals(username[i]))))
                    {
                        rList.add(username[i]);
                    }
                }
                result = rList.toArray(new String[rList.size()]);
                logger.info("Failed Username=" + Arrays.toString(result));
            }
        }
       catch (RuntimeException e){
           logger.error(e);
           return result;
        }
        catch (Exception e)
        {
            logger.error(e);
            return result;
        }
        finally
        {
            close(conn, pstmt);
        }
        
        return result;
    }
    
    /**
     * Sets the password on every zone whose password is null or empty. It returns how many such
     * zones were found; the batch outcome is ignored, so the number counts targets, not successful
     * updates.
     */
    public static int updateAllPassword(String password)
    {
        List<String> zoneNameList = queryAllZoneNameNoPwd();
        String[] nameArray = zoneNameList.toArray(new String[0]);
        ZoneDao.updatePassword(nameArray, password);
  
        return zoneNameList.size();
    }
    
    /**
     * Returns the names of zones with a null or empty password, or an empty list on error or when
     * no connection is available.
     */
    private static List<String> queryAllZoneNameNoPwd()
    {
        List<String> zoneNameList = new ArrayList<String>();
        String sql = "select zone_name from " + T_ZONE_INFO + " where password is null or password = ''";
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        
        try
        {
            conn = DBConnPool.getConnection();
            if(conn != null)
            {
                pstmt = conn.prepareStatement(sql);
                rs = pstmt.executeQuery();
                while(rs.next())
                {
                    zoneNameList.add(rs.getString("zone_name"));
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
        
        return zoneNameList;
    }
    
    /**
     * Updates the contact fields of the zone whose name matches zoneInfo.getUsername()
     * case-insensitively. It returns the rows updated, or 0 when no zone matched, no connection is
     * available or an error occurs.
     */
    public static int updateZoneInfo(ZoneInfo zoneInfo)
    {
        String sql = "update " + T_ZONE_INFO + " set zone_desc=?, contact=?, telephone=?, mobile=?, email=?, post=?, address=? "
                + " where LOWER(zone_name) = LOWER(?)";
        
        Connection conn = null;
        PreparedStatement pstmt = null;
        int n = 0;
        
        try
        {
            conn = DBConnPool.getConnection();
            if(conn != null)
            {
                pstmt = conn.prepareStatement(sql);
                
                pstmt.setString(1, zoneInfo.getZonedesc());
                pstmt.setString(2, zoneInfo.getContact());
                pstmt.setString(3, zoneInfo.getTelephone());
                pstmt.setString(4, zoneInfo.getMobile());
                pstmt.setString(5, zoneInfo.getEmail());
                pstmt.setString(6, zoneInfo.getPost());
                pstmt.setString(7, zoneInfo.getAddress());
                // The eighth parameter is the where-clause name, bound after the seven set
                // columns.
                pstmt.setString(8, zoneInfo.getUsername());
                
                n = pstmt.executeUpdate();
                
                logger.info(zoneInfo.toString());
                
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
     * Returns a zone's contact details, or null when no zone matches, no connection is available
     * or an error occurs.
     */
    public static ZoneInfo getZoneInfo(String username)
    {
        String sql = "select * from " + T_ZONE_INFO + " where LOWER(zone_name) = LOWER(?)";
        
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        ZoneInfo zoneInfo = null;
        
        try
        {
            conn = DBConnPool.getConnection();
            if(conn != null)
            {
                pstmt = conn.prepareStatement(sql);
                pstmt.setString(1, username);
                rs = pstmt.executeQuery();
                
                if(rs.next())
                {
                    zoneInfo = new ZoneInfo();
                    // The name comes from the argument, not from the row, so it keeps the caller's
                    // casing.
                    zoneInfo.setUsername(username);
                    zoneInfo.setZonedesc(rs.getString("zone_desc"));
                    zoneInfo.setContact(rs.getString("contact"));
                    zoneInfo.setTelephone(rs.getString("telephone"));
                    zoneInfo.setMobile(rs.getString("mobile"));
                    zoneInfo.setEmail(rs.getString("email"));
                    zoneInfo.setPost(rs.getString("post"));
                    zoneInfo.setAddress(rs.getString("address"));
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
        
        return zoneInfo;
    }
    
}
