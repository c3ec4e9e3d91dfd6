package com.hs.atic.common.impl;

import java.io.Serializable;
import java.util.List;

import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

/**
 * 实体DAO的公共部分：持久化类型与按HQL查询
 */
public class BaseDao<T, PK extends Serializable> extends HibernateDaoSupport {

    /**
     * 持久化对象的类型，HQL中以其简单类名作为实体名
     */
    protected Class<T> persistentClass;

    public BaseDao(Class<T> persistentClass) {
        this.persistentClass = persistentClass;
    }

    /**
     * 按带一个位置参数的HQL查询
     */
    @SuppressWarnings("unchecked")
    public List<T> findByHql(String hql, Object param) {
        return (List<T>) getHibernateTemplate().find(hql, param);
    }
}
