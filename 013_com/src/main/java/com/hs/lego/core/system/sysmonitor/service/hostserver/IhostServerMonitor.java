package com.hs.lego.core.system.sysmonitor.service.hostserver;

import com.hs.lego.core.system.sysmonitor.sdk.model.DiskResouceUse;
import com.hs.lego.core.system.sysmonitor.sdk.model.HostServerMonitorInfo;
import com.hs.lego.core.system.sysmonitor.sdk.model.ResourceUse;

import java.util.List;

/**
 * 主机资源的监控
 */
public interface IhostServerMonitor {

    /**
     * @param count 监控的轮次，为120或firstStart时同时读取磁盘
     */
    HostServerMonitorInfo getHostServerInfo(int count, boolean firstStart);

    ResourceUse getMemoryInfo();

    ResourceUse getCpuInfo();

    List<DiskResouceUse> getDiskInfo();
}
