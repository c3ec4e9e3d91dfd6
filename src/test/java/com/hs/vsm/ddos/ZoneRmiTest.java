package com.hs.vsm.ddos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.DevZoneMapService;
import com.hs.atic.rmi.ZoneConfService;
import com.hs.atic.rmi.ZoneState;
import com.hs.lego.web.WebPlatform;

import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.Arrays;

import javax.sql.DataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The RMI services the collectors call on the platform (port 11098, TLS): all ten are bound, the zones'
 * descriptions are read from it, and a zone's
 * state reported by a collector for one of its devices becomes the zone's defence state (the highest
 * state any device reports); a report with a bad address is ignored.
 */
public class ZoneRmiTest {
    private JdbcTemplate db;

    private long zone;

    private Registry registry;

    @Before
    public void setUp() throws Exception {
        WebPlatform web = WebPlatform.get();
        WebPlatform.Browser admin = web.login();
        db = new JdbcTemplate(web.bean("dataSource", DataSource.class));
        clean();
        zone = ZoneManageTest.createZone(admin, db, "p002rmi", "203.0.113.0/24");
        registry = LocateRegistry.getRegistry("127.0.0.1", 11098, new ClientSocketFactory(true));
    }

    @After
    public void clean() {
        for (Long id : db.queryForList("select zone_id from t_atic_zone_info where zone_name like 'p002%'", Long.class)) {
            ZoneManageTest.deleteZone(db, id);
        }
    }

    private static ZoneState state(long zone, String deviceIp, int state) {
        ZoneState zoneState = new ZoneState();
        zoneState.setZoneId(zone);
        zoneState.setDeviceIp(deviceIp);
        zoneState.setState(state);
        return zoneState;
    }

    private String abnormalState() {
        return db.queryForObject("select abnormal_state from t_vsm_zone_policy_apply where zone_id = ?", String.class, zone);
    }

    @Test
    public void zoneStateReportedByACollector() throws Exception {
        assertTrue(Arrays.asList(registry.list()).containsAll(Arrays.asList("BizInfoService", "DevcBizMapService",
            "DevZoneMapService", "GetLocationDevService", "GetMssConfRmiService", "ZoneConfService",
            "ZoneNotifyAlarmService", "HccAttackDataService", "StreamMonitorRuleManagementService",
            "StreamMonitorAlarmHandlerService")));
        // the collectors take the zones' descriptions and default zones from the platform
        DevZoneMapService zones = (DevZoneMapService) registry.lookup("DevZoneMapService");
        assertEquals("p002rmi", zones.getAllZoneDesc().get(zone));
        assertFalse(zones.getAllDefaultZoneId().containsValue(zone));
        ZoneConfService service = (ZoneConfService) registry.lookup("ZoneConfService");
        assertEquals("NORMAL", abnormalState());
        service.notifyZoneStateChanged(state(zone, "192.0.2.1", 3), "192.0.2.100");
        assertEquals("ATTACKED", abnormalState());
        // another device of the zone alerted: the zone stays attacked while the first one is
        service.notifyZoneStateChanged(state(zone, "192.0.2.2", 2), "192.0.2.100");
        assertEquals("ATTACKED", abnormalState());
        service.notifyZoneStateChanged(state(zone, "192.0.2.1", 1), "192.0.2.100");
        assertEquals("ALERTED", abnormalState());
        // not an address: ignored
        service.notifyZoneStateChanged(state(zone, "device", 3), "192.0.2.100");
        assertEquals("ALERTED", abnormalState());
    }
}
