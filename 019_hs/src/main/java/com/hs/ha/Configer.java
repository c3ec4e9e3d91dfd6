package com.hs.ha;

import com.hs.ha.monitor.BasicMonitor;
import com.hs.ha.monitor.DatabaseMonitor;
import com.hs.ha.monitor.DatabaseUtil;
import com.hs.ha.monitor.FileMonitor;
import com.hs.ha.monitor.FileUtil;
import com.hs.ha.monitor.HaSwitchMonitor;
import com.hs.ha.monitor.HeartbeatMonitor;
import com.hs.ha.monitor.MysqlSlaveMonitor;
import com.hs.ha.monitor.NetInterfaceMonitor;
import com.hs.ha.monitor.NetUtil;
import com.hs.ha.monitor.WinServiceMonitor;
import com.hs.ha.vo.MonitorInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * HA配置类（单例）：设置来自一个属性文件，即系统属性ha.config指定的文件，缺省为HA安装目录下的
 * haConfig.properties（$SEC_HOME/ha），改动由ConfigUtil写回该文件。编号日志文字来自类路径上的
 * haLogMessage.properties。
 */
public final class Configer {

    private static final String CONFIG_FILE = "ha.config";

    private static final String LOG_MESSAGE_FILE = "/haLogMessage.properties";

    private static final int DEFAULT_HEART_PORT = 12345;

    private static final int DEFAULT_CYCLE = 5000;

    private static final int DEFAULT_MAX_FAILED_TIMES = 3;

    private static Logger logger = LogManager.getInstance().getHaLog();

    private static Configer instance = new Configer();

    private ConfigUtil configUtil;

    private Properties logMessages = new Properties();

    private Configer() {
        configUtil = new ConfigUtil(System.getProperty(CONFIG_FILE,
                AticInstallUtil.getInstance().getHAInstallPath() + File.separator + "haConfig.properties"));
        InputStream in = Configer.class.getResourceAsStream(LOG_MESSAGE_FILE);
        try {
            if (null != in) {
                logMessages.load(in);
                in.close();
            }
        } catch (IOException e) {
            logger.error("error", e);
        }
    }

    public static Configer getInstance() {
        return instance;
    }

    /**
     * A missing key reads as "".
     */
    private String get(String key) {
        String value = configUtil.getParamenter(key);
        return null == value ? "" : value;
    }

    private int getInt(String key, int defaultValue) {
        try {
            return Integer.parseInt(get(key));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * A comma separated list; empty items are dropped.
     */
    private List<String> getList(String key) {
        List<String> list = new ArrayList<String>();
        for (String item : get(key).split(",")) {
            if (!item.trim().equals("")) {
                list.add(item.trim());
            }
        }
        return list;
    }

    public String getLogMessage(int id) {
        return logMessages.getProperty(String.valueOf(id), "");
    }

    public String getLocalHeartRmiIp() {
        return get("heart.localIp");
    }

    public String getRemoteHeartRmiIp() {
        return get("heart.remoteIp");
    }

    /**
     * One port for both hosts: this host's heartbeat registry listens on it and the peer's is
     * reached on it.
     */
    public int getHeartRmiPort() {
        String port = get("heart.port");
        return NetUtil.checkPort(port) ? Integer.parseInt(port) : DEFAULT_HEART_PORT;
    }

    public String getManageLocalIp() {
        return get("manage.localIp");
    }

    public String getManageRemoteIp() {
        return get("manage.remoteIp");
    }

    public boolean isHaPair() {
        return Manager.PAIR.equals(get("ha.mode"));
    }

    public boolean isHaPrimary() {
        return Manager.PRIMARY.equals(get("ha.role"));
    }

    public boolean isAutoSwitch() {
        return Boolean.parseBoolean(get("ha.autoSwitch"));
    }

    public boolean isHaEnabled() {
        return Boolean.parseBoolean(get("ha.enabled"));
    }

    /**
     * Written back to the settings file, so the next start keeps it.
     */
    public synchronized void setHaEnabled(boolean haEnabled) {
        configUtil.setParamenter("ha.enabled", String.valueOf(haEnabled));
        configUtil.save();
    }

    public boolean isFloatIP() {
        return Boolean.parseBoolean(get("float.enabled"));
    }

    public String getFloatIP() {
        return get("float.ip");
    }

    public String getFloatInterface() {
        return get("float.interface");
    }

    public String getFloatSubmask() {
        return get("float.submask");
    }

    public String getFloatGateway() {
        return get("float.gateway");
    }

    /**
     * Ends with a separator; defaults to the install root.
     */
    public String getInstallPath() {
        String installPath = get("install.path");
        return installPath.equals("") ? AticInstallUtil.getInstance().getInstallPath() + File.separator : installPath;
    }

    public String getStartBatPath() {
        return get("start.bat");
    }

    public String getStopBatPath() {
        return get("stop.bat");
    }

    private void initMonitor(BasicMonitor monitor, String key) {
        monitor.setCycle(getInt(key + ".cycle", DEFAULT_CYCLE));
        monitor.setMaxFaileTimes(getInt(key + ".maxFailedTimes", DEFAULT_MAX_FAILED_TIMES));
    }

    /**
     * The entries named "name" (this host and the peer, by manage IP) and "haRole".
     */
    public List<MonitorInfo> buildGlobleMonitorInfo() {
        List<MonitorInfo> list = new ArrayList<MonitorInfo>();
        MonitorInfo name = new MonitorInfo("name", getManageLocalIp(), "", getManageRemoteIp(), "");
        name.setLocalStatus("up");
        list.add(name);
        MonitorInfo role = new MonitorInfo("haRole", get("ha.mode"), "", "", "");
        boolean primary = Manager.getInstance().isCurrHaPrimary();
        role.setLocalStatus(primary ? Manager.PRIMARY : Manager.STANDBY);
        role.setRemoteStatus(primary ? Manager.STANDBY : Manager.PRIMARY);
        list.add(role);
        return list;
    }

    public HaSwitchMonitor buildHaSwitchMonitor() {
        HaSwitchMonitor monitor = new HaSwitchMonitor();
        initMonitor(monitor, "haswitch");
        return monitor;
    }

    public HeartbeatMonitor buildHeartbeatMonitor() {
        HeartbeatMonitor monitor = new HeartbeatMonitor();
        initMonitor(monitor, "heartbeat");
        monitor.getMonitorInfoList().add(new MonitorInfo("heartbeat", getLocalHeartRmiIp(), "",
                getRemoteHeartRmiIp(), String.valueOf(getHeartRmiPort())));
        return monitor;
    }

    /**
     * netinterface.ips: the local addresses whose interfaces must be up.
     */
    public NetInterfaceMonitor buildNetInterfaceMonitor() {
        NetInterfaceMonitor monitor = new NetInterfaceMonitor();
        initMonitor(monitor, "netinterface");
        for (String ip : getList("netinterface.ips")) {
            if (NetUtil.checkIpv4(ip)) {
                monitor.getMonitorInfoList().add(new MonitorInfo("netinterface", ip, "", "", ""));
            }
        }
        return monitor;
    }

    /**
     * KEY.N.ip, .port, .type (mysql or sqlserver; mysql when absent), .name, .username, .password
     * for N = 1, 2 ... up to the first missing ip.
     */
    private List<DatabaseUtil> getDatabases(String key) {
        List<DatabaseUtil> list = new ArrayList<DatabaseUtil>();
        for (int i = 1; !get(key + "." + i + ".ip").equals(""); i++) {
            String prefix = key + "." + i + ".";
            String type = get(prefix + "type").equals("") ? DatabaseUtil.MYSQL : get(prefix + "type");
            if (DatabaseUtil.checkDbType(type)) {
                list.add(new DatabaseUtil(get(prefix + "ip"), get(prefix + "port"), type, get(prefix + "name"),
                        get(prefix + "username"), get(prefix + "password"), get(prefix + "testSql")));
            }
        }
        return list;
    }

    public DatabaseMonitor buildDatabaseMonitor() {
        DatabaseMonitor monitor = new DatabaseMonitor();
        initMonitor(monitor, "database");
        for (DatabaseUtil db : getDatabases("database")) {
            monitor.addDatabase(db);
            monitor.getMonitorInfoList().add(new MonitorInfo("database", db.getIp() + ":" + db.getPort(),
                    db.getType() + "/" + db.getName(), "", ""));
        }
        return monitor;
    }

    public MysqlSlaveMonitor buildMysqlSlaveMonitor() {
        MysqlSlaveMonitor monitor = new MysqlSlaveMonitor();
        initMonitor(monitor, "mysqlslave");
        for (DatabaseUtil db : getDatabases("mysqlslave")) {
            monitor.addDatabase(db);
            monitor.getMonitorInfoList().add(new MonitorInfo("mysqlslave", db.getIp() + ":" + db.getPort(),
                    db.getType() + "/" + db.getName(), "", ""));
        }
        return monitor;
    }

    /**
     * winservice.N.name, .ignore ("1": may stop on the standby, "0": must run) and .bat (present
     * for services run by the whole-system scripts; true: missing starts the system) for N = 1, 2 ...
     */
    public WinServiceMonitor buildWinServiceMonitor() {
        WinServiceMonitor monitor = new WinServiceMonitor();
        initMonitor(monitor, "winservice");
        for (int i = 1; !get("winservice." + i + ".name").equals(""); i++) {
            String name = get("winservice." + i + ".name");
            monitor.getMonitorInfoList().add(new MonitorInfo("winservice", name, get("winservice." + i + ".ignore"), "", ""));
            if (!get("winservice." + i + ".bat").equals("")) {
                monitor.addStartServicesMap(name, Boolean.valueOf(get("winservice." + i + ".bat")));
            }
        }
        return monitor;
    }

    /**
     * file.roots: the synced folders, each ending with a separator; the same on both hosts.
     * Temporary files left by a broken transfer are deleted first.
     */
    public FileMonitor buildFileMonitor() {
        FileMonitor monitor = new FileMonitor();
        initMonitor(monitor, "file");
        for (String root : getList("file.roots")) {
            monitor.addFileUtil(new FileUtil(root));
            monitor.getMonitorInfoList().add(new MonitorInfo("file", root, "", "", ""));
        }
        monitor.deleteHaTempFilesAtBeginning();
        return monitor;
    }

}
