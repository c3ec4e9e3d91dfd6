package com.huawei.elog.base.sdk;

import com.huawei.elog.base.InstallContext;
import com.huawei.elog.util.WindowUtil;

import java.io.File;

/**
 * Property keys and installed file paths used by the installer.
 */


public interface IDefaultProperty {
    
    // param
    String INSTALL_TYPE = "lego.soft.install";
    
    //Install Mode Key
    String INSTALL_SCENE = "esight.install.scene";
    
    // Integrated HTTP Port
    String ESIGHT_HTTP_PORT = "esight.http.port";
    
    // Install Language Key
    String INSTALL_LANG = "install.lang";
    
    // eLog version
    String ESIGHT_EDITION_TYPE = "esight.install.emotion_type";
    
    //Install RootPath
    String ESIGHT_ROOT_PATH = "esight.install.rootpath";
    
    //Database Type Name Key
    String DATABASE_TYPE = "lego.db.type";
    
    //IP Address Key for Database Instance
    String DATABASE_IPADDRESS = "lego.db.ipaddress";
    
    //Database Port Name Key
    String DATABASE_PORT = "lego.db.port";
    
    //User Name Key of Database Instance
    String DATABASE_USERNAME = "lego.db.username";
    
    //Password Key of Database Instance
    String DATABASE_PASSWORD = "lego.db.password";
    
    //Password Batch File Path for Local Database Instance
    String DATABASE_PASSWORD_CMD = "lego.db.password.cmd";
    
    //Password Batch 2 File Path for Local Database Instance
    String DATABASE_PASSWORD_CMD_2 = "lego.db.password.cmd2";
    
    // NMSDB account
    String DATABASE_NMSDBUSER = "esight.db.nmsdbuser";
    /**
     * The NMSDB account keys mirror the lego.db password set, with plain, .cmd, .cmd2 and .encrypt
     * variants under the esight.db prefix.
     */
    String DATABASE_NMSDBPASSWORD = "esight.db.nmsdbpassword";
    String DATABASE_NMSDBPASSWORD_CMD = "esight.db.nmsdbpassword.cmd";
    String DATABASE_NMSDBPASSWORD_CMD_2 = "esight.db.nmsdbpassword.cmd2";
    String DATABASE_NMSDBPASSWORD_ENCRYPT = "esight.db.nmsdbpassword.encrypt";
    //Password Encryption Key of Database Instance
    String DATABASE_PASSWORD_ENCRYPT = "lego.db.password.encrypt";
    
   
    // OSGi Service Launched Counter
    String LEGO_OSGI_SERVICE_STARTUP_TIMES = "lego.osgi.service.startup.times";
    
    //Semicolon Special Character for Storing Password of Database Instance
    String DATABASE_PASSWORD_SEMICOLON = "lego.db.password.semicolon";
    /**
     * Companion to DATABASE_PASSWORD_SEMICOLON for the quotation character. Both are separate keys
     * from DATABASE_PASSWORD, despite the shared prefix.
     */
    String DATABASE_PASSWORD_QUOTATION = "lego.db.password.quotation";
    //The driver name for storing the database instance
    String DATABASE_DRIVER = "lego.db.driver";
    
    //URL Path for Database Instance
    String DATABASE_URL = "lego.db.url";
    
    //Working path used by the store installation
    String INSTALL_PATH = "lego.base.installpath";
    
    // Oracle's SID KEY
    String DATABASE_SID = "database.sid";
    
    //The working path used by the store installation under Linux
    String INSTALL_PATH_LINUX = "lego.base.installpath_linux";
    
    //Whether the database is deployed remotely.
    String DATABASE_REMOTE_INSTALL = "lego.base.remote.install";
    
    //Preset service port
    String HTTP_PORT = "lego.port.http";
    /**
     * These are property keys, not port numbers; IConstant holds the numeric defaults for each
     * scene.
     */
    String HTTPS_PORT = "lego.port.https";
    
    //Platform version
    String PLATFORM_VERSION = "lego.base.version";
    
    //UI card step map and order
    String UISTEP_CARD_MAP = "lego.base.cardStepMap";
    String UISTEP_CARD_ORDER = "lego.base.cardStepOrder";
    
    //Install the name of the software
    String SOFTWARE_NAME = "software.install.name";
    
    //Installation order
    String INSTALL_ORDER = "lego.base.installorder";
    
    // List of installed modules
    String INTALL_COMPONENTS = "lego.base.components";
    
    //To install the platform module list
    String PLATFORM_COMPONENTS = "lego.base.components.plat";
    
    // Need to install the product module list
    String PRODUCT_COMPONENTS = "lego.base.components.product";
    
    //Currently installed dialog
    String INSTALL_WIZARD_DLG = "lego.base.wizarddlg";
    
    // Operating system version
    String INSTALL_OS_VERSION = "lego.base.osversion";
    
    // Runs the operating system memory
    String INSTALL_OS_MEMORY = "lego.base.osmemory";
    
    // Run the operating system hard disk
    String INSTALL_OS_DISK = "lego.base.osdisk";
    
    // Run OS IP address list string
    String INSTALL_OS_IPLIST = "lego.base.iplist";
    
    //The specified OS IP address
    String INSTALL_OS_IPADDRESS = "lego.base.installIpAddress";
    
    //Local IP address
    String INSTALL_SERVER_IPADDRESS = "lego.base.serverIpAddress";
    
    // Install server IP
    String INSTALL_OS_SERVERIP = "lego.base.installServerIp";
    
    // Install whether or not there is a database logo
    String INSTALL_IS_DB_EXIST = "lego.base.isdbexist";
    
    //Whether to reinstall the database sign
    String IS_DB_REINSTALL = "lego.base.isdbreinstall";
    
    //Install UI actuator class reference
    String INSTALL_UI_EXECUTOR = "lego.base.installUIExecutor";
    
    //Install the UI port configuration
    String INSTALL_PORT_MAP = "lego.base.portmap";
    
    //Uninstall database delete flag
    String UNINSTALL_IS_DB_DEL = "lego.base.isdbdel";
    
    //Uninstall the UI database to delete the mark
    String IS_DB_DEL = "db.isdbdel";
    
    //Uninstall everything flag
    String UNINSTALL_ALL = "lego.base.is.uninstall.all";
    
    //Uninstall Installed Configuration File Path Name
    String INSTALLED_INFOMATION_FILE = WindowUtil.getInstallPath() + File.separator
            + InstallContext.getInstance().getInstallType() + "Installed.xml";

    /**
     * eLog Physical File
     */
    String INSTALLED_ELOG_INFO_FILE_FORMER = WindowUtil.getInstallPath() + File.separator + "elogCollectorInstalled.xml";

    /**
     * DDoS Physical File
     */
    String INSTALLED_DDOS_INFO_FILE_FORMER = WindowUtil.getInstallPath() + File.separator
        + "ddosCollectorInstalled.xml";

    // Installed files
    /**
     * legoPlatInstalled.xml
     */
    String INSTALLED_FILE_LOGCENTER = WindowUtil.getInstallPath() + File.separator
            + "legoPlatInstalled.xml";

    /**
     * CollectorInstalled.xml
     */
    String INSTALLED_FILE_LOGCOLLECTOR = WindowUtil.getInstallPath() + File.separator
            + "CollectorInstalled.xml";
    
    //VSM back-end INI directory configuration file name
    String RAW_BACKEND_JARFILES = "vsm.backend.jars";
    
    //VSM front-end INI directory configuration file name
    String RAW_FRONT_JARFILES = "vsm.front.jars";

    //VSM installation the installation Location of jar package
    String RAW_JARFILE_FOLDER = "vsm.folder.jar";
    
    //Install file global path
    String INSTALL_STARTUP_FILE = "lego.startup.ini";
    /**
     * IConstant reads this same key through ContextUtil to build RESOURCE_TOOL_PATH, so changing
     * the text changes that path too.
     */
    String INSTALL_FILES_BASE_PATH = "lego.base.path";
    /**
     * These name paths, though they share the lego.db prefix with the connection keys above.
     */
    String DATABASE_TYPE_PATH = "lego.db.type.path";
    String DATABASE_PATH = "lego.db.data.path";
    
    
    //Operating system abbreviations
    String INSTALL_OS_NAME_SHORT = "lego.osname.short";
    
    //Whether the eSight version is updated or not: true, False
    String ISCORE_UPDATE = "is.core.plat.update";
    //Whether the vsm version is updated or not: true, False
    String ISPROD_UPDATE = "is.product.update";
    
    //Under the user's home directory  UserHomePath
    String USE_HOME_PATH = "user.home.path";
    
    /**
     * Spelling differs within this group: name and id use install.bundle., while the jar keys use
     * installbundle. with no dot. Lookups need the exact text.
     */
    String INSTALL_BUNDLE_NAME = "install.bundle.name";
    String INSTALL_BUNDLE_ID = "install.bundle.id";
    String INSTALL_BUNDLE_BKJAR = "installbundle.backend.jar";
    String INSTALL_BUNDLE_FTJAR = "installbundle.frontend.jar";
    
    /**
     * Several keys here are near twins, such as online vs online.all and dump vs dump.all; each
     * names a different property.
     */
    String INDEX_DATA_PATH = "index.data.path";
    String COMPONENT_DATA_PATH = "data.save.path";
    String COMPONENT_ONLINE_PATH = "online.data.path";
    String COMPONENT_ONLINE_ALL_PATH = "online.data.all.path";
    String COMPONENT_DUMP_PATH = "dump.data.path";
    String COMPONENT_DUMP_ALL_PATH = "dump.data.all.path";
    String COMPONENT_TEMP_PATH = "temp.data.path";
    
    /**
     * The uninstall keys follow the same pattern: uninstall.bundle.name, but uninstallbundle. for
     * the jars.
     */
    String UNINSTALL_BUNDLE_BKJAR = "uninstallbundle.backend.jar";
    String UNINSTALL_BUNDLE_FTJAR = "uninstallbundle.frontend.jar";
    String UNINSTALL_BUNDLE_NAME = "uninstall.bundle.name";
    
    // Whether the same version has been installed
    String IS_OLD_VERSION_NETMANAGER = "vsm.is.old.version";
    // Whether eSight Installed Collector On Collector Server
    String VSM_IS_INSTALL_COLLECTOR = "collector.install.is.or.not";
    
    //  Whether Existing Reused Database Is registered
    String IS_EXIST_REUSED_DB = "is.exist.reused.db";
    
    //  Password of Reused Database Modified flag
    String IS_MODIFY_DB_PWD = "is.modify.db.pwd";

    // MySQL Installation Directory
    String MYSQL_HOME_PATH = "mysql.home.path";

    String INTEGRATED_PLATFORM_VERSION = "integrated.platform.version";

    // Keystore SSL Password
    String STORE_PASS = "store.pass";

    // HA Mode
    String VSM_INSTALL_MODE_HA = "vsm.install.mode.ha";
    /**
     * These are values rather than keys, unlike the rest of this interface; keep their exact
     * uppercase text.
     */
    String VSM_INSTALL_MODE_HA_VALUE = "HA";
    String VSM_INSTALL_MODE_NORMAL_VALUE = "NORMAL";
    /**
     * A separate description string, not the VSM_INSTALL_MODE_HA key above.
     */
    String VSM_INSTALL_ELOG_HA_DESCRIPTION = "VSM.INSTALL.ELOG.HA.MODE";

    // Install Version flag
    String IS_V1R1 = "is_v1r1";
    //Current Install UI Card
    String INSTALL_WIZARD_ACTIVE_CARD = "lego.wizard.active.card";
    // local All IP
    String LOCAL_IP_ALL_ADDRESS = "lego.base.allIpAddress";
    // Whether to Use History Data
    String IS_HISTORY_DATA_USED = "is.history.data.reused";
    // Collector all ip switch 
    String COLLECTOR_ALLIP_SWITCH = "collector.allIp.switch";
}
