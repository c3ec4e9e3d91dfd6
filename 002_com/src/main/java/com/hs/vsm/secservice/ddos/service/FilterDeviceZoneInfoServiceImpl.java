package com.hs.vsm.secservice.ddos.service;

import com.hs.atic.util.AticUtil;
import com.hs.vsm.secservice.ddos.dao.FilterDeviceZoneInfoDao;
import com.hs.vsm.secservice.ddos.model.FilterDeviceZoneInfo;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterDeviceZoneForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterDeviceZoneInfoService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Where the filters are applied (t_vsm_filter_device_zone): on a device globally (zone 0, direction
 * 1) or in a zone, with their preference and deploy state.
 */
public class FilterDeviceZoneInfoServiceImpl implements IFilterDeviceZoneInfoService {
    private FilterDeviceZoneInfoDao filterDeviceZoneInfoDao;

    @Override
    public void delFilterRelationByDeviceIds(Long zoneId, List<Long> deviceIds) {
        for (Long deviceId : deviceIds) {
            filterDeviceZoneInfoDao.delete(deviceId, zoneId);
        }
    }

    /**
     * Takes the global filters off the device: those deployed with the next deploy.
     */
    @Override
    public void delteFilterList(Long[] filterIds, Long deviceId) {
        for (Long filterId : filterIds) {
            for (FilterDeviceZoneInfo info : filterDeviceZoneInfoDao.queryFilterForGlo(deviceId, filterId)) {
                if (null == info.getDeployState()) {
                    filterDeviceZoneInfoDao.deleteByFilterIdAndDeviceIdAndZoneId(filterId, deviceId, 0L);
                } else {
                    filterDeviceZoneInfoDao.updateDeleteFlag(filterId, deviceId, 0L);
                }
            }
        }
    }

    @Override
    public List<FilterDeviceZoneForm> getByFilterId(Long filterId) {
        return toForms(filterDeviceZoneInfoDao.getByFilterId(filterId));
    }

    @Override
    public List<FilterDeviceZoneForm> getByFilterId(Long filterId, int direction) {
        return toForms(filterDeviceZoneInfoDao.getByFilterId(filterId, direction));
    }

    @Override
    public void delFilterRelationByZoneId(Long zoneId) {
        filterDeviceZoneInfoDao.executeHql("delete from FilterDeviceZoneInfo where zoneId = ?",
            Collections.<Integer, Object>singletonMap(0, zoneId));
    }

    @Override
    public List<FilterDeviceZoneForm> getByFilterIdAuthority(Map<String, String> queryMap) {
        return toForms(filterDeviceZoneInfoDao.getByFilterIdAuthority(queryMap));
    }

    @Override
    public List<FilterDeviceZoneInfo> getDeployedDefineForGloByFilterIdAndDeviceId(Long filterId, Long deviceId) {
        return filterDeviceZoneInfoDao.getDeployedDefineForGloByFilterIdAndDeviceId(filterId, deviceId);
    }

    @Override
    public List<FilterDeviceZoneInfo> quertByZoneIdAndDeviceId(Long zoneId, Long deviceId, int direction) {
        return filterDeviceZoneInfoDao.getFilteIds(deviceId, zoneId, direction);
    }

    @Override
    public List<FilterDeviceZoneForm> queryDeploydDefineFilter(Long deviceId) {
        return toForms(filterDeviceZoneInfoDao.queryDeploydDefineFilter(deviceId));
    }

    /**
     * @return the filter's preference in the zone, 0 when it is not bound there
     */
    @Override
    public Long queryPreferenceByFilterIdAndZoneId(Long filterId, Long zoneId, int direction) {
        for (FilterDeviceZoneInfo info : filterDeviceZoneInfoDao.getByFilterId(filterId, direction)) {
            if (zoneId.equals(info.getZoneId()) && null != info.getPreference()) {
                return info.getPreference();
            }
        }
        return 0L;
    }

    @Override
    public List<FilterDeviceZoneInfo> queryRelationByDeviceId(Long deviceId) {
        return filterDeviceZoneInfoDao.queryByDeviceId(deviceId);
    }

    @Override
    public List<FilterDeviceZoneInfo> querydeployFilter(Long zoneId, Long deviceId, int direction) {
        return filterDeviceZoneInfoDao.getFilteIds(deviceId, zoneId, direction);
    }

    /**
     * @return the filter's bindings on the device in that direction that were deployed
     */
    @Override
    public List<FilterDeviceZoneInfo> querydeployedFilterByfilterIdAndDeviceId(Long filterId, Long deviceId,
        int direction) {
        List<FilterDeviceZoneInfo> deployed = new ArrayList<FilterDeviceZoneInfo>();
        for (FilterDeviceZoneInfo info : filterDeviceZoneInfoDao.getByDeviceIdAndFilterId(deviceId, filterId, direction)) {
            if (null != info.getDeployState()) {
                deployed.add(info);
            }
        }
        return deployed;
    }

    @Override
    public void saveAll(List<FilterDeviceZoneForm> forms) {
        for (FilterDeviceZoneForm form : forms) {
            FilterDeviceZoneInfo info = AticUtil.copyProperties(form, new FilterDeviceZoneInfo());
            info.setDeleteFlag(0);
            filterDeviceZoneInfoDao.saveForZone(info);
        }
    }

    /**
     * Applies the filters of the form globally on its device, each with its preference.
     */
    @Override
    public void saveFilterRelationByDeviceId(FilterDeviceZoneForm form) {
        for (int i = 0; i < form.getFilterIdList().size(); i++) {
            FilterDeviceZoneInfo info = new FilterDeviceZoneInfo();
            info.setFilterId(form.getFilterIdList().get(i));
            info.setDeviceId(form.getDeviceId());
            info.setZoneId(form.getZoneId());
            info.setDirection(form.getDirection());
            info.setGloApplyFlag(form.getGloApplyFlag());
            info.setPreference(form.getFilterPreferenceList().get(i));
            info.setDeleteFlag(0);
            filterDeviceZoneInfoDao.saveForGlo(info);
        }
    }

    @Override
    public void updateGloFilterDefineDeployState(Long filId, Long deviceId, Long zoneId) {
        filterDeviceZoneInfoDao.updateFilterDefineDeployStateForGlo(filId, deviceId, zoneId);
    }

    private static List<FilterDeviceZoneForm> toForms(List<FilterDeviceZoneInfo> infos) {
        List<FilterDeviceZoneForm> forms = new ArrayList<FilterDeviceZoneForm>();
        for (FilterDeviceZoneInfo info : null == infos ? new ArrayList<FilterDeviceZoneInfo>() : infos) {
            forms.add(AticUtil.copyProperties(info, new FilterDeviceZoneForm()));
        }
        return forms;
    }

    public void setFilterDeviceZoneInfoDao(FilterDeviceZoneInfoDao filterDeviceZoneInfoDao) {
        this.filterDeviceZoneInfoDao = filterDeviceZoneInfoDao;
    }
}
