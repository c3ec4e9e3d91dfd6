/*
 * Declares a lookup that returns system parameter strings for one managed object id.
 */
package com.huawei.atic.sdk.perfmonitor.service;

import java.util.List;

public interface ISystemTimeService {
	
	public List<String> getSysParam(long moId);
	
}
