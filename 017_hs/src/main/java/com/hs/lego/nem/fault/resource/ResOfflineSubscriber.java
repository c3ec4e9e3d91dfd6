/*
 * Handles resource-leave messages by raising a critical alarm for each managed-object id in the
 * map's keys; the map values are ignored. For every id except the reserved -1 it looks up the
 * topology object. It fills a LegoAlarm with that object's address, name and uuid plus the current
 * time, and passes it to the fault generation service. Each id has its own try block, so a failure
 * for one id is logged and the remaining ids still run.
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
 * 拓扑管理模块发送的拓扑下线的消息
 *
 *
 */
public class ResOfflineSubscriber {
    // 特殊设备ID，不产生告警
    private static final long SPECIAL_MOID = -1L;

    /**
     * An instance field, so each subscriber object holds its own logger reference.
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_FAULT);

    public void onMessage(Map<Long, Integer> msgObj) {
        if (null == msgObj) {
            logger.error("recv a null message object, message type: COMMAND_RES_LEAVE");
            return;
        }

        Set<Long> moIds = msgObj.keySet();
        logger.info("recv a COMMAND_RES_LEAVE message, moIds: " + moIds);

        for (Long moId : moIds) {
            try {
                // moId is unboxed here; a null key would throw inside the try and be logged like
                // any other failure.
                if (SPECIAL_MOID == moId) {
                    continue;
                }

                // This can return null when the service lookup is interrupted. The next
                // dereference then throws, the catch logs it, and no alarm is raised for that id.
                TopoObject mo = SubscriberUtil.getTopoObjectById(moId);
                LegoAlarm alarm = new LegoAlarm();
                alarm.setAlarmId("0x000803220005");
                alarm.setMoIp(mo.getIpAddress());
                alarm.setMoId(moId);
                alarm.setMoName(mo.getName());
                long alarmTime = System.currentTimeMillis();
                alarm.setAlarmTime(alarmTime);
                // The alarm parameters are ordered name first, then IP address.
                alarm.setAlarmParam(new String[]{mo.getName(),mo.getIpAddress()});
                alarm.setAlarmLevel(FaultEnum.AlarmSeverity.CRITICAL);
                alarm.setMoUuid(mo.getUuid());
                // The port uuid is set to the same value as the object's uuid.
                alarm.setPortUuid(mo.getUuid());
                SubscriberUtil.getFaultGenerateService().generateAlarm(alarm);
            } catch (Exception e) {
                logger.error("generateAlarm failed in ResOfflineSubscriber of Fault Module, moId:"
                        + moId, e);
            }
        }
    }
}
