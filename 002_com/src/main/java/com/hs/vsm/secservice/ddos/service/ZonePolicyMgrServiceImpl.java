/*
 * Manages zone policy deployment and undeployment, the reading of per-device deploy results, and
 * the applying of learned baseline values to zone service thresholds. Deploy and undeploy calls
 * pass to the ZoneDeployCtrl and ZoneUndeployCtrl controllers. Each of these calls first touches
 * the ErrorMsg2ResKey singleton. The REST deploy paths take a snapshot of policy-apply and
 * device-status records before and after a deploy, then write some earlier states and error
 * details back so a later success does not hide them. Baseline application works through three
 * steps for each zone: collect device IPs, gather baseline data for each study task and protocol,
 * then compute and save suggested values.
 */
package com.hs.vsm.secservice.ddos.service;

import com.hs.atic.sdk.bis.form.BaselineMetaDataForm;
import com.hs.atic.sdk.bis.form.ZoneBaseLineStudyForm;
import com.hs.atic.sdk.bis.service.IBaseLineService;
import com.hs.atic.sdk.bis.service.IBaselineDataService;
import com.hs.atic.sdk.util.BaseLineGetSuggestionValueQueryBean;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.common.DeviceTypesSupportedAntiDdos;
import com.hs.vsm.secservice.ddos.common.ErrorMsg2ResKey;
import com.hs.vsm.secservice.ddos.dao.ZoneDeviceDeployStatusDao;
import com.hs.vsm.secservice.ddos.model.ZoneDeviceDeployStatusInfo;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.service.data.ZoneUdpBlockInfo;
import com.hs.vsm.secservice.ddos.service.function.deploy.ZoneDeployCtrl;
import com.hs.vsm.secservice.ddos.service.function.undeploy.ZoneUndeployCtrl;
import com.hs.vsm.secservice.sdk.common.util.ProgressBar;
import com.hs.vsm.secservice.sdk.common.util.ProgressMgr;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyEditForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceDeployStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneModifyDetailForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyServiceSimple;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyMgrService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secservice.sdk.module.ddos.service.ICommonUtilService;
import com.huawei.atic.secservice.sdk.module.ddos.service.IDdosDevCapabilityService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 安全域策略下发管理实现类
 */
public class ZonePolicyMgrServiceImpl implements IZonePolicyMgrService{
    
    /**
     * Logs under the policy module; it is used by the task-cancel, baseline and NFA paths.
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    
    /**
     * Runs every deploy flow started here, including REST deploys and deploy-all.
     */
    private ZoneDeployCtrl zoneDeployCtrl;
    
    /**
     * Runs the undeploy flows, and also clears earlier records before deployAllZone runs.
     */
    private ZoneUndeployCtrl zoneUndeployCtrl;
    
    /**
     * Source of per-device deploy-status records for reads, and the sink when earlier error
     * details are written back.
     */
    private ZoneDeviceDeployStatusDao zoneDeviceDeployStatusDao;
    
    /**基线数据服务**/
    private IBaselineDataService baselineDataService;
    
    /**
     * Supplies the device list of a zone when baseline data is collected.
     */
    private IZoneDeviceService zoneDeviceService;
    
    /**框架支持模块**/
    private IAticDeviceService aticDeviceService;
    
    /**
     * Supplies the DDoS version string for each device IP, which goes into the baseline query
     * condition.
     */
    private ICommonUtilService commonUtilService;
    
    /**
     * Loads a zone service by ID and saves it back after a baseline value is applied.
     */
    private IZoneServiceService zoneServiceService;
    
    /**
     * Gives the baseline study tasks of a zone and its study form, which holds the history weight.
     */
    private IBaseLineService baseLineService;
    
    private IDdosDevCapabilityService ddosDevCapabilityService;

    /** 协议类型列表 **/
    private List<String> serviceTypeList;
    /**
     * Returns the injected DAO; the query methods read through this getter rather than the field.
     */
    public ZoneDeviceDeployStatusDao getZoneDeviceDeployStatusDao() {
        return zoneDeviceDeployStatusDao;
    }

    public void setZoneDeviceDeployStatusDao(
            ZoneDeviceDeployStatusDao zoneDeviceDeployStatusDao) {
        this.zoneDeviceDeployStatusDao = zoneDeviceDeployStatusDao;
    }
    

    /**
     * 基线服务
     * @return 基线服务
     */
    public IBaselineDataService getBaselineDataService() {
        return baselineDataService;
    }

    /**
     * 基线服务
     * @param baselineDataService 基线服务
     */
    public void setBaselineDataService(
            IBaselineDataService baselineDataService) {
        this.baselineDataService = baselineDataService;
    }

    /**
     * 安全域设备服务
     * @return 安全域设备服务
     */
    public IZoneDeviceService getZoneDeviceService() {
        return zoneDeviceService;
    }

    /**
     * 安全域设备服务
     * @param zoneDeviceService 安全域设备服务
     */
    public void setZoneDeviceService(IZoneDeviceService zoneDeviceService) {
        this.zoneDeviceService = zoneDeviceService;
    }

    /**
     * 设备服务
     * @return 设备服务
     */
    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    /**
     * 设备服务
     * @param aticDeviceService 设备服务
     */
    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    /**
     * 通用公共服务
     * @return com.huawei.atic.secservice.sdk.module.ddos.service.ICommonUtilService
     */
    public ICommonUtilService getCommonUtilService() {
        return commonUtilService;
    }

    /**
     * 通用公共服务
     * @param commonUtilService 通用公共服务
     */
    public void setCommonUtilService(ICommonUtilService commonUtilService) {
        this.commonUtilService = commonUtilService;
    }

    /**
     * 安全域服务
     * @return 安全域服务
     */
    public IZoneServiceService getZoneServiceService() {
        return zoneServiceService;
    }

    /**
     * 安全域服务
     * @param zoneServiceService 安全域服务
     */
    public void setZoneServiceService(IZoneServiceService zoneServiceService) {
        this.zoneServiceService = zoneServiceService;
    }

    /**
     * 获取基线配置服务
     * @return com.hs.atic.sdk.bis.service.IBaseLineService
     */
    public IBaseLineService getBaseLineService() {
        return baseLineService;
    }

    /**
     * 基线配置服务
     * @param baseLineService 基线配置服务
     */
    public void setBaseLineService(IBaseLineService baseLineService) {
        this.baseLineService = baseLineService;
    }

    /**
     * DDoS设备能力服务
     * @return com.huawei.atic.secservice.sdk.module.ddos.service.IDdosDevCapabilityService
     */
    public IDdosDevCapabilityService getDdosDevCapabilityService() {
        return ddosDevCapabilityService;
    }

    /**
     * DDoS设备能力服务
     * @param ddosDevCapabilityService DDoS设备能力服务
     */
    public void setDdosDevCapabilityService(
            IDdosDevCapabilityService ddosDevCapabilityService) {
        this.ddosDevCapabilityService = ddosDevCapabilityService;
    }

    /**
     * Touches the error-key mapping singleton, then deploys with no feature or zone-IP filter,
     * since both are passed as null.
     */
    @Override
    public void deploy(List<Long> zoneIdList,Long progressBarId) {
        //初始化映射关系，即需获取特征库资源
        ErrorMsg2ResKey.getInstance();
        
        //执行下发
        zoneDeployCtrl.doDeploy(zoneIdList,progressBarId,null,null);
    }
    
    /**
     * Returns, for each zone ID in input order, new copies of its deploy-status records. A
     * LinkedHashMap keeps the input order, and a repeated zone ID replaces its earlier entry.
     */
    @Override
    public Map<Long,List<ZoneDeviceDeployStatusInfo>> queryByZoneIds(List<Long> zoneIdList)
    {
        int num=zoneIdList.size();
        // Sized to the number of zone IDs, because there is one entry for each distinct ID.
        Map<Long,List<ZoneDeviceDeployStatusInfo>> map=new LinkedHashMap<Long,List<ZoneDeviceDeployStatusInfo>>(num);
        
        List<ZoneDeviceDeployStatusInfo> list=null;
        List<ZoneDeviceDeployStatusInfo> newList=null;
        ZoneDeviceDeployStatusInfo newZoneDeviceDeployStatusInfo=null;
        
        for(Long lo : zoneIdList)
        {
             list=getZoneDeviceDeployStatusDao().queryByZoneId2(lo);
            
             // The objects are copied into fresh instances so the map holds its own objects,
             // separate from the ones the DAO returned; this lets a snapshot taken before a deploy
             // be compared with one taken after it.
             newList=new ArrayList<ZoneDeviceDeployStatusInfo>(list.size());
            
            for(ZoneDeviceDeployStatusInfo zoneDeviceDeployStatusInfo : list)
            {
                 newZoneDeviceDeployStatusInfo=new ZoneDeviceDeployStatusInfo();
                
                VsmUtil.getInstance().copyProperties(zoneDeviceDeployStatusInfo, newZoneDeviceDeployStatusInfo);
                
                newList.add(newZoneDeviceDeployStatusInfo);
            }
            map.put(lo, newList);
        }
        
        return map;
    }

    /**
     * Deploys the zones filtered by features and zone IPs, then reconciles the stored states. The
     * before-snapshots must be taken before doDeploy runs, or the comparison would only see the
     * new state.
     */
    @Override
    public void deployInRest(List<Long> zoneIdList,List<String> features, List<String> zoneIp) {
       
        ErrorMsg2ResKey.getInstance();
        
        // The progress bar ID comes from the current clock in milliseconds, so two calls within
        // the same millisecond would get the same ID.
        long progressBarId=System.currentTimeMillis();
       
        // The policy-apply service is looked up by name from the service context on every call,
        // not injected.
        IZonePolicyApplyServiceSimple zonePolicyService =
            ServiceContext.getInstance()
                .getService("policyApplyServiceSimple",IZonePolicyApplyServiceSimple.class);
        
        List<ZonePolicyApplyForm> beforePolicyApply=zonePolicyService.queryByZoneIds(zoneIdList);
        
        Map<Long,List<ZoneDeviceDeployStatusInfo>> beforeMap=this.queryByZoneIds(zoneIdList);
        
        //执行下发
        zoneDeployCtrl.doDeploy(zoneIdList,progressBarId,features,zoneIp);
        
        // The after-snapshots are read in the same order and for the same zone list as the before
        // ones, because saveCompareZoneDevice pairs them by list position.
        List<ZonePolicyApplyForm> newPolicyApply=zonePolicyService.queryByZoneIds(zoneIdList);
        
        Map<Long,List<ZoneDeviceDeployStatusInfo>> newMap=this.queryByZoneIds(zoneIdList);
        
        saveCompareZoneDevice(beforePolicyApply,beforeMap,newPolicyApply,newMap,zonePolicyService);     
    }

    /**
     * Same as deployInRest, except the caller supplies the before-snapshots and the zone-IP filter
     * is null. Those snapshots must be taken for the same zone list, in the same order, before
     * this call.
     */
    @Override
    public void deployRestZone(List<Long> zoneIdList,List<String> features,
            List<ZonePolicyApplyForm> beforePolicyApply,Map<Long,List<ZoneDeviceDeployStatusInfo>> beforeMap) {
       
        //初始化映射关系，即需获取特征库资源
        ErrorMsg2ResKey.getInstance();
        
        long progressBarId=System.currentTimeMillis();
                 
        IZonePolicyApplyServiceSimple zonePolicyService =
            ServiceContext.getInstance()
                .getService("policyApplyServiceSimple",IZonePolicyApplyServiceSimple.class);
        //执行下发
        zoneDeployCtrl.doDeploy(zoneIdList,progressBarId,features,null);
        
        List<ZonePolicyApplyForm> newPolicyApply=zonePolicyService.queryByZoneIds(zoneIdList);
        
        Map<Long,List<ZoneDeviceDeployStatusInfo>> newMap=this.queryByZoneIds(zoneIdList);
      
        saveCompareZoneDevice(beforePolicyApply,beforeMap,newPolicyApply,newMap,zonePolicyService);
    }

    /**
     * Compares, zone by zone and by list index, the policy-apply state before and after a deploy,
     * and writes earlier states back in three cases. It assumes newPolicyApply lists the same
     * zones in the same order and is at least as long as beforePolicyApply. It changes the before
     * forms in place and saves them through zonePolicyService.update.
     */
    private void saveCompareZoneDevice(List<ZonePolicyApplyForm> beforePolicyApply,Map<Long,List<ZoneDeviceDeployStatusInfo>> beforeMap,
            List<ZonePolicyApplyForm> newPolicyApply,Map<Long,List<ZoneDeviceDeployStatusInfo>> newMap,
            IZonePolicyApplyServiceSimple zonePolicyService){
       
        List<ZoneModifyDetailForm> zoneModifyDetailForms = null;
        
        List<ZoneDeviceDeployStatusInfo> before=null;
        List<ZoneDeviceDeployStatusInfo> after=null;
        
        // The loop count comes from the before list alone, so an after list shorter than it would
        // raise an index error.
        int num=beforePolicyApply.size();
        
        for(int i=0;i<num;i++)
        {
            // feature becomes true when any change-detail record for the zone holds non-blank
            // text. Only the two undeploy branches below need it.
            boolean feature=false;        
            //根据zoneId去查安全域特征库变化记录
            zoneModifyDetailForms = ZoneReferUtil.getZonePolicyService().getZoneModifyDetail(beforePolicyApply.get(i).getZoneId());        
            //若根据安全域ID在安全域特征库变化表中能查到记录
            for(ZoneModifyDetailForm zoneModifyDetailForm : zoneModifyDetailForms){
                if (null != zoneModifyDetailForm.getModifyDetail() && !zoneModifyDetailForm.getModifyDetail().trim().isEmpty()){
                    feature=true;
                    break;
                }
            }
            
            // Case 1: the state was incremental-undeploy (in deploy or filter state), the new
            // deploy reports SUCCESS, and feature changes exist. The zone is stored as
            // INCREAMENT_UNDEPLOY again.
            if (("INCREAMENT_UNDEPLOY".equals(beforePolicyApply.get(i).getDeployState()) || 
                            "INCREAMENT_UNDEPLOY".equals(beforePolicyApply.get(i).getFilterState()) ) &&
                            "SUCCESS".equals(newPolicyApply.get(i).getDeployState()) &&
                            feature){
                
                beforePolicyApply.get(i).setDeployState("INCREAMENT_UNDEPLOY");
                zonePolicyService.update(beforePolicyApply.get(i));
                
            }else if (("PART_SUCCESS".equals(beforePolicyApply.get(i).getDeployState()) || 
                    "PART_SUCCESS".equals(beforePolicyApply.get(i).getFilterState())) &&
                    "SUCCESS".equals(newPolicyApply.get(i).getDeployState())){
                
                 // Case 2: the state was part-success and the new deploy reports SUCCESS. The zone
                 // goes back to PART_SUCCESS, and earlier per-device error details are carried
                 // over.
                 beforePolicyApply.get(i).setDeployState("PART_SUCCESS");
                zonePolicyService.update(beforePolicyApply.get(i));
                
                ZonePolicyApplyForm zonePolicyApplyForm = beforePolicyApply.get(i);
                
                // The device-level merge runs only when both snapshots hold this zone. A zone left
                // out of either map keeps only its restored overall state.
                if (beforeMap.containsKey(zonePolicyApplyForm.getZoneId()) && newMap.containsKey(zonePolicyApplyForm.getZoneId()))
                 {
                     before=beforeMap.get(zonePolicyApplyForm.getZoneId());
                    
                     after=newMap.get(zonePolicyApplyForm.getZoneId());
                    
                    updateZoneDeviceDeploy(before,after);
                 }
            }else if (("UNDEPLOY".equals(beforePolicyApply.get(i).getDeployState()) || 
                    "UNDEPLOY".equals(beforePolicyApply.get(i).getFilterState())) &&
                    "SUCCESS".equals(newPolicyApply.get(i).getDeployState()) &&
                    feature){
                
                // Case 3: the state was UNDEPLOY, the new deploy reports SUCCESS, and feature
                // changes exist. This is also recorded as INCREAMENT_UNDEPLOY.
                beforePolicyApply.get(i).setDeployState("INCREAMENT_UNDEPLOY");
                zonePolicyService.update(beforePolicyApply.get(i));
                
            }
            else if (("PART_SUCCESS".equals(beforePolicyApply.get(i).getDeployState()) || 
                    "PART_SUCCESS".equals(beforePolicyApply.get(i).getFilterState())) &&
                    "PART_SUCCESS".equals(newPolicyApply.get(i).getDeployState()))
            {
                //因失败而部分成功，那么下发过的就保留最新记录
                ZonePolicyApplyForm zonePolicyApplyForm = beforePolicyApply.get(i);
                
                // Case 4: part-success both before and after. The overall state is left as it is,
                // and only earlier device error details are carried into the new records.
                if (beforeMap.containsKey(zonePolicyApplyForm.getZoneId()) && newMap.containsKey(zonePolicyApplyForm.getZoneId()))
                {
                    before=beforeMap.get(zonePolicyApplyForm.getZoneId());
                    
                    after=newMap.get(zonePolicyApplyForm.getZoneId());
                    
                    updateZoneDeviceDeploy(before,after);
                }
            }
        }
    }
    
    /**
     * Matches device-status records by record ID across the two snapshots. Where a record had an
     * error before but has none now, it copies the old error key and parameter onto the new record
     * and saves it. Records found in only one snapshot are ignored, and a repeated ID keeps the
     * last record seen.
     */
    private void updateZoneDeviceDeploy(List<ZoneDeviceDeployStatusInfo> before,List<ZoneDeviceDeployStatusInfo> after)
    {
        Map<Long,ZoneDeviceDeployStatusInfo> mapBefore=new LinkedHashMap<Long,ZoneDeviceDeployStatusInfo>(before.size());
        
        Map<Long,ZoneDeviceDeployStatusInfo> mapAfter=new LinkedHashMap<Long,ZoneDeviceDeployStatusInfo>(after.size());
        
        for(ZoneDeviceDeployStatusInfo zoneDeviceDeployStatusInfo : before)
        {
            mapBefore.put(zoneDeviceDeployStatusInfo.getId(), zoneDeviceDeployStatusInfo);
        }
        
        for(ZoneDeviceDeployStatusInfo zoneDeviceDeployStatusInfo : after)
        {
            mapAfter.put(zoneDeviceDeployStatusInfo.getId(), zoneDeviceDeployStatusInfo);
        }
        
        Set<Map.Entry<Long,ZoneDeviceDeployStatusInfo>> set=mapBefore.entrySet();
        
        ZoneDeviceDeployStatusInfo oldZoneDeviceDeployStatusInfo=null;
        ZoneDeviceDeployStatusInfo statusInfo=null;
        String oldErrorKey=null;
        String oldErrorParam=null;
        String errorKey=null;
        
        for(Map.Entry<Long,ZoneDeviceDeployStatusInfo> entry : set)
        {
            oldZoneDeviceDeployStatusInfo=entry.getValue();
            
            //得到id相同的信息，获取其错误信息，若之前有错误信息而此次没有错误信息，则修改更新为之前的信息
            statusInfo=mapAfter.get(entry.getKey());
            
            if (null!=oldZoneDeviceDeployStatusInfo && null!=statusInfo)
            {
                oldErrorParam=oldZoneDeviceDeployStatusInfo.getErrorParam();
                oldErrorKey=oldZoneDeviceDeployStatusInfo.getErrorMsgKey();
                errorKey=statusInfo.getErrorMsgKey();
                
                // A key counts as an error only when its trimmed length is above 2. For example,
                // an old key of 11 characters with a new key of "" or null is copied back. If the
                // new key already has 3 or more characters, it is kept.
                if (null!=oldErrorKey && oldErrorKey.trim().length()>2 && (null==errorKey||errorKey.trim().length()<=2))
                {
                    statusInfo.setErrorMsgKey(oldErrorKey);
                    statusInfo.setErrorParam(oldErrorParam);
                    
                    zoneDeviceDeployStatusDao.createOrUpdate(statusInfo);
                }
            }
        }
        
    }
    /**
     * Removes the given devices from one zone and returns the controller's per-device result map
     * unchanged.
     */
    @Override
    public  Map<Long,String> unDeploy(Long zoneId, List<Long> devices,Boolean hasNewRelDevices) {
       
        //初始化映射关系，即需获取特征库资源
        ErrorMsg2ResKey.getInstance();
        
        //执行卸载
        return zoneUndeployCtrl.doUnDeploy(zoneId,devices,hasNewRelDevices);
    }
    
    /**
     * 获取下发控制类
     * @return 下发控制类
     */
    public ZoneDeployCtrl getZoneDeployCtrl() {
        return zoneDeployCtrl;
    }
    
    /**
     * 设置下发控制类
     * @param zoneDeployCtrl 下发控制类
     */
    public void setZoneDeployCtrl(ZoneDeployCtrl zoneDeployCtrl) {
        this.zoneDeployCtrl = zoneDeployCtrl;
    }

    /**
     * Returns only the records of a zone whose deploy state is false, each with a device name and
     * a formatted deploy time added. The device lookup runs for every record, including the ones
     * that are then left out.
     */
    @Override
    public List<ZoneDeviceDeployStatusForm> queryDeployResultByZoneId(Long zoneId) {
        List<ZoneDeviceDeployStatusForm> result = new ArrayList<ZoneDeviceDeployStatusForm>();
        List<ZoneDeviceDeployStatusInfo> infoList = getZoneDeviceDeployStatusDao().queryByZoneId2(zoneId);
        for(ZoneDeviceDeployStatusInfo info : infoList)
        {
        	AticDevice aticDevice = aticDeviceService.getDeviceByMoid(info.getDeviceId());
            ZoneDeviceDeployStatusForm form = new ZoneDeviceDeployStatusForm();
            VsmUtil.getInstance().copyProperties(info, form);
            // getDeployState is tested as a boolean, so only records reading false (failed or not
            // deployed) are kept.
            if(!form.getDeployState()){
                form.setDeviceName(aticDevice.getName());
                if(null != form.getDeployTime()){
                    // The formatter is local to the call, so no instance is shared between
                    // concurrent callers; times look like 2024-01-31 13:05:09.
                    SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    form.setDeployTimeDesc(format2.format(form.getDeployTime()));
                }
                result.add(form);
            }
        }
       
        return result;
    }
    /**
     * Returns every record of the zone, with a device name and formatted time added and no state
     * filter. One formatter is reused for the whole loop.
     */
    @Override
    public List<ZoneDeviceDeployStatusForm> queryDeployAllResultByZoneId(Long zoneId) {
        List<ZoneDeviceDeployStatusForm> result = new ArrayList<ZoneDeviceDeployStatusForm>();
        List<ZoneDeviceDeployStatusInfo> infoList = getZoneDeviceDeployStatusDao().queryByZoneId2(zoneId);
        AticDevice aticDevice = null;
        ZoneDeviceDeployStatusForm form = null;
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for(ZoneDeviceDeployStatusInfo info : infoList)
        {
            aticDevice = aticDeviceService.getDeviceByMoid(info.getDeviceId());
            form = new ZoneDeviceDeployStatusForm();
            VsmUtil.getInstance().copyProperties(info, form);
            // getName is called on the lookup result with no null check, so each record's device
            // must resolve.
            form.setDeviceName(aticDevice.getName());
            if(null != form.getDeployTime()){
                form.setDeployTimeDesc(format2.format(form.getDeployTime()));
            }
            result.add(form);
        }
        return result;
    }
    
    /**
     * Produces the same output as queryDeployAllResultByZoneId but builds a formatter for each
     * record that has a deploy time.
     */
    @Override
    public List<ZoneDeviceDeployStatusForm> queryAllDeployResultByZoneId(Long zoneId) {
        List<ZoneDeviceDeployStatusForm> result = new ArrayList<ZoneDeviceDeployStatusForm>();
        List<ZoneDeviceDeployStatusInfo> infoList = getZoneDeviceDeployStatusDao().queryByZoneId2(zoneId);
        for(ZoneDeviceDeployStatusInfo info : infoList)
        {
        	AticDevice aticDevice = aticDeviceService.getDeviceByMoid(info.getDeviceId());
            ZoneDeviceDeployStatusForm form = new ZoneDeviceDeployStatusForm();
            VsmUtil.getInstance().copyProperties(info, form);
            form.setDeviceName(aticDevice.getName());
            if(null != form.getDeployTime()){
                SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                form.setDeployTimeDesc(format2.format(form.getDeployTime()));
            }
            result.add(form);
        }
        return result;
    }

    @Override
    public ProgressBar getProgressBar(Long id) {
        return ProgressMgr.getInstance().getProgressBar(id);
    }
    
    public ZoneUndeployCtrl getZoneUndeployCtrl() {
        return zoneUndeployCtrl;
    }

    public void setZoneUndeployCtrl(ZoneUndeployCtrl zoneUndeployCtrl) {
        this.zoneUndeployCtrl = zoneUndeployCtrl;
    }

    /**
     * Sets the cancel flag on the matching progress bar. An unknown ID is only logged, with no
     * error. Whatever code watches the bar must check the flag itself.
     */
    @Override
    public void cancleTask(Long progressBarId) {
       
        logger.info("enter cancleTask");
        
        logger.info("cancleTask progressBarId:"+progressBarId);
        
        ProgressBar progressBar=ProgressMgr.getInstance().getProgressBar(progressBarId);
        
        if (null!=progressBar)
        {
            progressBar.setCancled(true);
        }
        logger.info("enter leave");
    }
    
    /**
     * Returns the device-type list kept by the DeviceTypesSupportedAntiDdos singleton.
     */
    @Override
    public List<String> getDeviceTypes() {
        
        List<String> list = DeviceTypesSupportedAntiDdos.getInstance().getDeviceTypes();
        
        return list;
    }
    
    /**
     * 获取下设备任务错误key与资源文件key的映射关系
     * @return Map<String,String> 错误key与资源文件key的映射关系
     */
    @Override
    public Map<String,String> getErrorMsgKeyMapping(){
        return ErrorMsg2ResKey.getInstance().getErrorMsgKeyMapping();
    }
    
    /**
     * Undeploys a batch of zones under a progress bar for the given admin, after touching the
     * error-key mapping.
     */
    @Override
    public void unDeploy(List<Long> zoneIdList,Long progressBarId,Long adminId) {
        
        //初始化映射关系，即需获取特征库资源
        ErrorMsg2ResKey.getInstance();
        
        //执行卸载
        zoneUndeployCtrl.doUndeploy(zoneIdList,progressBarId,adminId);
        
    }
    
    /**
     * Undeploys one zone for an admin. The given unConnDevices list is passed through to the
     * controller.
     */
    @Override
    public void unDeploy(Long zoneId,Long adminId,List<Long> unConnDevices)
    {
        //初始化映射关系，即需获取特征库资源
        ErrorMsg2ResKey.getInstance();
        
        //执行卸载
        zoneUndeployCtrl.doUndeploy(zoneId,adminId,unConnDevices);
    }
    
    /**
     * Reports whether the zones could be locked with the given type. The finally block releases
     * any lock taken before the method returns, so the caller never holds the lock afterwards; the
     * result only says whether the lock could be obtained.
     */
    @Override
    public Boolean lockZones(List<Long> zoneIdsList,String type)
    {
        Boolean isLockOK=false;
        
        try{
            
            isLockOK= VsmUtil.getInstance().lockZones(zoneIdsList,type);
           
            return isLockOK;
        }
        finally{
            // Unlocking happens only after a successful lock, so a failed or throwing lock attempt
            // never releases locks that other callers hold.
            if (isLockOK)
            {
                VsmUtil.getInstance().unlockZones(zoneIdsList);
            }
        }
        
        
    }
    
    /**
     * 下发所有安全域
     * @param progressBarId 进度条id
     */
    @Override
    public void deployAllZone(Long progressBarId){
        //下发所有时先将下发所有安全域的记录卸载掉然后下发所有安全域
        zoneUndeployCtrl.undeployAllZone();
        // Runs only after undeployAllZone has returned, so the deploy starts from cleared records.
        zoneDeployCtrl.deployEachZone(progressBarId);
    }
    
    /**
     * For each zone, collects device IPs, gathers baseline data for every device, study task and
     * protocol, applies the suggested values, and maps the zone ID to the result text. Because
     * this is a HashMap, result order is not kept, and a repeated zone ID keeps the later result.
     */
    @Override
    public Map<Long,String> applyBaseline(List<Long> zoneIdList,int effectMode, int direction){
        //定义返回结果Map
        Map<java.lang.Long,String> resultMap = new HashMap<java.lang.Long,String>();
        //循环遍历安全域
        for(java.lang.Long zoneId:zoneIdList){
            //查询zone下所有的设备
            List<String> deviceList = this.getDdosDeviceList(zoneId);
            //综合所有设备的服务的基线数据
            List<BaselineMetaDataForm> list = this.getBaselineMetaData(zoneId, deviceList,direction);
            //修改zone下所有service
            String result = this.updateZoneService(zoneId, list,effectMode);
            //组装基线应用结果
            resultMap.put(zoneId, result);
        }
        return resultMap;
    }

    /**
     * 获取安全域下ddos和nfa设备的IP列表
     * @param zoneId 安全域
     * @return List<String>
     */
    private List<String> getDdosDeviceList(Long zoneId){
        // Collects the IP of each zone device whose type code is 1 or 5. Every device ID must
        // resolve, because the lookup result is read without a null check.
        List<String> deviceList = new ArrayList<String>();
        //查询所有设备
        List<ZoneDeviceForm> forms = zoneDeviceService.getByZoneId(zoneId);
        for(ZoneDeviceForm form:forms){
            AticDevice device = aticDeviceService.getDeviceByMoid(form.getDeviceId());
            //只取ddos和nfa的设备列表
            if(device.getDeviceType()==1||device.getDeviceType()==5){
                deviceList.add(device.getIpAddress());
            }
        }
        return deviceList;
    }
    
    /**
     * 获取设备下所基线数据
     * @param zoneId  安全域
     * @param deviceList ddos设备
     * @param direction 基线流量方向
     * @return List<BaselineMetaDataForm> 基线数据实体列表
     */
    private List<BaselineMetaDataForm> getBaselineMetaData(Long zoneId, List<String> deviceList,int direction){
        // Concatenates the baseline data of every device. An empty device list gives an empty
        // result, and then updateZoneService changes nothing.
        List<BaselineMetaDataForm> dataList = new ArrayList<BaselineMetaDataForm>();
        for (String deviceIp:deviceList) {
            dataList.addAll(getBaselineMetaData(zoneId, deviceIp,direction));
        }
        return dataList;
    }
    
    /**
     * Runs one paged baseline query for each study task of the zone and each protocol in the
     * default list. A single condition map is reused, with studyId and serviceType overwritten on
     * each pass. For example, 2 tasks times 9 protocols make 18 queries for each device. A null or
     * empty task list returns nothing.
     */
    private List<BaselineMetaDataForm> getBaselineMetaData(Long zoneId, String deviceIp, int direction) {
        List<BaselineMetaDataForm> dataList = new ArrayList<BaselineMetaDataForm>();
        Map<String,String> queryCondition = new HashMap<String,String>();
        queryCondition.put("zoneId", String.valueOf(zoneId));
        queryCondition.put("version", commonUtilService.getDDoSVersion(deviceIp));
        queryCondition.put("deviceIp", deviceIp);
        queryCondition.put("direction", direction+"");
        //zone下所有的基线学习任务
        List<ZoneBaseLineStudyForm> queryBaselineTasks = baseLineService.queryBaselineTaskByZoneId(zoneId);

        if(null!=queryBaselineTasks && !queryBaselineTasks.isEmpty()){
            for (ZoneBaseLineStudyForm zoneBaseLineStudyForm : queryBaselineTasks) {
                queryCondition.put("studyId", String.valueOf(zoneBaseLineStudyForm.getStudyId()));
                List<String> serviceTypeLists =  this.getServiceTypeList();
                for (String protocol : serviceTypeLists) {
                    queryCondition.put("serviceType", protocol);
                    dataList.addAll(baselineDataService.queryByPage(queryCondition));
                }
            }
        }
        return dataList;
    }

    /**
     * 获取默认协议列表
     * @return List<String>
     */
    private List<String> getServiceTypeList(){
        // Builds the nine-protocol list once and caches it in the field for later calls; it is
        // built again only if the list is null or empty.
        if(serviceTypeList==null || serviceTypeList.isEmpty()){
            serviceTypeList = new ArrayList<String>();
            serviceTypeList.add("DEFAULT");
            serviceTypeList.add("TCP");
            serviceTypeList.add("UDP");
            serviceTypeList.add("HTTP");
            serviceTypeList.add("HTTPS");
            serviceTypeList.add("TCP_DNS");
            serviceTypeList.add("UDP_DNS");
            serviceTypeList.add("SIP");
            serviceTypeList.add("Other");
        }
        return serviceTypeList;
    }
    
    /**
     * 修改zone下所有service
     * @param zoneId zone的id
     * @param list zone的基线数据
     * @return 基线运用结果
     */
    private String updateZoneService(Long zoneId, List<BaselineMetaDataForm> list,int effectMode){
        // Applies one suggested value for each baseline item and saves the service form. It
        // returns the text of all applied entries as "[serviceType,key,value]" joined together, or
        // "" if none were applied.
        StringBuffer result = new StringBuffer();
        String resultOperateLog = "";
        long baselineValue = 0;
        int currentValue = 0;
        int suggestionValue = 0;
        for (BaselineMetaDataForm dataForm:list) {
            //根据优化策略应用服务，循环处理list中的数据dataForm
            long serviceId = dataForm.getServiceId();
            ZoneServiceForm serviceForm  = zoneServiceService.query(serviceId);
            long deviceId = serviceForm.getDeviceId();
            // The study form is read again for every item, but it depends only on zoneId, so each
            // item gets the same weight.
            ZoneBaseLineStudyForm studyForm = baseLineService.queryByZoneId(zoneId);
            //当前服务的基础数据的key
            String key = dataForm.getKey();
            //基线的值 
            baselineValue = dataForm.getValue();
            //取设备
            AticDevice device = aticDeviceService.getDeviceByMoid(deviceId);
            //取服务的当前值
            currentValue = 0;
            // Devices with type code 5 read their current value from the NFA sub-policy; all
            // others read it straight from the service form.
            if(device.getDeviceType()==5){
                currentValue = this.getNfaNowValue(key, serviceForm);
            }else{
                //新建连接速率需按检查间隔换算
                currentValue = serviceForm.getCurrentValue(key);  
                // The new-connection rate is stored per check interval, so it is turned into a
                // per-unit value by rounding up. For example, 1000 with interval 3 gives
                // ceil(333.33) = 334. An interval of 0 leaves the value unchanged.
                if("tcpNewSrctipRate".equals(key)){
                    int interval = 0;
                    interval = serviceForm.getCurrentValue("tcpNewSrctipInterval");
                    if(0 != interval){
                        //换算为每个间隔单位的值
                        currentValue = (int)Math.ceil(Double.valueOf(currentValue)/interval);
                    }
                }
            }
            
            //比较Baseline和策略的值，决定何时调用优化策略算法          
            if(null!=studyForm){               
                //使用基线优化策略计算，suggestionValue为应该使用的值
                int currentValueWeight = studyForm.getHistoryHeft();
                // 创建基线优化访问值的bean 里面封装了基本数据对象
                BaseLineGetSuggestionValueQueryBean baseLineGetSuggestionValueQueryBean = new BaseLineGetSuggestionValueQueryBean();
                // 设置当前基线值
                baseLineGetSuggestionValueQueryBean.setBaselineValue(baselineValue);
                // 设置在页面上获取的当前安全域配置值
                baseLineGetSuggestionValueQueryBean.setCurrentValue(currentValue);
                // 现值权重，该值决定了基线优化计算公式中，基线值和表单值的比重比例
                baseLineGetSuggestionValueQueryBean.setCurrentValueWeight(currentValueWeight);
                // 基线策略项 即 防护项
                baseLineGetSuggestionValueQueryBean.setPolicyItem(key);
                // 设备
                baseLineGetSuggestionValueQueryBean.setDevice(device);
                // 设置当前服务类型
                baseLineGetSuggestionValueQueryBean.setServiceType(dataForm.getServiceType());                
                //调用基线优化算法，得到suggestionValue
                suggestionValue = (int)baselineDataService.getSuggestionValue(baseLineGetSuggestionValueQueryBean);    
                // Maps the baseline key to the policy field name to write. Both HTTP QPS keys are
                // stored as httpDestQpsAlertRate, and a key that is not mapped is used as it is.
                String policyItem = Constant.getPolicyItemMap().get(key);
                // http目标qps和源qps都存储为http目标qps
                if("httpDestQpsAlertRate".equals(key) || "httpQpsAlertRate".equals(key)){
                    policyItem = "httpDestQpsAlertRate";
                }else{
                    if(null == policyItem){
                        policyItem = key;
                    }
                }
                
                // Undoes the earlier scaling: a suggestion of 334 with interval 3 is stored as
                // 1002.
                if("tcpNewSrctipRate".equals(policyItem)){
                    int interval = serviceForm.getCurrentValue("tcpNewSrctipInterval");
                    if(0 != interval){
                        //换算回按检查间隔的值
                        suggestionValue = suggestionValue * interval;
                    }
                }
                //效果模式 
                if(effectMode==0){
                    // 将建议值存储替换掉当前值
                    serviceForm.setCurrentValue(policyItem, suggestionValue);
                }else if(effectMode==1){
                    // 当安全策略中的值，已经大于基线学习的值，则不运用基线值
                    if(suggestionValue>currentValue){
                        // 将建议值存储替换掉当前值
                        serviceForm.setCurrentValue(policyItem, suggestionValue);
                    }else{
                        // In mode 1, a suggestion no higher than the current value skips this
                        // item, so it is neither saved nor added to the result. Modes other than 0
                        // and 1 leave the value unchanged but still save the form and record the
                        // entry.
                        continue;
                    }
                }
                // The form is saved for each item, so several items for the same service each save
                // it again.
                zoneServiceService.create(serviceForm);
                result.append('[');
                result.append(dataForm.getServiceType());
                result.append(',');
                result.append(key);
                result.append(',');
                result.append(suggestionValue);
                result.append(']');
                
                //存储优化日志
                resultOperateLog = result.toString();
            }else{
                logger.error("studyForm is null");
            }      
        }
        // Holds the text built so far at the last applied item. If studyForm is null for every
        // item, this stays "".
        return resultOperateLog;
    }

    /**
     * 获取nfa设备的告警值
     * @return 告警值
     */
    private int getNfaNowValue(String key,ZoneServiceForm serviceForm){
        // Picks the NFA sub-policy whose name appears in the key. Checks run in order and a later
        // match overrides an earlier one. If the edit form is missing or no name matches, a
        // NullPointerException is thrown.
        int currentValue = 0;
        NfaPolicyEditForm nfaPolicyEditForm = serviceForm.getNfaPolicyEditForm();
        if(null==nfaPolicyEditForm){
            logger.error("nfaPolicyEditForm is null");
            throw new NullPointerException("nfaPolicyEditForm is null");
        }
        NfaPolicyForm nfaPolicyForm = null;
        if(key.contains("sipFlood")){
            nfaPolicyForm = nfaPolicyEditForm.getSipFlood();
        }
        if(key.contains("dnsQueryFlood")){
            nfaPolicyForm = nfaPolicyEditForm.getDnsQueryFlood();
        }
        if(key.contains("dnsReplyFlood")){
            nfaPolicyForm = nfaPolicyEditForm.getDnsReplyFlood();
        }
        if(key.contains("httpFlood")){
            nfaPolicyForm = nfaPolicyEditForm.getHttpFlood();
        }
        if(key.contains("httpsFlood")){
            nfaPolicyForm = nfaPolicyEditForm.getHttpsFlood();
        }
        if(key.contains("icmpFlood")){
            nfaPolicyForm = nfaPolicyEditForm.getIcmpFlood();
        }
        if(key.contains("otherFlood")){
            nfaPolicyForm = nfaPolicyEditForm.getOtherFlood();
        }
        if(key.contains("tcpAckFlood")){
            nfaPolicyForm = nfaPolicyEditForm.getTcpAckFlood();
        }
        if(key.contains("tcpFragment")){
            nfaPolicyForm = nfaPolicyEditForm.getTcpFragmentFlood();
        }
        if(key.contains("tcpRstFin")){
            nfaPolicyForm = nfaPolicyEditForm.getTcpRstFinFlood();
        }
        if(key.contains("tcpSynFlood")){
            nfaPolicyForm = nfaPolicyEditForm.getTcpSynFlood();
        }
        if(key.contains("udpFlood")){
            nfaPolicyForm = nfaPolicyEditForm.getUdpFlood();
        }
        if(key.contains("udpFragment")){
            nfaPolicyForm = nfaPolicyEditForm.getUdpFragmentFlood();
        }
        if(key.contains("hostTotal")){
            nfaPolicyForm = nfaPolicyEditForm.getHostTotal();
        }
        if(null==nfaPolicyForm){
            logger.error("nfaPolicyForm is null");
            throw new NullPointerException("nfaPolicyForm is null");
        }
        //只有PPS/BPS才处理
        if(key.contains("PpsThreshold")){
            // Sets the unit to "pps" only if a unit was already set, otherwise to "". A missing
            // threshold counts as 100. These setters change the service form's sub-policy in
            // place.
            nfaPolicyForm.setPpsUnit(nfaPolicyForm.getPpsUnit() == null ? "" : "pps");
            currentValue = nfaPolicyForm.getPpsThreshold() == null ? 100 : nfaPolicyForm.getPpsThreshold().intValue();
        }else if(key.contains("BpsThreshold")){
            nfaPolicyForm.setBpsUnit(nfaPolicyForm.getBpsUnit() == null ? "" : "Kbps");
            // Same rule in Kbps for BPS keys. A key that contains neither threshold suffix returns
            // 0.
            currentValue = nfaPolicyForm.getBpsThreshold() == null ? 100 : nfaPolicyForm.getBpsThreshold().intValue();
        }
        return currentValue;
    }

    @Override
    public List<ZoneUdpBlockInfo> queryAllZonesUDPBlock() {
        // Passes straight through to the DAO's query for UDP block records across all zones.
        return this.getZoneDeviceDeployStatusDao().queryAllZonesUDPBlock();
    }
}
