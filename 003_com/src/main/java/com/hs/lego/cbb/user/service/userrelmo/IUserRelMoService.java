package com.hs.lego.cbb.user.service.userrelmo;

import com.hs.lego.cbb.user.sdk.hibernate.model.UserRelMoInfo;

import java.util.List;
import java.util.Set;

/**
 * @description : 用户关联-指标对象服务
 */
public interface IUserRelMoService {
	/**
	 * 添加用户关联的指标对象
	 */
	public void addUserRelMo(long userid, Set<Long> mos, Set<Long> moGroups);

	/**
	 * 通过用户id删除相关指标对象
	 */
	public void deleteMOByUserId(long userid);

	/**
	 * 删除用户指标对象
	 */
	public void deleteUserRelMO(long userid, Set<Long> mos, Set<Long> moGroups);

	/**
	 * 获得用户所有的指标对象
	 */
	public List<UserRelMoInfo> getUserAllRelMO(long userid);

	/**
	 * 获取用户关联的所有节点树（包括指标对象和指标对象组）
	 */
	public List<?> getUserAllRelMO(String userId);

	/**
	 * 检查用户对指标对象的权限
	 */
	public Boolean checkUserRight(long userid, long mo);

	/**
	 * 删除指标对象
	 */
	public void deleteManageObject(Set<Long> mos, Set<Long> moGroups);

}
