package com.hs.atic.rmi;

import com.hs.atic.collector.entity.log.FlowCompareCondition;
import com.hs.atic.collector.util.CollectorConstants;
import com.hs.atic.rmi.impl.FlowCompareQueryTypeWithBiz;
import com.hs.atic.rmi.impl.FlowCompareQueryTypeWithoutBiz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Builds the SQL of a flow comparison. Queries of a business read the business tables, the others
 * the flow tables; time spans under a day read the base tables, under a week the hour (_H) ones,
 * longer the day (_D) ones.
 */
public abstract class FlowCompareQueryType implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * @return the builder for the condition's business; business type -1 (all businesses) reads
     *     the flow tables. A condition without a query type queries what it names: an IP, a zone or
     *     the devices.
     */
    public static FlowCompareQueryType getInstance(FlowCompareCondition condition) {
        if (null == condition.getQueryType()) {
            condition.setQueryType(null != condition.getZoneIp() ? CollectorConstants.QUERY_TYPE_IP
                : null != condition.getZoneId() ? CollectorConstants.QUERY_TYPE_ZONE : CollectorConstants.QUERY_TYPE_ONLY_DEVICE);
        }
        boolean allBusinesses = null != condition.getBizType() && condition.getBizType() < 0;
        boolean withBiz = Boolean.TRUE.equals(condition.getIsServiceGroup()) || !allBusinesses
            && ((null != condition.getBizType() && 0 != condition.getBizType()) || null != condition.getBizId());
        return withBiz ? new FlowCompareQueryTypeWithBiz() : new FlowCompareQueryTypeWithoutBiz();
    }

    /**
     * @param sqlCondition filled with the parameter values by position, from 1
     */
    public abstract String getFlowCompareSQL(FlowCompareCondition condition, Map<Integer, Object> sqlCondition);

    private static long span(FlowCompareCondition condition) {
        return null == condition.getStartTime() || null == condition.getEndTime() ? 0
            : condition.getEndTime() - condition.getStartTime();
    }

    protected boolean timeTypeOne(FlowCompareCondition condition) {
        return span(condition) < CollectorConstants.ONE_DAY;
    }

    protected boolean timeTypeTwo(FlowCompareCondition condition) {
        return span(condition) < CollectorConstants.ONE_WEEK;
    }

    /**
     * Joins the two aliases on the zone (and zone IP) of zone and IP queries.
     */
    protected void appendLeftCondition(FlowCompareCondition condition, StringBuffer sql, String left, String right) {
        if (!CollectorConstants.QUERY_TYPE_ONLY_DEVICE.equals(condition.getQueryType())) {
            sql.append(" and ").append(left).append(".ZONE_ID = ").append(right).append(".ZONE_ID");
            sql.append(" and ").append(left).append(".ZONE_IP = ").append(right).append(".ZONE_IP");
        }
    }

    /**
     * Appends the devices, device type, zone, zone IP, time range and (optionally) direction of
     * the condition, then the grouping by device and time.
     *
     * @return the values of the appended placeholders, in order
     */
    protected List<Object> appendSqlWhere(FlowCompareCondition condition, StringBuffer sql, String alias,
        boolean withDirection) {
        List<Object> values = new ArrayList<Object>();
        List<String> devices = condition.getDeviceIpList();
        if (null != devices && !devices.isEmpty()) {
            sql.append(" and ").append(alias).append(".DEVICE_IP in (");
            for (int i = 0; i < devices.size(); i++) {
                sql.append(0 == i ? "?" : ", ?");
                values.add(devices.get(i));
            }
            sql.append(')');
        }
        if (null != condition.getDeviceType()) {
            sql.append(" and ").append(alias).append(".DEVICE_TYPE = ?");
            values.add(condition.getDeviceType());
        }
        if (null != condition.getZoneId()) {
            sql.append(" and ").append(alias).append(".ZONE_ID = ?");
            values.add(condition.getZoneId());
        } else if (null != condition.getSessionId() && !condition.getZoneIdList().isEmpty()) {
            sql.append(" and ").append(alias).append(".ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ?)");
            values.add(condition.getSessionId());
        }
        if (null != condition.getZoneIp() && !condition.getZoneIp().isEmpty()) {
            sql.append(" and ").append(alias).append(".ZONE_IP = ?");
            values.add(condition.getZoneIp());
        }
        if (withDirection && null != condition.getDirection()) {
            sql.append(" and ").append(alias).append(".DIRECTION = ?");
            values.add(condition.getDirection());
        }
        if (null != condition.getStartTime() && null != condition.getEndTime()) {
            sql.append(" and ").append(alias).append(".LOG_TIME between ? and ?");
            values.add(condition.getStartTime());
            values.add(condition.getEndTime());
        }
        sql.append(" group by ").append(alias).append(".DEVICE_IP, ").append(alias).append(".LOG_TIME");
        return values;
    }
}
