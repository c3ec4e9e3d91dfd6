package com.hs.atic.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.hs.atic.homepage.form.HomePageEntityForm;
import com.hs.atic.sdk.homepage.service.IHomePageService;
import com.hs.lego.cbb.fault.FaultTest;
import com.hs.lego.comm.internal.jms.IMessageCenter;
import com.hs.lego.comm.internal.jms.MessageTopic;
import com.hs.lego.comm.internal.jms.MessageUnit;
import com.hs.lego.web.WebPlatform;

import java.io.File;
import java.net.DatagramSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The home-page dashboard in Tomcat as a browser uses it: portlets added, shown on the portal, laid
 * out, refused twice, deleted, and removed with their zone.
 */
public class HomePageWebTest {
    private static final String ACTIONS = "/atic/homepage/";

    private static long userId(JdbcTemplate db) {
        return db.queryForObject("select user_id from t_user where user_name = 'admin'", Long.class);
    }

    /**
     * The administrator's home page is the homepage tests' own: its portlets, whatever other tests
     * or an earlier run on this database left, are removed (a portlet the list cannot show makes
     * listHomePageConfig answer 500, and the add refuses a duplicate or the 26th).
     */
    static void clear(JdbcTemplate db) {
        String mine = " from t_atic_homepage_entity where user_id = (select user_id from t_user where user_name = 'admin')";
        db.update("delete from t_atic_homepage_portal where home_page_entity_id in (select id" + mine + ")");
        db.update("delete" + mine);
    }

    @Test
    public void alarmPortletAddedShownLaidOutAndDeleted() throws Exception {
        WebPlatform web = WebPlatform.get();
        WebPlatform.Browser browser = web.login();
        JdbcTemplate db = new JdbcTemplate(web.bean("dataSource", DataSource.class));
        db.update("delete from t_atic_homepage_entity where flow_type = 3 and flow_unit = 4");
        String token = "&cfNameHF=" + browser.token;

        String answer = browser.post(ACTIONS + "addHomePageEntity.do",
                "flowTypeValue=3&directionValue=1&alarmType=1&severity=4" + token, null);
        assertEquals(answer, 200, browser.status);
        assertEquals("success", answer);
        Map<String, Object> row = db.queryForMap(
                "select e.id, p.id portal from t_atic_homepage_entity e join t_atic_homepage_portal p"
                        + " on p.home_page_entity_id = e.id where e.flow_type = 3 and e.flow_unit = 4 and e.user_id = ?",
                userId(db));
        long entityId = ((Number) row.get("id")).longValue();
        long portalId = ((Number) row.get("portal")).longValue();

        // the same portlet again is refused with its reason and not stored
        assertEquals("The portlet already exists.", browser.post(ACTIONS + "addHomePageEntity.do",
                "flowTypeValue=3&directionValue=1&alarmType=1&severity=4" + token, null));
        assertEquals(Integer.valueOf(1), db.queryForObject(
                "select count(*) from t_atic_homepage_entity where flow_type = 3 and flow_unit = 4", Integer.class));

        String portal = browser.get(ACTIONS + "showHomePage.do?cfNameHF=" + browser.token);
        assertEquals(200, browser.status);
        assertTrue(portal, portal.contains("showHomePageReport.do?homePageEntityId=" + entityId + "&amp;flowType4Interval=3"));

        assertEquals("success", browser.post(ACTIONS + "saveHomePagePortal.do",
                "portalIds=" + portalId + "-1-2-true" + token, null));
        // a layout that is not id-x-y-collapsed with non-negative numbers is refused with its check's message
        assertEquals("Invalid parameter.", browser.post(ACTIONS + "saveHomePagePortal.do",
                "portalIds=" + portalId + "--1-0-false" + token, null));
        Map<String, Object> layout = db.queryForMap("select x, y, collapsed from t_atic_homepage_portal where id = ?",
                portalId);
        assertEquals(1, ((Number) layout.get("x")).intValue());
        assertEquals(2, ((Number) layout.get("y")).intValue());
        assertEquals(Boolean.TRUE, layout.get("collapsed"));

        browser.post(ACTIONS + "deleteHomePageEntity.do",
                "ids=" + entityId + "&flowTypes=3&deviceIps=&ifNames=&zoneIds=0" + token, null);
        assertEquals(200, browser.status);
        assertEquals(Integer.valueOf(0),
                db.queryForObject("select count(*) from t_atic_homepage_entity where id = ?", Integer.class, entityId));
        assertEquals(Integer.valueOf(0), db.queryForObject(
                "select count(*) from t_atic_homepage_portal where home_page_entity_id = ?", Integer.class, entityId));
    }

    /**
     * The alarm portlet, added on the portlet pages as a user does, answers the alarms raised; the
     * attacks portlet that the portal makes for the user is inbound like the others.
     */
    @Test
    public void alarmPortletAnswersTheRaisedAlarms() throws Exception {
        WebPlatform web = WebPlatform.get();
        WebPlatform.Browser browser = web.login();
        JdbcTemplate db = new JdbcTemplate(web.bean("dataSource", DataSource.class));
        clear(db);
        String token = "cfNameHF=" + browser.token;
        String list = browser.get(ACTIONS + "listHomePageConfig.do?" + token);
        assertEquals(list, 200, browser.status);
        assertTrue(list, list.contains("addHomePageEntityInit.do"));
        String form = browser.get(ACTIONS + "addHomePageEntityInit.do?" + token);
        assertTrue(form, form.contains("name=\"flowTypeValue\""));
        assertEquals("success", browser.post(ACTIONS + "addHomePageEntity.do",
                "flowTypeValue=3&directionValue=1&alarmType=0&severity=3&alarmZoneId=0&" + token, null));
        assertTrue(browser.get(ACTIONS + "listHomePageConfig.do?" + token).contains("deleteHomePageEntity.do"));
        long entityId = db.queryForObject("select id from t_atic_homepage_entity where flow_type = 3 and flow_unit = 3"
                + " and user_id = ?", Long.class, userId(db));

        FaultTest.raise(web, "0x000803220001", FaultTest.newMoId(), true, "80", "91");
        String data = browser.post(ACTIONS + "getHomePageReportData.do", "homePageEntityId=" + entityId + "&" + token, null);
        assertTrue(data, data.contains("3#") && data.contains("threshold 80%, usage 91%"));

        browser.get(ACTIONS + "showHomePage.do?" + token);
        assertEquals(Integer.valueOf(1), db.queryForObject(
                "select direction from t_atic_homepage_entity where flow_type = 6 and user_id = ?", Integer.class, userId(db)));
        clear(db);
    }

    /**
     * The device portlet charts the traffic of the device's monitored interfaces, which the
     * platform reads every 10 s over SNMP: here from Debian's snmpd on a loopback address, whose
     * interface 1 is the loopback.
     */
    @Test
    public void devicePortletShowsTheTrafficReadOverSnmp() throws Exception {
        WebPlatform web = WebPlatform.get();
        WebPlatform.Browser browser = web.login();
        JdbcTemplate db = new JdbcTemplate(web.bean("dataSource", DataSource.class));
        int port;
        try (DatagramSocket free = new DatagramSocket(0)) {
            port = free.getLocalPort();
        }
        File conf = File.createTempFile("snmpd", ".conf");
        Files.write(conf.toPath(), "rocommunity h21snmp 127.0.0.0/8\n".getBytes(StandardCharsets.UTF_8));
        Process snmpd = new ProcessBuilder("/usr/sbin/snmpd", "-f", "-Ln", "-C", "-c", conf.getPath(),
                "udp:127.0.0.62:" + port).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        long device = 97062L;
        String token = "cfNameHF=" + browser.token;
        try {
            db.update("insert into t_atic_device (moid, name, ip_address, device_type, ddos_type, device_model, status)"
                    + " values (?, 'snmp-dev', '127.0.0.62', 1, 1, 'AntiDDoS8000', 0)", device);
            db.update("insert into T_protocol (protocol_id, moid) values (?, ?)", device, String.valueOf(device));
            db.update("insert into T_snmppara (protocol_id, read_community, port) values (?, 'h21snmp', ?)", device, port);
            db.update("insert into t_atic_device_interface (device_id, if_index, if_descr, need_monitor) values (?, 1, 'lo', 1)",
                    device);
            assertTrue(browser.get(ACTIONS + "addHomePageEntityInit.do?" + token).contains("value=\"" + device + "\""));
            assertEquals("success", browser.post(ACTIONS + "addHomePageEntity.do",
                    "flowTypeValue=7&directionValue=1&devId4DevMonitor=" + device + "&ifName=All&" + token, null));
            long entityId = db.queryForObject("select id from t_atic_homepage_entity where flow_type = 7 and device_ip = ?",
                    Long.class, "127.0.0.62");
            String data = "";
            for (int i = 0; i < 45 && !data.matches("(?s).*data: \\[\\[\\d+,\\d+\\].*"); i++) {
                Thread.sleep(1000);
                data = browser.post(ACTIONS + "getHomePageReportData.do", "homePageEntityId=" + entityId + "&" + token, null);
            }
            assertTrue(data, data.startsWith("{label: 'In (pps)'") && data.matches("(?s).*data: \\[\\[\\d+,\\d+\\].*"));
        } finally {
            snmpd.destroy();
            db.update("delete from t_atic_homepage_portal where home_page_entity_id in (select id from t_atic_homepage_entity"
                    + " where device_ip = '127.0.0.62')");
            db.update("delete from t_atic_homepage_entity where device_ip = '127.0.0.62'");
            db.update("delete from t_atic_device_interface where device_id = ?", device);
            db.update("delete from T_snmppara where protocol_id = ?", device);
            db.update("delete from T_protocol where protocol_id = ?", device);
            db.update("delete from t_atic_device where moid = ?", device);
        }
    }

    @Test
    public void zoneWithoutDevicesOffersNoneToCompare() throws Exception {
        WebPlatform.Browser browser = WebPlatform.get().login();
        assertEquals("[]", browser.post(ACTIONS + "getFireWall4AjaxZoneFlowCompare.do", "zoneId=9702&cfNameHF="
                + browser.token, null));
    }

    @Test
    public void deletedZoneTakesItsPortletsAlong() throws Exception {
        WebPlatform web = WebPlatform.get();
        JdbcTemplate db = new JdbcTemplate(web.bean("dataSource", DataSource.class));
        IHomePageService service = web.bean("homePageServiceImpl", IHomePageService.class);
        HomePageEntityForm form = new HomePageEntityForm();
        // an alarm portlet of the zone's DDoS alarms, as addHomePageEntity stores it
        form.setFlowType(3);
        form.setDeviceType(1);
        form.setUserId(userId(db));
        form.setZoneId(9701L);
        form.setFlowUnit(1);
        form.setDirection(1);
        Long entityId = service.saveHomePageEntity(form);

        MessageUnit mu = new MessageUnit();
        mu.setCmdcode(7001L);
        mu.setMt(MessageTopic.DATA);
        mu.setObj(new ArrayList<Long>(Collections.singletonList(9701L)));
        mu.setSourceAppName("test");
        web.bean("messageCenter", IMessageCenter.class).sendMessage(mu);

        long end = System.currentTimeMillis() + 10000;
        int left = 1;
        while (left > 0 && System.currentTimeMillis() < end) {
            Thread.sleep(200);
            left = db.queryForObject("select count(*) from t_atic_homepage_entity where id = ?", Integer.class,
                    entityId);
        }
        assertEquals(0, left);
        assertEquals(Integer.valueOf(0), db.queryForObject(
                "select count(*) from t_atic_homepage_portal where home_page_entity_id = ?", Integer.class, entityId));
    }
}
