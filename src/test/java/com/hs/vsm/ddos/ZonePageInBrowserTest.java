package com.hs.vsm.ddos;

import static org.junit.Assert.assertEquals;

import com.hs.lego.web.WebBrowser;
import com.hs.lego.web.WebPlatform;

import java.util.Collections;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * A zone's page in a browser, by clicks from the zone list: the zone with its addresses' frame,
 * with no script error.
 */
public class ZonePageInBrowserTest {
    @Test
    public void zonePageOpensFromTheZoneList() throws Exception {
        WebPlatform web = WebPlatform.get();
        JdbcTemplate db = new JdbcTemplate(web.bean("dataSource", DataSource.class));
        long id = ZoneManageTest.createZone(web.login(), db, "p002browser", "192.0.2.64/28");
        try (WebBrowser browser = new WebBrowser(web)) {
            browser.login("admin", WebPlatform.ADMIN_PASSWORD);
            browser.click("#win-close-pw", "pwdModify");
            browser.clickText("DDoS");
            browser.clickText("Zones", "funcFrm");
            // the zone's page: its addresses in their frame (zoneIp.jsp)
            browser.click("//tr[td/input[@value='" + id + "']]//a[normalize-space(.)='Edit']", "funcFrm");
            browser.find("#zoneListIpFormList", "funcFrm", "list");
            browser.find("//td[@name='showIps'][contains(., '192.0.2.64')]", "funcFrm", "list");
            assertEquals(Collections.emptyList(), browser.errors());
        } finally {
            ZoneManageTest.deleteZone(db, id);
        }
    }
}
