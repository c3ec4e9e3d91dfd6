package com.hs.atic.rmi.impl;

import com.hs.atic.collector.db.DBConnPool;
import com.hs.atic.collector.db.monitor.DBSysConf;
import com.hs.atic.collector.db.report.DBStat;
import com.hs.atic.collector.entity.BlackListData;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.rmi.BlackListRmiService;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.ServerSocketFactory;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The black-list entries that devices reported (ATIC_ZONE_BLACKLIST): query, count and switch.
 */
public class BlackListServiceRMIImpl extends UnicastRemoteObject implements BlackListRmiService {
    private static final long serialVersionUID = 1L;

    public BlackListServiceRMIImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf) throws RemoteException {
        super(port, csf, ssf);
    }

    private static final String SELECT = "SELECT PKID pkId, DEVICE_IP deviceIp, ZONE_ID zoneId, ZONE_IP zoneIp,"
        + " STATUS status, BLACK_IP blackIp, PORT port, PROTOCOL protocol, BLACK_TYPE blackType, ENABLE enable,"
        + " BIZ_ID bizId, START_TIME startTime FROM ATIC_ZONE_BLACKLIST";

    /**
     * The keys zoneId, deviceIp and blackIp filter; startRow and limit page.
     */
    private static String where(Map<String, Object> queryMap, Map<Integer, Object> condition) {
        StringBuilder sql = new StringBuilder(" WHERE 1 = 1");
        for (String[] key : new String[][] {{"zoneId", "ZONE_ID"}, {"deviceIp", "DEVICE_IP"}, {"blackIp", "BLACK_IP"}}) {
            if (null != queryMap && null != queryMap.get(key[0])) {
                sql.append(" AND ").append(key[1]).append(" = ?");
                condition.put(condition.size() + 1, queryMap.get(key[0]));
            }
        }
        return sql.toString();
    }

    @Override
    public List<BlackListData> getBlackListData(Map<String, Object> queryMap) throws RemoteException {
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        String sql = SELECT + where(queryMap, condition) + " ORDER BY START_TIME DESC";
        if (null != queryMap && queryMap.get("limit") instanceof Integer) {
            sql += " LIMIT ?, ?";
            condition.put(condition.size() + 1, queryMap.get("startRow") instanceof Integer ? queryMap.get("startRow") : 0);
            condition.put(condition.size() + 1, queryMap.get("limit"));
        }
        return new DBStat().query(sql, condition, BlackListData.class);
    }

    @Override
    public Integer getQueryAllCount(Map<String, Object> queryMap) throws RemoteException {
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        return new DBStat().findTotalCount("SELECT COUNT(*) FROM ATIC_ZONE_BLACKLIST" + where(queryMap, condition), condition);
    }

    /**
     * @param inputStr the pkids to enable, comma-separated
     */
    @Override
    public void startupService(String inputStr) throws RemoteException {
        setEnable(inputStr, 1);
    }

    @Override
    public void stopService(List<BlackListData> datas) throws RemoteException {
        for (BlackListData data : datas) {
            setEnable(String.valueOf(data.getPkId()), 0);
        }
    }

    @Override
    public void stopAllService(String zoneId) throws RemoteException {
        execute("UPDATE ATIC_ZONE_BLACKLIST SET ENABLE = 0 WHERE ZONE_ID = ?", Long.parseLong(zoneId.trim()));
    }

    private void setEnable(String pkIds, int enable) throws RemoteException {
        if (null == pkIds) {
            return;
        }
        for (String pkId : pkIds.split(",")) {
            if (pkId.trim().matches("\\d+")) {
                execute("UPDATE ATIC_ZONE_BLACKLIST SET ENABLE = " + enable + " WHERE PKID = ?", Long.parseLong(pkId.trim()));
            }
        }
    }

    private void execute(String sql, Object value) throws RemoteException {
        Connection con = DBConnPool.getConnection();
        if (null == con) {
            return;
        }
        PreparedStatement stmt = null;
        try {
            stmt = con.prepareStatement(sql);
            stmt.setObject(1, value);
            stmt.execute();
        } catch (SQLException e) {
            LogManager.getInstance().getRMILog().error("black list update error", e);
            throw new RemoteException("black list update error", e);
        } finally {
            DBSysConf.freeDbResource(con, stmt, null);
        }
    }
}
