/*
 * Turns monitoring readings into raise and restore calls on the fault service. Database, CPU,
 * memory and disk readings all go through one private generateEvent, which converts the percent
 * text, looks up the threshold for the resource type and hands over to the above- or
 * below-threshold handler. Those handlers keep per-resource state in countMap and firstStartFlag
 * across calls, so one instance has to see the readings in order. CPU and MEM raise only after
 * repeated overruns, while database and disk names raise on their first. Without a threshold
 * service every reading is ignored.
 */
package com.hs.lego.core.system.sysmonitor.service.dealwithevent;

import com.hs.lego.cbb.fault.sdk.model.Fault;
import com.hs.lego.cbb.fault.sdk.model.FaultQueryCondition;
import com.hs.lego.cbb.fault.sdk.model.FaultVO;
import com.hs.lego.cbb.fault.sdk.service.FaultService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.sysmonitor.sdk.model.DataBaseInfo;
import com.hs.lego.core.system.sysmonitor.sdk.model.DiskResouceUse;
import com.hs.lego.core.system.sysmonitor.sdk.model.HostServerMonitorInfo;
import com.hs.lego.core.system.sysmonitor.sdk.model.ResourceUse;
import com.hs.lego.core.system.sysmonitor.sdk.model.SysmTreshold;
import com.hs.lego.core.system.sysmonitor.sdk.model.SysmTresholdType;
import com.hs.lego.core.system.sysmonitor.service.treshold.ISysmTresholdService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DealWithAlarm implements IDealWithAlarm {
	private static final Log LOGGER = LogFactory
			.getInstance(Module.ATIC_SYSTEM_COMMON);

	/**
	 * Number of consecutive over-threshold readings of CPU or MEM that raises an alarm.
	 */
	private static final int COUNT = 3;
	private static final int SLLEEP_TIME = 1000;
	private static final int LOOP_COUNT = 100;
	private FaultService faultService = null;
	/**
	 * Keyed by resource name. An entry exists while that resource is above its threshold and is
	 * removed on the first reading below it.
	 */
	private Map<String, AlarmCount> countMap = new HashMap<String, AlarmCount>();
	/**
	 * Names of resources that already got one restore while having no countMap entry, so such a
	 * restore is sent once per name after startup.
	 */
	private Map<String, Boolean> firstStartFlag = new HashMap<String, Boolean>();

	private ISysmTresholdService sysTresholdService;

	/**
	 * generate db alarm
	 */
	public void generateEvent(List<DataBaseInfo> currentDataBaseInfo,
			boolean locale) {
		if (null == currentDataBaseInfo) {
			return;
		}

		for (DataBaseInfo temp : currentDataBaseInfo) {
			// For a remote server, databases that grow automatically are skipped, so they neither
			// raise nor restore here.
			if (locale == false) {// remote db server
				if (temp.getAutoIncrease()) {// auto increase and not upper
					// limit,so don't generate
					// alarm.
					LOGGER.info("Remote db server .Db auto increase and not upper Limit .so don't generate alarm .db name is "
							+ temp.getDataBaseName());
					continue;
				}
			}
			generateEvent(temp.getDataBaseName(), temp.getPercent(),
					SysmTresholdType.db);
		}
	}

	/**
	 * generate hostServer alarm
	 */
	public void generateEvent(HostServerMonitorInfo serverMonitorInfo) {
		if (null == serverMonitorInfo) {
			return;
		}

		ResourceUse cpuUse = serverMonitorInfo.getCpuInfo();
		ResourceUse memUse = serverMonitorInfo.getMemoryInfo();

		// The literal names "CPU" and "MEM" are what the handlers test to apply the
		// consecutive-count rule and to choose the fault ids in judgeFaultClear.
		generateEvent("CPU", cpuUse.getPercent(), SysmTresholdType.cpu);
		generateEvent("MEM", memUse.getPercent(), SysmTresholdType.mem);

		List<DiskResouceUse> diskList = serverMonitorInfo.getDiskInfo();
		generateDiskEvent(diskList);
	}

	/**
	 * generate disk alarm
	 */
	private void generateDiskEvent(List<DiskResouceUse> diskList) {
		if (null == diskList) {
			return;
		}

		for (DiskResouceUse temp : diskList) {
			generateEvent(temp.getDiskName(), temp.getPercent(),
					SysmTresholdType.disk);
		}

	}

	/**
	 * Shared path for every reading. A missing threshold service, no threshold for the type, or an
	 * unreadable percent (-1) drops the reading. A reading equal to the threshold counts as an
	 * overrun.
	 */
	private void generateEvent(String resName, String percent,
			SysmTresholdType type) {
		SysmTreshold treshold = null;
		float lpercent = -1;// current percent
		// get treshold percent
		if (null != sysTresholdService) {
			treshold = sysTresholdService.getSysmTreshold(type.getValue());
		}
		if (null == treshold) {
			return;
		}

		// get current percent
		lpercent = getPercent(percent);
		if (lpercent < 0) {
			return;
		}

		if (lpercent >= treshold.getPercent()) {
			dealWithMoreTreshold(resName, treshold, lpercent);
		} else { // current percent less than treshold
			dealWithLessTreshold(resName, treshold, lpercent);
		}

	}

	private void dealWithMoreTreshold(String resName, SysmTreshold treshold,
			float lpercent) {
		// On the first overrun the count starts at 1, and only database and disk names raise right
		// away.
		if (!countMap.containsKey(resName)) { // 不包含
			AlarmCount alarmCount = new AlarmCount();
			alarmCount.setResName(resName);
			alarmCount.setCount(1);
			countMap.put(resName, alarmCount);
			if (!"CPU".equals(resName) && !"MEM".equals(resName)) {
				// db disk alarm
				generateEvent(resName, true, treshold, lpercent);
			}
		} else {// 包含
			AlarmCount alarmCount = countMap.get(resName);
			int count = alarmCount.getCount();

			// CPU and MEM alarm only after COUNT consecutive overruns
			if ("CPU".equals(resName) || "MEM".equals(resName)) {
				// Trace: overruns store counts 1 and 2, then the third raises the alarm and stores
				// 4. Later overruns store 5, 6 and so on, unless a cleared fault is found, which
				// resets the count to 1 so two more overruns raise again. Database and disk names
				// reach this branch with no action, so they raise once per stay above the
				// threshold.
				++count;
				if (count == COUNT) {
					// alarm
					alarmCount.setCount(count + 1);
					countMap.put(resName, alarmCount);
					alarmCount.setGenerateAlarm(true);
					generateEvent(resName, true, treshold, lpercent);
				} else {
					// judgeFaultClear is queried on every non-raising reading, but its answer only
					// matters once the count has passed COUNT.
					Boolean judgeCleared = judgeFaultClear(resName);
					if (judgeCleared == true && count > COUNT) {
						count = 1;
					}
					alarmCount.setCount(count);
					countMap.put(resName, alarmCount);
				}

			}
		}
	}

	/**
	 * Returns true only if this monitor's own fault (moId 1) with this resource's fault id is
	 * cleared. Db and disk names always give false. The ids must match those used when raising.
	 */
	private Boolean judgeFaultClear(String resName) {
		Boolean flag = false;
		String alarmId = null;
		if ("CPU".equals(resName)) {
			alarmId = "0x000803220001";
		} else if ("MEM".equals(resName)) {
			alarmId = "0x000803220002";
		} else {
			return flag;
		}

		FaultQueryCondition faultQueryCondition = new FaultQueryCondition();
		// as the administrator (user 1), who sees every alarm
		faultQueryCondition.setUserID(1L);
		faultQueryCondition.setClearStatus((byte) 1);
		// only the faults raised here: a device's cleared fault of the same id is not this one
		faultQueryCondition.setZoneId(1L);
		List<Fault> faults = faultService.listAllFault(faultQueryCondition);
		// Only the first fault with the matching definition id decides the answer. An empty list
		// gives false.
		for (int i = 0; i < faults.size(); i++) {
			Fault fault = faults.get(i);
			if (fault.getFaultDefineId().equals(alarmId)) {
				return ((fault.getClearStatus().byteValue()) == 1);
			}
		}
		return flag;
	}

	private void dealWithLessTreshold(String resName, SysmTreshold treshold,
			float lpercent) {
		// An entry means the resource had been over. CPU and MEM restore only if their alarm was
		// actually raised, while database and disk always restore. The entry is then dropped so
		// the next overrun starts counting anew.
		if (countMap.containsKey(resName)) {// 包含
			AlarmCount alarmCount = countMap.get(resName);
			if ("CPU".equals(resName) || "MEM".equals(resName)) {
				if (alarmCount.isGenerateAlarm()) {
					// restore alarm
					generateEvent(resName, false, treshold, lpercent);
				}
			} else {// db disk
				// restore alarm
				generateEvent(resName, false, treshold, lpercent);

			}
			countMap.remove(resName);
		} else {// 不包含
			// first check after startup: restore any alarm left over
			if (firstStartFlag.isEmpty()) {
				// restore db disk alarm
				generateEvent(resName, false, treshold, lpercent);
				// db disk
				firstStartFlag.put(resName, true);
			} else {
				// With no entry, a restore is sent the first time each name is seen below
				// threshold, for CPU and MEM as well as database and disk names. Later readings of
				// a recorded name send nothing.
				if (firstStartFlag.containsKey(resName)) {
					// already restored once
				} else {
					// db disk
					generateEvent(resName, false, treshold, lpercent);
					firstStartFlag.put(resName, true);
				}
			}
		}
	}

	private void generateEvent(String resNme, boolean isAlarm,
			SysmTreshold treshold, float crrentPercent) {
		if (null == treshold) {
			return;
		}
		String[] alarmParam = null;
		String alarmId = "";
		// The threshold's id picks the fault id and parameters. CPU and MEM send the threshold
		// then the current percent, while database and disk put the resource name first. An id
		// matching no type leaves the parameters null and the id empty.
		if (treshold.getId() == SysmTresholdType.cpu.getValue()) {
			alarmParam = new String[2];
			alarmParam[0] = String.valueOf(treshold.getPercent());
			alarmParam[1] = String.valueOf(crrentPercent);
			alarmId = "0x000803220001";
		} else if (treshold.getId() == SysmTresholdType.db.getValue()) {
			alarmParam = new String[3];
			alarmParam[0] = resNme;
			alarmParam[1] = String.valueOf(treshold.getPercent());
			alarmParam[2] = String.valueOf(crrentPercent);
			alarmId = "0x000803220003";
		} else if (treshold.getId() == SysmTresholdType.disk.getValue()) {
			alarmParam = new String[3];
			alarmParam[0] = resNme;
			alarmParam[1] = String.valueOf(treshold.getPercent());
			alarmParam[2] = String.valueOf(crrentPercent);
			alarmId = "0x000803220004";
		} else if (treshold.getId() == SysmTresholdType.mem.getValue()) {
			alarmParam = new String[2];
			alarmParam[0] = String.valueOf(treshold.getPercent());
			alarmParam[1] = String.valueOf(crrentPercent);
			alarmId = "0x000803220002";
		}
		// Raise and restore send the same fields and differ only in which service call is made.
		FaultVO fault = new FaultVO();
		fault.setFaultDefineId(alarmId);
		fault.setSeverity(FaultVO.FaultSeverity.MAJOR.getValue());
		fault.setSourceType(FaultVO.FaultSourceType.SYSTEM.getValue());
		fault.setSource("system");
		fault.setMoId(1L);
		fault.setParam(alarmParam);

		// Fault service errors are logged and swallowed, so the count state is kept as if the call
		// had worked.
		try {
			if (isAlarm == false) {
				faultService.restoreFault(fault);
			} else {
				faultService.createFault(fault);
			}
		} catch (Exception e) {
			LOGGER.error("alarmService    generate  LegoRestoreAlarm error", e);
		}

	}

	// change percent : string---float
	private float getPercent(String oldPercent) {
		// Strips every '%' and surrounding blanks, so "85.5 %" gives 85.5. Empty text and "N/A"
		// give -1, which the caller treats as no reading.
		float lPercent = -1;
		String percent = oldPercent.replaceAll("%", "").trim();
		if (!"".equals(percent) && !"N/A".equals(percent)) {
			lPercent = Float.valueOf(percent);
		}

		return lPercent;
	}

	public ISysmTresholdService getSysTresholdService() {
		return sysTresholdService;
	}

	public void setSysTresholdService(
			ISysmTresholdService sysTresholdService) {
		this.sysTresholdService = sysTresholdService;
	}

	public FaultService getFaultService() {
		return faultService;
	}

	public void setFaultService(FaultService faultService) {
		this.faultService = faultService;
	}
}
