package com.hs.vsm.secservice.ddos.policy.ref;

import com.hs.atic.bis.service.IZoneCollectorRmiProxyService;
import com.hs.atic.sdk.bis.service.FaultSeverityRuleService;
import com.hs.atic.sdk.bis.service.IAticCommonUtilService;
import com.hs.atic.sdk.bis.service.IAttackDataService;
import com.hs.atic.sdk.bis.service.IBaseLineService;
import com.hs.atic.sdk.bis.service.IBaselineDataService;
import com.hs.atic.sdk.bis.service.IDateTableFileService;
import com.hs.atic.sdk.bis.service.IFoundDefaultIdService;
import com.hs.atic.sdk.bis.service.ILocationCustomService;
import com.hs.atic.sdk.bis.service.IMssMgr;
import com.hs.atic.sdk.bis.service.IVpnService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IImportAndExportService;
import com.hs.atic.sdk.zone.service.IIpDomainService;
import com.hs.atic.sdk.zone.service.IZoneImportAndExportXmlService;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceDeployStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IBlackWhiteListService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterDeviceZoneInfoService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterDeviceZoneStatusService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IHttpFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.INfaPolicyEditService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IVpnDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceDeployStatusService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneIpLocationService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneMgrNorthSerice;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyMgrService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneTemplateService;
import com.huawei.atic.collector.service.ICollectorDeviceService;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.policy.third.service.IDivertForPolicy;
import com.huawei.atic.policy.third.service.IOutboundDivertForPolicy;
import com.huawei.atic.policy.third.service.IPacketTaskService;
import com.huawei.atic.policy.third.service.ISynchronizDivertService;
import com.huawei.atic.sdk.bis.service.IDefendGroupService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secne.sdk.service.IClusterService;
import com.huawei.atic.secservice.sdk.module.ddos.service.ICommonUtilService;
import com.huawei.atic.secservice.sdk.module.ddos.service.IDdosDevCapabilityService;
import java.util.List;

/**
 * Where the DDoS module reaches the services of other modules: each getter looks the Spring bean of
 * its service up by name (null when there is none), and a few helpers read through them.
 */
public final class ZoneReferUtil {
    private ZoneReferUtil() {
    }

    private static <T> T bean(String name, Class<T> type) {
        return type.cast(ServiceContext.getInstance().getService(name, type));
    }

    public static IAticCommonUtilService getAticCommonUtilService() {
        return bean("aticCommonUtilService", IAticCommonUtilService.class);
    }

    public static IAttackDataService getAttackDataService() {
        return bean("attackDataService", IAttackDataService.class);
    }

    public static IBaselineDataService getBaselineDataService() {
        return bean("baselineDataService", IBaselineDataService.class);
    }

    public static IBaseLineService getBaselineService() {
        return bean("baseLineService", IBaseLineService.class);
    }

    public static IBlackWhiteListService getBlackWhiteListService() {
        return bean("blackWhiteListService", IBlackWhiteListService.class);
    }

    public static IClusterService getClusterService() {
        return bean("clusterService", IClusterService.class);
    }

    public static ICommonUtilService getCommonUtilService() {
        return bean("commonUtilService", ICommonUtilService.class);
    }

    public static IDateTableFileService getDateTableFileService() {
        return bean("dateTableFileService", IDateTableFileService.class);
    }

    public static IDdosDevCapabilityService getDdosDevCapabilityService() {
        return bean("ddosDevCapabilityService", IDdosDevCapabilityService.class);
    }

    public static IDefendGroupService getDefendGroupService() {
        return bean("defendGroupService", IDefendGroupService.class);
    }

    public static IDivertForPolicy getDivertForPolicyService() {
        return bean("divertForPolicy", IDivertForPolicy.class);
    }

    public static FaultSeverityRuleService getFaultSeverityRuleService() {
        return bean("faultSeverityRuleService", FaultSeverityRuleService.class);
    }

    public static IFilterDeviceZoneInfoService getFilterDeviceZoneInfoService() {
        return bean("filterDeviceZoneInfoService", IFilterDeviceZoneInfoService.class);
    }

    public static IFilterDeviceZoneStatusService getFilterDeviceZoneStatusService() {
        return bean("filterDeviceZoneStatusService", IFilterDeviceZoneStatusService.class);
    }

    public static IFilterService getFilterService() {
        return bean("filterService", IFilterService.class);
    }

    public static IAticDeviceService getFirewallService() {
        return bean("aticDeviceService", IAticDeviceService.class);
    }

    public static IFoundDefaultIdService getFoundDefaultIdService() {
        return bean("foundDefaultIdService", IFoundDefaultIdService.class);
    }

    public static IHttpFilterService getHttpFilterService() {
        return bean("httpFilterService", IHttpFilterService.class);
    }

    public static ICollectorDeviceService getICollectorDeviceService() {
        return bean("collectorDeviceService", ICollectorDeviceService.class);
    }

    public static ICollectorService getICollectorService() {
        return bean("collectorService", ICollectorService.class);
    }

    public static IImportAndExportService getImportAndExportService() {
        return bean("importAndExportService", IImportAndExportService.class);
    }

    public static IIpDomainService getIpDomainService() {
        return bean("ipDomainService", IIpDomainService.class);
    }

    public static ILocationCustomService getLocationCustomService() {
        return bean("locationCustomService", ILocationCustomService.class);
    }

    public static IMssMgr getMssMgrService() {
        return bean("mssMgr", IMssMgr.class);
    }

    public static INfaPolicyEditService getNfaPolicyEditService() {
        return bean("nfaPolicyEditService", INfaPolicyEditService.class);
    }

    public static IOutboundDivertForPolicy getOutboundDivertForPolicyService() {
        return bean("outboundDivertForPolicy", IOutboundDivertForPolicy.class);
    }

    public static IPacketTaskService getPacketTaskService() {
        return bean("packetTaskService", IPacketTaskService.class);
    }

    public static ISynchronizDivertService getSynchronizDivertService() {
        return bean("synchronizDivertService", ISynchronizDivertService.class);
    }

    public static ISysOptLog getSysOptLog() {
        return bean("sysLogService", ISysOptLog.class);
    }

    public static IVpnDeviceService getVpnDeviceService() {
        return bean("vpnDeviceService", IVpnDeviceService.class);
    }

    public static IVpnService getVpnSynchronizeService() {
        return bean("vpnService", IVpnService.class);
    }

    public static IZoneCollectorRmiProxyService getZoneCollectorRmiProxyService() {
        return bean("zoneCollectorRmiProxyService", IZoneCollectorRmiProxyService.class);
    }

    public static IZoneDeviceDeployStatusService getZoneDeviceDeployStatusService() {
        return bean("zoneDeviceDeployStatusService", IZoneDeviceDeployStatusService.class);
    }

    public static IZoneDeviceService getZoneDeviceService() {
        return bean("zoneDeviceService", IZoneDeviceService.class);
    }

    public static IZoneImportAndExportXmlService getZoneImportAndExportService() {
        return bean("zoneImportAndExportXmlService", IZoneImportAndExportXmlService.class);
    }

    public static IZoneIpLocationService getZoneIpLocationService() {
        return bean("zoneIpLocationService", IZoneIpLocationService.class);
    }

    public static IZoneMgrNorthSerice getZoneMgrNorthSerice() {
        return bean("zoneMgrNorthSerice", IZoneMgrNorthSerice.class);
    }

    public static IZonePolicyMgrService getZonePolicyMgrService() {
        return bean("zonePolicyMgrService", IZonePolicyMgrService.class);
    }

    public static IZonePolicyApplyService getZonePolicyService() {
        return bean("zonePolicyApplyService", IZonePolicyApplyService.class);
    }

    public static IZoneService getZoneService() {
        return bean("zoneService", IZoneService.class);
    }

    public static IZoneServiceService getZoneServiceService() {
        return bean("zoneServiceService", IZoneServiceService.class);
    }

    public static IZoneTemplateService getZoneTemplateService() {
        return bean("zoneTemplateService", IZoneTemplateService.class);
    }

    /**
     * @return the zone with its port maps, or null
     */
    public static ZoneInfoForm getById(Long zoneId) {
        return getZoneService().getById(zoneId);
    }

    /**
     * @return the zone without its opened addresses, or null
     */
    public static ZoneInfoForm getZoneInfoFrom(Long zoneId) {
        return getZoneService().getZoneNOIpById(zoneId);
    }

    /**
     * @return the zone, or null when it does not exist or the user, not an administrator, does not
     *         hold it (the user who saves or imports a zone holds it)
     */
    public static ZoneInfoForm getZoneInfoFrom(Long zoneId, User user) {
        ZoneInfoForm zone = getZoneInfoFrom(zoneId);
        if (null == zone || null == user || user.isIsAdmin()) {
            return zone;
        }
        IUserMgr users = ServiceContext.getInstance().getService("userMgr", IUserMgr.class);
        return users.checkUserGrandObject(user.getUserID(), zone.getMoId()) ? zone : null;
    }

    public static AticDevice getDevice(Long deviceId) {
        return getFirewallService().getDeviceByMoid(deviceId);
    }

    public static AticDevice getDeviceByIp(String deviceIp) {
        return getFirewallService().getDeviceByIp(deviceIp);
    }

    /**
     * @return the last deploy results of the zone's policy on its devices
     */
    public static List<ZoneDeviceDeployStatusForm> getDeviceDeployStatus(Long zoneId) {
        return getZonePolicyMgrService().queryDeployResultByZoneId(zoneId);
    }

    /**
     * @return the deploy results of the zone's policy and features on its devices
     */
    public static List<ZoneDeviceDeployStatusForm> getDeviceDeployAllStatus(Long zoneId) {
        return getZonePolicyMgrService().queryDeployAllResultByZoneId(zoneId);
    }

    /**
     * @return the first address of the subnet ip/mask
     */
    public static String getMaskStartIp(String ip, Integer mask) {
        return IPUtil.getSubnetRange(ip, mask.intValue())[0];
    }

    /**
     * @return the last address of the subnet ip/mask
     */
    public static String getMaskEndIp(String ip, Integer mask) {
        return IPUtil.getSubnetRange(ip, mask.intValue())[1];
    }

    /**
     * @return the names of the objects of a batch operation, for the log
     */
    public static String appendOperNameFromBatchOper(BatchOperationResult batchOperationResult) {
        return AticUtil.appendOperNameFromBatchOper(batchOperationResult);
    }
}
