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

/**
 * NP filters as their pages save them (/vsm/policy/np): created for a device, changed, deployed on its
 * command line with the changed rule, and deleted off it; a second filter with the same rule is refused. By clicks
 * from the NP filter list: created (a packet length that is not a range is refused with a message), deployed as it is
 * saved, and deleted off the device, both listed in the operation logs by their texts.
 */
public class NpFilterTest {
    private static final String NS = "/vsm/policy/np/";

    private static DdosDevice device;

    private WebPlatform.Browser admin;

    private JdbcTemplate db;

    @BeforeClass
    public static void startDevice() throws Exception {
        device = DdosDevice.register(WebPlatform.get(), 99212L);
    }

    @AfterClass
    public static void stopDevice() throws Exception {
        device.close();
    }

    @Before
    public void setUp() throws Exception {
        WebPlatform web = WebPlatform.get();
        admin = web.login();
        db = new JdbcTemplate(web.bean("dataSource", DataSource.class));
        clean();
    }

    @After
    public void clean() {
        for (Long id : db.queryForList("select id from t_vsm_npfilter where filter_name like 'p002%'", Long.class)) {
            for (String table : new String[] {"t_vsm_npfilter_rule", "t_vsm_npfilter_device", "t_vsm_npfilter_device_status"}) {
                db.update("delete from " + table + " where filter_id = ?", id);
            }
            db.update("delete from t_vsm_npfilter where id = ?", id);
        }
    }

    private String save(String form) throws Exception {
        return admin.post(NS + "saveNpFilter.do", "cfNameHF=" + admin.token + "&npFilterForm.protocolType=TCP"
            + "&npFilterForm.npFilterRuleForm.destinationIp=198.51.100.0/24&npFilterForm.npFilterRuleForm.packetLength=64-1500"
            + "&npFilterForm.filterAction=1&npFilterForm.filterAlert=1000&deviceIdList=" + device.moid + ",&" + form, null);
    }

    @Test
    public void npFilterCreatedDeployedAndDeletedByClicks() throws Exception {
        try (WebBrowser browser = new WebBrowser(WebPlatform.get())) {
            browser.open("DDoS", "NP filters");
            browser.click("#createFilterButton", "funcFrm", "right");
            browser.find("input[name='npFilterForm.filterName']", "createNpFilter").sendKeys("p002npc");
            browser.find("input[name='npFilterForm.npFilterRuleForm.destinationIp']", "createNpFilter").sendKeys("198.51.100.0/24");
            browser.find("input[name='npFilterForm.npFilterRuleForm.destinationPort']", "createNpFilter").sendKeys("80");
            browser.find("input[name='npFilterForm.npFilterRuleForm.packetLength']", "createNpFilter").sendKeys("64");
            browser.find("input[name='deviceIdList']", "createNpFilter").sendKeys(device.moid + ",");
            browser.click("input[value=Save]", "createNpFilter");
            // refused by the action's rule check (validateRuleParameters)
            browser.wait.until(driver -> "Invalid parameter.".equals(browser.find("#answer", "createNpFilter").getText()));
            browser.find("input[name='npFilterForm.npFilterRuleForm.packetLength']", "createNpFilter").sendKeys("-1500");
            browser.click("input[value=Save]", "createNpFilter");
            browser.wait.until(driver -> "success".equals(browser.find("#answer", "createNpFilter").getText()));
            assertTrue(device.cli.config().toString(), device.cli.config().toString().contains("destination-ip 198.51.100.0 24"));
            browser.click("#lego-window-createNpFilter .lego-window-close");

            browser.click("//tr[td[contains(., 'p002npc')]]//input[@name='npFilterList_select']", "funcFrm", "right");
            browser.click("#deleteFilterButton", "funcFrm", "right");
            browser.click(".lego-msg button[data-btn=yes]", "funcFrm", "right");
            browser.wait.until(driver -> "success".equals(browser.find("#answer", "delNpfilterDeploy").getText()));
            assertFalse(device.cli.config().toString(), device.cli.config().toString().contains("198.51.100.0 24"));
            assertEquals(0, (int) db.queryForObject("select count(*) from t_vsm_npfilter where filter_name = 'p002npc'",
                Integer.class));
            // the deploy and the delete are listed in System › Operation logs by their texts, the newest rows first
            browser.click("#lego-window-delNpfilterDeploy .lego-window-close");
            browser.clickText("System");
            browser.clickText("Operation logs", "funcFrm");
            for (String[] job : new String[][] {{"Deploy NP filter", "deployed"}, {"Delete NP filters", "deleted"}}) {
                String row = browser.find("//tr[td='p002npc' and td='" + job[0] + "']", "funcFrm").getText();
                assertTrue(row, row.contains("The NP filter p002npc is " + job[1] + "."));
            }
            assertEquals(Collections.emptyList(), browser.errors());
        }
    }

    @Test
    public void npFilterCreatedChangedDeployedAndDeleted() throws Exception {
        assertTrue(admin.get(NS + "openCreateNpFilter.do?newPage=true&cfNameHF=" + admin.token).contains("saveNpFilter.do"));
        String id = save("npFilterForm.filterName=p002np&npFilterForm.npFilterRuleForm.destinationPort=80").split(";")[0];
        assertEquals(id + ";saveSuccesed", save("npFilterForm.id=" + id
            + "&npFilterForm.filterName=p002np&npFilterForm.npFilterRuleForm.destinationPort=8080"));
        assertTrue(admin.get(NS + "openEnditNpFilter.do?npFilterId=" + id + "&cfNameHF=" + admin.token).contains("8080"));
        // the same rule under another name
        assertTrue(save("npFilterForm.filterName=p002np2&npFilterForm.npFilterRuleForm.destinationPort=8080")
            .startsWith("ruleExist;"));

        assertEquals("success", admin.post(NS + "deployNpFilter.do", "cfNameHF=" + admin.token + "&npFilterId=" + id, null));
        String index = db.queryForObject("select filter_index from t_vsm_npfilter where id = ?", String.class, id);
        assertTrue(device.cli.config().toString(), device.cli.config().contains("anti-ddos np-filter " + index
            + " protocol TCP destination-ip 198.51.100.0 24 destination-port 8080 packet-length 64 to 1500 alert 1000"));
        assertEquals("SUCCESS", db.queryForObject("select deploy_state from t_vsm_npfilter_device_status where filter_id = ?",
            String.class, id));

        admin.post(NS + "deleteNpFilter.do", "cfNameHF=" + admin.token + "&npFilterIds=" + id + ",", null);
        assertFalse(device.cli.config().toString(), device.cli.config().toString().contains("np-filter " + index + " "));
        assertEquals(0, (int) db.queryForObject("select count(*) from t_vsm_npfilter where id = ?", Integer.class, id));
    }
}
