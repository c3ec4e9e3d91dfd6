package com.hs.atic.collector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.atic.report.ReportFiles;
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

import javax.mail.internet.MimeMessage;
import javax.sql.DataSource;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The system report of the report screen (/atic/report, 023) over a running collector: the screen
 * shows on its own; the report of all cleaning devices, as PDF and Excel, has a part for each of two
 * devices with their attack events as the collector keeps them; it is mailed as a zipped PDF. A report
 * task made on its form reports the day before its run, mails it and is listed with its result. The
 * collector runs with the key and trust stores that ship, which the platform trusts.
 */
public class SystemReportTest {
    private static final long COLLECTOR = 92300;

    private static final long[] DEVICES = {92301, 92302};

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
                + (now - 86400 - 3600) + ", " + (now - 86400 - 3000) + ", 600)");
        db.update("insert into T_managedobject (moid, name, type) values (?, 'p023collector', 'collector')", COLLECTOR);
        db.update("insert into T_topoobject (moid, ip_address) values (?, '127.0.0.1')", COLLECTOR);
        db.update("insert into t_atic_collector (moid, collector_name) values (?, 'p023collector')", COLLECTOR);
        for (long device : DEVICES) {
            db.update("insert into t_atic_device (moid, name, ip_address, device_type, ddos_type, version, device_model,"
                + " status) values (?, ?, ?, 1, 0, 'V500R001C60', 'AntiDDoS8000', 0)", device, "p023dev" + device,
                "127.0.23." + device % 100);
            db.update("insert into t_atic_collector_device (collector_id, device_id) values (?, ?)", COLLECTOR, device);
            db.update("insert into t_atic_zone_info (zone_id, zone_name, zone_desc, zone_type) values (?, ?, ?, 0)",
                device + 90, "p023zone" + device, "p023zone" + device);
        }
        daemon.start();
    }

    @AfterClass
    public static void clean() throws Exception {
        try {
            for (long device : DEVICES) {
                db.update("delete from t_atic_zone_info where zone_id = ?", device + 90);
                db.update("delete from t_atic_device where moid = ?", device);
            }
            db.update("delete from t_atic_collector_device where collector_id = ?", COLLECTOR);
            for (String table : new String[] {"t_atic_collector", "T_topoobject", "T_managedobject"}) {
                db.update("delete from " + table + " where moid = ?", COLLECTOR);
            }
        } finally {
            if (null != daemon) {
                daemon.close();
                daemon = null;
            }
        }
    }

    /** the report screen's fields: all cleaning devices, today, two items, the format */
    private static String form(WebPlatform.Browser browser, String format) throws Exception {
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        return "synthesisReportType=system&systemDeviceId=-1&systemDeviceName=all&isSchedule=0&directionSystem=Inbound"
            + "&startTime=" + URLEncoder.encode(day + " 00:00:00", "UTF-8") + "&endTime="
            + URLEncoder.encode(day + " 23:59:59", "UTF-8") + "&reportIds=AttackDisCount,AttackEventTopN,&topNValues=0,10,"
            + "&formTypeInteger=" + format + "&cfNameHF=" + browser.token;
    }

    private static void assertBothDevices(String text) {
        for (long device : DEVICES) {
            assertTrue(text, text.contains("p023dev" + device) && text.contains("p023zone" + device));
        }
    }

    @Test
    public void screenShowsWhicheverReportOpensIt() throws Exception {
        for (String screen : new String[] {"showSystemReport", "showSynthesisReport"}) {
            WebPlatform.Browser browser = WebPlatform.get().login();
            String page = browser.get("/atic/report/" + screen + ".do?cfNameHF=" + browser.token);
            assertEquals(screen, 200, browser.status);
            assertTrue(screen, page.contains("id=\"systemReportForm\""));
            // the devices' list (a read-only combo box) is chosen from and posted with the form
            assertTrue(page, page.matches("(?s).*<select name=\"systemDeviceId\"[^>]*>.*")
                && !page.matches("(?s).*<select name=\"systemDeviceId\"[^>]*disabled[^>]*>.*"));
        }
    }

    @Test
    public void reportOfTwoDevicesIsExportedAndMailed() throws Exception {
        WebPlatform.Browser browser = WebPlatform.get().login();
        browser.post("/atic/report/generalSystemReport4SelectInte.do", form(browser, "1"), null);
        assertTrue(browser.contentType, browser.contentType.startsWith("application/pdf"));
        assertBothDevices(ReportFiles.pdfText(browser.bytes));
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
    public void taskFromItsFormRunsAndMailsItsReport() throws Exception {
        WebPlatform.Browser browser = WebPlatform.get().login();
        GreenMail smtp = ReportFiles.mailServer(browser);
        String t = "&cfNameHF=" + browser.token;
        assertTrue(browser.get("/atic/report/addReportTaskInit.do?cfNameHF=" + browser.token)
            .contains("action=\"addReportTask4SelectInte.do\""));
        String name = "p023task" + System.nanoTime() % 100000;
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        browser.post("/atic/report/addReportTask4SelectInte.do", "taskName=" + name + "&taskDesc=daily&schedule=1"
            + "&runTime=3:05:00&taskStartTime=" + URLEncoder.encode(day.format(new Date()) + " 00:00:00", "UTF-8")
            + "&taskEndTime=" + URLEncoder.encode(day.format(new Date(System.currentTimeMillis() + 86400000L))
            + " 23:59:59", "UTF-8") + "&reportForm=pdf&systemReportEnable=true&systemDeviceId=-1&systemDeviceName=all"
            + "&directionSystem=Inbound&systemReportIds=AttackEventTopN,&systemTopNValues=10,"
            + "&systemEmailInfo=p023task@sec.example" + t, null);
        assertEquals(200, browser.status);
        TimeTaskServiceImpl tasks = new TimeTaskServiceImpl();
        TimeTask query = new TimeTask();
        query.setTaskName(name);
        PageInfo found = tasks.queryTask(new ParamPage(0, 10), query);
        assertEquals(1, found.getTotal());
        TimeTask task = (TimeTask) found.getResults().get(0);
        assertTrue(browser.get("/atic/report/queryReportTask.do?cfNameHF=" + browser.token).contains(name));
        assertTrue(browser.get("/atic/report/editReportTaskInit4SelectInte.do?taskId=" + task.getTaskId() + t)
            .contains("name=\"taskName\" value=\"" + name + "\""));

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

        assertEquals("success", browser.get("/atic/report/delTask.do?taskId=" + task.getTaskId() + t));
    }
}
