package com.hs.atic.bis.unicom.service.impl;

import com.hs.atic.bis.unicom.dao.TaskUnicomDao;
import com.hs.atic.sdk.bis.unicom.entity.TaskUnicomEntity;
import com.hs.atic.sdk.bis.unicom.service.TaskUnicomService;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.Map;

/**
 * Clean tasks over TaskUnicomDao.
 */
public class TaskUnicomServiceImpl implements TaskUnicomService {
    private TaskUnicomDao taskUnicomDao;

    @Override
    public Paging getTaskByPage(Map<String, String> conditionMap, int start, int pageSize) {
        return taskUnicomDao.getTaskByPage(conditionMap, start, pageSize);
    }

    @Override
    public TaskUnicomEntity getTaskUnicomById(String taskId) {
        return taskUnicomDao.getTaskUnicomById(taskId);
    }

    @Override
    public void saveTaskUnicom(TaskUnicomEntity taskUnicomEntity) {
        taskUnicomDao.saveOrUpdate(taskUnicomEntity);
    }

    public void setTaskUnicomDao(TaskUnicomDao taskUnicomDao) {
        this.taskUnicomDao = taskUnicomDao;
    }
}
