package com.hs.atic.sdk.syslog.service;

import com.hs.atic.sdk.syslog.form.DevSendSysLogForm;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.List;
import java.util.Map;

/**
 * The device command logs received by syslog (bean "devSyslogService").
 */
public interface IDevSyslogService {
    /**
     * @param conditionMap conditions of DevSysLogDao.queryByPage (times, addresses, user, command,
     *        order, current user)
     * @return a page of DevSendSysLogForm
     */
    Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize);

    /**
     * @param ids comma-separated ids
     */
    List<DevSendSysLogForm> getLogsByIdS(String ids);
}
