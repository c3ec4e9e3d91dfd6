/*
 * Path separators, script and template file names, command prefixes, an encoding name and
 * collector file paths used by the change tools. Most run-script names come in pairs: a name
 * containing _template and a matching run name.
 */
package com.huawei.common.constant;

public class ReplaceConstants
{

    /**
     * 文件分割符号
     */
    public static final char FILE_SPARATOR_WIN = '\\';

    /**
     * Unix-style separator; the backslash above is its Windows counterpart, and both are char
     * values.
     */
    public static final char FILE_SPARATOR_OTHER = '/';

    public static final String FILE_SPARATOR_SPECIAL = "//";

    public static final String FILE_SPARATOR_LAST = "/";

    public static final String CHANGE_TOOL_IMAGE = "";

    public static final String RESTAR_CHANGE_IP = "start.vbe";

    // --start:服务启动脚本文件夹名name设定
    public static final String NAMING_SERVICE_PATH_LINUX = "Naming_Service";

    /**
     * Equals NAMING_SERVICE_PATH_LINUX with ".sh" appended.
     */
    public static final String NAMING_SERVICE_FILE_LINUX = "Naming_Service.sh";

    public static final String NAMING_SERVICE_START_LINUX = "start";

    public static final String NAMING_SERVICE_STOP_LINUX = "stop";

    // --end:服务启动脚本名称设定

    /**
     * 存储运行脚本
     */
    public static final String VSM_ELOG_COLLECTOR_RUN_TEMPLATE_FILE_NAME = "logCollector_template.bat";

    public static final String VSM_ELOG_COLLECTOR_RUN_FILE_NAME = "logCollector.bat";

    public static final String VSM_WMI_COLLECTOR_RUN_TEMPLATE_FILE_NAME = "WMIReceiver_template.bat";

    public static final String VSM_WMI_COLLECTOR_RUN_FILE_NAME = "WMIReceiver.bat";

    public static final String VSM_DDOS_COLLECTOR_RUN_TEMPLATE_FILE_NAME = "collector_template.bat";

    public static final String VSM_DDOS_COLLECTOR_RUN_FILE_NAME = "collector.bat";

    /**
     * Template and run names differ here beyond the _template part, so the run name cannot be
     * derived by removing it; the same holds for the init_DB pair below.
     */
    public static final String VSM_MYSQL_SERVICE_TEMPLATE_FILE_NAME = "addToSystem_service_template.bat";

    public static final String VSM_MYSQL_SERVICE_FILE_NAME = "addToSystemService.bat";

    /**
     * Has no template counterpart.
     */
    public static final String VSM_MYSQL_START_SERVICE_FILE_NAME = "startMysqlService.bat";

    public static final String VSM_MYSQL_EXE_DDOS_SQL_TEMPLATE_FILE_NAME = "init_DB_template.bat";

    public static final String VSM_MYSQL_EXE_DDOS_SQL_FILE_NAME = "initCollectorDB.bat";

    public static final String VSM_STOP_MYSQL_SERVICE_TEMPLATE_FILE_NAME = "stopMysqlService_template.bat";

    public static final String VSM_STOP_MYSQL_SERVICE_FILE_NAME = "stopMysqlService.bat";

    public static final String VSM_REMOVE_MYSQL_SERVICE_FILE_NAME = "removeMysqlService.bat";

    public static final String VSM_REMOVE_MYSQL_SERVICE_TEMPLATE_FILE_NAME = "removeMysqlService_template.bat";

    /**
     * 编码
     */
    public static final String XML_ENCODING = "UTF-8";

    /**
     * 命令
     */
    public static final String RUN_WINDOWS_CMD = "cmd /c start ";

    /**
     * Unlike "cmd /c start", which launches the script in a new window and returns at once, call
     * runs it in the same cmd process, which waits for it to finish.
     */
    public static final String RUN_WINDOWS_CMD_WITH_CALL = "cmd /c call ";

    /**
     * As with the two cmd prefixes, the trailing space lets the command be appended straight
     * after.
     */
    public static final String RUN_LINUX_CMD_WITH_CALL = "/bin/sh -c ";

    public static final String VSM_MYSQL_EXE_DDOS_SQL_FILE_DBCONF_TEMPLATENAME = "db_template.conf";

    public static final String VSM_MYSQL_EXE_DDOS_SQL_FILE_DBCONF_NAME = "db.conf";

    /**
     * 采集器realease运行文件路径
     */
    public static final String COLLECTOR_ELOG_WINDOWS_ZH_FILE = "elogcollector/etc/conf/auditLogPlugin/formater/windows_zh.xml";

    /**
     * Relative, forward-slash paths that differ only in the _zh or _en file name.
     */
    public static final String COLLECTOR_ELOG_WINDOWS_EN_FILE = "elogcollector/etc/conf/auditLogPlugin/formater/windows_en.xml";

    public static final String IPCHANGE_COLLECTOR_IP = "change_collector_ip.bat";

}
