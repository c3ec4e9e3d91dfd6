package com.hs.lego.cbb.task.sysjob;

import com.hs.lego.cbb.task.sdk.job.StatefulJobBean;
import com.hs.lego.cbb.task.sdk.model.Task;

/**
 * The job of the archive tasks (types log_bk and alarm_bk): archives by the task's type.
 */
public class DataStorageJob extends StatefulJobBean {
    @Override
    public String executeJob(Task task) {
        return new StorageFactory().dateStorage(task.getTaskType().getTaskType());
    }
}
