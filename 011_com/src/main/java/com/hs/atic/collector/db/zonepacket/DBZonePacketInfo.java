package com.hs.atic.collector.db.zonepacket;

import com.hs.atic.collector.db.report.DBStat;
import com.hs.atic.collector.entity.log.RmiTuple;
import com.hs.atic.collector.entity.pcap.PcapFileQueryObj;
import com.hs.atic.collector.entity.pcap.PcapObj;
import com.hs.atic.collector.entity.zonepacket.ZonePacketInfoObj;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the capture files of zones (ATIC_PCAP_FILE, zone capture types 2 and 3).
 */
public class DBZonePacketInfo {
    private static final String COLUMNS = "SELECT PKID, PCAP_ID, FILE_NAME, DEVICE_IP, DEVICE_TYPE, ZONE_ID, ZONE_IP,"
        + " ATTACK_TYPE, PROTOCOL, PORT, STATUS, PCAP_NUMBER, FILE_SIZE, START_TIME, END_TIME FROM ATIC_PCAP_FILE";

    private final DBStat dao = new DBStat();

    private static String where(PcapFileQueryObj query, Map<Integer, Object> condition) {
        StringBuilder sql = new StringBuilder(" WHERE PCAP_TYPE >= 2");
        Object[][] filters = {{"FILE_NAME", query.getFileName()}, {"DEVICE_IP", query.getQueryDeviceIp()},
            {"DEVICE_TYPE", query.getDeviceType()}, {"ZONE_IP", query.getZoneIp()}, {"ATTACK_TYPE", query.getAttackType()},
            {"PROTOCOL", query.getProtocol()}, {"PORT", query.getPort()}};
        for (Object[] filter : filters) {
            if (null != filter[1] && !"".equals(filter[1])) {
                sql.append(" AND ").append(filter[0]).append(" = ?");
                condition.put(condition.size() + 1, filter[1]);
            }
        }
        if (query.getZoneId() > 0) {
            sql.append(" AND ZONE_ID = ?");
            condition.put(condition.size() + 1, query.getZoneId());
        }
        if (null != query.getBeginTime()) {
            sql.append(" AND END_TIME >= ?");
            condition.put(condition.size() + 1, query.getBeginTime());
        }
        if (null != query.getEndTime()) {
            sql.append(" AND START_TIME <= ?");
            condition.put(condition.size() + 1, query.getEndTime());
        }
        return sql.toString();
    }

    public List<ZonePacketInfoObj> findZonePacketList(PcapFileQueryObj query) {
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        return dao.query(COLUMNS + where(query, condition) + " ORDER BY START_TIME DESC", condition, ZonePacketInfoObj.class);
    }

    public int findZonePacketSize(PcapFileQueryObj query) {
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        return dao.findTotalCount("SELECT COUNT(*) FROM ATIC_PCAP_FILE" + where(query, condition), condition);
    }

    /**
     * @return one page (pages count from 1) and the number of all matching files
     */
    public RmiTuple<List<ZonePacketInfoObj>, Long> findZonePacketPage(PcapFileQueryObj query) {
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        String sql = COLUMNS + where(query, condition) + " ORDER BY START_TIME DESC LIMIT ?, ?";
        condition.put(condition.size() + 1, Math.max(0, query.getStartPage() - 1) * query.getPageSize());
        condition.put(condition.size() + 1, query.getPageSize());
        List<ZonePacketInfoObj> page = dao.query(sql, condition, ZonePacketInfoObj.class);
        return new RmiTuple<List<ZonePacketInfoObj>, Long>(page, (long) findZonePacketSize(query));
    }

    /** @return the pcap file record with that id, null when there is none */
    public PcapObj findZonePacketPcapList(long pcapId) {
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        condition.put(1, pcapId);
        List<PcapObj> rows = dao.query("SELECT PKID, FILE_NAME, STATUS, PCAP_NUMBER, FILE_SIZE, START_TIME, END_TIME FROM ATIC_PCAP_FILE"
            + " WHERE PKID = ?", condition, PcapObj.class);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public ZonePacketInfoObj findZonePacketByFileName(String fileName) {
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        condition.put(1, fileName);
        List<ZonePacketInfoObj> rows = dao.query(COLUMNS + " WHERE FILE_NAME = ?", condition, ZonePacketInfoObj.class);
        return rows.isEmpty() ? null : rows.get(0);
    }
}
