package com.hs.vsm.ddos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.lego.web.WebPlatform;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.sql.DataSource;

import net.sf.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The black and white lists of a zone: kept from the zone's pages (/vsm/policy/ddos), an address on
 * one list refused on the other, entries deleted; the REST resource ddos/blackwhite (token, zone
 * without devices, query).
 */
public class BlackWhiteListTest {
    private WebPlatform web;

    private WebPlatform.Browser admin;

    private JdbcTemplate db;

    private long zone;

    @Before
    public void setUp() throws Exception {
        web = WebPlatform.get();
        admin = web.login();
        db = new JdbcTemplate(web.bean("dataSource", DataSource.class));
        clean();
        zone = ZoneManageTest.createZone(admin, db, "p002bw", "203.0.113.0/24");
    }

    @After
    public void clean() {
        for (Long id : db.queryForList("select zone_id from t_atic_zone_info where zone_name like 'p002%'", Long.class)) {
            db.update("delete from t_vsm_zone_blackwhite where zone_id = ?", id);
            ZoneManageTest.deleteZone(db, id);
        }
    }

    private String post(String action, String form) throws Exception {
        return admin.post(ZoneManageTest.NS + action, "cfNameHF=" + admin.token + "&zoneId=" + zone + "&" + form, null);
    }

    private List<String> entries(int type) {
        return db.queryForList("select concat(ip_address, '/', mask) from t_vsm_zone_blackwhite where zone_id = ?"
            + " and black_white_type = ? and delete_flag = 0 order by ip_address", String.class, zone, type);
    }

    @Test
    public void listsKeptAndDeletedFromThePages() throws Exception {
        assertEquals("success", post("saveZoneBlackList.do", "addZoneBlackListForm.ipAddress=198.51.100.7&addZoneBlackListForm.mask=32"));
        assertEquals("success", post("saveZoneWhiteList.do", "addZoneWhiteListForm.ipAddress=198.51.100.8&addZoneWhiteListForm.mask=32"));
        assertEquals("[198.51.100.7/32]", entries(1).toString());
        assertEquals("[198.51.100.8/32]", entries(2).toString());

        // an address is on one list only
        assertEquals("zone black list is exist",
            post("saveZoneBlackList.do", "addZoneBlackListForm.ipAddress=198.51.100.7&addZoneBlackListForm.mask=32"));
        assertEquals("zone black list is exist",
            post("saveZoneWhiteList.do", "addZoneWhiteListForm.ipAddress=198.51.100.7&addZoneWhiteListForm.mask=32"));
        assertEquals("blacklist mask format is incorrect",
            post("saveZoneBlackList.do", "addZoneBlackListForm.ipAddress=198.51.100.9&addZoneBlackListForm.mask=7"));

        long pkid = db.queryForObject("select pkid from t_vsm_zone_blackwhite where zone_id = ? and black_white_type = 1",
            Long.class, zone);
        // the black list's delete of this zone leaves the white list and another zone's black list
        long white = db.queryForObject("select pkid from t_vsm_zone_blackwhite where zone_id = ? and black_white_type = 2",
            Long.class, zone);
        long other = ZoneManageTest.createZone(admin, db, "p002bw2", "203.0.112.0/24");
        assertEquals("success", admin.post(ZoneManageTest.NS + "saveZoneBlackList.do", "cfNameHF=" + admin.token + "&zoneId="
            + other + "&addZoneBlackListForm.ipAddress=198.51.100.9&addZoneBlackListForm.mask=32", null));
        long foreign = db.queryForObject("select pkid from t_vsm_zone_blackwhite where zone_id = ?", Long.class, other);
        post("deleteZoneBlackList.do", "pkids=" + white + "&pkids=" + foreign + "&ipAddressAndMasks=198.51.100.8/32");
        assertEquals("[198.51.100.8/32]", entries(2).toString());
        assertEquals(1, (int) db.queryForObject("select count(*) from t_vsm_zone_blackwhite where pkid = ? and delete_flag = 0",
            Integer.class, foreign));
        post("deleteZoneBlackList.do", "pkids=" + pkid + "&ipAddressAndMasks=198.51.100.7/32");
        assertEquals("[]", entries(1).toString());
        assertEquals("success", post("deleteAllZoneWhiteList.do", ""));
        assertEquals("[]", entries(2).toString());
    }

    @Test
    public void restNeedsTokenAndZoneWithDevices() throws Exception {
        String add = "{\"zone_name\":\"p002bw\",\"type\":1,\"ips\":[\"198.51.100.7/32\"]}";
        rest("POST", "/ddos/blackwhite/add", add, "bad", 412);
        String token = JSONObject.fromObject(rest("POST", "/ddos/auth",
            "{\"username\":\"admin\",\"password\":\"" + WebPlatform.ADMIN_PASSWORD + "\"}", null, 200)).getString("token");
        // the zone is on no device, so there is nothing to put the list on
        assertTrue(rest("POST", "/ddos/blackwhite/add", add, token, 445).contains("p002bw is not exist"));
        rest("POST", "/ddos/blackwhite/add", "{\"zone_name\":", token, 400);
        assertEquals("[]", entries(1).toString());
    }

    private String rest(String method, String path, String json, String token, int status) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1:" + web.port + "/rest/openapi" + path)
            .openConnection();
        conn.setRequestMethod(method);
        conn.setRequestProperty("Content-Type", "application/json");
        if (null != token) {
            conn.setRequestProperty("X-Auth-Token", token);
        }
        conn.setDoOutput(true);
        try (OutputStream out = conn.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        int code = conn.getResponseCode();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream()) {
            if (null != in) {
                in.transferTo(body);
            }
        }
        String answer = body.toString("UTF-8");
        assertEquals(method + " " + path + ": " + answer, status, code);
        return answer;
    }
}
