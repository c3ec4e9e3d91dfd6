/*
 * Holds state shared between producers and uploaders: a bounded queue of clean-log batches, a list
 * of log entities, a list of clean devices and a string configuration map that the upload services
 * read URIs from. addCleanLogList is the method with logic: it enqueues a batch and, when the
 * queue is full, drops the oldest batch to make room. The collections are concurrent types, but
 * each setter replaces the reference outright, so holders of the old reference keep seeing the old
 * collection.
 */
package com.hs.vsm.secservice.unicom.rmi.model;

import com.hs.atic.rmi.unicom.CleanLogEntity;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.device.model.AticDevice;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 
 * 数据共享结果空间
 * 
 */
public class CleanLogBuffer {
    /**
     * ATIC日志对象
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_UNICOM_SOC);

    /**
     * 上传日志
     */
    private List<CleanLogEntity> cleanLogList = new CopyOnWriteArrayList<CleanLogEntity>();
    
    /**
     * 上传日志队列
     */
    private BlockingQueue<List<CleanLogEntity>> uploadQueue = new ArrayBlockingQueue<List<CleanLogEntity>>(
            MAX_SIZE);
    
    /**
     * 清洗设备
     */
    private List<AticDevice> cleanDevices = new CopyOnWriteArrayList<AticDevice>();

    
    /**配置文件*/
    private Map<String, String> configMap = new ConcurrentHashMap<String, String>();
    /**
    * 上传日志队列最大容量
    */
    private static final int MAX_SIZE = 100000;
    /**
     * 缓存清洗日志
     * 
     * @param cleanLog 清洗日志列表
     */
    public void addCleanLogList(List<CleanLogEntity> cleanLog){

        // Reads cleanLog.size() for the log, so a null list throws NullPointerException here
        // before anything is queued.
        logger.info("cleanLog.size:" + cleanLog.size());
        // offer does not block; it returns false at once when MAX_SIZE (100000) batches are
        // already queued.
        Boolean flag = uploadQueue.offer(cleanLog);
        if (flag) {
            logger.info(
                    "cleanLogBuffer.getUploadQueue()t offer attackList success.");
            return;
        } else {
            // 队列满时，则删除最旧的数据
            try {
                // The queue is full, so the head (the oldest batch) is removed, waiting at most 1
                // ms, and the new batch is offered once more. For example, with 100000 batches
                // queued, the first is dropped and the new one becomes the 100000th. If another
                // producer fills the freed slot first, the second offer returns false and the new
                // batch is dropped, which shows only in the log.
                List<CleanLogEntity> remove = uploadQueue.poll(1,
                        TimeUnit.MILLISECONDS);
                Boolean offer = uploadQueue.offer(cleanLog);
                logger.info(
                        "Delete the old list of uploadQueue listSize=" + remove.size()
                                + ", and add a CleanLogList result is " + offer);
                return;
            } catch (InterruptedException e) {
                // On interruption during the poll, the new batch is not queued.
                logger.error(
                        "cleanLogBuffer.getUploadQueue() poll attackList error."
                                + e.toString());
            }
        }
    }
    /**
     * 获取上传日志
     * 
     * @return 上传日志
     */
    public List<CleanLogEntity> getCleanLogList() {
        return cleanLogList;
    }

    /**
     * 设置上传日志
     * 
     * @param cleanLogList 上传日志
     */
    public void setCleanLogList(List<CleanLogEntity> cleanLogList) {
        this.cleanLogList = cleanLogList;
    }
    /**
     * 获取配置属性
     * 
     * @return 配置属性
     */
    public Map<String, String> getConfigMap() {
        return configMap;
    }

    /**
     * 设置配置属性
     * 
     * @param configMap 配置属性
     */
    public void setConfigMap(Map<String, String> configMap) {
        this.configMap = configMap;
    }
    /**
     * 获取上传执行任务队列
     * @return 上传执行任务队列
     */
    public BlockingQueue<List<CleanLogEntity>> getUploadQueue() {
        // Returns the live queue itself; consumers take batches from it directly.
        return uploadQueue;
    }

    /**
     * 设置上传执行任务队列
     * @param uploadQueue 上传执行任务队列
     */
    public void setUploadQueue(BlockingQueue<List<CleanLogEntity>> uploadQueue) {
        this.uploadQueue = uploadQueue;
    }
    /**
     * 获取清洗设备
     * 
     * @return 清洗设备
     */
    public List<AticDevice> getCleanDevices() {
        return cleanDevices;
    }

    /**
     * 设置清洗设备
     * 
     * @param cleanDevices 清洗设备
     */
    public void setCleanDevices(List<AticDevice> cleanDevices) {
        this.cleanDevices = cleanDevices;
    }
}
