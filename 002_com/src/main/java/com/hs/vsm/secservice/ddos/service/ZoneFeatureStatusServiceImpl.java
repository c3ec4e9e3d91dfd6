package com.hs.vsm.secservice.ddos.service;

import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.util.AticUtil;
import com.hs.vsm.secservice.ddos.dao.ZoneFeatureStatusDao;
import com.hs.vsm.secservice.ddos.model.ZoneFeatureStatusInfo;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneFeatureStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneFeatureStatusService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

/**
 * The features of a zone on its devices (t_vsm_zone_feature_status): a feature is found by zone,
 * device, type and feature id; the zone's addresses are recorded as deployed on a device under the
 * type ZoneIpFeature.
 */
public class ZoneFeatureStatusServiceImpl implements IZoneFeatureStatusService {
    private static final String ZONE_IP_FEATURE = "ZoneIpFeature";

    private ZoneFeatureStatusDao zoneFeatureStatusDao;

    private IAticDeviceService aticDeviceService;

    /**
     * @return the feature of the zone on the device of that address, null when there is none
     */
    @Override
    public ZoneFeatureStatusForm getZoneFeatureByZoneIdAndDeviceId(Long zoneId, String deviceIp, String feature,
        Long moId) {
        AticDevice device = aticDeviceService.getDeviceByIp(deviceIp);
        ZoneFeatureStatusInfo info = null == device ? null
            : zoneFeatureStatusDao.getZoneFeatureByZoneIdAndDeviceId(zoneId, device.getMoId(), feature, moId);
        return null == info ? null : AticUtil.copyProperties(info, new ZoneFeatureStatusForm());
    }

    @Override
    public void createOrUpdateZoneIpFeatureStatus(ZoneInfoForm zoneInfoForm, Long deviceId) {
        Long zoneId = zoneInfoForm.getZoneId();
        ZoneFeatureStatusInfo info =
            zoneFeatureStatusDao.getZoneFeatureByZoneIdAndDeviceId(zoneId, deviceId, ZONE_IP_FEATURE, zoneId);
        if (null == info) {
            info = new ZoneFeatureStatusInfo();
            info.setZoneId(zoneId);
            info.setDeviceId(deviceId);
            info.setFeatureType(ZONE_IP_FEATURE);
            info.setFeatureId(zoneId);
        }
        info.setDeployState(Boolean.TRUE);
        zoneFeatureStatusDao.createOrUpdate(info);
    }

    public void setZoneFeatureStatusDao(ZoneFeatureStatusDao zoneFeatureStatusDao) {
        this.zoneFeatureStatusDao = zoneFeatureStatusDao;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }
}
