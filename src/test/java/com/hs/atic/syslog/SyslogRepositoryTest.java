package com.hs.atic.syslog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.atic.sdk.syslog.form.DevSendSysLogForm;
import com.hs.atic.sdk.syslog.service.IDevSyslogService;
import com.hs.atic.sdk.syslog.service.INfaAnomalyService;
import com.hs.atic.syslog.entity.DevSendSysLogEntity;
import com.hs.atic.syslog.entity.NfaAnomalyEntity;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.web.WebPlatform;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * The device command logs and NFA anomalies that SyslogRepository stores as they are handed to it,
 * listed, shown and exported on their screens (DevSyslogAction, SyslogLinkageAction under
 * /atic/system).
 */
public class SyslogRepositoryTest {
    private static DevSendSysLogEntity devLog(String user, String command) {
        DevSendSysLogEntity entity = new DevSendSysLogEntity();
        entity.setAticTime(System.currentTimeMillis());
        entity.setLogTime("2024-05-06 07:08:09");
        entity.setDevIp("10.9.8.7");
        entity.setDeviceId(1L);
        entity.setTerminalIp("10.9.8.1");
        entity.setTask("vty0");
        entity.setUser(user);
        entity.setVrf("_public_");
        entity.setCommand(command);
        entity.setDetail("user " + user + " ran " + command);
        return entity;
    }

    private static List<DevSendSysLogForm> find(WebPlatform web, String command) throws Exception {
        Map<String, String> condition = new HashMap<String, String>();
        condition.put("command", command);
        for (int i = 0; i < 50; i++) {
            Paging page = web.bean("devSyslogService", IDevSyslogService.class).queryByPage(condition, 0, 10);
            if (page.getCount() > 0) {
                return page.getData();
            }
            Thread.sleep(100);
        }
        return java.util.Collections.emptyList();
    }

    @Test
    public void deviceLogIsStoredAndExported() throws Exception {
        WebPlatform web = WebPlatform.get();
        String command = "display " + System.nanoTime();
        web.bean("devSyslogService", IDevSyslogService.class);
        SyslogRepository.addSyslog(devLog("_system_", command + " hidden"));
        SyslogRepository.addSyslog(devLog("alice", command));
        List<DevSendSysLogForm> stored = find(web, command);
        assertEquals(1, stored.size());
        DevSendSysLogForm log = stored.get(0);
        // the device's time is kept as epoch seconds
        assertEquals(String.valueOf(java.sql.Timestamp.valueOf("2024-05-06 07:08:09").getTime() / 1000), log.getLogTime());
        assertTrue("the system user's lines are not kept", find(web, command + " hidden").isEmpty());

        WebPlatform.Browser browser = web.login();
        String list = browser.get("/atic/system/list.do?devSendSysLogForm.command=" + java.net.URLEncoder.encode(command,
            "UTF-8") + "&cfNameHF=" + browser.token);
        assertTrue(list, list.contains("value=\"" + log.getId() + "\"") && list.contains("2024-05-06 07:08:09"));
        String detail = browser.get("/atic/system/viewDevSysDetail.do?idStr=" + log.getId() + "&cfNameHF=" + browser.token);
        assertTrue(detail, detail.contains("user alice ran " + command));
        String name = browser.post("/atic/system/exportSelDevLog.do", "idStr=" + log.getId() + ",&cfNameHF=" + browser.token, null);
        assertTrue(name, name.matches("DeviceLogs_\\d+\\.csv"));
        String csv = browser.get("/atic/system/downloadDevLog.do?downFileName=" + name + "&cfNameHF=" + browser.token);
        assertTrue(csv, csv.contains(command) && csv.contains("alice"));
    }

    @Test
    public void nfaAnomalyIsStored() throws Exception {
        WebPlatform web = WebPlatform.get();
        String detail = "syn flood " + System.nanoTime();
        NfaAnomalyEntity anomaly = new NfaAnomalyEntity();
        anomaly.setAticTime(System.currentTimeMillis());
        anomaly.setDevIp("10.9.8.6");
        anomaly.setDeviceId(2L);
        anomaly.setDstIp1("192.0.2.10");
        anomaly.setSubType("SYN");
        anomaly.setStatus("Ongoing");
        anomaly.setCreationTime("2024-05-06 07:08:09");
        anomaly.setUpdateTime("2024-05-06 07:09:09");
        anomaly.setDetail(detail);
        INfaAnomalyService service = web.bean("nfaAnomalyService", INfaAnomalyService.class);
        SyslogRepository.addSyslog(anomaly);
        Map<String, String> condition = new HashMap<String, String>();
        condition.put("detail", detail);
        Paging page = service.queryByPage(condition, 0, 10);
        for (int i = 0; i < 50 && 0 == page.getCount(); i++) {
            Thread.sleep(100);
            page = service.queryByPage(condition, 0, 10);
        }
        assertEquals(1, page.getCount());
        assertEquals("192.0.2.10", ((NfaAnomalyEntity) page.getData().get(0)).getDstIp1());
        WebPlatform.Browser browser = web.login();
        long id = ((NfaAnomalyEntity) page.getData().get(0)).getId();
        String list = browser.get("/atic/system/listSyslogLinkage.do?pageSize=100&cfNameHF=" + browser.token);
        assertTrue(list, list.contains("value=\"" + id + "\"") && list.contains("192.0.2.10"));
        assertTrue(browser.get("/atic/system/viewSyslogDetail.do?idStr=" + id + "&cfNameHF=" + browser.token).contains(detail));
    }
}
