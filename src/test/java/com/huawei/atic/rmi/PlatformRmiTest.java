package com.huawei.atic.rmi;

import static org.junit.Assert.assertEquals;

import com.hs.atic.collector.entity.alarm.CleanPcapAlarmEntity;
import com.hs.atic.collector.entity.alarm.DiskSpaceAlarmEntity;
import com.hs.atic.rmi.HeartBeatService;
import com.hs.atic.rmi.PacketNotifyAlarmService;
import com.hs.lego.core.sdk.util.EncryptData;
import com.hs.lego.monitor.util.MonitorUtil;
import com.hs.lego.web.WebPlatform;
import com.huawei.atic.util.CertFileUtil;

import java.io.File;
import java.security.KeyStore;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;
import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The platform's RMI registry on 11098 and the services that the collectors look up there: it
 * answers over TLS with the key of the mc key store that legoCertInfo.properties names, although
 * the JVM's default SSL context was made before the publish (WebPlatform makes it first, as
 * Maven's JVM does under bin/web.sh); the heartbeat answers; a collector's alarms become the
 * platform's, raised and cleared, under the collector's name.
 */
public class PlatformRmiTest {
    private static final String COLLECTOR = "127.0.0.140";

    @Test
    public void registryPresentsTheMcCertificate() throws Exception {
        WebPlatform.get();
        Properties properties = CertFileUtil.getInstance().loadLegoCertInfoProperties();
        char[] password = EncryptData.getInstanse().decryptInitdata(properties.getProperty("keystore.mc.password"))
            .toCharArray();
        KeyStore keys = KeyStore.getInstance(new File(properties.getProperty("keystore.mc.path")), password);
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(keys);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, trust.getTrustManagers(), null);
        try (SSLSocket socket = (SSLSocket) context.getSocketFactory().createSocket("127.0.0.1", 11098)) {
            socket.startHandshake();
            assertEquals(keys.getCertificate("mc"), socket.getSession().getPeerCertificates()[0]);
        }
    }

    @Test
    public void collectorsHeartbeatIsAnswered() throws Exception {
        WebPlatform.get();
        assertEquals("hello", ((HeartBeatService) MonitorUtil.retreiveAticRmiService("HeartBeatService")).sayHello());
    }

    @Test
    public void collectorsAlarmsAreRaisedAndClearedUnderItsName() throws Exception {
        JdbcTemplate db = new JdbcTemplate(WebPlatform.get().bean("dataSource", DataSource.class));
        db.update("delete from T_Fault where faultDefineId in ('0x0000000803240822', '0x0000000803240805')");
        removeCollector(db);
        db.update("insert into T_managedobject (name, status, is_group) values ('p014rmi', 1, 0)");
        long moid = db.queryForObject("select moid from T_managedobject where name = 'p014rmi'", Long.class);
        db.update("insert into T_topoobject (moid, managed, ip_address, main_type) values (?, 1, ?,"
            + " 'atic.portal.mainType.collector')", moid, COLLECTOR);
        db.update("insert into t_atic_collector (moid, collector_name) values (?, 'p014col')", moid);
        SecneNotifyAlarmService secne = (SecneNotifyAlarmService) MonitorUtil.retreiveAticRmiService(
            "SecneNotifyAlarmService");
        secne.notifyDiskSpaceAlert(Collections.singletonList(disk(true)));
        String fault = "select source, severity, faultParam, clearStatus from T_Fault where faultDefineId = ?";
        Map<String, Object> raised = await(db, fault, "0x0000000803240822", 0);
        assertEquals("p014col", raised.get("source"));
        assertEquals("critical, as the collector sent it", 4, ((Number) raised.get("severity")).intValue());
        assertEquals("p014col###" + COLLECTOR + "###/###1024###300", raised.get("faultParam"));
        secne.notifyDiskSpaceAlert(Collections.singletonList(disk(false)));
        await(db, fault, "0x0000000803240822", 1);
        CleanPcapAlarmEntity cleaned = new CleanPcapAlarmEntity("/", "80", 3);
        cleaned.setCollectorIp(COLLECTOR);
        ((PacketNotifyAlarmService) MonitorUtil.retreiveAticRmiService("PacketNotifyAlarmService"))
            .notifyPcapFileCleaned(Collections.singletonList(cleaned));
        assertEquals("p014col###" + COLLECTOR + "###80", await(db, fault, "0x0000000803240805", 0).get("faultParam"));
        // a collector that no daemon answers for would fail the other tests' asks of every collector
        removeCollector(db);
    }

    private static void removeCollector(JdbcTemplate db) {
        for (Long moid : db.queryForList("select moid from T_managedobject where name = 'p014rmi'", Long.class)) {
            for (String table : new String[] {"t_atic_collector", "T_topoobject", "T_managedobject"}) {
                db.update("delete from " + table + " where moid = ?", moid);
            }
        }
    }

    private static DiskSpaceAlarmEntity disk(boolean alarm) {
        DiskSpaceAlarmEntity disk = new DiskSpaceAlarmEntity();
        disk.setAlarm(alarm);
        disk.setSeverity(4);
        disk.setDiskName("/");
        disk.setThreshold("1024");
        disk.setCrrentPercent("300");
        disk.setCollectorIp(COLLECTOR);
        return disk;
    }

    /** the fault of that id in that clear state, within 10 s (the alarm thread raises it) */
    private static Map<String, Object> await(JdbcTemplate db, String sql, String id, int clearStatus) throws Exception {
        for (int i = 0; i < 100; i++) {
            List<Map<String, Object>> rows = db.queryForList(sql, id);
            if (!rows.isEmpty() && clearStatus == ((Number) rows.get(0).get("clearStatus")).intValue()) {
                return rows.get(0);
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no fault " + id + " in state " + clearStatus + ": " + db.queryForList(sql, id));
    }
}
