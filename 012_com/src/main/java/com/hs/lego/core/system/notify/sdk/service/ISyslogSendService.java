package com.hs.lego.core.system.notify.sdk.service;

import com.hs.atic.syslog.entity.SyslogServerEntity;
import com.hs.lego.core.system.notify.sdk.model.SyslogBean;

import java.util.Map;

/**
 * Forwards the platform's logs to the configured syslog servers, keyed by "ip,port".
 */
public interface ISyslogSendService {
    void sendSyslog(String keyIpPort, SyslogBean logBean);

    void setSyslogServer();

    Map<String, SyslogServerEntity> getSyslogServerMap();

    void setSyslogServerMap(Map<String, SyslogServerEntity> syslogServerMap);

    SyslogServerEntity getSyslogServerMap(String keyIpPort);

    void setSyslogServerMap(String keyIpPort, SyslogServerEntity syslogServer);

    void removeSyslogServerMap(String keyIpPort);
}
