/*
 * Persists and queries TaskResult entities through HibernateTemplate. A task's results can be
 * listed in full, or paged newest first by endTime. The paged path runs a callback with an offset
 * and a limit, then a separate count over the same filter without ordering. Deleting a result
 * first detaches it from its parent task's result collection. Reading by id returns null when
 * nothing matches, while deleting a missing id throws LegoCheckedException with code 201.
 */
package com.hs.lego.cbb.task.dao.impl;

import com.hs.lego.cbb.task.dao.ITaskResultDAO;
import com.hs.lego.cbb.task.sdk.model.TaskResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;

import java.util.List;

import org.hibernate.Query;
import org.springframework.dao.DataAccessException;
import org.springframework.orm.hibernate5.HibernateCallback;
import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

/**
 * <dt><strong>扩展功能:</strong></dt>
 * <dd>Task Result数据库操作的功能</dd>
 * <dt><strong>使用示例:</strong></dt>
 * 
 */
public class TaskResultDAOImpl extends HibernateDaoSupport implements ITaskResultDAO
{
    /** 
     * 查询任务结果信息
     * @return List<TaskResult> 任务结果信息集合
     * @param taskId long 任务Id
     */
    @Override
    public List<TaskResult> queryTaskResult(long taskId)
    {
        // t.taskId refers to the owning task entity, so the filter goes through to that task's
        // taskId property, bound as a positional parameter.
        StringBuilder hql = new StringBuilder("from TaskResult t where t.taskId.taskId = ?");
        return (List) super.getHibernateTemplate().find(hql.toString(), taskId);
    }

    /**
     * Paging
     * @param taskId long
     * @param firstRowIndex int
     * @param totalRow int
     * @return Paging
     * @see com.hs.lego.cbb.task.dao.ITaskResultDAO#queryTaskResult(long, int, int)
     */
    public Paging queryTaskResult(long taskId, final int firstRowIndex, final int totalRow)
    {
        StringBuilder hql = new StringBuilder("from TaskResult t where t.taskId = ");
        hql.append(taskId);
        // countHql is captured before the order by is appended, so the count query carries no
        // ordering.
        String countHql = hql.toString();
        hql.append(" order by endTime desc");
        final QueryTaskResultCallBack callBack =
                new QueryTaskResultCallBack(hql.toString(), firstRowIndex, totalRow);
        /** 数据 */
        List<TaskResult> task = (List<TaskResult>) getHibernateTemplate().execute(callBack);
        Paging rePaging = new Paging();
        rePaging.setData(task);
        long iCount = 0;
        iCount = getCount(countHql);
        rePaging.setCount((int) iCount);
        return rePaging;
    }
    
    /**
     * Runs the ordered HQL inside the session that HibernateTemplate.execute supplies, skipping
     * firstRowIndex rows and returning at most totalRow rows.
     */
    private static final class QueryTaskResultCallBack implements HibernateCallback
    {
        private String hql;

        private int firstRowIndex;

        private int totalRow;

        public QueryTaskResultCallBack(String hql, int firstRowIndex, int totalRow)
        {
            this.hql = hql;
            this.firstRowIndex = firstRowIndex;
            this.totalRow = totalRow;
        }

        public Object doInHibernate(org.hibernate.Session session)
        {
            Query q = session.createQuery(hql);
            q.setFirstResult(firstRowIndex);
            q.setMaxResults(totalRow);
            return q.list();
        }
    }

    /** 
     * 新增任务结果信息
     * @return long 任务结果ID
     * @param result TaskResult 任务结果信息对象
     */
    @Override
    public long addTaskResult(TaskResult result)
    {      
        // The cast relies on the generated TaskResult id being Long.
        Long id = (Long) super.getHibernateTemplate().save(result);
        return id;      
    }
 
    /** 
     * 查询任务结果信息
     * @return TaskResult 任务结果信息对象
     * @param resultId long 任务结果ID
     */
    @Override
    public TaskResult readTaskResult(long resultId)
    {
        TaskResult result = null;
        result = super.getHibernateTemplate().get(TaskResult.class, resultId);
        // A missing id gives null here rather than an exception.
        return result;
    }
    
    /** 
     * 删除任务结果信息
     * @param taskResultId long 任务结果ID
     * @return void
     */
    @Override
    public void deleteTaskResult(long taskResultId)
    {
        TaskResult result = null;
        result = super.getHibernateTemplate().get(TaskResult.class, taskResultId);
        if (null != result)
        {
            try
            {
            // The result is removed from the parent task's collection and its back reference is
            // cleared before the delete, so the in-memory association no longer points at the
            // deleted result.
            result.getTaskId().getResults().remove(result);
            result.setTaskId(null);
            super.getHibernateTemplate().delete(result);
            } catch (DataAccessException e)
            {
                // Both failure kinds are logged and rethrown unchanged, so callers still receive
                // the original exception.
                logger.error("delete taskResult failed", e);
                throw e;
            } catch (RuntimeException e)
            {
                logger.error("delete taskResult failed", e);
                throw e;
            }
        } else 
        {
            throw new LegoCheckedException(201L);
        }
    }
    
    /**
     * 由传入的SQL，获取游标总数
     * @param hql String hql串
     * @return long 游标总数
     */
    private long getCount(String hql)
    {
        // The hql must start with "from" and have no order by, since it is appended directly after
        // "select count(*) ".
        StringBuffer sBufTotle = new StringBuffer("select count(*) ");
        sBufTotle.append(hql);
        return getTotalCount(sBufTotle.toString());
    }

    /**
     * 获取总游标数
     * @param hql String
     * @return long 游标总数
     */
    private long getTotalCount(String hql)
    {
        // The single row of the count query holds the Long total.
        return (Long) super.getHibernateTemplate().find(hql).listIterator().next();
    }
}
