package com.hs.vsm.secservice.nfa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.lego.web.WebBrowser;
import com.hs.lego.web.WebPlatform;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.openqa.selenium.support.ui.Select;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The NFA devices on their pages (SecNEAction under /secne/NEProtocol and /VSM-SecNE-UI) against the
 * stand-in stubs/device/NfaLogStub.java: the API key tried, the device added, changed and deleted;
 * its delay, Flowspec, outbound and BGP peer settings (Flowspec and a peer by clicks in a browser), and an
 * outbound divert that it applies; the monitor that marks it offline once it stops answering.
 */
public class NfaDeviceTest {
    private static final String NS = "/secne/NEProtocol/";

    private static final String IP = "127.0.0.1";

    /** a custom zone holding the outbound divert's source address */
    private static final long ZONE = 94409L;

    /** the cluster that the monitored NFA joins */
    private static final long CLUSTER = 94410L;

    private static int port;

    private static Process nfa;

    private static File nfaLog;

    private static JdbcTemplate db;

    @BeforeClass
    public static void startNfa() throws Exception {
        db = new JdbcTemplate(WebPlatform.get().bean("dataSource", DataSource.class));
        port = NfaLogCollectTest.freePort();
        nfaLog = File.createTempFile("nfa44", ".log");
        nfa = NfaLogCollectTest.startNfa(IP, port, "key-44", nfaLog);
    }

    @AfterClass
    public static void stopNfa() {
        nfa.destroy();
    }

    private static String nfaLog() throws Exception {
        Thread.sleep(300);
        return new String(Files.readAllBytes(nfaLog.toPath()), StandardCharsets.UTF_8);
    }

    private static long moId() {
        return db.queryForObject("select moid from t_atic_device where ip_address = ? and device_type = 5", Long.class, IP);
    }

    @Test
    public void nfaDeviceTestedAddedChangedAndDeleted() throws Exception {
        WebPlatform.Browser browser = WebPlatform.get().login();
        String token = "&cfNameHF=" + browser.token;
        String device = "name=nfa44&ipAddress=" + IP + "&restfulPort=" + port;
        assertEquals("failure,401", browser.post(NS + "testNfaDevice.do", device + "&apiKey=other" + token, null));
        // a new device tested without a key: no stored key to take
        assertEquals("failure", browser.post(NS + "testNfaDevice.do", device + "&apiKey=" + token, null));
        assertEquals("success", browser.post(NS + "testNfaDevice.do", device + "&apiKey=key-44" + token, null));
        assertEquals("success", browser.post(NS + "saveNfaDevice.do", device + "&apiKey=key-44" + token, null));
        assertEquals("exist", browser.post(NS + "saveNfaDevice.do", device + "&apiKey=key-44" + token, null));
        long moId = moId();
        String key = db.queryForObject("select api_key from t_atic_device_nfa where moid = ?", String.class, moId);
        assertTrue(key, !key.contains("key-44"));
        assertTrue(browser.get(NS + "listNfaDevice.do?" + token).contains("nfa44"));

        // changed without a key: the stored key stays and still answers
        assertEquals("success", browser.post(NS + "saveNfaDevice.do", "moId=" + moId + "&name=nfa44b&ipAddress=" + IP
            + "&restfulPort=" + port + "&apiKey=" + token, null));
        assertEquals("nfa44b", db.queryForObject("select name from t_atic_device where moid = ?", String.class, moId));
        assertEquals("success", browser.post(NS + "testNfaDevice.do", "moId=" + moId + "&ipAddress=" + IP
            + "&restfulPort=" + port + "&apiKey=" + token, null));

        delete(browser, moId);
        for (String table : new String[] {"t_atic_device", "t_atic_device_nfa", "T_topoobject", "T_managedobject"}) {
            assertEquals(table, Integer.valueOf(0),
                db.queryForObject("select count(*) from " + table + " where moid = ?", Integer.class, moId));
        }
    }

    /** shows path in the main frame, with the session's token, as the pages' links do */
    private static void open(WebBrowser user, String path) {
        user.driver.switchTo().defaultContent();
        user.driver.executeScript("document.getElementById('funcFrm').src = arguments[0] + '&cfNameHF='"
            + " + encodeURIComponent(document.getElementById('cfNameHF').value)", path);
    }

    private static void delete(WebPlatform.Browser browser, long moId) throws Exception {
        assertEquals("success", browser.post(NS + "deleteNfaDevice.do", "ids=" + moId + "&cfNameHF=" + browser.token, null));
    }

    /**
     * The pages' settings go to the NFA first and are stored once it takes them; an outbound divert,
     * added in a zone's divert window, is applied by the NFA until deleted.
     */
    @Test
    public void settingsAndOutboundDivertAppliedByTheNfa() throws Exception {
        WebPlatform.Browser browser = WebPlatform.get().login();
        String token = "&cfNameHF=" + browser.token;
        assertEquals("success", browser.post(NS + "saveNfaDevice.do", "name=nfa44s&ipAddress=" + IP + "&restfulPort="
            + port + "&apiKey=key-44" + token, null));
        long moId = moId();
        try {
            assertTrue(browser.get(NS + "editDelayTime.do?moid=" + moId + token).contains("/secne/NEProtocol/saveDelayTime.do"));
            assertEquals("true", browser.post("/VSM-SecNE-UI/isNEExist.do", "moId=" + moId + token, null));
            assertEquals("success", browser.post(NS + "saveDelayTime.do", "moid=" + moId + "&startDelay=3&endDelay=7" + token,
                null));
            assertTrue(nfaLog().contains("nfa abn_delay modify {\"start_delay\":3,\"end_delay\":7}"));
            browser.post(NS + "saveDelayTime.do", "moid=" + moId + "&startDelay=11&endDelay=7" + token, null);
            assertEquals(500, browser.status);
            String peers = "/VSM-SecNE-UI/";
            db.update("insert into t_atic_zone_info (zone_id, zone_name, zone_desc, zone_type) values (?, 'p009zone', 'p009zone', 2)",
                ZONE);
            db.update("insert into t_atic_zone_ip (zone_id, zone_ip, mask, start_ip, end_ip) values (?, '10.44.1.0', 24,"
                + " '10.44.1.0', '10.44.1.255')", ZONE);
            db.update("insert into t_vsm_zone_policy_apply (zone_id, defend_mode, divert_mode, deploy_state)"
                + " values (?, 2, 0, '0')", ZONE);
            long divert;
            // Flowspec and a BGP peer by clicks: the peer's window, once closed, shows the peer list again
            try (WebBrowser user = new WebBrowser(WebPlatform.get())) {
                user.login("admin", WebPlatform.ADMIN_PASSWORD);
                user.click("#win-close-pw", "pwdModify");
                open(user, NS + "editNfaCommon.do?moid=" + moId);
                user.click("#flowspec", "funcFrm");
                user.click("#btnConfirm", "funcFrm");
                user.click(".lego-msg-succeed button[data-btn=ok]", "funcFrm");
                open(user, peers + "editFlowspecConf.do?moId=" + moId);
                user.click("#addPeerButton", "funcFrm");
                user.find("input[name=peerIp]", "manuAdd_frame").sendKeys("10.44.0.2");
                user.find("input[name=peerAs]", "manuAdd_frame").sendKeys("65002");
                user.find("input[name=routerType]", "manuAdd_frame").sendKeys("router");
                user.click("#btnSave", "manuAdd_frame");
                user.find("//span[@id='result'][text()='success']", "manuAdd_frame");
                user.click(".lego-window-close");
                user.find("//td[normalize-space(.)='10.44.0.2']", "funcFrm");

                // an outbound divert of the zone's address, added in the zone's divert window and deleted there
                user.clickText("DDoS");
                user.clickText("Zones", "funcFrm");
                user.find("input[name=zoneName]", "funcFrm").sendKeys("p009zone");
                user.click("input[value=Search]", "funcFrm");
                user.click("//tr[td[normalize-space(.)='p009zone']]//a[text()='Diverts']", "funcFrm");
                user.click("#addDivert", "viewDivert", "outboundDivert");
                new Select(user.find("#add_divert_deviceId", "addOutboundDivert")).selectByValue(String.valueOf(moId));
                new Select(user.find("#combProtocol", "addOutboundDivert")).selectByValue("6");
                user.find("#devIpSource", "addOutboundDivert").sendKeys("10.44.1.1");
                user.find("#devIp", "addOutboundDivert").sendKeys("10.44.2.2");
                new Select(user.find("#actionCmbId", "addOutboundDivert")).selectByValue("1");
                user.click("#btn_addDivertTactics_confirm", "addOutboundDivert");
                user.click("//tr[td[text()='10.44.1.1']]//input[@name='ids']", "viewDivert", "outboundDivert");
                assertTrue(nfaLog(), nfaLog().contains("\"source_ip\":\"10.44.1.1\",\"destination_ip\":\"10.44.2.2\""));
                divert = db.queryForObject("select id from t_atic_outbound_divert_tactics where device_id = ?", Long.class,
                    moId);
                user.click("#btnDelete", "viewDivert", "outboundDivert");
                user.find("//p[normalize-space(.)='Total: 0']", "viewDivert", "outboundDivert");
            }
            assertTrue(nfaLog().contains("nfa routing_info delete [{\"protocol\":0,\"action\":0,\"rule_id\":" + divert));
            browser = WebPlatform.get().login();
            token = "&cfNameHF=" + browser.token;
            assertTrue(nfaLog().contains("nfa diverter_info modify {\"device_is_diversion\":1}"));
            Map<String, Object> nfaRow = db.queryForMap("select * from t_atic_device_nfa where moid = ?", moId);
            assertEquals(3, ((Number) nfaRow.get("start_delay")).intValue());
            assertEquals(Boolean.TRUE, nfaRow.get("flowspec"));
            assertEquals("exist", browser.post(peers + "saveBgpPeer.do", "moId=" + moId + "&peerIp=10.44.0.2&peerAs=65002"
                + token, null));
            long peer = db.queryForObject("select id from t_atic_nfa_bgp_peer where moid = ?", Long.class, moId);
            assertEquals("success", browser.post(peers + "deleteBgpPeerInfo.do", "peerId=" + peer + "&moId=" + moId + token,
                null));
            assertTrue(nfaLog().contains("nfa peer_info delete {\"peer_ip\":\"10.44.0.2\""));
        } finally {
            delete(browser, moId);
            for (String table : new String[] {"t_atic_zone_ip", "t_vsm_zone_policy_apply", "t_atic_zone_info"}) {
                db.update("delete from " + table + " where zone_id = ?", ZONE);
            }
        }
    }

    /**
     * The platform's NFA monitor (MonitorNfaDeviceThread, every 10 s) marks an answering NFA online and,
     * once it stops answering, offline with the device offline alarm, which goes when the device is deleted;
     * a member of a cluster that answers again is sent its cluster's live members.
     */
    @Test
    public void nfaThatStopsAnsweringMarkedOffline() throws Exception {
        WebPlatform.Browser browser = WebPlatform.get().login();
        assertEquals("success", browser.post(NS + "saveNfaDevice.do", "name=nfa44m&ipAddress=" + IP + "&restfulPort="
            + port + "&apiKey=key-44&cfNameHF=" + browser.token, null));
        long moId = moId();
        try {
            assertEquals(Integer.valueOf(0), status(moId, 0));
            db.update("update t_atic_device_nfa set restful_port = ? where moid = ?", NfaLogCollectTest.freePort(), moId);
            assertEquals(Integer.valueOf(-1), status(moId, -1));
            // the offline alarm, raised from the topology message of the status written
            String alarm = "select count(*) from T_Fault where faultDefineId = '0x000803220005' and moId = ?"
                + " and clearStatus = 0";
            for (int i = 0; i < 300 && 0 == db.queryForObject(alarm, Integer.class, moId); i++) {
                Thread.sleep(100);
            }
            assertEquals(Integer.valueOf(1), db.queryForObject(alarm, Integer.class, moId));

            db.update("insert into t_atic_device (moid, name, ip_address, device_type) values (?, 'nfa44c', '192.0.2.44', 7)",
                CLUSTER);
            db.update("insert into t_atic_device_nfa_cluster (cluster_id, device_id) values (?, ?)", CLUSTER, moId);
            db.update("update t_atic_device_nfa set restful_port = ? where moid = ?", port, moId);
            assertEquals(Integer.valueOf(0), status(moId, 0));
            for (int i = 0; i < 50 && !nfaLog().contains("nfa cluster_info modify"); i++) {
                Thread.sleep(100);
            }
            assertTrue(nfaLog(), nfaLog().contains("\"cluster_ip\":\"192.0.2.44\",\"nfa_ip\":\"127.0.0.1\""));
        } finally {
            db.update("delete from t_atic_device_nfa_cluster where cluster_id = ?", CLUSTER);
            db.update("delete from t_atic_device where moid = ?", CLUSTER);
            delete(browser, moId);
        }
        // the deleted device's alarms go with it
        assertEquals(Integer.valueOf(0), db.queryForObject("select count(*) from T_Fault where moId = ?", Integer.class, moId));
    }

    /** the device's status once it is the one expected, or after a minute */
    private static Integer status(long moId, int expected) throws InterruptedException {
        Integer status = null;
        for (int i = 0; i < 600 && !Integer.valueOf(expected).equals(status); i++) {
            Thread.sleep(100);
            status = db.queryForObject("select status from T_managedobject where moid = ?", Integer.class, moId);
        }
        return status;
    }
}
