package com.hs.vsm.ddos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.sdk.base.dataprotect.util.LegoDataProtector;
import com.hs.lego.web.WebPlatform;

import java.util.List;

import javax.sql.DataSource;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import stubs.device.DdosCli;

/**
 * A zone deployed on an AntiDDoS device by its command line (the stand-in stubs.device.DdosCli over
 * Telnet): saved with the device and deployed at once, its black list deployed again from the policy
 * page and a deleted entry taken off, a command the device refuses, an address that one of two devices refused
 * removed in the zone's edit and taken off the other, undeploy and deploy all under their progress bars, the divert
 * of a new zone's subnets, and the zone taken off the device when it is deleted.
 */
public class ZoneDeployTest {
    private static final long DEVICE = 99201L;

    private static final String PASSWORD = "Dev@p002";

    private static DdosCli cli;

    private WebPlatform.Browser admin;

    private JdbcTemplate db;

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
        addDevice(db, DEVICE, "127.0.0.1", PASSWORD, cli.port());
    }

    /**
     * Registers an AntiDDoS device with its command-line login, as the device pages keep it.
     */
    static void addDevice(JdbcTemplate db, long device, String ip, String password, int port) {
        db.update("insert into t_atic_device (moid, name, ip_address, device_type, ddos_type, version, device_model,"
            + " status) values (?, ?, ?, 1, 0, 'V500R001C60', 'AntiDDoS8000', 0)", device, "p002dev" + device, ip);
        db.update("insert into T_protocol (protocol_id, moid) values (?, ?)", device, String.valueOf(device));
        db.update("insert into T_telnetpara (protocol_id, login_user, login_pwd, port, protocol_type) values (?, 'admin', ?, ?, 0)",
            device, LegoDataProtector.sdpEncryptLocal(password), port);
    }

    @After
    public void clean() {
        cleanZones(db);
        removeDevice(db, DEVICE);
    }

    /** the test zones with their lists, devices, services and diverts */
    static void cleanZones(JdbcTemplate db) {
        for (Long id : db.queryForList("select zone_id from t_atic_zone_info where zone_name like 'p002%'", Long.class)) {
            for (String table : new String[] {"t_vsm_zone_blackwhite", "t_vsm_zone_blackwhite_status", "t_vsm_zone_device",
                "t_vsm_zone_device_status", "t_vsm_zone_service", "t_atic_divert_tactics"}) {
                db.update("delete from " + table + " where zone_id = ?", id);
            }
            ZoneManageTest.deleteZone(db, id);
        }
    }

    static void removeDevice(JdbcTemplate db, long device) {
        db.update("delete from T_telnetpara where protocol_id = ?", device);
        db.update("delete from T_protocol where protocol_id = ?", device);
        db.update("delete from t_atic_device where moid = ?", device);
    }

    private String post(String action, String form) throws Exception {
        return admin.post(ZoneManageTest.NS + action, "cfNameHF=" + admin.token + "&" + form, null);
    }

    private long saveDeployed(String name, String subnet) throws Exception {
        return saveDeployed(admin, db, name, subnet, DEVICE);
    }

    /**
     * Saves a zone of one /24 on the device and deploys it, as the zone dialog does.
     *
     * @return its id, negative when the deploy failed
     */
    static long saveDeployed(WebPlatform.Browser admin, JdbcTemplate db, String name, String subnet, long device)
        throws Exception {
        assertEquals("success", admin.post(ZoneManageTest.NS + "saveZoneIp.do", "cfNameHF=" + admin.token
            + "&zoneListIpForm.maskType=0&zoneListIpForm.zoneIp=" + subnet + "&zoneListIpForm.intMask=24&zoneListIpForm.ipType=0",
            null));
        String answer = admin.post(ZoneManageTest.NS + "saveZone.do", "cfNameHF=" + admin.token + "&zoneInfoForm.zoneName="
            + name + "&zoneInfoForm.zoneDesc=" + name + ZoneManageTest.ZONE.replace("deployFlag=false&deviceIds=&argDeviceVpn=",
            "deployFlag=true&deviceIds=" + device + "&argDeviceVpn=-1"), null);
        long id = db.queryForObject("select zone_id from t_atic_zone_info where zone_name = ?", Long.class, name);
        return answer.equals("success") ? id : -id;
    }

    private String deployState(long zone) {
        return db.queryForObject("select deploy_state from t_vsm_zone_policy_apply where zone_id = ?", String.class, zone);
    }

    /** an administrator who is not the built-in admin holds the zone he makes, so he deploys it at once */
    @Test
    public void zoneOfAnotherAdministratorDeployedAtOnce() throws Exception {
        String user = "cfNameHF=" + admin.token + "&user.userID=&user.passwordModel=0&user.userName=u2tzone&user.userPassword="
            + PASSWORD + "A1&confirmPassword=" + PASSWORD + "A1&box=1&resIds=" + DEVICE + "&boxStr=127.0.0.1&boxStr=127.0.0.1&boxStr=";
        admin.post("/cbb/admin/addUser.do", user, null);
        try {
            long zone = saveDeployed(WebPlatform.get().login("u2tzone", PASSWORD + "A1"), db, "p002mine", "198.51.100.0", DEVICE);
            assertTrue(zone > 0);
            assertEquals("SUCCESS", deployState(zone));
        } finally {
            for (String table : new String[] {"t_user_r_role", "t_user_acl", "t_user_r_mo"}) {
                db.update("delete from " + table + " where user_id in (select user_id from t_user where user_name = 'u2tzone')");
            }
            db.update("delete from t_user where user_name = 'u2tzone'");
        }
    }

    @Test
    public void zoneDeployedWithItsAddressesAndListsThenTakenOff() throws Exception {
        long zone = saveDeployed("p002dep", "198.51.100.0");
        assertTrue(zone > 0);
        assertEquals("SUCCESS", deployState(zone));
        List<String> config = cli.config();
        assertTrue(config.toString(), config.contains("zone name p002dep"));
        assertTrue(config.toString(), config.contains("zone name p002dep: zone-id " + zone));
        assertTrue(config.toString(), config.contains("zone name p002dep: ip address 198.51.100.0 24"));
        assertEquals(Boolean.TRUE, db.queryForObject("select deploy_state from t_atic_zone_list_ip where zone_id = ?",
            Boolean.class, zone));

        // a black list entry goes to the device with the next deploy of the zone
        assertEquals("success", post("saveZoneBlackList.do", "zoneId=" + zone
            + "&addZoneBlackListForm.ipAddress=198.51.100.7&addZoneBlackListForm.mask=32"));
        post("doDeploy.do", "selectedZoneIds=" + zone + "&adminId=" + System.currentTimeMillis());
        assertTrue(cli.config().toString(), cli.config().contains("zone name p002dep: blacklist ip 198.51.100.7 32"));
        assertEquals("SUCCESS", db.queryForObject("select deploy_state from t_vsm_zone_blackwhite_status where zone_id = ?",
            String.class, zone));

        // a deleted entry is taken off the device with the next deploy
        long pkid = db.queryForObject("select pkid from t_vsm_zone_blackwhite where zone_id = ?", Long.class, zone);
        post("deleteZoneBlackList.do", "zoneId=" + zone + "&pkids=" + pkid + "&ipAddressAndMasks=198.51.100.7/32");
        post("doDeploy.do", "selectedZoneIds=" + zone + "&adminId=" + System.currentTimeMillis());
        assertFalse(cli.config().toString(), cli.config().toString().contains("198.51.100.7"));
        assertEquals(0, (int) db.queryForObject("select count(*) from t_vsm_zone_blackwhite_status where zone_id = ?",
            Integer.class, zone));

        // deleting the zone takes it off the device
        post("deleteZone.do", "zoneIdList=" + zone);
        assertEquals(0, (int) db.queryForObject("select count(*) from t_atic_zone_info where zone_id = ?", Integer.class, zone));
        assertFalse(cli.config().toString(), cli.config().toString().contains("p002dep"));
    }

    /** a VPN that the device does not hold stops the save: the answer tells so and the zone is not kept */
    @Test
    public void zoneWithAVpnTheDeviceLacksNotSaved() throws Exception {
        assertEquals("success", post("saveZoneIp.do", "zoneListIpForm.maskType=0&zoneListIpForm.zoneIp=198.51.100.0"
            + "&zoneListIpForm.intMask=24&zoneListIpForm.ipType=0"));
        String answer = post("saveZone.do", "zoneInfoForm.zoneName=p002vpn&zoneInfoForm.zoneDesc=p002vpn"
            + ZoneManageTest.ZONE.replace("deviceIds=&argDeviceVpn=", "deviceIds=" + DEVICE + "&argDeviceVpn=novpn"));
        assertTrue(answer, answer.startsWith("non_vpn;"));
        // the answer is written before the new zone is rolled back
        String count = "select count(*) from t_atic_zone_info where zone_name = 'p002vpn'";
        for (int i = 0; i < 50 && 0 < db.queryForObject(count, Integer.class); i++) {
            Thread.sleep(100);
        }
        assertEquals(0, (int) db.queryForObject(count, Integer.class));
    }

    @Test
    public void commandRefusedByTheDeviceLeavesTheZonePartlyDeployed() throws Exception {
        cli.refuse("ip address 192\\.0\\.2\\.0 24");
        long zone = -saveDeployed("p002bad", "192.0.2.0");
        assertTrue(zone > 0);
        assertEquals("PART_SUCCESS", deployState(zone));
        assertEquals(Boolean.FALSE, db.queryForObject("select deploy_state from t_vsm_zone_device_status where zone_id = ?"
            + " and device_id = ?", Boolean.class, zone, DEVICE));
        assertEquals(Boolean.FALSE, db.queryForObject("select deploy_state from t_atic_zone_list_ip where zone_id = ?",
            Boolean.class, zone));
    }

    /**
     * An address that one device of the zone took and the other refused, removed in the zone's edit: the next deploy
     * takes it off the device that holds it alone (the other refuses its undo too), then its row and its block go.
     */
    @Test
    public void addressOnOneDeviceOfTwoRemovedInTheEditTakenOffThere() throws Exception {
        try (DdosCli other = DdosCli.start("admin", PASSWORD, "127.0.0.2")) {
            addDevice(db, DEVICE + 1, "127.0.0.2", PASSWORD, other.port());
            other.refuse("(undo )?ip address 198\\.51\\.101\\.0 24");
            String zone = "&zoneInfoForm.zoneName=p002part&zoneInfoForm.zoneDesc=p002part" + ZoneManageTest.ZONE.replace(
                "deviceIds=&argDeviceVpn=", "deviceIds=" + DEVICE + "," + (DEVICE + 1) + "&argDeviceVpn=-1,-1");
            assertEquals("success", post("saveZoneIp.do", "zoneListIpForm.maskType=0&zoneListIpForm.zoneIp=198.51.100.0"
                + "&zoneListIpForm.intMask=24&zoneListIpForm.ipType=0"));
            assertEquals("success", post("saveZoneIp.do", "zoneListIpForm.maskType=0&zoneListIpForm.zoneIp=198.51.101.0"
                + "&zoneListIpForm.intMask=24&zoneListIpForm.ipType=0"));
            post("saveZone.do", zone.replace("deployFlag=false", "deployFlag=true"));
            long id = db.queryForObject("select zone_id from t_atic_zone_info where zone_name = 'p002part'", Long.class);
            assertEquals("PART_SUCCESS", deployState(id));
            assertTrue(cli.config().toString(), cli.config().contains("zone name p002part: ip address 198.51.101.0 24"));
            long row = db.queryForObject("select id from t_atic_zone_list_ip where zone_id = ? and zone_ip = '198.51.101.0'",
                Long.class, id);

            admin.get(ZoneManageTest.NS + "editZone.do?zoneId=" + id + "&cfNameHF=" + admin.token);
            assertEquals("success", post("deleteZoneIp.do",
                "zoneIpList=198.51.101.0/24,0,198.51.101.0,255.255.255.0,24,198.51.101.0,198.51.101.255,0,0"));
            assertEquals("updatesuccess", post("saveZone.do", "zoneId=" + id + "&zoneInfoForm.zoneId=" + id + zone));
            post("doDeploy.do", "selectedZoneIds=" + id + "&adminId=" + System.currentTimeMillis());
            assertEquals("SUCCESS", deployState(id));
            assertFalse(cli.config().toString(), cli.config().toString().contains("198.51.101.0"));
            assertEquals("[198.51.100.0]", db.queryForList("select zone_ip from t_atic_zone_list_ip where zone_id = ?",
                String.class, id).toString());
            assertEquals("[198.51.100.0]", db.queryForList("select start_ip from t_atic_zone_ip where zone_id = ?",
                String.class, id).toString());
            assertEquals(0, (int) db.queryForObject("select count(*) from t_atic_zone_ip_status where ip_id = ?",
                Integer.class, row));
        } finally {
            removeDevice(db, DEVICE + 1);
        }
    }

    @Test
    public void undeployedAndAllDeployedAgainUnderTheirProgressBars() throws Exception {
        long zone = saveDeployed("p002undep", "198.51.100.0");
        String bar = post("generateProgressBarId.do", "");
        post("doUnDeploy.do", "selectedZoneIds=" + zone + "&adminId=" + bar);
        assertEquals("100", post("showProgressbarPage.do", "adminId=" + bar));
        assertEquals("UNDEPLOY", deployState(zone));
        assertFalse(cli.config().toString(), cli.config().toString().contains("p002undep"));

        bar = post("generateProgressBarId.do", "");
        post("doDeployAll.do", "adminId=" + bar);
        assertEquals("SUCCESS", deployState(zone));
        assertTrue(cli.config().toString(), cli.config().contains("zone name p002undep: ip address 198.51.100.0 24"));
        String all = post("showAllProgressbarPage.do", "adminId=" + bar);
        assertTrue(all, all.matches("(\\d+)/\\1"));
    }

    @Test
    public void subnetsOfANewZoneDivertedToItsDevice() throws Exception {
        assertEquals("success", post("saveZoneSplitedIp.do", "divertList=198.51.100.0,25&divertList=198.51.100.128,25"));
        assertEquals("{data : [{ip : \"198.51.100.0\",mask : \"25\"},{ip : \"198.51.100.128\",mask : \"25\"},]}",
            post("getZoneSplitedIp.do", ""));
        long zone = saveDeployed("p002div", "198.51.100.0");
        assertTrue(zone > 0);
        assertEquals("[1, 1]", db.queryForList("select divert_status from t_atic_divert_tactics where zone_id = ? order by id",
            Integer.class, zone).toString());
        assertTrue(cli.config().toString(), cli.config().contains("firewall ddos traffic-diversion ip 198.51.100.128 25"));
        // a zone that diverts keeps its device
        assertFalse(post("checkZoneDeviceDivert.do", "zoneId=" + zone + "&deleteDeviceIdList=" + DEVICE).equals("success"));
    }
}
