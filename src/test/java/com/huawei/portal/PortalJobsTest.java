package com.huawei.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.atic.collector.CollectorDaemon;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.dataprotect.util.LegoDataProtector;
import com.hs.lego.core.sdk.util.EncryptData;
import com.hs.lego.web.WebPlatform;
import com.hs.vsm.ddos.DdosDevice;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.sql.DataSource;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import stubs.device.DdosCli;
import stubs.device.DeviceLogSender;
import stubs.device.DeviceLogSender.Packet;
import stubs.device.DeviceLogSender.Record;

/**
 * The customer portal's jobs against the tests' platform and a collector: the zone p014zone
 * (10.14.0.0/24), saved on the platform with the cleaning device p014dev (the device stand-in
 * DdosCli on 127.0.0.1) and deployed, then imported back defended by hand and deployed again; the
 * collector, registered with the device, takes the device's flows and attacks of 10.14.0.5 and
 * 10.14.0.6 and sums their drops into the zone's attack flows.
 */
public class PortalJobsTest {
    private static final long DEVICE = 99401L;

    private static final String ZONE = "p014zone";

    private static final String PASSWORD = "Zone@p014";

    private static final String ATTACKED = "10.14.0.5";

    private static final String OTHER = "10.14.0.6";

    private static final String NS = "/vsm/policy/ddos/";

    private static DdosCli cli;

    private static CollectorDaemon collector;

    private static JdbcTemplate db;

    private static long zone;

    private static PortalApp portal;

    @BeforeClass
    public static void setUp() throws Exception {
        WebPlatform web = WebPlatform.get();
        db = new JdbcTemplate(web.bean("dataSource", DataSource.class));
        clean();
        cli = DdosCli.start("admin", "Dev@p014");
        db.update("insert into t_atic_device (moid, name, ip_address, device_type, ddos_type, version, device_model,"
            + " status) values (?, 'p014dev', '127.0.0.1', 1, 0, 'V500R001C60', 'AntiDDoS8000', 0)", DEVICE);
        db.update("insert into T_protocol (protocol_id, moid) values (?, ?)", DEVICE, String.valueOf(DEVICE));
        db.update("insert into T_telnetpara (protocol_id, login_user, login_pwd, port, protocol_type)"
            + " values (?, 'admin', ?, ?, 0)", DEVICE, LegoDataProtector.sdpEncryptLocal("Dev@p014"), cli.port());
        WebPlatform.Browser admin = web.login();
        assertEquals("success", admin.post(NS + "saveZoneIp.do", "cfNameHF=" + admin.token
            + "&zoneListIpForm.maskType=0&zoneListIpForm.zoneIp=10.14.0.0&zoneListIpForm.intMask=24"
            + "&zoneListIpForm.ipType=0", null));
        assertEquals("success", admin.post(NS + "saveZone.do", "cfNameHF=" + admin.token
            + "&zoneInfoForm.zoneName=" + ZONE + "&zoneInfoForm.zoneDesc=portal&zoneInfoForm.contact=Ann"
            + "&zoneInfoForm.telephone=&zoneInfoForm.mobile=&zoneInfoForm.post=&zoneInfoForm.email="
            + "&zoneInfoForm.address=&zoneInfoForm.remark=&zoneAttackPcapEnable=false&templateId=0&deployFlag=true"
            + "&deviceIds=" + DEVICE + "&argDeviceVpn=-1&bandWidth=1000&zoneLimitEnable=false", null));
        zone = defendedByHand(web, admin);
        // the collector on this machine takes the device's logs
        db.update("insert into T_managedobject (name, status, is_group) values ('p014col', 1, 0)");
        long moid = db.queryForObject("select moid from T_managedobject where name = 'p014col'", Long.class);
        db.update("insert into T_topoobject (moid, managed, ip_address, main_type) values (?, 1, '127.0.0.1',"
            + " 'atic.portal.mainType.collector')", moid);
        db.update("insert into t_atic_collector (moid, collector_name) values (?, 'p014col')", moid);
        db.update("insert into t_atic_collector_device (collector_id, device_id) values (?, ?)", moid, DEVICE);
        collector = new CollectorDaemon(new HashMap<String, String>());
        File clock = collector.fakeClock();
        CollectorDaemon.sql("DELETE FROM atic_attack_log", "DELETE FROM atic_ip_attack_exact_log");
        CollectorDaemon.addDevices();
        CollectorDaemon.setClock(clock, System.currentTimeMillis() / 1000);
        collector.start();
        // the flows and attacks of two IPs, then, a cycle of the attack flows (64 s) later, one more record
        DeviceLogSender device = new DeviceLogSender(CollectorDaemon.DEVICE, CollectorDaemon.LOG_KEY, 0);
        for (String ip : new String[] {ATTACKED, OTHER}) {
            device.send(DeviceLogSender.EVENT_PORT, DeviceLogSender.flows(zone, ip, 1001).bytes());
            device.send(DeviceLogSender.EVENT_PORT, new Packet(0).add(new Record(zone, ip, DeviceLogSender.ZONE_IP, 1001)
                .alert(1, 3, 6, 80, 1000, 9000, 24000, 3000)).bytes());
        }
        for (int i = 0; i < 150 && 2 > count("SELECT COUNT(*) FROM atic_attack_log WHERE ZONE_ID = " + zone); i++) {
            Thread.sleep(200);
        }
        CollectorDaemon.setClock(clock, System.currentTimeMillis() / 1000 + 70);
        device.send(DeviceLogSender.EVENT_PORT, new Packet(0).add(new Record(zone, ATTACKED, DeviceLogSender.ZONE_IP, 1001)
            .alert(1, 3, 6, 80, 1000, 9000, 24000, 3000)).bytes());
        for (int i = 0; i < 150 && 0 == count("SELECT COUNT(*) FROM atic_zone_attack_flow WHERE ZONE_ID = " + zone); i++) {
            Thread.sleep(200);
        }
        portal = PortalApp.get();
    }

    /**
     * The zone, exported with its defence mode, deleted and imported back defended by hand (defense-mode 2, its
     * device named by address in the file), then deployed.
     *
     * @return its id
     */
    private static long defendedByHand(WebPlatform web, WebPlatform.Browser admin) throws Exception {
        long id = db.queryForObject("select zone_id from t_atic_zone_info where zone_name = ?", Long.class, ZONE);
        String token = "cfNameHF=" + admin.token + "&";
        String bar = admin.post(NS + "generateProgressBarId.do", token, null);
        admin.post(NS + "exportByZone.do", token + "idStr=" + id + "&deviceIdStr=" + DEVICE + "&exportContentStr="
            + "basicInformation,ipAddress,defenseMode&exportTag=export&dimension=zone&progressBarId=" + bar, null);
        String xml = admin.get(NS + "downloadNameFile.do?downFileName=policy-zone.xml&" + token)
            .replace("<defense-mode>1</defense-mode>", "<defense-mode>2</defense-mode>")
            .replaceFirst("(<zone-device>\\s*<device-ip>)(</device-ip>)", "$1127.0.0.1$2");
        deleteZone();
        DdosDevice.upload(web, admin, "/neglobalconf/business/uploadFileImportPolicy.do", Map.of("importType", "zone",
            "importFileName", "policy-zone.xml"), "fileNameImportZonePolicy", "policy-zone.xml",
            xml.getBytes(StandardCharsets.UTF_8));
        bar = admin.post(NS + "generateProgressBarId.do", token, null);
        admin.post(NS + "importZonePolicy.do", token + "importFilePath=policy-zone.xml&progressId=" + bar, null);
        for (int i = 0; i < 600 && !"100".equals(admin.post(NS + "getZoneProgressResult.do", token + "progressId=" + bar,
            null)); i++) {
            Thread.sleep(100);
        }
        id = db.queryForObject("select zone_id from t_atic_zone_info where zone_name = ?", Long.class, ZONE);
        admin.post(NS + "doDeploy.do", token + "selectedZoneIds=" + id + "&adminId="
            + admin.post(NS + "generateProgressBarId.do", token, null), null);
        return id;
    }

    private static long count(String sql) throws Exception {
        try (Connection con = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/collector?useSSL=false",
            "collector", "Collector_123"); ResultSet rs = con.createStatement().executeQuery(sql)) {
            return rs.next() ? rs.getLong(1) : 0;
        }
    }

    @AfterClass
    public static void tearDown() throws Exception {
        if (null != collector) {
            collector.close();
        }
        if (null != cli) {
            cli.close();
        }
        clean();
    }

    private static void clean() {
        deleteZone();
        for (Long moid : db.queryForList("select moid from T_managedobject where name = 'p014col'", Long.class)) {
            db.update("delete from t_atic_collector_device where collector_id = ?", moid);
            for (String table : new String[] {"t_atic_collector", "T_topoobject", "T_managedobject"}) {
                db.update("delete from " + table + " where moid = ?", moid);
            }
        }
        db.update("delete from T_telnetpara where protocol_id = ?", DEVICE);
        db.update("delete from T_protocol where protocol_id = ?", DEVICE);
        db.update("delete from t_atic_device where moid = ?", DEVICE);
        db.update("delete from p_operate_log where username = ?", ZONE);
    }

    private static void deleteZone() {
        for (Long id : db.queryForList("select zone_id from t_atic_zone_info where zone_name = ?", Long.class, ZONE)) {
            for (String table : new String[] {"t_vsm_zone_device", "t_vsm_zone_device_status", "t_vsm_zone_feature_status",
                "t_atic_zone_list_ip", "t_atic_zone_ip", "t_atic_zone_port_map", "t_vsm_zone_policy_apply",
                "t_vsm_zone_iplocation", "t_atic_zone_info"}) {
                db.update("delete from " + table + " where zone_id = ?", id);
            }
        }
    }

    /** the zone's portal password, as the admin's reset stores it */
    @Before
    public void zonePassword() {
        db.update("update t_atic_zone_info set password = ? where zone_id = ?",
            EncryptData.getInstanse().sdpProtectInitPwd(PASSWORD), zone);
    }

    @Test
    public void zoneUserAndAdminLogInWithTheCodeOfThePicture() throws Exception {
        PortalApp.Session session = portal.new Session();
        session.get("showLogin.action");
        session.code();
        assertEquals("image/png", session.contentType);
        String refused = session.post("login.action", "username=admin&password=" + WebPlatform.ADMIN_PASSWORD
            + "&verifyCode=wrong");
        assertTrue(refused, refused.contains("The code is wrong."));
        assertTrue(session.login(ZONE, "Zone@p999").contains("Wrong user name or password."));
        // the code of a picture holds for one try
        String code = session.code();
        session.post("login.action", "username=" + ZONE + "&password=Zone@p999&verifyCode=" + code);
        String again = session.post("login.action", "username=" + ZONE + "&password=" + PASSWORD + "&verifyCode=" + code);
        assertTrue(again, again.contains("The code is wrong."));
        assertTrue(session.login("admin", WebPlatform.ADMIN_PASSWORD).endsWith("/viewSysConfig.action"));
        assertTrue(session.login(ZONE, PASSWORD).endsWith("/welcome.action"));
        session.get("welcome.action");
        assertTrue(session.location.endsWith("/dashboard.action"));
    }

    @Test
    public void zoneSeesItsAttacksLogsAndTrendFromThePlatform() throws Exception {
        PortalApp.Session session = portal.new Session();
        session.login(ZONE, PASSWORD);
        String dashboard = session.get("dashboard.action");
        assertTrue(dashboard, dashboard.contains("<td>" + ATTACKED + "</td>"));
        assertTrue("defended by hand, not yet", dashboard.contains("<td>Not defended</td>"));
        String top = session.get("getIpFlowTopN.action");
        assertTrue(top, top.contains("\"ip\":\"" + ATTACKED + "\"") && top.contains("\"ip\":\"" + OTHER + "\""));
        // the zone's in-flow of each IP's record, 6000 + 1000 pps of 8 kbit, the two IPs' in one second or two
        String flows = session.get("getFlowCompareData.action");
        assertTrue(flows, Pattern.compile("\"INFLOW\",\"data\":\\[(\\[\\d+,(56000|112000)\\],?)+\\]").matcher(flows)
            .find());
        String logs = session.get("showAttackLog.action");
        assertTrue(logs, logs.contains("<span id=\"total\">2</span>"));
        assertTrue(logs, logs.contains("<td>" + ATTACKED + "</td>"));
        String trend = session.get("showAttackTrend.action");
        assertTrue(trend, trend.contains("<span id=\"total\">1</span>"));
        assertTrue("the drops of a cycle, 2 x 24000 kbit in 64 s", trend.contains("<td>750</td>"));
    }

    @Test
    public void zoneStartsDefenceOnTheDevice() throws Exception {
        PortalApp.Session session = portal.new Session();
        session.login(ZONE, PASSWORD);
        Matcher attack = Pattern.compile("value=\"([^\"]*;" + Pattern.quote(ATTACKED) + ";[^\"]*)\"")
            .matcher(session.get("dashboard.action"));
        assertTrue(attack.find());
        // the platform's failures in asking the collector for the zone's attacks after the defence
        List<String> failures = new ArrayList<String>();
        AppenderSkeleton appender = new AppenderSkeleton() {
            @Override
            protected void append(LoggingEvent event) {
                if (null != event.getThrowableInformation()) {
                    failures.add(event.getRenderedMessage() + ": " + event.getThrowableInformation().getThrowable());
                }
            }

            @Override
            public void close() {
            }

            @Override
            public boolean requiresLayout() {
                return false;
            }
        };
        Logger.getLogger(Module.ATIC_CBB_POLICY.name()).addAppender(appender);
        String answer;
        try {
            answer = session.post("doBatchDefend.action", "device=127.0.0.1-0&pkIds="
                + URLEncoder.encode(attack.group(1), "UTF-8"));
        } finally {
            Logger.getLogger(Module.ATIC_CBB_POLICY.name()).removeAppender(appender);
        }
        assertEquals(Collections.emptyList(), failures);
        assertTrue(answer, answer.contains("Defence started for every chosen attack."));
        assertTrue(cli.config().toString(),
            cli.config().contains("zone name " + ZONE + ": anti-ddos manual-defend attack-type 1 ip " + ATTACKED + " port 80"));
        assertEquals(Integer.valueOf(1), db.queryForObject("select count(*) from p_operate_log where username = ?"
            + " and type = 'startDefence' and result = 0 and content = ?", Integer.class, ZONE, ATTACKED));
        // started already, it reaches no device again
        Matcher started = Pattern.compile("value=\"([^\"]*;" + Pattern.quote(ATTACKED) + ";[^\"]*)\"").matcher(answer);
        assertTrue(started.find());
        answer = session.post("doBatchDefend.action", "device=127.0.0.1-0&pkIds=" + URLEncoder.encode(started.group(1),
            "UTF-8"));
        assertTrue(answer, answer.contains("Defence failed for every chosen attack."));
    }

    @Test
    public void adminChangesSettingsAndResetsThePasswordThatTheZoneChanges() throws Exception {
        PortalApp.Session admin = portal.new Session();
        admin.login("admin", WebPlatform.ADMIN_PASSWORD);
        String saved = admin.post("updateSysConfig.action", "sysConfig.systemName=Portal+p014&sysConfig.logoHyperlink="
            + "&sysConfig.skin=white&sysConfig.telephone=010-12345678&sysConfig.email=&sysConfig.copyright=");
        assertTrue(saved, saved.contains("The settings are saved."));
        assertEquals("Portal p014", db.queryForObject("select sys_name from p_sysconfig", String.class));
        assertTrue(admin.get("viewSysConfig.action").contains("css/white/portal.css"));
        String reset = admin.post("resetPwd.action", "resetPwdUsername=" + ZONE
            + "&resetNewPwd=Zone@p0141&resetConfirmPwd=Zone@p0141");
        assertTrue(reset, reset.contains("The passwords are reset."));
        PortalApp.Session zoneUser = portal.new Session();
        assertTrue(zoneUser.login(ZONE, "Zone@p0141").endsWith("/welcome.action"));
        String changed = zoneUser.post("updatePwd.action", "oldPwd=Zone@p0141&newPwd=Zone@p0142&confirmPwd=Zone@p0142");
        assertTrue(changed, changed.contains("The password is changed."));
        assertTrue(portal.new Session().login(ZONE, "Zone@p0142").endsWith("/welcome.action"));
    }

    @Test
    public void zoneUserWhoMistypesTheOldPasswordFiveTimesChangesItNoMoreInThatSession() throws Exception {
        PortalApp.Session zoneUser = portal.new Session();
        zoneUser.login(ZONE, PASSWORD);
        for (int i = 0; i < 5; i++) {
            zoneUser.post("updatePwd.action", "oldPwd=Zone@p999&newPwd=Zone@p0151&confirmPwd=Zone@p0151");
        }
        String refused = zoneUser.post("updatePwd.action", "oldPwd=" + PASSWORD + "&newPwd=Zone@p0151&confirmPwd=Zone@p0151");
        assertTrue(refused, refused.contains("The operation failed"));
        assertTrue(portal.new Session().login(ZONE, PASSWORD).endsWith("/welcome.action"));
    }
}
