package com.hs.atic.collector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.atic.collector.entity.log.AnalyzeSuccessRateCondition;
import com.hs.atic.rmi.impl.AnalyzeSuccessRateServiceImpl;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The reports read a running collector's attack logs through its RMI (023's DataStatServiceImpl,
 * ReportDataProbe): the rows of the device in the time range, newest first, their count, and
 * error 570504 for a collector that does not answer; the success rate of no device is no rows.
 */
public class ReportDataTest {
    /** a device of this test only: its rows are not touched by the collector's own jobs */
    private static final String DEVICE = "127.0.0.71";

    private static CollectorDaemon daemon;

    private static long now;

    @BeforeClass
    public static void startCollector() throws Exception {
        daemon = new CollectorDaemon(new HashMap<String, String>());
        now = System.currentTimeMillis() / 1000;
        CollectorDaemon.sql("DELETE FROM atic_attack_log WHERE DEVICE_IP = '" + DEVICE + "'",
            "INSERT INTO atic_attack_log (PKID, DEVICE_IP, DIRECTION, ZONE_ID, ZONE_IP, ATTACK_TYPE, START_TIME_ALERT)"
                + " VALUES (7100001, '" + DEVICE + "', 1, 71, '10.71.0.1', 3, " + (now - 600) + "),"
                + " (7100002, '" + DEVICE + "', 2, 72, '10.71.0.2', 3, " + (now - 300) + "),"
                + " (7100003, '" + DEVICE + "', 1, 73, '10.71.0.3', 3, " + (now - 7200) + ")");
        daemon.start();
    }

    @AfterClass
    public static void stopCollector() throws Exception {
        try {
            CollectorDaemon.sql("DELETE FROM atic_attack_log WHERE DEVICE_IP = '" + DEVICE + "'");
        } finally {
            if (null != daemon) {
                daemon.close();
            }
        }
    }

    @Test
    public void attackLogsOfTheDeviceInTheRangeComeNewestFirst() throws Exception {
        Map<String, String> answers = probe("127.0.0.1", DEVICE, String.valueOf(now - 3600), String.valueOf(now));
        assertEquals(answers.toString(), "2 " + DEVICE + ",72,10.71.0.2,2 " + DEVICE + ",71,10.71.0.1,1",
            answers.get("attackLog"));
        assertEquals("2", answers.get("attackLogNum"));
        assertEquals("no collector on 127.0.0.9", "570504", answers.get("unknownCollector"));
    }

    @Test
    public void successRateOfNoDeviceIsNoRows() throws Exception {
        AnalyzeSuccessRateCondition condition = new AnalyzeSuccessRateCondition();
        condition.setDeviceIpList(null);
        assertTrue(new AnalyzeSuccessRateServiceImpl().queryAnalyzeSuccessRate(condition).isEmpty());
    }

    /** Runs ReportDataProbe with the collector's key and trust store; its "name=value" lines. */
    private static Map<String, String> probe(String... args) throws Exception {
        File cert = new File(daemon.dir, "cert");
        ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
            System.getProperty("java.class.path"),
            "-Djavax.net.ssl.keyStore=" + new File(cert, "collector_keystore").getAbsolutePath(),
            "-Djavax.net.ssl.keyStorePassword=" + CollectorDaemon.STORE_PASSWORD,
            "-Djavax.net.ssl.trustStore=" + new File(cert, "collector_truststore").getAbsolutePath(),
            "-Djavax.net.ssl.trustStorePassword=" + CollectorDaemon.STORE_PASSWORD, ReportDataProbe.class.getName());
        pb.command().addAll(Arrays.asList(args));
        Process p = pb.redirectErrorStream(true).start();
        List<String> lines = new ArrayList<String>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                lines.add(line);
            }
        }
        p.waitFor();
        Map<String, String> answers = new HashMap<String, String>();
        for (String line : lines) {
            int eq = line.indexOf('=');
            if (eq > 0 && line.substring(0, eq).matches("\\w+")) {
                answers.put(line.substring(0, eq), line.substring(eq + 1));
            }
        }
        answers.put("lines", lines.toString());
        return answers;
    }
}
