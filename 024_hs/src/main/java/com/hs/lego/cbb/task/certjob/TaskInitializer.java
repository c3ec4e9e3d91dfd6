package com.hs.lego.cbb.task.certjob;

import com.hs.lego.cbb.task.dao.ITaskDAO;
import com.hs.lego.cbb.task.dao.ITaskTypeDAO;
import com.hs.lego.cbb.task.manager.TaskManager;
import com.hs.lego.cbb.task.sdk.model.Task;
import com.hs.lego.cbb.task.sdk.service.TaskCategory;
import com.hs.lego.cbb.task.sdk.service.TaskExecuteType;
import com.hs.lego.cbb.task.sdk.service.TaskPeriodType;
import com.hs.lego.cbb.task.sdk.service.TaskStatus;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Creates and starts the certificate validity task (type taskType) once: every TaskConfig period
 * days at its run time, first at the next such time. An existing task of the type is left as it is.
 */
public class TaskInitializer implements Runnable {
    private final Log log = LogFactory.getInstance(Module.ATIC_SYSTEM_DUMP);

    private String taskType = "cert_validity";

    private ITaskTypeDAO taskTypeDao;

    private ITaskDAO taskDao;

    private TaskManager taskManager;

    @Override
    public void run() {
        Map<String, Object> condition = new HashMap<String, Object>();
        condition.put("taskType", taskType);
        List<Task> tasks = taskDao.queryTask(condition);
        if (null != tasks && !tasks.isEmpty()) {
            return;
        }
        Date baseTime = getFirstRunTime(TaskConfig.getInstance().getRunTime());
        if (null == baseTime) {
            return;
        }
        Date now = new Date();
        Task task = new Task();
        task.setTaskName("CertificateValidity");
        task.setTaskType(taskTypeDao.readTaskType(taskType));
        task.setBaseTime(baseTime);
        task.setCreateTime(now);
        task.setLastModifyTime(now);
        task.setExecuteType(TaskExecuteType.period.getValue());
        task.setPeriod(TaskConfig.getInstance().getPeriod());
        task.setPeriodType(TaskPeriodType.date.getValue());
        task.setPeriodtimes(-1);
        task.setCreateUser(1L);
        task.setTaskCategory(TaskCategory.system.getValue());
        task.setTaskStatus(TaskStatus.idle.getValue());
        task.setIsNotifyFail(false);
        task.setIsNotifySuccess(false);
        task.setIsSendMail(false);
        task.setIsSendNote(false);
        taskDao.addTask(task);
        taskManager.start(task);
    }

    /**
     * @return today at runTime ("HH:mm"), or tomorrow when that has passed; null for a bad time
     */
    private Date getFirstRunTime(String runTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        format.setLenient(false);
        Calendar day = Calendar.getInstance();
        try {
            Date first = format.parse(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + " " + runTime);
            if (first.before(day.getTime())) {
                day.setTime(first);
                day.add(Calendar.DATE, 1);
                first = day.getTime();
            }
            return first;
        } catch (ParseException e) {
            log.error("bad certificate task run time " + runTime);
            return null;
        }
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public void setTaskTypeDao(ITaskTypeDAO taskTypeDao) {
        this.taskTypeDao = taskTypeDao;
    }

    public void setTaskDao(ITaskDAO taskDao) {
        this.taskDao = taskDao;
    }

    public void setTaskManager(TaskManager taskManager) {
        this.taskManager = taskManager;
    }
}
