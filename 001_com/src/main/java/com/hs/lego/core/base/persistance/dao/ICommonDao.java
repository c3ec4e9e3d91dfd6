package com.hs.lego.core.base.persistance.dao;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Generic HQL access to the platform's entities (bean "commonDao"). Positional parameters are
 * given either as an array or as a map from position (0-based) to value.
 */
public interface ICommonDao {
    Serializable save(Object entity);

    void saveOrUpdate(Object entity);

    void update(Object entity);

    void saveAll(Collection<?> entities);

    void deleteAll(Collection<?> entities);

    List find(String hql, Object... values);

    List findByHql(String hql);

    List findByHql(String hql, Object[] values);

    List findByHql(String hql, Map<Integer, String> param);

    List findPage(String hql, int start, int length);

    List findPage(String hql, int start, int length, Map<Integer, String> param);

    long getTotalCount(String hql);

    long getTotalCount(String hql, Map<Integer, String> param);

    int updateByHql(String hql);
}
