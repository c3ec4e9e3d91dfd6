package com.hs.atic.collector.db.event;

import com.hs.atic.collector.entity.event.ContentTopnEvent;
import com.hs.atic.collector.entity.event.DnsDefendEvent;
import com.hs.atic.collector.entity.event.DnsStatisEvent;
import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.SrcTopnEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The DNS tables: statistics (ATIC_DNS_STATIS), domain top-N (ATIC_DNS_CONTENT_TOPN), source
 * top-N (ATIC_SRC_DNS_TOPN) and DNS defence (ATIC_DNS_DEFEND_LOG). Each starts with the key columns
 * LOG_TIME (seconds), DEVICE_IP, DEVICE_TYPE, DIRECTION, ZONE_ID, ZONE_IP, BIZ_ID.
 */
public class DnsEventRepository extends DbFileRepository<Event> {
    @Override
    protected String getTableName(Event event) {
        if (event instanceof DnsStatisEvent) {
            return "ATIC_DNS_STATIS";
        } else if (event instanceof ContentTopnEvent) {
            return "ATIC_DNS_CONTENT_TOPN";
        } else if (event instanceof SrcTopnEvent) {
            return "ATIC_SRC_DNS_TOPN";
        } else if (event instanceof DnsDefendEvent) {
            return "ATIC_DNS_DEFEND_LOG";
        }
        return null;
    }

    @Override
    protected List<Object> getValues(Event event) {
        List<Object> values = new ArrayList<Object>(Arrays.<Object>asList(event.getLogTime() / 1000,
            event.getDeviceIp(), event.getDeviceType(), event.getDirection(), event.getZoneId(),
            null == event.getZoneIp() ? "" : event.getZoneIp(), event.getBizId()));
        if (event instanceof DnsStatisEvent) {
            DnsStatisEvent e = (DnsStatisEvent) event;
            values.addAll(Arrays.<Object>asList(e.getDnsName(), e.getRequestType(), e.getRequestPps(),
                e.getRequestKbps(), e.getReplyPps(), e.getReplyKbps()));
        } else if (event instanceof ContentTopnEvent) {
            ContentTopnEvent e = (ContentTopnEvent) event;
            values.addAll(Arrays.<Object>asList(e.getDomianName(), e.getRequestType(), e.getTopnType(),
                e.getRequestPps(), e.getRequsetKbps()));
        } else if (event instanceof SrcTopnEvent) {
            SrcTopnEvent e = (SrcTopnEvent) event;
            values.addAll(Arrays.<Object>asList(e.getSrcIp(), e.getTopnType(), e.getRequestPps(), e.getRequestKbps()));
        } else {
            DnsDefendEvent e = (DnsDefendEvent) event;
            values.addAll(Arrays.<Object>asList(e.getDomaiName(), e.getRequestNum(), String.join(",", e.getSrcIps())));
        }
        return values;
    }
}
