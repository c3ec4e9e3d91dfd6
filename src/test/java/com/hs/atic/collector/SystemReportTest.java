package com.hs.atic.collector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hs.atic.report.ReportFiles;
import com.hs.lego.ui.plat.user.Users;
import com.hs.lego.web.WebBrowser;
import com.hs.lego.web.WebPlatform;
import com.security.ireport.model.vo.TaskLogVO;
import com.security.ireport.model.vo.TimeTask;
import com.security.ireport.model.vo.PageInfo;
import com.security.ireport.model.vo.ParamPage;
import com.security.ireport.service.impl.TimeTaskServiceImpl;
import com.security.ireport.task.ThreadPoolTask;
import com.icegreen.greenmail.util.GreenMail;

import java.io.File;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.mail.internet.MimeMessage;
import javax.sql.DataSource;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.support.ui.Select;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The system report of the report screen (/atic/report, 023) over a running collector: the screen
 * shows on its own; the report of all cleaning devices, as PDF and Excel, has a part for each of two
 * devices with their attack events as the collector keeps them (a cleaning device that no collector
 * serves is left out), under the company name of the report settings; it is mailed as a zipped PDF,
 * also by the screen's Send e-mail for the device chosen there, by a user other than the
 * administrator who holds the device and its zone, with its attack vectors, top zones and top IPs of
 * all zones; his report's attack trend and events leave out a zone on the device that is not his,
 * which the administrator's keep. The synthesis report gives the zone report of a device's zone. A
 * report task made on
 * its form by clicks reports the day before its run, mails it, is listed with its result and is deleted with its
 * templates and mail addresses. An attack of the home page opens its attack logs in the report
 * engine. The collector runs with the key and trust stores that ship, which the platform trusts.
 */
public class SystemReportTest {
    private static final long COLLECTOR = 92300;

    private static final long[] DEVICES = {92301, 92302};

    /** a cleaning device that no collector serves */
    private static final long UNSERVED = 92303;

    /** an administrator other than admin, who holds the devices and their zones */
    private static final String USER = "u2treports";

    private static CollectorDaemon daemon;

    private static JdbcTemplate db;

    @BeforeClass
    public static void collectorAndDevices() throws Exception {
        db = new JdbcTemplate(WebPlatform.get().bean("dataSource", DataSource.class));
        clean();
        daemon = new CollectorDaemon(new HashMap<String, String>());
        File shipped = new File("conf/components/antiddos_collector/cert");
        for (String store : new String[] {"collector_keystore", "collector_truststore"}) {
            CollectorDaemon.copy(new File(shipped, store), new File(daemon.dir, "cert/" + store));
        }
        long now = System.currentTimeMillis() / 1000;
        CollectorDaemon.sql("DELETE FROM atic_ip_attack_exact_log WHERE DEVICE_IP LIKE '127.0.23.%'",
            "INSERT INTO atic_ip_attack_exact_log (PKID, DEVICE_IP, DEVICE_TYPE, ZONE_ID, ZONE_IP, ATTACK_TYPE, "
                + "START_TIME_ALERT, END_TIME, DURATION) VALUES (9230101, '127.0.23.1', 0, 92391, '10.23.0.1', 10, "
                + (now - 7200) + ", " + (now - 5400) + ", 1800), (9230201, '127.0.23.2', 0, 92392, '10.23.0.2', 11, "
                + (now - 3600) + ", " + (now - 3000) + ", 600), (9230102, '127.0.23.1', 0, 92391, '10.23.0.1', 11, "
                + (now - 86400 - 3600) + ", " + (now - 86400 - 3000) + ", 600)",
            "INSERT INTO atic_ip_attack_exact_log (PKID, DEVICE_IP, DEVICE_TYPE, ZONE_ID, ZONE_IP, ATTACK_TYPE, "
                + "START_TIME_ALERT, START_TIME_ATTACK, END_TIME, DURATION, PROTOCOL, PORT) VALUES (9230103, '127.0.23.1', 0, "
                + "92391, '10.23.0.1', 1, " + (now - 200) + ", " + (now - 200) + ", " + (now - 100) + ", 100, 6, 80)",
            // its attack log, the newest, as the home page lists the newest; an older one of device 92302
            "DELETE FROM atic_attack_log WHERE DEVICE_IP LIKE '127.0.23.%'",
            "INSERT INTO atic_attack_log (PKID, DEVICE_IP, ZONE_ID, ZONE_IP, ATTACK_TYPE, PROTOCOL, PORT, START_TIME_ALERT, "
                + "START_TIME_ATTACK, END_TIME, DURATION) VALUES (9230103, '127.0.23.1', 92391, '10.23.0.1', 1, 6, 80, "
                + (now - 200) + ", " + (now - 200) + ", " + (now - 100) + ", 100), (9230202, '127.0.23.2', 92392, "
                + "'10.23.0.2', 11, 0, 0, " + (now - 3600) + ", " + (now - 3600) + ", " + (now - 3000) + ", 600)",
            "DELETE FROM atic_zone_attack_flow WHERE DEVICE_IP LIKE '127.0.23.%'",
            "DELETE FROM atic_ip_attack_flow WHERE DEVICE_IP LIKE '127.0.23.%'",
            "INSERT INTO atic_zone_attack_flow (LOG_TIME, DEVICE_IP, DEVICE_TYPE, DIRECTION, ZONE_ID, ATTACK_TYPE, DROP_PPS, "
                + "ATTACK_PPS, ATTACK_KBPS) VALUES (" + (now - 160) + ", '127.0.23.1', 0, 1, 92391, 1, 140, 140, 1120), ("
                + (now - 3300) + ", '127.0.23.2', 0, 1, 92392, 11, 150, 150, 1200)",
            "INSERT INTO atic_ip_attack_flow (LOG_TIME, DEVICE_IP, DEVICE_TYPE, DIRECTION, ZONE_ID, ZONE_IP, ATTACK_TYPE, DROP_PPS, "
                + "ATTACK_PPS, ATTACK_KBPS) VALUES (" + (now - 160) + ", '127.0.23.1', 0, 1, 92391, '10.23.0.1', 1, 140, 140, 1120), ("
                + (now - 3300) + ", '127.0.23.2', 0, 1, 92392, '10.23.0.2', 11, 150, 150, 1200)");
        db.update("insert into T_managedobject (moid, name, type) values (?, 'p023collector', 'collector')", COLLECTOR);
        db.update("insert into T_topoobject (moid, ip_address) values (?, '127.0.0.1')", COLLECTOR);
        db.update("insert into t_atic_collector (moid, collector_name) values (?, 'p023collector')", COLLECTOR);
        for (long device : DEVICES) {
            db.update("insert into t_atic_device (moid, name, ip_address, device_type, ddos_type, version, device_model,"
                + " status) values (?, ?, ?, 1, 0, 'V500R001C60', 'AntiDDoS8000', 0)", device, "p023dev" + device,
                "127.0.23." + device % 100);
            db.update("insert into t_atic_collector_device (collector_id, device_id) values (?, ?)", COLLECTOR, device);
            db.update("insert into t_atic_zone_info (zone_id, zone_name, zone_desc, zone_type, moid) values (?, ?, ?, 0, ?)",
                device + 90, "p023zone" + device, "p023zone" + device, device + 90);
            db.update("insert into t_vsm_zone_device_status (deploy_state, deploy_type, device_id, zone_id) values (1, 1, ?, ?)",
                device, device + 90);
        }
        db.update("insert into t_atic_device (moid, name, ip_address, device_type, ddos_type, version, device_model,"
            + " status) values (?, 'p023unserved', '127.0.23.3', 1, 0, 'V500R001C60', 'AntiDDoS8000', 0)", UNSERVED);
        long user = Users.add(WebPlatform.get(), WebPlatform.get().login(), USER, "&box=1" + Users.LOCAL);
        for (long device : DEVICES) {
            db.update("insert into t_user_r_mo (user_id, mo_id, is_group) values (?, ?, 0), (?, ?, 0)", user, device, user,
                device + 90);
        }
        daemon.start();
    }

    @AfterClass
    public static void clean() throws Exception {
        try {
            for (long device : new long[] {DEVICES[0], DEVICES[1], UNSERVED}) {
                db.update("delete from t_atic_zone_info where zone_id = ?", device + 90);
                db.update("delete from t_vsm_zone_device_status where device_id = ?", device);
                db.update("delete from t_atic_device where moid = ?", device);
            }
            db.update("delete from t_atic_collector_device where collector_id = ?", COLLECTOR);
            for (String table : new String[] {"t_atic_collector", "T_topoobject", "T_managedobject"}) {
                db.update("delete from " + table + " where moid = ?", COLLECTOR);
            }
            Users.remove(WebPlatform.get());
        } finally {
            if (null != daemon) {
                daemon.close();
                daemon = null;
            }
        }
    }

    private static String today(String time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " " + time;
    }

    /** the report screen's fields: all cleaning devices, today, three items, the format */
    private static String form(WebPlatform.Browser browser, String format) throws Exception {
        return "synthesisReportType=system&systemDeviceId=-1&systemDeviceName=all&isSchedule=0&directionSystem=Inbound"
            + "&startTime=" + URLEncoder.encode(today("00:00:00"), "UTF-8") + "&endTime="
            + URLEncoder.encode(today("23:59:59"), "UTF-8") + "&reportIds=AttackDisCount,AbnormalOrAttackTopN,AttackEventTopN,&topNValues=0,10,10,"
            + "&formTypeInteger=" + format + "&cfNameHF=" + browser.token;
    }

    /** a browser logged in as the administrator, the menu Reports open in the main frame */
    private static WebBrowser reports(WebPlatform web) {
        return reports(web, "admin", WebPlatform.ADMIN_PASSWORD);
    }

    /** a browser logged in as the user, the menu Reports open in the main frame */
    private static WebBrowser reports(WebPlatform web, String name, String password) {
        WebBrowser user = new WebBrowser(web);
        user.login(name, password);
        user.click("#win-close-pw", "pwdModify");
        user.clickText("Reports");
        return user;
    }

    private static void assertBothDevices(String text) {
        for (long device : DEVICES) {
            assertTrue(text, text.contains("p023dev" + device) && text.contains("p023zone" + device));
        }
    }

    @Test
    public void screenShowsOnItsOwn() throws Exception {
        WebPlatform.Browser browser = WebPlatform.get().login();
        String page = browser.get("/atic/report/showSystemReport.do?cfNameHF=" + browser.token);
        assertEquals(200, browser.status);
        assertTrue(page, page.contains("id=\"systemReportForm\""));
        // the devices' list (a read-only combo box) is chosen from and posted with the form
        assertTrue(page, page.matches("(?s).*<select name=\"systemDeviceId\"[^>]*>.*")
            && !page.matches("(?s).*<select name=\"systemDeviceId\"[^>]*disabled[^>]*>.*"));
    }

    @Test
    public void synthesisReportGivesTheZoneReportOfADevicesZone() throws Exception {
        WebPlatform.Browser browser = WebPlatform.get().login();
        String t = "&cfNameHF=" + browser.token;
        String screen = browser.get("/atic/report/showSynthesisReport.do?cfNameHF=" + browser.token);
        Matcher device = Pattern.compile("<option value=\"(92301_[^\"]*)\"[^>]*>p023dev92301<").matcher(screen);
        assertTrue(screen, device.find() && screen.contains("name=\"formTypeInteger\" value=\"3\""));
        // the device list asked without the report's type lists the devices (for the zone report's fields)
        assertTrue(browser.get("/atic/report/getDeviceList.do?cfNameHF=" + browser.token).contains("\"zoneDeviceName\":\"p023dev92301\""));
        String zones = browser.get("/atic/report/getZoneList.do?deviceId=" + device.group(1) + t);
        assertTrue(zones, zones.contains("\"zoneId\":\"92391\"") && !zones.contains("92392"));
        browser.post("/atic/report/generalSystemReport4SelectInte.do", "synthesisReportType=zone&zoneDeviceId="
            + device.group(1) + "&zoneId=92391&zoneName=p023zone92301&isSchedule=0&startTime="
            + URLEncoder.encode(today("00:00:00"), "UTF-8") + "&endTime=" + URLEncoder.encode(today("23:59:59"), "UTF-8")
            + "&reportIds=AttackEventTopN,&topNValues=10,&formTypeInteger=1" + t, null);
        String text = ReportFiles.pdfText(browser.bytes);
        assertTrue(text, text.contains("Zone report") && text.contains("Device: p023dev92301")
            && text.contains("Custom attack(6:80)") && !text.contains("p023zone92302"));
    }

    @Test
    public void reportOfTwoDevicesIsExportedAndMailed() throws Exception {
        WebPlatform.Browser browser = WebPlatform.get().login();
        browser.post("/atic/report/reportConfig.do", "companyName=p023company&companyLogoPic=noPic&companyLogoName=logo.jpg&cfNameHF="
            + browser.token, null);
        browser.post("/atic/report/generalSystemReport4SelectInte.do", form(browser, "1"), null);
        assertTrue(browser.contentType, browser.contentType.startsWith("application/pdf"));
        String pdf = ReportFiles.pdfText(browser.bytes);
        browser.post("/atic/report/deleteReportConfig.do", "companyLogoPic=noPic&cfNameHF=" + browser.token, null);
        assertBothDevices(pdf);
        // the custom attack of device 92301 in its events and in its trend (average and peak), its vector, the peaks of
        // its zone and of the event (the attack flows of the zone and of the zone IP)
        assertTrue(pdf, pdf.contains("p023company") && pdf.contains("Custom attack(6:80)") && pdf.contains("Custom attack 140 140")
            && !pdf.contains("switchOption") && !pdf.contains("p023unserved"));
        assertTrue(pdf, pdf.contains("Single-vector attack 1 100.0%") && pdf.contains("p023zone92301 140 1120")
            && pdf.contains("0:01:40 140"));
        assertEquals("finished", browser.get("/atic/report/ajaxReportExportStatus.do?cfNameHF=" + browser.token));

        browser.post("/atic/report/generalSystemReport4SelectInte.do", form(browser, "3"), null);
        assertTrue(browser.contentType, browser.contentType.startsWith("application/xls"));
        String xls = new String(browser.bytes, "ISO-8859-1");
        assertTrue("an Excel workbook naming the zones", 0xD0 == (browser.bytes[0] & 0xFF) && xls.contains("p023zone92302"));

        GreenMail smtp = ReportFiles.mailServer(browser);
        String mailPage = browser.get("/atic/report/sendEmail4ReportFileInit.do?reportType=system&cfNameHF="
            + browser.token);
        assertTrue(mailPage, mailPage.contains("name=\"emailTheme\" size=\"60\" value=\"System_report("));
        int before = smtp.getReceivedMessages().length;
        assertEquals("success", browser.post("/atic/report/sendEmail4ReportFile.do", form(browser, "1")
            + "&emailTheme=p023report&mainAddressees=p023a@sec.example&ccAddressee=p023b@sec.example&content=both", null));
        assertTrue(smtp.waitForIncomingEmail(10000, before + 2));
        MimeMessage mail = smtp.getReceivedMessages()[before];
        assertEquals("p023report", mail.getSubject());
        assertBothDevices(ReportFiles.pdfText(ReportFiles.attachment(mail)));
    }

    @Test
    public void attackOfTheHomePageOpensItsLogsInTheReportEngine() throws Exception {
        try (WebBrowser user = new WebBrowser(WebPlatform.get())) {
            user.login("admin", WebPlatform.ADMIN_PASSWORD);
            user.click("#win-close-pw", "pwdModify");
            user.clickText("Home");
            user.find("//*[self::a or self::button][normalize-space(.)='10.23.0.1']", "funcFrm", "portlet-1");
            String portlet = user.driver.getPageSource();
            assertTrue(portlet, portlet.contains("Custom attack") && !portlet.contains("atic.attack.type"));
            user.clickText("10.23.0.1", "funcFrm", "portlet-1");
            String window = user.wait.until(driver -> driver.getWindowHandles().size() > 1
                ? driver.getWindowHandles().toArray(new String[0])[1] : null);
            String page = user.driver.switchTo().window(window).findElement(By.tagName("body")).getText();
            assertTrue(page, page.contains("Attack logs of the event") && page.contains("10.23.0.1")
                && page.contains("Attack traffic peak:1,120kbps/140pps"));
        }
    }

    @Test
    public void attackLogsOfTheEventShowOnceOnEachQueryAndNoneAfterTheLastPage() throws Exception {
        WebPlatform.Browser browser = WebPlatform.get().login();
        long now = System.currentTimeMillis() / 1000;
        String page = browser.get("/atic/ireport/dataDrillWithNoSession.do?reportId=attackLogDetailAnalysis4AttackEvent"
            + "&direction_combobox=1&switchOption=clean_less1day_pps&netDevice_combobox=92301_0&zone_ip=10.23.0.1"
            + "&zone_combobox=92391&startTime=" + (now - 7300) + "&endTime=" + now + "&dataDrillTitle=&IREPORT_WOS_CODE=");
        Matcher session = Pattern.compile("id=\"sessionId\" name=\"sessionId\" value=\"(\\d+)\"").matcher(page);
        assertTrue(page, session.find() && page.contains("id=\"totalRecordNum\" name=\"totalRecordNum\" value=\"2\""));
        String query = "/atic/ireport/queryReport.do?sessionId=" + session.group(1) + "&cfNameHF=" + browser.token;
        // the same event asked again (Query), then the page after the last of one row each
        page = browser.post(query, "firstQuery=true&pageSize=1&pageNum=1", null);
        assertTrue(page, page.contains("id=\"totalRecordNum\" name=\"totalRecordNum\" value=\"2\""));
        page = browser.post(query, "pageSize=1&pageNum=3", null);
        assertFalse(page, page.contains("Attack traffic peak"));
    }

    /** the PDF of the mail that the screen's Send e-mail sends, by clicks, of today's report of the device (zone: all) */
    private static String screenMail(WebBrowser user, GreenMail smtp, String device) throws Exception {
        user.clickText("System report", "funcFrm");
        new Select(user.find("#systemDeviceName", "funcFrm")).selectByVisibleText(device);
        user.find("#startTime", "funcFrm").sendKeys(today("00:00:00"));
        user.find("#endTime", "funcFrm").sendKeys(today("23:59:59"));
        for (String item : new String[] {"#systemAttackTypeDistribute", "#systemAttackTrendCount", "#systemAttackEventTopN"}) {
            user.click(item, "funcFrm");
        }
        user.click("#btn_sendEmail_systemReportForm", "funcFrm");
        user.find("input[name=mainAddressees]", "sendEmail").sendKeys("p023screen@sec.example");
        int before = smtp.getReceivedMessages().length;
        user.click("input[type=submit]", "sendEmail");
        assertTrue(smtp.waitForIncomingEmail(30000, before + 1));
        return ReportFiles.pdfText(ReportFiles.attachment(smtp.getReceivedMessages()[before]));
    }

    @Test
    public void sendEmailOnTheScreenMailsTheDeviceChosenThere() throws Exception {
        WebPlatform web = WebPlatform.get();
        GreenMail smtp = ReportFiles.mailServer(web.login());
        try (WebBrowser user = reports(web, USER, Users.PASSWORD)) {
            String pdf = screenMail(user, smtp, "p023dev92302");
            assertTrue(pdf, pdf.contains("Device: p023dev92302") && pdf.contains("p023zone92302")
                && !pdf.contains("p023zone92301"));
            // the attack vectors, the top zones and the top IPs of the zones that the user holds (zone: all)
            assertTrue(pdf, pdf.contains("Single-vector attack 1 100.0%") && pdf.contains("p023zone92302 150 1200")
                && pdf.contains("10.23.0.2 p023zone92302 150 1200"));
        }
    }

    @Test
    public void trendAndEventsOfTheUserLeaveOutAZoneNotHisOnHisDevice() throws Exception {
        WebPlatform web = WebPlatform.get();
        GreenMail smtp = ReportFiles.mailServer(web.login());
        long now = System.currentTimeMillis() / 1000;
        // a zone of the administrator on device 92302, its UDP Flood in the trend and the events
        db.update("insert into t_atic_zone_info (zone_id, zone_name, zone_desc, zone_type, moid) values (92393, "
            + "'p023zone92393', 'p023zone92393', 0, 92393)");
        db.update("insert into t_vsm_zone_device_status (deploy_state, deploy_type, device_id, zone_id) values (1, 1, 92302, 92393)");
        CollectorDaemon.sql("INSERT INTO atic_zone_attack_flow (LOG_TIME, DEVICE_IP, DEVICE_TYPE, DIRECTION, ZONE_ID, ATTACK_TYPE, "
            + "DROP_PPS, ATTACK_PPS, ATTACK_KBPS) VALUES (" + (now - 1700) + ", '127.0.23.2', 0, 1, 92393, 19, 190, 190, 1520)",
            "INSERT INTO atic_ip_attack_exact_log (PKID, DEVICE_IP, DEVICE_TYPE, ZONE_ID, ZONE_IP, ATTACK_TYPE, START_TIME_ALERT, "
                + "END_TIME, DURATION) VALUES (9230203, '127.0.23.2', 0, 92393, '10.23.0.3', 19, " + (now - 1800) + ", "
                + (now - 900) + ", 900)");
        try {
            try (WebBrowser user = reports(web, USER, Users.PASSWORD)) {
                String pdf = screenMail(user, smtp, "p023dev92302");
                // his own zone's ACK Flood in the trend and the events (its 10 minutes)
                assertTrue(pdf, pdf.contains("ACK Flood") && pdf.contains("0:10:00") && !pdf.contains("UDP Flood")
                    && !pdf.contains("p023zone92393"));
            }
            try (WebBrowser admin = reports(web)) {
                String pdf = screenMail(admin, smtp, "p023dev92302");
                assertTrue(pdf, pdf.contains("UDP Flood") && pdf.contains("p023zone92393"));
            }
        } finally {
            db.update("delete from t_atic_zone_info where zone_id = 92393");
            db.update("delete from t_vsm_zone_device_status where zone_id = 92393");
            CollectorDaemon.sql("DELETE FROM atic_zone_attack_flow WHERE ZONE_ID = 92393",
                "DELETE FROM atic_ip_attack_exact_log WHERE PKID = 9230203");
        }
    }

    @Test
    public void taskFromItsFormRunsAndMailsItsReport() throws Exception {
        WebPlatform web = WebPlatform.get();
        WebPlatform.Browser browser = web.login();
        GreenMail smtp = ReportFiles.mailServer(browser);
        String t = "&cfNameHF=" + browser.token;
        String name = "p023task" + System.nanoTime() % 100000;
        String row = "//tr[td[text()='" + name + "']]";
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        try (WebBrowser user = reports(web)) {
            user.clickText("Report tasks", "funcFrm");
            user.clickText("Add task", "funcFrm");
            user.find("input[name=taskName]", "funcFrm").sendKeys(name);
            user.find("input[name=taskStartTime]", "funcFrm").sendKeys(today("00:00:00"));
            user.find("input[name=taskEndTime]", "funcFrm").sendKeys(day.format(new Date(System.currentTimeMillis()
                + 86400000L)) + " 23:59:59");
            new Select(user.find("select[name=systemDeviceId]", "funcFrm")).selectByValue("-1");
            user.find("input[name=systemEmailInfo]", "funcFrm").sendKeys("p023task@sec.example");
            user.click("#reportTaskForm input[type=submit]", "funcFrm");
            // saved, the list shows again with the task; its form shows the task's mail addresses
            user.click(row + "//a[text()='Edit']", "funcFrm");
            assertEquals("p023task@sec.example", user.find("input[name=systemEmailInfo]", "funcFrm").getAttribute("value"));
            user.clickText("Report tasks", "funcFrm");
            user.find(row, "funcFrm");

            TimeTaskServiceImpl tasks = new TimeTaskServiceImpl();
            TimeTask query = new TimeTask();
            query.setTaskName(name);
            PageInfo found = tasks.queryTask(new ParamPage(0, 10), query);
            assertEquals(1, found.getTotal());
            TimeTask task = (TimeTask) found.getResults().get(0);

            // the run that the task monitor starts at the task's time
            int before = smtp.getReceivedMessages().length;
            new ThreadPoolTask(task, Calendar.getInstance()).run();
            List<TaskLogVO> logs = tasks.getLogInfo(task.getTaskId());
            assertEquals(1, logs.size());
            assertEquals(logs.get(0).getResultFile(), "0", logs.get(0).getResultInfo());
            assertTrue(browser.get("/atic/report/queryReportResult.do?cfNameHF=" + browser.token)
                .contains(logs.get(0).getResultFile()));
            browser.get("/atic/report/showReport.do?logId=" + logs.get(0).getPkId() + t);
            String yesterday = ReportFiles.pdfText(browser.bytes);
            assertTrue(yesterday, yesterday.contains("p023zone92301") && !yesterday.contains("p023zone92302"));
            assertTrue("the task's mail", smtp.waitForIncomingEmail(30000, before + 1));
            MimeMessage mail = smtp.getReceivedMessages()[before];
            assertEquals("p023task@sec.example", mail.getAllRecipients()[0].toString());
            assertEquals(yesterday, ReportFiles.pdfText(ReportFiles.attachment(mail)));

            // the report engine on the task's condition: its CSV holds the table of the attack events
            String condition = db.queryForObject("select c.REPORT_CONDITION from IREPORT_TEMPLATE_CONDITION c, "
                + "IREPORT_TASK_CONDITION k where c.TEMPLATE_ID = k.TEMPLATE_ID and k.TASK_ID = ? and c.REPORT_CONDITION "
                + "like '%\"92301\\_%' limit 1", String.class, task.getTaskId());
            String session = browser.post("/atic/ireport/importTurnBackTaskPage.do", "reportId=systemReport&conditionStr="
                + URLEncoder.encode(condition, "UTF-8") + t, null).split(",")[0];
            browser.post("/atic/ireport/queryReport.do", "sessionId=" + session + "&firstQuery=true&pageSize=10&pageNum=1"
                + t, null);
            browser.post("/atic/ireport/exportReport.do", "sessionId=" + session + "&type=csv" + t, null);
            List<String> csv = ReportFiles.entries(browser.bytes);
            assertTrue(csv.toString(), csv.toString().contains("_attackEventsTable_"));

            // deleted by its row's link, the task goes with its templates, conditions and mail addresses
            user.click(row + "//a[text()='Delete']", "funcFrm");
            user.wait.until(driver -> {
                driver.switchTo().defaultContent();
                return driver.switchTo().frame("funcFrm").findElements(By.xpath(row)).isEmpty()
                    && null != driver.findElement(By.id("taskList"));
            });
            assertEquals(Integer.valueOf(0), db.queryForObject("select count(*) from IREPORT_TEMPLATE where TEMPLATE_NAME like ?",
                Integer.class, name + "\\_%"));
            assertEquals(Integer.valueOf(0), db.queryForObject("select count(*) from t_atic_report_email_info where task_id = ?",
                Integer.class, task.getTaskId()));
        }
    }
}
