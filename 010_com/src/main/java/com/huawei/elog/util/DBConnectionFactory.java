/*
 * Maps a DataBaseInfo to a connection helper by its database type. A null info, or any type other
 * than MySQL, yields null, and every MySQL request gets the same MysqlConnection held in a static
 * field.
 */
package com.huawei.elog.util;

import com.huawei.elog.base.model.DataBaseInfo;

import java.text.Normalizer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DBConnectionFactory {

    private static final String MYSQL = "MySQL";

    private static MysqlConnection mysqlInstance = new MysqlConnection();

    private static final Logger LOGGER = LoggerFactory.getLogger(DBConnectionFactory.class);

    /**
     * 
     * 获取连接数据库实例 <br>
     * 
     */
    public static IDBConnection getInstance(DataBaseInfo dbInfo) {
        if (null == dbInfo) {
            LOGGER.error("Get database connection error, database information is null.", "getInstance");
            return null;
        }

        String dbType = dbInfo.getDbType();
        //Normalises any string Change any return string to a Form compatible string
        dbType = Normalizer.normalize(dbType, Normalizer.Form.NFKC);
        if (MYSQL.equalsIgnoreCase(dbType)) {
            return mysqlInstance;
        } else {
            return null;
        }
    }

}
