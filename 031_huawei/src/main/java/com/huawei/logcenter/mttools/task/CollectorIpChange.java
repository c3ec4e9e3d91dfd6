/*
 * Repoints network devices and NFA probes from a collector's old IP to its new IP, as an Ant task
 * whose oldIp and newIp are set before execute. Both steps look up the collector in the MySQL lego
 * schema by newIP, so the topology record must already carry the new address. The first step logs
 * into each bound device over Telnet or SSH2, swaps the log-server and loghost entries from oldIP
 * to newIP, and records each device IP in one of two static lists shared by every instance. The
 * second step reads the NFAs tied to the collector and sends each one, over REST, a binlog
 * configuration that names newIP.
 */
package com.huawei.logcenter.mttools.task;

import com.hs.lego.core.sdk.base.dataprotect.util.LegoDataProtector;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.huawei.atic.comm.south.ssh.Ssh2Connector;
import com.huawei.atic.comm.south.telnet.TelnetConnector;
import com.huawei.atic.secservice.nfa.restful.model.BinLogObject;
import com.huawei.atic.secservice.nfa.restful.model.NfaInfoForm;
import com.huawei.atic.secservice.nfa.restful.model.Result;
import com.huawei.atic.secservice.nfa.restful.util.SendRestUtil;
import com.huawei.atic.south.model.TelnetPara;
import com.huawei.elog.common.StreamProcUtil;
import com.huawei.elog.util.db.DBUtil;
import com.huawei.elog.util.sdp.EncryptData;
import com.huawei.logcenter.mttools.tool.ToolsHelper;

import java.net.SocketTimeoutException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import net.sf.json.JSONObject;

import org.apache.tools.ant.Task;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ip change of collector
 */
public class CollectorIpChange extends Task {
    private static final Logger LOGGER = LoggerFactory.getLogger(CollectorIpChange.class);
    
    // 错误命令码
    private static final String USER_NO_RIGHT = "Error: Wrong parameter found at '^' position.";
    
    // 扩展的错误码
    private static final String USER_NO_RIGHT_EXT = "Error: Unrecognized command found at '^' position.";

    // 错误码
    private static final String VSM_NFA_PCAP_DEPLOY_FAILED = "570514";
    
    // DB中取得的未成功更改IP的设备
    private static List<String> ipUnChangedList = new ArrayList<String>();
    
    // DB中取得的成功更改IP的设备
    private static List<String> ipChangedList = new ArrayList<String>();
    
    // nfa binlog port
    private static final int NFA_BINLOG_PORT = 9114;
    
    // 数据库用户
    private String dbUser = ToolsHelper.getOldDBInfo().getDbUserName();

    // 数据库基本用户
    private String dbnmsUser = ToolsHelper.getOldDBInfo().getDbNmsUserName();

    // 数据库端口号
    private String dbPort = ToolsHelper.getOldDBInfo().getDbPort();

    // 数据库密码
    private String dbPassword = ToolsHelper.getOldDBInfo().getDbPassword();

    // 数据库基本用户密码
    private String dbnmsPassword = ToolsHelper.getOldDBInfo().getDbNmsPassword();

    // 数据库IP
    private String dbHost = ToolsHelper.getOldDBInfo().getDbHost();

    // 需要更改的旧的IP地址
    private String oldIP = null;

    // 需要更改的新的IP地址
    private String newIP = null;

    /**
     * Runs the device reconfiguration first and the NFA notification second, both with the same
     * oldIP and newIP.
     */
    public void execute() {
        // 通过telnet更改IP
        changeIPByTelnet();
        
        // 通过restful更改IP
        changeIPByRestful();
    }

    // 向NFA发送Collector变更IP的通知
    private void changeIPByRestful() {
        LOGGER.info("Start to send ip to the NFA ({}) by restful.", newIP);
        // getNFAIpList fills both maps under the same key, the NFA moid as a string, so
        // sendNewIPToNFA can pair each binlog setting with that NFA's address and key.
        Map<String, BinLogObject> binLogList = new HashMap<String, BinLogObject>();
        Map<String, NfaInfoForm> nfaInfoList = new HashMap<String, NfaInfoForm>();
        
        // 从数据库取得NFA的信息
        getNFAIpList(binLogList, nfaInfoList);
        
        // 执行restful发送新的IP
        sendNewIPToNFA(binLogList, nfaInfoList);
    }

    /**
     * 发送更改后的IP到NFA
     * @param binLogList binlog信息
     * @param nfaInfoList NFA信息
     * @return int 
     */
    public int sendNewIPToNFA(Map<String, BinLogObject> binLogList, Map<String, NfaInfoForm> nfaInfoList) {
        // Returns 1 when nothing is bound, for example when the query found no NFA or failed and
        // left the maps empty. Otherwise it returns 0 once the loop ends, whatever the per-NFA
        // results were.
        if (binLogList.isEmpty() || nfaInfoList.size() == 0) {
            LOGGER.info("No device bind to this collector(" + newIP + ")");
            return 1;
        }
        // 获得NFA返回的信息
        Iterator<Entry<String, BinLogObject>> nfaIt = binLogList.entrySet().iterator();
        while (nfaIt.hasNext()) {
            try {
                BinLogObject binLogObject = new BinLogObject();
                NfaInfoForm nfaInfoForm = new NfaInfoForm();
                String key = "";
                Entry<String, BinLogObject> nfaEntry = nfaIt.next();
                if (null != nfaEntry) {
                    binLogObject = nfaEntry.getValue();
                    key = nfaEntry.getKey();
                    nfaInfoForm = nfaInfoList.get(key);
                }
                LOGGER.info("Start to decrypt apiKey.");
                // The API key is stored encrypted. The decrypted value replaces it in the form
                // held by nfaInfoList, and the REST call then uses that form.
                String apiKey = EncryptData.getInstanse().decrypt(nfaInfoForm.getApiKey());
                nfaInfoForm.setApiKey(apiKey);
                Result rt = SendRestUtil.getInstance().restNfaConfBinLog(binLogObject, nfaInfoForm);
                if (!isRestFulSucess(rt)) {
                    LOGGER.error("Failed to send new IP to NFA.");
                    // The catch below catches this throw, so a failing NFA is logged and the loop
                    // moves on to the next entry.
                    throw new LegoCheckedException(VSM_NFA_PCAP_DEPLOY_FAILED);
                }
            } catch (Exception e) {
                LOGGER.error("setRestFulCommand() exception", e);
            }
        }
        LOGGER.info("Successed in sending new IP to NFA.");
        return 0;
    }
    
    /**
     * 判断接口调用后NFA返回的是否成功
     * @param result 回应体
     * @return boolean true:成功 false:不成功
     */
    public static  boolean isRestFulSucess(Result result) {
        // Success needs both HTTP status 200 and a body whose errDesc equals "ok", ignoring case.
        // For example, status 200 with errDesc "OK" gives true. Status 200 with no errDesc gives
        // null, which equalsIgnoreCase rejects, so the result is false.
        if (null == result) {
            return false;
        }
        int statusCode = result.getStatusCode();
        if (statusCode == 200) {
            JSONObject json = JSONObject.fromObject(result.getJson());
            if (!"ok".equalsIgnoreCase((String) json.get("errDesc"))) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }
    
    
    // 向Collector请求变更IP
    private void changeIPByTelnet() {
        Map<String, TelnetPara> deviceTelnet = null;
        LOGGER.info("Start to connect the collector({})", newIP);
        // Devices are found by the collector's new IP, so the lookup depends on the database
        // already holding newIP for this collector. The result maps each device IP to its login
        // settings.
        deviceTelnet = getDeviceIpList(newIP);
        // An empty map also results when the query fails, since getDeviceIpList logs SQL errors
        // and returns whatever it collected.
        if (deviceTelnet.isEmpty() || deviceTelnet.size() == 0) {
            LOGGER.info("no device bind to this collector({})", newIP);
            return;
        }
        Iterator<Entry<String, TelnetPara>> it = deviceTelnet.entrySet().iterator();
        while (it.hasNext()) {
            // Stays false unless every step below succeeds. It is recorded in the finally block,
            // so a device whose connection or commands throw still lands in the unchanged list.
            Boolean changeIp = false;
            Entry<String, TelnetPara> entry = it.next();
            // Protocol type 0 selects Telnet; any other value uses SSH2 with the same command
            // sequence.
            if (entry.getValue().getProtocolType() == 0) {
                TelnetConnector telnetConnector = null;
                try {
                    telnetConnector = getTelnetConnector(entry.getKey(), entry.getValue());
                    if (null != telnetConnector) {
                        // send command to device
                        String resp = telnetConnector.executeCommand("system-view");
                        // This assignment replaces the system-view reply, so the check below only
                        // sees the four configuration replies joined together.
                        resp = telnetConnector.executeCommand("undo firewall ddos log-server-ip " + oldIP);
                        resp += telnetConnector.executeCommand("undo info-center loghost " + oldIP);
                        resp += telnetConnector.executeCommand("firewall ddos log-server-ip " + newIP);
                        resp += telnetConnector.executeCommand("info-center loghost " + newIP);
                        // 校验返回的信息（判断当前用户权限是否正确）
                        if (!isNull(resp) && (resp.contains(USER_NO_RIGHT) 
                            || resp.contains(USER_NO_RIGHT_EXT))) {
                            LOGGER.error("USER_NO_RIGHT error");
                        } else {
                            changeIp = true;
                        }
                    } else {
                        LOGGER.error("device: cann't get connection", entry.getKey());
                    }
                } catch (Exception e) {
                    LOGGER.error("unknow Exception: ", e);
                } finally {
                    // Closing and recording run in finally, so each device is closed and listed
                    // once per run whether or not an exception occurred.
                    close(telnetConnector);
                    addConnectResult(changeIp, entry.getKey());
                }
            } else {
                Ssh2Connector ssh2Connector = null;
                try {
                    // Unlike the Telnet path, a password decryption failure throws out of
                    // getSsh2Connector and is caught below, which still records the device as
                    // unchanged.
                    ssh2Connector = getSsh2Connector(entry.getKey(), entry.getValue());
                    if (null != ssh2Connector) {
                        // send command to device
                        String resp = ssh2Connector.executeCommand("system-view");
                        resp = ssh2Connector.executeCommand("undo firewall ddos log-server-ip " + oldIP);
                        resp += ssh2Connector.executeCommand("undo info-center loghost " + oldIP);
                        resp += ssh2Connector.executeCommand("firewall ddos log-server-ip " + newIP);
                        resp += ssh2Connector.executeCommand("info-center loghost " + newIP);

                        // 校验返回的信息（判断当前用户权限是否正确）
                        if (!isNull(resp) && (resp.contains(USER_NO_RIGHT) 
                            || resp.contains(USER_NO_RIGHT_EXT))) {
                            LOGGER.error("USER_NO_RIGHT error");
                        }else{
                            changeIp = true;
                        }
                    } else {
                        LOGGER.error("device: cann't get connection.");
                    }
                }catch (Exception e) {
                    LOGGER.error("unknow Exception" , e);
                } finally {
                    close(ssh2Connector);
                    addConnectResult(changeIp, entry.getKey());
                }
            }
        }

    }
    
    /**
     * 连接结果的记录
     */
    private void addConnectResult(Boolean changeIp, String key){
        // 更改IP成功/失败的List
        if (changeIp && !ipChangedList.contains(key)) {
            // A key is only added if its own list lacks it, so repeated runs in the same JVM do
            // not duplicate entries. A device that succeeds in one run and fails in another can
            // appear in both lists, because nothing here clears the static lists.
            ipChangedList.add(key);
        } else if (!changeIp && !ipUnChangedList.contains(key)) {
            ipUnChangedList.add(key);
        }
    }

    /**
     * 关闭ssh
     */
    public void close(Ssh2Connector ssh2Connector) {
        // A close error is logged and swallowed, so the caller's finally block still goes on to
        // record the result.
        if (null != ssh2Connector) {
            try {
                ssh2Connector.close();
            } catch (Exception e) {
                LOGGER.error("Falied to close ssh2Connector: ", e);
            }
        }

    }
    
    /**
     * 关闭telnet
     */
    public void close(TelnetConnector telnetConnector) {
        // Same swallow-and-log handling as the SSH2 overload, so closing never throws into the
        // caller's finally block.
        if (null != telnetConnector) {
            try {
                telnetConnector.close();
            } catch (Exception e) {
                LOGGER.error("Falied to close ssh2Connector: ", e);
            }
        }

    }


    /**
     * connect to the device
     */
    private TelnetConnector getTelnetConnector(String deviceIp, TelnetPara telnetPara) {

        // 获取telnet协议中的参数
        int authMode = telnetPara.getAuthMode();
        // 端口号
        int hostPort = telnetPara.getPort();

        // 用户登录密码
        StringBuffer userPassword = new StringBuffer();
        // Returns null only when the stored password cannot be decrypted. Connect errors are
        // logged, and the connector is returned either way.
        try {
            userPassword.append(LegoDataProtector.sdpDecryptLocal(telnetPara.getLoginPwd()));
        } catch (Exception e1) {
            LOGGER.error("DataProtectServiceConst decrypt failed: ", e1);
            return null;
        }
        // 用户账号
        String userAccount = telnetPara.getLoginUser();

        // 超时时间设置
        long loginTimeOut = telnetPara.getLoginTimeout();
        long resTimeOut = telnetPara.getResponseTimeout();

        // 连接服务器
        TelnetConnector telnetConnector = new TelnetConnector();
        try {
            telnetConnector.connect(deviceIp, hostPort, authMode, userAccount, userPassword, loginTimeOut, resTimeOut);
        } catch (SocketTimeoutException e) {
            LOGGER.error("Connect Error: ", e);
        } catch (Exception e) {
            LOGGER.error("Connect Error: ", e);
        }
        return telnetConnector;

    }

    /**
     * connect to the device
     */
    private Ssh2Connector getSsh2Connector(String deviceIp, TelnetPara telnetPara) {

        // 端口号
        int hostPort = telnetPara.getPort();

        // 用户登录密码
        StringBuffer userPassword = new StringBuffer();
        // A decryption error is not caught here; it propagates to changeIPByTelnet, which records
        // the device as unchanged.
        userPassword.append(LegoDataProtector.sdpDecryptLocal(telnetPara.getLoginPwd()));
        // 用户账号
        String userAccount = telnetPara.getLoginUser();

        // 超时时间设置
        long loginTimeOut = telnetPara.getLoginTimeout();
        long resTimeOut = telnetPara.getResponseTimeout();

        // 连接服务器
        String sshRSAKey = telnetPara.getUserPrivateKey();
        Ssh2Connector ssh2Connector = null;
        try {
            ssh2Connector = new Ssh2Connector();
            ssh2Connector.connect(deviceIp, hostPort, userAccount, userPassword, sshRSAKey,
                loginTimeOut, resTimeOut);
        } catch (Exception e) {
            // On any connect failure the partly opened connector is closed and null is returned,
            // so the caller logs that no connection was obtained.
            close(ssh2Connector);
            return null; 
        }
        LOGGER.info("get connector sucessful");
        return ssh2Connector;

    }

    /**
     * get ip of device bind to the collector
     */
    private Map<String, TelnetPara> getDeviceIpList(String collectorIp) {
        Map<String, TelnetPara> deviceTelnet = new HashMap<String, TelnetPara>();
        String mainType = "atic.portal.mainType.collector";
        PreparedStatement stmtData = null;
        PreparedStatement stmt = null;
        PreparedStatement stmt2Data = null;
        PreparedStatement stmt2 = null;
        ResultSet rs = null;
        ResultSet rs2 = null;
        // The URL names no schema, hence the explicit "use lego" statement before each query. SSL
        // is off and the server timezone comes from DBUtil.
        String url = "jdbc:mysql://" + dbHost + ":" + dbPort;
        url += "?useSSL=false&serverTimezone=" + DBUtil.curTimeZone();
        Connection conn = null;
        try {
            Class.forName("com.mysql.jdbc.Driver");
            try {
                // Tries the admin account first and falls back to the common NMS account on any
                // SQLException. If the second login also fails, the outer catch handles it and the
                // method returns an empty map.
                conn = DriverManager.getConnection(url, dbUser, dbPassword);
            } catch (SQLException e) {
                conn = DriverManager.getConnection(url, dbnmsUser, dbnmsPassword);
            }
            boolean hasResultSet = false;
            stmtData = conn.prepareStatement("use lego;");
            stmtData.execute();
            // Finds the devices bound to the collector whose topology object has the given IP and
            // the collector main type, and returns each device's moid and IP.
            stmt = conn.prepareStatement("SELECT moid,ip_address FROM T_topoobject topoobject, "
                + "(SELECT device_id FROM t_atic_collector_device collector_device, T_topoobject object "
                + "WHERE object.ip_address=? AND object.main_type=? AND object.moid = collector_device.collector_id)"
                + " t WHERE topoobject.moid = t.device_id;");
            stmt.setString(1, collectorIp);
            stmt.setString(2, mainType);
            hasResultSet = stmt.execute();
            if (hasResultSet) {
                rs = stmt.getResultSet();
                while (rs.next()) {
                    boolean hasResult = false;
                    String deviceIp = rs.getString("ip_address");
                    Long deciceId = rs.getLong("moid");
                    stmt2Data = conn.prepareStatement("use lego;");
                    stmt2Data.execute();
                    // Fetches one device's Telnet/SSH parameters through its protocol record,
                    // binding the moid as a string.
                    stmt2 = conn.prepareStatement("SELECT * FROM T_telnetpara telnetpara, (SELECT protocol_id "
                        + "FROM T_protocol protocol WHERE protocol.moid=?) t WHERE telnetpara.protocol_id = "
                        + "t.protocol_id;");
                    stmt2.setString(1, String.valueOf(deciceId));
                    hasResult = stmt2.execute();
                    if (hasResult) {
                        rs2 = stmt2.getResultSet();
                        while (rs2.next()) {
                            int authMode = rs2.getInt("auth_mode");
                            String loginUser = rs2.getString("login_user");
                            String loginPwd = rs2.getString("login_pwd");
                            int protocolVersion = rs2.getInt("protocol_version");
                            boolean isEnable = rs2.getBoolean("is_enable");
                            String privilegePwd = rs2.getString("privilege_pwd");
                            long privilegeLevel = rs2.getLong("privilege_level");
                            long loginTimeout = rs2.getLong("login_timeout");
                            long responseTimeout = rs2.getLong("response_timeout");
                            int port = rs2.getInt("port");
                            int protocolType = rs2.getInt("protocol_type");
                            String userPrivateKey = rs2.getString("user_private_key");
                            TelnetPara telnetPara = new TelnetPara();
                            telnetPara.setAuthMode(authMode);
                            telnetPara.setLoginUser(loginUser);
                            telnetPara.setLoginPwd(loginPwd);
                            telnetPara.setProtocolVersion(protocolVersion);
                            telnetPara.setIsEnable(isEnable);
                            telnetPara.setPrivilegeLevel(privilegeLevel);
                            telnetPara.setPrivilegePwd(privilegePwd);
                            telnetPara.setLoginTimeout(loginTimeout);
                            telnetPara.setResponseTimeout(responseTimeout);
                            telnetPara.setPort(port);
                            telnetPara.setProtocolType(protocolType);
                            telnetPara.setUserPrivateKey(userPrivateKey);
                            // The map is keyed by device IP. If a device has several parameter
                            // rows, or two devices share an IP, the last row read wins.
                            deviceTelnet.put(deviceIp, telnetPara);

                        }
                    }
                }
            }
        } catch (SQLException ex) {
            // SQL and driver-loading errors are logged, not thrown, so the caller receives
            // whatever was collected before the failure.
            LOGGER.error("SQLException", ex);
        } catch (ClassNotFoundException ex) {
            LOGGER.error("SQLException", ex);
        } finally {
            StreamProcUtil.close(rs);
            StreamProcUtil.close(rs2);
            StreamProcUtil.close(stmtData);
            StreamProcUtil.close(stmt);
            StreamProcUtil.close(stmt2Data);
            StreamProcUtil.close(stmt2);
            StreamProcUtil.close(conn);
        }
        return deviceTelnet;
    }

    /**
     * 从数据库取得NFA的信息
     * @param binLogList binlog
     * @param nfaInfoList nfa信息
     */
    private void getNFAIpList(Map<String, BinLogObject> binLogList, Map<String, NfaInfoForm> nfaInfoList) {
        PreparedStatement stmtData = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        String url = "jdbc:mysql://" + dbHost + ":" + dbPort;
        url += "?useSSL=false&serverTimezone=" + DBUtil.curTimeZone();
        Connection conn = null;
        // Null maps end the method before any connection is opened.
        if (null == binLogList || null == nfaInfoList) {
            LOGGER.info("Failed to get NFA info, param is null.");
            return;
        }
        try {
            Class.forName("com.mysql.jdbc.Driver");
            try {
                // Uses the same admin-then-common-user fallback as getDeviceIpList.
                conn = DriverManager.getConnection(url, dbUser, dbPassword);
                
            } catch (SQLException e) {
                LOGGER.info("Failed to connect mysql by admin, try common user.");
                conn = DriverManager.getConnection(url, dbnmsUser, dbnmsPassword);
            }
            boolean hasResultSet = false;
            stmtData = conn.prepareStatement("use lego;");
            stmtData.execute();
            // Only the NFAs tied to this collector (found by newIP, as the devices above) are
            // selected, directly or as members of an NFA cluster tied to it.
            stmt = conn.prepareStatement("SELECT DISTINCT t_atic_device.moid AS moid, log_password, "
                + "t_atic_device.ip_address AS ip_address, encrypt_type, api_key, restful_port FROM t_atic_device, "
                + "t_atic_device_nfa, t_atic_collector_device collector_device, T_topoobject object WHERE t_atic_device."
                + "device_model = 'NFA' AND t_atic_device.moid = t_atic_device_nfa.moid AND object.ip_address=? "
                + "AND object.main_type=? AND object.moid = collector_device.collector_id AND (t_atic_device.moid = "
                + "collector_device.device_id OR t_atic_device.moid IN (SELECT device_id FROM "
                + "t_atic_device_nfa_cluster WHERE cluster_id = collector_device.device_id));");
            stmt.setString(1, newIP);
            stmt.setString(2, "atic.portal.mainType.collector");
            hasResultSet = stmt.execute();
            if (hasResultSet) {
                rs = stmt.getResultSet();
                while (rs.next()) {
                    long moid = rs.getLong("moid");
                    String logPwd = rs.getString("log_password");
                    int encryType = rs.getInt("encrypt_type");
                    String apiKey = rs.getString("api_key");
                    String serverIp = rs.getString("ip_address");
                    int serverPort = rs.getInt("restful_port");
                    // Each NFA gets a binlog target of newIP on the fixed port 9114, plus its
                    // stored log password and encryption type.
                    BinLogObject binLogPara = new BinLogObject();
                    binLogPara.setEncryKey(logPwd);
                    binLogPara.setEncryptType(encryType);
                    binLogPara.setServerIp(newIP);
                    binLogPara.setServerPort(NFA_BINLOG_PORT);
                    
                    // The API key stays encrypted here; sendNewIPToNFA decrypts it just before the
                    // call.
                    NfaInfoForm nfaInfoPara = new NfaInfoForm();
                    nfaInfoPara.setApiKey(apiKey);
                    nfaInfoPara.setIpAdress(serverIp);
                    nfaInfoPara.setPort(serverPort);
                    
                    // Both maps share the moid key, so an NFA matched both directly and through a
                    // cluster still ends up as one entry.
                    binLogList.put(String.valueOf(moid), binLogPara);
                    nfaInfoList.put(String.valueOf(moid), nfaInfoPara);
                    LOGGER.info("Get ({}) from mysql.", serverIp);
                }
            }
        } catch (SQLException ex) {
            // This catch also covers a failure of the fallback login, and it logs the URL and
            // common user name alongside the error.
            LOGGER.info("Failed to connect mysql by admin and common user.");
            LOGGER.info("url: {}.", url);
            LOGGER.info("dbnmsUser: {}.", dbnmsUser);
            LOGGER.error("SQLException", ex);
        } catch (ClassNotFoundException ex) {
            LOGGER.error("SQLException", ex);
        } finally {
            StreamProcUtil.close(rs);
            StreamProcUtil.close(stmt);
            StreamProcUtil.close(stmtData);
            StreamProcUtil.close(conn);
        }
    }
    
    /**
     * Treats null, blank or whitespace-only text, and the literal "null" as empty. For example, "
     * " gives true and "null" gives true, but "NULL" gives false.
     */
    private boolean isNull(String str) {
        return str == null || "".equals(str.trim()) || "null".equals(str);
    }

    public String getOldIp() {
        return oldIP;
    }

    public void setOldIp(String oldIp) {
        this.oldIP = oldIp;
    }

    public String getNewIp() {
        return newIP;
    }

    public void setNewIp(String newIp) {
        this.newIP = newIp;
    }

    /**
     * The result lists are static, so these accessors read and replace state shared by every
     * instance in the JVM. The getters return the live lists themselves.
     */
    public static List<String> getIpUnChangedList() {
        return ipUnChangedList;
    }

    public static void setIpUnChangedList(List<String> ipUnChangedList) {
        CollectorIpChange.ipUnChangedList = ipUnChangedList;
    }

    public static List<String> getIpChangedList() {
        return ipChangedList;
    }

    public static void setIpChangedList(List<String> ipChangedList) {
        CollectorIpChange.ipChangedList = ipChangedList;
    }
}
