/*
 * Pushes DDoS zone configuration to the NFA devices bound to each zone and records how each push
 * went. deployNfaPolicy drives the flow. For each zone it uses isContainsNfa and getNfaInfoForm
 * (via getNfaDeviceList) to find target devices and their connection details. It builds the
 * inbound and outbound policies and filters, then calls the REST service in a fixed order: create
 * the zone, clear its IPs, add IPs in batches (deployZoneIp), and push policy.
 * updateDeployNfaResult then turns the final Result into an apply state and a per-device status
 * row through saveZoneDeviceDeployStatus. All collaborators are plain fields filled through the
 * setters, and they must be set before any deploy call.
 */
package com.hs.vsm.secservice.nfa.restful.deploy;

import com.hs.atic.sdk.res.service.ILicenseOutboundService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.zone.util.ZoneUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secservice.ddos.dao.ZoneDeviceDeployStatusDao;
import com.hs.vsm.secservice.ddos.dao.ZoneServiceDao;
import com.hs.vsm.secservice.ddos.model.ZoneDeviceDeployStatusInfo;
import com.hs.vsm.secservice.ddos.model.ZoneServiceInfo;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.INfaPolicyService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneFeatureStatusService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.AticDeviceNfa;
import com.huawei.atic.device.model.AticDeviceNfaCluster;
import com.huawei.atic.secne.sdk.service.IAticDeviceNfaService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secne.sdk.service.IClusterService;
import com.huawei.atic.secservice.nfa.restful.model.FilterPolicyObject;
import com.huawei.atic.secservice.nfa.restful.model.NfaInfoForm;
import com.huawei.atic.secservice.nfa.restful.model.PolicyObject;
import com.huawei.atic.secservice.nfa.restful.model.Result;
import com.huawei.atic.secservice.nfa.restful.model.ZoneInfoObject;
import com.huawei.atic.secservice.nfa.restful.model.ZoneIpObject;
import com.huawei.atic.secservice.nfa.restful.model.ZonePolicyObject;
import com.huawei.atic.secservice.nfa.restful.sdk.service.IRestfulNfaService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DeployNfaPolicy {
    /**
     * Lines built from device responses go through getcleanedMessage before they are logged here,
     * so each message stays on one log line.
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * These fields are only ever assigned through the setters at the end of the class, so a caller
     * must wire them before deployNfaPolicy or the lookup helpers are used.
     */
    private IZoneDeviceService zoneDeviceService;
    private IAticDeviceService aticDeviceService;
    private IAticDeviceNfaService aticDeviceNfaService;
    private INfaPolicyService nfaPolicyService;
    private IRestfulNfaService restfulNfaService;
    private FormTransObject formTransObject;
    private IZonePolicyApplyService zonePolicyApplyService;
    private IZoneService zoneService;
    private ZoneDeviceDeployStatusDao zoneDeviceDeployStatusDao;
    private ZoneServiceDao zoneServiceDao;
    private IZoneFeatureStatusService zoneFeatureStatusService;
    private IClusterService clusterService;
    private ILicenseOutboundService licenseOutboundService;

    /**
     * Handles each zone on its own and each target device within a zone on its own. A failure on
     * one device is logged and recorded, and the loop moves on to the next device or zone. Zones
     * with no device of type 5 or 7, or with no resolvable targets, are skipped without touching
     * any status record.
     */
    public void deployNfaPolicy(List<Long> zoneIdList) {
        for (Long zoneId : zoneIdList) {
            boolean isContainsNfa = isContainsNfa(zoneId);
            if (isContainsNfa) {
                List<NfaInfoForm> nfaInfoForms = getNfaInfoForm(zoneId);
                // An empty list can still occur after isContainsNfa returned true, because
                // getNfaInfoForm drops entries whose device type is not 5 or 7.
                if (nfaInfoForms.isEmpty()) {
                    continue;
                }
                for (NfaInfoForm nfaInfoForm : nfaInfoForms) {
                    // Holds the outcome of the last REST step reached, and updateDeployNfaResult
                    // reads it at the end of the iteration; each failure branch below shapes its
                    // JSON so that method can pick the right error code.
                    Result result = null;
                    Long deviceId = nfaInfoForm.getDeviceId();
                    Long clusterId = nfaInfoForm.getClusterId();

                    List<NfaPolicyForm> nfaPolicyForms = null;
                    List<NfaPolicyForm> nfaOutboundPolicyForms = null;
                    ZonePolicyObject zonePolicyObject = new ZonePolicyObject();
                    // When the target belongs to a cluster, policies and filters are looked up by
                    // the cluster id instead of the device id. Every member of the same cluster is
                    // therefore sent the same configuration.
                    if (null != clusterId) {// Cluster device
                        // query policy of inbound direction
                        nfaPolicyForms = nfaPolicyService.getNfaPolicyForm(zoneId, clusterId);
                        // query policy of outbound direction
                        nfaOutboundPolicyForms = nfaPolicyService.getOutboundNfaPolicyForm(zoneId, clusterId);
                        // The filter data queried with 2 is stored as the outbound filter and the
                        // one queried with 1 as the inbound filter; the single-device branch below
                        // uses the same mapping with the device id.
                        FilterPolicyObject filterPolicyObject = InitNfaDeployData.queryFilterData(zoneId,
                                clusterId, 2);
                        zonePolicyObject.setFilterOut(filterPolicyObject);
                        filterPolicyObject = InitNfaDeployData.queryFilterData(zoneId, clusterId, 1);
                        zonePolicyObject.setFilterIn(filterPolicyObject);
                    } else {// Single device
                        // query policy of inbound direction
                        nfaPolicyForms = nfaPolicyService.getNfaPolicyForm(zoneId, deviceId);
                        // query policy of outbound direction
                        nfaOutboundPolicyForms = nfaPolicyService.getOutboundNfaPolicyForm(zoneId, deviceId);
                        FilterPolicyObject filterPolicyObject = InitNfaDeployData.queryFilterData(zoneId,
                                deviceId, 2);
                        zonePolicyObject.setFilterOut(filterPolicyObject);
                        filterPolicyObject = InitNfaDeployData.queryFilterData(zoneId, deviceId, 1);
                        zonePolicyObject.setFilterIn(filterPolicyObject);
                    }

                    // Converts the form list into the array the REST model expects, keeping the
                    // query order. If a direction has no policies, its policy field stays unset
                    // while its filter is still sent.
                    if (null != nfaPolicyForms && !nfaPolicyForms.isEmpty()) {
                        PolicyObject[] policyObject = new PolicyObject[nfaPolicyForms.size()];
                        int i = 0;
                        for (NfaPolicyForm nfaPolicyForm : nfaPolicyForms) {
                            policyObject[i] = formTransObject.nfaPolicyFormTransfObject(nfaPolicyForm);
                            i++;
                        }
                        // Called whenever either direction has policies, so it may run twice for
                        // the same object when both lists are non-empty.
                        ZoneUtil.addNfaZoneType(zonePolicyObject, zoneId);
                        zonePolicyObject.setPolicyIn(policyObject);
                    }

                    if (null != nfaOutboundPolicyForms && !nfaOutboundPolicyForms.isEmpty()) {
                        PolicyObject[] policyObject = new PolicyObject[nfaOutboundPolicyForms.size()];
                        int i = 0;
                        for (NfaPolicyForm nfaPolicyForm : nfaOutboundPolicyForms) {
                            policyObject[i] = formTransObject.nfaPolicyFormTransfObject(nfaPolicyForm);
                            i++;
                        }
                        ZoneUtil.addNfaZoneType(zonePolicyObject, zoneId);
                        zonePolicyObject.setPolicyOut(policyObject);
                    }
                    // send to device through Restful
                    ZoneInfoObject zoneInfoObject = new ZoneInfoObject();
                    // If the zone cannot be found, the device is skipped by the continue below, so
                    // no apply state or device status is written for it.
                    ZoneInfoForm zoneInfoForm = zoneService.getById(zoneId);
                    if (null != zoneInfoForm) {
                        // The default zone is always addressed on the device as zone id 1 named
                        // "default", whatever its stored id and name; deployZoneIp applies the
                        // same mapping to the IP payload.
                        if (zoneInfoForm.getZoneType().intValue() == Constant.ZONE_TYPE_OF_DEFAULT.intValue()) {
                            zoneInfoObject.setZoneId(1L);
                            zoneInfoObject.setZoneName("default");
                        } else {
                            zoneInfoObject.setZoneId(zoneId);
                            zoneInfoObject.setZoneName(zoneInfoForm.getZoneName());
                        }
                        // The steps run strictly in order and each one starts only after the
                        // previous reply had status 200 with "ok" in its body: create zone, delete
                        // all zone IPs, add zone IPs, push policy. The first step that fails
                        // leaves its Result for updateDeployNfaResult.
                        try {

                            result = restfulNfaService.addZoneOnNFA(zoneInfoObject, nfaInfoForm);
                            if (result.getStatusCode() == 200 && result.getJson().contains("ok")) {
                                // Only non-default zones have their existing IPs wiped before the
                                // re-add. For the default zone the result stays the
                                // already-successful add-zone reply, so the next check passes
                                // straight through.
                                if (zoneInfoForm.getZoneType().intValue() != Constant.ZONE_TYPE_OF_DEFAULT.intValue()) {
                                    result = restfulNfaService.restNfaDelALLZoneIp(zoneInfoObject, nfaInfoForm);
                                }
                                if (result.getStatusCode() == 200 && result.getJson().contains("ok")) {
                                    result = deployZoneIp(zoneInfoForm, nfaInfoForm);
                                    if (result.getStatusCode() == 200
                                            && result.getJson().contains("ok")) {
                                        // The policy push result is not checked here. It reaches
                                        // updateDeployNfaResult unchanged, where a failure falls
                                        // through to error code "7".
                                        result = restfulNfaService.restNfaZonePolicy(zonePolicyObject, nfaInfoForm);
                                        // Marks the zone service records as deployed by copying
                                        // each one's current CRC into its deployed CRC. The DAO is
                                        // keyed by string ids, using the cluster id for cluster
                                        // members and the device id otherwise.
                                        List<ZoneServiceInfo> infoList;
                                        if (null != clusterId) {
                                            infoList = zoneServiceDao.getByZoneIdAndDeviceId(zoneId.toString(),
                                                    nfaInfoForm.getClusterId().toString());
                                        } else {
                                            infoList = zoneServiceDao.getByZoneIdAndDeviceId(zoneId.toString(),
                                                    nfaInfoForm.getDeviceId().toString());
                                        }
                                        if (!infoList.isEmpty()) {
                                            for (ZoneServiceInfo info : infoList) {
                                                info.setDeployedCrc(info.getCurrentCrc());
                                                zoneServiceDao.update(info);
                                            }
                                        }
                                        zoneFeatureStatusService.createOrUpdateZoneIpFeatureStatus(zoneInfoForm,
                                                deviceId);
                                    } else {
                                        // An "out of range" body, which deployZoneIp produces when
                                        // a family has more than 10000 addresses, is left as is so
                                        // updateDeployNfaResult maps it to "outOfRange".
                                        if (null != result.getJson()
                                                && result.getJson().contains("out of range")) {
                                            logger.error(
                                                    "restNfaAddZoneIp error, result.getStatusCode is "
                                                            + result.getStatusCode() + "result.getJson is"
                                                            + getcleanedMessage(result.getJson()));
                                            // out of range
                                        } else {
                                            logger.error(
                                                    "restNfaAddZoneIp error, result.getStatusCode is "
                                                            + result.getStatusCode() + "result.getJson is"
                                                            + getcleanedMessage(result.getJson()));
                                            // Overwrites the device's reply with a fixed marker
                                            // that updateDeployNfaResult matches exactly and maps
                                            // to error code "6".
                                            result.setJson("add ip error");
                                            // ip error
                                        }
                                    }
                                } else {
                                    logger.error("restNfaDelALLZoneIp error, result.getStatusCode is "
                                            + result.getStatusCode() + "result.getJson is"
                                            + getcleanedMessage(result.getJson()));
                                    // Fixed marker that updateDeployNfaResult maps to error code
                                    // "9".
                                    result.setJson("deleteAll ip error");
                                    // deleteAll ip error
                                }
                            } else {
                                // For timeout and certificate failures the body is kept, because
                                // updateDeployNfaResult finds these same substrings and maps them
                                // to "offLine" and "certificate".
                                if (result.getJson().contains("Connection timed out: connect")) {
                                    logger.error("addZoneOnNFA error," + getcleanedMessage(result.getJson()));
                                    // connect timeout，offline device
                                } else if (result.getJson().contains("certificate is error")) {
                                    logger.error("certificate is error.");
                                    // certificate error
                                } else {
                                    logger.error("addZoneOnNFA error, result.getStatusCode is "
                                            + result.getStatusCode() + "result.getJson is"
                                            + getcleanedMessage(result.getJson()));
                                    // Fixed marker that updateDeployNfaResult maps to error code
                                    // "5".
                                    result.setJson("zone error");
                                    // add zone error
                                }
                            }
                        } catch (RuntimeException e) {
                            logger.error("deployNfaPolicy() is RuntimeException,", e);
                            // A fresh Result replaces whatever partial result existed, so the
                            // status recorded for this device does not reflect the step that
                            // threw.
                            result = new Result();
                        }
                    } else {
                        logger.error("deployNfaPolicy(), zoneInfoForm is null, zoneId = " + zoneId);
                        continue;
                    }

                    // Runs once per device that had a zone record, whether it succeeded or failed,
                    // so the apply state ends up reflecting the last device handled for the zone.
                    updateDeployNfaResult(result, zoneId, nfaInfoForm);
                }
            }
        }
    }

    /**
     * Returns "" for null so log concatenation never prints "null". It turns CR and LF into
     * underscores; for example "a\r\nb" becomes "a__b".
     */
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * Sends the zone's addresses to one device as "ip/mask" strings split by family. An entry that
     * is neither IPv4 nor IPv6 per IPUtil is silently dropped. It returns the first failing reply,
     * a synthetic "out of range" result, or the last successful reply. A zone with no IP entries
     * yields a synthetic 200 "ok" so the caller moves on to the policy push.
     */
    private Result deployZoneIp(ZoneInfoForm zoneInfoForm, NfaInfoForm nfaInfoForm) {
        ZoneIpObject zoneIpObject = new ZoneIpObject();
        Result result = new Result();
        // Uses the same default-zone mapping to id 1 as deployNfaPolicy, so IPs land in the zone
        // that was just created on the device.
        if (zoneInfoForm.getZoneType().intValue() == Constant.ZONE_TYPE_OF_DEFAULT.intValue()) {
            zoneIpObject.setZoneId(1L);
        } else {
            zoneIpObject.setZoneId(zoneInfoForm.getZoneId());
        }
        if (null != zoneInfoForm.getZoneIpFormList() && !zoneInfoForm.getZoneIpFormList().isEmpty()) {
            List<String> ipv4List = new ArrayList<String>();
            List<String> ipv6List = new ArrayList<String>();
            for (int i = 0; i < zoneInfoForm.getZoneIpFormList().size(); i++) {
                String ipString = zoneInfoForm.getZoneIpFormList().get(i).getZoneIp();
                Integer mask = zoneInfoForm.getZoneIpFormList().get(i).getMask();
                if (IPUtil.isIpv4(ipString)) {
                    ipv4List.add(ipString + "/" + mask);
                } else if (IPUtil.isIpv6(ipString)) {
                    ipv6List.add(ipString + "/" + mask);
                }
            }

            // The limit is checked per family before anything is sent, so an oversized zone adds
            // no addresses at all. The returned Result carries only the "out of range" body.
            if (ipv4List.size() > 10000 || ipv6List.size() > 10000) {
                result.setJson("out of range");
                return result;
            }

            // send the addresses in batches of 1000
            String[] ip = null;
            String[] ipV6 = null;
            // Batch count is the ceiling of size/1000. For example, 2500 IPv4 entries give 2 full
            // batches plus a remainder of 500, so 3 batches: [0,1000), [1000,2000) and
            // [2000,2500). With exactly 2000 entries the remainder is 0 and there are 2 full
            // batches. An empty family gives 0 batches and sends nothing.
            int ipV4Num = ipv4List.size() / 1000;
            int ipV6Num = ipv6List.size() / 1000;
            int ipV4N = ipv4List.size() % 1000;
            int ipV6N = ipv6List.size() % 1000;
            if (0 != ipV4N) {
                ipV4Num++;
            }
            if (0 != ipV6N) {
                ipV6Num++;
            }

            // Only the last batch can be short, and only when the remainder is non-zero; every
            // other batch takes a full 1000-entry slice.
            for (int i = 1; i <= ipV4Num; i++) {
                if (i == ipV4Num && 0 != ipV4N) {
                    ip = ipv4List.subList((i - 1) * 1000, ipv4List.size()).toArray(new String[ipV4N]);
                } else {
                    ip = ipv4List.subList((i - 1) * 1000, i * 1000).toArray(new String[1000]);
                }
                // The IPv6 field is still unset during these IPv4 requests, so each request
                // carries only IPv4 addresses.
                zoneIpObject.setZoneIp(ip);
                result = restfulNfaService.restNfaAddZoneIp(zoneIpObject, nfaInfoForm);
                if (result.getStatusCode() == 200 && result.getJson().contains("ok")) {
                    // Clear zoneIpObject's ip data
                    zoneIpObject.setZoneIp(null);
                } else {
                    // Stops at the first rejected batch. Batches already accepted stay on the
                    // device, and IPv6 is not attempted.
                    return result;
                }
            }

            // IPv6 runs only after every IPv4 batch succeeded. IPv4 was cleared after its last
            // batch, so these requests carry only IPv6 addresses.
            for (int i = 1; i <= ipV6Num; i++) {
                if (i == ipV6Num && 0 != ipV6N) {
                    ipV6 = ipv6List.subList((i - 1) * 1000, ipv6List.size()).toArray(new String[ipV6N]);
                } else {
                    ipV6 = ipv6List.subList((i - 1) * 1000, i * 1000).toArray(new String[1000]);
                }
                zoneIpObject.setZoneIpV6(ipV6);
                result = restfulNfaService.restNfaAddZoneIp(zoneIpObject, nfaInfoForm);
                if (result.getStatusCode() == 200 && result.getJson().contains("ok")) {
                    // Clear zoneIpObject's ip data
                    zoneIpObject.setZoneIpV6(null);
                } else {
                    return result;
                }
            }
        } else {
            result.setStatusCode(200);
            result.setJson("ok");
        }
        return result;
    }

    /**
     * Does nothing when the zone has no apply record. Otherwise a 200 reply containing "ok" sets
     * the zone to SUCCESS with code "--". Any other reply sets PART_SUCCESS and picks an error
     * code from the reply, then writes the device status row in both cases.
     */
    private void updateDeployNfaResult(Result result, Long zoneId, NfaInfoForm nfaInfoForm) {
        ZonePolicyApplyForm zonePolicyApplyForm = zonePolicyApplyService.queryByZoneId(zoneId);
        if (null != zonePolicyApplyForm) {
            if (result.getStatusCode() == 200 && result.getJson().contains("ok")) {
                zonePolicyApplyForm.setDeployState("SUCCESS");
                zonePolicyApplyService.update(zonePolicyApplyForm);
                String errorCode = "--";
                saveZoneDeviceDeployStatus(errorCode, zoneId, nfaInfoForm);
            } else {
                zonePolicyApplyForm.setDeployState("PART_SUCCESS");
                zonePolicyApplyService.update(zonePolicyApplyForm);
                String errorCode = "";
                // Status 462 is checked first, so it gives code "9" whatever the body says. The
                // substring checks come next, and the markers set by deployNfaPolicy are compared
                // exactly.
                if (result.getStatusCode() == 462) {
                    errorCode = "9";
                } else if (null != result.getJson() && result.getJson().contains("Connection timed out: connect")) {// connect timeout
                    errorCode = "offLine";
                } else if (null != result.getJson() && result.getJson().contains("certificate is error")) {// certificate error
                    errorCode = "certificate";
                } else if (null != result.getJson() && result.getJson().contains("out of range")) {
                    errorCode = "outOfRange";
                } else if (null != result.getJson() && result.getJson().equals("zone error")) {// create zone wrong
                    errorCode = "5";
                } else if (null != result.getJson() && result.getJson().equals("deleteAll ip error")) {// delete all ip
                                                                                                       // wrong
                    errorCode = "9";
                } else if (null != result.getJson() && result.getJson().equals("add ip error")) {// add ip wrong
                    errorCode = "6";
                } else {// add policy wrong
                    errorCode = "7";
                }
                saveZoneDeviceDeployStatus(errorCode, zoneId, nfaInfoForm);
            }
        }
    }

    /**
     * Upserts the one status row for this zone, device id and deploy type 3. The row is keyed by
     * the member device id even for cluster members, so each member keeps its own row. deployState
     * is true only for "--", and any other code becomes a message key with the "lego.err." prefix;
     * for example "offLine" becomes "lego.err.offLine". The deploy time is reset on every call.
     */
    public void saveZoneDeviceDeployStatus(String errorCode, Long zoneId, NfaInfoForm nfaInfoForm) {
        ZoneDeviceDeployStatusInfo zoneDeviceDeployStatusInfo = null;
        zoneDeviceDeployStatusInfo = zoneDeviceDeployStatusDao.getOneByZoneIdAndDeviceId(zoneId, nfaInfoForm.getDeviceId(),
                3);
        if (null != zoneDeviceDeployStatusInfo) {
            zoneDeviceDeployStatusInfo.setZoneId(zoneId);
            zoneDeviceDeployStatusInfo.setDeviceId(nfaInfoForm.getDeviceId());
            zoneDeviceDeployStatusInfo.setDeployState("--".equals(errorCode));
            zoneDeviceDeployStatusInfo.setDeployType(3);
            zoneDeviceDeployStatusInfo.setErrorMsgKey("--".equals(errorCode) ? "--" : "lego.err." + errorCode);
            zoneDeviceDeployStatusInfo.setDeployTime(new Date());
            zoneDeviceDeployStatusDao.update(zoneDeviceDeployStatusInfo);
        } else {
            zoneDeviceDeployStatusInfo = new ZoneDeviceDeployStatusInfo();
            zoneDeviceDeployStatusInfo.setZoneId(zoneId);
            zoneDeviceDeployStatusInfo.setDeviceId(nfaInfoForm.getDeviceId());
            zoneDeviceDeployStatusInfo.setDeployState("--".equals(errorCode));
            zoneDeviceDeployStatusInfo.setDeployType(3);
            zoneDeviceDeployStatusInfo.setErrorMsgKey("--".equals(errorCode) ? "--" : "lego.err." + errorCode);
            zoneDeviceDeployStatusInfo.setDeployTime(new Date());
            zoneDeviceDeployStatusDao.save(zoneDeviceDeployStatusInfo);
        }
    }

    /**
     * Returns true at the first bound device whose type is 5 or 7. Devices that cannot be found
     * are skipped, and a null or empty device list gives false.
     */
    public boolean isContainsNfa(long zoneId) {
        List<Long> deviceIdList = zoneDeviceService.getDeviceIdsByZoneId(zoneId);
        if (null != deviceIdList && !deviceIdList.isEmpty()) {
            for (Long deviceIdLong : deviceIdList) {
                AticDevice device = aticDeviceService.getDeviceByMoid(deviceIdLong);
                if (null != device) {
                    if (5 == device.getDeviceType()
                            || 7 == device.getDeviceType()) {
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Builds one connection descriptor per target device: address, REST port and API key. Only
     * entries whose own device type is 5 or 7 are kept. A cluster id is set only for entries that
     * came from a cluster, which makes deployNfaPolicy use cluster-keyed policy for them.
     */
    public List<NfaInfoForm> getNfaInfoForm(Long zoneId) {
        List<NfaInfoForm> nfaInfoForms = new ArrayList<NfaInfoForm>();
        List<AticDeviceNfaCluster> nfaDeviceList = getNfaDeviceList(zoneId);
        for (AticDeviceNfaCluster nfaCluster : nfaDeviceList) {
            AticDevice aticDevice = aticDeviceService.getDeviceByMoid(nfaCluster.getDeviceId());
            if (aticDevice.getDeviceType() != 5
                    && aticDevice.getDeviceType() != 7) {
                continue;
            }
            NfaInfoForm nfaInfoForm = new NfaInfoForm();
            nfaInfoForm.setIpAdress(aticDevice.getIpAddress());
            // Reads the REST port and API key from the device's NFA record, looked up by the same
            // device id used for the address.
            AticDeviceNfa aticDeviceNfa = aticDeviceNfaService.findByMoid(nfaCluster.getDeviceId());
            nfaInfoForm.setDeviceId(nfaCluster.getDeviceId());
            nfaInfoForm.setApiKey(aticDeviceNfa.getApiKey());
            nfaInfoForm.setPort(aticDeviceNfa.getRestfulPort());
            if (null != nfaCluster.getClusterId()) {
                nfaInfoForm.setClusterId(nfaCluster.getClusterId());
            }
            nfaInfoForms.add(nfaInfoForm);
        }

        return nfaInfoForms;
    }

    /**
     * A bound device of type 7 is replaced by the entries clusterService reports as bound to it,
     * which carry their own device and cluster ids. Any other device is wrapped in a new entry
     * that has a device id but no cluster id.
     */
    private List<AticDeviceNfaCluster> getNfaDeviceList(Long zoneId) {
        List<ZoneDeviceForm> aticDeviceList = zoneDeviceService.getByZoneId(zoneId);
        List<AticDeviceNfaCluster> bindNfaList = new ArrayList<AticDeviceNfaCluster>();
        for (ZoneDeviceForm zoneForm : aticDeviceList) {
            Long deviceId = zoneForm.getDeviceId();
            AticDevice aticDevice = aticDeviceService.getDeviceByMoid(deviceId);
            if (aticDevice.getDeviceType() == 7) {
                List<AticDeviceNfaCluster> nfaClusters = clusterService.getBindNfaDevice(deviceId);
                for (AticDeviceNfaCluster nfaCluster : nfaClusters) {
                    bindNfaList.add(nfaCluster);
                }
            } else {
                AticDeviceNfaCluster nfaCluster = new AticDeviceNfaCluster();
                nfaCluster.setDeviceId(aticDevice.getMoId());
                bindNfaList.add(nfaCluster);
            }
        }
        return bindNfaList;
    }

    /**
     * The getter and setter pairs below are the only way the collaborator fields get set.
     */
    public IZoneDeviceService getZoneDeviceService() {
        return zoneDeviceService;
    }

    public void setZoneDeviceService(IZoneDeviceService zoneDeviceService) {
        this.zoneDeviceService = zoneDeviceService;
    }

    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    public IAticDeviceNfaService getAticDeviceNfaService() {
        return aticDeviceNfaService;
    }

    public void setAticDeviceNfaService(IAticDeviceNfaService aticDeviceNfaService) {
        this.aticDeviceNfaService = aticDeviceNfaService;
    }

    public INfaPolicyService getNfaPolicyService() {
        return nfaPolicyService;
    }

    public void setNfaPolicyService(INfaPolicyService nfaPolicyService) {
        this.nfaPolicyService = nfaPolicyService;
    }

    public IRestfulNfaService getRestfulNfaService() {
        return restfulNfaService;
    }

    public void setRestfulNfaService(IRestfulNfaService restfulNfaService) {
        this.restfulNfaService = restfulNfaService;
    }

    public FormTransObject getFormTransObject() {
        return formTransObject;
    }

    public void setFormTransObject(FormTransObject formTransObject) {
        this.formTransObject = formTransObject;
    }

    public IZonePolicyApplyService getZonePolicyApplyService() {
        return zonePolicyApplyService;
    }

    public void setZonePolicyApplyService(IZonePolicyApplyService zonePolicyApplyService) {
        this.zonePolicyApplyService = zonePolicyApplyService;
    }

    public IZoneService getZoneService() {
        return zoneService;
    }

    /**
     * The zone service is read once per device in deployNfaPolicy to get the zone type, name and
     * IP list.
     */
    public void setZoneService(IZoneService zoneService) {
        this.zoneService = zoneService;
    }

    public ZoneDeviceDeployStatusDao getZoneDeviceDeployStatusDao() {
        return zoneDeviceDeployStatusDao;
    }

    public void setZoneDeviceDeployStatusDao(ZoneDeviceDeployStatusDao zoneDeviceDeployStatusDao) {
        this.zoneDeviceDeployStatusDao = zoneDeviceDeployStatusDao;
    }

    public ZoneServiceDao getZoneServiceDao() {
        return zoneServiceDao;
    }

    public void setZoneServiceDao(ZoneServiceDao zoneServiceDao) {
        this.zoneServiceDao = zoneServiceDao;
    }

    public IZoneFeatureStatusService getZoneFeatureStatusService() {
        return zoneFeatureStatusService;
    }

    public void setZoneFeatureStatusService(IZoneFeatureStatusService zoneFeatureStatusService) {
        this.zoneFeatureStatusService = zoneFeatureStatusService;
    }

    public IClusterService getClusterService() {
        return clusterService;
    }

    /**
     * The cluster service is used only by getNfaDeviceList, to expand type 7 devices into the
     * devices bound to them.
     */
    public void setClusterService(IClusterService clusterService) {
        this.clusterService = clusterService;
    }

    public ILicenseOutboundService getLicenseOutboundService() {
        return licenseOutboundService;
    }

    public void setLicenseOutboundService(ILicenseOutboundService licenseOutboundService) {
        this.licenseOutboundService = licenseOutboundService;
    }
}
