package com.huawei.atic.secservice.sdk.module.ddos.service;

import com.huawei.atic.device.model.AticDevice;

/**
 * 设备版本相关的公共判断
 */
public interface ICommonUtilService {

    /**
     * 设备的DDoS版本（"1"为V1版本）
     */
    String getDDoSVersion(String deviceIp);

    String getDDoSVersion(AticDevice device);

    /**
     * 设备是否支持该攻击类型的交互式防御
     */
    boolean isSuportInterActiveAttack(Integer attackType, String deviceIp);
}
