/*
 * Assembles the filter part of an NFA zone policy for one zone, device and direction.
 * getNfaFilterData supplies the zone–filter bindings, and each binding's filter is looked up
 * through the filter service. The filter's id and the binding's preference fill the matching slot
 * of a FilterObject array. getFilterDropThreshold then supplies the packet-drop threshold from the
 * zone's apply form. Every service is fetched by name from ServiceContext on each call, and the
 * class keeps no state.
 */
package com.hs.vsm.secservice.nfa.restful.deploy;

import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.vsm.secservice.ddos.model.FilterDeviceZoneInfo;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterDeviceZoneInfoService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.huawei.atic.secservice.nfa.restful.model.FilterObject;
import com.huawei.atic.secservice.nfa.restful.model.FilterPolicyObject;

import java.util.List;

public class InitNfaDeployData
{
    /**
     * 按Zone、设备和方向获取Zone下的filter数据,若不存在该filter数据，则filterList为null
     */
    public static FilterPolicyObject queryFilterData(Long zoneId,
        Long deviceId, int direction)
    {
        FilterPolicyObject filterPolicyObject = new FilterPolicyObject();
        FilterObject filterObject[] = null;
        
        IFilterService filterService = ServiceContext.getInstance()
            .getService("filterService", IFilterService.class);
        // 获取nfa的FilterDeviceZone中间表数据
        List<FilterDeviceZoneInfo> filterDeviceZoneForms = getNfaFilterData(zoneId,
            deviceId,
            direction);
        
        if(null != filterDeviceZoneForms && !filterDeviceZoneForms.isEmpty())
        {
            // The array is sized to the binding count, so a binding whose filter lookup returns
            // null leaves a null slot at that index rather than shortening the array.
            filterObject = new FilterObject[filterDeviceZoneForms.size()];
            for(int i = 0; i < filterDeviceZoneForms.size(); i++)
            {
                FilterForm filterForm = filterService.query(filterDeviceZoneForms.get(i)
                    .getFilterId());
                if(null != filterForm)
                {
                    filterObject[i] = new FilterObject();
                    filterObject[i].setFilterId(filterForm.getFilterId()
                        .intValue());
                    // Priority comes from the binding's preference for this zone and device, not
                    // from the filter record itself.
                    filterObject[i].setPriority(filterDeviceZoneForms.get(i)
                        .getPreference());
                }
            }
        }
        // The apply form's getters are called without a null check, so the zone must have an apply
        // record.
        ZonePolicyApplyForm applyForm = getFilterDropThreshold(zoneId);
        // filter门限单位是pps
        if(direction == 1)
        {
            // Direction 1 takes the inbound drop threshold and any other value takes the outbound
            // one; Kbps is set to 0 in both branches.
            filterPolicyObject.setThresholdPps(applyForm.getFilterDropThreshold());
            filterPolicyObject.setThresholdKbps(0L);
        }
        else
        {
            filterPolicyObject.setThresholdPps(applyForm.getOutBoundFilterDropThreshold());
            filterPolicyObject.setThresholdKbps(0L);
        }
        filterPolicyObject.setFilterList(filterObject);
        return filterPolicyObject;
    }
    
    /**
     * 获取FilterDataFrom
     */
    private static List<FilterDeviceZoneInfo> getNfaFilterData(Long zoneId,
        Long deviceId, int direction)
    {
        IFilterDeviceZoneInfoService filterDeviceZoneInfoService = ServiceContext.getInstance()
            .getService("filterDeviceZoneInfoService",
                IFilterDeviceZoneInfoService.class);
        
        List<FilterDeviceZoneInfo> filterDeviceZoneForms = filterDeviceZoneInfoService.quertByZoneIdAndDeviceId(zoneId,
            deviceId,
            direction);
        // Both branches return the same value, so a null or empty result from the service reaches
        // queryFilterData unchanged, and there either case leaves the filter list null.
        if(null != filterDeviceZoneForms && !filterDeviceZoneForms.isEmpty())
        {
            return filterDeviceZoneForms;
        }
        return filterDeviceZoneForms;
    }
    
    /**
     * 查询zoneFilter的丢弃包的门限值
     */
    private static ZonePolicyApplyForm getFilterDropThreshold(Long zoneId)
    {
        IZonePolicyApplyService zonePolicyApplyService = ServiceContext.getInstance()
            .getService("zonePolicyApplyService",
                IZonePolicyApplyService.class);
        ZonePolicyApplyForm zonePolicyApplyForm = zonePolicyApplyService.query(zoneId);
        return zonePolicyApplyForm;
    }
}
