package com.hs.atic.homepage;

import static org.junit.Assert.assertEquals;

import com.hs.lego.web.WebBrowser;
import com.hs.lego.web.WebPlatform;

import java.util.Collections;

import javax.sql.DataSource;

import org.junit.Test;
import org.openqa.selenium.support.ui.Select;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The home page in a browser, by clicks: a portlet added through Customize shows on the portal,
 * with no script error.
 */
public class HomePageInBrowserTest {
    @Test
    public void administratorAddsAPortlet() throws Exception {
        WebPlatform web = WebPlatform.get();
        JdbcTemplate db = new JdbcTemplate(web.bean("dataSource", DataSource.class));
        // an alarm portlet of major alarms, which no portlet of the administrator shows yet
        String portlets = " from t_atic_homepage_entity where flow_type = 3 and flow_unit = 3";
        HomePageWebTest.clear(db);
        try (WebBrowser browser = new WebBrowser(web)) {
            browser.login("admin", WebPlatform.ADMIN_PASSWORD);
            browser.click("#win-close-pw", "pwdModify");
            browser.clickText("Home");
            browser.click("#btnCustomize", "funcFrm");
            browser.click("#addPortlet", "listHomePageFrame");
            new Select(browser.find("select[name=severity]", "listHomePageFrame"))
                .selectByValue("3");
            browser.click("#btnAdd", "listHomePageFrame");
            // the list of portlets again, with the new one; closed, the portal shows it
            browser.find("#homePageList", "listHomePageFrame");
            long id = db.queryForObject("select id" + portlets, Long.class);
            browser.click(".lego-window-close");
            browser.clickText("Home");
            browser.find("iframe[src*='homePageEntityId=" + id + "&']", "funcFrm");
            assertEquals(Collections.emptyList(), browser.errors());
        } finally {
            HomePageWebTest.clear(db);
        }
    }
}
