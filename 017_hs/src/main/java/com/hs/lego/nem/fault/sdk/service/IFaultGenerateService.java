package com.hs.lego.nem.fault.sdk.service;

import com.hs.lego.nem.fault.sdk.model.LegoAlarm;

/**
 * Raises and clears alarms for the modules (bean "faultGenerateService").
 */
public interface IFaultGenerateService {
    void generateAlarm(LegoAlarm alarm);

    void generateRestoreAlarm(LegoAlarm alarm);
}
