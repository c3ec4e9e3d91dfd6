package com.huawei.atic.util;

import com.hs.lego.core.sdk.base.ServiceContext;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

/**
 * Lookups that the device capability code needs.
 */
public final class CapaUtil {
    private CapaUtil() {
    }

    public static IAticDeviceService getAticDeviceService() {
        return ServiceContext.getInstance().getService("aticDeviceService", IAticDeviceService.class);
    }
}
