/*
 * Looks up the HttpsDefendPolicyInfo row for a service, using BaseDao.queryByHql with serviceId
 * bound as condition key 0.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.vsm.secservice.ddos.model.HttpsDefendPolicyInfo;
import com.hs.vsm.secservice.sdk.common.dao.BaseDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <CC防护站点控制信息数据库操作类>
 * 
 */
public class HttpsDefendPolicyDao extends BaseDao<HttpsDefendPolicyInfo, Long> {

	/**
	 * <默认构造函数>
	 */
	public HttpsDefendPolicyDao() {
		super(HttpsDefendPolicyInfo.class);
	}

	/**
	 * 根据serviceId获取https防护参数
	 * 
	 * @param serviceId
	 * @return
	 */
	public HttpsDefendPolicyInfo queryByServiceId(Long serviceId) {
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		StringBuffer hql = new StringBuffer();
		hql.append("from ").append(this.persistentClass.getSimpleName())
				.append(" where serviceId = ? ");
		condition.put(0, serviceId);

		List<HttpsDefendPolicyInfo> list = this.queryByHql(hql.toString(),
				condition);
		HttpsDefendPolicyInfo httpsInfo = null;
		// Only the first matching row is returned when several share the serviceId. An empty or
		// null list gives null, so callers must check the result before use.
		if (list != null && !list.isEmpty()) {
			httpsInfo = list.get(0);
		}
		return httpsInfo;
	}

}
