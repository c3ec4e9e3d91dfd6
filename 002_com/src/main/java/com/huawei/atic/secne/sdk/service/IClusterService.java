package com.huawei.atic.secne.sdk.service;

import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.AticDeviceNfaCluster;

import java.util.List;

/**
 * NFA集群管理：集群（虚拟设备）与成员NFA设备的关系
 */
public interface IClusterService {

    /**
     * 设备所绑定的NFA设备（集群成员关系）
     */
    List<AticDeviceNfaCluster> getBindNfaDevice(Long deviceId);

    /**
     * NFA设备所属的集群关系，不属于集群时为null
     */
    AticDeviceNfaCluster getClusterByNfaId(Long nfaId);

    /**
     * 集群（虚拟设备）的成员设备
     */
    List<AticDevice> getDeviceListByVirtualId(Long virtualId);

    boolean isBelongCluster(Long deviceId);
}
