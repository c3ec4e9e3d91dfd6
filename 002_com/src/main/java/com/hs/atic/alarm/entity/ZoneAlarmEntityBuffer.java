/*
 * Holds five in-memory alarm queues that the add methods fill and the transform threads drain
 * through the get methods. One ReentrantLock guards all five, so callers working on different
 * queues still wait on each other. Most getters drain by swapping the whole list out for a fresh
 * one, handing the caller the old list itself without copying. The IP alarm queue instead releases
 * at most 100 entries per call and drops additions beyond 10000.
 */
package com.hs.atic.alarm.entity;

import com.hs.atic.collector.entity.alarm.DnsDefendAlarmEntity;
import com.hs.atic.collector.entity.alarm.DynBlistAlarmEntity;
import com.hs.atic.collector.entity.alarm.IpAlarmEntity;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class ZoneAlarmEntityBuffer {

    /**
     * logger
     */
    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    /**
     * Held by every get method and by every add method while they read, change or swap a list.
     */
    protected ReentrantLock lock = new ReentrantLock();
    //the static field
    private static final int CURRENT_SIZE = 100;
    /**
     * MAX_SIZE is the upper bound on zoneAlarmList that addZoneAlarmList enforces, while
     * CURRENT_SIZE is the most getZoneAlarmList returns per call.
     */
    private static final int MAX_SIZE = 10000;

    /**
     * the zone alarm list which after processing
     */
    private List<IpAlarmEntity> zoneAlarmList;

    /**
     * the zone blackhole alarm list
     */
    private List<IpAlarmEntity> zoneBlackholeAlarmList;

    /**
     * the zone divert alarm list
     */
    private List<IpAlarmEntity> zoneDivertAlarmList;
    /**
     * the black list alarm list
     */
    private List<DynBlistAlarmEntity> dynBlackAlarmList;
    /**
     * the dns defend list alarm list
     */
    private List<DnsDefendAlarmEntity> dnsDefendAlarmList;

    /**
     * the construct method
     */
    public ZoneAlarmEntityBuffer() {
        // All five queues start empty rather than null, so add and get calls work before any
        // setter runs.
        this.zoneAlarmList = new ArrayList<IpAlarmEntity>();
        this.zoneBlackholeAlarmList = new ArrayList<>();
        this.zoneDivertAlarmList = new ArrayList<>();
        this.dynBlackAlarmList = new ArrayList<>();
        this.dnsDefendAlarmList = new ArrayList<>();
    }

    public List<IpAlarmEntity> getZoneAlarmList() {
        lock.lock();
        try {
            List<IpAlarmEntity> result = new ArrayList<>();
            // With 100 or fewer entries the whole list is handed over and replaced, which avoids a
            // copy. For example, 250 queued entries come out as batches of 100, 100, then 50 over
            // three calls.
            if (zoneAlarmList.size() <= CURRENT_SIZE) {
                result = zoneAlarmList;
                zoneAlarmList = new ArrayList<>();
            } else {
                // The head is copied first and then removed from the live list through the subList
                // view, so the remaining entries keep their order for the next call.
                result.addAll(zoneAlarmList.subList(0, CURRENT_SIZE));
                zoneAlarmList.subList(0, CURRENT_SIZE).clear();
            }
            return result;
        } finally {
            lock.unlock();
        }
    }


    public List<IpAlarmEntity> getZoneBlackholeAlarmList() {
        lock.lock();
        try {
            // Swapping the reference under the lock means adds after this point go to the new
            // list, so the returned list is not changed by later adds.
            List<IpAlarmEntity> result = zoneBlackholeAlarmList;
            zoneBlackholeAlarmList = new ArrayList<>();
            return result;
        } finally {
            lock.unlock();
        }
    }

    public List<IpAlarmEntity> getZoneDivertAlarmList() {
        lock.lock();
        try {
            List<IpAlarmEntity> result = zoneDivertAlarmList;
            zoneDivertAlarmList = new ArrayList<>();
            return result;
        } finally {
            lock.unlock();
        }
    }

    /**
     * add list to zone alarm list
     *
     * @param entities the IpAlarmEntity list need to add
     */
    public void addZoneAlarmList(List<IpAlarmEntity> entities) {
        lock.lock();
        try {
            // Example: with 9950 queued and 80 incoming, remaining is 50, so the first 50 are kept
            // and the last 30 are dropped and printed in the warning.
            if (zoneAlarmList.size() + entities.size() > MAX_SIZE) {
                // entities beyond the remaining capacity are dropped
                int remaining = MAX_SIZE - zoneAlarmList.size();
                zoneAlarmList.addAll(entities.subList(0, remaining));
                logger.warn("the entities has been over " + MAX_SIZE + ", zoneAlarmList size is: " +
                        zoneAlarmList.size() + "entities size is " + entities.size() +
                        entities.subList(remaining, entities.size()));
            } else {
                zoneAlarmList.addAll(entities);
                logger.warn("the zoneAlarmList size is," + zoneAlarmList.size() + "the entities size is," + entities.size());
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * 获取动态黑名单下发数据
     *
     * @return
     */
    public List<DynBlistAlarmEntity> getDynBlackAlarmList() {
        lock.lock();
        try {
            List<DynBlistAlarmEntity> result = dynBlackAlarmList;
            dynBlackAlarmList = new ArrayList<>();
            return result;
        } finally {
            lock.unlock();
        }
    }

    /**
     * 设置dynBlackAlarmList
     *
     * @param dynBlackAlarmList
     */
    public void setDynBlackAlarmList(List<DynBlistAlarmEntity> dynBlackAlarmList) {
        this.dynBlackAlarmList = dynBlackAlarmList;
    }

    /**
     * 获取dns防护告警数据
     *
     * @return
     */
    public List<DnsDefendAlarmEntity> getDnsDefendAlarmList() {
        lock.lock();
        try {
            List<DnsDefendAlarmEntity> result = dnsDefendAlarmList;
            dnsDefendAlarmList = new ArrayList<>();
            return result;
        } finally {
            lock.unlock();
        }
    }

    /**
     * set dnsDefendAlarmList
     *
     * @param dnsDefendAlarmList
     */
    public void setDnsDefendAlarmList(List<DnsDefendAlarmEntity> dnsDefendAlarmList) {
        this.dnsDefendAlarmList = dnsDefendAlarmList;
    }

    public void addDynBlackList(List<DynBlistAlarmEntity> entities) {
        lock.lock();
        try {
            // Appends all entities with no size cap, unlike addZoneAlarmList. The list grows until
            // the next getDynBlackAlarmList swaps it out.
            dynBlackAlarmList.addAll(entities);
        } finally {
            lock.unlock();
        }
    }

    public void addDnsDefendAlarmList(List<DnsDefendAlarmEntity> entities) {
        lock.lock();
        try {
            dnsDefendAlarmList.addAll(entities);
        } finally {
            lock.unlock();
        }
    }

    public void addZoneBlackholeAlarmList(List<IpAlarmEntity> alarmList) {
        lock.lock();
        try {
            // This is the same uncapped append. ZoneBlackholeTransformThread drains this list
            // every 10 ms.
            zoneBlackholeAlarmList.addAll(alarmList);
        } finally {
            lock.unlock();
        }
    }

    public void addZoneDivertAlarmList(List<IpAlarmEntity> alarmList) {
        lock.lock();
        try {
            zoneDivertAlarmList.addAll(alarmList);
        } finally {
            lock.unlock();
        }
    }
}
