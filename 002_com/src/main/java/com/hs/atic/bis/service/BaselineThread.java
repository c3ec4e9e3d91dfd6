/*
 * Runs a background loop that, every ten seconds, walks the in-memory baseline study tasks and
 * moves each one through its life: it starts a pending task when its start time arrives, rolls the
 * study cycle forward when a cycle ends, and stops the task at its end time. Tasks enter the map
 * through initBaseLineTask, which loads them from the database, or through addTask. They leave
 * through removeTask. When a cycle ends on a task with automatic effect enabled, updateBaseline
 * turns learned baseline values into thresholds on each protection object, and depolyZoneService
 * then pushes the zone policy. The services and DAO are injected through setters and must all be
 * set before start() is called.
 */
package com.hs.atic.bis.service;

import com.hs.atic.bis.dao.ZoneBaseLineStudyDao;
import com.hs.atic.sdk.bis.form.BaselineMetaDataForm;
import com.hs.atic.sdk.bis.model.ZoneBaseLineStudyInfo;
import com.hs.atic.sdk.bis.service.IBaselineDataService;
import com.hs.atic.sdk.util.BaseLineGetSuggestionValueQueryBean;
import com.hs.atic.sdk.util.TimeTransferUtil;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyEditForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.INfaPolicyEditService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyMgrService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secservice.sdk.module.ddos.service.ICommonUtilService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.StringUtils;

public class BaselineThread extends Thread {
	
	/**
	 * tasks基线任务信息 key是studyid
	 */
	private Map<Long, ZoneBaseLineStudyInfo> tasks = new ConcurrentHashMap<Long, ZoneBaseLineStudyInfo>();
	
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
	
	private IBaselineDataService baselineDataService;
	
	private IAticDeviceService aticDeviceService;
	
	private IZoneDeviceService zoneDeviceService;
	
	private IZoneServiceService iZoneServiceService = null;
	
	private IZoneService iZoneService;
	
	private ZoneBaseLineStudyInfo info;
	
	private IZonePolicyMgrService zonePolicyMgrService;
	
	private ZoneBaseLineStudyDao zoneBaseLineStudyDao;
	
	private ICommonUtilService commonUtilService;
	
	private ISysOptLog sysOptLog;
	
	private INfaPolicyEditService nfaPolicyEditService;
	
	@Override
	public void run() 
	{
		// The outer loop restarts the inner loop after any exception from excuteBaseLine, so one
		// failing task only abandons the rest of that pass. Processing resumes on the next
		// ten-second tick.
		while(true) {
			try {
				while(true) {
					try {
						// Waits ten seconds between passes. An interrupt is only logged, and the
						// pass still runs.
						Thread.sleep(10000L);  
					} catch (InterruptedException e) {
						logger.error("BaselineThread InterruptedException ", e);
					}
		
					excuteBaseLine();
				}
			} catch(Exception e) {
				
					logger.error("BaselineThread error", e);
				
			}
		}
	}

	
	private void excuteBaseLine() {
		Iterator<Map.Entry<Long, ZoneBaseLineStudyInfo>> iter = tasks.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry<Long, ZoneBaseLineStudyInfo> entry = iter.next();
			// The entry is read again from the map because another thread may have removed it
			// after the iterator returned it. In that case the task is skipped.
			ZoneBaseLineStudyInfo infos = tasks.get(entry.getKey());
			if(null == infos){
				logger.error("excuteBaseLine() is error, infos is null.");
				continue;
			}
			long curTimeMillis = System.currentTimeMillis();
			
			
			//判断基线结束时间是否已经到
			if(1 == infos.getStatus())
			{
				// convertString2Long yields seconds, which is why it is compared with
				// curTimeMillis / 1000. When the converted end time is 0, this end check is
				// skipped for the task.
				long endTimeMillis = TimeTransferUtil.convertString2Long(infos.getNewEndTime());
				if ( curTimeMillis / 1000 >= endTimeMillis && endTimeMillis != 0) {
					logger.info("baseline end start" + AticUtil.getcleanedMessage(infos.toString()));
					// Stopping sets status 0 and a non-empty stop time. The pending-start check
					// further down needs both an empty stop time and status 0, so a stopped task
					// is not started again.
					infos.setStatus(0);
					infos.setStopTime(TimeTransferUtil.transferlong2String(curTimeMillis));
					boolean isModify = baselineDataService.modifyBaseLineTask(infos.getZoneId(),
							false, TimeTransferUtil.transferlong2String(System.currentTimeMillis()),
							infos.getCyc(), infos.getStudyId());
					if (!isModify) {
						// If the first modify call fails, the exception leaves excuteBaseLine
						// before the DAO update. The status change then stays only in memory, and
						// run() logs the error.
						throw new LegoCheckedException(630132L);
					}
					baselineDataService.modifyBaseLineTask(infos.getZoneId(),
							false, infos.getStartTime(),
							infos.getCyc(), infos.getStudyId());
					zoneBaseLineStudyDao.update(infos);
					logger.info("baseline end");
				}
			}
			
			// A task of any status reaches the cycle check. isTimeToSet is true once the current
			// cycle's end, derived from the stored start time, has passed.
			boolean flag = isTimeToSet(infos);
			if (flag) {
				logger.info("baseline cycle start" + AticUtil.getcleanedMessage(infos.toString()));
				
				
				//更新对应的zone service 的基线动态阈值
				if(infos.getAutoInure() != null && infos.getAutoInure()) {
					logger.info("Automatic baseline learning results");
					//将基线学习结果更新到防护对象的阈值
					updateBaseline(infos);
					//下发该防护区域的策略
					boolean isDeployed = depolyZoneService(infos);
					//移除该基线任务
					if (isDeployed) {
						// The task is dropped from memory only when deployment succeeded. On
						// failure it stays in the map and is handled again on later passes.
						removeTask(infos);
					}
				}
				
				if(infos.getStatus() == 1) {
					// Moves the cycle forward: the new start time is the old cycle's end.
					// getEndTime returns seconds, and transferlong2String takes milliseconds,
					// hence the times 1000. For example, an end of 1,000,000 s becomes a start of
					// 1,000,000,000 ms.
					infos.setStartTime(TimeTransferUtil.transferlong2String(infos.getEndTime(infos.getStartTime())*1000));
					zoneBaseLineStudyDao.update(infos);
					baselineDataService.modifyBaseLineTask(infos.getZoneId(),
							true, infos.getStartTime(),
							infos.getCyc(), infos.getStudyId());
					// Puts the running task into the map under its study ID. If it was removed
					// just above, this puts it back.
					addTask(infos);
				}
				
				
				logger.info("baseline cycle end");
			}
			
			//判断基线状态和开始时间是否已经到
			if (StringUtils.equals("",infos.getStopTime())&&0 == infos.getStatus()) {
				logger.info("update baseline status start");

				int openBaselineNum =zoneBaseLineStudyDao.getStartedBaselineZoneNum(String.valueOf(infos.getZoneId()));
				// A zone may have only one running study. While the DAO counts one or more started
				// baselines for this zone, this task keeps waiting.
				if (openBaselineNum >=1 ) {
					continue;
				}
				
				if (curTimeMillis / 1000 >= TimeTransferUtil.convertString2Long(infos.getNewStartTime())) {	
					infos.setStatus(1);
					baselineDataService.modifyBaseLineTask(infos.getZoneId(),
							true, infos.getStartTime(),
							infos.getCyc(), infos.getStudyId());
					zoneBaseLineStudyDao.update(infos);
				}
				
				logger.info("update baseline status end");
			}
		}		
	}
	/**
	 * Called by initBaseLineTask and by excuteBaseLine, and also public for other callers. The
	 * task is keyed by study ID, so a re-added study replaces its older entry.
	 */
	public void addTask(ZoneBaseLineStudyInfo infos)
	{
		tasks.put(infos.getStudyId(), infos);
		logger.info("BaselineThread addTask is [zoneId:"+infos.getZoneId()+"studyId:"+infos.getStudyId());
	}
	// 在内存中移除 task 并没有对 entity类 的数据进行清理
	public void removeTask(ZoneBaseLineStudyInfo infos) {

		tasks.remove(infos.getStudyId());
		logger.info("remove  baseline task from memory  [zoneId:"+infos.getZoneId()+"studyId:"+infos.getStudyId()+"] ");
	}
	
	/**
	 * Must run before the thread does useful work, because the map starts empty. It loads every
	 * study row and keeps the ones that are running or whose start-to-end window contains the
	 * current time.
	 */
	public void initBaseLineTask()
	{
		//从数据库加载基线任务
		String hql = "from ZoneBaseLineStudyInfo";
		List<ZoneBaseLineStudyInfo> zoneBaseLineStudyInfos = zoneBaseLineStudyDao.queryByHql(hql);
		if (!(zoneBaseLineStudyInfos == null|| zoneBaseLineStudyInfos.isEmpty())) {
			for (ZoneBaseLineStudyInfo zoneBaseLineStudyInfo : zoneBaseLineStudyInfos){
				if ( 1 == zoneBaseLineStudyInfo.getStatus()) {
					addTask(zoneBaseLineStudyInfo);
				}
				long curTimeMillis = System.currentTimeMillis();
				// A row can match both conditions. It is then put twice under the same study ID,
				// which leaves a single entry. Pending rows inside their window are loaded here so
				// excuteBaseLine can start them.
				if(curTimeMillis / 1000 >= TimeTransferUtil.convertString2Long(zoneBaseLineStudyInfo.getNewStartTime())
						&& curTimeMillis / 1000 <= TimeTransferUtil.convertString2Long(zoneBaseLineStudyInfo.getNewEndTime()))
				{
					addTask(zoneBaseLineStudyInfo);
				}
			}
		}
	}

    /**
     *  按业务类型逐个查询R2基线数据
     * 
     * @param serviceTypes 业务类型
     * @param map 查询条件
     * @return 所有业务类型的基线数据
     */
    private List<BaselineMetaDataForm> getR2BaseLineData(Set<String> serviceTypes, Map<String, String> map) {
        List<BaselineMetaDataForm> totoalResult = new ArrayList<BaselineMetaDataForm>();
		Iterator<String> it = serviceTypes.iterator();
		while(it.hasNext()) {
			String serviceType = it.next();
			// Reuses the caller's map and overwrites its serviceType key on each pass. After the
			// loop, the map still holds the last type. Results from each query are concatenated.
			map.put("serviceType", serviceType);
			List<BaselineMetaDataForm> result = baselineDataService.queryByPage(map);
			totoalResult.addAll(result);
		}
        return totoalResult;
    }
	
	/**
	 * 查询出指定区域中指定设备所有的防护对象
	 *
	 * @param zoneId 所指定区域的ID
	 * @param devId 所指定设备的ID
	 *
	 * @return 满足条件的所有防护对象
	 */
	protected List<ZoneServiceForm> queryZoneService(long zoneId, long devId) {

		Map<String, String> queryMap = new HashMap<String, String>();
		queryMap.put("zoneId", zoneId + "");
		queryMap.put("deviceId", devId + "");

		// Page 0 with Integer.MAX_VALUE as the page size fetches every matching protection object
		// in one call.
		List<ZoneServiceForm> zoneServiceForms = iZoneServiceService.queryByPage(queryMap, 0, Integer.MAX_VALUE).getData();
		return zoneServiceForms;
	}
	
	
	/**
	 * 查找并合并相同基线的值
	 * 
	 * @param list 基线列表
	 * @return 合并后的基线列表
	 */
	protected List<BaselineMetaDataForm> sumBaselineMetaData(List<BaselineMetaDataForm> list) {
		// Merges entries that equals() considers the same. The first occurrence stays in the
		// result and absorbs later ones through dataCopy. For example, [A, B, A2] with A equal to
		// A2 gives [A merged with A2, B]. Each contains and indexOf call scans the result list, so
		// the cost grows with the square of the input size.
		List<BaselineMetaDataForm> result = new  ArrayList<BaselineMetaDataForm>();
		if(list.isEmpty()) {
			return result;
		}
		for(BaselineMetaDataForm data : list) {
			if(result.contains(data) ) {
				result.get(result.indexOf(data)).dataCopy(data);
			}else {
				result.add(data);
			}
		}
		return result;
	}
	
	private void updateServiceBaselineDataByDev(ZoneBaseLineStudyInfo infos, AticDevice device, String zoneName) {
		//版本 4 查询所有业务类型的基线，版本 1、2、5、7 只查询 DEFAULT 的基线
		List<ZoneServiceForm> zoneServiceForms = queryZoneService(infos.getZoneId(), device.getMoId());
		Set<String> serviceTypes = new HashSet<String>();
		// Maps each service pkid to a form freshly queried by ID. These are the forms whose
		// thresholds are changed and later saved with create.
		Map<Long,ZoneServiceForm> serviceForms = new HashMap<Long,ZoneServiceForm>();
		for (ZoneServiceForm zoneService : zoneServiceForms) {
			serviceTypes.add(zoneService.getProtocol());
			serviceForms.put(zoneService.getPkid(), iZoneServiceService.query(zoneService.getPkid()));
			NfaPolicyEditForm nfaPolicyEditForm = nfaPolicyEditService.queryByServiceId(zoneService.getPkid());
			zoneService.setNfaPolicyEditForm(nfaPolicyEditForm);
		}
		String deviceIp = device.getIpAddress();
		String ddosVersion = commonUtilService.getDDoSVersion(deviceIp);
		
		List<BaselineMetaDataForm> totoalResult = new ArrayList<BaselineMetaDataForm>();
		Map<String, String> map = new HashMap<String, String>();
		map.put("version", ddosVersion);
		map.put("zoneId", infos.getZoneId().toString());
		map.put("deviceIp", deviceIp);
		map.put("studyId", infos.getStudyId().toString());
		map.put("direction", String.valueOf(3));
		// The DDoS version string decides what is queried. Version 4 fetches baselines for every
		// protocol seen on the zone's services. Versions 1, 2, 5 and 7 fetch only DEFAULT, and
		// only when a service uses it. Any other version leaves the list empty, so nothing
		// changes.
		if(ddosVersion.equalsIgnoreCase("4")) {
			totoalResult = getR2BaseLineData(serviceTypes, map);
		}else if(ddosVersion.equalsIgnoreCase("1")
                || ddosVersion.equalsIgnoreCase("2")
                || ddosVersion.equalsIgnoreCase("5")
                || ddosVersion.equalsIgnoreCase("7")) {
			if(serviceTypes.contains("DEFAULT")) {
				map.put("serviceType", "DEFAULT");
				List<BaselineMetaDataForm> defaultResult = baselineDataService.queryByPage(map);
				logger.info("defaultResult size is " + defaultResult.size() + "defaultResult object is " + AticUtil.getcleanedMessage(defaultResult.toString()));
				totoalResult.addAll(defaultResult);
			}
		}
		//记录阈值被修改的防护对象，按服务ID去重
		Set<Long> modifyBiz = new HashSet<Long>();
		for(BaselineMetaDataForm data : totoalResult) {
			long serviceId = data.getServiceId();
			// Baseline rows for services outside this zone-and-device set are ignored.
			// updateZoneService runs only for known services and returns true when it changed a
			// threshold.
			if(serviceForms.containsKey(serviceId) && updateZoneService(data, infos, device, zoneName, serviceForms.get(data.getServiceId()))) {
				modifyBiz.add(serviceId);
			}
		}
		//所有的基线应用完成后，再更新
		Iterator<Long> it = modifyBiz.iterator();
		while(it.hasNext()) {
			long serviceId = it.next();
			// Each changed service is written once, however many of its keys changed, because
			// modifyBiz is a set of service IDs.
			iZoneServiceService.create(serviceForms.get(serviceId));
			logger.info("updateServiceBaselineDataByDev serviceId is " + serviceId);
		}
	}
	/**
	 *  判断当前周期的结束时间是否已到
	 *  @param infos 基线信息
	 *  @return 已到结束时间返回true
	 */
	private boolean isTimeToSet(ZoneBaseLineStudyInfo infos) {
		
		long now = System.currentTimeMillis() / 1000;	
		
		// Both sides are in seconds: now is divided down from milliseconds, and getEndTime returns
		// seconds.
		long endTime = infos.getEndTime(infos.getStartTime());
		if(now >= endTime) 
		{
			return true;
		}
	
		return false;
	}
	/**
	 *  基线完成后，下发区域到设备的策略
	 *
	 * @param zoneInfo 区域信息
	 * @return false if the deploy failed
	 */
	private boolean depolyZoneService(ZoneBaseLineStudyInfo zoneInfo) {
        try {
            long zoneId = zoneInfo.getZoneId();
            List<Long> zoneIds = new ArrayList<Long>();
            zoneIds.add(zoneId);

            // Deploys only this zone, stamped with the current time in seconds. Any exception
            // makes the method return false, so the caller keeps the task in memory.
            zonePolicyMgrService.deploy(zoneIds, System.currentTimeMillis()/1000);
        } catch (RuntimeException e) {
            logger.error("depolyZoneService failure", e);
            return false;
        } catch (Exception e) {
            logger.error("depolyZoneService failure", e);
            return false;
        }
        return true;
    }

	
	/**
	 * 更新基线， 遍历防护区域的所有设备，依次与单台防护设备更新基线
	 *  @param infos 基线信息
	 */
	private void updateBaseline(ZoneBaseLineStudyInfo infos) {
		try {
			
	           // 更新该防护区下的所有防护对象
            Long zoneId = infos.getZoneId();
            List<ZoneDeviceForm> zoneDeviceForms = zoneDeviceService.queryZoneDeviceFormsByZoneID(zoneId);
            // Falls back to an empty string when the zone ID is null or the zone is not found.
            // This name is used only as the target in operation logs.
            String zoneName = "";
            if(null != zoneId)
            {
                // 根据zone_id 查询 防护区，看是否存在
                ZoneInfoForm zoneInfoForm = iZoneService.getZoneNOIpById(zoneId);
                if(null != zoneInfoForm)
                {
                	zoneName = zoneInfoForm.getZoneDesc();
                }
            }
			for(ZoneDeviceForm zoneDevice : zoneDeviceForms) {
				AticDevice device = aticDeviceService.getDeviceByMoid(zoneDevice.getDeviceId());
				// Devices the device service cannot resolve are skipped. Their protection objects
				// keep their current thresholds.
				if(null == device) {
					continue;
				}
				updateServiceBaselineDataByDev(infos, device, zoneName);                             
			}
			
			logger.info(" update baseline over");
		} catch (Exception e) {
			logger.error("update baseline failure", e);
		}
	}
	
    /**
     *  OptLog包装HashMap
     * 
     * @return 基线key到参数key的映射
     */
    private Map<String, String> getOpeMap() {
        //udpFloodAlertSpeed 接收基线存的是alertSpeed
        Map<String, String> opeMap = new HashMap<String, String>();
        // Maps a baseline key to the parameter key shown in the operation log. Keys not listed
        // here are logged unchanged.
        opeMap.put("alertSpeed", "udpFloodAlertSpeed");
        opeMap.put("fragAlertSpeed", "udpFragAlertSpeed");
        opeMap.put("alertRate", "dnsRequsetAlertRate");
        opeMap.put("replyFloodAlertRate", "dnsReplyFloodAlertRate");
        opeMap.put("fingerAlert", "otherFingerAlert");
        return opeMap;
    }
	private void setOptLog(String zoneName,String key ,Integer value,Boolean sucess)
	{
 		try {
			SysOptLog sysOptLogLego = new SysOptLog();

			sysOptLogLego.setDate(new Date());
			sysOptLogLego.setLevel(SysoplogLevel.info.getValue());
			sysOptLogLego.setModule("lego.dic.module.ddosApp");
			sysOptLogLego.setOperation("com.hs.vsm.secservice.ddos.policy.operation.name.auto.confirmBaselineTask");

			sysOptLogLego.setOperator("system");
			sysOptLogLego.setTarget(zoneName);
			// The result code is 1 with the success detail key, or 0 with the failure detail key.
			// The detail parameters are always the translated key and the value.
			if (sucess) {
				sysOptLogLego.setResult(1);
				sysOptLogLego.setDetail("com.hs.vsm.secservice.ddos.policy.operation.detail.confirmBaselineTask");
			} else {
				sysOptLogLego.setResult(0);
				sysOptLogLego.setDetail(
						"com.hs.vsm.secservice.ddos.policy.operation.detail.confirmBaselineTask.failure");
			}
            // 基线获取的key跟参数的key不一致 需要转换一下
            Map<String, String> opeMap = getOpeMap();
            String opeString = opeMap.get(key);
            if (!AticUtil.isNull(opeString)) {
                key = opeString;
            }
			String[] para = { key, String.valueOf(value) };
			sysOptLogLego.setDetailPara(para);
			//ip 地址默认为本机地址
			sysOptLogLego.setTerminalIp("127.0.0.1");
			sysOptLog.writeOptLog(sysOptLogLego);

		} catch (RuntimeException e) {
			// Only runtime failures are caught. The message is logged without the exception.
			logger.error("generate opt log error!!!");
		}
	}
	/** 
	 * 更新单一域区的单一防护对象信息
	 * @param data 基线数据
	 * @param infos 基线信息
	 * @param device 设备
	 * @param zoneName 区域名称
	 * @param zoneForm 防护对象
	 * @return 阈值是否被修改
	 */
	private boolean updateZoneService(BaselineMetaDataForm data, ZoneBaseLineStudyInfo infos, AticDevice device,
			String zoneName, ZoneServiceForm zoneForm) {
		StringBuffer sb = new StringBuffer(zoneName).append("(").append(zoneForm.getServiceName()).append(")");
		boolean isModify = false;
		Integer confValue = 0;
		try {
			// Resolves the field name on the protection object. Both HTTP QPS keys map to
			// httpDestQpsAlertRate. Any other key without a policy-item mapping uses the baseline
			// key itself as the field name.
			String policyItem = Constant.getPolicyItemMap().get(data.getKey());
			// httpDestQpsAlertRate 和 httpQpsAlertRate 都对应 httpDestQpsAlertRate 字段
			if ("httpDestQpsAlertRate".equals(data.getKey())){
				policyItem = "httpDestQpsAlertRate";
			}
            if ("httpQpsAlertRate".equals(data.getKey())) {
                policyItem = "httpDestQpsAlertRate";
			} 
			if(null == policyItem)
			{
				 policyItem = data.getKey();
			}
			Integer currentValue = zoneForm.getCurrentValue(policyItem);
            BaseLineGetSuggestionValueQueryBean baseLineGetSuggestionValueQueryBean = new BaseLineGetSuggestionValueQueryBean();
            baseLineGetSuggestionValueQueryBean.setBaselineValue(data.getValue());
            baseLineGetSuggestionValueQueryBean.setCurrentValue(currentValue);
            // The suggestion combines the learned baseline value with the current threshold,
            // weighted by the study's history weight. The policy item passed here is the raw
            // baseline key, not the resolved field name.
            baseLineGetSuggestionValueQueryBean.setCurrentValueWeight(infos.getHistoryHeft());
            baseLineGetSuggestionValueQueryBean.setPolicyItem(data.getKey());
            baseLineGetSuggestionValueQueryBean.setDevice(device);
            baseLineGetSuggestionValueQueryBean.setServiceType(data.getServiceType());
			// The suggested value is cast to int, so any fraction is truncated.
			confValue = (int) baselineDataService.getSuggestionValue(baseLineGetSuggestionValueQueryBean);
			//生效方式为1时，新值不大于当前值就直接丢弃，否则直接使用新值
			if(infos.getEffectMode() == 1
					&& currentValue >= confValue)
			{
				return isModify;
			}
			// Only the in-memory form changes here. updateServiceBaselineDataByDev saves it
			// afterwards.
			zoneForm.setCurrentValue(policyItem, confValue);
			isModify = true;
			setOptLog(sb.toString(), data.getKey(), confValue, true);
		} catch (RuntimeException e) {
			logger.error("updateZoneService error.");
			setOptLog(sb.toString(), data.getKey(), confValue, false);
		} catch (Exception e) {
			logger.error("updateZoneService error.");
			setOptLog(sb.toString(), data.getKey(), confValue, false);
		}
		return isModify;

	}
	
	
	
	public void setBaselineDataService(IBaselineDataService baselineDataService) {
		this.baselineDataService = baselineDataService;
	}
	/**
	 * Stores a study info object that is only read back by getInfo. excuteBaseLine reads the tasks
	 * map instead.
	 */
	public void setInfo(ZoneBaseLineStudyInfo info) {
		this.info = info;
	}
	public void setiZoneServiceService(IZoneServiceService iZoneServiceServices) {
		this.iZoneServiceService = iZoneServiceServices;
	}
	public void setZoneDeviceService(IZoneDeviceService zoneDeviceService) {
		this.zoneDeviceService = zoneDeviceService;
	}
	public void setZonePolicyMgrService(IZonePolicyMgrService zonePolicyMgrService) {
		this.zonePolicyMgrService = zonePolicyMgrService;
	}
	/**
	 *@return 返回 aticDeviceService
	 */
	public IAticDeviceService getAticDeviceService() {
		return aticDeviceService;
	}
	/**
	 *@param aticDeviceService 设置 aticDeviceService
	 */
	public void setAticDeviceService(IAticDeviceService aticDeviceService) {
		this.aticDeviceService = aticDeviceService;
	}
	/**
	 *@return 返回 nfaPolicyEditService
	 */
	public INfaPolicyEditService getNfaPolicyEditService() {
		return nfaPolicyEditService;
	}
	/**
	 *@param nfaPolicyEditService 设置 nfaPolicyEditService
	 */
	public void setNfaPolicyEditService(INfaPolicyEditService nfaPolicyEditService) {
		this.nfaPolicyEditService = nfaPolicyEditService;
	}
	/**
	 *@return 返回 sysOptLog
	 */
	public ISysOptLog getSysOptLog() {
		return sysOptLog;
	}
	/**
	 *@param sysOptLog 设置 sysOptLog
	 */
	public void setSysOptLog(ISysOptLog sysOptLog) {
		this.sysOptLog = sysOptLog;
	}
	/**
	 *@return 返回 commonUtilService
	 */
	public ICommonUtilService getCommonUtilService() {
		return commonUtilService;
	}
	/**
	 *@param commonUtilService 设置 commonUtilService
	 */
	public void setCommonUtilService(ICommonUtilService commonUtilService) {
		this.commonUtilService = commonUtilService;
	}
	
	/**
	 *@return 返回 zoneBaseLineStudyDao
	 */
	public ZoneBaseLineStudyDao getZoneBaseLineStudyDao() {
		return zoneBaseLineStudyDao;
	}
	/**
	 *@param zoneBaseLineStudyDao 设置 zoneBaseLineStudyDao
	 */
	public void setZoneBaseLineStudyDao(ZoneBaseLineStudyDao zoneBaseLineStudyDao) {
		this.zoneBaseLineStudyDao = zoneBaseLineStudyDao;
	}
	/**
	 *@return 返回 iZoneService
	 */
	public IZoneService getiZoneService() {
		return iZoneService;
	}
	/**
	 *@param iZoneServices 设置 iZoneService
	 */
	public void setiZoneService(IZoneService iZoneServices) {
		this.iZoneService = iZoneServices;
	}
	
	
	
	public IBaselineDataService getBaselineDataService() {
		return baselineDataService;
	}
	public ZoneBaseLineStudyInfo getInfo() {
		return info;
	}
	public IZoneServiceService getiZoneServiceService() {
		return iZoneServiceService;
	}
	public IZoneDeviceService getZoneDeviceService() {
		return zoneDeviceService;
	}
	public IZonePolicyMgrService getZonePolicyMgrService() {
		return zonePolicyMgrService;
	}
	
}
