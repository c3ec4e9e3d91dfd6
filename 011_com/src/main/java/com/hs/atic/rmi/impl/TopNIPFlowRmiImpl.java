package com.hs.atic.rmi.impl;

import com.hs.atic.collector.db.report.DBStat;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.ServerSocketFactory;
import com.hs.atic.rmi.TopNIPFlowInfo;
import com.hs.atic.rmi.TopNIPFlowRmiService;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The IPs of a device with the most inbound traffic in the latest flow sums (ATIC_IP_FLOW_SUM).
 */
public class TopNIPFlowRmiImpl extends UnicastRemoteObject implements TopNIPFlowRmiService {
    private static final long serialVersionUID = 1L;

    public TopNIPFlowRmiImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf) throws RemoteException {
        super(port, csf, ssf);
    }

    private static final String SQL = "SELECT DEVICE_IP deviceIp, ZONE_IP ip, ZONE_ID zoneId, AVG(TOTAL_PPS) inPps,"
        + " AVG(TOTAL_KBPS) inKbps FROM ATIC_IP_FLOW_SUM WHERE DEVICE_IP = ? AND LOG_TIME >= ?"
        + " GROUP BY DEVICE_IP, ZONE_IP, ZONE_ID ORDER BY inPps DESC LIMIT ?";

    /**
     * @param map deviceIp, and optionally topN (default 10) and seconds (the span back from now,
     *            default 300)
     */
    @Override
    public List<TopNIPFlowInfo> getTopNIPFlow(Map<String, String> map) throws RemoteException {
        if (null == map || null == map.get("deviceIp")) {
            return new ArrayList<TopNIPFlowInfo>();
        }
        int topN = parse(map.get("topN"), 10);
        long seconds = parse(map.get("seconds"), 300);
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        condition.put(1, map.get("deviceIp"));
        condition.put(2, System.currentTimeMillis() / 1000 - seconds);
        condition.put(3, topN);
        return new DBStat().query(SQL, condition, TopNIPFlowInfo.class);
    }

    private static int parse(String value, int defaultValue) {
        try {
            return null == value ? defaultValue : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
