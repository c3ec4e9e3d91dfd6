package com.hs.vsm.secservice.sdk.common.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * In-memory locks of this server: devices (kind 1) and users (kind 2), zones, zones by operation
 * type, device-zone pairs and filters, and the flags that mark an import as running. A lock of
 * several ids is taken for all of them or for none.
 */
public final class Locker {
    private static final Locker INSTANCE = new Locker();

    private final Map<Integer, Set<Long>> idLocks = new HashMap<Integer, Set<Long>>();

    private final Set<Long> zoneLocks = new HashSet<Long>();

    private final Map<String, Set<Long>> typeLocks = new HashMap<String, Set<Long>>();

    private final Set<Pair> pairLocks = new HashSet<Pair>();

    private final Set<Long> filterLocks = new HashSet<Long>();

    private volatile boolean importFlag;

    private volatile boolean importBlackAndWhiteFlag;

    private volatile boolean importProxyIpFlag;

    private volatile boolean importIpDomainFlag;

    private volatile boolean importDomainWhiteFlag;

    private Locker() {
    }

    public static Locker getInstance() {
        return INSTANCE;
    }

    /**
     * @param kind 1 for a device, 2 for a user
     * @return false when the id is locked already
     */
    public synchronized boolean lock(Long id, int kind) {
        Set<Long> ids = idLocks.get(kind);
        if (null == ids) {
            ids = new HashSet<Long>();
            idLocks.put(kind, ids);
        }
        return ids.add(id);
    }

    public synchronized void unlock(Long id, int kind) {
        Set<Long> ids = idLocks.get(kind);
        if (null != ids) {
            ids.remove(id);
        }
    }

    /**
     * @return false, locking none, when one of the zones is locked already
     */
    public synchronized Boolean lockResources(List<Long> zoneIds) {
        return lockAll(zoneLocks, zoneIds);
    }

    public synchronized void unLockResources(List<Long> zoneIds) {
        zoneLocks.removeAll(zoneIds);
    }

    /**
     * @return the zones locked by lockResources
     */
    public synchronized List<Long> getZoneIdList() {
        return new ArrayList<Long>(zoneLocks);
    }

    /**
     * @return false, locking none, when one of the zones is locked already for the type
     */
    public synchronized Boolean lockSet(List<Long> zoneIds, String type) {
        Set<Long> ids = typeLocks.get(type);
        if (null == ids) {
            ids = new HashSet<Long>();
            typeLocks.put(type, ids);
        }
        return lockAll(ids, zoneIds);
    }

    public synchronized void unLockSet(String type, List<Long> zoneIds) {
        Set<Long> ids = typeLocks.get(type);
        if (null != ids) {
            ids.removeAll(zoneIds);
        }
    }

    /**
     * @return false, locking none, when one of the pairs is locked already
     */
    public synchronized Boolean lockPairs(Long adminId, List<Pair> pairs) {
        return lockAll(pairLocks, pairs);
    }

    public synchronized void unLockPairs(Long adminId, List<Pair> pairs) {
        pairLocks.removeAll(pairs);
    }

    /**
     * @return false, locking none, when one of the filters is locked already
     */
    public synchronized Boolean lockFilters(List<Long> filterIds) {
        return lockAll(filterLocks, filterIds);
    }

    public synchronized void unlockFilters(List<Long> filterIds) {
        filterLocks.removeAll(filterIds);
    }

    private static <T> Boolean lockAll(Set<T> locked, List<T> wanted) {
        for (T item : wanted) {
            if (locked.contains(item)) {
                return Boolean.FALSE;
            }
        }
        locked.addAll(wanted);
        return Boolean.TRUE;
    }

    public boolean isImportFlag() {
        return importFlag;
    }

    public void setImportFlag(boolean importFlag) {
        this.importFlag = importFlag;
    }

    public boolean isImportBlackAndWhiteFlag() {
        return importBlackAndWhiteFlag;
    }

    public void setImportBlackAndWhiteFlag(boolean importBlackAndWhiteFlag) {
        this.importBlackAndWhiteFlag = importBlackAndWhiteFlag;
    }

    public boolean isImportProxyIpFlag() {
        return importProxyIpFlag;
    }

    public void setImportProxyIpFlag(boolean importProxyIpFlag) {
        this.importProxyIpFlag = importProxyIpFlag;
    }

    public boolean isImportIpDomainFlag() {
        return importIpDomainFlag;
    }

    public void setImportIpDomainFlag(boolean importIpDomainFlag) {
        this.importIpDomainFlag = importIpDomainFlag;
    }

    public boolean isImportDomainWhiteFlag() {
        return importDomainWhiteFlag;
    }

    public void setImportDomainWhiteFlag(boolean importDomainWhiteFlag) {
        this.importDomainWhiteFlag = importDomainWhiteFlag;
    }
}
