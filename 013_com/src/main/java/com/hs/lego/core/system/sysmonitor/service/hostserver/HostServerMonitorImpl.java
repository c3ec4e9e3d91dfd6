/*
 * Collects CPU, memory and, on some calls, disk usage through the ISystemTool returned by
 * SystemToolFactory, which each public method fetches again before use. Raw figures become
 * ResourceUse objects whose percent is text ending in '%', the form DealWithAlarm parses back into
 * a number.
 */
package com.hs.lego.core.system.sysmonitor.service.hostserver;

import com.hs.lego.core.sdk.util.MathUtil;
import com.hs.lego.core.system.sysmonitor.sdk.model.DiskResouceUse;
import com.hs.lego.core.system.sysmonitor.sdk.model.HostServerMonitorInfo;
import com.hs.lego.core.system.sysmonitor.sdk.model.ResourceUse;

import java.util.List;

public class HostServerMonitorImpl implements IhostServerMonitor {
	/**
	 * 1M = 1024K
	 */
	private static final int MB = 1024;

	private static final int HUNDRED = 100;

	private static final int ZERO = 0;
	private static final int ONE = 1;
	private static final int TWO = 2;
	
	private static final int DEFULT_COUNT = 120;

	private ISystemTool systemTool;

	/** {@inheritDoc} */
	public HostServerMonitorInfo getHostServerInfo(int count,boolean firstStart) {
		HostServerMonitorInfo hostServerMonitorInfo = new HostServerMonitorInfo();

		systemTool = SystemToolFactory.getSystemTool();
		ResourceUse cpuInfo = null;
		ResourceUse memoryInfo = null;
		List<DiskResouceUse> diskInfo = null;
		
		// Disk usage is read only on the first start or when count equals DEFULT_COUNT (120).
		// Otherwise the disk list stays unset and DealWithAlarm skips disks.
		if(DEFULT_COUNT == count || firstStart){
			diskInfo = systemTool.getDisk();
			hostServerMonitorInfo.setDiskInfo(diskInfo);
		}
		
		long totalMem = 0;
		long availMem = 0;
		double percent = 0.0;

		// On Windows a single getAllInfo call gives all three figures, in the order CPU percent,
		// total memory, available memory. Fewer than three entries leaves them at zero.
		if (systemTool instanceof WindowsSystemTool) {
			String[] result = systemTool.getAllInfo("");
			if(null != result && result.length > TWO){
				percent = Double.parseDouble(result[0]);
				totalMem = Long.parseLong(result[1]);
				availMem = Long.parseLong(result[2]);
			}
		} else {
			totalMem = systemTool.getTotalMemInfo();
			availMem = systemTool.getAvailMemInfo();
			percent = systemTool.getCpuInfo();
		}

		memoryInfo = getMemoryInfo(totalMem, availMem);
		cpuInfo = getCpuInfo(percent);

		hostServerMonitorInfo.setCpuInfo(cpuInfo);
		hostServerMonitorInfo.setMemoryInfo(memoryInfo);
		return hostServerMonitorInfo;
	}

	/** {@inheritDoc} */
	public ResourceUse getMemoryInfo() {

		systemTool = SystemToolFactory.getSystemTool();

		long totalMem = systemTool.getTotalMemInfo();

		long availMem = systemTool.getAvailMemInfo();

		ResourceUse memory = getMemoryInfo(totalMem, availMem);

		return memory;
	}

	private ResourceUse getMemoryInfo(long totalMem, long availMem) {
		ResourceUse memory = new ResourceUse();

		// Dividing by 1024 treats the inputs as kilobytes. A total of 8388608 and available of
		// 2097152 give "8192 MB" total, "6144 MB" used and "2048 MB" remain.
		String totalMB = (totalMem / MB) + " MB";
		String usedMB = ((totalMem - availMem) / MB) + " MB";
		String remain = (availMem / MB) + " MB";

		memory.setTotal(totalMB);
		memory.setUsed(usedMB);
		memory.setRemain(remain);

		double percent = 0;
		// Percent is 100 × used / total, here 100 × 6291456 / 8388608 = 75.0, before
		// MathUtil.getDoubleValue. A total of zero leaves it at 0 and avoids dividing by zero.
		if (totalMem > ZERO ) {
			long used = HUNDRED * (totalMem - availMem);
			percent = used / Double.valueOf(String.valueOf(totalMem));
			percent = MathUtil.getDoubleValue(percent);
		}

		memory.setPercent(percent + "%");

		return memory;
	}

	/** {@inheritDoc} */
	public ResourceUse getCpuInfo() {

		systemTool = SystemToolFactory.getSystemTool();

		double percent = systemTool.getCpuInfo();
		
		ResourceUse cpuInfo = null;
		
		if(percent < 0){
			cpuInfo = getCpuInfo(0.0);
		}else{
			cpuInfo = getCpuInfo(percent);
		}

		return cpuInfo;
	}

	private ResourceUse getCpuInfo(double percentParam) {
		double percent = percentParam;
		ResourceUse cpuInfo = new ResourceUse();
		
		// Negative readings are reported as "0.0%".
		if(percent < 0){
			percent = 0.0;
		}

		cpuInfo.setPercent(percent + "%");
		return cpuInfo;
	}

	/** {@inheritDoc} */
	public List<DiskResouceUse> getDiskInfo() {

		systemTool = SystemToolFactory.getSystemTool();

		List<DiskResouceUse> diskInfo = systemTool.getDisk();
		return diskInfo;
	}

}
