package com.hs.atic.sdk.homepage.service;

import com.hs.atic.sdk.homepage.model.ZoneCompareMemoryDataKey;
import com.hs.atic.sdk.homepage.model.ZoneCompareTrafficObj;

import java.util.List;

/**
 * 区域对比流量数据（首页区域对比）
 */
public interface IZoneCompareTrafficService {
    /**
     * 取一台设备上一个区域最近两小时的流量数据
     *
     * @param zoneCompareMemoryDataKey 设备、区域、方向及峰值/平均值
     * @return 流量数据，无数据时为空列表
     */
    List<ZoneCompareTrafficObj> getZoneCompareTrafficData(ZoneCompareMemoryDataKey zoneCompareMemoryDataKey);
}
