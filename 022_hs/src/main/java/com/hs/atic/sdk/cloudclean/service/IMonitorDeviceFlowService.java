package com.hs.atic.sdk.cloudclean.service;

import com.hs.atic.cloudclean.form.CloudCleanConfigDevFlowForm;

import java.util.List;

/**
 * 设备流量监控：云清洗配置中的设备列表变化时刷新被监控的设备。
 */
public interface IMonitorDeviceFlowService {

    /**
     * @return 631051 when the monitored list was refreshed
     */
    int refreshDevFlowList(List<CloudCleanConfigDevFlowForm> devFlowList);
}
