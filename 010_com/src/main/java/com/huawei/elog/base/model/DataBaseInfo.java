package com.huawei.elog.base.model;

import java.io.Serializable;

/**
 * Connection settings of a database: type, host and port, the administrator account (user name
 * and password) and the NMS account with its confirmation, the Oracle SID and the database name.
 */
public class DataBaseInfo implements Serializable
{
    private static final long serialVersionUID = -6044829021473950641L;

    private String dbType;

    private String dbHost;

    private String dbPort;

    private String dbUserName;

    private String dbPassword;

    private String dbNmsUserName;

    private String dbNmsPassword;

    private String dbNmsPassword2;

    private String sid;

    /**
     * true when the passwords held here are cipher text
     */
    private boolean encrypted;

    private String dbName;

    public String getDbType()
    {
        return dbType;
    }

    public void setDbType(String dbType)
    {
        this.dbType = dbType;
    }

    public String getDbHost()
    {
        return dbHost;
    }

    public void setDbHost(String dbHost)
    {
        this.dbHost = dbHost;
    }

    public String getDbPort()
    {
        return dbPort;
    }

    public void setDbPort(String dbPort)
    {
        this.dbPort = dbPort;
    }

    public String getDbUserName()
    {
        return dbUserName;
    }

    public void setDbUserName(String dbUserName)
    {
        this.dbUserName = dbUserName;
    }

    public String getDbPassword()
    {
        return dbPassword;
    }

    public void setDbPassword(String dbPassword)
    {
        this.dbPassword = dbPassword;
    }

    public String getDbNmsUserName()
    {
        return dbNmsUserName;
    }

    public void setDbNmsUserName(String dbNmsUserName)
    {
        this.dbNmsUserName = dbNmsUserName;
    }

    public String getDbNmsPassword()
    {
        return dbNmsPassword;
    }

    public void setDbNmsPassword(String dbNmsPassword)
    {
        this.dbNmsPassword = dbNmsPassword;
    }

    public String getDbNmsPassword2()
    {
        return dbNmsPassword2;
    }

    public void setDbNmsPassword2(String dbNmsPassword2)
    {
        this.dbNmsPassword2 = dbNmsPassword2;
    }

    public void setSid(String sid)
    {
        this.sid = sid;
    }

    public void setEncrypted(boolean encrypted)
    {
        this.encrypted = encrypted;
    }

    public String getDbName()
    {
        return dbName;
    }
}
