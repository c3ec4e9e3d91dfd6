package com.hs.vsm.secservice.ddos.service;

import com.hs.atic.util.AticUtil;
import com.hs.vsm.secservice.ddos.dao.ZoneDeviceDao;
import com.hs.vsm.secservice.ddos.model.ZoneDeviceInfo;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;

import java.util.ArrayList;
import java.util.List;

/**
 * The devices a zone is bound to (t_vsm_zone_device).
 */
public class ZoneDeviceServiceImpl implements IZoneDeviceService {
    private ZoneDeviceDao zoneDeviceDao;

    @Override
    public ZoneDeviceForm findZoneDeviceFormByZoneIdAndDeviceId(Long zoneId, Long deviceId) {
        return zoneDeviceDao.findZoneDeviceFormByZoneIdAndDeviceId(zoneId, deviceId);
    }

    @Override
    public List<ZoneDeviceForm> getByZoneId(Long zoneId) {
        return toForms(zoneDeviceDao.getByZoneId(zoneId));
    }

    @Override
    public List<Long> getDeviceIdsByZoneId(Long zoneId) {
        return zoneDeviceDao.getDeviceIdsByZoneId(zoneId);
    }

    @Override
    public List<Long> getZonesByDevId(Long deviceId) {
        return zoneDeviceDao.getByDevId(deviceId);
    }

    /**
     * @return the zone's other devices
     */
    @Override
    public List<ZoneDeviceForm> queryByZoneIdExpDevId(Long zoneId, Long deviceId) {
        List<ZoneDeviceForm> forms = new ArrayList<ZoneDeviceForm>();
        for (ZoneDeviceForm form : getByZoneId(zoneId)) {
            if (!form.getDeviceId().equals(deviceId)) {
                forms.add(form);
            }
        }
        return forms;
    }

    @Override
    public List<ZoneDeviceForm> queryZoneDeviceFormsByZoneID(Long zoneId) {
        return getByZoneId(zoneId);
    }

    /**
     * @return the zone's devices that the user may see
     */
    @Override
    public List<ZoneDeviceForm> queryZoneDeviceFormsByZoneID(Long zoneId, Long userId, boolean isAdmin) {
        return toForms(zoneDeviceDao.getByZoneId(zoneId, null == userId ? 0L : userId, isAdmin));
    }

    private static List<ZoneDeviceForm> toForms(List<ZoneDeviceInfo> infos) {
        List<ZoneDeviceForm> forms = new ArrayList<ZoneDeviceForm>();
        for (ZoneDeviceInfo info : infos) {
            forms.add(AticUtil.copyProperties(info, new ZoneDeviceForm()));
        }
        return forms;
    }

    public void setZoneDeviceDao(ZoneDeviceDao zoneDeviceDao) {
        this.zoneDeviceDao = zoneDeviceDao;
    }
}
