/*
 * Keeps one shared set of dashboard tasks, feeds incoming events to each of them, and drops tasks
 * on a timer. Queries register tasks through queryAllData, and handelEvents merges every event
 * batch into all tasks and stamps the tasks that received matching data. A background thread
 * started in the constructor calls check every minute and removes tasks whose isValid returns
 * true. The task set and the map of last-data times are shared with that thread, so the methods
 * that touch them are synchronized on the handler.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.biz.report.homepage.DashboradTask;
import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.FirstPageEvent;
import com.hs.atic.collector.entity.homepage.DashboardQueryBean;
import com.hs.atic.collector.util.CrashThreadHandler;
import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public final class DashboardEventHandler<T extends Event> extends
        EventHandler<T, T> {
    public static final DashboardEventHandler<Event> HANDLER = new DashboardEventHandler<Event>();
    public static final long CHECK_TIME = 1 * 60 * 1000;
    private static final Logger LOGGER = LogManager.getInstance().getReportLogger();
    /**
     * Idle time after which checkDevHasData clears a task's dashboard data.
     */
    private static final long OVER_MINITUS = 3 * 60 * 1000;

    private Map<DashboradTask, Long> map = new HashMap<DashboradTask, Long>();
    private Set<DashboradTask> processors = new HashSet<DashboradTask>();

    /**
     * The private constructor starts the checker thread, so the thread runs as soon as HANDLER is
     * created during class initialization.
     */
    private DashboardEventHandler() {
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    check();
                    try {
                        Thread.sleep(CHECK_TIME);
                    } catch (InterruptedException e) {
                        LOGGER.error("InterruptedException error", e);
                    }
                }
            }
        });
        t.setName("dashborad cheack thread");
        t.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
        t.start();
    }

    public static DashboardEventHandler<Event> getInstance() {
        return HANDLER;
    }

    public synchronized int getProcessorsSize() {
        return processors.size();
    }

    public synchronized void check() {
        Iterator<DashboradTask> it = processors.iterator();
        while (it.hasNext()) {
            DashboradTask t = it.next();
            if (t.isValid()) {
                it.remove();
                map.remove(t);
                LOGGER.info("a task remove from processors.task is " + t);
            }

        }
    }

    public synchronized List<DashboardQueryBean> queryAllData(List<DashboardQueryBean> queryBeans) {
        List<DashboardQueryBean> newQueryBeans = new ArrayList<DashboardQueryBean>();
        for (DashboardQueryBean bean : queryBeans) {
            // Direction 3 is split in two: the caller's bean is changed to direction 1, and a copy
            // with direction 2 is registered as well and appended to the returned list, which is
            // the caller's own list.
            if (3 == bean.getDirection()) {
                bean.setDirection(1);
                addAndQureyTask(bean);
                DashboardQueryBean outboundBean = new DashboardQueryBean(bean);
                outboundBean.setDirection(2);
                addAndQureyTask(outboundBean);
                newQueryBeans.add(outboundBean);
            } else {
                addAndQureyTask(bean);
            }
        }
        LOGGER.debug("dashboad query data is :" + queryBeans);
        queryBeans.addAll(newQueryBeans);
        return queryBeans;
    }

    private void addAndQureyTask(DashboardQueryBean bean) {
        DashboradTask task = new DashboradTask(bean);
        // A task equal to one already in the set is not added; instead the bean is passed to
        // queryData of every task in the set.
        if (!processors.add(task)) {
            for (DashboradTask t : processors) {
                t.queryData(bean);
            }
        } else {
            LOGGER.info("add a new task ." + task);
        }
    }

    @Override
    protected synchronized List<T> handelEvents(List<T> events) {
        checkDevHasData(events);
        for (DashboradTask task : processors) {
            task.merge((List) events);
        }
        return events;
    }

    private void checkDevHasData(List<T> events) {
        // Each event stamps the current time only on the first task that matches it.
        for (Event e : events) {
            for (DashboradTask task : processors) {
                if (task.isMatch(e)) {
                    map.put(task, System.currentTimeMillis());
                    break;
                }
            }
        }

        List<DashboradTask> removeDevList = new ArrayList<DashboradTask>();
        for (DashboradTask task : processors) {
            Long devHasDataTime = map.get(task);
            // Tasks never stamped, or stamped less than three minutes ago, are left alone. Older
            // ones are cleared and lose their stamp, so each is cleared once until new matching
            // data arrives.
            if (null == devHasDataTime
                    || (System.currentTimeMillis() - devHasDataTime) < OVER_MINITUS) {
                continue;
            }
            task.clearDashboradData();
            if (!removeDevList.contains(task)) {
                removeDevList.add(task);
            }
        }
        for (DashboradTask task : removeDevList) {
            map.remove(task);
        }
    }

    @Override
    protected List<T> debugEvents(List<T> events) {
        List<T> r = new ArrayList<T>();
        for (T t : events) {
            // Only events that need a sum, are FirstPageEvent instances, and have an identifier
            // for which neither isDesZone nor isIpLocation is true are kept.
            if (t.isNeedSum()) {

                if (t instanceof FirstPageEvent
                        && !t.getIdentifier().isDesZone()
                        && !t.getIdentifier().isIpLocation()) {
                    r.add(t);
                }
            }
        }
        return r;
    }

}
