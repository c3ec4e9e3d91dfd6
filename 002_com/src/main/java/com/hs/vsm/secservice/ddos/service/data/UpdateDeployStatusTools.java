/*
 * Turns raw deployment outcomes held in a ZoneDeployData into persisted zone, service, device,
 * feature, IP and port-map status records. updateDeployStatus first derives a per-zone verdict
 * ("SUCCESS" or "PART_SUCCESS") and a per-service boolean from the per-device and per-feature
 * results, writing both back into the same result object. It then calls saveDeployStatus, which
 * runs the save steps in a fixed order with Util.processNext between them. The ZoneDeployData is
 * the only shared state: earlier steps put maps into it that later steps read, so the order of the
 * save steps matters. Every collaborator is injected through the setters at the end.
 */
package com.hs.vsm.secservice.ddos.service.data;

import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.form.ZoneUndoIpForm;
import com.hs.atic.zone.dao.ZoneIpDao;
import com.hs.atic.zone.dao.ZoneIpStatusDao;
import com.hs.atic.zone.dao.ZoneListIpDao;
import com.hs.atic.zone.dao.ZoneListPortMapDao;
import com.hs.atic.zone.dao.ZoneListPortMapStateDao;
import com.hs.atic.zone.model.ZoneIpStatusInfo;
import com.hs.atic.zone.model.ZoneListIpInfo;
import com.hs.atic.zone.model.ZonePortMapInfo;
import com.hs.atic.zone.model.ZonePortMapStatusInfo;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secservice.ddos.common.CommandPair;
import com.hs.vsm.secservice.ddos.common.FeaturePair;
import com.hs.vsm.secservice.ddos.common.ServicePair;
import com.hs.vsm.secservice.ddos.dao.ZoneDeviceDeployStatusDao;
import com.hs.vsm.secservice.ddos.dao.ZoneFeatureStatusDao;
import com.hs.vsm.secservice.ddos.dao.ZoneServiceStatusDao;
import com.hs.vsm.secservice.ddos.model.ZoneDeviceDeployStatusInfo;
import com.hs.vsm.secservice.ddos.model.ZoneFeatureStatusInfo;
import com.hs.vsm.secservice.ddos.model.ZoneServiceStatusInfo;
import com.hs.vsm.secservice.ddos.service.function.Util;
import com.hs.vsm.secservice.ddos.service.function.deploy.ZoneDeployData;
import com.hs.vsm.secservice.sdk.common.util.CrcUtil;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.common.ZonePair;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyServiceSimple;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyCustomService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.resource.dao.AticDeviceDao;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no per-call state beyond the injected DAOs and services; all of them must be set before
 * updateDeployStatus is called, because every method uses them directly.
 */
public class UpdateDeployStatusTools {
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
	
	/**
	 * Reads zone policy apply forms by zone id and writes back their deploy state, defend state
	 * and CRC.
	 */
	private IZonePolicyApplyServiceSimple zonePolicyService;
	
	private IZoneServiceService zoneService;
	
	private ZoneFeatureStatusDao zoneFeatureStatusDao;
	
	private ZoneDeviceDeployStatusDao zoneDeviceDeployStatusDao;
	
	private ZoneServiceStatusDao zoneServiceStatusDao;
	
	private IZonePolicyCustomService zonePolicyCustomService;
	
	/**
	 * Looks up a device by moid so that updateDeployStatus and saveServicePolicyStatus can branch
	 * on its device type; saveZoneDeviceStatus uses aticDeviceService for the same lookup.
	 */
	private AticDeviceDao aticDeviceDao;
	
	private IAticDeviceService aticDeviceService;
	
	/**
	 * Used both to mark IP list commands as deployed and to load the IP entries that
	 * deletDeoloydIpList compares against the zone's undo list.
	 */
	private ZoneListIpDao zoneListIpDao;
	
	private ZoneListPortMapDao zoneListPortMapDao;
	
	/**
	 * Holds per-device deploy state rows for port-map entries, keyed by port-map id and device id.
	 */
	private ZoneListPortMapStateDao zoneListPortMapStateDao;
	
	private ZoneIpDao zoneIpDao;
	
	/**
	 * Holds per-device deploy state rows for IP list entries, keyed by IP entry id and device id.
	 */
	private ZoneIpStatusDao zoneIpStatusDao;
	
    /**
     * The count per zone must reach the size of its device list to give "SUCCESS". For example,
     * zone 10 has devices [1,2,3], with 1 and 2 true and 3 absent. Device 3 adds to the count only
     * if its type is 5 or 7 and the zone's stored state is "SUCCESS". Otherwise the count stays 2,
     * and 2 is not 3, so the verdict is "PART_SUCCESS".
     */
    public void updateDeployStatus(ZoneDeployData zoneDeployData){
    	logger.info("enter updateDeployStatus");
    	for(Map.Entry<Long, List<Long>> zone2device : zoneDeployData.getZoneConfigData().getZoneID2DeviceIdsMapToDeploy().entrySet()){
    		Long zoneId=zone2device.getKey();
    		int zoneDeployOkDevice=0;
    		for(Long deviceId : zone2device.getValue()){
    			ZonePair pair=new ZonePair(deviceId, zoneId);
    			// The containsKey check comes first so a missing pair never unboxes null. A pair
    			// present with false falls through to the device-type branch, just as a missing
    			// one does.
    			if((zoneDeployData.getResult().getZoneDeployResult().containsKey(pair) && zoneDeployData.getResult().getZoneDeployResult().get(pair)) ){
    				zoneDeployOkDevice++;
    			}else{
    				// Devices whose type is neither 5 nor 7 are skipped with no increment, so one
    				// unconfirmed device of another type is enough to make the zone
    				// "PART_SUCCESS".
    				AticDevice aticDevice = aticDeviceDao.getDeviceByMoid(deviceId);
    				if((aticDevice.getDeviceType()!=5) && (aticDevice.getDeviceType()!=7)) {
    					continue;
    				}     			
            		// The form is fetched per zone, not per device, and its state is the one
            		// stored before saveZonePolicyStatus rewrites it later in this same run.
            		ZonePolicyApplyForm zonePolicyApplyForm = zonePolicyService.queryByZoneId(zoneId);
            		if (null != zonePolicyApplyForm && zonePolicyApplyForm.getDeployState().equals("SUCCESS")){
            			zoneDeployOkDevice++;
            		}
    			}
    		}
    		// The comparison uses the full device list, skipped devices included. An empty device
    		// list gives 0 == 0 and so "SUCCESS".
    		if(zoneDeployOkDevice==zone2device.getValue().size()){
    			zoneDeployData.getResult().getDeployResult().put(zoneId, "SUCCESS");
    		}else{
    			zoneDeployData.getResult().getDeployResult().put(zoneId, "PART_SUCCESS");
    		}
    	}
    	
    	// A service is true only when each of its features has an entry that is true. A missing
    	// feature counts as a failure, and a service with no features gets true because 0 equals
    	// 0.
    	for(Map.Entry<ServicePair, List<FeaturePair>> service2Features : zoneDeployData.getZoneConfigData().getServicePair2FeaturePair().entrySet()){
    		int deployOkFeatures=0;
    		for(FeaturePair pair :service2Features.getValue())
    		{
    			if(zoneDeployData.getResult().getFeatureDeployResult().containsKey(pair) && zoneDeployData.getResult().getFeatureDeployResult().get(pair)){
    				deployOkFeatures++;
    			}
    		}
			if(deployOkFeatures==service2Features.getValue().size()){
				zoneDeployData.getResult().getZoneServiceDeployResult().put(service2Features.getKey(), true);
			}
			else
            {
                zoneDeployData.getResult().getZoneServiceDeployResult()
                    .put(service2Features.getKey(), false);
            }
    	}
    	// Persisting must wait until both aggregate maps are filled, because the save steps read
    	// deployResult and zoneServiceDeployResult.
    	saveDeployStatus(zoneDeployData);
    	logger.info("leave updateDeployStatus");
    }
        
    /**
     * saveZonePolicyStatus has to run first: it places zoneBasicInfoMap into the config data, and
     * saveZoneFeatureStatus reads that map for successful features.
     * deleteServiceStatusInfoUndeployed runs after the service and feature rows are saved, so its
     * deletes are not overwritten by those saves in the same run.
     */
    private void saveDeployStatus(ZoneDeployData zoneDeployData){ 
    	logger.info("enter saveDeployStatus");
    	saveZonePolicyStatus(zoneDeployData);
    	
    	Util.getInstance().processNext(zoneDeployData);
    	saveServicePolicyStatus(zoneDeployData);
    	
    	Util.getInstance().processNext(zoneDeployData);
    	saveServiceStatus(zoneDeployData);
    	
    	Util.getInstance().processNext(zoneDeployData);
    	saveZoneDeviceStatus(zoneDeployData);
    	
    	Util.getInstance().processNext(zoneDeployData);
    	saveZoneFeatureStatus(zoneDeployData);
    	
        deleteServiceStatusInfoUndeployed(zoneDeployData);    	//删除已撤销服务的状态及防护模式信息
    	
    	Util.getInstance().processNext(zoneDeployData);
        logger.info("leave saveDeployStatus");
    }    
      
    /**
     * Loads the policy forms for every zone in zoneIdList and attaches each zone's abnormal state.
     * It then updates only the zones that have an entry in deployResult; zones without an entry
     * stay in the shared map but are not written.
     */
    private void saveZonePolicyStatus(ZoneDeployData zoneDeployData){ 
    	logger.info("enter saveZonePolicyStatus");
    	Map<Long, String> deployResult=zoneDeployData.getResult().getDeployResult();
    	Map<Long, ZonePolicyApplyForm> zonePolicyMap = new HashMap<Long, ZonePolicyApplyForm>();
    	List<Long> zoneIds = zoneDeployData.getZoneIdList();
        List<ZonePolicyApplyForm> policyForms =  zonePolicyService.queryByZoneIds(zoneIds);
        for(ZonePolicyApplyForm zonePolicyApplyForm :policyForms){
        	String state=zonePolicyCustomService.getZoneStateByZoneID(zonePolicyApplyForm.getZoneId());
        	zonePolicyApplyForm.setAbnormalState(state);
        	zonePolicyMap.put(zonePolicyApplyForm.getZoneId(), zonePolicyApplyForm);
        }
        // This map is read later by saveZoneFeatureStatus to copy the zone's defend mode onto
        // successfully deployed features.
        zoneDeployData.getZoneConfigData().setZoneBasicInfoMap(zonePolicyMap);
        
    	Map<Long, Long> zoneId2CrcMap=zoneDeployData.getZoneConfigData().getZoneId2CrcToDeployMap();
    	for(Map.Entry<Long, String> result : deployResult.entrySet() )
    	{
    		// Any verdict other than "SUCCESS", which in practice is "PART_SUCCESS" from
    		// updateDeployStatus, is stored as HAS_DEVICE_DEFENDMODE_DEPLOY_FAILED.
    		if("SUCCESS".equals(result.getValue())){
    			zonePolicyMap.get(result.getKey()).setDefendState(Constant.ALL_DEVICE_DEFENDMODE_DEPLOY_SUCCESS);
    		}else{
    			zonePolicyMap.get(result.getKey()).setDefendState(Constant.HAS_DEVICE_DEFENDMODE_DEPLOY_FAILED);
    		}   		
    		// The CRC recorded as deployed is the one computed for this deployment. It is null
    		// when the zone has no entry in zoneId2CrcToDeployMap.
    		zonePolicyMap.get(result.getKey()).setDeployedCrc(zoneId2CrcMap.get(result.getKey()));
    		zonePolicyMap.get(result.getKey()).setDeployState(result.getValue());
    		zonePolicyService.update(zonePolicyMap.get(result.getKey()));
    	}
    	logger.info("leave saveZonePolicyStatus");
    } 
    
    /**
     * Writes the deployed CRC and aggregate state onto each service form, keyed by service id.
     * Device types 5 and 7 are skipped, and a service is updated only when a CRC was computed for
     * it in this deployment.
     */
    private void saveServicePolicyStatus(ZoneDeployData zoneDeployData){
    	logger.info("enter saveServicePolicyStatus");
    	Map<Long, Long> serviceId2Crc=zoneDeployData.getZoneConfigData().getServiceId2CrcToDeployMap();
    	for(Map.Entry<Long, ZoneServiceForm> serviceMap : zoneDeployData.getZoneConfigData().getZoneServiceMap().entrySet()){
    	    Long deviceId = serviceMap.getValue().getDeviceId();
            AticDevice aticDevice = aticDeviceDao.getDeviceByMoid(deviceId);
            if((aticDevice.getDeviceType()==5) || (aticDevice.getDeviceType()==7)) {//策略组维度下发不存策略
                continue;
            }
    		Long deployedCrc=serviceId2Crc.get(serviceMap.getKey());
    		if(null!=deployedCrc){
    			ZoneServiceForm form=serviceMap.getValue();
    			form.setDeployedCrc(deployedCrc);
    			// The pair is built in the same zone, device and service order used as the key of
    			// zoneServiceDeployResult, so the lookup below finds the verdict from
    			// updateDeployStatus.
    			ServicePair servicePair=new ServicePair(serviceMap.getValue().getZoneId(), serviceMap.getValue().getDeviceId(), serviceMap.getKey());
    			Boolean deployState = zoneDeployData.getResult().getZoneServiceDeployResult().get(servicePair);
                // When the service had no feature mapping, no verdict exists, and the form keeps
                // its previous deploy state while its CRC is still updated.
                if(null != deployState){
                	form.setDeployState(deployState);
                }
                zoneService.updateServiceBasicInfo(form);
    		}
    	}
    	logger.info("leave saveServicePolicyStatus");
    }
    
    /**
     * Saves one status row for each service verdict. An existing row from zoneServiceStatusMap is
     * reused and only its name is refreshed; otherwise a new row is created with its identity
     * copied from the pair and the service form. Unlike saveServicePolicyStatus, there is no
     * device-type filter here.
     */
    private void saveServiceStatus(ZoneDeployData zoneDeployData){ // ZoneServiceStatusInfo
    	logger.info("enter saveServiceStatus");
    	Map<ServicePair,ZoneServiceStatusInfo> serviceStatus= zoneDeployData.getZoneConfigData().getZoneServiceStatusMap();
    	Map<Long, Long> serviceId2CrcToDeployMap = zoneDeployData.getZoneConfigData().getServiceId2CrcToDeployMap();    	    	
    	for(Map.Entry<ServicePair, Boolean> serviceResult : zoneDeployData.getResult().getZoneServiceDeployResult().entrySet()){
    		ZoneServiceStatusInfo info=null;
    		// The service form is looked up by service id alone, so each service in the verdict
    		// map needs an entry in zoneServiceMap for the name and type to be read.
    		ZoneServiceForm serviceForm=zoneDeployData.getZoneConfigData().getZoneServiceMap().get(serviceResult.getKey().getServiceId());
    		if(serviceStatus.containsKey(serviceResult.getKey()))
    		{
    			info=serviceStatus.get(serviceResult.getKey());
    			info.setServiceName(serviceForm.getServiceName());
    		}
    		else
    		{
    			info= new ZoneServiceStatusInfo();
    			Long serviceId= serviceResult.getKey().getServiceId();
    			info.setZoneId(serviceResult.getKey().getZoneId());
    			info.setServiceId(serviceId);
    			info.setDeviceId(serviceResult.getKey().getDeviceId());
    			info.setServiceName(serviceForm.getServiceName());
    			info.setServiceType(serviceForm.getServiceType());
    			info.setProtocol(serviceForm.getProtocol());
    		}
    		// The CRC is keyed by service id only, so every device pair of one service gets the
    		// same CRC.
    		info.setDeployCrc(serviceId2CrcToDeployMap.get(serviceResult.getKey().getServiceId()));
    		info.setDeployState(serviceResult.getValue());
    		info.setDeployTime(new Date());
    		zoneServiceStatusDao.save(info);
    	}
    	logger.info("leave saveServiceStatus");
    }
    
    /**
     * Runs in three phases: one deploy-status row per zone/device verdict, then list and status
     * updates for each deployed IP or port-map command, then removal of undone IP entries and
     * flagged port-map entries for every zone in zoneIdList.
     */
    private void saveZoneDeviceStatus(ZoneDeployData zoneDeployData){ //ZoneDeviceDeployStatusInfo
    	logger.info("enter saveZoneDeviceStatus");
    	Map<ZonePair, String> errorDetail = zoneDeployData.getResult().getErrorDetail();
        Map<ZonePair, String> errorParams = zoneDeployData.getResult().getErrorParams();
    	for(Map.Entry<ZonePair, Boolean> deviceResult : zoneDeployData.getResult().getZoneDeployResult().entrySet()){
            // "--" is stored in place of an error key when the device has no error detail.
            String errorMsgKey = errorDetail.get(deviceResult.getKey());
            if (null == errorMsgKey)
            {
                errorMsgKey = "--";
            }
    		ZoneDeviceDeployStatusInfo info=null;
    		//查找该设备已有的下发状态记录
    		long zoneId = deviceResult.getKey().getZoneId();
    		long deviceId = deviceResult.getKey().getDeviceId();
    		// All rows for the zone are queried for each device, and the first row with deployType
    		// 1 for this device is reused, so repeated deployments update one row instead of
    		// adding new ones.
    		List<ZoneDeviceDeployStatusInfo> statutList =  zoneDeviceDeployStatusDao.queryByZoneId(zoneId);
    		if(null != statutList && !statutList.isEmpty()){
    			for(ZoneDeviceDeployStatusInfo each : statutList){
    				if(each != null && each.getDeployType() == 1){
    					if(deviceId == each.getDeviceId()){
    						info = each;
    						break;
    					}
    				}
    			}
    		}
    		AticDevice aticDevice = aticDeviceService.getDeviceByMoid(deviceId);
    		if(null==info){
    			info= new ZoneDeviceDeployStatusInfo();
    			info.setZoneId(deviceResult.getKey().getZoneId());
    			info.setDeviceId(deviceResult.getKey().getDeviceId());
    		}
    		// Setting deployType to 1 on both reused and new rows keeps them findable by the
    		// lookup above on the next run.
    		info.setDeployType(1);
    		info.setDeployState(deviceResult.getValue());
    		info.setDeployTime(new Date());
    		info.setErrorMsgKey(errorMsgKey);
    		// hasChange is reset to false on each save of a deploy result.
    		info.setHasChange(false);
    		info.setErrorParam(errorParams.get(deviceResult.getKey()));
            // 策略组维度不保存下发日志
    		if(aticDevice.getDeviceType() != 7) { //policygroup
    		    zoneDeviceDeployStatusDao.save(info);
    		}
    	}
    	//下发成功的命令
		for(Map.Entry<CommandPair, Boolean> ipResult : zoneDeployData.getResult().getCommandDeployResult().entrySet())
		{
			// Successful commands are written first and failed ones second. When the same command
			// id has both outcomes on different devices, updateDeployStateById therefore receives
			// the failure last.
			if(ipResult.getValue()){
				updateCommandResult(ipResult);
			}
		}
		//下发失败的命令
		for(Map.Entry<CommandPair, Boolean> ipResult : zoneDeployData.getResult().getCommandDeployResult().entrySet())
		{
			if(!ipResult.getValue())
			{
				updateCommandResult(ipResult);
			}			
		}
		// Cleanup runs after the command states are written. Each zone id must have an entry in
		// zoneInfoMap, because its undo list drives the IP deletion.
		List<Long> zoneIdList = zoneDeployData.getZoneIdList();
		for(Long zoneId : zoneIdList)
		{
			ZoneInfoForm zoneInfoForm=zoneDeployData.getZoneConfigData().getZoneInfoMap().get(zoneId);
			deletDeoloydIpList(zoneInfoForm);
			deletDeoloydPortMapList(zoneId);
		}
    	logger.info("leave saveZoneDeviceStatus");
    }
    
    /**
     * Dispatches on the command type string, which is the simple class name of the list entity.
     * Command types other than these two are ignored.
     */
    private void updateCommandResult(Map.Entry<CommandPair, Boolean> ipResult) {
    	//更新下发状态
		if (ZoneListIpInfo.class.getSimpleName().equals(ipResult.getKey().getCommandType()))
		{
			// First marks the list entry itself by command id, then records the per-device state
			// in the status table.
			zoneListIpDao.updateDeployStateById(ipResult.getKey().getCommandId(), ipResult.getValue());
			//在ZoneIpStatus中保存或者更新该ip地址的下发状态
			updateZoneIpStatusInfo(ipResult);
		}
		else if(ZonePortMapInfo.class.getSimpleName().equals(ipResult.getKey().getCommandType()))
		{
			zoneListPortMapDao.updateDeployStateById(ipResult.getKey().getCommandId(), ipResult.getValue());
			saveZonePortMapStatusInfo(ipResult);
		}
		
		
	}

	/**
	 * Upserts the status row for one IP entry on one device. If rows exist, only the first one
	 * returned is updated; otherwise a new row is created with the device, IP id and state.
	 */
	private void updateZoneIpStatusInfo(Map.Entry<CommandPair, Boolean> ipResult) {
		CommandPair commandPair = ipResult.getKey();
		Long deviceId = commandPair.getDeviceId();
		Long pkId = commandPair.getCommandId();
		boolean deployState = ipResult.getValue();
		List<ZoneIpStatusInfo> zoneIpStatusInfoList = zoneIpStatusDao.findByIpIdAndDeviceId(pkId, deviceId);
		ZoneIpStatusInfo zoneIpStatusInfo = null;
		if(zoneIpStatusInfoList.isEmpty()){
			zoneIpStatusInfo = new ZoneIpStatusInfo();
			zoneIpStatusInfo.setDeviceId(deviceId);
			zoneIpStatusInfo.setIpId(pkId);
			zoneIpStatusInfo.setDeployState(deployState);
		}else{
			zoneIpStatusInfo = zoneIpStatusInfoList.get(0);
			zoneIpStatusInfo.setDeployState(deployState);
		}
		
		zoneIpStatusDao.saveOrUpdate(zoneIpStatusInfo);
	}
	
	/**
	 * Same upsert as updateZoneIpStatusInfo, but for port-map entries: the first existing row for
	 * the port map and device is reused, or a new one is created.
	 */
	private void saveZonePortMapStatusInfo(Map.Entry<CommandPair, Boolean> ipResult) {
		CommandPair commandPair = ipResult.getKey();
		Long deviceId = commandPair.getDeviceId();
		Long portMapId = commandPair.getCommandId();
		boolean deployState = ipResult.getValue();
		List<ZonePortMapStatusInfo> zoneIpStatusInfoList = zoneListPortMapStateDao.findByIdAndDeviceId(portMapId, deviceId);
		ZonePortMapStatusInfo zonePortMapStatusInfo = null;
		if(zoneIpStatusInfoList.isEmpty()){
			zonePortMapStatusInfo = new ZonePortMapStatusInfo();
			zonePortMapStatusInfo.setPortMapId(portMapId);
			zonePortMapStatusInfo.setDeviceId(deviceId);
			zonePortMapStatusInfo.setDeployState(deployState);
		}else{
			zonePortMapStatusInfo = zoneIpStatusInfoList.get(0);
			zonePortMapStatusInfo.setDeployState(deployState);
		}
		
		zoneListPortMapStateDao.saveOrUpdate(zonePortMapStatusInfo);
	}

	/**
	 * 删除已经删除掉的掩码或无掩码格式的IP地址段
	 * @param zoneInfoForm
	 */
	private void deletDeoloydIpList(ZoneInfoForm zoneInfoForm)
	{
		//查询当前zone的ip配置
		Long zoneId = zoneInfoForm.getZoneId();
		// An entry counts as undone when its start and end addresses equal elements 0 and 1 of
		// getSubnetRange for some item in the zone's undo list. The three queries feed three
		// separate removals: zone IP records, IP status rows, and list entries.
		List<ZoneListIpInfo> zoneListIpInfos = zoneListIpDao.getIpInitUndoDataByZoneId(zoneId);
		//先查询当前ZONE下有效的掩码格式的IP地址段
		List<ZoneListIpInfo> zoneListIpInfos2  = zoneListIpDao.getByZoneIdAndFlag(zoneId);

		//查询已经排除的非掩码掩码格式的IP地址段，需要由进行删除,如果排除的IP地址中有非掩码格式的IP，要查询删除
		List<ZoneListIpInfo> excludeZoneIpList = zoneListIpDao.getByExcludeIpAndDeleteFlag(zoneId);
		//list转换开始
		List<ZoneIpForm> zoneIpForms = splitZoneIp(zoneListIpInfos);
		// These forms come from entries that are still valid. An undone ip/mask that also appears
		// among them is kept in zoneIpDao.
		List<ZoneIpForm> zoneIpForms2  = splitZoneIp(zoneListIpInfos2);
		//list转换结束
		//首先处理掩码IP地址段
		for(ZoneIpForm zoneIpForm : zoneIpForms)
		{
			// Only forms built from maskType 0 entries carry start and end addresses; forms split
			// from maskType 1 ranges leave them unset and so never match here.
			boolean isUndo = false;
			for(ZoneUndoIpForm zoneUndoIpForm : zoneInfoForm.getZoneUndoIpFromList())
			{
				String[] subnetRange = IPUtil.getSubnetRange(zoneUndoIpForm.getZoneIp(), zoneUndoIpForm.getMask());
				if(subnetRange[0].equals(zoneIpForm.getStartIp()) && subnetRange[1].equals(zoneIpForm.getEndIp()))
				{
					isUndo = true;
					break;
				}
			} 
			if(isUndo)//用户删除才删除
			{
				boolean flag = false;
				for(ZoneIpForm zoneIpForm2 : zoneIpForms2)
				{
				  if(zoneIpForm2.getZoneIp().equals(zoneIpForm.getZoneIp()) && zoneIpForm2.getMask().equals(zoneIpForm.getMask()))
				  {
					flag = true;
					break;
				  }
				}
				if(!flag)
				{
					// The zone IP record is removed by zone, network address and mask, not by
					// entry id.
					zoneIpDao.deleteIpByIp(zoneId,zoneIpForm.getZoneIp(),zoneIpForm.getMask());
				}
			}
		}
		//下发的IP信息直接删除
		List<Long> ipIds = new ArrayList<Long>();
		// Status rows of matched undo entries are collected by id and deleted in one batch, and
		// the batch call is skipped when nothing matched.
		for(ZoneListIpInfo zoneListIpInfo : zoneListIpInfos)
		{
			boolean isUndo = false;
			for(ZoneUndoIpForm zoneUndoIpForm : zoneInfoForm.getZoneUndoIpFromList())
			{
				String[] subnetRange = IPUtil.getSubnetRange(zoneUndoIpForm.getZoneIp(), zoneUndoIpForm.getMask());//掩码IP段
				if(subnetRange[0].equals(zoneListIpInfo.getStartIp()) && subnetRange[1].equals(zoneListIpInfo.getEndIp()))
				{
					isUndo = true;
					break;
				}
			} 
			if(isUndo)//用户删除才删除
			{
				ipIds.add(zoneListIpInfo.getId());
			}
		}
		if(!ipIds.isEmpty()){
			zoneIpStatusDao.deleteIpByPkIds(ipIds);
		}
		//接着处理非掩码IP地址段
		List<ZoneListIpInfo> deleteList = new ArrayList<ZoneListIpInfo>();
		if(null != excludeZoneIpList)
		{	
			// The undo entries are appended to the excluded list, so both sets go through the same
			// subnet match. A null excluded list skips this pass, and then deleteAll receives an
			// empty list.
			excludeZoneIpList.addAll(zoneListIpInfos);
			for(ZoneListIpInfo excludeIp:excludeZoneIpList)
			{
				boolean isUndo = false;
				for(ZoneUndoIpForm zoneUndoIpForm : zoneInfoForm.getZoneUndoIpFromList())
				{
					String[] subnetRange = IPUtil.getSubnetRange(zoneUndoIpForm.getZoneIp(), zoneUndoIpForm.getMask());
					if(subnetRange[0].equals(excludeIp.getStartIp()) && subnetRange[1].equals(excludeIp.getEndIp()))
					{
						isUndo = true;
						break;
					}
				}
				if(isUndo)//用户删除才删除
				{
					deleteList.add(excludeIp);
				}
			}
		}
		zoneListIpDao.deleteAll(deleteList);
	}
	
	/**
	 * Unlike the IP cleanup, no undo matching is done: every entry returned by getByZoneIdAndFlag
	 * is removed. Its status rows are deleted by id first, then the entries themselves.
	 */
	private void deletDeoloydPortMapList(Long zoneId)
	{
		List<ZonePortMapInfo> zonePortMapInfos = zoneListPortMapDao.getByZoneIdAndFlag(zoneId);
		List<Long> ipIds = new ArrayList<Long>();
		//先删除端口列表中对应的策略部署状态的端口记录
		for(ZonePortMapInfo zonePortMapInfo : zonePortMapInfos)
		{
			ipIds.add(zonePortMapInfo.getId());
		}
		if(!ipIds.isEmpty()){
			zoneListPortMapStateDao.deleteIpByPortMapIds(ipIds);
		}
		//在删除端口映射表中的端口映射记录
		zoneListPortMapDao.deleteAll(zonePortMapInfos);
	}

	private List<ZoneIpForm> splitZoneIp(List<ZoneListIpInfo> zoneListIpInfos)
	{
		
		List<ZoneIpForm> ipFormList = new ArrayList<ZoneIpForm>();
		for(ZoneListIpInfo zoneListIpInfo : zoneListIpInfos)
		{
			int maskType=zoneListIpInfo.getMaskType();
			if(maskType == 0)
			{
				ZoneIpForm zoneIpForm=new ZoneIpForm();
				String[] srcIpRange = IPUtil.getSubnetRange(zoneListIpInfo.getZoneIp(), zoneListIpInfo.getIntMask());
		        zoneIpForm.setZoneIp(srcIpRange[0]);
				zoneIpForm.setMask(zoneListIpInfo.getIntMask());
				zoneIpForm.setStartIp(zoneListIpInfo.getStartIp());
				zoneIpForm.setEndIp(zoneListIpInfo.getEndIp());
				ipFormList.add(zoneIpForm);
				}
			else if(maskType == 1)
			{
				String[] networkSegment = IPUtil.getNetworkSegment(zoneListIpInfo.getStartIp(), zoneListIpInfo.getEndIp());
				for(String ipAdress: networkSegment)
				{
					ZoneIpForm zoneIpForm=new ZoneIpForm();
					String[] ipStrings = ipAdress.split("/");
					zoneIpForm.setZoneIp(ipStrings[0]);
					zoneIpForm.setMask(Integer.valueOf(ipStrings[1]));
					ipFormList.add(zoneIpForm);
				}
			}
			
		}
		return ipFormList;
	}
    
    /**
     * Saves one status row per feature verdict, reusing the row from zoneFeatureStatusMap when one
     * exists. A new feature that failed starts in DEFENDMODE_DEFEND_AUTO. A successful feature
     * takes its zone's defend mode from zoneBasicInfoMap, and an existing failed feature keeps its
     * stored mode.
     */
    private void saveZoneFeatureStatus(ZoneDeployData zoneDeployData){ // ZoneFeatureStatusInfo
    	logger.info("enter saveZoneFeatureStatus");
    	Map<FeaturePair,ZoneFeatureStatusInfo> zoneFeatureStatusMap = zoneDeployData.getZoneConfigData().getZoneFeatureStatusMap();
    	for(Map.Entry<FeaturePair, Boolean> featureResult:zoneDeployData.getResult().getFeatureDeployResult().entrySet()){
    		ZoneFeatureStatusInfo info=null;
    		if(zoneFeatureStatusMap.containsKey(featureResult.getKey()))
    		{
    			info=zoneFeatureStatusMap.get(featureResult.getKey());
    		}
    		else
    		{
    			info= new ZoneFeatureStatusInfo();
    			info.setZoneId(featureResult.getKey().getZoneId());
    		    info.setDeviceId(featureResult.getKey().getDeviceId());
    		    info.setFeatureId(featureResult.getKey().getFeatureId());
    		    info.setFeatureType(featureResult.getKey().getFeatureType());
    		    
    		    //默认防护模式
    		    if(!featureResult.getValue()){
    		    	info.setDefendMode(Constant.DEFENDMODE_DEFEND_AUTO);
    		    }    		    
    		}
    		info.setDeployState(featureResult.getValue());
    		
    		if(featureResult.getValue()){
    			// zoneBasicInfoMap is filled by saveZonePolicyStatus, which is why that step must
    			// come before this one.
    			ZonePolicyApplyForm form = zoneDeployData.getZoneConfigData().getZoneBasicInfoMap().get(featureResult.getKey().getZoneId());
    			info.setDefendMode(form.getDefendMode());
    		}

    		Long deployCrc = zoneDeployData.getZoneConfigData().getZoneFeature2CrcMap().get(featureResult.getKey());
    		// A feature with no computed CRC still gets a defined CRC, computed from the string
    		// "0".
    		if(null == deployCrc){
    			String buf = "0";
    			deployCrc =   CrcUtil.getCrcValue(buf);
    		}
    		
    		info.setDeployCrc(deployCrc);
    		zoneFeatureStatusDao.save(info);  		
    	} 	 
    	logger.info("leave saveZoneFeatureStatus");
    }
    
    /**
     * For each service being undeployed, checks the feature result stored under the type
     * "ZoneServiceToUndeploy" with the service id as the feature id. Only when that result is true
     * does it delete the service status row and its feature row. The device and zone used for the
     * deletes come from the first status row found for the service id, not from the pair.
     */
    private void deleteServiceStatusInfoUndeployed(ZoneDeployData zoneDeployData)
    {
        logger.info("enter deleteServiceStatusInfoUndeployed");
        Map<ServicePair, ZoneServiceForm> serviceToUndeploy =
        zoneDeployData.getZoneConfigData().getZoneServiceToUndeploy();
        for (Map.Entry<ServicePair, ZoneServiceForm> entry : serviceToUndeploy.entrySet())
        {
            ServicePair servicePair  = entry.getKey();
            FeaturePair featurePair = new FeaturePair(servicePair.getZoneId(), servicePair.getDeviceId(), "ZoneServiceToUndeploy", servicePair.getServiceId());
            if(zoneDeployData.getResult().getFeatureDeployResult().containsKey(featurePair) && zoneDeployData.getResult().getFeatureDeployResult().get(featurePair))
            {
                Map<Integer,Object> condition = new HashMap<Integer,Object>();
                // Key 0 binds the single positional "?" in the HQL below.
                condition.put(0, servicePair.getServiceId());   
                List<ZoneServiceStatusInfo> serviceStatusInfos = zoneServiceStatusDao.queryByHql("from ZoneServiceStatusInfo where serviceId = ? ", condition);
                if(null != serviceStatusInfos && !serviceStatusInfos.isEmpty()){
                    ZoneServiceStatusInfo zoneServiceStatus = serviceStatusInfos.get(0);
                    zoneServiceStatusDao.deleteByDeviceIdAndZoneIdAndServiceId(zoneServiceStatus.getDeviceId(), zoneServiceStatus.getZoneId(), zoneServiceStatus.getServiceId());
                    //删除保护模式
                    zoneFeatureStatusDao.deleteByDeviceIdAndZoneIdAndFeatureId(zoneServiceStatus.getDeviceId(),zoneServiceStatus.getZoneId(),zoneServiceStatus.getServiceId(),ZoneServiceForm.class.getSimpleName());
                }
            }
        }
        logger.info("leave deleteServiceStatusInfoUndeployed");
    }
    
	/**
	 * Plain accessors through which the collaborators are injected; each setter only assigns its
	 * field.
	 */
	public AticDeviceDao getAticDeviceDao() {
		return aticDeviceDao;
	}

	public void setAticDeviceDao(AticDeviceDao aticDeviceDao) {
		this.aticDeviceDao = aticDeviceDao;
	}

	public IZonePolicyCustomService getZonePolicyCustomService() {
		return zonePolicyCustomService;
	}

	public void setZonePolicyCustomService(
			IZonePolicyCustomService zonePolicyCustomService) {
		this.zonePolicyCustomService = zonePolicyCustomService;
	}
    
    public IZonePolicyApplyServiceSimple getZonePolicyService() {
		return zonePolicyService;
	}

	public void setZonePolicyService(
			IZonePolicyApplyServiceSimple zonePolicyService) {
		this.zonePolicyService = zonePolicyService;
	}

	public IZoneServiceService getZoneService() {
		return zoneService;
	}

	public void setZoneService(IZoneServiceService zoneService) {
		this.zoneService = zoneService;
	}

	public ZoneFeatureStatusDao getZoneFeatureStatusDao() {
		return zoneFeatureStatusDao;
	}

	public void setZoneFeatureStatusDao(ZoneFeatureStatusDao zoneFeatureStatusDao) {
		this.zoneFeatureStatusDao = zoneFeatureStatusDao;
	}

	public ZoneDeviceDeployStatusDao getZoneDeviceDeployStatusDao() {
		return zoneDeviceDeployStatusDao;
	}

	public void setZoneDeviceDeployStatusDao(
			ZoneDeviceDeployStatusDao zoneDeviceDeployStatusDao) {
		this.zoneDeviceDeployStatusDao = zoneDeviceDeployStatusDao;
	}

	public ZoneServiceStatusDao getZoneServiceStatusDao() {
		return zoneServiceStatusDao;
	}

	public void setZoneServiceStatusDao(ZoneServiceStatusDao zoneServiceStatusDao) {
		this.zoneServiceStatusDao = zoneServiceStatusDao;
	}

	public IAticDeviceService getAticDeviceService() {
		return aticDeviceService;
	}

	public void setAticDeviceService(IAticDeviceService aticDeviceService) {
		this.aticDeviceService = aticDeviceService;
	}

    public ZoneListIpDao getZoneListIpDao()
    {
        return zoneListIpDao;
    }

    public void setZoneListIpDao(ZoneListIpDao zoneListIpDao)
    {
        this.zoneListIpDao = zoneListIpDao;
    }

    public ZoneIpDao getZoneIpDao()
    {
        return zoneIpDao;
    }

    public void setZoneIpDao(ZoneIpDao zoneIpDao)
    {
        this.zoneIpDao = zoneIpDao;
    }

	public ZoneListPortMapDao getZoneListPortMapDao() {
		return zoneListPortMapDao;
	}

	public void setZoneListPortMapDao(ZoneListPortMapDao zoneListPortMapDao) {
		this.zoneListPortMapDao = zoneListPortMapDao;
	}

	public ZoneListPortMapStateDao getZoneListPortMapStateDao() {
		return zoneListPortMapStateDao;
	}

	public void setZoneListPortMapStateDao(
			ZoneListPortMapStateDao zoneListPortMapStateDao) {
		this.zoneListPortMapStateDao = zoneListPortMapStateDao;
	}

	public ZoneIpStatusDao getZoneIpStatusDao() {
		return zoneIpStatusDao;
	}

	public void setZoneIpStatusDao(ZoneIpStatusDao zoneIpStatusDao) {
		this.zoneIpStatusDao = zoneIpStatusDao;
	}

}
