package com.hs.atic.bis.service;

import com.hs.atic.syslog.entity.NfaAnomalyEntity;
import com.hs.atic.syslog.entity.SyslogServerEntity;
import com.hs.lego.core.system.notify.sdk.model.SyslogBean;
import com.hs.lego.core.system.notify.sdk.service.ISyslogSendService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Forwards the start and end of NFA anomalies as syslog to the third-party syslog servers that take
 * abnormity logs (alarmAbnormityLog 1).
 */
public class LogAlarmHandler {
    private ISyslogSendService syslogSendService;

    public void syslogAbnormalAlarm(List<NfaAnomalyEntity> anomalies) {
        Map<String, SyslogServerEntity> servers = syslogSendService.getSyslogServerMap();
        if (servers.isEmpty()) {
            return;
        }
        String hostName = System.getProperty("nms.server.host");
        String logTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        synchronized (servers) {
        for (SyslogServerEntity server : servers.values()) {
            if (1 != server.getAlarmAbnormityLog()) {
                continue;
            }
            for (NfaAnomalyEntity anomaly : anomalies) {
                List<String> content = new ArrayList<String>();
                content.add("log_type=abnormity");
                content.add("log_time=\"" + logTime + "\"");
                content.add("device_ip=" + anomaly.getDevIp());
                content.add("dst_ip=" + anomaly.getDstIp1());
                content.add("sub_type=" + anomaly.getSubType());
                content.add("status=" + anomaly.getStatus());
                content.add("detail=\"" + anomaly.getDetail() + "\"");
                syslogSendService.sendSyslog(server.getServerIp() + "," + server.getServerPort(),
                    new SyslogBean(hostName, "ABNORMITY", content));
            }
        }
        }
    }

    public void setSyslogSendService(ISyslogSendService syslogSendService) {
        this.syslogSendService = syslogSendService;
    }
}
