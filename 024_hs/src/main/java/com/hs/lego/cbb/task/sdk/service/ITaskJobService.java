package com.hs.lego.cbb.task.sdk.service;

import com.hs.lego.cbb.task.sdk.model.Task;
import com.hs.lego.cbb.task.sdk.model.TaskResult;

/**
 * What a running task job records (bean "taskJobService").
 */
public interface ITaskJobService {
    void updateTask(Task task);

    void updateTaskResult(TaskResult result);
}
