package com.hs.lego.cbb.task.dao;

import com.hs.lego.cbb.task.sdk.model.TaskType;

import java.util.List;

/**
 * Storage of task types.
 */
public interface ITaskTypeDAO {
    String addTaskType(TaskType type);

    List<TaskType> queryTaskType(int type);

    /**
     * @param taskType name of the type
     * @return the type, or null
     */
    TaskType readTaskType(String taskType);
}
