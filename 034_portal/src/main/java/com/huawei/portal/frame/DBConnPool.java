package com.huawei.portal.frame;

import com.huawei.portal.model.DataBaseInfo;
import com.huawei.portal.util.CommonUtil;

import java.sql.Connection;
import java.sql.SQLException;

import org.apache.commons.dbcp2.BasicDataSource;
import org.apache.log4j.Logger;

/**
 * The portal's connections to the platform's database (lego): the platform hands the database's
 * address and account over RMI (getDataBaseInfo) and decrypts the password (decryptByKMCDynamic);
 * the pool is made on the first request and kept.
 */
public final class DBConnPool
{
    private static final String DATABASE = "lego";

    private static Logger logger = Logger.getLogger("portal");

    private static BasicDataSource dataSource;

    private DBConnPool()
    {
    }

    public static Connection getConnection() throws SQLException
    {
        return getDataSource().getConnection();
    }

    private static synchronized BasicDataSource getDataSource() throws SQLException
    {
        if (null == dataSource)
        {
            DataBaseInfo info;
            String password;
            try
            {
                info = CommonUtil.getDataBaseInfo();
                password = null == info ? null : CommonUtil.decryptByKMCDynamic(info.getPassword());
            }
            catch (Exception e)
            {
                throw new SQLException("the platform does not answer", e);
            }
            if (null == info)
            {
                throw new SQLException("the platform gives no database settings");
            }
            BasicDataSource pool = new BasicDataSource();
            pool.setDriverClassName("com.mysql.jdbc.Driver");
            pool.setUrl("jdbc:mysql://" + info.getHost() + ":" + info.getPort() + "/" + DATABASE
                + "?useUnicode=true&characterEncoding=UTF-8&useSSL=false");
            pool.setUsername(info.getUser());
            pool.setPassword(password);
            logger.info("database pool: " + info.getHost() + ":" + info.getPort() + "/" + DATABASE);
            dataSource = pool;
        }
        return dataSource;
    }
}
