package com.hs.lego.core.system.sysmonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.lego.web.WebPlatform;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The thresholds page (setSysmTreshold.jsp): it shows the stored thresholds, and saving it stores
 * the percentages that it sends.
 */
public class TresholdPageTest {
    @Test
    public void thresholdsShownAndSaved() throws Exception {
        WebPlatform web = WebPlatform.get();
        JdbcTemplate db = new JdbcTemplate(web.bean("dataSource", DataSource.class));
        WebPlatform.Browser admin = web.login();
        try {
            db.update("update t_sysm_treshold set percent = 70 where id = 2");
            String page = admin.get("/core/system/preSysMonitorRuleSet.do?cfNameHF=" + admin.token);
            assertTrue(page, page.contains("id=\"memPercent\"") && page.contains("value=\"70\"")
                && page.contains("/core/system/setSysmTreshold.do"));
            assertEquals("success", admin.post("/core/system/setSysmTreshold.do", "cfNameHF=" + admin.token
                + "&cpuPercent=91&memPercent=92&diskPercent=93&dbPercent=94", null));
            assertEquals("91,92,93,94,80", String.join(",", db.queryForList(
                "select cast(percent as char) from t_sysm_treshold order by id", String.class)));
        } finally {
            db.update("update t_sysm_treshold set percent = 80");
        }
    }
}
