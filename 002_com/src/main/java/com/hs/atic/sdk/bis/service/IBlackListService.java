package com.hs.atic.sdk.bis.service;

import com.hs.atic.sdk.bis.form.BlackListForm;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.List;
import java.util.Map;

/**
 * Covers blacklist configuration and service control. Stopping takes blacklist forms, while
 * starting takes a single id string. stopAllService reports its exceptions in a map keyed by
 * string.
 */
public interface IBlackListService {
	/**
	 * 获取黑名单配置数据
	 * @param params
	 * @return
	 */
	public Paging getBlackListData(final Map<String, String> params);
	
	/**
	 * 启用服务
	 * @param vsmServer
	 * @param blackListId
	 */
	public void startupService(String vsmServer,String blackListId);
	
	/**
	 * 停用服务
	 * @param blackLists
	 * @param vsmServer
	 */
	public void stopService(List<BlackListForm> blackLists,String vsmServer);
	
	/**
	 * 通过指定排定规则获取所有启用的黑名单
	 * @param params
	 */
	public List<BlackListForm> getAllBlackList(Map<String, String> params);

	/**
	 * 停用服务
	 * @param blackListType
	 * @param deviceId
	 **/
	public Map<String, Exception> stopAllService(String blackListType, String deviceId);
}
