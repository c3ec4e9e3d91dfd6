/*
 * Fetches the IcmpDefendPolicyInfo row for a service with one parameterized HQL query run through
 * BaseDao.queryByHql.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.vsm.secservice.ddos.model.IcmpDefendPolicyInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 *         <icmp防护参数表DAO>
 */
public class IcmpDefendPolicyDao extends BaseDao<IcmpDefendPolicyInfo, Long> {

	/**
	 * <默认构造函数>
	 */
	public IcmpDefendPolicyDao() {
		super(IcmpDefendPolicyInfo.class);
	}

	/**
	 * 根据serviceId获取icmp防护参数
	 */
	public IcmpDefendPolicyInfo queryByServiceId(Long serviceId) {
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		StringBuffer hql = new StringBuffer();
		hql.append("from ").append(this.persistentClass.getSimpleName())
				.append(" where serviceId = ? ");
		condition.put(0, serviceId);
		List<IcmpDefendPolicyInfo> list = this.queryByHql(hql.toString(),
				condition);
		IcmpDefendPolicyInfo icmpDefendPolicyInfo = null;
		// Both a null and an empty result list map to null. When several rows match, later ones
		// are ignored, and their order is not defined since the query has no order by.
		if (null != list && !list.isEmpty()) {
			icmpDefendPolicyInfo = list.get(0);
		}
		return icmpDefendPolicyInfo;
	}

}
