package com.hs.lego.cbb.user.thirdauth.sdk;

import com.hs.lego.cbb.user.thirdauth.sdk.model.RadiusServerModel;

/**
 * 用户鉴权
 * 
 */
public interface IThirdAuthority {
	/**
	 * 返回值：true 通过 false 失败
	 * 
	 * @param userName
	 * @param userPwd
	 * @return Boolean
	 */
	public Boolean userAuthority(String userName, String userPwd);

	/**
	 * Reports which UserAuthorityType this implementation handles; see UserAuthorityType for the
	 * numeric codes.
	 */
	public UserAuthorityType getAuthorityType();

	/**
	 * 获取radius鉴权相关参数
	 * 
	 * @return radius服务器实体类
	 */
	public RadiusServerModel getRadiusService();
}
