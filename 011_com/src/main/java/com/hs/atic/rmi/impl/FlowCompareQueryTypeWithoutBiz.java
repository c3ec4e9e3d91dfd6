/*
 * Builds a flow-compare SQL statement that joins three derived tables, tt, ttt and tttt, on device
 * IP and log time. Column names come from the protocol and unit names that CollectorConstants maps
 * from the condition. Table names are picked from a list chosen by query type, at indexes that
 * depend on the inherited time-type tests. Filter values from the inherited appendSqlWhere are
 * copied into the caller's map in the order the filters are appended.
 */
package com.hs.atic.rmi.impl;

import com.hs.atic.collector.entity.log.FlowCompareCondition;
import com.hs.atic.collector.util.CollectorConstants;
import com.hs.atic.rmi.FlowCompareQueryType;

import java.util.List;
import java.util.Map;

/*
 * This class is designed for getting fields of SQL which are different from FlowCompareQueryTypeWithBiz
 */
public class FlowCompareQueryTypeWithoutBiz extends FlowCompareQueryType {
    private static final long serialVersionUID = 8145168256825022277L;

    @Override
    public String getFlowCompareSQL(FlowCompareCondition flowCompareCondition, Map<Integer, Object> condition) {
        // Keys start at 1 and rise by one for each value, across all three subqueries, so map
        // order follows the order of the values in the SQL text.
        int conditionSize = 1;
        StringBuffer sql = new StringBuffer();
        String protocol = CollectorConstants.getProtocolMap().get(flowCompareCondition.getProtocol());
        String unit = CollectorConstants.getUnitMap().get(flowCompareCondition.getUnit());
        // The list must hold at least 15 names, since indexes 0 through 14 are read below.
        List<String> tableNameList = CollectorConstants.getTypeWithoutBizTableNamsMap().get(flowCompareCondition.getQueryType());

        sql.append("select tt.LOG_TIME, tt.DEVICE_IP, "); // select log_time statistic time, device ip

        // If protocol maps to P and unit to U, the outer select reads tt.P_U1, tt.P_U2, ttt.P_U1
        // and ttt.P_U2, which are aliases produced by the subqueries below.
        sql.append("tt.").append(protocol).append('_').append(unit).append("1, ");
        sql.append("tt.").append(protocol).append('_').append(unit).append("2, ");
        sql.append("ttt.").append(protocol).append('_').append(unit).append("1, ");
        sql.append("ttt.").append(protocol).append('_').append(unit).append("2 ");
        // This rebound column must appear only when the ttt subquery adds the same alias further
        // down, and both places use the same map test.
        if (CollectorConstants.getReboundProtocalMap().containsKey(flowCompareCondition.getProtocol())) {
            sql.append(", ttt.").append(protocol).append("_REBOUND_").append(unit).append(' ');
        }
        sql.append(",tttt.").append(protocol).append('_').append(unit).append("1 ");
        // The tt subquery sums the t1 column and takes the maximum of the t2 column under the
        // aliases P_U1 and P_U2.
        sql.append("from (select t1.DEVICE_IP, t1.LOG_TIME, "); // select log_time statistic time, device ip
        sql.append(" SUM(t1.").append(protocol).append('_').append(unit).append(')');
        sql.append(" as ").append(protocol).append('_').append(unit).append("1, ");
        sql.append(" MAX(t2.").append(protocol).append('_').append(unit).append(')');
        sql.append(" as ").append(protocol).append('_').append(unit).append("2 ");
        // Time type one reads tables 0 and 10, time type two reads 1 and 2, and any other case
        // reads 3 and 4.
        if (timeTypeOne(flowCompareCondition)) {
            sql.append("from ");
            sql.append(tableNameList.get(0));
            sql.append(" t1, ");
            sql.append(tableNameList.get(10));
            sql.append(" t2");
        } else if (timeTypeTwo(flowCompareCondition)) {
            sql.append("from ");
            sql.append(tableNameList.get(1));
            sql.append(" t1, ");
            sql.append(tableNameList.get(2));
            sql.append(" t2");
        } else {
            sql.append("from ");
            sql.append(tableNameList.get(3));
            sql.append(" t1, ");
            sql.append(tableNameList.get(4));
            sql.append(" t2 ");
        }
        // The two tables are paired row for row on time, direction, device IP and device type
        // before the extra filters are added.
        sql.append(" where t1.LOG_TIME = t2.LOG_TIME");
        sql.append(" and t1.DIRECTION = t2.DIRECTION");
        sql.append(" and t1.DEVICE_IP = t2.DEVICE_IP");
        sql.append(" and t1.DEVICE_TYPE = t2.DEVICE_TYPE");
        appendLeftCondition(flowCompareCondition, sql, "t1", "t2");
        // appendSqlWhere returns the values for its filters, and they are numbered straight after
        // those added so far.
        List<Object> tempList = appendSqlWhere(flowCompareCondition, sql, "t1", true);
        for (Object object : tempList) {
            condition.put(conditionSize++, object);
        }
        // A left outer join keeps every tt row, so ttt columns are null where no matching IP and
        // time exist.
        sql.append(" ) as tt left outer join (select t3.DEVICE_IP, t3.LOG_TIME, SUM(t3.");
        sql.append(protocol).append('_').append(unit).append(')');
        sql.append(" as ").append(protocol).append('_').append(unit).append("1, ");
        sql.append("MAX(t4.").append(protocol).append('_').append(unit).append(')');
        sql.append(" as ").append(protocol).append('_').append(unit).append("2  ");
        if (CollectorConstants.getReboundProtocalMap().containsKey(flowCompareCondition.getProtocol())) {
            sql.append(", SUM(t3.").append(protocol).append("_REBOUND_").append(unit).append(')');
            sql.append(" as ").append(protocol).append("_REBOUND_").append(unit).append(' ');
        }
        // The ttt subquery uses tables 5 and 11, 6 and 7, or 8 and 9, under the same time-type
        // choice as tt.
        if (timeTypeOne(flowCompareCondition)) {
            sql.append("from ");
            sql.append(tableNameList.get(5));
            sql.append(" t3, ");
            sql.append(tableNameList.get(11));
            sql.append(" t4");
        } else if (timeTypeTwo(flowCompareCondition)) {
            sql.append("from ");
            sql.append(tableNameList.get(6));
            sql.append(" t3, ");
            sql.append(tableNameList.get(7));
            sql.append(" t4");
        } else {
            sql.append("from ");
            sql.append(tableNameList.get(8));
            sql.append(" t3, ");
            sql.append(tableNameList.get(9));
            sql.append(" t4");
        }
        sql.append(" where t3.LOG_TIME = t4.LOG_TIME");
        sql.append(" and t3.DIRECTION = t4.DIRECTION");
        sql.append(" and t3.DEVICE_IP = t4.DEVICE_IP");
        sql.append(" and t3.DEVICE_TYPE = t4.DEVICE_TYPE ");
        appendLeftCondition(flowCompareCondition, sql, "t3", "t4");
        tempList = appendSqlWhere(flowCompareCondition, sql, "t3", true);
        for (Object object : tempList) {
            condition.put(conditionSize++, object);
        }
        sql.append(" )");
        sql.append(" as ttt on ttt.DEVICE_IP = tt.DEVICE_IP");
        sql.append(" and ttt.LOG_TIME = tt.LOG_TIME ");
        sql.append("  left outer join (select t5.DEVICE_IP, t5.LOG_TIME, MAX(t5.");
        sql.append(protocol).append('_').append(unit).append(')');
        sql.append(" as ").append(protocol).append('_').append(unit).append("1 ");
        // tttt reads a single table, at index 12, 13 or 14, and has no pairing table.
        if (timeTypeOne(flowCompareCondition)) {
            sql.append("from ");
            sql.append(tableNameList.get(12));
            sql.append(" t5");
        } else if (timeTypeTwo(flowCompareCondition)) {
            sql.append("from ");
            sql.append(tableNameList.get(13));
            sql.append(" t5");
        } else {
            sql.append("from ");
            sql.append(tableNameList.get(14));
            sql.append(" t5");
        }
        // 1=1 is always true, so the t5 subquery keeps a where clause even if appendSqlWhere adds
        // nothing.
        sql.append(" where 1=1 ");
        tempList = appendSqlWhere(flowCompareCondition, sql, "t5", true);
        for (Object object : tempList) {
            condition.put(conditionSize++, object);
        }
        sql.append(" )");
        // tttt is also left joined, so a tt row without a matching t5 entry is still returned,
        // with a null last column.
        sql.append(" as tttt on tttt.DEVICE_IP = tt.DEVICE_IP");
        sql.append(" and tttt.LOG_TIME = tt.LOG_TIME");
        return sql.toString();
    }
}
