package com.hs.lego.cbb.task.sdk.model;

import java.io.Serializable;

/**
 * A kind of task (table T_TaskType), keyed by its name such as "log_bk"; type is the category that
 * ITaskService.queryTaskTypeList selects on.
 */
public class TaskType implements Serializable {
    private static final long serialVersionUID = 4470918240913860215L;

    private String taskType;

    private int type;

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
