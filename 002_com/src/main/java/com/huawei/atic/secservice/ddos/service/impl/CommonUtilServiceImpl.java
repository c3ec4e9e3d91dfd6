package com.huawei.atic.secservice.ddos.service.impl;

import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secservice.sdk.module.ddos.service.ICommonUtilService;

/**
 * What the software version of a device allows: its DDoS version is the first digit of its version
 * ("V100R002C00" gives "1", "V500R001C60" gives "5"; "" when unknown). Devices of version 1 have no
 * interactive defence.
 */
public class CommonUtilServiceImpl implements ICommonUtilService {
    private IAticDeviceService aticDeviceService;

    @Override
    public String getDDoSVersion(String deviceIp) {
        return getDDoSVersion(aticDeviceService.getDeviceByIp(deviceIp));
    }

    @Override
    public String getDDoSVersion(AticDevice device) {
        String version = null == device ? null : device.getVersion();
        if (null == version || version.length() < 2 || !Character.isDigit(version.charAt(1))) {
            return "";
        }
        return version.substring(1, 2);
    }

    @Override
    public boolean isSuportInterActiveAttack(Integer attackType, String deviceIp) {
        String version = getDDoSVersion(deviceIp);
        return !version.isEmpty() && !"1".equals(version);
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }
}
