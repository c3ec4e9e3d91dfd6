package com.hs.vsm.secservice.nfa.util;

import com.hs.lego.core.sdk.base.ServiceContext;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IClusterService;

import java.util.List;

/**
 * Lookups on NFA clusters (device type 7), whose capabilities are those of their member NFA devices.
 */
public final class NfaClusterUtil {
    private NfaClusterUtil() {
    }

    /**
     * @return the first NFA device of the cluster, or null when it has none
     */
    public static AticDevice getNfaDeviceInfo(Long clusterId) {
        IClusterService clusterService =
            ServiceContext.getInstance().getService("clusterService", IClusterService.class);
        List<AticDevice> devices = clusterService.getDeviceListByVirtualId(clusterId);
        return null == devices || devices.isEmpty() ? null : devices.get(0);
    }
}
