package com.hs.lego.cbb.user.thirdauth.sdk;

import com.hs.lego.cbb.user.sdk.hibernate.model.OperationInfo;

import java.util.List;

/**
 * 根据License配置过滤操作权限
 */

public interface IProductsOperationFilter {
	/**
	 * 过滤用户拥有的权限
	 * 
	 * @param opers 操作权限
	 * @return 过滤后的操作权限
	 */
	public List<OperationInfo> getAllOpt(List<OperationInfo> opers);

	/**
	 * 返回过滤类名
	 * 
	 * @return 类名
	 */
	public String getFilterName();
}
