/*
 * An Ant task that rewrites a collector's IP address in MySQL, setting ip_address to newIPaddress
 * on lego.T_topoobject rows that hold oldIPaddress and whose main type is the collector type. Ant
 * fills the two addresses through the setters before it calls execute. The connection details come
 * from ToolsHelper's old database info when the task object is created. execute skips the update
 * on a Collector install, and it turns a failed update into a BuildException.
 */
package com.huawei.logcenter.mttools.task;

import com.huawei.adminmain.AdminMain;
import com.huawei.elog.util.db.DBUtil;
import com.huawei.logcenter.mttools.tool.ToolsHelper;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 批量修改采集器中相同的IP
 *
 */

public class ChangeIPInMysql extends Task {
    private static final Logger LOGGER = LoggerFactory.getLogger(ChangeIPInMysql.class);
    /**
     * All connection fields are read when the instance is created, so they reflect ToolsHelper's
     * state at that moment.
     */
    private String dbUser = ToolsHelper.getOldDBInfo().getDbUserName();
    private String dbnmsUser = ToolsHelper.getOldDBInfo().getDbNmsUserName();
    private String dbPort = ToolsHelper.getOldDBInfo().getDbPort();
    private String dbPassword = ToolsHelper.getOldDBInfo().getDbPassword();
    private String dbnmsPassword = ToolsHelper.getOldDBInfo().getDbNmsPassword();
    /**
     * Both addresses stay null until Ant sets them. A null bound into the WHERE comparison matches
     * no rows under SQL equality rules.
     */
    private String oldIPaddress = null;
    private String newIPaddress = null;
    private String dbHost = ToolsHelper.getOldDBInfo().getDbHost();
    
    @Override
    public void execute()
    {
        boolean isSetSuccessFlag = true;
        // The install type is compared ignoring case, so values such as collector or COLLECTOR
        // also return early without touching the database.
        if ("Collector".equalsIgnoreCase(AdminMain.getInstallType()))
        {
            LOGGER.info("It dosen't need to update ip in lego for collector.");
            return;
        }
        isSetSuccessFlag = execMySql();
        
        // A failure is logged and fails the Ant build.
        if (!isSetSuccessFlag) 
        {
            LOGGER.error("Set nmsuser password failed!");
            throw new BuildException("Change ip in mysql failed!");
        }
    }

    /**
     * Returns true when the update statement runs without a ClassNotFoundException or
     * SQLException, and false otherwise. An update that matches zero rows still counts as success.
     */
    private boolean execMySql()
    {
        Connection conn = null;
        PreparedStatement pstmt = null;
        boolean isValid = true;

        String url = "jdbc:mysql://" + dbHost + ':' + dbPort;
        url += "?useSSL=false&serverTimezone=" + DBUtil.curTimeZone();

        try
        {
            Class.forName("com.mysql.jdbc.Driver");
            try
            {
                // The first account is tried first. If that connection fails, the nms account is
                // used, and a failure there as well falls into the SQLException handler below.
                conn = DriverManager.getConnection(url, dbUser, dbPassword);
            }
            catch (SQLException e)
            {
                conn = DriverManager.getConnection(url, dbnmsUser, dbnmsPassword);
            }
            
            pstmt = conn.prepareStatement("UPDATE lego.T_topoobject SET ip_address=? WHERE ip_address=? AND main_type='atic.portal.mainType.collector';");
            pstmt.setString(1, newIPaddress);
            pstmt.setString(2, oldIPaddress);
            pstmt.execute();
            pstmt.close();
            
            
        }
        catch(ClassNotFoundException e)
        {
            LOGGER.error("DB Connection Test Error", e,"0x000252000FB5003A");
            isValid = false;
        }
        catch (SQLException e)
        {
            // The connection and statement are closed here, and their close errors are logged. The
            // original exception is logged last.
            isValid = false;
            try
            {
                if (conn != null)
                {
                    conn.close();
                }
            }
            catch (SQLException e1)
            {
                LOGGER.error("DB Connection Test Error", e1,"0x000252000FB5003A");
            }
            try
            {
                if (pstmt != null)
                {
                    pstmt.close();
                }
            }
            catch (SQLException e1)
            {
                LOGGER.error("DB Connection Test Error", e1,"0x000252000FB5003A");
            }
            LOGGER.error("DB Connection Test Error", e,"0x000252000FB5003A");
        }
        finally
        {
            // Runs whatever happened above and closes the connection, then the statement. Close
            // errors are only logged and do not change the returned result.
            try
            {
                if (conn != null)
                {
                    conn.close();
                }
            }
            catch (SQLException e1)
            {
                LOGGER.error("DB Connection Close Error", e1, "0x000252000FB5003B");
            }
            finally
            {
                if (pstmt != null)
                {
                    try
                    {
                        pstmt.close();
                    }
                    catch (SQLException e1)
                    {
                        LOGGER.error("DB Connection Close Error",e1, "0x000252000FB5003B");
                    }
                }
            }
        }
        return isValid;

    }

    public String getOldIPaddress()
    {
        return oldIPaddress;
    }

    public void setOldIPaddress(String oldIPaddress)
    {
        this.oldIPaddress = oldIPaddress;
    }

    public String getNewIPaddress()
    {
        return newIPaddress;
    }

    public void setNewIPaddress(String newIPaddress)
    {
        this.newIPaddress = newIPaddress;
    }

}
