package com.hs.vsm.ddos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.hs.lego.web.WebBrowser;
import com.hs.lego.web.WebPlatform;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

import net.sf.json.JSONObject;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.openqa.selenium.support.ui.Select;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Filters as their pages make them (/vsm/policy/ddos): keys gathered in the session, the filter saved with
 * them, applied to a device and deployed on its command line, destination addresses added over REST, its
 * keys exported to a sheet and imported back, and the filter deleted and taken off the device. By clicks, as an
 * administrator who is not the built-in admin: a filter created with a key of those its type takes, saved, and edited
 * again from the list.
 */
public class FilterTest {
    private static final String NS = "/vsm/policy/ddos/";

    private WebPlatform web;

    private WebPlatform.Browser admin;

    private JdbcTemplate db;

    private static DdosDevice device;

    @BeforeClass
    public static void startDevice() throws Exception {
        device = DdosDevice.register(WebPlatform.get(), 99211L);
    }

    @AfterClass
    public static void stopDevice() throws Exception {
        device.close();
    }

    @Before
    public void setUp() throws Exception {
        web = WebPlatform.get();
        admin = web.login();
        db = new JdbcTemplate(web.bean("dataSource", DataSource.class));
        clean();
    }

    @After
    public void clean() throws Exception {
        for (Long id : db.queryForList("select pkid from t_vsm_filter where filter_name like 'p002%'", Long.class)) {
            for (String table : new String[] {"t_vsm_filter_rule", "t_vsm_filter_device_zone",
                "t_vsm_filter_device_zone_status", "t_vsm_filter_device"}) {
                db.update("delete from " + table + " where filter_id = ?", id);
            }
            db.update("delete from t_vsm_filter where pkid = ?", id);
        }
    }

    private String post(String action, String form) throws Exception {
        return admin.post(NS + action, "cfNameHF=" + admin.token + "&" + form, null);
    }

    private long saveFilter(String name) throws Exception {
        assertEquals("success", post("cleanFilterKeyList.do", ""));
        assertEquals("success", post("saveFilterKey.do", "filterKeyVlue=source-ip&filterContent=198.51.100.50/32"));
        assertEquals("success", post("saveFilterKey.do", "filterKeyVlue=destination-port&filterContent=80~90"));
        // a port range inside the one given is refused
        assertNotEquals("success", post("saveFilterKey.do", "filterKeyVlue=destination-port&filterContent=85"));
        String pkid = post("saveFilterForm.do", "filterForm.filterName=" + name + "&filterIdValue=7&filterForm.filterType=TCP"
            + "&deviceType=AntiDDoS&filterAction=3&deviceIds=" + device.moid);
        return Long.parseLong(pkid.trim());
    }

    @Test
    public void filterDeployedExportedImportedAndDeleted() throws Exception {
        long filter = saveFilter("p002flt");
        assertEquals("", post("saveFilterForDevice.do", "filterId=" + filter + "&deviceType=AntiDDoS&deviceIds=" + device.moid));
        assertEquals("success", post("deployFilterProgress.do", "filterId=" + filter + "&isGlobalApplyFilter=true"));
        assertTrue(device.cli.config().toString(), device.cli.config().containsAll(Arrays.asList(
            "anti-ddos filter 7 name p002flt type TCP action drop", "anti-ddos filter 7 match source-ip 198.51.100.50/32",
            "anti-ddos filter 7 match destination-port 80~90", "anti-ddos filter 7 apply global")));
        assertEquals("SUCCESS", db.queryForObject("select deploy_state from t_vsm_filter_device_zone where filter_id = ?",
            String.class, filter));

        // the filter's keys to a sheet and back
        assertTrue(admin.get(NS + "editFilter.do?id=" + filter + "&cfNameHF=" + admin.token).contains("p002flt"));
        String sheet = post("exportFilter.do", "");
        admin.get(NS + "downloadNameFile.do?cfNameHF=" + admin.token + "&downFileName=" + sheet);
        byte[] xls = admin.bytes;
        assertEquals("success", post("cleanFilterKeyList.do", ""));
        Map<String, String> fields = new HashMap<String, String>();
        fields.put("filterType", "TCP");
        fields.put("deviceType", "AntiDDoS");
        fields.put("filterId", String.valueOf(filter));
        fields.put("filterFileName", "keys.xls");
        DdosDevice.upload(web, admin, NS + "importFilter.do", fields, "filterFile", "keys.xls", xls);
        String keys = admin.get(NS + "pagingfilterKey.do?cfNameHF=" + admin.token);
        assertTrue(keys, keys.contains("198.51.100.50/32") && keys.contains("80~90"));
        // a sheet elsewhere on the server, named as the file, is not read
        File other = File.createTempFile("keys", ".xls");
        Files.write(other.toPath(), xls);
        try {
            assertEquals("success", post("cleanFilterKeyList.do", ""));
            post("importFilter.do", "filterType=TCP&deviceType=AntiDDoS&filterId=" + filter + "&filterFileName=keys.xls"
                + "&filterFile=" + other.getPath());
            assertFalse(admin.get(NS + "pagingfilterKey.do?cfNameHF=" + admin.token).contains("80~90"));
        } finally {
            other.delete();
        }

        // destination addresses added over REST go to the devices that have the filter
        String token = JSONObject.fromObject(rest("POST", "/ddos/auth", "{\"username\":\"admin\",\"password\":\""
            + WebPlatform.ADMIN_PASSWORD + "\"}", null)).getString("token");
        rest("POST", "/ddos/filter/add_filter_dst_ip", "{\"filter_name\":\"p002flt\",\"filter_ip\":[\"203.0.113.5/32\"]}", token);
        assertTrue(device.cli.config().contains("anti-ddos filter 7 match destination-ip 203.0.113.5/32"));
        assertTrue(rest("GET", "/ddos/filter/filter_dst_ip/p002flt", null, token).contains("203.0.113.5/32"));

        assertEquals("success", post("deleteFilter.do", "deleteFilterIds=" + filter + "&deleteFilterNames=p002flt"));
        assertFalse(device.cli.config().toString(), device.cli.config().toString().contains("anti-ddos filter 7"));
        assertEquals(0, (int) db.queryForObject("select count(*) from t_vsm_filter where pkid = ?", Integer.class, filter));
    }

    /** by an administrator who is not the built-in admin, holding the device */
    @Test
    public void filterCreatedByClicksWithTheKeysOfItsTypeAndEditedAgain() throws Exception {
        admin.post("/cbb/admin/addUser.do", "cfNameHF=" + admin.token + "&user.userID=&user.passwordModel=0&user.userName="
            + "p002fltusr&user.userPassword=Fltr9word1&confirmPassword=Fltr9word1&box=1&resIds=" + device.moid
            + "&boxStr=127.0.0.1&boxStr=127.0.0.1&boxStr=", null);
        try (WebBrowser browser = new WebBrowser(web)) {
            browser.login("p002fltusr", "Fltr9word1");
            browser.click("#win-close-pw", "pwdModify");
            browser.clickText("DDoS");
            browser.clickText("Filters", "funcFrm");
            browser.clickText("Create", "funcFrm");
            browser.find("input[name='filterForm.filterName']", "funcFrm").sendKeys("p002clk");
            new Select(browser.find("select[name='filterForm.filterType']", "funcFrm")).selectByValue("TCP");
            browser.find("input[name=deviceIds]", "funcFrm").sendKeys(String.valueOf(device.moid));
            browser.clickText("Add key", "funcFrm");
            // the keys of the type chosen: a TCP filter takes a port
            new Select(browser.find("//select[@id='filterKeyVlue'][option='destination-port']", "funcFrm", "keys"))
                .selectByValue("destination-port");
            browser.find("input[name=filterContent]", "funcFrm", "keys").sendKeys("80");
            browser.click("input[value=Add]", "funcFrm", "keys");
            browser.wait.until(driver -> "success".equals(browser.find("body", "funcFrm", "keys").getText()));
            browser.click("input[value=Save]", "funcFrm");
            browser.click("//table[@id='filterList']//tr[td='p002clk']//a[.='Edit']", "funcFrm");
            assertEquals(String.valueOf(device.moid), browser.find("input[name=deviceIds]", "funcFrm").getAttribute("value"));
            assertEquals(Collections.emptyList(), browser.errors());
        } finally {
            for (String table : new String[] {"t_user_r_role", "t_user_acl", "t_user_r_mo"}) {
                db.update("delete from " + table + " where user_id in (select user_id from t_user where user_name = 'p002fltusr')");
            }
            db.update("delete from t_user where user_name = 'p002fltusr'");
        }
    }

    @Test
    public void definitionRefusedByTheDeviceLeavesTheFilterNotApplied() throws Exception {
        device.cli.refuse("anti-ddos filter \\d+ name p002bad .*");
        long filter = saveFilter("p002bad");
        post("saveFilterForDevice.do", "filterId=" + filter + "&deviceType=AntiDDoS&deviceIds=" + device.moid);
        String answer = post("deployFilterProgress.do", "filterId=" + filter + "&isGlobalApplyFilter=true");
        assertFalse(answer, "success".equals(answer));
        assertEquals("FAILED", db.queryForObject("select deploy_state from t_vsm_filter_device_zone where filter_id = ?",
            String.class, filter));
        assertEquals("lego.err.630005", db.queryForObject("select error_code from t_vsm_filter_device_zone_status"
            + " where filter_id = ?", String.class, filter));
        assertFalse(device.cli.config().toString(), device.cli.config().contains("anti-ddos filter 7 apply global"));
        assertEquals(Collections.emptyList(), db.queryForList("select device_id from t_vsm_filter_device where filter_id = ?",
            Long.class, filter));
    }

    private String rest(String method, String path, String json, String token) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1:" + web.port + "/rest/openapi" + path)
            .openConnection();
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
        assertEquals(200, conn.getResponseCode());
        try (InputStream in = conn.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
