package com.hs.lego.web;

import static org.junit.Assert.assertEquals;

import com.hs.lego.cbb.task.sdk.model.Task;
import com.hs.lego.cbb.task.sdk.model.TaskResult;
import com.hs.lego.cbb.task.sdk.service.ITaskService;
import com.hs.lego.cbb.task.sdk.service.TaskResultState;
import com.hs.lego.cbb.task.sdk.service.TaskStatus;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Tasks and their results are stored and listed through the task service.
 */
public class TaskTest {
    @Test
    public void tasksAndResultsStoredAndListed() throws Exception {
        WebPlatform web = WebPlatform.get();
        ITaskService tasks = web.bean("taskService", ITaskService.class);
        JdbcTemplate db = new JdbcTemplate(web.bean("dataSource", DataSource.class));
        Task task = new Task();
        task.setTaskName("tasktest");
        task.setTaskType(tasks.readTaskType("log_bk"));
        task.setTaskStatus(TaskStatus.idle.getValue());
        // a day ahead, so that the scheduler does not start a storage run in the middle of other tests
        task.setBaseTime(new Date(System.currentTimeMillis() + 24L * 3600 * 1000));
        long id = tasks.addTask(task);
        try {
            List<Task> found = tasks.queryTasks(Collections.<String, Object>singletonMap("taskName", "tasktest"));
            assertEquals(1, found.size());
            assertEquals("log_bk", found.get(0).getTaskType().getTaskType());

            TaskResult result = new TaskResult();
            result.setTaskId(tasks.readTask(id));
            result.setStartTime(new Date());
            result.setEndTime(new Date());
            result.setResult(TaskResultState.sucess.getValue());
            result.setResultLink("a.zip");
            long resultId = tasks.addTaskResult(result);

            List<TaskResult> results = tasks.queryTaskResultList(id);
            assertEquals(1, results.size());
            assertEquals("a.zip", results.get(0).getResultLink());
            Paging page = tasks.queryTaskResultList(Long.valueOf(id), 0, 10);
            assertEquals(1, page.getCount());
            assertEquals(resultId, ((TaskResult) page.getData().get(0)).getResultId().longValue());

            tasks.deleteTaskResultList(Collections.singletonList(batch(resultId)), 1);
            assertEquals(0, tasks.queryTaskResultList(id).size());
            try {
                tasks.readTask(-1L);
            } catch (LegoCheckedException e) {
                assertEquals(201L, e.getErrorCode());
            }
        } finally {
            db.update("delete from T_TaskResult where taskId = ?", id);
            db.update("delete from T_Task where taskId = ?", id);
        }
    }

    private static com.hs.lego.core.sdk.comm.BatchOperation batch(long id) {
        com.hs.lego.core.sdk.comm.BatchOperation op = new com.hs.lego.core.sdk.comm.BatchOperation();
        op.setTargetId(id);
        return op;
    }
}
