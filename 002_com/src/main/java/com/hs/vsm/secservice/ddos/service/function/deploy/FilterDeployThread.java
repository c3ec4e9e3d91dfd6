/*
 * Applies one logical device's pending filter and filter-zone changes and records a result code
 * for each item into the result maps taken from a FilterDeployInfo, where an empty string means
 * success. run picks one of two paths by device type: type 5 goes through REST calls to the NFA
 * described by an NfaInfoForm, and every other device runs each feature's doDeploy or doUndeploy
 * and matches the returned command output against an error mapping. Both paths use the same order:
 * unbind zones, remove filters, add filters, then bind zones. Zone-unbind results feed filter
 * removal, and filter-add results gate zone binding. The isDeviceConnectedOK flag is cleared by
 * the first LegoCheckedException, after which most later steps skip the device and record a
 * failure code.
 */
package com.hs.vsm.secservice.ddos.service.function.deploy;

import com.hs.atic.sdk.res.service.ILicenseOutboundService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.util.AticUtil;
import com.hs.atic.zone.util.ZoneUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.common.ErrorMsg2ResKey;
import com.hs.vsm.secservice.ddos.common.FilterDevicePair;
import com.hs.vsm.secservice.ddos.common.FilterDeviceZonePair;
import com.hs.vsm.secservice.ddos.model.FilterInfo;
import com.hs.vsm.secservice.ddos.model.HttpFilterInfo;
import com.hs.vsm.secservice.ddos.service.data.FilterToDeployData;
import com.hs.vsm.secservice.ddos.service.data.feature.FilterData;
import com.hs.vsm.secservice.ddos.service.data.feature.FilterZoneData;
import com.hs.vsm.secservice.nfa.restful.deploy.FormTransObject;
import com.hs.vsm.secservice.nfa.restful.deploy.InitNfaDeployData;
import com.hs.vsm.secservice.nfa.util.NfaFilterUtil;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterDeviceZoneInfoService;
import com.hs.vsm.secservice.sdk.module.ddos.service.INfaPolicyService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneFeatureStatusService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secservice.nfa.restful.model.DefinedFilter;
import com.huawei.atic.secservice.nfa.restful.model.FilterPolicyObject;
import com.huawei.atic.secservice.nfa.restful.model.NfaInfoForm;
import com.huawei.atic.secservice.nfa.restful.model.PolicyObject;
import com.huawei.atic.secservice.nfa.restful.model.Result;
import com.huawei.atic.secservice.nfa.restful.model.ZoneInfoObject;
import com.huawei.atic.secservice.nfa.restful.model.ZonePolicyObject;
import com.huawei.atic.secservice.nfa.restful.sdk.service.IRestfulNfaService;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds per-run state in fields. The connectivity flag starts true and nothing here sets it back
 * to true, so a second run() on the same instance would start with a flag left false by the first.
 */
public class FilterDeployThread extends Thread
{
    /**
     * getNfaErrorCode maps an NFA response with this status code to lego.err.9.
     */
    private static final int NFA_ERRORCODE = 462;

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    // 需要的参数
    private LogicDev logicDev;

    private FilterToDeployData filterToDeployData;

    // 下发规则结果
    private Map<FilterDevicePair, String> filterDeployResult;

    private Map<FilterDevicePair, String> filterUnDeployResult;

    private Map<FilterDeviceZonePair, String> filterZoneDeployResult;

    private Map<FilterDeviceZonePair, String> filterZoneUnDeployResult;

    // 下发过程判断设备是否可达
    private Boolean isDeviceConnectedOK = true;

    /**
     * Keys are lower-cased and compiled as regular expressions, then searched for in device
     * command output; values are the result codes to record. When several keys match one output
     * line, the first key in this map's iteration order decides the code.
     */
    private Map<String, String> errorMapping = ErrorMsg2ResKey.getInstance().getErrorMsgKeyMapping();

    private IAticDeviceService aticDeviceService;
    
    /**
     * Assigned only in the type-5 branch of run, so every NFA helper below relies on run having
     * taken that branch first.
     */
    private IRestfulNfaService restfulNfaService;

    /**
     * Looked up at the start of run, which replaces any value given through the setter before the
     * thread started.
     */
    private IZoneFeatureStatusService zoneFeatureStatusService;

    /**
     * Reassigned from the service context inside deployZonePolicyToNfa and
     * unDeployZonePolicyToNfa, so a value set through the setter does not survive those calls.
     */
    private ILicenseOutboundService licenseOutboundService;

    /**
     * Reads the pending work and the four result maps from filterDeployInfo. Each result code is
     * put into whatever maps these getters return, which is how callers see the outcome.
     */
    public FilterDeployThread(LogicDev logicDev, FilterDeployInfo filterDeployInfo)
    {
        this.logicDev = logicDev;
        this.filterToDeployData = filterDeployInfo.getFilterToDeployData();
        this.filterDeployResult = filterDeployInfo.getFilterDeployResult();
        this.filterUnDeployResult = filterDeployInfo.getFilterUnDeployResult();
        this.filterZoneDeployResult = filterDeployInfo.getFilterZoneDeployResult();
        this.filterZoneUnDeployResult = filterDeployInfo.getFilterZoneUnDeployResult();
    }


    /**
     * Looks up the services, then runs the four steps for one path. The device lookup is outside
     * the try, so an exception there leaves run uncaught. Inside the try, an exception that
     * escapes a step skips the remaining steps and is only logged, so later items get no entry in
     * the result maps.
     */
    public void run()
    {
        aticDeviceService =
                ServiceContext.getInstance().getService("aticDeviceService",
                        IAticDeviceService.class);
        zoneFeatureStatusService =
                ServiceContext.getInstance().getService("zoneFeatureStatusService",
                        IZoneFeatureStatusService.class);
        
        AticDevice aticDevice = aticDeviceService.getDeviceByMoid(logicDev.getDeviceId());
        
        try
        {
            // A device that is not found, or any type other than 5, takes the command path below.
            if(null != aticDevice && aticDevice.getDeviceType() == 5){
                restfulNfaService = ServiceContext.getInstance().getService("restfulNfaService", IRestfulNfaService.class);
                NfaInfoForm nfaInfoForm = NfaFilterUtil.getNfaInfoFormByDeviceId(logicDev.getDeviceId());
                // Without an NfaInfoForm nothing is deployed and no result is recorded for any
                // item.
                if(null != nfaInfoForm){
                    // Zones are unbound first so that unDeployFilterFromNfa can see unbind
                    // failures through getZoneDeployFromFilterErr. Filters are added before zones
                    // are bound so that deployfilterZoneToNfa can read each filter's code from
                    // filterDeployResult.
                    unDeployFilterZoneFromNfa(nfaInfoForm);
                    unDeployFilterFromNfa(nfaInfoForm);
                    deployFilterToNfa(nfaInfoForm);
                    
                    deployfilterZoneToNfa(nfaInfoForm);
                }else{
                    logger.error("nfaInfoForm is null");
                }
            }else{
                unDeployFilterZoneFromDevice();
                unDeployFilterFromDevice();
                deployFilterToDevice();
                
                deployFilterZoneToDevice();
            }
        }
        catch (Exception e)
        {
            logger.error("deploy filter thread error, device id : " + logicDev.getDeviceId(), e);
        }
    }
    
    /**
     * Converts each pending FilterData into a DefinedFilter and adds it through one REST call. The
     * result is recorded in filterDeployResult under the feature id and this device.
     */
    private void deployFilterToNfa(NfaInfoForm nfaInfoForm){

        // The pending map is keyed by device id. A missing or empty list returns without recording
        // anything.
        List<IFeature> deployFilterData = (List) filterToDeployData.getFilterInfoToDeployData().get(logicDev.getDeviceId());
        if (deployFilterData == null || deployFilterData.isEmpty())
        {
            return;
        }

        for (int i = 0; i < deployFilterData.size(); i++)
        {
            IFeature feature = deployFilterData.get(i);
            FilterData filterData = (FilterData) feature;
            logger.info("pre deploy filter on nfa,  deviceId : " + logicDev.getDeviceId() + ", filterId : "
                    + filterData.getFilterInfo().getPkid());
            // This default remains when the call below is skipped because the device was marked
            // unreachable.
            String errorCode = "lego.err.631039";
            
            DefinedFilter definedFilter = getNfaFilter(filterData) ;
            
            try
            {
                // The first item is always attempted, even if an earlier unbind or removal step
                // has already cleared the flag. Later items are skipped once the flag is false,
                // and they keep the default code.
                if (isDeviceConnectedOK || i == 0)
                {
                    Result result = restfulNfaService.restNfaAddDefinedFilter(definedFilter, nfaInfoForm);
                    errorCode = getNfaErrorCode(result);
                }
            }
            catch (LegoCheckedException e)
            {
                logger.error("deploy filter on nfa error, ", e);
                isDeviceConnectedOK = false;
                // An error code of 0 means the exception message itself is recorded as the result
                // code. Otherwise the number is prefixed, for example 12 becomes lego.err.12.
                if (e.getErrorCode() == 0)
                {
                    errorCode = e.getMessage();
                }
                else
                {
                    errorCode = "lego.err." + e.getErrorCode();
                }
            }
            catch (Exception e)
            {
                logger.error("deploy filter by deploy error, ", e);
                errorCode = "lego.err.631039";
            }
            checkFilterResult(filterData.getFeatureId(), errorCode, true);
        }
    
    }

    /**
     * Maps an NFA REST result to a result code. A 200 status whose JSON contains ok gives an empty
     * string. A 462 status gives lego.err.9. A null result, null JSON, or JSON without
     * "certificate is error" gives lego.err.8. Anything left gives lego.err.certificate. For
     * example, status 500 with JSON "fail" gives lego.err.8, and status 500 with "certificate is
     * error" gives lego.err.certificate.
     */
    private String getNfaErrorCode(Result result){
        
        String errorCode = "";
        if(null != result && result.getStatusCode() == 200 && result.getJson().contains("ok")){
            errorCode = "";
        }else if(null != result && result.getStatusCode() == NFA_ERRORCODE){
            errorCode = "lego.err.9";
        }else if (null == result || null == result.getJson() || !result.getJson().contains("certificate is error")) 
        {
            errorCode = "lego.err.8";
        }
        else
        {
            errorCode = "lego.err.certificate";
 
        }
        return errorCode;
    }
    
    /**
     * Builds the filter body from the HTTP policy list through NfaFilterUtil. When FilterInfo is
     * present, its id, name and type then overwrite the matching fields on the result.
     */
    private DefinedFilter getNfaFilter(FilterData filterData){
        DefinedFilter definedFilter = null;
        
        FilterInfo filterInfo = filterData.getFilterInfo();

        List<HttpFilterInfo> httpFilterInfos = filterData.getFilterPolicyInfoList();
        definedFilter = NfaFilterUtil.httpFilterTransfDefinedFilter(httpFilterInfos);
        if(null != filterInfo ){
            definedFilter.setFilterId(filterInfo.getFilterId());
            definedFilter.setFilterName(filterInfo.getFilterName());
            definedFilter.setType(filterInfo.getFilterType());
        }
        return definedFilter;
    }
    
    /**
     * Binds each pending filter-zone pair on the NFA. A non-empty code from the filter's own
     * deployment is carried over instead of calling the NFA. Every bind that reaches the REST path
     * is recorded in filterZoneDeployResult.
     */
    private void deployfilterZoneToNfa(NfaInfoForm nfaInfoForm)
    {
        List<IFeature> deployFilterDataZonesData =
                (List) filterToDeployData.getFilterZonesToDeployData().get(logicDev.getDeviceId());
        if (deployFilterDataZonesData == null || deployFilterDataZonesData.isEmpty())
        {
            return;
        }

        for (IFeature feature : deployFilterDataZonesData)
        {
            String errorCode = "";
            FilterZoneData filterZoneData = (FilterZoneData) feature;
            ZoneInfoForm zoneInfoForm = filterZoneData.getZoneInfoForm();
            Long zoneId = zoneInfoForm.getZoneId();
            // Zone id 0 is skipped here with no result recorded. The device path below deploys
            // zone 0 and records it as a global apply.
            if (0L == zoneId)
            {
                continue;
            }
            Long deviceId = nfaInfoForm.getDeviceId();
            // The stored preference for this filter, zone and direction is set on the data before
            // the zone policy is built.
            Long preference = getPreference(filterZoneData.getFilterInfo().getPkid(), zoneId, filterZoneData.getDirection());
            filterZoneData.setPreference(preference);
            logger.info("pre deploy filterZone by deploy,  deviceId : " + deviceId + ", zoneId : " + zoneId
                    + ", filterId : " + filterZoneData.getFilterInfo().getPkid());
            FilterDevicePair filterDevicePair =
                    new FilterDevicePair(filterZoneData.getFilterInfo().getPkid(), deviceId);
            // If the filter's own add left a non-empty code, that code is kept as this binding's
            // result, and the REST call below is skipped.
            if (filterDeployResult.get(filterDevicePair) != null){
              errorCode = filterDeployResult.get(filterDevicePair);
            }
            try
            {
                // An empty code with the device reachable makes the call. An empty code with the
                // device unreachable becomes 631039. An inherited non-empty code falls through
                // unchanged.
                if ("".equals(errorCode) && isDeviceConnectedOK)
                {
                    Result result = deployZonePolicyToNfa(filterZoneData, nfaInfoForm);
                    // A null result from deployZonePolicyToNfa reaches the generic catch below and
                    // is recorded as 631039.
                    if (result.getStatusCode() == 200 && result.getJson().contains("ok"))
                    {
                        errorCode = "";
                        // The zone feature status is updated only after the NFA confirms the
                        // policy.
                        zoneFeatureStatusService.createOrUpdateZoneIpFeatureStatus(zoneInfoForm, deviceId);
                    }
                    else
                    {
                        errorCode = "lego.err.631039";
                    }
                }
                else if ("".equals(errorCode))
                {
                    errorCode = "lego.err.631039";
                }
            }
            catch (LegoCheckedException e)
            {
                logger.error("deploy filter by deploy error, ", e);
                isDeviceConnectedOK = false;
                errorCode = "lego.err." + e.getErrorCode();
            }
            catch (Exception e)
            {
                logger.error("deploy filter by deploy error, ", e);
                errorCode = "lego.err.631039";
            }
            checkFilterZoneResult(filterZoneData.getFilterInfo().getPkid(),
                    filterZoneData.getZoneInfoForm().getZoneId(), errorCode, true, filterZoneData.getDirection());
        }

    
    }
    
    /**
     * Creates the zone on the NFA, then, if that reply is 200 with ok, pushes the zone's full
     * policy object. The caller gets the zone-creation result when it fails and the policy result
     * when it succeeds. Null comes back when there is no zone form or either call throws.
     */
    private Result deployZonePolicyToNfa(FilterZoneData filterZoneData,NfaInfoForm nfaInfoForm)
    {
        Result result = null;
        INfaPolicyService nfaPolicyService = ServiceContext.getInstance().getService("nfaPolicyService", INfaPolicyService.class);
        licenseOutboundService =
                (ILicenseOutboundService) ServiceContext.getInstance().getService("licenseOutboundService",
                        ILicenseOutboundService.class);
        FormTransObject formTransObject = new FormTransObject();
        ZoneInfoObject zoneInfoObject = new ZoneInfoObject();
        ZonePolicyObject zonePolicyObject = new ZonePolicyObject();
        ZoneInfoForm zoneInfoForm = filterZoneData.getZoneInfoForm();
        if(null == zoneInfoForm){
            return result;
        }
        // A zone of the default type is sent with the name default and id 1 instead of its own
        // name and id.
        if(zoneInfoForm.getZoneType().intValue() == Constant.ZONE_TYPE_OF_DEFAULT.intValue()){
            zoneInfoObject.setZoneName("default");
            zoneInfoObject.setZoneId(1L);
        }else{
            zoneInfoObject.setZoneName(zoneInfoForm.getZoneName());
            zoneInfoObject.setZoneId(zoneInfoForm.getZoneId());
        }
        List<NfaPolicyForm> nfaPolicyForms = null;
        List<NfaPolicyForm> nfaOutboundPolicyForms = null;
        Long zoneId = zoneInfoForm.getZoneId();
        Long deviceId = logicDev.getDeviceId();
        Long clusterId = nfaInfoForm.getClusterId();
        // Stored policies are looked up by cluster id when the NFA belongs to a cluster, and by
        // this logical device's id otherwise.
        if(null != clusterId){
            nfaPolicyForms = nfaPolicyService.getNfaPolicyForm(zoneId, clusterId);
            nfaOutboundPolicyForms = nfaPolicyService.getOutboundNfaPolicyForm(zoneId, clusterId);
        }else{
            nfaPolicyForms = nfaPolicyService.getNfaPolicyForm(zoneId, deviceId);
            nfaOutboundPolicyForms = nfaPolicyService.getOutboundNfaPolicyForm(zoneId, deviceId);
        }
        // The outbound filter block is added only when the license supports outbound. The inbound
        // block is always set.
        if (licenseOutboundService.isSupportOutbound())
        {
            FilterPolicyObject filterPolicyObject = InitNfaDeployData.queryFilterData(zoneId, deviceId,2);
            zonePolicyObject.setFilterOut(filterPolicyObject);
        }
        FilterPolicyObject filterPolicyObject = InitNfaDeployData.queryFilterData(zoneId, deviceId,1);
        zonePolicyObject.setFilterIn(filterPolicyObject);
            // Each non-empty policy list is converted one-to-one into a PolicyObject array.
            // ZoneUtil.addNfaZoneType is applied in each branch that has policies, so a zone with
            // no policies in either direction skips it.
            if(null != nfaPolicyForms && !nfaPolicyForms.isEmpty()){
                PolicyObject[] policyObject = new PolicyObject[nfaPolicyForms.size()];
                int i = 0;
                for (NfaPolicyForm nfaPolicyForm : nfaPolicyForms)
                {
                    policyObject[i] = formTransObject.nfaPolicyFormTransfObject(nfaPolicyForm);
                    i++;
                }
                ZoneUtil.addNfaZoneType(zonePolicyObject, zoneInfoForm.getZoneId());
                zonePolicyObject.setPolicyIn(policyObject);
            }
            if(null != nfaOutboundPolicyForms && !nfaOutboundPolicyForms.isEmpty()){
                PolicyObject[] policyObject = new PolicyObject[nfaOutboundPolicyForms.size()];
                int i = 0;
                for (NfaPolicyForm nfaPolicyForm : nfaOutboundPolicyForms)
                {
                    policyObject[i] = formTransObject.nfaPolicyFormTransfObject(nfaPolicyForm);
                    i++;
                }
                ZoneUtil.addNfaZoneType(zonePolicyObject, zoneInfoForm.getZoneId());
                zonePolicyObject.setPolicyOut(policyObject);
            }
        try
        {
            // The zone must exist on the NFA before its policy can be pushed. A failed creation
            // returns that result without pushing the policy.
            result = restfulNfaService.addZoneOnNFA(zoneInfoObject, nfaInfoForm);
            if (result.getStatusCode() == 200 && result.getJson().contains("ok"))
            {
                result = restfulNfaService.restNfaZonePolicy(zonePolicyObject, nfaInfoForm);
            }
        }
        catch (Exception e)
        {
            logger.error(e);
            result = null;
        }
        return result;
    }
    

    /**
     * Deploys each pending filter by running its own device commands. checkCmdResultList turns the
     * command output into a result code, and that code is recorded in filterDeployResult.
     */
    private void deployFilterToDevice()
    {
        List<IFeature> deployFilterData = (List) filterToDeployData.getFilterInfoToDeployData().get(logicDev.getDeviceId());
        if (deployFilterData == null || deployFilterData.isEmpty())
        {
            return;
        }

        for (int i = 0; i < deployFilterData.size(); i++)
        {
            IFeature feature = deployFilterData.get(i);
            FilterData filterData = (FilterData) feature;
            logger.info("pre deploy filter by deploy,  deviceId : " + logicDev.getDeviceId() + ", filterId : "
                    + filterData.getFilterInfo().getPkid());
            String errorCode = "lego.err.631039";
            try
            {
                // As on the NFA path, the first filter is tried regardless of the flag, and later
                // ones keep 631039 once it is false.
                if (isDeviceConnectedOK || i == 0)
                {
                    // Null command output counts as success in checkCmdResultList.
                    List<String> cmdResultList = (List) filterData.doDeploy(logicDev, null);
                    errorCode = checkCmdResultList(cmdResultList);
                }
            }
            catch (LegoCheckedException e)
            {
                logger.error("deploy filter by deploy error, ", e);
                isDeviceConnectedOK = false;
                if (e.getErrorCode() == 0)
                {
                    errorCode = e.getMessage();
                }
                else
                {
                    errorCode = "lego.err." + e.getErrorCode();
                }
            }
            catch (Exception e)
            {
                logger.error("deploy filter by deploy error, ", e);
                errorCode = "lego.err.631039";
            }
            checkFilterResult(filterData.getFeatureId(), errorCode, true);
        }
    }
    
    /**
     * <功能详细描述>引用时候如果filter没有下发成功，则对应的filter zone不会申请下发
     */
    private void deployFilterZoneToDevice()
    {
        // The pending map is keyed by device id. A missing or empty list records nothing.
        List<IFeature> deployFilterDataZonesData =
                (List) filterToDeployData.getFilterZonesToDeployData().get(logicDev.getDeviceId());
        if (deployFilterDataZonesData == null || deployFilterDataZonesData.isEmpty())
        {
            return;
        }

        for (IFeature feature : deployFilterDataZonesData)
        {
            String errorCode = "";
            FilterZoneData filterZoneData = (FilterZoneData) feature;
            Long zoneId = filterZoneData.getZoneInfoForm().getZoneId();
            // Zone id 0 is still deployed here but without a preference lookup.
            // checkFilterZoneResult records it with the global-apply flag.
            if (zoneId != 0)
            {
                Long preference = getPreference(filterZoneData.getFilterInfo().getPkid(), zoneId, filterZoneData.getDirection()); 
                filterZoneData.setPreference(preference);
            }
            logger.info("pre deploy filterZone by deploy,  deviceId : " + logicDev.getDeviceId() + ", zoneId : "
                    + zoneId + ", filterId : " + filterZoneData.getFilterInfo().getPkid());
            FilterDevicePair filterDevicePair =
                    new FilterDevicePair(filterZoneData.getFilterInfo().getPkid(), logicDev.getDeviceId());
            // A non-empty code from the filter's own deployment is recorded for this binding, and
            // the loop moves to the next binding without running any command.
            if (filterDeployResult.get(filterDevicePair) != null)
            {
                errorCode = filterDeployResult.get(filterDevicePair);
                if (!AticUtil.isNull(errorCode))
                {
                    logger.info("filterDeployResult errorCode is :" + getcleanedMessage(errorCode));
                    checkFilterZoneResult(filterZoneData.getFilterInfo().getPkid(), zoneId, errorCode, true,
                            filterZoneData.getDirection());
                    continue;
                }
            }
            List<String> cmdResultList = null;
            try
            {
                // The inherited non-empty case has already continued above, so this else covers
                // only an unreachable device, which is recorded as 631039.
                if ("".equals(errorCode) && isDeviceConnectedOK)
                {
                    cmdResultList = (List) filterZoneData.doDeploy(logicDev, null);
                    errorCode = checkCmdResultList(cmdResultList);
                }
                else
                {
                    errorCode = "lego.err.631039";
                }
            }
            catch (LegoCheckedException e)
            {
                logger.error("deploy filter by deploy error, ", e);
                isDeviceConnectedOK = false;
                errorCode = "lego.err." + e.getErrorCode();
            }
            catch (Exception e)
            {
                errorCode = "lego.err.631039";
            }
            checkFilterZoneResult(filterZoneData.getFilterInfo().getPkid(), zoneId, errorCode, true,
                    filterZoneData.getDirection());
        }
    }

    /**
     * Removes each pending filter through its own device commands. The command output is not
     * checked, so the filter is recorded as an empty-string success unless an exception is thrown.
     */
    private void unDeployFilterFromDevice()
    {
        List<IFeature> unDeployFilterData = (List) filterToDeployData.getFilterInfoToUnDeployData().get(logicDev.getDeviceId());
        if (unDeployFilterData == null || unDeployFilterData.isEmpty())
        {
            return;
        }
        for (IFeature feature : unDeployFilterData)
        {
            String errorCode = "";
            FilterData filterData = (FilterData) feature;
            logger.info("pre undeploy filter by deploy,  deviceId : " + logicDev.getDeviceId() + ", filterId : "
                    + filterData.getFilterInfo().getPkid());
            try
            {
                // Once the device is unreachable, the method returns at once. This filter and all
                // later ones in the list get no entry in filterUnDeployResult.
                if (!isDeviceConnectedOK)
                {
                    logger.info("deploy filter isDeviceConnectedOK is" + isDeviceConnectedOK);
                    return;
                }
                filterData.doUndeploy(logicDev, null);
            }
            catch (LegoCheckedException e)
            {
                logger.error("deploy filter by deploy error, ", e);
                isDeviceConnectedOK = false;
                errorCode = "lego.err." + e.getErrorCode();
            }
            catch (Exception e)
            {
                errorCode = "lego.err.631039";
            }
            checkFilterResult(filterData.getFeatureId(), errorCode, false);
        }
    }
    
    /**
     * Deletes each pending filter from the NFA. A filter whose zone unbinding failed on this
     * device is not deleted; the unbind code is recorded as its result instead.
     */
    private void unDeployFilterFromNfa(NfaInfoForm nfaInfoForm)
    {
        List<IFeature> unDeployFilterData = (List) filterToDeployData.getFilterInfoToUnDeployData().get(logicDev.getDeviceId());
        if (unDeployFilterData == null || unDeployFilterData.isEmpty())
        {
            return;
        }
        for (IFeature feature : unDeployFilterData)
        {
            String errorCode = "";
            FilterData filterData = (FilterData) feature;
            logger.info("pre undeploy filter by undeploy,  deviceId : " + logicDev.getDeviceId() + ", filterId : "
                    + filterData.getFilterInfo().getPkid());
            // The delete request carries only the filter id.
            DefinedFilter filterInfoObject = new DefinedFilter();
            filterInfoObject.setFilterId(filterData.getFilterInfo().getFilterId());
            try
            {
                // Non-empty when an earlier zone unbind for this filter and device failed. In that
                // case the delete is skipped and that code is recorded.
                errorCode = getZoneDeployFromFilterErr(filterData.getFilterInfo().getPkid());
                if ("".equals(errorCode) &&    isDeviceConnectedOK)
                {
                    Result result = restfulNfaService.restNfaDelDefinedFilter(filterInfoObject, nfaInfoForm);
                    errorCode = getNfaErrorCode(result);
                }
                else if ("".equals(errorCode))
                {
                    errorCode = "lego.err.631039";
                }
            }
            catch (LegoCheckedException e)
            {
                logger.error("deploy filter by deploy error, ", e);
                isDeviceConnectedOK = false;
                errorCode = "lego.err." + e.getErrorCode();
            }
            catch (Exception e)
            {
                errorCode = "lego.err.631039";
            }
            checkFilterResult(filterData.getFeatureId(), errorCode, false);
        }
    
    }
    
    /**
     * Scans filterZoneUnDeployResult for an entry with this filter id and this logical device and
     * a non-empty code. For example, with entries for filter 7 holding an empty string for zone 3
     * and lego.err.8 for zone 4, a call with 7 returns lego.err.8. When several entries qualify,
     * the first in the map's iteration order wins, and the method returns an empty string when
     * none does.
     */
    private String getZoneDeployFromFilterErr(Long filterId)
    {
        for (Entry<FilterDeviceZonePair, String> deployResult : filterZoneUnDeployResult.entrySet())
        {
            if (deployResult.getKey().getFilterId().equals(filterId)
                    && deployResult.getKey().getDeviceId().equals(logicDev.getDeviceId())
                    && (deployResult.getValue() != null) && !("".equals(deployResult.getValue())))
            {
                return deployResult.getValue();
            }
        }
        return "";
    }
    
    /**
     * Each zone unbinding for the device is applied through its own REST call, and the
     * resulting code is recorded for that entry.
     */
    private void unDeployFilterZoneFromNfa(NfaInfoForm nfaInfoForm){

        // The pending map is keyed by device id. A missing or empty list records nothing.
        List<IFeature> unDeployFilterDataZonesData = (List) filterToDeployData.getFilterZonesToUnDeployData().get(logicDev.getDeviceId());
        
        if (unDeployFilterDataZonesData == null || unDeployFilterDataZonesData.isEmpty()){
            return;
        }else{
            for (IFeature feature : unDeployFilterDataZonesData)
            {
            String errorCode = "";
            try
            {
                if (isDeviceConnectedOK)
                {
                    // Wrapping one feature in a list makes unDeployZonePolicyToNfa rebuild the
                    // policy for that feature's zone alone.
                    Result result = unDeployZonePolicyToNfa(Collections.singletonList(feature), nfaInfoForm);
                    errorCode = getNfaErrorCode(result);
                }
                else
                {
                    errorCode = "lego.err.631039";
                }
            }
            catch (LegoCheckedException e)
            {
                logger.error("deploy filter by deploy error, ", e);
                isDeviceConnectedOK = false;
                errorCode = "lego.err." + e.getErrorCode();
            }
            catch (Exception e)
            {
                errorCode = "lego.err.631039";
            }
                // The cast and log come after the REST call, so the zone and filter ids are read
                // only to label the recorded result.
                FilterZoneData filterZoneData = (FilterZoneData) feature;
                logger.info("pre undeploy filterZone by undeploy,  deviceId : " + logicDev.getDeviceId() + "zoneId : "
                        + filterZoneData.getZoneInfoForm().getZoneId() + ", filterId : "
                        + filterZoneData.getFilterInfo().getPkid());
                checkFilterZoneResult(filterZoneData.getFilterInfo().getPkid(),
                        filterZoneData.getZoneInfoForm().getZoneId(), errorCode, false, filterZoneData.getDirection());
            }
    
        
        }
    }
    
    /**
     * Unbinding is done by re-sending the zone's whole policy object, rebuilt from the stored
     * policy and filter data, rather than by a delete call. The zone comes from the last item in
     * the list. An unavailable policy service or a missing zone form returns the untouched new
     * Result.
     */
    private Result unDeployZonePolicyToNfa( List<IFeature> unDeployFilterDataZonesData ,NfaInfoForm nfaInfoForm)
    {
        Result result = new Result();
        INfaPolicyService nfaPolicyService = ServiceContext.getInstance().getService("nfaPolicyService", INfaPolicyService.class);
        licenseOutboundService =
                (ILicenseOutboundService) ServiceContext.getInstance().getService("licenseOutboundService",
                        ILicenseOutboundService.class);
        if(null == nfaPolicyService){
            logger.error("unDeployZonePolicyToNfa(), nfaPolicyService is null.");
            return result;
        }
        ZoneInfoForm zoneInfoForm = null;
        // Each iteration overwrites the form, so with several items only the last one's zone is
        // used.
        for (IFeature feature : unDeployFilterDataZonesData)
        {
            FilterZoneData filterZoneData = (FilterZoneData) feature;
             zoneInfoForm = filterZoneData.getZoneInfoForm();
        }
        if(null == zoneInfoForm){
            logger.error("unDeployZonePolicyToNfa(), zoneInfoForm is null.");
            return result;
        }
        List<NfaPolicyForm> nfaPolicyForms = null;
        List<NfaPolicyForm> nfaOutboundPolicyForms = null;
        ZonePolicyObject  zonePolicyObject = new ZonePolicyObject();
        zonePolicyObject.setZoneId(zoneInfoForm.getZoneId());
        
        Long zoneId = zoneInfoForm.getZoneId();
        // Zone 0 needs no NFA call. A synthetic 200 with ok is returned so that getNfaErrorCode
        // records success.
        if (0 == zoneId  )
        {
            result.setJson("ok");
            result.setStatusCode(200);
            return result;
        }
        Long deviceId = nfaInfoForm.getDeviceId();
        Long clusterId = nfaInfoForm.getClusterId();
        // The inbound lookup falls back to this logical device's id when there is no cluster. The
        // outbound lookup falls back to the NfaInfoForm's device id.
        nfaPolicyForms = nfaPolicyService.getNfaPolicyForm(zoneId, null != clusterId ? clusterId : logicDev.getDeviceId());
        nfaOutboundPolicyForms = nfaPolicyService.getOutboundNfaPolicyForm(zoneId, null != clusterId ? clusterId : deviceId);
        if (licenseOutboundService.isSupportOutbound())
        {
            FilterPolicyObject filterPolicyObject = InitNfaDeployData.queryFilterData(zoneId, deviceId,2);
            zonePolicyObject.setFilterOut(filterPolicyObject); 
        }
        FilterPolicyObject filterPolicyObject = InitNfaDeployData.queryFilterData(zoneId, deviceId,1);
        zonePolicyObject.setFilterIn(filterPolicyObject); 
 
        // Each non-empty policy list becomes a PolicyObject array. A list that is empty or null
        // leaves that direction unset on the object.
        if(null != nfaPolicyForms && !nfaPolicyForms.isEmpty()){
            FormTransObject formTransObject = new FormTransObject();
            PolicyObject[] policyObject = new PolicyObject[nfaPolicyForms.size()];
            int i = 0;
            for (NfaPolicyForm nfaPolicyForm : nfaPolicyForms)
            {
                policyObject[i] = formTransObject.nfaPolicyFormTransfObject(nfaPolicyForm);
                i++;
            }
            zonePolicyObject.setPolicyIn(policyObject);
        }
        if(null != nfaOutboundPolicyForms && !nfaOutboundPolicyForms.isEmpty()){
            FormTransObject formTransObject = new FormTransObject();
            PolicyObject[] policyObject = new PolicyObject[nfaOutboundPolicyForms.size()];
            int i = 0;
            for (NfaPolicyForm nfaPolicyForm : nfaOutboundPolicyForms)
            {
                policyObject[i] = formTransObject.nfaPolicyFormTransfObject(nfaPolicyForm);
                i++;
            }
            zonePolicyObject.setPolicyOut(policyObject);
        }
        
        try
        {
            // A thrown exception is logged, and the initial empty Result is returned in place of a
            // reply.
            result = restfulNfaService.restNfaZonePolicy(zonePolicyObject, nfaInfoForm);
        }
        catch (Exception e)
        {
            logger.error(e);
        }
        return result;
    }
    
    /**
     * Unbinds each pending filter-zone pair through device commands and records the code derived
     * from the output in filterZoneUnDeployResult.
     */
    private void unDeployFilterZoneFromDevice()
    {
        List<IFeature> unDeployFilterDataZonesData =
                (List) filterToDeployData.getFilterZonesToUnDeployData().get(logicDev.getDeviceId());
        if (unDeployFilterDataZonesData == null || unDeployFilterDataZonesData.isEmpty())
        {
            return;
        }
        for (IFeature feature : unDeployFilterDataZonesData)
        {
            String errorCode = "";
            FilterZoneData filterZoneData = (FilterZoneData) feature;
            Long zoneId = filterZoneData.getZoneInfoForm().getZoneId();
            logger.info("pre undeploy filterZone by deploy,  deviceId : " + logicDev.getDeviceId() + "zoneId : "
                    + zoneId + ", filterId : " + filterZoneData.getFilterInfo().getPkid());
            try
            {
                // Once the device is unreachable, the method returns without recording this
                // binding or any later one.
                if (!isDeviceConnectedOK)
                {
                    logger.info("deploy filter isDeviceConnectedOK is" + isDeviceConnectedOK);
                    return;
                }
                List<String> cmdResultList = (List) filterZoneData.doUndeploy(logicDev, null);
                errorCode = checkCmdResultList(cmdResultList);
            }
            catch (LegoCheckedException e)
            {
                logger.error("deploy filter by deploy error, ", e);
                isDeviceConnectedOK = false;
                errorCode = "lego.err." + e.getErrorCode();
            }
            catch (Exception e)
            {
                errorCode = "lego.err.631039";
            }
            checkFilterZoneResult(filterZoneData.getFilterInfo().getPkid(), zoneId, errorCode, false,
                    filterZoneData.getDirection());
        }
    }

    private String checkCmdResultList(List<String> cmdResultList)
    {
        if (null == cmdResultList)
        {
            return "";
        }
        int count = 0;
        for (String resultStringTemp : cmdResultList)
        {
            String resultString = resultStringTemp;
            resultString = resultString.toLowerCase(Locale.ENGLISH);
            // Empty lines are counted too, so the third position refers to the third element of
            // the list, not the third non-empty line.
            count++;
            if (!"".equals(resultString))
            {
                for (Entry<String, String> entry : errorMapping.entrySet())
                {
                    String key = entry.getKey().toLowerCase(Locale.ENGLISH);
                    // Keys are used as regular expressions, so regex metacharacters in a key
                    // change what it matches.
                    Pattern p = Pattern.compile(key);
                    Matcher matcher = p.matcher(resultString);
                    if (matcher.find())
                    {
                        if ("lego.err.631003".equals(entry.getValue()))// 第三项结果含 -filter- 时忽略该匹配
                        {
                            if (count == 3)
                            {
                                Pattern p1 = Pattern.compile("-filter-");
                                Matcher matcher1 = p1.matcher(resultString);
                                if (matcher1.find())
                                {
                                    continue;
                                }
                                return entry.getValue();
                            }
                        }
                        return entry.getValue();
                    }
                }
            }
        }
        return "";
    }

    // 替换换行符，防止日志注入
    private String getcleanedMessage(String message)
    {
        // A null code is logged as an empty string.
        if (message == null)
        {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    // 保存下发规则结果
    private void checkFilterResult(Long filterId, String errorCode, boolean isDeploy)
    {
        // The key uses the logical device id. The same pair, deployed or removed, is kept in
        // separate maps.
        FilterDevicePair filterDevicePair = new FilterDevicePair(filterId, logicDev.getDeviceId());
        if (isDeploy)
        {
            logger.info("deploy filter by deploy,  deviceId : " + logicDev.getDeviceId() + ", filterId : " + filterId
                    + ", errorcode : " + getcleanedMessage(errorCode));
            filterDeployResult.put(filterDevicePair, errorCode);
        }
        else
        {
            logger.info("undeploy filter by deploy,  deviceId : " + logicDev.getDeviceId() + ", filterId : " + filterId
                    + ", errorcode : " + getcleanedMessage(errorCode));
            filterUnDeployResult.put(filterDevicePair, errorCode);
        }
    }

    // 保存下发规则关联对象结果
    private void checkFilterZoneResult(Long filterId, Long zoneId, String errorCode, boolean isDeploy, int direction)
    {
        // zoneId为0表示全局应用
        int gloApplyFlag = 0;
        // Zone id 0 marks a binding that applies globally rather than to one zone.
        if (0 == zoneId)
        {
            gloApplyFlag = 1;
        }
        // 全局应用时替换错误码
        if ("lego.err.631042".equals(errorCode) && gloApplyFlag == 1)
        {
            // Only this one code is replaced for global applies. All other codes pass through
            // unchanged.
            errorCode = "lego.err.631071";
        }
        // The key carries the direction and the global flag, so the same filter and zone can have
        // separate results for each direction.
        FilterDeviceZonePair filterDeviceZonePair =
                new FilterDeviceZonePair(zoneId, filterId, logicDev.getDeviceId(), direction, gloApplyFlag);
        if (isDeploy)
        {
            logger.info("deploy filterZone result by deploy,  zoneId : " + zoneId + ", deviceId : "
                    + logicDev.getDeviceId() + " filterId : " + filterId + ", errorcode : "
                    + getcleanedMessage(errorCode) + ", direction :" + direction);
            filterZoneDeployResult.put(filterDeviceZonePair, errorCode);
        }
        else
        {
            logger.info("undeploy filterZone result by deploy,  zoneId : " + zoneId + ", deviceId : "
                    + logicDev.getDeviceId() + " filterId : " + filterId + ", errorcode : "
                    + getcleanedMessage(errorCode));
            filterZoneUnDeployResult.put(filterDeviceZonePair, errorCode);
        }

    }
    
    /**
     * Fetches the service on every call and returns the stored preference for this filter, zone
     * and direction.
     */
    private Long getPreference(Long filterId,Long zoneId,int direction){
        IFilterDeviceZoneInfoService service = ServiceContext.getInstance().getService("filterDeviceZoneInfoService", IFilterDeviceZoneInfoService.class);
        Long preference = service.queryPreferenceByFilterIdAndZoneId(filterId,zoneId,direction);
        return preference;
    }


    public IZoneFeatureStatusService getZoneFeatureStatusService()
    {
        return zoneFeatureStatusService;
    }


    /**
     * A value set here before the thread starts is replaced by the lookup at the start of run.
     */
    public void setZoneFeatureStatusService(IZoneFeatureStatusService zoneFeatureStatusService)
    {
        this.zoneFeatureStatusService = zoneFeatureStatusService;
    }


    public ILicenseOutboundService getLicenseOutboundService()
    {
        return licenseOutboundService;
    }


    /**
     * A value set here is replaced the next time either zone-policy helper runs.
     */
    public void setLicenseOutboundService(ILicenseOutboundService licenseOutboundService)
    {
        this.licenseOutboundService = licenseOutboundService;
    }
}
