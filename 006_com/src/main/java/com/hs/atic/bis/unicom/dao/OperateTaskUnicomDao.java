/*
 * Reads execution records of cloud cleaning tasks from TaskOperateUnicomEntity through the
 * inherited HQL helpers of CommonDaoImpl. Every list method returns an empty list instead of null
 * when nothing matches. The paged method returns a Paging whose fields are filled only when rows
 * exist.
 */
package com.hs.atic.bis.unicom.dao;

import com.hs.atic.sdk.bis.unicom.entity.TaskOperateUnicomEntity;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 联通云清洗任务下发
 *
 */
public class OperateTaskUnicomDao extends CommonDaoImpl
{

    private Log logger = LogFactory.getInstance(Module.ATIC_UNICOM_SOC);

    /**
     * 获取操作类型获取所有结构
     * 
     * @param command, taskId
     * @return
     */
    public List<TaskOperateUnicomEntity> getOperateTaskUnicom(String command, String taskId)
    {
        String hql = "from TaskOperateUnicomEntity where command = ? and taskId = ?";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, command);
        param.put(1, taskId);
        // Parameters are keyed by zero-based position, matching the order of the ? placeholders in
        // the HQL.
        List<?> result = findByHql(hql, param);

        if (null != result && !result.isEmpty())
        {
            return (List<TaskOperateUnicomEntity>) result;
        }

        return new ArrayList<TaskOperateUnicomEntity>();
    }

    /**
     * 根据任务id，获取任务执行情况
     * 
     * @param taskId, start, pageSize
     * @return
     */
    public Paging getOperateTaskUnicomByTaskId(String taskId, int start, int pageSize)
    {
        Paging page = new Paging();
        String hql = "from TaskOperateUnicomEntity where taskId = ? order by executTime desc,command desc";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, taskId);
        // The whole result is loaded once just to get the total count; findPage then reruns the
        // same query for the requested window.
        List<?> result = findByHql(hql, param);
        // When the task has no records the Paging is returned as newly constructed, with count and
        // data left unset.
        if (null != result && !result.isEmpty())
        {
            int count = result.size();
            List<?> pageData = findPage(hql, start, pageSize, param);
            page.setCount(count);
            page.setData(pageData);
        }
        return page;
    }

    /**
     * 获取所有的开始运行中的任务
     *
     * @return List
     */
    public List<TaskOperateUnicomEntity> getAllStartingTaskList()
    {
        List<?> result = null;
        try
        {
            // Only records whose command is cleanTaskStart and whose STATUS is 0 are returned,
            // newest task id first.
            String hql =
                "from TaskOperateUnicomEntity where command = 'cleanTaskStart' and STATUS = 0 order by taskId desc";
            result = findByHql(hql);
        }
        catch (Exception ex)
        {
            // A query failure is logged and turned into an empty list, so callers never see the
            // exception.
            logger.error("getAllStartingTaskList error", ex);
            return new ArrayList<TaskOperateUnicomEntity>();
        }
        if (null != result && !result.isEmpty())
        {
            logger.info("getAllStartingTaskList find all starting task size=" + result.size());
            return (List<TaskOperateUnicomEntity>) result;
        }
        logger.info("getAllStartingTaskList find all starting task is empty.");

        return new ArrayList<TaskOperateUnicomEntity>();
    }
}
