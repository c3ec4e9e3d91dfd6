package com.hs.vsm.neglobal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.lego.web.WebPlatform;
import com.hs.vsm.ddos.DdosDevice;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * A device's global settings deployed from their page (/neglobalconf/business): the abnormal packet
 * defences, black and white list entries and a CDN proxy range go to the device's command line, and the
 * source IP location statistics is switched on and off there.
 */
public class GlobalDeployTest {
    private static final String NS = "/neglobalconf/business/";

    private static DdosDevice device;

    private WebPlatform.Browser admin;

    private JdbcTemplate db;

    @BeforeClass
    public static void startDevice() throws Exception {
        device = DdosDevice.register(WebPlatform.get(), 99216L);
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
        for (String table : new String[] {"t_vsm_neconf_blacklist_ip", "t_vsm_neconf_blacklist", "t_vsm_neconf_whitelist_ip",
            "t_vsm_neconf_whitelist", "t_vsm_neconf_cdn_ip"}) {
            db.update("delete from " + table + " where device_id = ?", String.valueOf(device.moid));
        }
    }

    private String post(String action, String form) throws Exception {
        return admin.post(NS + action, "cfNameHF=" + admin.token + "&deviceId=" + device.moid + "&" + form, null);
    }

    @Test
    public void settingsDeployedOnTheDevice() throws Exception {
        assertTrue(admin.get(NS + "queryAbnormalDefence.do?cfNameHF=" + admin.token).contains("dev" + device.moid));
        long id = db.queryForObject("select pkid from t_vsm_neconf_abnormal where device_id = ?", Long.class, device.moid);
        // the defences by their names
        String edit = admin.get(NS + "editAbnormalDefence.do?selectedDeviceIds=" + device.moid + "&cfNameHF=" + admin.token);
        assertTrue(edit, edit.contains("Smurf") && !edit.contains("neglobal.aggress"));
        assertEquals("success", post("saveAbnormalDefence.do", "id=" + id + "&captureModeValue=2&blackholeModeDefValue=1"
            + "&sslDecryptionDefValue=0&levelListCheck=SMURF:-"));
        assertEquals("success", post("saveBlackListIp.do", "gloBlackListIpForm.maskType=0&gloBlackListIpForm.blacklistIp="
            + "198.51.100.0&gloBlackListIpForm.intMask=24"));
        assertEquals("success", post("saveWhiteListIp.do", "gloWhiteListIpForm.maskType=0&gloWhiteListIpForm.whitelistIp="
            + "203.0.113.0&gloWhiteListIpForm.intMask=24"));
        assertEquals("success", post("saveAddCdnIpList.do", "addCdnIpListForm.maskType=1&addCdnIpListForm.startIp=192.0.2.1"
            + "&addCdnIpListForm.endIp=192.0.2.9"));
        assertTrue(admin.get(NS + "viewPartDeploy.do?deviceId=" + device.moid + "&cfNameHF=" + admin.token)
            .contains("The black list was modified."));

        post("doDeploy1.do", "adminId=" + System.currentTimeMillis());
        List<String> config = device.cli.config();
        assertTrue(config.toString(), config.containsAll(Arrays.asList("anti-ddos abnormal smurf",
            "anti-ddos packet-capture length all", "anti-ddos blacklist ip 198.51.100.0 24", "anti-ddos whitelist ip 203.0.113.0 24",
            "anti-ddos proxy-ip 192.0.2.1 192.0.2.9")));
        Map<String, Object> row = db.queryForMap("select * from t_vsm_neconf_abnormal where device_id = ?", device.moid);
        assertEquals("SUCCESS", row.get("deploy_state"));
        assertEquals("SUCCESS", row.get("blist_deploy_state"));
        assertEquals("SUCCESS", row.get("proxy_ip_deploy_state"));
        // the entries of the lists, as their pages show them
        for (String table : new String[] {"t_vsm_neconf_blacklist_ip", "t_vsm_neconf_whitelist_ip"}) {
            assertEquals(table, "SUCCESS", db.queryForObject("select deploy_state from " + table + " where device_id = ?",
                String.class, String.valueOf(device.moid)));
        }
        // a deleted CDN entry, as its list page names it, is taken off by the next deploy
        long cdn = db.queryForObject("select pkid from t_vsm_neconf_cdn_ip where device_id = ?", Long.class,
            String.valueOf(device.moid));
        post("batchDeleteCdnIp.do", "ids=" + cdn + "&blacklistIps=192.0.2.1-192.0.2.9");
        post("doDeploy1.do", "adminId=" + System.currentTimeMillis());
        assertTrue(device.cli.config().toString(), !device.cli.config().contains("anti-ddos proxy-ip 192.0.2.1 192.0.2.9"));
    }

    @Test
    public void ipLocationSwitchedOnAndOff() throws Exception {
        post("startIpLocation.do", "selectedDeviceIds=" + device.moid);
        assertTrue(device.cli.config().contains("anti-ddos source-ip geo-location statistic"));
        assertEquals(1, (int) db.queryForObject("select location_switch from t_vsm_neconf_abnormal where device_id = ?",
            Integer.class, device.moid));
        assertTrue(admin.get(NS + "viewSwitchResult.do?cfNameHF=" + admin.token).contains("dev" + device.moid));
        post("stopIpLocation.do", "selectedDeviceIds=" + device.moid);
        assertTrue(!device.cli.config().contains("anti-ddos source-ip geo-location statistic"));
        assertEquals(0, (int) db.queryForObject("select location_switch from t_vsm_neconf_abnormal where device_id = ?",
            Integer.class, device.moid));
        // stopped already: nothing to stop, and the switch answers as it does
        post("stopIpLocation.do", "selectedDeviceIds=" + device.moid);
        assertEquals(200, admin.status);
    }
}
