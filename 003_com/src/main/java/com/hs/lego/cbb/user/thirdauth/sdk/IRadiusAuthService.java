package com.hs.lego.cbb.user.thirdauth.sdk;

import com.hs.lego.cbb.user.thirdauth.sdk.model.RadiusServerModel;

/**
 * 鉴权入口
 * 
 */
public interface IRadiusAuthService {
	/**
	 * 鉴权
	 * 
	 * @param username 用户名
	 * @param userpwd 密码
	 * @return true或false
	 */
	boolean auth(String username, String userpwd);

	/**
	 * 鉴权
	 * 
	 * @param username 用户名
	 * @param userpwd 密码
	 * @param authMode 认证方式
	 * @return true或false
	 */
	boolean auth(String username, String userpwd, String authMode);

	/**
	 * 认证主备机使用的默认方式
	 * 
	 * @param username 用户名
	 * @param userpwd 密码
	 * @param useDefault 是否使用默认方式
	 * @param model radius服务器实体类
	 * @return true或false
	 */
	boolean auth(String username, String userpwd, boolean useDefault,
			RadiusServerModel model);

	/**
	 * <config项> 获取radius服务器接入参数
	 * 
	 * @return radius服务器实体类
	 */
	RadiusServerModel getRadiusServerInfo();

	/**
	 * <config项> 创建或修改radius服务器接入参数
	 * 
	 * @param ip
	 * @param secret
	 * @param backupIP
	 * @param port
	 * @param authMode 认证方式
	 */
	void createOrUpdate(int ip, String secret, String backupIP, String port,
			String authMode);

	/**
	 * <config项> 创建或修改radius服务器接入参数
	 * 
	 * @param ip
	 * @param secret
	 * @param backupIP
	 * @param port
	 */
	void createOrUpdate(int ip, String secret, String backupIP, String port);

	/**
	 * <config项> 删除radius服务器参数
	 * 
	 * @return true or false
	 */
	boolean deleteRadiusServerInfo();
}
