package com.hs.vsm.ddos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.lego.web.WebPlatform;

import javax.sql.DataSource;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import stubs.device.DdosCli;

/**
 * The services of a zone deployed on a device (stubs.device.DdosCli), as their dialog keeps them: created
 * with the protocols and policies of the device's capabilities, edited, copied to another device of the
 * zone and deleted from the service list; defence templates saved, applied to the zone's default service,
 * made from a service and deleted.
 */
public class ZoneServiceTest {
    private static final long DEVICE = 99211L;

    /** a second device of the zone, which the services are copied to */
    private static final long OTHER = 99212L;

    private static final String PASSWORD = "Dev@p002";

    private static DdosCli cli;

    private WebPlatform.Browser admin;

    private JdbcTemplate db;

    private long zone;

    @BeforeClass
    public static void startDevice() throws Exception {
        cli = DdosCli.start("admin", PASSWORD);
    }

    @AfterClass
    public static void stopDevice() throws Exception {
        cli.close();
    }

    @Before
    public void setUp() throws Exception {
        WebPlatform web = WebPlatform.get();
        admin = web.login();
        db = new JdbcTemplate(web.bean("dataSource", DataSource.class));
        clean();
        ZoneDeployTest.addDevice(db, DEVICE, "127.0.0.1", PASSWORD, cli.port());
        zone = ZoneDeployTest.saveDeployed(admin, db, "p002svc", "198.51.100.0", DEVICE);
    }

    @After
    public void clean() {
        ZoneDeployTest.cleanZones(db);
        for (long device : new long[] {DEVICE, OTHER}) {
            ZoneDeployTest.removeDevice(db, device);
        }
        db.update("delete from t_vsm_zone_template where template_name like 'p002%'");
    }

    private String post(String action, String form) throws Exception {
        return admin.post(ZoneManageTest.NS + action, "cfNameHF=" + admin.token + "&" + form, null);
    }

    private String page(String action) throws Exception {
        String page = admin.get(ZoneManageTest.NS + action + "&cfNameHF=" + admin.token);
        assertEquals(page, 200, admin.status);
        return page;
    }

    private String service(String name, String extra) throws Exception {
        return post("saveZoneService.do", "zoneTemplateForm.zoneId=" + zone + "&zoneTemplateForm.deviceId=" + DEVICE
            + "&zoneTemplateForm.serviceName=" + name + "&zoneTemplateForm.direction=1&" + extra);
    }

    private long id(String sql, Object... args) {
        return db.queryForObject(sql, Long.class, args);
    }

    @Test
    public void servicesCreatedEditedCopiedAndDeleted() throws Exception {
        String create = page("createZoneService.do?zoneId=" + zone);
        assertTrue(create, create.contains("<option value=\"HTTP\">") && create.contains("tcpDefendPolicyForm.synfloodAlertRate"));
        assertEquals("validateError", service("p002web", "zoneTemplateForm.protocol=TCP&portList=80"));
        assertEquals("success", service("p002web", "zoneTemplateForm.protocol=TCP&portList=80~80&portList=8080~8090"
            + "&zoneTemplateForm.tcpDefendPolicyForm.synfloodAlertRate=5000"));
        long web = id("select pkid from t_vsm_zone_service where service_name = 'p002web'");
        assertEquals("80~80;8080~8090", db.queryForObject("select port_list from t_vsm_zone_service where pkid = ?",
            String.class, web));

        assertTrue(page("editZoneService.do?serviceId=" + web).contains("value=\"5000\""));
        assertEquals("success", service("p002web", "zoneTemplateForm.pkid=" + web + "&zoneTemplateForm.protocol=TCP"
            + "&portList=80~80&zoneTemplateForm.tcpDefendPolicyForm.synfloodAlertRate=6000"));
        assertEquals(6000, id("select synflood_alert_rate from t_vsm_zone_tcpflood where service_id = ?", web));
        assertEquals(1, id("select count(*) from t_vsm_zone_service where service_name = 'p002web'"));
        // a second service of the same name in the zone is refused
        assertTrue(service("P002WEB", "zoneTemplateForm.protocol=TCP&portList=81~81").contains("exists already"));
        assertEquals(1, id("select count(*) from t_vsm_zone_service where lower(service_name) = 'p002web'"));

        // the list searched by a protocol shows that protocol's services, and ALL shows every service
        assertEquals("success", service("p002dns", "zoneTemplateForm.protocol=UDP&portList=53~53"));
        String list = "viewAllZoneServices.do?direction=1&zoneId=" + zone + "&queryProtocolType=";
        String tcp = page(list + "TCP");
        assertTrue(tcp, tcp.contains("p002web") && !tcp.contains("p002dns"));
        String all = page(list + "ALL");
        assertTrue(all, all.contains("p002web") && all.contains("p002dns"));

        ZoneDeployTest.addDevice(db, OTHER, "127.0.0.2", PASSWORD, cli.port());
        db.update("insert into t_vsm_zone_device (zone_id, device_id) values (?, ?)", zone, OTHER);
        assertTrue(page("viewCopyDefService.do?zoneId=" + zone + "&devId=" + DEVICE).contains("value=\"127.0.0.2\""));
        assertEquals("success", post("copyDefaultService.do", "zoneId=" + zone + "&devId=" + DEVICE + "&selDevIps=127.0.0.2"));
        assertEquals(1, id("select count(*) from t_vsm_zone_service where service_name = 'p002web' and device_id = ?", OTHER));

        // the service list sends the ids and names of the services only
        assertEquals("success", post("deleteZoneServices.do", "zoneId=" + zone + "&deleteServiceIds=" + web
            + "&deleteServiceNames=p002web"));
        assertEquals(0, id("select count(*) from t_vsm_zone_service where pkid = ?", web));
    }

    @Test
    public void templatesSavedAppliedMadeFromAServiceAndDeleted() throws Exception {
        String add = page("addZoneTemplate.do?");
        assertTrue(add, add.contains("zoneTemplateForm.httpDefendPolicyForm.detectUriEnable"));
        assertEquals("success", post("saveTemplate.do", "zoneTemplateForm.templateName=p002gold&zoneTemplateForm.templateDesc=gold"
            + "&zoneTemplateForm.deviceType=AntiDDoS&zoneTemplateForm.direction=1&zoneTemplateForm.protocol=DEFAULT"
            + "&zoneTemplateForm.tcpDefendPolicyForm.synfloodAlertRate=7000&zoneTemplateForm.httpDefendPolicyForm.detectUriEnable=false"
            + "&zoneTemplateForm.dnsDefendPolicyForm.dnsDefendEnable=false&zoneTemplateForm.sipDefendPolicyForm.sipDefendEnable=false"));
        long gold = id("select pkid from t_vsm_zone_template where template_name = 'p002gold'");
        assertTrue(page("editZoneTemplate.do?templateId=" + gold).contains("value=\"7000\""));

        // the zone's inbound default service takes the template's policies
        assertEquals("success", post("saveTemplateForZone.do", "templateId=" + gold + "&selectedzoneIds=" + zone));
        assertEquals(7000, id("select t.synflood_alert_rate from t_vsm_zone_tcpflood t, t_vsm_zone_service s"
            + " where t.service_id = s.pkid and s.zone_id = ? and s.protocol = 'DEFAULT' and s.direction = 1", zone));

        assertEquals("success", service("p002mail", "zoneTemplateForm.protocol=TCP&portList=25~25"));
        assertEquals("success", post("exportZoneTemplate.do", "templateName=p002mailtpl&deviceId=" + DEVICE
            + "&zoneTemplateForm.serviceName=p002mail&zoneTemplateForm.protocol=TCP&zoneTemplateForm.direction=1"));
        long mail = id("select pkid from t_vsm_zone_template where template_name = 'p002mailtpl'");

        assertEquals("success", post("deleteZoneTemplate.do", "deleteIds=" + gold + "&deleteServiceNames=p002gold&deleteIds="
            + mail + "&deleteServiceNames=p002mailtpl"));
        assertEquals(0, id("select count(*) from t_vsm_zone_template where template_name like 'p002%'"));
    }
}
