package com.hs.atic.collector.db.event;

import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.FirstPageEvent;
import com.hs.atic.collector.entity.event.HttpBizFlowEvent;
import com.hs.atic.collector.entity.event.HttpsBizFlowEvent;
import com.hs.atic.collector.entity.event.OtherBizFlowEvent;
import com.hs.atic.collector.entity.event.SipBizFlowEvent;
import com.hs.atic.collector.entity.event.TcpBizFlowEvent;
import com.hs.atic.collector.entity.event.TcpDnsBizFlowEvent;
import com.hs.atic.collector.entity.event.UdpBizFlowEvent;
import com.hs.atic.collector.entity.event.UdpDnsBizFlowEvent;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The flow tables, by the event's level (device, zone, zone IP), business, drop, forward, max and
 * hour flags (the table names of CollectorConstants): ATIC_{DEV|ZONE|IP}_[DROP_]FLOW_SUM[_FORWARD]
 * [_MAX][_H], and for a business ATIC_{DEV|ZONE|IP}_BIZ_x[_DROP][_FORWARD][_MAX][_H]. Every flow table has the columns of COLUMNS, in that order; a counter the
 * event has no getter for is 0.
 */
public class FlowEventRepository extends DbFileRepository<Event> {
    /** the key columns, then the counters with the getter that gives each */
    static final String[][] COUNTERS = {{"TOTAL_PPS", "getTotalPps"}, {"TOTAL_KBPS", "getTotalKbps"},
        {"TCP_PPS", "getTcpPps"}, {"TCP_KBPS", "getTcpKbps"}, {"UDP_PPS", "getUdpPps"}, {"UDP_KBPS", "getUdpKbps"},
        {"ICMP_PPS", "getIcmpPps"}, {"ICMP_KBPS", "getIcmpKbps"}, {"OTHER_PPS", "getOtherPps"},
        {"OTHER_KBPS", "getOtherKbps"}, {"TCP_FRAG_PPS", "getTcpFragPps"}, {"TCP_FRAG_KBPS", "getTcpFragKbps"},
        {"UDP_FRAG_PPS", "getUdpFragPps"}, {"UDP_FRAG_KBPS", "getUdpFragKbps"}, {"HTTP_PPS", "getHttpPps"},
        {"HTTP_KBPS", "getHttpKbps"}, {"HTTPS_PPS", "getHttpsPps"}, {"HTTPS_KBPS", "getHttpsKbps"},
        {"DNS_REQUSET_PPS", "getDnsRequestPps"}, {"DNS_REQUSET_KBPS", "getDnsRequestKbps"},
        {"DNS_REPLY_PPS", "getDnsReplyPps"}, {"DNS_REPLY_KBPS", "getDnsReplyKbps"},
        {"SIP_INVITE_PPS", "getSipInvitePps"}, {"SIP_INVITE_KBPS", "getSipInviteKbps"},
        {"TOTAL_REBOUND_PPS", "getTotalReboundPps"}, {"TOTAL_REBOUND_KBPS", "getTotalReboundKbps"},
        {"TCP_REBOUND_PPS", "getTcpReboundPps"}, {"TCP_REBOUND_KBPS", "getTcpReboundKbps"},
        {"UDP_REBOUND_PPS", "getUdpReboundPps"}, {"UDP_REBOUND_KBPS", "getUdpReboundKbps"},
        {"SYN_PPS", "getSynPps"}, {"SYNACK_PPS", "getSynAckPps"}, {"ACK_PPS", "getAckPps"},
        {"FINRST_PPS", "getFinRstPps"}, {"GET_PPS", "getGetPps"}, {"POST_PPS", "getPostPps"},
        {"INCREASE_CON", "getIncreaseConPps"}, {"CUR_CON", "getCurConPps"},
        {"TCP_INCREASE_CON", "getTcpIncreaseCon"}, {"TCP_CUR_CON", "getTcpConcurCon"},
        {"MAX_TCP_INCREASE_CON", "getTcpIncreaseCon"}, {"MAX_TCP_CUR_CON", "getTcpConcurCon"},
        {"REQUEST_PPS", "getRequestPps"}, {"REPLY_PPS", "getReplyPps"}, {"SERVER_REPLY_PPS", "getReplyPps"}};

    private static final Map<Class<?>, String> BIZ = new HashMap<Class<?>, String>();

    static {
        BIZ.put(TcpBizFlowEvent.class, "_BIZ_TCP");
        BIZ.put(UdpBizFlowEvent.class, "_BIZ_UDP");
        BIZ.put(HttpBizFlowEvent.class, "_BIZ_HTTP");
        BIZ.put(HttpsBizFlowEvent.class, "_BIZ_HTTPS");
        BIZ.put(TcpDnsBizFlowEvent.class, "_BIZ_TCP_DNS");
        BIZ.put(UdpDnsBizFlowEvent.class, "_BIZ_UDP_DNS");
        BIZ.put(SipBizFlowEvent.class, "_BIZ_SIP");
        BIZ.put(OtherBizFlowEvent.class, "_BIZ_OTHER");
    }

    @Override
    protected String getTableName(Event event) {
        if (!(event instanceof FirstPageEvent) || !event.isValid()) {
            return null;
        }
        String level = event.isDeviceEvent() ? "DEV" : event.isZoneEvent() ? "ZONE" : "IP";
        String kind = (event.isIsForwardFlow() ? "_FORWARD" : "") + (event.isIsMaxEvent() ? "_MAX" : "")
            + (event.isIsHourEvent() ? "_H" : "");
        if (BIZ.containsKey(event.getClass())) {
            return "ATIC_" + level + BIZ.get(event.getClass()) + (event.isIsDropFlow() ? "_DROP" : "") + kind;
        }
        return "ATIC_" + level + '_' + (event.isIsDropFlow() ? "DROP_" : "") + "FLOW_SUM" + kind;
    }

    @Override
    protected List<Object> getValues(Event event) {
        List<Object> values = new ArrayList<Object>();
        values.add(event.getLogTime() / 1000);
        values.add(event.getDeviceIp());
        values.add(event.getDeviceType());
        values.add(event.getDirection());
        values.add(event.getZoneId());
        values.add(null == event.getZoneIp() ? "" : event.getZoneIp());
        values.add(event.getBizId());
        values.add(event.getCpu());
        values.add(event.getSlotId());
        values.add(event.getVpnIndex());
        for (String[] counter : COUNTERS) {
            values.add(counter(event, counter[1]));
        }
        return values;
    }

    private static Object counter(Event event, String getter) {
        try {
            Method method = event.getClass().getMethod(getter);
            return method.invoke(event);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }
}
