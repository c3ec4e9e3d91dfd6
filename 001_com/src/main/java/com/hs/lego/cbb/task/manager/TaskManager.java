package com.hs.lego.cbb.task.manager;

import com.hs.lego.cbb.task.sdk.model.Task;
import com.hs.lego.cbb.task.sdk.service.TaskPeriodType;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.HashMap;
import java.util.Map;

import org.quartz.CalendarIntervalScheduleBuilder;
import org.quartz.DateBuilder.IntervalUnit;
import org.quartz.Job;
import org.quartz.JobBuilder;
import org.quartz.JobDataMap;
import org.quartz.JobDetail;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.Trigger;
import org.quartz.TriggerBuilder;

/**
 * Runs tasks on a Quartz scheduler. The job class of each task type comes from jobClasses (Spring
 * setting, keyed by task type name); a task of a type with no job class is not scheduled. Each
 * trigger carries the task in its JobDataMap under "task" and fires from the base time, every
 * period days, weeks or months; runs that fell due while the platform was down are not made up.
 */
public class TaskManager implements ITaskManager
{
    private static final Log LOG = LogFactory.getInstance(Module.ATIC_SYSTEM_DUMP);

    private Scheduler scheduler;

    private Map<String, Class<? extends Job>> jobClasses = new HashMap<String, Class<? extends Job>>();

    @Override
    public void start(Task task)
    {
        Class<? extends Job> jobClass = jobClassOf(task);
        if (null == jobClass)
        {
            LOG.info("no job for task " + task.getTaskName());
            return;
        }
        JobDataMap data = new JobDataMap();
        data.put("task", task);
        JobDetail job = JobBuilder.newJob(jobClass).withIdentity(jobKey(task)).storeDurably().build();
        TriggerBuilder<Trigger> trigger = TriggerBuilder.newTrigger().forJob(job).usingJobData(data);
        if (null != task.getBaseTime())
        {
            trigger.startAt(task.getBaseTime());
        }
        if (null != task.getPeriod() && task.getPeriod() > 0 && null != task.getPeriodType())
        {
            trigger.withSchedule(CalendarIntervalScheduleBuilder.calendarIntervalSchedule()
                    .withInterval(task.getPeriod(), unitOf(task.getPeriodType()))
                    .withMisfireHandlingInstructionDoNothing());
        }
        try
        {
            scheduler.scheduleJob(job, trigger.build());
        }
        catch (SchedulerException e)
        {
            LOG.error("start task error " + task.getTaskName(), e);
        }
    }

    @Override
    public void stop(Task task)
    {
        try
        {
            scheduler.deleteJob(jobKey(task));
        }
        catch (SchedulerException e)
        {
            LOG.error("stop task error " + task.getTaskName(), e);
        }
    }

    @Override
    public void pause(Task task)
    {
        try
        {
            scheduler.pauseJob(jobKey(task));
        }
        catch (SchedulerException e)
        {
            LOG.error("pause task error " + task.getTaskName(), e);
        }
    }

    @Override
    public void resume(Task task)
    {
        try
        {
            scheduler.resumeJob(jobKey(task));
        }
        catch (SchedulerException e)
        {
            LOG.error("resume task error " + task.getTaskName(), e);
        }
    }

    @Override
    public void runAtOnce(Task task)
    {
        try
        {
            if (!scheduler.checkExists(jobKey(task)))
            {
                LOG.info("no job for task " + task.getTaskName());
                return;
            }
            JobDataMap data = new JobDataMap();
            data.put("task", task);
            scheduler.triggerJob(jobKey(task), data);
        }
        catch (SchedulerException e)
        {
            LOG.error("run task error " + task.getTaskName(), e);
        }
    }

    private Class<? extends Job> jobClassOf(Task task)
    {
        if (null == task.getTaskType())
        {
            return null;
        }
        return jobClasses.get(task.getTaskType().getTaskType());
    }

    private static JobKey jobKey(Task task)
    {
        return new JobKey("task" + task.getTaskId());
    }

    private static IntervalUnit unitOf(int periodType)
    {
        if (TaskPeriodType.week.getValue() == periodType)
        {
            return IntervalUnit.WEEK;
        }
        if (TaskPeriodType.month.getValue() == periodType)
        {
            return IntervalUnit.MONTH;
        }
        return IntervalUnit.DAY;
    }

    public void setScheduler(Scheduler scheduler)
    {
        this.scheduler = scheduler;
    }

    public void setJobClasses(Map<String, Class<? extends Job>> jobClasses)
    {
        this.jobClasses = jobClasses;
    }
}
