/*
 * Handles resource-online messages by sending a restore for the same alarm id that the leave
 * handler raises. For each key except -1 it builds the alarm from the topology object and marks it
 * cleared at the current time by user "--". It then passes the alarm to generateRestoreAlarm. Each
 * id is handled in its own try block, so one failure is logged without stopping the others.
 */
package com.hs.lego.nem.fault.resource;

import com.hs.lego.cbb.resource.sdk.model.TopoObject;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.nem.fault.sdk.model.FaultEnum;
import com.hs.lego.nem.fault.sdk.model.LegoAlarm;

import java.util.Map;
import java.util.Set;

/**
 * 
 * 拓扑管理模块发送的拓扑上线的消息
 * <p>
 * 
 */
public class ResOnlineSubscriber {
	// 特殊设备ID，不产生告警
	private static final long SPECIAL_MOID = -1L;

	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_FAULT);

	public void onMessage(Map<Long, Integer> msgObj) {
		if (null == msgObj) {
			logger
					.error("recv a null message object, message type: COMMAND_RES_ONLINE");
			return;
		}

		Set<Long> moIds = msgObj.keySet();
		logger.info("recv a COMMAND_RES_ONLINE message, moIds: " + moIds);

		for (Long moId : moIds) {
			try {
				// -1 is reserved and never produces a restore.
				if(SPECIAL_MOID == moId) {
					continue;
				}

				TopoObject mo = SubscriberUtil.getTopoObjectById(moId);
					LegoAlarm alarm = new LegoAlarm();
					alarm.setAlarmId("0x000803220005");
					alarm.setMoIp(mo.getIpAddress());
					alarm.setMoId(moId);
					alarm.setMoName(mo.getName());
					long alarmTime = System.currentTimeMillis();
					alarm.setAlarmTime(alarmTime);
					alarm.setAlarmParam(new String[] {mo.getName(), mo.getIpAddress()});
					alarm.setAlarmLevel(FaultEnum.AlarmSeverity.CRITICAL);
					alarm.setClearStatus(FaultEnum.ClearState.CLEARED);
					// Alarm time and clear time come from the same clock reading, so they are
					// identical.
					alarm.setClearTime(alarmTime);
					alarm.setClearUser("--");
					alarm.setMoUuid(mo.getUuid());
					alarm.setPortUuid(mo.getUuid());
					// The restore path is used here, not generateAlarm; a failure is logged with
					// the moId and the loop continues.
					SubscriberUtil.getFaultGenerateService().generateRestoreAlarm(
							alarm);
			} catch (Exception e) {
				logger
						.error(
								"generateAlarm failed in ResOnlineSubscriber of Fault Module, moId:"
										+ moId, e);
			}
		}
	}
}
