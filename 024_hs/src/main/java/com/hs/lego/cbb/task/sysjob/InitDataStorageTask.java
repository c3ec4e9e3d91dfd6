/*
 * Creates, once each, two system storage tasks, one for log_bk and one for alarm_bk, and starts
 * them through the task manager. run calls init for type id 1 and then id 2. init returns early
 * when a task of that type already exists, so the records are created only on the first run
 * against a store. Each new task repeats every 30 days without limit and has a base time at 02:00
 * some days ahead. Its parameters hold file style, retention days, language, time of day and
 * output directory. The DAOs and the task manager must be injected before run.
 */
package com.hs.lego.cbb.task.sysjob;

import com.hs.lego.cbb.task.dao.ITaskDAO;
import com.hs.lego.cbb.task.dao.ITaskTypeDAO;
import com.hs.lego.cbb.task.manager.TaskManager;
import com.hs.lego.cbb.task.sdk.model.Task;
import com.hs.lego.cbb.task.sdk.model.TaskParameter;
import com.hs.lego.cbb.task.sdk.model.TaskType;
import com.hs.lego.cbb.task.sdk.service.TaskCategory;
import com.hs.lego.cbb.task.sdk.service.TaskPeriodType;
import com.hs.lego.cbb.task.sdk.service.TaskStatus;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InitDataStorageTask implements Runnable
{
    /**
     * Period in days between storage runs; init also adds it to the alarm retention to place the
     * first alarm run.
     */
    private int cycleDate = 30;

    private String sysOptReserDate = "90";

    private String eventReserDate = "30";

    private String filestyleValue = "2";

    private int defaultTimeHour = 2;

    private String sysOptType = "log_bk";

    private String eventType = "alarm_bk";

    private int sysOptTypeId = 1;

    private int eventTypeId = 2;

    /**
     * Days from today to the first run. The alarm branch of init overwrites it with cycleDate plus
     * the alarm retention, 30 + 30 = 60, and the new value stays on the field for any later call
     * to getFirstStorageTime.
     */
    private int firstDate = 120;

    /**
     * Time of day for the first run, also stored as parameter 4; it is parsed with the HH:mm:ss
     * part of the pattern in getFirstStorageTime.
     */
    private String time = "02:00:00";

    private String langValue = "1";

    private ITaskTypeDAO taskTypeDao;

    private ITaskDAO taskDao;

    private TaskManager taskManager;

    private Log log = LogFactory.getInstance(Module.ATIC_SYSTEM_DUMP);

    public void init(int taskType) {
        Task task = null;
        TaskType taskTypeTemp = null;
        // The query key starts as log_bk and is replaced by the type-specific name for ids 1 and
        // 2.
        Map<String, Object> condition = new HashMap<String, Object>();
        String filePath = getStorageFilePath(taskType);
        condition.put("taskType", "log_bk");
        if (taskType == sysOptTypeId)
        {
            condition.put("taskType", sysOptType);
        }
        else if (taskType == eventTypeId)
        {
            condition.put("taskType", eventType);
        }
        List<Task> taskList = taskDao.queryTask(condition);
        // Any existing task of this type ends initialization, which keeps restarts from adding a
        // second task.
        if (null != taskList && !taskList.isEmpty())
        {
            return;
        }
        task = new Task();
        if (taskType == sysOptTypeId)
        {
            task.setTaskName("SystemOptStorage");
            taskTypeTemp = taskTypeDao.readTaskType(sysOptType);
        }
        else if (taskType == eventTypeId)
        {
            firstDate = cycleDate + Integer.parseInt(eventReserDate);
            task.setTaskName("EventOptStorage");
            taskTypeTemp = taskTypeDao.readTaskType(eventType);
        }
        Date currentDate = new Date();
        // A null from the date parse abandons the task before anything is saved.
        Date date = getFirstStorageTime();
        if (null != date)
        {
            task.setBaseTime(date);
        }
        else
        {
            return;
        }
        task.setCreateTime(currentDate);
        task.setExecuteType(2);
        task.setIsNotifyFail(false);
        task.setPeriod(cycleDate);
        task.setPeriodtimes(-1);
        task.setPeriodType(TaskPeriodType.date.getValue());
        task.setLastModifyTime(currentDate);
        task.setTaskType(taskTypeTemp);
        task.setCreateUser(1L);
        task.setTaskCategory(TaskCategory.system.getValue());
        task.setTaskStatus(TaskStatus.idle.getValue());
        TaskParameter taskParameter = new TaskParameter();
        taskParameter.setParameter1(filestyleValue);
        if (taskType == sysOptTypeId)
        {
            taskParameter.setParameter2(sysOptReserDate);
        }
        else if (taskType == eventTypeId)
        {
            taskParameter.setParameter2(eventReserDate);
        }

        taskParameter.setParameter3(langValue);
        taskParameter.setParameter4(time);
        taskParameter.setParameter5(filePath);
        task.setParameter(taskParameter);
        task.setIsNotifyFail(false);
        task.setIsNotifySuccess(false);
        task.setIsSendMail(false);
        task.setIsSendNote(false);

        // The parameter points back to its task, so both sides of the link are set before the task
        // is added and then started.
        taskParameter.setTask(task);
        taskDao.addTask(task);
        taskManager.start(task);

    }

    /**
     * Returns the date firstDate days ahead at the time of day in time, one day later once the
     * current hour has reached defaultTimeHour. Example with firstDate 120: at 10:00, hour 10 >=
     * 2, so the result is today + 121 days at 02:00:00; at 01:30 it is today + 120 days at
     * 02:00:00. The hour and the date use the default time zone.
     */
    private Date getFirstStorageTime() {
        Date fristRunTime = null;
        SimpleDateFormat formatH = new SimpleDateFormat("H");
        SimpleDateFormat formatDay = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date nextDay = new Date();
        int hour = Integer.parseInt(formatH.format(nextDay));
        Calendar cal = Calendar.getInstance();
        if (hour >= defaultTimeHour)
        {
            cal.add(Calendar.DATE, firstDate + 1);
            nextDay = cal.getTime();
        }
        else
        {
            cal.add(Calendar.DATE, firstDate);
            nextDay = cal.getTime();

        }
        try
        {
            fristRunTime = dateFormat.parse(formatDay.format(nextDay) + " " + time);
        }
        catch (ParseException e)
        {
            this.log.error("ParseException ", e);
            return null;
        }
        return fristRunTime;
    }

    /**
     * Builds the output directory from the working directory. getAbsolutePath of "." ends in ".",
     * and dropping that last character leaves a trailing separator, so /opt/app/. becomes
     * /opt/app/ and then /opt/app/datastorage/sysoptlog. Any other type id returns the working
     * directory alone.
     */
    private String getStorageFilePath(int taskType) {
        File currentfile = new File(".");
        String path = currentfile.getAbsolutePath();
        String currentPath = path.substring(0, path.length() - 1);
        if (taskType == sysOptTypeId)
        {
            currentPath = currentPath + "datastorage" + File.separator + "sysoptlog";
        }
        else if (taskType == eventTypeId)
        {
            currentPath = currentPath + "datastorage" + File.separator + "alarm";
        }
        return currentPath;
    }

    public ITaskTypeDAO getTaskTypeDao()
    {
        return taskTypeDao;
    }

    public void setTaskTypeDao(ITaskTypeDAO taskTypeDao)
    {
        this.taskTypeDao = taskTypeDao;
    }

    public ITaskDAO getTaskDao()
    {
        return taskDao;
    }

    public void setTaskDao(ITaskDAO taskDao)
    {
        this.taskDao = taskDao;
    }

    public TaskManager getTaskManager()
    {
        return taskManager;
    }

    public void setTaskManager(TaskManager taskManager)
    {
        this.taskManager = taskManager;
    }

    /**
     * The system log task is set up first, so firstDate is still 120 when its date is computed;
     * the alarm call then changes firstDate before computing its own date.
     */
    @Override
    public void run() {
        init(sysOptTypeId);
        init(eventTypeId);
    }
}
