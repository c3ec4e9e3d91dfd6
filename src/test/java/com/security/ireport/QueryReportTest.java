package com.security.ireport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hs.atic.report.ReportFiles;
import com.hs.lego.web.WebPlatform;

import java.io.ByteArrayInputStream;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipInputStream;

import org.junit.Test;

/**
 * Report sessions through the report actions (/atic/ireport): a session made for a plugin and a
 * condition, a page of its table, and its exports.
 */
public class QueryReportTest {
    private static String open(WebPlatform.Browser browser, int rows) throws Exception {
        return open(browser, ReportPlatform.REPORT, rows);
    }

    private static String open(WebPlatform.Browser browser, String report, int rows) throws Exception {
        String answer = browser.post("/atic/ireport/importTurnBackTaskPage.do", "reportId=" + report
            + "&conditionStr=" + URLEncoder.encode(ReportPlatform.condition(rows), "UTF-8") + "&cfNameHF="
            + browser.token, null);
        assertTrue(answer, answer.matches("\\d+,1"));
        return answer.split(",")[0];
    }

    @Test
    public void queryShowsTheRequestedPageOfTheTable() throws Exception {
        WebPlatform.Browser browser = ReportPlatform.get().login();
        String session = open(browser, 5);
        String page = browser.post("/atic/ireport/queryReport.do", "sessionId=" + session
            + "&firstQuery=true&pageSize=2&pageNum=2&cfNameHF=" + browser.token, null);
        assertEquals(page, 200, browser.status);
        assertTrue(page, page.contains("host-3") && page.contains("host-4"));
        assertFalse(page, page.contains("host-2") || page.contains("host-5"));
        assertTrue(page, page.contains("id=\"totalRecordNum\" name=\"totalRecordNum\" value=\"5\""));

        page = browser.post("/atic/ireport/queryReport.do", "sessionId=" + session
            + "&pageSize=2&pageNum=1&orderField=value&orderType=DESC&cfNameHF=" + browser.token, null);
        assertTrue(page, page.contains("host-5") && page.contains("host-4") && !page.contains("host-3"));
    }

    @Test
    public void sessionsOfOtherUsersAreNotFound() throws Exception {
        WebPlatform web = ReportPlatform.get();
        String session = open(web.login(), 3);
        WebPlatform.Browser other = web.login();
        String answer = other.post("/atic/ireport/queryReport.do", "sessionId=" + session
            + "&pageSize=2&pageNum=1&cfNameHF=" + other.token, null);
        assertFalse(answer, answer.contains("host-1"));
        assertNull("taken for an attack: the asking session ends", web.session(other));
    }

    @Test
    public void exportsWriteTheDocumentOfEachType() throws Exception {
        WebPlatform.Browser browser = ReportPlatform.get().login();
        String session = open(browser, 4);
        browser.post("/atic/ireport/queryReport.do", "sessionId=" + session
            + "&firstQuery=true&pageSize=2&pageNum=1&cfNameHF=" + browser.token, null);
        String pdf = browser.post("/atic/ireport/exportReport.do", "sessionId=" + session + "&type=pdf&cfNameHF="
            + browser.token, null);
        assertTrue(browser.contentType, browser.contentType.startsWith("application/pdf"));
        assertTrue(pdf.substring(0, 20), pdf.startsWith("%PDF"));
        String shown = ReportFiles.pdfText(browser.bytes);
        assertTrue(shown, shown.contains("Site: lab") && !shown.contains("currentLogUserId"));
        String xls = browser.post("/atic/ireport/exportReport.do", "sessionId=" + session + "&type=excel&cfNameHF="
            + browser.token, null);
        assertTrue(browser.contentType, browser.contentType.startsWith("application/xls"));
        assertTrue(String.valueOf(xls.length()), xls.length() > 1000);
        String csv = browser.post("/atic/ireport/exportReport.do", "sessionId=" + session + "&type=csv&cfNameHF="
            + browser.token, null);
        assertTrue(browser.contentType, browser.contentType.startsWith("application/zip"));
        assertTrue(csv.startsWith("PK"));
    }

    @Test
    public void csvExportQuotesAValueWithAComma() throws Exception {
        WebPlatform.Browser browser = ReportPlatform.get().login();
        String condition = ReportPlatform.condition(1).replace("{\"rows\"",
            "{\"prefix\":{\"subGroupLabel\":\"Prefix\",\"valueList\":[{\"value\":\"lab, host-\"}]},\"rows\"");
        String session = browser.post("/atic/ireport/importTurnBackTaskPage.do", "reportId=" + ReportPlatform.REPORT
            + "&conditionStr=" + URLEncoder.encode(condition, "UTF-8") + "&cfNameHF=" + browser.token, null).split(",")[0];
        browser.post("/atic/ireport/exportReport.do", "sessionId=" + session + "&type=csv&cfNameHF=" + browser.token, null);
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(browser.bytes))) {
            zip.getNextEntry();
            String csv = new String(zip.readAllBytes(), "GBK");
            assertTrue(csv, csv.contains("\n\"lab, host-1\",10"));
        }
    }

    /** the grouped report's page of its table of switch option table, of one host: O'Neil "A" <lab> host-1 */
    private static String quotedHost(WebPlatform.Browser browser, String table) throws Exception {
        String condition = ReportPlatform.condition(1).replace("{\"rows\"", "{\"prefix\":{\"subGroupLabel\":\"Prefix\","
            + "\"valueList\":[{\"value\":\"O'Neil \\\"A\\\" <lab> host-\"}]},\"switchOption\":{\"subGroupLabel\":\"Table\","
            + "\"valueList\":[{\"value\":\"" + table + "\"}]},\"rows\"");
        String session = browser.post("/atic/ireport/importTurnBackTaskPage.do", "reportId=" + ReportPlatform.GROUPED
            + "&conditionStr=" + URLEncoder.encode(condition, "UTF-8") + "&cfNameHF=" + browser.token, null).split(",")[0];
        return browser.post("/atic/ireport/queryReport.do", "sessionId=" + session
            + "&firstQuery=true&pageSize=10&pageNum=1&cfNameHF=" + browser.token, null);
    }

    @Test
    public void hostNamesWithQuotesAndBracketsKeepTheirCellsScriptsAndDrills() throws Exception {
        WebPlatform.Browser browser = ReportPlatform.get().login();
        // the name cut in its cell, whole in the script of its tooltip; a drill's script whole in its attribute
        String script = "onclick=\"showHost(O'Neil &quot;A&quot; &lt;lab&gt; host-1)&amp;reportSessionId=";
        String page = quotedHost(browser, "cut");
        assertTrue(page, page.contains(">O'Neil &quot;A&quot; &lt;...</a>"));
        assertTrue(page, page.contains("var buffer=\"O\\u0027Neil \\u0022A\\u0022 \\u003clab\\u003e host-1\";"));
        assertTrue(page, page.contains(script));
        // the grouped table's drills: the script in its attribute, the window's address in its string
        page = quotedHost(browser, "group");
        assertTrue(page, page.contains(script));
        assertTrue(page, page.contains("prefix=O\\u0027Neil \\u0022A\\u0022 \\u003clab\\u003e host-1\\u0026reportSessionId="));
    }

    @Test
    public void exportBeforeTheQueryPreparesTheData() throws Exception {
        WebPlatform.Browser browser = ReportPlatform.get().login();
        String session = open(browser, 3);
        browser.post("/atic/ireport/exportReport.do", "sessionId=" + session + "&type=pdf&cfNameHF=" + browser.token, null);
        String shown = ReportFiles.pdfText(browser.bytes);
        assertTrue(shown, shown.contains("Site: lab") && shown.contains("host-3"));
    }

    @Test
    public void reportOfTwoTablesShowsBothAndDrillsDown() throws Exception {
        WebPlatform.Browser browser = ReportPlatform.get().login();
        String session = open(browser, ReportPlatform.DRILL, 2);
        String page = browser.post("/atic/ireport/queryReport.do", "sessionId=" + session
            + "&firstQuery=true&pageSize=10&pageNum=1&cfNameHF=" + browser.token, null);
        assertEquals(page, 200, browser.status);
        assertTrue(page, page.contains("id=\"hostTable\"") && page.contains("id=\"valueTable\"") && page.contains(">20<"));
        Matcher drill = Pattern.compile("href=\"[^\"]*(/atic/ireport/dataDrill\\.do\\?[^\"]*)\">host-2<").matcher(page);
        assertTrue(page, drill.find());
        String drilled = browser.get(drill.group(1).replace("&amp;", "&"));
        assertEquals(200, browser.status);
        assertTrue("the sample report of 20 rows", drilled.contains("id=\"totalRecordNum\" name=\"totalRecordNum\" value=\"20\""));

        String mailPage = browser.get("/atic/ireport/sendMailPage.do?sessionId=" + session + "&cfNameHF=" + browser.token);
        assertTrue(mailPage, mailPage.contains("action=\"exportAndSendEmail.do\"") && mailPage.contains("<option>csv</option>"));
    }

    @Test
    public void conditionWidgetsAnswerTheChoicesOfTheReportPlugins() throws Exception {
        WebPlatform.Browser browser = ReportPlatform.get().login();
        String devices = browser.post("/atic/ireport/getAjaxData.do", "conditionGroupId=systemReport"
            + "&subConditionGroupId=condition&conditionId=netDevice_combobox&cfNameHF=" + browser.token, null);
        assertTrue(devices, devices.startsWith("{\"data\":[") && devices.contains("\"msg\":\"success\""));
    }
}
