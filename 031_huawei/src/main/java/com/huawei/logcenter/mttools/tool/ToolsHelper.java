/*
 * Holds installation metadata in static fields and exposes it through static getters. Loading the
 * class builds the single instance. Its constructor loads the install context and copies the
 * install path, addresses, ports, database settings and collector flag into the fields and into
 * the shared DataBaseInfo and InstalledSystem objects, then looks up three services through
 * ServerUtil. Because this happens during class initialization, the first access to any static
 * member pays for the context load and several service-listing commands. initReadBaseInfo and
 * getServicesMSC are public and can be called again to refresh the fields.
 */
package com.huawei.logcenter.mttools.tool;

import com.huawei.adminmain.AdminMain;
import com.huawei.elog.base.model.DataBaseInfo;
import com.huawei.common.entity.InstalledSystem;
import com.huawei.common.entity.OldInfoEntity;
import com.hs.vsm.productUtil.ServiceProgram;
import com.huawei.elog.base.InstallContext;
import com.huawei.elog.base.context.ContextLoader;
import com.huawei.elog.base.model.ContextPropVal;
import com.huawei.elog.util.ContextUtil;
import com.huawei.elog.util.PropertyManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.Normalizer;
import java.text.Normalizer.Form;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 实体辅助类 :存储meta数据
 * 
 */
public final class ToolsHelper {
    /**
     * Initialized before instance below, because the constructor reads it.
     */
    private static InstallContext context = InstallContext.getInstance();

    /**
     * 安装路径
     */
    private static String legoBaseInstallPath;

    /**
     * 安装时LEGO IP
     */
    private static String legoBaseInstallIpAddress;

    /**
     * 安装时server IP
     */
    private static String legoServerInstallIpAddress;

    /**
     * Lego Web Service监听端口 HTTP
     */
    private static String legoPortHTTP;

    /**
     * Lego Web Service监听端口 HTTPS
     */
    private static String legoPortHTTPS;

    /**
     * 数据库IP地址
     */
    private static String legoDbIpAddress;

    /**
     * 数据库端口
     */
    private static String legoDbPort;

    /**
     * 数据库类型
     */
    private static String legoDbType;

    /**
     * 用户名(esight)
     */
    private static String legoDbUserName;

    /**
     * 用户名(lego)
     */
    private static String legoDbUserName2;

    /**
     * 数据库URL
     */
    private static String legoDbURL;

    /**
     * elog是否被安装
     */
    private static boolean collectorElogIsOrNot = false;

    /**
     * ddos是否被安装
     */
    private static boolean collectorDdosIsOrNot = false;

    private static String softwareName;

    private static final Logger LOGGER = LoggerFactory.getLogger(ToolsHelper.class);

    /**
     * LEGO Service服务
     */
    private static ServiceProgram legoService = null;

    /**
     * LEGO WEB Service服务
     */
    private static ServiceProgram legoWebService = null;

    /**
     * 日志分析器Service服务
     */
    private static ServiceProgram elogService = null;

    /**
     * The same DataBaseInfo object is filled by initReadBaseInfo and handed to system, so changes
     * made through either are seen by both until setOldDBInfo or setSystem replaces one of them.
     */
    private static DataBaseInfo oldDBInfo = new DataBaseInfo();

    private static InstalledSystem system = new InstalledSystem();

    /**
     * Read once at class initialization; initReadBaseInfo writes it into the context each time it
     * runs.
     */
    private static String installType = AdminMain.getInstallType();

    /**
     * Must stay the last static initializer. Java runs them in textual order, so if this came
     * earlier the constructor would see null context, installType, oldDBInfo and system. Later
     * initializers such as collectorElogIsOrNot = false or legoService = null would also overwrite
     * what it loaded.
     */
    private static ToolsHelper instance = new ToolsHelper();

    private ToolsHelper() {
        initReadBaseInfo();
        getServicesMSC();
    }

    /**
     * Singleton
     * 
     */
    public static ToolsHelper getInstance() {
        return instance;
    }

    public static InstalledSystem getSystem() {
        return system;
    }

    public static void setSystem(InstalledSystem system) {
        ToolsHelper.system = system;
    }

    public static DataBaseInfo getOldDBInfo() {
        return oldDBInfo;
    }

    public static void setOldDBInfo(DataBaseInfo oldDBInfo) {
        ToolsHelper.oldDBInfo = oldDBInfo;
    }

    public static ServiceProgram getLegoService() {
        return legoService;
    }

    public static ServiceProgram getLegoWebService() {
        return legoWebService;
    }

    public static ServiceProgram getElogService() {
        return elogService;
    }

    public static String getABSPATH() {
        return getAbsPathBySource();
    }

    public static InstallContext getContext() {
        return context;
    }

    /**
     * 获取Context中指定属性的属性值
     * 
     * @param key Context中待获取属性值的属性key值
     * @return 获取到的属性值，不存在则返回null
     */
    public static String getStrValueFromCtx(String key) {
        // A null or blank key, a missing property and a property with a null value all yield null;
        // other values go through String.valueOf, e.g. a Boolean true becomes "true".
        if (null == key || key.trim().isEmpty()) {
            return null;
        }

        // Reads the context held in this class's field, which setContext may replace.
        ContextPropVal cpv = context.getPropertyMap().getProp(key);

        if (null == cpv) {
            return null;
        }

        Object obj = cpv.getValue();
        if (null == obj) {
            return null;
        }
        return String.valueOf(obj);
    }

    public static void setContext(InstallContext context) {
        ToolsHelper.context = context;
    }

    /**
     * 从上下文中读取基础属性
     */
    public static void initReadBaseInfo() {
        // 清空安装模式
        context.setInstallMode(null);

        // 设置属性InstallType
        context.setInstallType(installType);

        // A load failure is only logged; the reads below still run against whatever the context
        // then holds.
        try {
            ContextLoader.loadConetext();
        }
        catch (Exception e) {
            LOGGER.error("initReadBaseInfo", e);
        }

        // 获取各个属性值
        legoBaseInstallPath = ContextUtil.getStrValueFromCtx("lego.base.installpath");
        legoBaseInstallIpAddress = ContextUtil.getStrValueFromCtx("lego.base.installIpAddress");
        legoServerInstallIpAddress = ContextUtil.getStrValueFromCtx("lego.base.serverIpAddress");
        // The flag changes only when the property is present; a missing value keeps the previous
        // setting, false at start.
        Object contextPropVal = ContextUtil.getStrValueFromCtx("collector.install.is.or.not");
        if (null != contextPropVal) {
            collectorElogIsOrNot = Boolean.parseBoolean(String.valueOf(contextPropVal));
        }
        softwareName = PropertyManager.getProValue("software.install.name");

        // Ports are read only for this install type; for others they keep earlier values, null on
        // the first run, and those nulls then flow into the old-install entity and into system.
        if ("legoPlat".equals(installType)) {
            // LEGO监听端口
            legoPortHTTP = ContextUtil.getStrValueFromCtx("lego.port.http");
            legoPortHTTPS = ContextUtil.getStrValueFromCtx("lego.port.https");
        }

        legoDbURL = ContextUtil.getStrValueFromCtx("lego.db.url");
        legoDbIpAddress = ContextUtil.getStrValueFromCtx("lego.db.ipaddress");
        legoDbPort = ContextUtil.getStrValueFromCtx("lego.db.port");
        legoDbType = ContextUtil.getStrValueFromCtx("lego.db.type");
        legoDbUserName = ContextUtil.getStrValueFromCtx("esight.db.nmsdbuser");
        legoDbUserName2 = ContextUtil.getStrValueFromCtx("lego.db.username");
        /**
         * 数据库信息
         */
        oldDBInfo.setDbType(legoDbType);
        oldDBInfo.setDbHost(legoDbIpAddress);
        oldDBInfo.setDbPort(legoDbPort);
        // The database user name comes from the second user key, while the first user key fills
        // the NMS user name below.
        oldDBInfo.setDbUserName(legoDbUserName2);
        // Both passwords are the plain values that ContextLoader decrypts from the ".encrypt" keys.
        // NmsPassword and NmsPassword2 get the same value.
        oldDBInfo.setDbPassword(ContextUtil.getStrValueFromCtx("lego.db.password"));
        oldDBInfo.setDbNmsUserName(legoDbUserName);
        oldDBInfo.setDbNmsPassword(ContextUtil.getStrValueFromCtx("esight.db.nmsdbpassword"));
        oldDBInfo.setDbNmsPassword2(ContextUtil.getStrValueFromCtx("esight.db.nmsdbpassword"));
        oldDBInfo.setEncrypted(false);

        /**
         * old install info
         */
        OldInfoEntity oldEntity = new OldInfoEntity();
        oldEntity.setOldIp(legoBaseInstallIpAddress);
        oldEntity.setOldServerIp(legoServerInstallIpAddress);
        oldEntity.setOldDBInfo(oldDBInfo);
        oldEntity.setHttp(legoPortHTTP);
        oldEntity.setHttps(legoPortHTTPS);

        LOGGER.info("old port: " + oldEntity.getHttp());

        system.setDbInfor(oldDBInfo);
        system.setHttport(legoPortHTTP);
        system.setHttsport(legoPortHTTPS);
        system.setInstallpath(legoBaseInstallPath);
    }

    /**
     * 获取tools路径
     * 
     * 
     */
    private static String getAbsPathBySource() {
        // Location of the jar or class directory this class was loaded from, as a URL string such
        // as "file:/opt/tools/lib/a.jar"; percent escapes such as %20 are decoded next.
        String jarPath = ToolsHelper.class.getProtectionDomain().getCodeSource().getLocation().toString();
        try {
            jarPath = URLDecoder.decode(jarPath, "UTF-8");
        }
        catch (UnsupportedEncodingException e) {
            LOGGER.error("decode error :" + e.getMessage());
            return null;
        }
        String basePath = "";
        String normalizeOsName = Normalizer.normalize(System.getProperty("os.name"), Form.NFKC);
        // Every file URL contains the colon of its scheme, so the OS name decides the branch; on
        // Windows "file:/C:/tools/lib/a.jar" gives "C:/tools/lib" and then "C:/tools/", dropping
        // the slash before the drive letter.
        if (-1 != jarPath.indexOf(":") && normalizeOsName.contains("Windows")) {
            basePath = jarPath.substring(jarPath.indexOf("/") + 1, jarPath.lastIndexOf("/"));
            basePath = basePath.substring(0, basePath.lastIndexOf("/") + 1);
        }
        else {
            // Elsewhere the leading slash is kept: "file:/opt/tools/lib/a.jar" gives
            // "/opt/tools/lib" and then "/opt/tools/", the parent of the jar's folder with a
            // trailing slash, and a directory location "file:/opt/tools/classes/" also gives
            // "/opt/tools/".
            basePath = jarPath.substring(jarPath.indexOf("/"), jarPath.lastIndexOf("/"));
            basePath = basePath.substring(0, basePath.lastIndexOf("/") + 1);
        }
        return basePath;
    }

    public static void getServicesMSC() {
        // Each lookup returns null when the service is not found, so callers of the three getters
        // must handle null; together they start up to six sc processes.
        legoService = ServerUtil.getServicePathBySvcOrDispname("LEGOService");
        legoWebService = ServerUtil.getServicePathBySvcOrDispname("LEGOWebSrv");
        elogService = ServerUtil.getServicePathBySvcOrDispname("DDOSCOLLECTORSVC");
    }

    public static String getLegoBaseInstallPath() {
        return legoBaseInstallPath;
    }

    public static String getLegoBaseInstallIpAddress() {
        return legoBaseInstallIpAddress;
    }

    public static String getLegoServerInstallIpAddress() {
        return legoServerInstallIpAddress;
    }

    public static String getLegoPortHTTP() {
        return legoPortHTTP;
    }

    public static String getLegoPortHTTPS() {
        return legoPortHTTPS;
    }

    public static String getLegoDbIpAddress() {
        return legoDbIpAddress;
    }

    public static String getLegoDbPort() {
        return legoDbPort;
    }

    public static String getLegoDbType() {
        return legoDbType;
    }

    public static String getLegoDbUserName() {
        return legoDbUserName;
    }

    public static String getLegoDbUserName2() {
        return legoDbUserName2;
    }

    public static String getLegoDbURL() {
        return legoDbURL;
    }

    public static boolean isCollectorElogIsOrNot() {
        return collectorElogIsOrNot;
    }

    public static boolean isCollectorDdosIsOrNot() {
        return collectorDdosIsOrNot;
    }

    public static String getSoftwareName() {
        return softwareName;
    }

    public static String getInstallType() {
        return installType;
    }
}
