/*
 * Keeps the rows of table atic_syslog_server in a lazily built singleton and mirrors them in a map
 * keyed by "ip,port", which it hands to SyslogThread. The constructor loads every row once.
 * saveSyslogServer and deleteSysLogServers first write to the database, and only when that
 * succeeds do they change the map and the per-server clients held by SyslogThread, while holding a
 * lock on the map object. Lookups by ip and port always query the database, not the map. Each
 * database method takes its own pooled connection and closes the result set, statement and
 * connection in its finally block.
 */
package com.hs.atic.collector.util;

import com.hs.atic.collector.biz.alarm.SyslogThread;
import com.hs.atic.collector.db.DBConnPool;
import com.hs.atic.syslog.entity.SyslogServerEntity;
import com.huawei.secsyslog.SyslogClientAbstrat;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public final class SyslogServerUtil {
    private static final Logger LOGGER = LogManager.getInstance().getRMILog();
    
    private static final String TABLE_NAME = "atic_syslog_server";
    /**
     * The 20 set columns come first and id is parameter 21 in the where clause;
     * setUpdateSqlPrepared binds them in this order through addSyslogServerThreadPrepared.
     */
    private static final String UPDATE_SQL = "UPDATE "
        + TABLE_NAME
        + " set server_ip = ?,server_port = ?,default_zone_syslog = ?,atic_optlog = ?,"
        + "device_syslog = ?,third_syslog = ?,flow_syslog = ?,flow_syslog_outbound = ?,ip_flow_seconds_syslog = ?,"
        + "alarm_syslog = ?,alarm_min_level = ?,alarm_abnormity_log = ?,alarm_attack_log = ?,"
        + "alarm_refresh_log = ?,alarm_detail_log = ?,alarm_abnormity_log_outbound = ?,alarm_attack_log_outbound = ?,alarm_refresh_log_outbound = ?,alarm_detail_log_outbound = ?,transfer_protocol = ? "
        + "where id = ?";
    /**
     * id comes first, then the same 20 columns in the same order as the update. Row readers read
     * by position, so a reorder here must be matched in every reader and in
     * addSyslogServerThreadPrepared.
     */
    private static final String INSERT_SELECT_FILED = "id,server_ip,server_port,default_zone_syslog,atic_optlog,device_syslog,"
        + "third_syslog,flow_syslog,flow_syslog_outbound,ip_flow_seconds_syslog,alarm_syslog,alarm_min_level,alarm_abnormity_log,"
        + "alarm_attack_log,alarm_refresh_log,alarm_detail_log,alarm_abnormity_log_outbound,alarm_attack_log_outbound,alarm_refresh_log_outbound,alarm_detail_log_outbound,transfer_protocol";
    private static final String QUERY_ALL = "SELECT "+INSERT_SELECT_FILED+" FROM "
        + TABLE_NAME;
    private static final String QUERY_BY_IP_PORT = "select "+INSERT_SELECT_FILED+" FROM "
        + TABLE_NAME
        + " where server_ip = ? and server_port = ?";
    /**
     * There are 21 placeholders, one for each column in INSERT_SELECT_FILED.
     */
    private static final String INSERT_SQL = "insert into "
        + TABLE_NAME
        + "("+INSERT_SELECT_FILED+") values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * deleteSysLogServers replaces "(?)" with one placeholder per id before preparing the
     * statement.
     */
    private static final String DELETE_SYSLOG_SERVER_BY_ID = "delete from " + TABLE_NAME + " where id in (?)";
    private static SyslogServerUtil instance = null;
    /**
     * The key is ip + "," + port. After the constructor this same map object is the lock for saves
     * and deletes, is passed to SyslogThread, and is returned by getSyslogServerMap.
     */
    private Map<String, SyslogServerEntity> serverFormMap = new HashMap<>();
    private SyslogServerUtil() {
        // The field initializer has just made an empty map, so the load runs whenever the
        // singleton is built.
        if (serverFormMap.size() == 0) {
            // If there is no connection or the query fails, the cache starts empty or partly
            // filled.
            serverFormMap = getSyslogServerInDatabase();
            LOGGER.info("Init serverFormMap, get from db, serverFormMap=" + serverFormMap.toString());
        }
        // the send thread makes a client for each server
        SyslogThread.getInstance().setLogServers(serverFormMap);
    }
    /**
     * The synchronized modifier keeps concurrent first callers from building two instances, and so
     * from loading and registering servers twice.
     */
    public static synchronized SyslogServerUtil getInstance() {
        if (null == instance) {
            instance = new SyslogServerUtil();
        }
        
        return instance;
    }
    
    /**
     * Each call queries the database and returns what getInDatabase returns.
     */
    public SyslogServerEntity getSyslogServerByIpPort(String ip, Integer port) {
        return getInDatabase(ip, port);
    }
    
    /**
     * 根据IP和端口从数据库获取对应的Syslog服务器
     * 
     * @return SyslogServerEntity
     */
    private SyslogServerEntity getInDatabase(String ip, Integer port) {
        Connection conn = DBConnPool.getConnection();
        PreparedStatement st = null;
        SyslogServerEntity server = null;
        ResultSet rs = null;
        // With no connection the method returns an empty entity instead of null. Callers tell the
        // cases apart by checking for null and for id 0, as saveSyslogServer does.
        if (conn == null) {
            LOGGER.error("DBConnPool.getConnection() retrun null.");
            return new SyslogServerEntity();
        }
        try {
            // This column list must stay in the same order as INSERT_SELECT_FILED, because the
            // loop below reads by position.
            st = conn.prepareStatement("select id,server_ip,server_port,"
                    + "default_zone_syslog,atic_optlog,device_syslog,third_syslog,flow_syslog,flow_syslog_outbound,ip_flow_seconds_syslog,alarm_syslog,alarm_min_level,alarm_abnormity_log,"
                    + "alarm_attack_log,alarm_refresh_log,alarm_detail_log,alarm_abnormity_log_outbound,alarm_attack_log_outbound,alarm_refresh_log_outbound,alarm_detail_log_outbound,transfer_protocol "
                    + "FROM atic_syslog_server where server_ip = ? and server_port = ?");
            int paramIndex = 1;
            // ip binds to placeholder 1 and port to 2. setInt unboxes port, so a null port throws
            // NullPointerException, which the SQLException handler does not catch.
            st.setString(paramIndex++, ip);
            st.setInt(paramIndex, port);
            rs = st.executeQuery();
            int index = 0;
            // If no row matches, server stays null and null is returned. If several rows match,
            // the last one read wins.
            while (rs.next()) {
                // JDBC columns are 1-based, so the index restarts at 1 for each row.
                index = 1;
                server = new SyslogServerEntity();
                server.setId(rs.getInt(index++));
                server.setServerIp(rs.getString(index++));
                server.setServerPort(rs.getInt(index++));
                server.setDefaultZoneSyslog(rs.getInt(index++));
                server.setAticOptlog(rs.getInt(index++));
                server.setDeviceSyslog(rs.getInt(index++));
                server.setThirdSyslog(rs.getInt(index++));
                server.setFlowSyslog(rs.getInt(index++));
                server.setFlowSyslogOutbound(rs.getInt(index++));
                server.setIpFlowSecondsSyslog(rs.getInt(index++));
                server.setAlarmSyslog(rs.getInt(index++));
                server.setAlarmMinLevel(rs.getInt(index++));
                server.setAlarmAbnormityLog(rs.getInt(index++));
                server.setAlarmAttackLog(rs.getInt(index++));
                server.setAlarmRefreshLog(rs.getInt(index++));
                server.setAlarmDetailLog(rs.getInt(index++));
                server.setAlarmAbnormityLogOutbound(rs.getInt(index++));
                server.setAlarmAttackLogOutbound(rs.getInt(index++));
                server.setAlarmRefreshLogOutbound(rs.getInt(index++));
                server.setAlarmDetailLogOutbound(rs.getInt(index++));
                server.setTransferProtocol(rs.getInt(index++));
            }
            LOGGER.info("get SyslogServerEntity OK!!");
            return server;
        } catch (SQLException e) {
            LOGGER.error("save SyslogServerEntity error", e);
            // A failed query yields an empty entity, not null.
            return new SyslogServerEntity();
        } finally {
            closeResultSet(rs);
            closePreparedStatement(st);
            closeConnection(conn);
        }
    }

    /**
     * 将Syslog服务器保存
     */
    public boolean saveSyslogServer(SyslogServerEntity server) {
        // 保存Syslog服务器至数据库
        if (null == server) {
            // A null argument is rejected before any database or cache work.
            LOGGER.info("syslog server is null.");
            return false;
        }
        
        SyslogServerEntity oldServer = null;
        // An id of 0 means a new row, matching saveInDatabase. Any other id means an update, and
        // the cached copy with that id is found so its key can be dropped if ip or port changed.
        if (0 != server.getId()) {
            // 是否从map中获取旧的server对象
            synchronized (serverFormMap) {
                // The map is keyed by ip and port, not by id, so finding an entry by id needs a
                // linear scan.
                for (Map.Entry<String, SyslogServerEntity> servermap : serverFormMap.entrySet()) {
                    if (server.getId() == servermap.getValue().getId()) {
                        oldServer = servermap.getValue();
                        break;
                    }
                }
            }
        }
        
        // 保存数据库
        if (!saveInDatabase(server)) {
            // On a database failure the cache and clients are left as they were.
            return false;
        }

        // 更新缓存
        String ipPort = server.getServerIp() + "," + server.getServerPort();
        synchronized (serverFormMap) {
            if (null != oldServer) {
                // When an update moves a server, for example from "A,514" to "B,514", the old key
                // "A,514" is removed here and "B,514" is put below, so the cache never holds both.
                String oldIpPort = oldServer.getServerIp() + "," + oldServer.getServerPort();
                serverFormMap.remove(oldIpPort);
            } else {
                // The insert sent the entity's id of 0, so the stored id is read back by ip and
                // port. This also serves as a check that the row exists.
                SyslogServerEntity savedServer = getSyslogServerByIpPort(server.getServerIp(), server.getServerPort());
                // By this point the row is already committed, so a failed read-back returns false
                // with the database updated and the cache unchanged.
                if (null == savedServer || 0 == savedServer.getId()) {
                    LOGGER.error("read back saved syslog server failed.");
                    return false;
                }
                server.setId(savedServer.getId());
            }
            // The put replaces any entry already under the same "ip,port" key.
            serverFormMap.put(ipPort, server);
            // 如果线程在运行，需要更新线程map中的SyslogServerEntity
            SyslogClientAbstrat client = SyslogThread.getInstance().getSyslogClienMap()
                    .get(ipPort);
            if (null != client) {
                client.setSyslogServerEntity(server);
            }
        }
        
        // The whole map is handed to SyslogThread again, the same way the constructor does.
        SyslogThread.getInstance().setLogServers(serverFormMap);
        LOGGER.info("save syslog server success!");
        
        return true;
    }
    
    /**
     * 将对象新增或修改至数据库
     * 
     * @param syslogServer SyslogServerEntity
     */
    private boolean saveInDatabase(SyslogServerEntity syslogServer) {
        Connection conn = DBConnPool.getConnection();
        PreparedStatement ps = null;
        if (conn == null) {
            LOGGER.error("DBConnPool.getConnection() retrun null.");
            return false;
        }
        
        try {
            // Autocommit is turned off so that the commit or rollback below decides whether the
            // write is kept.
            conn.setAutoCommit(false);
            // An id of 0 selects insert; otherwise the row with that id is updated.
            if (0 == syslogServer.getId()) {
                LOGGER.info("create a new syslog server: " + syslogServer.toString());
                ps = conn.prepareStatement(INSERT_SQL);
                setInsertSqlPrepared(ps, syslogServer);
                // executeBatch runs the single batch entry that setInsertSqlPrepared added.
                ps.executeBatch();
                conn.commit();
            } else {
                LOGGER.info("update syslog server: " + syslogServer.toString());
                ps = conn.prepareStatement(UPDATE_SQL);
                setUpdateSqlPrepared(ps, syslogServer);
                ps.executeBatch();
                conn.commit();
            }
            
            LOGGER.info("update SyslogServerEntity OK!!");
            
        } catch (Exception e) {
            try {
                conn.rollback();
            } catch (SQLException e2) {
                LOGGER.error("rollback error", e2);
            }
            LOGGER.error("save SyslogServerEntity error", e);
            return false;
        } finally {
            closePreparedStatement(ps);
            closeConnection(conn);
        }
        return true;
    }    
    
    /**
     * 根据pre添加syslogserver的参数，
     * 
     * @param ps PreparedStatement
     * @param syslogServer SyslogServerEntity
     * @throws SQLException SQLException
     */
    private void setInsertSqlPrepared(PreparedStatement ps, SyslogServerEntity syslogServer)
            throws SQLException {
        // id binds to placeholder 1 and the 20 other columns to 2 through 21. The returned next
        // index, 22, is not needed.
        int paramIndex = 1;
        ps.setLong(paramIndex++, syslogServer.getId());
        addSyslogServerThreadPrepared(ps, syslogServer, paramIndex);
        ps.addBatch();
    }
    
    /**
     * 添加syslogserver部分参数
     * 
     * @param ps PreparedStatement
     * @param syslogServer SyslogServerEntity
     * @param paramIndex paramIndex
     * @throws SQLException SQLException
     */
    private static int addSyslogServerThreadPrepared(PreparedStatement ps, SyslogServerEntity syslogServer, int paramIndex)
            throws SQLException {        
        // Binds 20 parameters from paramIndex onward and returns the next free index. For example,
        // starting at 1 it sets 1 to 20 and returns 21, and starting at 2 it returns 22. The order
        // must follow the column order after id in both SQL statements.
        ps.setString(paramIndex++, syslogServer.getServerIp());
        ps.setInt(paramIndex++, syslogServer.getServerPort());
        ps.setInt(paramIndex++, syslogServer.getDefaultZoneSyslog());
        ps.setInt(paramIndex++, syslogServer.getAticOptlog());
        ps.setInt(paramIndex++, syslogServer.getDeviceSyslog());
        ps.setInt(paramIndex++, syslogServer.getThirdSyslog());
        ps.setInt(paramIndex++, syslogServer.getFlowSyslog());
        ps.setInt(paramIndex++, syslogServer.getFlowSyslogOutbound());
        ps.setInt(paramIndex++, syslogServer.getIpFlowSecondsSyslog());
        ps.setInt(paramIndex++, syslogServer.getAlarmSyslog());
        ps.setInt(paramIndex++, syslogServer.getAlarmMinLevel());
        ps.setInt(paramIndex++, syslogServer.getAlarmAbnormityLog());
        ps.setInt(paramIndex++, syslogServer.getAlarmAttackLog());
        ps.setInt(paramIndex++, syslogServer.getAlarmRefreshLog());
        ps.setInt(paramIndex++, syslogServer.getAlarmDetailLog());
        ps.setInt(paramIndex++, syslogServer.getAlarmAbnormityLogOutbound());
        ps.setInt(paramIndex++, syslogServer.getAlarmAttackLogOutbound());
        ps.setInt(paramIndex++, syslogServer.getAlarmRefreshLogOutbound());
        ps.setInt(paramIndex++, syslogServer.getAlarmDetailLogOutbound());
        ps.setInt(paramIndex++, syslogServer.getTransferProtocol());
        return paramIndex;
    }
    
    /**
     * 设置预处理对象
     * 
     * @param ps
     * @param syslogServer
     * @throws SQLException
     */
    private static void setUpdateSqlPrepared(PreparedStatement ps, SyslogServerEntity syslogServer)
            throws SQLException {
        int paramIndex = 1;
        paramIndex = addSyslogServerThreadPrepared(ps, syslogServer, paramIndex);
        // addSyslogServerThreadPrepared returned 21 here, which is the where-clause id
        // placeholder.
        ps.setLong(paramIndex, syslogServer.getId());
        ps.addBatch();
    }
    
    /**
     * 获取所有配置信息
     * @return Map<String, SyslogServerEntity> key为"IP,端口"
     */
    private Map<String, SyslogServerEntity> getSyslogServerInDatabase() {
        // Returns an empty map when there is no connection. On an SQLException it keeps the rows
        // read before the failure.
        Map<String, SyslogServerEntity> serverFormMaps = new HashMap<>();
        SyslogServerEntity server = null;
        Connection conn = DBConnPool.getConnection();
        PreparedStatement st = null;
        ResultSet rs = null;
        if (conn == null) {
            LOGGER.error("DBConnPool.getConnection() retrun null.");
            return serverFormMaps;
        }
        String sql = QUERY_ALL;
        try {
            st = conn.prepareStatement(sql);
            rs = st.executeQuery();
            int index = 0;
            while (rs.next()) {
                index = 1;
                server = new SyslogServerEntity();
                server.setId(rs.getInt(index++));
                server.setServerIp(rs.getString(index++));
                server.setServerPort(rs.getInt(index++));
                server.setDefaultZoneSyslog(rs.getInt(index++));
                server.setAticOptlog(rs.getInt(index++));
                server.setDeviceSyslog(rs.getInt(index++));
                server.setThirdSyslog(rs.getInt(index++));
                server.setFlowSyslog(rs.getInt(index++));
                server.setFlowSyslogOutbound(rs.getInt(index++));
                server.setIpFlowSecondsSyslog(rs.getInt(index++));
                server.setAlarmSyslog(rs.getInt(index++));
                server.setAlarmMinLevel(rs.getInt(index++));
                server.setAlarmAbnormityLog(rs.getInt(index++));
                server.setAlarmAttackLog(rs.getInt(index++));
                server.setAlarmRefreshLog(rs.getInt(index++));
                server.setAlarmDetailLog(rs.getInt(index++));
                server.setAlarmAbnormityLogOutbound(rs.getInt(index++));
                server.setAlarmAttackLogOutbound(rs.getInt(index++));
                server.setAlarmRefreshLogOutbound(rs.getInt(index++));
                server.setAlarmDetailLogOutbound(rs.getInt(index++));
                server.setTransferProtocol(rs.getInt(index++));
                // The key format must match the one saveSyslogServer and deleteSysLogServers use.
                // If two rows share an ip and port, the later row overwrites the earlier one.
                String ipPort = server.getServerIp() + "," + server.getServerPort();
                serverFormMaps.put(ipPort, server);
            }
        } catch (SQLException e) {
            LOGGER.error("SQLException", e);
        } finally {
            closeResultSet(rs);
            closePreparedStatement(st);
            closeConnection(conn);
        }
        return serverFormMaps;
    }
    
    /**
     * Each close helper logs and swallows SQLException, so one failed close does not stop the
     * finally block from closing the rest.
     */
    private void closeResultSet(ResultSet rs) {
        if (null != rs) {
            try {
                rs.close();
            } catch (SQLException e) {
                LOGGER.error("when resultSet close is error");
            }
        }
    }
    
    private void closeConnection(Connection conn) {
        try {
            if (null != conn) {
                conn.close();
            }
        } catch (SQLException e) {
            LOGGER.error("db connection close faile");
        }
    }
    
    /**
     * 关闭ps
     * 
     * @param ps
     */    
    private void  closePreparedStatement(PreparedStatement ps) {
        try {
            if (null != ps) {
                ps.close();
            }
        } catch (SQLException e) {
            LOGGER.error("db statement close faile");
        }
    }
    
    /**
     * 删除syslog服务器
     * 
     * @param syslogServerIds
     * @throws RemoteException 
     */
    public boolean deleteSysLogServers(String syslogServerIds) throws RemoteException {
        // Null or empty input returns false without touching the database.
        if (null == syslogServerIds || syslogServerIds.isEmpty()) {
            LOGGER.error("input syslog server ids is empty");            
            return false;
        }
        Connection conn = DBConnPool.getConnection();
        PreparedStatement psDelete = null;
        if (conn == null) {
            LOGGER.error("DBConnPool.getConnection() retrun null.");
            return false;
        }
        try {
            List<String> deleteList = new ArrayList<>();
            // Ids are comma-separated, for example "3,7". Integer.parseInt throws
            // NumberFormatException on any non-numeric part, including padded ones like " 7", and
            // that exception propagates to the caller.
            String[] ids = syslogServerIds.split(",");
            synchronized (serverFormMap) {
                // The cache keys for the requested ids are collected before the delete. Ids that
                // have no cache entry are still deleted in the database.
                for (Map.Entry<String, SyslogServerEntity> map : serverFormMap.entrySet()) {
                    for (int i = 0; i < ids.length; i++) {
                        if (Integer.parseInt(ids[i]) == map.getValue().getId()) {
                            deleteList.add(map.getKey());
                        }
                    }
                }
            }
            //保存数据库，每个id一个占位符
            StringBuilder placeholders = new StringBuilder();
            // For "3,7" this builds "?,?", so the statement becomes "delete ... where id in
            // (?,?)".
            for (int i = 0; i < ids.length; i++) {
                placeholders.append(i == 0 ? "?" : ",?");
            }
            psDelete = conn.prepareStatement(DELETE_SYSLOG_SERVER_BY_ID.replace("(?)", "(" + placeholders + ")"));
            for (int i = 0; i < ids.length; i++) {
                psDelete.setInt(i + 1, Integer.parseInt(ids[i]));
            }
            psDelete.execute();
            //更新内存和线程
            if (!deleteList.isEmpty()) {
                Map<String, SyslogClientAbstrat> clientMap = SyslogThread.getInstance().getSyslogClienMap();
                synchronized (serverFormMap) {                    
                    for (String key : deleteList) {
                        serverFormMap.remove(key);
                        // SyslogThread's client map may be null. Each client found is stopped and
                        // then removed under the same key.
                        if (null != clientMap) {
                            SyslogClientAbstrat serverThread = clientMap.get(key);
                            if (null != serverThread) {
                                serverThread.stopClient();  
                                clientMap.remove(key);
                            }
                        }
                    }                    
                }
            }
        } catch (SQLException e) {
            // An SQLException returns false, and because the cache is updated only after execute,
            // the cache is left unchanged.
            try {
                conn.rollback();
            } catch (SQLException e2) {
                LOGGER.error("rollback error", e2);
            }
            LOGGER.error("deleteSysLogServers error.syslogServerIds=" + syslogServerIds, e);
            return false;
        } finally {
            closePreparedStatement(psDelete);
            closeConnection(conn);
        }
        return true;
    }

    /**
     * Returns the live cache map itself, so callers that iterate it should synchronize on it as
     * this class does.
     */
    public Map<String, SyslogServerEntity> getSyslogServerMap() {
        return serverFormMap;
    }
    
    /**
     * Two servers are equal when ip, port and transfer protocol match, and all other settings are
     * ignored. server1's ip must not be null.
     */
    public static boolean compareSyslogServer(SyslogServerEntity server1, SyslogServerEntity server2) {
        if (    server1.getServerIp().equals(server2.getServerIp()) 
             && server1.getServerPort()==server2.getServerPort() 
             && server1.getTransferProtocol()==server2.getTransferProtocol()
            ) {
            return true;
        }
        return false;
    }
}
