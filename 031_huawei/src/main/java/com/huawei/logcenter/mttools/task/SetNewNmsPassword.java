/*
 * Ant task that sets a new MySQL password for one account named in the install context. Ant fills
 * the fields through the setters from the task's attributes before calling execute. execute
 * decrypts the current and new passwords with EncryptData and runs execMySql only when dbType is
 * MySQL. execMySql logs in as dbUser, switches to the mysql schema and updates
 * authentication_string for the nms database user, for the lego.db.username account, or for
 * neither, chosen by three context flags. A false result becomes a BuildException that stops the
 * build.
 */
package com.huawei.logcenter.mttools.task;

import com.huawei.elog.common.StreamProcUtil;
import com.huawei.elog.util.ContextUtil;
import com.huawei.elog.util.db.DBUtil;
import com.huawei.elog.util.sdp.EncryptData;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SetNewNmsPassword extends Task
{
    private static final Logger LOGGER = LoggerFactory.getLogger(SetNewNmsPassword.class);
    
    private String dbType = null;
    
    private String dbUser = null;
    
    private String dbnmsUser = null;
    
    private String dbPort = null;
    
    /**
     * Arrives encrypted from the build file; execute overwrites it with the decrypted text, so
     * getDbPassword returns plain text afterwards.
     */
    private String dbPassword = null;
    
    private String dbnmsPassword = null;
    
    /**
     * Also decrypted in place by execute before it is bound into the update statements.
     */
    private String dbNewPassword = null;
    
    private String dbHost = null;
    
    @Override
    public void execute()
    {
        LOGGER.info("Start to change db info in db.");
        // Starts true, so a dbType other than MySQL skips the database and counts as success.
        boolean isSetSuccessFlag = true;
        dbPassword = EncryptData.getInstanse().decrypt(dbPassword);
        dbNewPassword = EncryptData.getInstanse().decrypt(dbNewPassword);
        // dbType must be set before execute; the match ignores case, so mysql or MYSQL also select
        // this branch.
        if (dbType.equalsIgnoreCase("MySQL"))
        {
            isSetSuccessFlag = execMySql();
        }
        // A failed change is logged and fails the Ant build.
        if (!isSetSuccessFlag)
        {
            LOGGER.error("Set nmsuser password failed!");
            throw new BuildException("Set nmsuser password failed!");
        }
        LOGGER.info("Finished in changing db info in db.");
    }
    
    private boolean execMySql()
    {
        LOGGER.info("Start to excute cmd to change db.");
        
        PreparedStatement pstmt = null;
        PreparedStatement pstmt2 = null;
        String url = "jdbc:mysql://" + dbHost + ":" + dbPort;
        url += "?useSSL=false&serverTimezone=" + DBUtil.curTimeZone();
        Connection conn = null;
        boolean isValid = true;
        
        // True only when lego.changedbpwd.style is exactly share; with the literal first, a
        // missing value gives false.
        boolean integrateChange = "share".equals(ContextUtil.getStrValueFromCtx("lego.changedbpwd.style"));
        // True when the account whose password is being changed is the lego.db.username account
        // itself.
        boolean dbadminChange = ContextUtil.getStrValueFromCtx("lego.db.username")
            .equals(ContextUtil.getStrValueFromCtx("lego.changedbpwd.user"));
        // True when <installpath>/mysql/bin exists.
        boolean mysqlInstaled = new File(ContextUtil.getStrValueFromCtx("lego.base.installpath") + File.separator
            + "mysql" + File.separator + "bin").exists();
        try {
            Class.forName("com.mysql.jdbc.Driver");
            try {
                // If this login fails, dbPassword is decrypted once more and the login retried; a
                // second failure goes to the SQLException catch.
                conn = DriverManager.getConnection(url, dbUser, dbPassword);
            } catch (SQLException sqle) {
                dbPassword = EncryptData.getInstanse().decrypt(dbPassword);
                conn = DriverManager.getConnection(url, dbUser, dbPassword);
            }
            // Selects the mysql system schema so the unqualified user table below resolves to it.
            pstmt = conn.prepareStatement("use mysql;");
            pstmt.execute();
            pstmt.close();
        
            // The two blocks exclude each other: when the lego.db.username account is not the
            // target, the nms user is updated unless the style is share and mysql/bin is missing;
            // when it is the target, its row is updated only if mysql/bin exists.
            if (!dbadminChange && (!integrateChange || mysqlInstaled)) {
                pstmt2 = conn.prepareStatement("update user set authentication_string=password(?) where user=?;");
                pstmt2.setString(1,dbNewPassword); 
                pstmt2.setString(2,ContextUtil.getStrValueFromCtx("esight.db.nmsdbuser"));
                pstmt2.execute();
                pstmt2.close();
                // Makes the server reload its grant tables so the direct edit of the user table
                // takes effect.
                pstmt2 = conn.prepareStatement("flush privileges;");
                pstmt2.execute();
                pstmt2.close();
            }
            if (dbadminChange && mysqlInstaled) {
                pstmt2 = conn.prepareStatement("update user set authentication_string=password(?) where user=?;");
                pstmt2.setString(1, dbNewPassword);
                pstmt2.setString(2, ContextUtil.getStrValueFromCtx("lego.db.username"));
                pstmt2.execute();
                pstmt2.close();
                pstmt2 = conn.prepareStatement("flush privileges;");
                pstmt2.execute();
                pstmt2.close();
            }
           
        } catch (ClassNotFoundException ex) {
            LOGGER.error("DB Connection Test Error", ex, "0x000252000FB5003A");
            isValid = false;
        } catch (SQLException ex) {
            LOGGER.error("DB Connection Test Error sql exception {}", ex, "0x000252000FB5003A");
            isValid = false;
        } finally {
            // Runs after success or failure, closing the statements before the connection.
            StreamProcUtil.close(pstmt2);
            StreamProcUtil.close(pstmt);
            StreamProcUtil.close(conn);
            LOGGER.info("Finished in excuting cmd to change db.");
        }
        return isValid;
    }
    
    public String getDbType()
    {
        return dbType;
    }
    
    public void setDbType(String dbType)
    {
        this.dbType = dbType;
    }
    
    public String getDbUser()
    {
        return dbUser;
    }
    
    public void setDbUser(String dbUser)
    {
        this.dbUser = dbUser;
    }
    
    public String getDbnmsUser()
    {
        return dbnmsUser;
    }
    
    public void setDbnmsUser(String dbnmsUser)
    {
        this.dbnmsUser = dbnmsUser;
    }
    
    public String getDbPort()
    {
        return dbPort;
    }
    
    public void setDbPort(String dbPort)
    {
        this.dbPort = dbPort;
    }
    
    public String getDbPassword()
    {
        return dbPassword;
    }
    
    public void setDbPassword(String dbPassword)
    {
        this.dbPassword = dbPassword;
    }
    
    public String getDbNsPassword()
    {
        return dbnmsPassword;
    }
    
    public void setDbNsPassword(String dbNmsPassword)
    {
        this.dbnmsPassword = dbNmsPassword;
    }
    
    public String getDbNewPassword()
    {
        return dbNewPassword;
    }
    
    public void setDbNewPassword(String dbNewPassword)
    {
        this.dbNewPassword = dbNewPassword;
    }
    
    public String getDbHost()
    {
        return dbHost;
    }
    
    public void setDbHost(String dbHost)
    {
        this.dbHost = dbHost;
    }
}
