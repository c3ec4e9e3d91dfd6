/*
 * Turns per-address state reports into divert start and stop work for clean devices, and hands
 * that work to per-device worker pools. run() loops every 100 ms. Each round it drains
 * IpStateDataBuffer, reloads the device table at most once per second, and files each report by
 * policy into abnormal-address sets and per-device task maps. It then batches the tasks into
 * DivertThread or DivertByRestThread jobs and into long-lived DivertOutboundThread instances. A
 * zone stays diverted while any reporting device remains in its "zoneIp,zoneId" set; failed
 * submissions stay queued or go to DivertRetryDataMangement for later rounds. The collaborators
 * must be injected through the setters before the thread starts.
 */
package com.hs.atic.bis.scheduler;

import com.hs.atic.bis.dao.DivertTacticsDao;
import com.hs.atic.bis.dao.DivertTacticsLogDao;
import com.hs.atic.bis.dao.FaultSeverityRuleDao;
import com.hs.atic.bis.dao.OutboundDivertTacticsDao;
import com.hs.atic.bis.dao.OutboundDivertTacticsLogDao;
import com.hs.atic.bis.model.DivertTactics;
import com.hs.atic.bis.model.DivertTask;
import com.hs.atic.bis.model.OutboundDivertTactics;
import com.hs.atic.bis.service.DeviceAtom;
import com.hs.atic.bis.util.BisDivertUtil;
import com.hs.atic.rmi.IpStateData;
import com.hs.atic.sdk.bis.form.CloudCleanForm;
import com.hs.atic.sdk.bis.form.DivertTacticsForm;
import com.hs.atic.sdk.bis.form.FaultSeverityRuleForm;
import com.hs.atic.sdk.bis.service.IDateTableFileService;
import com.hs.atic.sdk.bis.service.IDivertTacticsService;
import com.hs.atic.sdk.bis.service.IOutboundDivertTacticsService;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.log.CrashThreadHandler;
import com.hs.atic.util.DivertByRestThread;
import com.hs.atic.util.DivertData;
import com.hs.atic.util.DivertOutboundThread;
import com.hs.atic.util.DivertOutboundThreadPool;
import com.hs.atic.util.DivertRetryDataMangement;
import com.hs.atic.util.DivertThread;
import com.hs.atic.util.DivertThreadPool;
import com.hs.atic.util.IpStateDataBuffer;
import com.hs.atic.util.OutboundDivertData;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceDeployStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceDeployStatusService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneMgrNorthSerice;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.AticDeviceNfa;
import com.huawei.atic.diversion.third.service.ICloudCleanForDiversionService;
import com.huawei.atic.sdk.bis.model.DefendGroup;
import com.huawei.atic.sdk.bis.service.IDefendGroupService;
import com.huawei.atic.sdk.bis.service.dao.DefendGroupDao;
import com.huawei.atic.secne.sdk.service.IAticDeviceNfaService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secservice.ddos.restful.util.DdosRestThreadPool;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class IpStateScheduler extends Thread {
	private static final int RETRAY_DIVERT_NUM = 2;
	/**
	 * Largest number of divert entries put into one worker job; a list of 100 becomes jobs of 40,
	 * 40 and 20.
	 */
	private static final int BATCH_DIVERT_SIZE = 40;
	/**
	 * Minimum gap in milliseconds between two device-table reloads in synThreadPoolDevice.
	 */
	private final static long SYNC_DEVICE_TIME = 1000;
	/**
	 * Static, so it is shared by every instance and starts at class-load time; the first reload
	 * happens only after more than 1000 ms have passed since then, and allDeviceMap stays empty
	 * until it does.
	 */
	private static long lastSynDbTime = System.currentTimeMillis();
	/**
	 * Prefix defaults used until initDivertIpMask reads the configured masks; while the IPv4 mask
	 * is 32 and the IPv6 mask is 128, resetZoneIpForMask leaves stop reports untouched.
	 */
	public static final int MASK_32 = 32;
	public static final int MASK_24 = 24;
	public static final int MASK_128 = 128;
	public static final int DIVERT_TASK_DISABLED = 0;
	public static final int DIVERT_TASK_ENABLED = 1;
	
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION);
	/**
	 * Prefix for IPv4 tasks of policy 2; dealwithMask uses it only when isOpenKIO is set, while
	 * composeDevDivert uses it for every such task.
	 */
	private int linkageDivertIpMask = MASK_24;
	private int userDefineDivertIpMask = MASK_32;
	private int userDefineDivertIpv6Mask = MASK_128;
	/**
	 * Static and set through setCancelDivertByDetect; when true, reports from clean devices
	 * neither add to nor remove from the abnormal sets.
	 */
	private static boolean cancelDivertByDetect = false;
	/**
	 * When set, dealwithMask applies the linkage prefix to policy 2 tasks, linkage starts also go
	 * to group clean devices, and dealDivertTaskToThread removes conflicting /32 diverts of group
	 * devices.
	 */
	private boolean  isOpenKIO = false;
	/**
	 * When false, a linkage report is dropped if an enabled cloud clean task already covers its
	 * zone IP.
	 */
	private boolean  isLinkageWhenCloudClean = false;
	
	private IAticDeviceService aticDeviceService;
	private IZoneMgrNorthSerice zoneMgrNorthSerice;
	private DivertTacticsDao divertTacticsDao;
	private OutboundDivertTacticsDao outboundDivertTacticsDao;
	private IZoneService zoneService;
	private IZoneDeviceDeployStatusService zoneDeviceDeployStatusService;
	private DefendGroupDao defendGroupDao;
	private DivertTacticsLogDao divertTacticsLogDao;
	private OutboundDivertTacticsLogDao outboundDivertTacticsLogDao;
	private IDivertTacticsService divertTacticsService;
	private IDefendGroupService defendGroupService;
	private IDateTableFileService dateTableFileService;
	private IOutboundDivertTacticsService outboundDivertTacticsService;
	private IZonePolicyApplyService zonePolicyApplyService;
	private IAticDeviceNfaService aticDeviceNfaService;
	private FaultSeverityRuleDao faultSeverityRuleDao;
	
	/**
	 * Key is "zoneIp,zoneId" and the value is the set of devices still reporting that zone as
	 * abnormal; start reports add to it, stop reports remove from it, and the key goes once the
	 * set empties.
	 */
	private Map<String, Set<DeviceAtom>> abnormalIpStateMap = new HashMap<String, Set<DeviceAtom>>();
	/**
	 * Same bookkeeping as abnormalIpStateMap for outbound reports of policy 5 and 98.
	 */
	private Map<String, Set<DeviceAtom>> abnormalIpOutboundStateMap = new HashMap<String, Set<DeviceAtom>>();
	/**
	 * Pending work per device IP, keyed by action (1 for start, 9 for stop). An action entry is
	 * removed once fully submitted, but a device entry only when the device leaves allDeviceMap,
	 * so the key set also decides which devices receive stops.
	 */
	private Map<String, Map<Integer, List<DivertTask>>> deviceDivertTaskMap = new HashMap<String, Map<Integer, List<DivertTask>>>();
	/**
	 * Pending outbound tasks per device IP; every non-empty list is emptied in the round it is
	 * dispatched.
	 */
	private Map<String, List<DivertTask>> deviceOutboundDivertTaskMap = new HashMap<String, List<DivertTask>>();
	
	/**
	 * Group clean devices of the most recently processed linkage report; deleteGroupDeviceDivert
	 * reads it when that round's tasks are dispatched.
	 */
	private List<AticDevice> groupDevices = new ArrayList<AticDevice>();
	/**
	 * Device IP to device, rebuilt by synAllDevices and used to resolve the device IPs of reports,
	 * tasks and retries.
	 */
	private Map<String, AticDevice> allDeviceMap = new HashMap<String, AticDevice>();
	
	/**
	 * Volatile so that setStart(false) from another thread is seen by the loop, which then exits
	 * after its current iteration and sleep.
	 */
	private volatile boolean start = false;
	
	/**
     * <p>The data messages are handled in run().
     */
	@Override
	public void run() {
		// Masks and flags are read once, so configuration changes only take effect when a new
		// thread runs. A round is idle only when the buffer returned nothing and no inbound task
		// waits, so tasks left by a failed submission keep the loop dispatching. The device sync
		// must precede filing, because the processing methods look devices up in allDeviceMap.
		initDivertIpMask();
		while (start) {
			try {
				List<IpStateData> ipStateDataList = IpStateDataBuffer
						.getInstance().getIpStateData();
				if (ipStateDataList.isEmpty() && checkDeviceDivertTaskMapEmpty()){
					// No state data is received with in a certain time
				}else{
					logger.info("start to divert, ipStateDataList.size="
							+ ipStateDataList.size());
					// Synchronize the number of threads,deleting a change has been removed the lack of equipment
					synThreadPoolDevice();
					// Handle the start-up and disconnection of the buffer containing the start and disconnect data,
					// and use the deviceMap to store
					checkIpBufferToDiverTaskMap(ipStateDataList);
					// The process of handling the start-up and disconnection of the list,the two separate into two, respectively, divert
					//send task to divert start and stop thread
					checkAndPutToDivertThread();
					checkAndPutToOutboundDivertThread();
				}
				// Retries run on every iteration, idle or not, so work put into
				// DivertRetryDataMangement is resubmitted within about one sleep period.
				checkRetryDataToDivertThread();
			} catch (Exception e) {
				// An exception ends only the current round; the loop continues, and the list
				// fetched in that round is not used again.
				logger.error("IpStateScheduler running error.", e);
			}

			try {
				// Fixed pause between rounds that bounds both dispatch delay and the rate of
				// buffer polling.
				Thread.sleep(100);
			} catch (InterruptedException e) {
				logger.error("sleep get error.", e);
			}
		}
	}
	
	/**
	 * check deviceDivertTaskMap is empty
	 * 
	 * @return boolean  false means found data;else means not
	 */
	private boolean checkDeviceDivertTaskMapEmpty() {
		// Returns false at the first non-empty start or stop list. Only the inbound map is
		// checked; outbound lists are cleared whenever they are dispatched.
		for (Entry<String, Map<Integer, List<DivertTask>>> devMapEntry : deviceDivertTaskMap
				.entrySet()) {
			Map<Integer, List<DivertTask>> actionMap = devMapEntry.getValue();
			if (null != actionMap && !actionMap.isEmpty()){
				for (Entry<Integer, List<DivertTask>> actionEntry : actionMap
						.entrySet()) {
					List<DivertTask> taskList = actionEntry.getValue();
					if(taskList != null && !taskList.isEmpty()){
						return false;
					}
				}
			}
		}
		return true;
	}
	
	/**
	 * <p>Handle the failed join and withdraw from the thread,without any processing of failure is deleted.
	 */
	private void checkRetryDataToDivertThread() {
		// The retry store is keyed by device IP and then action, like deviceDivertTaskMap.
		Map<String, Map<Integer, List<DivertData>>> tempDevMap = DivertRetryDataMangement.getRetryDivertData();
		if (null == tempDevMap || tempDevMap.isEmpty())
			return;

		for (Entry<String, Map<Integer, List<DivertData>>> devActionEntry : tempDevMap
				.entrySet()) {
			String deviceIp = devActionEntry.getKey();
			Map<Integer, List<DivertData>> devActionMap = devActionEntry
					.getValue();
			if (devActionMap.isEmpty()) {
				continue;
			}

			for (Entry<Integer, List<DivertData>> entry : devActionMap
					.entrySet()) {
				List<DivertData> divertDataList = entry.getValue();
				if (null == divertDataList || divertDataList.isEmpty()) {
					continue;
				}

				int action = entry.getKey();
				// Retries for a device missing from allDeviceMap are not submitted, and the clear
				// below discards them.
				AticDevice device = allDeviceMap.get(deviceIp);
				if (null != device) {
					dealRetryDivertToThread(device, divertDataList, action);
				}
				// Cleared even after a rejected submission, because dealRetryDivertToThread has
				// already put the unsent part back into the retry store.
				divertDataList.clear();
			}
		}
	}
	
	/**
	 * <p>Handle the failed join and withdraw from the thread,without any processing of failure is deleted.
	 * 	
	 * @param device AticDevice
	 * @param divertDataList List
	 * @param action Integer
	 */
	private void dealRetryDivertToThread(AticDevice device, List<DivertData> divertDataList,
			int action) {
		String deviceIp = device.getIpAddress();
		boolean submitResult = false;
		
		// Lists longer than BATCH_DIVERT_SIZE are cut into ceil(size/40) slices. For 100 entries,
		// index is 100/40 + 1 = 3, giving [0,40), [40,80) and [80,100), with the last slice ending
		// at size. A list of exactly 40 takes the single-submission branch.
		int size = divertDataList.size();
		if(size > BATCH_DIVERT_SIZE){
			int index = 0;
			if(0 == size%BATCH_DIVERT_SIZE){
				index = size/BATCH_DIVERT_SIZE;
			}else{
				index = size/BATCH_DIVERT_SIZE + 1;
			}
			for (int i=0; i<index; i++){
				int endIndex = i == index-1 ? size : (i+1)*BATCH_DIVERT_SIZE;
				submitResult = submitDivertThreadToPool(device, action, divertDataList.subList(i*BATCH_DIVERT_SIZE, endIndex));
				if(!submitResult){
					//If the thread join failed, then write data back to the abnormalIP queue, follow the next round of
					logger.info("submit retry divert thread error, " + divertDataList.size() + " diverts save to DivertRetryDataMangement next process of " + deviceIp
							+ " action " + action);
					// At the first rejected slice, that slice and all later ones go back to the
					// retry store and the loop stops; with 100 entries and the second slice
					// rejected, entries 40 to 99 (60 entries) are stored again.
					DivertRetryDataMangement.addRetryDivertDataList(deviceIp, divertDataList.subList(i*BATCH_DIVERT_SIZE, size), action);
					return;
				}
			}
		}else{
			submitResult = submitDivertThreadToPool(device, action, divertDataList);
			if(!submitResult){
				//If the thread join failed, then write data back to the abnormalIP queue, follow the next round of
				logger.info("submit retry divert thread error, " + divertDataList.size() + " diverts save to DivertRetryDataMangement next process of " + deviceIp
						+ " action " + action);
				DivertRetryDataMangement.addRetryDivertDataList(deviceIp, divertDataList, action);
			}
		}
	}
	
	/**
	 * 	init divert ip mask from data table properties
	 * 
	 */
	private void initDivertIpMask() {
		// Reads the configured prefixes and flags; the cancel flag goes through the static setter,
		// so it applies to every instance.
		userDefineDivertIpMask = dateTableFileService.getDivertIpMask();
		userDefineDivertIpv6Mask = dateTableFileService.getDivertIpv6Mask();
		linkageDivertIpMask = dateTableFileService.getLinkageDivertIpMask();
		
		boolean cancelDivertByDetectValue = dateTableFileService.isCancelDivertByDetect();
		setCancelDivertByDetectValue(cancelDivertByDetectValue);
		
		isOpenKIO = dateTableFileService.isOpenKIO();
		isLinkageWhenCloudClean = dateTableFileService.isLinkageWhenCloudClean();
	}
	
	/**
	 * <p>Check the process has been divert divert any more to the thread,divert start divert join to thread.
	 */
	private void checkAndPutToOutboundDivertThread() {
		// Masks every non-empty outbound list and hands it to the device's outbound thread. The
		// device is taken from that thread, not allDeviceMap, so it is the one stored by setDevice
		// when the task was queued. dealOutboundDivertTaskToThread reports no failure, so the list
		// is always cleared.
		for (Entry<String, List<DivertTask>> entry : deviceOutboundDivertTaskMap.entrySet()) {
			List<DivertTask> divertTaskList = entry.getValue();
			if (null != divertTaskList && !divertTaskList.isEmpty()) {
				// Outbound lists mix policy 5 and 98 tasks, and dealwithMask never lets a task of
				// one kind remove a task of the other.
				divertTaskList = dealwithMask(divertTaskList);
				AticDevice device = DivertOutboundThreadPool.get(entry.getKey()).getDevice();
				dealOutboundDivertTaskToThread(device, divertTaskList);
				divertTaskList.clear();
			}
		}
	}
	
	/**
	 * Dispatches each device's pending start and stop lists. A list leaves the action map only
	 * when every batch was accepted; otherwise dealDivertTaskToThread has trimmed it to the unsent
	 * part, and it waits for the next round.
	 */
	private void checkAndPutToDivertThread() {
		Iterator<Map.Entry<String, Map<Integer, List<DivertTask>>>> iterator = deviceDivertTaskMap
				.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<String, Map<Integer, List<DivertTask>>> devEntry = iterator
					.next();
			String deviceIp = devEntry.getKey();
			Map<Integer, List<DivertTask>> devActionMap = devEntry.getValue();
			if (null == devActionMap || devActionMap.isEmpty()) {
				continue;
			}
			AticDevice device = allDeviceMap.get(deviceIp);

			// Delete the device is not stored either equipment in the list or ip lists may
			// be all offline devices has been removed directly from the table. You need to delete the offline device
			// ip, to prevent operation when the service cannot be reassigned to
			// re-create the thread that cannot be closed
			if (null == device) {
				logger.error("remove device divert task for device is removed, deviceIp="
						+ deviceIp);
				// Removing through the iterator avoids a ConcurrentModificationException, and the
				// device's pending starts and stops are dropped with it.
				iterator.remove();
				continue;
			}
			
			for (Iterator<Entry<Integer, List<DivertTask>>> it = devActionMap
					.entrySet().iterator(); it.hasNext();) {
				Map.Entry<Integer, List<DivertTask>> entry = it.next();
				List<DivertTask> divertTaskList = entry.getValue();
				if (null == divertTaskList || divertTaskList.isEmpty()) {
					continue;
				}

				int action = entry.getKey();
				//If the action is a start, you need to escape mask
				if (DIVERT_TASK_ENABLED == action) {
					// Stop tasks are not masked here, because processStopDivert already passed
					// their zone IP through resetZoneIpForMask before queuing them.
					divertTaskList = dealwithMask(divertTaskList);
				}
				boolean submitResult = dealDivertTaskToThread(device,
						divertTaskList, action);
				if (submitResult) {
					it.remove();
				}
			}
		}
	}
	
	/**
	 * <p>Deal with equal mask or clear study fairs.
	 * 	
	 * @param divertTaskList List
	 */
	@SuppressWarnings("null")
	private List<DivertTask> dealwithMask(List<DivertTask> divertTaskList) {	
		// Walks backwards so that removing element i-1 never shifts an element not yet visited; a
		// task is dropped when an earlier task (other than one with policy 9, or an outbound stop
		// paired with a start) already lies in its subnet, so the first task in arrival order for
		// a subnet survives.
		for (int i=divertTaskList.size(); i>0; i--){
			DivertTask divert = divertTaskList.get(i-1);
			String zoneIp = divert.getZoneIp();
			String[] ipRange =null;
			try{
				// IPv4 tasks of policy 2 use the linkage prefix only when isOpenKIO is set; every
				// other IPv4 task uses the user prefix, and IPv6 tasks use the IPv6 prefix.
				if (IPUtil.isIpv4(zoneIp)) {
					if (divert.getPolicy() == 2 && isOpenKIO){
						ipRange = IPUtil.getSubnetRange(zoneIp, linkageDivertIpMask);
					}else{
						ipRange= IPUtil.getSubnetRange(zoneIp, userDefineDivertIpMask);
					}
				} else {
					ipRange = IPUtil.getSubnetRange(zoneIp, userDefineDivertIpv6Mask);
				}
					// The task's zone IP is rewritten in place to the subnet start, so the
					// surviving task of a subnet carries that address; because the walk runs
					// backwards, the earlier tasks compared below still hold their original
					// addresses.
					divert.setZoneIp(ipRange[0]);
			}catch(Exception e){
				logger.error("catch Exception :" + e);
				// A task whose range cannot be computed keeps its original zone IP and is never
				// removed.
				continue;
			}
			boolean isHave = false;
			for (int j=0; j<i-1; j++){
				DivertTask divertJ = divertTaskList.get(j);
				if(divertJ.getPolicy() == 9 || (divertJ.getPolicy() == 98) != (divert.getPolicy() == 98)){
					continue;
				}
				try{
					// A range check that throws counts as no match, so the task is kept.
					if (IPUtil.isInIpRange(ipRange, divertJ.getZoneIp())){
						isHave = true;
						break;
				}}catch(Exception e){
					logger.error("IPUtil.isInIpRange catch Exception : " + e);
				}
			}
			if (isHave){
				// Example with a /24 prefix and two tasks in the same /24: at i=2 the second task
				// becomes the subnet start and the first task's address lies in its range, so the
				// second is removed; at i=1 the first task is normalized and kept, leaving one
				// task.
				divertTaskList.remove(i-1);
			}				
		}
		return divertTaskList;
	}
	
	/**
	 * deal divert task to thread
	 * 
	 * @param device  AticDevice
	 * @param divertTaskList  List
	 * @param action  Integer
	 * @return boolean  true means success
	 * @throws RuntimeException
	 */
	private boolean dealDivertTaskToThread(AticDevice device,
			List<DivertTask> divertTaskList, Integer action) {
		// Builds one DivertData per task and submits them in batches; index counts tasks from 1,
		// so a batch closes at task 40, 80 and so on, or at the last task.
		List<DivertData> divertDataList = new ArrayList<DivertData>();
		int index = 1;
		int size = divertTaskList.size();
		boolean submitResult = true;
		for (int i = 0; i < size; i++) {
			DivertTask divert = divertTaskList.get(i);

			DivertTactics divertTactics = composeDevDivert(device.getMoId(),
					divert);
			if(!isOpenKIO){
				logger.info("isOpenKIO is false .");
			}
			//If kio need to close the linked divert, the new group divert information should be deleted in the cloud clean handler.
			if(2 == divert.getPolicy() && isOpenKIO){
				logger.info("isOpenKIO is true .");
				// Runs once for each policy 2 task before that task's batch is submitted, so the
				// deletions happen before the new divert is queued.
				deleteGroupDeviceDivert(divertTactics);
			}
			
			DivertData divertData = new DivertData(divertTactics,divert.getPolicy(),2);
			divertDataList.add(divertData);

			// Each time the join thread cross the threshold will be counted, which is used every BATCH_DIVERT_SIZE to add to thread
			if (0 == index % BATCH_DIVERT_SIZE || size == index) {
				submitResult = submitDivertThreadToPool(device, action, divertDataList);
				divertDataList.clear();
				if (!submitResult) {
					// If the join thread fails, cancel the flow, and then back to the waiting list, to facilitate the next round of handling.
					break;
				}
			}
			index++;
		}

		if (!submitResult) {
			// join thread failed to escape back to join the thread of data, namely the number of cross ip/mask thread threshold can, and then follow the
			// next round of joining threads
			int endIndex = (index - 1) / BATCH_DIVERT_SIZE * BATCH_DIVERT_SIZE;
			divertTaskList.subList(0, endIndex).clear();
			logger.info("submit thread error, " + divertTaskList.size()
					+ " diverts save to next process of " + device.getIpAddress()
					+ " action " + action);
		} else {
			divertTaskList.clear();
		}

		return submitResult;
	}
	
	/**
	 * submit device divert to thread
	 * 
	 * @param device
	 * @param action
	 * @return boolean  true means success
	 * @throws RuntimeException
	 */
	private boolean submitDivertThreadToPool(AticDevice device, Integer action, List<DivertData> divertDataList) {
		// Each call builds a new worker for one batch. A null restful flag counts as false and
		// selects DivertThread, the only variant that also gets zoneMgrNorthSerice. The pool's
		// answer is returned as is, and false makes the caller keep the batch.
		boolean result = false;
		String deviceIp = device.getIpAddress();
		
		if (null != device.getRestfulEnable() && device.getRestfulEnable()) {
			DivertByRestThread restDivertThread = new DivertByRestThread(
					device, divertTacticsLogDao, divertTacticsDao,
					divertTacticsService, action);
			restDivertThread.addDivertData(divertDataList);
			result = DdosRestThreadPool.addThreadToPool(deviceIp,
					restDivertThread);
			if (result) {
				logger.info("submit a restful divert thread to threadPoolExecutor, name="
						+ restDivertThread.getName()
						+ ", divert data size=" + divertDataList.size());
			}
		} else {
			DivertThread divertThread = new DivertThread(device,
					divertTacticsLogDao, divertTacticsDao, 
					divertTacticsService, zoneMgrNorthSerice, action);
			divertThread.addDivertData(divertDataList);
			result = DivertThreadPool.addThreadToPool(deviceIp, divertThread);
			if (result) {
				logger.info("submit a telnet divert thread to threadPoolExecutor, name="
						+ divertThread.getName()
						+ ", divert data size=" + divertDataList.size());
			}
		}
		return result;
	}
	
	/**
	 * Outbound work is not batched: each task becomes one OutboundDivertData carrying the task's
	 * own policy, and the whole list is appended to the device's long-lived outbound thread at
	 * once.
	 */
	private void dealOutboundDivertTaskToThread(AticDevice device, List<DivertTask> divertTaskList) {
		List<OutboundDivertData> divertDataList = new ArrayList<OutboundDivertData>();
		for (DivertTask divert : divertTaskList) {
			OutboundDivertTactics divertTactics = composeDevOutboundDivert(device.getMoId(), divert);
			OutboundDivertData divertData = new OutboundDivertData(divertTactics,divert.getPolicy(),2);
			divertDataList.add(divertData);
		}
		DivertOutboundThreadPool.get(device.getIpAddress()).addDivertData(divertDataList);
	}
	
	/**
	 * Delete old equipment end of synchronous, i.e. deleted devices removed from BSS to start back to divert, stop, refresh thread
	 * 
	 */
	private void synThreadPoolDevice() {
		// Reached only in rounds that have data, so the device table is refreshed at most once per
		// SYNC_DEVICE_TIME and not at all while the scheduler is idle.
		long currTime = System.currentTimeMillis();
		if (currTime - lastSynDbTime > SYNC_DEVICE_TIME) {
			// synchronous execution of all equipment, the database to remove the newly added, as well as update into the thread
			synAllDevices();
			
			// Must follow synAllDevices, because it prunes against the freshly loaded
			// allDeviceMap.
			synOutboundThreadPoolWithDB();
			lastSynDbTime = currTime;
		}
	}
	
	/**
	 * synchronous from the database into the read device
	 * 
	 */
	private void synAllDevices() {
		try {
			// The map is cleared only after the load returns, so if loading fails the previous
			// devices are kept until the next reload.
			List<AticDevice> allDeviceList = aticDeviceService.getAllDevice();			
			allDeviceMap.clear();
			// A null result still leaves the map empty, so every device lookup misses until the
			// next successful reload.
			if (null != allDeviceList) {
				for (AticDevice device : allDeviceList) {
					allDeviceMap.put(device.getIpAddress(), device);
				}
			}
		} catch (Exception e) {
			logger.error("synAllDevices error. " + e.getMessage());
		}
	}
	
	/**
	 * remove outbound divert threads of devices that are no longer known
	 * 
	 */
	private void synOutboundThreadPoolWithDB() {
		// Removes each outbound thread whose device IP is no longer in allDeviceMap, so an empty
		// device table removes all of them.
		try {
			Set<String> divertDeviceIpSet = DivertOutboundThreadPool.getAllDivertDeviceIp();
			for (String deviceIp : divertDeviceIpSet){
				//Delete unwanted thread
				if (!allDeviceMap.containsKey(deviceIp)){
					DivertOutboundThreadPool.remove(deviceIp);
					logger.info("remove " + deviceIp + " from DivertOutboundThreadPool.");
				}
			}
		} catch (Exception e) {
			logger.error("synOutboundThreadPoolWithDB error. " + e);
		}
	}
	
	/**
	 * Sorts one round of reports by policy: 2 goes to processDivertLinkage, 1 to processDivert, 9
	 * to processStopDivert, 5 to processOutboundDivert and 98 to processOutboundStopDivert, and
	 * any other policy is ignored. Defend groups are loaded once per round and shared by all
	 * policy 1 reports.
	 */
	private void checkIpBufferToDiverTaskMap(List<IpStateData> ipStateDataList) {
		List<DefendGroup> defendGroupList = defendGroupDao.getAll();		
		for (IpStateData data : ipStateDataList) {
			logger.info("IpStateData = " + data);
			// Reports with a zone id below 1 are logged and skipped.
			if(data.getZoneId() < 1){
				logger.warn("zoneId is invalid. zoneId=" + data.getZoneId());
				continue;
			}
			
			switch (data.getPolicy()) {
			case 2:
				processDivertLinkage(data);
				break;
			case 1:
				processDivert(data, defendGroupList);
				break;
			case 9:
				processStopDivert(data);
				break;
			case 5:
				processOutboundDivert(data);
				break;
			case 98:
				processOutboundStopDivert(data);
				break;
			}
		}

		ipStateDataList.clear();
	}
	
	/**
	 * Records the reporting device for the zone. For reports not from a clean device, it also
	 * queues a start on each device chosen by getCleanDevices. Clean device reports only update
	 * the abnormal set, and not even that when cancelDivertByDetect is set.
	 */
	private void processDivert(IpStateData data, List<DefendGroup> defendGroupList){
		String deviceIp = data.getDeviceIp();
		String zoneIp = data.getZoneIp();
		long zoneId = data.getZoneId();
		try {
			// If the state is not allowed to control information, to load exception ip
			if (!cancelDivertByDetect || !data.isFromCleanDevice()) {
				Set<DeviceAtom> deviceSet = abnormalIpStateMap
						.get(zoneIp + "," + zoneId);
				if (null == deviceSet) {
					logger.info("the zoneIp " + zoneIp
							+ "'s abnormalIpSet is null, create one.");
					deviceSet = new HashSet<DeviceAtom>();
					abnormalIpStateMap
							.put(zoneIp + "," + zoneId, deviceSet);
				}

				//The learning equipment is stored in the set
				DeviceAtom deviceAtom = new DeviceAtom(deviceIp,
						data.isFromCleanDevice());
				// HashSet.add returns false when an equal DeviceAtom is already present, and
				// nothing is logged then.
				boolean result = deviceSet.add(deviceAtom);
				if (result) {
					logger.info("add to " + zoneIp + "'s abnormalIpSet: "
							+ deviceAtom);
				}
			}
	
			// The processing equipment in the service
			if (!data.isFromCleanDevice()) {
				List<AticDevice> deviceList = getCleanDevices(deviceIp, defendGroupList);
				prepareStartForDivertThreads(data, deviceList);
			}
		} catch (Exception e) {
			logger.error(e);
		}
	}
	
	/**
	 * Same bookkeeping as processDivert on the outbound set. The start goes only to the device of
	 * the NFA record returned by findByFlowspec(true); when there is none, the list is empty and
	 * nothing is queued.
	 */
	private void processOutboundDivert(IpStateData data){
		String deviceIp = data.getDeviceIp();
		String zoneIp = data.getZoneIp();
		long zoneId = data.getZoneId();
		try {
			// If the state is not allowed to control information, to load exception ip
			if (!cancelDivertByDetect || !data.isFromCleanDevice()){
				Set<DeviceAtom> deviceSet = abnormalIpOutboundStateMap.get(zoneIp + "," + zoneId);
				if (null == deviceSet) {
					logger.info("the zoneIp " + zoneIp + "'s abnormalIpSet is null, create one.");
					deviceSet = new HashSet<DeviceAtom>();
					abnormalIpOutboundStateMap
							.put(zoneIp + "," + zoneId, deviceSet);
				}

				//The learning equipment is stored in the set
				DeviceAtom deviceAtom = new DeviceAtom(deviceIp,
						data.isFromCleanDevice());
				boolean result = deviceSet.add(deviceAtom);
				if (result) {
					logger.info("add to " + zoneIp + "'s abnormalIpSet: "
							+ deviceAtom);
				}
			}
	
			// The processing equipment in the service
			if (!data.isFromCleanDevice()) {
				List<AticDevice> deviceList = new ArrayList<AticDevice>();
				AticDeviceNfa aticDeviceNfa = aticDeviceNfaService.findByFlowspec(true);
				if(null != aticDeviceNfa){
					// Resolved by moId from the NFA record, not from allDeviceMap.
					AticDevice aticDevice = aticDeviceService.getDeviceByMoid(aticDeviceNfa.getMoId());
					deviceList.add(aticDevice);
				}
				prepareStartForOutboundDivertThreads(data, deviceList);
			}
		} catch (Exception e) {
			logger.error(e);
		}
	}
	
	/**
	 * Clears the reporting device from the zone's set and, once the zone is clear, queues a stop
	 * for every device key in deviceDivertTaskMap. A stop for a zone that was never recorded
	 * returns at once.
	 */
	private void processStopDivert(IpStateData data) {
		String deviceIp = data.getDeviceIp();
		String zoneIp = data.getZoneIp();
		long zoneId = data.getZoneId();
		Set<DeviceAtom> deviceSet = abnormalIpStateMap.get(zoneIp + "," + zoneId);
		if (null == deviceSet) {
			return;
		}

		if (!cancelDivertByDetect || !data.isFromCleanDevice()) {
			DeviceAtom deviceAtom = new DeviceAtom(deviceIp,
					data.isFromCleanDevice());
			// If the device from the alarm into a stop join queue said (object
			// location processing device is alarmed information push)
			if (!data.isAlarm()) {
				// Alarm stops leave the reporting device in the set and reach the forced-stop
				// branch below instead.
				deviceSet.remove(deviceAtom);
			}
		}

		// Normalizes the report's zone IP to its subnet start before the mask check and before the
		// stop tasks copy it; the key removal below still uses the original zoneIp captured above.
		resetZoneIpForMask(data);

		if (deviceSet.isEmpty()) {
			logger.info("ZoneIp is normal, zoneIp=" + zoneIp
					+ ", ZoneId is " + zoneId);
			abnormalIpStateMap.remove(zoneIp + "," + zoneId);

			// stop outthread is first to check the mask, for other masks abnormal in this range
			boolean canStop = checkCanStopForMask(data,
					abnormalIpStateMap.keySet());
			if (canStop) {
				// Every device with an entry in deviceDivertTaskMap gets the stop, not only the
				// devices that started this divert.
				List<String> deviceList = getAllDivertDeviceIp();
				prepareStopForDivertThreads(data, deviceList);
			} else {
				logger.info("Cannot stop divert, some ip is still abnormal for mask, zoneIp="
						+ zoneIp + " zoneId=" + zoneId);
			}
		} else if (data.isAlarm()) {
			List<String> deviceList = getAllDivertDeviceIp();
			prepareStopForDivertThreads(data, deviceList);
			logger.warn("Force stop divert, zoneIp=" + zoneIp);
		} else {
			logger.info("Cannot stop divert, some device is still abnormal, zoneIp="
					+ zoneIp + ", deviceSet=" + deviceSet);
		}
	}
	
	/**
	 * Mirrors processStopDivert on the outbound set, except that an alarm never forces a stop and
	 * the stop goes to every device that currently has an outbound thread.
	 */
	private void processOutboundStopDivert(IpStateData data) {
		String deviceIp = data.getDeviceIp();
		String zoneIp = data.getZoneIp();
		long zoneId = data.getZoneId();
		Set<DeviceAtom> deviceSet = abnormalIpOutboundStateMap.get(zoneIp + "," + zoneId);
		if (null == deviceSet) {
			return;
		}

		if (!cancelDivertByDetect || !data.isFromCleanDevice()) {
			DeviceAtom deviceAtom = new DeviceAtom(deviceIp,
					data.isFromCleanDevice());
			// If the device from the alarm into a stop join queue said (object
			// location processing device is alarmed information push)
			if (!data.isAlarm()) {
				deviceSet.remove(deviceAtom);
			}
		}

		resetZoneIpForMask(data);
		
		if (deviceSet.isEmpty()) {
			logger.info("ZoneIp is normal, zoneIp=" + zoneIp
					+ ", ZoneId is " + zoneId);
			abnormalIpOutboundStateMap.remove(zoneIp + "," + zoneId);

			// stop outthread is first to check the mask, for other masks abnormal in this range
			boolean canStop = checkCanStopForMask(data,
					abnormalIpOutboundStateMap.keySet());
			if (canStop) {
				List<String> deviceList = new ArrayList<String>(DivertOutboundThreadPool.getAllDivertDeviceIp());
				prepareStopForOutboundDivertThreads(data, deviceList);
			} else {
				logger.info("Cannot stop divert, some ip is still abnormal for mask, zoneIp="
						+ zoneIp + " zoneId=" + zoneId);
			}
		}else {
			logger.info("Cannot stop divert, some device is still abnormal, zoneIp="
					+ zoneIp + ", deviceSet=" + deviceSet);
		}
	}
	/**
	 * Records the reporting device like processDivert, then queues a start on the reporting
	 * device's linkage clean devices, plus its group clean devices when isOpenKIO is set. Unlike
	 * processDivert, reports from clean devices are not excluded from the start.
	 */
	private void processDivertLinkage(IpStateData data){
		String deviceIp = data.getDeviceIp();
		String zoneIp = data.getZoneIp();
		long zoneId = data.getZoneId();
		try {
			// If the state is not allowed to control information, to load exception ip
			if (!cancelDivertByDetect || !data.isFromCleanDevice()) {
				Set<DeviceAtom> deviceSet = abnormalIpStateMap
						.get(zoneIp + "," + zoneId);
				if (null == deviceSet) {
					logger.info("the zoneIp " + zoneIp
							+ "'s abnormalIpSet is null, create one.");
					deviceSet = new HashSet<DeviceAtom>();
					abnormalIpStateMap.put(data.getZoneIp()+","+zoneId, deviceSet);
				}

				// The learning equipment is stored in the set
				DeviceAtom deviceAtom = new DeviceAtom(deviceIp,
						data.isFromCleanDevice());
				boolean result = deviceSet.add(deviceAtom);
				if (result) {
					logger.info("add to " + zoneIp + "'s abnormalIpSet: "
							+ deviceAtom);
				}
			}
			
			//The processing clean up service
			if(!isLinkageWhenCloudClean){
				// With isLinkageWhenCloudClean off, a missing cloud clean service or an enabled
				// task covering the zone IP ends the method before any start is queued; the
				// abnormal set has already been updated.
				ICloudCleanForDiversionService cloudCleanDiversion = getCloudCleanService();
				if(cloudCleanDiversion == null){
					logger.error("cloudCleanDiversion is null");
					return;
				}
				
				List<CloudCleanForm> cloudCleanFormList = cloudCleanDiversion.findAll();
				if (isCloudCleanTaskExist(cloudCleanFormList, zoneIp))
					return;
			}

			// The processing equipment in the service
				List<AticDevice> deviceList = new ArrayList<AticDevice>();
				
				AticDevice aticDevice = allDeviceMap.get(deviceIp);
				List<AticDevice> linkageDeviceList = defendGroupService
						.getLinkageCleanDevices(aticDevice);
				logger.info("processDivertLinkage, linkageDeviceList.size = " + linkageDeviceList.size());

				List<AticDevice> groupDeviceList = defendGroupService
						.getGroupCleanDevices(aticDevice);
				logger.info("processDivertLinkage, groupDeviceList.size = " + groupDeviceList.size());
				// Replaced for every linkage report that gets this far, including ones that then
				// return for lack of linkage devices.
				groupDevices = groupDeviceList;
				// No start is queued without linkage devices, even if group devices exist.
				if (linkageDeviceList.isEmpty()) {
					logger.warn("Cannot find linkage device. deviceIp="
							+ deviceIp + ", zoneId=" + zoneId + ", zoneIp="
							+ zoneIp);
					return;
				}
				
				deviceList.addAll(linkageDeviceList);
				if(!groupDeviceList.isEmpty() && isOpenKIO ){
					deviceList.addAll(groupDeviceList);
				}
				prepareStartForDivertThreads(data, deviceList);
		} catch (RuntimeException e) {
			// Only runtime exceptions are caught here, and one only aborts this report, not the
			// rest of the round.
			logger.error(e);
		}
	}
	
	/**
	 * resetZoneIpForMask
	 * 
	 * @param ipStateData
	 * @throws RuntimeException
	 */
	private void resetZoneIpForMask(IpStateData ipStateData) {
		// Rewrites the zone IP to its subnet start only when either configured prefix differs from
		// the host default (32 or 128); the prefix is chosen by address family.
		if (userDefineDivertIpMask != MASK_32 || userDefineDivertIpv6Mask != MASK_128) {
			int mask = IPUtil.isIpv4(ipStateData.getZoneIp())? userDefineDivertIpMask :
				userDefineDivertIpv6Mask;
			String[] ipRange = IPUtil.getSubnetRange(ipStateData.getZoneIp(),
					mask);
			ipStateData.setZoneIp(ipRange[0]);
		}
	}
	
	/**
	 * checkCanStopForMask
	 * 
	 * @param ipStateData
	 * @param zoneIpIdSet
	 * @return boolean  true can stop; else cannot
	 * @throws RuntimeException
	 */
	private boolean checkCanStopForMask(IpStateData ipStateData,
			Set<String> zoneIpIdSet) {		
		// Returns false when a remaining abnormal key's IP lies in the subnet of the stopped zone
		// IP. It runs after the stopped key was removed, so that key never blocks itself. Zone ids
		// are ignored, so an abnormal address in another zone also blocks the stop, and a range
		// check that throws counts as no match.
		int mask = IPUtil.isIpv4(ipStateData.getZoneIp())? userDefineDivertIpMask :
			userDefineDivertIpv6Mask;
		String[] ipRange = IPUtil.getSubnetRange(ipStateData.getZoneIp(), mask);
		for (String keyZoneIpId : zoneIpIdSet) {
			String keyZoneIp = keyZoneIpId.split(",")[0];
			try{
				if (!IPUtil.isInIpRange(ipRange, keyZoneIp)) {
					continue;
				}
				return false;
			}catch(Exception e){
				logger.error("IPUtil.isInIpRange catch Exception :" + e);
			}
		}

		return true;
	}
	
	/**
	 * clean message
	 * 
	 * @param message  String
	 */
	private String getcleanedMessage(String message) {
		// Replaces CR and LF with underscores so a value cannot split a log entry into several
		// lines; null becomes an empty string.
		if (message == null) {
			return "";
		} else {
			message = message.replace('\n', '_').replace('\r', '_');
		}
		return message;
	}
	
	/**
	 * Queues one start (action 1) per device. When the zone is not deployed on the device, the
	 * device's default deploy zone is used instead, and a default of 0 skips the device.
	 */
	private void prepareStartForDivertThreads(IpStateData ipStateData,
			 List<AticDevice> deviceList) {
		String zoneIp = ipStateData.getZoneIp();
		long zoneId = ipStateData.getZoneId();	
		int originalPolicy = ipStateData.getPolicy();
		for (AticDevice device : deviceList) {
			ZoneDeviceDeployStatusForm zoneDeviceDeployStatusForm = zoneDeviceDeployStatusService
						.getByZoneIdAndDeviceId(zoneId, device.getMoId());
			if (null == zoneDeviceDeployStatusForm) {
				logger.info("Ip not belong to custom zone, zoneId=" + zoneId
						+ ", zoneIp=" + zoneIp + ", deviceIp="
						+ getcleanedMessage(device.getIpAddress()) + ", policy="
						+ ipStateData.getPolicy() + ", deviceId="
						+ device.getMoId());
				long defaultZoneId = zoneService
						.getDeployDefaultZoneByDeviceId(device.getMoId());
				if (0 == defaultZoneId) {
					logger.info("drop start data for not belong to any zone, zoneId="
							+ zoneId
							+ ", zoneIp="
							+ zoneIp
							+ ", deviceIp="
							+ getcleanedMessage(device.getIpAddress())
							+ ", policy=" + ipStateData.getPolicy());
					continue;
				}
				ipStateData.setZoneId(defaultZoneId);
				//Check if there are nfarule.diversionaction rules. The rules take precedence over the default auto vector
				if(ipStateData.getNfaId() > 0){
					FaultSeverityRuleForm ruleFrom = faultSeverityRuleDao.listRuleByZoneId(defaultZoneId, ipStateData.getDirection());
					if(ruleFrom == null){
						ruleFrom= faultSeverityRuleDao.listRuleByZoneId(0L, 1);
					}

					int policy =ruleFrom.getMajorRule().getDiversionAction();
					ipStateData.setPolicy(policy);
				}
			}
			// storeDivertIntoMap copies zone id, zone IP, policy and NFA id into a new DivertTask
			// now, so restoring the report below leaves the queued task unchanged.
			storeDivertIntoMap(device.getIpAddress(), ipStateData, 1);
			logger.info("write start data to thread, " + "zoneId=" + ipStateData.getZoneId() +
					", zoneIp=" + zoneIp + ", deviceIp=" + getcleanedMessage(device.getIpAddress()) + ", policy=" + ipStateData.getPolicy());
			// The same IpStateData is reused for every device, so the zoneId replaced by the
			// default zone and the policy set from the rule above must be put back before the
			// next device.
			ipStateData.setZoneId(zoneId);
			ipStateData.setPolicy(originalPolicy);
		}
	}
	
	/**
	 * Creates and starts the device's outbound thread on first use, but only while the device
	 * still exists by moId; otherwise nothing is queued for it. Each report refreshes the thread's
	 * device, which checkAndPutToOutboundDivertThread later passes on.
	 */
	private void prepareStartForOutboundDivertThreads(IpStateData ipStateData,
			List<AticDevice> deviceList) {
		String zoneIp = ipStateData.getZoneIp();
		long zoneId = ipStateData.getZoneId();
		for (AticDevice device : deviceList) {
			DivertOutboundThread divertOutboundThread = DivertOutboundThreadPool.get(device.getIpAddress());
			if (null == divertOutboundThread && null != aticDeviceService.getDeviceByMoid(device.getMoId())) {
				divertOutboundThread = new DivertOutboundThread(device, 
						outboundDivertTacticsLogDao, outboundDivertTacticsDao, outboundDivertTacticsService, zonePolicyApplyService);
				// Exceptions that escape the outbound thread go to CrashThreadHandler.
				divertOutboundThread.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
				divertOutboundThread.start();
				DivertOutboundThreadPool.put(device.getIpAddress(), divertOutboundThread);
				logger.info("Create and start outbound divert thread, deviceIp="
								+ getcleanedMessage(device.getIpAddress()));
			}
			if (null != divertOutboundThread) {
				divertOutboundThread.setDevice(device);
				storeOutboundDivertIntoMap(device.getIpAddress(), ipStateData);
				logger.info("write start data to outbound thread, " + "zoneId="
						+ ipStateData.getZoneId() + ", zoneIp=" + zoneIp + ", deviceIp="
						+ getcleanedMessage(device.getIpAddress()) + ", policy="
						+ ipStateData.getPolicy());
			}
			ipStateData.setZoneId(zoneId);
		}
	}
	
	/**
	 * Queues a stop (action 9) for each device IP, using the same report values for all of them.
	 */
	private void prepareStopForDivertThreads(IpStateData ipStateData, List<String> deviceIpList){
		for (String deviceIp : deviceIpList) {
			storeDivertIntoMap(deviceIp, ipStateData, 9);
			logger.info("write stop data to thread, " + "zoneId="
					+ ipStateData.getZoneId() + ", zoneIp=" + ipStateData.getZoneIp() + ", deviceIp="
					+ deviceIp + ", policy=" + ipStateData.getPolicy());
		}
	}
	
	/**
	 * Outbound stops go into the same per-device list as outbound starts and differ only by the
	 * report's policy.
	 */
	private void prepareStopForOutboundDivertThreads(IpStateData ipStateData, List<String> deviceIpList){
		for (String deviceIp : deviceIpList) {
			storeOutboundDivertIntoMap(deviceIp, ipStateData);
			logger.info("write stop data to thread, " + "zoneId="
					+ ipStateData.getZoneId() + ", zoneIp=" + ipStateData.getZoneIp() + ", deviceIp="
					+ deviceIp + ", policy=" + ipStateData.getPolicy());
		} 
	}
	
	/**
	 * store device divert into map
	 * 
	 * @param deviceIp  String
	 * @param ipStateData  IpStateData
	 * @param action  Integer
	 * @throws RuntimeException
	 */
	private void storeDivertIntoMap(String deviceIp, IpStateData ipStateData, int action){
		// Appends to the device's list for the action, creating the device entry and action list
		// on first use; arrival order is kept, which dealwithMask relies on to keep the first task
		// of a subnet.
		DivertTask divert = new DivertTask();
		divert.setZoneId(ipStateData.getZoneId());
		divert.setZoneIp(ipStateData.getZoneIp());
		divert.setPolicy(ipStateData.getPolicy());
		divert.setNfaId(ipStateData.getNfaId()); 
		
		List<DivertTask> divertTaskList = null;
		Map<Integer, List<DivertTask>> deviceActionMap = deviceDivertTaskMap.get(deviceIp);
		if (null == deviceActionMap) {
			deviceActionMap = new HashMap<Integer, List<DivertTask>>();
			divertTaskList = new ArrayList<DivertTask>();
			divertTaskList.add(divert);

			deviceActionMap.put(action, divertTaskList);
			deviceDivertTaskMap.put(deviceIp, deviceActionMap);
		} else {
			divertTaskList = deviceActionMap.get(action);
			if (null == divertTaskList) {
				divertTaskList = new ArrayList<DivertTask>();
				deviceActionMap.put(action, divertTaskList);
			}

			divertTaskList.add(divert);
		}
	}
	
	/**
	 * One list per device, to which policy 5 and 98 tasks are appended in arrival order.
	 */
	private void storeOutboundDivertIntoMap(String deviceIp, IpStateData ipStateData) {
		DivertTask divert = new DivertTask();
		divert.setZoneId(ipStateData.getZoneId());
		divert.setZoneIp(ipStateData.getZoneIp());
		divert.setPolicy(ipStateData.getPolicy());
		divert.setNfaId(ipStateData.getNfaId());
		
		if(deviceOutboundDivertTaskMap.containsKey(deviceIp)){
			deviceOutboundDivertTaskMap.get(deviceIp).add(divert);
		} else {
			List<DivertTask> divertTaskList = new ArrayList<DivertTask>();
			divertTaskList.add(divert);
			deviceOutboundDivertTaskMap.put(deviceIp, divertTaskList);
		}
	}
	
	/**
	 * composeDevDivert
	 * 
	 * @param deviceId  long
	 * @param divert  DivertTask
	 * @return DivertTactics
	 * @throws RuntimeException
	 */
	private DivertTactics composeDevDivert(long deviceId,
			DivertTask divert) {
		// Builds the device divert record. createTime is in seconds, startIp and endIp are the
		// subnet bounds, and mask is the prefix used to compute them.
		String[] ipRange = null;
		String zoneIp = divert.getZoneIp(); 
		DivertTactics divertTactics = new DivertTactics();
		divertTactics.setDeviceId(deviceId);
		divertTactics.setId(divert.getId());
		divertTactics.setDivertStatus(divert.getDivertStatus());
		divertTactics.setZoneId(divert.getZoneId());
		divertTactics.setCreateTime(Calendar.getInstance().getTimeInMillis() / 1000);
		divertTactics.setDivertIp(zoneIp);
		
		if (IPUtil.isIpv4(divert.getZoneIp())) {
			if (2 == divert.getPolicy()){
				ipRange = IPUtil.getSubnetRange(zoneIp, linkageDivertIpMask);
				divertTactics.setMask(linkageDivertIpMask);
			} else {
				ipRange = IPUtil.getSubnetRange(zoneIp, userDefineDivertIpMask);
				divertTactics.setMask(userDefineDivertIpMask);
			}
		} else {
			ipRange = IPUtil.getSubnetRange(zoneIp, userDefineDivertIpv6Mask);
			divertTactics.setMask(userDefineDivertIpv6Mask);
		}
		divertTactics.setStartIp(ipRange[0]);
		divertTactics.setEndIp(ipRange[1]);
		divertTactics.setNfaId(divert.getNfaId());

		// Uses the zone's divert mode from zoneMgrNorthSerice when one is returned, and 0
		// otherwise.
		ZonePolicyApplyForm zonePolicyApplyForm = zoneMgrNorthSerice.getDivertMode(divert.getZoneId());
		if(null != zonePolicyApplyForm){
			divertTactics.setDivertMode(zonePolicyApplyForm.getDivertMode());
		}else{
			divertTactics.setDivertMode(0);
		}
		return divertTactics;
	}
	
	private OutboundDivertTactics composeDevOutboundDivert(long deviceId, DivertTask divert) {
		// Outbound records carry the zone IP as source IP with no mask or range, and their divert
		// mode is always 0.
		OutboundDivertTactics outboundDivertTactics = new OutboundDivertTactics();
		outboundDivertTactics.setDeviceId(deviceId);
		outboundDivertTactics.setId(divert.getId());
		outboundDivertTactics.setDivertStatus(divert.getDivertStatus());
		outboundDivertTactics.setZoneId(divert.getZoneId());
		outboundDivertTactics.setCreateTime(Calendar.getInstance().getTimeInMillis() / 1000);
		outboundDivertTactics.setSourceIp(divert.getZoneIp());

		outboundDivertTactics.setDivertMode(0);
		return outboundDivertTactics;
	}
	
	/**
	 * get clean devices
	 * 
	 * @param deviceIp  String
	 * @param defendGroupList  List
	 * @return List  clean devices
	 * @throws RuntimeException
	 */
	private List<AticDevice> getCleanDevices(String deviceIp,
			List<DefendGroup> defendGroupList) {
		// If the detecting device's moId is in a defend group, the first matching group wins and
		// its members with getDdosType() of 0 or 2 are returned. Otherwise the result is every
		// device with type 0 or 2 that belongs to no group. An unknown detecting device yields an
		// empty list, so no start is queued.
		List<AticDevice> deviceList = new ArrayList<AticDevice>();
		AticDevice device = allDeviceMap.get(deviceIp);
		if(null == device){
			logger.info("cant find this detect device. deivce ip = "+deviceIp);
			return deviceList;
		}
		DefendGroup devDefendGroup= null;
		for(DefendGroup defendGroup:defendGroupList){
			if(defendGroup.getFirewallIds().contains(device.getMoId())){
				devDefendGroup = defendGroup;
				break;
			}
		}

		if(devDefendGroup != null){
			logger.info("the detect device "+deviceIp +" if it is belong one  group");
			for(Long deviceId:devDefendGroup.getFirewallIds()){		
				// Each member is matched by a full scan of allDeviceMap, so the cost grows with
				// members times devices; members absent from the map or of another type are left
				// out.
				for (Entry<String, AticDevice> entry : allDeviceMap.entrySet()) {
					AticDevice deviceTemp = entry.getValue();
					if(deviceTemp.getMoId() == deviceId.longValue() && (0 == deviceTemp.getDdosType()|| 2 == deviceTemp.getDdosType())){
						deviceList.add(deviceTemp);
						break;
					}
				}
			}
		}else{
			logger.info("the detect device "+deviceIp +" if it is belong default group");
			for (Entry<String, AticDevice> entry : allDeviceMap.entrySet()) {
				boolean isInGroup = false;
				AticDevice tempDevice = entry.getValue();
				if(0 == tempDevice.getDdosType() || 2 == tempDevice.getDdosType()){
					long tempMoId = tempDevice.getMoId();
					for(DefendGroup defendGroup:defendGroupList){
						if(defendGroup.getFirewallIds().contains(tempMoId)){
							isInGroup = true;
							break;
						}
					}
					// If the feature is not in the group, describe the default clean-up unit
					if(!isInGroup){
						deviceList.add(tempDevice);
					}
				}
			}
		}
		//write to log, check clean up service
		StringBuffer buffer = new StringBuffer();
		for(AticDevice dev:deviceList){
			buffer.append(dev.getIpAddress()).append("  ");
		}
		logger.info("the last clean deviceList is "+buffer.toString());
		
		return deviceList;
	}
	
	/**
	 * A null or empty list gives an empty list.
	 */
	private List<String> getDeviceIpList(List<AticDevice> deviceList){
		List<String> deviceIpList = new ArrayList<String>();
		if (null != deviceList && !deviceList.isEmpty()) {
			for (AticDevice device : deviceList) {
				deviceIpList.add(device.getIpAddress());
			}
		}
		
		return deviceIpList;
	}
	
	/**
	 * If the clean group, cloud clean isonkio permission configuration linkage should not occur, check if the library deleted linkage record
	 * 
	 * @param divertTactics
	 * @throws RuntimeException
	 */
	private void deleteGroupDeviceDivert(DivertTactics divertTactics){
		// Acts only when the task's device is one of groupDevices and it has conflicting diverts.
		// Every /32 conflict is stopped and deleted only when all conflicts are /32: with 3
		// conflicts of which 3 are /32 all three go; with 3 of which 2 are /32 none do.
		long deviceId = divertTactics.getDeviceId();
		String zoneIp = divertTactics.getDivertIp();
		//If "isOpenKIO" is true, check to see if there is a linkage record already
		AticDevice device = aticDeviceService.getDeviceByMoid(deviceId);
		String deviceIp = device.getIpAddress();
		List<String> deviceIps = getDeviceIpList(groupDevices);
		logger.warn("deleteGroupDeviceDivert, groupDevices.size = " + groupDevices.size());
		if(!deviceIps.contains(deviceIp)){
			logger.warn("deleteGroupDeviceDivert, deviceIp=" + deviceIp + " is not in groupDevices");
			return;
		}
		logger.info("deleteGroupDeviceDivert, deviceIp=" + deviceIp+", zoneIp="+zoneIp);
		
		List<DivertTactics> divertInDBs = divertTacticsDao.getConflictDivert(divertTactics);
		if(!divertInDBs.isEmpty()){
			List<DivertTactics> divert32MaskInDBs = divertTacticsDao.getConflictDivert(divertTactics, MASK_32);
			// Delete only when all conflicting diverts are 32 mask ones
			if(!divert32MaskInDBs.isEmpty() && divertInDBs.size() == divert32MaskInDBs.size()){
				logger.info("deleteGroupDeviceDivert, all divertTactics is 32 mask in same segment " + zoneIp + "/" + divertTactics.getMask());
				logger.info("deleteGroupDeviceDivert, begin to delete....");
				for(DivertTactics divertTacticsTemp : divert32MaskInDBs){
					DivertTacticsForm dtDivertTacticsForm = new DivertTacticsForm();
					AticUtil.copyProperties(divertTacticsTemp, dtDivertTacticsForm);
					divertTacticsService.stopAndDelDivert(dtDivertTacticsForm);
					logger.info("delete DB divert , deviceIp=" + deviceIp
							+ ", zoneIp=" + divertTacticsTemp.getDivertIp() 
							+ ",  divertMode ="+ divertTacticsTemp.getDivertMode()
							+ ", divertStatus=" + divertTacticsTemp.getDivertStatus());
				}
				logger.info("deleteGroupDeviceDivert, end to delete....");
			}
		}
		
	}
	
	/**
	 * True when an entry with status "enable" has an "address/prefix" ipMask whose subnet contains
	 * the zone IP. An ipMask with no prefix or a non-numeric one throws, and that entry is logged
	 * and skipped while the scan goes on.
	 */
	private boolean isCloudCleanTaskExist(List<CloudCleanForm> ccFormList,String zoneIp){
		logger.info("cloud clean task size : " + ccFormList.size()+", zoneIp : " + zoneIp);
		for(CloudCleanForm cloudCleanForm : ccFormList) {
			try{
				if("enable".equals(cloudCleanForm.getStatus())
						&& null != cloudCleanForm.getIpMask()
						&& !cloudCleanForm.getIpMask().isEmpty()
						&& IPUtil4Atic.isInIpRange(IPUtil.getSubnetRange(cloudCleanForm.getIpMask().split("/")[0],
								Integer.parseInt(cloudCleanForm.getIpMask().split("/")[1])), zoneIp)
						){
					logger.info("IP exists in the already started cloud clean task.  ip :" + zoneIp + ", cloud clean task :"
							+ cloudCleanForm.getIpMask());
					return true;
				}
			}catch(RuntimeException e){
				logger.error("isCloudCleanTaskExist exception:", e);
			}
		}
		
		logger.info("zoneIp :" + zoneIp + "is not in started cloud clean task.");
		return false;
	}
	
	/**
	 * A copy, so queuing stops while iterating never touches the map's key set.
	 */
	private List<String> getAllDivertDeviceIp() {
		return new ArrayList<String>(deviceDivertTaskMap.keySet());
	}

	public boolean isStart() {
		return start;
	}

	/**
	 * Must be true before start(), since run() checks it before its first round and leaves the
	 * loop once it is false.
	 */
	public void setStart(boolean isStart) {
		this.start = isStart;
	}
	
	public void setCancelDivertByDetectValue(boolean cancelDivertByDetectValue) {
		setCancelDivertByDetect(cancelDivertByDetectValue);
	}
	
	/**
	 * Static, so the flag applies to every scheduler instance; initDivertIpMask also sets it from
	 * configuration at thread start.
	 */
	public static void setCancelDivertByDetect(boolean isCancelDivertByDetect) {
		IpStateScheduler.cancelDivertByDetect = isCancelDivertByDetect;
	}

	/**
	 * The collaborators set below are used by run() and its helpers without null checks, so all
	 * must be set before the thread starts.
	 */
	public IDivertTacticsService getDivertTacticsService() {
		return divertTacticsService;
	}

	public void setDivertTacticsService(
			IDivertTacticsService divertTacticsService) {
		this.divertTacticsService = divertTacticsService;
	}

	public DivertTacticsLogDao getDivertTacticsLogDao() {
		return divertTacticsLogDao;
	}

	public void setDivertTacticsLogDao(DivertTacticsLogDao divertTacticsLogDao) {
		this.divertTacticsLogDao = divertTacticsLogDao;
	}

	public DivertTacticsDao getDivertTacticsDao() {
		return divertTacticsDao;
	}

	public void setDivertTacticsDao(DivertTacticsDao divertTacticsDao) {
		this.divertTacticsDao = divertTacticsDao;
	}

	public IZoneService getZoneService() {
		return zoneService;
	}

	public void setZoneService(IZoneService zoneService) {
		this.zoneService = zoneService;
	}
	
	public IZoneMgrNorthSerice getZoneMgrNorthSerice() {
		return zoneMgrNorthSerice;
	}

	public void setZoneMgrNorthSerice(IZoneMgrNorthSerice zoneMgrNorthSerice) {
		this.zoneMgrNorthSerice = zoneMgrNorthSerice;
	}

	public DefendGroupDao getDefendGroupDao() {
		return defendGroupDao;
	}

	public void setDefendGroupDao(DefendGroupDao defendGroupDao) {
		this.defendGroupDao = defendGroupDao;
	}

	public IAticDeviceService getAticDeviceService() {
		return aticDeviceService;
	}

	public void setAticDeviceService(IAticDeviceService aticDeviceService) {
		this.aticDeviceService = aticDeviceService;
	}

	public IZoneDeviceDeployStatusService getZoneDeviceDeployStatusService() {
		return zoneDeviceDeployStatusService;
	}

	public void setZoneDeviceDeployStatusService(
			IZoneDeviceDeployStatusService zoneDeviceDeployStatusService) {
		this.zoneDeviceDeployStatusService = zoneDeviceDeployStatusService;
	}
	
	public FaultSeverityRuleDao getFaultSeverityRuleDao() {
		return faultSeverityRuleDao;
	}

	public void setFaultSeverityRuleDao(FaultSeverityRuleDao faultSeverityRuleDao) {
		this.faultSeverityRuleDao = faultSeverityRuleDao;
	}

	public IZonePolicyApplyService getZonePolicyApplyService() {
		return zonePolicyApplyService;
	}

	public void setZonePolicyApplyService(
			IZonePolicyApplyService zonePolicyApplyService) {
		this.zonePolicyApplyService = zonePolicyApplyService;
	}
	
	public OutboundDivertTacticsDao getOutboundDivertTacticsDao() {
		return outboundDivertTacticsDao;
	}

	public void setOutboundDivertTacticsDao(
			OutboundDivertTacticsDao outboundDivertTacticsDao) {
		this.outboundDivertTacticsDao = outboundDivertTacticsDao;
	}

	public OutboundDivertTacticsLogDao getOutboundDivertTacticsLogDao() {
		return outboundDivertTacticsLogDao;
	}

	public void setOutboundDivertTacticsLogDao(
			OutboundDivertTacticsLogDao outboundDivertTacticsLogDao) {
		this.outboundDivertTacticsLogDao = outboundDivertTacticsLogDao;
	}

	public IOutboundDivertTacticsService getOutboundDivertTacticsService() {
		return outboundDivertTacticsService;
	}

	public void setOutboundDivertTacticsService(
			IOutboundDivertTacticsService outboundDivertTacticsService) {
		this.outboundDivertTacticsService = outboundDivertTacticsService;
	}
	
	public IAticDeviceNfaService getAticDeviceNfaService() {
		return aticDeviceNfaService;
	}

	public void setAticDeviceNfaService(IAticDeviceNfaService aticDeviceNfaService) {
		this.aticDeviceNfaService = aticDeviceNfaService;
	}
	
	public IDefendGroupService getDefendGroupService() {
		return defendGroupService;
	}

	public void setDefendGroupService(IDefendGroupService defendGroupService) {
		this.defendGroupService = defendGroupService;
	}

	public IDateTableFileService getDateTableFileService() {
		return dateTableFileService;
	}

	public void setDateTableFileService(
			IDateTableFileService dateTableFileService) {
		this.dateTableFileService = dateTableFileService;
	}
	
	/**
	 * get clean up service
	 * 
	 * @return ICloudCleanForDiversionService
	 */

	private ICloudCleanForDiversionService getCloudCleanService(){
		// Looked up again for each linkage report; a null result makes processDivertLinkage log
		// the problem and drop the report when isLinkageWhenCloudClean is off.
		ICloudCleanForDiversionService cloudCleanService = BisDivertUtil.getCloudCleanForDiversionService();
		return cloudCleanService;
	}
}
