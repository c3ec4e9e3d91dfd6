package com.hs.vsm.secservice.sdk.module.ddos.service;

/**
 * VPN instances of the devices for zones whose addresses are diverted per VPN (zone type 1).
 */
public interface IVpnDeviceService {
    /**
     * @return whether the address is excluded from diversion on the device for the zone
     */
    boolean isVpnExcluded(Long deviceId, Long zoneId, String ip, int mask);

    /**
     * @return whether the zone names included VPNs on the device
     */
    boolean isVpnIncluded(Long deviceId, Long zoneId);

    /**
     * @return the included VPN that holds the address on the device, "" when none
     */
    String getIncludedVpn(Long deviceId, Long zoneId, String ip, int mask);
}
