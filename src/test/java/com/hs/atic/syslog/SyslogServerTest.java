package com.hs.atic.syslog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.lego.cbb.fault.FaultTest;
import com.hs.lego.web.WebPlatform;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Third-party syslog servers set on their screens (ServerSyslogServerAction under /atic/system):
 * two are added, both receive the operation logs and alarms, one is deleted.
 */
public class SyslogServerTest {
    /** operation logs and alarms over UDP: the 15 flags of the edit screen, then the protocol */
    private static final String OPLOGS_AND_ALARMS = "1,0,0,0,0,0,1,0,0,0,0,0,0,0,0,0";

    @Test
    public void serversAddedReceiveLogsAndAlarmsAndOneIsDeleted() throws Exception {
        WebPlatform web = WebPlatform.get();
        WebPlatform.Browser browser = web.login();
        JdbcTemplate db = new JdbcTemplate(web.bean("dataSource", DataSource.class));
        try (DatagramSocket first = receiver(); DatagramSocket second = receiver()) {
            assertTrue(browser.get("/atic/system/editSyslogServer.do?id=0&cfNameHF=" + browser.token)
                .contains("syslogServerEntity.serverIp"));
            for (DatagramSocket server : new DatagramSocket[] {first, second}) {
                assertEquals("success", browser.post("/atic/system/setSyslogServer.do", "syslogServerEntity.serverIp=127.0.0.1"
                    + "&syslogServerEntity.serverPort=" + server.getLocalPort() + "&syslogServerEntity.alarmMinLevel=1"
                    + "&checkboxParams=" + OPLOGS_AND_ALARMS + "&0=0&cfNameHF=" + browser.token, null));
                // the save's own operation log
                assertTrue(receive(server, "log_type=sysOperateLog").contains("127.0.0.1," + server.getLocalPort()));
            }
            String list = browser.get("/atic/system/showSyslogServer.do?cfNameHF=" + browser.token);
            assertTrue(list, list.contains(">" + first.getLocalPort() + "<") && list.contains(">" + second.getLocalPort() + "<"));

            FaultTest.raise(web, "0x000803220001", FaultTest.newMoId(), true, "80", "97");
            for (DatagramSocket server : new DatagramSocket[] {first, second}) {
                assertTrue(receive(server, "log_type=sysAlarm").contains("alarm_status=start"));
            }

            int id = db.queryForObject("select id from T_SyslogServer where serverPort = ?", Integer.class,
                second.getLocalPort());
            assertEquals("success", browser.post("/atic/system/deleteSyslogServer.do", "serverIds=" + id + ",&cfNameHF="
                + browser.token, null));
            assertEquals(0, (int) db.queryForObject("select count(*) from T_SyslogServer where id = ?", Integer.class, id));
            assertTrue(receive(first, "log_type=sysOperateLog").contains("127.0.0.1," + second.getLocalPort()));

            id = db.queryForObject("select id from T_SyslogServer where serverPort = ?", Integer.class, first.getLocalPort());
            browser.post("/atic/system/deleteSyslogServer.do", "serverIds=" + id + ",&cfNameHF=" + browser.token, null);
        }
    }

    private static DatagramSocket receiver() throws Exception {
        DatagramSocket socket = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        socket.setSoTimeout(10000);
        return socket;
    }

    /**
     * @return the first message received that holds the text
     */
    private static String receive(DatagramSocket socket, String text) throws Exception {
        while (true) {
            DatagramPacket packet = new DatagramPacket(new byte[8192], 8192);
            socket.receive(packet);
            String message = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
            if (message.contains(text)) {
                return message;
            }
        }
    }
}
