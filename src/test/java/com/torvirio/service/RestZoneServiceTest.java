package com.torvirio.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hs.lego.web.WebPlatform;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import net.sf.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The zone REST API (/rest/openapi/ddos/...) as a portal calls it with a token: a zone created with
 * its subnet, read back, refused when its name or subnet is wrong or taken, and deleted.
 */
public class RestZoneServiceTest {
    private static final String ZONE = "p004zone";

    private WebPlatform web;

    private String token;

    @Before
    public void setUp() throws Exception {
        web = WebPlatform.get();
        JSONObject auth = JSONObject.fromObject(send("POST", "/ddos/auth",
            "{\"username\":\"admin\",\"password\":\"" + WebPlatform.ADMIN_PASSWORD + "\"}", null, 200));
        token = auth.getString("token");
        clean();
    }

    @After
    public void clean() throws IOException {
        send("DELETE", "/ddos/zone/" + ZONE, null, token, -1);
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
        String locations = send("GET", "/ddos/zone/location", null, token, 200);
        assertTrue(locations, locations.contains("\"zone_account\":\"" + ZONE + "\""));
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
    }

    /**
     * @param status the expected status, or -1 for any
     */
    private String send(String method, String path, String json, String authToken, int status) throws IOException {
        URL url = new URL("http://127.0.0.1:" + web.port + "/rest/openapi" + path);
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
