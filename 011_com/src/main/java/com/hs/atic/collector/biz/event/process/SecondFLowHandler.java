package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.SecondFlowEvent;
import com.hs.atic.collector.entity.homepage.DashboardQueryBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the newest per-second flow of each device, zone and direction (from the second-flow
 * records of versions 6 and 7) and answers the dashboard's second-flow query from it. Values older
 * than STALE_MILLIS are not reported.
 */
public final class SecondFLowHandler extends EventHandler<Event, Event> {
    static final long STALE_MILLIS = 60000L;
    private static final SecondFLowHandler INSTANCE = new SecondFLowHandler();

    private final Map<String, SecondFlowEvent> latest = new ConcurrentHashMap<String, SecondFlowEvent>();
    private final Map<String, Long> received = new ConcurrentHashMap<String, Long>();

    private SecondFLowHandler() {
    }

    public static SecondFLowHandler getInstance() {
        return INSTANCE;
    }

    private static String key(String devIp, long zoneId, String zoneIp, int direction) {
        return devIp + '|' + zoneId + '|' + Objects.toString(zoneIp == null || zoneIp.isEmpty() ? null : zoneIp)
                + '|' + direction;
    }

    /** Fills the bean's in (received) and out (dropped) values from the newest second flow. */
    public void getSecondFlowEvent(DashboardQueryBean bean) {
        String k = key(bean.getDevIp(), bean.getZoneId(), bean.getZoneIp(), bean.getDirection());
        SecondFlowEvent e = latest.get(k);
        Long at = received.get(k);
        if (e == null || at == null || System.currentTimeMillis() - at > STALE_MILLIS) {
            return;
        }
        bean.setInFlowPps(e.getInPps());
        bean.setInFlowKbps(e.getInKbps());
        bean.setOutFlowPps(e.getDropPps());
        bean.setOutFlowKbps(e.getDropKbps());
    }

    @Override
    protected List<Event> handelEvents(List<Event> events) {
        long now = System.currentTimeMillis();
        for (Event e : events) {
            if (e instanceof SecondFlowEvent) {
                String zoneIp = e.isZoneIp() ? e.getZoneIp() : null;
                long zoneId = e.isDeviceEvent() ? 0 : e.getZoneId();
                String k = key(e.getDeviceIp(), zoneId, zoneIp, e.getDirection());
                latest.put(k, (SecondFlowEvent) e);
                received.put(k, now);
            }
        }
        return new ArrayList<Event>();
    }
}
