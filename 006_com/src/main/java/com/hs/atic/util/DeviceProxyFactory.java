package com.hs.atic.util;

import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.south.model.TelnetPara;

/**
 * 创建已登录并进入系统视图的设备命令行代理
 */
public final class DeviceProxyFactory {

    private DeviceProxyFactory() {
    }

    /**
     * 按设备的登录参数建立会话；未配置登录参数或登录失败时抛出LegoCheckedException
     *
     * @param deviceId 设备ID
     * @param aticDeviceService 设备服务
     * @return 已连接的代理，用完需close
     */
    public static DeviceProxy createDeviceProxy(Long deviceId, IAticDeviceService aticDeviceService) {
        TelnetPara telnetPara = aticDeviceService.getDeviceTelnetPara(deviceId);
        DeviceProxy proxy = new DeviceProxy(telnetPara);
        proxy.getConnector();
        return proxy;
    }
}
