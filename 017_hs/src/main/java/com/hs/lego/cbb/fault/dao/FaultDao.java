package com.hs.lego.cbb.fault.dao;

/**
 * Storage of the alarms.
 */
public interface FaultDao {
    /**
     * @return eight counts: severities 1 to 4 that are uncleared or unconfirmed, then severities 1
     *         to 4 that are both
     */
    long[] getFaultStatistic();
}
