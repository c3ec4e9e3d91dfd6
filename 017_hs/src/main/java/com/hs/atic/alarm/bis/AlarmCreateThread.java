/*
 * Turns queued alias-alarm objects into LegoAlarm records on a background thread and hands each to
 * the fault service, either as a raised alarm or as a cleared one. run repeatedly reads the shared
 * AlarmObjectBuffer and calls generateEvent for each object. Both the buffer and the fault service
 * come in through setters and must be set before the thread starts.
 */
package com.hs.atic.alarm.bis;

import com.hs.atic.alarm.entity.AlarmObjectBuffer;
import com.hs.atic.sdk.bis.model.AticAlarmObject;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.nem.fault.sdk.model.FaultEnum;
import com.hs.lego.nem.fault.sdk.model.LegoAlarm;
import com.hs.lego.nem.fault.sdk.service.IFaultGenerateService;

import java.util.List;

/**
 * <p>Description: 制造别名告警信息生成服务 </p>
 */
public class AlarmCreateThread extends Thread {
    /**
     * Milliseconds between polls of the buffer; the same pause is also the back-off after an
     * error.
     */
    private static final long SLEEP_TIME = 100;

    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_FAULT);

    private IFaultGenerateService faultGenerateService;

    private AlarmObjectBuffer alarmObjectBuffer;

    @Override
    public void run() {
        // Loops for the life of the thread: any exception from the buffer or the fault service is
        // logged, and polling resumes after the pause, so one bad object or failed call never
        // stops alarm generation.
        while (true) {
            try {
                List<AticAlarmObject> aAlarmObject = alarmObjectBuffer.getData();
                if (!aAlarmObject.isEmpty()) {
                    for(AticAlarmObject ao:aAlarmObject) {
                        generateEvent(ao);
                    }
                }
                Thread.sleep(SLEEP_TIME);
            } catch (Exception e) {
                LOGGER.error("create alarm error.", e);
                try {
                    Thread.sleep(SLEEP_TIME);
                } catch (InterruptedException e1) {
                    LOGGER.error("Thread.sleep.", e1);
                }
            }
        }
    }

    /**
     * Description: 生成告警
     *
     * @param alarmObject 别名告警对象
     */
    private void generateEvent(AticAlarmObject alarmObject) {
        LegoAlarm alarm = new LegoAlarm();
        
        alarm.setAlarmId(alarmObject.getAlarmId());
        // Default timestamp; every branch below except a clear without MO details overwrites it
        // with the object's own alert time.
        alarm.setAlarmTime(System.currentTimeMillis());
        alarm.setAlarmParam(alarmObject.getAlarmParam());
        // 有告警等级就对告警等级重新赋值
        if (null != alarmObject.getAlertLevel()) {
            alarm.setAlarmLevel(alarmObject.getAlertLevel());
        }
        // 是否有MO信息
        if (alarmObject.getMoId() != null && alarmObject.getMoName() != null && !alarmObject.getMoName().isEmpty()) {
            alarm.setMoId(alarmObject.getMoId());
            alarm.setExtendMoId(alarmObject.getExtendMoId());
            alarm.setMoName(alarmObject.getMoName());
            alarm.setMoIp(alarmObject.getMoIp());

            if (alarmObject.getIsAlarm()) {
                alarm.setAlarmTime(alarmObject.getAlertTime());
                faultGenerateService.generateAlarm(alarm);
            } else {
                // A clear is sent as an already-cleared record whose clear time equals the alert
                // time, with "--" as the clearing user.
                alarm.setClearStatus(FaultEnum.ClearState.CLEARED);
                alarm.setClearUser("--");
                alarm.setAlarmTime(alarmObject.getAlertTime());
                alarm.setClearTime(alarmObject.getAlertTime());
                faultGenerateService.generateRestoreAlarm(alarm);
            }
        } else {
            if (alarmObject.getIsAlarm()) {
                alarm.setAlarmTime(alarmObject.getAlertTime());
                faultGenerateService.generateAlarm(alarm);
            } else {
                alarm.setClearStatus(FaultEnum.ClearState.CLEARED);
                alarm.setClearUser("--");
                alarm.setClearTime(alarmObject.getAlertTime());
                faultGenerateService.generateRestoreAlarm(alarm);
            }
        }
    }

    public IFaultGenerateService getFaultGenerateService() {
        return faultGenerateService;
    }

    public void setFaultGenerateService(IFaultGenerateService faultGenerateService) {
        this.faultGenerateService = faultGenerateService;
    }

    public AlarmObjectBuffer getAlarmObjectBuffer() {
        return alarmObjectBuffer;
    }

    public void setAlarmObjectBuffer(AlarmObjectBuffer alarmObjectBuffer) {
        this.alarmObjectBuffer = alarmObjectBuffer;
    }
}
