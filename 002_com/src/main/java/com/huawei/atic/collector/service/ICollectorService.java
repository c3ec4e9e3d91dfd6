package com.huawei.atic.collector.service;

import com.huawei.atic.collector.entity.CollectorInfo;

import java.util.List;
import java.util.Map;

/**
 * 采集器信息查询
 */
public interface ICollectorService {

    CollectorInfo getCollectorInfo(Long collectorId);

    /**
     * 按采集器IP查询
     */
    CollectorInfo getCollectorInfo(String collectorIp);

    List<CollectorInfo> listCollector(Map<String, String> conditions);
}
