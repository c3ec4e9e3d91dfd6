package com.hs.lego.web;

import static org.junit.Assert.assertEquals;

import com.hs.lego.core.system.syslog.sdk.model.OptLogQCondition;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;
import org.openqa.selenium.WebElement;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The operation log list (System › Logs › Operation logs) in a browser: the ticked rows exported to
 * an Excel file, which the browser downloads; the list and a query's results paged.
 */
public class OptLogPagesInBrowserTest {
    @Test
    public void tickedRowsAreExported() throws Exception {
        WebPlatform web = WebPlatform.get();
        JdbcTemplate db = new JdbcTemplate(web.bean("dataSource", DataSource.class));
        File downloads = Files.createTempDirectory("optlogs").toFile();
        try (WebBrowser browser = new WebBrowser(web)) {
            browser.driver.executeCdpCommand("Browser.setDownloadBehavior", Map.<String, Object>of("behavior", "allow",
                "downloadPath", downloads.getPath()));
            browser.login("admin", WebPlatform.ADMIN_PASSWORD);
            browser.click("#win-close-pw", "pwdModify");
            browser.clickText("System");
            browser.clickText("Operation logs", "funcFrm");
            List<String> ticked = new ArrayList<>();
            for (int row = 1; row <= 2; row++) {
                WebElement box = browser.find("/descendant::input[@class='log'][" + row + "]", "funcFrm");
                long time = db.queryForObject("select opTime from T_OptLog where id = ?", Long.class,
                    Long.valueOf(box.getAttribute("value")));
                ticked.add(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time)));
                box.click();
            }
            browser.click("#export", "funcFrm");
            File[] files = new File[0];
            for (int i = 0; i < 100 && (files.length == 0 || !files[0].getName().endsWith(".xls")); i++) {
                Thread.sleep(100);
                files = downloads.listFiles();
            }
            List<String> exported = new ArrayList<>();
            try (FileInputStream in = new FileInputStream(files[0])) {
                HSSFSheet sheet = new HSSFWorkbook(in).getSheetAt(0);
                // a line of who exported when, the titles, then the rows with their time fourth
                for (int row = 2; row <= sheet.getLastRowNum(); row++) {
                    exported.add(sheet.getRow(row).getCell(3).getStringCellValue());
                }
            }
            Collections.sort(ticked);
            Collections.sort(exported);
            assertEquals(ticked, exported);
        }
    }

    /** the list's and a user's query's page 2, by the pager: rows 11 to 20, newest first, of the same list */
    @Test
    public void listAndQueryPagedPastTheFirstTenRows() throws Exception {
        WebPlatform web = WebPlatform.get();
        ISysOptLog logs = web.bean("sysLogService", ISysOptLog.class);
        // 11 rows of one user, each followed by another's: the query's pages are not the list's
        long time = System.currentTimeMillis() - 60000;
        for (int i = 0; i < 22; i++) {
            SysOptLog row = new SysOptLog();
            row.setOperator(i % 2 == 0 ? "p1pager" : "p1other");
            row.setDate(new Date(time + i * 1000));
            row.setOperation("lego.lab.log.func.login");
            row.setModule("lego.lab.log.func.login");
            row.setTarget("p1pager" + i);
            row.setTerminalIp("127.0.0.1");
            row.setResult(1);
            logs.writeOptLog(row);
        }
        try (WebBrowser browser = new WebBrowser(web)) {
            browser.open("System", "Operation logs");
            OptLogQCondition all = new OptLogQCondition();
            all.setiOptResult(-1);
            assertEquals(((SysOptLog) logs.querySysOptLog(all, 10, 10).getData().get(0)).getId(), pageTwo(browser));

            browser.clickText("Query", "funcFrm");
            browser.find("input[name=selUsers]", "funcFrm").sendKeys("p1pager");
            browser.click("input[type=submit]", "funcFrm");
            OptLogQCondition user = new OptLogQCondition();
            user.setiOptResult(-1);
            user.setLstUserName(Arrays.asList("p1pager"));
            assertEquals(((SysOptLog) logs.querySysOptLog(user, 10, 10).getData().get(0)).getId(), pageTwo(browser));
            assertEquals(Collections.emptyList(), browser.errors());
        }
    }

    /** goes on to page 2 by the pager's '>' and answers its first row's log id */
    private long pageTwo(WebBrowser browser) {
        browser.click("//div[@class='lego-page']/button[normalize-space(.)='>']", "funcFrm");
        browser.find("//span[@class='lego-page-info'][starts-with(normalize-space(.), '11-')]", "funcFrm");
        return Long.parseLong(browser.find("/descendant::input[@class='log'][1]", "funcFrm").getAttribute("value"));
    }
}
