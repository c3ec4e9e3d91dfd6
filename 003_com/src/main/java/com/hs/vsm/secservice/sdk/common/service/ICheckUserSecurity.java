package com.hs.vsm.secservice.sdk.common.service;

import java.util.List;

/**
 * 用户权限检查接口
 */
public interface ICheckUserSecurity {

	/**
	 * 校验用户数据权限
	 * @param userId
	 * @param userIsAdmin
	 * @param moIdList
	 */
	void checkUserSecurity(long userId,Boolean userIsAdmin, List<Long>moIdList);
}
