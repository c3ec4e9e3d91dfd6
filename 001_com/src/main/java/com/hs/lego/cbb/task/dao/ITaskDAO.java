package com.hs.lego.cbb.task.dao;

import com.hs.lego.cbb.task.sdk.model.Task;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.List;
import java.util.Map;

/**
 * Storage of tasks.
 */
public interface ITaskDAO {
    long addTask(Task task);

    void updateTask(Task task);

    void deleteTask(Task task);

    Task readTask(long taskId);

    List<Task> queryTask(Map<String, Object> condition);

    Paging findPage(Map<String, Object> condition, int firstRowIndex, int totalRow);

    Boolean nameIsExist(String taskName);
}
