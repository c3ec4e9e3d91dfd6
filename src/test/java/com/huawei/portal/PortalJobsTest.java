package com.huawei.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.atic.collector.CollectorDaemon;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.dataprotect.util.LegoDataProtector;
import com.hs.lego.core.sdk.util.EncryptData;
import com.hs.lego.web.WebPlatform;

import java.net.URLEncoder;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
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
 * DdosCli on 127.0.0.1) and deployed, defended by hand on it; the collector, registered with the
 * device, takes the device's logs of an attack on 10.14.0.5 and holds the zone's attack flows.
 */
public class PortalJobsTest {
    private static final long DEVICE = 99401L;

    private static final String ZONE = "p014zone";

    private static final String PASSWORD = "Zone@p014";

    private static final String ATTACKED = "10.14.0.5";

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
        assertEquals("success", admin.post("/vsm/policy/ddos/saveZoneIp.do", "cfNameHF=" + admin.token
            + "&zoneListIpForm.maskType=0&zoneListIpForm.zoneIp=10.14.0.0&zoneListIpForm.intMask=24"
            + "&zoneListIpForm.ipType=0", null));
        assertEquals("success", admin.post("/vsm/policy/ddos/saveZone.do", "cfNameHF=" + admin.token
            + "&zoneInfoForm.zoneName=" + ZONE + "&zoneInfoForm.zoneDesc=portal&zoneInfoForm.contact=Ann"
            + "&zoneInfoForm.telephone=&zoneInfoForm.mobile=&zoneInfoForm.post=&zoneInfoForm.email="
            + "&zoneInfoForm.address=&zoneInfoForm.remark=&zoneAttackPcapEnable=false&templateId=0&deployFlag=true"
            + "&deviceIds=" + DEVICE + "&argDeviceVpn=-1&bandWidth=1000&zoneLimitEnable=false", null));
        zone = db.queryForObject("select zone_id from t_atic_zone_info where zone_name = ?", Long.class, ZONE);
        // the zone is defended by hand on the device
        db.update("insert into t_vsm_zone_feature_status (zone_id, device_id, feature_type, feature_id, defend_mode)"
            + " values (?, ?, 'ZoneDefendModeFeature', ?, 2)", zone, DEVICE, zone);
        // the collector on this machine takes the device's logs
        db.update("insert into T_managedobject (name, status, is_group) values ('p014col', 1, 0)");
        long moid = db.queryForObject("select moid from T_managedobject where name = 'p014col'", Long.class);
        db.update("insert into T_topoobject (moid, managed, ip_address, main_type) values (?, 1, '127.0.0.1',"
            + " 'atic.portal.mainType.collector')", moid);
        db.update("insert into t_atic_collector (moid, collector_name) values (?, 'p014col')", moid);
        db.update("insert into t_atic_collector_device (collector_id, device_id) values (?, ?)", moid, DEVICE);
        collector = new CollectorDaemon(new HashMap<String, String>());
        CollectorDaemon.sql("DELETE FROM atic_attack_log", "DELETE FROM atic_ip_attack_exact_log",
            "DELETE FROM atic_zone_attack_flow WHERE ZONE_ID = " + zone);
        CollectorDaemon.addDevices();
        collector.start();
        new DeviceLogSender(CollectorDaemon.DEVICE, CollectorDaemon.LOG_KEY, 0).send(DeviceLogSender.EVENT_PORT,
            new Packet(0).add(new Record(zone, ATTACKED, DeviceLogSender.ZONE_IP, 1001).flow(0, 5000, 40000, 1000, 8000))
                .add(new Record(zone, ATTACKED, DeviceLogSender.ZONE_IP, 1001).alert(1, 3, 6, 80, 1000, 9000, 24000, 3000))
                .bytes());
        long now = System.currentTimeMillis() / 1000;
        CollectorDaemon.sql("INSERT INTO atic_zone_attack_flow (LOG_TIME, DEVICE_IP, DEVICE_TYPE, DIRECTION, ZONE_ID,"
            + " ZONE_IP, ATTACK_TYPE, DROP_PPS, DROP_KBPS) VALUES (" + (now - 600) + ", '127.0.0.1', 0, 1, " + zone
            + ", '', 0, 700, 5600)");
        for (int i = 0; i < 150 && 0 == count("SELECT COUNT(*) FROM atic_attack_log WHERE ZONE_ID = " + zone); i++) {
            Thread.sleep(200);
        }
        portal = PortalApp.get();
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
        for (Long id : db.queryForList("select zone_id from t_atic_zone_info where zone_name = ?", Long.class, ZONE)) {
            for (String table : new String[] {"t_vsm_zone_device", "t_vsm_zone_device_status", "t_vsm_zone_feature_status",
                "t_atic_zone_list_ip", "t_atic_zone_ip", "t_atic_zone_port_map", "t_vsm_zone_policy_apply",
                "t_atic_zone_info"}) {
                db.update("delete from " + table + " where zone_id = ?", id);
            }
        }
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
        assertTrue(session.get("getIpFlowTopN.action").contains("\"ip\":\"" + ATTACKED + "\""));
        String logs = session.get("showAttackLog.action");
        assertTrue(logs, logs.contains("<span id=\"total\">1</span>"));
        assertTrue(logs, logs.contains("<td>" + ATTACKED + "</td>"));
        String trend = session.get("showAttackTrend.action");
        assertTrue(trend, trend.contains("<span id=\"total\">1</span>"));
        assertTrue("the drop rate's peak, in kbit/s", trend.contains("<td>5,600</td>"));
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
}
