package com.hs.lego.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.atic.syslog.entity.SyslogServerEntity;
import com.hs.lego.cbb.fault.FaultTest;
import com.hs.lego.cbb.fault.sdk.model.Fault;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.system.notify.sdk.service.ISyslogSendService;
import com.hs.lego.core.system.syslog.sdk.model.OptLogQCondition;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.vsm.ddos.DdosDevice;
import com.torvirio.service.RestZoneServiceTest;

import java.io.File;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Date;

import javax.sql.DataSource;

import org.junit.Test;
import org.openqa.selenium.By;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The operation log: an action's entry is written, queried and listed on the log screens, forwarded
 * to a syslog server on loopback with its texts, and at 100,000 rows the oldest 10,000 are dumped to a zip and a
 * task result; the module list of the monitor page is exported.
 */
public class OptLogTest {
    private static final String USER = "optlogtest";

    @Test
    public void actionEntryWrittenQueriedAndForwarded() throws Exception {
        WebPlatform web = WebPlatform.get();
        // logged in before the syslog server is set, so that the login's own entry is not sent to it
        WebPlatform.Browser browser = web.login();
        ISyslogSendService syslog = web.bean("syslogSendService", ISyslogSendService.class);
        try (DatagramSocket receiver = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"))) {
            receiver.setSoTimeout(10000);
            String key = "127.0.0.1," + receiver.getLocalPort();
            SyslogServerEntity server = new SyslogServerEntity();
            server.setServerIp("127.0.0.1");
            server.setServerPort(receiver.getLocalPort());
            server.setTransferProtocol(0);
            server.setAticOptlog(1);
            syslog.setSyslogServerMap(key, server);
            syslog.setSyslogServer();
            try {
                // a parameter that does not convert makes BaseAction.validate log the bad request
                browser.post("/getHelpConfig.do", "key=/batchOper.do&start=x&cfNameHF=" + browser.token, null);
                assertEquals(500, browser.status);

                OptLogQCondition cond = new OptLogQCondition();
                cond.setLstUserName(Arrays.asList("admin"));
                cond.setDataBeginTime(new Date(System.currentTimeMillis() - 60000));
                Paging page = web.bean("sysLogService", ISysOptLog.class).querySysOptLog(cond, 0, 10);
                assertTrue(page.getCount() >= 1);
                SysOptLog entry = (SysOptLog) page.getData().get(0);
                assertEquals("lego.err.error", entry.getOperation());
                assertEquals("lego.err.dataerror", entry.getDetail());
                assertEquals("127.0.0.1", entry.getTerminalIp());
                // the log screens show it, the detail's text localised
                WebPlatform.Browser viewer = web.login();
                String list = viewer.get("/core/system/sysLogList.do?cfNameHF=" + viewer.token);
                assertTrue(list, list.contains("value=\"" + entry.getId() + "\"") && list.contains("Invalid data."));
                String query = viewer.get("/core/system/sysLogQueryList.do?isComp=true&cmbResult=-1&selUsers=admin"
                    + "&dataFrom=&dataTo=&cfNameHF=" + viewer.token);
                assertTrue(query, query.contains("value=\"" + entry.getId() + "\"") && query.contains("Invalid data."));

                DatagramPacket packet = new DatagramPacket(new byte[4096], 4096);
                receiver.receive(packet);
                String text = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
                assertTrue(text, text.contains("log_type=sysOperateLog"));
                assertTrue(text, text.contains("user=admin"));
                assertTrue(text, text.contains("operate=\"Error\""));
                assertTrue(text, text.contains("detail=\"Invalid data.\""));
                // then the viewer's login, its operation's text from a part's bundle of module.conf
                packet = new DatagramPacket(new byte[4096], 4096);
                receiver.receive(packet);
                text = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
                assertTrue(text, text.contains("operate=\"Log in\""));
            } finally {
                syslog.removeSyslogServerMap(key);
            }
        }
    }

    /** an entry whose detail key is handed on in a variable (BatchOperation.setOptDetail), shown by its text */
    @Test
    public void clearedAlarmIsListedByItsText() throws Exception {
        WebPlatform web = WebPlatform.get();
        Fault fault = FaultTest.raise(web, "0x000803220002", FaultTest.newMoId(), true, "70", "88");
        String box = "input[name=ids][value='" + fault.getId() + "']";
        try (WebBrowser browser = new WebBrowser(web)) {
            browser.open("Alarms", "Current alarms");
            browser.click(box, "funcFrm");
            browser.click("#clear", "funcFrm");
            // the list reloads without it once the clear and its entry are done
            browser.wait.until(driver -> driver.findElements(By.cssSelector(box)).isEmpty());
            browser.driver.switchTo().defaultContent();
            browser.clickText("System");
            browser.clickText("Operation logs", "funcFrm");
            String row = browser.find("//tr[td='" + fault.getSource() + "']", "funcFrm").getText();
            assertTrue(row, row.contains("Clear alarms") && row.contains("The alarm of " + fault.getSource() + " is cleared."));
        }
    }

    /**
     * a zone on a device (stubs.device.DdosCli) undeployed and all zones deployed again from the zone list, then queried
     * by name over REST: each job listed by its text
     */
    @Test
    public void zoneJobsAndRestQueryByNameAreListedByTheirTexts() throws Exception {
        WebPlatform web = WebPlatform.get();
        JdbcTemplate db = new JdbcTemplate(web.bean("dataSource", DataSource.class));
        String token = RestZoneServiceTest.auth();
        DdosDevice device = DdosDevice.register(web, 99541L);
        long start = System.currentTimeMillis();
        try (WebBrowser browser = new WebBrowser(web)) {
            RestZoneServiceTest.send("POST", "/ddos/zone", "{\"zone_name\":\"optlogzone\",\"zone_ip\":[\"198.51.100.0/24\"]}", token,
                201);
            browser.open("DDoS", "Zones");
            browser.click("//tr[td/a='optlogzone']//input[@name='zoneIdList']", "funcFrm");
            browser.click("input[value=Undeploy]", "funcFrm");
            browser.wait.until(driver -> "done".equals(browser.find("#answer", "funcFrm").getText()));
            browser.clickText("Zones", "funcFrm");
            browser.clickText("Deploy all", "funcFrm");
            // the progress page logs the run once it is over
            browser.wait.until(driver -> 0 < db.queryForObject("select count(*) from T_OptLog where opTarget = 'optlogzone'"
                + " and opName like '%.total' and opTime >= ?", Integer.class, start));
            assertTrue(RestZoneServiceTest.send("GET", "/ddos/zone/optlogzone", null, token, 200).contains("198.51.100.0/24"));
            browser.driver.switchTo().defaultContent();
            browser.clickText("System");
            browser.clickText("Operation logs", "funcFrm");
            String list = browser.find("#optLogList", "funcFrm").getText();
            assertTrue(list, list.contains("Undeploy zone DDoS policy optlogzone success 1 The zone is undeployed from dev99541."));
            assertTrue(list, list.contains("Deploy all zones DDoS policy optlogzone success 1 The zone is deployed."));
            assertTrue(list, list.contains("Query zone by name by REST REST interface success 2 The REST request"));
        } finally {
            RestZoneServiceTest.send("DELETE", "/ddos/zone/optlogzone", null, token, -1);
            device.close();
        }
    }

    /** the zones' location policies and the zones by policy queried over REST, and a create refused there: listed by their texts */
    @Test
    public void restZoneQueriesAndRefusedCreateAreListedByTheirTexts() throws Exception {
        String token = RestZoneServiceTest.auth();
        RestZoneServiceTest.send("GET", "/ddos/zone/location", null, token, 200);
        RestZoneServiceTest.send("GET", "/ddos/zone?zone_ip=192.0.2.1", null, token, -1);
        RestZoneServiceTest.send("POST", "/ddos/zone", "{\"zone_name\":", token, 400);
        try (WebBrowser browser = new WebBrowser(WebPlatform.get())) {
            browser.open("System", "Operation logs");
            String list = browser.find("#optLogList", "funcFrm").getText();
            assertTrue(list, list.contains("Query location policies by REST REST interface success 2 The REST request"));
            assertTrue(list, list.contains("Query zones by policy by REST REST interface"));
            assertTrue(list, list.contains("Create zone by REST REST interface Zone failure 2 The REST request"));
        }
    }

    @Test
    public void moduleListExports() throws Exception {
        WebPlatform.Browser browser = WebPlatform.get().login();
        // the module page's script opens the export by its location, without the token
        String xls = browser.get("/core/system/moduleExport.do?type=excel");
        assertEquals(200, browser.status);
        assertTrue(xls, xls.contains("Alarm") && xls.contains("Notification"));
    }

    /** more logs with a detail than an xls workbook holds cell styles, exported as the query finds them */
    @Test
    public void manyLogsWithDetailsExport() throws Exception {
        WebPlatform web = WebPlatform.get();
        WebPlatform.Browser browser = web.login();
        JdbcTemplate db = new JdbcTemplate(web.bean("dataSource", DataSource.class));
        db.update("delete from T_OptLog where opUser = ?", USER);
        try {
            db.update("insert into T_OptLog (opName, riskLevel, opUser, opTime, optModuleName, opResult, targetLocal, "
                + "hasDetail) values ('lego.lab.com.save', 1, ?, 1000, 'lego.dic.module.system', 1, 0, 1)", USER);
            for (int rows = 1; rows < 4096; rows *= 2) {
                db.update("insert into T_OptLog (opName, riskLevel, opUser, opTime, optModuleName, opResult, targetLocal, "
                    + "hasDetail) select opName, riskLevel, opUser, opTime, optModuleName, opResult, targetLocal, hasDetail"
                    + " from T_OptLog where opUser = ?", USER);
            }
            String xls = browser.post("/core/system/logExport.do", "isComp=true&selUsers=" + USER + "&cfNameHF=" + browser.token,
                null);
            assertEquals(xls, "application/x-download", browser.contentType);
            assertTrue(browser.bytes.length > 4096 * 20);
        } finally {
            db.update("delete from T_OptLog where opUser = ?", USER);
        }
    }

    @Test
    public void dumpedAtTheLimit() throws Exception {
        WebPlatform web = WebPlatform.get();
        JdbcTemplate db = new JdbcTemplate(web.bean("dataSource", DataSource.class));
        db.update("delete from T_OptLog where opUser = ?", USER);
        int rows = db.queryForObject("select count(*) from T_OptLog", Integer.class);
        db.update("insert into T_OptLog (opName, riskLevel, opUser, opTime, optModuleName, opResult, targetLocal, "
            + "hasDetail) values ('lego.lab.storage.sysOptLog', 1, ?, 1000, 'lego.dic.module.system', 1, 0, 0)", USER);
        while (rows + db.queryForObject("select count(*) from T_OptLog where opUser = ?", Integer.class, USER) < 100000) {
            db.update("insert into T_OptLog (opName, riskLevel, opUser, opTime, optModuleName, opResult, targetLocal, "
                + "hasDetail) select opName, riskLevel, opUser, opTime + id, optModuleName, opResult, targetLocal, "
                + "hasDetail from T_OptLog where opUser = ? limit ?", USER,
                100000 - rows - db.queryForObject("select count(*) from T_OptLog where opUser = ?", Integer.class, USER));
        }
        db.update("update T_OptLog set opTime = id where opUser = ?", USER);
        long results = db.queryForObject("select count(*) from T_TaskResult where taskId = 1", Long.class);
        try {
            SysOptLog log = new SysOptLog();
            log.setOperation("lego.lab.com.save");
            log.setModule("lego.dic.module.system");
            log.setOperator(USER);
            log.setTarget("");
            log.setResult(1);
            log.setLevel(1);
            web.bean("sysLogService", ISysOptLog.class).writeOptLog(log);

            // the 10,000 oldest go, the dump's own entry and the new one come
            assertEquals(100000 - 10000 + 2, db.queryForObject("select count(*) from T_OptLog", Integer.class).intValue());
            assertEquals(results + 1, db.queryForObject("select count(*) from T_TaskResult where taskId = 1", Long.class)
                .longValue());
            String zip = db.queryForObject(
                "select resultLink from T_TaskResult where taskId = 1 order by resultId desc limit 1", String.class);
            File file = new File(System.getenv("SEC_HOME"), "components/atic/datastorage/sysoptlog/" + zip);
            assertTrue(file.getPath(), zip.endsWith(".zip") && file.length() > 0);
            assertTrue(file.delete());
        } finally {
            db.update("delete from T_OptLog where opUser = ?", USER);
        }
    }
}
