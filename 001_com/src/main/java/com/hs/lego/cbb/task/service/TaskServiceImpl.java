/*
 * Task service that pairs the task, task-type and task-result DAOs with a task manager, and serves
 * result files kept under the install path. Single-task calls read or take a task, check its
 * status (idle, finish or suspend, as each call requires), drive the manager (start, stop, pause,
 * resume, runAtOnce) and write the change through the DAO. Each batch call loops over
 * BatchOperation entries, marks failures with an error code and counts them. File calls build a
 * path under datastorage with a subfolder picked by taskType, and reject names whose canonical
 * path leaves that folder. The four collaborators are injected by setters and must be set before
 * the methods that use them are called.
 */
package com.hs.lego.cbb.task.service;

import com.hs.lego.cbb.task.dao.ITaskDAO;
import com.hs.lego.cbb.task.dao.ITaskResultDAO;
import com.hs.lego.cbb.task.dao.ITaskTypeDAO;
import com.hs.lego.cbb.task.manager.ITaskManager;
import com.hs.lego.cbb.task.sdk.model.Task;
import com.hs.lego.cbb.task.sdk.model.TaskResult;
import com.hs.lego.cbb.task.sdk.model.TaskType;
import com.hs.lego.cbb.task.sdk.service.ITaskService;
import com.hs.lego.cbb.task.sdk.service.TaskStatus;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.util.AticInstallUtil;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * TaskServiceImpl.
 *
 */
public class TaskServiceImpl implements ITaskService {

    /**
     * KB is the initial capacity of the buffer in downLoad and the base of MB. MB is the
     * read-buffer size and the chunk limit in downLoadLarge.
     */
    private static final int KB = 1024;
    private static final int MB = KB * KB;
    /**
     * Values of the taskType argument of deleteTaskResultList. OPTTYPE prunes the results of the
     * task with id 1, and EVENTTYPE prunes those of the task with id 2. The file methods test the
     * same numbers literally to choose the sysoptlog or alarm folder.
     */
    private static final int OPTTYPE = 1;
    private static final int EVENTTYPE = 2;
    /**
     * Byte limit compared with File.length(). checkFileSize returns false above it and
     * downLoadLarge throws 1297; downLoad does not check it.
     */
    private static final int TWO_HUNDRED_M = 246579200;

    /**
     * log.
     */
    protected final transient Log log = LogFactory.getInstance(Module.ATIC_SYSTEM_DUMP);

    /**
     * taskDao.
     */
    private ITaskDAO taskDao = null;

    /**
     * taskTypeDao.
     */
    private ITaskTypeDAO taskTypeDao = null;

    /**
     * taskResultDao.
     */
    private ITaskResultDAO taskResultDao = null;

    /**
     * taskManager.
     */
    private ITaskManager taskManager = null;

    /**
     * Stores the task before starting it. If start throws, the stored task stays and the exception
     * reaches the caller. The returned id is the one the DAO gives.
     */
    @Override
    public long addTask(Task task) {
        long taskId = taskDao.addTask(task);
        taskManager.start(task);
        return taskId;
    }

    @Override
    public void startTask(Task task) {
        taskManager.start(task);
    }

    /**
     * A null list does nothing. Tasks start in list order and nothing is caught, so one failing
     * start leaves the later tasks unstarted.
     */
    @Override
    public void startTask(List<Task> tasks) {
        if (null != tasks) {
            for (Task task : tasks) {
                startTask(task);
            }
        }
    }

    /**
     * The status check uses the passed object, not the stored one. Only idle or finish pass; any
     * other status throws 601 before anything changes. The manager stops the task before the write
     * and starts it after, so the running schedule is rebuilt from the updated fields.
     * LegoCheckedException is thrown here without a throws clause, so it is an unchecked
     * exception.
     */
    @Override
    public void updateTask(Task task) {
        if ((task.getTaskStatus().intValue() != TaskStatus.idle.getValue())
                && (task.getTaskStatus().intValue() != TaskStatus.finish.getValue())) {
            throw new LegoCheckedException(601L);
        }
        taskManager.stop(task);
        taskDao.updateTask(task);
        taskManager.start(task);
    }


    /**
     * Unlike updateTask, the status comes from the stored copy. If the DAO returns null for the
     * id, reading the status throws NullPointerException, which the batch variant records as 102.
     * The task is stopped before its row is deleted.
     */
    @Override
    public void deleteTask(long taskId) {
        Task task = taskDao.readTask(taskId);
        if ((task.getTaskStatus().intValue() != TaskStatus.idle.getValue())
                && (task.getTaskStatus().intValue() != TaskStatus.finish.getValue())) {
            throw new LegoCheckedException(601L);
        }
        taskManager.stop(task);
        taskDao.deleteTask(task);
    }

    /**
     * Each entry is tried on its own, so one failure does not stop the rest. The two Lego
     * exception types copy their error code onto the entry, and any other runtime exception sets
     * 102. Every entry, passed or failed, goes into the result list, and the success count is
     * total minus failures. For example, 5 entries with 2 failures give total 5, fail 2, succeeded
     * 3. A null or empty list returns a fresh BatchOperationResult with no fields set.
     */
    @Override
    public BatchOperationResult deleteTask(List<BatchOperation> list) {
        BatchOperationResult result = new BatchOperationResult();
        List<BatchOperation> resultList = new ArrayList<BatchOperation>();
        int fail = 0;
        int operCount = 0;
        if ((null != list) && !list.isEmpty()) {
            operCount = list.size();
            for (BatchOperation batchOperation : list) {
                try {
                    deleteTask(batchOperation.getTargetId());
                } catch (LegoCheckedException ce) {
                    log.error("exception at deleteTask, errorCode " + ce.getErrorCode());
                    fail++;
                    batchOperation.setErrorCode(ce.getErrorCode());
                } catch (LegoUncheckedException ue) {
                    log.error("exception at deleteTask, errorCode " + ue.getErrorCode());
                    fail++;
                    batchOperation.setErrorCode(ue.getErrorCode());
                } catch (RuntimeException e) {
                    log.error("exception at deleteTask, errorCode " + e);
                    fail++;
                    batchOperation.setErrorCode(102L);
                }
                resultList.add(batchOperation);
            }

            result.setResult(resultList);
            result.setFailCount(fail);
            result.setTotalCount(operCount);
            result.setSucceedCount(operCount - fail);
        }
        return result;
    }

    @Override
    public Task readTask(long taskId) {
        return taskDao.readTask(taskId);
    }

    @Override
    public List<Task> queryTasks(Map<String, Object> condition) {
        return taskDao.queryTask(condition);
    }

    @Override
    public Paging queryTasks(Map<String, Object> condition, int firstRowIndex, int totalRow) {
        return taskDao.findPage(condition, firstRowIndex, totalRow);
    }

    /**
     * Only idle or finish tasks can run immediately; any other status throws 601. This method
     * stores no status change.
     */
    @Override
    public void runTask(long taskId) {
        Task task = taskDao.readTask(taskId);
        TaskStatus status = TaskStatus.getTaskState(task.getTaskStatus());
        if (!(status.equals(TaskStatus.idle) || status.equals(TaskStatus.finish))) {
            throw new LegoCheckedException(601L);
        }
        taskManager.runAtOnce(task);
    }

    /**
     * Same per-entry handling and counting as the batch deleteTask, calling runTask for each
     * target id.
     */
    @Override
    public BatchOperationResult runTask(List<BatchOperation> list) {
        BatchOperationResult result = new BatchOperationResult();
        List<BatchOperation> resultList = new ArrayList<BatchOperation>();
        int fail = 0;
        int operCount = 0;
        if ((null != list) && !list.isEmpty()) {
            operCount = list.size();
            for (BatchOperation batchOperation : list) {
                try {
                    runTask(batchOperation.getTargetId());
                } catch (LegoCheckedException ce) {
                    log.error("exception at runTask, errorCode " + ce.getErrorCode());
                    fail++;
                    batchOperation.setErrorCode(ce.getErrorCode());
                } catch (LegoUncheckedException ue) {
                    log.error("exception at runTask, errorCode " + ue.getErrorCode());
                    fail++;
                    batchOperation.setErrorCode(ue.getErrorCode());
                } catch (RuntimeException e) {
                    log.error("exception at runTask, errorCode " + e);
                    fail++;
                    batchOperation.setErrorCode(102L);
                }
                resultList.add(batchOperation);
            }

            result.setResult(resultList);
            result.setFailCount(fail);
            result.setTotalCount(operCount);
            result.setSucceedCount(operCount - fail);
        }
        return result;
    }

    /**
     * Only an idle task can be suspended; finish, which runTask accepts, throws 601 here. The
     * manager pauses the task before the suspend status is stored, so if pause throws, the stored
     * status stays idle.
     */
    @Override
    public void suspendTask(long taskId) {
        Task task = taskDao.readTask(taskId);
        TaskStatus status = TaskStatus.getTaskState(task.getTaskStatus());
        if (status.equals(TaskStatus.idle)) {
            taskManager.pause(task);
            task.setTaskStatus(TaskStatus.suspend.getValue());
            taskDao.updateTask(task);
        } else {
            throw new LegoCheckedException(601L);
        }
    }

    /**
     * Same per-entry handling and counting as the batch deleteTask, over suspendTask.
     */
    @Override
    public BatchOperationResult suspendTask(List<BatchOperation> list) {
        BatchOperationResult result = new BatchOperationResult();
        List<BatchOperation> resultList = new ArrayList<BatchOperation>();
        int fail = 0;
        int operCount = 0;
        if ((null != list) && !list.isEmpty()) {
            operCount = list.size();
            for (BatchOperation batchOperation : list) {
                try {
                    suspendTask(batchOperation.getTargetId());
                } catch (LegoCheckedException ce) {
                    log.error("exception at suspendTask, errorCode " + ce.getErrorCode());
                    fail++;
                    batchOperation.setErrorCode(ce.getErrorCode());
                } catch (LegoUncheckedException ue) {
                    log.error("exception at suspendTask, errorCode " + ue.getErrorCode());
                    fail++;
                    batchOperation.setErrorCode(ue.getErrorCode());
                } catch (RuntimeException e) {
                    log.error("exception at suspendTask, errorCode " + e);
                    fail++;
                    batchOperation.setErrorCode(102L);
                }
                resultList.add(batchOperation);
            }

            result.setResult(resultList);
            result.setFailCount(fail);
            result.setTotalCount(operCount);
            result.setSucceedCount(operCount - fail);
        }
        return result;
    }

    /**
     * Reverse of suspendTask. Only a suspended task passes; otherwise the call throws 602. The
     * task is resumed in the manager, then stored back as idle, which makes it eligible again for
     * run, suspend and delete.
     */
    @Override
    public void resumeTask(long taskId) {
        Task task = taskDao.readTask(taskId);
        TaskStatus status = TaskStatus.getTaskState(task.getTaskStatus());
        if (status.equals(TaskStatus.suspend)) {
            taskManager.resume(task);
            task.setTaskStatus(TaskStatus.idle.getValue());
            taskDao.updateTask(task);
        } else {
            throw new LegoCheckedException(602L);
        }
    }

    /**
     * Same per-entry handling as the batch deleteTask, over resumeTask. Entries with the wrong
     * status carry 602.
     */
    @Override
    public BatchOperationResult resumeTask(List<BatchOperation> list) {
        BatchOperationResult result = new BatchOperationResult();
        List<BatchOperation> resultList = new ArrayList<BatchOperation>();
        int fail = 0;
        int operCount = 0;
        if ((null != list) && !list.isEmpty()) {
            operCount = list.size();
            for (BatchOperation batchOperation : list) {
                try {
                    resumeTask(batchOperation.getTargetId());
                } catch (LegoCheckedException ce) {
                    log.error("exception at resumeTask, errorCode " + ce.getErrorCode());
                    fail++;
                    batchOperation.setErrorCode(ce.getErrorCode());
                } catch (LegoUncheckedException ue) {
                    log.error("exception at resumeTask, errorCode " + ue.getErrorCode());
                    fail++;
                    batchOperation.setErrorCode(ue.getErrorCode());
                } catch (RuntimeException e) {
                    log.error("exception at resumeTask, errorCode " + e);
                    fail++;
                    batchOperation.setErrorCode(102L);
                }
                resultList.add(batchOperation);
            }

            result.setResult(resultList);
            result.setFailCount(fail);
            result.setTotalCount(operCount);
            result.setSucceedCount(operCount - fail);
        }
        return result;
    }

    @Override
    public String addTaskType(TaskType type) {
        return taskTypeDao.addTaskType(type);
    }

    @Override
    public List<TaskType> queryTaskTypeList(int type) {
        return taskTypeDao.queryTaskType(type);
    }

    @Override
    public TaskType readTaskType(String taskType) {
        return taskTypeDao.readTaskType(taskType);
    }

    @Override
    public List<TaskResult> queryTaskResultList(long taskId) {
        return taskResultDao.queryTaskResult(taskId);
    }

    /**
     * taskId is unboxed, so a null id throws NullPointerException before the DAO is called.
     */
    @Override
    public Paging queryTaskResultList(Long taskId, int firstRowIndex, int totalRow) {
        return taskResultDao.queryTaskResult(taskId.longValue(), firstRowIndex, totalRow);
    }

    /**
     * Deletes only the stored result. The in-memory result lists of tasks 1 and 2 are pruned
     * separately in deleteTaskResultList.
     */
    public void deleteTaskResult(long taskResultId) {
        taskResultDao.deleteTaskResult(taskResultId);
    }

    /**
     * Works in two phases. First, each result id is deleted with the same per-entry handling as
     * the batch deleteTask. Then the tasks with ids 1 and 2 are read, and the matching result is
     * removed from the list that taskType chooses. Both tasks then go through updateTask, which
     * stops, stores and restarts them, and throws 601 unless their status is idle or finish. Any
     * runtime failure in the second phase is only logged and leaves the first phase's counts
     * untouched.
     */
    @Override
    public BatchOperationResult deleteTaskResultList(List<BatchOperation> list, int taskType) {
        BatchOperationResult result = new BatchOperationResult();
        List<BatchOperation> resultList = new ArrayList<BatchOperation>();
        int fail = 0;
        int operCount = 0;
        if ((null != list) && !list.isEmpty()) {
            operCount = list.size();
            for (BatchOperation batchOperation : list) {
                try {
                    deleteTaskResult(batchOperation.getTargetId());
                } catch (LegoCheckedException ce) {
                    log.error("exception at deleteTaskResultList, errorCode " + ce.getErrorCode());
                    fail++;
                    batchOperation.setErrorCode(ce.getErrorCode());
                } catch (LegoUncheckedException ue) {
                    log.error("exception at deleteTaskResultList, errorCode " + ue.getErrorCode());
                    fail++;
                    batchOperation.setErrorCode(ue.getErrorCode());
                } catch (RuntimeException e) {
                    log.error("exception at deleteTaskResultList, errorCode " + e);
                    fail++;
                    batchOperation.setErrorCode(102L);
                }
                resultList.add(batchOperation);
            }
            try {
                Task logTask = this.readTask(1L);
                Task alarmtask = this.readTask(2L);
                // Every entry is pruned, including entries whose delete failed in the loop above.
                // With a taskType other than OPTTYPE or EVENTTYPE no list changes, yet both tasks
                // are still updated.
                for (BatchOperation batchOperation : list) {
                    if (OPTTYPE == taskType) {
                        // Only the first result with the target id is removed, and then the search
                        // for that entry ends.
                        for (Iterator<TaskResult> iterator = logTask.getResults().iterator(); iterator
                                .hasNext();) {
                            TaskResult taskResult = iterator.next();
                            if (taskResult.getResultId().longValue() == batchOperation
                                    .getTargetId()) {
                                iterator.remove();
                                break;
                            }
                        }
                    }
                    if (EVENTTYPE == taskType) {
                        for (Iterator<TaskResult> iterator = alarmtask.getResults().iterator(); iterator
                                .hasNext();) {
                            TaskResult taskResult = iterator.next();
                            if (taskResult.getResultId().longValue() == batchOperation
                                    .getTargetId()) {
                                iterator.remove();
                                break;
                            }
                        }
                    }
                }
                this.updateTask(logTask);
                this.updateTask(alarmtask);
            } catch (RuntimeException e) {
                log.error("updateTask file fail", e);
            }
            result.setResult(resultList);
            result.setFailCount(fail);
            result.setTotalCount(operCount);
            result.setSucceedCount(operCount - fail);
        }
        return result;
    }

    @Override
    public long addTaskResult(TaskResult result) {
        return taskResultDao.addTaskResult(result);
    }

    @Override
    public TaskResult readTaskResult(long resultId) {
        return taskResultDao.readTaskResult(resultId);
    }

    /**
     * set taskTypedao.
     *
     * @param taskTypeDao
     *            taskTypeDao
     */
    public void setTaskTypeDao(ITaskTypeDAO taskTypeDao) {
        this.taskTypeDao = taskTypeDao;
    }

    /**
     * set taskResultDao.
     *
     * @param taskResultDao
     *            taskResultDao
     */
    public void setTaskResultDao(ITaskResultDAO taskResultDao) {
        this.taskResultDao = taskResultDao;
    }

    /**
     * setter.
     * @param taskDao taskDao
     */
    public void setTaskDao(ITaskDAO taskDao) {
        this.taskDao = taskDao;
    }

    /**
     * setter.
     * @param taskManager taskManager
     */
    public void setTaskManager(ITaskManager taskManager) {
        this.taskManager = taskManager;
    }

    @Override
    public Boolean nameIsExist(String taskName) {
        return taskDao.nameIsExist(taskName);
    }

    /**
     * A null or empty name returns without error, so the batch counts it as a success. The folder
     * comes from taskType 1 or 2. Any other value adds no subfolder and no separator, so a name
     * such as a.log becomes datastoragea.log beside the folder, which the check below rejects.
     */
    private void deleteFile(int taskType, String fileName) {
        if (null == fileName || "".equals(fileName)) {
            return;
        }
        String currentPath = AticInstallUtil.getInstance().getAticInstallPath();
        currentPath = currentPath + File.separator + "datastorage";
        if (taskType == 1) {
            currentPath = currentPath + File.separator + "sysoptlog" + File.separator;
        } else if (taskType == 2) {
            currentPath = currentPath + File.separator + "alarm" + File.separator;
        }
        try {
            File file = new File(currentPath + fileName);
            // A missing file, or a name such as ../x that resolves outside the folder, throws 1291
            // before anything is deleted.
            if (false == file.exists() || !isInsideFolder(currentPath, file)) {
                log.error("file path is error!");
                throw new LegoCheckedException(1291L);
            }
            file.deleteOnExit();
            boolean result = file.delete();
            // A delete that returns false throws 102.
            if (false == result) {
                log.error("del file fail");
                throw new LegoCheckedException(102L);
            }
        } catch (LegoCheckedException e) {
            throw e;
        } catch (Exception e) {
            log.error("del file fail", e);
        }
    }

    /**
     * Same per-entry handling and counting as the batch deleteTask, but each entry is identified
     * by its target name, not its id.
     */
    @Override
    public BatchOperationResult deleteFile(int taskType, List<BatchOperation> list) {
        BatchOperationResult result = new BatchOperationResult();
        List<BatchOperation> resultList = new ArrayList<BatchOperation>();
        int fail = 0;
        int operCount = 0;
        if ((null != list) && !list.isEmpty()) {
            operCount = list.size();
            // 循环list删除文件
            for (BatchOperation batchOperation : list) {
                try {
                    deleteFile(taskType, batchOperation.getTargetName());
                } catch (LegoCheckedException ce) {
                    log.error("exception at deleteFile, errorCode " + ce.getErrorCode());
                    fail++;
                    batchOperation.setErrorCode(ce.getErrorCode());
                } catch (LegoUncheckedException ue) {
                    log.error("exception at deleteFile, errorCode " + ue.getErrorCode());
                    fail++;
                    batchOperation.setErrorCode(ue.getErrorCode());
                } catch (RuntimeException e) {
                    log.error("exception at deleteFile, errorCode " + e);
                    fail++;
                    batchOperation.setErrorCode(102L);
                }
                resultList.add(batchOperation);
            }
            result.setResult(resultList);
            result.setFailCount(fail);
            result.setTotalCount(operCount);
            result.setSucceedCount(operCount - fail);

        }
        return result;
    }

    /**
     * Returns false, without throwing, both for names that resolve outside the folder and for
     * missing files.
     */
    @Override
    public Boolean checkFile(int taskType, String fileName) {
        String currentPath = AticInstallUtil.getInstance().getAticInstallPath();
        File file = createFile(currentPath, taskType, fileName);
        if (null == file || false == file.exists()) {
            log.error("checkFile() file path is error file name!");
            return false;
        }
        return true;
    }

    /**
     * Builds the same path as createFile, but a name outside the folder throws 1291 instead of
     * returning false. A missing file has length 0, so it passes with true.
     */
    @Override
    public Boolean checkFileSize(int taskType, String fileName) {
        String currentPath = AticInstallUtil.getInstance().getAticInstallPath();
        currentPath = currentPath + File.separator + "datastorage";
        if (taskType == 1) {
            currentPath = currentPath + File.separator + "sysoptlog" + File.separator;
        } else if (taskType == 2) {
            currentPath = currentPath + File.separator + "alarm" + File.separator;
        }
        File file = null;
        file = new File(currentPath + fileName);
        if (!isInsideFolder(currentPath, file)) {
            log.error("checkStorgeFile() file path is error file name!");
            throw new LegoCheckedException(1291L);
        }
        if (file.length() > TWO_HUNDRED_M) {
            log.error("checkStorgeFile() file size is hurger than 200M!");
            return false;
        }
        return true;
    }

    /**
     * initFile throws 1291 for a missing or outside name. The file is read in MB-sized reads into
     * a growing buffer, with no size limit. An IOException is logged and null is returned instead
     * of content. The streams are closed in every case.
     */
    @Override
    public byte[] downLoad(int taskType, String fileName) {
        byte[] content = null;
        BufferedInputStream bis = null;
        ByteArrayOutputStream bos = null;
        String currentPath = AticInstallUtil.getInstance().getAticInstallPath();
        File file = initFile(currentPath, taskType, fileName);
        int bytesRead;
        try {
            bis = new BufferedInputStream(new FileInputStream(file));
            bos = new ByteArrayOutputStream(KB);

            byte[] buff = new byte[MB];
            while (-1 != (bytesRead = bis.read(buff, 0, buff.length))) {
                bos.write(buff, 0, bytesRead);
            }
            content = bos.toByteArray();
        } catch (IOException e) {
            log.error("IOException error");
        } finally {
            closeStream(bis, bos);
        }
        return content;
    }

    /**
     * The size limit is checked before any stream is opened, so an oversized file throws 1297
     * without being read.
     */
    @Override
    public List<byte[]> downLoadLarge(int taskType, String fileName) {
        List<byte[]> contentList = new ArrayList<byte[]>();
        BufferedInputStream bis = null;
        ByteArrayOutputStream bos = null;
        String currentPath = AticInstallUtil.getInstance().getAticInstallPath();
        File file = initFile(currentPath, taskType, fileName);
        int bytesRead = 0;
        if (file.length() > TWO_HUNDRED_M) {
            log.error("downLoadLarge() file size is hurger than 200M!");
            throw new LegoCheckedException(1297L);
        }
        try {
            bis = new BufferedInputStream(new FileInputStream(file));
            bos = new ByteArrayOutputStream(MB);

            byte[] buff = new byte[MB];
            // Each chunk holds what one read returned, so it is at most MB bytes and may be
            // shorter. An empty file gives an empty list. An IOException throws 102.
            while (-1 != (bytesRead = bis.read(buff, 0, buff.length))) {
                bos = new ByteArrayOutputStream(MB);
                bos.write(buff, 0, bytesRead);
                contentList.add(bos.toByteArray());
            }
        } catch (IOException e) {
            log.error("IOException error");
            throw new LegoCheckedException(102L);
        } finally {
            closeStream(bis, bos);
        }
        return contentList;
    }

    /**
     * Each stream is closed in its own try, so a failure closing the input still lets the output
     * close. Streams left null by an early failure are skipped.
     */
    private void closeStream(BufferedInputStream bis, ByteArrayOutputStream bos) {
        if (bis != null) {
            try {
                bis.close();
            } catch (IOException e) {
                log.error("IOException error");
            }
        }
        if (bos != null) {
            try {
                bos.close();
            } catch (IOException e) {
                log.error("IOException error");
            }
        }
    }

    /**
     * initFile.
     * @param currentPath
     * @param taskType
     * @param fileName
     * @return File
     */
    private File initFile(String currentPath, int taskType, String fileName) {
        // Turns createFile's null (a name outside the folder) and a missing file into 1291, so
        // callers always receive an existing file inside the folder.
        File file = createFile(currentPath, taskType, fileName);
        if (null == file || false == file.exists()) {
            log.error("checkFile() file path is error file name!");
            throw new LegoCheckedException(1291L);
        }
        return file;
    }

    /**
     * createFile.
     * @param currentPath
     * @param taskType
     * @param fileName
     * @return File
     */
    private File createFile(String currentPath, int taskType, String fileName) {
        // The path is the install path, then datastorage, then sysoptlog for type 1 or alarm for
        // type 2 with a trailing separator, then the name. Returns null, not an exception, if the
        // name resolves outside that folder. The file need not exist.
        currentPath = currentPath + File.separator + "datastorage";
        if (taskType == 1) {
            currentPath = currentPath + File.separator + "sysoptlog" + File.separator;
        } else if (taskType == 2) {
            currentPath = currentPath + File.separator + "alarm" + File.separator;
        }
        File file = null;
        file = new File(currentPath + fileName);
        if (!isInsideFolder(currentPath, file)) {
            return null;
        }
        return file;
    }

    /**
     * Both paths are made canonical, so . and .. segments are resolved before comparing. The
     * folder itself counts as inside. Any IOException while resolving is logged and returns false,
     * which callers treat as outside.
     */
    private boolean isInsideFolder(String prefix, File file) {
        try {
            String base = new File(prefix).getCanonicalPath();
            String target = file.getCanonicalPath();
            if (target.equals(base)) {
                return true;
            }
            // The target must start with base plus separator. For
            // example, base /x/alarm does not accept /x/alarm2/f.
            if (prefix.endsWith(File.separator)) {
                String dir = base.endsWith(File.separator) ? base : base + File.separator;
                return target.startsWith(dir);
            }
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            log.error("IOException error");
            return false;
        }
    }
}
