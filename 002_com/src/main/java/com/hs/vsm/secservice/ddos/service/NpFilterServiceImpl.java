package com.hs.vsm.secservice.ddos.service;

import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.secservice.ddos.common.FilterDevicePair;
import com.hs.vsm.secservice.ddos.dao.NPFilterDao;
import com.hs.vsm.secservice.ddos.dao.NPFilterDeviceInfoDao;
import com.hs.vsm.secservice.ddos.dao.NPFilterDeviceStatusDao;
import com.hs.vsm.secservice.ddos.dao.NPFilterRuleDao;
import com.hs.vsm.secservice.ddos.model.NPFilterDeviceInfo;
import com.hs.vsm.secservice.ddos.model.NPFilterDeviceStatusInfo;
import com.hs.vsm.secservice.ddos.model.NPFilterInfo;
import com.hs.vsm.secservice.ddos.model.NPFilterRuleInfo;
import com.hs.vsm.secservice.ddos.service.data.feature.NPFilterData;
import com.hs.vsm.secservice.ddos.service.npfilter.data.NPFilterDeployInfo;
import com.hs.vsm.secservice.ddos.service.npfilter.data.NPFilterDeployResult;
import com.hs.vsm.secservice.ddos.service.npfilter.data.NPFilterDeployThread;
import com.hs.vsm.secservice.ddos.service.npfilter.data.NPFilterUnDeployCtrl;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;
import com.hs.vsm.secservice.sdk.module.ddos.form.NPFilterDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NPFilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NPFilterRuleForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.INpFilterService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

/**
 * The NP filters (t_vsm_npfilter), each with one rule (t_vsm_npfilter_rule) and the devices it is for
 * (t_vsm_npfilter_device); a deploy sends each to its devices, one NPFilterDeployThread per device, and
 * keeps the outcome per device (t_vsm_npfilter_device_status).
 */
public class NpFilterServiceImpl implements INpFilterService {
    /** the NP filters there may be */
    private static final int NP_FILTER_LIMIT = 1000;

    /** the NP filters a device takes */
    private static final int DEVICE_NP_FILTER_LIMIT = 100;

    private NPFilterDao npFilterDao;

    private NPFilterRuleDao npFilterRuleDao;

    private NPFilterDeviceInfoDao npFilterDeviceInfoDao;

    private NPFilterDeviceStatusDao npFilterDeviceStatusDao;

    private NPFilterUnDeployCtrl npFilterUnDeployCtrl;

    @Override
    public boolean checkNpFilterDeviceNumberLimit(Long deviceId, Long filterId) {
        List<NPFilterDeviceInfo> others = null == filterId ? npFilterDeviceInfoDao.queryNpFilterByDeviceId(deviceId)
            : npFilterDeviceInfoDao.queryNpFilterByDeviceIdNotFilterId(deviceId, filterId);
        return null != others && others.size() >= DEVICE_NP_FILTER_LIMIT;
    }

    @Override
    public boolean checkNpFilterNumberLimit() {
        return npFilterDao.getCountNpFilter() >= NP_FILTER_LIMIT;
    }

    /**
     * Deletes the filters with their rules and devices (the deploy takes them off the devices first).
     */
    @Override
    public BatchOperationResult deleteInBatch(List<BatchOperation> batchOperations) {
        int fail = 0;
        for (BatchOperation operation : batchOperations) {
            if (null == npFilterDao.getById(operation.getTargetId())) {
                operation.setErrorCode(AticErrorCodeDef.VSM_DDOS_FILTER_NOT_EXIST);
                fail++;
                continue;
            }
            npFilterRuleDao.deleteByFilterId(operation.getTargetId());
            npFilterDeviceInfoDao.deleteByFilterId(operation.getTargetId());
            npFilterDeviceStatusDao.deleteByFilterId(operation.getTargetId());
            npFilterDao.deleteById(operation.getTargetId());
        }
        BatchOperationResult result = new BatchOperationResult();
        result.setResult(batchOperations);
        result.setTotalCount(batchOperations.size());
        result.setFailCount(fail);
        result.setSucceedCount(batchOperations.size() - fail);
        return result;
    }

    /**
     * Sends the filter to its devices (null: all of them), and takes it off the devices it was on and
     * is for no more.
     */
    @Override
    public Map<Long, Set<Long>> deployNpFilter(Long npFilterId, List<Long> deviceIds, List<Long> zoneIds, Long adminId) {
        NPFilterInfo filter = npFilterDao.getById(npFilterId);
        NPFilterRuleInfo rule = npFilterRuleDao.queryByFilterId(npFilterId);
        NPFilterDeployInfo deployInfo = new NPFilterDeployInfo();
        Map<Long, List<IFeature>> toDeploy = new HashMap<Long, List<IFeature>>();
        Set<Long> forDevices = new HashSet<Long>();
        for (NPFilterDeviceInfo device : npFilterDeviceInfoDao.getByFilterId(npFilterId)) {
            forDevices.add(device.getDeviceId());
            if (null == deviceIds || deviceIds.contains(device.getDeviceId())) {
                List<IFeature> features = new ArrayList<IFeature>();
                features.add(new NPFilterData(filter, rule));
                toDeploy.put(device.getDeviceId(), features);
                deployInfo.addDeviceId4Set(device.getDeviceId());
            }
        }
        Map<Long, List<IFeature>> toUndeploy = new HashMap<Long, List<IFeature>>();
        for (NPFilterDeviceStatusInfo status : npFilterDeviceStatusDao.getInfoByFilterId(npFilterId)) {
            if (!forDevices.contains(status.getDeviceId())) {
                List<IFeature> features = new ArrayList<IFeature>();
                features.add(new NPFilterData(filter));
                toUndeploy.put(status.getDeviceId(), features);
                deployInfo.addDeviceId4Set(status.getDeviceId());
            }
        }
        deployInfo.addFilterInfoToDeployData(toDeploy);
        deployInfo.addFilterInfoToUnDeployData(toUndeploy);
        ThreadPoolExecutor pool = (ThreadPoolExecutor) Executors.newCachedThreadPool();
        deployInfo.setFilterDeployThreadPool(pool);
        for (Long deviceId : deployInfo.getDeviceIdSet()) {
            pool.submit(new NPFilterDeployThread(new LogicDev(deviceId, 1, "--"), deployInfo));
        }
        pool.shutdown();
        try {
            pool.awaitTermination(180L, TimeUnit.MINUTES);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        Map<Long, Set<Long>> failed = new HashMap<Long, Set<Long>>();
        for (Map.Entry<FilterDevicePair, NPFilterDeployResult> entry : deployInfo.getFilterDeployResult().entrySet()) {
            Long deviceId = entry.getKey().getDeviceId();
            NPFilterDeployResult result = entry.getValue();
            npFilterDeviceStatusDao.deleteByFilterIdAndDeviceId(npFilterId, deviceId);
            NPFilterDeviceStatusInfo status = new NPFilterDeviceStatusInfo();
            status.setFilterId(npFilterId);
            status.setDeviceId(deviceId);
            status.setDeployState("".equals(result.getErrorMsgKey()) ? "SUCCESS" : "FAILED");
            status.setErrorCode(result.getErrorMsgKey());
            status.setErrorParam(result.getErrorParam());
            npFilterDeviceStatusDao.saveNpFilterDeviceStatus(status);
            if (!"".equals(result.getErrorMsgKey())) {
                Set<Long> filters = new HashSet<Long>();
                filters.add(npFilterId);
                failed.put(deviceId, filters);
            }
        }
        for (Map.Entry<FilterDevicePair, NPFilterDeployResult> entry : deployInfo.getFilterUnDeployResult().entrySet()) {
            if ("".equals(entry.getValue().getErrorMsgKey())) {
                npFilterDeviceStatusDao.deleteByFilterIdAndDeviceId(npFilterId, entry.getKey().getDeviceId());
            }
        }
        return failed;
    }

    @Override
    public List<NPFilterForm> queryAllNpFilterExcludeFilterId(Long filterId) {
        List<NPFilterForm> forms = new ArrayList<NPFilterForm>();
        for (NPFilterInfo info : npFilterDao.queryAllInfoExcludeFilterId(filterId)) {
            forms.add(toForm(info));
        }
        return forms;
    }

    /**
     * @return the filter with its rule and devices (each with the error of its last deploy, "" for none)
     */
    @Override
    public NPFilterForm queryById(Long npFilterId) {
        NPFilterInfo info = null == npFilterId ? null : npFilterDao.getById(npFilterId);
        if (null == info) {
            return null;
        }
        NPFilterForm form = toForm(info);
        List<NPFilterDeviceForm> devices = new ArrayList<NPFilterDeviceForm>();
        for (NPFilterDeviceInfo device : npFilterDeviceInfoDao.getByFilterId(npFilterId)) {
            NPFilterDeviceForm deviceForm = new NPFilterDeviceForm();
            deviceForm.setDeviceId(device.getDeviceId());
            deviceForm.setErrorCode("");
            NPFilterDeviceStatusInfo status = npFilterDeviceStatusDao.getInfoByFilterIdAndDeviceId(npFilterId,
                device.getDeviceId());
            if (null != status) {
                deviceForm.setErrorCode(status.getErrorCode());
                deviceForm.setErrorParam(status.getErrorParam());
            }
            devices.add(deviceForm);
        }
        form.setNpFilterDeviceFormList(devices);
        return form;
    }

    @Override
    public boolean queryByName(String filterName, Long filterId) {
        return !npFilterDao.queryByNpFilterName(filterName, filterId).isEmpty();
    }

    /**
     * @return a page of the filters (NPFilterForm with their rules)
     */
    @Override
    public Paging queryByPage(Map<String, String> queryMap, int start, int pageSize) {
        Paging page = npFilterDao.qeuryByPage(queryMap, start, pageSize);
        List<NPFilterForm> forms = new ArrayList<NPFilterForm>();
        for (Object info : page.getData()) {
            forms.add(toForm((NPFilterInfo) info));
        }
        page.setData(forms);
        return page;
    }

    /**
     * @param filterId the filter's index on the devices
     */
    @Override
    public NPFilterForm queryNPFilterFormByfilterId(Long filterId) {
        NPFilterInfo info = npFilterDao.getByFilterIndex(filterId.intValue());
        return null == info ? null : toForm(info);
    }

    /**
     * Creates the filter (with the smallest free index from 1) or updates it, its rule and its devices.
     */
    @Override
    public void saveNpFilter(NPFilterForm npFilterForm) {
        NPFilterInfo info = null == npFilterForm.getId() ? new NPFilterInfo() : npFilterDao.getById(npFilterForm.getId());
        Integer filterIndex = info.getFilterIndex();
        AticUtil.copyProperties(npFilterForm, info);
        if (null == filterIndex) {
            Set<Integer> used = new HashSet<Integer>(npFilterDao.queryAllFilterIndex());
            filterIndex = 1;
            while (used.contains(filterIndex)) {
                filterIndex++;
            }
        }
        info.setFilterIndex(filterIndex);
        npFilterDao.createOrUpdate(info);
        npFilterForm.setId(info.getId());
        npFilterRuleDao.deleteByFilterId(info.getId());
        if (null != npFilterForm.getNpFilterRuleForm()) {
            NPFilterRuleInfo rule = AticUtil.copyProperties(npFilterForm.getNpFilterRuleForm(), new NPFilterRuleInfo());
            rule.setId(null);
            // a field left empty matches anything
            rule.setSourceIp(StringUtils.trimToNull(rule.getSourceIp()));
            rule.setSourcePort(StringUtils.trimToNull(rule.getSourcePort()));
            rule.setDestinationIp(StringUtils.trimToNull(rule.getDestinationIp()));
            rule.setDestinationPort(StringUtils.trimToNull(rule.getDestinationPort()));
            rule.setTcpFlag(StringUtils.trimToNull(rule.getTcpFlag()));
            rule.setFilterId(info.getId());
            npFilterRuleDao.save(rule);
        }
        if (null != npFilterForm.getNpFilterDeviceFormList()) {
            npFilterDeviceInfoDao.deleteByFilterId(info.getId());
            for (NPFilterDeviceForm deviceForm : npFilterForm.getNpFilterDeviceFormList()) {
                NPFilterDeviceInfo device = new NPFilterDeviceInfo();
                device.setFilterId(info.getId());
                device.setDeviceId(deviceForm.getDeviceId());
                npFilterDeviceInfoDao.save(device);
            }
        }
    }

    @Override
    public void unDeployNpFilter(List<Long> filterIds, List<Long> deviceIds, List<Long> zoneIds, Long adminId) {
        npFilterUnDeployCtrl.doUnDeployWithFilter(filterIds, null, null, adminId);
    }

    private NPFilterForm toForm(NPFilterInfo info) {
        NPFilterForm form = AticUtil.copyProperties(info, new NPFilterForm());
        NPFilterRuleInfo rule = npFilterRuleDao.queryByFilterId(info.getId());
        if (null != rule) {
            NPFilterRuleForm ruleForm = AticUtil.copyProperties(rule, new NPFilterRuleForm());
            if (null != rule.getPacketStartLength() && null != rule.getPacketEndLength()) {
                ruleForm.setPacketLength(rule.getPacketStartLength() + "-" + rule.getPacketEndLength());
            }
            form.setNpFilterRuleForm(ruleForm);
        }
        return form;
    }

    public void setNpFilterDao(NPFilterDao npFilterDao) {
        this.npFilterDao = npFilterDao;
    }

    public void setNpFilterRuleDao(NPFilterRuleDao npFilterRuleDao) {
        this.npFilterRuleDao = npFilterRuleDao;
    }

    public void setNpFilterDeviceInfoDao(NPFilterDeviceInfoDao npFilterDeviceInfoDao) {
        this.npFilterDeviceInfoDao = npFilterDeviceInfoDao;
    }

    public void setNpFilterDeviceStatusDao(NPFilterDeviceStatusDao npFilterDeviceStatusDao) {
        this.npFilterDeviceStatusDao = npFilterDeviceStatusDao;
    }

    public void setNpFilterUnDeployCtrl(NPFilterUnDeployCtrl npFilterUnDeployCtrl) {
        this.npFilterUnDeployCtrl = npFilterUnDeployCtrl;
    }
}
