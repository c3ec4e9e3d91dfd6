package com.hs.atic.bis.unicom.service.impl;

import com.hs.atic.bis.unicom.dao.OperateTaskUnicomDao;
import com.hs.atic.sdk.bis.unicom.entity.TaskOperateUnicomEntity;
import com.hs.atic.sdk.bis.unicom.service.OperateTaskUnicomService;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.List;

/**
 * Operation records of the clean tasks over OperateTaskUnicomDao.
 */
public class OperateTaskUnicomServiceImpl implements OperateTaskUnicomService {
    private OperateTaskUnicomDao operateTaskUnicomDao;

    @Override
    public List<TaskOperateUnicomEntity> getOperateTaskUnicom(String command, String taskId) {
        return operateTaskUnicomDao.getOperateTaskUnicom(command, taskId);
    }

    @Override
    public Paging getOperateTaskUnicomByTaskId(String taskId, int start, int pageSize) {
        return operateTaskUnicomDao.getOperateTaskUnicomByTaskId(taskId, start, pageSize);
    }

    @Override
    public void saveOperateTaskUnicom(TaskOperateUnicomEntity taskOperateUnicomEntity) {
        operateTaskUnicomDao.save(taskOperateUnicomEntity);
    }

    public void setOperateTaskUnicomDao(OperateTaskUnicomDao operateTaskUnicomDao) {
        this.operateTaskUnicomDao = operateTaskUnicomDao;
    }
}
