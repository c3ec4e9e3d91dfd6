package com.hs.lego.cbb.fault.sdk.service;

/**
 * Counts of the current alarms (bean "faultStatisticService").
 */
public interface FaultStatisticParentService {
    /**
     * @param userId the user whose alarms are counted
     * @return eight counts: severities 1 to 4 that are uncleared or unconfirmed, then severities 1
     *         to 4 that are both
     */
    long[] getFaultStatistic(long userId);
}
