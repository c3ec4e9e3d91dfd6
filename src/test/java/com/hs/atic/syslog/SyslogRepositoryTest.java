package com.hs.atic.syslog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hs.atic.sdk.syslog.form.DevSendSysLogForm;
import com.hs.atic.sdk.syslog.service.IDevSyslogService;
import com.hs.atic.sdk.syslog.service.INfaAnomalyService;
import com.hs.atic.syslog.entity.DevSendSysLogEntity;
import com.hs.atic.syslog.entity.NfaAnomalyEntity;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.web.WebPlatform;
import com.hs.vsm.ddos.DdosDevice;

import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The devices' syslogs as the platform receives them (SyslogReceiver, on UDP 3514 where the
 * install is SEC_HOME's): a device's command log and an NFA's anomaly stored by SyslogRepository,
 * listed, shown and exported on their screens (DevSyslogAction, SyslogLinkageAction under
 * /atic/system), and the anomaly forwarded to the syslog servers that take anomaly logs.
 */
public class SyslogRepositoryTest {
    private static final InetSocketAddress RECEIVER = new InetSocketAddress("127.0.0.1", 3514);

    /** anomaly logs over UDP: the 15 flags of the syslog server screen, then the protocol */
    private static final String ANOMALY_LOGS = "0,0,0,0,0,0,0,1,0,0,0,0,0,0,0,0";

    private static List<DevSendSysLogForm> find(WebPlatform web, String command, int tries) throws Exception {
        Map<String, String> condition = new HashMap<String, String>();
        condition.put("command", command);
        for (int i = 0; i < tries; i++) {
            Paging page = web.bean("devSyslogService", IDevSyslogService.class).queryByPage(condition, 0, 10);
            if (page.getCount() > 0) {
                return page.getData();
            }
            Thread.sleep(100);
        }
        return java.util.Collections.emptyList();
    }

    @Test
    public void deviceLogIsReceivedStoredAndExported() throws Exception {
        WebPlatform web = WebPlatform.get();
        String command = "zone name r" + System.nanoTime() % 100000000L;
        try (DdosDevice device = DdosDevice.register(web, 9320000L + System.nanoTime() % 10000L)) {
            device.cli.sendSyslogTo(RECEIVER);
            // the receiver lets a device in within a second of its registration
            Thread.sleep(2000);
            try (Socket telnet = new Socket("127.0.0.1", device.cli.port())) {
                OutputStream out = telnet.getOutputStream();
                out.write(("admin\r\n" + DdosDevice.PASSWORD + "\r\nsystem-view\r\n" + command + "\r\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
                List<DevSendSysLogForm> stored = find(web, command, 100);
                assertEquals(1, stored.size());
                DevSendSysLogForm log = stored.get(0);
                assertEquals("127.0.0.1", log.getDevIp());
                assertEquals("admin", log.getUser());
                assertEquals(command, log.getCommand());

                // the system user's lines are not kept
                DevSendSysLogEntity system = new DevSendSysLogEntity();
                system.setUser("_system_");
                system.setCommand(command + " hidden");
                system.setDetail(command + " hidden");
                SyslogRepository.addSyslog(system);
                Thread.sleep(1500);
                assertTrue(find(web, command + " hidden", 1).isEmpty());

                WebPlatform.Browser browser = web.login();
                String list = browser.get("/atic/system/list.do?devSendSysLogForm.command=" + java.net.URLEncoder.encode(
                    command, "UTF-8") + "&startTime=2000-01-01+00%3A00%3A00&endTime=2100-01-01+00%3A00%3A00&cfNameHF=" + browser.token);
                assertTrue(list, list.contains("value=\"" + log.getId() + "\"") && list.contains(command));
                String detail = browser.get("/atic/system/viewDevSysDetail.do?idStr=" + log.getId() + "&cfNameHF=" + browser.token);
                assertTrue(detail, detail.contains(command));
                String name = browser.post("/atic/system/exportSelDevLog.do", "idStr=" + log.getId() + ",&cfNameHF=" + browser.token, null);
                assertTrue(name, name.matches("DeviceLogs_\\d+\\.csv"));
                String csv = browser.get("/atic/system/downloadDevLog.do?downFileName=" + name + "&cfNameHF=" + browser.token);
                assertTrue(csv, csv.contains(command) && csv.contains("admin"));

                // a command log without a user field is kept, with no user
                byte[] noUser = ("<189>2024-05-06 07:08:09 ddos%%01CLI/5/COMMAND(l): task=vty0 terminal_ip=127.0.0.1"
                    + " vrf=public command=\"" + command + " unnamed\"").getBytes(StandardCharsets.UTF_8);
                try (DatagramSocket udp = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"))) {
                    udp.send(new DatagramPacket(noUser, noUser.length, RECEIVER));
                }
                List<DevSendSysLogForm> unnamed = find(web, command + " unnamed", 100);
                assertEquals(1, unnamed.size());
                assertNull(unnamed.get(0).getUser());
            }
        }
    }

    @Test
    public void nfaAnomalyIsReceivedStoredAndForwarded() throws Exception {
        WebPlatform web = WebPlatform.get();
        WebPlatform.Browser browser = web.login();
        JdbcTemplate db = new JdbcTemplate(web.bean("dataSource", DataSource.class));
        long nfa = 9330000L + System.nanoTime() % 10000L;
        db.update("insert into t_atic_device (moid, name, ip_address, device_type, status) values (?, ?, '127.0.0.1', 5, 0)",
            nfa, "nfa" + nfa);
        String detail = "syn flood " + System.nanoTime();
        try (DatagramSocket server = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
            DatagramSocket analyser = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"))) {
            server.setSoTimeout(10000);
            assertEquals("success", browser.post("/atic/system/setSyslogServer.do", "syslogServerEntity.serverIp=127.0.0.1"
                + "&syslogServerEntity.serverPort=" + server.getLocalPort() + "&syslogServerEntity.alarmMinLevel=1"
                + "&checkboxParams=" + ANOMALY_LOGS + "&0=0&cfNameHF=" + browser.token, null));
            // as stubs/device/NfaLogStub.java sends it
            byte[] anomaly = ("<188>2024-05-06 07:08:09 nfa%%01NFA/4/ANOMALY(l): dst_ip=192.0.2.10 sub_type=SYN status=Ongoing"
                + " creation_time=\"Mon May 06 07:08:09 2024\" update_time=\"Mon May 06 07:08:09 2024\" detail=\"" + detail + "\"")
                .getBytes(StandardCharsets.UTF_8);
            INfaAnomalyService service = web.bean("nfaAnomalyService", INfaAnomalyService.class);
            Map<String, String> condition = new HashMap<String, String>();
            condition.put("detail", detail);
            // the receiver lets a device in within a second of its registration
            Thread.sleep(2000);
            analyser.send(new DatagramPacket(anomaly, anomaly.length, RECEIVER));
            Paging page = service.queryByPage(condition, 0, 10);
            for (int i = 0; i < 100 && 0 == page.getCount(); i++) {
                Thread.sleep(100);
                page = service.queryByPage(condition, 0, 10);
            }
            NfaAnomalyEntity stored = (NfaAnomalyEntity) page.getData().get(0);
            assertEquals("192.0.2.10", stored.getDstIp1());
            assertEquals("127.0.0.1", stored.getDevIp());
            assertEquals(String.valueOf(java.sql.Timestamp.valueOf("2024-05-06 07:08:09").getTime() / 1000),
                stored.getCreationTime());

            String forwarded = "";
            while (!forwarded.contains(detail)) {
                DatagramPacket packet = new DatagramPacket(new byte[8192], 8192);
                server.receive(packet);
                forwarded = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
            }
            assertTrue(forwarded, forwarded.contains("log_type=abnormity") && forwarded.contains("status=Ongoing"));

            String list = browser.get("/atic/system/listSyslogLinkage.do?pageSize=100&cfNameHF=" + browser.token);
            assertTrue(list, list.contains("value=\"" + stored.getId() + "\"") && list.contains("192.0.2.10"));
            assertTrue(browser.get("/atic/system/viewSyslogDetail.do?idStr=" + stored.getId() + "&cfNameHF=" + browser.token)
                .contains(detail));
            String name = browser.post("/atic/system/exportSysLinkLog.do", "idStr=" + stored.getId() + ",&cfNameHF="
                + browser.token, null);
            String csv = browser.get("/atic/system/downSysLinkLog.do?downFileName=" + name + "&cfNameHF=" + browser.token);
            assertTrue(csv, csv.startsWith("Received,Device IP,Detail") && csv.contains(detail));
        } finally {
            db.update("delete from T_SyslogServer where serverIp = '127.0.0.1' and alarmAbnormityLog = 1");
            db.update("delete from t_atic_device where moid = ?", nfa);
        }
    }
}
