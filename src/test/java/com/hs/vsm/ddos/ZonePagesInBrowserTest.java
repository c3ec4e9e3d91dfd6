package com.hs.vsm.ddos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hs.lego.web.WebBrowser;
import com.hs.lego.web.WebPlatform;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.Select;
import org.springframework.jdbc.core.JdbcTemplate;

import stubs.device.DdosCli;

/**
 * The zone pages in a browser, by clicks from the DDoS menu: a zone added with an address and a device
 * (stubs.device.DdosCli) and deployed at once, its page opened from the zone list with its addresses'
 * frame, then undeployed from the zone list under its progress bar; an address removed before the zone's first
 * deploy, a deploy that fails, a template applied to a zone, a new zone's divert subnets and the zone's view and
 * import windows, a deployed zone's block changed in one edit, an address delete whose request fails; the pages'
 * answers as texts and no script error on the way. As an administrator who is not the built-in admin: a zone
 * exported, deleted and imported back, a saved zone's subnets split into diverts, an address removal kept to its
 * zone, an address of a zone never deployed removed, and a service saved for a device that its window did not
 * preselect.
 */
public class ZonePagesInBrowserTest {
    private static final long DEVICE = 99221L;

    /** devices that no other page of the tests has shown, beside DEVICE */
    private static final long DEVICE2 = 99222L;

    private static final long DEVICE3 = 99223L;

    private static final String PASSWORD = "Dev@p002";

    private static final String USER = "u2tzones";

    private static final String USER_PASSWORD = "Pass1word9";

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
        ZoneDeployTest.addDevice(db, DEVICE2, "127.0.0.2", PASSWORD, cli.port());
        ZoneDeployTest.addDevice(db, DEVICE3, "127.0.0.3", PASSWORD, cli.port());
        browser = new WebBrowser(web);
    }

    @After
    public void clean() {
        if (null != browser) {
            browser.close();
        }
        db.update("delete from t_vsm_zone_template where template_name like 'p002%'");
        ZoneDeployTest.cleanZones(db);
        for (long device : new long[] {DEVICE, DEVICE2, DEVICE3}) {
            ZoneDeployTest.removeDevice(db, device);
        }
        for (String table : new String[] {"t_user_r_role", "t_user_acl", "t_user_r_mo"}) {
            db.update("delete from " + table + " where user_id in (select user_id from t_user where user_name = ?)", USER);
        }
        db.update("delete from t_user where user_name = ?", USER);
    }

    /** waits for an action's answer in the page's result frame */
    private void answered(String answer) {
        browser.wait.until(driver -> answer.equals(browser.find("body", "funcFrm", "result").getText()));
    }

    private void zonesPage() {
        browser.login("admin", WebPlatform.ADMIN_PASSWORD);
        browser.click("#win-close-pw", "pwdModify");
        browser.clickText("DDoS");
        browser.clickText("Zones", "funcFrm");
    }

    /** an Administrators user who is not the built-in admin, granted the devices, on his zone list */
    private void administratorsZonesPage() throws Exception {
        WebPlatform.Browser admin = WebPlatform.get().login();
        admin.post("/cbb/admin/addUser.do", "cfNameHF=" + admin.token + "&user.userID=&user.passwordModel=0&user.userName=" + USER
            + "&user.userPassword=" + USER_PASSWORD + "&confirmPassword=" + USER_PASSWORD + "&box=1&resIds=" + DEVICE + "," + DEVICE2
            + "," + DEVICE3 + "&boxStr=127.0.0.1&boxStr=127.0.0.1&boxStr=", null);
        browser.login(USER, USER_PASSWORD);
        browser.click("#win-close-pw", "pwdModify");
        browser.clickText("DDoS");
        browser.clickText("Zones", "funcFrm");
    }

    /** the zone of the Add zone page saved with a subnet on the devices, back on the zone list */
    private void addZone(String name, String subnet, long... devices) {
        address("0", subnet, "24");
        answered("Saved.");
        browser.clickText("Devices", "funcFrm");
        for (long device : devices) {
            browser.click("input[name=device][value='" + device + "']", "funcFrm", "list");
        }
        browser.find("input[name='zoneInfoForm.zoneName']", "funcFrm").sendKeys(name);
        browser.find("input[name='zoneInfoForm.zoneDesc']", "funcFrm").sendKeys(name);
        browser.click("#zone input[type=submit]", "funcFrm");
        answered("Saved.");
        browser.clickText("Zones", "funcFrm");
    }

    private void address(String maskType, String... values) {
        new Select(browser.find("select[name='zoneListIpForm.maskType']", "funcFrm")).selectByValue(maskType);
        String[] names = "0".equals(maskType) ? new String[] {"zoneIp", "intMask"} : new String[] {"startIp", "endIp"};
        for (int i = 0; i < names.length; i++) {
            browser.find("input[name='zoneListIpForm." + names[i] + "']", "funcFrm").clear();
            browser.find("input[name='zoneListIpForm." + names[i] + "']", "funcFrm").sendKeys(values[i]);
        }
        browser.click("#ip input[type=submit]", "funcFrm");
    }

    /** a button of the divert subnets page clicked, the subnets that the page lists after its answer awaited */
    private void split(String button, String subnets, String... frames) {
        browser.find("#subnets", frames);
        browser.driver.executeScript("document.getElementById('subnets').textContent = ''");
        browser.click("input[value=" + button + "]", frames);
        browser.wait.until(driver -> subnets.equals(browser.find("#subnets", frames).getText()));
    }

    /** the zone checked on the zone list deployed under the progress bar, which ends with answer */
    private void deploy(String zone, String answer) {
        browser.click("//tr[td/a='" + zone + "']//input[@name='zoneIdList']", "funcFrm");
        browser.click("input[value=Deploy]", "funcFrm");
        browser.wait.until(driver -> answer.equals(browser.find("#answer", "funcFrm").getText()));
    }

    @Test
    public void addressRemovedBeforeTheFirstDeployLeftOutAndAFailedDeployTold() throws Exception {
        zonesPage();
        browser.clickText("Add zone", "funcFrm");
        address("0", "198.51.100.0", "24");
        answered("Saved.");
        address("1", "198.51.101.30", "198.51.101.20");
        answered("The start address may not come after the end address.");
        address("1", "198.51.101.10", "198.51.101.20");
        answered("Saved.");
        browser.clickText("Devices", "funcFrm");
        browser.click("input[name=device][value='" + DEVICE + "']", "funcFrm", "list");
        browser.find("input[name='zoneInfoForm.zoneName']", "funcFrm").sendKeys("p002rm");
        browser.find("input[name='zoneInfoForm.zoneDesc']", "funcFrm").sendKeys("p002rmdesc");
        browser.click("#zone input[type=submit]", "funcFrm");
        answered("Saved.");

        // the range taken off in the zone's address frame before the zone ever reached the device
        browser.clickText("Zones", "funcFrm");
        browser.click("//tr[td/a='p002rm']//a[normalize-space(.)='Edit']", "funcFrm");
        removeAddress("198.51.101.10");
        // an undo of the range that never reached it would be refused by the device
        cli.refuse("undo ip address 198\\.51\\.101\\..*");
        browser.click("input[name=deployFlag]", "funcFrm");
        browser.click("#zone input[type=submit]", "funcFrm");
        answered("The zone was saved and deployed.");
        browser.clickText("Zones", "funcFrm");
        deploy("p002rm", "done");
        browser.clickText("Zones", "funcFrm");
        assertEquals("SUCCESS", db.queryForObject("select p.deploy_state from t_vsm_zone_policy_apply p, t_atic_zone_info z"
            + " where p.zone_id = z.zone_id and z.zone_name = 'p002rm'", String.class));
        browser.find("//tr[td/a='p002rm']/td[normalize-space(.)='Deployed']", "funcFrm");

        cli.refuse("ip address 198\\.51\\.100\\.0 24");
        deploy("p002rm", "failed");
        assertTrue(browser.find("p.failed", "funcFrm").getText().startsWith("Deploy of p002rm failed. p002dev" + DEVICE + ": "));
        assertEquals(Collections.emptyList(), browser.errors());
    }

    @Test
    public void templateChosenForAZoneGivesItsPoliciesToTheDefaultServices() throws Exception {
        long zone = ZoneDeployTest.saveDeployed(WebPlatform.get().login(), db, "p002tplzone", "198.51.100.0", DEVICE);
        zonesPage();
        browser.clickText("Templates", "funcFrm");
        browser.clickText("Add template", "funcFrm");
        browser.find("input[name='zoneTemplateForm.templateName']", "funcFrm").sendKeys("p002gold");
        WebElement rate = browser.find("input[name='zoneTemplateForm.tcpDefendPolicyForm.synfloodAlertRate']", "funcFrm");
        rate.clear();
        rate.sendKeys("7777");
        browser.click("#template input[type=submit]", "funcFrm");
        answered("Saved.");

        browser.clickText("Templates", "funcFrm");
        browser.clickText("Zones", "funcFrm");
        browser.click("//tr[td/a='p002tplzone']//a[normalize-space(.)='Edit']", "funcFrm");
        new Select(browser.find("select[name=templateId]", "funcFrm")).selectByVisibleText("p002gold");
        browser.click("#zone input[type=submit]", "funcFrm");
        answered("The zone was updated.");
        assertEquals(Collections.singletonList(7777), db.queryForList("select t.synflood_alert_rate from t_vsm_zone_tcpflood t,"
            + " t_vsm_zone_service s where t.service_id = s.pkid and s.zone_id = ? and s.protocol = 'DEFAULT' and s.direction = 1",
            Integer.class, zone));
        assertEquals(Collections.emptyList(), browser.errors());
    }

    @Test
    public void newZonesDivertSubnetsSplitFromItsOwnAndItsWindowsClosed() throws Exception {
        zonesPage();
        browser.clickText("Add zone", "funcFrm");
        address("0", "198.51.100.0", "24");
        answered("Saved.");
        browser.clickText("Divert subnets", "funcFrm");
        browser.wait.until(driver -> browser.find("#zoneSubnet", "funcFrm", "list").getText().equals("198.51.100.0/24"));
        browser.find("#divertMask", "funcFrm", "list").sendKeys("25");
        split("Add", "198.51.100.0/25, 198.51.100.128/25", "funcFrm", "list");
        // added again they are kept once, and Remove takes them off
        split("Add", "198.51.100.0/25, 198.51.100.128/25", "funcFrm", "list");
        split("Remove", "none", "funcFrm", "list");
        split("Add", "198.51.100.0/25, 198.51.100.128/25", "funcFrm", "list");
        browser.clickText("Devices", "funcFrm");
        browser.click("input[name=device][value='" + DEVICE + "']", "funcFrm", "list");
        browser.find("input[name='zoneInfoForm.zoneName']", "funcFrm").sendKeys("p002split");
        browser.find("input[name='zoneInfoForm.zoneDesc']", "funcFrm").sendKeys("p002split");
        browser.click("#zone input[type=submit]", "funcFrm");
        answered("Saved.");
        assertEquals("[198.51.100.0/25, 198.51.100.128/25]", db.queryForList("select concat(d.divert_ip, '/', d.mask) from"
            + " t_atic_divert_tactics d, t_atic_zone_info z where d.zone_id = z.zone_id and z.zone_name = 'p002split'"
            + " order by d.divert_ip", String.class).toString());

        // the zone's view and the policy import open in windows, which their Close and Cancel close
        browser.clickText("Zones", "funcFrm");
        browser.click("//a[.='p002split']", "funcFrm");
        browser.clickText("Close", "viewZone");
        browser.clickText("Import policy", "funcFrm");
        browser.clickText("Cancel", "importZone");
        browser.wait.until(driver -> driver.switchTo().defaultContent().findElements(By.cssSelector(".lego-window")).isEmpty());
        assertEquals(Collections.emptyList(), browser.errors());
    }

    /**
     * Export on the zone list with the zones ticked there, then Export on the content page, by clicks: the file
     * downloaded into a new folder.
     */
    static Path export(WebBrowser browser) throws Exception {
        Path downloads = Files.createTempDirectory("p002export");
        browser.driver.executeCdpCommand("Browser.setDownloadBehavior", Map.<String, Object>of("behavior", "allow",
            "downloadPath", downloads.toString()));
        browser.click("input[value=Export]", "funcFrm");
        browser.click("input[type=submit][value=Export]", "funcFrm");
        browser.wait.until(driver -> !browser.find("#state", "funcFrm").getText().startsWith("Exporting"));
        assertEquals("Exported.", browser.find("#state", "funcFrm").getText());
        browser.click("#download", "funcFrm");
        Path file = downloads.resolve("policy-zone.xml");
        // Chromium makes the file empty at the start of the download and fills it at its end
        browser.wait.until(driver -> file.toFile().length() > 0);
        return file;
    }

    /**
     * The zone is exported with its devices ticked, deleted and its file imported back: it is his again, with its
     * services and their policy values.
     */
    @Test
    public void zoneExportedDeletedAndImportedBackByAnotherAdministrator() throws Exception {
        administratorsZonesPage();
        browser.clickText("Add zone", "funcFrm");
        addZone("p002io", "198.51.100.0", DEVICE);
        // the inbound default service's values, as a template gives them
        db.update("update t_vsm_zone_tcpflood t, t_vsm_zone_service s, t_atic_zone_info z set t.synflood_alert_rate = 7000,"
            + " t.ack_flood_alert_rate = 7100 where t.service_id = s.pkid and s.zone_id = z.zone_id and z.zone_name = 'p002io'"
            + " and s.direction = 1");
        browser.click("//tr[td/a='p002io']//input[@name='zoneIdList']", "funcFrm");
        Path file = export(browser);

        browser.clickText("Zones", "funcFrm");
        browser.click("//tr[td/a='p002io']//input[@name='zoneIdList']", "funcFrm");
        browser.click("input[value=Delete]", "funcFrm");
        browser.wait.until(driver -> 0 == db.queryForObject("select count(*) from t_atic_zone_info where zone_name = 'p002io'",
            Integer.class));
        browser.clickText("Import policy", "funcFrm");
        browser.find("body", "importZone");
        browser.driver.findElement(By.name("fileNameImportZonePolicy")).sendKeys(file.toString());
        browser.clickText("OK", "importZone");
        browser.wait.until(driver -> browser.find("body", "progressBar").getText().contains("100%"));
        Files.delete(file);
        Files.delete(file.getParent());
        assertEquals(Integer.valueOf(1), db.queryForObject("select count(*) from t_user_r_mo r, t_user u, t_atic_zone_info z"
            + " where r.user_id = u.user_id and u.user_name = ? and r.mo_id = z.moid and z.zone_name = 'p002io'", Integer.class, USER));
        assertEquals(Collections.singletonList("7000/7100"), db.queryForList("select concat(t.synflood_alert_rate, '/',"
            + " t.ack_flood_alert_rate) from t_vsm_zone_tcpflood t, t_vsm_zone_service s, t_atic_zone_info z where t.service_id"
            + " = s.pkid and s.zone_id = z.zone_id and z.zone_name = 'p002io' and s.direction = 1", String.class));
        assertEquals(Collections.emptyList(), browser.errors());
    }

    /** the zone list's Split IP offers the saved zone's subnets, whose parts become its divert policies once each */
    @Test
    public void savedZonesSubnetSplitIntoItsDivertsFromTheZoneList() throws Exception {
        administratorsZonesPage();
        browser.clickText("Add zone", "funcFrm");
        addZone("p002div", "198.51.100.0", DEVICE);
        // the page left another zone's addresses
        browser.clickText("Add zone", "funcFrm");
        addZone("p002other", "198.51.101.0", DEVICE);
        browser.click("//tr[td/a='p002div']//a[normalize-space(.)='Split IP']", "funcFrm");
        browser.wait.until(driver -> browser.find("#zoneSubnet", "funcFrm").getText().equals("198.51.100.0/24"));
        browser.find("#divertMask", "funcFrm").sendKeys("25");
        split("Add", "198.51.100.0/25, 198.51.100.128/25", "funcFrm");
        // added again, on this page and on the page opened again, which lists them: each is stored once
        split("Add", "198.51.100.0/25, 198.51.100.128/25", "funcFrm");
        browser.clickText("DDoS");
        browser.clickText("Zones", "funcFrm");
        browser.click("//tr[td/a='p002div']//a[normalize-space(.)='Split IP']", "funcFrm");
        browser.wait.until(driver -> "198.51.100.0/25, 198.51.100.128/25".equals(browser.find("#subnets", "funcFrm").getText()));
        browser.wait.until(driver -> browser.find("#zoneSubnet", "funcFrm").getText().equals("198.51.100.0/24"));
        browser.find("#divertMask", "funcFrm").sendKeys("25");
        split("Add", "198.51.100.0/25, 198.51.100.128/25", "funcFrm");
        assertEquals("[198.51.100.0/25, 198.51.100.128/25]", db.queryForList("select concat(d.divert_ip, '/', d.mask) from"
            + " t_atic_divert_tactics d, t_atic_zone_info z where d.zone_id = z.zone_id and z.zone_name = 'p002div'"
            + " order by d.divert_ip", String.class).toString());
        // the zone's Diverts window lists them with their device and zone
        browser.clickText("DDoS");
        browser.clickText("Zones", "funcFrm");
        browser.click("//tr[td/a='p002div']//a[normalize-space(.)='Diverts']", "funcFrm");
        String row = browser.find("//table[@id='divertTacticsList']//tr[2]", "viewDivert", "inboundDivert").getText();
        assertTrue(row, row.startsWith("p002dev" + DEVICE + " p002div 198.51.100.0 "));
        assertEquals(Collections.emptyList(), browser.errors());
    }

    /** an address removed from a zone stays that zone's when the zone's view is followed by a new zone */
    @Test
    public void addressRemovedFromAZoneStaysItsWhenAnotherZoneIsAdded() throws Exception {
        administratorsZonesPage();
        browser.clickText("Add zone", "funcFrm");
        address("1", "198.51.101.10", "198.51.101.20");
        answered("Saved.");
        addZone("p002kept", "198.51.100.0", DEVICE);
        browser.click("//tr[td/a='p002kept']//a[normalize-space(.)='Edit']", "funcFrm");
        removeAddress("198.51.101.10");
        browser.click("#zone input[type=submit]", "funcFrm");
        answered("The zone was updated.");
        browser.clickText("Zones", "funcFrm");
        browser.click("//a[.='p002kept']", "funcFrm");
        browser.clickText("Close", "viewZone");
        browser.clickText("Add zone", "funcFrm");
        addZone("p002new", "198.51.102.0", DEVICE);
        assertEquals("p002kept", db.queryForObject("select z.zone_name from t_atic_zone_list_ip l, t_atic_zone_info z where"
            + " l.zone_id = z.zone_id and l.start_ip = '198.51.101.10'", String.class));
        assertEquals(Collections.emptyList(), browser.errors());
    }

    /**
     * an address of a zone that was never deployed removed in its edit: its row and its block deleted at once, its row
     * having the zone's own id
     */
    @Test
    public void addressOfAZoneNeverDeployedRemovedInItsEdit() throws Exception {
        long next = db.queryForObject("select max(auto_increment) from information_schema.tables where table_schema ="
            + " database() and table_name in ('t_atic_zone_info', 't_atic_zone_list_ip')", Long.class);
        db.update("alter table t_atic_zone_info auto_increment = ?", next);
        db.update("alter table t_atic_zone_list_ip auto_increment = ?", next);
        administratorsZonesPage();
        browser.clickText("Add zone", "funcFrm");
        address("0", "198.51.101.0", "24");
        answered("Saved.");
        addZone("p002undeployed", "198.51.100.0", DEVICE);
        browser.click("//tr[td/a='p002undeployed']//a[normalize-space(.)='Edit']", "funcFrm");
        removeAddress("198.51.101.0");
        browser.click("#zone input[type=submit]", "funcFrm");
        answered("The zone was updated.");
        for (String table : new String[] {"t_atic_zone_list_ip", "t_atic_zone_ip"}) {
            assertEquals(table, "[198.51.100.0-198.51.100.255]", db.queryForList("select concat(l.start_ip, '-', l.end_ip) from "
                + table + " l, t_atic_zone_info z where l.zone_id = z.zone_id and z.zone_name = 'p002undeployed'", String.class)
                .toString());
        }
        assertEquals(Collections.emptyList(), browser.errors());
    }

    /**
     * A deployed zone's block changed in one edit (one address removed, one inside it added) is the zone's block
     * after its deploy, which takes the removed one off the device, and another zone is refused it.
     */
    @Test
    public void blockChangedInOneEditStoredAndRefusedToAnotherZone() throws Exception {
        zonesPage();
        browser.clickText("Add zone", "funcFrm");
        addZone("p002changed", "198.51.100.0", DEVICE);
        deploy("p002changed", "done");
        assertTrue(cli.config().toString(), cli.config().contains("zone name p002changed: ip address 198.51.100.0 24"));
        browser.clickText("Zones", "funcFrm");
        browser.click("//tr[td/a='p002changed']//a[normalize-space(.)='Edit']", "funcFrm");
        removeAddress("198.51.100.0");
        address("0", "198.51.100.128", "25");
        answered("Saved.");
        browser.click("#zone input[type=submit]", "funcFrm");
        answered("The zone was updated.");
        browser.clickText("Zones", "funcFrm");
        deploy("p002changed", "done");
        assertFalse(cli.config().toString(), cli.config().contains("zone name p002changed: ip address 198.51.100.0 24"));
        assertEquals("[198.51.100.128-198.51.100.255]", db.queryForList("select concat(b.start_ip, '-', b.end_ip) from"
            + " t_atic_zone_ip b, t_atic_zone_info z where b.zone_id = z.zone_id and z.zone_name = 'p002changed'", String.class)
            .toString());
        browser.clickText("Zones", "funcFrm");
        browser.clickText("Add zone", "funcFrm");
        address("0", "198.51.100.192", "26");
        answered("Saved.");
        browser.find("input[name='zoneInfoForm.zoneName']", "funcFrm").sendKeys("p002other");
        browser.find("input[name='zoneInfoForm.zoneDesc']", "funcFrm").sendKeys("p002other");
        browser.click("#zone input[type=submit]", "funcFrm");
        answered("198.51.100.192-26 already belongs to zone p002changed.");
    }

    /** an address delete whose request fails ends its wait box with a message, the address still listed */
    @Test
    public void addressDeleteThatFailsEndsItsWait() throws Exception {
        zonesPage();
        browser.clickText("Add zone", "funcFrm");
        addZone("p002nodel", "198.51.100.0", DEVICE);
        browser.click("//tr[td/a='p002nodel']//a[normalize-space(.)='Edit']", "funcFrm");
        browser.driver.executeCdpCommand("Network.enable", Map.of());
        browser.driver.executeCdpCommand("Network.setBlockedURLs", Map.of("urls", List.of("*deleteZoneIp.do*")));
        browser.click("//tr[td[@name='showIps'][contains(., '198.51.100.0')]]//input[@type='checkbox']", "funcFrm", "list");
        browser.click("#zoneIp_del", "funcFrm", "list");
        assertEquals("Warn", browser.wait.until(ExpectedConditions.alertIsPresent()).getText());
        browser.driver.switchTo().alert().accept();
        browser.find("//td[@name='showIps'][contains(., '198.51.100.0')]", "funcFrm", "list");
        assertTrue(browser.driver.findElements(By.cssSelector(".lego-msg-mask")).isEmpty());
    }

    /** the address ticked in the zone's address frame deleted */
    private void removeAddress(String address) {
        browser.click("//tr[td[@name='showIps'][contains(., '" + address + "')]]//input[@type='checkbox']", "funcFrm", "list");
        browser.click("#zoneIp_del", "funcFrm", "list");
        browser.wait.until(driver -> !browser.find("#zoneListIpFormList", "funcFrm", "list").getText().contains(address));
    }

    /** a service saved for the zone's device that the service window did not preselect */
    @Test
    public void serviceSavedForTheDeviceNotPreselected() throws Exception {
        administratorsZonesPage();
        browser.clickText("Add zone", "funcFrm");
        addZone("p002svc", "198.51.100.0", DEVICE2, DEVICE3);
        browser.click("//tr[td/a='p002svc']//a[normalize-space(.)='Services']", "funcFrm");
        browser.click("#btn_createZoneService", "funcFrm");
        WebElement other = browser.find("select[name='zoneTemplateForm.deviceId'] option:not(:checked)", "editZoneService");
        long device = Long.parseLong(other.getAttribute("value"));
        other.click();
        browser.find("input[name='zoneTemplateForm.serviceName']", "editZoneService").sendKeys("p002web");
        browser.find("input[name=portList]", "editZoneService").sendKeys("80~80");
        browser.click("#service input[value=Save]", "editZoneService");
        browser.wait.until(driver -> !browser.find("body", "editZoneService", "result").getText().isEmpty());
        assertEquals("Saved.", browser.find("body", "editZoneService", "result").getText());
        assertEquals(Long.valueOf(device), db.queryForObject("select device_id from t_vsm_zone_service where service_name ="
            + " 'p002web'", Long.class));
        assertEquals(Collections.emptyList(), browser.errors());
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
        answered("Saved.");
        browser.clickText("Devices", "funcFrm");
        browser.click("input[name=device][value='" + DEVICE + "']", "funcFrm", "list");
        browser.find("input[name='zoneInfoForm.zoneName']", "funcFrm").sendKeys("p002click");
        browser.find("input[name='zoneInfoForm.zoneDesc']", "funcFrm").sendKeys("p002desc");
        browser.click("input[name=deployFlag]", "funcFrm");
        browser.click("#zone input[type=submit]", "funcFrm");
        answered("Saved.");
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
