/*
 * Formats attack events as semicolon-separated lines for the file repository base class. Events
 * flagged as create go to the create log as plain positional values; all others go to the update
 * log as name:value pairs in the same field order. Both formats put the zone IP in the start and
 * end IP positions and write "auto" as the create type.
 */
package com.hs.atic.collector.db.protal;

import com.hs.atic.collector.entity.protal.ProtalAttackEvent;

public class ProtalAttackEventRepository extends ProtalFileRepository<ProtalAttackEvent> {

    private static final String ATTACK_EVENT_CREAT_LOG = "attack_event_create_log";

    private static final String ATTACK_EVENT_UPDATE_LOG = "attack_event_update_log";

    @Override
    protected String getDbString(ProtalAttackEvent event) {
        // The create flag picks both the line format here and the target file in getFlieName.
        if (event.isIsCreate()) {
            return getCreateDbString(event);
        }
        return getUpdateDbString(event);

    }

    /**
     * Writes 16 positional fields: id, zone id, zone IP, location, device IP, an empty field,
     * "auto", the zone IP twice, alert start, clean start, end time, attack type, dropped bytes,
     * dropped packets and source IP. StringBuffer.append writes a null object as the text "null".
     */
    private String getCreateDbString(ProtalAttackEvent event) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(event.getEventId());
        buffer.append(";");
        buffer.append(event.getZoneId());
        buffer.append(";");
        buffer.append(event.getZoneIp());
        buffer.append(";");
        buffer.append(event.getIpLocation());
        buffer.append(";");
        buffer.append(event.getDeviceIp());
        buffer.append(";");
        buffer.append("");
        buffer.append(";");
        buffer.append("auto");
        buffer.append(";");
        buffer.append(event.getZoneIp());
        buffer.append(";");
        buffer.append(event.getZoneIp());
        buffer.append(";");
        buffer.append(event.getStartTimeAlert());
        buffer.append(";");
        buffer.append(event.getStartTimeClean());
        buffer.append(";");
        buffer.append(event.getEndTime());
        buffer.append(";");
        buffer.append(event.getAttakcType());
        buffer.append(";");
        buffer.append(event.getDropByptes());
        buffer.append(";");
        buffer.append(event.getDropPackets());
        buffer.append(";");
        buffer.append(event.getSrcIp());
        return buffer.toString();
    }

    /**
     * Same 16 fields as the create line, each prefixed with its name and a colon; the industry
     * field is written with an empty value.
     */
    private String getUpdateDbString(ProtalAttackEvent event) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("id:");
        buffer.append(event.getEventId());
        buffer.append(";");
        buffer.append("zone_id:");
        buffer.append(event.getZoneId());
        buffer.append(";");
        buffer.append("zone_ip:");
        buffer.append(event.getZoneIp());
        buffer.append(";");
        buffer.append("ip_location:");
        buffer.append(event.getIpLocation());
        buffer.append(";");
        buffer.append("clean_node:");
        buffer.append(event.getDeviceIp());
        buffer.append(";");
        buffer.append("industry:");
        buffer.append(";");
        buffer.append("create_type:auto");
        buffer.append(";");
        buffer.append("start_ip:");
        buffer.append(event.getZoneIp());
        buffer.append(";");
        buffer.append("end_ip:");
        buffer.append(event.getZoneIp());
        buffer.append(";");
        buffer.append("start_time_alert:");
        buffer.append(event.getStartTimeAlert());
        buffer.append(";");
        buffer.append("start_time_clean:");
        buffer.append(event.getStartTimeClean());
        buffer.append(";");
        buffer.append("end_time:");
        buffer.append(event.getEndTime());
        buffer.append(";");
        buffer.append("attack_type:");
        buffer.append(event.getAttakcType());
        buffer.append(";");
        buffer.append("drop_bytes:");
        buffer.append(event.getDropByptes());
        buffer.append(";");
        buffer.append("drop_packets:");
        buffer.append(event.getDropPackets());
        buffer.append(";");
        buffer.append("src_ip:");
        buffer.append(event.getSrcIp());
        return buffer.toString();
    }

    /**
     * The base class calls this only for the first event of a batch, so a whole batch goes to the
     * file chosen for that event.
     */
    @Override
    protected String getFlieName(ProtalAttackEvent event) {
        if (event.isIsCreate()) {
            return ATTACK_EVENT_CREAT_LOG;
        }
        return ATTACK_EVENT_UPDATE_LOG;
    }

}
