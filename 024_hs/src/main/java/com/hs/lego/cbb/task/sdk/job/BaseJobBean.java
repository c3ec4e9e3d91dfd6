/*
 * Template for Quartz jobs that run a task and record its lifecycle through the task job service.
 * executeInternal reads the Task from the trigger's job data map and skips the run if the task's
 * stored next time is still in the future. Otherwise it marks the task running, calls the
 * subclass's executeJob, and stores a TaskResult whose state is fail when the returned link is
 * empty or an exception was thrown. It then records the previous fire time and either finishes the
 * task or takes its next time and status from calculateTaskNextTime, saving the task again. Each
 * service write is skipped when the service could not be looked up.
 */
package com.hs.lego.cbb.task.sdk.job;

import com.hs.lego.cbb.task.sdk.TaskTimeUtil;
import com.hs.lego.cbb.task.sdk.model.Task;
import com.hs.lego.cbb.task.sdk.model.TaskResult;
import com.hs.lego.cbb.task.sdk.service.ITaskJobService;
import com.hs.lego.cbb.task.sdk.service.TaskExecuteType;
import com.hs.lego.cbb.task.sdk.service.TaskResultState;
import com.hs.lego.cbb.task.sdk.service.TaskStatus;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.quartz.Trigger;
import org.springframework.scheduling.quartz.QuartzJobBean;

public abstract class BaseJobBean extends QuartzJobBean {

    /**
     * Lookup budget for doLoop: up to 100 attempts 200 ms apart, so about 20 seconds before it
     * gives up and returns null.
     */
    private static final int LOOP_COUNT = 100;

    private static final int SLEEP_TIME = 200;
    
    
    protected final transient Log log = LogFactory.getInstance(Module.ATIC_SYSTEM_DUMP);

    /**
     * Polls the service context until it returns the task job service or the attempts run out. The
     * sleep follows each attempt that did not throw, including a successful one, so a run spends
     * at least 200 ms here. An interrupt restores the interrupt flag and stops polling; any other
     * exception is logged and the next attempt is made.
     */
    private ITaskJobService doLoop() {
        ITaskJobService taskJobService = null;
        for (int i = 0; i < LOOP_COUNT && null == taskJobService; i++) {
            try {
                taskJobService = ServiceContext.getInstance().getService("taskJobService", ITaskJobService.class);
                TimeUnit.MILLISECONDS.sleep(SLEEP_TIME);
            } catch (InterruptedException e) {
                log.error("InterruptedException", e);
                Thread.currentThread().interrupt();
                break;
            } catch (Exception ex) {
                log.error("Exception", ex);
            }
        }
        return taskJobService;
    }

    @Override
    protected void executeInternal(JobExecutionContext jobexecutioncontext) throws JobExecutionException {
        ITaskJobService taskJobService = null;
        Task task = (Task) jobexecutioncontext.getTrigger().getJobDataMap().get("task");
        Date startTime = new Date();
        Trigger trigger = jobexecutioncontext.getTrigger();
        log.info("Task jobbean current time is " + startTime);
        // The guard applies only when both the task's next time and the trigger's next fire time
        // exist. A fire that arrives before the stored next time returns without running the job
        // or changing the task.
        if (null != task.getNextTime() && null != trigger.getNextFireTime()) {
            Date taskNextTime = task.getNextTime();
            log.info("Task jobbean taskNextTime time is " + taskNextTime);
            if (task.getNextTime().after(startTime)) {
                log.info("task.getNextTime().after(startTime) is  true");
                return;
            }
        }
        taskJobService = doLoop();
        log.info("Job " + trigger.getDescription() + "start.");
        TaskResultState state = null;
        task.setTaskStatus(TaskStatus.running.getValue());
        if (null != taskJobService) {
            taskJobService.updateTask(task);
        }
        String resultLink = "";
        try {
            log.info("executeJob(task)");
            resultLink = executeJob(task);
            log.info("resultLink = " + resultLink);
            // An empty string from the subclass marks failure. A null return throws here and is
            // caught below, so it also ends as fail.
            if (resultLink.equals("")) {
                state = TaskResultState.fail;
            } else {
                state = TaskResultState.sucess;
            }
            log.info("state = " + state);
        } catch (Exception e) {
            state = TaskResultState.fail;
            log.error("Exception", e);
        }
        Date endTime = new Date();
        TaskResult result = new TaskResult();
        result.setTaskId(task);
        result.setStartTime(startTime);
        result.setEndTime(endTime);
        result.setResult(state.getValue());
        result.setResultLink(resultLink);
        result.setResultInfo("Task execute ok.");
        log.info("TaskId=" + task + ";StartTime=" + startTime + ";EndTime=" + endTime + ";Result=" + state.getValue()
                + ";ResultLink=" + resultLink);
        if (null != taskJobService) {
            taskJobService.updateTaskResult(result);
        }
        task.setPreTime(trigger.getPreviousFireTime());
        // A trigger whose end time has already passed by the end of this run finishes the task and
        // clears its next time; otherwise the next time and status come from the trigger.
        if (null != trigger.getEndTime() && trigger.getEndTime().before(endTime)) {
            task.setTaskStatus(TaskStatus.finish.getValue());
            task.setNextTime(null);
        } else {
            task = calculateTaskNextTime(task, trigger);
        }
        if (null != taskJobService) {
            taskJobService.updateTask(task);
        }
    }

    /**
     * With a next fire time, the task goes back to idle and its next time is derived from that
     * fire time through TaskTimeUtil. Without one, the task is finished unless it can still run: a
     * single-execution task stays idle while its base time is in the future. A periodic task with
     * a period count of -1 stays idle, and a counted periodic task stays idle while the end date
     * computed from its count is still ahead.
     */
    private Task calculateTaskNextTime(Task task, Trigger trigger) {
        Date nextTime = trigger.getNextFireTime();
        log.info("trigger.getNextFireTime() is " + nextTime);
        if (null != nextTime) {
            Date next = TaskTimeUtil.getTaskNextTime(nextTime, task);
            task.setTaskStatus(TaskStatus.idle.getValue());
            task.setNextTime(next);
            return task;
        }
        Date currentTime = new Date();
        task.setTaskStatus(TaskStatus.finish.getValue());
        if (TaskExecuteType.single.getValue() == task.getExecuteType().intValue()) {
            if (currentTime.before(task.getBaseTime())) {
                task.setTaskStatus(TaskStatus.idle.getValue());
            }
        } else {
            if (task.getPeriodtimes().intValue() == -1) {
                task.setTaskStatus(TaskStatus.idle.getValue());
            } else {
                Date endDate = TaskTimeUtil.getEndDateWithCount(task);
                if (null != endDate && currentTime.before(endDate)) {
                    task.setTaskStatus(TaskStatus.idle.getValue());
                }
            }
        }
        return task;
    }

    /**
     * Subclasses do the actual work and return a result link; an empty string marks the run as
     * failed.
     */
    public abstract String executeJob(Task t);
}
