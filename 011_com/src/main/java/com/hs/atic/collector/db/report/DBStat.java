package com.hs.atic.collector.db.report;

import com.hs.atic.collector.db.DBConnPool;
import com.hs.atic.collector.db.monitor.DBSysConf;
import com.hs.atic.collector.entity.log.AnalyzeSuccessRate;
import com.hs.atic.collector.entity.log.AppFlow;
import com.hs.atic.collector.entity.log.AttackCountCompare;
import com.hs.atic.collector.entity.log.AttackCountTrend;
import com.hs.atic.collector.entity.log.AttackExactFlow;
import com.hs.atic.collector.entity.log.AttackExactLog;
import com.hs.atic.collector.entity.log.AttackFlowPeakTopN;
import com.hs.atic.collector.entity.log.AttackIpCountTrend;
import com.hs.atic.collector.entity.log.AttackLog;
import com.hs.atic.collector.entity.log.AttackTopn;
import com.hs.atic.collector.entity.log.AttackTrend;
import com.hs.atic.collector.entity.log.BisAttackCountTopN;
import com.hs.atic.collector.entity.log.BisAttackTimeTopN;
import com.hs.atic.collector.entity.log.BisTopN;
import com.hs.atic.collector.entity.log.BizTypePoJo;
import com.hs.atic.collector.entity.log.ConnCompare;
import com.hs.atic.collector.entity.log.DeviceStopTime;
import com.hs.atic.collector.entity.log.DnsCache;
import com.hs.atic.collector.entity.log.DnsDefendLog;
import com.hs.atic.collector.entity.log.DnsDefendTopN;
import com.hs.atic.collector.entity.log.DnsGraph;
import com.hs.atic.collector.entity.log.DnsTopN;
import com.hs.atic.collector.entity.log.DropTrend;
import com.hs.atic.collector.entity.log.FlowCompare;
import com.hs.atic.collector.entity.log.FlowDistributing;
import com.hs.atic.collector.entity.log.IpAttackCountTopN;
import com.hs.atic.collector.entity.log.IpAttackTimeTopN;
import com.hs.atic.collector.entity.log.IpLocationTopN;
import com.hs.atic.collector.entity.log.IpTopN;
import com.hs.atic.collector.entity.log.RequestTrend;
import com.hs.atic.collector.entity.log.SlotFlow;
import com.hs.atic.collector.entity.log.ZoneAttackCountTopN;
import com.hs.atic.collector.entity.log.ZoneAttackTimeTopN;
import com.hs.atic.collector.entity.log.ZoneTopN;
import com.hs.atic.collector.util.LogManager;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Runs the statistics queries. Each row becomes an entity: a column (or its label) sets the property
 * of the same name, ignoring case and underscores, e.g. DROP_KBITS sets dropKbits. Grouped results
 * are keyed by the row's device IP; the attack trends by the name of the row's attack type.
 */
public class DBStat {
    private static final Logger LOGGER = LogManager.getInstance().getReportLogger();

    /**
     * @return the rows of the query as entities of the type; empty when the query fails
     */
    public <T> List<T> query(String sql, Map<Integer, Object> condition, Class<T> type) {
        List<T> result = new ArrayList<T>();
        Connection con = DBConnPool.getConnection();
        if (null == con) {
            return result;
        }
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            stmt = con.prepareStatement(sql);
            if (null != condition) {
                for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
                    stmt.setObject(entry.getKey(), entry.getValue());
                }
            }
            rs = stmt.executeQuery();
            ResultSetMetaData meta = rs.getMetaData();
            Map<String, Method> setters = setters(type);
            while (rs.next()) {
                T row = type.getDeclaredConstructor().newInstance();
                for (int i = 1; i <= meta.getColumnCount(); i++) {
                    Method setter = setters.get(key(meta.getColumnLabel(i)));
                    Object value = rs.getObject(i);
                    if (null != setter && null != value) {
                        setter.invoke(row, convert(value, setter.getParameterTypes()[0]));
                    }
                }
                result.add(row);
            }
        } catch (SQLException | ReflectiveOperationException e) {
            LOGGER.error("query error, sql: " + sql, e);
        } finally {
            DBSysConf.freeDbResource(con, stmt, rs);
        }
        return result;
    }

    private static String key(String name) {
        return name.replace("_", "").toLowerCase(Locale.ROOT);
    }

    private static Map<String, Method> setters(Class<?> type) {
        Map<String, Method> setters = new HashMap<String, Method>();
        for (Method method : type.getMethods()) {
            if (method.getName().startsWith("set") && 1 == method.getParameterTypes().length) {
                setters.put(key(method.getName().substring(3)), method);
            }
        }
        return setters;
    }

    private static Object convert(Object value, Class<?> target) {
        if (value instanceof Number) {
            Number number = (Number) value;
            if (long.class == target || Long.class == target) {
                return number.longValue();
            }
            if (int.class == target || Integer.class == target) {
                return number.intValue();
            }
            if (short.class == target || Short.class == target) {
                return number.shortValue();
            }
            if (boolean.class == target || Boolean.class == target) {
                return 0 != number.intValue();
            }
            if (String.class == target) {
                return String.valueOf(value);
            }
        }
        if (String.class == target) {
            return String.valueOf(value);
        }
        return value;
    }

    private static <T> Map<String, List<T>> group(List<T> rows, Map<String, String> names) {
        Map<String, List<T>> map = new LinkedHashMap<String, List<T>>();
        for (T row : rows) {
            String key = null;
            try {
                if (null != names) {
                    Object type = row.getClass().getMethod("getAttackType").invoke(row);
                    key = names.get(String.valueOf(type));
                    if (null == key) {
                        key = String.valueOf(type);
                    }
                } else {
                    key = String.valueOf(row.getClass().getMethod("getDeviceIp").invoke(row));
                }
            } catch (ReflectiveOperationException e) {
                LOGGER.error("group error", e);
            }
            List<T> list = map.get(key);
            if (null == list) {
                list = new ArrayList<T>();
                map.put(key, list);
            }
            list.add(row);
        }
        return map;
    }

    /**
     * @return the first column of the first row as a number, 0 when there is none
     */
    public int findTotalCount(String sql, Map<Integer, Object> condition) {
        List<Object[]> rows = rows(sql, condition);
        if (rows.isEmpty() || 0 == rows.get(0).length) {
            return 0;
        }
        Object value = rows.get(0)[0];
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public Integer findAttackLogNum(String sql, Map<Integer, Object> condition) {
        return findTotalCount(sql, condition);
    }

    /**
     * @return the first column of the first row, null when there is none
     */
    public String getAttackExactLogId(String sql, Map<Integer, Object> condition) {
        List<Object[]> rows = rows(sql, condition);
        if (rows.isEmpty() || 0 == rows.get(0).length || null == rows.get(0)[0]) {
            return null;
        }
        return String.valueOf(rows.get(0)[0]);
    }

    /**
     * @return the rows of the query, each its columns' values in order
     */
    private List<Object[]> rows(String sql, Map<Integer, Object> condition) {
        List<Object[]> result = new ArrayList<Object[]>();
        Connection con = DBConnPool.getConnection();
        if (null == con) {
            return result;
        }
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            stmt = con.prepareStatement(sql);
            if (null != condition) {
                for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
                    stmt.setObject(entry.getKey(), entry.getValue());
                }
            }
            rs = stmt.executeQuery();
            ResultSetMetaData meta = rs.getMetaData();
            while (rs.next()) {
                Object[] row = new Object[meta.getColumnCount()];
                for (int i = 0; i < row.length; i++) {
                    row[i] = rs.getObject(i + 1);
                }
                result.add(row);
            }
        } catch (SQLException e) {
            LOGGER.error("query error, sql: " + sql, e);
        } finally {
            DBSysConf.freeDbResource(con, stmt, rs);
        }
        return result;
    }

    public List<AttackLog> findAttackLog(String sql, Map<Integer, Object> condition) {
        return query(sql, condition, AttackLog.class);
    }

    public List<ConnCompare> findSrcTcpConn(String sql, Map<Integer, Object> condition) {
        return query(sql, condition, ConnCompare.class);
    }

    public List<ConnCompare> findConnCompare(String sql, Map<Integer, Object> condition) {
        return query(sql, condition, ConnCompare.class);
    }

    public List<FlowDistributing> getFlowDisMax(String sql, Map<Integer, Object> condition) {
        return query(sql, condition, FlowDistributing.class);
    }

    public List<FlowDistributing> getAllDetectFlowDis(String sql, Map<Integer, Object> condition) {
        return query(sql, condition, FlowDistributing.class);
    }

    public List<ZoneTopN> findMaxZones(String sql, Map<Integer, Object> condition) {
        return query(sql, condition, ZoneTopN.class);
    }

    public List<BisAttackCountTopN> findBisAttackCountTopN(String sql, Map<Integer, Object> condition) {
        return query(sql, condition, BisAttackCountTopN.class);
    }

    public List<BisAttackTimeTopN> findBisAttackTimeTopN(String sql, Map<Integer, Object> condition) {
        return query(sql, condition, BisAttackTimeTopN.class);
    }

    public List<DnsCache> findDnsCache(String sql, Map<Integer, Object> condition) {
        return query(sql, condition, DnsCache.class);
    }

    public List<DropTrend> findDropTrend(String sql, Map<Integer, Object> condition) {
        return query(sql, condition, DropTrend.class);
    }

    public List<AttackExactLog> findAttackExactLog(String sql, Map<Integer, Object> condition) {
        return query(sql, condition, AttackExactLog.class);
    }

    public List<AttackExactLog> findAttackExactLogOfClean(String sql, Map<Integer, Object> condition) {
        return query(sql, condition, AttackExactLog.class);
    }

    public List<AttackExactLog> findAttackExactLogOfDetect(String sql, Map<Integer, Object> condition) {
        return query(sql, condition, AttackExactLog.class);
    }

    public List<IpTopN> findMaxIps(String sql, Map<Integer, Object> condition) {
        return query(sql, condition, IpTopN.class);
    }

    public List<BisTopN> findMaxBis(String sql, Map<Integer, Object> condition) {
        return query(sql, condition, BisTopN.class);
    }

    public List<DeviceStopTime> getDeviceStopTimeList(String sql, Map<Integer, Object> condition) {
        return query(sql, condition, DeviceStopTime.class);
    }

    public List<AttackTopn> getAttackTopn(String sql, Map<Integer, Object> condition) {
        return query(sql, condition, AttackTopn.class);
    }

    public List<AttackExactFlow> getAttackExactFlow(String sql, Map<Integer, Object> condition) {
        return query(sql, condition, AttackExactFlow.class);
    }

    public List<SlotFlow> findCleanSlotFlow(String sql, Map<Integer, Object> condition) {
        return query(sql, condition, SlotFlow.class);
    }

    public List<SlotFlow> findDetectSlotFlow(String sql, Map<Integer, Object> condition) {
        return query(sql, condition, SlotFlow.class);
    }

    public List<DnsDefendLog> findDnsDefendLog(String sql, Map<Integer, Object> condition) {
        return query(sql, condition, DnsDefendLog.class);
    }

    public List<DnsDefendTopN> findDnsDefendTopN(String sql, Map<Integer, Object> condition) {
        return query(sql, condition, DnsDefendTopN.class);
    }

    public List<AttackLog> findCur10AttackLog(String sql, Map<Integer, Object> condition) {
        return query(sql, condition, AttackLog.class);
    }

    public List<AttackTrend> findAttackTypeAnalysis(String sql, Map<Integer, Object> condition) {
        return query(sql, condition, AttackTrend.class);
    }

    public List<AttackExactLog> getAbnormalOrAttackCount(String sql, Map<Integer, Object> condition) {
        return query(sql, condition, AttackExactLog.class);
    }

    public List<AnalyzeSuccessRate> getAnalyzeSuccessRate(String sql, Map<Integer, Object> condition) {
        return query(sql, condition, AnalyzeSuccessRate.class);
    }

    /**
     * The flow comparison's columns are named by their tables (TOTAL_KBPS1 stands for the in, the
     * dropped and the forwarded flow), so its rows are read by position: time, device, in, max in,
     * dropped, max dropped, then the rebound flow where the query has it and the forwarded (out)
     * flow.
     */
    public List<FlowCompare> getFlowCompare(String sql, Map<Integer, Object> condition) {
        List<FlowCompare> result = new ArrayList<FlowCompare>();
        for (Object[] row : rows(sql, condition)) {
            FlowCompare flow = new FlowCompare();
            flow.setLogTime(number(row[0]));
            flow.setDeviceIp(String.valueOf(row[1]));
            flow.setInFlow(number(row[2]));
            flow.setMaxInFlow(number(row[3]));
            flow.setAttackFlow(number(row[4]));
            flow.setMaxAttackFlow(number(row[5]));
            if (row.length > 7) {
                flow.setReboundFlow(number(row[6]));
            }
            if (row.length > 6) {
                flow.setOutFlow(number(row[row.length - 1]));
            }
            result.add(flow);
        }
        return result;
    }

    private static long number(Object value) {
        return value instanceof Number ? ((Number) value).longValue() : 0;
    }

    public Map<String, List<ZoneAttackCountTopN>> findZoneAttackCountTopN(String sql, Map<Integer, Object> condition) {
        return group(query(sql, condition, ZoneAttackCountTopN.class), null);
    }

    public Map<String, List<ZoneAttackTimeTopN>> findZoneAttackTimeTopN(String sql, Map<Integer, Object> condition) {
        return group(query(sql, condition, ZoneAttackTimeTopN.class), null);
    }

    public Map<String, List<IpAttackTimeTopN>> findIpAttackTimeTopN(String sql, Map<Integer, Object> condition) {
        return group(query(sql, condition, IpAttackTimeTopN.class), null);
    }

    public Map<String, List<IpAttackCountTopN>> findIpAttackCountTopN(String sql, Map<Integer, Object> condition) {
        return group(query(sql, condition, IpAttackCountTopN.class), null);
    }

    public Map<String, List<AttackIpCountTrend>> findAttackIpCountTrend(String sql, Map<Integer, Object> condition) {
        return group(query(sql, condition, AttackIpCountTrend.class), null);
    }

    public Map<String, List<AttackCountCompare>> findAttackCountCompare(String sql, Map<Integer, Object> condition) {
        return group(query(sql, condition, AttackCountCompare.class), null);
    }

    public Map<String, List<IpLocationTopN>> findIpLocationGraph(String sql, Map<Integer, Object> condition) {
        return group(query(sql, condition, IpLocationTopN.class), null);
    }

    public Map<String, List<IpLocationTopN>> findIpLocationTopNGraph(String sql, Map<Integer, Object> condition) {
        return group(query(sql, condition, IpLocationTopN.class), null);
    }

    public Map<String, List<IpLocationTopN>> findIpLocationTopNTable(String sql, Map<Integer, Object> condition) {
        return group(query(sql, condition, IpLocationTopN.class), null);
    }

    public Map<String, List<AttackFlowPeakTopN>> findIpAttackFlowPeakTopN(String sql, Map<Integer, Object> condition) {
        return group(query(sql, condition, AttackFlowPeakTopN.class), null);
    }

    public Map<String, List<AttackFlowPeakTopN>> findZoneAttackFlowPeakTopN(String sql, Map<Integer, Object> condition) {
        return group(query(sql, condition, AttackFlowPeakTopN.class), null);
    }

    public Map<String, List<AttackTrend>> findAttackTrend(String sql, Map<String, String> typeNames, Map<Integer, Object> condition) {
        return group(query(sql, condition, AttackTrend.class), typeNames);
    }

    public Map<String, List<AttackCountTrend>> findAttackCountTrend(String sql, Map<String, String> typeNames, Map<Integer, Object> condition) {
        return group(query(sql, condition, AttackCountTrend.class), typeNames);
    }

    /**
     * @param gra the number of time points the caller wants (rows beyond it are dropped)
     */
    public List<ZoneTopN> findZones(String sql, int gra, Map<Integer, Object> condition) {
        return limit(query(sql, condition, ZoneTopN.class), gra);
    }

    /**
     * @param gra the number of time points of the span, which an IP's average over the span
     *        (one row each, TopNUtil.getIpFluxSql) does not need
     */
    public List<IpTopN> findIps(String sql, int gra, boolean isApp, Map<Integer, Object> condition) {
        return query(sql, condition, IpTopN.class);
    }

    public List<BisTopN> findBisTopN(String sql, int gra, boolean isApp, Map<Integer, Object> condition) {
        return limit(query(sql, condition, BisTopN.class), gra);
    }

    private static <T> List<T> limit(List<T> rows, int size) {
        return size > 0 && rows.size() > size ? new ArrayList<T>(rows.subList(0, size)) : rows;
    }

    /**
     * @param requestType the request type of the rows
     */
    public Map<String, List<DnsTopN>> findDnsTopN(String sql, int requestType, Map<Integer, Object> condition) {
        List<DnsTopN> rows = query(sql, condition, DnsTopN.class);
        for (DnsTopN row : rows) {
            row.setRequestType(requestType);
        }
        return group(rows, null);
    }

    public Map<String, List<DnsGraph>> findDnsGraph(String sql, int requestType, Map<Integer, Object> condition) {
        return group(query(sql, condition, DnsGraph.class), null);
    }

    public List<RequestTrend> findRequestTrend(String sql, String requestType, Map<Integer, Object> condition) {
        List<RequestTrend> rows = query(sql, condition, RequestTrend.class);
        for (RequestTrend row : rows) {
            row.setRequestType(requestType);
        }
        return rows;
    }

    public List<AppFlow> findAppFlowDis(String sql, BizTypePoJo bizType, Map<Integer, Object> condition) {
        List<AppFlow> rows = query(sql, condition, AppFlow.class);
        for (AppFlow row : rows) {
            row.setBizId(bizType.getBizId());
            row.setBizType(bizType.getBizType());
        }
        return rows;
    }
}
