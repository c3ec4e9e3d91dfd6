package com.hs.vsm.secservice.unicom.util;

import com.hs.atic.rmi.unicom.CleanLogEntity;
import com.hs.atic.sdk.bis.unicom.entity.CleanLogObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * Turns the clean logs that the collector sends into the form uploaded to the carrier platform.
 */
public class UnicomUtil {
    /**
     * @param entity a clean log from the collector (statTime in epoch seconds)
     * @return the log to upload; the task id is set by the caller
     */
    public CleanLogObject createCleanLog(CleanLogEntity entity) {
        CleanLogObject log = new CleanLogObject();
        log.setCleanEqIp(entity.getCleanDeviceIp());
        log.setProtectIp(entity.getProtectIp());
        log.setStatTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(entity.getStatTime() * 1000)));
        log.setStatDuration(entity.getStatDuration());
        log.setInFlow(entity.getInFlow());
        log.setOutFlow(entity.getOutFlow());
        log.setAttackSrcIpTop(new HashMap<String, Long>(entity.getAttackSrcIpTop()));
        log.setAttackTypes(new HashMap<Integer, Long>(entity.getAttackTypes()));
        return log;
    }
}
