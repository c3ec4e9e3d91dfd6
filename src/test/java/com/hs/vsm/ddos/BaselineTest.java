package com.hs.vsm.ddos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.lego.web.WebBrowser;
import com.hs.lego.web.WebPlatform;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import javax.sql.DataSource;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Baseline study tasks of a deployed zone as their pages make them (/vsm/policy/ddos): a task learning from
 * now, listed and shown, then stopped; a task to start in the past is refused. By clicks from the zone list: the
 * zone's study tasks, a task added in its window with its start and end times, which learns from its start, and the
 * baselines it learns in theirs.
 */
public class BaselineTest {
    private static DdosDevice device;

    private WebPlatform.Browser admin;

    private JdbcTemplate db;

    private long zone;

    @BeforeClass
    public static void startDevice() throws Exception {
        device = DdosDevice.register(WebPlatform.get(), 99215L);
    }

    @AfterClass
    public static void stopDevice() throws Exception {
        device.close();
    }

    @Before
    public void setUp() throws Exception {
        WebPlatform web = WebPlatform.get();
        admin = web.login();
        db = new JdbcTemplate(web.bean("dataSource", DataSource.class));
        clean();
        assertEquals("success", post("saveZoneIp.do", "zoneListIpForm.maskType=0&zoneListIpForm.zoneIp=198.51.100.0"
            + "&zoneListIpForm.intMask=24&zoneListIpForm.ipType=0"));
        assertEquals("success", post("saveZone.do", "zoneInfoForm.zoneName=p002bl&zoneInfoForm.zoneDesc=p002bl"
            + ZoneManageTest.ZONE.replace("deployFlag=false&deviceIds=&argDeviceVpn=", "deployFlag=true&deviceIds="
            + device.moid + "&argDeviceVpn=-1")));
        zone = db.queryForObject("select zone_id from t_atic_zone_info where zone_name = 'p002bl'", Long.class);
    }

    @After
    public void clean() {
        for (Long id : db.queryForList("select zone_id from t_atic_zone_info where zone_name = 'p002bl'", Long.class)) {
            for (String table : new String[] {"t_atic_zone_baseline_study", "t_vsm_zone_device", "t_vsm_zone_device_status"}) {
                db.update("delete from " + table + " where zone_id = ?", id);
            }
            ZoneManageTest.deleteZone(db, id);
        }
    }

    private String post(String action, String form) throws Exception {
        return admin.post(ZoneManageTest.NS + action, "cfNameHF=" + admin.token + "&" + form, null);
    }

    private static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static String time(long millis) throws Exception {
        return URLEncoder.encode(format(millis), "UTF-8");
    }

    /** the page's date fields take the time as it shows them; the task starts learning at its start time */
    @Test
    public void taskWithItsTimesAddedByClicksStartsAndItsBaselinesShown() throws Exception {
        try (WebBrowser browser = new WebBrowser(WebPlatform.get())) {
            browser.open("DDoS", "Zones");
            browser.click("//tr[td/a='p002bl']//a[normalize-space(.)='Baselines']", "funcFrm");
            browser.clickText("Add a study task", "ZONE_LINE_TITLE");
            browser.find("#name", "addBaselineTask").sendKeys("p002click");
            long now = System.currentTimeMillis();
            String[][] times = {{"#startMode-2", "#startupTime", format(now + 15000L)},
                {"#stopMode-2", "#newEndTime", format(now + 3 * 86400000L)}};
            for (String[] time : times) {
                browser.click(time[0], "addBaselineTask");
                // the page puts in a time of its own first
                browser.wait.until(driver -> !browser.find(time[1], "addBaselineTask").getAttribute("value").isEmpty());
                browser.find(time[1], "addBaselineTask").clear();
                browser.find(time[1], "addBaselineTask").sendKeys(time[2]);
            }
            browser.click("#save", "addBaselineTask");
            browser.find("//tr[td='p002click'][td='Stopped']", "ZONE_LINE_TITLE");
            browser.wait.until(driver -> 1 == db.queryForObject("select status from t_atic_zone_baseline_study where name ="
                + " 'p002click'", Integer.class));
            // the window opened again
            browser.click("#lego-window-ZONE_LINE_TITLE .lego-window-close");
            browser.click("//tr[td/a='p002bl']//a[normalize-space(.)='Baselines']", "funcFrm");
            browser.click("//tr[td='p002click'][td='Learning']//a[normalize-space(.)='Baseline']", "ZONE_LINE_TITLE");
            browser.find("#baselinedataId", "viewBaselinePage", "inboundFra");
            assertEquals(Collections.emptyList(), browser.errors());
        }
    }

    /** a value kept from the zone's baseline (not a service's) becomes its default service's policy */
    @Test
    public void zoneBaselineValueKeptInTheDefaultService() throws Exception {
        long service = db.queryForObject("select pkid from t_vsm_zone_service where zone_id = ? and protocol = 'DEFAULT'"
            + " and direction = 1", Long.class, zone);
        assertEquals("success", post("saveZonePolicyItem.do", "serviceId=" + service + "&fieldName=synfloodAlertRate"
            + "&currentValue=4321&isServiceBaseline=false&isNFA=false"));
        assertEquals(Integer.valueOf(4321), db.queryForObject("select synflood_alert_rate from t_vsm_zone_tcpflood"
            + " where service_id = ?", Integer.class, service));
    }

    @Test
    public void taskLearnsFromNowAndIsStopped() throws Exception {
        String task = "zoneId=" + zone + "&baseLineStudyForm.name=p002task&baseLineStudyForm.cyc=1"
            + "&baseLineStudyForm.historyHeft=50&baseLineStudyForm.effectMode=0&baseLineStudyForm.stopMode=1"
            + "&baseLineStudyForm.newEndTime=" + time(System.currentTimeMillis() + 3 * 86400000L);
        assertEquals("starttimelessthancurrent", post("saveBaselineTask.do", task + "&baseLineStudyForm.startMode=1"
            + "&baseLineStudyForm.newStartTime=" + time(System.currentTimeMillis() - 86400000L)));
        assertEquals("success", post("saveBaselineTask.do", task + "&baseLineStudyForm.startMode=0"));
        long study = db.queryForObject("select study_id from t_atic_zone_baseline_study where zone_id = ? and status = 1",
            Long.class, zone);
        assertTrue(admin.get(ZoneManageTest.NS + "viewBaselineTaskConfig.do?zoneId=" + zone + "&studyId=" + study
            + "&cfNameHF=" + admin.token).contains("p002task"));
        assertTrue(admin.get(ZoneManageTest.NS + "viewBaselinePage.do?zoneId=" + zone + "&studyId=" + study + "&cfNameHF="
            + admin.token).contains("viewBaselineData.do"));

        assertEquals("success", post("stopBaselineTask.do", "zoneId=" + zone + "&studyIds=" + study));
        assertEquals(0, (int) db.queryForObject("select status from t_atic_zone_baseline_study where study_id = ?",
            Integer.class, study));
    }
}
