package com.huawei.atic.sdk.bis.service;

/**
 * 系统公共信息
 */
public interface IAticCommonUtilService {

    /**
     * 本服务器的IP
     */
    String getServerIp();
}
