package com.hs.vsm.secservice.ddos.service.function.deploy;

import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.common.FilterDevicePair;
import com.hs.vsm.secservice.ddos.common.FilterDeviceZonePair;
import com.hs.vsm.secservice.ddos.dao.FilterDao;
import com.hs.vsm.secservice.ddos.dao.FilterDeviceDao;
import com.hs.vsm.secservice.ddos.dao.FilterDeviceZoneInfoDao;
import com.hs.vsm.secservice.ddos.dao.FilterDeviceZoneStatusDao;
import com.hs.vsm.secservice.ddos.dao.HttpFilterDao;
import com.hs.vsm.secservice.ddos.model.FilterDeviceInfo;
import com.hs.vsm.secservice.ddos.model.FilterDeviceZoneInfo;
import com.hs.vsm.secservice.ddos.model.FilterDeviceZoneStatusInfo;
import com.hs.vsm.secservice.ddos.model.FilterInfo;
import com.hs.vsm.secservice.ddos.service.data.FilterToDeployData;
import com.hs.vsm.secservice.ddos.service.data.FilterToUnDeployData;
import com.hs.vsm.secservice.ddos.service.data.feature.FilterData;
import com.hs.vsm.secservice.ddos.service.data.feature.FilterZoneData;
import com.hs.vsm.secservice.ddos.service.function.undeploy.FilterUnDeployThread;
import com.hs.vsm.secservice.sdk.common.util.ProgressBar;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpFilterForm;
import com.huawei.atic.secservice.policyengine.commandutil.CmdParam;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Deploys the filters where they are bound (t_vsm_filter_device_zone): each filter is defined on the
 * devices of its bindings, then applied globally (zone 0) or in each zone, one FilterDeployThread per
 * device; bindings marked deleted are taken off. The outcome is kept per binding
 * (t_vsm_filter_device_zone_status) and per filter definition on a device (t_vsm_filter_device).
 */
public class FilterDeployCtrl {
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    private FilterDao filterDao;

    private HttpFilterDao httpFilterDao;

    private FilterDeviceZoneInfoDao filterDeviceZoneInfoDao;

    private FilterDeviceZoneStatusDao filterDeviceZoneStatusDao;

    private FilterDeviceDao filterDeviceDao;

    private IZoneService zoneService;

    /**
     * Deploys the filters bound to the zones on the zones' devices.
     */
    public FilterDeployInfo doDeployWithZone(List<Long> zoneIdList, Long progressBarId, ProgressBar progressBar,
        Long adminId) {
        List<FilterDeviceZoneInfo> bindings = new ArrayList<FilterDeviceZoneInfo>();
        for (Long zoneId : zoneIdList) {
            bindings.addAll(filterDeviceZoneInfoDao.queryByZoneId(zoneId));
        }
        FilterDeployInfo filterDeployInfo = prepare(bindings, new HashMap<Long, Set<Long>>());
        run(filterDeployInfo);
        record(filterDeployInfo);
        return filterDeployInfo;
    }

    /**
     * Deploys the filter where it is bound (null device or zone lists: everywhere) and takes its
     * definition off the devices of undefineDeviceIds that it is bound to no more.
     *
     * @return device id to the zones (0: global) where the filter failed
     */
    public Map<Long, Set<Long>> deployFilter(Long filterId, List<Long> deviceIds, List<Long> zoneIds,
        List<Long> undefineDeviceIds) {
        List<FilterDeviceZoneInfo> bindings = new ArrayList<FilterDeviceZoneInfo>();
        Set<Long> bound = new HashSet<Long>();
        for (FilterDeviceZoneInfo binding : filterDeviceZoneInfoDao.getByFilterId(filterId)) {
            if ((null == deviceIds || deviceIds.contains(binding.getDeviceId()))
                && (null == zoneIds || zoneIds.contains(binding.getZoneId()))) {
                bindings.add(binding);
            }
            if (!Integer.valueOf(1).equals(binding.getDeleteFlag())) {
                bound.add(binding.getDeviceId());
            }
        }
        Map<Long, Set<Long>> undefine = new HashMap<Long, Set<Long>>();
        for (Long deviceId : null == undefineDeviceIds ? new ArrayList<Long>() : undefineDeviceIds) {
            if (!bound.contains(deviceId)) {
                add(undefine, deviceId, filterId);
            }
        }
        FilterDeployInfo filterDeployInfo = prepare(bindings, undefine);
        run(filterDeployInfo);
        return record(filterDeployInfo);
    }

    /**
     * Takes the filters off the devices, where they are applied and their definitions, before they
     * are deleted.
     */
    public void undeployFilters(List<Long> filterIds, List<Long> deviceIds, List<Long> zoneIds) {
        FilterToUnDeployData data = new FilterToUnDeployData();
        Set<FilterDevicePair> defined = new HashSet<FilterDevicePair>();
        for (Long filterId : filterIds) {
            FilterInfo filter = filterDao.get(filterId);
            for (FilterDeviceZoneInfo binding : filterDeviceZoneInfoDao.getByFilterId(filterId)) {
                if (null == filter || null == binding.getDeployState()
                    || null != deviceIds && !deviceIds.contains(binding.getDeviceId())
                    || null != zoneIds && !zoneIds.contains(binding.getZoneId())) {
                    continue;
                }
                add(data.getFilterZonesToUnDeployData(), binding.getDeviceId(), zoneData(filter, binding));
                if (defined.add(new FilterDevicePair(filterId, binding.getDeviceId()))) {
                    add(data.getFilterInfoToUnDeployData(), binding.getDeviceId(), new FilterData(filter, null));
                }
            }
        }
        FilterDeployInfo result = new FilterDeployInfo();
        List<Thread> threads = new ArrayList<Thread>();
        for (Long deviceId : data.getFilterZonesToUnDeployData().keySet()) {
            threads.add(new FilterUnDeployThread(new LogicDev(deviceId, 1, "--"), data, result.getFilterUnDeployResult(),
                result.getFilterZoneUnDeployResult()));
        }
        join(threads);
        record(result);
    }

    /**
     * Adds (or with undo removes) match rules of the filter on each device where it is defined.
     */
    public void deployRules(FilterInfo filter, List<HttpFilterForm> rules, boolean undo) {
        if (rules.isEmpty()) {
            return;
        }
        for (FilterDeviceInfo defined : filterDeviceDao.getByFilterId(filter.getPkid())) {
            List<CmdParam> params = new ArrayList<CmdParam>();
            CmdParam system = new CmdParam();
            system.setCmdID("system");
            params.add(system);
            for (HttpFilterForm rule : rules) {
                params.add(FilterData.rule(filter, rule.getFilterKey(), rule.getFilterContent(), undo));
            }
            for (String answer : FilterData.exec(defined.getDeviceId(), params)) {
                if (answer.toLowerCase().contains("error")) {
                    logger.error("filter rules refused by device " + defined.getDeviceId() + ": " + answer);
                    throw new LegoCheckedException(631039L);
                }
            }
        }
    }

    /**
     * The outcome of each filter-zone binding: the undeploy error where the binding was removed, else the
     * deploy error ("" for success).
     */
    public Map<FilterDeviceZonePair, String> getZoneDeviceDeployMap(
        Map<FilterDeviceZonePair, String> filterZoneDeployResult,
        Map<FilterDeviceZonePair, String> filterZoneUnDeployResult) {
        Map<FilterDeviceZonePair, String> result = new HashMap<FilterDeviceZonePair, String>(filterZoneDeployResult);
        for (Map.Entry<FilterDeviceZonePair, String> entry : filterZoneUnDeployResult.entrySet()) {
            if (!"".equals(entry.getValue()) || !result.containsKey(entry.getKey())) {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }

    /**
     * The features of the run: each filter defined once on a device of its live bindings, each live
     * binding applied (a global one when it is applied), each deleted one taken off, and the
     * definitions of undefine (device id to filter ids) taken off.
     */
    private FilterDeployInfo prepare(List<FilterDeviceZoneInfo> bindings, Map<Long, Set<Long>> undefine) {
        FilterDeployInfo filterDeployInfo = new FilterDeployInfo();
        FilterToDeployData data = filterDeployInfo.getFilterToDeployData();
        Set<FilterDevicePair> defined = new HashSet<FilterDevicePair>();
        for (FilterDeviceZoneInfo binding : bindings) {
            FilterInfo filter = filterDao.get(binding.getFilterId());
            if (null == filter) {
                continue;
            }
            Long deviceId = binding.getDeviceId();
            if (Integer.valueOf(1).equals(binding.getDeleteFlag())) {
                add(data.getFilterZonesToUnDeployData(), deviceId, zoneData(filter, binding));
                continue;
            }
            if (defined.add(new FilterDevicePair(filter.getPkid(), deviceId))) {
                add(data.getFilterInfoToDeployData(), deviceId,
                    new FilterData(filter, httpFilterDao.queryByFilterId(filter.getPkid())));
            }
            if (0L != binding.getZoneId() || 1 == binding.getGloApplyFlag()) {
                add(data.getFilterZonesToDeployData(), deviceId, zoneData(filter, binding));
            }
        }
        for (Map.Entry<Long, Set<Long>> entry : undefine.entrySet()) {
            for (Long filterId : entry.getValue()) {
                add(data.getFilterInfoToUnDeployData(), entry.getKey(), new FilterData(filterDao.get(filterId), null));
            }
        }
        return filterDeployInfo;
    }

    private FilterZoneData zoneData(FilterInfo filter, FilterDeviceZoneInfo binding) {
        ZoneInfoForm zone = new ZoneInfoForm();
        zone.setZoneId(0L);
        if (0L != binding.getZoneId()) {
            zone = zoneService.getById(binding.getZoneId());
        }
        FilterZoneData zoneData = new FilterZoneData(filter, zone, binding.getDirection());
        zoneData.setPreference(binding.getPreference());
        return zoneData;
    }

    private void run(FilterDeployInfo filterDeployInfo) {
        FilterToDeployData data = filterDeployInfo.getFilterToDeployData();
        Set<Long> deviceIds = new HashSet<Long>();
        deviceIds.addAll(data.getFilterInfoToDeployData().keySet());
        deviceIds.addAll(data.getFilterInfoToUnDeployData().keySet());
        deviceIds.addAll(data.getFilterZonesToDeployData().keySet());
        deviceIds.addAll(data.getFilterZonesToUnDeployData().keySet());
        List<Thread> threads = new ArrayList<Thread>();
        for (Long deviceId : deviceIds) {
            threads.add(new FilterDeployThread(new LogicDev(deviceId, 1, "--"), filterDeployInfo));
        }
        join(threads);
    }

    private void join(List<Thread> threads) {
        for (Thread thread : threads) {
            thread.start();
        }
        for (Thread thread : threads) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                logger.error("filter deploy interrupted", e);
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Keeps the outcome of the run.
     *
     * @return device id to the zones (0: global) where a binding failed
     */
    private Map<Long, Set<Long>> record(FilterDeployInfo info) {
        Map<Long, Set<Long>> failed = new HashMap<Long, Set<Long>>();
        for (Map.Entry<FilterDevicePair, String> entry : info.getFilterDeployResult().entrySet()) {
            FilterDevicePair pair = entry.getKey();
            if ("".equals(entry.getValue())) {
                filterDeviceDao.deleteByFilterIdAndDeviceId(pair.getFilterId(), pair.getDeviceId());
                FilterDeviceInfo defined = new FilterDeviceInfo();
                defined.setFilterId(pair.getFilterId());
                defined.setDeviceId(pair.getDeviceId());
                defined.setDirection(1);
                defined.setDeployState("SUCCESS");
                defined.setErrorCode("");
                filterDeviceDao.save(defined);
                filterDeviceZoneInfoDao.updateFilterDefineStateForGlo(pair.getFilterId(), pair.getDeviceId(), 0L);
            }
        }
        for (Map.Entry<FilterDeviceZonePair, String> entry : info.getFilterZoneDeployResult().entrySet()) {
            FilterDeviceZonePair pair = entry.getKey();
            boolean ok = "".equals(entry.getValue());
            filterDeviceZoneInfoDao.updateFilterRelationDeployState(ok ? "SUCCESS" : "FAILED", pair.getFilterId(),
                pair.getDeviceId(), pair.getZoneId(), pair.getGloApplyFlag());
            filterDeviceZoneStatusDao.deleteByFilterIdAndDeviceIdAndZoneId(pair.getFilterId(), pair.getDeviceId(),
                pair.getZoneId(), pair.getDirection());
            FilterDeviceZoneStatusInfo status = new FilterDeviceZoneStatusInfo();
            status.setFilterId(pair.getFilterId());
            status.setDeviceId(pair.getDeviceId());
            status.setZoneId(pair.getZoneId());
            status.setDirection(pair.getDirection());
            status.setGloApplyFlag(pair.getGloApplyFlag());
            status.setDeployState(ok);
            status.setFilterDefineState(
                "".equals(info.getFilterDeployResult().get(new FilterDevicePair(pair.getFilterId(), pair.getDeviceId()))));
            status.setErrorCode(entry.getValue());
            status.setFilterPreference(filterDeviceZoneInfoDao.queryFilterPerference(pair.getFilterId(),
                pair.getDeviceId(), pair.getZoneId(), pair.getDirection()));
            status.setDeployTime(new Date());
            filterDeviceZoneStatusDao.save(status);
            if (!ok) {
                add(failed, pair.getDeviceId(), pair.getZoneId());
            }
        }
        for (Map.Entry<FilterDeviceZonePair, String> entry : info.getFilterZoneUnDeployResult().entrySet()) {
            FilterDeviceZonePair pair = entry.getKey();
            if ("".equals(entry.getValue())) {
                filterDeviceZoneInfoDao.delFilterRelationAferUno(pair.getFilterId(), pair.getDeviceId(), pair.getZoneId());
                filterDeviceZoneStatusDao.deleteByFilterIdAndDeviceIdAndZoneId(pair.getFilterId(), pair.getDeviceId(),
                    pair.getZoneId(), pair.getDirection());
            } else {
                add(failed, pair.getDeviceId(), pair.getZoneId());
            }
        }
        for (Map.Entry<FilterDevicePair, String> entry : info.getFilterUnDeployResult().entrySet()) {
            if ("".equals(entry.getValue())) {
                filterDeviceDao.deleteByFilterIdAndDeviceId(entry.getKey().getFilterId(), entry.getKey().getDeviceId());
            }
        }
        logger.info("filter deploy failed on " + failed);
        return failed;
    }

    private static void add(Map<Long, List<IFeature>> map, Long deviceId, IFeature feature) {
        if (!map.containsKey(deviceId)) {
            map.put(deviceId, new ArrayList<IFeature>());
        }
        map.get(deviceId).add(feature);
    }

    private static void add(Map<Long, Set<Long>> map, Long key, Long id) {
        if (!map.containsKey(key)) {
            map.put(key, new HashSet<Long>());
        }
        map.get(key).add(id);
    }

    public void setFilterDao(FilterDao filterDao) {
        this.filterDao = filterDao;
    }

    public void setHttpFilterDao(HttpFilterDao httpFilterDao) {
        this.httpFilterDao = httpFilterDao;
    }

    public void setFilterDeviceZoneInfoDao(FilterDeviceZoneInfoDao filterDeviceZoneInfoDao) {
        this.filterDeviceZoneInfoDao = filterDeviceZoneInfoDao;
    }

    public void setFilterDeviceZoneStatusDao(FilterDeviceZoneStatusDao filterDeviceZoneStatusDao) {
        this.filterDeviceZoneStatusDao = filterDeviceZoneStatusDao;
    }

    public void setFilterDeviceDao(FilterDeviceDao filterDeviceDao) {
        this.filterDeviceDao = filterDeviceDao;
    }

    public void setZoneService(IZoneService zoneService) {
        this.zoneService = zoneService;
    }
}
