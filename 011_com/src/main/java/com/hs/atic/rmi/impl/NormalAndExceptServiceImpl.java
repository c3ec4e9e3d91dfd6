package com.hs.atic.rmi.impl;

import com.hs.atic.collector.db.report.DBStat;
import com.hs.atic.collector.entity.log.NormalAbnormalCondition;
import com.hs.atic.collector.entity.log.NormalAndExceptObject;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.NormalAndExceptService;
import com.hs.atic.rmi.ServerSocketFactory;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Normal (inbound) and abnormal (dropped) traffic of a device, zone or IP over time, from the flow sums.
 */
public class NormalAndExceptServiceImpl extends UnicastRemoteObject implements NormalAndExceptService {
    private static final long serialVersionUID = 1L;

    public NormalAndExceptServiceImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf) throws RemoteException {
        super(port, csf, ssf);
    }

    @Override
    public List<NormalAndExceptObject> queryNormalAndException(NormalAbnormalCondition condition) throws RemoteException {
        if (null == condition || null == condition.getStartTime() || null == condition.getEndTime()) {
            return new ArrayList<NormalAndExceptObject>();
        }
        String level = null != condition.getZoneIp() ? "IP" : null != condition.getZoneId() ? "ZONE" : "DEV";
        String column = 1 == condition.getUnit() ? "TOTAL_KBPS" : "TOTAL_PPS";
        Map<Integer, Object> values = new HashMap<Integer, Object>();
        StringBuilder where = new StringBuilder(" WHERE DEVICE_IP = ? AND LOG_TIME BETWEEN ? AND ?");
        values.put(1, condition.getDeviceIp());
        values.put(2, condition.getStartTime());
        values.put(3, condition.getEndTime());
        if (null != condition.getZoneId()) {
            where.append(" AND ZONE_ID = ?");
            values.put(values.size() + 1, condition.getZoneId());
        }
        if (null != condition.getZoneIp()) {
            where.append(" AND ZONE_IP = ?");
            values.put(values.size() + 1, condition.getZoneIp());
        }
        int n = values.size();
        for (int i = 1; i <= n; i++) {
            values.put(n + i, values.get(i));
        }
        String sql = "SELECT t.LOG_TIME logTime, SUM(t.normalFlow) normalFlow, SUM(t.exceptFlow) exceptFlow FROM ("
            + "SELECT LOG_TIME, " + column + " normalFlow, 0 exceptFlow FROM ATIC_" + level + "_FLOW_SUM" + where
            + " UNION ALL SELECT LOG_TIME, 0, " + column + " FROM ATIC_" + level + "_DROP_FLOW_SUM" + where
            + ") t GROUP BY t.LOG_TIME ORDER BY t.LOG_TIME";
        return new DBStat().query(sql, values, NormalAndExceptObject.class);
    }
}
