/*
 * Holds shared constant strings and conversion factors for the installer. Most strings are
 * property keys naming settings of a previous installation or of the collector and server setup,
 * and two doubles turn byte and kilobyte counts into gigabytes. The class also implements
 * IDefaultProperty, so it carries whatever members that interface declares.
 */
package com.huawei.elog.base.constant;

import com.huawei.elog.base.sdk.IDefaultProperty;

public class CommonConstant
    implements IDefaultProperty
{
    /**
     * Unlike the other old-installation keys, this one begins with "old.elog" rather than
     * "elog.old", so a lookup has to use this exact string.
     */
    public static final String ELOG_INSTALL_TYPE = "old.elog.install.type";
    public static final String ELOG_OLD_INSTALL_DB_USERNAME = "elog.old.install.db.username";
    public static final String ELOG_OLD_INSTALL_DB_PASSWORD = "elog.old.install.db.password";
    public static final String ELOG_OLD_INSTALL_DB_PATH = "elog.old.install.db.path";
    public static final String ELOG_OLD_INSTALL_COLLECTOR_ONLINE_DATA_PATH = "elog.old.install.collector.online.data.path";
    public static final String ELOG_OLD_COLLECTOR_INSTALL_TEMP_DATA_PATH = "elog.old.install.collector.temp.data.path";
    public static final String ELOG_OLD_INSTALL_COLLECTOR_DUMP_DATA_PATH = "elog.old.install.collector.dump.data.path";
    public static final String ELOG_OLD_INSTALL_DB_IP = "elog.old.install.db.ip";
    public static final String ELOG_OLD_COLLECTOR_INSTALL_VERSION = "elog.old.collector.install.version";
    public static final String ELOG_OLD_SERVER_INSTALL_VERSION = "elog.old.server.install.version";
    public static final String ELOG_OLD_SERVER_INSTALL_PATH = "elog.old.server.install.path";
    public static final String ELOG_OLD_COLLECTOR_INSTALL_PATH = "elog.old.collector.install.path";
    public static final String ELOG_OLD_INSTALL_SERVER_DATA_BACKUP_PATH = "elog.old.install.server.data.backup.path";
    public static final String COLLECTOR_LANGUAGE_ENV = "collector.install.language.env";
    public static final String PERFORMANCE_CONF = "performance.conf";
    /**
     * The constant name speaks of disk size, but the key itself reads
     * collector.install.config.high.or.low, and lookups match on the key string.
     */
    public static final String VSM_COLLECTOR_DISKSIZE = "collector.install.config.high.or.low";
    public static final String VSM_INSTALL_ELOG_HTTP_PORT = "vsm.install.elog.port";
    public static final String VSM_INSTALL_ELOG_HTTPS_PORT = "vsm.install.elog.https.port";
    public static final String ELOG_OLD_COLLECTOR_INSTALL_LOCAL_IP = "elog.old.install.collector.local.ip";
    public static final String ELOG_OLD_COLLECTOR_INSTALL_NAMING_SERVICE_IP = "elog.old.install.collector.naming.service.ip";
    public static final String ELOG_INSTALL_USER_HOME = "elog.install.user.home";
    public static final String ELOG_INSTALL_ENCRY_PW = "elog.install.db.encry.pw";
    public static final String VSM_INSTALL_ELOG_SERVER_PORT = "vsm.install.elog.server.db.port";
    public static final String VSM_ELOG_BUNDLE = "vsm.elog.bundle";
    public static final String COLLECTOR_IS_DUMPED = "collector.is.dumped";
    /**
     * MSSQLSERVER is the name SQL Server gives its default, unnamed instance.
     */
    public static final String SQLSERVER_DEFAULT_SID = "MSSQLSERVER";
    /**
     * Bytes per gigabyte, 1024 cubed: dividing 2147483648 bytes by it gives 2.0.
     */
    public static final double B2GB = 1073741824.0D;
    /**
     * Kilobytes per gigabyte, 1024 squared: dividing 3145728 KB by it gives 3.0.
     */
    public static final double KB2GB = 1048576.0D;
}
