/*
 * Reads and writes Task entities through Spring's HibernateTemplate: save, merge, delete and get
 * by id, plus condition-based queries. The query methods turn a map of condition keys into HQL
 * with getHqlByCondition, which recognises a fixed set of case-insensitive keys and an optional
 * ASC or DESC sort entry. findPage runs that HQL through a callback that sets an offset and a
 * limit, then rebuilds it without sorting for a count. Update, delete and read first look the task
 * up by id and throw LegoCheckedException with code 201 when it is absent.
 */
package com.hs.lego.cbb.task.dao.impl;

import com.hs.lego.cbb.task.dao.ITaskDAO;
import com.hs.lego.cbb.task.sdk.model.Task;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.springframework.orm.hibernate5.HibernateCallback;
import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

/**
 * <dt><strong>扩展功能:</strong></dt>
 * <dd>实现定义基础服务中的任务信息读写操作数据库操作的功能</dd>
 * <dt><strong>使用示例:</strong></dt>
 * 
 */
public class TaskDAOImpl extends HibernateDaoSupport implements ITaskDAO
{
    /** 
     * 新增任务信息
     * @return long 任务ID
     * @param task Task 任务信息对象
     */
    @Override
    public long addTask(Task task)
    {      
        // save returns the generated identifier as a Serializable; the cast relies on Task ids
        // being Long.
        Long id = (Long) super.getHibernateTemplate().save(task);
        return id;      
    }
    
    /** 
     * 修改任务信息
     * @param task Task 任务信息对象
     * @return void
     */
    @Override
    public void updateTask(Task task)
    {   
        // The lookup only proves the row exists; merge then copies the passed task's state onto
        // the persistent instance.
        Task tempTask = getHibernateTemplate().get(Task.class, task.getTaskId());
        if(null != tempTask)
        {
            super.getHibernateTemplate().merge(task);
        }
        else
        {
            throw new  LegoCheckedException(201L);
        }
    }
    /** 
     * 删除任务信息
     * @param task Task 任务信息对象
     * @return void
     */
    @Override
    public void deleteTask(Task task)
    {   
        Task tempTask = getHibernateTemplate().get(Task.class, task.getTaskId());
        if(null != tempTask)
        {
            super.getHibernateTemplate().delete(task);
        }
        else
        {
            throw new LegoCheckedException(201L);
        }
    }
 
    /** 
     * 查询任务信息
     * @return Task 任务信息对象
     * @param taskId long 任务ID
     */
    @Override
    public Task readTask(long taskId)
    {
        Task task = null;
        task = getHibernateTemplate().get(Task.class, taskId);
        if (null == task)
        {
           throw new LegoCheckedException(201L);
        }
        return task;
    }

    /**
     * 查询任务信息
     * @param condition Map<String,Object> 查询条件，key-查询项，value-查询值
     * @return List<Task> List<Task> 任务信息集合
     */
    @Override
    public List<Task> queryTask(Map<String, Object> condition)
    {
        String hql = getHqlByCondition(condition);
        // A null condition yields every task with taskId greater than 0.
        return (List) super.getHibernateTemplate().find(hql);
    }


    /**
     * @param condition Map<String,Object> 查询条件，key-查询项，value-查询值 
     * @param firstRowIndex int 从第几行开始取
     * @param totalRow int 累计取多少行
     * @return Paging 页面信息对象
     */
    public Paging findPage(Map<String, Object> condition, final int firstRowIndex, final int totalRow)
    {
        String hql = getHqlByCondition(condition);
        /** 回调机制 */
        final FindPageHiberCallBack callBack = new FindPageHiberCallBack(hql, firstRowIndex, totalRow);
        /** 数据 */
        List<Task> task = (List<Task>) getHibernateTemplate().execute(callBack);
        Paging rePaging = new Paging();
        rePaging.setData(task);
        long iCount = 0;
        // The count uses a copy with the ASC and DESC keys removed, so count(*) gets no order by
        // clause, and the caller's map is left unchanged.
        Map<String, Object> countCondition = null == condition ? null : new HashMap<String, Object>(condition);
        if (null != countCondition)
        {
            countCondition.keySet().removeIf(k -> "DESC".equalsIgnoreCase(k) || "ASC".equalsIgnoreCase(k));
        }
        iCount = getCount(getHqlByCondition(countCondition));
        // The count is narrowed to int because Paging stores an int.
        rePaging.setCount((int) iCount);
        return rePaging;
    }

    
    /**
     * Holds a finished HQL string and a row window and runs the query inside the session that
     * HibernateTemplate.execute supplies. firstRowIndex is a zero-based offset and totalRow the
     * maximum number of rows, so 20 and 10 return rows 21 to 30.
     */
    private static final class FindPageHiberCallBack implements HibernateCallback
    {
        private String hql;

        private int firstRowIndex;

        private int totalRow;

        public FindPageHiberCallBack(String hql, int firstRowIndex, int totalRow)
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
     * 查询条件转hql语句
     * @param condition Map<String,Object> 查询条件，key-查询项，value-查询值
     * @return String hql串
     */
    private String getHqlByCondition(Map<String, Object> condition)
    {
        // The "t.taskId > 0" base clause gives every added filter a where clause to extend with "
        // and ".
        StringBuilder hql = new StringBuilder("from Task t where t.taskId > 0 ");
        if (null == condition)
        {
            return hql.toString();
        }
        String orderKey = "";
        String oerder = "";
        // Keys not handled below are ignored. Name and type values have single quotes doubled, and
        // the remaining fields are appended using the value's string form without quotes.
        for (Map.Entry<String, Object> entry : condition.entrySet())
        {
            String key = entry.getKey();
            Object value = entry.getValue();
            if ("taskName".equalsIgnoreCase(key))
            {
                // For example, a taskName of " a'b " becomes " and t.taskName like '%a''b%'".
                hql.append(" and t.taskName like '%");
                hql.append(value.toString().trim().replace("'", "''"));
                hql.append("%'");
            } 
            else if ("taskType".equalsIgnoreCase(key))
            {
                hql.append(" and t.taskType.taskType = '");
                hql.append(String.valueOf(value).replace("'", "''"));
                hql.append('\'');
            } 
            else if ("taskLevel".equalsIgnoreCase(key))
            {
                hql.append(" and t.taskLevel = ");
                hql.append(value);
            } 
            else if ("taskStatus".equalsIgnoreCase(key))
            {
                hql.append(" and t.taskStatus = ");
                hql.append(value);
            }
            else if("executeType".equalsIgnoreCase(key))
            {
                hql.append(" and t.executeType = ");
                hql.append(value);              
            } 
            else if("taskCategory".equalsIgnoreCase(key))
            {
                hql.append(" and t.taskCategory = ");
                hql.append(value); 
            }
            
            // A sort entry is used only when its value is one or more comma-separated identifier
            // paths, and the key supplies the direction. So {"DESC": "t.startTime"} ends the query
            // with "order by t.startTime DESC". If both ASC and DESC are present, whichever is
            // iterated last wins.
            if ((key.equalsIgnoreCase("DESC") || key.equalsIgnoreCase("ASC"))
                && String.valueOf(value).matches("[A-Za-z_][A-Za-z0-9_.]*(\\s*,\\s*[A-Za-z_][A-Za-z0-9_.]*)*"))
            {
                oerder = key;
                orderKey = "order by " + value + " ";
            }   
        }
        hql.append(orderKey);
        hql.append(oerder);
        return hql.toString();
    }

    /**
     * 由传入的SQL，获取游标总数
     * @param hql String hql串
     * @return long 游标总数
     */
    public long getCount(String hql)
    {
        // The hql passed in must start with "from" and carry no order by, because it is simply
        // appended after "select count(*) ".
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
        // A count(*) query returns one row holding the Long total, so the first element is read.
        return (Long) super.getHibernateTemplate().find(hql).listIterator().next();
    }
    
    public Boolean nameIsExist(String taskName)
    {
        // Exact name match with a positional parameter; any returned row means the name exists.
        StringBuilder hql = new StringBuilder("from Task t where t.taskName =?");
        List<Task> taskList = (List) super.getHibernateTemplate().find(hql.toString(), taskName);
        if(null != taskList && !taskList.isEmpty())
        {
            return true;
        }
        return false;
    }
}
