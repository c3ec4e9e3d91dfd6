package com.hs.vsm.ddos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.hs.atic.util.IpLocationUtil;
import com.hs.lego.web.WebPlatform;

import javax.sql.DataSource;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Custom locations as their pages make them (/atic/business): added with their addresses, listed, deployed
 * to the AntiDDoS devices as user-defined geographic locations; an address in a wrong form is refused.
 */
public class LocationCustomTest {
    private static final String NS = "/atic/business/";

    private static DdosDevice device;

    private WebPlatform.Browser admin;

    private JdbcTemplate db;

    @BeforeClass
    public static void startDevice() throws Exception {
        device = DdosDevice.register(WebPlatform.get(), 99213L);
    }

    @AfterClass
    public static void stopDevice() throws Exception {
        device.close();
    }

    @Before
    public void setUp() throws Exception {
        WebPlatform web = WebPlatform.get();
        admin = web.login();
        db = new JdbcTemplate(web.bean("dataSource", DataSource.class));
        clean();
    }

    @After
    public void clean() {
        for (Long id : db.queryForList("select pk_id from t_atic_location_custom where location_name like 'p002%'", Long.class)) {
            db.update("delete from t_atic_location_ip where location_id = ?", id);
            db.update("delete from t_atic_location_dev where location_id = ?", id);
            db.update("delete from t_atic_globe_deploy_status where object_id = ?", id);
            db.update("delete from t_atic_location_custom where pk_id = ?", id);
        }
    }

    private String post(String action, String form) throws Exception {
        return admin.post(NS + action, "cfNameHF=" + admin.token + "&" + form, null);
    }

    @Test
    public void locationAddedListedAndDeployed() throws Exception {
        assertTrue(admin.get(NS + "showAddLocationCustom.do?cfNameHF=" + admin.token).contains("addLocationCustom.do"));
        assertEquals("success", post("addLocationCustom.do", "locationId=0&locationName=p002loc&description=d"
            + "&ipString=198.51.100.0/24%0A198.51.101.1-198.51.101.9"));
        long id = db.queryForObject("select pk_id from t_atic_location_custom where location_name = 'p002loc'", Long.class);
        assertTrue(admin.get(NS + "listLocationCustom.do?cfNameHF=" + admin.token).contains("p002loc"));

        post("batchDoDeploy.do", "locIdList=" + id);
        assertTrue(device.cli.config().toString(), device.cli.config().contains(
            "geo-location user-defined p002loc: add address range 198.51.100.0 198.51.100.255"));
        assertEquals("success", db.queryForObject("select deploy_status from t_atic_globe_deploy_status where object_id = ?"
            + " and target_id = ?", String.class, id, device.moid));
        String list = admin.get(NS + "listLocationCustom.do?cfNameHF=" + admin.token);
        assertTrue(list, list.contains("Deployed") && !list.contains("deployStatus"));
        assertTrue(admin.get(NS + "showEditLocationCustom.do?locationId=" + id + "&cfNameHF=" + admin.token)
            .contains("198.51.101.1-198.51.101.9"));
        // changed, keeping its addresses (they are not another location's)
        assertEquals("success", post("addLocationCustom.do", "locationId=" + id + "&locationName=p002loc&description=e"
            + "&ipString=198.51.100.0/24%0A198.51.101.1-198.51.101.9"));
        assertEquals(2, (int) db.queryForObject("select count(*) from t_atic_location_ip where location_id = ?", Integer.class, id));
    }

    @Test
    public void addressInAWrongFormIsRefused() throws Exception {
        assertNotEquals("success", post("addLocationCustom.do", "locationId=0&locationName=p002bad&ipString=198.51.100.300"));
        // a range or a mask with nothing after its separator is named as not valid
        for (String bad : new String[] {"198.51.100.1-", "198.51.100.0/"}) {
            String answer = post("addLocationCustom.do", "locationId=0&locationName=p002bad&ipString=" + bad);
            assertTrue(answer, answer.contains("The IP address " + bad + " is not valid."));
        }
        assertEquals(0, (int) db.queryForObject("select count(*) from t_atic_location_custom where location_name = 'p002bad'",
            Integer.class));
    }

    /** before any location library is loaded a location id is named as it is */
    @Test
    public void locationNamedWithoutALibrary() {
        assertEquals("5;", IpLocationUtil.getCountryName("5", "en", "192.0.2.1"));
    }
}
