package com.hs.vsm.secservice.sdk.nfa.collect.service;

import java.util.List;

/**
 * 获取流量采集日志服务
 */
public interface ICollectNFALogService {
	
	//传入uri的集合,统一进行下载日志文件
	public void download(List<String> downloadUri_c);

}
