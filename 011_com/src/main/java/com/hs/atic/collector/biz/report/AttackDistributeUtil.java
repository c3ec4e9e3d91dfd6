package com.hs.atic.collector.biz.report;

import com.hs.atic.collector.db.report.DBStat;
import com.hs.atic.collector.entity.log.AttackTypeDistributing;
import com.hs.atic.collector.entity.log.DataStatCondition;
import com.hs.atic.collector.entity.log.TimeDurationForm;
import com.hs.atic.collector.util.CollectorConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The shares of the attack types in the attack log (atic_attack_log): by count, by drops, by
 * duration and peak.
 */
public class AttackDistributeUtil {
    private final DBStat dao = new DBStat();

    private List<AttackTypeDistributing> query(DataStatCondition cds, String select, String group) {
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        String sql = "SELECT DEVICE_IP, " + select + " FROM atic_attack_log"
            + CommomSqlUtil.where(cds, condition, "START_TIME_ALERT") + " GROUP BY " + group;
        return dao.query(sql, condition, AttackTypeDistributing.class);
    }

    /**
     * @return the count of each attack type, by device
     */
    public Map<String, List<AttackTypeDistributing>> getAttackCountDis(DataStatCondition cds) {
        return byDevice(query(cds, "ATTACK_TYPE, COUNT(*) attackCount", "DEVICE_IP, ATTACK_TYPE"));
    }

    public List<AttackTypeDistributing> getAttackDurationAndTrafficPeakCountDis(DataStatCondition cds) {
        return query(cds, "ATTACK_TYPE, SUM(DURATION) duration, MAX(DROP_PACKETS) peakPps, MAX(DROP_KBITS) peakKbps",
            "DEVICE_IP, ATTACK_TYPE");
    }

    /**
     * @return each attack with its exact log (an attack log keeps its exact log under its own PKID)
     */
    public List<AttackTypeDistributing> getAttackVectorCountDis(DataStatCondition cds) {
        return query(cds, "ATTACK_TYPE, PKID exactLogId", "PKID");
    }

    /**
     * @param timeType the table granularity of the part ("" base, "_H" hours, "_D" days)
     * @return the dropped packets of each attack type in the part, by device
     */
    public Map<String, List<AttackTypeDistributing>> getAttackPacketDis(DataStatCondition cds, String timeType) {
        return byDevice(query(cds, "ATTACK_TYPE, SUM(DROP_PACKETS) dropPackets, SUM(DROP_KBITS) dropKbits",
            "DEVICE_IP, ATTACK_TYPE"));
    }

    /**
     * Splits a time range (seconds) at whole days: the part before the first day boundary, the
     * whole days, and the part after the last boundary.
     */
    public List<TimeDurationForm> processTimeByType(Long startTime, Long endTime) {
        List<TimeDurationForm> forms = new ArrayList<TimeDurationForm>();
        if (null == startTime || null == endTime || endTime < startTime) {
            return forms;
        }
        long day = CollectorConstants.ONE_DAY;
        long firstDay = (startTime + day - 1) / day * day;
        long lastDay = endTime / day * day;
        if (firstDay >= lastDay) {
            forms.add(new TimeDurationForm(startTime, endTime, ""));
            return forms;
        }
        if (startTime < firstDay) {
            forms.add(new TimeDurationForm(startTime, firstDay, ""));
        }
        forms.add(new TimeDurationForm(firstDay, lastDay, "_D"));
        if (lastDay < endTime) {
            forms.add(new TimeDurationForm(lastDay, endTime, ""));
        }
        return forms;
    }

    private static Map<String, List<AttackTypeDistributing>> byDevice(List<AttackTypeDistributing> rows) {
        Map<String, List<AttackTypeDistributing>> map = new HashMap<String, List<AttackTypeDistributing>>();
        for (AttackTypeDistributing row : rows) {
            List<AttackTypeDistributing> list = map.get(row.getDeviceIp());
            if (null == list) {
                list = new ArrayList<AttackTypeDistributing>();
                map.put(row.getDeviceIp(), list);
            }
            list.add(row);
        }
        return map;
    }
}
