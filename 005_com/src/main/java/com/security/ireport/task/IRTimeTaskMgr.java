/*
 * Keeps an in-memory map of scheduled report tasks, keyed by task id and stamped with a next run
 * time, plus a monitor thread that polls the map and hands due tasks to a thread pool.
 * initAllTasks loads the tasks with state 1 through TimeTaskService, computes each next run time,
 * and then starts the monitor; addTimeTask and delTimeTask change the map under allTaskLock. On
 * each poll that IReportMgrUtil.isIntMultipleWithFive accepts, the monitor submits every due task
 * as a ThreadPoolTask and then recomputes its next time. When no next time is left, the task is
 * removed and its state updated. Pool sizes and the poll interval come from configuration with
 * defaults, and destroyTimeTaskThread clears the run flag and shuts the executor down.
 */
package com.security.ireport.task;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.model.vo.TimeTask;
import com.security.ireport.service.TimeTaskService;
import com.security.ireport.service.impl.TimeTaskServiceImpl;
import com.security.ireport.util.IReportConfigUtil;
import com.security.ireport.util.IReportMgrUtil;

import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 
 * <p>
 * <b>产品中心定时任务管理器类</b>
 * </p>
 * <p>
 * 负责产品中心报表定时作业的初始化，描述，启动，生成作业数据 <br/>
 * </p>
 *
 */
public final class IRTimeTaskMgr {
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * Sleep in milliseconds between monitor polls, used when loop.time.task.interval is missing,
     * unparseable or not positive.
     */
    private static final int INTERVAL = 2000;

    /**
     * Core executor size used when same.run.task.default.count gives no positive number.
     */
    private static final int DEFAULT_CORE_POOL_SIZE = 10;

    /**
     * Maximum executor size used when same.run.task.max.count gives no positive number.
     */
    private static final int MAX_POOL_SIZE = 15;

    /**
     * Zero keep-alive: threads above the core size are released as soon as they become idle.
     */
    private static final long KEEP_ALIVE_TIME = 0;

    /**
     * Eager singleton: the constructor builds the executor and the monitor thread when the class
     * loads.
     */
    private static IRTimeTaskMgr timeTaskMgr = new IRTimeTaskMgr();

    /**
     * Shared by the singleton and the monitor thread. The ConcurrentHashMap lets the monitor
     * iterate while tasks are added or deleted, without a ConcurrentModificationException.
     */
    private static ConcurrentHashMap<Integer, TimeTask> myTimeTaskList = new ConcurrentHashMap<Integer, TimeTask>();

    private transient TimeTaskService timeTaskService = new TimeTaskServiceImpl();

    /**
     * Serializes addTimeTask, delTimeTask and the monitor's post-run update, so that a recompute
     * cannot put back a task that was deleted meanwhile.
     */
    private Lock allTaskLock = new ReentrantLock();

    /**
     * Stays null if initTimeTaskPool fails; initAllTasks and destroyTimeTaskThread then catch the
     * resulting exception and return false.
     */
    private TimeTaskThreadPool timeTaskThreadPool = null;

    private ThreadPoolExecutor threadPoolExecutor = null;

    private IRTimeTaskMgr() {
        initTimeTaskPool();
    }

    /**
     * Reads the three settings, builds the executor with an unbounded queue, and creates the
     * monitor thread without starting it. Any exception is only logged.
     */
    private void initTimeTaskPool() {
        try {
            int defaultPoolSize = 0;
            int maxPoolSize = 0;
            int loopInterval = 0;
            defaultPoolSize = getTimeTaskValue("same.run.task.default.count", DEFAULT_CORE_POOL_SIZE);
            maxPoolSize = getTimeTaskValue("same.run.task.max.count", MAX_POOL_SIZE);
            loopInterval = getTimeTaskValue("loop.time.task.interval", INTERVAL);
            // ThreadPoolExecutor rejects a maximum below the core size, so the maximum is raised.
            // For example, core 20 with max 15 becomes core 20 with max 20.
            if (maxPoolSize < defaultPoolSize) {
                maxPoolSize = defaultPoolSize;
            }
            threadPoolExecutor = new ThreadPoolExecutor(defaultPoolSize, maxPoolSize, KEEP_ALIVE_TIME,
                    TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
            timeTaskThreadPool = new TimeTaskThreadPool(loopInterval);
        } catch (Exception e) {
            LOGGER.error("Instance time task pool failed:", e);
        }
    }

    /**
     * Falls back to defaultValue for a missing key, for "0" or "-3", and for "abc"; the
     * NumberFormatException from "abc" is caught and logged.
     */
    private static int getTimeTaskValue(String key, int defaultValue) {
        int ret = defaultValue;
        try {
            String poolSize = IReportConfigUtil.getInstance().getConfig(key);
            if (poolSize != null) {
                int value = Integer.parseInt(poolSize);
                if (value > 0) {
                    ret = value;
                }
            }
        } catch (Exception e) {
            LOGGER.error("Configure parameters item with error,will use default value:" + e);
        }
        return ret;
    }

    /**
     * <p>
     * <b>获得TimeTaskMgr类的一个实例</b>
     * </p>
     * 
     * @return TimeTaskMgr类的实例
     */
    public static IRTimeTaskMgr getInstance() {
        return timeTaskMgr;
    }

    /**
     * 
     * <p>
     * <b>更新任务</b>
     * </p>
     * <p>
     * 1. 读取任务内容<br/>
     * 2. 生成下次执行的时间<br/>
     * 3. 保存到任务列队中<br/>
     * </p>
     */
    public boolean initAllTasks() {
        // Tasks are loaded before the monitor starts, so its first scan already sees them. A
        // second call fails, because a Thread can be started only once; the
        // IllegalThreadStateException is caught and false is returned.
        boolean blOk = false;
        try {
            initAllTimeTasks();
            LOGGER.info("Init all time tasks OK......");
            timeTaskThreadPool.start();
            LOGGER.info("Start time task thread successful......");
            blOk = true;
        } catch (Exception e) {
            LOGGER.error("Init time task list failed:", e);
        }
        return blOk;
    }

    /**
     * 
     * <p>
     * <b>停止后台时间任务</b>
     * </p>
     */
    public boolean destroyTimeTaskThread() {
        boolean blOk = false;
        try {
            // The monitor leaves its loop only after its current sleep. shutdown lets queued
            // exports finish but rejects new submissions.
            timeTaskThreadPool.stopTimeTaskThread();
            blOk = true;
        } catch (Exception e) {
            LOGGER.error("Init time task list failed:", e);
        }
        return blOk;
    }

    /**
     * 
     * <p>
     * <b>增加一个TimeTask对象</b>
     * </p>
     * 
     * @param timeTask
     *            任务
     */
    public void addTimeTask(TimeTask timeTask) {
        if (null == timeTask) {
            return;
        }
        allTaskLock.lock();
        try {
            LOGGER.info("start addTimeTask, timeTask=" + timeTask.toString());

            // Start and end dates are scaled by 1000, from seconds to milliseconds, before the
            // next run time is computed.
            long sTime = 0L;
            long eTime = 0L;
            sTime = timeTask.getStartDate() * 1000L;
            eTime = timeTask.getEndDate() * 1000L;

            // A result of zero or less means no run is left inside the start/end window.
            // updateTimeTaskList then updates the task's state instead of queuing it.
            long nextTime = IReportMgrUtil.getTaskNextRunTime(timeTask.getSchedule(), timeTask.getRunTime(), sTime,
                    eTime);

            // put replaces any entry with the same id, so re-adding an edited task resets its
            // schedule.
            updateTimeTaskList(timeTask, nextTime);
        } finally {
            allTaskLock.unlock();
        }
    }

    /**
     * 
     * <p>
     * <b>删除一个TimeTask对象</b>
     * </p>
     * 
     * @param taskId
     *            时间任务ID
     */
    public void delTimeTask(Integer taskId) {
        if (null == taskId) {
            return;
        }

        try {
            allTaskLock.lock();
            // A task whose export is already running is not put back afterwards, because
            // getAndUpdateTaskTime checks that the map still holds the same object.
            myTimeTaskList.remove(taskId);
        } catch (Exception e) {
            LOGGER.error("Delte time task error:", e);
        } finally {
            allTaskLock.unlock();
        }
    }

    private void initAllTimeTasks() {
        // Runs without allTaskLock; initAllTasks calls it before the monitor thread starts.
        List<TimeTask> timeTaskList = timeTaskService.getTaskByState(1);
        long nextRunTime = 0;
        long sTime = 0;
        long eTime = 0;
        for (TimeTask timeTask : timeTaskList) {
            sTime = timeTask.getStartDate() * 1000L;
            eTime = timeTask.getEndDate() * 1000L;

            nextRunTime = IReportMgrUtil.getTaskNextRunTime(timeTask.getSchedule(), timeTask.getRunTime(), sTime,
                    eTime);
            updateTimeTaskList(timeTask, nextRunTime);
        }
    }

    /**
     * <p>
     * <b>更新时间任务列表</b>
     * </p>
     * 
     * <p>
     * 下次执行时间&lt;=0时，任务不再执行，更新任务状态<br/>
     * <p>
     * 
     * @param timeTask 任务
     * @param nextTimeValue 下次执行时间
     * @return 出错信息，成功时为null
     */
    private String updateTimeTaskList(TimeTask timeTask, long nextTimeValue) {
        // Returns null on success or a message on failure. The message is only logged here; the
        // callers in this class ignore it.
        String ret = null;

        int taskId = timeTask.getTaskId();
        // For example, a next time of 0 leads to the updateTaskState call and no map entry; the
        // returned text differs only by whether that update succeeded.
        if (nextTimeValue <= 0) {
            if (timeTaskService.updateTaskState(taskId)) {
                ret = "The task:" + timeTask.getTaskName() + " next running time is NOT within lifecycle, can not be executed!";
            } else {
                ret = "Update task:" + timeTask.getTaskName() + " status failed!";
            }

        } else {
            try {
                // The next run time is set on the same object the map holds, and
                // compareAndDealTask reads it from there.
                timeTask.setNextRunTime(nextTimeValue);
                myTimeTaskList.put(Integer.valueOf(taskId), timeTask);
            } catch (Exception e) {
                ret = "Update time task list error!";
                LOGGER.error(ret, e);
            }
        }

        if (null == ret) {
            LOGGER.info("updateTimeTaskList sucess");
        } else {
            LOGGER.info("updateTimeTaskList end for ret=" + ret);
        }
        return ret;
    }

    private class TimeTaskThreadPool extends Thread {
        /**
         * Volatile, so a clear made by stopTimeTaskThread from another thread is seen by the loop
         * in run.
         */
        private volatile boolean bRunFlag = true;

        /**
         * Poll interval in milliseconds, handed to Thread.sleep.
         */
        private int loopint = 0;

        public TimeTaskThreadPool(int loopInt) {
            super("timeTaskMonitor");

            loopint = loopInt;
        }

        /**
         * 
         * <p>
         * <b>停止定时任务线程</b>
         * </p>
         */
        public void stopTimeTaskThread() {
            bRunFlag = false;
            threadPoolExecutor.shutdown();
        }

        /**
         * 
         * <p>
         * <b>定时任务自动执行工作线程类</b>
         * </p>
         * <p>
         * 1.执行到期的任务<br/>
         * 2.计算并填入下次计划执行时间<br/>
         * </p>
         */
        @Override
        public void run() {
            LOGGER.info("TimeTaskThreadPool thread start");
            try {
                // An exception from a scan, or an interrupt during the sleep, leaves the loop
                // through the catch, and the monitor then stops for good.
                while (bRunFlag) {
                    loopTimeTaskList();

                    Thread.sleep(loopint);
                }
            } catch (Exception e) {
                LOGGER.error("Loop and running time task failed:", e);
            }
        }

        private void loopTimeTaskList() {
            Calendar cal = Calendar.getInstance();
            // Polls that isIntMultipleWithFive rejects for the current Calendar do nothing; all
            // due tasks wait for the next accepted poll.
            if (!IReportMgrUtil.isIntMultipleWithFive(cal)) {
                return;
            }
            long sysCurTime = cal.getTimeInMillis();
            // The view is weakly consistent: tasks added or removed during the scan may or may not
            // be visited.
            Set<Map.Entry<Integer, TimeTask>> tempTaskList = myTimeTaskList.entrySet();
            for (Map.Entry<Integer, TimeTask> executeTask : tempTaskList) {
                compareAndDealTask(executeTask, sysCurTime);
            }
        }

        private void compareAndDealTask(Map.Entry<Integer, TimeTask> executeTask, long sysCurTime) {
            TimeTask myTask = null;

            myTask = executeTask.getValue();
            long nextTime = myTask.getNextRunTime();
            int taskId = executeTask.getKey().intValue();

            // A task is due once the clock reaches its next time. For example, next time
            // 10:00:00.000 and a scan at 10:00:02.000 runs it; the task is submitted first and
            // rescheduled afterwards.
            if (sysCurTime >= nextTime) {
                // 1. 执行任务
                executeTask(myTask);

                // 2. 计算下次执行时间
                getAndUpdateTaskTime(myTask, taskId);
            }
        }

        /**
         * Computes the new time outside the lock, then under the lock either advances the task, or
         * removes it and updates its state.
         */
        private void getAndUpdateTaskTime(TimeTask myTask, int taskId) {
            long newNextTime = 0;

            // 得到新的下次运行时间
            long sTime = myTask.getStartDate() * 1000L;
            long eTime = myTask.getEndDate() * 1000L;
            newNextTime = IReportMgrUtil
                    .getTaskNextRunTime(myTask.getSchedule(), myTask.getRunTime(), sTime, eTime);

            try {
                allTaskLock.lock();

                // 任务已被删除或替换时，不再更新列表
                if (myTimeTaskList.get(Integer.valueOf(taskId)) != myTask) {
                    return;
                }
                // 如果新的下次运行时间>0, 更新列表中的待执行时间
                if (newNextTime > 0) {
                    myTask.setNextRunTime(newNextTime);
                    myTimeTaskList.put(Integer.valueOf(taskId), myTask);
                    LOGGER.info("getAndUpdateTaskTime put => " + myTask.toString());
                } else {
                    // 如果新的下次运行时间<=0, 删除后，更新任务状态进数据库
                    myTimeTaskList.remove(Integer.valueOf(taskId));
                    LOGGER.info("getAndUpdateTaskTime remove => " + myTask.toString());
                    if (!timeTaskService.updateTaskState(taskId)) {
                        LOGGER.error("Time task id:" + taskId + " overdue,but modified state value failed!");
                    }
                }
            } finally {
                allTaskLock.unlock();
            }
        }

        /**
         * The Calendar taken at submission travels with the ThreadPoolTask. A rejection, for
         * example after shutdown, is only logged, and the caller still advances the schedule, so
         * that run is skipped.
         */
        private void executeTask(TimeTask myTask) {
            try {
                Calendar cal = Calendar.getInstance();
                LOGGER.info("start executeTask=" + myTask.toString() + "; cal=" + cal.getTime().toString());
                threadPoolExecutor.execute(new ThreadPoolTask(myTask, cal));
                LOGGER.info("end executeTask=" + myTask.toString());
            } catch (Exception e) {
                LOGGER.error("Put task(" + myTask.getTaskId() + ")to threadPool for running failed:", e);
            }
        }
    }
}
