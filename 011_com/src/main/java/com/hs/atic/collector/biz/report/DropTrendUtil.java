package com.hs.atic.collector.biz.report;

import com.hs.atic.collector.entity.log.DataStatCondition;

import java.util.Map;

/**
 * The SQL of the drop trends: dropped packets of each attack type over time.
 */
public class DropTrendUtil {

    public String getDropTrendUtil(DataStatCondition cds, Map<Integer, Object> condition) {
        return "SELECT DEVICE_IP, ATTACK_TYPE, START_TIME_ALERT - START_TIME_ALERT % 300 dateTime, SUM(DROP_PACKETS) dropPackagePps FROM atic_attack_log" + CommomSqlUtil.where(cds, condition, "START_TIME_ALERT") + " GROUP BY DEVICE_IP, ATTACK_TYPE, dateTime ORDER BY dateTime";
    }

    /**
     * @return the name of the attack type, its number when it has none
     */
    public String getDropTypeName(int attackType) {
        String name = com.hs.atic.collector.util.FilterNameUtil.getInstance().getFilgerName(attackType);
        return null == name || name.isEmpty() ? String.valueOf(attackType) : name;
    }
}
