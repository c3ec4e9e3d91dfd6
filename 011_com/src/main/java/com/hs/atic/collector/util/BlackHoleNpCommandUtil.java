/*
 * Keeps black-hole thresholds per NP IP both in the atic_blackhole_np_config table and in an
 * in-memory map, and decides whether an IP's current inbound traffic reaches its threshold. The
 * lazily created singleton loads the map from the table on first use. After that, the map changes
 * only after the matching database write succeeds, keyed by the part of np_ip before any '/'.
 * decideSeverity reads only the map. The save, bulk-replace and delete methods write the table
 * through pooled connections and then update the map to match.
 */
package com.hs.atic.collector.util;

import com.hs.atic.collector.db.DBConnPool;
import com.hs.atic.collector.entity.alarm.IpFlowInfo;
import com.hs.atic.collector.entity.alarm.IpInfoKey;
import com.hs.atic.sdk.bis.form.BlackholeNpForm;
import com.hs.atic.sdk.bis.form.ConfigBlackholeNpForm;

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

/**
 * 黑洞对接规则工具类 主要功能：提供判断IP流量是否超过 黑洞对接阈值
 */
public class BlackHoleNpCommandUtil {

    private static final Logger LOGGER = LogManager.getInstance().getRMILog();
    // 黑洞对接表
    private static final String BLACK_HOLE_NP_TALBE_NAME = "atic_blackhole_np_config";
    // 更新黑洞对接策略SQL
    private static final String UPDATE_BLACK_HOLE_NP_SQL = "UPDATE " + BLACK_HOLE_NP_TALBE_NAME
            + " SET time_long = ?, black_hole_threshold = ? WHERE np_ip = ?";
    // 插入黑洞对接策略SQL
    private static final String INSERT_BLACK_HOLE_NP_SQL = "insert into " + BLACK_HOLE_NP_TALBE_NAME
            + "(np_ip,time_long,black_hole_threshold) values (?,?,?)";
    // 删除黑洞对接策略SQL
    private static final String DELETE_BLACK_HOLE_NP_BY_ID = "delete from " + BLACK_HOLE_NP_TALBE_NAME
            + " where np_ip in(?)";
    // 删除所有黑洞对接策略SQL
    private static final String DELETE_ALL_BLACK_HOLE_NP = "delete from " + BLACK_HOLE_NP_TALBE_NAME;
    // 查询黑洞对接策略SQL
    private static final String QUERY_BLACK_HOLE_NP_BY_ID = "select np_ip, time_long, black_hole_threshold from "
            + BLACK_HOLE_NP_TALBE_NAME + " where np_ip = ?";

    // 单例对象
    private static BlackHoleNpCommandUtil instance = null;

    // 黑洞对接策略表单
    private Map<String, ConfigBlackholeNpForm> commandFormMap = new HashMap<String, ConfigBlackholeNpForm>();

    private BlackHoleNpCommandUtil() {
        // The field initializer has just made this map, so it is always empty here and the load
        // always runs; a failed load leaves an empty or partial map.
        if (commandFormMap.isEmpty()) {
            commandFormMap = this.getRuleInDatabase();
            LOGGER.info("Init commandFormMap, get from db, commandFormMap=" + commandFormMap.toString());
        }
    }

    /**
     * The first call builds the instance and loads the table; later calls return the same object.
     */
    public static BlackHoleNpCommandUtil getInstance() {
        if (null == instance) {
            instance = new BlackHoleNpCommandUtil();
        }
        return instance;
    }

    /**
     * 判断攻击否满足黑洞接处阈值
     * 
     * @param ipInfoKey
     * @param ipFlowInfo
     * @return
     */
    public ConfigBlackholeNpForm decideSeverity(IpInfoKey ipInfoKey, IpFlowInfo ipFlowInfo) {

        ConfigBlackholeNpForm npForm = null;
        // A null zone IP, a zone with no rule, null flow info, or traffic below the threshold all
        // give null.
        String zoneIp = ipInfoKey.getZoneIp();
        if (zoneIp != null) {
            npForm = commandFormMap.get(zoneIp);
            if (npForm == null) {
                return null;
            }
            // The threshold is multiplied by 1024 in long arithmetic and compared with >=. For
            // example, threshold 10 gives 10240, so 10240 kbps returns the form and 10239 returns
            // null.
            long blackHoleNpKbps = npForm.getBlackholeThreshold() * 1024L;
            if (ipFlowInfo != null && ipFlowInfo.getCurrInKbps() >= blackHoleNpKbps) {
                LOGGER.info("ipFlowInfo.getCurrInKbps(): " + ipFlowInfo.getCurrInKbps() + ", blackHoleNpKbps:"
                        + blackHoleNpKbps);
                return npForm;
            } else {
                return null;
            }
        }

        return null;
    }

    /**
     * 用列表中的黑洞对接策略替换数据库中的全部数据
     * 
     * @param configBlackholeNpFormList
     * @return
     */
    public boolean saveAllConfigBlackholeNpData(List<ConfigBlackholeNpForm> configBlackholeNpFormList) {
        // A null or empty list is rejected before touching the database, so this method never just
        // empties the table.
        if (null == configBlackholeNpFormList || configBlackholeNpFormList.isEmpty()) {
            LOGGER.error("Input configBlackholeNpFormList is empty");
            return false;
        }

        Connection conn = DBConnPool.getConnection();
        PreparedStatement psDelete = null;
        PreparedStatement psInstert = null;
        if (conn == null) {
            LOGGER.error("DBConnPool.getConnection() retrun null.");
            return false;
        }

        try {
            // Auto-commit is off so the delete and all inserts commit as one unit; a rollback
            // keeps the old rows.
            conn.setAutoCommit(false);

            // 删除数据库所有数据
            psDelete = conn.prepareStatement(DELETE_ALL_BLACK_HOLE_NP);
            psDelete.execute();

            // 插入新的规则
            psInstert = conn.prepareStatement(INSERT_BLACK_HOLE_NP_SQL);

            for (ConfigBlackholeNpForm configBlackholeNpForm : configBlackholeNpFormList) {
                addConfigBlackholeNpThreadPrepared(psInstert, configBlackholeNpForm);
            }

            // Every row is sent in a single batch after the loop has bound them all.
            psInstert.executeBatch();

            // 提交事务
            conn.commit();
        } catch (Exception e) {
            // On any failure the map is not touched and still matches the rows that were rolled
            // back.
            try {
                conn.rollback();
            } catch (SQLException e2) {
                LOGGER.error("rollback error", e2);
            }
            LOGGER.error("save configBlackholeNpForm data error", e);

            return false;
        } finally {
            closePreparedStatement(psDelete);
            closePreparedStatement(psInstert);
            closeConnection(conn);
        }

        // 更新缓存
        commandFormMap.clear();

        for (ConfigBlackholeNpForm npForm : configBlackholeNpFormList) {
            String npIp = npForm.getNpIp().split("/")[0];
            commandFormMap.put(npIp, npForm);
        }

        LOGGER.info("save all black hole np data success!");
        return true;
    }

    /**
     * 为插入多条记录拼接执行参数
     * 
     * @param ps
     *            进行多条纪录插入的操作类
     * @param npForm
     *            黑洞对接策略表单
     * @return
     * @throws SQLException
     */
    private static int addConfigBlackholeNpThreadPrepared(PreparedStatement ps, ConfigBlackholeNpForm npForm)
            throws SQLException {
        // Binds in INSERT column order (np_ip, time_long, black_hole_threshold) and queues the
        // row. It returns the next free index, 4, which the caller ignores.
        int paramIndex = 1;
        ps.setString(paramIndex++, npForm.getNpIp());
        ps.setInt(paramIndex++, npForm.getTimeLong());
        ps.setLong(paramIndex++, npForm.getBlackholeThreshold());
        ps.addBatch();
        return paramIndex;
    }

    /**
     * 保存黑洞对接策略在 数据库 和 缓存中
     * 
     * @param npForm
     * @return
     */
    public boolean saveFaultSeverityRule(ConfigBlackholeNpForm npForm) {
        if (null == npForm) {
            LOGGER.info("save black hole np is null.");
            return false;
        }

        // 保存黑洞对接策略在数据库中
        if (!saveInDatabase(npForm)) {
            return false;
        }

        // 将保存到数据库中的黑洞对接策略刷进缓存
        String ip = npForm.getNpIp().split("/")[0]; // 对IP进行格式化
        commandFormMap.put(ip, npForm);

        LOGGER.info("save black hole np rule success!");
        return true;
    }

    /**
     * 保存黑洞对接策略在数据库中
     * 
     * @param npForm
     *            黑洞对接策略表单
     * @return
     */
    private boolean saveInDatabase(ConfigBlackholeNpForm npForm) {
        // 查询是否是新增还是修改
        ConfigBlackholeNpForm isNpIpForm = getBlackHoleNpFormByNpIp(npForm.getNpIp());
        Connection conn = DBConnPool.getConnection();
        PreparedStatement ps = null;
        if (conn == null) {
            LOGGER.error("DBConnPool.getConnection() retrun null.");
            return false;
        }
        try {
            conn.setAutoCommit(false);
            // The INSERT binds np_ip first, while the UPDATE binds np_ip last for its WHERE
            // clause.
            if (isNpIpForm == null) {
                // 新增
                LOGGER.info("create a new black hole Np data: " + npForm.toString());
                ps = conn.prepareStatement(INSERT_BLACK_HOLE_NP_SQL);
                int paramIndex = 1;
                ps.setString(paramIndex++, npForm.getNpIp());
                ps.setInt(paramIndex++, npForm.getTimeLong());
                ps.setLong(paramIndex, npForm.getBlackholeThreshold());
                ps.execute();
                conn.commit();
            } else {
                // 修改
                LOGGER.info("update rule: " + npForm.toString());
                ps = conn.prepareStatement(UPDATE_BLACK_HOLE_NP_SQL);
                int paramIndex = 1;
                ps.setInt(paramIndex++, npForm.getTimeLong());
                ps.setLong(paramIndex++, npForm.getBlackholeThreshold());
                ps.setString(paramIndex++, npForm.getNpIp());
                ps.execute();
                conn.commit();
            }
            LOGGER.info("update black hole np OK!!");
        } catch (Exception e) {
            try {
                conn.rollback();
            } catch (SQLException e2) {
                LOGGER.error("rollback error", e2);
            }
            LOGGER.error("save black hole np error", e);

            return false;
        } finally {
            closePreparedStatement(ps);
            closeConnection(conn);
        }
        return true;
    }

    /**
     * 查询黑洞对接表中规则库 并且 生成表单
     */
    private Map<String, ConfigBlackholeNpForm> getRuleInDatabase() {
        Map<String, ConfigBlackholeNpForm> configFormMap = new HashMap<String, ConfigBlackholeNpForm>();
        ConfigBlackholeNpForm npForm = null;
        Connection conn = DBConnPool.getConnection();
        PreparedStatement st = null;
        ResultSet rs = null;

        // id is selected first, so the column indexes below start at id; the single-row query has
        // no id column and starts at np_ip.
        String sql = "SELECT id,np_ip,time_long,black_hole_threshold FROM " + BLACK_HOLE_NP_TALBE_NAME;
        if (conn == null) {
            LOGGER.error("DBConnPool.getConnection() retrun null.");
            return configFormMap;
        }

        try {
            st = conn.prepareStatement(sql);
            rs = st.executeQuery();

            int index = 0;
            while (rs.next()) {
                index = 1;
                npForm = new ConfigBlackholeNpForm();
                npForm.setId(rs.getLong(index++));
                npForm.setNpIp(rs.getString(index++));
                npForm.setTimeLong(rs.getInt(index++));
                npForm.setBlackholeThreshold(rs.getInt(index++));
                // 将IP地址做成全局统一格式，全部取第一个作为IP
                String npIp = npForm.getNpIp().split("/")[0];
                configFormMap.put(npIp, npForm);
            }

        } catch (SQLException e) {
            // On a SQL error, the rows read so far are kept and returned.
            LOGGER.error("SQLException", e);
            return configFormMap;
        } finally {
            closeResultSet(rs);
            closePreparedStatement(st);
            closeConnection(conn);
        }

        return configFormMap;
    }

    /**
     * 通过IP查询 黑洞对接表中 规则
     * 
     * @param npIp
     * @return
     */
    private ConfigBlackholeNpForm getBlackHoleNpFormByNpIp(String npIp) {
        ConfigBlackholeNpForm npForm = null;
        Connection conn = DBConnPool.getConnection();
        PreparedStatement st = null;
        ResultSet rs = null;

        String sql = QUERY_BLACK_HOLE_NP_BY_ID;
        if (conn == null) {
            LOGGER.error("DBConnPool.getConnection() retrun null.");
            return npForm;
        }

        try {
            st = conn.prepareStatement(sql);
            st.setString(1, npIp);
            rs = st.executeQuery();
            int index = 0;
            // If several rows match, the last one read is returned. id is not set on this form,
            // which saveInDatabase uses only to choose between insert and update.
            while (rs.next()) {
                index = 1;
                npForm = new ConfigBlackholeNpForm();

                npForm.setNpIp(rs.getString(index++));
                npForm.setTimeLong(rs.getInt(index++));
                npForm.setBlackholeThreshold(rs.getInt(index++));

            }
        } catch (SQLException e) {
            // An error returns what was read, usually null, which saveInDatabase treats as no
            // existing row and so takes the insert path.
            LOGGER.error("SQLException", e);
            return npForm;
        } finally {
            closeResultSet(rs);
            closePreparedStatement(st);
            closeConnection(conn);
        }

        return npForm;
    }

    /**
     * These close helpers log a failure without the exception and continue, so cleanup in finally
     * never throws.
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

    private void closePreparedStatement(PreparedStatement ps) {
        try {
            if (null != ps) {
                ps.close();
            }
        } catch (SQLException e) {
            LOGGER.error("db statement close faile");
        }
    }

    /**
     * 通过黑洞对接攻击单一Ip删除黑洞对接记录及缓存
     * 
     * @param npIp
     */
    public boolean deleteBlackHoleNpByNpIp(String npIp) {
        // Wraps the IP in a one-element list; a RemoteException is printed to standard error and
        // the result stays false.
        LOGGER.info("delete black hole NP data by npIp=" + npIp);
        boolean isDelete = false;
        try {
            List<String> npIpList = new ArrayList<String>();
            npIpList.add(npIp);
            isDelete = deleteBlackHoleNpByNpIps(npIpList);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return isDelete;
    }

    /**
     * 通过黑洞对攻击Ip列表删除黑洞对接记录及缓存
     * 
     * @param npIpList
     */
    public boolean deleteBlackHoleNpByNpIps(List<String> npIpList) throws RemoteException {
        // A null or empty list is rejected without opening a connection.
        if (null == npIpList || npIpList.isEmpty()) {
            LOGGER.error("input NpIpList is empty");
            return false;
        }

        Connection conn = DBConnPool.getConnection();
        PreparedStatement psDelete = null;
        if (conn == null) {
            LOGGER.error("DBConnPool.getConnection() retrun null.");
            return false;
        }

        // 为每个IP拼接一个参数占位符
        StringBuffer sb = new StringBuffer();
        // For three IPs this builds "?,?,?", which gives "... where np_ip in(?,?,?)" after the
        // replace below.
        for (int i = 0; i < npIpList.size(); i++) {
            sb.append('?');
            if (i < npIpList.size() - 1) {
                sb.append(',');
            }
        }

        try {
            // 删除数据库记录
            psDelete = conn.prepareStatement(DELETE_BLACK_HOLE_NP_BY_ID.replace("?", sb.toString()));

            for (int i = 0; i < npIpList.size(); i++) {
                psDelete.setString(i + 1, npIpList.get(i));
            }

            psDelete.execute();

            // 删除缓存数据
            for (String npIp : npIpList) {
                commandFormMap.remove(npIp.split("/")[0]);
            }

        } catch (Exception e) {
            try {
                conn.rollback();
            } catch (SQLException e2) {
                LOGGER.error("rollback error", e2);
            }
            LOGGER.error("deleteSeverityRules error.zoneIdList=" + npIpList.toString(), e);
            return false;
        } finally {
            closePreparedStatement(psDelete);
            closeConnection(conn);
        }

        return true;
    }

    /**
     * 通过批量保存网络对接策略 到数据库和缓存
     * 
     * @param blackholeNpForms
     * @return
     */
    public boolean bathSaveOrUpate(List<BlackholeNpForm> blackholeNpForms) {
        // Each form is saved through saveFaultSeverityRule in its own transaction, and the loop
        // stops at the first failure. With three forms where the second fails, the first stays
        // saved and cached, the third is never tried, and the method returns false; an empty list
        // returns true.
        LOGGER.info("bath save or updata black hole NP blackholeNpForms:" + blackholeNpForms.toString());
        boolean isBathSave = true;
        ConfigBlackholeNpForm npForm = null;
        for (BlackholeNpForm blackholeNpForm : blackholeNpForms) {
            npForm = new ConfigBlackholeNpForm();
            npForm.setNpIp(blackholeNpForm.getNpIp());
            npForm.setTimeLong(blackholeNpForm.getTimeLong());
            npForm.setBlackholeThreshold(blackholeNpForm.getBlackholeThreshold());
            if (!saveFaultSeverityRule(npForm)) {
                isBathSave = false;
                break;
            }
        }
        return isBathSave;
    }

}
