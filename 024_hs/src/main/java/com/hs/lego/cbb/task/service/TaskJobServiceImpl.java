package com.hs.lego.cbb.task.service;

import com.hs.lego.cbb.task.dao.ITaskDAO;
import com.hs.lego.cbb.task.dao.ITaskResultDAO;
import com.hs.lego.cbb.task.sdk.model.Task;
import com.hs.lego.cbb.task.sdk.model.TaskResult;
import com.hs.lego.cbb.task.sdk.service.ITaskJobService;

/**
 * Stores a task's state and its results through the task DAOs.
 */
public class TaskJobServiceImpl implements ITaskJobService {
    private ITaskDAO taskDao;

    private ITaskResultDAO taskResultDao;

    @Override
    public void updateTask(Task task) {
        taskDao.updateTask(task);
    }

    @Override
    public void updateTaskResult(TaskResult result) {
        taskResultDao.addTaskResult(result);
    }

    public void setTaskDao(ITaskDAO taskDao) {
        this.taskDao = taskDao;
    }

    public void setTaskResultDao(ITaskResultDAO taskResultDao) {
        this.taskResultDao = taskResultDao;
    }
}
