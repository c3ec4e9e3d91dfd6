package com.hs.atic.bis.service;

import com.hs.atic.rmi.ZoneState;

import java.util.HashMap;
import java.util.Map;

/**
 * The defence state of each zone as the collectors last reported it, per collector and device. The state of a
 * zone is the highest state any of its devices reports.
 */
public final class ZoneStateBuffer {
    private static final ZoneStateBuffer INSTANCE = new ZoneStateBuffer();

    private final Map<Long, Map<String, Integer>> states = new HashMap<Long, Map<String, Integer>>();

    private ZoneStateBuffer() {
    }

    public static ZoneStateBuffer getInstance() {
        return INSTANCE;
    }

    /**
     * Records the state of the zone on one device and gives the zone's state over all its devices.
     */
    public synchronized int getZoneState(ZoneState state, String collectorIp) {
        Map<String, Integer> zoneStates = states.get(state.getZoneId());
        if (null == zoneStates) {
            zoneStates = new HashMap<String, Integer>();
            states.put(state.getZoneId(), zoneStates);
        }
        zoneStates.put(collectorIp + "|" + state.getDeviceIp(), state.getState());
        int total = 0;
        for (Integer each : zoneStates.values()) {
            total = Math.max(total, each);
        }
        return total;
    }
}
