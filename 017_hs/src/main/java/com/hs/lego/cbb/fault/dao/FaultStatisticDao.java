package com.hs.lego.cbb.fault.dao;

import com.hs.lego.cbb.fault.sdk.model.Fault;

/**
 * Storage of the active-alarm rows that the alarm counters read (T_FaultStatistic).
 */
public interface FaultStatisticDao {
    void addFault(Fault fault);

    void updateFault(Fault fault);

    void clearFault(Fault fault);

    long[] getStatistic(Long userid);

    void deleteAllFault();

    void addAllFault();

    void deleteAllAlarmsByMoIds(String moIds);
}
