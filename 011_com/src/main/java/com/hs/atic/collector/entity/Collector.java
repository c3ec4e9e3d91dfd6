package com.hs.atic.collector.entity;

import com.hs.atic.collector.db.monitor.DBDevice;
import com.hs.atic.collector.entity.monitor.DeviceObj;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The devices this collector manages, by the IP their logs come from (ATIC_DEVICE). The table is
 * read again when an unknown IP shows up, at most every ten seconds, or when the devices change.
 */
public final class Collector {
    private static final Collector INSTANCE = new Collector();

    private static final long RELOAD_TIME = 10000;

    private Map<String, DeviceObj> devices = new HashMap<String, DeviceObj>();

    private long loadTime;

    private Collector() {
    }

    public static Collector getInstance() {
        return INSTANCE;
    }

    /**
     * @return the device that logs from this IP (its log IP, else its device IP), null when none
     */
    public synchronized DeviceObj getDeviceByIp(String logIp) {
        DeviceObj device = devices.get(logIp);
        if (null == device && System.currentTimeMillis() - loadTime > RELOAD_TIME) {
            reload();
            device = devices.get(logIp);
        }
        return device;
    }

    /**
     * Reads the devices again.
     */
    public synchronized void reload() {
        loadTime = System.currentTimeMillis();
        List<DeviceObj> list = new DBDevice().queryDevices();
        Map<String, DeviceObj> map = new HashMap<String, DeviceObj>();
        for (DeviceObj device : list) {
            map.put(device.getDeviceIp(), device);
            if (null != device.getLogIp() && !device.getLogIp().isEmpty()) {
                map.put(device.getLogIp(), device);
            }
        }
        devices = map;
    }
}
