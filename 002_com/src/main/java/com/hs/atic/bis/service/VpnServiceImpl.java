package com.hs.atic.bis.service;

import com.hs.atic.sdk.bis.service.IVpnService;
import com.hs.lego.core.sdk.comm.Paging;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

/**
 * The VPN instances of a device, as its command line lists them (display ip vpn-instance).
 */
public class VpnServiceImpl implements IVpnService {
    private IAticDeviceService aticDeviceService;

    @Override
    public boolean isVpnExist(Long deviceId, String vpnName) {
        return aticDeviceService.getVpnListFromDevice(deviceId).contains(vpnName);
    }

    @Override
    public Paging queryPagingVpnByMoId(Long deviceId, String vpnName, Integer start, Integer pageSize) {
        return aticDeviceService.queryByPageVpnForm(deviceId, vpnName, start, pageSize);
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }
}
