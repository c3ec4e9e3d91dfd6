package com.hs.atic.collector.manager.control;

import com.hs.atic.collector.biz.alarm.AlarmThread;
import com.hs.atic.collector.entity.alarm.MemoryAlarmEntity;
import com.hs.atic.collector.manager.agent.resource.MBeanResourceFactory;
import com.hs.atic.collector.util.LogManager;

import org.apache.log4j.Logger;

/**
 * Watches the JVM memory every few seconds: above 90% of the maximum it raises a memory alarm,
 * below 80% again it clears it.
 */
public final class MemoryControl implements Runnable {
    private static final Logger LOGGER = LogManager.getInstance().getJmxLog();

    private static final int ALARM_PERCENT = 90;

    private static final int CLEAR_PERCENT = 80;

    private static final MemoryControl INSTANCE = new MemoryControl();

    private boolean alarm;

    private MemoryControl() {
    }

    public static MemoryControl getInstance() {
        return INSTANCE;
    }

    /**
     * @return the used share of the maximum memory, in percent
     */
    public int getUsedPercent() {
        Runtime runtime = Runtime.getRuntime();
        long used = runtime.totalMemory() - runtime.freeMemory();
        return (int) (used * 100 / runtime.maxMemory());
    }

    /**
     * Raises or clears the memory alarm when the use crosses the limits.
     */
    public void check() {
        int percent = getUsedPercent();
        if (!alarm && percent >= ALARM_PERCENT || alarm && percent < CLEAR_PERCENT) {
            alarm = !alarm;
            MemoryAlarmEntity entity = new MemoryAlarmEntity();
            entity.setAlarm(alarm);
            entity.setMaxMemory(Runtime.getRuntime().maxMemory() / (1024 * 1024));
            entity.setUsedMemory((Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / (1024 * 1024));
            LOGGER.warn("memory use " + percent + "%, alarm " + alarm);
            AlarmThread.getInstance().addMemoryAlarm(entity);
        }
    }

    @Override
    public void run() {
        while (true) {
            try {
                check();
                Thread.sleep(MBeanResourceFactory.CONTROL_TIME * 1000L);
            } catch (InterruptedException e) {
                LOGGER.error("memory control interrupted", e);
                return;
            } catch (RuntimeException e) {
                LOGGER.error("memory control error", e);
            }
        }
    }
}
