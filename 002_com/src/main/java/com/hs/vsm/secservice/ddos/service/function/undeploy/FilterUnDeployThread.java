/*
 * Runs on its own thread to remove one logical device's queued filters and filter-to-zone
 * bindings. It writes one error code per filter and per binding into two result maps the caller
 * passes in, where an empty string means success. run takes a per-device lock, then picks a path
 * by device type: types 5 and 7 go through REST calls built from an NfaInfoForm, all others
 * through each feature's own doUndeploy. In both paths bindings are handled before filters,
 * because a filter is removed only when none of its bindings on this device recorded an error.
 * After the first LegoCheckedException, a shared flag makes later items fail without contacting
 * the device.
 */
package com.hs.vsm.secservice.ddos.service.function.undeploy;

import com.hs.atic.sdk.res.service.ILicenseOutboundService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.common.ErrorMsg2ResKey;
import com.hs.vsm.secservice.ddos.common.FilterDevicePair;
import com.hs.vsm.secservice.ddos.common.FilterDeviceZonePair;
import com.hs.vsm.secservice.ddos.model.FilterDeviceZoneInfo;
import com.hs.vsm.secservice.ddos.service.data.FilterToUnDeployData;
import com.hs.vsm.secservice.ddos.service.data.feature.FilterData;
import com.hs.vsm.secservice.ddos.service.data.feature.FilterZoneData;
import com.hs.vsm.secservice.nfa.restful.deploy.FormTransObject;
import com.hs.vsm.secservice.nfa.util.NfaFilterUtil;
import com.hs.vsm.secservice.sdk.common.util.Locker;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterDeviceZoneStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterDeviceZoneInfoService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterDeviceZoneStatusService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.INfaPolicyService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secservice.nfa.restful.model.DefinedFilter;
import com.huawei.atic.secservice.nfa.restful.model.FilterObject;
import com.huawei.atic.secservice.nfa.restful.model.FilterPolicyObject;
import com.huawei.atic.secservice.nfa.restful.model.NfaInfoForm;
import com.huawei.atic.secservice.nfa.restful.model.PolicyObject;
import com.huawei.atic.secservice.nfa.restful.model.Result;
import com.huawei.atic.secservice.nfa.restful.model.ZonePolicyObject;
import com.huawei.atic.secservice.nfa.restful.sdk.service.IRestfulNfaService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FilterUnDeployThread extends Thread {
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    private LogicDev logicDev;
    /**
     * Set by run from the lock attempt. When false, items with no inherited error record
     * lego.err.630007, and the finally block skips the release.
     */
    private boolean isLockOK = false;
    private FilterToUnDeployData filterToUnDeployData;
    private Map<FilterDevicePair, String> filterUnDeployResult;
    private Map<FilterDeviceZonePair, String> filterZoneUnDeployResult;
    /**
     * Starts true and is cleared by the first LegoCheckedException in either phase; from then on,
     * remaining bindings and filters on this device record lego.err.631039 instead of calling the
     * device.
     */
    private Boolean isDeviceConnectedOK = true;
    /**
     * Maps regex keys to error resource keys; only checkCmdResultList reads it, lowercasing both
     * key and output before matching.
     */
    private Map<String, String> errorMapping = ErrorMsg2ResKey.getInstance().getErrorMsgKeyMapping();
    private IRestfulNfaService restfulNfaService;
    /**
     * Never looked up in this class, so it must be supplied through its setter before run when a
     * non-clustered REST device is processed.
     */
    private ILicenseOutboundService licenseOutboundService;

    /**
     * Both result maps belong to the caller and are filled in place; the binding map is also read
     * back when deciding whether a filter may be removed.
     */
    public FilterUnDeployThread(LogicDev logicDev, FilterToUnDeployData filterToUnDeployData,
            Map<FilterDevicePair, String> filterUnDeployResult,
            Map<FilterDeviceZonePair, String> filterZoneUnDeployResult) {
        this.logicDev = logicDev;
        this.filterToUnDeployData = filterToUnDeployData;
        this.filterUnDeployResult = filterUnDeployResult;
        this.filterZoneUnDeployResult = filterZoneUnDeployResult;
    }

    @Override
    public void run() {

        // A failed lock does not stop the run; it only turns each item into a lock error code, and
        // the lock is released in finally only if it was taken.
        this.isLockOK = VsmUtil.getInstance().lock(logicDev.getDeviceId());
        try {
            IAticDeviceService aticDeviceService = ServiceContext.getInstance()
                    .getService("aticDeviceService", IAticDeviceService.class);
            AticDevice aticDevice = aticDeviceService.getDeviceByMoid(logicDev.getDeviceId());
            // Device types 5 and 7 take the REST path; a null device, like any other type, takes
            // the direct device path.
            if (null != aticDevice
                    && (aticDevice.getDeviceType() == 5 || aticDevice.getDeviceType() == 7)) {
                this.restfulNfaService = ServiceContext
                        .getInstance().getService("restfulNfaService",
                                IRestfulNfaService.class);
                NfaInfoForm nfaInfoForm = NfaFilterUtil
                        .getNfaInfoFormByDeviceId(logicDev.getDeviceId());
                // Without an NfaInfoForm nothing is attempted and no result entries are written
                // for this device.
                if (nfaInfoForm != null) {
                    // Bindings go first so their codes are already in filterZoneUnDeployResult
                    // when each filter is checked in the next call.
                    unDeployFilterZoneFromNfa(nfaInfoForm);
                    unDeployFilterFromNfa(nfaInfoForm);
                } else {
                    logger.error("nfaInfoForm is null");
                }
            } else {
                unDeployFilterZoneFromDevice();
                unDeployFilterFromDevice();
            }

        } catch (RuntimeException e) {
            // Only exceptions that escape the per-item handlers reach here; they end the run, and
            // items not yet processed get no result entry.
            logger.error("undeploy filter thread error, device id : "
                                + logicDev.getDeviceId());
        } finally {
            if (this.isLockOK) {
                Locker.getInstance().unlock(logicDev.getDeviceId(), 1);
            }
        }
    }

    /**
     * Removes each queued filter of this device through FilterData.doUndeploy and records one
     * error code per filter via checkFilterResult.
     */
    private void unDeployFilterFromDevice() {
        List<IFeature> unDeployFilterData = filterToUnDeployData
                .getFilterInfoToUnDeployData().get(logicDev.getDeviceId());
        if (unDeployFilterData != null && !unDeployFilterData.isEmpty()) {
            for (IFeature feature : unDeployFilterData) {

                String errorCode = "";
                FilterData filterData = (FilterData) feature;
                logger.info("pre undeploy filter by undeploy,  deviceId : "
                        + logicDev.getDeviceId() + ", filterId : "
                        + filterData.getFilterInfo().getPkid());
                try {

                    // A binding of this filter that already failed on this device blocks the
                    // removal, and that binding's code becomes the filter's code.
                    errorCode = getZoneDeployFromFilterErr(filterData.getFilterInfo()
                            .getPkid());
                    if (("".equals(errorCode)) && isLockOK && isDeviceConnectedOK) {
                        filterData.doUndeploy(logicDev, null);
                    } else if ("".equals(errorCode)) {
                        // No inherited error, yet the call was skipped: with the lock held the
                        // device is known disconnected (631039), otherwise the lock failed
                        // (630007).
                        errorCode = isLockOK ? "lego.err.631039" : "lego.err.630007";
                    }
                } catch (LegoCheckedException e) {
                    logger.error("deploy filter by deploy error, ", e);
                    // Clearing the flag makes every later filter on this device skip the device
                    // call.
                    isDeviceConnectedOK = false;
                    errorCode = "lego.err." + e.getErrorCode();
                } catch (Exception e) {
                    // Other exceptions give the generic code but leave the connectivity flag set,
                    // so later items are still attempted.
                    errorCode = "lego.err.631039";
                }
                checkFilterResult(filterData.getFeatureId(), errorCode);
            }

        }
    }

    /**
     * Same decision chain as unDeployFilterFromDevice, but removal is a REST delete that
     * identifies the filter by getFilterId, not by its pkid.
     */
    private void unDeployFilterFromNfa(NfaInfoForm nfaInfoForm) {
        List<IFeature> unDeployFilterData = filterToUnDeployData
                .getFilterInfoToUnDeployData().get(logicDev.getDeviceId());
        if (unDeployFilterData != null && !unDeployFilterData.isEmpty()) {
            for (IFeature feature : unDeployFilterData) {

                String errorCode = "";
                FilterData filterData = (FilterData) feature;
                logger.info("pre undeploy filter by undeploy,  deviceId : "
                        + nfaInfoForm.getDeviceId() + ", filterId : "
                        + filterData.getFilterInfo().getPkid());
                DefinedFilter definedFilter = new DefinedFilter();
                definedFilter.setFilterId(filterData.getFilterInfo()
                        .getFilterId());
                try {

                    errorCode = getZoneDeployFromFilterErr(filterData
                            .getFilterInfo().getPkid());
                    if (("".equals(errorCode)) && isLockOK
                            && isDeviceConnectedOK) {
                        Result result = this.restfulNfaService
                                .restNfaDelDefinedFilter(definedFilter,
                                        nfaInfoForm);
                        // 200 with a body containing ok is success; 462 gives 9; a body containing
                        // "certificate is error" gives certificate; anything else, including a
                        // null result, gives 8. For example, status 500 with that certificate text
                        // yields certificate.
                        if ((null != result)
                                && (result.getStatusCode() == 200)
                                && ((result.getJson()).contains("ok"))) {
                            errorCode = "";
                        } else if ((null != result)
                                && (result.getStatusCode() == 462)) {
                            errorCode = "9";
                        } else if ((null != result)
                                && (null != result.getJson())
                                && ((result.getJson())
                                        .contains("certificate is error"))) {
                            errorCode = "certificate";
                        } else {
                            errorCode = "8";
                        }
                    } else if ("".equals(errorCode)) {
                        errorCode = isLockOK ? "lego.err.631039" : "lego.err.630007";
                    }
                } catch (LegoCheckedException e) {
                    logger.error("deploy filter by deploy error, ", e);
                    isDeviceConnectedOK = false;
                    errorCode = "lego.err." + e.getErrorCode();
                } catch (Exception e) {
                    errorCode = "lego.err.631039";
                }
                checkFilterResult(filterData.getFeatureId(), errorCode);
            }

        }
    }

    /**
     * Returns the first non-empty code recorded for this filter on this device in any zone or
     * direction; entries of other devices in the shared map are ignored. When several bindings
     * failed, which code wins depends on the map's iteration order.
     */
    private String getZoneDeployFromFilterErr(Long filterId) {
        Iterator<Entry<FilterDeviceZonePair, String>> iter = filterZoneUnDeployResult.entrySet().iterator();
        while (iter.hasNext()) {
            Entry<FilterDeviceZonePair, String> deployResult = iter.next();
            if ((deployResult.getKey().getFilterId()).equals(filterId) &&
                    (deployResult.getKey().getDeviceId().equals(logicDev.getDeviceId())) &&
                    (null != deployResult.getValue()) && (!("".equals(deployResult.getValue())))) {
                return deployResult.getValue();
            }
        }
        return "";
    }

    /**
     * Removes each binding separately through FilterZoneData.doUndeploy and records a code keyed
     * by filter pkid, zone, device and direction.
     */
    private void unDeployFilterZoneFromDevice() {
        List<IFeature> unDeployFilterDataZonesData = filterToUnDeployData
                .getFilterZonesToUnDeployData().get(logicDev.getDeviceId());
        if (unDeployFilterDataZonesData != null && !unDeployFilterDataZonesData.isEmpty()) {

            for (IFeature feature : unDeployFilterDataZonesData) {
                List<String> cmdResultList;
                String errorCode = "";
                FilterZoneData filterZoneData = (FilterZoneData) feature;
                logger.info("pre undeploy filterZone by undeploy,  deviceId : "
                        + logicDev.getDeviceId()
                        + "zoneId : "
                        + filterZoneData.getZoneInfoForm().getZoneId()
                        + ", filterId : "
                        + filterZoneData.getFilterInfo().getPkid());
                try {

                    if (!isLockOK) {
                        errorCode = "lego.err.630007";
                    } else if (this.isDeviceConnectedOK) {
                        // The return value is read as device command output lines, which
                        // checkCmdResultList turns into an error code.
                        cmdResultList = (List<String>) filterZoneData.doUndeploy(
                                logicDev, null);
                        errorCode = checkCmdResultList(cmdResultList);
                    } else {
                        errorCode = "lego.err.631039";
                    }
                } catch (LegoCheckedException e) {
                    logger.error("deploy filter by deploy error, ", e);
                    isDeviceConnectedOK = false;
                    errorCode = "lego.err." + e.getErrorCode();
                } catch (Exception e) {
                    errorCode = "lego.err.631039";
                }
                checkFilterZoneResult(filterZoneData.getFilterInfo()
                        .getPkid(), filterZoneData.getZoneInfoForm()
                        .getZoneId(), errorCode, filterZoneData.getDirection());
            }

        }
    }

    /**
     * Sends one REST request per zone for this device's bindings. Each zone's resulting error
     * code is recorded for every binding of that zone.
     */
    private void unDeployFilterZoneFromNfa(NfaInfoForm nfaInfoForm) {
        List<IFeature> unDeployFilterDataZonesData = filterToUnDeployData
                .getFilterZonesToUnDeployData().get(nfaInfoForm.getDeviceId());
        if (unDeployFilterDataZonesData != null && !unDeployFilterDataZonesData.isEmpty()) {
          // One request per zone instead of per binding, because unDeployZonePolicyToNfa rebuilds
          // the zone's whole policy at once.
          for (List<IFeature> zoneBindings : groupByZone(unDeployFilterDataZonesData)) {

            Result result;
            String errorCode = "";
            try {

                if (!isLockOK) {
                    errorCode = "lego.err.630007";
                } else if (this.isDeviceConnectedOK) {
                    result = unDeployZonePolicyToNfa(zoneBindings,
                            nfaInfoForm);

                    // Same response mapping as filter removal, except that the fallback code here
                    // is 7.
                    if ((null != result) && (result.getStatusCode() == 200)
                            && ((result.getJson()).contains("ok"))) {
                        errorCode = "";
                    } else if ((null != result)
                            && (result.getStatusCode() == 462)) {
                        errorCode = "9";
                    } else if ((null != result)
                            && (null != result.getJson())
                            && ((result.getJson())
                                    .contains("certificate is error"))) {
                        errorCode = "certificate";
                    } else {
                        errorCode = "7";
                    }

                } else {
                    errorCode = "lego.err.631039";
                }
            } catch (LegoCheckedException e) {
                logger.error("deploy filter by deploy error, ", e);
                isDeviceConnectedOK = false;
                errorCode = "lego.err." + e.getErrorCode();
            } catch (Exception e) {
                errorCode = "lego.err.631039";
            }
            FilterZoneData filterZoneData;
            // A single failed zone request marks every filter bound to that zone as failed, which
            // later also blocks those filters' own removal.
            for (IFeature feature : zoneBindings) {
                filterZoneData = (FilterZoneData) feature;
                logger.info("pre undeploy filterZone by undeploy,  deviceId : "
                        + logicDev.getDeviceId()
                        + "zoneId : "
                        + filterZoneData.getZoneInfoForm().getZoneId()
                        + ", filterId : "
                        + filterZoneData.getFilterInfo().getPkid());
                checkFilterZoneResult(filterZoneData.getFilterInfo()
                        .getPkid(), filterZoneData.getZoneInfoForm()
                        .getZoneId(), errorCode, filterZoneData.getDirection());
            }
          }

        }
    }

    /**
     * The LinkedHashMap keeps zones in first-seen order and each group keeps input order; for
     * example, bindings in zones 3, 5, 3 give [[first, third], [second]].
     */
    private List<List<IFeature>> groupByZone(List<IFeature> features) {
        Map<Long, List<IFeature>> groups = new LinkedHashMap<>();
        for (IFeature feature : features) {
            Long zoneId = ((FilterZoneData) feature).getZoneInfoForm().getZoneId();
            List<IFeature> group = groups.get(zoneId);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(zoneId, group);
            }
            group.add(feature);
        }
        return new ArrayList<>(groups.values());
    }

    /**
     * Pushes the zone's full remaining policy, minus the filters being unbound, in one
     * restNfaZonePolicy call. Returns null for an empty list or when the call throws.
     */
    private Result unDeployZonePolicyToNfa(
            List<IFeature> unDeployFilterDataZonesData,
            NfaInfoForm nfaInfoForm) {
        Result result = null;
        INfaPolicyService nfaPolicyService = ServiceContext
                .getInstance().getService("nfaPolicyService",
                        INfaPolicyService.class);
        FormTransObject formTransObject = new FormTransObject();
        ZoneInfoForm zoneInfoForm = null;
        List<Long> filterIdList = new ArrayList<>();
        for (IFeature feature : unDeployFilterDataZonesData) {
            FilterZoneData filterZoneData = (FilterZoneData) feature;

            filterIdList.add(filterZoneData.getFilterInfo().getPkid());

            // After grouping, every binding shares one zone, so keeping the last binding's
            // ZoneInfoForm is enough.
            zoneInfoForm = filterZoneData.getZoneInfoForm();

        }
        if (null != zoneInfoForm) {
            List<NfaPolicyForm> nfaPolicyForms;
            List<NfaPolicyForm> nfaOutboundPolicyForms = null;
            Long zoneId = zoneInfoForm.getZoneId();
            Long deviceId = nfaInfoForm.getDeviceId();
            ZonePolicyObject zonePolicyObject = new ZonePolicyObject();
            zonePolicyObject.setZoneId(zoneId);
            // A clustered device gets only inbound policies looked up by cluster id and no filter
            // lists; otherwise inbound and outbound policies and the remaining filters are sent.
            if (null != nfaInfoForm.getClusterId()) {
                nfaPolicyForms = nfaPolicyService.getNfaPolicyForm(
                        zoneInfoForm.getZoneId(), nfaInfoForm.getClusterId());
            } else {
                nfaPolicyForms = nfaPolicyService.getNfaPolicyForm(zoneId,
                        deviceId);
                nfaOutboundPolicyForms = nfaPolicyService
                        .getOutboundNfaPolicyForm(zoneId, deviceId);
                // With outbound support, bindings stored under direction 2 are sent as filterIn;
                // direction 1 is always sent as filterOut.
                if (licenseOutboundService.isSupportOutbound()) {
                    FilterPolicyObject filterPolicyObject = getFilterObjectById(
                            deviceId, zoneId, filterIdList, 2);
                    zonePolicyObject.setFilterIn(filterPolicyObject);
                }
                FilterPolicyObject filterPolicyObject = getFilterObjectById(
                        deviceId, zoneId, filterIdList, 1);
                zonePolicyObject.setFilterOut(filterPolicyObject);
            }
            if ((null != nfaPolicyForms) && (!nfaPolicyForms.isEmpty())) {
                // Each NfaPolicyForm is converted in list order into the array sent as policyIn;
                // an empty or null list leaves policyIn unset.
                PolicyObject[] policyObject = new PolicyObject[nfaPolicyForms
                        .size()];
                int i = 0;
                for (NfaPolicyForm nfaPolicyForm : nfaPolicyForms) {
                    policyObject[i] = formTransObject
                            .nfaPolicyFormTransfObject(nfaPolicyForm);
                    i++;
                }
                zonePolicyObject.setPolicyIn(policyObject);
            }
            if ((null != nfaOutboundPolicyForms)
                    && (!nfaOutboundPolicyForms.isEmpty())) {
                PolicyObject[] policyObject = new PolicyObject[nfaOutboundPolicyForms
                        .size()];
                int i = 0;
                for (NfaPolicyForm nfaPolicyForm : nfaOutboundPolicyForms) {
                    policyObject[i] = formTransObject
                            .nfaPolicyFormTransfObject(nfaPolicyForm);
                    i++;
                }
                zonePolicyObject.setPolicyOut(policyObject);
            }
            // Any exception from the REST call becomes null, which the caller records as code 7.
            try {
                result = this.restfulNfaService.restNfaZonePolicy(
                        zonePolicyObject, nfaInfoForm);
                return result;
            } catch (Exception e) {
                return null;
            }
        }

        return null;
    }

    /**
     * Lists the filters that should stay bound to the zone in one direction once the given pkids
     * are removed.
     */
    private FilterPolicyObject getFilterObjectById(Long deviceId, Long zoneId,
            List<Long> filterIdList, int direction) {

        FilterPolicyObject filterPolicyObject = new FilterPolicyObject();

        FilterObject[] filterObject = null;


        IFilterDeviceZoneInfoService filterDeviceZoneInfoService = ServiceContext
                .getInstance().getService("filterDeviceZoneInfoService",
                        IFilterDeviceZoneInfoService.class);

        IFilterDeviceZoneStatusService filterDeviceZoneStatusService = ServiceContext
                .getInstance().getService("filterDeviceZoneStatusService",
                        IFilterDeviceZoneStatusService.class);

        IFilterService filterService = ServiceContext
                .getInstance()
                .getService("filterService", IFilterService.class);

        IZonePolicyApplyService zonePolicyApplyService = ServiceContext
                .getInstance().getService("zonePolicyApplyService",
                        IZonePolicyApplyService.class);

        // If any of the four services is missing, the object is returned without a filter list.
        if ((null != filterDeviceZoneInfoService)
                && (null != filterService)
                && (null != zonePolicyApplyService)
                && (null != filterDeviceZoneStatusService)) {

            List<FilterDeviceZoneInfo> filterDeviceZoneForms = filterDeviceZoneInfoService
                    .quertByZoneIdAndDeviceId(zoneId, deviceId, direction);
            List<FilterDeviceZoneInfo> temFilterDeviceZoneInfos = new ArrayList<>();

            if ((null != filterDeviceZoneForms)
                    && (!filterDeviceZoneForms.isEmpty())) {
                for (FilterDeviceZoneInfo filterDeviceZoneInfo : filterDeviceZoneForms) {
                    // Filters being removed are excluded, and of the rest only those whose status
                    // has deployState true are kept. For example, bound filters 10, 11 and 12,
                    // with 11 being removed and 12 not deployed, leave only 10.
                    if (!filterIdList.contains(filterDeviceZoneInfo
                            .getFilterId())) {
                        FilterDeviceZoneStatusForm filterDeviceZoneStatusForm = filterDeviceZoneStatusService
                                .getFilterStatusByIdAndDeviceIdAndZoneId(
                                        filterDeviceZoneInfo.getFilterId(),
                                        deviceId, zoneId);
                        if ((null != filterDeviceZoneStatusForm)
                                && (filterDeviceZoneStatusForm.getDeployState())) {
                            temFilterDeviceZoneInfos.add(filterDeviceZoneInfo);
                        }

                    }

                }
                // The array is sized to the kept entries, and a slot stays null when filterService
                // finds no FilterForm; if no bindings were found at all, the list stays null
                // rather than empty.
                filterObject = new FilterObject[temFilterDeviceZoneInfos
                        .size()];
                for (int i = 0; i < temFilterDeviceZoneInfos.size(); i++) {
                    FilterForm filterForm = filterService
                            .query(temFilterDeviceZoneInfos.get(i)
                                    .getFilterId());
                    if (null != filterForm) {
                        filterObject[i] = new FilterObject();
                        // Priority comes from the binding's preference, and the id comes from the
                        // FilterForm narrowed to int.
                        filterObject[i].setPriority(temFilterDeviceZoneInfos.get(i).getPreference());
                        filterObject[i].setFilterId(filterForm.getFilterId().intValue());
                    }
                 
                }
            }
            filterPolicyObject.setFilterList(filterObject);
            return filterPolicyObject;
        }
        return filterPolicyObject;
    }

    /**
     * Scans output lines in order and, for each non-empty line, tries every mapping key; the first
     * match returns that key's value, and no match returns an empty string, which callers treat as
     * success. Because both sides are lowercased, a line "Zone Not Exist" would match a key "zone
     * not exist".
     */
    private String checkCmdResultList(List<String> cmdResultList) {
        String resultString;
        for (String resultStringTemp : cmdResultList) {
            resultString = resultStringTemp;
            resultString = resultString.toLowerCase(Locale.ENGLISH);
            if (!"".equals(resultString)) {
                for (Map.Entry<String, String> entry : errorMapping.entrySet()) {
                    final String key = entry.getKey().toLowerCase(Locale.ENGLISH);
                    // The key is compiled as a regex for every line, so metacharacters in a key
                    // act as pattern syntax rather than literal text.
                    Pattern p = Pattern.compile(key);
                    Matcher matcher = p.matcher(resultString);
                    if (matcher.find()) {
                        return entry.getValue();
                    }
                }
            }
        }
        return "";
    }

    /**
     * Overwrites any earlier code for this filter and device in the caller's map.
     */
    private void checkFilterResult(Long filterId, String errorCode) {
        FilterDevicePair filterDevicePair = new FilterDevicePair(filterId,
                logicDev.getDeviceId());
        filterUnDeployResult.put(filterDevicePair, errorCode);
        logger.info("deploy filter by undeploy,  deviceId : "
                + logicDev.getDeviceId() + ", filterId : " + filterId + ", errorcode : "
                + getcleanedMessage(errorCode));
    }

    private void checkFilterZoneResult(Long filterId, Long zoneId,
            String errorCode, int direction) {
        // The key includes direction, so one filter in one zone gets separate entries per
        // direction.
        FilterDeviceZonePair filterDeviceZonePair = new FilterDeviceZonePair(
                zoneId, filterId, logicDev.getDeviceId(), direction);
        filterZoneUnDeployResult.put(filterDeviceZonePair, errorCode);
        logger.info("deploy filterZone result by undeploy,  zoneId : " + zoneId
                + ", deviceId : " + logicDev.getDeviceId() + " filterId : "
                + filterId + ", errorcode : " + getcleanedMessage(errorCode));
    }
    /**
     * CR and LF become underscores so a code cannot split a log line; null is logged as empty.
     */
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    public IRestfulNfaService getRestfulNfaService() {
        return restfulNfaService;
    }

    /**
     * On the REST path, run overwrites this with a freshly looked-up service before it is used.
     */
    public void setRestfulNfaService(IRestfulNfaService restfulNfaService) {
        this.restfulNfaService = restfulNfaService;
    }

    public ILicenseOutboundService getLicenseOutboundService() {
        return licenseOutboundService;
    }

    /**
     * Required before run for non-clustered REST devices, because unDeployZonePolicyToNfa calls it
     * without checking for null.
     */
    public void setLicenseOutboundService(
            ILicenseOutboundService licenseOutboundService) {
        this.licenseOutboundService = licenseOutboundService;
    }
}
