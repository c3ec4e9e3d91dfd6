package com.hs.lego.cbb.task.sdk.service;

import com.hs.lego.cbb.task.sdk.model.Task;
import com.hs.lego.cbb.task.sdk.model.TaskResult;
import com.hs.lego.cbb.task.sdk.model.TaskType;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.List;
import java.util.Map;

/**
 * Task service (bean "taskService"): tasks, task types, task results and the files that the
 * storage tasks write under datastorage.
 */
public interface ITaskService {
    long addTask(Task task);

    void startTask(Task task);

    void startTask(List<Task> tasks);

    void updateTask(Task task);

    void deleteTask(long taskId);

    BatchOperationResult deleteTask(List<BatchOperation> list);

    Task readTask(long taskId);

    List<Task> queryTasks(Map<String, Object> condition);

    Paging queryTasks(Map<String, Object> condition, int firstRowIndex, int totalRow);

    void runTask(long taskId);

    BatchOperationResult runTask(List<BatchOperation> list);

    void suspendTask(long taskId);

    BatchOperationResult suspendTask(List<BatchOperation> list);

    void resumeTask(long taskId);

    BatchOperationResult resumeTask(List<BatchOperation> list);

    String addTaskType(TaskType type);

    List<TaskType> queryTaskTypeList(int type);

    TaskType readTaskType(String taskType);

    List<TaskResult> queryTaskResultList(long taskId);

    Paging queryTaskResultList(Long taskId, int firstRowIndex, int totalRow);

    BatchOperationResult deleteTaskResultList(List<BatchOperation> list, int taskType);

    long addTaskResult(TaskResult result);

    TaskResult readTaskResult(long resultId);

    Boolean nameIsExist(String taskName);

    BatchOperationResult deleteFile(int taskType, List<BatchOperation> list);

    Boolean checkFile(int taskType, String fileName);

    Boolean checkFileSize(int taskType, String fileName);

    byte[] downLoad(int taskType, String fileName);

    List<byte[]> downLoadLarge(int taskType, String fileName);
}
