/*
 * Builds parameterized SQL for protocol flow-distribution reports, either as one filtered series
 * or grouped per device. getFlowQueryCols supplies six aliased columns in KBPS or PPS, and a
 * select helper joins them. getQuerySql or getAllDetectSql then add the WHERE clause while filling
 * the caller's map from position 1 with values in the order of their ? marks. isQueryDevice
 * decides whether a missing zone ID may be replaced by the session's zone list.
 */
package com.hs.atic.collector.biz.report;

import com.hs.atic.collector.entity.log.DataStatCondition;
import com.hs.atic.collector.util.CollectorConstants;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.LogManager;

import java.util.Map;

import org.apache.log4j.Logger;

public class FlowDisUtil {

    protected static final Logger LOG = LogManager.getInstance().getReportLogger();

    /**
     * 根据时间区间判断表的后缀名称
     * @param startTime
     * @param endTime
     * @return
     */
    public String getTableType(Long startTime, Long endTime) {
        String tablePostfix = "";
        // Same span rules as the connection report: [0, 1 day) base table, [1 day, 1 week) _H, [1
        // week, 1 year) _D, and an empty postfix for a negative span or one of a year or more.
        long span = endTime - startTime;
        if (span < CollectorConstants.ONE_DAY && span >= 0) { // 1天以内
            tablePostfix = ""; // 原表
        } else if (span < CollectorConstants.ONE_WEEK && span >= CollectorConstants.ONE_DAY) { // 1天-1周
            tablePostfix = "_H"; // H表
        } else if (span < CollectorConstants.ONE_YEAR && span >= CollectorConstants.ONE_WEEK) { // 1周-1年
            tablePostfix = "_D"; // D表
        }
        return tablePostfix;
    }

    /**
     * 构造查询Select部分
     * @param cols 查询列
     * @return String select语句
     */
    public String getSelectPart(String[] cols) {
        // Columns are joined with commas and no trailing comma; an empty array leaves just "SELECT
        // ".
        StringBuffer iSql = new StringBuffer("SELECT ");
        for (int i = 0; i < cols.length; i++) {
            iSql.append(cols[i]);
            if (i != (cols.length - 1)) {
                iSql.append(',');
            }
        }
        return iSql.toString();
    }

    /**
     * 获取表各列名称
     * @param unit 0 Kbps 1 Pps
     * @return
     */
    private String[] getFlowQueryCols(int unit) {
        // Each entry is a column followed by its alias, e.g. unit 1 gives "TCP_PPS TCP". LOG_TIME,
        // aliased LOGTIME, is always the sixth and last entry.
        StringBuffer totalCol = new StringBuffer("TOTAL_");
        StringBuffer tcpCol = new StringBuffer("TCP_");
        StringBuffer udpCol = new StringBuffer("UDP_");
        StringBuffer icmpCol = new StringBuffer("ICMP_");
        StringBuffer otherCol = new StringBuffer("OTHER_");
        StringBuffer logTimeCol = new StringBuffer("LOG_TIME ");
        //根据单位构造列名
        switch (unit) {
            case 0:
                // KBPS
                totalCol.append("KBPS ");
                tcpCol.append("KBPS ");
                udpCol.append("KBPS ");
                icmpCol.append("KBPS ");
                otherCol.append("KBPS ");
                break;
            case 1:
                // PPS
                totalCol.append("PPS ");
                tcpCol.append("PPS ");
                udpCol.append("PPS ");
                icmpCol.append("PPS ");
                otherCol.append("PPS ");
                break;
            // Any unit other than 0 or 1 appends no suffix, so the column part stays the bare
            // prefix such as TCP_.
            default:
                break;
        }

        // 生成列表
        totalCol.append("TOTAL");
        tcpCol.append("TCP");
        udpCol.append("UDP");
        icmpCol.append("ICMP");
        otherCol.append("OTHER");
        logTimeCol.append("LOGTIME");

        String[] cols = new String[6];
        cols[0] = totalCol.toString();
        cols[1] = tcpCol.toString();
        cols[2] = udpCol.toString();
        cols[3] = icmpCol.toString();
        cols[4] = otherCol.toString();
        cols[5] = logTimeCol.toString();

        return cols;
    }

    /**
      * 组装流量查询SQL
       */
    public String getQuerySql(DataStatCondition cds, String tableName, Map<Integer, Object> condition) {
        // The WHERE order is direction, device IP, device type, zone ID or session, zone IP, then
        // the time bounds, and each ? takes the next position in the map.
        int index = 1;
        int unit = cds.getUnit();

        String[] cols = this.getFlowQueryCols(unit);

        StringBuffer iSql = new StringBuffer();
        iSql.append(this.getSelectPart(cols));
        iSql.append(" FROM ");
        iSql.append(tableName);
        iSql.append(" WHERE ");
        iSql.append(" DIRECTION = ? ");
        condition.put(index++, cds.getDirection());
        iSql.append(" AND DEVICE_IP = ? ");
        condition.put(index++, cds.getDeviceIp());

        iSql.append(" AND DEVICE_TYPE = ? ");
        condition.put(index++, cds.getDevSerType());

        if (null != cds.getZoneId()) {
            iSql.append(" AND ");
            iSql.append("ZONE_ID = ? ");
            condition.put(index++, cds.getZoneId());
        } else {
            // With no zone ID, the session's zones are used only when isQueryDevice is false, i.e.
            // a zone IP is non-null, and a session ID is set with a non-empty zone ID list.
            Boolean isQueryDevice = this.isQueryDevice(cds);
            if (!isQueryDevice) {
                if (null == cds.getZoneId()) {
                    if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {

                        iSql.append(
                                " and ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security " + "WHERE SESSION_ID = ? )");

                        condition.put(index++, cds.getSessionId());
                    }
                }
            }
        }
        //根据安全域IP查询
        if (!CommonUtil.isNull(cds.getZoneIp())) {
            iSql.append(" AND ");
            iSql.append("ZONE_IP = ? ");
            condition.put(index++, cds.getZoneIp());
        }

        iSql.append(" AND ");
        iSql.append(" LOG_TIME BETWEEN ? ");
        condition.put(index++, cds.getStartTime());

        iSql.append(" AND ?");
        condition.put(index++, cds.getEndTime());

        // No grouping or ordering is added, so matching rows come back as stored.
        return iSql.toString();
    }

    /**
     * 查询界面上是否有要查某个安全域或IP的设备的历史数据（如果有则不使用安全域ID条件）
     */
    public Boolean isQueryDevice(DataStatCondition cds) {
        // True only when both zone ID and zone IP are null; an empty zone IP string still counts
        // as a zone query here because only null is checked.
        Boolean isQueryDevice = false;
        if (null == cds.getZoneId() && null == cds.getZoneIp()) {
            // 设备流量统计（无安全域）
            isQueryDevice = true;
        }

        return isQueryDevice;
    }

    /**
     * 获取全部探针（或内网）流量数据查询Select部分（增加探针部分）
     */
    public String getDetectSelectPart(String[] cols) {
        // LOG_TIME and DEVICE_IP lead the select list so each row can be tied to a time slice and
        // device.
        StringBuffer iSql = new StringBuffer("SELECT ");
        iSql.append("LOG_TIME,DEVICE_IP,");

        for (int i = 0; i < cols.length; i++) {
            iSql.append(cols[i]);

            if (i != (cols.length - 1)) {
                iSql.append(',');
            }
        }

        return iSql.toString();
    }

    /**
     * 获取全部探针流量据的查询条件
     *
     * @param cds
     * @param tableName
     * @param condition
     * @return
     */
    public String getAllDetectSql(DataStatCondition cds, String tableName, Map<Integer, Object> condition) {
        // Same filters and binding order as getQuerySql, but the select adds the device IP and the
        // result is grouped per time slice and device.
        int index = 1;
        StringBuffer iSql = new StringBuffer();

        // 流量单位标识（0 Kbps 1 Pps）
        String[] cols = this.getFlowQueryCols(cds.getUnit());

        iSql.append(this.getDetectSelectPart(cols));
        iSql.append(" FROM ");
        iSql.append(tableName);
        iSql.append(" WHERE ");
        iSql.append(" DIRECTION = ? ");
        condition.put(index++, cds.getDirection());
        iSql.append(" AND DEVICE_IP = ? ");
        condition.put(index++, cds.getDeviceIp());

        iSql.append(" AND DEVICE_TYPE = ? ");
        condition.put(index++, cds.getDevSerType());

        if (null != cds.getZoneId()) {
            iSql.append(" AND ");

            iSql.append("ZONE_ID = ? ");

            condition.put(index++, cds.getZoneId());
        } else {
            Boolean isQueryDevice = this.isQueryDevice(cds);

            if (!isQueryDevice) {
                if (null == cds.getZoneId()) {
                    if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {

                        iSql.append(
                                " and ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
                        condition.put(index++, cds.getSessionId());
                    }
                }
            }
        }

        if (!CommonUtil.isNull(cds.getZoneIp())) {
            iSql.append(" AND ");

            iSql.append("ZONE_IP = ? ");

            condition.put(index++, cds.getZoneIp());
        }

        iSql.append(" AND ");
        iSql.append(" LOG_TIME BETWEEN ? ");
        condition.put(index++, cds.getStartTime());

        iSql.append(" AND ? ");
        condition.put(index++, cds.getEndTime());

        // Grouping on LOG_TIME and DEVICE_IP yields one row per device for each time slice.
        iSql.append(" GROUP BY LOG_TIME,DEVICE_IP");

        return iSql.toString();
    }
}
