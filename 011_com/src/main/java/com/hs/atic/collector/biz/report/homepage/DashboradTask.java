package com.hs.atic.collector.biz.report.homepage;

import com.hs.atic.collector.entity.event.DiscardFlowEvent;
import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.FlowEvent;
import com.hs.atic.collector.entity.homepage.DashboardQueryBean;

import java.util.List;
import java.util.Objects;

/**
 * One dashboard subscription: a device (and optionally a zone or zone IP) in one direction,
 * average or maximum values. merge keeps the newest flows that match it, queryData copies them
 * into the caller's bean. A task that nobody has queried for EXPIRE_MILLIS is stale: isValid then
 * answers true and the handler drops it.
 */
public class DashboradTask {
    static final long EXPIRE_MILLIS = 3 * 60 * 1000L;

    private final String devIp;
    private final int devType;
    private final long zoneId;
    private final String zoneIp;
    private final int direction;
    private final boolean max;

    private FlowEvent in;
    private FlowEvent out;
    private FlowEvent forward;
    private volatile long lastQuery = System.currentTimeMillis();

    public DashboradTask(DashboardQueryBean bean) {
        this.devIp = bean.getDevIp();
        this.devType = bean.getDevType();
        this.zoneId = bean.getZoneId();
        this.zoneIp = empty(bean.getZoneIp()) ? null : bean.getZoneIp();
        this.direction = bean.getDirection();
        this.max = bean.isMax();
        queryData(bean);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    /** @return true when the task has not been queried for three minutes and may be dropped */
    public boolean isValid() {
        return System.currentTimeMillis() - lastQuery > EXPIRE_MILLIS;
    }

    /** Whether the event belongs to this task's device, zone, zone IP, direction and kind. */
    public boolean isMatch(Event e) {
        if (!(e instanceof FlowEvent) || e.getIdentifier() == null) {
            return false;
        }
        if (!Objects.equals(devIp, e.getDeviceIp()) || e.isIsMaxEvent() != max
                || e.getDirection() != direction) {
            return false;
        }
        if (zoneIp != null) {
            return e.isZoneIp() && zoneIp.equals(e.getZoneIp()) && zoneId == e.getZoneId();
        }
        if (zoneId > 0) {
            return e.isZoneEvent() && zoneId == e.getZoneId();
        }
        return e.isDeviceEvent();
    }

    /** Keeps the newest matching flows of each kind. */
    public synchronized void merge(List<? extends Event> events) {
        for (Event e : events) {
            if (!isMatch(e)) {
                continue;
            }
            FlowEvent f = (FlowEvent) e;
            if (f instanceof DiscardFlowEvent || f.isIsDropFlow()) {
                out = f;
            } else if (f.isIsForwardFlow()) {
                forward = f;
            } else {
                in = f;
            }
        }
    }

    /** Copies the kept flows into the bean when it asks for this task; refreshes the task. */
    public synchronized void queryData(DashboardQueryBean bean) {
        if (!equals(new DashboradTask(bean, true))) {
            return;
        }
        lastQuery = System.currentTimeMillis();
        if (in != null) {
            bean.setFlow("In", in);
        }
        if (out != null) {
            bean.setFlow("Out", out);
        }
        if (forward != null) {
            bean.setFlow("Forward", forward);
        }
    }

    /** Forgets the kept flows (device quiet for three minutes). */
    public synchronized void clearDashboradData() {
        in = null;
        out = null;
        forward = null;
    }

    private DashboradTask(DashboardQueryBean bean, boolean keyOnly) {
        this.devIp = bean.getDevIp();
        this.devType = bean.getDevType();
        this.zoneId = bean.getZoneId();
        this.zoneIp = empty(bean.getZoneIp()) ? null : bean.getZoneIp();
        this.direction = bean.getDirection();
        this.max = bean.isMax();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DashboradTask)) {
            return false;
        }
        DashboradTask t = (DashboradTask) o;
        return devType == t.devType && zoneId == t.zoneId && direction == t.direction
                && max == t.max && Objects.equals(devIp, t.devIp) && Objects.equals(zoneIp, t.zoneIp);
    }

    @Override
    public int hashCode() {
        return Objects.hash(devIp, devType, zoneId, zoneIp, direction, max);
    }

    @Override
    public String toString() {
        return "DashboradTask[dev=" + devIp + ",type=" + devType + ",zone=" + zoneId + ",zoneIp="
                + zoneIp + ",direction=" + direction + ",max=" + max + "]";
    }
}
