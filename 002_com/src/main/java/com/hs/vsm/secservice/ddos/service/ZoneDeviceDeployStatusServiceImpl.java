package com.hs.vsm.secservice.ddos.service;

import com.hs.atic.util.AticUtil;
import com.hs.vsm.secservice.ddos.dao.ZoneDeviceDeployStatusDao;
import com.hs.vsm.secservice.ddos.model.ZoneDeviceDeployStatusInfo;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceDeployStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceDeployStatusService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.ArrayList;
import java.util.List;

/**
 * The deploy result of each zone on each of its devices (t_vsm_zone_device_status); deployType 1 is the
 * policy, 2 the NFA policy, 3 the zone addresses.
 */
public class ZoneDeviceDeployStatusServiceImpl implements IZoneDeviceDeployStatusService {
    private ZoneDeviceDeployStatusDao zoneDeviceDeployStatusDao;

    private IAticDeviceService aticDeviceService;

    @Override
    public void deleteByDeviceIdAndZoneId(Long deviceId, Long zoneId) {
        zoneDeviceDeployStatusDao.deleteByDeviceIdAndZoneId(deviceId, zoneId);
    }

    @Override
    public List<ZoneDeviceDeployStatusForm> getAllStatus() {
        return toForms(zoneDeviceDeployStatusDao.getAll());
    }

    @Override
    public ZoneDeviceDeployStatusForm getByZoneIdAndDeviceId(Long zoneId, Long deviceId) {
        List<ZoneDeviceDeployStatusForm> forms = toForms(zoneDeviceDeployStatusDao.getByZoneIdAndDeviceId(zoneId, deviceId));
        return forms.isEmpty() ? null : forms.get(0);
    }

    @Override
    public List<Long> getDevByZone4Secutity(Long zoneId, Boolean isAdmin, Long userId) {
        List<Long> ids = new ArrayList<Long>();
        for (ZoneDeviceDeployStatusInfo info : zoneDeviceDeployStatusDao.queryByZoneId4Secutity(zoneId, isAdmin, userId)) {
            if (!ids.contains(info.getDeviceId())) {
                ids.add(info.getDeviceId());
            }
        }
        return ids;
    }

    @Override
    public List<ZoneDeviceDeployStatusForm> queryAllByZoneId(Long zoneId) {
        return toForms(zoneDeviceDeployStatusDao.queryByZoneId2(zoneId));
    }

    @Override
    public List<ZoneDeviceDeployStatusForm> queryByZoneId(Long zoneId) {
        return toForms(zoneDeviceDeployStatusDao.queryByZoneId(zoneId));
    }

    @Override
    public List<ZoneDeviceDeployStatusInfo> queryPolicyDeployResult(Long zoneId) {
        return zoneDeviceDeployStatusDao.queryPolicyResultByZoneId(zoneId);
    }

    private List<ZoneDeviceDeployStatusForm> toForms(List<ZoneDeviceDeployStatusInfo> infos) {
        List<ZoneDeviceDeployStatusForm> forms = new ArrayList<ZoneDeviceDeployStatusForm>();
        if (null == infos) {
            return forms;
        }
        for (ZoneDeviceDeployStatusInfo info : infos) {
            ZoneDeviceDeployStatusForm form = AticUtil.copyProperties(info, new ZoneDeviceDeployStatusForm());
            AticDevice device = aticDeviceService.getDeviceByMoid(info.getDeviceId());
            if (null != device) {
                form.setDeviceName(device.getName());
            }
            forms.add(form);
        }
        return forms;
    }

    public void setZoneDeviceDeployStatusDao(ZoneDeviceDeployStatusDao zoneDeviceDeployStatusDao) {
        this.zoneDeviceDeployStatusDao = zoneDeviceDeployStatusDao;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }
}
