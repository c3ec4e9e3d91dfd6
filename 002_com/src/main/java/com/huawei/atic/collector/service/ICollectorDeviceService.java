package com.huawei.atic.collector.service;

import com.huawei.atic.device.model.AticDevice;

import java.util.List;

/**
 * 采集器与设备的对应关系
 */
public interface ICollectorDeviceService {

    /**
     * 把NFA设备（及其集群关系）登记到指定采集器
     */
    void addNfaAndNfaCluster(String collectorIp, AticDevice device);

    /**
     * 已接入采集器的设备ID
     */
    List<Long> getAllDeviceAccess();

    /**
     * 接入某一采集器的设备ID
     */
    List<Long> getDeviceAccess(Long collectorId);

    /**
     * 设备所属采集器的ID，未接入时为null
     */
    Long getCollectorIdByDevId(Long deviceId);
}
