/*
 * Holds shared radius constants: a bundle name, a log code, an accounting port, authentication
 * status codes 0 to 3, and a query loading server records.
 */
package com.hs.vsm.radius.util;

/**
 * 常量定义类
 * 
 */
public interface RadiusConstant {
	String BUNDLE_NAME = "radius.auth";

	long CODE_LOG_RADIUS = 653110178217992L;

	int ACCT_PORT = 1813;
	
	// 认证状态
	int SUCCESS = 0;// 认证成功;
	int USER_PASSWROD_ERROR = 1;// 用户名或密码错误;
	int CONNECTION_ERROR = 2;// 连接出错;
	int RADIOUS_CONFIG_ERROR = 3;// Radius配置有误;

	String SELECT_RADIUS_CONF_HQL = "from RadiusServerModel ";
}
