package com.hs.atic.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.lego.web.WebBrowser;
import com.hs.lego.web.WebPlatform;

import java.util.Collections;

import org.junit.Test;

/**
 * The report settings (/atic/report/reportConfig, deleteReportConfig): the company name shown on
 * the reports is stored, trimmed, in t_atic_report_config, replacing what was there, shown on the
 * settings page, and deleted.
 */
public class ReportConfigTest {
    @Test
    public void companyNameIsStoredAndDeleted() throws Exception {
        WebPlatform web = WebPlatform.get();
        WebPlatform.Browser browser = web.login();
        IDataStatService service = web.bean("dataStatService", IDataStatService.class);
        // the name is checked with the name of the JPG logo chosen (processPara)
        browser.post("/atic/report/reportConfig.do", "companyName=Old-Co&companyLogoPic=noPic&companyLogoName=logo.jpg&cfNameHF="
            + browser.token, null);
        assertEquals(200, browser.status);
        browser.post("/atic/report/reportConfig.do", "companyName=+Example-Co+&companyLogoPic=noPic&companyLogoName=logo.jpg&cfNameHF="
            + browser.token, null);
        assertEquals(Collections.singletonMap("companyName", "Example-Co"), service.getReportConfig());
        assertTrue(browser.get("/atic/report/showReportConfig.do?cfNameHF=" + browser.token)
            .contains("name=\"companyName\" value=\"Example-Co\""));

        // deleted by clicks on the settings page
        try (WebBrowser settings = new WebBrowser(web)) {
            settings.open("Reports", "Report settings");
            settings.click("#deleteReportConfigForm input[type=submit]", "funcFrm");
            settings.wait.until(driver -> service.getReportConfig().isEmpty());
        }
        // both listed in System › Operation logs by their texts
        String list = browser.get("/core/system/sysLogList.do?cfNameHF=" + browser.token);
        assertTrue(list, list.contains("Save report settings") && list.contains("The company name Old-Co is saved.")
            && list.contains("Delete report settings") && list.contains("The company name Example-Co is deleted."));
    }
}
