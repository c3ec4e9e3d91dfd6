/*
 * Checks that a non-admin user may act on every requested managed object. It queries the object
 * ids linked to the user through the injected DAO and throws a checked exception with code 630114
 * at the first requested id that is not linked. Admin users pass without a query, as do calls with
 * a null admin flag. A null id list passes after the query runs.
 */
package com.hs.vsm.secservice.sdk;

import com.hs.lego.core.base.persistance.dao.ICommonDao;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.vsm.secservice.sdk.common.service.ICheckUserSecurity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 数据安全校验接口实现类
 */
public final class CheckUserSecurityImpl implements ICheckUserSecurity {

	private ICommonDao commonDao;

	@Override
	public void checkUserSecurity(long userId ,Boolean userIsAdmin, List<Long> moIdList) {
		if(userIsAdmin != null && userIsAdmin.equals(false)){
			StringBuilder sql = new StringBuilder();
			// The single positional parameter is bound at index 0 with the user id converted to a
			// string.
			sql.append("select u.id.moId from UserRelMoInfo u where u.id.userId = ? ");
			
			Map<Integer, String> params = new HashMap<Integer, String>();
			params.put(0, String.valueOf(userId));
			
			List<Long> resultList = commonDao.findByHql(sql.toString(), params);
			if(null != moIdList){
				// 登录用户节点权限范围内所有节点id
				for (Long moId : moIdList) {
					// A null query result rejects any non-empty id list at its first element.
					if (null == resultList || !resultList.contains(moId)) {
						throw new LegoCheckedException(630114L);
					}
				}
			}
		}
	}
	
	public ICommonDao getCommonDao() {
		return commonDao;
	}

	public void setCommonDao(ICommonDao commonDao) {
		this.commonDao = commonDao;
	}
}
