/*
 * Polls every device returned by getNFA2000VDevice, records whether each one answers as "success"
 * or "fail", and pushes state changes into alarms, resource status and cluster membership.
 * monitor() runs one cycle in a fixed order: load allNfaList, split it into per-cluster lists and
 * unclustered devices, check each group, then prune the status cache. The device lists and
 * nfaStatusMap are static, so they persist across cycles and are shared by every instance and by
 * callers of the static getters. clusterService, alarmHandler and resourceService must be injected
 * through their setters before monitor() runs.
 */
package com.huawei.atic.init.thread.util;

import com.hs.lego.cbb.resource.sdk.model.ManagedObject;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.alarm.service.SecneAlarmHandler;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.AticDeviceNfaCluster;
import com.huawei.atic.resource.sdk.service.IResourceService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secne.sdk.service.IClusterService;
import com.huawei.atic.secservice.nfa.restful.model.NfaInfoForm;
import com.huawei.atic.secservice.nfa.restful.model.Result;
import com.huawei.atic.secservice.nfa.restful.sdk.service.IRestfulNfaService;
import com.huawei.atic.util.NfaClusterUtil;
import com.huawei.atic.util.NfaFilterUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MonitorNfaDevice {
    
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_SECNE);
	
	private IClusterService clusterService;
	
	//每个集群里的NFA设备
	private static Map<Long, List<AticDevice>> nfaMap = null;
	//不属于集群的NFA
	private static List<AticDevice> seperateNfaList = null;
	//所有NFA设备
	private static List<AticDevice> allNfaList = null;
	
	private SecneAlarmHandler alarmHandler;
	
	private IResourceService resourceService;
	
	//存放每个NFA状态的map
	private static Map<Long, String> nfaStatusMap = new HashMap<Long, String>();
	
	private static final String SUCCESS = "success";
	
	private static final String FAIL = "fail";

	/**
	 * Grouping and pruning both read allNfaList, so getNfaList must come first; pruning runs last
	 * so devices checked in this cycle keep their entries. Exceptions from any step propagate to
	 * the caller.
	 */
	public void monitor(){
		//获取所有的NFA设备
		getNfaList();
		//根据集群对NFA进行分组
		groupNfaDeviceByCluster();
		//对集群中的NFA进行状态检查
		checkMap(nfaMap);
		//对不属于集群的NFA进行检查
		checkList(seperateNfaList);
		//将已经不存在的NFA设备从缓存中删去
		updateStatusMap();
	}
	
	/**
	 * Removing through the key-set iterator deletes the entry from nfaStatusMap itself. A device
	 * missing from the current allNfaList loses its cached state, and if it reappears later it is
	 * treated as newly seen.
	 */
	private void updateStatusMap(){
		Set<Long> nfaSet = nfaStatusMap.keySet();
		
		Iterator<Long> nfaIterator = nfaSet.iterator();
		while(nfaIterator.hasNext()){
			Long nfaMoid = nfaIterator.next();
			boolean isExist = false;
			for(int i=0; i<allNfaList.size(); i++){
				if(allNfaList.get(i).getMoId()==nfaMoid.longValue()){
					isExist = true;
					break;
				}
			}
			
			if(!isExist){
				nfaIterator.remove();
			}
		}
	}
	
	private void getNfaList(){
		ServiceContext context = ServiceContext.getInstance();
    	IAticDeviceService aticDeviceService = context.getService("aticDeviceService",
    			IAticDeviceService.class);
    	allNfaList = aticDeviceService.getNFA2000VDevice();
	}
	
	/**
	 * 将NFA按集群区分
	 */
	private void groupNfaDeviceByCluster(){
		// Results are built in local collections and swapped into the static fields only at the
		// end, so the static getters keep returning the previous grouping until this one is
		// complete.
		List<AticDevice> seperateNfaListTemp = new ArrayList<AticDevice>();
		Map<Long, List<AticDevice>> nfaMapTemp = new HashMap<Long, List<AticDevice>>();
		
		for(AticDevice nfa : allNfaList){
			//若该NFA不属于任何集群
			if(!clusterService.isBelongCluster(nfa.getMoId())){
				seperateNfaListTemp.add(nfa);
			}else{
				//获取集群moid
				AticDeviceNfaCluster cluster = clusterService.getClusterByNfaId(nfa.getMoId());
				Long clusterId = cluster.getClusterId();
				//放入map
				if(nfaMapTemp.containsKey(clusterId)){
					nfaMapTemp.get(clusterId).add(nfa);
				}else{
					List<AticDevice> list = new ArrayList<AticDevice>();
					list.add(nfa);
					nfaMapTemp.put(clusterId, list);
				}
			}
		}
		
		setSeperateNfaList(seperateNfaListTemp);
		setNfaMap(nfaMapTemp);
	}
	
	/**
	 * 对map中的NFA设备进行状态检测
	 * @param nfaMapTemp
	 */
	private void checkMap(Map<Long, List<AticDevice>> nfaMapTemp){
		Set<Map.Entry<Long, List<AticDevice>>> entrySet = nfaMapTemp.entrySet();
		Iterator<Map.Entry<Long, List<AticDevice>>> iterator = entrySet.iterator();
		
		while(iterator.hasNext()){
			// statusChanged is tracked per cluster, and liveNfaList collects every member that
			// answers "success" now, changed or not, because the cluster sync below needs the full
			// live set.
			Boolean statusChanged = false;
			List<AticDevice> liveNfaList = new ArrayList<AticDevice>();
			Map.Entry<Long, List<AticDevice>> entry = iterator.next();
			List<AticDevice> nfaList = entry.getValue();
			//遍历该集群中的NFA
			for(AticDevice nfaDevice : nfaList){
				String status = getStatus(nfaDevice);
				if(SUCCESS.equals(status)){
					liveNfaList.add(nfaDevice);
				}
				//如果状态变化了,删除告警并更新缓存
				String preStatus = nfaStatusMap.get(nfaDevice.getMoId());
				String[] param = new String[]{nfaDevice.getName(),nfaDevice.getIpAddress()};
				//若状态变化
				if(SUCCESS.equals(status) && !SUCCESS.equals(preStatus)
						|| FAIL.equals(status) && !FAIL.equals(preStatus)){
					statusChanged = true;
					//清除设备离线告警 (once it answers again: going offline, the resource status below raises it)
					if (SUCCESS.equals(status)) {
						alarmHandler.nfaOfflineAlarmResume(nfaDevice, param);
					}
					//更新缓存
					nfaStatusMap.put(nfaDevice.getMoId(),status);
					//更新资源管理的状态
					ManagedObject mb = resourceService.getMoByMoId(nfaDevice.getMoId(), true);
					if(null != mb){
						// The resource status becomes 0 for "success" and -1 for "fail"; a null
						// ManagedObject skips this update, but the cache has already been updated.
						mb.setStatus(status.equals(SUCCESS) ? 0 : -1);
						resourceService.updateMo(mb);
					}
				}
			}
			
			//该集群的NFA设备对外状态改变需要重新同步
			if(statusChanged){
				logger.info("The status of the cluster with the id of "+entry.getKey()+" is changed, the live device number is "+liveNfaList.size()+", the total number in the cluster is "+nfaList.size());
				try {
					//调用接口同步状态
					NfaClusterUtil.modifyInvalidNfaInCluster(entry.getKey(), liveNfaList);
				} catch (Exception e) {
					logger.error("execute modifyInvalidNfaInCluster error, the cluster id is "+entry.getKey());
				}
			}
		}
	}
	
	/**
	 * 对不属于任何集群的设备进行监控
	 */
	private void checkList(List<AticDevice> seperateNfaListTemp){
		// Applies the same change test, cache update and resource update as checkMap, but does no
		// cluster sync.
		for(AticDevice nfaDevice : seperateNfaListTemp){
			String status = getStatus(nfaDevice);
			String preStatus = nfaStatusMap.get(nfaDevice.getMoId());
			String[] param = new String[]{nfaDevice.getName(),nfaDevice.getIpAddress()};
			//若状态变化
			if(SUCCESS.equals(status) && !SUCCESS.equals(preStatus)
					|| FAIL.equals(status) && !FAIL.equals(preStatus)){
				//清除设备离线告警 (once it answers again: going offline, the resource status below raises it)
				if (SUCCESS.equals(status)) {
					alarmHandler.nfaOfflineAlarmResume(nfaDevice, param);
				}
				//更新缓存
				nfaStatusMap.put(nfaDevice.getMoId(),status);
				//更新资源中的状态
				ManagedObject mb = resourceService.getMoByMoId(nfaDevice.getMoId(), true);
				if(null != mb){
					mb.setStatus(status.equals(SUCCESS) ? 0 : -1);
					resourceService.updateMo(mb);
				}
			}
		}
	}
	
	/**
	 * 获取NFA设备的状态
	 */
	private String getStatus(AticDevice device){
		
		IRestfulNfaService restfulNfaService = ServiceContext.getInstance().getService("restfulNfaService", IRestfulNfaService.class);
		NfaInfoForm nfaInfoForm = NfaFilterUtil.getNfaInfoFormByDeviceId(device.getMoId());
		// Without an info form the device is reported as "fail" without any REST call.
		if (null == nfaInfoForm){
			logger.info("nfaInfoForm is null.");
			return FAIL;
		}
		Result result = null;
		// Up to 3 attempts are made, and the first reply with HTTP 200 whose body contains "ok"
		// returns "success". Because the catch sits outside the loop, an exception on any attempt
		// ends the retries at once and also yields "fail".
		try {
			//如果尝试3次仍然返回失败，则设备状态为失败
			for(int i=0; i<3; i++){
				result = restfulNfaService.restNfaGetStatus(nfaInfoForm);
				if (result.getStatusCode() == 200 && result.getJson().contains("ok")) {
					return SUCCESS;
				} 
			}
		} catch (Exception e) {
			logger.error("get status failed for device"+device.getName());
			e.printStackTrace();
		}
		logger.error("after tried for 3 times, cannt get the status of "+device.getName()+", the result is "+String.valueOf(result));
		return FAIL;
	}
	
	public static Map<Long, List<AticDevice>> getNfaMap() {
		return nfaMap;
	}

	public static void setNfaMap(Map<Long, List<AticDevice>> nfaMap) {
		MonitorNfaDevice.nfaMap = nfaMap;
	}

	public IClusterService getClusterService() {
		return clusterService;
	}

	public void setClusterService(IClusterService clusterService) {
		this.clusterService = clusterService;
	}

	public static List<AticDevice> getAllNfaList() {
		return allNfaList;
	}

	public static void setAllNfaList(List<AticDevice> nfaList) {
		MonitorNfaDevice.allNfaList = nfaList;
	}
	
	public static Map<Long, String> getNfaStatusMap() {
		return nfaStatusMap;
	}

	public static void setNfaStatusMap(Map<Long, String> nfaStatusMap) {
		MonitorNfaDevice.nfaStatusMap = nfaStatusMap;
	}

	public static List<AticDevice> getSeperateNfaList() {
		return seperateNfaList;
	}

	public static void setSeperateNfaList(List<AticDevice> seperateNfaList) {
		MonitorNfaDevice.seperateNfaList = seperateNfaList;
	}

	public SecneAlarmHandler getAlarmHandler() {
		return alarmHandler;
	}

	public void setAlarmHandler(SecneAlarmHandler alarmHandler) {
		this.alarmHandler = alarmHandler;
	}

	public IResourceService getResourceService() {
		return resourceService;
	}

	public void setResourceService(IResourceService resourceService) {
		this.resourceService = resourceService;
	}
}
