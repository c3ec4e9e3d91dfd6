package com.hs.atic.sdk.bis.unicom.service;

import com.hs.atic.sdk.bis.unicom.entity.TaskUnicomEntity;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.Map;

/**
 * Clean tasks received from the carrier platform.
 */
public interface TaskUnicomService {
    /**
     * @param conditionMap property name to value; taskId matches exactly, the others by substring
     * @param start first row
     * @param pageSize rows of the page
     * @return the page of tasks, newest first, and the count of all matching tasks
     */
    Paging getTaskByPage(Map<String, String> conditionMap, int start, int pageSize);

    /**
     * @param taskId the task id
     * @return the task, or null when there is none
     */
    TaskUnicomEntity getTaskUnicomById(String taskId);

    /**
     * Saves a new task or updates the stored one.
     *
     * @param taskUnicomEntity the task
     */
    void saveTaskUnicom(TaskUnicomEntity taskUnicomEntity);
}
