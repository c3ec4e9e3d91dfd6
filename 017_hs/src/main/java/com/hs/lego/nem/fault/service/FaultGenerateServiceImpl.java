package com.hs.lego.nem.fault.service;

import com.hs.lego.cbb.fault.sdk.model.FaultVO;
import com.hs.lego.cbb.fault.sdk.service.FaultService;
import com.hs.lego.nem.fault.sdk.model.LegoAlarm;
import com.hs.lego.nem.fault.sdk.service.IFaultGenerateService;

/**
 * Turns the modules' alarms into faults: a raised alarm is created through FaultService, a cleared
 * one restored. The alarm's device is the fault's source; an alarm without a device has moId 0.
 */
public class FaultGenerateServiceImpl implements IFaultGenerateService {
    private FaultService faultService;

    @Override
    public void generateAlarm(LegoAlarm alarm) {
        faultService.createFault(toFault(alarm));
    }

    @Override
    public void generateRestoreAlarm(LegoAlarm alarm) {
        faultService.restoreFault(toFault(alarm));
    }

    private FaultVO toFault(LegoAlarm alarm) {
        FaultVO fault = new FaultVO();
        fault.setFaultDefineId(alarm.getAlarmId());
        if (null != alarm.getAlarmLevel()) {
            fault.setSeverity((byte) alarm.getAlarmLevel().getValue());
        }
        fault.setMoId(null == alarm.getMoId() ? Long.valueOf(0L) : alarm.getMoId());
        fault.setExtendMoId(alarm.getExtendMoId());
        fault.setSource(null == alarm.getMoName() ? "--" : alarm.getMoName());
        fault.setClearStatus(alarm.getClearStatus().getValue());
        fault.setParam(alarm.getAlarmParam());
        return fault;
    }

    public void setFaultService(FaultService faultService) {
        this.faultService = faultService;
    }
}
