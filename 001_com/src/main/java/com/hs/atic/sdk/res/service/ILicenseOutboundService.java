package com.hs.atic.sdk.res.service;

/**
 * The licence flags of the outbound functions (bean "licenseOutboundService").
 */
public interface ILicenseOutboundService {
    boolean isSupportOutbound();

    boolean isSupportOutboundDivert();
}
