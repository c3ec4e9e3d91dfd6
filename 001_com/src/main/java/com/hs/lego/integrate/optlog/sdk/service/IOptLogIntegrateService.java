package com.hs.lego.integrate.optlog.sdk.service;

import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;

/**
 * Writes operation-log entries (bean "optLogIntegrateService").
 */
public interface IOptLogIntegrateService {
    /**
     * @param oOptLog the entry
     * @param logDetail detail stream of the entry, or null
     */
    void writeOptLog(SysOptLog oOptLog, byte[] logDetail);
}
