package com.hs.lego.core.base.persistance.dao;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.hibernate.Session;
import org.hibernate.query.Query;
import org.hibernate.type.StringType;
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

    public void delete(Object entity)
    {
        getHibernateTemplate().delete(entity);
    }

    /**
     * Runs one native SQL update.
     */
    public int updateBySql(final String sql)
    {
        return getHibernateTemplate().execute(new HibernateCallback<Integer>()
        {
            public Integer doInHibernate(Session session)
            {
                return session.createNativeQuery(sql).executeUpdate();
            }
        });
    }

    @Override
    public List find(String hql, Object... values)
    {
        return getHibernateTemplate().find(hql, values);
    }

    @Override
    public List findByHql(String hql)
    {
        return getHibernateTemplate().find(hql);
    }

    @Override
    public List findByHql(String hql, Object[] values)
    {
        return getHibernateTemplate().find(hql, values);
    }

    @Override
    public List findByHql(String hql, Map<Integer, String> param)
    {
        return findPage(hql, 0, 0, param);
    }

    @Override
    public List findPage(String hql, int start, int length)
    {
        return findPage(hql, start, length, null);
    }

    /**
     * A length of 0 or less returns every row from start.
     */
    @Override
    public List findPage(final String hql, final int start, final int length, final Map<Integer, String> param)
    {
        return getHibernateTemplate().execute(new HibernateCallback<List<?>>()
        {
            @Override
            public List<?> doInHibernate(Session session)
            {
                Query<?> query = session.createQuery(hql);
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

    /**
     * Runs an HQL update or delete with positional parameters.
     */
    public int updateByHql(final String hql, final Object... values)
    {
        return getHibernateTemplate().execute(new HibernateCallback<Integer>()
        {
            @Override
            public Integer doInHibernate(Session session)
            {
                Query<?> query = session.createQuery(hql);
                for (int i = 0; null != values && i < values.length; i++)
                {
                    query.setParameter(i, values[i]);
                }
                return query.executeUpdate();
            }
        });
    }

    /**
     * Runs a native SQL query; each row is a value or an Object[] of the selected columns.
     */
    public List<?> findBySql(final String sql)
    {
        return getHibernateTemplate().execute(new HibernateCallback<List<?>>()
        {
            @Override
            public List<?> doInHibernate(Session session)
            {
                return session.createNativeQuery(sql).list();
            }
        });
    }

    /**
     * Runs an HQL delete (or update) whose positional parameters are given by position.
     *
     * @return the number of rows deleted
     */
    public int deleteBatch(String hql, Map<Integer, Object> param)
    {
        Object[] values = new Object[null == param ? 0 : param.size()];
        for (int i = 0; i < values.length; i++)
        {
            values[i] = param.get(i);
        }
        return updateByHql(hql, values);
    }

    private static void bind(Query<?> query, Map<Integer, String> param)
    {
        if (null != param)
        {
            for (Map.Entry<Integer, String> entry : param.entrySet())
            {
                // bound as text, as given, also where the property is a number (id = ?)
                query.setParameter(entry.getKey(), entry.getValue(), StringType.INSTANCE);
            }
        }
    }
}
