package com.hs.atic.collector.util;

import com.hs.atic.collector.db.DBConnPool;
import com.hs.atic.collector.db.monitor.DBSysConf;
import com.hs.atic.collector.entity.alarm.AbnormalAlarmEntity;
import com.hs.atic.collector.entity.alarm.IpFlowInfo;
import com.hs.atic.sdk.bis.model.FaultSeverityRule;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Decides the severity of an IP alarm from the fault severity rules of its zone and direction
 * (ATIC_FAULT_SEVERITY_RULE): the most severe rule of which one enabled limit is reached wins.
 */
public final class FaultSeverityRuleUtil {
    private static final Logger LOGGER = LogManager.getInstance().getAlarmLog();

    private static final FaultSeverityRuleUtil INSTANCE = new FaultSeverityRuleUtil();

    private static final String QUERY = "SELECT SEVERITY, DIVERSION_ACTION, IN_TRAFFIC_MBPS, IN_TRAFFIC_MBPS_STATUS,"
        + " IN_TRAFFIC_PPS, IN_TRAFFIC_PPS_STATUS, CURRENT_CONN, CURRENT_CONN_STATUS, NEW_CONN, NEW_CONN_STATUS,"
        + " DURATION, DURATION_STATUS FROM ATIC_FAULT_SEVERITY_RULE WHERE ZONE_ID = ? AND DIRECTION = ?"
        + " ORDER BY SEVERITY DESC";

    private FaultSeverityRuleUtil() {
    }

    public static FaultSeverityRuleUtil getInstance() {
        return INSTANCE;
    }

    /**
     * @param startTime when the alarm began (ms), for the duration limit
     * @return the rule reached, null when none is
     */
    public FaultSeverityRule decideSeverity(IpFlowInfo flow, AbnormalAlarmEntity alarm, long startTime, long zoneId,
        int direction) {
        long durationSeconds = (System.currentTimeMillis() - startTime) / 1000;
        for (FaultSeverityRule rule : queryRules(zoneId, direction)) {
            if (reached(rule.getInTrafficMbpsStatus(), null == flow ? 0 : flow.getCurrInKbps() / 1024, rule.getInTrafficMbps())
                || reached(rule.getInTrafficppsStatus(), null == flow ? 0 : flow.getCurrInPps(), rule.getInTrafficpps())
                || reached(rule.getCurrentConnStatus(), null == flow ? 0 : flow.getCurrConn(), rule.getCurrentConn())
                || reached(rule.getNewConnStatus(), null == flow ? 0 : flow.getNewConn(), rule.getNewConn())
                || reached(rule.getDurationStatus(), durationSeconds, rule.getDuration())) {
                return rule;
            }
        }
        return null;
    }

    /**
     * The same decision for a refresh, where no single alarm is at hand.
     */
    public FaultSeverityRule decideSeverity(IpFlowInfo flow, long startTime, long zoneId, int direction) {
        return decideSeverity(flow, null, startTime, zoneId, direction);
    }

    private static boolean reached(int status, long value, long limit) {
        return 1 == status && value >= limit;
    }

    private List<FaultSeverityRule> queryRules(long zoneId, int direction) {
        List<FaultSeverityRule> rules = new ArrayList<FaultSeverityRule>();
        Connection con = DBConnPool.getConnection();
        if (null == con) {
            return rules;
        }
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            stmt = con.prepareStatement(QUERY);
            stmt.setLong(1, zoneId);
            stmt.setInt(2, direction);
            rs = stmt.executeQuery();
            while (rs.next()) {
                FaultSeverityRule rule = new FaultSeverityRule();
                rule.setZoneId(zoneId);
                rule.setDirection(direction);
                rule.setSeverity(rs.getInt(1));
                rule.setDiversionAction(rs.getInt(2));
                rule.setInTrafficMbps(rs.getInt(3));
                rule.setInTrafficMbpsStatus(rs.getInt(4));
                rule.setInTrafficpps(rs.getInt(5));
                rule.setInTrafficppsStatus(rs.getInt(6));
                rule.setCurrentConn(rs.getInt(7));
                rule.setCurrentConnStatus(rs.getInt(8));
                rule.setNewConn(rs.getInt(9));
                rule.setNewConnStatus(rs.getInt(10));
                rule.setDuration(rs.getInt(11));
                rule.setDurationStatus(rs.getInt(12));
                rules.add(rule);
            }
        } catch (SQLException e) {
            LOGGER.error("query fault severity rules error", e);
        } finally {
            DBSysConf.freeDbResource(con, stmt, rs);
        }
        return rules;
    }
}
