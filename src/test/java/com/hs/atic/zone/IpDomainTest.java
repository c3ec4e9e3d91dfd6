package com.hs.atic.zone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hs.atic.sdk.zone.form.IpDomainForm;
import com.hs.atic.sdk.zone.service.IIpDomainService;
import com.hs.lego.ui.plat.user.Users;
import com.hs.lego.web.WebBrowser;
import com.hs.lego.web.WebPlatform;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedConditions;

/**
 * The IP domains (DDoS › Domain list) by clicks, as an Administrators user who is not the built-in admin: two added
 * (an address named twice and a loopback one refused), one edited, a CSV of two lines imported (a file that is not
 * .csv refused), two ticked ones exported to a file that the browser downloads and deleted; each job listed in the
 * operation logs by its texts.
 */
public class IpDomainTest {
    private static final String USER = "u2tipdomain";

    private static final String[] IPS = {"192.0.2.11", "192.0.2.12", "192.0.2.13", "192.0.2.14", "192.0.2.15"};

    @Test
    public void domainsAddedEditedImportedExportedAndDeletedByClicks() throws Exception {
        WebPlatform web = WebPlatform.get();
        IIpDomainService service = web.bean("ipDomainService", IIpDomainService.class);
        removeAll(service);
        Users.add(web, web.login(), USER, "&box=1" + Users.LOCAL);
        File dir = Files.createTempDirectory("ipdomains").toFile();
        String lines = "IP,Domain\n192.0.2.13,c.example.test\n192.0.2.14,d.example.test\n";
        Files.write(new File(dir, "domains.csv").toPath(), lines.getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, "domains.txt").toPath(), lines.getBytes(StandardCharsets.UTF_8));
        try (WebBrowser browser = new WebBrowser(web)) {
            browser.driver.executeCdpCommand("Browser.setDownloadBehavior", Map.<String, Object>of("behavior", "allow",
                "downloadPath", dir.getPath()));
            openList(browser);

            browser.click("#ipDomain_btnAdd", "funcFrm");
            save(browser, "addIpDomain", "192.0.2.11", "a.example.test", null);
            browser.click("#ipDomain_btnAdd", "funcFrm");
            save(browser, "addIpDomain", "192.0.2.12", "b.example.test", null);
            browser.click("#ipDomain_btnAdd", "funcFrm");
            save(browser, "addIpDomain", "192.0.2.12", "c.example.test", "The IP address already has a domain name.");
            save(browser, "addIpDomain", "127.0.0.12", "c.example.test", "Invalid parameter.");
            browser.driver.switchTo().defaultContent();
            browser.click("#lego-window-addIpDomain .lego-window-close");

            browser.click(row("192.0.2.12") + "//a[@id='btn_ipDomain_edit']", "funcFrm");
            save(browser, "editIpDomain", "192.0.2.12", "mail.example.test", null);
            browser.find(row("192.0.2.12") + "[td[@name='domain'][normalize-space(.)='mail.example.test']]", "funcFrm");

            browser.click("#ipDomain_btnImport", "funcFrm");
            upload(browser, new File(dir, "domains.txt"));
            browser.wait.until(driver -> "Only .csv files can be imported.".equals(browser.find("#answer", "importIpDomain")
                .getText()));
            upload(browser, new File(dir, "domains.csv"));
            browser.find(row("192.0.2.14") + "[td[@name='domain'][normalize-space(.)='d.example.test']]", "funcFrm");

            // the first two ticked: exported and deleted (the log list's first page holds their ten rows)
            for (int i = 0; i < 2; i++) {
                browser.click(row(IPS[i]) + "//input[@type='checkbox']", "funcFrm");
            }
            browser.click("#ipDomain_btnExport", "funcFrm");
            File file = new File(dir, "ipDescription.csv");
            browser.wait.until(driver -> file.exists());
            String exported = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            assertTrue(exported, exported.contains("192.0.2.11,a.example.test\n192.0.2.12,mail.example.test"));
            // the export's wait message closes five seconds after the download starts
            browser.wait.until(ExpectedConditions.invisibilityOfElementLocated(By.cssSelector(".lego-msg-mask")));

            browser.click("#ipDomain_btnDel", "funcFrm");
            browser.click(".lego-msg button[data-btn=yes]", "funcFrm");
            browser.wait.until(driver -> driver.findElements(By.xpath(row("192.0.2.11"))).isEmpty());
            assertNull(service.findExistIp("192.0.2.12"));

            browser.driver.switchTo().defaultContent();
            browser.clickText("System");
            browser.clickText("Operation logs", "funcFrm");
            String list = browser.find("#optLogList", "funcFrm").getText();
            for (String entry : new String[] {"Add IP domain Service management 192.0.2.11 success 2 IP 192.0.2.11, domain a.example.test",
                "Edit IP domain Service management 192.0.2.12 success 2 IP 192.0.2.12, domain mail.example.test",
                "Import Service management 192.0.2.14 success 1 IP 192.0.2.14, domain d.example.test",
                "Export selected IP domains Service management", "success 1 The IP domains are exported.",
                "Delete IP domains Service management 192.0.2.11 success 1 The IP domain 192.0.2.11 is deleted."}) {
                assertTrue(entry + " in " + list, list.contains(entry));
            }
        } finally {
            removeAll(service);
            Users.remove(web);
        }
    }

    /**
     * An import of a CSV with a line of each fault and one good line stores the good line and shows each bad line by
     * the sentence of its fault, in the batch window and in the operation logs; a CSV of more than 1000 lines is
     * refused by its sentence.
     */
    @Test
    public void badImportLinesShownBySentences() throws Exception {
        WebPlatform web = WebPlatform.get();
        IIpDomainService service = web.bean("ipDomainService", IIpDomainService.class);
        removeAll(service);
        Users.add(web, web.login(), USER, "&box=1" + Users.LOCAL);
        File dir = Files.createTempDirectory("ipdomains").toFile();
        StringBuilder many = new StringBuilder("IP,Domain\n");
        for (int i = 0; i < 1001; i++) {
            many.append("198.51.100.").append(i % 250).append(",many").append(i).append(".example.test\n");
        }
        Files.write(new File(dir, "many.csv").toPath(), many.toString().getBytes(StandardCharsets.UTF_8));
        String twoFields = "The line must hold two fields, an IP address and a domain that is not empty.";
        String[][] faults = {{"300.1.1.1,f.example.test", "300.1.1.1", "The IP address is not valid."},
            {"192.0.2.16,g.example.test,h", "192.0.2.16", twoFields}, {"192.0.2.17, ", "192.0.2.17", twoFields},
            {"192.0.2.18,<i>.example.test", "192.0.2.18", "The domain is longer than 255 characters or holds one of < > "
                + "\\ | & %."},
            {"192.0.2.15,again.example.test", "192.0.2.15", "The entry is not valid, or its address is already covered by "
                + "another entry."}};
        StringBuilder lines = new StringBuilder("IP,Domain\n192.0.2.15,e.example.test\n");
        for (String[] fault : faults) {
            lines.append(fault[0]).append('\n');
        }
        Files.write(new File(dir, "faults.csv").toPath(), lines.toString().getBytes(StandardCharsets.UTF_8));
        try (WebBrowser browser = new WebBrowser(web)) {
            openList(browser);
            browser.click("#ipDomain_btnImport", "funcFrm");
            upload(browser, new File(dir, "many.csv"));
            browser.wait.until(driver -> "One import takes at most 1000 IP domains.".equals(browser.find("#answer",
                "importIpDomain").getText()));
            assertNull(service.findExistIp("198.51.100.1"));

            upload(browser, new File(dir, "faults.csv"));
            browser.find("//*[normalize-space(.)='Failures']", "importIpDomain");
            String window = browser.find("body", "importIpDomain").getText();
            assertEquals(window, "e.example.test", service.findExistIp("192.0.2.15").get(0).getDomain());
            browser.driver.switchTo().defaultContent();
            browser.click("#lego-window-importIpDomain .lego-window-close");
            browser.clickText("System");
            browser.clickText("Operation logs", "funcFrm");
            String list = browser.find("#optLogList", "funcFrm").getText();
            for (String[] fault : faults) {
                assertTrue(fault[2] + " in " + window, window.contains(fault[1] + "\n" + fault[2]));
                assertTrue(fault[2] + " in " + list, list.contains(fault[1] + " failure 1 " + fault[2]));
            }
        } finally {
            removeAll(service);
            Users.remove(web);
        }
    }

    /** a domain with a hyphen is added, as it is edited and imported, and the list is queried by its IPv4 address */
    @Test
    public void hyphenatedDomainAddedAndQueriedByItsAddress() throws Exception {
        WebPlatform web = WebPlatform.get();
        IIpDomainService service = web.bean("ipDomainService", IIpDomainService.class);
        removeAll(service);
        WebPlatform.Browser admin = web.login();
        try {
            assertEquals("success", admin.post("/vsm/policy/ddos/deployIpDomain.do?cfNameHF=" + admin.token,
                "addIpDomainForm.destIp=192.0.2.15&addIpDomainForm.domain=e-f.example.test", null));
            String list = admin.get("/vsm/policy/ddos/listIpDomain.do?queryIp=192.0.2.15&cfNameHF=" + admin.token);
            assertTrue(list, list.contains("e-f.example.test"));
        } finally {
            removeAll(service);
        }
    }

    /** an import reads the uploaded file alone: a CSV elsewhere on the server named as fileName is refused */
    @Test
    public void importReadsOnlyTheUpload() throws Exception {
        WebPlatform web = WebPlatform.get();
        IIpDomainService service = web.bean("ipDomainService", IIpDomainService.class);
        removeAll(service);
        WebPlatform.Browser admin = web.login();
        File csv = File.createTempFile("domains", ".csv");
        Files.write(csv.toPath(), "IP,Domain\n192.0.2.15,e.example.test\n".getBytes(StandardCharsets.UTF_8));
        try {
            assertEquals("The IP domains could not be imported.", admin.post("/vsm/policy/ddos/importIpDomain.do?cfNameHF="
                + admin.token, "fileName=" + csv.getPath() + "&ipDomainFileName=domains.csv", null));
            assertNull(service.findExistIp("192.0.2.15"));
        } finally {
            csv.delete();
            removeAll(service);
        }
    }

    private static void removeAll(IIpDomainService service) {
        for (String ip : IPS) {
            List<IpDomainForm> forms = service.findExistIp(ip);
            for (IpDomainForm form : null == forms ? List.<IpDomainForm>of() : forms) {
                service.delById(form.getId());
            }
        }
    }

    /** logs in as the user and opens DDoS › Domain list */
    private static void openList(WebBrowser browser) {
        browser.login(USER, Users.PASSWORD);
        browser.click("#win-close-pw", "pwdModify");
        browser.clickText("DDoS");
        browser.clickText("Domain list", "funcFrm");
    }

    private static String row(String ip) {
        return "//div[@id='ipDomainGrid']//tr[td[@name='destIp'][normalize-space(.)='" + ip + "']]";
    }

    /** the address and domain saved in the window: it closes and the list shows them, or it shows the refusal */
    private static void save(WebBrowser browser, String window, String ip, String domain, String refusal) {
        for (String[] field : new String[][] {{"destIp", ip}, {"domain", domain}}) {
            WebElement input = browser.find("input[name$='." + field[0] + "']", window);
            input.clear();
            input.sendKeys(field[1]);
        }
        browser.click("input[type=submit]", window);
        if (null != refusal) {
            browser.wait.until(driver -> refusal.equals(browser.find("#answer", window).getText()));
        } else {
            browser.find(row(ip) + "[td[@name='domain'][normalize-space(.)='" + domain + "']]", "funcFrm");
        }
    }

    private static void upload(WebBrowser browser, File file) {
        browser.find("input[name=fileName]", "importIpDomain").sendKeys(file.getPath());
        browser.click("input[type=submit]", "importIpDomain");
    }
}
