package com.hs.atic.syslog;

import com.hs.atic.syslog.entity.DevSendSysLogEntity;
import com.hs.atic.syslog.entity.NfaAnomalyEntity;
import com.hs.atic.system.SysConfigManager;
import com.hs.atic.system.model.SysConfig;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.secsyslog.SysLogObj;
import com.huawei.secsyslog.SysLogServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The platform's receiver of the devices' syslogs: it starts a SysLogServer for each protocol that
 * ATIC_SYSTEM_CONF turns on (enableUdpReceiveSyslog and udpReceiveSyslogPort, enableTcpReceiveSyslog
 * and tcpReceiveSyslogPort, over TLS), and every second lets in the devices of the platform and hands
 * what they sent to SyslogRepository: a device's command log as DevSendSysLogEntity, a flow
 * analyser's anomaly as NfaAnomalyEntity. A message is written as the
 * platform writes its own syslogs (SyslogBean): "&lt;PRI&gt;TIME HOST%%01MODULE/SEVERITY/TYPE(l): " and
 * key=value fields, a value with blanks in double quotes. An anomaly has sub_type, dst_ip, status
 * (Ongoing while it lasts), creation_time, update_time and detail; a command log has command, task,
 * terminal_ip, user and vrf, its time is the header's.
 */
public class SyslogReceiver extends Thread {
    private static final Pattern HEAD = Pattern.compile(
        "<\\d+>(\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d|[A-Z][a-z]{2} +\\d+ \\d{4} \\d\\d:\\d\\d:\\d\\d) [^:]*: ?(.*)",
        Pattern.DOTALL);

    private static final Pattern FIELD = Pattern.compile("(\\w+)=(?:\"([^\"]*)\"|(\\S*))");

    private final transient Log logger = LogFactory.getInstance(Module.ATIC_CBB_LOG);

    private SysConfigManager sysConfigManager;

    private IAticDeviceService aticDeviceService;

    public SyslogReceiver() {
        setName("SyslogReceiver");
        setDaemon(true);
    }

    @Override
    public void run() {
        Map<String, String> conf = new HashMap<String, String>();
        for (SysConfig each : sysConfigManager.getSyslogReceiveConf()) {
            conf.put(each.getSysVar(), each.getSysValue());
        }
        List<SysLogServer> servers = new ArrayList<SysLogServer>();
        if ("1".equals(conf.get("enableUdpReceiveSyslog"))) {
            servers.add(new SysLogServer("udp", null, null, Integer.parseInt(conf.get("udpReceiveSyslogPort"))));
        }
        if ("1".equals(conf.get("enableTcpReceiveSyslog"))) {
            servers.add(new SysLogServer("tcp", null, null, Integer.parseInt(conf.get("tcpReceiveSyslogPort"))));
        }
        for (SysLogServer server : servers) {
            server.start();
        }
        while (!servers.isEmpty()) {
            try {
                List<String> devices = new ArrayList<String>();
                for (AticDevice device : aticDeviceService.getAllDevice()) {
                    if (null != device.getIpAddress()) {
                        devices.add(device.getIpAddress());
                    }
                }
                for (SysLogServer server : servers) {
                    server.setWhiteList(devices);
                    for (SysLogObj message : server.fetchMsgList()) {
                        Object entity = toEntity(message.getSrcIp(), message.getMsg().trim());
                        if (null != entity) {
                            SyslogRepository.addSyslog(entity);
                        }
                    }
                }
            } catch (RuntimeException e) {
                logger.error("SyslogReceiver round error", e);
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /**
     * @return the entity of the message, null for a message that is neither an anomaly nor a
     *         command log
     */
    private Object toEntity(String devIp, String message) {
        Matcher head = HEAD.matcher(message);
        if (!head.matches()) {
            return null;
        }
        Map<String, String> fields = new HashMap<String, String>();
        Matcher field = FIELD.matcher(head.group(2));
        while (field.find()) {
            fields.put(field.group(1), null == field.group(2) ? field.group(3) : field.group(2));
        }
        long now = System.currentTimeMillis() / 1000;
        if (fields.containsKey("sub_type")) {
            NfaAnomalyEntity anomaly = new NfaAnomalyEntity();
            anomaly.setAticTime(now);
            anomaly.setDevIp(devIp);
            anomaly.setDeviceId(aticDeviceService.getMoidByIP(devIp));
            anomaly.setDstIp1(fields.get("dst_ip"));
            anomaly.setSubType(fields.get("sub_type"));
            anomaly.setStatus(String.valueOf(fields.get("status")));
            anomaly.setCreationTime(fields.get("creation_time"));
            anomaly.setUpdateTime(fields.get("update_time"));
            anomaly.setDetail(fields.get("detail"));
            return anomaly;
        }
        if (fields.containsKey("command")) {
            DevSendSysLogEntity log = new DevSendSysLogEntity();
            log.setAticTime(now);
            log.setLogTime(head.group(1));
            log.setDevIp(devIp);
            log.setDeviceId(aticDeviceService.getMoidByIP(devIp));
            log.setTerminalIp(fields.get("terminal_ip"));
            log.setTask(fields.get("task"));
            log.setUser(fields.get("user"));
            log.setVrf(fields.get("vrf"));
            log.setCommand(fields.get("command"));
            log.setDetail(head.group(2));
            return log;
        }
        return null;
    }

    public void setSysConfigManager(SysConfigManager sysConfigManager) {
        this.sysConfigManager = sysConfigManager;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }
}
