package com.hs.vsm.secservice.ddos.service;

import com.hs.atic.util.AticUtil;
import com.hs.vsm.secservice.ddos.dao.ZoneIpLocationDao;
import com.hs.vsm.secservice.ddos.model.ZoneIpLocationInfo;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneIpLocationForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneIpLocationService;

import java.util.ArrayList;
import java.util.List;

/**
 * The limits of the traffic of locations towards zones (t_vsm_zone_iplocation).
 */
public class ZoneIpLocationServiceImpl implements IZoneIpLocationService {
    private ZoneIpLocationDao zoneIpLocationDao;

    @Override
    public void deleteByZoneId(Long zoneId) {
        zoneIpLocationDao.deleteByZoneId(zoneId);
    }

    @Override
    public List<ZoneIpLocationForm> getAll() {
        return toForms(zoneIpLocationDao.getAll());
    }

    @Override
    public List<ZoneIpLocationForm> getByZoneId(Long zoneId) {
        return toForms(zoneIpLocationDao.getByZoneId(zoneId));
    }

    @Override
    public void saveIpLocation(List<ZoneIpLocationInfo> infos) {
        zoneIpLocationDao.save(infos);
    }

    private static List<ZoneIpLocationForm> toForms(List<ZoneIpLocationInfo> infos) {
        List<ZoneIpLocationForm> forms = new ArrayList<ZoneIpLocationForm>();
        for (ZoneIpLocationInfo info : infos) {
            forms.add(AticUtil.copyProperties(info, new ZoneIpLocationForm()));
        }
        return forms;
    }

    public void setZoneIpLocationDao(ZoneIpLocationDao zoneIpLocationDao) {
        this.zoneIpLocationDao = zoneIpLocationDao;
    }
}
