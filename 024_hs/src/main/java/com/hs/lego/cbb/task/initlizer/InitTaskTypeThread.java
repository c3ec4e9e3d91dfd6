/*
 * Registers the configured task types in storage, then hands two background workers to the shared
 * backend thread utility. A single instance is created lazily through the holder class and gets
 * its DAO, type list and the two Runnable workers through setters before init is called. init
 * first runs the type registration on the caller's thread. It then wraps the data storage
 * initializer and the certificate task initializer in named threads and registers them, data
 * storage first.
 */
package com.hs.lego.cbb.task.initlizer;

import com.hs.lego.cbb.task.certjob.TaskInitializer;
import com.hs.lego.cbb.task.dao.ITaskTypeDAO;
import com.hs.lego.cbb.task.sdk.model.TaskType;
import com.hs.lego.cbb.task.sysjob.InitDataStorageTask;
import com.huawei.atic.schedule.AticBackendThreadUtil;

import java.util.List;

public class InitTaskTypeThread
{
    private ITaskTypeDAO taskTypeDao;
    
    private List<TaskType> types;
    
    private TaskInitializer certTaskInitializer;
    
    private InitDataStorageTask initDataStorageTask;
    
    /**
     * Holder idiom: the JVM initializes this nested class, and so creates the instance, only on
     * the first getInstance call, and class initialization makes that creation happen once even
     * across threads.
     */
    private static class InitTaskTypeThreadHolder {
        private static InitTaskTypeThread instance = new InitTaskTypeThread();
    }

    private InitTaskTypeThread(){
        
    }
    
    public static InitTaskTypeThread getInstance() {
        return InitTaskTypeThreadHolder.instance;
    }
    
    public void init(){
        initTaskTypes();
        AticBackendThreadUtil aticBackendThreadUtil = AticBackendThreadUtil.getInstance();
        
        Thread dataStorageTask = new Thread(initDataStorageTask, "initDataStorageTask");
        aticBackendThreadUtil.addAticBackendThread(dataStorageTask);
        
        Thread certTaskThread = new Thread(certTaskInitializer, "certTaskInitializer");
        aticBackendThreadUtil.addAticBackendThread(certTaskThread);
    }
    
    /**
     * Inserts each configured type that the DAO does not yet know, looked up by getTaskType, so
     * repeated runs add no duplicates and leave existing rows untouched. A null or empty list
     * makes this a no-op, and a missing DAO only marks the in-memory entries.
     */
    private void initTaskTypes() {
        TaskType type1;
        if (null == types || types.isEmpty()) {
            return;
        }
        for (TaskType type : types) {
            // Each configured type is set to type value 1 before the lookup, so both newly
            // inserted rows and the in-memory list carry it.
            type.setType(1);
            if (null != taskTypeDao) {
                type1 = taskTypeDao.readTaskType(type.getTaskType());
                if (null == type1) {
                    taskTypeDao.addTaskType(type);
                }
            }
        }
    }

    public TaskInitializer getCertTaskInitializer()
    {
        return certTaskInitializer;
    }

    public void setCertTaskInitializer(TaskInitializer certTaskInitializer)
    {
        this.certTaskInitializer = certTaskInitializer;
    }

    public InitDataStorageTask getInitDataStorageTask()
    {
        return initDataStorageTask;
    }

    public void setInitDataStorageTask(InitDataStorageTask initDataStorageTask)
    {
        this.initDataStorageTask = initDataStorageTask;
    }

    public ITaskTypeDAO getTaskTypeDao()
    {
        return taskTypeDao;
    }

    public void setTaskTypeDao(ITaskTypeDAO taskTypeDao)
    {
        this.taskTypeDao = taskTypeDao;
    }

    public List<TaskType> getTypes()
    {
        return types;
    }

    public void setTypes(List<TaskType> types)
    {
        this.types = types;
    }

}
