package com.hs.lego.core.system.syslog.sdk.service;

import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.system.syslog.sdk.model.OptLogQCondition;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;

import java.util.List;
import java.util.Map;

/**
 * Operation-log service (bean "sysLogService"): write, query, export and dump.
 */
public interface ISysOptLog {
    void writeOptLog(SysOptLog oOptLog);

    void writeOptLog(SysOptLog oOptLog, byte[] logDetail);

    Paging querySysOptLog(OptLogQCondition oQueryCondition, int iStart, int iLength);

    Paging querySysOptLog(OptLogQCondition oQueryCondition);

    byte[] queryLogDetail(long logId);

    List<SysOptLog> exportSelectedOpLog(String ids);

    Map<Long, byte[]> exportSelectedOpLogDetail(String ids);

    String transferLog(String fileType, long endTime, String lang, String filePath);
}
