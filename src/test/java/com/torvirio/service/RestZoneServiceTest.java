package com.torvirio.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hs.lego.web.WebPlatform;
import com.hs.vsm.ddos.DdosDevice;
import com.hs.vsm.ddos.ZoneManageTest;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.sql.DataSource;

import net.sf.json.JSONObject;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The zone REST API (/rest/openapi/ddos/...) as a portal calls it with a token: a zone created with
 * its subnet, read back, refused when its name or subnet is wrong or taken, and deleted; what the calls
 * change reaches the device the zones are deployed to (stubs.device.DdosCli), removals too; the zones' locations are
 * listed, also of a zone exported and imported back by the zone list's pages, which keeps them.
 */
public class RestZoneServiceTest {
    private static final String ZONE = "p004zone";

    private static final String OTHER = "p004other";

    private static final String LOCATION = "p004loc";

    private static DdosDevice device;

    private WebPlatform web;

    private String token;

    @BeforeClass
    public static void startDevice() throws Exception {
        device = DdosDevice.register(WebPlatform.get(), 99241L);
    }

    @AfterClass
    public static void stopDevice() throws Exception {
        device.close();
    }

    @Before
    public void setUp() throws Exception {
        web = WebPlatform.get();
        token = auth();
        clean();
    }

    @After
    public void clean() throws Exception {
        send("DELETE", "/ddos/zone/" + ZONE, null, token, -1);
        send("DELETE", "/ddos/zone/" + OTHER, null, token, -1);
        JdbcTemplate db = new JdbcTemplate(web.bean("dataSource", DataSource.class));
        for (Long id : db.queryForList("select pk_id from t_atic_location_custom where location_name = ?", Long.class, LOCATION)) {
            for (String table : new String[] {"t_atic_location_ip", "t_atic_location_dev"}) {
                db.update("delete from " + table + " where location_id = ?", id);
            }
            db.update("delete from t_atic_globe_deploy_status where object_id = ?", id);
            db.update("delete from t_atic_location_custom where pk_id = ?", id);
        }
    }

    /** the device's settings, a line each ("zone name NAME: ip address 198.51.100.0 26") */
    private static String onDevice() {
        return String.join("\n", device.cli.config());
    }

    @Test
    public void zoneAddressChangesAndDeleteReachTheDevice() throws Exception {
        send("POST", "/ddos/zone", "{\"zone_name\":\"" + ZONE + "\",\"zone_ip\":[\"198.51.100.0/26\",\"198.51.100.64/26\"]}",
            token, 201);
        assertTrue(onDevice(), onDevice().contains("zone name p004zone: ip address 198.51.100.64 26"));
        send("PUT", "/ddos/zone/" + ZONE, "{\"zone_ip\":[\"198.51.100.0/26\",\"198.51.100.128/26\"]}", token, 200);
        assertTrue(onDevice(), onDevice().contains("zone name p004zone: ip address 198.51.100.128 26")
            && onDevice().contains("zone name p004zone: ip address 198.51.100.0 26") && !onDevice().contains("198.51.100.64"));
        // a host address by itself, a block by its mask
        send("POST", "/ddos/zone_ip", "{\"zone_name\":\"" + ZONE + "\",\"zone_ip\":[\"198.51.100.200/32\"]}", token, 200);
        assertTrue(onDevice(), onDevice().contains("zone name p004zone: ip address 198.51.100.200 32"));
        send("DELETE", "/ddos/zone_ip/198.51.100.200", null, token, 200);
        send("POST", "/ddos/zone_ip/ipmask", "{\"zone_ip\":[\"198.51.100.128/26\"]}", token, 400);
        send("POST", "/ddos/zone_ip/ipmask", "{\"zone_ip\":\"198.51.100.128/26\"}", token, 200);
        assertFalse(onDevice(), onDevice().contains("198.51.100.200") || onDevice().contains("198.51.100.128"));
        String zone = send("GET", "/ddos/zone/" + ZONE, null, token, 200);
        assertFalse(zone, zone.contains("198.51.100.128") || zone.contains("198.51.100.200"));
        assertTrue(send("GET", "/ddos/zone?zone_ip=198.51.100.5", null, token, 200).contains(ZONE));

        // a block moved into another zone
        send("POST", "/ddos/zone", "{\"zone_name\":\"" + OTHER + "\",\"zone_ip\":[\"198.51.101.0/26\"]}", token, 201);
        send("POST", "/ddos/zone_ip/move", "{\"zone_name\":\"" + OTHER + "\",\"zone_ip\":\"198.51.100.0/26\"}", token, 200);
        assertTrue(onDevice(), onDevice().contains("zone name p004other: ip address 198.51.100.0 26")
            && !onDevice().contains("zone name p004zone: ip address 198.51.100.0 26"));

        send("DELETE", "/ddos/zone/" + ZONE, null, token, 200);
        assertFalse(onDevice(), onDevice().contains("p004zone"));
    }

    @Test
    public void blackListEntryDeletedOffTheDevice() throws Exception {
        send("POST", "/ddos/zone", "{\"zone_name\":\"" + ZONE + "\",\"zone_ip\":[\"198.51.102.0/26\"]}", token, 201);
        String entry = "{\"zone_name\":\"" + ZONE + "\",\"type\":1,\"deleteAll\":2,\"ips\":[\"198.51.102.5/32\"]}";
        send("POST", "/ddos/blackwhite/add", entry, token, 200);
        assertTrue(onDevice(), onDevice().contains("zone name p004zone: blacklist ip 198.51.102.5 32"));
        send("DELETE", "/ddos/blackwhite/delete", entry, token, 200);
        assertFalse(onDevice(), onDevice().contains("198.51.102.5"));
    }

    @Test
    public void zoneCreatedReadAndDeleted() throws Exception {
        send("POST", "/ddos/zone", "{\"zone_name\":\"" + ZONE + "\",\"zone_ip\":[\"192.0.2.0/24\"]}", token, 201);
        String zone = send("GET", "/ddos/zone/" + ZONE, null, token, 200);
        assertTrue(zone, zone.contains("192.0.2.0/24"));
        String all = send("GET", "/ddos/allzone4portal", null, token, 200);
        assertTrue(all, all.contains("\"zone_name\":\"" + ZONE + "\""));
        // the subnet belongs to the zone now
        send("POST", "/ddos/zone", "{\"zone_name\":\"p004other\",\"zone_ip\":[\"192.0.2.0/24\"]}", token, 409);
        send("DELETE", "/ddos/zone/" + ZONE, null, token, 200);
        send("GET", "/ddos/zone/" + ZONE, null, token, 404);
    }

    @Test
    public void subnetAddedBesideTheZonesOthers() throws Exception {
        send("POST", "/ddos/zone", "{\"zone_name\":\"" + ZONE + "\",\"zone_ip\":[\"100.64.200.0/26\"]}", token, 201);
        // kept whether or not the devices the zone is on take it (200 or 507)
        send("POST", "/ddos/zone_ip", "{\"zone_name\":\"" + ZONE + "\",\"zone_ip\":[\"100.64.200.128/26\"]}", token, -1);
        String zone = send("GET", "/ddos/zone/" + ZONE, null, token, 200);
        assertTrue(zone, zone.contains("100.64.200.0/26") && zone.contains("100.64.200.128/26"));
        // the first subnet is still the zone's: another zone may not have it
        send("POST", "/ddos/zone", "{\"zone_name\":\"p004other\",\"zone_ip\":[\"100.64.200.0/26\"]}", token, 409);
    }

    @Test
    public void zoneLocationsListedAndSeverityRuleTaken() throws Exception {
        send("POST", "/ddos/zone", "{\"zone_name\":\"" + ZONE + "\",\"zone_ip\":[\"100.64.201.0/26\"]}", token, 201);
        WebPlatform.Browser admin = web.login();
        String form = "cfNameHF=" + admin.token + "&";
        JdbcTemplate db = new JdbcTemplate(web.bean("dataSource", DataSource.class));
        // a custom location, which its deploy puts in the location library, and Other, as the zone's locations
        admin.post("/atic/business/addLocationCustom.do", form + "locationId=0&locationName=" + LOCATION
            + "&ipString=100.64.202.0/24", null);
        long location = db.queryForObject("select pk_id from t_atic_location_custom where location_name = ?", Long.class, LOCATION);
        admin.post("/atic/business/batchDoDeploy.do", form + "locIdList=" + location, null);
        send("POST", "/ddos/zone/updateLocationPolicy", "{\"zone_account\":\"" + ZONE + "\",\"zones\":[{\"deploy_location\":\""
            + LOCATION + "\",\"block_state\":\"block\"},{\"deploy_location\":\"Other\",\"block_state\":\"limit\",\"threshold\":"
            + "\"100\"}]}", token, 200);
        // the zone exported and imported back by the zone list's pages, with its locations by their names
        long zone = db.queryForObject("select zone_id from t_atic_zone_info where zone_name = ?", Long.class, ZONE);
        admin.post(ZoneManageTest.NS + "exportByZone.do", form + "idStr=" + zone + "&deviceIdStr=&exportContentStr=basicInformation,"
            + "ipAddress,blockedLocation&exportTag=export&dimension=zone&progressBarId=" + admin.post(ZoneManageTest.NS
            + "generateProgressBarId.do", form, null), null);
        admin.get(ZoneManageTest.NS + "downloadNameFile.do?downFileName=policy-zone.xml&" + form);
        byte[] xml = admin.bytes;
        send("DELETE", "/ddos/zone/" + ZONE, null, token, 200);
        DdosDevice.upload(web, admin, "/neglobalconf/business/uploadFileImportPolicy.do", Map.of("importType", "zone",
            "importFileName", "policy-zone.xml"), "fileNameImportZonePolicy", "policy-zone.xml", xml);
        String bar = admin.post(ZoneManageTest.NS + "generateProgressBarId.do", form, null);
        admin.post(ZoneManageTest.NS + "importZonePolicy.do", form + "importFilePath=policy-zone.xml&progressId=" + bar, null);
        for (int i = 0; i < 600 && !"100".equals(admin.post(ZoneManageTest.NS + "getZoneProgressResult.do", form + "progressId="
            + bar, null)); i++) {
            Thread.sleep(100);
        }
        assertEquals("[" + location + " 2 -, 10000 3 100]", db.queryForList("select concat(l.location_id, ' ', l.location_action,"
            + " ' ', ifnull(l.location_limit, '-')) from t_vsm_zone_iplocation l, t_atic_zone_info z where l.zone_id = z.zone_id"
            + " and z.zone_name = ? order by l.location_id", String.class, ZONE).toString());
        String locations = send("GET", "/ddos/zone/location", null, token, 200);
        assertTrue(locations, locations.contains("\"zone_account\":\"" + ZONE + "\""));
        // one zone's, by the method of the interface
        send("POST", "/ddos/zone/location/" + ZONE, null, token, 200);
        // the rule is taken at the path of the interface (and handed to the collectors that answer)
        String severity = send("PUT", "/ddos/severity", "{\"account\":\"" + ZONE + "\",\"traffic_mbps\":\"100\"}", token, -1);
        assertFalse(severity, severity.contains("Not Found"));
    }

    @Test
    public void requestsWithoutTokenOrWithBadValuesAreRefused() throws Exception {
        send("POST", "/ddos/zone", "{\"zone_name\":\"" + ZONE + "\",\"zone_ip\":[\"192.0.2.0/24\"]}", null, 412);
        send("POST", "/ddos/zone", "{\"zone_name\":", token, 400);
        send("POST", "/ddos/zone", "{\"zone_name\":\"default\",\"zone_ip\":[\"192.0.2.0/24\"]}", token, 400);
        send("POST", "/ddos/zone", "{\"zone_name\":\"" + ZONE + "\",\"zone_ip\":[\"192.0.2.0/99\"]}", token, 400);
        send("POST", "/ddos/zone/updateLocationPolicy", "{\"zone_account\":\"" + ZONE + "\",\"zones\":[{\"deploy_location\":"
            + "\"Other\",\"block_state\":\"maybe\"}]}", token, 404);
        // the lower-case other that the location queries answer is taken; the zone is not there
        send("POST", "/ddos/zone/updateLocationPolicy", "{\"zone_account\":\"" + ZONE + "\",\"zones\":[{\"deploy_location\":"
            + "\"other\",\"block_state\":\"block\"}]}", token, 445);
    }

    /** a token of the REST API for admin */
    public static String auth() throws Exception {
        return JSONObject.fromObject(send("POST", "/ddos/auth",
            "{\"username\":\"admin\",\"password\":\"" + WebPlatform.ADMIN_PASSWORD + "\"}", null, 200)).getString("token");
    }

    /** a request of the REST API at path, with the token when there is one; its answer, of that status unless it is -1 */
    public static String send(String method, String path, String json, String authToken, int status) throws Exception {
        URL url = new URL("http://127.0.0.1:" + WebPlatform.get().port + "/rest/openapi" + path);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod(method);
        conn.setRequestProperty("Content-Type", "application/json");
        if (null != authToken) {
            conn.setRequestProperty("X-Auth-Token", authToken);
        }
        if (null != json) {
            conn.setDoOutput(true);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = conn.getResponseCode();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream()) {
            if (null != in) {
                in.transferTo(body);
            }
        }
        String answer = body.toString("UTF-8");
        if (status >= 0) {
            assertEquals(method + " " + path + ": " + answer, status, code);
        }
        return answer;
    }
}
