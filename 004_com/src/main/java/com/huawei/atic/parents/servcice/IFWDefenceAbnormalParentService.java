package com.huawei.atic.parents.servcice;

/**
 * What the device management calls on the global device settings when a device is added.
 */
public interface IFWDefenceAbnormalParentService {
    /**
     * Creates the default global settings of a new DDoS device.
     *
     * @param deviceId the device
     */
    void createByDeviceId(Long deviceId);
}
