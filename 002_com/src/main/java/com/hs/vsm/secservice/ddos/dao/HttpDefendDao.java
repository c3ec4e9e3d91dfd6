/*
 * Looks up the HttpDefendPolicyInfo row for a service through BaseDao.queryByHql, binding
 * serviceId as condition key 0 for the single placeholder.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.vsm.secservice.ddos.model.HttpDefendPolicyInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpDefendDao extends BaseDao<HttpDefendPolicyInfo, Long> {

	/**
	 * <默认构造函数>
	 */
	public HttpDefendDao() {
		super(HttpDefendPolicyInfo.class);
	}

	/**
	 * 根据serviceId获取cc防护参数
	 * 
	 * @param serviceId
	 * @return
	 */
	public HttpDefendPolicyInfo queryByServiceId(Long serviceId) {
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		StringBuffer hql = new StringBuffer();
		hql.append("from ").append(this.persistentClass.getSimpleName())
				.append(" where serviceId = ? ");
		condition.put(0, serviceId);

		List<HttpDefendPolicyInfo> list = this.queryByHql(hql.toString(),
				condition);
		HttpDefendPolicyInfo httpInfo = null;
		// If several rows share the serviceId, only the first is returned; with none, the result
		// is null.
		if (list != null && !list.isEmpty()) {
			httpInfo = list.get(0);
		}
		return httpInfo;
	}

}
