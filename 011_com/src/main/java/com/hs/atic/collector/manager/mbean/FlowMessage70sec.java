package com.hs.atic.collector.manager.mbean;

import com.hs.atic.collector.entity.event.Event;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The zone IPs of each device summed in the current 70-second cycle.
 */
public class FlowMessage70sec implements FlowMessage70secMBean {
    private final Map<String, Set<String>> ips = new HashMap<String, Set<String>>();

    public synchronized <T extends Event> void addIpNum(T event) {
        Set<String> set = ips.get(event.getDeviceIp());
        if (null == set) {
            set = new HashSet<String>();
            ips.put(event.getDeviceIp(), set);
        }
        set.add(event.getZoneIp());
    }

    public synchronized void clearCounter(String deviceIp) {
        ips.remove(deviceIp);
    }

    public synchronized int getIpNum() {
        int num = 0;
        for (Set<String> set : ips.values()) {
            num += set.size();
        }
        return num;
    }
}
