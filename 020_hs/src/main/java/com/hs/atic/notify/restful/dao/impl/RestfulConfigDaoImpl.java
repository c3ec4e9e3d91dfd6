/*
 * Reads and writes RestfulConfigForm rows through the Hibernate template inherited from
 * HibernateDaoSupport, so a session factory must be injected before any call. The save and evict
 * methods let the service replace an existing row of the same type.
 */
package com.hs.atic.notify.restful.dao.impl;

import com.hs.atic.notify.restful.dao.RestfulConfigDao;
import com.hs.atic.notify.restful.model.RestfulConfigForm;

import java.util.List;

import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

public class RestfulConfigDaoImpl extends HibernateDaoSupport
        implements
            RestfulConfigDao {

    @Override
    public List<RestfulConfigForm> getRestfulConfig() {
        String hql = "from RestfulConfigForm";

        return (List<RestfulConfigForm>) getHibernateTemplate().find(hql);
    }

    @Override
    public void saveRestfulConfig(RestfulConfigForm restfulConfigForm) {
        getHibernateTemplate().saveOrUpdate(restfulConfigForm);
    }

    @Override
    public void evict(RestfulConfigForm restfulConfigForm) {
        getHibernateTemplate().evict(restfulConfigForm);
    }

    @Override
    public RestfulConfigForm getRestfulConfigByType(int type) {
        String hql = "from RestfulConfigForm where type = ?";
        List<RestfulConfigForm> list = (List<RestfulConfigForm>) getHibernateTemplate()
                .find(hql, type);
        if (null != list && !list.isEmpty()) {
            // Only the first match is returned. The query has no ordering, so if several rows
            // share a type, the database decides which one comes back.
            return list.get(0);
        } else {
            return null;
        }
    }
}
