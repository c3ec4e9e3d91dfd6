/*
 * Queries TaskUnicomEntity rows for cloud cleaning tasks with HQL built here and run through the
 * inherited findByHql and findPage. Lookups match task ids exactly and IP fields with like. The
 * list methods return an empty list rather than null when nothing is found, while
 * getTaskUnicomById returns null. getTaskByPage builds its where clause from a condition map whose
 * keys become property names, each paired with a positional parameter.
 */
package com.hs.atic.bis.unicom.dao;

import com.hs.atic.sdk.bis.unicom.entity.TaskUnicomEntity;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 联通云任务下发
 *
 */
public class TaskUnicomDao extends CommonDaoImpl
{

    /**
     * 获取所有结构
     * 
     * @return
     */
    public List<TaskUnicomEntity> getTaskUnicom()
    {
        String hql = "from TaskUnicomEntity";
        List<?> result = findByHql(hql);

        if (null != result && !result.isEmpty())
        {
            return (List<TaskUnicomEntity>) result;
        }

        return new ArrayList<TaskUnicomEntity>();
    }

    /**
     * 根据protect_ips and clean_eq_ips查询taskId 返回 taskId List
     * 
     * @param protectIp, cleanEqIp
     * @return
     */
    public List<String> getTaskIds(String protectIp, String cleanEqIp)
    {
        String sql = "select taskId from TaskUnicomEntity where protectIps like ? and cleanEqIps like ?";
        Map<Integer, String> param = new HashMap<Integer, String>();
        // Both values are wrapped in % so each matches anywhere inside the stored IP text; a task
        // id is returned only when both fields match.
        param.put(0, "%" + protectIp + "%");
        param.put(1, "%" + cleanEqIp + "%");
        List<?> result = findByHql(sql, param);
        if (null != result && !result.isEmpty())
        {
            return (List<String>) result;
        }
        return new ArrayList<String>();
    }

    /**
     * 根据taskId查询unicom任务详情
     * 
     * @param taskId
     * @return
     */
    public TaskUnicomEntity getTaskUnicomById(String taskId)
    {
        String hql = "from TaskUnicomEntity where taskId = ?";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, taskId);
        List<?> result = findByHql(hql, param);
        if (null != result && !result.isEmpty())
        {
            // Only the first row is returned if several share the task id.
            return (TaskUnicomEntity) result.get(0);
        }
        return null;
    }

    /**
     * 根据参数查询unicom任务 返回 TaskUnicomEntity实体
     * 
     * @param taskId, cleanEqIp
     * @return
     */
    public List<TaskUnicomEntity> getTaskByIdAndCleanEqIp(String taskId, String cleanEqIp)
    {
        StringBuffer hql = new StringBuffer("from TaskUnicomEntity where ");
        Map<Integer, String> param = new HashMap<Integer, String>();
        int index = 0;
        // index counts the parameters added so far, so it also gives the position of the next ?
        // placeholder.
        if (null != taskId && !"".equals(taskId))
        {
            hql.append("taskId = ? ");
            param.put(index, taskId);
            index++;
        }

        if (null != cleanEqIp && !"".equals(cleanEqIp))
        {
            // When a task id was added, index is 1 and the two conditions are joined, giving for
            // example from TaskUnicomEntity where taskId = ? and cleanEqIps like ? with parameters
            // at positions 0 and 1.
            if (index == 1)
            {
                hql.append("and ");
            }
            hql.append("cleanEqIps like ?");
            // The device IP is bound as passed, without added % wildcards, so like matches part of
            // the stored text only if the caller supplies the wildcards.
            param.put(index, cleanEqIp);
        }
        // With no filter given, (1=1) completes the where clause and all tasks are returned.
        if (param.isEmpty())
        {
            hql.append("(1=1)");
        }
        List<?> result = findByHql(hql.toString(), param);
        if (null != result && !result.isEmpty())
        {
            return (List<TaskUnicomEntity>) result;
        }

        return new ArrayList<TaskUnicomEntity>();
    }

    /**
     * 根据参数查询unicom任务 返回 TaskUnicomEntity实体
     * 
     * @param cleanEqIp
     * @return
     */
    public List<TaskUnicomEntity> getTaskByCleanEqIp(String cleanEqIp)
    {
        String hql = "from TaskUnicomEntity where cleanEqIps like ?";
        Map<Integer, String> param = new HashMap<Integer, String>();
        param.put(0, "%" + cleanEqIp + "%");
        List<?> result = findByHql(hql, param);
        if (null != result && !result.isEmpty())
        {
            return (List<TaskUnicomEntity>) result;
        }

        return new ArrayList<TaskUnicomEntity>();
    }

    /**
     * 分页获取任务列表
     * 
     * @param conditionMap
     * @param start
     * @param pageSize
     * @return
     */
    public Paging getTaskByPage(Map<String, String> conditionMap, int start, int pageSize)
    {
        Paging page = new Paging();
        // (1=1) lets every appended condition start with and, whatever the map holds.
        StringBuffer hql = new StringBuffer("from TaskUnicomEntity where (1=1) ");
        Map<Integer, String> param = new HashMap<Integer, String>();

        if (!conditionMap.isEmpty())
        {
            int i = 0;
            // Placeholders and parameter positions come from the same loop counter, so they stay
            // aligned in whatever order the HashMap yields its entries.
            for (Map.Entry<String, String> entry : conditionMap.entrySet())
            {
                hql.append("and ");
                hql.append(entry.getKey());
                String condition = entry.getValue();
                // For example {taskId=7, cleanEqIps=10.0} gives where (1=1) and taskId = ? and
                // cleanEqIps like ? order by createTime desc, binding 7 and %10.0%; the two
                // clauses may swap with the map order.
                if ("taskId".equalsIgnoreCase(entry.getKey()))
                {
                    hql.append(" = ?");
                    param.put(i, condition);
                }
                else
                {
                    hql.append(" like ?");
                    param.put(i, "%" + condition + "%");
                }

                i++;
            }
        }
        hql.append(" order by createTime desc");

        List<?> result = findByHql(hql.toString(), param);

        if (null != result && !result.isEmpty())
        {
            // count is the size of the full result, while findPage reruns the same HQL for the
            // window from start with pageSize rows.
            int count = result.size();
            List<?> pageData = findPage(hql.toString(), start, pageSize, param);
            page.setCount(count);
            page.setData(pageData);
        }
        return page;
    }

}
