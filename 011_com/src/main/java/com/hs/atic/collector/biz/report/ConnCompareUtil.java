/*
 * Builds parameterized SQL for connection-count reports and for the per-slice request rate of the
 * busiest DNS source. Table postfixes come from the time span, and the summed columns are chosen
 * from the app type, business type and span. Each query builder appends ? marks while filling the
 * caller's map from position 1 with values in matching order, so the map should start empty.
 * getAvgOrMaxConn returns only a name postfix and builds no SQL itself.
 */
package com.hs.atic.collector.biz.report;

import com.hs.atic.collector.entity.log.DataStatCondition;
import com.hs.atic.collector.util.CollectorConstants;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class ConnCompareUtil {

    protected static final Logger LOG = LogManager.getInstance().getReportLogger();

    /**
     * 根据时间区间判断表名的后缀
     * @param startTime
     * @param endTime
     * @return
     */
    public String getTablePostfixName(Long startTime, Long endTime) {
        String postfixName = "";
        // Spans in [0, 1 day) use the base table, [1 day, 1 week) _H and [1 week, 1 year) _D; a
        // negative span or one of a year or more also gets the empty postfix. E.g. a 3-day span
        // gives _H.
        long span = endTime - startTime;
        if (span < CollectorConstants.ONE_DAY && span >= 0) { // 1天以内
            postfixName = ""; // 原表
        } else if (span < CollectorConstants.ONE_WEEK && span >= CollectorConstants.ONE_DAY) { // 1天-1周
            postfixName = "_H"; // H表
        } else if (span < CollectorConstants.ONE_YEAR && span >= CollectorConstants.ONE_WEEK) { // 1周-1年
            postfixName = "_D"; // D表
        }
        return postfixName;
    }

    /**
     *
     * 判断获取平均连接数还是最大连接数
     *
     * @param cds
     * @return
     */
    public String getAvgOrMaxConn(DataStatCondition cds) {
        String avgOrMax = "";

        Integer type = cds.getAppType();// 保护策略设备类型（0 防火墙，1 应用防护，2 web防护）
        String bisType = cds.getBisType();
        Long startTime = cds.getStartTime();//查询开始时间
        Long endTime = cds.getEndTime();//查询结束时间
        Long span = endTime - startTime;

        // type is unboxed here, so appType must be set. For app protection (1) the empty postfix
        // comes only with business type DEFAULT over at least a day, otherwise _MAX; web (2) and
        // every other type get the empty string.
        if (1 == type.intValue()) {// 应用
            if ("DEFAULT".equalsIgnoreCase(bisType) && span >= CollectorConstants.ONE_DAY) {// 统计大于一天取表中的最大值
                avgOrMax = "";
            } else {
                avgOrMax = "_MAX";
            }
        } else if (2 == type.intValue()) {// web
            avgOrMax = "";
        }

        return avgOrMax;
    }

    /**
     * 无业务类型（当查看详情时候使用）
     *
     * @param cds
     * @param tableName
     * @param condition
     * @return
     */
    public String getNoBizQuerySql(DataStatCondition cds, String tableName, Map<Integer, Object> condition) {
        // Raw TCP columns are selected per row with no aggregation, ordered by time ascending.
        int index = 1;
        StringBuffer connSql = new StringBuffer();
        connSql.append("select LOG_TIME,");//时间片
        connSql.append(" TCP_INCREASE_CON as INCREASE_CON,");//每秒TCP新建连接个数
        connSql.append(" TCP_CUR_CON as CUR_CON");//当前TCP连接总数
        connSql.append(" from ");
        connSql.append(tableName);
        connSql.append(" where DEVICE_IP = ? ");//设备ip
        // Binding order is device IP, device type, optional zone ID or session, optional zone IP,
        // then the two time bounds, matching the ? marks in the text.
        condition.put(index++, cds.getDeviceIp());

        connSql.append(" and DEVICE_TYPE = ? ");//设备类型
        condition.put(index++, cds.getDevSerType());

        if (null != cds.getZoneId()) {
            connSql.append(" and ZONE_ID = ? ");//安全域ID
            condition.put(index++, cds.getZoneId());
        } else {
            // Here the session subquery also needs a zone IP, and the zone IP filter below is then
            // added too, so rows must match both.
            if (!CommonUtil.isNull(cds.getZoneIp()) && null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
                connSql.append(" and ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");

                condition.put(index++, cds.getSessionId());
            }
        }
        if (!CommonUtil.isNull(cds.getZoneIp())) {
            connSql.append(" and ZONE_IP = ? ");//安全域IP
            condition.put(index++, cds.getZoneIp());
        }

        connSql.append(" and ( LOG_TIME between ? ");
        condition.put(index++, cds.getStartTime());

        connSql.append(" and ? ");
        condition.put(index++, cds.getEndTime());
        connSql.append(" ) order by LOG_TIME");
        return connSql.toString();
    }

    /**
    * @Description: 有条件查询的组装SQL
    * @param: [DataStatCondition, String, Map<Integer, Object>]
    * @return: java.lang.String
     */
    public String getWithBizQuerySql(DataStatCondition cds, String tableName, Map<Integer, Object> condition) {
        int index = 1;

        Long startTime = cds.getStartTime();//查询开始时间
        Long endTime = cds.getEndTime();//查询结束时间
        Long span = endTime - startTime;
        String bisType = cds.getBisType();
        Integer type = cds.getAppType();// 保护策略设备类型（0 防火墙，1 应用防护，2 web防护）

        StringBuffer connSql = new StringBuffer();
        connSql.append("select LOG_TIME,");//时间片

        // DEFAULT with web (2) sums the plain TCP columns; DEFAULT with app (1) sums MAX_TCP_
        // columns over a day or more and plain TCP columns under a day; anything else, including a
        // null business type, sums INCREASE_CON and CUR_CON. appType is unboxed only once the
        // business type is DEFAULT.
        if ("DEFAULT".equalsIgnoreCase(bisType) && 2 == type.intValue()) { // 默认查询
            connSql.append(" SUM(TCP_INCREASE_CON) as INCREASE_CON,");//每秒TCP新建连接个数
            connSql.append(" SUM(TCP_CUR_CON) as CUR_CON");//当前TCP连接总数

        } else if ("DEFAULT".equalsIgnoreCase(bisType) && 1 == type.intValue() && span >= CollectorConstants.ONE_DAY) {
            // E.g. DEFAULT, app type 1 and a 2-day span select SUM(MAX_TCP_INCREASE_CON) and
            // SUM(MAX_TCP_CUR_CON).
            connSql.append(" SUM(MAX_TCP_INCREASE_CON) as INCREASE_CON,");//最大每秒TCP新建连接个数
            connSql.append(" SUM(MAX_TCP_CUR_CON) as CUR_CON");//最大当前TCP连接总数

        } else if ("DEFAULT".equalsIgnoreCase(bisType) && 1 == type.intValue() && span < CollectorConstants.ONE_DAY) {
            connSql.append(" SUM(TCP_INCREASE_CON) as INCREASE_CON,");//每秒TCP新建连接个数
            connSql.append(" SUM(TCP_CUR_CON) as CUR_CON");//当前TCP连接总数

        } else {
            connSql.append(" SUM(INCREASE_CON) as INCREASE_CON,");//每秒TCP新建连接个数
            connSql.append(" SUM(CUR_CON) as CUR_CON");//当前TCP连接总数

        }
        connSql.append(" from ");
        connSql.append(tableName);
        connSql.append(" where DEVICE_IP = ? ");//设备ip
        condition.put(index++, cds.getDeviceIp());

        connSql.append(" and DEVICE_TYPE = ? ");//设备类型
        condition.put(index++, cds.getDevSerType());

        if (null != cds.getZoneId()) {
            connSql.append(" and ZONE_ID = ? ");//安全域ID
            condition.put(index++, cds.getZoneId());
        } else {
            if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {

                connSql.append(" and ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");

                condition.put(index++, cds.getSessionId());
            }
        }

        //是否查询应用系统
        CommomSqlUtil commomSqlUtil = new CommomSqlUtil();
        // The service filter is appended after the zone conditions and before the zone IP one, so
        // its values must be bound at exactly this point to keep positions aligned.
        List<Object> list = commomSqlUtil.processServiceSqlWithType(cds, tableName, connSql);

        for (Object object : list) {
            condition.put(index++, object);
        }

        if (!CommonUtil.isNull(cds.getZoneIp())) {
            connSql.append(" and ZONE_IP = ? ");//安全域IP
            condition.put(index++, cds.getZoneIp());
        }

        connSql.append(" and ( LOG_TIME between ? ");
        condition.put(index++, cds.getStartTime());

        connSql.append(" and ? ");
        condition.put(index++, cds.getEndTime());
        // Grouping by LOG_TIME adds up all matching rows of one time slice into a single point.
        connSql.append(" ) group by LOG_TIME order by LOG_TIME");
        return connSql.toString();
    }

    /**
     * Finds the source IP with the highest total REQUEST_PPS in the range and returns that
     * source's summed request rate per time slice.
     */
    public String getSrcTcpConnSql(DataStatCondition cds, Map<Integer, Object> condition) {
        int index = 1;
        List<Object> list = new ArrayList<Object>();
        Long start = cds.getStartTime();
        Long end = cds.getEndTime();

        //获取归档表名
        ConnCompareUtil util = new ConnCompareUtil();
        // The DNS top-N table takes its postfix from the span, e.g. a 2-week range reads
        // ATIC_SRC_DNS_TOPN_D.
        String tableName = "ATIC_SRC_DNS_TOPN" + util.getTablePostfixName(start, end);

        //组装条件值项
        String conditionStr = " DEVICE_IP = ? and DEVICE_TYPE = ? and  TOPN_TYPE = 5 ";
        // One filter text, with TOPN_TYPE fixed at 5, and one value list serve both the subquery
        // and the outer query.
        list.add(cds.getDeviceIp());
        list.add(cds.getDevSerType());

        if (null != cds.getZoneId()) {
            conditionStr += " and ZONE_ID = ? ";//标识ID
            list.add(cds.getZoneId());
        } else {
            if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {

                conditionStr += " and ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )";
                list.add(cds.getSessionId());
            }
        }

        conditionStr += " and LOG_TIME between ? and ? ";
        list.add(cds.getStartTime());
        list.add(cds.getEndTime());

        String sql = "SELECT LOG_TIME, SUM(REQUEST_PPS) REQUEST_PPS FROM " + tableName + " WHERE SRC_IP = ";

        //取请求数最多的源IP
        sql += "(SELECT SRC_IP FROM (SELECT SRC_IP, SUM(REQUEST_PPS) pps FROM " + tableName + " WHERE ";
        // The inner query ranks sources by summed pps and keeps the first with MySQL LIMIT 0,1;
        // MySQL needs the alias a on the derived table. If no source matches, the outer SRC_IP
        // comparison yields no rows.
        sql += conditionStr + " GROUP BY SRC_IP ORDER BY pps DESC LIMIT 0,1) a)";

        // The subquery's marks come first in the text, so the list is bound here and again after
        // the outer filter; with a zone ID the five values fill positions 1–5 and repeat at 6–10.
        for (Object object : list) {
            condition.put(index++, object);
        }

        sql += " and " + conditionStr + " GROUP BY LOG_TIME";
        for (Object object : list) {
            condition.put(index++, object);
        }

        return sql;
    }
}
