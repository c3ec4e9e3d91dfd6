package com.hs.vsm.secservice.ddos.service;

import com.hs.atic.util.AticUtil;
import com.hs.vsm.secservice.ddos.dao.FilterDeviceZoneStatusDao;
import com.hs.vsm.secservice.ddos.model.FilterDeviceZoneStatusInfo;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterDeviceZoneStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterDeviceZoneStatusService;

import java.util.ArrayList;
import java.util.List;

/**
 * The deploy states of the filters' bindings on the devices (t_vsm_filter_device_zone_status), written
 * by the filter deploy.
 */
public class FilterDeviceZoneStatusServiceImpl implements IFilterDeviceZoneStatusService {
    private FilterDeviceZoneStatusDao filterDeviceZoneStatusDao;

    @Override
    public List<FilterDeviceZoneStatusInfo> getFilterDefineDeployedByFilterIdAndDeviceId(Long filterId, Long deviceId) {
        return filterDeviceZoneStatusDao.getFilterDefineDeployedByFilterIdAndDeviceId(filterId, deviceId);
    }

    /**
     * @return a binding of the filter whose last deploy left an error, null when none did
     */
    @Override
    public FilterDeviceZoneStatusInfo getFilterDeviceZoneStatusInfo(Long pkid) {
        return filterDeviceZoneStatusDao.getFilterInfoByFilterId(pkid);
    }

    @Override
    public FilterDeviceZoneStatusForm getFilterStatusByIdAndDeviceIdAndZoneId(Long filterId, Long deviceId, Long zoneId) {
        return AticUtil.copyProperties(filterDeviceZoneStatusDao.getByFilterIdAndDeviceIdAndZoneId(filterId, deviceId,
            zoneId), new FilterDeviceZoneStatusForm());
    }

    @Override
    public List<FilterDeviceZoneStatusForm> getInfosByFilterIdAndDeviceId(Long filterId, Long deviceId) {
        return toForms(filterDeviceZoneStatusDao.getByFilterIdAndDeviceId(filterId, deviceId));
    }

    @Override
    public List<FilterDeviceZoneStatusForm> getInfosByFilterIdAndDeviceIdAndZoneId(Long filterId, Long deviceId,
        Long zoneId) {
        return toForms(filterDeviceZoneStatusDao.getInfosByFilterIdAndDeviceIdAndZoneId(filterId, deviceId, zoneId));
    }

    /**
     * Marks the filter's definition as to be sent again to the device.
     */
    @Override
    public void updateFilterDefineState(Long filId, Long deviceId, Long zoneId) {
        filterDeviceZoneStatusDao.updateFilterDefineState(filId, deviceId, zoneId);
    }

    private static List<FilterDeviceZoneStatusForm> toForms(List<FilterDeviceZoneStatusInfo> infos) {
        List<FilterDeviceZoneStatusForm> forms = new ArrayList<FilterDeviceZoneStatusForm>();
        for (FilterDeviceZoneStatusInfo info : null == infos ? new ArrayList<FilterDeviceZoneStatusInfo>() : infos) {
            forms.add(AticUtil.copyProperties(info, new FilterDeviceZoneStatusForm()));
        }
        return forms;
    }

    public void setFilterDeviceZoneStatusDao(FilterDeviceZoneStatusDao filterDeviceZoneStatusDao) {
        this.filterDeviceZoneStatusDao = filterDeviceZoneStatusDao;
    }
}
