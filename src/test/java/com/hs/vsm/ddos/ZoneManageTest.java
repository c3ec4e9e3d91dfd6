package com.hs.vsm.ddos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.lego.web.WebPlatform;

import java.util.List;

import javax.sql.DataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Zones as the policy pages edit them (/vsm/policy/ddos): an address range is collected in the
 * session by the zone-IP dialog, the zone is saved with it, shown, edited with another range and a
 * port map, and deleted again; names and address ranges the action refuses, and a range that another
 * zone holds.
 */
public class ZoneManageTest {
    public static final String NS = "/vsm/policy/ddos/";

    /** the rest of the zone dialog's fields */
    public static final String ZONE = "&zoneInfoForm.contact=Ann&zoneInfoForm.telephone=&zoneInfoForm.mobile=&zoneInfoForm.post="
        + "&zoneInfoForm.email=&zoneInfoForm.address=&zoneInfoForm.remark=&zoneAttackPcapEnable=false&templateId=0"
        + "&deployFlag=false&deviceIds=&argDeviceVpn=&bandWidth=1000&zoneLimitEnable=false";

    private WebPlatform web;

    private WebPlatform.Browser admin;

    private JdbcTemplate db;

    @Before
    public void setUp() throws Exception {
        web = WebPlatform.get();
        admin = web.login();
        db = new JdbcTemplate(web.bean("dataSource", DataSource.class));
        clean();
    }

    @After
    public void clean() {
        for (Long id : db.queryForList("select zone_id from t_atic_zone_info where zone_name like 'p002%'", Long.class)) {
            deleteZone(db, id);
        }
    }

    public static void deleteZone(JdbcTemplate db, long id) {
        for (String table : new String[] {"t_atic_zone_list_ip", "t_atic_zone_ip", "t_atic_zone_port_map", "t_vsm_zone_policy_apply",
            "t_vsm_zone_device", "t_atic_zone_info"}) {
            db.update("delete from " + table + " where zone_id = ?", id);
        }
    }

    /**
     * Saves a zone with one address range as the zone dialog does, opened anew.
     *
     * @return its id
     */
    static long createZone(WebPlatform.Browser browser, JdbcTemplate db, String name, String range) throws Exception {
        // the dialog starts with no addresses
        browser.get(NS + "addZone.do?cfNameHF=" + browser.token);
        String[] ipMask = range.split("/");
        assertEquals("success", browser.post(NS + "saveZoneIp.do", "cfNameHF=" + browser.token
            + "&zoneListIpForm.maskType=0&zoneListIpForm.zoneIp=" + ipMask[0] + "&zoneListIpForm.intMask=" + ipMask[1]
            + "&zoneListIpForm.ipType=0", null));
        assertEquals("success", browser.post(NS + "saveZone.do", "cfNameHF=" + browser.token + "&zoneInfoForm.zoneName="
            + name + "&zoneInfoForm.zoneDesc=" + name + ZONE, null));
        return db.queryForObject("select zone_id from t_atic_zone_info where zone_name = ?", Long.class, name);
    }

    private String post(String action, String form) throws Exception {
        String answer = admin.post(NS + action, "cfNameHF=" + admin.token + "&" + form, null);
        assertEquals(answer, 200, admin.status);
        return answer;
    }

    private String page(String action) throws Exception {
        String page = admin.get(NS + action + (action.contains("?") ? "&" : "?") + "cfNameHF=" + admin.token);
        assertEquals(page, 200, admin.status);
        return page;
    }

    @Test
    public void zoneSavedWithItsAddressesShownAndDeleted() throws Exception {
        assertTrue(page("addZoneIp.do").contains("zoneListIpForm"));
        assertEquals("success", post("saveZoneIp.do",
            "zoneListIpForm.maskType=0&zoneListIpForm.zoneIp=198.51.100.0&zoneListIpForm.intMask=24&zoneListIpForm.ipType=0"));
        assertEquals("success", post("saveZone.do",
            "zoneInfoForm.zoneName=p002zone&zoneInfoForm.zoneDesc=p002desc" + ZONE));
        long id = db.queryForObject("select zone_id from t_atic_zone_info where zone_name = 'p002zone'", Long.class);
        List<String> ips = db.queryForList("select concat(zone_ip, '/', int_mask) from t_atic_zone_list_ip where zone_id = ?",
            String.class, id);
        assertEquals("[198.51.100.0/24]", ips.toString());

        String view = page("viewZone.do?zoneId=" + id);
        assertTrue(view, view.contains("p002desc"));

        post("deleteZone.do", "zoneIdList=" + id);
        assertEquals(0, (int) db.queryForObject("select count(*) from t_atic_zone_info where zone_id = ?", Integer.class, id));
    }

    @Test
    public void badNamesAndRangesRefused() throws Exception {
        assertEquals("error", post("saveZoneIp.do", "zoneListIpForm.maskType=0&zoneListIpForm.zoneIp=0.0.0.0&zoneListIpForm.intMask=24"));
        assertEquals("rangeError", post("saveZoneIp.do",
            "zoneListIpForm.maskType=1&zoneListIpForm.startIp=198.51.100.9&zoneListIpForm.endIp=198.51.100.1"));
        // a name must start with a letter
        String refused = post("saveZone.do", "zoneInfoForm.zoneName=1p002&zoneInfoForm.zoneDesc=d" + ZONE);
        assertTrue(refused, refused.contains("exceptionpage"));
        assertEquals(0, (int) db.queryForObject("select count(*) from t_atic_zone_info where zone_name = '1p002'", Integer.class));
    }

    @Test
    public void zoneEditedWithARangeAndAPortMap() throws Exception {
        long id = createZone(admin, db, "p002edit", "203.0.113.0/24");
        assertTrue(page("editZone.do?zoneId=" + id).contains("value=\"p002edit\""));
        assertEquals("success", post("saveZoneIp.do", "zoneListIpForm.maskType=1&zoneListIpForm.startIp=203.0.114.10"
            + "&zoneListIpForm.endIp=203.0.114.20&zoneListIpForm.ipType=0"));
        assertEquals("success", post("saveZonePortMapping.do", "ipAddress=203.0.113.5&ipPort=8080&protocol=HTTP"));
        assertTrue(page("pagingZonePortMapping.do").contains("203.0.113.5,8080,HTTP"));
        assertEquals("updatesuccess", post("saveZone.do", "zoneId=" + id + "&zoneInfoForm.zoneId=" + id
            + "&zoneInfoForm.zoneName=p002edit&zoneInfoForm.zoneDesc=p002edit" + ZONE.replace("Ann", "Bob")));
        assertEquals("Bob", db.queryForObject("select contact from t_atic_zone_info where zone_id = ?", String.class, id));
        assertEquals("[203.0.113.0-203.0.113.255, 203.0.114.10-203.0.114.20]", db.queryForList("select concat(start_ip, '-',"
            + " end_ip) from t_atic_zone_list_ip where zone_id = ? order by start_ip", String.class, id).toString());
        assertEquals("[203.0.113.5:8080]", db.queryForList("select concat(ip_address, ':', ip_port) from t_atic_zone_port_map"
            + " where zone_id = ?", String.class, id).toString());
    }

    @Test
    public void overlappingRangeRefusedNeighbourTaken() throws Exception {
        createZone(admin, db, "p002low", "203.0.113.0/24");
        createZone(admin, db, "p002next", "203.0.112.0/24");
        page("addZone.do");
        assertEquals("success", post("saveZoneIp.do",
            "zoneListIpForm.maskType=0&zoneListIpForm.zoneIp=203.0.113.128&zoneListIpForm.intMask=25&zoneListIpForm.ipType=0"));
        String refused = post("saveZone.do", "zoneInfoForm.zoneName=p002over&zoneInfoForm.zoneDesc=p002over" + ZONE);
        assertTrue(refused, refused.startsWith("203.0.113.128-25") && refused.contains("p002low"));
        assertEquals(0, (int) db.queryForObject("select count(*) from t_atic_zone_info where zone_name = 'p002over'", Integer.class));
    }
}
