package com.hs.lego.cbb.fault.sdk.service;

/**
 * Counts of the current alarms (bean "faultStatisticService").
 */
public interface FaultStatisticParentService {
    /**
     * @param userId the user whose alarms are counted
     * @return eight counts: the user's current alarms of severities 1 to 4, then the same four
     *         again
     */
    long[] getFaultStatistic(long userId);
}
