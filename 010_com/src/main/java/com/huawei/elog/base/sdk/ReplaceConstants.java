/*
 * Holds constant values for the installer: path separators, names of configuration, template and
 * batch files, paths relative to an install root, marker strings to find and replace in web.xml,
 * and prefixes for Windows command lines. Every member is public static final and the class has no
 * behavior.
 */
package com.huawei.elog.base.sdk;

public class ReplaceConstants
{
	//Windows系统文件分割符
	public static final char FILE_SPARATOR_WIN = '\\';
	
	//非Windows系统文件分割符
	public static final char FILE_SPARATOR_OTHER = '/';
	
	/**
	 * Two forward slashes as a String, while the two separators above are single chars.
	 */
	public static final String FILE_SPARATOR_SPECIAL = "//";
	
	/**
	 * A single forward slash as a String, the String form of FILE_SPARATOR_OTHER.
	 */
	public static final String FILE_SPARATOR_LAST = "/";
	
	//规则配置文件
	public static final String VSM_INSTALL_PATH_RULE_FILE_NAME = "legoinstallrule.xml";
	
	/**
	 * Like the other names in this group, a bare file name with no directory part, so it must be
	 * joined to a directory before use.
	 */
	public static final String VSM_INSTALL_PARAMS_FILE_NAME    = "param.xml";
	
	public static final String VSM_INSTALL_PARAMS_RULE_FILE_NAME    = "legoparamrule.xml";
	
	public static final String VSM_DDOS_SERVER_IP_FILE_NAME    = "collector.conf";
	
	public static final String VSM_ATIC_COMMANDS_FILE_NAME = "aticCommands.xml";
	
	public static final String VSM_ELOG_REPLACE_SERVER_JAR_CFG_FILE_NAME = "menuDes.xml";
	
	//文件存放路径
	public static final String VSM_MODULE_FILE_NAME_PATH = "com/hs/special/install/config/";
	
	//Vsm将要安装路径下的文件
	public static final String VSM_WEB_XML_FILE_PATH_NAME = "Runtime/Tomcat6/Lego-UI-Plat/WEB-INF/web.xml";
	
	/**
	 * A charset name in the form the Java charset and XML APIs accept.
	 */
	public static final String XML_ENCODING = "UTF-8";
	
	/**
	 * 8192, that is 8 * 1024.
	 */
	public static final int VSM_BUFFER_DEFAULT_SIZE = 8192;
	
	/**
	 * Relative to the install root and ending in a slash, so appending a file name gives a path
	 * directly, e.g. x.jar gives Runtime/LegoRuntime/plugins/x.jar.
	 */
	public static final String VSM_BACKEND_PKG_PATH                 = "Runtime/LegoRuntime/plugins/";
	
	//VSM web.xml 文件替换关键字符
	public static final String VSM_SECNE_WEB_XML_FIND_KEY        ="forne";
	
	/**
	 * Each REPLACE_KEY is its FIND_KEY wrapped in an XML comment, e.g. forne becomes <!--forne-->,
	 * and the same pattern holds for every FIND and REPLACE pair below.
	 */
	public static final String VSM_SECNE_WEB_XML_REPLACE_KEY     ="<!--forne-->";
	
	public static final String VSM_IPS_WEB_XML_FIND_KEY          ="forips";
	
	public static final String VSM_IPS_WEB_XML_REPLACE_KEY       ="<!--forips-->";
	
	public static final String VSM_DDOS_WEB_XML_FIND_KEY         ="forvsmddos";
	
	public static final String VSM_DDOS_WEB_XML_REPLACE_KEY      ="<!--forvsmddos-->";
	
	/**
	 * Starts with a comma followed by a path under WEB-INF, unlike the other path constants here.
	 */
	public static final String SPRING_APPLICATION_XML = ",/WEB-INF/config/spring/webserviceContext.xml";
	
	public static final String VSM_ELOG_WEB_XML_FIND_KEY         ="forvsmelog";
	
	public static final String VSM_ELOG_WEB_XML_REPLACE_KEY      ="<!--forvsmelog-->";
	
	public static final String VSM_VSMCORE_WEB_XML_FIND_KEY      ="forvsmcore";
	
	public static final String VSM_VSMCORE_WEB_XML_REPLACE_KEY   ="<!--forvsmcore-->";
	
	public static final String VSM_VSMIPS_WEB_XML_FIND_KEY       ="forvsmips";
	
	public static final String VSM_VSMIPS_WEB_XML_REPLACE_KEY    ="<!--forvsmips-->";
	
	//模板配置文件名
	public static final String VSM_REPLACE_TEMP_FILE_NAME   = "webxml.tbl";
	
	public static final String VSM_ELOG_TEMPLATE_SERVER_XML_FILE = "server.xml";
	
	public static final String VSM_ELOG_TEMPLATE_DEFAULT_XML_FILE = "default.xml";
	
	public static final String VSM_ELOG_START_NS_FILE_NAME = "addToSysAndStartNamingService.bat";
	
	public static final String VSM_ELOG_STOP_NS_FILE_NAME  = "stopAndRemoveNamingService.bat";
	
	public static final String VSM_ELOG_DB_SCRIPT_INIT_TEMPLATE = "instElogDatabase_template.bat";
	
	public static final String VSM_ELOG_DB_UPDATE_SCRIPT_INIT_TEMPLATE = "updateElogDatabase.bat";
	
	public static final String VSM_ELOG_DB_NAME = "elog";
	
	//可以执行的关于初始化Elog db 的bat文件
	public static final String VSM_ELOG_DB_SCRIPT_INIT_BAT = "instElogDatabase.bat";
	
	//不等CMD结束执行后续任务
	public static final String RUN_WINDOWS_CMD = "cmd /c start ";
	
	//等CMD结束后执行后续任务
	public static final String RUN_WINDOWS_CMD_WITHNO_NEW_CONSOLE = "cmd /c ";
	
	/**
	 * Like the two prefixes above, it ends in a space so a command can be appended directly; call
	 * makes cmd run a batch file and return when it ends.
	 */
	public static final String RUN_WINDOWS_CMD_WITH_CALL = "cmd /c call ";
		
	/**
	 * A directory relative to the install root; joining it with the two file names below gives
	 * their full relative paths.
	 */
	public static final String VSM_WEB_HELP_XML_FILE_PATH = "Runtime/Tomcat6/Lego-UI-Plat/help/";
	
	public static final String VSM_WEB_HELP_XML_FILE_MENU_NAME = "menuConfig.xml";
	
	public static final String VSM_WEB_HELP_XML_FILE_PAGE_NAME = "pageConfig.xml";
	
	public static final String VSM_FRONT_VSMCORE_CONF_PATH = "Runtime/Tomcat6/vsm_conf/ireport/";
	
	/**
	 * Template and output share one file name here, unlike the other template constants, whose
	 * file names contain _template.
	 */
	public static final String VSM_SIG_FILE_NAME = "init_sig_triggers.bat";
	
	public static final String VSM_SIG_TEMPLATE_FILE_NAME = "init_sig_triggers.bat";
	
	/**
	 * The path of a file, not a directory, relative to the install root.
	 */
	public static final String VSM_ELOG_RUNTIME_BAT_FILE_PATH_NAME = "Runtime/ElogRuntime/run.bat";
	
	/**
	 * Each TEMPLATE constant from here on has a counterpart without TEMPLATE in its constant name,
	 * usually the same file name minus _template.
	 */
	public static final String VSM_CRATE_DB_TEMPLATE_FILE_NAME = "create-db_template.properties";
	
	public static final String VSM_CRATE_DB_FILE_NAME = "create-db.properties";
	
	public static final String VSM_CRATE_ELOG_DB_SQL_TEMPLATE_FILE_NAME = "initDatabase_template.sql";
	
	public static final String VSM_CRATE_ELOG_DB_SQL_FILE_NAME = "initDatabase.sql";
	
	public static final String VSM_MYSQL_SERVICE_TEMPLATE_FILE_NAME = "addToSystem_service_template.bat";
	
	public static final String VSM_MYSQL_SERVICE_INITIALIZE_TEMPLATE_FILE_NAME = "initialize_service_template.bat";
	
	public static final String VSM_MYSQL_SERVICE_INITIALIZE_FILE_NAME = "initialize_service.bat";
	
	public static final String VSM_MYSQL_SERVICE_FILE_NAME   = "addToSystemService.bat";
	
	public static final String VSM_MYSQL_START_SERVICE_FILE_NAME   = "startMysqlService.bat";
	
	/**
	 * By constant name, init_DB_template.bat pairs with initCollectorDB.bat and
	 * drop_DB_template.bat with dropCollectorDB.bat, so these output names are not the template
	 * name minus _template.
	 */
	public static final String VSM_MYSQL_EXE_DDOS_SQL_TEMPLATE_FILE_NAME   = "init_DB_template.bat";
	
	public static final String VSM_MYSQL_DEL_DDOS_SQL_TEMPLATE_FILE_NAME   = "drop_DB_template.bat";
	
	public static final String VSM_MYSQL_EXE_DDOS_SQL_FILE_NAME = "initCollectorDB.bat";
	
	public static final String VSM_MYSQL_DEL_DDOS_SQL_FILE_NAME = "dropCollectorDB.bat";
}
