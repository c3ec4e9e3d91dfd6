/*
 * Holds the numeric error codes for radius failures: bad credentials, update failure, bad
 * configuration, connection timeout and invalid parameters.
 */
package com.hs.vsm.radius.util;

/**
 *
 * 错误代码常量定义
 *
 */
public interface RadiusErrorCode {

	long USER_PASSWROD_ERROR = 256L;

	/**修改radius认证信息发生异常*/
	long UPDATE_RADIUS_INFO_ERR = 519L;

	long RADIUS_CONFIG_ERROR = 520L;

	/**连接超时*/
	long CONN_RADIUS_OVERTIME = 521L;

	/**参数不合法*/
	long RADIUS_PARA_ERROR = 522L;
}
