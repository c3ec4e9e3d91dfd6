/*
 * Formats IP and zone traffic records as semicolon-separated lines and chooses one of eight log
 * files from whether the record is for a zone IP or a zone, whether it counts dropped traffic, and
 * whether it is hourly.
 */
package com.hs.atic.collector.db.protal;

import com.hs.atic.collector.entity.protal.ProtalFlowEvent;
import com.hs.atic.collector.util.CommonUtil;

public class ProtalFlowEventRepository extends ProtalFileRepository<ProtalFlowEvent> {

    private static final String IP_FLOW_LOG = "ip_flow_log";

    private static final String IP_FLOW_HOUR_LOG = "ip_flow_hour_log";

    private static final String IP_FLOW_DROP_LOG = "ip_flow_drop_log";

    private static final String IP_FLOW_DROP_HOUR_LOG = "ip_flow_drop_hour_log";

    private static final String ZONE_FLOW_LOG = "zone_flow_log";

    private static final String ZONE_FLOW_HOUR_LOG = "zone_flow_hour_log";

    private static final String ZONE_FLOW_DROP_LOG = "zone_flow_drop_log";

    private static final String ZONE_FLOW_DROP_HOUR_LOG = "zone_flow_drop_hour_log";

    /**
     * A zone-IP record has 30 fields and any other record 28, because zone IP and location are
     * inserted only for zone-IP records. Several positions are always written as the literal 0,
     * and the rest come from the per-protocol pps and kbps counters.
     */
    @Override
    protected String getDbString(ProtalFlowEvent event) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(CommonUtil.transferlong2String(event.getLogTime()));
        buffer.append(";");
        buffer.append(0);
        buffer.append(";");
        buffer.append(event.getZoneId());
        buffer.append(";");
        if (event.isZoneIp()) {
            buffer.append(event.getZoneIp());
            buffer.append(";");
            buffer.append(event.getIpLocation());
            buffer.append(";");
        }
        buffer.append(0);
        buffer.append(";");
        buffer.append(event.getDeviceIp());
        buffer.append(";");
        buffer.append(CommonUtil.transDeviceType(event.getDeviceType()));
        buffer.append(";");
        buffer.append(event.getAllPps());
        buffer.append(";");
        buffer.append(event.getAllKbps());
        buffer.append(";");
        buffer.append(0);
        buffer.append(";");
        buffer.append(0);
        buffer.append(";");
        buffer.append(event.getTcpPps());
        buffer.append(";");
        buffer.append(event.getTcpKbps());
        buffer.append(";");
        buffer.append(event.getUdpPps());
        buffer.append(";");
        buffer.append(event.getUdpKbps());
        buffer.append(";");
        buffer.append(event.getIcmpPps());
        buffer.append(";");
        buffer.append(event.getIcmpKbps());
        buffer.append(";");
        buffer.append(event.getOtherPps());
        buffer.append(";");
        buffer.append(event.getOtherKbps());
        buffer.append(";");
        buffer.append(event.getHttpPps());
        buffer.append(";");
        buffer.append(event.getHttpKbps());
        buffer.append(";");
        buffer.append(event.getHttpsPps());
        buffer.append(";");
        buffer.append(event.getHttpsKbps());
        buffer.append(";");
        buffer.append(0);
        buffer.append(";");
        buffer.append(0);
        buffer.append(";");
        buffer.append(event.getDnsUdpPps());
        buffer.append(";");
        buffer.append(event.getDnsUdpKbps());
        buffer.append(";");
        buffer.append(event.getSipInvitePps());
        buffer.append(";");
        buffer.append(event.getSipInviteKbps());
        return buffer.toString();
    }

    @Override
    protected String getFlieName(ProtalFlowEvent event) {
        // The zone-IP check comes before the zone check, so a record flagged as both goes to an IP
        // file. Example: zone IP, drop, hourly gives "ip_flow_drop_hour_log"; zone, not drop, not
        // hourly gives "zone_flow_log".
        if (event.isZoneIp()) {
            if (event.isIsDropFlow()) {
                if (event.isIsHourEvent()) {
                    return IP_FLOW_DROP_HOUR_LOG;
                }
                return IP_FLOW_DROP_LOG;
            }
            if (event.isIsHourEvent()) {
                return IP_FLOW_HOUR_LOG;
            }
            return IP_FLOW_LOG;
        }
        if (event.isZoneEvent()) {
            if (event.isIsDropFlow()) {
                if (event.isIsHourEvent()) {
                    return ZONE_FLOW_DROP_HOUR_LOG;
                }
                return ZONE_FLOW_DROP_LOG;
            }
            if (event.isIsHourEvent()) {
                return ZONE_FLOW_HOUR_LOG;
            }
            return ZONE_FLOW_LOG;
        }
        // A record that is neither a zone IP nor a zone event falls back to the plain IP flow
        // file.
        return IP_FLOW_LOG;
    }
}
