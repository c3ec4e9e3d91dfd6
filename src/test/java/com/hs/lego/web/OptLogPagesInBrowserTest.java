package com.hs.lego.web;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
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
 * an Excel file, which the browser downloads.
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
}
