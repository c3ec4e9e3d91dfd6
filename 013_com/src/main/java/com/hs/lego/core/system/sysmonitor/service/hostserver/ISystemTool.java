/*
 * Abstracts the raw host readings: memory totals, CPU percent, disk usage, and a combined
 * getAllInfo string array.
 */
package com.hs.lego.core.system.sysmonitor.service.hostserver;

import com.hs.lego.core.system.sysmonitor.sdk.model.DiskResouceUse;

import java.util.List;

public interface ISystemTool {
	
	long getPercentMemInfo();
	
	long getTotalMemInfo();

	long getAvailMemInfo();
	
	/**
	 * cpu使用率
	 */
	double getCpuInfo();
	/**
	 * 磁盘使用情况
	 */
	List<DiskResouceUse> getDisk();
	
	String[] getAllInfo(String param);

}
