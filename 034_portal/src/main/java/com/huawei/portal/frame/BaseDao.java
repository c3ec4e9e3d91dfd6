package com.huawei.portal.frame;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Logger;

/**
 * Base of the portal's JDBC DAOs: closes what a query opened, each on its own, so that one failed
 * close does not keep the others open (the connection goes back to DBConnPool's pool).
 */
public abstract class BaseDao
{
    private static Logger logger = Logger.getLogger("portal");

    protected BaseDao()
    {
    }

    protected static void close(Connection conn, PreparedStatement pstmt)
    {
        close(conn, pstmt, null);
    }

    protected static void close(Connection conn, PreparedStatement pstmt, ResultSet rs)
    {
        try
        {
            if (null != rs)
            {
                rs.close();
            }
        }
        catch (SQLException e)
        {
            logger.error(e);
        }
        try
        {
            if (null != pstmt)
            {
                pstmt.close();
            }
        }
        catch (SQLException e)
        {
            logger.error(e);
        }
        try
        {
            if (null != conn)
            {
                conn.close();
            }
        }
        catch (SQLException e)
        {
            logger.error(e);
        }
    }
}
