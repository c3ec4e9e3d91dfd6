/*
 * String constants shared by the change tools: change-type keys, the install record file name,
 * database type names, Windows and Linux service names, the init script directory and a status
 * script name.
 */
package com.huawei.common.constant;

public interface ContstatEntity {

    /**
    * 改服务器IP
    */
    String CHANGE_TYPE_SERVER = "legoPlat";

    /**
     * 改采集器IP
     */
    String CHANGE_TYPE_COLLECTOR = "Collector";

    /**
     * 安装xml名称
     */
    String INSTALLED_XML_NAME = "Installed.xml";

    /**
    * 数据库类型--SQLSERVER
    */
    String SQLSERVER = "Microsoft SQL Server";

    /**
     * 数据库类型--MYSQL
     */
    String MYSQL = "MySQL";

    /**
     * 数据库类型--ORACLE
     */
    String ORACLE = "Oracle";


    /**判断采集器服务的存在标识**/
    String LOG_COLLECTOR = "DDOSCOLLECTORSVC";
    String NAMING_SERVICE = "NamingService";
    String WMI_RECEIVER_MGR = "WMIReceiverMgr";
    /**
     * Holds the same value as LOG_COLLECTOR, so either constant names the same service.
     */
    String DDOS_COLLECTOR_SERVICE = "DDOSCOLLECTORSVC";

    /**判断服务器的服务***/
    String LEGO_MONITOR = "LEGOMonitor";
    String LEGO_SERVICE = "LEGOService";
    String LEGO_WEB_SERVICE = "LEGOWebSrv";

    /**LINUX 服务名称**/
    String LEGO_SERVICE_FILE = "LogCenter";
    String NAMING_SERVICE_FILE = "Naming_Service";
    String LOG_COLLECTOR_FLAG = "S94collectorMonitorStart";
    String LOG_COLLECTOR_PS = "logCollector";

    /** 服务路径**/
    String SERVICE_CONFIG_PATH = "/etc/init.d/";

    /** 获取状态脚本**/
    String GETLEGOSTATUSFILE = "getLegoStatus.sh";


    String SERVICEISRUNNING = "running";
}
