package com.hs.vsm.ddos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hs.lego.web.WebBrowser;
import com.hs.lego.web.WebPlatform;

import java.util.Collections;

import javax.sql.DataSource;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import stubs.device.DdosCli;

/**
 * The zone pages in a browser, by clicks from the DDoS menu: a zone added with an address and a device
 * (stubs.device.DdosCli) and deployed at once, its page opened from the zone list with its addresses'
 * frame, then undeployed from the zone list under its progress bar; no script error on the way.
 */
public class ZonePagesInBrowserTest {
    private static final long DEVICE = 99221L;

    private static final String PASSWORD = "Dev@p002";

    private static DdosCli cli;

    private WebBrowser browser;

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
        db = new JdbcTemplate(web.bean("dataSource", DataSource.class));
        clean();
        ZoneDeployTest.addDevice(db, DEVICE, "127.0.0.1", PASSWORD, cli.port());
        browser = new WebBrowser(web);
    }

    @After
    public void clean() {
        if (null != browser) {
            browser.close();
        }
        ZoneDeployTest.cleanZones(db);
        ZoneDeployTest.removeDevice(db, DEVICE);
    }

    /** waits for an action's answer in the page's result frame */
    private void answered(String answer) {
        browser.wait.until(driver -> answer.equals(browser.find("body", "funcFrm", "result").getText()));
    }

    @Test
    public void zoneAddedDeployedAndUndeployedByClicks() throws Exception {
        browser.login("admin", WebPlatform.ADMIN_PASSWORD);
        browser.click("#win-close-pw", "pwdModify");
        browser.clickText("DDoS");
        browser.clickText("Zones", "funcFrm");
        browser.clickText("Add zone", "funcFrm");
        browser.find("input[name='zoneListIpForm.zoneIp']", "funcFrm").sendKeys("198.51.100.0");
        browser.find("input[name='zoneListIpForm.intMask']", "funcFrm").sendKeys("24");
        browser.click("#ip input[type=submit]", "funcFrm");
        answered("success");
        browser.clickText("Devices", "funcFrm");
        browser.click("input[name=device][value='" + DEVICE + "']", "funcFrm", "list");
        browser.find("input[name='zoneInfoForm.zoneName']", "funcFrm").sendKeys("p002click");
        browser.find("input[name='zoneInfoForm.zoneDesc']", "funcFrm").sendKeys("p002desc");
        browser.click("input[name=deployFlag]", "funcFrm");
        browser.click("#zone input[type=submit]", "funcFrm");
        answered("success");
        assertTrue(cli.config().toString(), cli.config().contains("zone name p002click: ip address 198.51.100.0 24"));

        // the zone's page from the zone list: its addresses in their frame (zoneIp.jsp)
        browser.clickText("Zones", "funcFrm");
        browser.click("//tr[td/a='p002click']//a[normalize-space(.)='Edit']", "funcFrm");
        browser.find("#zoneListIpFormList", "funcFrm", "list");
        browser.find("//td[@name='showIps'][contains(., '198.51.100.0')]", "funcFrm", "list");

        browser.clickText("Zones", "funcFrm");
        browser.click("//tr[td/a='p002click']//input[@name='zoneIdList']", "funcFrm");
        browser.click("input[value=Undeploy]", "funcFrm");
        browser.wait.until(driver -> "done".equals(browser.find("#answer", "funcFrm").getText()));
        assertEquals("UNDEPLOY", db.queryForObject("select p.deploy_state from t_vsm_zone_policy_apply p, t_atic_zone_info z"
            + " where p.zone_id = z.zone_id and z.zone_name = 'p002click'", String.class));
        assertFalse(cli.config().toString(), cli.config().toString().contains("p002click"));
        assertEquals(Collections.emptyList(), browser.errors());
    }
}
