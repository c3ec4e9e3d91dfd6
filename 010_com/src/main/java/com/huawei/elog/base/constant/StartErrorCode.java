/*
 * Numeric error codes for start-up failures, in two bands. Codes 10001 to 10009 sit above
 * ERROR_CODE_BASE and cover system, port, database, command, OSGi, Tomcat and runtime problems;
 * codes 20001 to 20009 sit above ERROR_CODE_BASET and cover individual services such as the index
 * servers, naming service, SFTP and JDBC.
 */
package com.huawei.elog.base.constant;

public class StartErrorCode
{
    /**
     * Each code equals its band base plus a small offset: ERROR_CODE_PORT_IS_USED is 10000 + 2 =
     * 10002, and ERROR_CODE_SFTP_ERROR is 20000 + 8 = 20008. Neither base value is assigned to any
     * code here.
     */
    public static final long ERROR_CODE_BASE = 10000L;
    public static final long ERROR_CODE_BASET = 20000L;
    public static final long ERROR_CODE_SYSTEM_IS_RUNNING = 10001L;
    public static final long ERROR_CODE_PORT_IS_USED = 10002L;
    public static final long ERROR_CODE_DB_CONNECTED_ERROR = 10003L;
    public static final long ERROR_EXECCOMMAND_IOEXCEPTION = 10004L;
    public static final long ERROR_EXECCOMMAND_INTERRUPTEDEXCEPTION = 10005L;

    public static final long ERROR_OSGI_SERVICE_TIMEOUT = 10006L;

    public static final long ERROR_OSGI_SERVICE_START_FAILED = 10007L;

    public static final long ERROR_TOMCAT_START_FAILED = 10008L;

    public static final long ERROR_GET_RUNTIME_FAILED = 10009L;
    public static final long ERROR_CODE_INDEXSERVER_ERROR = 20001L;

    public static final long ERROR_CODE_INDEXDATASERVER_ERROR = 20002L;

    public static final long ERROR_CODE_LOGCTR_ERROR = 20003L;

    public static final long ERROR_CODE_WMIR_ERROR = 20004L;

    public static final long ERROR_CODE_NAMINGSERVICE_ERROR = 20005L;
    public static final long ERROR_CODE_ELOGSERVICE_ERROR = 20006L;

    public static final long ERROR_CODE_CTR_ERROR = 20007L;
    public static final long ERROR_CODE_SFTP_ERROR = 20008L;

    public static final long ERROR_CODE_JDBC_ERROR = 20009L;
}
