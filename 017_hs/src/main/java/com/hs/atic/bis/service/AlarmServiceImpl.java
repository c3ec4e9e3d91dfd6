/*
 * Accepts alias-alarm objects from callers, one at a time or as a list, and places them in the
 * shared AlarmObjectBuffer, which the alarm-creating thread later reads and turns into
 * fault-service alarms.
 */
package com.hs.atic.bis.service;

import com.hs.atic.alarm.entity.AlarmObjectBuffer;
import com.hs.atic.sdk.bis.model.AticAlarmObject;
import com.hs.atic.sdk.bis.service.IAlarmService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.List;

/**
 * <p> AlarmServiceImpl
 * <p>类描述： 告警服务
 **/
public class AlarmServiceImpl implements IAlarmService {
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_FAULT);

    /**
     * Injected through the setter; while it is null, both queue methods quietly drop their input
     * without logging.
     */
    private AlarmObjectBuffer alarmObjectBuffer;

    public AlarmObjectBuffer getAlarmObjectBuffer() {
        return alarmObjectBuffer;
    }

    public void setAlarmObjectBuffer(AlarmObjectBuffer alarmObjectBuffer) {
        this.alarmObjectBuffer = alarmObjectBuffer;
    }

    /**
     * Description: 产生告警消息
     *
     * @param alarmObject 别名告警对象
     */
    @Override
    public void callAlarmQueue(AticAlarmObject alarmObject) {
        // Any exception from the buffer is logged together with the object and then swallowed, so
        // the caller is never told that queueing failed.
        try {
            if (null != alarmObjectBuffer) {
            	alarmObjectBuffer.addData(alarmObject);
            }
        } catch (Exception e) {
            LOGGER.error("AticAlarmObject alarmObject:" + alarmObject, e);
        }
    }
    
    /**
     * Description: 批量产生告警消息
     *
     * @param alarmObject 别名告警对象列表
     */
    @Override
    public void callAlarmQueue(List<AticAlarmObject> alarmObject) {
        // On failure the batch is logged only by its size, not by its contents, and the exception
        // is not passed on.
        try {
            if (null != alarmObjectBuffer) {
            	alarmObjectBuffer.addBatchData(alarmObject);
            }
        } catch (Exception e) {
            LOGGER.error("aAlarmObject size:" + alarmObject.size(), e);
        }
    }
}
