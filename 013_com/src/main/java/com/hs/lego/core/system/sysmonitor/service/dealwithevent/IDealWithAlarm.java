package com.hs.lego.core.system.sysmonitor.service.dealwithevent;

import com.hs.lego.core.system.sysmonitor.sdk.model.DataBaseInfo;
import com.hs.lego.core.system.sysmonitor.sdk.model.HostServerMonitorInfo;

import java.util.List;

/**
 * 按资源阈值产生或恢复告警
 */
public interface IDealWithAlarm {

    /**
     * @param locale 数据库是否在本机
     */
    void generateEvent(List<DataBaseInfo> currentDataBaseInfo, boolean locale);

    void generateEvent(HostServerMonitorInfo serverMonitorInfo);
}
