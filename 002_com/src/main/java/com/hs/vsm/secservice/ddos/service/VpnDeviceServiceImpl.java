package com.hs.vsm.secservice.ddos.service;

import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secservice.ddos.dao.VpnDeviceDao;
import com.hs.vsm.secservice.ddos.model.VpnDeviceInfo;
import com.hs.vsm.secservice.sdk.module.ddos.service.IVpnDeviceService;

import java.util.List;

/**
 * The VPNs of a zone on its devices (t_vsm_zone_vpn_device): vpnType 1 includes the address range in
 * the VPN, 2 excludes it from diversion.
 */
public class VpnDeviceServiceImpl implements IVpnDeviceService {
    private VpnDeviceDao vpnDeviceDao;

    @Override
    public boolean isVpnExcluded(Long deviceId, Long zoneId, String ip, int mask) {
        String[] range = IPUtil.getSubnetRange(ip, mask);
        List<VpnDeviceInfo> vpns = vpnDeviceDao.findExcludedVpn(deviceId, zoneId, range[0], range[1]);
        return null != vpns && !vpns.isEmpty();
    }

    @Override
    public boolean isVpnIncluded(Long deviceId, Long zoneId) {
        List<VpnDeviceInfo> vpns = vpnDeviceDao.findIncludedVpn(deviceId, zoneId);
        return null != vpns && !vpns.isEmpty();
    }

    /**
     * The VPN with the narrowest range that holds the address comes first (VpnDeviceDao.findVpn).
     */
    @Override
    public String getIncludedVpn(Long deviceId, Long zoneId, String ip, int mask) {
        String[] range = IPUtil.getSubnetRange(ip, mask);
        List<VpnDeviceInfo> vpns = vpnDeviceDao.findIncludedVpn(deviceId, zoneId, range[0], range[1]);
        return null == vpns || vpns.isEmpty() ? "" : vpns.get(0).getVpnName();
    }

    public void setVpnDeviceDao(VpnDeviceDao vpnDeviceDao) {
        this.vpnDeviceDao = vpnDeviceDao;
    }
}
