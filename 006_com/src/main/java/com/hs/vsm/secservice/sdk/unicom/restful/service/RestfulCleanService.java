package com.hs.vsm.secservice.sdk.unicom.restful.service;

import com.huawei.atic.secservice.nfa.restful.model.Result;

/**
 * 第三方清洗任务接口
 */
public interface RestfulCleanService {


	/**
	 * 下发清洗任务telnet命令
	 *
	 * @param taskId 任务ID
	 * @param srcMappingIp 地址映射
	 * @return  Result
	 * 
	 */
	Result restCleanTaskStartResult(String taskId, String srcMappingIp);
	
	
	/**
	 * 下发清洗任务stop执行telnet命令
	 *
	 * @param taskId 任务ID
	 * @param srcMappingIp 地址映射
	 * @return  Result
	 */
	Result restCleanTaskStopResult(String taskId, String srcMappingIp);
	
}
