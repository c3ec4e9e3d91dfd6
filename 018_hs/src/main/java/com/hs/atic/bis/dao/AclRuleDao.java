/*
 * Data-access class for AclRule entities that adds one lookup: the rules whose packetTaskId equals
 * a given task id.
 */
package com.hs.atic.bis.dao;

import com.hs.atic.bis.model.AclRule;
import com.hs.atic.common.impl.BaseDao;

import java.util.List;

public class AclRuleDao extends BaseDao<AclRule, Long>
{
    public AclRuleDao()
    {
        super(AclRule.class);
    }
    
    /**
     * 根据id查找AclRule列表<br/>
     * 
     * @param id 任务id
     * @return acl规则列表
     */
    public List<AclRule> findAclRuleByPcapId(Long id)
    {
    	return findByHql("from AclRule where packetTaskId = ? ", id);
    }
}
