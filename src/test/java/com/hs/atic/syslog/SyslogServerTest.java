package com.hs.atic.syslog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.atic.util.ServerAticUtil;
import com.hs.lego.cbb.fault.FaultTest;
import com.hs.lego.core.notify.send.SyslogSendThread;
import com.hs.lego.core.system.notify.sdk.service.ISyslogSendService;
import com.hs.lego.web.WebBrowser;
import com.hs.lego.web.WebPlatform;
import com.hs.vsm.ddos.ZoneManageTest;
import com.huawei.atic.util.CertFileUtil;
import com.huawei.secsyslog.SysLogClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.beans.factory.support.DefaultListableBeanFactory;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Third-party syslog servers set on their screens (ServerSyslogServerAction under /atic/system):
 * two are added, both receive the operation logs and alarms, one is deleted; the stored ones receive
 * them again once the platform has started; a TCP (TLS) server added by clicks with the truststore of
 * its certificate receives the logs; a UDP server added by clicks refuses its own address and port again by a
 * sentence, and receives a zone's Add row, whose detail holds a key as argument, as the Operation logs list reads it;
 * a Delete by clicks that a registered collector no one answers makes fail is refused by a sentence, the server kept;
 * the truststore password that a save writes replaces its own line alone, not a comment that names its key.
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
                // the save's own operation log, its object by its text as the list shows it
                String saved = receive(server, "log_type=sysOperateLog");
                assertTrue(saved, saved.contains("127.0.0.1," + server.getLocalPort()) && saved.contains("object=Syslog server"));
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

    @Test
    public void storedServersAreStartedWithThePlatform() throws Exception {
        WebPlatform web = WebPlatform.get();
        WebPlatform.Browser browser = web.login();
        JdbcTemplate db = new JdbcTemplate(web.bean("dataSource", DataSource.class));
        DefaultListableBeanFactory spring =
            (DefaultListableBeanFactory) ((ConfigurableApplicationContext) web.spring()).getBeanFactory();
        DatagramSocket server = receiver();
        int port = server.getLocalPort();
        try {
            assertEquals("success", browser.post("/atic/system/setSyslogServer.do", "syslogServerEntity.serverIp=127.0.0.1"
                + "&syslogServerEntity.serverPort=" + port + "&syslogServerEntity.alarmMinLevel=1"
                + "&checkboxParams=" + OPLOGS_AND_ALARMS + "&0=0&cfNameHF=" + browser.token, null));
            Set<String> stored = new HashSet<>(db.queryForList("select concat(serverIp, ',', serverPort) from T_SyslogServer",
                String.class));
            // the send service of a platform that starts again: no server, no sender
            SysLogClient before = SyslogSendThread.getInstance().getSysLogClient();
            before.stopClient();
            web.bean("syslogSendService", ISyslogSendService.class).getSyslogServerMap().clear();
            // its start: Spring makes the syslog server service as its definition says
            spring.registerBeanDefinition("startedSyslogServerService", spring.getBeanDefinition("syslogServerService"));
            spring.getBean("startedSyslogServerService");
            for (int wait = 0; SyslogSendThread.getInstance().getSysLogClient() == before
                || !SyslogSendThread.getInstance().getSysLogClient().getThreadList().keySet().equals(stored); wait++) {
                assertTrue("the stored servers have no senders", wait < 100);
                Thread.sleep(100);
            }
            web.login();
            assertTrue(receive(server, "log_type=sysOperateLog").contains("user=admin"));
        } finally {
            server.close();
            if (spring.containsBeanDefinition("startedSyslogServerService")) {
                spring.removeBeanDefinition("startedSyslogServerService");
            }
            for (Integer id : db.queryForList("select id from T_SyslogServer where serverPort = ?", Integer.class, port)) {
                browser.post("/atic/system/deleteSyslogServer.do", "serverIds=" + id + ",&cfNameHF=" + browser.token, null);
            }
        }
    }

    @Test
    public void tlsServerWithItsUploadedTruststoreReceivesTheLogs() throws Exception {
        WebPlatform web = WebPlatform.get();
        File dir = Files.createTempDirectory("syslogtls").toFile();
        keytool(dir, "-genkeypair", "-alias", "receiver", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
            "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-keystore", "receiver.p12", "-storepass", "Receiver_1");
        keytool(dir, "-exportcert", "-alias", "receiver", "-keystore", "receiver.p12", "-storepass", "Receiver_1",
            "-file", "receiver.cer");
        keytool(dir, "-importcert", "-noprompt", "-alias", "receiver", "-file", "receiver.cer", "-keystore", "third.jks",
            "-storetype", "JKS", "-storepass", "Trusted_1");
        KeyStore key = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(dir, "receiver.p12"))) {
            key.load(in, "Receiver_1".toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(key, "Receiver_1".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLSv1.2");
        tls.init(keys.getKeyManagers(), null, null);
        // the page writes the truststore and its password into the install's certificates: put back as they were
        File certs = new File(CertFileUtil.getInstance().getCertPath());
        File truststore = new File(certs, "third_truststore");
        File properties = new File(certs, "legoCertInfo.properties");
        byte[] kept = Files.readAllBytes(properties.toPath());
        byte[] keptTruststore = truststore.isFile() ? Files.readAllBytes(truststore.toPath()) : null;
        try (SSLServerSocket server = (SSLServerSocket) tls.getServerSocketFactory().createServerSocket(0, 5,
            InetAddress.getByName("127.0.0.1")); WebBrowser browser = new WebBrowser(web)) {
            server.setSoTimeout(30000);
            browser.open("Alarms", "Syslog servers");
            browser.clickText("Add", "funcFrm");
            browser.find("input[name='syslogServerEntity.serverIp']", "funcFrm").sendKeys("127.0.0.1");
            browser.find("input[name='syslogServerEntity.serverPort']", "funcFrm").clear();
            browser.find("input[name='syslogServerEntity.serverPort']", "funcFrm").sendKeys("" + server.getLocalPort());
            browser.click("input[name=protocol][value='1']", "funcFrm");
            browser.click("#aticOptlog", "funcFrm");
            browser.find("input[name=syslogServerKeystore]", "funcFrm").sendKeys(new File(dir, "third.jks").getPath());
            browser.find("input[name='syslogServerEntity.cerStorePwd']", "funcFrm").sendKeys("Trusted_1");
            browser.click("#save", "funcFrm");
            browser.find("#syslogServerList", "funcFrm");
            // the save's own operation log, over TLS
            try (Socket client = server.accept()) {
                client.setSoTimeout(30000);
                StringBuilder text = new StringBuilder();
                byte[] buffer = new byte[8192];
                while (!text.toString().contains("127.0.0.1," + server.getLocalPort())) {
                    int read = client.getInputStream().read(buffer);
                    assertTrue(text.toString(), read > 0);
                    text.append(new String(buffer, 0, read, StandardCharsets.UTF_8));
                }
                assertTrue(text.toString(), text.toString().contains("log_type=sysOperateLog"));
            }
        } finally {
            WebPlatform.Browser admin = web.login();
            JdbcTemplate db = new JdbcTemplate(web.bean("dataSource", DataSource.class));
            for (Integer id : db.queryForList("select id from T_SyslogServer where transferProtocol = 1", Integer.class)) {
                admin.post("/atic/system/deleteSyslogServer.do", "serverIds=" + id + ",&cfNameHF=" + admin.token, null);
            }
            Files.write(properties.toPath(), kept);
            if (null == keptTruststore) {
                Files.deleteIfExists(truststore.toPath());
            } else {
                Files.write(truststore.toPath(), keptTruststore);
            }
        }
    }

    @Test
    public void serverAddedTwiceIsRefusedBySentenceAndReceivesDetailArgumentsByTheirTexts() throws Exception {
        WebPlatform web = WebPlatform.get();
        JdbcTemplate db = new JdbcTemplate(web.bean("dataSource", DataSource.class));
        DatagramSocket server = receiver();
        int port = server.getLocalPort();
        try (WebBrowser browser = new WebBrowser(web)) {
            browser.open("Alarms", "Syslog servers");
            for (int add = 0; add < 2; add++) {
                browser.clickText("Add", "funcFrm");
                browser.find("input[name='syslogServerEntity.serverIp']", "funcFrm").sendKeys("127.0.0.1");
                browser.find("input[name='syslogServerEntity.serverPort']", "funcFrm").clear();
                browser.find("input[name='syslogServerEntity.serverPort']", "funcFrm").sendKeys("" + port);
                browser.click("input[name=protocol][value='0']", "funcFrm");
                browser.click("#aticOptlog", "funcFrm");
                browser.click("#save", "funcFrm");
            }
            browser.wait.until(driver -> "A syslog server with this address and port exists already."
                .equals(browser.find("#answer", "funcFrm").getText()));

            // the zone's type travels as a key among the detail's arguments
            browser.driver.switchTo().defaultContent();
            browser.clickText("DDoS");
            browser.clickText("Zones", "funcFrm");
            browser.clickText("Add zone", "funcFrm");
            browser.find("input[name='zoneListIpForm.zoneIp']", "funcFrm").sendKeys("198.51.59.0");
            browser.find("input[name='zoneListIpForm.intMask']", "funcFrm").sendKeys("24");
            browser.click("#ip input[type=submit]", "funcFrm");
            browser.wait.until(driver -> "Saved.".equals(browser.find("body", "funcFrm", "result").getText()));
            browser.find("input[name='zoneInfoForm.zoneName']", "funcFrm").sendKeys("p059zone");
            browser.find("input[name='zoneInfoForm.zoneDesc']", "funcFrm").sendKeys("p059desc");
            browser.click("#zone input[type=submit]", "funcFrm");
            String added = receive(server, "operate=\"Add zone\"");
            assertTrue(added, added.contains("detail=\"Type Custom, zone p059zone, description p059desc, devices -\""));
            browser.driver.switchTo().defaultContent();
            browser.clickText("System");
            browser.clickText("Operation logs", "funcFrm");
            String row = browser.find("//tr[td='p059desc']", "funcFrm").getText();
            assertTrue(row, row.endsWith("Type Custom, zone p059zone, description p059desc, devices -"));
        } finally {
            server.close();
            for (Long id : db.queryForList("select zone_id from t_atic_zone_info where zone_name = 'p059zone'", Long.class)) {
                ZoneManageTest.deleteZone(db, id);
            }
            WebPlatform.Browser admin = web.login();
            for (Integer id : db.queryForList("select id from T_SyslogServer where serverPort = ?", Integer.class, port)) {
                admin.post("/atic/system/deleteSyslogServer.do", "serverIds=" + id + ",&cfNameHF=" + admin.token, null);
            }
        }
    }

    @Test
    public void deleteThatAnUnreachableCollectorFailsIsRefusedBySentence() throws Exception {
        WebPlatform web = WebPlatform.get();
        WebPlatform.Browser admin = web.login();
        JdbcTemplate db = new JdbcTemplate(web.bean("dataSource", DataSource.class));
        DatagramSocket server = receiver();
        int port = server.getLocalPort();
        try (WebBrowser browser = new WebBrowser(web)) {
            assertEquals("success", admin.post("/atic/system/setSyslogServer.do", "syslogServerEntity.serverIp=127.0.0.1"
                + "&syslogServerEntity.serverPort=" + port + "&syslogServerEntity.alarmMinLevel=1"
                + "&checkboxParams=" + OPLOGS_AND_ALARMS + "&0=0&cfNameHF=" + admin.token, null));
            int id = db.queryForObject("select id from T_SyslogServer where serverPort = ?", Integer.class, port);
            // a collector registered as the README registers one, on an address where no daemon answers
            db.update("insert into T_managedobject (name, status, is_group) values ('p064col', 1, 0)");
            long moid = db.queryForObject("select moid from T_managedobject where name = 'p064col'", Long.class);
            db.update("insert into T_topoobject (moid, managed, ip_address, main_type) values (?, 1, '127.0.0.164',"
                + " 'atic.portal.mainType.collector')", moid);
            db.update("insert into t_atic_collector (moid, collector_name) values (?, 'p064col')", moid);
            browser.open("Alarms", "Syslog servers");
            browser.click("input[name=server][value='" + id + "']", "funcFrm");
            browser.click("#delete", "funcFrm");
            browser.wait.until(driver -> "The syslog servers could not be deleted: a collector could not be reached or refused."
                .equals(browser.find("#answer", "funcFrm").getText()));
            assertTrue(browser.find("#syslogServerList", "funcFrm").getText().contains("127.0.0.1 " + port));
        } finally {
            server.close();
            for (Long moid : db.queryForList("select moid from T_managedobject where name = 'p064col'", Long.class)) {
                for (String table : new String[] {"t_atic_collector", "T_topoobject", "T_managedobject"}) {
                    db.update("delete from " + table + " where moid = ?", moid);
                }
            }
            for (Integer id : db.queryForList("select id from T_SyslogServer where serverPort = ?", Integer.class, port)) {
                admin.post("/atic/system/deleteSyslogServer.do", "serverIds=" + id + ",&cfNameHF=" + admin.token, null);
            }
        }
    }

    @Test
    public void truststorePasswordSaveRewritesOnlyItsOwnLine() throws Exception {
        File properties = File.createTempFile("legoCertInfo", ".properties");
        Files.write(properties.toPath(), Arrays.asList("# truststore.third.password: the password of third_truststore",
            "truststore.third.path=/LegoRuntime/cert/third_truststore", "truststore.third.password=OLD"));
        assertTrue(ServerAticUtil.modifyPropertyValue(properties.getPath(), "truststore.third.password", "NEW"));
        assertEquals(Arrays.asList("# truststore.third.password: the password of third_truststore",
            "truststore.third.path=/LegoRuntime/cert/third_truststore", "truststore.third.password = NEW"),
            Files.readAllLines(properties.toPath()));
        properties.delete();
    }

    private static void keytool(File dir, String... args) throws Exception {
        String[] command = new String[args.length + 1];
        command[0] = System.getProperty("java.home") + "/bin/keytool";
        System.arraycopy(args, 0, command, 1, args.length);
        Process process = new ProcessBuilder(command).directory(dir).redirectErrorStream(true)
            .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        assertEquals(0, process.waitFor());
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
