package com.hs.atic.collector.biz;

import com.hs.atic.collector.db.DeviceTimeRepository;
import com.hs.atic.collector.entity.DevFlagEntity;
import com.hs.atic.collector.util.LogManager;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Remembers when each device last sent logs. A device silent for longer than the limit is
 * recorded as stopped in ATIC_DEV_WORK_TIME; its next log records the start time.
 */
public final class DevDontWorkBuffer {
    private static final Logger LOGGER = LogManager.getInstance().getMonitorLog();

    /** seconds without logs before a device counts as stopped */
    private static final long STOP_LIMIT = 180;

    private static final DevDontWorkBuffer INSTANCE = new DevDontWorkBuffer();

    private final Map<String, DevFlagEntity> devices = new HashMap<String, DevFlagEntity>();

    private final Map<String, Boolean> stopped = new HashMap<String, Boolean>();

    private DeviceTimeRepository repository = new DeviceTimeRepository();

    private DevDontWorkBuffer() {
    }

    public static DevDontWorkBuffer getInstance() {
        return INSTANCE;
    }

    private static String key(DevFlagEntity devFlag) {
        return devFlag.getDevIp() + '/' + devFlag.getDevType();
    }

    /**
     * A log arrived: a device recorded as stopped gets its start time.
     */
    public synchronized void refresh(DevFlagEntity devFlag) {
        String key = key(devFlag);
        DevFlagEntity last = devices.get(key);
        devices.put(key, devFlag);
        if (null == last || Boolean.TRUE.equals(stopped.remove(key))) {
            if (repository.isExist(devFlag.getDevIp(), devFlag.getDevType())) {
                repository.update(devFlag);
            }
        }
    }

    /**
     * Records the devices that stopped sending logs.
     */
    public synchronized void checkCache() {
        long now = System.currentTimeMillis() / 1000;
        for (Map.Entry<String, DevFlagEntity> entry : devices.entrySet()) {
            DevFlagEntity devFlag = entry.getValue();
            if (now - devFlag.getStopWorkTime() > STOP_LIMIT && !stopped.containsKey(entry.getKey())) {
                LOGGER.warn("device stopped sending logs: " + entry.getKey());
                DevFlagEntity stop = new DevFlagEntity(devFlag.getDevIp(), devFlag.getDevType());
                stop.setStopWorkTime(devFlag.getStopWorkTime());
                stop.setStartWorkTime(0);
                if (!repository.isExist(devFlag.getDevIp(), devFlag.getDevType())) {
                    repository.add(stop);
                }
                stopped.put(entry.getKey(), Boolean.TRUE);
            }
        }
    }
}
