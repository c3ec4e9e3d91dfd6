package com.huawei.elog.util;

import com.huawei.elog.base.model.DataBaseInfo;

import java.sql.Connection;

/**
 *
 * <p>
 * DBConnection 接口类
 * </p>
 *
 */
public interface IDBConnection {
    /**
     * =创建数据库连接
     * 
     * @param db DataBaseInfo
     * @param isDBCreated boolean
     * @return Connection
     */
    public Connection connection(DataBaseInfo db, boolean isDBCreated);

    /**
     * =创建目标数据库连接
     * 
     * @param db DataBaseInfo
     * @param newDBName String
     * @return Connection
     */
    public Connection connectionDB(DataBaseInfo db, String newDBName);

    /**
     * =数据库是否存在
     * 
     * @param db DataBaseInfo
     * @return boolean
     */
    public boolean isExistDB(DataBaseInfo db);

    /**
     * =数据库是否连接
     * 
     * @param db DataBaseInfo
     * @param isDBCreated boolean
     * @return boolean
     */
    public boolean isConnected(DataBaseInfo db, boolean isDBCreated);

    /**
     * =通用用户是否已经存在
     * 
     * @param db DataBaseInfo
     * @return boolean
     */
    public boolean isExistCommonuser(DataBaseInfo db);

    /**
     * = 判断DB是否已经存在
     * 
     * @param db DataBaseInfo
     * @param dbName String
     * @return boolean
     */
    public boolean dbExist(DataBaseInfo db, String dbName);

    /**
     * 
     * <p>
     * 判断业务数据库是否存在
     * </p>
     * 
     * @param con Connection
     * @return boolean
     */
    boolean isExistBizDatabase(Connection con);
}
