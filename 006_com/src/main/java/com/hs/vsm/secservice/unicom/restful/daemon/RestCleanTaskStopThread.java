/*
 * Runs as a background thread that takes clean-task stop requests from a buffer queue and undoes
 * the diversion set up for each task. For each request it reloads the stored task and queues moves
 * of the task's protect IP ranges to per-device move workers, then waits for their deploy results.
 * It then looks up the divert tactics per cleaning device and protect IP and hands them to
 * per-device stop workers. Results come back through the shared stopResult and moveIpDeployResult
 * maps and are merged per device with a timestamp. The merged results are summed into one stop
 * status, saved on the task record and posted as JSON to the configured stop URL.
 */
package com.hs.vsm.secservice.unicom.restful.daemon;

import com.hs.atic.sdk.bis.form.DivertTacticsForm;
import com.hs.atic.sdk.bis.unicom.entity.DeployResult;
import com.hs.atic.sdk.bis.unicom.entity.RestCleanStartInfo;
import com.hs.atic.sdk.bis.unicom.entity.RestCleanStartProtectDetailInfo;
import com.hs.atic.sdk.bis.unicom.entity.RestCleanStopTaskInfo;
import com.hs.atic.sdk.bis.unicom.entity.TaskOperateUnicomEntity;
import com.hs.atic.sdk.bis.unicom.entity.TaskUnicomEntity;
import com.hs.atic.sdk.bis.unicom.service.IUnicomDivertTacticsService;
import com.hs.atic.sdk.bis.unicom.service.OperateTaskUnicomService;
import com.hs.atic.sdk.bis.unicom.service.TaskUnicomService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.zone.dao.ZoneIpDao;
import com.hs.atic.zone.model.ZoneIpInfo;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secservice.ddos.common.CommandPair;
import com.huawei.atic.util.JSONUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.hs.vsm.secservice.sdk.unicom.restful.model.RestCleanEqStatus;
import com.hs.vsm.secservice.sdk.unicom.restful.model.RestCleanTaskStopResultInfo;
import com.hs.vsm.secservice.sdk.unicom.restful.service.CleanTaskBufferService;
import com.hs.vsm.secservice.sdk.unicom.restful.service.RestfulCleanService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;

public class RestCleanTaskStopThread extends Thread {
	private final static String DATEFORMATE = "yyyy-MM-dd HH:mm:ss";
	private static final String CLEANTASKSTOP = "cleanTaskStop";
	// The longest wait for the devices' results (ms): the idle time after which a device worker is dropped
	private static final long WAIT_RESULT_TIME = 1800000;
	/**
	 * Stays false until configThread reads the "isOpen" setting; while false, run logs its start
	 * and returns without taking any request.
	 */
	private boolean isOpen = false;
	private String cleanTaskStopUrl = "http://host:port/rest";
	private Log logger = LogFactory.getInstance(Module.ATIC_UNICOM_SOC);
	private RestfulCleanService restfulCleanService;
	private CleanTaskBufferService cleanTaskBufferService;
	private IZoneService zoneService;
	private IAticDeviceService aticDeviceService;
	private IUnicomDivertTacticsService unicomDivertTacticsService;
	private TaskUnicomService taskUnicomService;
	private OperateTaskUnicomService operateTaskService;
	private IZoneDeviceService zoneDeviceService;
	/**
	 * Shared by reference with every stop worker this thread creates, keyed by device IP; the
	 * workers put results here and cleanTaskStop takes them out again.
	 */
	private Map<String, BatchOperationResult> stopResult = new ConcurrentHashMap<String, BatchOperationResult>();
	/**
	 * Shared with every move worker; deleteZoneIpAndDeployZoneIp drains it into a per-call map.
	 */
	private Map<CommandPair, DeployResult> moveIpDeployResult = new ConcurrentHashMap<CommandPair, DeployResult>();
	private UpdateZoneStatusTools updateZoneStatusTools;
	private ZoneIpDao zoneIpDao;

	public RestCleanTaskStopThread() {
		this.setName("RestCleanTaskStopThread");
	}

	/**
	 * Boolean.parseBoolean gives false for null or any text other than "true" in any case, so a
	 * missing setting leaves the loop off.
	 */
	private void configThread() {
		this.isOpen = Boolean.parseBoolean(cleanTaskBufferService.getConfigMapValue("isOpen"));
		this.cleanTaskStopUrl = cleanTaskBufferService.getConfigMapValue("cleanTaskStopUri");
		logger.info("unicom.properties file:[isOpen:" + isOpen + ",cleanTaskStopUrl:" + cleanTaskStopUrl + "].");
	}

	public void run() {
		configThread();
		RestCleanStopTaskInfo cleanTaskStop = null;
		logger.info("RestCleanTaskStopThread  start");
		// Nothing in this class sets isOpen false, so once open the loop runs until the thread is
		// interrupted. Exceptions are logged so that one bad task does not end it.
		while (this.isOpen && !isInterrupted()) {
			try {
				logger.info("RestCleanTaskStopThread  is open!");
				// Requests are handled one at a time, so a task that waits the full
				// WAIT_RESULT_TIME delays every later request.
				cleanTaskStop = cleanTaskBufferService.takeCleanStopTask();
				logger.info("CleanTaskBuffer:  StopQueue  has data,begin exec stopTask!");
				cleanTaskStop(cleanTaskStop);
			} catch (Exception e) {
				logger.error("RestCleanTaskStopThread occur exception:", e);
			}
		}

	}

	/**
	 * Builds the per-device batches, hands each to that device's stop worker and collects one
	 * result per device. It then turns all results into a stop report, stores the derived task
	 * status and posts the report. resultMap and timeMap are keyed by device IP; timeMap holds
	 * seconds since the epoch and marks which devices already have a result.
	 */
	private void cleanTaskStop(RestCleanStopTaskInfo stopTaskInfo) {
		String taskId = stopTaskInfo.getTaskId();
		String terminalIp = stopTaskInfo.getClientIp();
		String username = stopTaskInfo.getUserName();
		Map<String, BatchOperationResult> resultMap = new HashMap<String, BatchOperationResult>();
		Map<String, Long> timeMap = new HashMap<String, Long>();
		BatchOperationResult result = null;
		Map<String, List<BatchOperation>> batchOperationMap = null;
		// Besides the tactics, this call fills resultMap and timeMap with failures for protect IPs
		// that have no divert tactic, so those devices appear in the report even without a batch.
		Map<String, List<DivertTacticsForm>> divertTacticsFormMap = createDivertTacticsForm(stopTaskInfo, resultMap,
				timeMap);
		batchOperationMap = convertDivertTacticsForm(divertTacticsFormMap);
		RestCleanTaskStopResultInfo cleanTaskStopResultInfo = null;
		List<UnicomData> unicomDatas = new ArrayList<UnicomData>();
		for (Entry<String, List<BatchOperation>> entry : batchOperationMap.entrySet()) {
			try {
				String deviceIp = entry.getKey();
				UnicomData unicomData = new UnicomData();
				unicomData.setTaskId(taskId);
				unicomData.setBatchMapValue(entry.getValue());
				unicomData.setUserName(username);
				unicomData.setTerminalIp(terminalIp);
				// One stop worker per device IP is created, started and registered on first use,
				// then reused by later tasks.
				UnicomStopThread stopThread = UnicomDivertThreadPool.getStop(deviceIp);
				if (null == stopThread) {
					UnicomStopThread unicomTaskThread = new UnicomStopThread(deviceIp, unicomDivertTacticsService,
							stopResult);
					unicomTaskThread.start();
					UnicomDivertThreadPool.putStop(deviceIp, unicomTaskThread);
				}
				// The same list object is filled with this device's data, handed over and then
				// cleared before the next device.
				unicomDatas.add(unicomData);
				UnicomDivertThreadPool.getStop(deviceIp).addDivertData(unicomDatas);
				unicomDatas.clear();
			} catch (Exception e) {
				logger.error("RestCleanTaskStopThread occur exception when stopUnicomDivertTactics:", e);
			}
		}
		// Counts results taken from stopResult for devices of this task; the loop below compares
		// it with the number of devices that got a batch.
		int count = 0;
		long waitStart = System.currentTimeMillis();
		// Polls the shared stopResult map until one result per device in batchOperationMap has
		// been taken, or until WAIT_RESULT_TIME has passed: a device whose hand-off or divert call
		// failed gives no result. Entries for device IPs outside this task are left in place. With
		// an empty batchOperationMap the body runs once and the loop ends.
		do {
			for (Entry<String, BatchOperationResult> rs : stopResult.entrySet()) {
				if (batchOperationMap.containsKey(rs.getKey())) {
					String deviceIp = rs.getKey();
					BatchOperationResult existingResult = null;
					result = rs.getValue();
					// A device already in resultMap had missing tactics recorded earlier, so the
					// worker's operations and counts are added to it. Example: existing total 1,
					// fail 1 plus worker total 3, succeed 3 gives total 4, succeed 3, fail 1.
					if (null != resultMap.get(deviceIp)) {
						existingResult = resultMap.get(deviceIp);
						List<BatchOperation> bos = existingResult.getResult();
						int totalCount = 0;
						int succeedCount = 0;
						int failCount = 0;
						bos.addAll(result.getResult());
						existingResult.setResult(bos);
						totalCount = existingResult.getTotalCount() + result.getTotalCount();
						succeedCount = existingResult.getSucceedCount() + result.getSucceedCount();
						failCount = existingResult.getFailCount() + result.getFailCount();

						existingResult.setTotalCount(totalCount);
						existingResult.setSucceedCount(succeedCount);
						existingResult.setFailCount(failCount);
					} else {
						resultMap.put(deviceIp, result);
					}

					// The time is overwritten here, so a device's report time is when its worker
					// result was taken, not when its first failure was recorded.
					timeMap.put(deviceIp, System.currentTimeMillis() / 1000);
					// Removing while iterating is allowed on a ConcurrentHashMap, whose iterators
					// are weakly consistent and do not throw ConcurrentModificationException.
					stopResult.remove(deviceIp);
					count++;
				}
			}
		} while (count < batchOperationMap.size() && WAIT_RESULT_TIME > System.currentTimeMillis() - waitStart);
		// A device that gave no result in that time counts as failed.
		for (String deviceIp : batchOperationMap.keySet()) {
			if (null == timeMap.get(deviceIp)) {
				// createStopResult is reused with no zone name, and its detail text is then
				// replaced by the no-result message.
				result = createStopResult(deviceIp, null);
				result.getResult().get(0).setOptDetail("no result from device!");
				resultMap.put(deviceIp, result);
				timeMap.put(deviceIp, System.currentTimeMillis() / 1000);
			}
		}
		cleanTaskStopResultInfo = handleBatchOperationResult(resultMap, timeMap, taskId);
		// The task is read again; if it no longer exists, no status is saved and nothing is
		// posted, although the workers have already run.
		TaskUnicomEntity taskEntity = taskUnicomService.getTaskUnicomById(taskId);
		if (null == taskEntity) {
			return;
		}
		// Report status "0" (all success) becomes task status "2", "1" (partial) becomes "3", and
		// anything else becomes "4".
		if ("0".equals(cleanTaskStopResultInfo.getStopStatus())) {
			taskEntity.setStatus("2");
		} else if ("1".equals(cleanTaskStopResultInfo.getStopStatus())) {
			taskEntity.setStatus("3");
		} else {
			taskEntity.setStatus("4");
		}
		taskUnicomService.saveTaskUnicom(taskEntity);
		logger.info("RestCleanTaskStopThread  update to TaskUnicomEntity success!");
		String json = null;
		try {
			// A failed post is only logged; the task status saved above stays as it is.
			json = JSONUtil.getInstance().toJSON(cleanTaskStopResultInfo);
			restfulCleanService.restCleanTaskStopResult(json, cleanTaskStopUrl);
		} catch (Exception e) {
			logger.error("RestCleanTaskStopThread occur exception when Calling unicom interface :", e);
		}
	}

	/**
	 * Returns device IP to the divert tactics found for that device. It first moves the task's
	 * protect IPs in the destination zone and saves their deploy status. Missing tactics are
	 * recorded as failures in resultMap and timeMap and in an operation record. An unknown task
	 * gives an empty map, and then no worker is started.
	 */
	private Map<String, List<DivertTacticsForm>> createDivertTacticsForm(RestCleanStopTaskInfo stopTaskInfo,
			Map<String, BatchOperationResult> resultMap, Map<String, Long> timeMap) {
		logger.info("RestCleanTaskStopThread begin to get divertTacticsForm by deviceId,zoneId,protectIp!");
		Map<String, List<DivertTacticsForm>> divertTacticsFormMap = new HashMap<String, List<DivertTacticsForm>>();
		TaskUnicomEntity taskEntity = null;
		String taskId = stopTaskInfo.getTaskId();
		taskEntity = taskUnicomService.getTaskUnicomById(taskId);
		if (null == taskEntity) {
			return divertTacticsFormMap;
		}
		// The task stores its protect detail as a bare JSON array; wrapping it under
		// "protect_detail" lets it parse as a RestCleanStartInfo. Example: [{...}] becomes
		// {"protect_detail":[{...}]}.
		String protectDetailInfosJson = "{\"protect_detail\":" + taskEntity.getProtectDetail() + "}";
		RestCleanStartInfo startInfos = JSONUtil.getInstance().fromJSON(protectDetailInfosJson,
				RestCleanStartInfo.class);
		List<RestCleanStartProtectDetailInfo> protectDetailInfos = startInfos.getProtectDetail();
		String protectIpstr = taskEntity.getProtectIps();
		protectIpstr = protectIpstr.substring(1, protectIpstr.lastIndexOf("]"));
		List<String> taskProtectIps = Arrays.asList(protectIpstr.split(","));
		String destZoneName = "";
		Long zoneId = null;
		List<String> deviceIps = new ArrayList<String>();
		// only the first protect detail determines the destination zone
		Iterator iterator = protectDetailInfos.iterator();
		if (iterator.hasNext()) {
			RestCleanStartProtectDetailInfo reStartProtectDetailInfo = (RestCleanStartProtectDetailInfo) iterator
					.next();
			destZoneName = reStartProtectDetailInfo.getStrategyName();
			ZoneInfoForm zoneInfoForm = zoneService.getZoneByName(destZoneName);
			zoneId = zoneInfoForm.getZoneId();
			deviceIps = reStartProtectDetailInfo.getDeviceIPs();
		}
		// The zone IP moves are queued and waited for before any tactic is looked up, so this
		// blocks until all expected move results arrive.
		Map<CommandPair, DeployResult> commandDeployResult = deleteZoneIpAndDeployZoneIp(taskId, destZoneName, zoneId,
				deviceIps, taskProtectIps, resultMap);
		try {
			// A failure while deleting zone IPs or saving deploy status is logged and the stop
			// still goes on to the tactics.
			updateZoneStatusTools.deleteZoneIp(commandDeployResult, taskProtectIps, zoneId);
			updateZoneStatusTools.saveDeployStatus(commandDeployResult);
		} catch (Exception e) {
			logger.error("saveDeployStatus error!", e);
		}
		// Each protect detail names its own zone and device list, but the protect IP list is the
		// task's and is the same on every pass.
		for (int i = 0; i < protectDetailInfos.size(); i++) {
			RestCleanStartProtectDetailInfo protectDetailInfo = protectDetailInfos.get(i);
			String protectIps = taskEntity.getProtectIps();
			String zoneName = protectDetailInfo.getStrategyName();
			protectIps = protectIps.substring(1, protectIps.lastIndexOf("]"));
			List<String> deviceIpList = protectDetailInfo.getDeviceIPs();
			List<String> protectIpList = Arrays.asList(protectIps.split(","));
			logger.info("RestCleanTaskStopThread protectIps.size:" + protectIpList.size() + ",deviceIpList.size:"
					+ deviceIpList.size());
			ZoneInfoForm zoneInfoForm = zoneService.getZoneByName(zoneName);
			zoneId = zoneInfoForm.getZoneId();
			BatchOperationResult result = null;
			for (String deviceIp : deviceIpList) {
				deviceIp = deviceIp.trim();
				List<DivertTacticsForm> divertTacticsForms = new ArrayList<DivertTacticsForm>();
				AticDevice device = null;
				DivertTacticsForm divertTacticsForm = null;
				device = aticDeviceService.getDeviceByIp(deviceIp);
				Long deviceId = device.getMoId();
				for (String protectIp : protectIpList) {
					TaskOperateUnicomEntity taskOperate = new TaskOperateUnicomEntity();
					protectIp = protectIp.trim();
					String[] zoneIpDetails = protectIp.split("/");
					divertTacticsForm = unicomDivertTacticsService.getDivertTacticsByZoneIp(deviceId, zoneId,
							zoneIpDetails[0]);
					// The failure for a missing tactic is recorded three ways: a one-operation
					// failure in resultMap, a first-failure time in timeMap, and a saved operation
					// record with status 1 and error code 2.
					if (null == divertTacticsForm) {
						result = createStopResult(protectIp, zoneName);
						logger.warn("RestCleanTaskStopThread createStopResult ,because divertTactics[deviceIp:"
								+ deviceIp + ",zoneId:" + zoneId + ",ProtectIp:" + zoneIpDetails[0] + "] not existed!");
						BatchOperationResult existingResult = null;
						if (null != resultMap.get(deviceIp)) {
							List<BatchOperation> bos = null;
							int totalCount = 0;
							int succeedCount = 0;
							int failCount = 0;
							existingResult = resultMap.get(deviceIp);
							bos = existingResult.getResult();
							bos.addAll(result.getResult());

							existingResult.setResult(bos);
							totalCount = existingResult.getTotalCount() + result.getTotalCount();
							succeedCount = existingResult.getSucceedCount() + result.getSucceedCount();
							failCount = existingResult.getFailCount() + result.getFailCount();
							existingResult.setTotalCount(totalCount);
							existingResult.setSucceedCount(succeedCount);
							existingResult.setFailCount(failCount);

						} else {
							resultMap.put(deviceIp, result);
							// The time is set only with the device's first failure; later failures
							// for the same device are merged without changing it.
							timeMap.put(deviceIp, System.currentTimeMillis() / 1000);
						}
						taskOperate.setTaskId(taskId);
						taskOperate.setCommand(CLEANTASKSTOP);
						taskOperate.setCleanEq(deviceIp);
						taskOperate.setProtectIp(protectIp);
						taskOperate.setExecutTime(System.currentTimeMillis() / 1000);
						taskOperate.setStatus(1);
						taskOperate.setErrorCode(2);
						taskOperate.setDetail("stop failed, because the divert tactics  not exists!");
						operateTaskService.saveOperateTaskUnicom(taskOperate);
						continue;
					} else {
						divertTacticsForms.add(divertTacticsForm);

					}
				}
				// A device with no tactic found gets no batch and so no stop worker; its report
				// rests only on the failures recorded above.
				if (divertTacticsForms.isEmpty()) {
					continue;
				} else {
					// The same device can appear under several protect details; its tactics are
					// appended to the list already stored.
					if (null != divertTacticsFormMap.get(deviceIp) && 0 < divertTacticsFormMap.get(deviceIp).size()) {

						for (int l = 0; l < divertTacticsForms.size(); l++) {
							divertTacticsFormMap.get(deviceIp).add(divertTacticsForms.get(l));
						}

					} else {
						divertTacticsFormMap.put(deviceIp, divertTacticsForms);
					}
				}
			}
		}
		logger.info("RestCleanTaskStopThread end to create divertTacticsForm!");
		return divertTacticsFormMap;
	}

	/**
	 * For each device in the destination zone and each protect IP, builds a zone IP form covering
	 * the IP's subnet and queues move data to that device's move worker. It then drains
	 * moveIpDeployResult until the number of results taken reaches totalCount. A null or empty
	 * device list queues nothing.
	 */
	private Map<CommandPair, DeployResult> deleteZoneIpAndDeployZoneIp(String taskId, String destZoneName, Long zoneId,
			List<String> deviceIPs, List<String> protectIPs, Map<String, BatchOperationResult> resultMap) {
		Map<CommandPair, DeployResult> commandDeployResult = new HashMap<CommandPair, DeployResult>();
		int totalCount = 0;
		List<ZoneDeviceForm> destZoneDevicelist = zoneDeviceService.queryZoneDeviceFormsByZoneID(zoneId);
		if (null != destZoneDevicelist && !destZoneDevicelist.isEmpty()) {
			for (ZoneDeviceForm deviceForm : destZoneDevicelist) {
				AticDevice aticDevice = aticDeviceService.getDeviceByMoid(deviceForm.getDeviceId());
				String devIp = aticDevice.getIpAddress();
				for (String protectIp : protectIPs) {
					String[] zoneIps = protectIp.split("/");
					String zoneIp = zoneIps[0].trim();
					// An entry without "/" throws here, and a mask that is not a number throws on
					// parseInt; either aborts the whole request, which run's catch then logs.
					String mask = zoneIps[1].trim();
					boolean isIpv4 = IPUtil.isIpv4(zoneIp);
					ZoneIpForm zoneIptemp = new ZoneIpForm();
					zoneIptemp.setZoneId(zoneId);
					zoneIptemp.setZoneIp(zoneIp);
					zoneIptemp.setMask(Integer.parseInt(mask));
					// Element 0 is stored as the start IP of the range and element 1 as the end
					// IP.
					String[] rangeIps = IPUtil.getSubnetRange(zoneIp, Integer.parseInt(mask));
					zoneIptemp.setStartIp(rangeIps[0]);
					zoneIptemp.setEndIp(rangeIps[1]);

					List<ZoneIpInfo> zoneIpInfos = zoneIpDao.findIpOverlappingRange(zoneIptemp.getZoneId(),
							zoneIptemp.getStartIp(), zoneIptemp.getEndIp());
					if (null != zoneIpInfos && !zoneIpInfos.isEmpty()) {
						for (ZoneIpInfo zoneIpInfo : zoneIpInfos) {

							// Only an existing entry with exactly the same address supplies the
							// id; if several match, the last one wins.
							if (zoneIpInfo.getZoneIp().equals(zoneIptemp.getZoneIp())) {
								zoneIptemp.setId(zoneIpInfo.getId());
							}
						}
					}
					// Every protect IP is queued, but only those already present in the zone count
					// toward the results this method waits for.
					if (null != zoneIptemp.getId()) {
						totalCount++;
					}
					MoveZoneIpData moveIpData = new MoveZoneIpData();
					moveIpData.setDeviceId(deviceForm.getDeviceId());
					moveIpData.setDestZoneName(destZoneName);
					moveIpData.setZoneIptemp(zoneIptemp);
					moveIpData.setIpv4(isIpv4);
					moveIpData.setTaskId(taskId);
					moveIpData.setResultMap(resultMap);
					moveIpData.setCommandDeployResult(moveIpDeployResult);
					logger.info("addUndoZoneIpData: " + devIp + "; zoneIp:"
							+ zoneIp);
					MoveZoneIpStopThread stopThread = MoveZoneIpThreadPool.getStop(devIp);
					if (null == stopThread) {
						MoveZoneIpStopThread moveIpStopThread = new MoveZoneIpStopThread(devIp,
								aticDeviceService, operateTaskService, moveIpDeployResult);
						moveIpStopThread.start();
						MoveZoneIpThreadPool.putStop(devIp, moveIpStopThread);
					}
					MoveZoneIpThreadPool.getStop(devIp).addUndoZoneIpData(moveIpData);

				}
			}
		}

		logger.info("deploy undo ip totalCount is " + totalCount);
		// The loop has no time limit; it runs until the results taken reach totalCount, and with
		// totalCount 0 it drains once and returns. Every entry present is taken, whichever request
		// produced it.
		int count = 0;
		do {
			for (Iterator<Entry<CommandPair, DeployResult>> it = moveIpDeployResult.entrySet().iterator(); it
					.hasNext();) {
				Entry<CommandPair, DeployResult> rs = it.next();
				commandDeployResult.put(rs.getKey(), rs.getValue());
				count++;
				it.remove();
			}
		} while (count < totalCount);

		return commandDeployResult;
	}

	/**
	 * Builds one status entry per device in timeMap and sums totals and failures over all of them.
	 * It keeps the latest time among devices with at least one non-failed operation. Status is "0"
	 * with no failures, "1" with some, and "2" when no device had a non-failed operation. Example:
	 * A total 2 fail 0 at t=100, B total 1 fail 1 at t=90 gives totals 3 and 1, status "1", time
	 * 100.
	 */
	private RestCleanTaskStopResultInfo handleBatchOperationResult(Map<String, BatchOperationResult> resultMap,
			Map<String, Long> timeMap, String taskId) {
		logger.info("RestCleanTaskStopThread  begin convert  to RestCleanTaskStartResultInfo!");
		RestCleanTaskStopResultInfo cleanResult = new RestCleanTaskStopResultInfo();
		List<RestCleanEqStatus> restCleanEqStatus = new ArrayList<RestCleanEqStatus>();
		cleanResult.setCommand(CLEANTASKSTOP);
		cleanResult.setTaskId(taskId);
		Long maxLastTime = 0L;
		String status = "0";
		BatchOperationResult bor = null;
		int totalCount = 0;
		int failCount = 0;
		for (Entry<String, Long> entry : timeMap.entrySet()) {
			RestCleanEqStatus cleanEqStatus = new RestCleanEqStatus();
			Long time = entry.getValue();
			String deviceIp = entry.getKey();
			// Every key in timeMap was put there together with a resultMap entry, so bor is found
			// for each device.
			bor = resultMap.get(deviceIp);
			cleanEqStatus.setCleanEqIp(deviceIp);
			handleBatchOperation(bor, cleanEqStatus);
			restCleanEqStatus.add(cleanEqStatus);
			totalCount += bor.getTotalCount();
			failCount += bor.getFailCount();
			if (bor.getTotalCount() == bor.getFailCount()) {
				continue;
			} else {
				if (maxLastTime < time) {
					maxLastTime = time;
				}
			}
		}
		if ((totalCount != failCount) && 0 != failCount) {
			status = "1";
			logger.info("RestCleanTaskStartThread, Partial divert task success!");
		}
		// maxLastTime stays 0 only when every device failed all its operations or timeMap is
		// empty; the empty case reports status "2" with time 0.
		if (maxLastTime == 0) {
			maxLastTime = minTime(timeMap.values());
			status = "2";
		}
		// Times are kept in seconds, so they are scaled to milliseconds and formatted in the
		// default time zone.
		String startTime = new SimpleDateFormat(DATEFORMATE).format(new Date(maxLastTime * 1000));
		logger.info("RestCleanTaskStopThread  get startTime:" + startTime);
		cleanResult.setStopTime(startTime);
		cleanResult.setStopStatus(status);
		if ("0".equals(status)) {
			cleanResult.setStopMsg("all success!");
		} else if ("1".equals(status)) {
			cleanResult.setStopMsg("part success!");
		} else {
			cleanResult.setStopMsg("all fail!");
		}

		cleanResult.setCleanEqStatus(restCleanEqStatus);
		logger.info("RestCleanTaskStopThread  end convert  to RestCleanTaskStopResultInfo!");
		return cleanResult;
	}

	/**
	 * A device counts as stopped ("0") if at least one of its operations succeeded; its message is
	 * every operation detail joined with no separator.
	 */
	private void handleBatchOperation(BatchOperationResult bor, RestCleanEqStatus cleanEqStatus) {
		logger.info("RestCleanTaskStopThread  begin  convert BatchOperationResult into RestCleanTaskStopResultInfo!");
		List<BatchOperation> bo = null;
		StringBuffer temp=new StringBuffer();
		cleanEqStatus.setStatus("1");
		if (bor.getSucceedCount() > 0) {
			cleanEqStatus.setStatus("0");
		}
		bo = bor.getResult();
		int size = bo.size();
		if (size > 0) {
			for (int i = 0; i < size; i++) {
				temp.append(bo.get(i).getOptDetail());
			}
			cleanEqStatus.setMsg(temp.toString());
		}
		logger.info("RestCleanTaskStopThread  end  convert BatchOperationResult into RestCleanTaskStopResultInfo!");
	}

	/**
	 * Returns the largest value in the collection, starting from 0, so an empty collection gives 0
	 * and negative values are ignored.
	 */
	private Long minTime(Collection<Long> tiems) {
		logger.info("RestCleanTaskStopThread begin to handle minTime!");
		Long min = 0L;
		for (Long time : tiems) {
			if (min < time) {
				min = time;
			}
		}
		logger.info("RestCleanTaskStopThread end to handle minTime,minTime :" + min);
		return min;
	}

	/**
	 * Turns each tactic into one BatchOperation carrying its id and a display name of device name,
	 * divert IP and mask. Devices keep the order of their tactic lists.
	 */
	private Map<String, List<BatchOperation>> convertDivertTacticsForm(
			Map<String, List<DivertTacticsForm>> divertTacticsFormMap) {
		logger.info("RestCleanTaskStopThread  begin convert DivertTacticsForm to BatchOperation!");
		Map<String, List<BatchOperation>> result = new HashMap<String, List<BatchOperation>>();
		for (Entry<String, List<DivertTacticsForm>> entry : divertTacticsFormMap.entrySet()) {
			List<BatchOperation> batchOperations = new ArrayList<BatchOperation>();
			String deviceIp = entry.getKey();
			List<DivertTacticsForm> list = entry.getValue();
			for (DivertTacticsForm divert : list) {
				BatchOperation batchOperation = new BatchOperation();
				batchOperation.setTargetId(divert.getId());
				batchOperation.setTargetName(
						"(" + divert.getDeviceName() + ", IP :[" + divert.getDivertIp() + "/" + divert.getMask() + "])");
				batchOperations.add(batchOperation);
			}

			result.put(deviceIp, batchOperations);

		}
		logger.info("RestCleanTaskStopThread  end convert DivertTacticsForm to BatchOperation!");
		return result;
	}

	/**
	 * Makes a result of one failed operation, with totals 1, 0 and 1; a null zoneName shows as
	 * "zoneName:null" in the detail.
	 */
	private BatchOperationResult createStopResult(String protectIp, String zoneName) {
		BatchOperationResult operationResult = new BatchOperationResult();
		List<BatchOperation> result = new ArrayList<BatchOperation>();
		BatchOperation bo = new BatchOperation();
		bo.setOptDetail("zoneName:" + zoneName + " and protectIp:" + protectIp + "  divert tactics not exist!");
		result.add(bo);
		operationResult.setTotalCount(1);
		operationResult.setSucceedCount(0);
		operationResult.setFailCount(1);
		operationResult.setResult(result);
		logger.info("RestCleanTaskStopThread createStopResult ,because divertTactics not existed!");
		return operationResult;
	}

	/**
	 * The getters and setters below are how the services are supplied; each must be set before
	 * start, since run and the task steps use them without null checks.
	 */
	public RestfulCleanService getRestfulCleanService() {
		return restfulCleanService;
	}

	public void setRestfulCleanService(RestfulCleanService restfulCleanService) {
		this.restfulCleanService = restfulCleanService;
	}

	public CleanTaskBufferService getCleanTaskBufferService() {
		return cleanTaskBufferService;
	}

	public void setCleanTaskBufferService(CleanTaskBufferService cleanTaskBufferService) {
		this.cleanTaskBufferService = cleanTaskBufferService;
	}

	public IZoneService getZoneService() {
		return zoneService;
	}

	public void setZoneService(IZoneService zoneService) {
		this.zoneService = zoneService;
	}

	public IAticDeviceService getAticDeviceService() {
		return aticDeviceService;
	}

	public void setAticDeviceService(IAticDeviceService aticDeviceService) {
		this.aticDeviceService = aticDeviceService;
	}

	public TaskUnicomService getTaskUnicomService() {
		return taskUnicomService;
	}

	public void setTaskUnicomService(TaskUnicomService taskUnicomService) {
		this.taskUnicomService = taskUnicomService;
	}

	public OperateTaskUnicomService getOperateTaskService() {
		return operateTaskService;
	}

	public void setOperateTaskService(OperateTaskUnicomService operateTaskService) {
		this.operateTaskService = operateTaskService;
	}

	public IUnicomDivertTacticsService getUnicomDivertTacticsService() {
		return unicomDivertTacticsService;
	}

	public void setUnicomDivertTacticsService(IUnicomDivertTacticsService unicomDivertTacticsService) {
		this.unicomDivertTacticsService = unicomDivertTacticsService;
	}

	public IZoneDeviceService getZoneDeviceService() {
		return zoneDeviceService;
	}

	public void setZoneDeviceService(IZoneDeviceService zoneDeviceService) {
		this.zoneDeviceService = zoneDeviceService;
	}

	public UpdateZoneStatusTools getUpdateZoneStatusTools() {
		return updateZoneStatusTools;
	}

	public void setUpdateZoneStatusTools(UpdateZoneStatusTools updateZoneStatusTools) {
		this.updateZoneStatusTools = updateZoneStatusTools;
	}

	public ZoneIpDao getZoneIpDao() {
		return zoneIpDao;
	}

	/**
	 * Used only to find existing zone IP entries that overlap a protect IP's subnet range.
	 */
	public void setZoneIpDao(ZoneIpDao zoneIpDao) {
		this.zoneIpDao = zoneIpDao;
	}
}
