/*
 * Stores and reads each zone's DDoS policy-apply row through ZonePolicyApplyDao and keeps the
 * related device, service, filter, IP-location and deploy-status records in step with it. The edit
 * paths (savePolicy, save, createOrUpdate) first read the stored row and a query() snapshot, then
 * write the new row. They then compare device sets by device id, undeploying removed devices and
 * adding default services and filter relations for new ones. Last, they compare CRC strings of the
 * before and after configuration to mark the row "UNDEPLOY" or "INCREAMENT_UNDEPLOY". The read
 * paths turn stored rows into forms and add device IPs, filters, black and white lists and
 * computed defend, divert and capture states. Several outside services are resolved lazily through
 * ZoneReferUtil and cached in fields, and most getters retry up to LOOP_COUNT times, SLLEEP_TIME
 * milliseconds apart.
 */
package com.hs.vsm.secservice.ddos.service;

import com.hs.atic.sdk.bis.form.FaultSeverityRuleForm;
import com.hs.atic.sdk.bis.service.FaultSeverityRuleService;
import com.hs.atic.sdk.bis.service.IAttackDataService;
import com.hs.atic.sdk.bis.service.IFoundDefaultIdService;
import com.hs.atic.sdk.res.service.ILicenseOutboundService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticConstants;
import com.hs.atic.zone.dao.ZoneDao;
import com.hs.atic.zone.dao.ZoneListIpDao;
import com.hs.atic.zone.dao.ZoneListPortMapDao;
import com.hs.atic.zone.model.ZoneInfo;
import com.hs.atic.zone.model.ZoneListIpInfo;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.dao.BlackWhiteListDao;
import com.hs.vsm.secservice.ddos.dao.FilterDeviceZoneInfoDao;
import com.hs.vsm.secservice.ddos.dao.ZoneDeviceDao;
import com.hs.vsm.secservice.ddos.dao.ZoneDeviceDeployStatusDao;
import com.hs.vsm.secservice.ddos.dao.ZoneFeatureStatusDao;
import com.hs.vsm.secservice.ddos.dao.ZoneIpLocationDao;
import com.hs.vsm.secservice.ddos.dao.ZonePolicyApplyDao;
import com.hs.vsm.secservice.ddos.dao.ZoneServiceDao;
import com.hs.vsm.secservice.ddos.dao.ZoneServiceStatusDao;
import com.hs.vsm.secservice.ddos.model.BlackWhiteListInfo;
import com.hs.vsm.secservice.ddos.model.FilterDeviceZoneInfo;
import com.hs.vsm.secservice.ddos.model.ZoneDeviceDeployStatusInfo;
import com.hs.vsm.secservice.ddos.model.ZoneDeviceInfo;
import com.hs.vsm.secservice.ddos.model.ZoneFeatureStatusInfo;
import com.hs.vsm.secservice.ddos.model.ZoneIpLocationInfo;
import com.hs.vsm.secservice.ddos.model.ZonePolicyApplyInfo;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.service.data.ConfigDataTools;
import com.hs.vsm.secservice.ddos.service.data.ZoneConfigData;
import com.hs.vsm.secservice.ddos.service.data.ZoneToDeployData;
import com.hs.vsm.secservice.nfa.restful.deploy.UnDeployNfaPolicy;
import com.hs.vsm.secservice.sdk.common.util.CrcUtil;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.exception.SecServiceErrorCodeDef;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.IcmpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyEditForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.OtherDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.SipDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TcpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.UdpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneBlackWhiteForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneIpLocationForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneModifyDetailForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneWhiteForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IBlackWhiteListService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.INfaPolicyEditService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyServiceSimple;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyMgrService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.policy.third.service.IDivertForPolicy;
import com.huawei.atic.policy.third.service.IOutboundDivertForPolicy;
import com.huawei.atic.policy.third.service.IPacketTaskService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secservice.sdk.module.ddos.service.ICommonUtilService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Zone的策略编排服务的接口实现
 */
public class ZonePolicyApplyServiceImpl implements IZonePolicyApplyService, IZonePolicyApplyServiceSimple
{

    /**
     * Milliseconds each retrying service getter sleeps after a lookup attempt; Thread.sleep takes
     * milliseconds, so 1000 is one second.
     */
    private static final int SLLEEP_TIME = 1000;

    /**
     * Upper bound on lookup attempts in the retrying getters; with the one-second sleep, a service
     * that never appears blocks the caller for about 100 seconds before null is returned.
     */
    private static final int LOOP_COUNT = 100;
    
    /**
     * Defend state codes returned to callers. Only 0, 1, 2 and 4 are named here, while
     * getDefendState and its helpers also return 3, 5 and -1 as plain literals. DEFENDSTATE_ONE
     * doubles as the count 1 when set sizes are checked.
     */
    private static final int DEFENDSTATE_ZERO=0;
    private static final int DEFENDSTATE_ONE=1;
    private static final int DEFENDSTATE_TWO=2;
    private static final int DEFENDSTATE_FOUR=4;
    

    /**
     * Cached after the first successful lookup in getPacketTaskService and null until then.
     */
    private IPacketTaskService packetTaskService = null;
    
    /**
     * Cached by getDivertTacticsService and shared by the divert-state, divert-task check and
     * divert-removal paths.
     */
    private IDivertForPolicy divertTacticsService = null;
    
    /**
     * Filled on first use by getOutboundDivertTacticsService, which makes a single attempt per
     * call instead of retrying.
     */
    private IOutboundDivertForPolicy outboundDivertTacticsService = null;
    
    /**
     * Cached by getAttackDateService; both defend-state helpers reassign it on every call, which
     * changes nothing once it is set.
     */
    private IAttackDataService attackDataService = null;

    /**
     * zone对应的设备和防护服务的实现接口
     */
    private IZoneServiceService zoneService;

    /**
     * 查询设备信息的接口
     */
    private IAticDeviceService aticDeviceService;
    
    private ICommonUtilService commonUtilService;

    /**
     * Zone关联策略数据库数据对像
     */
    private ZonePolicyApplyDao userPolicyApplyDao;
    
    /**
     * Source of per-device feature statuses: queried with defend data for defend states, and by
     * HQL for the deployed zone IP CRC.
     */
    private ZoneFeatureStatusDao zoneFeatureStatusDao;
    
    private ZoneServiceStatusDao zoneServiceStatusDao;
    
    /**
     * Per zone and device deploy-status rows whose hasChange flag is set to true when the policy
     * changes.
     */
    private ZoneDeviceDeployStatusDao zoneDeviceDeployStatusDao;
    
    private ZoneServiceDao zoneServiceDao;
    /**
     * 下发服务的接口
     */
    private IZonePolicyMgrService zonePolicyMgrService;
    
    /**
     * zone Define
     */
    private IZoneService zoneDefineService;
    
    private IFoundDefaultIdService foundDefaultIdService;
    
    /**
     * 配置数据查询类
     */
    private ConfigDataTools configDataTools;
    
    /**
     * Filter-to-device-to-zone relations carrying a preference and a direction (1 or 2), rewritten
     * by every savePolicy.
     */
    private FilterDeviceZoneInfoDao filterDeviceZoneInfoDao;
    
    /**
     * Per-zone IP location rows, replaced wholesale by savePolicy and attached to forms by the
     * query methods.
     */
    private ZoneIpLocationDao zoneIpLocationDao;
    
    private ZoneListIpDao zoneListIpDao;
    
    private ZoneListPortMapDao zoneListPortMapDao;
    
    private INfaPolicyEditService nfaPolicyEditService;
    
    private UnDeployNfaPolicy unDeployNfaPolicy;
    
    private IFilterService filterService;
    
    /**
     * Zone-to-device link rows; removed devices are deleted here so the zone no longer lists them.
     */
    private ZoneDeviceDao zoneDeviceDao;
    
    private FaultSeverityRuleService faultSeverityRuleService;
    
    private ILicenseOutboundService licenseOutboundService;
    
    private ZoneDao zoneDao;
    
    /**
     * Black and white list rows, queried with list type 1 for the black-list forms and 2 for the
     * white-list forms.
     */
    private BlackWhiteListDao blackWhiteListDao;
    
    private IBlackWhiteListService blackWhiteListService;

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * 根据queryMap获取策略编排数据
     */
    @Override
    public Paging queryByPage(Map<String, String> queryMap, int start, int pageSize)
    {
        logger.info("enter queryByPage");
        // The DAO fills the paging metadata and the raw rows; the data list is then replaced with
        // forms, so callers receive ZonePolicyApplyForm elements instead of ZonePolicyApplyInfo.
        Paging page = userPolicyApplyDao.queryByPage(queryMap, start, pageSize);
        List<ZonePolicyApplyForm> formList = new ArrayList<ZonePolicyApplyForm>();
        List<ZonePolicyApplyInfo> infoList = (List<ZonePolicyApplyInfo>) page.getData();
        // Resolved through the getter on each call; when it yields null, the page is returned with
        // an empty data list and the DAO's original paging metadata.
        zoneDefineService = getZoneDefineService();
        if(null == zoneDefineService)
        {
            page.setData(formList);
            logger.error("zoneDefineService is null");
            return page;
        }
        // All devices are loaded once, so tranInfo2Form can attach device IPs by scanning this
        // list instead of querying once per row.
        List<AticDevice> deviceList = aticDeviceService.getAllDevice();
        for (int i = 0; i < infoList.size(); i++)
        {
            ZonePolicyApplyInfo zonePolicyApplyInfo = infoList.get(i);
            ZonePolicyApplyForm userPolicyApplyForm = tranInfo2Form(deviceList, zonePolicyApplyInfo);
            long zoneId = userPolicyApplyForm.getZoneId();
            ZoneInfoForm zoneInfoForm = zoneDefineService.getById(zoneId);
            // Rows whose zone no longer exists are skipped, so the returned data can hold fewer
            // entries than the DAO returned.
            if(null == zoneInfoForm)
            {
                logger.error("zoneInfoForm is null. zoneId is "+zoneId);
                continue;
            }
            userPolicyApplyForm.setZoneName(zoneInfoForm.getZoneName());
            userPolicyApplyForm.setZoneType(zoneInfoForm.getZoneType());
            userPolicyApplyForm.setServiceLearnState(this.getServiceLearnState(zoneId));
            userPolicyApplyForm.setBaseLineState(this.getBaseLineState(zoneId));
            // Each row triggers several lookups (devices, feature statuses, attack data, divert
            // and capture services), so the cost of a page grows with its size.
            int defendState=getDefendState(zoneId, zonePolicyApplyInfo);
            userPolicyApplyForm.setDefendState(defendState);
            userPolicyApplyForm.setDivertState(this.getZoneDivertState(zoneId));
            userPolicyApplyForm.setCaptureState(this.getZoneCaptureState(zoneId));
            formList.add(userPolicyApplyForm);
        }
        page.setData(formList);
        logger.info("leave queryByPage");
        return page;
    }
    
    /**
     * True when any zone linked to the device is one of the default zones. The default zone ids go
     * into a set, so each linked zone is checked in constant time. This reads the
     * zoneDefineService field directly, so the field must already be injected.
     */
    @Override
    public Boolean isDeviceRelDefaultZone(Long deviceId)
    {
        List<Long> zoneIdList = zoneDeviceDao.getByDevId(deviceId);
        List<ZoneInfoForm> zoneInfoFormList = zoneDefineService.getAllDefaultZones();
        Set<Long> defaultZoneIdSet = new HashSet<Long>();
        for(ZoneInfoForm form : zoneInfoFormList)
        {
            defaultZoneIdSet.add(form.getZoneId());
        }
        for(Long zoneId : zoneIdList)
        {
            if(defaultZoneIdSet.contains(zoneId))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Works out a zone's defend state code. It gives 0 when the zone has no devices or its
     * abnormal state is "NORMAL", and 1 when some device is not type 5 and no defend feature
     * status exists. Otherwise, a single distinct defend mode (null counts as auto) is resolved by
     * dispathDefendState. Several modes are resolved feature by feature and then merged: no usable
     * state gives 2, one distinct state is returned as it is, and mixed states give 3.
     */
    private int getDefendState(long zoneId, ZonePolicyApplyInfo zonePolicyApplyInfo)
    {
        String abnormalState = zonePolicyApplyInfo.getAbnormalState();
        List<ZoneDeviceInfo> zoneDevices = zoneDeviceDao.getByZoneId(zoneId);
        if (zoneDevices.isEmpty() || (null != abnormalState && "NORMAL".equals(abnormalState)))
        {
            return DEFENDSTATE_ZERO;
        }
        List<ZoneFeatureStatusInfo> zoneFeatureStatusInfos = zoneFeatureStatusDao.queryByZoneIdWithDefend(zoneId);
        boolean flag = true;
        // The flag stays true only if every linked device has type 5; the loop stops at the first
        // device of another type.
        for (int i = 0; i < zoneDevices.size(); i++)
        {
            AticDevice aticDevice = aticDeviceService.getDeviceByMoid(zoneDevices.get(i).getDeviceId());
            if (5 != aticDevice.getDeviceType())
            {
                flag = false;
                break;
            }
        }
        if (!flag && (null == zoneFeatureStatusInfos || zoneFeatureStatusInfos.isEmpty()))
        {
            return DEFENDSTATE_ONE;
        }
        Set<Integer> defendModeSet = new HashSet<Integer>();
        // Null defend modes count as auto, so they merge with features that are explicitly auto.
        for(ZoneFeatureStatusInfo zoneFeatureStatusInfo : zoneFeatureStatusInfos)
        {
            if(null == zoneFeatureStatusInfo.getDefendMode())
            {
                defendModeSet.add(Constant.DEFENDMODE_DEFEND_AUTO);
                continue;
            }
            defendModeSet.add(zoneFeatureStatusInfo.getDefendMode());
        }
        if (defendModeSet.size() == DEFENDSTATE_ONE)
        {
            Iterator<Integer> it = defendModeSet.iterator();
            Integer defendMode=it.next();
            return dispathDefendState(zoneId, defendMode, abnormalState);
        }
        // The set is empty only when the feature list is empty, and after the check above that
        // means every device has type 5. The mode then comes from the first feature status of the
        // zone, ignoring the defend filter.
        if (defendModeSet.isEmpty())
        {
            List<ZoneFeatureStatusInfo> zoneFeatureStatusInfo = zoneFeatureStatusDao.queryByZoneId(zoneId);
            Integer defendMode=zoneFeatureStatusInfo.get(0).getDefendMode();
            return dispathDefendState(zoneId, defendMode, abnormalState);
        }
        
        // Example: features that resolve to 4, 4 and NO_ENEVT leave {4}, so 4 is returned;
        // features that resolve to 2 and 4 leave {2, 4}, so 3 is returned.
        Set<Integer> states=new HashSet<Integer>();
        for(ZoneFeatureStatusInfo zoneFeatureStatusInfo : zoneFeatureStatusInfos)
        {
            Integer defendStateTemp = getDefendStateByZoneFeature(zoneFeatureStatusInfo);
            if(null != defendStateTemp && !Constant.ZONE_DEFENDS_STATUS_OF_NO_ENEVT.equals(defendStateTemp))
            {
                states.add(defendStateTemp);
            }
        }
        if (states.isEmpty())
        {
            return DEFENDSTATE_TWO;
        }
        if (states.size() == DEFENDSTATE_ONE)
        {
            Iterator<Integer> it = states.iterator();
            return it.next();
        }
        return 3;
    }

    /**
     * Maps one feature status to a defend code. Undefend gives 2. For auto or manual mode, the
     * attack data service is asked for the device's state: auto returns 4 whenever the service is
     * found, and manual maps state 2 to 4, 4 to ZONE_DEFENDS_STATUS_OF_NO_ENEVT, 0 to 2 and 1 to
     * 3. Any other mode, any other state, or a missing service falls back to 0.
     */
    private int getDefendStateByZoneFeature(ZoneFeatureStatusInfo zoneFeatureStatusInfo)
    {
        Integer initDefendState=DEFENDSTATE_ZERO;
        Integer devDefendMode = zoneFeatureStatusInfo.getDefendMode();
        if(Constant.DEFENDMODE_DEFEND_UNDEFEND.equals(devDefendMode))
        {
            initDefendState=DEFENDSTATE_TWO;
        }
        if(Constant.DEFENDMODE_DEFEND_AUTO.equals(devDefendMode)||Constant.DEFENDMODE_DEFEND_MANUAL.equals(devDefendMode))
        {
            // The device IP is looked up because the attack data service takes zone id, device id
            // and IP together.
            AticDevice device = aticDeviceService.getDeviceByMoid(zoneFeatureStatusInfo.getDeviceId());
            String deviceIp = device.getIpAddress();
            attackDataService = getAttackDateService();
            if(attackDataService != null){
                int state=attackDataService.getDefendState(zoneFeatureStatusInfo.getZoneId(), zoneFeatureStatusInfo.getDeviceId(), deviceIp);
                if(Constant.DEFENDMODE_DEFEND_AUTO.equals(devDefendMode)||DEFENDSTATE_TWO==state)
                {
                    return DEFENDSTATE_FOUR;
                }
                if(DEFENDSTATE_FOUR==state)
                {
                    return Constant.ZONE_DEFENDS_STATUS_OF_NO_ENEVT;
                }
                if(DEFENDSTATE_ZERO==state)
                {
                    return DEFENDSTATE_TWO;
                }
                if(DEFENDSTATE_ONE==state)
                {
                    return 3;
                }
            }
        }
        return initDefendState;
    }

    /**
     * 根据防护模式，分发不同的异常状态
     * @param zoneId
     * @param defendMode 防护模式
     * @param abnormalState zone异常状态
     * @return
     */
    private int dispathDefendState(Long zoneId, Integer defendMode, String abnormalState)
    {
        // The checks run in a fixed order. A null mode gives -1 and undefend gives 5 before the
        // device and "NORMAL" checks, so an undefended zone reports 5 even with no devices. Auto
        // mode gives 1 if any device is not type 5 and 0 otherwise; every other mode goes to
        // abnormalDefendState.
        List<ZoneDeviceInfo> zoneDevices = zoneDeviceDao.getByZoneId(zoneId);
        if (null == defendMode)
        {
            return -1;
        }
        if (Constant.DEFENDMODE_DEFEND_UNDEFEND.equals(defendMode))
        {
            return 5;
        }
        if (zoneDevices.isEmpty() || "NORMAL".equals(abnormalState))
        {
            return DEFENDSTATE_ZERO;
        }
        if (Constant.DEFENDMODE_DEFEND_AUTO.equals(defendMode))
        {
            boolean flag = true;
            for (int i = 0; i < zoneDevices.size(); i++)
            {
                AticDevice aticDevice = aticDeviceService.getDeviceByMoid(zoneDevices.get(i).getDeviceId());
                if (5 != aticDevice.getDeviceType())
                {
                    flag = false;
                    break;
                }
            }
            if (!flag)
            {
                return DEFENDSTATE_ONE;
            }
            return DEFENDSTATE_ZERO;
        }
        return abnormalDefendState(zoneDevices, zoneId);
    }

    /**
     * Asks the attack data service for the state of the whole zone across all its device ids.
     * State 2 maps to 4 and state 1 maps to 3; any other state, or a missing service, gives 2.
     */
    private int abnormalDefendState(List<ZoneDeviceInfo> zoneDevices, long zoneId)
    {
        attackDataService = getAttackDateService();
        if(attackDataService != null){
            List<Long> devIds=new ArrayList<Long>();
            for(ZoneDeviceInfo each:zoneDevices)
            {
                devIds.add(each.getDeviceId());
            }
            int state = attackDataService.getZoneDefendState(zoneId, devIds);
            if(DEFENDSTATE_TWO==state)
            {
                return DEFENDSTATE_FOUR;
            }
            if(DEFENDSTATE_ONE==state)
            {
                return 3;
            }
        }
        return DEFENDSTATE_TWO;
    }

    /**
     * zone的学习状态
     * 
     * @param zoneId
     * @return
     */
    private int getServiceLearnState(long zoneId)
    {
        // Returns the learn state stored by the DAO, or -1 when no DAO is injected.
        if(userPolicyApplyDao != null){
            return userPolicyApplyDao.getServiceLearnState(zoneId);
        }
        return -1;
    }

    /**
     * Same pattern as getServiceLearnState: the DAO's baseline state, or -1 without a DAO.
     */
    private int getBaseLineState(long zoneId)
    {
        if(userPolicyApplyDao != null){
            return userPolicyApplyDao.getBaseLineState(zoneId);
        }
        return -1;
    }

    /**
     * 获取zone的抓包状态
     * @param zoneId
     * @return
     */
    @Override
    public int getZoneCaptureState(long zoneId)
    {
        // Returns the packet task service's capture status for the zone, or -1 when the service
        // cannot be resolved after the retries.
        packetTaskService = getPacketTaskService();
        if(packetTaskService != null){
            return packetTaskService.getZoneCaputreStauts(zoneId);
        }
        return -1;
    }

    /**
     * Combines the inbound and outbound divert states into one code. Inbound 1 gives 1 when
     * outbound is 0 or 1, and 2 otherwise. Inbound 0 gives 1 for outbound 1, 0 for outbound 0 and
     * 2 otherwise. Inbound 2 gives 2, and any other inbound value is returned unchanged. For
     * example, in=0, out=1 gives 1, and in=1, out=3 gives 2. If either service is missing, the
     * result is -1.
     */
    private int getZoneDivertState(long zoneId)
    {
        divertTacticsService = getDivertTacticsService();
        outboundDivertTacticsService=getOutboundDivertTacticsService();
        if(divertTacticsService !=null && null!=outboundDivertTacticsService){
            int out=outboundDivertTacticsService.getZoneDivertState(zoneId);
            int in=divertTacticsService.getZoneDivertState(zoneId);
            if(1==in)
            {
                if(1==out||0==out)
                {
                    return 1;
                }
                return 2;
            }
            if(0==in)
            {
                if(1==out)
                {
                    return 1;
                }
                if(0==out)
                {
                    return 0;
                }
                return 2;
            }
            if(2==in)
            {
                return 2;
            }
            return in;
        }
        return -1;
    }

    /**
     * 将表单存储到数据库中
     * 
     * @param form
     */
    @Override
    public void save(ZonePolicyApplyForm form)
    {
        ZonePolicyApplyForm formNew = null;
        if (null != form)
        {
            // Converted before anything is written; the new row's device set is built from the
            // form's device list and later compared with the stored row.
            ZonePolicyApplyInfo zonePolicyApplyInfo = this.tranForm2Info(form);
            ZonePolicyApplyInfo infoInDb = null;
            // The stored row and the query() snapshot must be read before saveOrUpdate, because
            // they are the before state for the device comparison and the CRC check.
            infoInDb = userPolicyApplyDao.getByZoneId(form.getZoneId());
            formNew = this.query(form.getZoneId());
            // query returns null when the zone has no row yet, so this method only rewrites an
            // existing row and does nothing for a zone without one.
            if(null == formNew)
            {
                logger.error("formNew is null");
                return;             
            }
            userPolicyApplyDao.saveOrUpdate(zonePolicyApplyInfo);
            // Devices linked in the stored row but absent from the form are found by device id,
            // and their zone-device links are removed.
            Set<ZoneDeviceInfo> deleteDevice = getDeleteDevice(infoInDb, zonePolicyApplyInfo);
            // 删除 与policy相关的zone与device的下属数据
            zoneDeviceDao.deleteAll(new ArrayList<ZoneDeviceInfo>(deleteDevice));
            // 检查防护策略和CRC是否有修改
            Long configCrcBeforeDB = CrcUtil.getCrcValue(form.getCalcCrcString() );
            Long configCrcAfterDB =  CrcUtil.getCrcValue(formNew.getCalcCrcString());
            // Compares the CRC of the incoming form's string with that of the pre-save snapshot.
            // When they differ, the saved row is reloaded and marked "INCREAMENT_UNDEPLOY" unless
            // the stored row was already "UNDEPLOY"; either way the reloaded row is saved again.
            if (!configCrcBeforeDB.equals(configCrcAfterDB))
            {
                ZonePolicyApplyInfo info = userPolicyApplyDao.getByZoneId(form.getZoneId());
                if(!"UNDEPLOY".equals(infoInDb.getDeployState()))
                {
                    info.setDeployState("INCREAMENT_UNDEPLOY");
                }           
                userPolicyApplyDao.saveOrUpdate(info);
            }           
        }
    }

    
    /**
     * Devices in the stored row whose id is not in the new row. They are compared by device id
     * because the new infos are fresh objects built from the form. A null stored row counts as
     * having no devices; the device sets must be non-null. The cost is stored count times new count.
     */
    private Set<ZoneDeviceInfo> getDeleteDevice(ZonePolicyApplyInfo infoInDb, ZonePolicyApplyInfo zonePolicyApplyInfo)
    {
        Set<ZoneDeviceInfo> zoneDeviceInfosInDb = null == infoInDb ? new HashSet<ZoneDeviceInfo>() : infoInDb.getZoneDeviceInfos();
        Set<ZoneDeviceInfo> zoneDeviceInfosInCache = zonePolicyApplyInfo.getZoneDeviceInfos();
        Set<ZoneDeviceInfo> result = new HashSet<ZoneDeviceInfo>();
        for(ZoneDeviceInfo each : zoneDeviceInfosInDb)
        {
            Boolean isEqual = false;
            for(ZoneDeviceInfo eachInCache: zoneDeviceInfosInCache)
            {
                // The inner loop does not stop on a match, so each stored device is compared with
                // every new device.
                if(each.getDeviceId().equals(eachInCache.getDeviceId()))
                {
                    isEqual = true;
                }
            }
            if(!isEqual)
            {
                result.add(each);
            }
        }
        return result;   
    }
    
    /**
     * Mirror of getDeleteDevice: the devices in the new row whose id matches no stored device,
     * i.e. newly linked devices. A null stored row makes every new device count as new, and device
     * ids must be non-null because equals is called on them.
     */
    private Set<ZoneDeviceInfo> getNewRelDevice(ZonePolicyApplyInfo infoInDb, ZonePolicyApplyInfo zonePolicyApplyInfo)
    {
        Set<ZoneDeviceInfo> zoneDeviceInfosInDb = null == infoInDb ? new HashSet<ZoneDeviceInfo>() : infoInDb.getZoneDeviceInfos();
        Set<ZoneDeviceInfo> zoneDeviceInfosInCache = zonePolicyApplyInfo.getZoneDeviceInfos();
        Set<ZoneDeviceInfo> result = new HashSet<ZoneDeviceInfo>();
        for(ZoneDeviceInfo each : zoneDeviceInfosInCache)
        {
            Boolean isEqual = false;
            for(ZoneDeviceInfo eachInCache: zoneDeviceInfosInDb)
            {
                if(each.getDeviceId().equals(eachInCache.getDeviceId()))
                {
                    isEqual = true;
                }
            }
            if(!isEqual)
            {
                result.add(each);
            }
        }
        return result;   
    }
    
    /**
     * Creates default services for each newly linked device that has an id. An outbound service
     * (direction 2) is created only when the device's zone has the custom zone type; an inbound
     * service (direction 1) is created for every such device. Each create failure is logged and
     * skipped so the rest continue, and the default business data is refreshed once after the
     * loop.
     */
    private void createDefaultServiceByDevice(Set<ZoneDeviceInfo> newRelDevice)
    {    
        for(ZoneDeviceInfo zoneDevice : newRelDevice) 
        {
            if(null != zoneDevice.getDeviceId())
            {   
                ZoneServiceForm zoneServiceForm = null;
                // The zone type comes from zoneDao; a zone that cannot be found gets only the
                // inbound service.
                ZoneInfo zoneInfo = zoneDao.getByZoneId(zoneDevice.getZoneId());
                if(null != zoneInfo && AticConstants.ZONE_TYPE_CUSTOME.equals(zoneInfo.getZoneType()))
                {
                    zoneServiceForm = initZoneServiceForm(true);
                    zoneServiceForm.setDirection(2);
                    initZoneServicedData(zoneDevice, zoneServiceForm, true);
                    try
                    {
                        zoneService.create(zoneServiceForm);
                    }catch(Exception e){this.logger.error("create outbound Service error"+e);}
                }
                
                zoneServiceForm = initZoneServiceForm(false);
                zoneServiceForm.setDirection(1);
                initZoneServicedData(zoneDevice, zoneServiceForm, false);
                try
                {
                    zoneService.create(zoneServiceForm);
                }catch(Exception e){this.logger.error("create inbound DefaultService  error"+e);}
            }
        }
      // The refresh runs even when no service was created; a failure, including a service that
      // could not be resolved, is only logged.
      try
        {
        getFoundDefaultIdService().refeshDefaultBizData();
        }catch(Exception e){this.logger.error("refeshDefaultBizData error : "+ e);}
           
    }

    /**
     * Fills the fields of a default service: protocol "DEFAULT", service type 0, empty IP and port
     * lists, and the zone and device ids. The name comes from the device IP with dots replaced by
     * underscores, so a device at a.b.c.d gets "Basic_a_b_c_d" or "Basic_Outbound_a_b_c_d".
     * Devices of type 5 or 7 get the "Basic_NFA_" or "Basic_NFA_Outbound_" prefix instead.
     */
    private void initZoneServicedData(ZoneDeviceInfo zoneDevice, ZoneServiceForm zoneServiceForm, boolean isSupportOutbound)
    {
        zoneServiceForm.setZoneId(zoneDevice.getZoneId());
        zoneServiceForm.setProtocol("DEFAULT");
        zoneServiceForm.setDeviceId(zoneDevice.getDeviceId());
        zoneServiceForm.setServiceType(0);
        zoneServiceForm.setIpList("");
        zoneServiceForm.setPortList("");
        AticDevice device = aticDeviceService.getDeviceByMoid(zoneDevice.getDeviceId());
        if (device.getDeviceType() == 5 || device.getDeviceType() == 7)
        {
            // For type 5 or 7, the name is set only when the zone still exists; otherwise the form
            // is left without a service name.
            ZoneInfoForm zoneInfoFormTemp = zoneDefineService.getById(zoneServiceForm.getZoneId());
            if (zoneInfoFormTemp != null)
            {
                if(isSupportOutbound)
                {
                    zoneServiceForm.setServiceName("Basic_NFA_Outbound_" + device.getIpAddress().replace(".", "_"));
                }else
                {
                    zoneServiceForm.setServiceName("Basic_NFA_" + device.getIpAddress().replace(".", "_"));
                }    
            }
        }
        else
        {
            if(isSupportOutbound)
            {
                zoneServiceForm.setServiceName("Basic_Outbound_" + device.getIpAddress().replace(".", "_"));
            }else
            {
                zoneServiceForm.setServiceName("Basic_" + device.getIpAddress().replace(".", "_"));
            }    
        }
    }

    /**
     * Resolves and caches the default id service, retrying while the field is null up to
     * LOOP_COUNT times. The sleep follows each lookup, so even a lookup that succeeds at once
     * pauses the caller for one second; after that the cached value is returned at once. An
     * exception during an attempt is logged and the next attempt follows.
     */
    private IFoundDefaultIdService getFoundDefaultIdService()
    {
        for (int i = 0; null == foundDefaultIdService && i < LOOP_COUNT; i++)
        {
            try
            {
                foundDefaultIdService = ZoneReferUtil.getFoundDefaultIdService();
                Thread.sleep(SLLEEP_TIME);
            }
            catch (Exception e)
            {
                logger.error("get AticBis/foundDefaultIdService failed ");
            }
        }
        return foundDefaultIdService;
    }

    
    /**
     * Builds a service form with a fresh, empty policy form for each protocol plus an NFA form.
     * For outbound use, only the TCP, UDP, ICMP and NFA forms get direction 2; the HTTP, HTTPS,
     * DNS, SIP and other forms keep their defaults.
     */
    private ZoneServiceForm initZoneServiceForm(boolean isSupportOutbound)
    {
        ZoneServiceForm zoneServiceForm = new ZoneServiceForm();
        NfaPolicyEditForm nfaPolicyEditForm = new NfaPolicyEditForm();
        TcpDefendPolicyForm tcpDefendPolicyForm = new TcpDefendPolicyForm();
        UdpDefendPolicyForm udpDefendPolicyForm = new UdpDefendPolicyForm();
        IcmpDefendPolicyForm icmpDefendPolicyForm = new IcmpDefendPolicyForm();
        
        if(isSupportOutbound)
        {
            tcpDefendPolicyForm.setDirection(2);
            udpDefendPolicyForm.setDirection(2);
            icmpDefendPolicyForm.setDirection(2);
            nfaPolicyEditForm.setDirection(2);
        }
        
        HttpDefendPolicyForm httpDefendPolicyForm = new HttpDefendPolicyForm();
        HttpsDefendPolicyForm httpsDefendPolicyForm = new HttpsDefendPolicyForm();
        DnsDefendPolicyForm dnsDefendPolicyForm = new DnsDefendPolicyForm();
        SipDefendPolicyForm sipDefendPolicyForm = new SipDefendPolicyForm();
        OtherDefendPolicyForm otherDefendPolicyForm = new OtherDefendPolicyForm();
        zoneServiceForm.setTcpDefendPolicyForm(tcpDefendPolicyForm);
        zoneServiceForm.setUdpDefendPolicyForm(udpDefendPolicyForm);
        zoneServiceForm.setHttpDefendPolicyForm(httpDefendPolicyForm);
        zoneServiceForm.setHttpsDefendPolicyForm(httpsDefendPolicyForm);
        zoneServiceForm.setIcmpDefendPolicyForm(icmpDefendPolicyForm);
        zoneServiceForm.setDnsDefendPolicyForm(dnsDefendPolicyForm);
        zoneServiceForm.setSipDefendPolicyForm(sipDefendPolicyForm);
        zoneServiceForm.setOtherDefendPolicyForm(otherDefendPolicyForm);
        zoneServiceForm.setNfaPolicyEditForm(nfaPolicyEditForm);
        return zoneServiceForm;
    }

    /**
     * Variant used for XML export that takes device IPs from a map keyed by device id; a device
     * missing from the map gets no IP from it.
     */
    private ZonePolicyApplyForm tranInfo2Form(Map<Long, String> deviceMap,
            ZonePolicyApplyInfo zonePolicyApplyInfo)
    {
        ZonePolicyApplyForm userPolicyApplyForm = new ZonePolicyApplyForm();
        List<ZoneDeviceForm> tmpDevList = new ArrayList<ZoneDeviceForm>();
        // Copies matching properties from the row, then builds the device list separately, because
        // the row holds ZoneDeviceInfo objects and the form needs ZoneDeviceForm objects.
        VsmUtil.getInstance().copyProperties(zonePolicyApplyInfo, userPolicyApplyForm);
        for (ZoneDeviceInfo info : zonePolicyApplyInfo.getZoneDeviceInfos())
        {
            ZoneDeviceForm devForm = new ZoneDeviceForm();
            VsmUtil.getInstance().copyProperties(info, devForm);
            String addressIp = deviceMap.get(info.getDeviceId());
            if(null != addressIp)
            {
                devForm.setDeviceIp(addressIp);
            }
            tmpDevList.add(devForm);
        }
        userPolicyApplyForm.setZoneDeviceForms(tmpDevList);
        return userPolicyApplyForm;
    }

    /**
     * Variant used by the paging and query paths. For each device row, it scans the full device
     * list and stops at the first match, so the cost is the row's device count times the total
     * device count.
     */
    private ZonePolicyApplyForm tranInfo2Form(List<AticDevice> deviceList, ZonePolicyApplyInfo zonePolicyApplyInfo)
    {
        ZonePolicyApplyForm userPolicyApplyForm = new ZonePolicyApplyForm();
        List<ZoneDeviceForm> tmpDevList = new ArrayList<ZoneDeviceForm>();
        VsmUtil.getInstance().copyProperties(zonePolicyApplyInfo, userPolicyApplyForm);
        for (ZoneDeviceInfo info : zonePolicyApplyInfo.getZoneDeviceInfos())
        {
            ZoneDeviceForm devForm = new ZoneDeviceForm();
            VsmUtil.getInstance().copyProperties(info, devForm);
            for(AticDevice device : deviceList)
            {
                if(device.getMoId() == info.getDeviceId())
                {
                    String deviceIp = device.getIpAddress();
                    devForm.setDeviceIp(deviceIp);
                    break;
                }
            }
            tmpDevList.add(devForm);
        }
        userPolicyApplyForm.setZoneDeviceForms(tmpDevList);
        return userPolicyApplyForm;
    }

    /**
     * Builds a detached info from the form. A null device list yields an empty device set rather
     * than null, which getDeleteDevice and getNewRelDevice rely on because they iterate that set.
     */
    private ZonePolicyApplyInfo tranForm2Info(ZonePolicyApplyForm form)
    {
        ZonePolicyApplyInfo info = new ZonePolicyApplyInfo();
        VsmUtil.getInstance().copyProperties(form, info);
        List<ZoneDeviceForm> devList = form.getZoneDeviceForms();
        Set<ZoneDeviceInfo> deviceSet = new HashSet<ZoneDeviceInfo>();
        if (null != devList)
        {
            for (ZoneDeviceForm zoneDeviceForm : devList)
            {
                ZoneDeviceInfo zoneDeviceInfo = new ZoneDeviceInfo();
                VsmUtil.getInstance().copyProperties(zoneDeviceForm, zoneDeviceInfo);
                deviceSet.add(zoneDeviceInfo);
            }
        }
        info.setZoneDeviceInfos(deviceSet);
        return info;
    }

    /**
     * Null or empty input gives an empty list rather than null, so callers can set the result on
     * the form directly.
     */
    private List<ZoneIpLocationForm> tranInfoList2FormList(List<ZoneIpLocationInfo> infoList)
    {
        List<ZoneIpLocationForm> formList=new ArrayList<ZoneIpLocationForm>();
        if(infoList!=null && !infoList.isEmpty()){
        for(ZoneIpLocationInfo info:infoList){
            ZoneIpLocationForm form=new ZoneIpLocationForm();
            VsmUtil.getInstance().copyProperties(info, form);
            formList.add(form);
        }}
        return formList;
    }

    /**
     * Same null handling as tranInfoList2FormList: null or empty input gives an empty list, so
     * savePolicy then saves nothing after clearing the zone's locations.
     */
    private List<ZoneIpLocationInfo> tranFormList2InfoList(List<ZoneIpLocationForm> formList)
    {
        List<ZoneIpLocationInfo> infoList=new ArrayList<ZoneIpLocationInfo>();
        if(formList!=null && !formList.isEmpty()){
        for(ZoneIpLocationForm form:formList){
            ZoneIpLocationInfo info=new ZoneIpLocationInfo();
            VsmUtil.getInstance().copyProperties(form, info);
            infoList.add(info);
        }
        }
        return infoList;
    }

    /**
     * 创建策略编排数据
     * 
     * @param form
     * @return
     */
    @Override
    public Long create(ZonePolicyApplyForm form)
    {
        Long pkid = null;
        if (null != form)
        {
            // Saves the row built from the form and returns its zone id as the key; a null form
            // writes nothing and returns null.
            ZonePolicyApplyInfo info = this.tranForm2Info(form);
            userPolicyApplyDao.saveOrUpdate(info);
            pkid = info.getZoneId();
        }
        return pkid;
    }

    /**
     * Removes the zone's policy row and its black and white lists, then every service of the zone.
     * The services are fetched from start 0 with a page size of Integer.MAX_VALUE, so one page
     * holds them all, and they are deleted in one batch by pkid.
     */
    @Override
    public void deleteByZoneId(Long id)
    {
        this.getUserPolicyApplyDao().deleteByZoneId(id);
        this.getBlackWhiteListDao().deleteAllByZoneId(id);
        Map<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("zoneId", String.valueOf(id));
        Paging page = zoneService.queryByPage(queryMap, 0, Integer.MAX_VALUE);
        List<ZoneServiceForm> formList = (List<ZoneServiceForm>) page.getData();
        List<BatchOperation> boList = new ArrayList<BatchOperation>();
        for(ZoneServiceForm form : formList)    
        {
            BatchOperation bo = new BatchOperation();
            bo.setTargetId(form.getPkid());
            boList.add(bo);
        }
        zoneService.deleteInBatch(boList);
    }

    @Override
    public void delete(Long id)
    {
    
    }

    /**
     * 根据表单删除策略编排数据
     * 
     * @param form
     */
    @Override
    public void delete(ZonePolicyApplyForm form)
    {
        ZonePolicyApplyInfo info = this.tranForm2Info(form);
        userPolicyApplyDao.delete(info);
    }

    @Override
    public BatchOperationResult deleteInBatch(List<BatchOperation> boList)
    {
        return null;
    }

    /**
     * 根据zoneId查询策略编排数据
     * 
     * @param id
     * @return
     */
    @Override
    public ZonePolicyApplyForm query(Long id)
    {
        // Returns null when the zone has no row; otherwise only the first row returned for the
        // zone is used.
        List<ZonePolicyApplyInfo> userList = userPolicyApplyDao.getListByZoneId(id);
        ZonePolicyApplyForm userPolicyApplyForm = null;
        List<AticDevice> deviceList = aticDeviceService.getAllDevice();
        if (!userList.isEmpty())
        {
            ZonePolicyApplyInfo zonePolicyApplyInfo = userList.get(0);
            userPolicyApplyForm = this.tranInfo2Form(deviceList, zonePolicyApplyInfo);
            List<ZoneIpLocationInfo> infoList=zoneIpLocationDao.getByZoneId(id);
            List<ZoneIpLocationForm> formList = tranInfoList2FormList(infoList);
            userPolicyApplyForm.setZoneIpLocationList(formList);
            // Filter ids are kept in first-seen order without duplicates, and each gets the
            // preference of its first relation, so the two lists stay index-aligned. For example,
            // relations (f1,p1), (f2,p2), (f1,p3) give ids [f1,f2] and preferences [p1,p2].
            // Relations of both directions are merged here.
            List<FilterDeviceZoneInfo> filterDeviceZoneInfoList = filterDeviceZoneInfoDao.queryByZoneId(id);
            if(null != filterDeviceZoneInfoList)
            {
                List<Long> filterIdList = new ArrayList<Long>();
                List<Long> filterPreferenceList = new ArrayList<Long>();
                for(FilterDeviceZoneInfo filterDeviceZoneInfo : filterDeviceZoneInfoList)
                {
                    if(!filterIdList.contains(filterDeviceZoneInfo.getFilterId()))
                    {
                        filterIdList.add(filterDeviceZoneInfo.getFilterId());
                        filterPreferenceList.add(filterDeviceZoneInfo.getPreference());
                    }
                }
                userPolicyApplyForm.setFilterIdList(filterIdList);
                userPolicyApplyForm.setFilterPreferenceList(filterPreferenceList);
            }

            // Rows of list type 1 become black-list forms and type 2 become white-list forms.
            // Sorting fixes their order, which matters because their toString output goes into the
            // CRC string built from this snapshot by calcCrcWithoutDevicesBefore.
            List<BlackWhiteListInfo> blackListInfoList = blackWhiteListDao.queryPrefixBlackWhiteListByZoneId(id, 1);
            List<ZoneBlackWhiteForm> zoneBlackWhiteFormList =zoneBlackTranInfoList2FormList(blackListInfoList);
            Collections.sort(zoneBlackWhiteFormList);
            userPolicyApplyForm.setZoneBlackWhiteFormList(zoneBlackWhiteFormList);
            
            List<BlackWhiteListInfo> whiteListInfoList = blackWhiteListDao.queryPrefixBlackWhiteListByZoneId(id, 2);
            List<ZoneWhiteForm> zonewhiteFormList = zoneWhiteTranInfoList2FormList(whiteListInfoList);
            Collections.sort(zonewhiteFormList);
            userPolicyApplyForm.setZoneWhiteFormList(zonewhiteFormList);
            
        }
        return userPolicyApplyForm;
    }

    /**
     * Copies each row into a white-list form; null or empty input gives an empty list.
     */
    private List<ZoneWhiteForm> zoneWhiteTranInfoList2FormList(List<BlackWhiteListInfo> blackWhiteListInfoList)
    {
        List<ZoneWhiteForm> whiteFormList = new ArrayList<ZoneWhiteForm>();
        if (blackWhiteListInfoList != null && !blackWhiteListInfoList.isEmpty())
        {
            for (BlackWhiteListInfo info : blackWhiteListInfoList)
            {
                ZoneWhiteForm form = new ZoneWhiteForm();
                VsmUtil.getInstance().copyProperties(info, form);
                whiteFormList.add(form);

            }
        }
        return whiteFormList;
    }
    
    /**
     * Same copy as zoneWhiteTranInfoList2FormList, but into black-list forms.
     */
    private List<ZoneBlackWhiteForm> zoneBlackTranInfoList2FormList(List<BlackWhiteListInfo> blackWhiteListInfoList)
    {
        List<ZoneBlackWhiteForm> blackFormList = new ArrayList<ZoneBlackWhiteForm>();
        if (blackWhiteListInfoList != null && !blackWhiteListInfoList.isEmpty())
        {
            for (BlackWhiteListInfo info : blackWhiteListInfoList)
            {
                ZoneBlackWhiteForm form = new ZoneBlackWhiteForm();
                VsmUtil.getInstance().copyProperties(info, form);
                blackFormList.add(form);
            }
        }
        return blackFormList;
    }
    
    /**
     * Lighter query used for deployment: the row, device IPs and IP locations only, without
     * filters or black and white lists. Returns null when the zone has no row.
     */
    @Override
    public ZonePolicyApplyForm queryForDeploy(Long id)
    {
        List<ZonePolicyApplyInfo> userList = userPolicyApplyDao.getListByZoneId(id);
        ZonePolicyApplyForm userPolicyApplyForm = null;
        List<AticDevice> deviceList = aticDeviceService.getAllDevice();
        if (!userList.isEmpty())
        {
            ZonePolicyApplyInfo zonePolicyApplyInfo = userList.get(0);
            userPolicyApplyForm = this.tranInfo2Form(deviceList, zonePolicyApplyInfo);
            List<ZoneIpLocationInfo> infoList=zoneIpLocationDao.getByZoneId(id);
            List<ZoneIpLocationForm> formList=this.tranInfoList2FormList(infoList);
            userPolicyApplyForm.setZoneIpLocationList(formList);
        }
        return userPolicyApplyForm;
    }

    /**
     * Same as query, except that only filter relations of the given direction are read and the
     * black and white lists are not attached.
     */
    @Override
    public ZonePolicyApplyForm queryByZoneId(Long id, int direction)
    {
        List<ZonePolicyApplyInfo> userList = userPolicyApplyDao.getListByZoneId(id);
        ZonePolicyApplyForm userPolicyApplyForm = null;
        List<AticDevice> deviceList = aticDeviceService.getAllDevice();
        if (!userList.isEmpty())
        {
            ZonePolicyApplyInfo zonePolicyApplyInfo = userList.get(0);
            userPolicyApplyForm = this.tranInfo2Form(deviceList, zonePolicyApplyInfo);
            List<ZoneIpLocationInfo> infoList=zoneIpLocationDao.getByZoneId(id);
            List<ZoneIpLocationForm> formList=this.tranInfoList2FormList(infoList);
            userPolicyApplyForm.setZoneIpLocationList(formList);
            List<FilterDeviceZoneInfo> filterDeviceZoneInfoList = filterDeviceZoneInfoDao.queryByZoneId(id ,direction);
            if(null != filterDeviceZoneInfoList)
            {
                List<Long> filterIdList = new ArrayList<Long>();
                List<Long> filterPreferenceList = new ArrayList<Long>();
                for(FilterDeviceZoneInfo filterDeviceZoneInfo : filterDeviceZoneInfoList)
                {
                    if(!filterIdList.contains(filterDeviceZoneInfo.getFilterId()))
                    {
                        filterIdList.add(filterDeviceZoneInfo.getFilterId());
                        filterPreferenceList.add(filterDeviceZoneInfo.getPreference());
                    }
                }
                userPolicyApplyForm.setFilterIdList(filterIdList);
                userPolicyApplyForm.setFilterPreferenceList(filterPreferenceList);
            }
        }
        return userPolicyApplyForm;
    }

    /**
     * 修改策略编排数据
     * 
     * @param form
     */
    @Override
    public void update(ZonePolicyApplyForm form)
    {
        // Saves the form's row as it is, without the device comparison, undeploy or deploy-state
        // handling that save and savePolicy perform.
        if (null != form)
        {
            ZonePolicyApplyInfo zonePolicyApplyInfo = this.tranForm2Info(form);
            userPolicyApplyDao.saveOrUpdate(zonePolicyApplyInfo);
        }
    }

    public IZoneServiceService getZoneService()
    {
        return zoneService;
    }

    public void setZoneService(IZoneServiceService zoneService)
    {
        this.zoneService = zoneService;
    }

    @Override
    public ZonePolicyApplyForm queryByZoneId(Long id)
    {
        return this.query(id);
    }

    /**
     * Like save, but the device comparison runs only when a stored row exists, and the deploy
     * state is set differently when the incoming form's CRC differs from the pre-save snapshot. A
     * stored state other than "UNDEPLOY" becomes "UNDEPLOY", and a stored "UNDEPLOY" becomes
     * "INCREAMENT_UNDEPLOY". As in save, nothing is written when query finds no row for the zone.
     */
    @Override
    public void createOrUpdate(ZonePolicyApplyForm form)
    {
        ZonePolicyApplyForm formNew=null;
        ZonePolicyApplyInfo infoInDb=null;
        if (null == form)
        {
            logger.error("form is null");
            return ;
        }
        ZonePolicyApplyInfo zonePolicyApplyInfo = this.tranForm2Info(form);
        // Read before saveOrUpdate so they hold the old state for the device comparison and the
        // CRC check.
        infoInDb = userPolicyApplyDao.getByZoneId(form.getZoneId());
        formNew = this.query(form.getZoneId());
        if (null == formNew)
        {
            logger.error("formNew is null");
            return;
        }
        userPolicyApplyDao.saveOrUpdate(zonePolicyApplyInfo);
        if(infoInDb != null)
        {
            
            Set<ZoneDeviceInfo> deleteDevice =   getDeleteDevice(infoInDb,zonePolicyApplyInfo);    
                   zoneDeviceDao.deleteAll(new ArrayList<ZoneDeviceInfo>(deleteDevice));
        }
        Long configCrcBeforeDB = CrcUtil.getCrcValue(form.getCalcCrcString() );
        Long configCrcAfterDB =  CrcUtil.getCrcValue(formNew.getCalcCrcString());
        if (!configCrcBeforeDB.equals(configCrcAfterDB))
        {
            ZonePolicyApplyInfo info = userPolicyApplyDao.getByZoneId(form.getZoneId());
            if(infoInDb != null)
            {
                if(!"UNDEPLOY".equals(infoInDb.getDeployState()))
                {
                    // 设置下发状态为未下发
                    info.setDeployState("UNDEPLOY");
                }
                else
                {
                    info.setDeployState("INCREAMENT_UNDEPLOY");
                }
            }
            userPolicyApplyDao.saveOrUpdate(info);
        }
    }
    
    /**
     * Same retry-and-cache pattern as getFoundDefaultIdService: up to LOOP_COUNT lookups with a
     * one-second sleep after each, stopping once the field is non-null.
     */
    private IPacketTaskService getPacketTaskService()
    {
        for (int i = 0; null == packetTaskService && i < LOOP_COUNT; i++)
        {
            
            try
            {                
                packetTaskService = ZoneReferUtil.getPacketTaskService();
                Thread.sleep(SLLEEP_TIME);
            }
            catch (Exception e)
            {
                logger.error("", e);
            }
        }
        return packetTaskService;
    }
    
    /**
     * Same retry-and-cache pattern; once found, the service is reused by the divert-state,
     * divert-task and divert-removal paths.
     */
    private IDivertForPolicy getDivertTacticsService()
    {
        for (int i = 0; null == divertTacticsService && i < LOOP_COUNT; i++)
        {
            
            try
            {                
                divertTacticsService = ZoneReferUtil.getDivertForPolicyService();
                Thread.sleep(SLLEEP_TIME);
            }
            catch (Exception e)
            {
                logger.error("", e);
            }
        }
        return divertTacticsService;
    }


    /**
     * Creates a zone's policy row with default settings and the zone's description; the zone must
     * exist, because its description is read from it.
     */
    @Override
    public void createDDOSPolicy(Long zoneId, Long adminId)
    {
        ZoneInfoForm zoneInfo = this.zoneDefineService.getById(zoneId);
        ZonePolicyApplyForm form = new ZonePolicyApplyForm();
        form.setZoneId(zoneId);
        form.setZoneDesc(zoneInfo.getZoneDesc());
        this.initZonePolicyApplyForm(form);
        this.create(form);
    }

    /**
     * Undeploys the zone's policy only if a row exists with at least one device; the two log lines
     * record the time taken by the undeploy call.
     */
    @Override
    public void deleteDDOSPolicy(Long zoneId, Long adminId,List<Long> unConnDevices)
    {
        ZonePolicyApplyForm zoneBasiPolicy = this.query(zoneId);
        logger.info("systemTimeBeforeUndeploy : "+System.currentTimeMillis());
        if(null != zoneBasiPolicy && !zoneBasiPolicy.getZoneDeviceForms().isEmpty())
        {
            zonePolicyMgrService.unDeploy(zoneId, adminId, unConnDevices);
        }      
        logger.info("systemTimeAfterUndeploy : "+System.currentTimeMillis());
    }

    /**
     * Defaults for a new policy: no devices, auto defend and divert modes, the dynamic black list
     * closed, IP limit and global filter off, a zone limit rate of 1000, and abnormal state
     * "NORMAL".
     */
    private void initZonePolicyApplyForm(ZonePolicyApplyForm form)
    {
        List<ZoneDeviceForm> zoneDeviceInfos = new ArrayList<ZoneDeviceForm>();
        form.setZoneDeviceForms(zoneDeviceInfos );
        form.setDefendMode(Constant.DEFENDMODE_DEFEND_AUTO);
        form.setDivertMode(Constant.DIVERTMODE_DIVERT_AUTO);
        form.setDynamicBlackMode(Constant.DYNAMICBLACKMODE_DYNAMIC_BLACK_CLOSE);
        form.setIpLimitEnable(false);
        form.setZoneLimitRate(1000);
        form.setAbnormalState("NORMAL");
        form.setGlobalFilterEnable(false);
    }
    
    /**
     * The main edit path. It locks the zone, saves the new row and IP locations, undeploys devices
     * no longer linked, rewrites filter relations, adds default services for newly linked devices
     * and updates deploy states. It returns the undeploy result map, or null when no device went
     * through the generic undeploy. The lock is released in finally only if it was obtained; the
     * steps run whatever lockZones returned.
     */
    @Override
    public Map<Long, String> savePolicy(ZonePolicyApplyForm form,boolean isImport)
    {
        Boolean isLockZoneOK = false;
        List<Long> zoneIds = new ArrayList<Long>();
        try
        {
            // Returning here happens before any lock is taken, so finally has nothing to release.
            if (null == form)
            {
                return null;
            }
            // 第一步 根据zoneid 查询zone名称，并且存放到ZonePolicyApplyForm中
            ZoneInfoForm zoneInfo = this.zoneDefineService.getById(form.getZoneId());
            form.setZoneDesc(zoneInfo.getZoneDesc());
            form.setZoneType(zoneInfo.getZoneType());
            // 第二步 锁定 zone
            zoneIds.add(form.getZoneId());
            isLockZoneOK = VsmUtil.getInstance().lockZones(zoneIds, "editPolicy");
            ZonePolicyApplyForm formDB = null;
            Map<Long, String> resultMap = null;
            // The stored base row supplies the outbound fields below; copyProperties moves them
            // into a form so their getters can be read.
            ZonePolicyApplyInfo infoAlreadyHave = userPolicyApplyDao
                    .getBaseZonePolicyApplyInfoByZoneId(form.getZoneId());
            ZonePolicyApplyForm formtemp = new ZonePolicyApplyForm();
            VsmUtil.getInstance().copyProperties(infoAlreadyHave, formtemp);
            ZonePolicyApplyInfo zonePolicyApplyInfo = this.tranForm2Info(form);
            // When the direction is 1, each stored outbound value that is non-null replaces the
            // form's value in the new row, so an inbound edit keeps the outbound action, drop
            // threshold, next hop and limit already saved.
            if (1 == form.getDirection())
            {
                if (null != formtemp.getOutBoundFilterAction())
                {
                    zonePolicyApplyInfo.setOutBoundFilterAction(formtemp.getOutBoundFilterAction());
                }
                if (null != formtemp.getOutBoundFilterDropThreshold())
                {
                    zonePolicyApplyInfo.setOutBoundFilterDropThreshold(formtemp.getOutBoundFilterDropThreshold());
                }
                if (null != formtemp.getOutBoundNextHop())
                {
                    zonePolicyApplyInfo.setOutBoundNextHop(formtemp.getOutBoundNextHop());
                }
                if (null != formtemp.getOutBoundFilterLimit())
                {
                    zonePolicyApplyInfo.setOutBoundFilterLimit(formtemp.getOutBoundFilterLimit());
                }
            }
            // Both reads must come before saveOrUpdate: infoInDb is the old device set for the
            // comparison, and formDB is the old configuration for the CRC comparison in
            // notifyDeployStateChange. With no stored row, formDB becomes an empty form.
            ZonePolicyApplyInfo infoInDb = userPolicyApplyDao.getByZoneId(form.getZoneId());
            formDB = this.query(form.getZoneId());
            if (null == formDB)
            {
                formDB = new ZonePolicyApplyForm();
                logger.error("savePolicy method,formDB is null");
            }
            userPolicyApplyDao.saveOrUpdate(zonePolicyApplyInfo);
            List<ZoneIpLocationForm> formList=form.getZoneIpLocationList();
            List<ZoneIpLocationInfo> infoList=this.tranFormList2InfoList(formList);
            // IP locations are replaced by deleting all of the zone's rows and then saving the
            // form's list.
            zoneIpLocationDao.deleteByZoneId(form.getZoneId());
            zoneIpLocationDao.save(infoList);
            Set<ZoneDeviceInfo> newRelDevice = getNewRelDevice(infoInDb,zonePolicyApplyInfo);
            Set<ZoneDeviceInfo> deleteDevice =   getDeleteDevice(infoInDb,zonePolicyApplyInfo);    
            Set<ZoneDeviceInfo> needDeleteDevice = new HashSet<ZoneDeviceInfo>();
            // Throws LegoCheckedException naming the device if any removed device still has a
            // started divert task. The rest of the method is then skipped and only the unlock in
            // finally runs; the row and IP locations have already been written by then.
            checkEnableDivertExist(deleteDevice);
            // Once the check passes, the divert data of each removed device is cleared.
            deleteDisabledDivertTask(deleteDevice);
            try
            {
                // Removed devices of type 5 or 7 are torn down here directly: NFA device and
                // policy, services, and the zone-device link. They are then taken out of
                // deleteDevice, so the generic undeploy below handles only the other devices. If
                // an exception occurs, it is logged, removeAll is skipped, and every removed
                // device goes on to the generic undeploy.
                if(!deleteDevice.isEmpty())
                {
                  for(ZoneDeviceInfo zoneDeviceInfo : deleteDevice)
                  {
                      Long deviceId = zoneDeviceInfo.getDeviceId();
                      Long zoneId = zoneDeviceInfo.getZoneId();
                      AticDevice aticDevice = aticDeviceService.getDeviceByMoid(deviceId);
                      if(aticDevice.getDeviceType() == 5 || aticDevice.getDeviceType() == 7)
                      {
                          nfaPolicyEditService.deleteNfaDevice(zoneId, deviceId);
                          unDeployNfaPolicy.undoNfaPolicy(zoneId, deviceId);
                          zoneService.deleteByDeviceIdAndZoneId(deviceId, zoneId);
                          zoneDeviceDao.deleteByDeviceIdAndZoneId(deviceId, zoneId);
                          needDeleteDevice.add(zoneDeviceInfo);
                      }                        
                  }
                  // removeAll returns false when none of the removed devices had type 5 or 7; that
                  // only logs an error line and does not stop the save.
                  boolean result=deleteDevice.removeAll(needDeleteDevice);
                  if(result)
                  {
                      logger.info("deleteDevice.remove() success");
                  }else
                  {
                      logger.error("deleteDevice.remove() failure");
                  }
                }
            }
            catch(Exception e)
            {
                logger.error("delete nfaDevice and delete nfaPolicy error",e);
            }
         
            // resultMap stays null when no device was removed or every removed device was type 5
            // or 7; dealIncreamentDeployStatus takes a different branch for null.
            if(!deleteDevice.isEmpty())
            {
                resultMap = uneployeZoneDeviceData(deleteDevice,newRelDevice);
            }

           // Imports rebuild filter relations from the form's inbound and outbound filter lists;
           // ordinary edits also copy the existing relations to newly linked devices.
           if (isImport)
           {
               this.updateFilterRelation4Import(form);
           }
           else
           {
               this.updateFilterRelation(form,newRelDevice);
           }
           // The device types of the newly linked devices, looked up one by one.
           List<Integer>   deviceTypeList = new ArrayList<Integer>();
           Iterator<ZoneDeviceInfo> ite = newRelDevice.iterator();
           while(ite.hasNext()){
               ZoneDeviceInfo info1 = ite.next();
               AticDevice aticDevice = aticDeviceService.getDeviceByMoid(info1.getDeviceId());
               int  deviceType = aticDevice.getDeviceType();
               deviceTypeList.add(deviceType);
           }
            // By operator precedence, this reads: (new devices, not an import, and a type 1
            // device) or a type 5 device or a type 7 device. deviceTypeList is empty when there
            // are no new devices, so the last two tests also need new devices. An import that adds
            // a type 5 or 7 device still gets default services.
            if(!newRelDevice.isEmpty() && !isImport && deviceTypeList.contains(1) 
                    || deviceTypeList.contains(5) ||
                       deviceTypeList.contains(7))
            { 
                createDefaultServiceByDevice(newRelDevice);
            }
            // Only non-import edits that add a type 1 device reset the zone's IP and port map
            // tables to undeployed.
            if (!newRelDevice.isEmpty() && !isImport && deviceTypeList.contains(1))
           {
               updateZoneIpState(form.getZoneId());
               updateZonePortMapState(form.getZoneId());
           }
           // 根据情况，给出策略修改的通知
            this.notifyDeployStateChange(formDB, form, resultMap,newRelDevice);
            return resultMap;
        }
        finally
        {
            if (isLockZoneOK)
            {
                VsmUtil.getInstance().unlockZones(zoneIds);
            }
        }   
    }

   
    /**
     * For each filter id in the inbound list (direction 1) and then in the outbound list
     * (direction 2), a relation is saved for every form device when the filter's device type is
     * "All", or only for type 1 devices when it is "AntiDDoS"; other filter types add nothing. The
     * preference is taken by the same index from the matching preference list, which must be at
     * least as long as the id list. A list whose first entry is null is skipped.
     */
    private void updateFilterRelation4Import(ZonePolicyApplyForm form)
    {
        //第一步更新ddos相关的filter
        if(null != form.getFilterIdList() && !form.getFilterIdList().isEmpty() && form.getFilterIdList().get(0) != null)
        {
            List<Long> filterIdList = form.getFilterIdList(); 
            List<Long> filterPreferenceList = form.getFilterPreferenceList(); 
            for(int i =0; i< form.getFilterIdList().size(); i++)
            {
                if(null != form.getZoneDeviceForms() && !form.getZoneDeviceForms().isEmpty())
                {
                    for(ZoneDeviceForm zoneDevice : form.getZoneDeviceForms())
                    {
                        AticDevice aticDevice = aticDeviceService.getDeviceByMoid(zoneDevice.getDeviceId());
                        int  deviceType = aticDevice.getDeviceType();
                        Long filterId = filterIdList.get(i);
                        // One device query and one filter query run for each filter and device
                        // pair.
                        String fdeviceType = filterService.query(filterId).getDeviceType();
                        FilterDeviceZoneInfo info = null;
                        if (null != fdeviceType
                                && "All"
                                .equals(fdeviceType))
                        {
                            info = new FilterDeviceZoneInfo();
                            info.setDeviceId(zoneDevice.getDeviceId());
                            info.setFilterId(filterIdList.get(i));
                            info.setZoneId(form.getZoneId());
                            info.setPreference(filterPreferenceList.get(i));
                            info.setDirection(1);
                        }
                        else
                            if (null != fdeviceType
                                    && "AntiDDoS"
                                            .equals(fdeviceType)
                                    && 1 == deviceType)
                            {
                                info = new FilterDeviceZoneInfo();
                                info.setDeviceId(zoneDevice.getDeviceId());
                                info.setFilterId(filterIdList.get(i));
                                info.setZoneId(form.getZoneId());
                                info.setPreference(filterPreferenceList.get(i));
                                info.setDirection(1);
                            }
                       if(null != info)
                       {
                           filterDeviceZoneInfoDao.saveForZone(info);
                       }
                       
                    }
                }
            }
        }
        if(null != form.getOutboundFilterIdList() && !form.getOutboundFilterIdList().isEmpty() && form.getOutboundFilterIdList().get(0) != null)
        {
            List<Long> filterIdList = form.getOutboundFilterIdList(); 
            List<Long> filterPreferenceList = form.getOutboundFilterPreferenceList(); 
            for(int i =0; i< form.getOutboundFilterIdList().size(); i++)
            {
                if(null != form.getZoneDeviceForms() && !form.getZoneDeviceForms().isEmpty())
                {
                    for(ZoneDeviceForm zoneDevice : form.getZoneDeviceForms())
                    {
                        AticDevice aticDevice = aticDeviceService.getDeviceByMoid(zoneDevice.getDeviceId());
                        int  deviceType = aticDevice.getDeviceType();
                        Long filterId = filterIdList.get(i);
                        String fdeviceType = filterService.query(filterId).getDeviceType();
                        FilterDeviceZoneInfo info = null;
                        if (null != fdeviceType
                                && "All"
                                .equals(fdeviceType))
                        {
                            info = new FilterDeviceZoneInfo();
                            info.setDeviceId(zoneDevice.getDeviceId());
                            info.setFilterId(filterIdList.get(i));
                            info.setZoneId(form.getZoneId());
                            info.setPreference(filterPreferenceList.get(i));
                            info.setDirection(2);
                        }
                        else
                            if (null != fdeviceType
                                    && "AntiDDoS"
                                            .equals(fdeviceType)
                                    && 1 == deviceType)
                            {
                                info = new FilterDeviceZoneInfo();
                                info.setDeviceId(zoneDevice.getDeviceId());
                                info.setFilterId(filterIdList.get(i));
                                info.setZoneId(form.getZoneId());
                                info.setPreference(filterPreferenceList.get(i));
                                info.setDirection(2);
                            }
                       if(null != info)
                       {
                           filterDeviceZoneInfoDao.saveForZone(info);
                       }
                       
                    }
                }
            }
        }
        //第二步删除不再关联的设备的filter适配关系
        List<Long> deviceIdList = new ArrayList<Long>();
        // The cleanup call receives the zone id, the ids of the form's devices, a filter id list
        // and a direction. It is made once for direction 1 with the inbound list and once for
        // direction 2 with the outbound list.
        if(null != form.getZoneDeviceForms() && !form.getZoneDeviceForms().isEmpty())
        {
            for(ZoneDeviceForm zoneDevice : form.getZoneDeviceForms())
            {
                deviceIdList.add(zoneDevice.getDeviceId());
            }
        }
        this.filterDeviceZoneInfoDao.deleteByZoneIdExceptionDeviceIdAndFilterId(
                form.getZoneId(),deviceIdList,form.getFilterIdList(),1);
        this.filterDeviceZoneInfoDao.deleteByZoneIdExceptionDeviceIdAndFilterId(
                form.getZoneId(),deviceIdList,form.getOutboundFilterIdList(),2);
        
    }

    /**
     * Rewrites filter relations for an ordinary edit in three steps. Step one reads the zone's
     * relations before step two adds new ones, so new devices inherit only relations that existed
     * before this edit, each with its own direction. Step three cleans up only the form's
     * direction, so relations of the other direction stay.
     */
    private void updateFilterRelation(ZonePolicyApplyForm form,Set<ZoneDeviceInfo> newAddDevice)
    {
        /**
         * 第一步 针对新增关联的ddos设备适配filter
         */
        if (null != newAddDevice)
        {
            // For each newly linked device, every stored relation row of the zone is replayed with
            // its filter, preference and direction; saveFilterRelation decides by device type
            // whether each one applies.
            List<FilterDeviceZoneInfo> filterDeviceZoneInfos = this.filterDeviceZoneInfoDao.getByZoneId(form
                    .getZoneId());
            for (ZoneDeviceInfo zoneDeviceInfo : newAddDevice)
            {
                Long deviceId = zoneDeviceInfo.getDeviceId();
                for (FilterDeviceZoneInfo filterDeviceZoneInfo : filterDeviceZoneInfos)
                {
                    Long filterId = filterDeviceZoneInfo.getFilterId();
                    Long preference = filterDeviceZoneInfo.getPreference();
                    int direction = filterDeviceZoneInfo.getDirection();
                    this.saveFilterRelation(form, filterId, preference, deviceId, direction);
                }
            }
        }
        /**
         * 第二步 针对 zone_device_info中的device对应的filter适配
         */
        if (null != form.getFilterIdList() && !form.getFilterIdList().isEmpty()
                && form.getFilterIdList().get(0) != null)
        {
            // Pairs filter ids with preferences by index and saves each pair for every form
            // device, in the form's direction.
            List<Long> filterIdList = form.getFilterIdList();
            List<Long> filterPreferenceList = form.getFilterPreferenceList();
            for (int i = 0; i < form.getFilterIdList().size(); i++)
            {
                if (null != form.getZoneDeviceForms() && !form.getZoneDeviceForms().isEmpty())
                {
                    for (ZoneDeviceForm zoneDevice : form.getZoneDeviceForms())
                    {
                        Long filterId = filterIdList.get(i);
                        Long preference = filterPreferenceList.get(i);
                        Long deviceId = zoneDevice.getDeviceId();
                        this.saveFilterRelation(form, filterId, preference, deviceId, form.getDirection());
                    }
                }
            }
        }
        // 第三步 清空无用的适配关系
        List<Long> deviceIdList = new ArrayList<Long>();
        if (null != form.getZoneDeviceForms() && !form.getZoneDeviceForms().isEmpty())
        {
            for (ZoneDeviceForm zoneDevice : form.getZoneDeviceForms())
            {
                deviceIdList.add(zoneDevice.getDeviceId());
            }
        }
        this.filterDeviceZoneInfoDao.deleteByZoneIdExceptionDeviceIdAndFilterId(form.getZoneId(),
                deviceIdList, form.getFilterIdList(),form.getDirection());
    }

    /**
     * Saves a relation only when the filter's device type fits the device: "All" fits any device,
     * "AntiDDoS" only type 1, and "NFA" only types 5 and 7. Any other pairing, or a filter with no
     * device type, saves nothing. The three branches build the same record.
     */
    private void saveFilterRelation(ZonePolicyApplyForm form, Long filterId, Long preference, Long deviceId, int direction)
    {
       
        AticDevice aticDevice = aticDeviceService.getDeviceByMoid(deviceId);
        int  deviceType = aticDevice.getDeviceType();
        String fdeviceType = filterService.query(filterId).getDeviceType();
        FilterDeviceZoneInfo info = null;
        if(null != fdeviceType && "All".equals(fdeviceType))
        {
            info = new FilterDeviceZoneInfo();
           info.setDeviceId(deviceId);
           info.setFilterId(filterId);
           info.setZoneId(form.getZoneId());
           info.setPreference(preference);
           info.setDirection(direction);
        }
        else if(null != fdeviceType &&  "AntiDDoS".equals(fdeviceType) && 1 == deviceType)
        {
            info = new FilterDeviceZoneInfo();
            info.setDeviceId(deviceId);
            info.setFilterId(filterId);
            info.setZoneId(form.getZoneId());
            info.setPreference(preference);
            info.setDirection(direction);
        }
        else if(null != fdeviceType &&  "NFA".equals(fdeviceType) && (5 == deviceType || 7 == deviceType))
        {
            info = new FilterDeviceZoneInfo();
            info.setDeviceId(deviceId);
            info.setFilterId(filterId);
            info.setZoneId(form.getZoneId());
            info.setPreference(preference);
            info.setDirection(direction);            
        }
       if(null != info)
       {
           filterDeviceZoneInfoDao.saveForZone(info);
       }
    }
    
    /**
     * 根据策略下发前后的数据情况，给出不同类型的状态
     * @param formDB
     * @param form
     * @param resultMap
     * @param newRelDevice
     */
    private void notifyDeployStateChange(ZonePolicyApplyForm formDB, ZonePolicyApplyForm form, Map<Long, String> resultMap, Set<ZoneDeviceInfo> newRelDevice)
    {
        /**
         * 第一步判断页面是否删除之前关联的ddos,如果删除了ddos
         * 则不需要下发防护策略
         */
        ZonePolicyApplyInfo info = userPolicyApplyDao.getByZoneId(form.getZoneId());
        // The row is reloaded after savePolicy wrote it, so the device count is the new one. With
        // no devices left, the row is set to "UNDEPLOY" if it is not already, and the CRC
        // comparison is skipped.
        if(info.getZoneDeviceInfos().size() == 0)
        {
            if(!"UNDEPLOY".equals(info.getDeployState()))
            {
                info.setDeployState("UNDEPLOY");
                userPolicyApplyDao.saveOrUpdate(info);
            }
        }else
        {
            dealIncreamentDeployStatus(formDB, form, info, resultMap,newRelDevice);
        }    
    }

    /**
     * Decides the deploy state when devices remain. Nothing changes unless getZoneModifyDetail
     * reports differences. If devices were undeployed through the generic path (resultMap
     * non-null) and none were added, the status is flagged only when the configuration CRC changed
     * or the form lists filters. Otherwise the row becomes "INCREAMENT_UNDEPLOY" unless it is
     * already "UNDEPLOY".
     */
    private void dealIncreamentDeployStatus(ZonePolicyApplyForm formDB, ZonePolicyApplyForm form, ZonePolicyApplyInfo info, Map<Long, String> resultMap, Set<ZoneDeviceInfo> newRelDevice)
    {
       
        String crcStringWithoutDevicesBefore=this.calcCrcWithoutDevicesBefore(formDB);
        String crcStringWithoutDevicesCur=this.calcCrcWithoutDevicesCurrent(form);
        // The first value holds the CRC of the incoming form's string and the second that of the
        // pre-save snapshot; only their equality is used, so their order does not affect the
        // result.
        Long configCrcWithoutDevicesBeforeDB = CrcUtil.getCrcValue(crcStringWithoutDevicesCur);
        Long configCrcWithoutDevicesAfterDB = CrcUtil.getCrcValue(crcStringWithoutDevicesBefore);
        List<ZoneModifyDetailForm> modifyDetailForms = this.getZoneModifyDetail(form.getZoneId());
        if(null != modifyDetailForms && !modifyDetailForms.isEmpty())
        {
            if(null != resultMap && newRelDevice.isEmpty())
            {
                // By operator precedence, this is: the CRC changed, or the form's filter id list
                // is non-null and non-empty.
                if(!configCrcWithoutDevicesBeforeDB.equals(configCrcWithoutDevicesAfterDB) || form.getFilterIdList() != null && !form.getFilterIdList().isEmpty())
                {
                    this.saveDeployStatus(info,form);
                }
               
            }else
            {
                if(!"UNDEPLOY".equals(info.getDeployState()))
                {
                    info.setDeployState("INCREAMENT_UNDEPLOY");
                    userPolicyApplyDao.saveOrUpdate(info);
                }      
            }
        }      
    }
    
    /**
     * Asks the divert service to remove divert data for each removed device. The first exception
     * ends the loop and is logged, leaving the later devices untouched.
     */
    private void deleteDisabledDivertTask(Set<ZoneDeviceInfo> deleteDevice)
    {
        if(null == deleteDevice || deleteDevice.isEmpty())
        {
            return;
        }
        try
        {
            for(ZoneDeviceInfo zoneDeviceInfo : deleteDevice)
            {
                getDivertTacticsService().removeDivertForBackoutNe(zoneDeviceInfo.getZoneId(), zoneDeviceInfo.getDeviceId());
            }
        }
        catch(Exception e)
        {
            logger.error(e);
        }
    }
    
    /**
     * Stops at the first removed device with a started divert task and throws LegoCheckedException
     * with that device's name, so the caller's save cannot continue while a divert task runs on a
     * device being removed.
     */
    private void checkEnableDivertExist(Set<ZoneDeviceInfo> deleteDevice)
    {
        if(null == deleteDevice || deleteDevice.isEmpty())
        {
            return;
        }
        for(ZoneDeviceInfo zoneDeviceInfo : deleteDevice)
        {
            Boolean hasEnableDivertTask = getDivertTacticsService().isHaveStartDivertTask(zoneDeviceInfo.getZoneId(), zoneDeviceInfo.getDeviceId());
            if(hasEnableDivertTask)
            {
                AticDevice device = aticDeviceService.getDeviceByMoid(zoneDeviceInfo.getDeviceId());
                throw new LegoCheckedException(SecServiceErrorCodeDef.VSM_DDOS_HAS_ENABLED_DIVERT_TASK, new String[] { device.getName() });
            }
        }
    }
    
    /**
     * With exactly one linked device, only that device's status rows are flagged; with more, every
     * status row of the zone is flagged through a null device id. The deploy state becomes
     * "INCREAMENT_UNDEPLOY" unless it is "UNDEPLOY", and the row is saved in both cases.
     */
    private void saveDeployStatus(ZonePolicyApplyInfo info, ZonePolicyApplyForm form)
    {
        if(info.getZoneDeviceInfos().size() == 1)
        {
            for(ZoneDeviceInfo zoneDeviceInfo : info.getZoneDeviceInfos())
            {
                if(!"UNDEPLOY".equals(info.getDeployState()))
                {
                    info.setDeployState("INCREAMENT_UNDEPLOY");
                }
                notifyZoneDeviceDeployStatusChanged(zoneDeviceInfo.getZoneId(),zoneDeviceInfo.getDeviceId());
            }
        }else
        {
            
            if(!"UNDEPLOY".equals(info.getDeployState()))
            {
                info.setDeployState("INCREAMENT_UNDEPLOY");
            }
            notifyZoneDeviceDeployStatusChanged(form.getZoneId(),null);    
        }
        userPolicyApplyDao.saveOrUpdate(info);
    }

    /**
     * Builds the device-independent CRC input for the incoming form: the form's own string, then
     * the toString output of the filter ids, black list and white list, skipping null parts. It
     * must match calcCrcWithoutDevicesBefore piece for piece, or equal configurations would
     * compare as changed.
     */
    private String calcCrcWithoutDevicesCurrent(ZonePolicyApplyForm form)
    {
        StringBuffer sb = new StringBuffer();
        sb.append(form.getCalcCrcWithoutDevicesString());
        if(null != form.getFilterIdList())
        {
            sb.append(form.getFilterIdList().toString());
        }
        if(null != form.getZoneBlackWhiteFormList())
        {
            sb.append(form.getZoneBlackWhiteFormList().toString());
        }
        if(null != form.getZoneWhiteFormList())
        {
            sb.append(form.getZoneWhiteFormList().toString());
        }
        return sb.toString();        
    }

    /**
     * Same composition as calcCrcWithoutDevicesCurrent, applied to the pre-save snapshot.
     */
    private String calcCrcWithoutDevicesBefore(ZonePolicyApplyForm formNew)
    {
        StringBuffer sb = new StringBuffer();
        sb.append(formNew.getCalcCrcWithoutDevicesString());
        if(null != formNew.getFilterIdList())
        {
            sb.append(formNew.getFilterIdList().toString());
        }
        if(null != formNew.getZoneBlackWhiteFormList())
        {
            sb.append(formNew.getZoneBlackWhiteFormList().toString());
        }
        if(null != formNew.getZoneWhiteFormList())
        {
            sb.append(formNew.getZoneWhiteFormList().toString());
        }
        return sb.toString();        
    }

    /**
     * @param zoneId
     * @param deviceId 可以为空，代表该zone相关的所有设备
     */
    private void notifyZoneDeviceDeployStatusChanged(Long zoneId,Long deviceId)
    {
        // Positional parameters are keyed by index: 0 is the zone id and, only when a device is
        // given, 1 is the device id, matching the order of the ? marks appended to the HQL.
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        StringBuffer hqlBuffer = new StringBuffer();
        hqlBuffer.append("from ZoneDeviceDeployStatusInfo where zoneId = ? ");
        condition.put(0, zoneId);
        if(null != deviceId)
        {
            hqlBuffer.append(" and deviceId = ? ");
            condition.put(1, deviceId);
        }
        List<ZoneDeviceDeployStatusInfo> zoneDeviceDeployStatusInfos = zoneDeviceDeployStatusDao.queryByHql(hqlBuffer.toString(), condition);
        if(null == zoneDeviceDeployStatusInfos || zoneDeviceDeployStatusInfos.isEmpty())
        {
            return;
        }
        // Every matching row is flagged and updated one at a time; when nothing matches, the
        // method returns without writing.
        for(ZoneDeviceDeployStatusInfo deviceStatusInfo : zoneDeviceDeployStatusInfos)
        {
            deviceStatusInfo.setHasChange(true);
            zoneDeviceDeployStatusDao.update(deviceStatusInfo);
        }
    }

    /**
     * Undeploys the removed devices as a group through zonePolicyMgrService, then deletes each
     * device's services and zone link. The zone id is taken from the last entry iterated and used
     * for all of them; an empty set leaves it at 0. For a default zone, divert names are reset
     * with the whole set of removed ids, once per device. Returns the map from unDeploy, or null
     * for a null set.
     */
    private Map<Long, String> uneployeZoneDeviceData(Set<ZoneDeviceInfo> deleteDevice, Set<ZoneDeviceInfo> newRelDevice)
    {
        // Fetched directly from ZoneReferUtil, without the retry and cache that
        // getDivertTacticsService uses.
        IDivertForPolicy divertTacticsServices = ZoneReferUtil.getDivertForPolicyService();
        if(null == deleteDevice)
        {
            return null;
        }
        List<Long> deviceIds = new ArrayList<Long>();
        Set<Long> delDevIds = new HashSet<Long>();
        Long zoneId = 0L;
        for(ZoneDeviceInfo zoneDevice : deleteDevice)
        {
            deviceIds.add(zoneDevice.getDeviceId());
            delDevIds.add(zoneDevice.getDeviceId());
            zoneId = zoneDevice.getZoneId();
        }
        Boolean hasNewRelDevices = false;
        if(null != newRelDevice && !newRelDevice.isEmpty())
        {
            hasNewRelDevices = true;
        }
        // The flag tells unDeploy whether this edit also linked new devices.
        Map<Long, String> resultMap = zonePolicyMgrService.unDeploy(zoneId, deviceIds,hasNewRelDevices);
        boolean isDefaultZone = this.zoneDefineService.isDefaultZone(zoneId);
        for(int i = 0; i < deviceIds.size(); i++)
        {
            zoneService.deleteByDeviceIdAndZoneId(deviceIds.get(i), zoneId);
            zoneDeviceDao.deleteByDeviceIdAndZoneId(deviceIds.get(i), zoneId);
            if(isDefaultZone)
            {
                divertTacticsServices.resetZoneNameForDivert(zoneId, delDevIds);
            }
            
        }
        return resultMap;
    }

    @Override
    public void updateAbnormalState(Long zoneId, String abnormalState)
    {
        userPolicyApplyDao.updateAbnormalState(zoneId, abnormalState);
    }
    
    
    /**
     * Same retry-and-cache loop as the other getters, but only InterruptedException is caught, so
     * any other exception from the lookup reaches the caller.
     */
    private IAttackDataService getAttackDateService(){
        for (int i = 0; null == attackDataService && i < LOOP_COUNT; i++)
        {
            
            try
            {                
                attackDataService = ZoneReferUtil.getAttackDataService();
                Thread.sleep(SLLEEP_TIME);
            }
            catch (InterruptedException e)
            {
                logger.error("getAttackDateService error", e);
            }
        }
        return attackDataService;
    }
    

    @Override
    public void updateBaseLineState(Long zoneId, int baseLineState)
    {
        
    }

    @Override
    public void updateServiceLearnState(Long zoneId, int serviceLearnState)
    {
        
    }

    /**
     * Converts the rows of the given zones, attaching device IPs only. Null or empty ids, or no
     * rows found, give an empty list.
     */
    @Override
    public List<ZonePolicyApplyForm> queryByZoneIds(List<Long> zoneIds)
    {
        List<ZonePolicyApplyForm> policyForms = new ArrayList<ZonePolicyApplyForm>();
        if(null != zoneIds && !zoneIds.isEmpty())
        {
            List<ZonePolicyApplyInfo> policyApplyInfos  = userPolicyApplyDao.queryByZoneIds(zoneIds);
            if(policyApplyInfos.isEmpty())
            {
                return policyForms;
            }
            ZonePolicyApplyForm policyForm = null;
            List<AticDevice> deviceList = aticDeviceService.getAllDevice();
            for(ZonePolicyApplyInfo policyInfo : policyApplyInfos)
            {
                policyForm = this.tranInfo2Form(deviceList, policyInfo);
                policyForms.add(policyForm);
            }
            return policyForms;
        }
        return policyForms;
    }

    /**
     * Returns the deploy CRC stored for the zone's IP feature ("ZoneIpForm") on one linked device,
     * the first in the row's device set, so set iteration order decides which device is used. With
     * no row, device or status, the CRC of 0L is returned, the same default that
     * calcZoneIpCrcToDeploy uses.
     */
    @Override
    public Long queryZoneIpCrcDeployed(Long zoneId)
    {
        Long initCrc =  CrcUtil.getCrcValue(0L);
        ZonePolicyApplyInfo policyInfo = userPolicyApplyDao.getByZoneId(zoneId);
        Long deviceId = null;
        if(null != policyInfo)
        {
            Set<ZoneDeviceInfo> zoneDeviceInfos = policyInfo.getZoneDeviceInfos();
            if(null != zoneDeviceInfos && !zoneDeviceInfos.isEmpty())
            {
                ZoneDeviceInfo zoneDeviceInfo = zoneDeviceInfos.iterator().next();
                deviceId = zoneDeviceInfo.getDeviceId();
            }
        }
        if(deviceId == null)
        {
            return initCrc;
        }
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        String hql = "from ZoneFeatureStatusInfo where zoneId = ? and deviceId = ? and featureType = 'ZoneIpForm'";
        condition.put(0, zoneId);
        condition.put(1, deviceId);
        List<ZoneFeatureStatusInfo>list = zoneFeatureStatusDao.queryByHql(hql, condition);
        if(null != list && !list.isEmpty())
        {
            ZoneFeatureStatusInfo info = list.get(0);
            return info.getDeployCrc();
        }
        return initCrc;
    }

    /**
     * Builds one text item per zone IP from its ip, mask, start and end, sorts the items, and
     * takes the CRC of the list's string, so the order of the zone's IPs does not change the
     * value. A zone listing entries A then B, or B then A, yields the same sorted list and CRC. A
     * missing zone or an empty IP list gives the CRC of 0L.
     */
    @Override
    public Long calcZoneIpCrcToDeploy(Long zoneId)
    {
        Long initCrc =  CrcUtil.getCrcValue(0L);
        ZoneInfoForm form = this.zoneDefineService.getById(zoneId);
        StringBuffer buffer = new StringBuffer();
        List<String> ipList = new ArrayList<String>();
        if(form != null && !form.getZoneIpFormList().isEmpty())
        {
            for(ZoneIpForm ip : form.getZoneIpFormList())
            {
                ipList.add("ipitem[ip="+ip.getZoneIp()+",mask="+ip.getMask()+",startIp="+ip.getStartIp()+",endIp="+ip.getEndIp()+"]");
            }
            Collections.sort(ipList);
            buffer.append(ipList.toString());
            return CrcUtil.getCrcValue(buffer.toString());
        }
        return initCrc;
    }

    /**
     * Marks the row "INCREAMENT_UNDEPLOY" unless it is "UNDEPLOY", saves it with update, then
     * flags each linked device's status. The zone must have a stored row.
     */
    @Override
    public void updateDDosPolicyDeployedState(Long zoneId)
    {
        ZonePolicyApplyInfo policyInfo = userPolicyApplyDao.getByZoneId(zoneId);
        if(!"UNDEPLOY".equals(policyInfo.getDeployState()))
        {
            policyInfo.setDeployState("INCREAMENT_UNDEPLOY");
        }
        userPolicyApplyDao.update(policyInfo);
        updateZoneDeviceDeployStatus(policyInfo);
    }

    private void updateZoneDeviceDeployStatus(ZonePolicyApplyInfo policyInfo)
    {
        Set<ZoneDeviceInfo> zoneDeviceInfos = policyInfo.getZoneDeviceInfos();
        List<ZoneDeviceDeployStatusInfo> statusInfos;
        for(ZoneDeviceInfo zoneDeviceInfo : zoneDeviceInfos)
        {
            // Only the first status row of each device is flagged, whereas
            // notifyZoneDeviceDeployStatusChanged flags every matching row.
            statusInfos = zoneDeviceDeployStatusDao.getByZoneIdAndDeviceId(policyInfo.getZoneId(), zoneDeviceInfo.getDeviceId());
            if(null != statusInfos && !statusInfos.isEmpty())
            {
                ZoneDeviceDeployStatusInfo tempStatusInfo = statusInfos.get(0);
                tempStatusInfo.setHasChange(true);
                zoneDeviceDeployStatusDao.update(tempStatusInfo);
            }
        }
    }

    @Override
    public void updateDeployStateByZoneId(Long zoneId, String deployState)
    {
        userPolicyApplyDao.updateDeployStateByZoneId(zoneId, deployState);
    }

    @Override
    public void updateAllZoneDeployState()
    {
        userPolicyApplyDao.updateAllZoneDeployState();
    }
   
    /**
     * Returns the first zone linked to the device that is a default zone, in the order the DAO
     * lists them, or null if none is; the same lookup as isDeviceRelDefaultZone.
     */
    @Override
    public Long getDefaultZoneIdByDeviceId(Long deviceId)
    {
        List<Long> zoneIdList = zoneDeviceDao.getByDevId(deviceId);
        List<ZoneInfoForm> zoneInfoFormList = zoneDefineService.getAllDefaultZones();
        Set<Long> defaultZoneIdSet = new HashSet<Long>();
        for(ZoneInfoForm form : zoneInfoFormList)
        {
            defaultZoneIdSet.add(form.getZoneId());
        }
        for(Long zoneId : zoneIdList)
        {
            if(defaultZoneIdSet.contains(zoneId))
            {
                return zoneId;
            }
        }
        return null;
    }

    /**
     * Maps each device id to whether a divert task is started for it in its zone; a device listed
     * twice keeps the later answer. Null or empty input gives an empty map.
     */
    @Override
    public Map<Long,Boolean> hasEnabledDivertTask(List<ZoneDeviceForm> zoneDeviceForms)
    {
        Map<Long,Boolean> divertTaskMap=new HashMap<Long,Boolean>();
        if(null==zoneDeviceForms || zoneDeviceForms.isEmpty()){
            return divertTaskMap;
        }
        for(ZoneDeviceForm zoneDeviceForm :zoneDeviceForms)
        {
            Boolean hasDivertTaskFlag=getDivertTacticsService().isHaveStartDivertTask(zoneDeviceForm.getZoneId(), zoneDeviceForm.getDeviceId());
            divertTaskMap.put(zoneDeviceForm.getDeviceId(), hasDivertTaskFlag);
        }
        return divertTaskMap;
    }

    /**
     * Differences are computed from the zone's configuration data. Any exception is logged and an
     * empty list is returned, which dealIncreamentDeployStatus treats as no change.
     */
    @Override
    public List<ZoneModifyDetailForm> getZoneModifyDetail(Long zoneId)
    {
        ZoneConfigData zoneConfigData = this.getConfigDataTools().initZoneConfigData(zoneId);
        List<ZoneModifyDetailForm> zoneModifyDetailForms = new ArrayList<ZoneModifyDetailForm>();
        ZoneToDeployData zoneModifiedData = new ZoneToDeployData();
        try
        {
            zoneModifyDetailForms = zoneModifiedData.initModifiedData(zoneConfigData ,zoneId);
        }
        catch (Exception e)
        {
            logger.error("getZoneModifyDetail zoneModifyDetailForms exception error,", e);
        }
        return zoneModifyDetailForms;
    }

    /**
     * Divert mode of the stored base row, or 0 when the zone has none.
     */
    @Override
    public int queryZoneDivertMode(Long zoneId)
    {
        ZonePolicyApplyInfo policy = userPolicyApplyDao.getBaseZonePolicyApplyInfoByZoneId(zoneId);
        if(null != policy)
        {
            return policy.getDivertMode();
        }
        return 0;
    }

    /**
     * Gathers the data for the zone XML: the policy form, the zone with its IP list rows, the
     * fault severity rules for directions 1 and 2 (falling back to the rule of zone 0 when the
     * zone has none), and the zone's services for the given devices. Returns null, after logging,
     * when the zone has no policy row.
     */
    @Override
    public ZonePolicyApplyForm queryByZoneIdForCreateZoneXml(Long zoneId, List<Long> deviceIds , Map<Long, String> deviceMap)
    {
       
        
        ZonePolicyApplyForm form = this.queryByZoneId4Xml(zoneId, deviceMap);
        if(null != form)
        {
            ZoneInfoForm zoneInfo = this.zoneDefineService.getById(zoneId);
            List<ZoneListIpInfo> zoneListIpInfoList = this.zoneListIpDao.getByZoneIdAndDeleteFlag(zoneId);
            List<ZoneListIpForm> zoneListIpFormList = new ArrayList<ZoneListIpForm>();
            for(ZoneListIpInfo zoneListIpInfo : zoneListIpInfoList)
            {
                ZoneListIpForm zoneListIpForm = new ZoneListIpForm();
                VsmUtil.getInstance().copyProperties(zoneListIpInfo, zoneListIpForm);
                zoneListIpFormList.add(zoneListIpForm);
            }
            zoneInfo.setZoneListIpFormList(zoneListIpFormList);
            form.setZoneInfoForm(zoneInfo);
            FaultSeverityRuleForm faultSeverityRuleForm = faultSeverityRuleService.getZoneSeverityRuleByZoneId(zoneId,1);
            if(null == faultSeverityRuleForm)
            {
                faultSeverityRuleForm = faultSeverityRuleService.getZoneSeverityRuleByZoneId(0L,1);
            }
            form.setFaultSeverityRuleForm(faultSeverityRuleForm);
            FaultSeverityRuleForm outboundFaultSeverityRuleForm = faultSeverityRuleService.getZoneSeverityRuleByZoneId(zoneId,2);
            if(null == outboundFaultSeverityRuleForm)
            {
                outboundFaultSeverityRuleForm = faultSeverityRuleService.getZoneSeverityRuleByZoneId(0L,2);
            }
            form.setOutboundFaultSeverityRuleForm(outboundFaultSeverityRuleForm);
            List<ZoneServiceForm> zoneServices=zoneService.queryZoneServicesByZoneId(zoneId,deviceIds);
            form.setZoneServices(zoneServices);
        }else
        {
            logger.error("form is null");
        }
        return form;
    }
    
   
    /**
     * Like query, but device IPs come from the caller's map, and filter ids are split into inbound
     * (direction 1) and outbound (direction 2) lists without duplicates and without preferences.
     */
    private ZonePolicyApplyForm queryByZoneId4Xml(Long id, Map<Long, String> deviceMap)
    {
        List<ZonePolicyApplyInfo> userList = userPolicyApplyDao.getListByZoneId(id);
        ZonePolicyApplyForm userPolicyApplyForm = null;
        if (!userList.isEmpty())
        {
            ZonePolicyApplyInfo zonePolicyApplyInfo = userList.get(0);
            userPolicyApplyForm = this.tranInfo2Form(deviceMap, zonePolicyApplyInfo);
            List<ZoneIpLocationInfo> infoList=zoneIpLocationDao.getByZoneId(id);
            List<ZoneIpLocationForm> formList = tranInfoList2FormList(infoList);
            userPolicyApplyForm.setZoneIpLocationList(formList);
            
            List<FilterDeviceZoneInfo> filterDeviceZoneInfoList = filterDeviceZoneInfoDao.queryByZoneId(id);
            if(null != filterDeviceZoneInfoList)
            {
                List<Long> inboundFilterIdList = new ArrayList<Long>();
                List<Long> outboundFilterIdList = new ArrayList<Long>();
                for(FilterDeviceZoneInfo filterDeviceZoneInfo : filterDeviceZoneInfoList)
                {
                    if(1==filterDeviceZoneInfo.getDirection() && !inboundFilterIdList.contains(filterDeviceZoneInfo.getFilterId()))
                    {
                        inboundFilterIdList.add(filterDeviceZoneInfo.getFilterId());
                    }
                    if(2==filterDeviceZoneInfo.getDirection() && !outboundFilterIdList.contains(filterDeviceZoneInfo.getFilterId()))
                    {
                        outboundFilterIdList.add(filterDeviceZoneInfo.getFilterId());
                    }
                }
                userPolicyApplyForm.setFilterIdList(inboundFilterIdList);
                userPolicyApplyForm.setOutboundFilterIdList(outboundFilterIdList);
            }

            List<BlackWhiteListInfo> blackListInfoList = blackWhiteListDao.queryPrefixBlackWhiteListByZoneId(id, 1);
            List<ZoneBlackWhiteForm> zoneBlackWhiteFormList =zoneBlackTranInfoList2FormList(blackListInfoList);
            Collections.sort(zoneBlackWhiteFormList);
            userPolicyApplyForm.setZoneBlackWhiteFormList(zoneBlackWhiteFormList);
            
            List<BlackWhiteListInfo> whiteListInfoList = blackWhiteListDao.queryPrefixBlackWhiteListByZoneId(id, 2);
            List<ZoneWhiteForm> zonewhiteFormList = zoneWhiteTranInfoList2FormList(whiteListInfoList);
            Collections.sort(zonewhiteFormList);
            userPolicyApplyForm.setZoneWhiteFormList(zonewhiteFormList);
            
        }
        return userPolicyApplyForm;
    }

    @Override
    public List<Long> queryAllNeedDeployZoneId()
    {
        return userPolicyApplyDao.queryAllNeedDeployZoneId();
    }

    /**
     * The zone must have a stored row, because the blackhole type is read from it directly.
     */
    @Override
    public int getBlackholeType(Long zoneId)
    {
        ZonePolicyApplyInfo zonePolicyApplyInfo=userPolicyApplyDao.getByZoneId(zoneId);
        return zonePolicyApplyInfo.getBlackholeType();
    }

    public UnDeployNfaPolicy getUnDeployNfaPolicy()
    {
        return unDeployNfaPolicy;
    }

    public void setUnDeployNfaPolicy(UnDeployNfaPolicy unDeployNfaPolicy)
    {
        this.unDeployNfaPolicy = unDeployNfaPolicy;
    }

    /**
     * @return the filterService
     */
    public IFilterService getFilterService()
    {
        return filterService;
    }

    /**
     * @param filterService
     *            the filterService to set
     */
    public void setFilterService(IFilterService filterService)
    {
        this.filterService = filterService;
    }
    
    /**
     * @return the faultSeverityRuleService
     */
    public FaultSeverityRuleService getFaultSeverityRuleService()
    {
        return faultSeverityRuleService;
    }

    /**
     * @param faultSeverityRuleService
     *            the faultSeverityRuleService to set
     */
    public void setFaultSeverityRuleService(FaultSeverityRuleService faultSeverityRuleService)
    {
        this.faultSeverityRuleService = faultSeverityRuleService;
    }

    /**
     * @return the licenseOutboundService
     */
    public ILicenseOutboundService getLicenseOutboundService()
    {
        return licenseOutboundService;
    }

    /**
     * @param licenseOutboundService
     *            the licenseOutboundService to set
     */
    public void setLicenseOutboundService(ILicenseOutboundService licenseOutboundService)
    {
        this.licenseOutboundService = licenseOutboundService;
    }
    
    /**
     * @return the zoneDao
     */
    public ZoneDao getZoneDao()
    {
        return zoneDao;
    }

    /**
     * @param zoneDao
     *            the zoneDao to set
     */
    public void setZoneDao(ZoneDao zoneDao)
    {
        this.zoneDao = zoneDao;
    }

    /**
     * @return the outboundDivertTacticsService
     */
    public IOutboundDivertForPolicy getOutboundDivertTacticsService()
    {
        // A single lookup per call without retry; while the result stays null, the next call tries
        // again.
        if(null==outboundDivertTacticsService){
            outboundDivertTacticsService = ZoneReferUtil.getOutboundDivertForPolicyService();
        }
        return outboundDivertTacticsService;
    }



    public ZoneListPortMapDao getZoneListPortMapDao()
    {
        return zoneListPortMapDao;
    }

    public void setZoneListPortMapDao(ZoneListPortMapDao zoneListPortMapDao)
    {
        this.zoneListPortMapDao = zoneListPortMapDao;
    }

    /**
     * 更新IP表未下发状态
     * 
     * @param zoneId
     */
    private void updateZoneIpState(Long zoneId)
    {
        zoneListIpDao.updateDeployStateByZoneId(zoneId);
    }

    /**
     * 更新端口表未下发状态
     * 
     * @param zoneId
     */
    private void updateZonePortMapState(Long zoneId)
    {
        zoneListPortMapDao.updateDeployStateByZoneId(zoneId);
    }
    public void setAticDeviceService(IAticDeviceService aticDeviceService)
    {
        this.aticDeviceService = aticDeviceService;
    }

    public IAticDeviceService getAticDeviceService()
    {
        return aticDeviceService;
    }

    public ZoneIpLocationDao getZoneIpLocationDao()
    {
        return zoneIpLocationDao;
    }

    public void setZoneIpLocationDao(ZoneIpLocationDao zoneIpLocationDao)
    {
        this.zoneIpLocationDao = zoneIpLocationDao;
    }

    public INfaPolicyEditService getNfaPolicyEditService()
    {
        return nfaPolicyEditService;
    }

    public void setNfaPolicyEditService(INfaPolicyEditService nfaPolicyEditService)
    {
        this.nfaPolicyEditService = nfaPolicyEditService;
    }
    public ConfigDataTools getConfigDataTools()
    {
        return configDataTools;
    }

    public void setConfigDataTools(ConfigDataTools configDataTools)
    {
        this.configDataTools = configDataTools;
    }
    public IZoneService getZoneDefineService()
    {
        return zoneDefineService;
    }

    public void setZoneDefineService(IZoneService zoneDefineService)
    {
        this.zoneDefineService = zoneDefineService;
    }
    public ICommonUtilService getCommonUtilService()
    {
        return commonUtilService;
    }

    public void setCommonUtilService(ICommonUtilService commonUtilService)
    {
        this.commonUtilService = commonUtilService;
    }
    public IZonePolicyMgrService getZonePolicyMgrService()
    {
        return zonePolicyMgrService;
    }

    public void setZonePolicyMgrService(IZonePolicyMgrService zonePolicyMgrService)
    {
        this.zonePolicyMgrService = zonePolicyMgrService;
    }
    public ZoneFeatureStatusDao getZoneFeatureStatusDao()
    {
        return zoneFeatureStatusDao;
    }

    public void setZoneFeatureStatusDao(ZoneFeatureStatusDao zoneFeatureStatusDao)
    {
        this.zoneFeatureStatusDao = zoneFeatureStatusDao;
    }
    public ZoneServiceStatusDao getZoneServiceStatusDao()
    {
        return zoneServiceStatusDao;
    }

    public void setZoneServiceStatusDao(ZoneServiceStatusDao zoneServiceStatusDao)
    {
        this.zoneServiceStatusDao = zoneServiceStatusDao;
    }
    public ZoneDeviceDeployStatusDao getZoneDeviceDeployStatusDao()
    {
        return zoneDeviceDeployStatusDao;
    }

    public void setZoneDeviceDeployStatusDao(ZoneDeviceDeployStatusDao zoneDeviceDeployStatusDao)
    {
        this.zoneDeviceDeployStatusDao = zoneDeviceDeployStatusDao;
    }
    public ZoneServiceDao getZoneServiceDao()
    {
        return zoneServiceDao;
    }

    public void setZoneServiceDao(ZoneServiceDao zoneServiceDao)
    {
        this.zoneServiceDao = zoneServiceDao;
    }
    public FilterDeviceZoneInfoDao getFilterDeviceZoneInfoDao()
    {
        return filterDeviceZoneInfoDao;
    }

    public void setFilterDeviceZoneInfoDao(
            FilterDeviceZoneInfoDao filterDeviceZoneInfoDao)
    {
        this.filterDeviceZoneInfoDao = filterDeviceZoneInfoDao;
    }

    public ZonePolicyApplyDao getUserPolicyApplyDao()
    {
        return userPolicyApplyDao;
    }

    public void setUserPolicyApplyDao(ZonePolicyApplyDao userPolicyApplyDao)
    {
        this.userPolicyApplyDao = userPolicyApplyDao;
    }

    public ZoneDeviceDao getZoneDeviceDao()
    {
        return zoneDeviceDao;
    }

    public void setZoneDeviceDao(ZoneDeviceDao zoneDeviceDao)
    {
        this.zoneDeviceDao = zoneDeviceDao;
    }
    /**
     * @return the zoneListIpDao
     */
    public ZoneListIpDao getZoneListIpDao()
    {
        return zoneListIpDao;
    }

    /**
     * @param zoneListIpDao the zoneListIpDao to set
     */
    public void setZoneListIpDao(ZoneListIpDao zoneListIpDao)
    {
        this.zoneListIpDao = zoneListIpDao;
    }
    
    /**
     * @return the blackWhiteListDao
     */
    public BlackWhiteListDao getBlackWhiteListDao()
    {
        return blackWhiteListDao;
    }

    /**
     * @param blackWhiteListDao the blackWhiteListDao to set
     */
    public void setBlackWhiteListDao(BlackWhiteListDao blackWhiteListDao)
    {
        this.blackWhiteListDao = blackWhiteListDao;
    }
    
    /**
     * @return the blackWhiteListService
     */
    public IBlackWhiteListService getBlackWhiteListService()
    {
        return blackWhiteListService;
    }

    /**
     * @param blackWhiteListService the blackWhiteListService to set
     */
    public void setBlackWhiteListService(IBlackWhiteListService blackWhiteListService)
    {
        this.blackWhiteListService = blackWhiteListService;
    }
}
