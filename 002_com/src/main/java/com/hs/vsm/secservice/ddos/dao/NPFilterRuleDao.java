/*
 * Reads the rule record of a filter and deletes all rules of a filter, using HQL against the
 * entity class handed to the base class.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.vsm.secservice.ddos.model.NPFilterRuleInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * NPFilterRule的数据访问类
 */
public class NPFilterRuleDao extends BaseDao<NPFilterRuleInfo, Long> {

    public NPFilterRuleDao() {
        super(NPFilterRuleInfo.class);
    }

    public NPFilterRuleInfo queryByFilterId(Long filterId) {
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        StringBuffer hql = new StringBuffer();
        // The entity name comes from the class passed to the constructor, so the query reads
        // NPFilterRuleInfo rows.
        hql.append("from ").append(persistentClass.getSimpleName()).append(" where filterId = ? ");
        condition.put(0, filterId);
        List<NPFilterRuleInfo> list = this.queryByHql(hql.toString(), condition);
        // Only the first match is returned; null means the filter has no rule.
        if (null != list && !list.isEmpty()) {
            return list.get(0);
        }
        return null;
    }

    public void deleteByFilterId(Long filterId) {
        // Removes every rule row of the filter in one bulk statement, not just the one
        // queryByFilterId returns.
        String hql = "delete from NPFilterRuleInfo where filterId = ?";
        Object[] objArr = {filterId};
        this.getHibernateTemplate().bulkUpdate(hql, objArr);
    }

}
