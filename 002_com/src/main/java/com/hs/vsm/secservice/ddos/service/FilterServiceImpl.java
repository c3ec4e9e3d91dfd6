package com.hs.vsm.secservice.ddos.service;

import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.vsm.secservice.ddos.dao.FilterDao;
import com.hs.vsm.secservice.ddos.dao.FilterDeviceDao;
import com.hs.vsm.secservice.ddos.dao.FilterDeviceZoneInfoDao;
import com.hs.vsm.secservice.ddos.dao.FilterDeviceZoneStatusDao;
import com.hs.vsm.secservice.ddos.dao.HttpFilterDao;
import com.hs.vsm.secservice.ddos.model.FilterDeviceZoneInfo;
import com.hs.vsm.secservice.ddos.model.FilterInfo;
import com.hs.vsm.secservice.ddos.model.HttpFilterInfo;
import com.hs.vsm.secservice.ddos.service.function.deploy.FilterDeployCtrl;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpFilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The filters (t_vsm_filter) with their match rules (t_vsm_filter_rule) and where they are applied
 * (t_vsm_filter_device_zone): on a device globally (zone 0, direction 1) or in a zone on each of its
 * devices. A binding that was deployed is only marked deleted, and goes with the next deploy.
 */
public class FilterServiceImpl implements IFilterService {
    /** the filters a device takes */
    private static final int DEVICE_FILTER_LIMIT = 32;

    private FilterDao filterDao;

    private HttpFilterDao httpFilterDao;

    private FilterDeviceZoneInfoDao filterDeviceZoneInfoDao;

    private FilterDeviceZoneStatusDao filterDeviceZoneStatusDao;

    private FilterDeviceDao filterDeviceDao;

    private IZoneDeviceService zoneDeviceService;

    private FilterDeployCtrl filterDeployCtrl;

    /**
     * @return the smallest filter id from 1 that no filter has
     */
    @Override
    public Integer calculationFilterId() {
        Set<Integer> used = new HashSet<Integer>(filterDao.queryAllFilterId());
        int id = 1;
        while (used.contains(id)) {
            id++;
        }
        return id;
    }

    @Override
    public Long checkFilterNumberLimitByDevice(FilterForm form) {
        for (Long deviceId : form.getDeviceIdList()) {
            Set<Long> others = new HashSet<Long>();
            for (FilterDeviceZoneInfo info : filterDeviceZoneInfoDao.getByDeviceIdExceptionFilterId(deviceId,
                form.getPkid())) {
                others.add(info.getFilterId());
            }
            if (others.size() >= DEVICE_FILTER_LIMIT) {
                return deviceId;
            }
        }
        return null;
    }

    @Override
    public Long create(FilterForm form) {
        FilterInfo info = AticUtil.copyProperties(form, new FilterInfo());
        info.setPkid(null);
        filterDao.save(info);
        form.setPkid(info.getPkid());
        saveRules(form);
        saveDevices(form);
        return info.getPkid();
    }

    /**
     * Updates the filter's settings and rules when the form has a name (the filter page), and its
     * devices: a device no longer in the list loses its global binding.
     */
    @Override
    public void update(FilterForm form) {
        FilterInfo info = filterDao.get(form.getPkid());
        if (null == info) {
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_FILTER_NOT_EXIST);
        }
        if (null != form.getFilterName()) {
            Long pkid = info.getPkid();
            AticUtil.copyProperties(form, info);
            info.setPkid(pkid);
            filterDao.update(info);
            httpFilterDao.executeHql("delete from HttpFilterInfo where filterId = ?",
                Collections.<Integer, Object>singletonMap(0, pkid));
            saveRules(form);
        }
        if (null != form.getDeviceIdList()) {
            for (FilterDeviceZoneInfo glo : filterDeviceZoneInfoDao.getByFilterIdForGlo(form.getPkid(), 1)) {
                if (!form.getDeviceIdList().contains(glo.getDeviceId())) {
                    unbind(glo);
                }
            }
            saveDevices(form);
        }
    }

    /**
     * Binds the filter to the zones of the form (on each device of a zone), and unbinds it from its
     * other zones.
     */
    @Override
    public void saveFilterZone(FilterForm form) {
        for (FilterDeviceZoneInfo bound : filterDeviceZoneInfoDao.getByFilterId(form.getPkid(), form.getDirection())) {
            if (0L != bound.getZoneId() && !form.getZoneIdList().contains(bound.getZoneId())) {
                unbind(bound);
            }
        }
        for (Long zoneId : form.getZoneIdList()) {
            for (Long deviceId : zoneDeviceService.getDeviceIdsByZoneId(zoneId)) {
                FilterDeviceZoneInfo info = binding(form.getPkid(), deviceId, zoneId, form.getDirection());
                info.setGloApplyFlag(0);
                filterDeviceZoneInfoDao.saveForZone(info);
            }
        }
    }

    @Override
    public BatchOperationResult deleteInBatch(List<BatchOperation> batchOperations) {
        int fail = 0;
        for (BatchOperation operation : batchOperations) {
            FilterInfo info = filterDao.get(operation.getTargetId());
            if (null == info) {
                operation.setErrorCode(AticErrorCodeDef.VSM_DDOS_FILTER_NOT_EXIST);
                fail++;
                continue;
            }
            Map<Integer, Object> id = Collections.<Integer, Object>singletonMap(0, info.getPkid());
            httpFilterDao.executeHql("delete from HttpFilterInfo where filterId = ?", id);
            filterDeviceZoneInfoDao.deleteByFilterId(info.getPkid());
            filterDeviceZoneStatusDao.executeHql("delete from FilterDeviceZoneStatusInfo where filterId = ?", id);
            filterDeviceDao.executeHql("delete from FilterDeviceInfo where filterId = ?", id);
            filterDao.delete(info);
        }
        BatchOperationResult result = new BatchOperationResult();
        result.setResult(batchOperations);
        result.setTotalCount(batchOperations.size());
        result.setFailCount(fail);
        result.setSucceedCount(batchOperations.size() - fail);
        return result;
    }

    /**
     * Adds the rules of the form (destination addresses) to the filter and sends them to the devices
     * that have it.
     */
    @Override
    public void doDeployFilterDstIp(FilterForm form) {
        List<HttpFilterForm> added = new ArrayList<HttpFilterForm>();
        for (HttpFilterForm rule : form.getHttpFilterFormList()) {
            HttpFilterInfo info = AticUtil.copyProperties(rule, new HttpFilterInfo());
            info.setFilterId(form.getPkid());
            if (httpFilterDao.queryDstIp(info).isEmpty()) {
                httpFilterDao.save(info);
                added.add(rule);
            }
        }
        filterDeployCtrl.deployRules(filterDao.get(form.getPkid()), added, false);
    }

    @Override
    public void doUndeployFilterDstIp(FilterForm form) {
        for (HttpFilterForm rule : form.getHttpFilterFormList()) {
            HttpFilterInfo info = AticUtil.copyProperties(rule, new HttpFilterInfo());
            info.setFilterId(form.getPkid());
            Map<Integer, Object> params = new HashMap<Integer, Object>();
            params.put(0, info.getFilterContent());
            params.put(1, info.getFilterKey());
            params.put(2, info.getFilterId());
            httpFilterDao.executeHql("delete from HttpFilterInfo where filterContent = ? and filterKey = ? and filterId = ?",
                params);
        }
        filterDeployCtrl.deployRules(filterDao.get(form.getPkid()), form.getHttpFilterFormList(), true);
    }

    @Override
    public boolean filterNameExsit(Long filterId, String filterName) {
        return filterDao.filterNameExsit(filterId, filterName);
    }

    /**
     * @return the filter with its rules, devices (global bindings) and zones; an empty form when
     *         there is no such filter
     */
    @Override
    public FilterForm query(Long filterId) {
        FilterInfo info = null == filterId ? null : filterDao.get(filterId);
        if (null == info) {
            return new FilterForm();
        }
        FilterForm form = toForm(info);
        Set<Long> devices = new LinkedHashSet<Long>();
        Set<Long> zones = new LinkedHashSet<Long>();
        for (FilterDeviceZoneInfo bound : filterDeviceZoneInfoDao.getByFilterId(filterId)) {
            if (Integer.valueOf(1).equals(bound.getDeleteFlag())) {
                continue;
            }
            if (0L == bound.getZoneId()) {
                devices.add(bound.getDeviceId());
            } else {
                zones.add(bound.getZoneId());
            }
        }
        form.setDeviceIdList(new ArrayList<Long>(devices));
        form.setZoneIdList(new ArrayList<Long>(zones));
        List<HttpFilterForm> rules = new ArrayList<HttpFilterForm>();
        for (HttpFilterInfo rule : httpFilterDao.queryByFilterId(filterId)) {
            rules.add(AticUtil.copyProperties(rule, new HttpFilterForm()));
        }
        form.setHttpFilterFormList(rules);
        return form;
    }

    @Override
    public List<FilterForm> queryByFilterIds(String filterIds) {
        return toForms(filterDao.queryByFilterIds(filterIds));
    }

    @Override
    public FilterForm queryByName(String filterName) {
        FilterInfo info = filterDao.queryByName(filterName);
        return null == info ? null : query(info.getPkid());
    }

    /**
     * @return a page of the filters (FilterForm), without their rules and bindings
     */
    @Override
    public Paging queryByPage(Map<String, String> queryMap, int start, int pageSize) {
        Paging page = filterDao.queryByPage(queryMap, start, pageSize);
        page.setData(toForms((List<FilterInfo>) page.getData()));
        return page;
    }

    @Override
    public FilterForm queryFilterName(Long filterId) {
        FilterForm form = query(filterId);
        return null == form.getPkid() ? null : form;
    }

    /**
     * @return the filter with the devices it is bound to globally with that apply flag
     */
    @Override
    public FilterForm queryForGlo(Long filterId, int gloApplyFlag) {
        FilterForm form = query(filterId);
        List<Long> devices = new ArrayList<Long>();
        for (FilterDeviceZoneInfo glo : filterDeviceZoneInfoDao.getByFilterIdForGlo(filterId, gloApplyFlag)) {
            if (glo.getGloApplyFlag() == gloApplyFlag && !Integer.valueOf(1).equals(glo.getDeleteFlag())) {
                devices.add(glo.getDeviceId());
            }
        }
        form.setDeviceIdList(devices);
        return form;
    }

    @Override
    public List<FilterForm> queryGloFilterTemplate() {
        return toForms(filterDao.queryGloFilter());
    }

    @Override
    public FilterForm queryRelationFilter(Long filterId, int direction) {
        FilterForm form = query(filterId);
        form.setDirection(direction);
        return form;
    }

    private void saveRules(FilterForm form) {
        if (null == form.getHttpFilterFormList()) {
            return;
        }
        for (HttpFilterForm rule : form.getHttpFilterFormList()) {
            HttpFilterInfo info = AticUtil.copyProperties(rule, new HttpFilterInfo());
            info.setFilterId(form.getPkid());
            httpFilterDao.save(info);
        }
    }

    /**
     * Binds the filter globally (zone 0, direction 1) to each device of the form, applied when the
     * form says so, after the device's other global filters.
     */
    private void saveDevices(FilterForm form) {
        if (null == form.getDeviceIdList()) {
            return;
        }
        for (Long deviceId : form.getDeviceIdList()) {
            FilterDeviceZoneInfo info = binding(form.getPkid(), deviceId, 0L, 1);
            info.setGloApplyFlag(form.isDeployApply() ? 1 : 0);
            if (filterDeviceZoneInfoDao.getByDeviceIdAndFilterIdAndZoneId(deviceId, form.getPkid(), 0L, 1).isEmpty()) {
                info.setPreference(filterDeviceZoneInfoDao.queryPreference(deviceId, 0L, 1) + 1);
            }
            filterDeviceZoneInfoDao.saveForGlo(info);
        }
    }

    private static FilterDeviceZoneInfo binding(Long filterId, Long deviceId, Long zoneId, int direction) {
        FilterDeviceZoneInfo info = new FilterDeviceZoneInfo();
        info.setFilterId(filterId);
        info.setDeviceId(deviceId);
        info.setZoneId(zoneId);
        info.setDirection(direction);
        info.setDeleteFlag(0);
        return info;
    }

    /**
     * A binding never deployed goes at once; a deployed one is marked deleted for the next deploy.
     */
    private void unbind(FilterDeviceZoneInfo bound) {
        if (null == bound.getDeployState()) {
            filterDeviceZoneInfoDao.deleteByFilterIdAndDeviceIdAndZoneId(bound.getFilterId(), bound.getDeviceId(),
                bound.getZoneId());
        } else {
            filterDeviceZoneInfoDao.updateDeleteFlag(bound.getFilterId(), bound.getDeviceId(), bound.getZoneId());
        }
    }

    private FilterForm toForm(FilterInfo info) {
        return AticUtil.copyProperties(info, new FilterForm());
    }

    private List<FilterForm> toForms(List<FilterInfo> infos) {
        List<FilterForm> forms = new ArrayList<FilterForm>();
        for (FilterInfo info : infos) {
            forms.add(toForm(info));
        }
        return forms;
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

    public void setZoneDeviceService(IZoneDeviceService zoneDeviceService) {
        this.zoneDeviceService = zoneDeviceService;
    }

    public void setFilterDeployCtrl(FilterDeployCtrl filterDeployCtrl) {
        this.filterDeployCtrl = filterDeployCtrl;
    }
}
