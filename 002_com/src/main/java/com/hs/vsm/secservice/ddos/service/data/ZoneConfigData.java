package com.hs.vsm.secservice.ddos.service.data;

import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.zone.model.ZoneListIpInfo;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneBlackWhiteForm;
import com.hs.vsm.secservice.ddos.common.FeaturePair;
import com.hs.vsm.secservice.ddos.common.ServicePair;
import com.hs.vsm.secservice.ddos.model.ZoneFeatureStatusInfo;
import com.hs.vsm.secservice.ddos.model.ZoneServiceStatusInfo;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The configuration a zone deploy run works on, read from the database before the device threads start: the zones, their devices, services and features, the CRC of what is to be deployed and the status rows of the earlier deploys.
 */
public class ZoneConfigData {
    private Map<Long, ZoneInfoForm> zoneInfoMap = new HashMap<Long, ZoneInfoForm>();
    private Map<Long, List<Long>> zoneID2DeviceIdsMapToDeploy = new HashMap<Long, List<Long>>();
    private Map<Long, ZonePolicyApplyForm> zoneBasicInfoMap = new HashMap<Long, ZonePolicyApplyForm>();
    private Map<Long, Long> zoneId2CrcToDeployMap = new HashMap<Long, Long>();
    private Map<Long, ZoneServiceForm> zoneServiceMap = new HashMap<Long, ZoneServiceForm>();
    private Map<Long, Long> serviceId2CrcToDeployMap = new HashMap<Long, Long>();
    private Map<ServicePair, List<FeaturePair>> servicePair2FeaturePair = new HashMap<ServicePair, List<FeaturePair>>();
    private Map<ServicePair, ZoneServiceStatusInfo> zoneServiceStatusMap = new HashMap<ServicePair, ZoneServiceStatusInfo>();
    private Map<ServicePair, ZoneServiceForm> zoneServiceToUndeploy = new HashMap<ServicePair, ZoneServiceForm>();
    private Map<FeaturePair, ZoneFeatureStatusInfo> zoneFeatureStatusMap = new HashMap<FeaturePair, ZoneFeatureStatusInfo>();
    private Map<FeaturePair, Long> zoneFeature2CrcMap = new HashMap<FeaturePair, Long>();

    /** the entered addresses of each zone, removed ones (deleteFlag 1) too */
    private Map<Long, List<ZoneListIpInfo>> zoneListIpMap = new HashMap<Long, List<ZoneListIpInfo>>();

    /** the black and white list entries of each zone, deleted ones (deleteFlag 1) too */
    private Map<Long, List<ZoneBlackWhiteForm>> zoneBlackWhiteMap = new HashMap<Long, List<ZoneBlackWhiteForm>>();

    public Map<Long, ZoneInfoForm> getZoneInfoMap() {
        return zoneInfoMap;
    }

    public Map<Long, List<Long>> getZoneID2DeviceIdsMapToDeploy() {
        return zoneID2DeviceIdsMapToDeploy;
    }

    public Map<Long, ZonePolicyApplyForm> getZoneBasicInfoMap() {
        return zoneBasicInfoMap;
    }

    public void setZoneBasicInfoMap(Map<Long, ZonePolicyApplyForm> zoneBasicInfoMap) {
        this.zoneBasicInfoMap = zoneBasicInfoMap;
    }

    public Map<Long, Long> getZoneId2CrcToDeployMap() {
        return zoneId2CrcToDeployMap;
    }

    public Map<Long, ZoneServiceForm> getZoneServiceMap() {
        return zoneServiceMap;
    }

    public Map<Long, Long> getServiceId2CrcToDeployMap() {
        return serviceId2CrcToDeployMap;
    }

    public Map<ServicePair, List<FeaturePair>> getServicePair2FeaturePair() {
        return servicePair2FeaturePair;
    }

    public Map<ServicePair, ZoneServiceStatusInfo> getZoneServiceStatusMap() {
        return zoneServiceStatusMap;
    }

    public Map<ServicePair, ZoneServiceForm> getZoneServiceToUndeploy() {
        return zoneServiceToUndeploy;
    }

    public Map<FeaturePair, ZoneFeatureStatusInfo> getZoneFeatureStatusMap() {
        return zoneFeatureStatusMap;
    }

    public Map<FeaturePair, Long> getZoneFeature2CrcMap() {
        return zoneFeature2CrcMap;
    }

    public Map<Long, List<ZoneListIpInfo>> getZoneListIpMap() {
        return zoneListIpMap;
    }

    public Map<Long, List<ZoneBlackWhiteForm>> getZoneBlackWhiteMap() {
        return zoneBlackWhiteMap;
    }
}
