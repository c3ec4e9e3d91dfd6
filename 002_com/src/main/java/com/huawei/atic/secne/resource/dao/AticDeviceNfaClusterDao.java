package com.huawei.atic.secne.resource.dao;

import com.huawei.atic.device.model.AticDeviceNfaCluster;

import java.util.List;

import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

/**
 * The NFA devices that belong to NFA clusters.
 */
public class AticDeviceNfaClusterDao extends HibernateDaoSupport {

    /**
     * @return the member devices of the cluster
     */
    @SuppressWarnings("unchecked")
    public List<AticDeviceNfaCluster> findRelNfaDevice(Long moId) {
        return (List<AticDeviceNfaCluster>) getHibernateTemplate().find("from AticDeviceNfaCluster where clusterId = ?",
            moId);
    }

    /**
     * @return the cluster relations of an NFA device (at most one)
     */
    @SuppressWarnings("unchecked")
    public List<AticDeviceNfaCluster> findByNfaDevice(Long deviceId) {
        return (List<AticDeviceNfaCluster>) getHibernateTemplate().find("from AticDeviceNfaCluster where deviceId = ?",
            deviceId);
    }
}
