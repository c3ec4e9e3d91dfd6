/*
 * Holds the state that a producer and the upload thread share: a bounded queue of attack lists, a
 * string configuration map and a map from attack type code to name. addCleanLogList enqueues
 * without blocking, and consumers take lists through getUploadQueue. The setters replace whole
 * objects, so code still holding an old reference keeps using the old object.
 */
package com.hs.vsm.secservice.hcc.model;

import com.hs.atic.rmi.hcc.HccAttackDataEntity;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Description:<br>
 * Hcc攻击缓存队列
 */
public class HccAttackBuffer
{
    /**
     * Capacity is counted in lists, not in the entities inside them.
     */
    public static final int MAX_SIZE = 10000;

    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    
    /**
     * Each element is one whole list. A list stays together until a consumer takes it out.
     */
    private BlockingQueue<List<HccAttackDataEntity>> uploadQueue = new ArrayBlockingQueue<List<HccAttackDataEntity>>(MAX_SIZE);
    
    // Hcc初始化配置信息
    private Map<String, String> configMap = new ConcurrentHashMap<String, String>();


    /**
     * Attack type code mapped to the name that is sent in reports.
     */
    private Map<Integer, String> attackTypeMap = new ConcurrentHashMap<Integer, String>();
    
    /**
     * 将攻击列表放入上报队列，队列已满时丢弃
     * @param attackList 攻击列表
     */
    public void addCleanLogList(List<HccAttackDataEntity> attackList)
    {
        logger.info("addCleanLogList attackList.size:" + attackList.size());
        logger.info("addCleanLogList attackList is :" + attackList);
        // offer returns false at once when MAX_SIZE lists are already waiting. The list is then
        // dropped, and the drop is only logged.
        Boolean flag = uploadQueue.offer(attackList);
        if (flag)
        {
            logger.info("Hcc addCleanLogList offer attackList success.");
        }
        else
        {
            logger.info("Hcc addCleanLogList offer attackList error.");
        }
    }

    public Map<String, String> getConfigMap()
    {
        return configMap;
    }

    public void setConfigMap(Map<String, String> configMap)
    {
        this.configMap = configMap;
    }


    public BlockingQueue<List<HccAttackDataEntity>> getUploadQueue()
    {
        return uploadQueue;
    }

    public void setUploadQueue(BlockingQueue<List<HccAttackDataEntity>> uploadQueue)
    {
        this.uploadQueue = uploadQueue;
    }

    public Map<Integer, String> getAttackTypeMap()
    {
        return attackTypeMap;
    }
    
    public void setAttackTypeMap(Map<Integer, String> attackTypeMap)
    {
        this.attackTypeMap = attackTypeMap;
    }
    
}
