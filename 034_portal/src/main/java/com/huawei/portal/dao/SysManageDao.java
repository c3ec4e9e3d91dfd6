package com.huawei.portal.dao;

import com.huawei.portal.frame.BaseDao;
import com.huawei.portal.frame.DBConnPool;
import com.huawei.portal.model.SysConfig;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Logger;

public final class SysManageDao extends BaseDao
{
    private static Logger logger = Logger.getLogger("portal");
    
    private static final String T_SYSCONFIG = "p_sysconfig";
    
    private SysManageDao()
    {
    }
    
    /**
     * Writes the text fields first and the logo only when a non-empty logo is supplied, so
     * submitting no logo keeps the stored one. The return value is the count from the last
     * statement run: the logo update when it ran, otherwise the first update.
     */
    public static int updateSysConfig(SysConfig sysConfig)
    {
        String sql = "update " + T_SYSCONFIG + " set sys_name=?, logo_hyperlink=?, skin=?, telephone=?, email=?, copyright=? ";
        String sqlLogo = "update " + T_SYSCONFIG + " set logo=?";
        Connection conn = null;
        PreparedStatement pstmt = null;
        int n = 0;
        
        try
        {
            conn = DBConnPool.getConnection();
            if(conn != null)
            {
                pstmt = conn.prepareStatement(sql);
                
                pstmt.setString(1, sysConfig.getSystemName());
                pstmt.setString(2, sysConfig.getLogoHyperlink());
                pstmt.setString(3, sysConfig.getSkin());
                pstmt.setString(4, sysConfig.getTelephone());
                pstmt.setString(5, sysConfig.getEmail());
                pstmt.setString(6, sysConfig.getCopyright());
                
                n = pstmt.executeUpdate();
                // The first statement is closed before pstmt is reassigned, because the finally
                // block closes only the statement pstmt holds last.
                pstmt.close();

                String logo = sysConfig.getLogo();
                if ((logo != null) && (logo.length() > 0)) {
                    pstmt = conn.prepareStatement(sqlLogo);
                    pstmt.setString(1, logo);
                    n = pstmt.executeUpdate();
                }
                logger.info(sysConfig.toString());
            }
        }
        catch (SQLException e)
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
     * Never returns null. It gives the first row's values, the seeded defaults when the table has
     * no rows, or an empty SysConfig when no connection is available or the query fails.
     */
    public static SysConfig getSysConfig()
    {
        String sql = "select * from " + T_SYSCONFIG;
        
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        SysConfig sysConfig = new SysConfig();
        
        try
        {
            conn = DBConnPool.getConnection();
            if(conn != null)
            {
                pstmt = conn.prepareStatement(sql);
                rs = pstmt.executeQuery();
                
                if(rs.next())
                {
                    sysConfig.setSystemName(rs.getString("sys_name"));
                    sysConfig.setLogo(rs.getString("logo"));
                    sysConfig.setLogoHyperlink(rs.getString("logo_hyperlink"));
                    sysConfig.setTelephone(rs.getString("telephone"));
                    sysConfig.setEmail(rs.getString("email"));
                    sysConfig.setCopyright(rs.getString("copyright"));
                    sysConfig.setSkin(rs.getString("skin"));
                }
                else
                {
                    // Seeding takes a second pooled connection while this one is still open.
                    sysConfig = initSysConfig();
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
        
        return sysConfig;
    }
    
    /**
     * Builds the default config, tries to insert it, and returns it whether or not the insert
     * succeeded, so callers always get usable values. If the insert fails, the table stays empty
     * and the next read tries to seed again.
     */
    private static SysConfig initSysConfig()
    {
        String sysName = "NORTHWIND ATIC Portal";
        String logo = "image/logo.png";
        String logoHyperlink = "http://www.northwind.example";
        String skin = "black";
        String telephone = "";
        String email = "";
        String copyright = "Copyright © Northwind Technologies Co., Ltd. 2012-2019.";
        String sql = "insert  into " + T_SYSCONFIG + "(sys_name, logo, logo_hyperlink, skin, telephone, email, copyright)"
                + "values (?, ?, ?, ?, ?, ?, ?)";
        
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        SysConfig sysConfig = new SysConfig();
        
        sysConfig.setSystemName(sysName);
        sysConfig.setLogo(logo);
        sysConfig.setLogoHyperlink(logoHyperlink);
        sysConfig.setCopyright(copyright);
        sysConfig.setEmail(email);
        sysConfig.setSkin(skin);
        sysConfig.setTelephone(telephone);
        
        try
        {
            conn = DBConnPool.getConnection();
            if(conn != null)
            {
                pstmt = conn.prepareStatement(sql);
                
                pstmt.setString(1, sysName);
                pstmt.setString(2, logo);
                pstmt.setString(3, logoHyperlink);
                pstmt.setString(4, skin);
                pstmt.setString(5, telephone);
                pstmt.setString(6, email);
                pstmt.setString(7, copyright);
                
                pstmt.executeUpdate();
                logger.info(sysConfig.toString());
            }
        }
        catch (Exception e)
        {
            logger.error(e);
        }
        finally
        {
            // rs is never assigned in this method, so close receives null for it.
            close(conn, pstmt, rs);
        }
        
        return sysConfig;
    }
    
}
