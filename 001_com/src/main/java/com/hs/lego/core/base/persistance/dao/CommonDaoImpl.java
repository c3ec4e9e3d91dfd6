package com.hs.lego.core.base.persistance.dao;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.hibernate.Session;
import org.hibernate.query.Query;
import org.springframework.orm.hibernate5.HibernateCallback;
import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

/**
 * ICommonDao over the Hibernate session factory.
 */
public class CommonDaoImpl extends HibernateDaoSupport implements ICommonDao
{
    @Override
    public Serializable save(Object entity)
    {
        return getHibernateTemplate().save(entity);
    }

    @Override
    public void saveOrUpdate(Object entity)
    {
        getHibernateTemplate().saveOrUpdate(entity);
    }

    @Override
    public void update(Object entity)
    {
        getHibernateTemplate().update(entity);
    }

    @Override
    public void saveAll(Collection<?> entities)
    {
        for (Object entity : entities)
        {
            getHibernateTemplate().saveOrUpdate(entity);
        }
    }

    @Override
    public void deleteAll(Collection<?> entities)
    {
        getHibernateTemplate().deleteAll(entities);
    }

    @Override
    public <T> List<T> find(String hql, Object... values)
    {
        return (List<T>) getHibernateTemplate().find(hql, values);
    }

    @Override
    public <T> List<T> findByHql(String hql)
    {
        return (List<T>) getHibernateTemplate().find(hql);
    }

    @Override
    public <T> List<T> findByHql(String hql, Object[] values)
    {
        return (List<T>) getHibernateTemplate().find(hql, values);
    }

    @Override
    public <T> List<T> findByHql(String hql, Map<Integer, String> param)
    {
        return findPage(hql, 0, 0, param);
    }

    @Override
    public <T> List<T> findPage(String hql, int start, int length)
    {
        return findPage(hql, start, length, null);
    }

    /**
     * A length of 0 or less returns every row from start.
     */
    @Override
    public <T> List<T> findPage(final String hql, final int start, final int length, final Map<Integer, String> param)
    {
        return getHibernateTemplate().execute(new HibernateCallback<List<T>>()
        {
            @Override
            public List<T> doInHibernate(Session session)
            {
                Query<T> query = session.createQuery(hql);
                bind(query, param);
                query.setFirstResult(start);
                if (length > 0)
                {
                    query.setMaxResults(length);
                }
                return query.list();
            }
        });
    }

    @Override
    public long getTotalCount(String hql)
    {
        return getTotalCount(hql, null);
    }

    /**
     * The HQL selects one count; no row counts as 0.
     */
    @Override
    public long getTotalCount(String hql, Map<Integer, String> param)
    {
        List<Object> result = findByHql(hql, param);
        if (result.isEmpty() || null == result.get(0))
        {
            return 0L;
        }
        return ((Number) result.get(0)).longValue();
    }

    @Override
    public int updateByHql(final String hql)
    {
        return getHibernateTemplate().execute(new HibernateCallback<Integer>()
        {
            @Override
            public Integer doInHibernate(Session session)
            {
                return session.createQuery(hql).executeUpdate();
            }
        });
    }

    private static void bind(Query<?> query, Map<Integer, String> param)
    {
        if (null != param)
        {
            for (Map.Entry<Integer, String> entry : param.entrySet())
            {
                query.setParameter(entry.getKey(), entry.getValue());
            }
        }
    }
}
