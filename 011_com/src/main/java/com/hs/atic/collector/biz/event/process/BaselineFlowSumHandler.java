package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.baseline.BaseLineTask;
import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;

/**
 * Baseline learning: keeps the zones with a running learning task (set by the web platform
 * through modifyBaseLineTask, stored by DynamicBaseLineService) and passes on to its follow
 * handlers only the zone flows of those zones.
 */
public final class BaselineFlowSumHandler extends EventHandler<Event, Event> {
    private static final Logger LOGGER = LogManager.getInstance().getBaseLineLog();
    private static final BaselineFlowSumHandler INSTANCE = new BaselineFlowSumHandler();

    private final Map<Long, BaseLineTask> tasks = new ConcurrentHashMap<Long, BaseLineTask>();

    private BaselineFlowSumHandler() {
        logger = LOGGER;
    }

    public static BaselineFlowSumHandler getInstance() {
        return INSTANCE;
    }

    /**
     * Starts (startup true) or stops the learning of the task's zone.
     * @return false when the task has no zone
     */
    public boolean modifyBaseLineTask(BaseLineTask task) {
        if (task == null || task.getZoneId() == null) {
            return false;
        }
        if (task.isStartup()) {
            tasks.put(task.getZoneId(), task);
            LOGGER.info("baseline learning started for zone " + task.getZoneId());
        } else {
            tasks.remove(task.getZoneId());
            LOGGER.info("baseline learning stopped for zone " + task.getZoneId());
        }
        return true;
    }

    public boolean isLearning(long zoneId) {
        return tasks.containsKey(zoneId);
    }

    public List<BaseLineTask> getTasks() {
        return new ArrayList<BaseLineTask>(tasks.values());
    }

    @Override
    protected List<Event> handelEvents(List<Event> events) {
        List<Event> learning = new ArrayList<Event>();
        if (tasks.isEmpty()) {
            return learning;
        }
        for (Event e : events) {
            if (e.isZoneEvent() && tasks.containsKey(e.getZoneId())) {
                learning.add(e);
            }
        }
        return learning;
    }
}
