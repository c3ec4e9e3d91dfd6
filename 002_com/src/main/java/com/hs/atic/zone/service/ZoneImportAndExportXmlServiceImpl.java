package com.hs.atic.zone.service;

import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.zone.service.IZoneImportAndExportXmlService;
import com.hs.atic.sdk.zone.util.ProgressManage;
import com.hs.atic.util.AticUtil;
import com.hs.vsm.neglobal.util.ImportParserUtil;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.neglobal.common.NeExportCreateUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ExportZoneConditionForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyIOForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.huawei.atic.device.model.AticDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The zone policy file (policy-zone.xml): read with the device policy file's parser, written with its
 * writer in the zone dimension, zone by zone with their addresses, devices, filters and services.
 */
public class ZoneImportAndExportXmlServiceImpl implements IZoneImportAndExportXmlService {
    /**
     * header and devices, zones, writing the file
     */
    private static final int EXPORT_STEPS = 3;

    private IZonePolicyApplyService zonePolicyApplyService;

    private IFilterService filterService;

    @Override
    public ZonePolicyIOForm importZoneXml(String filePath) {
        return AticUtil.copyProperties(ImportParserUtil.parseZoneImport(filePath), new ZonePolicyIOForm());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void exportZoneXml(ZonePolicyIOForm form, ExportZoneConditionForm conditionForm, Long progressBarId,
        Integer startNum, Integer endNum) {
        List<Long> zoneIds = conditionForm.getZoneIds();
        if (null != startNum && null != endNum) {
            zoneIds = zoneIds.subList(Math.min(startNum - 1, zoneIds.size()), Math.min(endNum, zoneIds.size()));
        }
        if (null == conditionForm.getDeviceIds()) {
            conditionForm.setDeviceIds(new ArrayList<Long>());
        }
        // the addresses of the devices chosen, by which the file names a zone's devices and services
        Map<Long, String> deviceMap = new HashMap<Long, String>();
        for (Long deviceId : conditionForm.getDeviceIds()) {
            AticDevice device = ZoneReferUtil.getDevice(deviceId);
            if (null != device) {
                deviceMap.put(deviceId, device.getIpAddress());
            }
        }
        List<ZonePolicyApplyForm> zones = new ArrayList<ZonePolicyApplyForm>();
        for (Long zoneId : zoneIds) {
            ZonePolicyApplyForm zone =
                zonePolicyApplyService.queryByZoneIdForCreateZoneXml(zoneId, conditionForm.getDeviceIds(), deviceMap);
            if (null != zone) {
                zones.add(zone);
            }
        }
        form.setZoneFormList(zones);
        Map<Long, String> filterMap = new HashMap<Long, String>();
        for (ZonePolicyApplyForm zone : zones) {
            for (List<Long> filterIds : new List[] {zone.getFilterIdList(), zone.getOutboundFilterIdList()}) {
                for (Long filterId : null == filterIds ? new ArrayList<Long>() : filterIds) {
                    FilterForm filter = null == filterService ? null : filterService.queryFilterName(filterId);
                    filterMap.put(filterId, null == filter ? null : filter.getFilterName());
                }
            }
        }
        NeExportCreateUtil.createXml(form, deviceMap, filterMap, conditionForm,
            ProgressManage.getInstance().createProgress(EXPORT_STEPS, progressBarId),
            ZoneBisUtil.getLicenseOutboundService().isSupportOutbound());
    }

    public void setZonePolicyApplyService(IZonePolicyApplyService zonePolicyApplyService) {
        this.zonePolicyApplyService = zonePolicyApplyService;
    }

    public void setFilterService(IFilterService filterService) {
        this.filterService = filterService;
    }
}
