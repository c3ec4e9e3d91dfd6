package com.hs.atic.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hs.lego.web.WebPlatform;
import com.security.ireport.ReportPlatform;
import com.security.ireport.model.vo.TaskCondition;
import com.security.ireport.model.vo.TaskLogVO;
import com.security.ireport.model.vo.TimeTask;
import com.security.ireport.service.impl.TimeTaskServiceImpl;
import com.security.ireport.task.ThreadPoolTask;
import com.security.ireport.util.IReportMgrUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.Test;

/**
 * Scheduled report tasks: a task's run as the task monitor starts it (ThreadPoolTask), its result
 * downloaded, its state switched and the task deleted through the report task actions
 * (/atic/report).
 */
public class ReportTaskTest {
    private final TimeTaskServiceImpl tasks = new TimeTaskServiceImpl();

    private TimeTask addTask(String resultType) {
        long now = System.currentTimeMillis() / 1000L;
        TimeTask task = new TimeTask();
        task.setTaskName("task" + System.nanoTime() % 100000000L);
        task.setSchedule(1);
        task.setRunTime("3:05:00");
        task.setStartDate(now);
        task.setEndDate(now + 24 * 3600);
        task.setState(1);
        task.setResultType(resultType);
        task.setLocale("en");
        task.setUserName("admin");
        task.setAuthId("VSM_ATIC");
        task.setTaskId(tasks.addTimeTask(task));
        assertTrue(task.getTaskId() > 0);
        TaskCondition condition = new TaskCondition();
        condition.setTaskId(task.getTaskId());
        condition.setReportId(ReportPlatform.REPORT);
        condition.setReportCondition(ReportPlatform.condition(3));
        assertTrue(tasks.addTaskCondition(Collections.singletonList(condition)).matches("\\d+"));
        return task;
    }

    @Test
    public void scheduledRunExportsTheReportWhichDownloads() throws Exception {
        WebPlatform web = ReportPlatform.get();
        TimeTask task = addTask("pdf,csv");
        Thread run = new Thread(new ThreadPoolTask(task, Calendar.getInstance()));
        run.start();
        List<TaskLogVO> logs = new ArrayList<TaskLogVO>();
        for (int i = 0; i < 120 && logs.isEmpty(); i++) {
            Thread.sleep(500);
            logs = tasks.getLogInfo(task.getTaskId());
        }
        assertEquals(1, logs.size());
        TaskLogVO log = logs.get(0);
        assertEquals(log.getResultFile(), "0", log.getResultInfo());
        assertTrue(log.getResultFile(), log.getResultFile().startsWith(task.getTaskName() + "_"));
        File zip = new File(IReportMgrUtil.getExportPath(), log.getResultFile());
        List<String> entries = new ArrayList<String>();
        try (ZipFile file = new ZipFile(zip)) {
            for (ZipEntry entry : Collections.list(file.entries())) {
                entries.add(entry.getName());
            }
        }
        assertEquals(entries.toString(), 2, entries.size());
        assertTrue(entries.toString(), entries.get(0).endsWith(".pdf") || entries.get(1).endsWith(".pdf"));
        assertTrue(entries.toString(), entries.get(0).endsWith("_csv.zip") || entries.get(1).endsWith("_csv.zip"));

        WebPlatform.Browser browser = web.login();
        String body = browser.get("/atic/report/showReport.do?logId=" + log.getPkId() + "&cfNameHF=" + browser.token);
        assertEquals(200, browser.status);
        assertTrue(body.startsWith("PK"));

        assertEquals("success", browser.get("/atic/report/delTask.do?taskId=" + task.getTaskId() + "&cfNameHF="
            + browser.token));
        assertNull(tasks.getTimeTask(task.getTaskId()));
        assertFalse("the task's results go with it", zip.exists());
        // the run, the download and the delete are listed in System › Operation logs by their texts
        String list = browser.get("/core/system/sysLogList.do?pageSize=50&cfNameHF=" + browser.token);
        for (String text : new String[] {"The report task " + task.getTaskName() + " started.", "The report task "
            + task.getTaskName() + " finished in ", "Download report result", "The report result is downloaded.",
            "Delete report task", "The report task is deleted."}) {
            assertTrue(text, list.contains(text));
        }
    }

    @Test
    public void stateSwitchesBetweenInUseAndHungUp() throws Exception {
        WebPlatform.Browser browser = ReportPlatform.get().login();
        TimeTask task = addTask("pdf");
        String form = "batchTaskId=" + task.getTaskId() + "&batchTaskName=" + task.getTaskName() + "&cfNameHF="
            + browser.token;
        assertEquals("success", browser.post("/atic/report/batchChangeTaskState.do", form + "&taskState=1", null));
        assertEquals(0, tasks.getTimeTask(task.getTaskId()).getState().intValue());
        assertEquals("success", browser.post("/atic/report/batchChangeTaskState.do", form + "&taskState=0", null));
        assertEquals(1, tasks.getTimeTask(task.getTaskId()).getState().intValue());
        // a task no longer in the state that the page showed is left as it is
        assertEquals("success", browser.post("/atic/report/batchChangeTaskState.do", form + "&taskState=0", null));
        assertEquals(1, tasks.getTimeTask(task.getTaskId()).getState().intValue());

        assertEquals("error", browser.get("/atic/report/checkTaskName.do?taskName=" + task.getTaskName()
            + "&cfNameHF=" + browser.token));
        assertEquals("success", browser.get("/atic/report/checkTaskName.do?taskName=none" + task.getTaskName()
            + "&cfNameHF=" + browser.token));
        tasks.delTimeTask(task.getTaskId());
    }
}
