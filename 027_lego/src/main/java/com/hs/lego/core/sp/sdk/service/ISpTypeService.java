package com.hs.lego.core.sp.sdk.service;

/**
 * 获取运营商的服务类型
 * 
 */
public interface ISpTypeService {
    /**
     * 获取运营商的类型，由子类实现SPFactory会根据不同的类型去选择不同的实现
     * 
     * @return int
     */
    int getSpType();
}
