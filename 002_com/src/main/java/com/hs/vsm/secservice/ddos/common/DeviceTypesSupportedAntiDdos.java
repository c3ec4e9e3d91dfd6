package com.hs.vsm.secservice.ddos.common;

import java.util.List;

public class DeviceTypesSupportedAntiDdos {
    private List<String> deviceTypes;
    private static final DeviceTypesSupportedAntiDdos INSTANCE = new DeviceTypesSupportedAntiDdos();

    public static DeviceTypesSupportedAntiDdos getInstance() {
        return INSTANCE;
    }

    public List<String> getDeviceTypes() {
        return deviceTypes;
    }
}
