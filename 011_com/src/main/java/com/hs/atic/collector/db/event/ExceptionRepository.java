package com.hs.atic.collector.db.event;

import com.hs.atic.collector.entity.event.AbnormalEvent;
import com.hs.atic.collector.entity.event.ExceptionEvent;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.GeneratePrimalKey;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

/**
 * The attack log (atic_attack_log): one row per abnormality of an attack type on a zone IP,
 * created when it starts and updated while it goes on and when it ends, and copied under the same
 * PKID into the exact attack log (atic_ip_attack_exact_log) that the statistics read. ATTACK_STATUS
 * is 1 while it goes on, 0 once it ended.
 */
public class ExceptionRepository extends RepositoryAdaptor<AbnormalEvent> {
    private static final String INSERT = "INSERT INTO atic_attack_log (PKID, DEVICE_IP, DEVICE_TYPE, DIRECTION, ZONE_ID,"
        + " ZONE_IP, BIZ_ID, ATTACK_TYPE, PROTOCOL, PORT, ATTACK_STATUS, START_TIME_ALERT, START_TIME_ATTACK, END_TIME,"
        + " DURATION, DROP_KBITS, DROP_PACKETS, CURRENT_VALUE, LIMIT_VALUE, PPS_OR_KBPS, CURRENT_VALUE_1, LIMIT_VALUE_1,"
        + " PPS_OR_KBPS_1, INTERACTIVE, SRC_IP) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

    /** The exact log's row of an attack log: the same PKID, which GeneratePrimalKey hands out above. */
    private static final String EXACT = "REPLACE INTO atic_ip_attack_exact_log (PKID, DEVICE_IP, DEVICE_TYPE, DIRECTION,"
        + " ZONE_ID, ZONE_IP, BIZ_ID, ATTACK_TYPE, ATTACK_STATUS, START_TIME_ALERT, START_TIME_ATTACK, END_TIME, DURATION,"
        + " DROP_KBITS, DROP_PACKETS, SRC_IP, PROTOCOL, PORT, CURRENT_VALUE, LIMIT_VALUE) SELECT PKID, DEVICE_IP,"
        + " DEVICE_TYPE, DIRECTION, ZONE_ID, ZONE_IP, BIZ_ID, ATTACK_TYPE, ATTACK_STATUS, START_TIME_ALERT,"
        + " START_TIME_ATTACK, END_TIME, DURATION, DROP_KBITS, DROP_PACKETS, SRC_IP, PROTOCOL, PORT, CURRENT_VALUE,"
        + " LIMIT_VALUE FROM atic_attack_log WHERE PKID = ?";

    private static final String UPDATE = "UPDATE atic_attack_log SET ATTACK_STATUS = ?, START_TIME_ATTACK = ?, END_TIME = ?,"
        + " DURATION = ?, DROP_KBITS = ?, DROP_PACKETS = ?, CURRENT_VALUE = ?, CURRENT_VALUE_1 = ?, SRC_IP = ? WHERE PKID = ?";

    @Override
    public void createObjects(List<AbnormalEvent> objs) {
        Connection con = null;
        PreparedStatement ps = null;
        try {
            con = getConnection();
            ps = con.prepareStatement(INSERT);
            for (AbnormalEvent each : objs) {
                ExceptionEvent e = (ExceptionEvent) each;
                if (0 == e.getAbnormalPkId()) {
                    e.setAbnormalPkId(GeneratePrimalKey.getInstance().getOriginalKey());
                }
                int i = 1;
                ps.setLong(i++, e.getAbnormalPkId());
                ps.setString(i++, e.getDeviceIp());
                ps.setInt(i++, e.getDeviceType());
                ps.setInt(i++, e.getDirection());
                ps.setLong(i++, e.getZoneId());
                ps.setString(i++, e.getZoneIp());
                ps.setLong(i++, e.getBizId());
                ps.setInt(i++, e.getAttackType().getTypeValue());
                ps.setInt(i++, e.getAttackType().getProtocol());
                ps.setInt(i++, e.getAttackType().getPort());
                ps.setInt(i++, e.isNormal() ? 0 : 1);
                ps.setLong(i++, seconds(0 == e.getAlertStartTime() ? e.getAttackStartTime() : e.getAlertStartTime()));
                ps.setLong(i++, seconds(e.getAttackStartTime()));
                ps.setLong(i++, e.isNormal() ? seconds(Math.max(e.getAlertEndTime(), e.getAttackEndTime())) : 0);
                ps.setLong(i++, e.getDuration());
                ps.setLong(i++, e.getDropKbits());
                ps.setLong(i++, e.getDropPkgs());
                ps.setLong(i++, e.getRealValue());
                ps.setLong(i++, e.getNormalValue());
                ps.setInt(i++, e.getPpsOrKbps());
                ps.setLong(i++, e.getRealValue1());
                ps.setLong(i++, e.getNormalValue1());
                ps.setInt(i++, e.getPpsOrKbps1());
                ps.setInt(i++, 0);
                ps.setString(i++, CommonUtil.getIpString(e.getAttackers(), 5000));
                ps.addBatch();
            }
            ps.executeBatch();
            copyToExactLog(con, objs);
            for (AbnormalEvent each : objs) {
                ((ExceptionEvent) each).setHasInserted(true);
                each.setSaved(true);
            }
        } catch (SQLException e) {
            LOGGER.error("create attack logs error", e);
        } finally {
            freeDbResource(con, ps);
        }
    }

    @Override
    public void updateObjects(List<AbnormalEvent> objs) {
        Connection con = null;
        PreparedStatement ps = null;
        try {
            con = getConnection();
            ps = con.prepareStatement(UPDATE);
            for (AbnormalEvent each : objs) {
                ExceptionEvent e = (ExceptionEvent) each;
                int i = 1;
                ps.setInt(i++, e.isNormal() ? 0 : 1);
                ps.setLong(i++, seconds(e.getAttackStartTime()));
                ps.setLong(i++, e.isNormal() ? seconds(Math.max(e.getAlertEndTime(), e.getAttackEndTime())) : 0);
                ps.setLong(i++, e.getDuration());
                ps.setLong(i++, e.getDropKbits());
                ps.setLong(i++, e.getDropPkgs());
                ps.setLong(i++, e.getRealValue());
                ps.setLong(i++, e.getRealValue1());
                ps.setString(i++, CommonUtil.getIpString(e.getAttackers(), 5000));
                ps.setLong(i++, e.getAbnormalPkId());
                ps.addBatch();
            }
            ps.executeBatch();
            copyToExactLog(con, objs);
        } catch (SQLException e) {
            LOGGER.error("update attack logs error", e);
        } finally {
            freeDbResource(con, ps);
        }
    }

    private static void copyToExactLog(Connection con, List<AbnormalEvent> objs) throws SQLException {
        try (PreparedStatement ps = con.prepareStatement(EXACT)) {
            for (AbnormalEvent each : objs) {
                ps.setLong(1, each.getAbnormalPkId());
                ps.addBatch();
            }
            ps.executeBatch();
        }
    }

    private static long seconds(long millis) {
        return millis / 1000;
    }

    /**
     * @return 1 when an abnormality of the zone goes on, else 0
     */
    public int getZoneDfendState(long zoneId) {
        return count("SELECT COUNT(*) FROM atic_attack_log WHERE ZONE_ID = ? AND ATTACK_STATUS = 1", zoneId, null) > 0 ? 1 : 0;
    }

    /**
     * @return 1 when an abnormality of the zone on the device goes on, else 0
     */
    public int getDefendState(long zoneId, String deviceIp) {
        return count("SELECT COUNT(*) FROM atic_attack_log WHERE ZONE_ID = ? AND DEVICE_IP = ? AND ATTACK_STATUS = 1",
            zoneId, deviceIp) > 0 ? 1 : 0;
    }

    private int count(String sql, long zoneId, String deviceIp) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            con = getConnection();
            ps = con.prepareStatement(sql);
            ps.setLong(1, zoneId);
            if (null != deviceIp) {
                ps.setString(2, deviceIp);
            }
            rs = ps.executeQuery();
            return rs.next() ? rs.getInt(1) : 0;
        } catch (SQLException e) {
            LOGGER.error("query attack state error", e);
            return 0;
        } finally {
            freeDbResource(con, ps, rs);
        }
    }
}
