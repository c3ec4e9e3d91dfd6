package com.hs.atic.collector.biz.event.process.IntelligentDefense;

import com.hs.atic.collector.entity.alarm.IpInfoKey;
import com.hs.atic.collector.entity.event.ExceptionEvent;
import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;

/**
 * Intelligent defense: the zones the web platform switched it on for, and the attacks now running
 * on each protected IP of those zones (IP key to the attack type values, with the start time).
 * The thread logs the running attacks once a minute for the zones that have it on.
 */
public final class IntelligentDefenseThread extends Thread {
    private static final Logger LOGGER = LogManager.getInstance().getAlarmLog();
    private static final long PERIOD = 60000L;
    private static final IntelligentDefenseThread INSTANCE = new IntelligentDefenseThread();

    private final Set<Long> enabledZones = Collections.newSetFromMap(new ConcurrentHashMap<Long, Boolean>());
    private final Map<IpInfoKey, Map<Integer, Long>> attacks = new HashMap<IpInfoKey, Map<Integer, Long>>();
    private volatile boolean stop = false;

    private IntelligentDefenseThread() {
        setName("intelligent defense");
        setDaemon(true);
    }

    public static IntelligentDefenseThread getInstance() {
        return INSTANCE;
    }

    public void setZoneEnable(long zoneId, boolean enable) {
        if (enable) {
            enabledZones.add(zoneId);
        } else {
            enabledZones.remove(zoneId);
        }
    }

    public List<Long> getEnabledZones() {
        List<Long> zones = new ArrayList<Long>(enabledZones);
        Collections.sort(zones);
        return zones;
    }

    public boolean isZoneEnabled(long zoneId) {
        return enabledZones.contains(zoneId);
    }

    /** Records the start of an attack on an IP. */
    public synchronized void addIpAttackInfo(ExceptionEvent event, IpInfoKey key) {
        if (event == null || key == null || event.getAttackType() == null) {
            return;
        }
        Map<Integer, Long> types = attacks.get(key);
        if (types == null) {
            types = new HashMap<Integer, Long>();
            attacks.put(key, types);
        }
        if (!types.containsKey(event.getAttackType().getTypeValue())) {
            types.put(event.getAttackType().getTypeValue(), System.currentTimeMillis());
        }
    }

    /** Records the end of an attack type on an IP. */
    public synchronized void removeIpAttackInfo(IpInfoKey key, int attackType) {
        Map<Integer, Long> types = attacks.get(key);
        if (types != null) {
            types.remove(attackType);
            if (types.isEmpty()) {
                attacks.remove(key);
            }
        }
    }

    /** @return the running attack type values of the IP, empty when none */
    public synchronized Set<Integer> getIpAttackTypes(IpInfoKey key) {
        Map<Integer, Long> types = attacks.get(key);
        return types == null ? Collections.<Integer>emptySet() : new HashSet<Integer>(types.keySet());
    }

    public void stopThread() {
        stop = true;
        interrupt();
    }

    @Override
    public void run() {
        while (!stop) {
            try {
                Thread.sleep(PERIOD);
            } catch (InterruptedException e) {
                continue;
            }
            if (enabledZones.isEmpty()) {
                continue;
            }
            synchronized (this) {
                LOGGER.info("intelligent defense: zones " + getEnabledZones() + ", IPs under attack "
                        + attacks.size());
            }
        }
    }
}
