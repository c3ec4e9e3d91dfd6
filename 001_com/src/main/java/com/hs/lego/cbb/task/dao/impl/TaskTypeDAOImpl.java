package com.hs.lego.cbb.task.dao.impl;

import com.hs.lego.cbb.task.dao.ITaskTypeDAO;
import com.hs.lego.cbb.task.sdk.model.TaskType;

import java.util.List;

import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

/**
 * Storage of task types.
 */
public class TaskTypeDAOImpl extends HibernateDaoSupport implements ITaskTypeDAO
{
    @Override
    public String addTaskType(TaskType type)
    {
        return (String) getHibernateTemplate().save(type);
    }

    @Override
    public List<TaskType> queryTaskType(int type)
    {
        return (List<TaskType>) getHibernateTemplate().find("from TaskType t where t.type = ?", type);
    }

    @Override
    public TaskType readTaskType(String taskType)
    {
        return getHibernateTemplate().get(TaskType.class, taskType);
    }
}
