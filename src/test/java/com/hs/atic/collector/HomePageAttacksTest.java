package com.hs.atic.collector;

import static org.junit.Assert.assertTrue;

import com.hs.lego.web.WebPlatform;

import java.io.File;
import java.util.HashMap;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The home page's attacks portlet in the platform reads the newest attack logs of the user's
 * devices from their collector over RMI: a collector (with the key and trust stores that ship, which
 * the platform's trust) holding an attack log of a cleaning device that it takes.
 */
public class HomePageAttacksTest {
    private static final String DEVICE = "127.0.0.74";

    @Test
    public void attacksPortletShowsTheCollectorsNewestAttacks() throws Exception {
        WebPlatform web = WebPlatform.get();
        JdbcTemplate db = new JdbcTemplate(web.bean("dataSource", DataSource.class));
        CollectorDaemon daemon = new CollectorDaemon(new HashMap<String, String>());
        File shipped = new File("conf/components/antiddos_collector/cert");
        for (String store : new String[] {"collector_keystore", "collector_truststore"}) {
            CollectorDaemon.copy(new File(shipped, store), new File(daemon.dir, "cert/" + store));
        }
        long now = System.currentTimeMillis() / 1000;
        long device = 97074L;
        long collector = 97075L;
        try {
            CollectorDaemon.sql("DELETE FROM atic_attack_log WHERE DEVICE_IP = '" + DEVICE + "'",
                "INSERT INTO atic_attack_log (PKID, DEVICE_IP, DIRECTION, ZONE_ID, ZONE_IP, ATTACK_TYPE, ATTACK_STATUS,"
                    + " START_TIME_ALERT, START_TIME_ATTACK, DURATION) VALUES (7400001, '" + DEVICE + "', 1, 74,"
                    + " '10.74.0.1', 3, 2, " + (now - 60) + ", " + (now - 50) + ", 50)");
            daemon.start();
            db.update("insert into t_atic_device (moid, name, ip_address, device_type, ddos_type, device_model, status)"
                + " values (?, 'p007attacked', ?, 1, 0, 'AntiDDoS8000', 0)", device, DEVICE);
            db.update("insert into T_managedobject (moid, name, type, status, is_group) values (?, 'p007collector',"
                + " 'collector', 0, 0)", collector);
            db.update("insert into T_topoobject (moid, ip_address, managed, is_top_mo) values (?, '127.0.0.1', 1, 1)",
                collector);
            db.update("insert into t_atic_collector (moid, collector_name) values (?, 'p007collector')", collector);
            db.update("insert into t_atic_collector_device (collector_id, device_id) values (?, ?)", collector, device);

            WebPlatform.Browser browser = web.login();
            String token = "cfNameHF=" + browser.token;
            browser.get("/atic/homepage/showHomePage.do?" + token);
            long attacks = db.queryForObject("select id from t_atic_homepage_entity where flow_type = 6 and user_id ="
                + " (select user_id from t_user where user_name = 'admin')", Long.class);
            String data = browser.post("/atic/homepage/getHomePageReportData.do", "homePageEntityId=" + attacks
                + "&passcode=&sortField=&sortType=&" + token, null);
            assertTrue(data, data.startsWith("10.74.0.1#") && data.contains("#p007attacked")
                && data.contains("atic.analysis.exact.log.status.attack") && data.contains("#50s #"));
        } finally {
            db.update("delete from t_atic_collector_device where collector_id = ?", collector);
            db.update("delete from t_atic_collector where moid = ?", collector);
            db.update("delete from T_topoobject where moid = ?", collector);
            db.update("delete from T_managedobject where moid = ?", collector);
            db.update("delete from t_atic_device where moid = ?", device);
            CollectorDaemon.sql("DELETE FROM atic_attack_log WHERE DEVICE_IP = '" + DEVICE + "'");
            daemon.close();
        }
    }
}
