package com.hs.atic.collector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import com.hs.atic.collector.entity.log.DataStatCondition;
import com.hs.atic.collector.entity.log.FlowDistributing;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.DataStatService;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.rmi.registry.LocateRegistry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

import stubs.device.DeviceLogSender;
import stubs.device.DeviceLogSender.Packet;
import stubs.device.DeviceLogSender.Record;

/**
 * What the collector keeps of a device's logs over time: attack logs sent before and after a
 * restart are all stored, in the attack log and in the exact attack log under one key; flows sent
 * over two hours are summed per hour and per day. Both are read back over RMI. The sender's streams
 * are stored with their hour tables however many tables they name. A weekly partition that holds
 * rows is kept. An attack is stored when the drop-rate setting is no number, a flow when a UDP DNS
 * business record comes with it. The hours pass on the collector's clock, which Debian's
 * libfaketime moves (FAKETIME_TIMESTAMP_FILE).
 */
public class CollectorAttackLogAndHourlyFlowTest {
    private static final long HOUR = 3600;

    private CollectorDaemon daemon;

    @After
    public void stop() throws Exception {
        if (null != daemon) {
            daemon.close();
        }
    }

    private static DeviceLogSender device() {
        return new DeviceLogSender(CollectorDaemon.DEVICE, CollectorDaemon.LOG_KEY, 0);
    }

    private static void attack(long zone, String ip) throws Exception {
        device().send(DeviceLogSender.EVENT_PORT, new Packet(0).add(new Record(zone, ip, DeviceLogSender.ZONE_IP, 1001)
            .alert(1, 3, 6, 80, 1000, 9000, 24000, 3000)).bytes());
    }

    private void awaitStored(long zone) throws Exception {
        daemon.await("zone " + zone + "'s attack in both logs under one key", 120000, () -> 1 == CollectorDaemon.count(
            "SELECT COUNT(*) FROM atic_attack_log a JOIN atic_ip_attack_exact_log x ON a.PKID = x.PKID"
                + " WHERE a.ZONE_ID = " + zone + " AND x.ZONE_ID = " + zone + " AND x.CURRENT_VALUE = 9000"));
    }

    @Test
    public void attackLogsBeforeAndAfterARestartAreStoredAndReadBack() throws Exception {
        daemon = new CollectorDaemon(new HashMap<String, String>());
        CollectorDaemon.sql("DELETE FROM atic_attack_log WHERE ZONE_ID IN (200, 201)",
            "DELETE FROM atic_ip_attack_exact_log WHERE ZONE_ID IN (200, 201)");
        CollectorDaemon.addDevices();
        long start = System.currentTimeMillis() / 1000;
        daemon.start();
        attack(200, "10.2.0.1");
        awaitStored(200);

        daemon.command("stop");
        daemon.process.waitFor(30, TimeUnit.SECONDS);
        new File(daemon.dir, "log/collector.log").delete();
        daemon.start();
        attack(201, "10.2.0.2");
        awaitStored(201);

        String logs = rmi(ReportDataProbe.class, "127.0.0.1", CollectorDaemon.DEVICE, String.valueOf(start - 60),
            String.valueOf(start + HOUR)).toString();
        assertTrue(logs, logs.contains(CollectorDaemon.DEVICE + ",200,10.2.0.1,")
            && logs.contains(CollectorDaemon.DEVICE + ",201,10.2.0.2,"));
    }

    @Test
    public void attackIsStoredWhenTheDropRateSettingIsNotANumber() throws Exception {
        daemon = new CollectorDaemon(Collections.singletonMap("ExactDropRate", ""));
        CollectorDaemon.sql("DELETE FROM atic_attack_log WHERE ZONE_ID = 202",
            "DELETE FROM atic_ip_attack_exact_log WHERE ZONE_ID = 202");
        CollectorDaemon.addDevices();
        daemon.start();
        attack(202, "10.2.0.3");
        awaitStored(202);
    }

    /** A zone IP's flow is stored beside a UDP DNS business record with a user-defined request type. */
    @Test
    public void flowBesideAUdpDnsRecordIsStored() throws Exception {
        daemon = new CollectorDaemon(new HashMap<String, String>());
        CollectorDaemon.sql("DELETE FROM ATIC_IP_FLOW_SUM WHERE ZONE_IP = '10.4.0.2'");
        CollectorDaemon.addDevices();
        daemon.start();
        device().send(DeviceLogSender.EVENT_PORT, new Packet(0).add(new Record(400, "10.4.0.2", DeviceLogSender.ZONE_IP,
            1001).flow(0, 1000, 8000, 0, 0).udpDns(300, 65, 120)).bytes());
        daemon.await("the flow", 120000, () -> 0 < CollectorDaemon.count(
            "SELECT COUNT(*) FROM ATIC_IP_FLOW_SUM WHERE ZONE_IP = '10.4.0.2' AND TCP_PPS = 1000"));
    }

    @Test
    public void flowsOverTwoHoursAreSummedPerHourAndPerDay() throws Exception {
        assumeTrue("Debian's faketime", CollectorDaemon.FAKETIME.exists());
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        long day = c.getTimeInMillis() / 1000;
        daemon = new CollectorDaemon(new HashMap<String, String>());
        File clock = daemon.fakeClock();
        CollectorDaemon.sql("DELETE FROM ATIC_IP_FLOW_SUM WHERE ZONE_IP = '10.4.0.1'",
            "DELETE FROM ATIC_IP_FLOW_SUM_H WHERE ZONE_IP = '10.4.0.1'",
            "DELETE FROM ATIC_IP_FLOW_SUM_D WHERE ZONE_IP = '10.4.0.1'");
        CollectorDaemon.addDevices();
        CollectorDaemon.write(new File(daemon.dir, "conf/DailySummary.conf"), day + ",0");
        // 22:00 of today, then 23:00; a flow at 00:30 of tomorrow ends hour 23, during hour 0, when
        // the daily summary waits for the last hour's rows; it runs from 01:00 on
        CollectorDaemon.setClock(clock, day + 22 * HOUR);
        daemon.start();
        flows(1000, 3000);
        CollectorDaemon.setClock(clock, day + 23 * HOUR);
        flows(5000, 7000);
        CollectorDaemon.setClock(clock, day + 24 * HOUR + HOUR / 2);
        flows(9000);
        daemon.await("the row of hour 23", 120000, () -> 0 < CollectorDaemon.count(
            "SELECT COUNT(*) FROM ATIC_IP_FLOW_SUM_H WHERE ZONE_IP = '10.4.0.1' AND LOG_TIME = " + (day + 23 * HOUR)));
        CollectorDaemon.setClock(clock, day + 25 * HOUR);
        // one pass over every daily table, which takes minutes on a slow machine
        daemon.await("the daily summary's end", 900000, () -> daemon.log().contains("Summary sucessed"));
        assertEquals("the daily rows of today", 1, CollectorDaemon.count(
            "SELECT COUNT(*) FROM ATIC_IP_FLOW_SUM_D WHERE ZONE_IP = '10.4.0.1'"));
        String direction = String.valueOf(CollectorDaemon.count(
            "SELECT MAX(DIRECTION) FROM ATIC_IP_FLOW_SUM_H WHERE ZONE_IP = '10.4.0.1'"));

        assertEquals("the hours' averages", "[flows=" + (day + 22 * HOUR) + ":2000 " + (day + 23 * HOUR) + ":6000]",
            rmi(FlowProbe.class, direction, String.valueOf(day), String.valueOf(day + 25 * HOUR)).toString());
        assertEquals("the day's average", "[flows=" + day + ":4000]",
            rmi(FlowProbe.class, direction, String.valueOf(day - 6 * 24 * HOUR), String.valueOf(day + 24 * HOUR)).toString());
    }

    /**
     * README's sender, its streams naming more tables than the collector's pool (db.conf's
     * DB_MaxAcitve 20) holds connections: 12 flow tables, 4 DNS tables and 2 attack flow tables in
     * hour 20, then the 6 hour tables of hour 20 at its end. Their files are loaded (LOAD DATA) by
     * loader threads that keep a connection each; all are stored and no database user of the
     * collector waits for a connection in vain.
     */
    @Test
    public void streamsOfMoreTablesThanThePoolHoldsAreStoredWithTheirHourTables() throws Exception {
        assumeTrue("Debian's faketime", CollectorDaemon.FAKETIME.exists());
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 20);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        long hour = c.getTimeInMillis() / 1000;
        String[] hourTables = {"ATIC_IP_FLOW_SUM_H", "ATIC_IP_DROP_FLOW_SUM_H", "ATIC_ZONE_FLOW_SUM_H",
            "ATIC_ZONE_DROP_FLOW_SUM_H", "ATIC_DEV_FLOW_SUM_H", "ATIC_DEV_DROP_FLOW_SUM_H"};
        for (String table : hourTables) {
            CollectorDaemon.sql("DELETE FROM " + table + " WHERE LOG_TIME = " + hour);
        }
        CollectorDaemon.sql("DELETE FROM ATIC_ZONE_FLOW_SUM WHERE ZONE_ID = 405",
            "DELETE FROM ATIC_DNS_DEFEND_LOG WHERE ZONE_ID = 405", "DELETE FROM atic_zone_attack_flow WHERE ZONE_ID = 405");
        CollectorDaemon.addDevices();
        Map<String, String> conf = new HashMap<String, String>();
        conf.put("EventPeriod", "2");
        daemon = new CollectorDaemon(conf);
        File clock = daemon.fakeClock();
        // today's daily summary, the next one due, runs tomorrow
        CollectorDaemon.write(new File(daemon.dir, "conf/DailySummary.conf"), (hour - 20 * HOUR) + ",0");
        CollectorDaemon.setClock(clock, hour + 50 * 60);
        daemon.start();
        String[] send = {"zone=405", "ip=10.4.5.1"};
        DeviceLogSender.main(send);
        daemon.await("the zone's flows", 120000, () -> 0 < CollectorDaemon.count(
            "SELECT COUNT(*) FROM ATIC_ZONE_FLOW_SUM WHERE ZONE_ID = 405"));
        // the DNS records of a period (EventPeriod, 2 s) are stored when one of a later period is taken
        DeviceLogSender.main(new String[] {"zone=405", "ip=10.4.5.1", "count=2", "interval=2500"});
        daemon.await("the DNS records", 120000, () -> 0 < CollectorDaemon.count(
            "SELECT COUNT(*) FROM ATIC_DNS_DEFEND_LOG WHERE ZONE_ID = 405"));
        // the attack cycle of 64 s ends with the first record after it, the hour with the first flow
        CollectorDaemon.setClock(clock, hour + 52 * 60);
        DeviceLogSender.main(send);
        daemon.await("the attack's drops", 120000, () -> 0 < CollectorDaemon.count(
            "SELECT COUNT(*) FROM atic_zone_attack_flow WHERE ZONE_ID = 405"));
        CollectorDaemon.setClock(clock, hour + HOUR + 30);
        DeviceLogSender.main(send);
        for (String table : hourTables) {
            daemon.await(table + " of hour 20", 60000, () -> 0 < CollectorDaemon.count(
                "SELECT COUNT(*) FROM " + table + " WHERE LOG_TIME = " + hour + " AND DEVICE_IP = '127.0.0.1'"));
        }
        String log = daemon.log();
        assertFalse(log.substring(Math.max(0, log.length() - 8000)), log.contains("getConnection fail"));
    }

    /**
     * The zone IP's flows, TCP pps each, one after the other: each is stored (with the time the
     * collector received it, which fixes its hour) before the next is sent or the clock moves.
     */
    private void flows(long... pps) throws Exception {
        for (long p : pps) {
            device().send(DeviceLogSender.EVENT_PORT, new Packet(0)
                .add(new Record(400, "10.4.0.1", DeviceLogSender.ZONE_IP, 1001).flow(0, p, p * 8, 0, 0)).bytes());
            daemon.await("the flow of " + p + " pps stored", 120000, () -> 0 < CollectorDaemon.count(
                "SELECT COUNT(*) FROM ATIC_IP_FLOW_SUM WHERE ZONE_IP = '10.4.0.1' AND TCP_PPS = " + p));
        }
    }

    /**
     * The drops of a zone's attack records summed over a cycle of 64 s (ProtalAttackMinSumHandler),
     * per zone IP and per zone, as the attack trend reads them: the cycle's drops over its 64 s.
     */
    @Test
    public void attackDropsOfACycleStoredPerIpAndPerZone() throws Exception {
        assumeTrue("Debian's faketime", CollectorDaemon.FAKETIME.exists());
        daemon = new CollectorDaemon(new HashMap<String, String>());
        File clock = daemon.fakeClock();
        CollectorDaemon.sql("DELETE FROM atic_attack_log WHERE ZONE_ID = 403", "DELETE FROM atic_ip_attack_flow WHERE ZONE_ID = 403",
            "DELETE FROM atic_zone_attack_flow WHERE ZONE_ID = 403");
        CollectorDaemon.addDevices();
        CollectorDaemon.setClock(clock, System.currentTimeMillis() / 1000);
        daemon.start();
        attack(403, "10.4.3.1");
        attack(403, "10.4.3.2");
        daemon.await("the two attacks", 120000,
            () -> 2 == CollectorDaemon.count("SELECT COUNT(*) FROM atic_attack_log WHERE ZONE_ID = 403"));
        // the cycle ends with the first record after it
        CollectorDaemon.setClock(clock, System.currentTimeMillis() / 1000 + 70);
        attack(403, "10.4.3.1");
        daemon.await("the zone's drops: 2 x 24000 kbit, 2 x 3000 packets in 64 s", 120000, () -> 1 == CollectorDaemon
            .count("SELECT COUNT(*) FROM atic_zone_attack_flow WHERE ZONE_ID = 403 AND DROP_KBPS = 750 AND DROP_PPS = 93"));
        assertEquals("each IP's", 2, CollectorDaemon.count("SELECT COUNT(*) FROM atic_ip_attack_flow WHERE ZONE_ID = 403"
            + " AND DROP_KBPS = 375 AND ZONE_IP LIKE '10.4.3._'"));
    }

    /**
     * The partition thread on Sunday at 03:10, under a weekly rule of a table of the test's own:
     * last week's partition, whose row lies in its first hour, is kept.
     */
    @Test
    public void lastWeeksPartitionWithARowInItsFirstHourIsKept() throws Exception {
        assumeTrue("Debian's faketime", CollectorDaemon.FAKETIME.exists());
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, Calendar.SUNDAY - c.get(Calendar.DAY_OF_WEEK) - 7);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        long lastSunday = c.getTimeInMillis() / 1000;
        String partition = "D" + c.get(Calendar.YEAR) + "_" + (c.get(Calendar.MONTH) + 1) + "_" + c.get(Calendar.DATE);
        CollectorDaemon.sql("DROP TABLE IF EXISTS weekly_probe", "CREATE TABLE weekly_probe (LOG_TIME BIGINT)"
            + " PARTITION BY RANGE (LOG_TIME) (PARTITION " + partition + " VALUES LESS THAN (" + (lastSunday + 7 * 24 * HOUR)
            + "))", "INSERT INTO weekly_probe VALUES (" + (lastSunday + HOUR / 2) + ")",
            "DELETE FROM ATIC_PARTITION_RULE WHERE RULE_ID = 9", "INSERT INTO ATIC_PARTITION_RULE VALUES (9, 7, 'D', 1, 'M',"
            + " 'weekly_probe', 'LOG_TIME', 0, 'D')");
        try {
            daemon = new CollectorDaemon(new HashMap<String, String>());
            CollectorDaemon.setClock(daemon.fakeClock(), lastSunday + 7 * 24 * HOUR + 3 * HOUR + 600);
            daemon.start();
            daemon.await("the weekly rule's pass", 120000,
                () -> daemon.log().contains("partition create and drop end, ruleID=9"));
            assertEquals(1, CollectorDaemon.count("SELECT COUNT(*) FROM weekly_probe"));
        } finally {
            CollectorDaemon.sql("DELETE FROM ATIC_PARTITION_RULE WHERE RULE_ID = 9", "DROP TABLE weekly_probe");
        }
    }

    /** Runs the main with the collector's key and trust store; its lines. */
    private List<String> rmi(Class<?> main, String... args) throws Exception {
        File cert = new File(daemon.dir, "cert");
        ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
            System.getProperty("java.class.path"),
            "-Djavax.net.ssl.keyStore=" + new File(cert, "collector_keystore").getAbsolutePath(),
            "-Djavax.net.ssl.keyStorePassword=" + CollectorDaemon.STORE_PASSWORD,
            "-Djavax.net.ssl.trustStore=" + new File(cert, "collector_truststore").getAbsolutePath(),
            "-Djavax.net.ssl.trustStorePassword=" + CollectorDaemon.STORE_PASSWORD, main.getName());
        pb.command().addAll(Arrays.asList(args));
        Process p = pb.redirectErrorStream(true).start();
        List<String> lines = new ArrayList<String>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                lines.add(line);
            }
        }
        p.waitFor();
        return lines;
    }

    /**
     * The flows of zone IP 10.4.0.1 of the device over the collector's DataStatService, hour or
     * day rows by the span: arguments direction, start, end; prints "flows=time:total ...".
     */
    public static final class FlowProbe {
        public static void main(String[] args) throws Exception {
            DataStatCondition cds = new DataStatCondition();
            cds.setDeviceId(-2);
            cds.setDeviceIpList(new ArrayList<String>(Collections.singletonList(CollectorDaemon.DEVICE)));
            cds.setZoneIp("10.4.0.1");
            cds.setDirection(Integer.valueOf(args[0]));
            cds.setDevSerType(0);
            cds.setUnit(1);
            cds.setStartTime(Long.valueOf(args[1]));
            cds.setEndTime(Long.valueOf(args[2]));
            Map<String, List<FlowDistributing>> flows = ((DataStatService) LocateRegistry.getRegistry("127.0.0.1", 11099,
                new ClientSocketFactory(true)).lookup("dataStatService")).getAllDetectFlowDis(cds);
            StringBuilder sb = new StringBuilder("flows=");
            for (FlowDistributing f : flows.getOrDefault(CollectorDaemon.DEVICE, new ArrayList<FlowDistributing>())) {
                sb.append(sb.length() > 6 ? " " : "").append(f.getLogTime()).append(':').append(f.getTotal());
            }
            System.out.println(sb);
        }
    }
}
