package com.hs.lego.cbb.task.dao;

import com.hs.lego.cbb.task.sdk.model.TaskResult;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.List;

/**
 * Storage of task results.
 */
public interface ITaskResultDAO {
    List<TaskResult> queryTaskResult(long taskId);

    Paging queryTaskResult(long taskId, int firstRowIndex, int totalRow);

    long addTaskResult(TaskResult result);

    TaskResult readTaskResult(long resultId);

    void deleteTaskResult(long taskResultId);
}
