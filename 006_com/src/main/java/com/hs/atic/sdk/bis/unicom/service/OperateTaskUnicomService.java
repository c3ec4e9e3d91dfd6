package com.hs.atic.sdk.bis.unicom.service;

import com.hs.atic.sdk.bis.unicom.entity.TaskOperateUnicomEntity;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.List;

/**
 * Operation records of the clean tasks.
 */
public interface OperateTaskUnicomService {
    /**
     * @param command the command of the records (cleanStart, cleanStop...)
     * @param taskId the task id
     * @return the records, never null
     */
    List<TaskOperateUnicomEntity> getOperateTaskUnicom(String command, String taskId);

    /**
     * @param taskId the task id
     * @param start first row
     * @param pageSize rows of the page
     * @return the page of the task's records, newest first, and their count
     */
    Paging getOperateTaskUnicomByTaskId(String taskId, int start, int pageSize);

    /**
     * @param taskOperateUnicomEntity the new record
     */
    void saveOperateTaskUnicom(TaskOperateUnicomEntity taskOperateUnicomEntity);
}
