package com.hs.atic.sdk.homepage.service;

import com.hs.atic.sdk.homepage.model.DevTrafficObj;
import com.hs.atic.sdk.homepage.model.IfMemoryDataKey;

import java.util.List;

/**
 * 设备接口流量数据（首页接口流量与设备监控）
 */
public interface IDevIfTrafficService {
    /**
     * 取内存中某设备接口最近两小时的流量数据
     *
     * @param ifMemoryDataKey 设备IP与接口索引
     * @return 流量数据的副本，无数据时为空列表
     */
    List<DevTrafficObj> getDevIfTrafficData(IfMemoryDataKey ifMemoryDataKey);
}
