package com.hs.atic.collector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import com.hs.atic.collector.biz.monitor.LinuxSystemTool;

import java.io.File;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.device.DeviceLogSender;
import stubs.device.DeviceLogSender.NfaPacket;
import stubs.device.DeviceLogSender.Packet;
import stubs.device.DeviceLogSender.Record;

/**
 * The collector's jobs, run from Main in one child JVM on device logs that the device stand-in
 * sends: logs into their tables, the attack alarm to syslog, packet capture, the RMI services and
 * the partition, summary, baseline-recycle and zip threads; and, in this JVM, the monitor's disk
 * sizes on figures the test gives. DNS records are summed over 2 s (EventPeriod) instead of 300 s.
 */
public class CollectorJobsTest {
    private static final long ZONE = 100;

    private static final String IP = "10.1.1.1";

    private static final long DAY = 86400;

    /** the device's AES key with another HMAC key */
    private static final String LOG_KEY_OTHER = CollectorDaemon.LOG_KEY.substring(0, 32)
        + "0000000000000000ffffffffffffffff";

    private static CollectorDaemon daemon;

    private static DatagramSocket syslog;

    private static DatagramSocket syslogByRmi;

    private static DatagramSocket forward;

    private static long yesterday;

    private static boolean sent;

    @BeforeClass
    public static void startCollector() throws Exception {
        Map<String, String> conf = new HashMap<String, String>();
        conf.put("EventPeriod", "2");
        daemon = new CollectorDaemon(conf);
        CollectorDaemon.sql("DELETE FROM atic_attack_log", "DELETE FROM ATIC_IP_FLOW_SUM", "DELETE FROM ATIC_ZONE_FLOW_SUM",
            "DELETE FROM ATIC_DEV_FLOW_SUM", "DELETE FROM ATIC_IP_DROP_FLOW_SUM", "DELETE FROM ATIC_DNS_STATIS",
            "DELETE FROM ATIC_DNS_CONTENT_TOPN", "DELETE FROM ATIC_SRC_DNS_TOPN", "DELETE FROM ATIC_DNS_DEFEND_LOG",
            "DELETE FROM ATIC_PCAP_FILE", "DELETE FROM ATIC_CAPTURE_TASK", "DELETE FROM atic_syslog_server",
            "DELETE FROM ATIC_BASELINE_DETAIL", "DELETE FROM ATIC_DEV_FLOW_SUM_H", "DELETE FROM ATIC_DEV_FLOW_SUM_D",
            "DELETE FROM atic_zone_attack_flow");
        CollectorDaemon.addDevices();
        syslog = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        syslogByRmi = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        // every device packet copied to the test, read when the listeners start
        forward = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        CollectorDaemon.sql("UPDATE ATIC_SYSTEM_CONF SET SYS_VALUE = '127.0.0.1' WHERE SYS_VAR = 'transmit_ip'",
            "UPDATE ATIC_SYSTEM_CONF SET SYS_VALUE = '" + forward.getLocalPort() + "' WHERE SYS_VAR = 'transmit_port'");
        CollectorDaemon.sql("INSERT INTO atic_syslog_server (server_ip, server_port, default_zone_syslog, alarm_syslog,"
            + " alarm_abnormity_log, alarm_attack_log, alarm_detail_log, transfer_protocol) VALUES ('127.0.0.1', "
            + syslog.getLocalPort() + ", 1, 1, 1, 1, 1, 0)");
        // a capture of the device's packets of the zone, loaded at start
        CollectorDaemon.sql("INSERT INTO ATIC_CAPTURE_TASK VALUES (3, '" + CollectorDaemon.DEVICE + "', 0, 'jobs', 1, "
            + ZONE + ", 10)");
        // a partition long expired
        try {
            CollectorDaemon.sql("ALTER TABLE atic_zone_attack_flow REMOVE PARTITIONING");
        } catch (SQLException e) {
            // not partitioned yet
        }
        CollectorDaemon.sql("ALTER TABLE atic_zone_attack_flow PARTITION BY RANGE (LOG_TIME)"
            + " (PARTITION D2020_1_1 VALUES LESS THAN (1577923200))");
        // yesterday's hourly flows to sum, a detail baseline two years old and one of now
        yesterday = todayStart() - DAY;
        CollectorDaemon.write(new File(daemon.dir, "conf/DailySummary.conf"), yesterday + ",0");
        CollectorDaemon.sql("INSERT INTO ATIC_DEV_FLOW_SUM_H (LOG_TIME, DEVICE_IP, DEVICE_TYPE, TOTAL_PPS) VALUES"
            + " (" + (yesterday + 3600) + ", '" + CollectorDaemon.DEVICE + "', 0, 100), (" + (yesterday + 7200) + ", '"
            + CollectorDaemon.DEVICE + "', 0, 300)");
        long now = System.currentTimeMillis() / 1000;
        CollectorDaemon.sql("INSERT INTO ATIC_BASELINE_DETAIL (PKID, DEVICE_IP, LOG_TIME) VALUES (1, 'old', "
            + (now - 2 * 365 * DAY) + "), (2, 'new', " + now + ")");
        // a rolled log file to compress
        new File(daemon.dir, "log").mkdirs();
        CollectorDaemon.write(new File(daemon.dir, "log/collector.log.1"), "rolled log\n");
        daemon.start();
    }

    @AfterClass
    public static void stopCollector() throws Exception {
        if (null != syslog) {
            syslog.close();
            syslogByRmi.close();
            forward.close();
        }
        CollectorDaemon.sql("UPDATE ATIC_SYSTEM_CONF SET SYS_VALUE = '' WHERE SYS_VAR = 'transmit_ip'",
            "UPDATE ATIC_SYSTEM_CONF SET SYS_VALUE = '0' WHERE SYS_VAR = 'transmit_port'");
        if (null != daemon) {
            daemon.close();
        }
    }

    private static long todayStart() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    /**
     * The device's logs, once: flows of the zone IP, the zone and the device, an attack starting
     * on the zone IP, DNS records twice a DNS period apart, an NFA flow and a captured packet.
     */
    private static synchronized void sendDeviceLogs() throws Exception {
        if (sent) {
            return;
        }
        sent = true;
        DeviceLogSender device = new DeviceLogSender(CollectorDaemon.DEVICE, CollectorDaemon.LOG_KEY, 0);
        device.send(DeviceLogSender.EVENT_PORT, new Packet(0)
            .add(new Record(ZONE, IP, DeviceLogSender.ZONE_IP, 1001).flow(0, 5000, 40000, 1000, 8000).flow(1, 3000, 24000, 0, 0))
            .add(new Record(ZONE, IP, DeviceLogSender.ZONE_SUM, 1001).flow(0, 6000, 48000, 1000, 8000))
            .add(new Record(ZONE, IP, DeviceLogSender.DEVICE_SUM, 1001).flow(0, 7000, 56000, 1000, 8000)).bytes());
        device.send(DeviceLogSender.EVENT_PORT, new Packet(0)
            .add(new Record(ZONE, IP, DeviceLogSender.ZONE_IP, 1001).alert(1, 3, 6, 80, 1000, 9000, 24000, 3000)).bytes());
        device.sendPlain(DeviceLogSender.NFA_PORT, new NfaPacket().flow(ZONE, 1, "10.1.1.2", 4000, 32000, 2000, 16000).bytes());
        device.send(DeviceLogSender.PCAP_PORT, new Packet(0).add(new Record(ZONE, IP, DeviceLogSender.ZONE_IP, 1001)
            .pcap(1, 134, DeviceLogSender.tcpFrame("10.9.9.9", IP, 40000, 80))).bytes());
        for (int i = 0; i < 2; i++) {
            device.send(DeviceLogSender.EVENT_PORT, new Packet(0).add(new Record(ZONE, IP, DeviceLogSender.ZONE_IP, 1001)
                .dnsStatis("example.com", 300, 2400, 250, 2000).srcTopn("10.9.9.9", 1, 120, 960)
                .contentTopn("www.example.com", 1, 80, 640).dnsDefend("bad.example.com", 500, "10.9.9.8")).bytes());
            Thread.sleep(2500);
        }
    }

    private static void awaitRows(String what, String sql) throws Exception {
        daemon.await(what, 30000, () -> CollectorDaemon.count(sql) > 0);
    }

    @Test
    public void logsLandInTheirTables() throws Exception {
        sendDeviceLogs();
        awaitRows("the attack in the attack log", "SELECT COUNT(*) FROM atic_attack_log WHERE DEVICE_IP = '127.0.0.1'"
            + " AND ZONE_ID = 100 AND ZONE_IP = '10.1.1.1' AND ATTACK_TYPE = 1 AND ATTACK_STATUS = 1"
            + " AND CURRENT_VALUE = 9000 AND LIMIT_VALUE = 1000");
        awaitRows("the zone IP's flow", "SELECT COUNT(*) FROM ATIC_IP_FLOW_SUM WHERE ZONE_IP = '10.1.1.1'"
            + " AND BIZ_ID = 1001 AND TOTAL_PPS = 6000 AND TCP_PPS = 5000 AND UDP_KBPS = 8000");
        awaitRows("the zone IP's dropped flow", "SELECT COUNT(*) FROM ATIC_IP_DROP_FLOW_SUM WHERE ZONE_IP = '10.1.1.1'"
            + " AND TOTAL_PPS = 3000");
        awaitRows("the zone's flow", "SELECT COUNT(*) FROM ATIC_ZONE_FLOW_SUM WHERE ZONE_ID = 100 AND TOTAL_PPS = 7000");
        awaitRows("the device's flow", "SELECT COUNT(*) FROM ATIC_DEV_FLOW_SUM WHERE DEVICE_IP = '127.0.0.1'"
            + " AND TOTAL_PPS = 8000");
        awaitRows("the NFA flow", "SELECT COUNT(*) FROM ATIC_IP_FLOW_SUM WHERE ZONE_IP = '10.1.1.2' AND TOTAL_PPS = 4000");
        awaitRows("the DNS statistics", "SELECT COUNT(*) FROM ATIC_DNS_STATIS WHERE DNS_NAME = 'example.com'"
            + " AND REQUEST_PPS = 300 AND REPLY_PPS = 250");
        awaitRows("the domain top-N", "SELECT COUNT(*) FROM ATIC_DNS_CONTENT_TOPN WHERE DOMIAN_NAME = 'www.example.com'"
            + " AND REQUEST_PPS = 80");
        awaitRows("the source top-N", "SELECT COUNT(*) FROM ATIC_SRC_DNS_TOPN WHERE SRC_IP = '10.9.9.9'"
            + " AND REQUEST_PPS = 120 AND ZONE_ID = 100");
        awaitRows("the DNS defence", "SELECT COUNT(*) FROM ATIC_DNS_DEFEND_LOG WHERE DOMAIN_NAME = 'bad.example.com'"
            + " AND REQUEST_NUM = 500 AND SRC_IP = '10.9.9.8'");
    }

    @Test
    public void onlyLogsOfManagedDevicesWithTheirKeyAreTaken() throws Exception {
        Packet packet = new Packet(0).add(new Record(300, "10.3.0.1", DeviceLogSender.ZONE_IP, 1001).flow(0, 10, 80, 0, 0));
        new DeviceLogSender(CollectorDaemon.DEVICE, LOG_KEY_OTHER, 1).from(CollectorDaemon.HMAC_DEVICE)
            .send(DeviceLogSender.EVENT_PORT, packet.bytes());
        new DeviceLogSender(CollectorDaemon.DEVICE, CollectorDaemon.LOG_KEY, 1).from("127.0.0.3")
            .send(DeviceLogSender.EVENT_PORT, packet.bytes());
        new DeviceLogSender(CollectorDaemon.DEVICE, CollectorDaemon.LOG_KEY, 1).from(CollectorDaemon.HMAC_DEVICE)
            .send(DeviceLogSender.EVENT_PORT, packet.bytes());
        awaitRows("the flow of the device whose HMAC checks", "SELECT COUNT(*) FROM ATIC_IP_FLOW_SUM"
            + " WHERE ZONE_IP = '10.3.0.1' AND DEVICE_IP = '127.0.0.2'");
        assertEquals("neither the wrong key's nor the unmanaged device's", 1,
            CollectorDaemon.count("SELECT COUNT(*) FROM ATIC_IP_FLOW_SUM WHERE ZONE_IP = '10.3.0.1'"));
    }

    @Test
    public void attackAlarmReachesTheSyslogReceiver() throws Exception {
        sendDeviceLogs();
        String alarm = receive(syslog, "log_type=ip_attack_alarm");
        assertTrue(alarm, alarm.contains("zone_ip=10.1.1.1") && alarm.contains("device_ip=127.0.0.1"));
    }

    @Test
    public void attackEndedByTheDeviceLastsUntilItsEndRecord() throws Exception {
        DeviceLogSender device = new DeviceLogSender(CollectorDaemon.DEVICE, CollectorDaemon.LOG_KEY, 1)
            .from(CollectorDaemon.HMAC_DEVICE);
        device.send(DeviceLogSender.EVENT_PORT, new Packet(0).add(new Record(301, "10.3.0.4", DeviceLogSender.ZONE_IP, 1001)
            .alert(1, 3, 6, 80, 1000, 9000, 24000, 3000)).bytes());
        awaitRows("the attack", "SELECT COUNT(*) FROM atic_attack_log WHERE ZONE_IP = '10.3.0.4'");
        Thread.sleep(2500);
        device.send(DeviceLogSender.EVENT_PORT, new Packet(0).add(new Record(301, "10.3.0.4", DeviceLogSender.ZONE_IP, 1001)
            .alert(1, 2, 6, 80, 1000, 900, 0, 0)).bytes());
        awaitRows("its end", "SELECT COUNT(*) FROM atic_attack_log WHERE ZONE_IP = '10.3.0.4' AND ATTACK_STATUS = 0");
        assertTrue("2.5 s from the attack to the end record", 2 <= CollectorDaemon.count(
            "SELECT DURATION FROM atic_attack_log WHERE ZONE_IP = '10.3.0.4' AND ATTACK_STATUS = 0"));
    }

    private static String receive(DatagramSocket socket, String marker) throws Exception {
        socket.setSoTimeout(30000);
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            DatagramPacket p = new DatagramPacket(new byte[65535], 65535);
            try {
                socket.receive(p);
            } catch (SocketTimeoutException e) {
                break;
            }
            String text = new String(p.getData(), 0, p.getLength(), StandardCharsets.UTF_8);
            if (text.contains(marker)) {
                return text;
            }
        }
        throw new AssertionError("no syslog with " + marker + "; collector log:\n" + daemon.log());
    }

    @Test
    public void packetsLandAsPcapFilesAndRecords() throws Exception {
        sendDeviceLogs();
        File pcap = new File(daemon.dir, "pcap/jobs_Index_0.pcap");
        daemon.await("the capture file", 30000, () -> pcap.length() >= 24 + 16 + 54);
        byte[] head = Files.readAllBytes(pcap.toPath());
        int magic = (head[0] & 0xff) << 24 | (head[1] & 0xff) << 16 | (head[2] & 0xff) << 8 | (head[3] & 0xff);
        assertTrue("pcap magic, either byte order", 0xa1b2c3d4 == magic || 0xd4c3b2a1 == magic);
        awaitRows("the capture file's record", "SELECT COUNT(*) FROM ATIC_PCAP_FILE WHERE PCAP_ID = 3"
            + " AND FILE_NAME = 'jobs_Index_0' AND DEVICE_IP = '127.0.0.1' AND ZONE_ID = 100");
    }

    @Test
    public void devicePacketsAreForwardedAsReceived() throws Exception {
        byte[] data = "a device packet".getBytes(StandardCharsets.UTF_8);
        new DeviceLogSender(CollectorDaemon.DEVICE, CollectorDaemon.LOG_KEY, 2).from("127.0.0.3")
            .sendPlain(DeviceLogSender.PCAP_PORT, data);
        forward.setSoTimeout(30000);
        while (true) {
            DatagramPacket p = new DatagramPacket(new byte[65535], 65535);
            forward.receive(p);
            byte[] got = Arrays.copyOf(p.getData(), p.getLength());
            if (got.length >= 20 + data.length && Arrays.equals(data, Arrays.copyOfRange(got, 20, 20 + data.length))) {
                assertEquals("16 address bytes, the tag of IPv4, the bytes received", 20 + data.length, got.length);
                assertEquals(4, got[16]);
                return;
            }
        }
    }

    @Test
    public void rmiServicesAnswerOverTls() throws Exception {
        sendDeviceLogs();
        awaitRows("the attack", "SELECT COUNT(*) FROM atic_attack_log WHERE ZONE_ID = 100");
        awaitRows("the flows", "SELECT COUNT(*) FROM ATIC_IP_FLOW_SUM WHERE ZONE_IP = '10.1.1.1'");
        awaitRows("the DNS sources", "SELECT COUNT(*) FROM ATIC_SRC_DNS_TOPN WHERE ZONE_ID = 100");
        daemon.await("the capture file", 30000, () -> new File(daemon.dir, "pcap/jobs_Index_0.pcap").length() > 24);
        Map<String, String> answers = new HashMap<String, String>();
        List<String> lines = daemon.probe(CollectorDaemon.DEVICE, String.valueOf(ZONE), IP,
            String.valueOf(syslogByRmi.getLocalPort()), "jobs_Index_0");
        for (String line : lines) {
            int eq = line.indexOf('=');
            assertFalse(line, line.matches("^\\w+!.*"));
            if (eq > 0) {
                answers.put(line.substring(0, eq), line.substring(eq + 1));
            }
        }
        assertEquals(lines.toString(), 27, answers.size());
        assertEquals("26", answers.get("registry"));
        assertEquals("true", answers.get("sysManagerService"));
        assertEquals("attack logs of the device", "1", answers.get("dataStatService"));
        assertEquals("ongoing attacks of the zone; those of all devices counted and listed", "1 true true",
            answers.get("attackDataService"));
        assertEquals("the zone is under attack", "1", answers.get("zoneStateService"));
        assertEquals("the flows of both zone IPs (device and NFA)", "2", answers.get("toponIPFlowService"));
        assertEquals("the DNS source", "1", answers.get("zoneDnsSrcTopNService"));
        assertEquals("key store, trust store, third-party trust store", "3", answers.get("fileTransService"));
        assertEquals("the captured packet, decoded, from its attacker", "1 1 10.9.9.9",
            answers.get("pcapProtocolQueryService"));
        assertEquals("true", answers.get("capturePcapService"));
        assertEquals("[100]", answers.get("IntelligentDefenseConfigService"));
        assertEquals("running", answers.get("guardCollectorStatus"));
        assertEquals("an empty SFTP server is refused", "false", answers.get("mssConfService"));
        assertEquals("true", answers.get("collectorSendSyslogService"));
        assertTrue("normal and dropped flows", Integer.parseInt(answers.get("normalAndExceptionService")) > 0);
        // the receiver registered over RMI gets the alarms of a new attack, once its client runs
        daemon.await("a client for the receiver registered over RMI", 30000,
            () -> daemon.log().contains("UdpSysLogClient_127.0.0.1_" + syslogByRmi.getLocalPort()));
        new DeviceLogSender(CollectorDaemon.DEVICE, CollectorDaemon.LOG_KEY, 0).send(DeviceLogSender.EVENT_PORT,
            new Packet(0).add(new Record(ZONE, "10.1.1.3", DeviceLogSender.ZONE_IP, 1001)
                .alert(1, 3, 6, 80, 1000, 9000, 24000, 3000)).bytes());
        String alarm = receive(syslogByRmi, "zone_ip=10.1.1.3");
        assertTrue(alarm, alarm.contains("log_type="));
    }

    @Test
    public void partitionThreadDropsExpiredAndAddsComingPartitions() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        String partitions = "SELECT COUNT(*) FROM INFORMATION_SCHEMA.PARTITIONS WHERE TABLE_SCHEMA = 'collector'"
            + " AND TABLE_NAME = 'atic_zone_attack_flow'";
        daemon.await("today's and the coming days' partitions", 30000,
            () -> CollectorDaemon.count(partitions + " AND PARTITION_DESCRIPTION > " + (now + DAY)) > 0);
        daemon.await("the expired partition dropped", 30000,
            () -> 0 == CollectorDaemon.count(partitions + " AND PARTITION_NAME = 'D2020_1_1'"));
    }

    @Test
    public void summaryThreadSumsYesterdaysHours() throws Exception {
        assumeTrue("no summary in the hour after midnight", Calendar.getInstance().get(Calendar.HOUR_OF_DAY) > 0);
        awaitRows("yesterday's daily row, the average of its hours", "SELECT COUNT(*) FROM ATIC_DEV_FLOW_SUM_D"
            + " WHERE LOG_TIME = " + yesterday + " AND DEVICE_IP = '127.0.0.1' AND TOTAL_PPS = 200");
        File conf = new File(daemon.dir, "conf/DailySummary.conf");
        daemon.await("the summary moved on to today", 30000, () -> new String(Files.readAllBytes(conf.toPath()),
            StandardCharsets.UTF_8).trim().equals((yesterday + DAY) + ",0"));
    }

    @Test
    public void baselineRecycleDeletesDetailsOlderThanAYear() throws Exception {
        assumeTrue("the recycle runs from 3 o'clock", Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 3);
        daemon.await("the old detail deleted", 30000,
            () -> 0 == CollectorDaemon.count("SELECT COUNT(*) FROM ATIC_BASELINE_DETAIL WHERE DEVICE_IP = 'old'"));
        assertEquals(1, CollectorDaemon.count("SELECT COUNT(*) FROM ATIC_BASELINE_DETAIL WHERE DEVICE_IP = 'new'"));
    }

    @Test
    public void zipThreadCompressesRolledLogs() throws Exception {
        File rolled = new File(daemon.dir, "log/collector.log.1");
        daemon.command("zip");
        daemon.await("the rolled log compressed into logback", 30000, () -> {
            File[] runs = new File(daemon.dir, "logback").listFiles();
            return !rolled.exists() && null != runs && 1 == runs.length
                && new File(runs[0], "collector.log.1.zip").length() > 0;
        });
        assertTrue("the live log stays", new File(daemon.dir, "log/collector.log").exists());
    }

    /** the monitor's disk sizes in megabytes, read from the disk command's figures with their fraction */
    @Test
    public void diskSizeKeepsItsFractionInMegabytes() throws Exception {
        File df = File.createTempFile("diskfigures", ".txt");
        Files.write(df.toPath(), "/dev/sda1 ext4 3.5G 1.7G 1.8G 49% /\n".getBytes(StandardCharsets.UTF_8));
        LinuxSystemTool tool = new LinuxSystemTool();
        System.setProperty("cmd.linux.disk", "cat " + df.getPath());
        try {
            assertEquals(3584, tool.getDisk(0).get(0).getDiskSize());
        } finally {
            System.clearProperty("cmd.linux.disk");
            df.delete();
        }
    }
}
