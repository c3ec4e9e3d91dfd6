package com.hs.atic.collector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.atic.sdk.bis.form.PacketTaskForm;
import com.hs.lego.core.sdk.base.dataprotect.util.AticDataProtector;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.web.WebBrowser;
import com.hs.lego.web.WebPlatform;
import com.huawei.atic.policy.third.service.IPacketTaskService;
import com.torvirio.service.RestZoneServiceTest;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.sql.DataSource;

import net.sf.json.JSONObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import stubs.device.DeviceLogSender;

/**
 * Platform screens that reach a collector over RMI: the home page's attacks portlet reads the newest
 * attack logs of the user's devices, the capture tasks of a zone start and stop on the device's
 * collector, the REST blackhole NP and MSS SFTP settings go to the collectors, the collector's
 * heartbeat keeps it online. The collector runs with the key and trust stores that ship, which the
 * platform trusts, and takes a cleaning device of this test.
 */
public class PlatformCollectorJobsTest {
    private static final String DEVICE_IP = "127.0.0.74";

    private static final long DEVICE = 97074L;

    private static final long COLLECTOR = 97075L;

    private static CollectorDaemon daemon;

    private static JdbcTemplate db;

    @BeforeClass
    public static void startCollector() throws Exception {
        db = new JdbcTemplate(WebPlatform.get().bean("dataSource", DataSource.class));
        daemon = new CollectorDaemon(new HashMap<String, String>());
        File shipped = new File("conf/components/antiddos_collector/cert");
        for (String store : new String[] {"collector_keystore", "collector_truststore"}) {
            CollectorDaemon.copy(new File(shipped, store), new File(daemon.dir, "cert/" + store));
        }
        long now = System.currentTimeMillis() / 1000;
        CollectorDaemon.sql("DELETE FROM atic_attack_log WHERE DEVICE_IP = '" + DEVICE_IP + "'",
            "INSERT INTO atic_attack_log (PKID, DEVICE_IP, DIRECTION, ZONE_ID, ZONE_IP, ATTACK_TYPE, ATTACK_STATUS,"
                + " START_TIME_ALERT, START_TIME_ATTACK, DURATION) VALUES (7400001, '" + DEVICE_IP + "', 1, 74,"
                + " '10.74.0.1', 3, 2, " + (now - 60) + ", " + (now - 50) + ", 50)");
        // the device's logs are read with its key
        CollectorDaemon.sql("DELETE FROM ATIC_DEVICE WHERE DEVICE_IP = '" + DEVICE_IP + "'", "INSERT INTO ATIC_DEVICE (MO_ID,"
            + " DEVICE_IP, LOG_IP, DEVICE_TYPE, SERVICE_TYPE, ENCRYPT_TYPE, LOG_PWD) VALUES (" + DEVICE + ", '" + DEVICE_IP
            + "', '" + DEVICE_IP + "', 0, 0, 0, '" + AticDataProtector.sdpEncryptInitData(new StringBuffer(CollectorDaemon.LOG_KEY))
            + "')");
        daemon.start();
        db.update("insert into t_atic_device (moid, name, ip_address, device_type, ddos_type, version, device_model,"
            + " status) values (?, 'p007attacked', ?, 1, 0, 'V500R001C60', 'AntiDDoS8000', 0)", DEVICE, DEVICE_IP);
        db.update("insert into T_managedobject (moid, name, type, status, is_group) values (?, 'p007collector',"
            + " 'collector', 1, 0)", COLLECTOR);
        db.update("insert into T_topoobject (moid, ip_address, managed, is_top_mo) values (?, '127.0.0.1', 1, 1)", COLLECTOR);
        db.update("insert into t_atic_collector (moid, collector_name) values (?, 'p007collector')", COLLECTOR);
        db.update("insert into t_atic_collector_device (collector_id, device_id) values (?, ?)", COLLECTOR, DEVICE);
    }

    @AfterClass
    public static void stopCollector() throws Exception {
        try {
            db.update("delete from PacketTask where pcapDeviceId = ?", DEVICE);
            for (Long id : db.queryForList("select zone_id from t_atic_zone_info where zone_name = 'p018capture'", Long.class)) {
                for (String table : new String[] {"t_atic_zone_list_ip", "t_atic_zone_ip", "t_vsm_zone_policy_apply",
                    "t_vsm_zone_device", "t_atic_zone_info"}) {
                    db.update("delete from " + table + " where zone_id = ?", id);
                }
            }
            db.update("delete from t_atic_collector_device where collector_id = ?", COLLECTOR);
            db.update("delete from t_atic_collector where moid = ?", COLLECTOR);
            db.update("delete from T_topoobject where moid = ?", COLLECTOR);
            db.update("delete from T_managedobject where moid = ?", COLLECTOR);
            db.update("delete from t_atic_device where moid = ?", DEVICE);
            CollectorDaemon.sql("DELETE FROM atic_attack_log WHERE DEVICE_IP = '" + DEVICE_IP + "'",
                "DELETE FROM ATIC_DEVICE WHERE DEVICE_IP = '" + DEVICE_IP + "'");
        } finally {
            daemon.close();
        }
    }

    /** the rows of the attacks portlet that the home page makes for the user, as the portlet asks for them */
    private String attacksPortlet(WebPlatform.Browser browser, String user) throws Exception {
        String token = "cfNameHF=" + browser.token;
        browser.get("/atic/homepage/showHomePage.do?" + token);
        long attacks = db.queryForObject("select id from t_atic_homepage_entity where flow_type = 6 and user_id ="
            + " (select user_id from t_user where user_name = ?)", Long.class, user);
        return browser.post("/atic/homepage/getHomePageReportData.do", "homePageEntityId=" + attacks
            + "&passcode=&sortField=&sortType=&" + token, null);
    }

    @Test
    public void attacksPortletShowsTheCollectorsNewestAttacks() throws Exception {
        String data = attacksPortlet(WebPlatform.get().login(), "admin");
        String row = ("##" + data).replaceFirst("(?s).*##(10\\.74\\.0\\.1#.*?)##.*", "$1");
        assertTrue(data, row.startsWith("10.74.0.1#") && row.contains("#p007attacked")
            && row.contains("#Attacking#") && row.contains("#50s "));
    }

    /**
     * A user who is not the administrator sees the attacks of the device and the deployed zone that he
     * was granted.
     */
    @Test
    public void attacksPortletOfAUserShowsTheAttacksOfHisZone() throws Exception {
        WebPlatform web = WebPlatform.get();
        WebPlatform.Browser admin = web.login();
        db.update("insert into t_atic_zone_info (zone_id, zone_name, zone_desc, zone_type, moid) values (74, 'p007zone',"
            + " 'p007zone', 0, 97076)");
        db.update("insert into t_vsm_zone_device_status (zone_id, device_id, deploy_type, deploy_state) values (74, ?, 1, 1)",
            DEVICE);
        try {
            admin.post("/cbb/admin/addUser.do", "cfNameHF=" + admin.token + "&user.userID=&user.passwordModel=0"
                + "&user.description=test&user.userName=p007user&user.userPassword=Pass1word9&confirmPassword=Pass1word9"
                + "&box=2&resIds=" + DEVICE + "&boxStr=127.0.0.1&boxStr=127.0.0.1&boxStr=", null);
            assertEquals(200, admin.status);
            // the zone granted to him as the zone pages grant it
            db.update("insert into t_user_r_mo (user_id, mo_id) select user_id, 97076 from t_user where user_name = 'p007user'");
            String data = attacksPortlet(web.login("p007user", "Pass1word9"), "p007user");
            assertTrue(data, data.startsWith("10.74.0.1#p007zone#p007attacked"));
        } finally {
            db.update("delete from t_atic_homepage_portal where home_page_entity_id in (select id from t_atic_homepage_entity"
                + " where user_id = (select user_id from t_user where user_name = 'p007user'))");
            db.update("delete from t_atic_homepage_entity where user_id = (select user_id from t_user where user_name = 'p007user')");
            for (String table : new String[] {"t_user_r_role", "t_user_acl", "t_user_r_mo"}) {
                db.update("delete from " + table + " where user_id = (select user_id from t_user where user_name = 'p007user')");
            }
            db.update("delete from t_user where user_name = 'p007user'");
            db.update("delete from t_vsm_zone_device_status where zone_id = 74");
            db.update("delete from t_atic_zone_info where zone_id = 74");
        }
    }

    /**
     * The collector's heartbeat keeps it online; once its calls stop, the platform marks it offline
     * with the alarm Collector disconnected, and online again, the alarm cleared, at its next call.
     */
    @Test
    public void collectorThatStopsGoesOfflineWithItsAlarmAndComesBack() throws Exception {
        String status = "select status from T_managedobject where moid = " + COLLECTOR;
        String alarm = "select count(*) from T_Fault where faultDefineId = '0x0000000803240802' and moId = " + COLLECTOR
            + " and faultParam = 'p007collector###127.0.0.1' and clearStatus = ";
        daemon.command("stop");
        daemon.process.waitFor(30, TimeUnit.SECONDS);
        daemon.await("offline with the alarm", 300000, () -> 2 == db.queryForObject(status, Integer.class)
            && 1 == db.queryForObject(alarm + 0, Integer.class));
        daemon.start();
        daemon.await("online, the alarm cleared", 120000, () -> 1 == db.queryForObject(status, Integer.class)
            && 0 == db.queryForObject(alarm + 0, Integer.class) && 1 == db.queryForObject(alarm + 1, Integer.class));
    }

    /**
     * The blackhole NP settings of the REST interface are taken by the collectors before they are
     * stored, and removed from them.
     */
    @Test
    public void blackholeNpSettingsTakenByTheCollector() throws Exception {
        WebPlatform web = WebPlatform.get();
        String token = restToken(web);
        assertEquals(200, rest(web, "POST", "/createnp", "{\"np_ips\":[{\"np_ip\":\"10.74.1.1\",\"time\":30,"
            + "\"threshold\":1000}]}", token));
        assertTrue(daemon.log().contains("save black hole np rule success"));
        assertEquals(Integer.valueOf(1), db.queryForObject(
            "select count(*) from t_atic_config_blackhole_np where np_ip = '10.74.1.1/32'", Integer.class));
        assertEquals(200, rest(web, "DELETE", "/deletenp/10.74.1.1", "", token));
        assertTrue(daemon.log().contains("delete black hole NP data by npIp=10.74.1.1/32"));
        assertEquals(Integer.valueOf(0), db.queryForObject(
            "select count(*) from t_atic_config_blackhole_np where np_ip = '10.74.1.1/32'", Integer.class));
    }

    /**
     * The MSS SFTP settings of the REST interface are stored by the platform and handed to the
     * collectors, which store them too; a server address that the checks refuse stores nothing.
     */
    @Test
    public void mssSftpSettingsStoredByThePlatformAndTheCollector() throws Exception {
        String token = RestZoneServiceTest.auth();
        String settings = "select SYS_VALUE from ATIC_SYSTEM_CONF where SYS_VAR in ('protal_sftp_server', 'protal_sftp_port',"
            + " 'protal_sftp_username') order by SYS_VAR";
        String logged = "select count(*) from T_OptLog where opName = 'atic.restful.mss.edit.sftp.config' and opResult = 1"
            + " and opDetailPama like '%All Succeed%'";
        int rows = db.queryForObject(logged, Integer.class);
        String[][] puts = {{"127.0.0.61", "22", "p062a", "Sftp_pw1"}, {"127.0.0.62", "2222", "p062b", "Sftp_pw2"}};
        try {
            for (int i = 0; i < puts.length; i++) {
                String[] sftp = puts[i];
                int expected = rows + i + 1;
                RestZoneServiceTest.send("PUT", "/ddos/mss/sftp", "{\"serverip\":\"" + sftp[0] + "\",\"serverport\":\""
                    + sftp[1] + "\",\"username\":\"" + sftp[2] + "\",\"password\":\"" + sftp[3] + "\"}", token, 200);
                String stored = "[" + sftp[1] + ", " + sftp[0] + ", " + sftp[2] + "]";
                assertEquals(stored, db.queryForList(settings, String.class).toString());
                assertEquals(sftp[3], DataProtectServiceConst.sdpDecryptLocal(db.queryForObject(
                    "select SYS_VALUE from ATIC_SYSTEM_CONF where SYS_VAR = 'protal_sftp_pwd'", String.class)));
                assertEquals(stored, collectorValues(settings));
                daemon.await("the row All Succeed", 30000, () -> expected == db.queryForObject(logged, Integer.class));
            }
            RestZoneServiceTest.send("PUT", "/ddos/mss/sftp", "{\"serverip\":\"127.0.0.300\",\"serverport\":\"22\","
                + "\"username\":\"p062c\",\"password\":\"Sftp_pw3\"}", token, 400);
            assertEquals("[2222, 127.0.0.62, p062b]", db.queryForList(settings, String.class).toString());
            assertEquals("[2222, 127.0.0.62, p062b]", collectorValues(settings));
        } finally {
            String seed = "UPDATE ATIC_SYSTEM_CONF SET SYS_VALUE = CASE SYS_VAR WHEN 'protal_sftp_server' THEN '0' WHEN"
                + " 'protal_sftp_port' THEN '22' ELSE '' END WHERE SYS_VAR LIKE 'protal_sftp_%'";
            db.update(seed);
            CollectorDaemon.sql(seed);
        }
    }

    private static String collectorValues(String sql) throws Exception {
        List<String> values = new ArrayList<String>();
        try (Connection con = CollectorDaemon.db(); Statement st = con.createStatement(); ResultSet rs = st.executeQuery(sql)) {
            while (rs.next()) {
                values.add(rs.getString(1));
            }
        }
        return values.toString();
    }

    private static String restToken(WebPlatform web) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1:" + web.port + "/rest/openapi/ddos/auth")
            .openConnection();
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-Type", "application/json");
        conn.setDoOutput(true);
        conn.getOutputStream().write(("{\"username\":\"admin\",\"password\":\"" + WebPlatform.ADMIN_PASSWORD + "\"}")
            .getBytes(StandardCharsets.UTF_8));
        try (InputStream in = conn.getInputStream()) {
            return JSONObject.fromObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getString("token");
        }
    }

    private static int rest(WebPlatform web, String method, String path, String json, String token) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1:" + web.port
            + "/rest/openapi/ddos/blackhole" + path).openConnection();
        conn.setRequestMethod(method);
        conn.setRequestProperty("Content-Type", "application/json");
        conn.setRequestProperty("X-Auth-Token", token);
        conn.setDoOutput(true);
        conn.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        return conn.getResponseCode();
    }

    /**
     * A zone saved by clicks in the zone dialog with its attacks captured on the device: its capture
     * task listed, started on the collector, its file listed and downloaded, the ticked task stopped and
     * deleted.
     */
    @Test
    public void captureTaskStartedStoppedAndDeletedOnTheCollector() throws Exception {
        WebPlatform web = WebPlatform.get();
        WebBrowser clicks = new WebBrowser(web);
        try {
            clicks.login("admin", WebPlatform.ADMIN_PASSWORD);
            clicks.click("#win-close-pw", "pwdModify");
            clicks.clickText("DDoS");
            clicks.clickText("Zones", "funcFrm");
            clicks.clickText("Add zone", "funcFrm");
            clicks.find("input[name='zoneListIpForm.zoneIp']", "funcFrm").sendKeys("10.74.2.0");
            clicks.find("input[name='zoneListIpForm.intMask']", "funcFrm").sendKeys("24");
            clicks.click("#ip input[type=submit]", "funcFrm");
            clicks.wait.until(driver -> "Saved.".equals(clicks.find("body", "funcFrm", "result").getText()));
            clicks.find("input[name='zoneInfoForm.zoneName']", "funcFrm").sendKeys("p018capture");
            clicks.find("input[name='zoneInfoForm.zoneDesc']", "funcFrm").sendKeys("p018desc");
            clicks.clickText("Devices", "funcFrm");
            clicks.click("input[name=device][value='" + DEVICE + "']", "funcFrm", "list");
            clicks.click("input[name=zoneAttackPcapEnable][type=checkbox]", "funcFrm");
            clicks.click("#zone input[type=submit]", "funcFrm");
            clicks.wait.until(driver -> !clicks.find("body", "funcFrm", "result").getText().isEmpty());
            assertEquals("Saved.", clicks.find("body", "funcFrm", "result").getText());
        } finally {
            clicks.close();
        }
        long zoneId = db.queryForObject("select zone_id from t_atic_zone_info where zone_name = 'p018capture'", Long.class);
        PacketTaskForm task = web.bean("packetTaskService", IPacketTaskService.class).getAllByZoneId(zoneId).get(0);
        WebPlatform.Browser browser = web.login();
        String zone = "dashBoardZoneId=" + zoneId + "&dashBoardDeviceId=" + DEVICE + "&cfNameHF=" + browser.token;
        assertTrue(browser.get("/atic/business/listPacketTask.do?" + zone).contains("ZoneAttack_p007attacked_"));
        String state = "select pcapTaskState from PacketTask where id = " + task.getId();

        String ticked = "ids=" + task.getId() + "&cfNameHF=" + browser.token;
        assertEquals("success", browser.post("/atic/business/startPacketTask.do", ticked, null));
        assertEquals(Integer.valueOf(1), db.queryForObject(state, Integer.class));
        assertTrue(daemon.log().contains("Add capture task"));

        // the packet that the device stand-in captures of the zone lands in the task's file, listed and downloaded
        new DeviceLogSender(CollectorDaemon.DEVICE, CollectorDaemon.LOG_KEY, 0).from(DEVICE_IP).send(DeviceLogSender.PCAP_PORT,
            DeviceLogSender.capture(zoneId, "10.74.2.1", 1001).bytes());
        String files = "";
        for (int i = 0; i < 60 && !files.contains(task.getPcapTaskName()); i++) {
            Thread.sleep(500);
            files = browser.get("/atic/business/listPacketFile.do?cfNameHF=" + browser.token);
        }
        assertTrue(files, files.contains(task.getPcapTaskName()));
        String download = files.replaceFirst("(?s).*href=\"(pcapFileDownload\\.do[^\"]*)\">[^<]*</a></td><td>"
            + task.getPcapTaskName() + "<.*", "$1").replace("&amp;", "&");
        // the pcap header, then the packet once the collector has written it
        String pcap = "";
        for (int i = 0; i < 60 && pcap.length() <= 24; i++) {
            Thread.sleep(500);
            pcap = browser.get("/atic/business/" + download);
        }
        assertEquals(200, browser.status);
        assertTrue(download + " " + pcap.length(), pcap.length() > 24);

        assertEquals("success", browser.post("/atic/business/stopPacketTask.do", ticked, null));
        assertEquals(Integer.valueOf(0), db.queryForObject(state, Integer.class));
        assertEquals("success", browser.post("/atic/business/deletePacketTask.do", ticked, null));
        assertEquals(Integer.valueOf(0), db.queryForObject("select count(*) from PacketTask where id = " + task.getId(),
            Integer.class));
    }
}
