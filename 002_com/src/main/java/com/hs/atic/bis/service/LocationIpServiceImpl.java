package com.hs.atic.bis.service;

import com.hs.atic.bis.dao.LocationIpDao;
import com.hs.atic.bis.model.LocationIp;
import com.hs.atic.sdk.bis.form.LocationIpForm;
import com.hs.atic.sdk.bis.service.ILocationIpService;
import com.hs.atic.util.AticUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The addresses of the custom locations (t_atic_location_ip).
 */
public class LocationIpServiceImpl implements ILocationIpService {
    private LocationIpDao locationIpDao;

    @Override
    public List<LocationIpForm> getAllLocationIp() {
        return toForms(locationIpDao.getAll());
    }

    @Override
    public List<LocationIpForm> getLocationIpByLocId(Long objectId) {
        Map<String, String> condition = new HashMap<String, String>();
        condition.put("locationId", String.valueOf(objectId));
        return toForms((List<LocationIp>) locationIpDao.queryByPage(condition, 0, 0).getData());
    }

    private static List<LocationIpForm> toForms(List<LocationIp> ips) {
        List<LocationIpForm> forms = new ArrayList<LocationIpForm>();
        for (LocationIp ip : ips) {
            forms.add(AticUtil.copyProperties(ip, new LocationIpForm()));
        }
        return forms;
    }

    public void setLocationIpDao(LocationIpDao locationIpDao) {
        this.locationIpDao = locationIpDao;
    }
}
