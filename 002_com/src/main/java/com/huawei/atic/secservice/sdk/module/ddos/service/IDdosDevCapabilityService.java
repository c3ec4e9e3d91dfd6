package com.huawei.atic.secservice.sdk.module.ddos.service;

import com.huawei.atic.secne.adapter.capability.model.DeviceTypeInfo;
import com.huawei.atic.secne.adapter.capability.model.ParaBean;

import java.util.Map;
import java.util.Set;

/**
 * 设备能力：某型号、某版本的设备支持哪些策略属性及各参数的取值范围
 */
public interface IDdosDevCapabilityService {

    /**
     * 设备支持的属性名
     */
    Set<String> getAllSupportedAttr(DeviceTypeInfo deviceTypeInfo);

    /**
     * 设备全部参数的定义，按参数名
     */
    Map<String, ParaBean> getAllParaBeanMap(DeviceTypeInfo deviceTypeInfo);

    /**
     * 一个参数的定义，没有时为null
     */
    ParaBean getParaBean(DeviceTypeInfo deviceTypeInfo, String paraName);
}
