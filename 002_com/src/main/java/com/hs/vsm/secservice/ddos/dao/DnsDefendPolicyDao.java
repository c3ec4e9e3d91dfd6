/*
 * Looks up the DNS defend policy attached to a service, returning the first matching
 * DnsDefendPolicyInfo or null when the result list is empty.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.vsm.secservice.ddos.model.DnsDefendPolicyInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DnsDefendPolicyDao extends
		BaseDao<DnsDefendPolicyInfo, Long> {

	public DnsDefendPolicyDao() {
		super(DnsDefendPolicyInfo.class);
	}
	
	public DnsDefendPolicyInfo queryByServiceId(Long serviceId){
		StringBuffer hql = new StringBuffer();
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		// The entity name comes from the inherited persistentClass, which the constructor sets to
		// DnsDefendPolicyInfo, so the HQL reads "from DnsDefendPolicyInfo where serviceId = ?".
		hql.append("from ").append(persistentClass.getSimpleName())
		   .append(" where serviceId = ? ");
		condition.put(0, serviceId);
		List<DnsDefendPolicyInfo> list = queryByHql(hql.toString(), condition);
		DnsDefendPolicyInfo info = null;
		if(!list.isEmpty()){
			info = list.get(0);
		}
		return info;
	}

}
