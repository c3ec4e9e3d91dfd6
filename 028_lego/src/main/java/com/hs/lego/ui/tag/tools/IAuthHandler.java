package com.hs.lego.ui.tag.tools;

/**
 * <p>
 * 权限控制处理的接口，用于对tag进行权限控制
 * </p><p>
 * 使用时需要实现此接口来对具体权限进行处理。
 * </p>
 * 
 */

public interface IAuthHandler {
	/**
	 * 判断当前登录用户是否具有某个权限
	 * 
	 * @param rightCode 权限编码
	 * @return 是否具有该权限
	 */
	public boolean isAuthority(String rightCode);
}
