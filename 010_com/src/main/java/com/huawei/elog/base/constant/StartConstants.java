/*
 * Collects names and command strings for starting, stopping and removing Windows services and for
 * reading what those commands print: service names, sc and net command prefixes, and text markers
 * from sc error output. The command prefixes end in a space so a service name can be appended
 * directly, as "cmd /c sc start " plus NamingService gives cmd /c sc start NamingService.
 */
package com.huawei.elog.base.constant;

public class StartConstants
{
    public static final String START_ERROR_CODE_PREFIX = "start.err.";
    public static final String STOP_ERROR_CODE_PREFIX = "stop.err.";
    public static final String LEGO_JDBC = "LogCenterJDBC";
    public static final String LEGO_WEB_SVR_NAME = "LEGOWebSrv";
    public static final String LEGO_MONITOR_SVR_NAME = "LEGOMonitor";
    public static final String LEGO_MYSQL_SVR_NAME = "mysqlservice";
    /**
     * Holds the same service name as LEGO_WEB_SVR_NAME, written out rather than built from it, so
     * renaming the service means changing both.
     */
    public static final String CMD_STR_START_LEGO_WEB_SVR = "cmd /c call net start LEGOWebSrv";
    public static final String INSTALL_RUNTIME_PATH = "Runtime";
    public static final String INSTALL_LEGORUNTIME_PATH = "LegoRuntime";
    public static final String INSTALL_TOMCAT_PATH = "Tomcat6";
    public static final String CMD_START_SERVICE_PREFIX = "cmd /c sc start ";
    public static final String CMD_STOP_SERVICE_PREFIX = "cmd /c sc stop ";
    public static final String CMD_DELETE_SERVICE_PREFIX = "cmd /c sc delete ";
    /**
     * NO_SERVICE_FLAG_PREFIX below is the first word of this flag, so any text containing the full
     * flag also contains the prefix.
     */
    public static final String NO_SERVICE_FLAG = "OpenService FAILED";
    public static final String NO_SERVICE_FLAG_PREFIX = "OpenService";
    /**
     * Windows error 1060 means the named service is not installed and error 5 means access is
     * denied; the trailing colon is part of each code string.
     */
    public static final String NO_SERVICE_FLAG_CODE = "1060:";
    public static final String SERVICE_ACCESS_DENIED_FLAG_CODE = "5:";
    public static final String LOG_COLLECTOR_SERVICE = "DDOSCOLLECTORSVC";
    public static final String LOG_COLLECTOR_MONITOR = "ATICCOLLECTORGUARDSERVICE";
    public static final String LOG_NAMING_SERVICE = "NamingService";
    public static final String LOG_WMI_RECESIVE_SERVICE = "WMIReceiverMgr";
    public static final String LOG_SFTP_SERVICE = "eLogSFTP";
    public static final String LOG_INDEXSERVER_SERVICE = "IndexServer";
    public static final String LOG_INDEXDATASERVER_SERVICE = "IndexDataServer";
    public static final String EDTIONINFO = "EditionInfo";
    public static final String EDITION_STD = "AppBase_Std";
    public static final String EDITION_PRO = "AppBase_Pro";
    public static final String WIN_SERVICE_ICS = "SharedAccess";
}
