/*
 * Runnable that the monitor submits for each due task. It builds a TimeTaskExportReport from the
 * task and the submission Calendar, stops early when the export says there is nothing to handle,
 * and otherwise logs a begin entry, exports, and logs either success with the elapsed milliseconds
 * or a reason taken from the first error entry. It then sends mail and sleeps task.sleeptime
 * seconds, which holds the pool thread for that long.
 */
package com.security.ireport.task;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.model.vo.SysOptLog;
import com.security.ireport.model.vo.TimeTask;
import com.security.ireport.util.IReportConfCheckUtil;
import com.security.ireport.util.IReportConfigUtil;
import com.security.ireport.util.IReportLogManager;
import com.security.ireport.util.IReportMgrUtil;

import java.text.Normalizer;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * <p><b>多线程中自动执行定时任务类</b></p>
 * <p>
 * 定时任务的线程类，负责逻辑上的参数拼装和处理。
 * </p>
 */
public class ThreadPoolTask implements Runnable {

    /**
     * 常量， 缺省时间转换因子.
     */
    private static final long D_1000_L = 1000;

    /**
     * 常量， 正常操作结果.
     */
    private static final int OPERATE_RESULT_OK = 0;

    /**
     * 常量， 异常操作结果.
     */
    private static final int OPERATE_RESULT_FAIL = -1;

    /**
     * 日志.
     */
    private static final transient Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * 保存生成报表文件的TimeTask对象.
     */
    private TimeTask myTimeTask = null;

    /**
     * Taken from the task once in the constructor and used as the parameter of every log entry.
     */
    private String taskName = null;

    /**
     * The time the monitor submitted the task; it is passed to the export instead of the time a
     * pool thread picks the task up.
     */
    private Calendar cal;

    public ThreadPoolTask(TimeTask task, Calendar cal) {
        myTimeTask = task;
        this.cal = cal;
        taskName = task.getTaskName();
    }

    @Override
    public void run() {
        try {
            // 根据定时任务创建报表导出对象
            TimeTaskExportReport timeTaskExportReport = new TimeTaskExportReport(myTimeTask, cal);
            // Returning here also skips the sleep at the end of run, so the pool thread is freed
            // at once.
            if (!timeTaskExportReport.isNeedHandle()) {
                return;
            }
            // Every operation log this task writes uses level 3.
            int level = 3;
            long startTime = IReportMgrUtil.getCurrentTimeMill();
            String[] beginpara = { taskName };
            writeOperateLog("time.task.run.begin", OPERATE_RESULT_OK, level, beginpara);
            List<String[]> detail = timeTaskExportReport.exportToReportFile();
            // A null or empty detail list counts as success, logged with the elapsed milliseconds.
            // For example, start 1000 and end 4500 log "3500".
            if (IReportConfCheckUtil.isListEmpty(detail)) {
                String[] para01 = { taskName, String.valueOf(IReportMgrUtil.getCurrentTimeMill() - startTime) };
                writeOperateLog("time.task.run.havafinished", OPERATE_RESULT_OK, level, para01);
            } else {
                writeOperateLog(detail, level);
            }

            // Mail is sent after a success or a reported failure alike; an exception thrown by the
            // export skips it.
            timeTaskExportReport.sendEmail();

        } catch (Exception e) {
            LOGGER.error("Time task export report file failed:", e);
        }
        try {
            // The default of 5 gives a 5000 ms sleep.
            int sleepTime = IReportConfigUtil.getInstance().getIntValue("task.sleeptime", 5);
            Thread.sleep(sleepTime * D_1000_L);
        } catch (Exception e) {
            LOGGER.error("sleep failed:", e);
        }
    }

    /**
     * Logs only the first error entry; its second element picks the reason key. For example,
     * ["x","2"] gives the data preparation reason, and any code other than 1, 2 or 3 gives the
     * other-reason key. Each entry needs at least two elements.
     */
    private void writeOperateLog(List<String[]> errorLogInfoList, int level) {
        Iterator iterator = errorLogInfoList.iterator();
        if (iterator.hasNext()) {
            String[] errorLog = (String[]) iterator.next();
            String[] reportfailerpara = new String[1];
            reportfailerpara[0] = taskName;
            String failerreason = null;
            if ("1".equals(errorLog[1])) {
                failerreason = "ireport.becauseof.create.report.failer";
            } else if ("2".equals(errorLog[1])) {
                failerreason = "ireport.becauseof.data.prepare.failer";
            } else if ("3".equals(errorLog[1])) {
                failerreason = "ireport.becauseof.canget.plugin.failer";
            } else {
                failerreason = "ireport.becauseof.other.reason.failer";
            }
            writeOperateLog(failerreason, OPERATE_RESULT_FAIL, level, reportfailerpara);
        }
    }

    private void writeOperateLog(String result, int optResult, int level, String[] para) {

        SysOptLog optLog = new SysOptLog();
        optLog.setDate(new Date());
        String taskId = String.valueOf(myTimeTask.getTaskId());
        // The id is NFKC-normalized and must match the whole pattern. Ids 1 to 4 are logged with
        // operator "system"; any other id, such as 12, uses the task's user name.
        taskId = Normalizer.normalize(taskId, Normalizer.Form.NFKC);
        if (taskId.matches("1|2|3|4")) {
            optLog.setOperator("system");
        } else {
            optLog.setOperator(myTimeTask.getUserName());
        }

        optLog.setModule("time.task.module");
        optLog.setOperation("time.task.operation");
        optLog.setDetail(result);
        optLog.setResult(optResult);
        optLog.setTarget(myTimeTask.getTaskName());
        optLog.setLevel(level);
        optLog.setDetailPara(para);
        IReportLogManager.getInstance().printSysLog(optLog);
    }
}
