package com.hs.lego.cbb.fault.dao.impl;

import com.hs.lego.cbb.fault.dao.PageSizeDao;
import com.hs.lego.cbb.fault.sdk.model.PageSizeConfig;

import java.util.List;

import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

/**
 * Reads and writes page-size settings stored as name and value rows in PageSizeConfig.
 */
public class PageSizeDaoImpl extends HibernateDaoSupport implements PageSizeDao {

    /**
     * 根据系统变量名称(sys_var)查询系统变量配置
     * 
     * @param sysVar 系统变量名称
     * @return 匹配的配置列表，无结果时返回null
     * @see com.hs.lego.cbb.fault.dao.PageSizeDao#findSysValue(java.lang.String)
     */
    @Override
    public List<PageSizeConfig> findSysValue(String sysVar) {
        String hql = "from PageSizeConfig where sysVar = ?";
        List<PageSizeConfig> list = (List) getHibernateTemplate().find(hql, sysVar);
        // An empty result becomes null rather than an empty list, so callers must check for null.
        if (!list.isEmpty()) {
            return list;
        }
        return null;
    }

    /**
     * Returns the number of rows changed. The result is 0 when no row has that sysVar, since no
     * row is inserted.
     */
    @Override
    public int updateSysValue(String sysVar, String sysValue) {
        String hql = "update PageSizeConfig SET sysValue = ? WHERE sysVar = ?";
        return getHibernateTemplate().bulkUpdate(hql, sysValue, sysVar);
    }

}
