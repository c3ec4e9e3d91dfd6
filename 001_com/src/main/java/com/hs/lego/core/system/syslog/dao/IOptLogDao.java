package com.hs.lego.core.system.syslog.dao;

import com.hs.lego.core.system.syslog.sdk.model.OptLogMo;

/**
 * Storage of operation-log rows for the integrate service.
 */
public interface IOptLogDao {
    /**
     * @return number of stored operation-log rows
     */
    long getCurrentOptLogTotal();

    /**
     * @return the time of the row after the 10,000 oldest: the rows older than it are the ones a dump moves out
     */
    long getTenThousandTime();

    void writeOptLog(OptLogMo optLogMo);
}
