/*
 * Routes batches of captured packet entities to the capture task that matches each one, and keeps
 * the stored pcap file records within limits. Active tasks live in capTaskSet; addCaptureTask and
 * removeCaptureTask only queue requests in waitCapTask. refreshCaptureTask applies that queue at
 * the start of each processMetaData batch or on refreshCapture. processMetaData also counts
 * entities to trigger a disk-usage check, and after each batch trims the oldest completed file
 * records once their count passes a limit. Records are deleted from the database at once, while
 * their files are handed to CleanPcapFileThread.
 */
package com.hs.atic.collector.biz.pcap;

import com.hs.atic.collector.biz.Processor;
import com.hs.atic.collector.biz.pcap.task.CleanPcapFileThread;
import com.hs.atic.collector.db.Repository;
import com.hs.atic.collector.db.RepositoryFactory;
import com.hs.atic.collector.db.condition.AllCondition;
import com.hs.atic.collector.db.condition.ConditionClause;
import com.hs.atic.collector.db.condition.ConditionSeparator;
import com.hs.atic.collector.db.condition.ConditionSeparatorFactory;
import com.hs.atic.collector.db.condition.PcapConditionField;
import com.hs.atic.collector.db.condition.TaskConditionField;
import com.hs.atic.collector.entity.monitor.CollectorDiskObj;
import com.hs.atic.collector.entity.pcap.CaptureTask;
import com.hs.atic.collector.entity.pcap.PcapEntity;
import com.hs.atic.collector.entity.pcap.PcapFileInfo;
import com.hs.atic.collector.manager.agent.resource.MBeanResourceFactory;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.PcapUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * processMetaData, refreshCapture and getCaptureTasks are synchronized on the instance, while
 * waitCapTask has its own lock, so requests can be queued without waiting for a whole batch to
 * finish.
 */
public final class PcapBuilder implements Processor<PcapEntity>
{

    private static final Logger LOGGER = LogManager.getInstance().getPcapLogger();

    /**
     * builder
     */
    private static PcapBuilder builder = new PcapBuilder();

    // 默认的磁盘使用率,当大于此比率时,会删除最早产生的磁盘日志记录与pcap文件
    private static final int LIMIT = 80;

    // 默认的从数据库中一次取的数据条数
    private static final int LIMIT_CONDITION = 1000;

    // 当磁盘到达使用率的上限时，默认需要删除的pcap文件总大小(GB)
    private static final int DISK_DEL_PCAP_FILE_LIMIT = 5;
    
    // pcap文件记录数的上限，超过时删除最早的记录
    private static final Long MAX_PCAP_FILE_NUMBER = 1000000L;

    // 每新增这么多条pcap数据,判断一下磁盘使用率是否大于阀值
    private static final long DEFAULT_RECEIVE_FILE_SIZE = 1048576L;

    /**
     * Tasks that incoming entities are matched against; changed only in refreshCaptureTask,
     * processMetaData and loadPcapTaskFromDb.
     */
    private Set<CaptureTask> capTaskSet = new HashSet<CaptureTask>();

    /**
     * Pending requests in arrival order: a CaptureTask to add, or a Long that encodes a task id
     * and a delete-files flag for a cancel.
     */
    private List<Object> waitCapTask = new ArrayList<Object>();

    /**
     * Only set and read through the accessors; the logic of this class uses neither flag.
     */
    private boolean captureOverLevel;

    private boolean captureOverThreshold;

    /**
     * Percent threshold compared with the disk use ratio in needClean.
     */
    private int diskUseLimit;

    /**
     * Amount in GB to free per disk clean-up; converted to bytes in deleteDbPcapFileLog.
     */
    private long diskDelPcapFileLimit;

    /**
     * Entities received since the last disk check; counts entities, not bytes, and is reset to 0
     * after each check.
     */
    private long receiveFileSize;

    private Repository pcapRepository =
        RepositoryFactory.getInstance().getRepository(PcapFileInfo.class.getName());

    private Repository taskRepository =
        RepositoryFactory.getInstance().getRepository(CaptureTask.class.getName());

    /**
     * reads the disk limits from pcap.conf, falling back to the defaults
     */
    private PcapBuilder()
    {
        try
        {
            // A non-numeric or null value makes parseInt throw NumberFormatException, a
            // RuntimeException; both limits then fall back to the defaults, even if the first
            // value had parsed.
            diskUseLimit = Integer.parseInt(PcapUtil.getPcapConfigProperty("DiskUseLimitRatio"));
            diskDelPcapFileLimit = Integer.parseInt(PcapUtil.getPcapConfigProperty("DiskDelPcapFileLimit"));
            LOGGER.info("Disk Use Limit Ratio is : " + diskUseLimit + ". diskDelPcapFileLimit is : "
                    + diskDelPcapFileLimit + ".");
        }
        catch (RuntimeException e)
        {
            diskUseLimit = LIMIT;
            diskDelPcapFileLimit = DISK_DEL_PCAP_FILE_LIMIT;
            LOGGER.info("Read file pcap.conf wrong, and Disk Use Limit Ratio is : " + diskUseLimit
                    + ". diskDelPcapFileLimit is : " + diskDelPcapFileLimit + ".");
        }
    }

    public boolean isCaptureOverThreshold()
    {
        return captureOverThreshold;
    }

    public void setCaptureOverThreshold(boolean captureOverThreshold)
    {
        this.captureOverThreshold = captureOverThreshold;
    }

    public boolean isCaptureOverLevel()
    {
        return captureOverLevel;
    }

    public void setCaptureOverLevel(boolean captureOverLevel)
    {
        this.captureOverLevel = captureOverLevel;
    }

    /**
     * builder getter
     * 
     * @return the instance of builder
     */
    public static PcapBuilder getInstance()
    {
        return builder;
    }

    /**
     * the capture task maybe added or deleted from repository, and the set will be changed simultaneously
     */
    private void refreshCaptureTask()
    {
        synchronized (waitCapTask)
        {
            for (Object o : waitCapTask)
            {
                // Requests are applied in queue order, so an add followed by a cancel for the same
                // task in one batch leaves the task removed.
                if (o instanceof CaptureTask)
                {
                    capTaskSet.add((CaptureTask)o);

                }

                if (o instanceof Long)
                {
                    long pcapId = (Long)o;
                    // the lowest bit marks whether the pcap files are deleted too
                    boolean isDelete = pcapId % 2 == 0 ? true : false;
                    // Example: 14 is even, so task 7 is cancelled and its files are deleted; 15
                    // cancels task 7 but keeps its files.
                    pcapId = (pcapId >> 1) & ~0L;

                    Iterator<CaptureTask> itor = capTaskSet.iterator();
                    // The iterator allows removal while walking the set; every task with this id
                    // is finished, unregistered from the MBean and deleted from the database.
                    while (itor.hasNext())
                    {
                        CaptureTask cacelTask = itor.next();
                        if (cacelTask.getTaskId() == pcapId)
                        {
                            cacelTask.finish();
                            itor.remove();
                            MBeanResourceFactory.PACKET_CAPTURE.removeCaptureTask(cacelTask);
                            deleteTask(pcapId);
                            LOGGER.info("Cancel task: " + cacelTask + "succeed!");
                        }
                    }

                    // File deletion runs even when no active task had this id.
                    if (isDelete)
                    {
                        deletePcapFilesByTaskId(pcapId);
                    }
                }
            }
            // Cleared only after every request is applied, while the queue lock is still held, so
            // no new request is lost.
            waitCapTask.clear();
        }
    }

    /**
     * The task is saved and registered with the MBean at once, but joins capTaskSet only at the
     * next refresh, so entities processed before then find no match for it.
     */
    public boolean addCaptureTask(CaptureTask task)
    {
        synchronized (waitCapTask)
        {
            // a task that can't be stored throws here, before it is queued
            taskRepository.createObject(task);
            if (waitCapTask.add(task))
            {
                MBeanResourceFactory.PACKET_CAPTURE.addCaptureTask(task);
                LOGGER.info("Add capture task : " + task + ".And create this task to DB succeed!");
                return true;
            }
            return false;
        }
    }

    /**
     * Only queues the encoded value read by refreshCaptureTask: the task id shifted left by one,
     * with the lowest bit 0 to also delete its pcap files. Example: pass 14 to cancel task 7 and
     * delete its files.
     */
    public void removeCaptureTask(long pcapId)
    {
        synchronized (waitCapTask)
        {
            waitCapTask.add(pcapId);
        }
    }

    public boolean needClean(CollectorDiskObj disk)
    {

        // Strictly greater: with the default limit 80, a ratio of 80 does not trigger clean-up and
        // 81 does.
        return disk.getDiskUseRatio() > diskUseLimit ? true : false;

    }
    
    private Long queryPcapFileCount()
    {
    	long pcapFileNumber = 0L;
    	// Counts by loading every record and taking the list size; an empty table gives 0.
    	List<PcapFileInfo> pcapFiles = pcapRepository.queryObject(new AllCondition());
        if (pcapFiles.size() > 0)
        {
        	pcapFileNumber = pcapFiles.size();
        }
        return pcapFileNumber;
    }

    /**
     * 检查设备磁盘使用率,若大于限制比率值,则需要删除最早完成的pcap文件
     */
    private void checkAndCleanDbPcapFileLog()
    {
        CollectorDiskObj disk = PcapUtil.getDiskInfo();
        // Missing disk information skips the check.
        if (disk != null && needClean(disk))
        {
            deleteDbPcapFileLog();
        }
    }

    /**
     * 删除最早完成的pcap文件,直到删除的总大小达到diskDelPcapFileLimit GB或没有可删除的文件
     */
    private void deleteDbPcapFileLog()
    {
        List<String> totalDelFilesName = new ArrayList<String>();
        // GB to bytes: the default 5 gives 5 * 1024^3 = 5,368,709,120 bytes.
        long needDelFileSize = diskDelPcapFileLimit * 1024L * 1024L * 1024L;
        long totalFileSize = 0L;
        // Starts at 1 so that the loop runs at least once.
        long thisDelFileSize = 1L;

        // Each round removes up to 1000 of the oldest records, so the total can pass the target by
        // up to one round; the loop also stops when a round returns 0, that is, no completed
        // records are left or their sizes sum to 0.
        while ((totalFileSize < needDelFileSize) && (thisDelFileSize > 0))
        {
            thisDelFileSize = getNeedDelFileSize(totalDelFilesName);
            totalFileSize += thisDelFileSize;
            LOGGER.info("this DelFile Size: " + thisDelFileSize);
        }

        LOGGER.info("need del pcap file totalFileSize: " + totalFileSize);

        // Only names are collected here; CleanPcapFileThread removes the files later, after their
        // database rows are already gone.
        if (!totalDelFilesName.isEmpty())
        {
            LOGGER.info("need del pcap file num: " + totalDelFilesName.size());
            CleanPcapFileThread.getInstance()
                    .addDelFileNameToList(totalDelFilesName);
        }
    }

    /**
     * 从数据库中取出n个top文件,并刷掉这n个文件在数据库中的记录,并把真实文件的名字装进totalFilesName中,返回所有top文件的大小
     * 
     * @param totalFilesName
     *            all files need delete
     * @return the size of top files
     */
    private long getNeedDelFileSize(List<String> totalFilesName)
    {
        List<PcapFileInfo> files = getSortedCompletedFile();

       
        if (null != files && !files.isEmpty())
        {
            long allFileSize = 0L;
            for (PcapFileInfo file : files)
            {
                allFileSize += file.getFileSize();
                totalFilesName.add(file.getFileName());
                // Deleting each row now is what makes the next getSortedCompletedFile call return
                // the next-oldest records instead of the same ones.
                delPcapDbLog(file.getPcapFilePkId());
            }
            return allFileSize;
        }

        return 0;
    }

    /**
     * 删除PKID等于newFileId的pcap文件记录
     * 
     * @param newFileId 新文件的id
     */
    private void delPcapDbLog(long newFileId)
    {
        // 删除该记录
        PcapConditionField field = new PcapConditionField("PKID");
        ConditionSeparator separator = ConditionSeparatorFactory.getInstance()
                .equal();
        ConditionClause clause = new ConditionClause();
        clause.setField(field);
        clause.setSeparator(separator);
        clause.setValue(newFileId);
        clause.addValueList(clause.getValue());
        pcapRepository.deleteObject(clause);
    }

    /**
     * @return 按end_time排序好的最早的n个已完成的文件
     *
     */
    private List<PcapFileInfo> getSortedCompletedFile()
    {
        // Selects records whose state is 0, oldest end_time first, at most LIMIT_CONDITION (1000)
        // per query.
        PcapConditionField field = new PcapConditionField("state");
        ConditionSeparator separator = ConditionSeparatorFactory.getInstance()
                .equal();
        ConditionClause clause = new ConditionClause();
        clause.setField(field);
        clause.setSeparator(separator);
        clause.setValue(0);
        clause.addValueList(clause.getValue());

        // 根据end_time排序
        ConditionClause orderCondition = new ConditionClause();
        orderCondition.setField(new PcapConditionField("end_time"));
        orderCondition.setSeparator(ConditionSeparatorFactory.getInstance()
                .order());
        orderCondition.setValue(" ASC ");

        // 限制取的数据条数
        ConditionClause limitCondition = new ConditionClause();
        limitCondition.setField(new PcapConditionField("0"));
        limitCondition.setSeparator(ConditionSeparatorFactory.getInstance()
                .limit());
        limitCondition.setValue(LIMIT_CONDITION);
        clause.addValueList(limitCondition.getValue());
        clause.setLimitCondition(limitCondition);
        clause.setOrderCondition(orderCondition);

        List<PcapFileInfo> pcapFiles = pcapRepository.queryObject(clause);
        return pcapFiles;

    }

    /**
     * REFRESH CAPTURE DATA
     */
    public synchronized void refreshCapture()
    {
        refreshCaptureTask();
    }

    /**
     * process the captured data
     * 
     * @param datas
     *            captured packaged
     */
    @Override
    public synchronized void processMetaData(List<PcapEntity> datas)
    {
        // An empty batch does nothing, not even applying queued task requests.
        if (!datas.isEmpty())
        {
            // Applied before routing so that tasks added or cancelled since the last batch take
            // effect for this one.
            refreshCaptureTask();
            receiveFileSize += datas.size();

            // Example: with the threshold of 1,048,576, batches of 1000 entities trigger a disk
            // check on the 1049th batch.
            if (receiveFileSize >= DEFAULT_RECEIVE_FILE_SIZE)
            {
                checkAndCleanDbPcapFileLog();
                receiveFileSize = 0L;
            }

            for (PcapEntity data : datas)
            {
            	// Entities without a matching task are logged in findCaptureTask and skipped.
            	CaptureTask task = findCaptureTask(data);

                if (null != task)
                {
                    try
                    {
                        task.execute(data);

                        // Removing from capTaskSet is allowed here because the loop walks datas,
                        // not the set; a finished task is also unregistered and its database row
                        // deleted.
                        if (task.isIsFinished())
                        {
                            capTaskSet.remove(task);
                            MBeanResourceFactory.PACKET_CAPTURE.removeCaptureTask(task);
                            deleteTask(task.getTaskId());
                        }

                    }
                    catch (IOException e)
                    {
                        // The failure is logged and the loop goes on with the next entity.
                        LOGGER.error("when proceed pcap ,error happen", e);
                    }
                }

            }
            
            long totalPcapFileNum = queryPcapFileCount();

            // Checked after every non-empty batch. Example: 1,000,250 records exceed 1,000,000 by
            // 250, so deleteDbPcapFileLog(250) runs.
            if (totalPcapFileNum > MAX_PCAP_FILE_NUMBER) {
            
            	deleteDbPcapFileLog(totalPcapFileNum-MAX_PCAP_FILE_NUMBER);
            }
        }

    }

    /**
     * Counts records, not bytes: totalFileSize holds the number of names collected. Each round
     * takes a whole query of up to 1000, so a size of 250 deletes up to 1000 records in a single
     * round.
     */
    private void deleteDbPcapFileLog(long size) {
    	List<String> totalDelFilesName = new ArrayList<String>();
        long totalFileSize = 0L;
        while (totalFileSize < size)
        {
            getNeedDelFileSize(totalDelFilesName);
            // stop when no more completed files are left
            if (totalDelFilesName.size() == totalFileSize)
            {
                break;
            }
            // Example: rounds adding 1000 names and then none give 1000, then an unchanged 1000,
            // which ends the loop.
            totalFileSize = totalDelFilesName.size();
        }

        LOGGER.info("need del pcap file totalFileSize: " + totalFileSize);

        if (!totalDelFilesName.isEmpty())
        {
            LOGGER.info("need del pcap file num: " + totalDelFilesName.size());
            CleanPcapFileThread.getInstance()
                    .addDelFileNameToList(totalDelFilesName);
        }
    }

	/**
     * CLONE CAPTURE TASK
     * 
     * @return captured collection
     */
    public synchronized List<CaptureTask> getCaptureTasks()
    {
        // Returns a copy so callers can iterate without holding the instance lock while batches
        // change capTaskSet.
        List<CaptureTask> clone = new ArrayList<CaptureTask>();
        clone.addAll(capTaskSet);
        return clone;
    }

    /**
     * DELETE TASK BY TASK ID
     * 
     * @param pcapId
     *            captured task id
     */
    private void deleteTask(long pcapId)
    {

        // Deletes the stored task row whose pcapId equals the id; callers update capTaskSet and
        // the MBean themselves.
        TaskConditionField field = new TaskConditionField("pcapId");
        LOGGER.info("Delete  Capture Task . taskId are " + pcapId);
        ConditionSeparator separator =
            ConditionSeparatorFactory.getInstance()
                    .equal();
        ConditionClause clause = new ConditionClause();
        clause.setField(field);
        clause.setSeparator(separator);
        clause.setValue(pcapId);
        clause.addValueList(clause.getValue());
        taskRepository.deleteObject(clause);
    }

    private CaptureTask findCaptureTask(PcapEntity pcapData)
    {
        CaptureTask target = null;

        PcapIdentifier identifier = pcapData.getPcapIdentifier();
        for (CaptureTask task : capTaskSet)
        {
            if (task.isMatch(identifier))
            {
                if (LOGGER.isDebugEnabled())
                {
                    LOGGER.debug("Find the match task:" + LogManager.NEXT_LINE + identifier);
                }

                // No break: when several tasks match, the last one in the set's iteration order is
                // used.
                target = task;

            }
        }
        if (null == target)
        {
            LOGGER.info("can't Find the match task ,pcapDataHead is " + LogManager.NEXT_LINE + identifier);
        }
        return target;
    }

    /**
     * load all capture tasks from database into memory
     */
    public void loadPcapTaskFromDb()
    {
        // Adds straight to capTaskSet and the MBean, bypassing both the request queue and the
        // instance lock.
        List<CaptureTask> tasks = taskRepository.queryObject(new AllCondition());
        for (CaptureTask task : tasks)
        {
            capTaskSet.add(task);
            MBeanResourceFactory.PACKET_CAPTURE.addCaptureTask(task);
        }
        LOGGER.info("load task form db " + tasks);
    }

    /**
     * UTILITY METHOD TO DELETE CAPTURED PCAP FILE BY TASKID
     * 
     * @param taskId
     *            capture task id
     */

    public void deletePcapFilesByTaskId(long taskId)
    {
        PcapConditionField field = new PcapConditionField("taskId");
        ConditionSeparator separator = ConditionSeparatorFactory.getInstance()
                .equal();
        ConditionClause clause = new ConditionClause();
        clause.setField(field);
        clause.setSeparator(separator);
        clause.setValue(taskId);
        clause.addValueList(clause.getValue());
        // Uses a repository fetched here from RepositoryFactory; when it is null, nothing is
        // deleted.
        Repository<PcapFileInfo> repository =
            RepositoryFactory.getInstance()
                    .getRepository(PcapFileInfo.class.getName());

        if (null != repository)
        {
            // Each record's delete() runs before the rows are removed, because the rows are found
            // by the same clause and would be gone afterwards.
            List<PcapFileInfo> fileList = repository.queryObject(clause);
            for (PcapFileInfo file : fileList)
            {
                file.delete();
            }
            repository.deleteObject(clause);
        }
    }

}
