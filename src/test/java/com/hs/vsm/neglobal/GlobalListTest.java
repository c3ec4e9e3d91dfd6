package com.hs.vsm.neglobal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.atic.sdk.zone.util.ProgressManage;
import com.hs.atic.sdk.zone.util.ProgressState;
import com.hs.lego.web.WebPlatform;
import com.hs.vsm.ddos.DdosDevice;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The black and white lists of a DDoS device as the global settings pages edit them
 * (/neglobalconf/business/*.do): an entry is kept with the subnets it covers and marks the list for
 * deploy, an address may not be in both lists, and an undeployed entry is removed with its subnets.
 */
public class GlobalListTest {
    private static final long DEVICE = 90041L;

    private static final String NS = "/neglobalconf/business/";

    private WebPlatform web;

    private WebPlatform.Browser admin;

    private JdbcTemplate db;

    @Before
    public void setUp() throws Exception {
        web = WebPlatform.get();
        admin = web.login();
        db = new JdbcTemplate(web.bean("dataSource", DataSource.class));
        clean();
        db.update("insert into t_atic_device (moid, name, ip_address, device_type, ddos_type, version, device_model,"
            + " status) values (?, 'p004-ddos', '192.0.2.250', 1, 0, 'V500R001C20SPC100', 'AntiDDoS8000', 0)", DEVICE);
        db.update("insert into t_vsm_neconf_abnormal (device_id, params, deploy_state, blist_deploy_state,"
            + " bypass_deploy_state) values (?, 'LAND:1:-:-:-:-', 'SUCCESS', 'SUCCESS', 'SUCCESS')", DEVICE);
    }

    @After
    public void clean() {
        for (String table : new String[] {"t_vsm_neconf_blacklist_ip", "t_vsm_neconf_blacklist",
            "t_vsm_neconf_whitelist_ip", "t_vsm_neconf_whitelist"}) {
            db.update("delete from " + table + " where device_id = ?", String.valueOf(DEVICE));
        }
        db.update("delete from t_vsm_neconf_abnormal where device_id = ?", DEVICE);
        db.update("delete from t_atic_device where moid = ?", DEVICE);
        db.update("delete from t_vsm_filter_device_zone where device_id = ?", DEVICE);
        db.update("delete from t_vsm_filter where filter_name like 'p004flt%'");
    }

    @Test
    public void blackListEntryKeptWithItsSubnetsThenRemoved() throws Exception {
        assertEquals("success", post("saveBlackListIp.do",
            "gloBlackListIpForm.maskType=1&gloBlackListIpForm.startIp=198.51.100.1&gloBlackListIpForm.endIp=198.51.100.9"));
        List<String> subnets = db.queryForList("select concat(blacklist_ip, '/', mask) from t_vsm_neconf_blacklist"
            + " where device_id = ? order by pkid", String.class, String.valueOf(DEVICE));
        assertEquals("[198.51.100.1/32, 198.51.100.2/31, 198.51.100.4/30, 198.51.100.8/31]", subnets.toString());
        assertEquals("PART_DEPLOY", db.queryForObject("select blist_deploy_state from t_vsm_neconf_abnormal"
            + " where device_id = ?", String.class, DEVICE));

        Map<String, Object> entry = db.queryForMap("select * from t_vsm_neconf_blacklist_ip where device_id = ?",
            String.valueOf(DEVICE));
        assertEquals("success", post("deleteBlackListIp.do", "pkid=" + entry.get("pkid")));
        assertEquals(0, count("t_vsm_neconf_blacklist_ip") + count("t_vsm_neconf_blacklist"));
    }

    @Test
    public void anAddressIsNotInBothLists() throws Exception {
        assertEquals("success", post("saveBlackListIp.do",
            "gloBlackListIpForm.maskType=0&gloBlackListIpForm.blacklistIp=192.0.2.0&gloBlackListIpForm.intMask=24"));
        assertEquals("192.0.2.0", db.queryForObject("select blacklist_ip from t_vsm_neconf_blacklist"
            + " where device_id = ?", String.class, String.valueOf(DEVICE)));
        assertEquals("exist in blacklist", post("saveWhiteListIp.do",
            "gloWhiteListIpForm.maskType=0&gloWhiteListIpForm.whitelistIp=192.0.2.128&gloWhiteListIpForm.intMask=25"));
        assertEquals(0, count("t_vsm_neconf_whitelist_ip"));
        assertEquals("SUCCESS", db.queryForObject("select bypass_deploy_state from t_vsm_neconf_abnormal"
            + " where device_id = ?", String.class, DEVICE));
    }

    @Test
    public void abnormalDefenceSettingsSavedForDeploy() throws Exception {
        long id = db.queryForObject("select pkid from t_vsm_neconf_abnormal where device_id = ?", Long.class, DEVICE);
        // no settings yet and never deployed (as the device's registration creates the row): the page
        // starts from the default defences, all off
        db.update("update t_vsm_neconf_abnormal set params = null, deploy_state = null, deployed_crc = null"
            + " where pkid = ?", id);
        String settings = "id=" + id + "&captureModeValue=2&blackholeModeDefValue=0&sslDecryptionDefValue=0"
            + "&levelListCheck=SMURF:-,LARGE_ICMP:5000";
        assertEquals("validateError", post("saveAbnormalDefence.do", settings.replace("captureModeValue=2",
            "captureModeValue=9")));
        post("saveAbnormalDefence.do", settings);
        Map<String, Object> row = db.queryForMap("select * from t_vsm_neconf_abnormal where device_id = ?", DEVICE);
        String params = (String) row.get("params");
        assertTrue(params, params.contains("SMURF:1:-:-:-:-") && params.contains("LARGE_ICMP:1:5000:Bytes:28:65535")
            && params.contains("LAND:0:-:-:-:-"));
        assertEquals(2, ((Number) row.get("pcap_mode")).intValue());
        // never deployed: the settings wait for the deploy
        assertEquals("UNDEPLOY", row.get("deploy_state"));
    }

    @Test
    public void blackListExportedWholeAndTakenAsItsPageDoes() throws Exception {
        assertEquals("success", post("saveBlackListIp.do",
            "gloBlackListIpForm.maskType=0&gloBlackListIpForm.blacklistIp=203.0.113.0&gloBlackListIpForm.intMask=24"));
        String file = post("exportIpBlackList.do", "");
        // the page sets its location to the file, without the token
        String csv = admin.get(NS + "downloadNameFile.do?downFileName=" + file);
        assertTrue(csv, csv.contains("203.0.113.0"));
        // and the session goes on
        assertTrue(admin.get(NS + "showBlackList.do?deviceId=" + DEVICE + "&cfNameHF=" + admin.token).contains("203.0.113.0"));
    }

    @Test
    public void deviceSettingsExportedAsPolicyFile() throws Exception {
        assertEquals("success", post("saveBlackListIp.do",
            "gloBlackListIpForm.maskType=0&gloBlackListIpForm.blacklistIp=203.0.113.0&gloBlackListIpForm.intMask=24"));
        post("exportByDevice.do", "deviceIp=192.0.2.250&dimension=device&exportContentStr=globalPolicy&progressBarId=4");
        String file = post("exportByDeviceGetFileName.do", "deviceIp=192.0.2.250");
        assertEquals("policy-device-192.0.2.250.xml", file);
        String xml = admin.get(NS + "downloadNameFile.do?cfNameHF=" + admin.token + "&downFileName=" + file);
        assertTrue(xml, xml.matches("(?s).*<ip-address>203.0.113.0</ip-address>\\s*<subnet-mask>24</subnet-mask>.*"));
        assertTrue(xml, xml.contains("<device-ip>192.0.2.250</device-ip>"));
    }

    @Test
    public void exportedPolicyFileImportedBack() throws Exception {
        assertEquals("success", post("saveBlackListIp.do",
            "gloBlackListIpForm.maskType=0&gloBlackListIpForm.blacklistIp=203.0.113.0&gloBlackListIpForm.intMask=24"));
        post("exportByDevice.do", "deviceIp=192.0.2.250&dimension=device&exportContentStr=globalPolicy&progressBarId=5");
        byte[] xml = admin.get(NS + "downloadNameFile.do?cfNameHF=" + admin.token
            + "&downFileName=policy-device-192.0.2.250.xml").getBytes(StandardCharsets.UTF_8);
        db.update("delete from t_vsm_neconf_blacklist_ip where device_id = ?", String.valueOf(DEVICE));
        db.update("delete from t_vsm_neconf_blacklist where device_id = ?", String.valueOf(DEVICE));

        assertEquals("policy-device.xml", DdosDevice.upload(web, admin, NS + "uploadFileImportPolicy.do",
            Map.of("deviceId", String.valueOf(DEVICE), "importType", "device", "importFileName", "policy.xml"),
            "fileNameImportZonePolicy", "policy.xml", xml));
        post("importZonePolicyByDevice.do", "importFilePath=policy-device.xml&progressBarId=6");
        // the import thread's last step: it writes the device's deploy states, which another test's row
        // of this device must not receive
        for (int i = 0; i < 300 && !imported(6L); i++) {
            Thread.sleep(200);
        }
        assertEquals("203.0.113.0", db.queryForObject("select blacklist_ip from t_vsm_neconf_blacklist"
            + " where device_id = ?", String.class, String.valueOf(DEVICE)));
    }

    /** a list import reads the uploaded file alone: a CSV elsewhere on the server named as the file is refused */
    @Test
    public void listImportReadsOnlyTheUpload() throws Exception {
        File csv = File.createTempFile("blacklist", ".csv");
        Files.write(csv.toPath(), "IP,Mask\n203.0.113.77,32\n".getBytes(StandardCharsets.UTF_8));
        try {
            assertEquals("Failed.", post("importBlackList.do", "fileName=" + csv.getPath() + "&iplistFileName=blacklist.csv"));
            assertEquals(0, count("t_vsm_neconf_blacklist_ip"));
        } finally {
            csv.delete();
        }
    }

    /** cancelling an import that never started answers at once, as not cancelled */
    @Test(timeout = 60000)
    public void cancelOfAnImportThatNeverStartedAnswers() throws Exception {
        post("cancelImport.do", "importType=device&progressBarId=" + System.currentTimeMillis());
        assertEquals(200, admin.status);
    }

    /** a name searched among the global filters still leaves out those the device has already */
    @Test
    public void filterSearchLeavesOutTheDeviceOwnFilters() throws Exception {
        db.update("insert into t_vsm_filter (filter_name, filter_mode, filter_type, deploy_apply, direction, edit_glo_filter,"
            + " global_filter_config) values ('p004flt-bound', 0, 'TCP', 0, 1, 0, 0), ('p004flt-free', 0, 'TCP', 0, 1, 0, 0)");
        long bound = db.queryForObject("select pkid from t_vsm_filter where filter_name = 'p004flt-bound'", Long.class);
        db.update("insert into t_vsm_filter_device_zone (delete_flag, device_id, direction, filter_id, glo_apply_flag,"
            + " zone_id) values (0, ?, 1, ?, 1, 0)", DEVICE, bound);
        String page = admin.get("/neglobal/page/viewAllFilterForDevice.do?deviceId=" + DEVICE + "&filterName=p004flt"
            + "&cfNameHF=" + admin.token);
        assertTrue(page, page.contains("p004flt-free") && !page.contains("p004flt-bound"));
    }

    private static boolean imported(long progressId) {
        ProgressState progress = ProgressManage.getInstance().getProgressState(progressId);
        return null != progress && 100 == progress.getProgress();
    }

    private int count(String table) {
        return db.queryForObject("select count(*) from " + table + " where device_id = ?", Integer.class,
            String.valueOf(DEVICE));
    }

    private String post(String action, String form) throws Exception {
        return admin.post(NS + action, "cfNameHF=" + admin.token + "&deviceId=" + DEVICE + "&" + form, null);
    }
}
