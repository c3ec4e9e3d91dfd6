package com.hs.lego.core.system.sysmonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.lego.cbb.fault.FaultTest;
import com.hs.lego.core.system.sysmonitor.sdk.model.DiskResouceUse;
import com.hs.lego.core.system.sysmonitor.sdk.model.HostServerMonitorInfo;
import com.hs.lego.core.system.sysmonitor.service.dealwithevent.IDealWithAlarm;
import com.hs.lego.core.system.sysmonitor.service.hostserver.HostServerMonitorImpl;
import com.hs.lego.web.WebBrowser;
import com.hs.lego.web.WebPlatform;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The host monitor's alarms in the platform: the thresholds of sysmtreshold.properties stored at the
 * start, the CPU alarm raised on the third pass over its threshold, once while it stays over it (a device's
 * cleared CPU alarm aside), and cleared on a pass under it; the
 * memory alarm cleared by hand on the alarm screen raised again while the memory stays over its
 * threshold; this host's memory and disks as the Linux tool reads them.
 */
public class HostMonitorTest {
    @Test
    public void cpuAlarmRaisedAfterThreePassesOverItsThresholdAndClearedUnderIt() throws Exception {
        WebPlatform web = WebPlatform.get();
        JdbcTemplate db = new JdbcTemplate(web.bean("dataSource", DataSource.class));
        assertEquals(Integer.valueOf(5), db.queryForObject("select count(*) from t_sysm_treshold where percent = 80",
            Integer.class));
        IDealWithAlarm alarms = web.bean("dealWithAlarm", IDealWithAlarm.class);
        HostServerMonitorImpl host = new HostServerMonitorImpl();
        String cpu = "select clearStatus from T_Fault where faultDefineId = '0x000803220001' and moId = 1";
        // a device's CPU alarm, raised and cleared: not the host's own
        long device = FaultTest.newMoId();
        FaultTest.raise(web, "0x000803220001", device, true, "80", "91");
        FaultTest.raise(web, "0x000803220001", device, false, "80", "40");
        try {
            db.update("update t_sysm_treshold set percent = 0 where id = 1");
            for (int i = 0; i < 3; i++) {
                alarms.generateEvent(host.getHostServerInfo(1, false));
            }
            assertEquals(Integer.valueOf(0), poll(db, cpu, 0));
            // still over the threshold: the alarm is not raised again
            String count = "select count from T_Fault where faultDefineId = '0x000803220001' and moId = 1";
            Integer raised = db.queryForObject(count, Integer.class);
            for (int i = 0; i < 4; i++) {
                alarms.generateEvent(host.getHostServerInfo(1, false));
            }
            Thread.sleep(500);
            assertEquals(raised, db.queryForObject(count, Integer.class));
            db.update("update t_sysm_treshold set percent = 100 where id = 1");
            alarms.generateEvent(host.getHostServerInfo(1, false));
            assertEquals(Integer.valueOf(1), poll(db, cpu, 1));
        } finally {
            db.update("update t_sysm_treshold set percent = 80 where id = 1");
        }
    }

    /** cleared by hand and not acknowledged, the alarm is raised again three passes later, one alarm counted once */
    @Test
    public void memoryAlarmClearedByHandIsRaisedAgainWhileOverItsThreshold() throws Exception {
        WebPlatform web = WebPlatform.get();
        JdbcTemplate db = new JdbcTemplate(web.bean("dataSource", DataSource.class));
        IDealWithAlarm alarms = web.bean("dealWithAlarm", IDealWithAlarm.class);
        HostServerMonitorImpl host = new HostServerMonitorImpl();
        String memory = "select clearStatus from T_Fault where faultDefineId = '0x000803220002' and moId = 1";
        try (WebBrowser browser = new WebBrowser(web)) {
            db.update("update t_sysm_treshold set percent = 0 where id = 2");
            for (int i = 0; i < 3; i++) {
                alarms.generateEvent(host.getHostServerInfo(1, false));
            }
            assertEquals(Integer.valueOf(0), poll(db, memory, 0));
            browser.open("Alarms", "Current alarms");
            browser.click("//tr[td[normalize-space(.)='Memory usage over threshold']]//input[@name='ids']", "funcFrm");
            browser.click("#clear", "funcFrm");
            assertEquals(Integer.valueOf(1), poll(db, memory, 1));
            for (int i = 0; i < 3; i++) {
                alarms.generateEvent(host.getHostServerInfo(1, false));
            }
            assertEquals(Integer.valueOf(0), poll(db, memory, 0));
            assertEquals(Integer.valueOf(1), db.queryForObject("select count(*) from T_FaultStatistic s, T_Fault f where "
                + "s.faultId = f.id and f.faultDefineId = '0x000803220002' and f.moId = 1", Integer.class));
        } finally {
            db.update("update t_sysm_treshold set percent = 100 where id = 2");
            alarms.generateEvent(host.getHostServerInfo(1, false));
            db.update("update t_sysm_treshold set percent = 80 where id = 2");
        }
    }

    /** on Linux the factory's tool reads this host's memory and, on the first pass, its root disk */
    @Test
    public void firstPassReadsThisHostsMemoryAndRootDisk() {
        HostServerMonitorInfo info = new HostServerMonitorImpl().getHostServerInfo(1, true);
        assertTrue(info.getMemoryInfo().getTotal(), !info.getMemoryInfo().getTotal().startsWith("0 "));
        assertTrue(info.getMemoryInfo().getPercent(), !"0.0%".equals(info.getMemoryInfo().getPercent()));
        DiskResouceUse root = info.getDiskInfo().stream().filter(d -> "/".equals(d.getDiskName())).findFirst().get();
        assertTrue(root.getPercent(), root.getPercent().matches("\\d+%"));
    }

    private static Integer poll(JdbcTemplate db, String sql, int expected) throws InterruptedException {
        Integer status = null;
        for (int i = 0; i < 50 && !Integer.valueOf(expected).equals(status); i++) {
            Thread.sleep(100);
            status = db.queryForList(sql, Integer.class).stream().findFirst().orElse(null);
        }
        return status;
    }
}
