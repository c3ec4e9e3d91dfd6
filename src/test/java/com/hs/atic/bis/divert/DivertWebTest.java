package com.hs.atic.bis.divert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.sdk.base.dataprotect.util.LegoDataProtector;
import com.hs.lego.web.WebBrowser;
import com.hs.lego.web.WebPlatform;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.sql.DataSource;

import net.sf.json.JSONObject;

import org.junit.Test;
import org.openqa.selenium.support.ui.Select;
import org.springframework.jdbc.core.JdbcTemplate;

import stubs.device.DdosCli;

/**
 * Diversion and blackhole in Tomcat: the carriers' blackhole API settings as the page saves and
 * reads them, a blackhole on a cleaning device, and the blackhole NP and divert resources of the
 * REST interface.
 */
public class DivertWebTest {
    @Test
    public void carrierApiSavedWithItsPasswordProtectedAndReadBackMasked() throws Exception {
        WebPlatform web = WebPlatform.get();
        WebPlatform.Browser browser = web.login();
        JdbcTemplate db = new JdbcTemplate(web.bean("dataSource", DataSource.class));
        db.update("delete from t_atic_config_blackhole_api where service_provider = 'CTCC'");
        String token = "&cfNameHF=" + browser.token;

        browser.post("/atic/business/configBlackholeApi.do", "configBlackholeApiForm.serviceProvider=CTCC"
                + "&configBlackholeApiForm.url=https%3A%2F%2F127.0.0.1%3A9443%2Fapi"
                + "&configBlackholeApiForm.userName=carrier&configBlackholeApiForm.password=Carrier%40123"
                + "&configBlackholeApiForm.unblockTime=30&configBlackholeApiForm.defendScope=2&enableStatus=1"
                + token, null);
        assertEquals(200, browser.status);
        String stored = db.queryForObject(
                "select password from t_atic_config_blackhole_api where service_provider = 'CTCC'", String.class);
        assertNotEquals("Carrier@123", stored);

        String answer = browser.post("/atic/business/changeServiceProvider.do", "serviceProvider=CTCC" + token, null);
        assertEquals("[['1'],['https://127.0.0.1:9443/api'],['carrier'],['********'],['30'],['2']]", answer);

        // the masked password keeps the stored one
        browser.post("/atic/business/configBlackholeApi.do", "configBlackholeApiForm.serviceProvider=CTCC"
                + "&configBlackholeApiForm.url=https%3A%2F%2F127.0.0.1%3A9444%2Fapi"
                + "&configBlackholeApiForm.userName=carrier&configBlackholeApiForm.password=********"
                + "&configBlackholeApiForm.unblockTime=30&configBlackholeApiForm.defendScope=2&enableStatus=0"
                + token, null);
        assertEquals(stored, db.queryForObject(
                "select password from t_atic_config_blackhole_api where service_provider = 'CTCC'", String.class));
        assertEquals(Integer.valueOf(1), db.queryForObject(
                "select count(*) from t_atic_config_blackhole_api where service_provider = 'CTCC'", Integer.class));
    }

    @Test
    public void blackholeNpResourcesCheckTokenInputAndCollectors() throws Exception {
        WebPlatform web = WebPlatform.get();
        JdbcTemplate db = new JdbcTemplate(web.bean("dataSource", DataSource.class));
        db.update("delete from t_atic_config_blackhole_np where np_ip in ('10.9.8.7/32', '10.9.8.6/32')");
        db.update("insert into t_atic_config_blackhole_np (np_ip, time_long, blackhole_threshold)"
                + " values ('10.9.8.7/32', 30, 2)");
        String token = token(web);

        assertEquals(412, rest(web, "POST", "/getnp", "{\"zone_ip\":[\"10.9.8.7\"]}", "0" + token).status);

        Answer found = rest(web, "POST", "/getnp", "{\"zone_ip\":[\"10.9.8.7\", \"10.9.8.6/32\"]}", token);
        assertEquals(200, found.status);
        assertTrue(found.body, found.body.contains("{\"npIp\": \"10.9.8.7\" ,\"time\": \"30\" ,\"threshold\": \"2\"}"));
        assertTrue(found.body, !found.body.contains("10.9.8.6"));
        // a network address is not a host address
        assertEquals(400, rest(web, "POST", "/getnp", "{\"zone_ip\":[\"10.9.8.0/24\"]}", token).status);

        // without a collector that takes it, a new NP setting is refused and not stored
        String np = "{\"np_ips\":[{\"np_ip\":\"10.9.8.6\",\"time\":10,\"threshold\":1}]}";
        assertEquals(500, rest(web, "POST", "/createnp", np, token).status);
        assertEquals(Integer.valueOf(0), db.queryForObject(
                "select count(*) from t_atic_config_blackhole_np where np_ip = '10.9.8.6/32'", Integer.class));
        assertEquals(400, rest(web, "POST", "/createnp",
                "{\"np_ips\":[{\"np_ip\":\"10.9.8.6\",\"time\":-1,\"threshold\":1}]}", token).status);
    }

    /**
     * A blackhole on a cleaning device (the stand-in stubs.device.DdosCli by Telnet), created by clicks
     * in the create window: the NULL 0 route goes to the device, the list shows it, deleting takes it off;
     * the same through the REST blackhole. The REST divert of an address that no deployed zone holds
     * answers 507 with its reason.
     */
    @Test
    public void blackholeRouteOnACleaningDeviceAndRestDivertWithoutAZone() throws Exception {
        WebPlatform web = WebPlatform.get();
        WebPlatform.Browser browser = web.login();
        JdbcTemplate db = new JdbcTemplate(web.bean("dataSource", DataSource.class));
        long device = 97008L;
        String token = "&cfNameHF=" + browser.token;
        try (DdosCli cli = DdosCli.start("admin", "Dev@p008x")) {
            addCleaningDevice(db, device, "p008clean", cli);
            // created by clicks in the list's create window, the device chosen (its VPNs asked for)
            try (WebBrowser user = new WebBrowser(web)) {
                user.login("admin", WebPlatform.ADMIN_PASSWORD);
                user.click("#win-close-pw", "pwdModify");
                user.driver.switchTo().defaultContent();
                user.driver.executeScript("document.getElementById('funcFrm').src = '/atic/business/listBlackholeDivert.do"
                        + "?cfNameHF=' + encodeURIComponent(document.getElementById('cfNameHF').value)");
                user.click("#createDivert", "funcFrm");
                new Select(user.find("#add_divert_deviceId", "createBlackhole")).selectByVisibleText("p008clean");
                user.find("#add_divert_ip", "createBlackhole").sendKeys("10.9.7.9");
                user.find("#mask", "createBlackhole").sendKeys("32");
                user.click("#autoAvailble", "createBlackhole");
                user.click("#btn_createBlackholeDivert_confirm", "createBlackhole");
                user.click(".lego-msg-succeed button[data-btn=ok]", "createBlackhole");
                user.find("//td[text()='10.9.7.9']", "funcFrm");
            }
            assertTrue(cli.config().toString(), cli.config().contains("ip route-static 10.9.7.9 255.255.255.255 NULL 0"));
            browser = web.login();
            token = "&cfNameHF=" + browser.token;
            long id = db.queryForObject("select id from t_atic_divert_blackhole where black_ip = '10.9.7.9'", Long.class);
            assertEquals("success", browser.post("/atic/business/deleteBlackholeDivert.do", "ids=" + id + token, null));
            assertTrue(cli.config().toString(), cli.config().isEmpty());

            // the REST blackhole of a host address goes to every cleaning device and is taken off again
            assertEquals(201, rest(web, "POST", "", "{\"zone_ip\":[\"10.9.7.8\"]}", token(web)).status);
            assertTrue(cli.config().toString(), cli.config().contains("ip route-static 10.9.7.8 255.255.255.255 NULL 0"));
            assertEquals(200, rest(web, "DELETE", "/10.9.7.8", "", token(web)).status);
            assertTrue(cli.config().toString(), cli.config().isEmpty());
            // an IPv6 address is taken off by its short form too; an address with a slash and no mask is refused
            assertEquals(201, rest(web, "POST", "", "{\"zone_ip\":[\"2001:db8::9\"]}", token(web)).status);
            assertEquals(200, rest(web, "DELETE", "/2001:db8::9", "", token(web)).status);
            assertTrue(cli.config().toString(), cli.config().isEmpty());
            assertEquals(400, rest(web, "POST", "", "{\"zone_ip\":[\"10.9.7.8/\"]}", token(web)).status);

            Answer divert = divert("POST", "", "{\"zone_ip\":[\"10.9.6.0/24\"]}", token(web));
            assertEquals(divert.body, 507, divert.status);
            assertTrue(divert.body, divert.body.contains("No cleaning device has a zone deployed for the address."));
        } finally {
            db.update("delete from t_atic_divert_blackhole where device_id = ?", device);
            removeDevice(db, device);
        }
    }

    /**
     * A default zone deployed on a cleaning device from the zone dialog takes the REST divert of two
     * addresses that no zone holds: each is diverted on the device outside any VPN, its status answers
     * diverting, and the delete takes it off the device.
     */
    @Test
    public void restDivertOfTwoAddressesOnTheDefaultZoneOfACleaningDevice() throws Exception {
        WebPlatform web = WebPlatform.get();
        WebPlatform.Browser browser = web.login();
        JdbcTemplate db = new JdbcTemplate(web.bean("dataSource", DataSource.class));
        long device = 97009L;
        try (DdosCli cli = DdosCli.start("admin", "Dev@p008x")) {
            addCleaningDevice(db, device, "p008def", cli);
            assertEquals("success", browser.post("/vsm/policy/ddos/saveZone.do", "cfNameHF=" + browser.token
                    + "&zoneInfoForm.zoneName=p008default&zoneInfoForm.zoneDesc=p008default&zoneInfoForm.zoneType=1"
                    + "&templateId=0&deployFlag=true&deviceIds=" + device + "&argDeviceVpn=-1&bandWidth=1000&zoneLimitEnable=false"
                    + "&zoneAttackPcapEnable=false&zoneInfoForm.contact=Ann&zoneInfoForm.telephone=&zoneInfoForm.mobile="
                    + "&zoneInfoForm.post=&zoneInfoForm.email=&zoneInfoForm.address=&zoneInfoForm.remark=", null));
            assertTrue(cli.config().toString(), cli.config().contains("zone default"));

            String token = token(web);
            assertEquals(201, divert("POST", "", "{\"zone_ip\":[\"10.9.5.1/32\",\"10.9.5.2/32\"]}", token).status);
            assertTrue(cli.config().toString(), cli.config().contains("firewall ddos traffic-diversion ip 10.9.5.1 32"));
            assertTrue(cli.config().toString(), cli.config().contains("firewall ddos traffic-diversion ip 10.9.5.2 32"));
            assertEquals(200, divert("GET", "/divertstatus/10.9.5.1", null, token).status);
            assertEquals(200, divert("DELETE", "/10.9.5.1", "", token).status);
            assertEquals(404, divert("GET", "/divertstatus/10.9.5.1", null, token).status);
            assertTrue(cli.config().toString(), !cli.config().toString().contains("10.9.5.1 32"));
        } finally {
            db.update("delete from t_atic_divert_tactics where device_id = ?", device);
            for (Long zone : db.queryForList("select zone_id from t_atic_zone_info where zone_name = 'p008default'",
                    Long.class)) {
                browser.post("/vsm/policy/ddos/deleteZone.do", "cfNameHF=" + browser.token + "&zoneIdList=" + zone, null);
            }
            removeDevice(db, device);
        }
    }

    /**
     * A zone of a /24 deployed on a cleaning device holds an address inside its range: an outbound
     * divert of the address belongs to it, and the REST divert of the address goes into it on that device,
     * while another cleaning device listed before it, with no zone of the address, takes it into its
     * default zone; the divert's status answers diverting.
     */
    @Test
    public void restDivertOfAnAddressInsideADeployedZoneGoesIntoIt() throws Exception {
        WebPlatform web = WebPlatform.get();
        WebPlatform.Browser browser = web.login();
        JdbcTemplate db = new JdbcTemplate(web.bean("dataSource", DataSource.class));
        long other = 97010L;
        long device = 97011L;
        long zone = 97012L;
        long otherDefault = 97013L;
        try (DdosCli cli = DdosCli.start("admin", "Dev@p008x"); DdosCli otherCli = DdosCli.start("admin", "Dev@p008x")) {
            addCleaningDevice(db, device, "p008zoned", cli);
            addCleaningDevice(db, other, "p008other", otherCli);
            db.update("insert into t_atic_zone_info (zone_id, zone_name, zone_desc, zone_type) values (?, 'p008zone',"
                    + " 'p008zone', 0), (?, 'p008otherdef', 'p008otherdef', 1)", zone, otherDefault);
            db.update("insert into t_vsm_zone_feature_status (zone_id, device_id, feature_type, deploy_state) values (?, ?,"
                    + " 'ZoneDefineInfo', 1)", otherDefault, other);
            db.update("insert into t_atic_zone_ip (zone_id, zone_ip, mask, start_ip, end_ip) values (?, '10.9.4.0', 24,"
                    + " '10.9.4.0', '10.9.4.255')", zone);
            db.update("insert into t_vsm_zone_device_status (zone_id, device_id, deploy_type, deploy_state, has_change)"
                    + " values (?, ?, 1, 1, 0)", zone, device);

            assertEquals("success", browser.post("/atic/business/isIpExistedInPolicy.do", "zoneId=" + zone
                    + "&sourceIp=10.9.4.7&cfNameHF=" + browser.token, null));
            String token = token(web);
            assertEquals(201, divert("POST", "", "{\"zone_ip\":[\"10.9.4.7/32\"]}", token).status);
            assertEquals(Long.valueOf(zone), db.queryForObject("select zone_id from t_atic_divert_tactics where device_id = ?",
                    Long.class, device));
            assertEquals(Long.valueOf(otherDefault), db.queryForObject(
                    "select zone_id from t_atic_divert_tactics where device_id = ?", Long.class, other));
            Answer status = divert("GET", "/divertstatus/10.9.4.7", null, token);
            assertEquals(status.body, 200, status.status);
            assertEquals(200, divert("DELETE", "/10.9.4.7", "", token).status);
        } finally {
            db.update("delete from t_atic_divert_tactics where device_id in (?, ?)", device, other);
            for (String table : new String[] {"t_vsm_zone_device_status", "t_vsm_zone_feature_status", "t_atic_zone_ip",
                "t_atic_zone_info"}) {
                db.update("delete from " + table + " where zone_id in (?, ?)", zone, otherDefault);
            }
            removeDevice(db, device);
            removeDevice(db, other);
        }
    }

    /** a cleaning device reached by Telnet at the stand-in, as the device pages keep it */
    private static void addCleaningDevice(JdbcTemplate db, long device, String name, DdosCli cli) {
        db.update("insert into t_atic_device (moid, name, ip_address, device_type, ddos_type, version, device_model,"
                + " status) values (?, ?, '127.0.0.1', 1, 0, 'V500R001C60', 'AntiDDoS8000', 0)", device, name);
        db.update("insert into T_protocol (protocol_id, moid) values (?, ?)", device, String.valueOf(device));
        db.update("insert into T_telnetpara (protocol_id, login_user, login_pwd, port, protocol_type) values (?,"
                + " 'admin', ?, ?, 0)", device, LegoDataProtector.sdpEncryptLocal("Dev@p008x"), cli.port());
    }

    private static void removeDevice(JdbcTemplate db, long device) {
        db.update("delete from T_telnetpara where protocol_id = ?", device);
        db.update("delete from T_protocol where protocol_id = ?", device);
        db.update("delete from t_atic_device where moid = ?", device);
    }

    private static Answer divert(String method, String path, String json, String token) throws Exception {
        return send((HttpURLConnection) new URL("http://127.0.0.1:" + WebPlatform.get().port
                + "/rest/openapi/ddos/divert" + path).openConnection(), method, json, token);
    }

    private static String token(WebPlatform web) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1:" + web.port
                + "/rest/openapi/ddos/auth").openConnection();
        Answer auth = send(conn, "POST", "{\"username\":\"admin\",\"password\":\"" + WebPlatform.ADMIN_PASSWORD
                + "\"}", null);
        assertEquals(200, auth.status);
        return JSONObject.fromObject(auth.body).getString("token");
    }

    private static Answer rest(WebPlatform web, String method, String path, String json, String token)
            throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1:" + web.port
                + "/rest/openapi/ddos/blackhole" + path).openConnection();
        return send(conn, method, json, token);
    }

    private static Answer send(HttpURLConnection conn, String method, String json, String token) throws IOException {
        conn.setRequestMethod(method);
        conn.setRequestProperty("Content-Type", "application/json");
        if (null != token) {
            conn.setRequestProperty("X-Auth-Token", token);
        }
        if (null != json) {
            conn.setDoOutput(true);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        Answer answer = new Answer();
        answer.status = conn.getResponseCode();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = answer.status < 400 ? conn.getInputStream() : conn.getErrorStream()) {
            if (null != in) {
                in.transferTo(body);
            }
        }
        answer.body = body.toString("UTF-8");
        return answer;
    }

    private static final class Answer {
        int status;

        String body;
    }
}
