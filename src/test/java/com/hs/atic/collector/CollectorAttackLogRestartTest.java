package com.hs.atic.collector;

import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

import stubs.device.DeviceLogSender;
import stubs.device.DeviceLogSender.Packet;
import stubs.device.DeviceLogSender.Record;

/**
 * Attack logs that a device sends before and after a restart of the collector are all stored, in
 * the attack log and in the exact attack log under one key, and read back over RMI.
 */
public class CollectorAttackLogRestartTest {
    private CollectorDaemon daemon;

    @After
    public void stop() throws Exception {
        if (null != daemon) {
            daemon.close();
        }
    }

    private static void attack(long zone, String ip) throws Exception {
        new DeviceLogSender(CollectorDaemon.DEVICE, CollectorDaemon.LOG_KEY, 0).send(DeviceLogSender.EVENT_PORT,
            new Packet(0).add(new Record(zone, ip, DeviceLogSender.ZONE_IP, 1001).alert(1, 3, 6, 80, 1000, 9000, 24000,
                3000)).bytes());
    }

    private void awaitStored(long zone) throws Exception {
        daemon.await("zone " + zone + "'s attack in both logs under one key", 30000, () -> 1 == CollectorDaemon.count(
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

        File cert = new File(daemon.dir, "cert");
        ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
            System.getProperty("java.class.path"),
            "-Djavax.net.ssl.keyStore=" + new File(cert, "collector_keystore").getAbsolutePath(),
            "-Djavax.net.ssl.keyStorePassword=" + CollectorDaemon.STORE_PASSWORD,
            "-Djavax.net.ssl.trustStore=" + new File(cert, "collector_truststore").getAbsolutePath(),
            "-Djavax.net.ssl.trustStorePassword=" + CollectorDaemon.STORE_PASSWORD, ReportDataProbe.class.getName(),
            "127.0.0.1", CollectorDaemon.DEVICE, String.valueOf(start - 60), String.valueOf(start + 3600));
        Process p = pb.redirectErrorStream(true).start();
        List<String> lines = new ArrayList<String>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                lines.add(line);
            }
        }
        String logs = lines.toString();
        assertTrue(logs, logs.contains(CollectorDaemon.DEVICE + ",200,10.2.0.1,")
            && logs.contains(CollectorDaemon.DEVICE + ",201,10.2.0.2,"));
    }
}
