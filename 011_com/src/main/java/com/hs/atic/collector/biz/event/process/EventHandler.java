/*
 * Base of a chain of event handlers: each one turns a list of input events into output events and
 * passes the result to its followers in the order they were added. handel is the entry point and
 * runs in a fixed order: it logs device events, applies the debugEvents hook, takes a timing, runs
 * the subclass's handelEvents, takes a second timing, then notifies the followers. Followers are
 * stored through raw types, so a handler of any type parameters can be attached. An exception from
 * one follower is logged and reaches neither the other followers nor the caller.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * A Handler is used to process some information in some way like log,
 * format,notifies another handler etc.
 * 
 * @param <T>
 *            input type of data
 * @param <S>
 *            output type of data
 */
public  abstract class EventHandler<T extends Event, S extends Event> {
    protected Logger logger = LogManager.getInstance().getFlowLog();

    /**
     * Kept in insertion order. getFollowHandles returns this live collection itself.
     */
    private Collection<EventHandler<T, S>> followHandles = new ArrayList<EventHandler<T, S>>();

    public EventHandler() {

    }

    /**
     * Add a next hander to transmit itemet
     * 
     * @param handle
     */
    public void addFollowHandle(EventHandler handle) {
        // Duplicates are not checked, so a handler added twice receives each result twice.
        followHandles.add(handle);
    }

    public Collection<EventHandler<T, S>> getFollowHandles() {
        return followHandles;
    }

    /**
     * Processes the events and passes the result on to the follow handlers
     */
    public void handel(List<T> events) {
        // Start time in whole seconds. Both timing calls measure from this point, so the flag 1
        // entry includes the time of the flag 0 step.
        long preTime = System.currentTimeMillis() / 1000;
        eventPrintLog(events);
        List<T> list = debugEvents(events);
        evenHandleUsedTimeLog(0, preTime);
        List<S> result = handelEvents(list);
        evenHandleUsedTimeLog(1, preTime);
        // The subclass's result is passed on even when it is empty.
        notifyFollowHandlers(result);
    }

    /**
     * print event handle time info
     * 
     */
    public void evenHandleUsedTimeLog(int flag, long preTime) {
        long curTime = 0;
        long usedTim = 0;
        String className = getClass().getName();
        if (logger.isInfoEnabled()) {
            boolean usedTimeFlag = false;
            // Only the fourteen fully qualified class names below are timed. Matching compares
            // whole names, ignoring case, so any other subclass is never timed.
            if (className.equalsIgnoreCase("com.hs.atic.collector.biz.event.process.AllCpuMinSumHandler")
                    || className.equalsIgnoreCase("com.hs.atic.collector.biz.event.process.AllCpu5minSumHandler")
                    || className.equalsIgnoreCase("com.hs.atic.collector.biz.event.process.SysLogHandler")
                    || className.equalsIgnoreCase("com.hs.atic.collector.biz.event.process.DashboardEventHandler")
                    || className.equalsIgnoreCase("com.hs.atic.collector.biz.event.process.Alarm70secFlowHandler")) {

                usedTimeFlag = true;
            } else if (className.equalsIgnoreCase("com.hs.atic.collector.biz.event.process.AlarmThread")
                    || className.equalsIgnoreCase("com.hs.atic.collector.biz.event.process.SumMinFlowHandler")
                    || className.equalsIgnoreCase("com.hs.atic.collector.biz.event.process.ProtalSumMinFlowHandler")
                    || className.equalsIgnoreCase("com.hs.atic.collector.biz.event.process.BaselineFlowSumHandler")
                    || className.equalsIgnoreCase(
                            "com.hs.atic.collector.biz.event.process.BaselineRepositoryHandlerThread")) {

                usedTimeFlag = true;
            } else if (className.equalsIgnoreCase("com.hs.atic.collector.biz.event.process.ZoneFlowEventHandler")
                    || className.equalsIgnoreCase("com.hs.atic.collector.biz.event.process.IpAverageEventHandler")
                    || className.equalsIgnoreCase("com.hs.atic.collector.biz.event.process.IpLocation5minSumHandler")
                    || className.equalsIgnoreCase("com.hs.atic.collector.biz.event.process.SumAllFlowHandler")) {

                usedTimeFlag = true;
            }

            if (usedTimeFlag) {
                curTime = System.currentTimeMillis() / 1000;
                usedTim = curTime - preTime;
                // Times are truncated to seconds, so the logged difference must be at least 2. For
                // example, preTime 100 and curTime 102 gives usedTime 2 and a log line, while
                // curTime 101 gives 1 and no line.
                if (usedTim > 1) {
                    logger.info(
                            " class = " + className + " usedTime = " + usedTim + " flag = " + flag + " preTime = " + preTime + " curTime = " + curTime);
                }
            }
        }
    }

    /**
     * eventPrintLog to log
     * 
     */
    public void eventPrintLog(List<T> events) {
        String className = getClass().getName();
        if (logger.isInfoEnabled()) {
            for (T t : events) {
                // Only events reporting isDeviceEvent are written, each with the handler's class
                // name.
                if (t.isDeviceEvent()) {
                    logger.info(" className = " + className + " isDeviceEvent = " + t.toString());
                }
            }
        }
    }

    /**
     * Remove a next hander to transmit itemet
     * 
     * @param handle
     */
    public void removeHandle(EventHandler<T, S> handle) {
        // ArrayList.remove drops only the first entry equal to the handle, so a handler added
        // twice stays once.
        followHandles.remove(handle);
    }

    /**
     * @param events
     * @return events to be handled; subclasses may filter them
     */
    protected List<T> debugEvents(List<T> events) {
        return events;
    }

    /**
     * @param events
     *            events which are have to be processed
     * @return events that processed
     */
    protected abstract List<S> handelEvents(List<T> events);

    /**
     * Transmit events to followhandles
     * 
     * @param result
     */
    protected void notifyFollowHandlers(List<S> result) {
        for (EventHandler handle : followHandles) {
            // Each follower runs in its own try block, so an Exception from one does not skip the
            // rest. An Error is not caught here.
            try {
                handle.handel(result);
            } catch (Exception e) {
                logger.error(handle + " handle error", e);
            }
        }
    }

    public Logger getLogger() {
        return logger;
    }

    public void setLogger(Logger logger) {
        this.logger = logger;
    }

}
