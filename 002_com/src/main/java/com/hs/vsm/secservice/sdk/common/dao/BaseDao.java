package com.hs.vsm.secservice.sdk.common.dao;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.hibernate.Session;
import org.hibernate.query.Query;
import org.springframework.orm.hibernate5.HibernateCallback;
import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

/**
 * Common Hibernate access of one entity type. HQL "?" parameters are given by position: a map from
 * the 0-based position to the value, or an array in position order.
 */
public class BaseDao<T, PK extends Serializable> extends HibernateDaoSupport {
    /**
     * The entity type.
     */
    protected Class<T> persistentClass;

    public BaseDao(Class<T> persistentClass) {
        this.persistentClass = persistentClass;
    }

    /**
     * The entity type is the first type argument that the subclass gives BaseDao.
     */
    @SuppressWarnings("unchecked")
    protected BaseDao() {
        this.persistentClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass())
            .getActualTypeArguments()[0];
    }

    public T get(PK id) {
        return getHibernateTemplate().get(persistentClass, id);
    }

    /**
     * @return all entities of the type
     */
    @SuppressWarnings("unchecked")
    public List<T> getAll() {
        return (List<T>) getHibernateTemplate().find("from " + persistentClass.getSimpleName());
    }

    /**
     * Copies the object's state onto the stored entity (new or not).
     *
     * @return the stored entity, which callers go on with
     */
    public T save(T object) {
        return getHibernateTemplate().merge(object);
    }

    public Serializable create(T object) {
        return getHibernateTemplate().save(object);
    }

    public void update(T object) {
        getHibernateTemplate().update(object);
    }

    public void createOrUpdate(T object) {
        getHibernateTemplate().saveOrUpdate(object);
    }

    @SuppressWarnings("unchecked")
    public List<T> findByHql(String hql) {
        return (List<T>) getHibernateTemplate().find(hql);
    }

    @SuppressWarnings("unchecked")
    public List<T> findByHql(String hql, Object param) {
        return (List<T>) getHibernateTemplate().find(hql, param);
    }

    @SuppressWarnings("unchecked")
    public List<T> findByHql(String hql, Object[] params) {
        return (List<T>) getHibernateTemplate().find(hql, params);
    }

    /**
     * @return the entities the HQL finds with the parameters
     */
    @SuppressWarnings("unchecked")
    public List<T> queryByHql(final String hql, final Map<Integer, ?> params) {
        return (List<T>) getHibernateTemplate().execute(new HibernateCallback<List<?>>() {
            @Override
            public List<?> doInHibernate(Session session) {
                return bind(session.createQuery(hql), params).list();
            }
        });
    }

    /**
     * @return a page of what the HQL finds: pageSize rows from row start (0 for all)
     */
    public List<?> queryPageByHql(final String hql, final int start, final int pageSize,
        final Map<Integer, ?> params) {
        return getHibernateTemplate().execute(new HibernateCallback<List<?>>() {
            @Override
            public List<?> doInHibernate(Session session) {
                Query<?> query = bind(session.createQuery(hql), params);
                query.setFirstResult(start);
                if (pageSize != 0) {
                    query.setMaxResults(pageSize);
                }
                return query.list();
            }
        });
    }

    /**
     * Runs an HQL update or delete.
     *
     * @return the number of rows changed
     */
    public int executeHql(final String hql, final Map<Integer, ?> params) {
        Integer count = getHibernateTemplate().execute(new HibernateCallback<Integer>() {
            @Override
            public Integer doInHibernate(Session session) {
                return Integer.valueOf(bind(session.createQuery(hql), params).executeUpdate());
            }
        });
        return null == count ? 0 : count.intValue();
    }

    /**
     * @return how many rows the HQL (not a count query) finds
     */
    public int getRowCountByHsql(String hql) {
        return rowCount(hql, getHibernateTemplate().find(generateRowCountSqlByHsql(hql)));
    }

    /**
     * @return how many rows the HQL (not a count query) finds with the parameters
     */
    public int getRowCountByHsql(String hql, Map<Integer, ?> params) {
        List<?> result = queryByHql(generateRowCountSqlByHsql(hql), params);
        return rowCount(hql, result);
    }

    /**
     * @return how many rows the HQL (not a count query) finds with the parameters
     */
    public int getRowCountByHsql(String hql, Object[] params) {
        List<?> result = getHibernateTemplate().find(generateRowCountSqlByHsql(hql), params);
        return rowCount(hql, result);
    }

    /**
     * @return the count query of the HQL: "select count(*) from ..." without its order by; a
     *         grouped query gives one count row per group
     */
    protected String generateRowCountSqlByHsql(String hql) {
        String lower = hql.toLowerCase(Locale.ENGLISH);
        int from = lower.indexOf("from ");
        int orderBy = lower.lastIndexOf("order by");
        String body = orderBy > 0 ? hql.substring(from, orderBy) : hql.substring(from);
        return "select count(*) " + body;
    }

    private static int rowCount(String hql, List<?> result) {
        if (hql.toLowerCase(Locale.ENGLISH).lastIndexOf("group by") > 0) {
            return result.size();
        }
        return Integer.parseInt(result.get(0).toString());
    }

    private static Query<?> bind(Query<?> query, Map<Integer, ?> params) {
        if (null != params) {
            for (Map.Entry<Integer, ?> param : params.entrySet()) {
                query.setParameter(param.getKey().intValue(), param.getValue());
            }
        }
        return query;
    }
}
