/*
 * Reads database connection settings from the install context and checks whether the database is
 * reachable, based on the install type. getBaseInfo gathers eight context values into a
 * DataBaseInfo, and checkDbValid passes that to DBConnectionFactory to test a connection.
 * curTimeZone returns the JVM default time-zone ID, URL-encoded.
 */
package com.huawei.elog.util.db;

import com.huawei.elog.base.InstallContext;
import com.huawei.elog.base.model.DataBaseInfo;
import com.huawei.elog.util.ContextUtil;
import com.huawei.elog.util.DBConnectionFactory;
import com.huawei.elog.util.IDBConnection;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * DB connection tool<br>
 * 
 */
public final class DBUtil
{
    private static final Logger LOG = LoggerFactory.getLogger(DBUtil.class);

    private DBUtil()
    {
    }

    /**
     * check DB is valid
     */
    public static boolean checkDbValid()
    {
        // Install types containing "Collector" count as valid without any connection attempt. This
        // is checked first, so a type containing both markers returns true.
        if (InstallContext.getInstance().getInstallType().contains("Collector"))
        {
            return true;
        }
        else
        {
            if (InstallContext.getInstance().getInstallType().contains("legoPlat"))
            {
                // For "legoPlat" installs, the settings come from getBaseInfo. A null connection
                // from the factory, or an install type matching neither marker, yields false.
                DataBaseInfo dbInfor = getBaseInfo();
                IDBConnection dbConnection = DBConnectionFactory.getInstance(dbInfor);
                if (null != dbConnection)
                {
                    return dbConnection.isConnected(dbInfor, true);
                }
            }
        }
        return false;
    }

    /**
     * get base information
     */
    public static DataBaseInfo getBaseInfo()
    {
        DataBaseInfo dbInfo = new DataBaseInfo();
        String dbType = "";
        String host = "";
        String port = "";
        String user = "";
        String password = "";
        String nmsuser = "";
        String nmspassword = "";
        String sid = "";

        // All eight lookups come before any setter. If one lookup throws, none of the setters run,
        // and the DataBaseInfo is returned as freshly constructed, after the error is logged.
        try
        {
            dbType = ContextUtil.getStrValueFromCtx("lego.db.type");
            host = ContextUtil.getStrValueFromCtx("lego.db.ipaddress");
            port = ContextUtil.getStrValueFromCtx("lego.db.port");
            user = ContextUtil.getStrValueFromCtx("lego.db.username");
            password = ContextUtil.getStrValueFromCtx("lego.db.password");
            nmsuser = ContextUtil.getStrValueFromCtx("esight.db.nmsdbuser");
            nmspassword = ContextUtil.getStrValueFromCtx("esight.db.nmsdbpassword");
            sid = ContextUtil.getStrValueFromCtx("database.sid");

            dbInfo.setDbType(dbType);
            dbInfo.setDbHost(host);
            dbInfo.setDbPort(port);
            dbInfo.setDbUserName(user);
            dbInfo.setDbPassword(password);
            dbInfo.setDbNmsUserName(nmsuser);
            dbInfo.setDbNmsPassword(nmspassword);
            dbInfo.setSid(sid);

        }
        catch (Exception e)
        {
            LOG.error("setConnParam error" + e, "setConnParam");
        }

        return dbInfo;

    }

    /**
     * Get current time zone
     * @return String
     */
    public static String curTimeZone()
    {
        TimeZone timeZone = TimeZone.getDefault();
        LOG.info("curTimeZone : " + timeZone.getID());
        LOG.info(timeZone.getDisplayName());
        try
        {
            // URL-encoding turns characters such as "/" into escapes, for example
            // "America/New_York" becomes "America%2FNew_York". UTF-8 is always supported by the
            // platform, so the "UTC" fallback is not reached in practice.
            return URLEncoder.encode(timeZone.getID(), "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            return "UTC";
        }
    }

}
