package com.hs.vsm.secservice.unicom.restful.service;

import com.hs.atic.sdk.bis.unicom.entity.CleanAlarmObject;
import com.hs.atic.sdk.bis.unicom.entity.CleanLogCommandObject;
import com.huawei.atic.secservice.nfa.restful.model.Result;

/**
 * Uploads of clean logs and alarms to the carrier platform.
 */
public interface RestfulUnicomService {
    /**
     * @return the platform's answer, null when no upload address is set
     */
    Result upLoadCleanLog(CleanLogCommandObject object);

    /**
     * @return the platform's answer, null when no upload address is set
     */
    Result upLoadAlarm(CleanAlarmObject object);
}
