/*
 * Runs one data storage pass for either the system operation log or the alarm store and returns
 * the link that the backing service produces. dateStorage waits for the task service and looks up
 * the stored task whose type matches the given name. It copies file style, retention days and
 * language from that task's parameter into fields. dateStorageByType converts them (file style to
 * csv or excel, language to en or zh, retention days to a cutoff in milliseconds) and calls
 * transferLog or transferAlarm. Services come from ServiceContext by name with up to 100
 * one-second retries and stay cached in fields; a pass also leaves its other values in fields,
 * where the next pass overwrites them.
 */
package com.hs.lego.cbb.task.sysjob;

import com.hs.lego.cbb.task.sdk.model.Task;
import com.hs.lego.cbb.task.sdk.model.TaskParameter;
import com.hs.lego.cbb.task.sdk.service.ITaskService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.nem.fault.sdk.service.IFaultBackupService;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class StorageFactory
{
    /**
     * Up to 100 lookups one second apart, so a service that never appears holds a pass for about
     * 100 seconds per lookup loop.
     */
    private static final int SLEEPCOUNT = 100;
    private static final long SLEEPTIME = 1000;

    protected final transient Log log = LogFactory.getInstance(Module.ATIC_SYSTEM_DUMP);

    private ISysOptLog sysLogService;

    private IFaultBackupService faultBackupService = null;
    private ITaskService taskService;

    private TaskParameter taskParameter = null;

    private String sysOptType = "log_bk";

    private String alarmType = "alarm_bk";

    private String fileStyle = "";

    private String lang = "";

    private String reserDate;

    private String filePath;

    private Map<String, Object> condition;

    public String dateStorage(String dateType) {
        String resultLink = "";
        Task task = null;
        log.info("System dateStorage begin dateType is " + dateType);
        // The loop stops as soon as a service is present, including one set through setTaskService
        // or found in a previous pass; otherwise each lookup is followed by a one-second sleep. An
        // interrupt restores the flag and stops looking, leaving taskService null if it was not
        // found yet.
        for (int i = 0; (null == taskService) && (i < SLEEPCOUNT); i++)
        {
            taskService = ServiceContext.getInstance().getService("taskService", ITaskService.class);
            try
            {
                TimeUnit.MILLISECONDS.sleep(SLEEPTIME);
            }
            catch (InterruptedException e)
            {
                log.error(e);
                Thread.currentThread().interrupt();
                break;
            }

        }

        if (null != taskService)
        {
            log.info("taskService is  not null");
            condition = new HashMap<String, Object>();
            // A dateType matching neither name leaves filePath as it was and passes an empty
            // condition map to queryTasks.
            if (dateType.equals(sysOptType))
            {
                // Relative path, unlike the absolute one InitDataStorageTask stores as parameter
                // 5, which is not read here.
                filePath = "datastorage" + File.separator + "sysoptlog";
                condition.put("taskType", sysOptType);
                sysLogService = getISysOptLogService();
            }
            else if (dateType.equals(alarmType))
            {
                condition.put("taskType", alarmType);
                faultBackupService = getFaultBackupService();
                filePath = "datastorage" + File.separator + "alarm";
            }
            log.info("filePath=" + filePath);

            List<Task> taskList = taskService.queryTasks(condition);
            if (null == taskList || taskList.isEmpty())
            {
                return "";
            }
            // Only the first matching task is used, and only parameters 1 to 3 of it are read; a
            // task without a parameter leaves the result empty.
            task = taskList.get(0);
            taskParameter = task.getParameter();

            if (null != taskParameter)
            {
                fileStyle = taskParameter.getParameter1();
                reserDate = taskParameter.getParameter2();
                lang = taskParameter.getParameter3();
                resultLink = dateStorageByType(dateType);
            }
        }
        else
        {
            log.info("taskService is null");
        }

        return resultLink;
    }

    /**
     * Unlike the task service loop, the sleep sits in finally, so it follows every attempt,
     * including the successful one and one that threw. A RuntimeException from the lookup is
     * logged and retried, and an interrupt restores the flag and stops the loop.
     */
    private IFaultBackupService getFaultBackupService() {
        for (int i = 0; (null == faultBackupService) && (i < SLEEPCOUNT); i++)
        {
            try
            {
                faultBackupService = ServiceContext.getInstance().getService("faultBackupService",
                        IFaultBackupService.class);

            }
            catch (RuntimeException e)
            {
                log.error("taskService is null" + e);
            }
            finally
            {
                try
                {
                    TimeUnit.MILLISECONDS.sleep(SLEEPTIME);
                }
                catch (InterruptedException e1)
                {
                    log.error("InterruptedException" + e1);
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        return faultBackupService;
    }

    /**
     * Same retry pattern as getFaultBackupService, for the system operation log service.
     */
    private ISysOptLog getISysOptLogService() {
        for (int i = 0; (null == sysLogService) && (i < SLEEPCOUNT); i++)
        {
            try
            {
                sysLogService = ServiceContext.getInstance().getService("sysLogService", ISysOptLog.class);

            }
            catch (RuntimeException e)
            {
                log.error("taskService is null" + e);
            }
            finally
            {
                try
                {
                    TimeUnit.MILLISECONDS.sleep(SLEEPTIME);
                }
                catch (InterruptedException e1)
                {
                    log.error("InterruptedException" + e1);
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        return sysLogService;
    }

    /**
     * Example: fileStyle "2", reserDate "90" and lang "1" give excel, the time 90 days before now
     * in milliseconds, and en. If the matching service is missing, the link stays empty.
     */
    private String dateStorageByType(String dateType) {
        String resultLink = "";
        String fileTypes = getFileType(fileStyle);
        log.info("fileTypes=" + fileTypes);
        if (dateType.equals(sysOptType))
        {
            if (null != sysLogService)
            {
                resultLink = sysLogService.transferLog(fileTypes, getEndTime(reserDate), getLang(lang), filePath);
            }
            else
            {
                log.info("System dateStorage ISysOptLog is null");
            }

        }
        else if (dateType.equals(alarmType))
        {
            if (null != faultBackupService)
            {
                resultLink = faultBackupService.transferAlarm(fileTypes, getEndTime(reserDate), getLang(lang),
                        filePath);
            }
            else
            {
                log.info("System dateStorage IFaultBackupService is null");
            }

        }
        log.info("resultLink=" + resultLink);
        return resultLink;
    }

    /**
     * Returns now minus resDate days, in epoch milliseconds, or -1 when no retention is set; a
     * value that is not an integer throws NumberFormatException.
     */
    private long getEndTime(String resDate) {
        long endTime = -1;
        if (null != resDate && !resDate.equals(""))
        {
            int reserDate1 = Integer.parseInt(resDate);
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DATE, -reserDate1);
            endTime = cal.getTime().getTime();
        }
        return endTime;
    }

    /**
     * Only "1" maps to csv; any other value, including the "2" that InitDataStorageTask stores,
     * maps to excel, and a null argument throws.
     */
    private String getFileType(String fileType) {
        String file = "";
        if (fileType.equals("1"))
        {
            file = "csv";
        }
        else
        {
            file = "excel";
        }
        return file;
    }

    public String getAlarmType()
    {
        return alarmType;
    }

    public void setAlarmType(String alarmType)
    {
        this.alarmType = alarmType;
    }

    /**
     * Only "1" maps to en; any other value maps to zh, and a null argument throws.
     */
    private String getLang(String language) {
        String langUa = "";
        if (language.equals("1"))
        {
            langUa = "en";
        }
        else
        {
            langUa = "zh";
        }
        return langUa;
    }

    public ISysOptLog getSysLogService()
    {
        return sysLogService;
    }

    public void setSysLogService(ISysOptLog sysLogService)
    {
        this.sysLogService = sysLogService;
    }

    public ITaskService getTaskService()
    {
        return taskService;
    }

    public void setTaskService(ITaskService taskService)
    {
        this.taskService = taskService;
    }

    public TaskParameter getTaskParameter()
    {
        return taskParameter;
    }

    public void setTaskParameter(TaskParameter taskParameter)
    {
        this.taskParameter = taskParameter;
    }
    
    public void setFaultBackupService(IFaultBackupService faultBackupService) {
        this.faultBackupService = faultBackupService;
    }

}
