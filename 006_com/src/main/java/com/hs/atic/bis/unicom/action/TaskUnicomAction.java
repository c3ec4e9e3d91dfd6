/*
 * Web action that serves two paged queries over cloud cleaning tasks: the task list filtered by
 * task id and cleaning device IP, and the execution records of one task. Request values arrive
 * through the setters. Each query looks up its service from ServiceContext, stores the page rows
 * and the total in fields read back through the getters, and returns "success".
 */
package com.hs.atic.bis.unicom.action;

import com.hs.atic.sdk.bis.unicom.entity.TaskOperateUnicomEntity;
import com.hs.atic.sdk.bis.unicom.entity.TaskUnicomEntity;
import com.hs.atic.sdk.bis.unicom.service.OperateTaskUnicomService;
import com.hs.atic.sdk.bis.unicom.service.TaskUnicomService;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 任务相关信息
 *
 */
public class TaskUnicomAction extends BaseAction
{

    private static final long serialVersionUID = -5871892782877275874L;

    private List<TaskUnicomEntity> list;

    private List<TaskOperateUnicomEntity> taskOperateList;

    /**
     * Id whose execution records queryOperateTaskList loads; it is passed to the service as set,
     * with no empty check.
     */
    private String taskId;

    private String searchTaskId;

    private String searchCleanEqIp;

    /**
     * 按查询条件分页查询任务列表
     * 
     * @return String
     */
    public String queryTaskList()
    {
        Map<String, String> conditionMap = getConditions();

        TaskUnicomService taskUnicomService =
            ServiceContext.getInstance().getService("taskUnicomService", TaskUnicomService.class);

        // start and pageSize are not declared here and come from BaseAction, as does total set
        // below; total is the count of all matching rows, not the size of this page.
        Paging paging = taskUnicomService.getTaskByPage(conditionMap, start, pageSize);
        this.list = paging.getData();
        this.total = paging.getCount();
        return "success";
    }

    /**
     * 根据taskId，查询任务执行情况
     *
     * @return String
     */
    public String queryOperateTaskList()
    {

        OperateTaskUnicomService operateTaskUnicomService =
            ServiceContext.getInstance().getService("operateTaskUnicomService",
                OperateTaskUnicomService.class);
        Paging paging = operateTaskUnicomService.getOperateTaskUnicomByTaskId(taskId, start, pageSize);
        this.total = paging.getCount();
        this.taskOperateList = paging.getData();
        return "success";
    }

    /**
     * 查询条件
     *
     * @return Map
     */
    private Map<String, String> getConditions()
    {

        Map<String, String> conditionMap = new HashMap<String, String>();
        // Null or empty filters are left out of the map, so with neither set the query has no
        // extra conditions and lists every task.
        if (!StringUtils.isEmpty(this.searchTaskId))
        {
            // The keys are used as entity property names: TaskUnicomDao.getTaskByPage appends each
            // key into its HQL, matching taskId exactly and every other key with like and
            // surrounding wildcards.
            conditionMap.put("taskId", this.searchTaskId);
        }

        if (!StringUtils.isEmpty(this.searchCleanEqIp))
        {
            conditionMap.put("cleanEqIps", this.searchCleanEqIp);
        }

        return conditionMap;
    }

    public List<TaskUnicomEntity> getList()
    {
        return list;
    }

    public void setList(List<TaskUnicomEntity> list)
    {
        this.list = list;
    }

    public int getStart()
    {
        return start;
    }

    public void setStart(int start)
    {
        this.start = start;
    }

    public int getPageSize()
    {
        return pageSize;
    }

    public void setPageSize(int pageSize)
    {
        this.pageSize = pageSize;
    }

    public String getSearchTaskId()
    {
        return searchTaskId;
    }

    public void setSearchTaskId(String searchTaskId)
    {
        this.searchTaskId = searchTaskId;
    }

    public String getSearchCleanEqIp()
    {
        return searchCleanEqIp;
    }

    public void setSearchCleanEqIp(String searchCleanEqIp)
    {
        this.searchCleanEqIp = searchCleanEqIp;
    }

    public List<TaskOperateUnicomEntity> getTaskOperateList()
    {
        return taskOperateList;
    }

    public void setTaskOperateList(List<TaskOperateUnicomEntity> taskOperateList)
    {
        this.taskOperateList = taskOperateList;
    }

    public String getTaskId()
    {
        return taskId;
    }

    public void setTaskId(String taskId)
    {
        this.taskId = taskId;
    }

}
