package com.huawei.atic.secne.service.impl;

import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.AticDeviceNfaCluster;
import com.huawei.atic.secne.resource.dao.AticDeviceNfaClusterDao;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secne.sdk.service.IClusterService;

import java.util.ArrayList;
import java.util.List;

/**
 * NFA clusters (virtual devices) and their member NFA devices, as t_atic_device_nfa_cluster relates them.
 */
public class ClusterServiceImpl implements IClusterService {
    private AticDeviceNfaClusterDao aticDeviceNfaClusterDao;

    private IAticDeviceService aticDeviceService;

    @Override
    public List<AticDeviceNfaCluster> getBindNfaDevice(Long deviceId) {
        return aticDeviceNfaClusterDao.findRelNfaDevice(deviceId);
    }

    @Override
    public AticDeviceNfaCluster getClusterByNfaId(Long nfaId) {
        List<AticDeviceNfaCluster> clusters = aticDeviceNfaClusterDao.findByNfaDevice(nfaId);
        return clusters.isEmpty() ? null : clusters.get(0);
    }

    @Override
    public List<AticDevice> getDeviceListByVirtualId(Long virtualId) {
        List<AticDevice> devices = new ArrayList<AticDevice>();
        for (AticDeviceNfaCluster member : getBindNfaDevice(virtualId)) {
            AticDevice device = aticDeviceService.getDeviceByMoid(member.getDeviceId());
            if (null != device) {
                devices.add(device);
            }
        }
        return devices;
    }

    @Override
    public boolean isBelongCluster(Long deviceId) {
        return null != getClusterByNfaId(deviceId);
    }

    public void setAticDeviceNfaClusterDao(AticDeviceNfaClusterDao aticDeviceNfaClusterDao) {
        this.aticDeviceNfaClusterDao = aticDeviceNfaClusterDao;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }
}
