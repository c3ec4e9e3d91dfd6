package com.hs.vsm.ddos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hs.lego.ui.plat.user.Users;
import com.hs.lego.web.WebBrowser;
import com.hs.lego.web.WebPlatform;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Map;

import javax.sql.DataSource;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Zones imported from the template the pages hand out (downLoadTemplate) under a progress id, and
 * exported with their policies into policy-zone.xml.
 */
public class ZoneImportExportTest {
    private static final long DEVICE = 99241L;

    private WebPlatform web;

    private WebPlatform.Browser admin;

    private JdbcTemplate db;

    @Before
    public void setUp() throws Exception {
        web = WebPlatform.get();
        admin = web.login();
        db = new JdbcTemplate(web.bean("dataSource", DataSource.class));
        clean();
    }

    @After
    public void clean() {
        ZoneDeployTest.cleanZones(db);
        ZoneDeployTest.removeDevice(db, DEVICE);
        Users.remove(web);
    }

    private String post(String action, String form) throws Exception {
        return admin.post(ZoneManageTest.NS + action, "cfNameHF=" + admin.token + "&" + form, null);
    }

    @Test
    public void zonesImportedFromTheTemplateUnderTheirProgressId() throws Exception {
        for (String template : new String[] {"filterInfo.xls", "ipDomain.xls", "zoneInfo.xls"}) {
            admin.get(ZoneManageTest.NS + "downLoadTemplate.do?downFileName=" + template + "&cfNameHF=" + admin.token);
            assertEquals(template, 200, admin.status);
        }
        byte[] template = admin.bytes;
        // a template name it does not serve ends the session
        admin.get(ZoneManageTest.NS + "downLoadTemplate.do?downFileName=web.xml&cfNameHF=" + admin.token);
        assertEquals(302, admin.status);
        admin = web.login();

        ByteArrayOutputStream file = new ByteArrayOutputStream();
        WorkbookSettings settings = new WorkbookSettings();
        settings.setWriteAccess("p002");
        WritableWorkbook book = Workbook.createWorkbook(file, Workbook.getWorkbook(new ByteArrayInputStream(template)), settings);
        WritableSheet sheet = book.getSheet(0);
        String[][] rows = {{"p002impA", "198.51.100.0/24"}, {"p002impB", "203.0.113.0/24;203.0.114.10-203.0.114.20"},
            {"p002impBad", "300.1.2.0/24"}};
        for (int i = 0; i < rows.length; i++) {
            sheet.addCell(new Label(0, 3 + i, rows[i][0]));
            sheet.addCell(new Label(1, 3 + i, rows[i][0]));
            sheet.addCell(new Label(2, 3 + i, "Custom"));
            sheet.addCell(new Label(10, 3 + i, rows[i][1]));
        }
        book.write();
        book.close();

        String uploaded = DdosDevice.upload(web, admin, ZoneManageTest.NS + "uploadFile.do", Collections.<String, String>emptyMap(),
            "fileName", "zones.xls", file.toByteArray());
        assertTrue(uploaded, uploaded.matches("zoneInfo_\\d+\\.xls"));
        String bar = post("generateProgressBarId.do", "");
        assertTrue(admin.get(ZoneManageTest.NS + "showProgress.do?progressId=" + bar + "&filePath=" + uploaded + "&cfNameHF="
            + admin.token).contains("importZone.do"));
        // one row is refused, the others are kept
        assertEquals("failure", post("importZone.do", "importFilePath=" + uploaded + "&progressId=" + bar));
        assertEquals("[p002impA, p002impB]", db.queryForList("select zone_name from t_atic_zone_info where zone_name like"
            + " 'p002imp%' order by zone_name", String.class).toString());
        assertEquals("[203.0.113.0-203.0.113.255, 203.0.114.10-203.0.114.20]", db.queryForList("select concat(l.start_ip, '-',"
            + " l.end_ip) from t_atic_zone_list_ip l, t_atic_zone_info z where l.zone_id = z.zone_id and z.zone_name = 'p002impB'"
            + " order by l.start_ip", String.class).toString());
        assertEquals("0", post("getZoneProgressResult.do", "progressId=" + bar));
    }

    @Test
    public void zonesExportedIntoTheirPolicyFile() throws Exception {
        long zone = ZoneManageTest.createZone(admin, db, "p002exp", "198.51.100.0/24");
        String bar = post("generateProgressBarId.do", "");
        String answer = post("exportByZone.do", "idStr=" + zone + "&deviceIdStr=&exportContentStr=basicInformation,ipAddress"
            + "&exportTag=export&dimension=zone&progressBarId=" + bar);
        assertFalse(answer, answer.contains("exceptionpage"));
        String xml = admin.get(ZoneManageTest.NS + "downloadNameFile.do?downFileName=policy-zone.xml&cfNameHF=" + admin.token);
        assertTrue(xml, xml.contains("<account>p002exp</account>") && xml.contains("198.51.100.0"));
    }

    /** Export with no zone ticked, by clicks as an administrator who is not admin: the file holds his zones, not admin's */
    @Test
    public void exportOfAllZonesHoldsTheUsersOwn() throws Exception {
        Users.add(web, admin, "u2texport", "&box=1" + Users.LOCAL);
        ZoneManageTest.createZone(web.login("u2texport", Users.PASSWORD), db, "p002mine", "198.51.100.0/24");
        ZoneManageTest.createZone(admin, db, "p002theirs", "198.51.101.0/24");
        try (WebBrowser browser = new WebBrowser(web)) {
            browser.login("u2texport", Users.PASSWORD);
            browser.click("#win-close-pw", "pwdModify");
            browser.clickText("DDoS");
            browser.clickText("Zones", "funcFrm");
            Path file = ZonePagesInBrowserTest.export(browser);
            String xml = Files.readString(file);
            assertTrue(xml, xml.contains("<account>p002mine</account>") && !xml.contains("p002theirs"));
            Files.delete(file);
            Files.delete(file.getParent());
        }
    }

    @Test
    public void exportedZoneImportedBackWithItsProgress() throws Exception {
        // with a device, a service of it and its black and white lists
        ZoneDeployTest.addDevice(db, DEVICE, "127.0.0.3", "Dev@p002", 23);
        long zone = ZoneManageTest.createZone(admin, db, "p002io", "198.51.100.0/24");
        db.update("insert into t_vsm_zone_device (zone_id, device_id) values (?, ?)", zone, DEVICE);
        db.update("insert into t_vsm_zone_service (zone_id, device_id, service_name, protocol, service_type, direction,"
            + " port_list) values (?, ?, 'p002mail', 'TCP', 1, 1, '25~25')", zone, DEVICE);
        assertEquals("success", post("saveZoneBlackList.do", "zoneId=" + zone
            + "&addZoneBlackListForm.ipAddress=198.51.100.7&addZoneBlackListForm.mask=32"));
        assertEquals("success", post("saveZoneWhiteList.do", "zoneId=" + zone
            + "&addZoneWhiteListForm.ipAddress=198.51.100.9&addZoneWhiteListForm.mask=32"));
        String bar = post("generateProgressBarId.do", "");
        post("exportByZone.do", "idStr=" + zone + "&deviceIdStr=" + DEVICE + "&exportContentStr=basicInformation,ipAddress,"
            + "defensePolicy,blackListPolicy,whiteListPolicy&exportTag=export&dimension=zone&progressBarId=" + bar);
        admin.get(ZoneManageTest.NS + "downloadNameFile.do?downFileName=policy-zone.xml&cfNameHF=" + admin.token);
        byte[] xml = admin.bytes;
        ZoneManageTest.deleteZone(db, zone);

        assertEquals("policy-zone.xml", DdosDevice.upload(web, admin, "/neglobalconf/business/uploadFileImportPolicy.do",
            Map.of("importType", "zone", "importFileName", "policy-zone.xml"), "fileNameImportZonePolicy", "policy-zone.xml", xml));
        bar = post("generateProgressBarId.do", "");
        post("importZonePolicy.do", "importFilePath=policy-zone.xml&progressId=" + bar);
        for (int i = 0; i < 600 && !"100".equals(post("getZoneProgressResult.do", "progressId=" + bar)); i++) {
            Thread.sleep(100);
        }
        assertEquals("100", post("getZoneProgressResult.do", "progressId=" + bar));
        assertEquals("[198.51.100.0/24]", db.queryForList("select concat(l.zone_ip, '/', l.int_mask) from t_atic_zone_list_ip l,"
            + " t_atic_zone_info z where l.zone_id = z.zone_id and z.zone_name = 'p002io'", String.class).toString());
        long back = db.queryForObject("select zone_id from t_atic_zone_info where zone_name = 'p002io'", Long.class);
        assertEquals(Collections.singletonList(DEVICE), db.queryForList("select device_id from t_vsm_zone_device where zone_id = ?",
            Long.class, back));
        assertEquals(Long.valueOf(DEVICE), db.queryForObject("select device_id from t_vsm_zone_service where zone_id = ? and"
            + " service_name = 'p002mail'", Long.class, back));
        assertEquals("[198.51.100.7 1, 198.51.100.9 2]", db.queryForList("select concat(ip_address, ' ', black_white_type) from"
            + " t_vsm_zone_blackwhite where zone_id = ? order by black_white_type", String.class, back).toString());
        // the empty location policy that the export writes for a zone without locations stands for none
        assertEquals(Integer.valueOf(0), db.queryForObject("select count(*) from t_vsm_zone_iplocation where zone_id = ?",
            Integer.class, back));
    }
}
