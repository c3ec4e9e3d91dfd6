package com.huawei.elog.base.sdk;

import com.huawei.elog.util.ContextUtil;

/**
 * Constant
 */

public interface IConstant {
    // HTTP and HTTPS ports
    Integer INDEPENDENT_HTTP_PORT = 8080;
    Integer INDEPENDENT_HTTPS_PORT = 443;
    /**
     * Integrated deployments use their own port pair, 32200 and 32201, instead of the independent
     * 8080 and 443.
     */
    Integer INTEGRATED_HTTP_PORT = 32200;
    Integer INTEGRATED_HTTPS_PORT = 32201;
    // elog deploy mode
    String SCENE_INTEGRATED_INSTALL = "Integrated Scene";
    String SCENE_INDEPENDENT_INSTALL = "Independent Scene";
    String SCENE_COLLECTOR_INSTALL = "Collector Scene";
    // Database Type
    String MYSQL = "MySQL";
    String SQLSERVER = "Microsoft SQL Server";
    String ORACLE = "Oracle";
    // Database Type (Install Parameters)
    String DB_SQL_SERVER = "sqlserver";
    String DB_MYSQL = "mysql";
    String DB_ORACLE = "oracle";
    // Command Parameters Install Operations
    String OPERATION_TYPE_INSTALL = "install";
    String OPERATION_TYPE_UPDATE = "update";
    String OPERATION_TYPE_UNINSTALL = "uninstall";
    String OPERATION_TYPE_PATCH = "patch";
    // VSM Production Type
    String VSM_PRODUCTION_TYPE_ELOG = "eLog";
    String VSM_PRODUCTION_TYPE_VSM = "VSM";
    // Operating System Type
    String OPERATING_SYSTEM_TYPE_WINDOWS = "windows";
    String OPERATING_SYSTEM_TYPE_LINUX = "linux";
    // Installation Type
    String INSTALLATION_TYPE_LEGO = "legoPlat";
    /**
     * Same text as COLLECTOR_ELOG, so a check against either matches both, but not
     * SCENE_COLLECTOR_INSTALL.
     */
    String INSTALLATION_TYPE_COLLECTOR = "Collector";
    // Installation Tool
    String INSTALLATION_TOOL = "ipset";
    String INSTALLTION_IPSET_TYPE_IP = "changeIP";
    // eLog Collector
    String COLLECTOR_ELOG = "Collector";
    // Default Brand
    String DEFAULT_BRAND = "eLog";
    // Integrated Brand
    String INTEGRATED_BRAND = "LogCenter";
    // Enterprise Release Brand
    String ENT_BRAND = "ATIC";
    // sqlserver
    String SQLSERVER_DRIVER = "com.microsoft.sqlserver.jdbc.SQLServerDriver";
    /**
     * Prefix only; a full JDBC URL still needs host and port appended.
     */
    String SQLSERVER_URL = "jdbc:sqlserver://";
    // Mysql
    String MYSQL_DRIVER = "com.mysql.jdbc.Driver";
    String MYSQL_URL = "jdbc:mysql://";
    // database
    String DB_LEGO = "lego";
    String DB_ELOG = "elog";
    String DB_WEBNMSDB = "WebNmsDB";
    // Silent Mode Install NumKey
    String MODE_ALL = "all";
    /**
     * Mode names for silent install. "all" is also the text of CMP_TYPE_ALL.
     */
    String MODE_GUI = "gui";
    String MODE_SILENT = "silent";
    //Silent Mode Install Deploy Mode
    String DEPLOY_MODE_SERVER_ONLY = "server";
    String DEPLOY_MODE_SERVER_COLLECTOR = "server_collector";
    //Caller
    String SILENT_CALLER_SELF = "self";
    String SILENT_CALLER_EXTEND = "extended";
    //Integrated Platform Version
    String INTEGRATED_PLATFORM_VERSION_ICT = "ict";
    String INTEGRATED_PLATFORM_VERSION_ENT = "ent";
    //Collector storageConfig.xml path
    String ETC_STORAGE_CONFIG_PATH = "/collector/etc/conf/storageConfig.xml";
    //Resource Tool Path
    String RESOURCE_TOOL_PATH = ContextUtil.getStrValueFromCtx("lego.base.path")
                              + "\\Runtime\\tools\\Resource.exe";
    // mysql service name
    String MYSQL_SRVNAME_INTEGRATED = "eSightMysql";
    String MYSQL_SRVNAME_INDEPENDENT = "mysqlservice";
    // Install Version flag
    String IS_V1R1 = "is_v1r1";
    // CMP type(cmpType)
    String CMP_TYPE_SERVER = "server";
    /**
     * Same strings as DEPLOY_MODE_SERVER_ONLY and MODE_ALL; which one applies depends on the
     * parameter being read.
     */
    String CMP_TYPE_COLLECTOR = "collector";
    String CMP_TYPE_ALL = "all";
}
