package com.hs.atic.bis.packetfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.atic.bis.model.DnsPacketInfo;
import com.hs.atic.bis.model.HttpPacketInfo;
import com.hs.atic.bis.model.PacketAnalysis;
import com.hs.atic.collector.util.PcapUtil;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.ServerSocketFactory;
import com.hs.atic.rmi.impl.PcapProtocolQueryServiceImpl;
import com.hs.atic.sdk.bis.form.AttackerCountForm;
import com.hs.atic.sdk.bis.service.IPacketFileService;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.web.WebPlatform;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Collections;
import java.util.List;

import javax.sql.DataSource;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The capture-file jobs of the platform (packetFileService, PacketFileAction) against the
 * collector's own packet decoding service (PcapProtocolQueryServiceImpl), published as the
 * collector does it on its registry port 11099 over TLS, on a capture file of three frames written
 * into the collector's pcap folder: a DNS query for www.example.com from 10.0.0.1, an HTTP GET from
 * 10.0.0.1 and a TCP SYN from 10.0.0.2.
 */
public class PacketFileJobsTest {
    private static final String COLLECTOR = "127.0.0.1";

    private static final String FILE = "p018_capture";

    private static Registry registry;

    private static PcapProtocolQueryServiceImpl decoder;

    private static File pcap;

    private static WebPlatform web;

    @BeforeClass
    public static void publishDecoder() throws Exception {
        web = WebPlatform.get();
        pcap = new File(PcapUtil.getCanonicalPath(FILE));
        pcap.getParentFile().mkdirs();
        Files.write(pcap.toPath(), capture());
        ClientSocketFactory csf = new ClientSocketFactory(true);
        ServerSocketFactory ssf = new ServerSocketFactory(COLLECTOR,
            new String[] {"TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256"}, new String[] {"TLSv1.2"}, false);
        registry = LocateRegistry.createRegistry(11099, csf, ssf);
        decoder = new PcapProtocolQueryServiceImpl(0, csf, ssf);
        registry.rebind("pcapProtocolQueryService", decoder);
    }

    @AfterClass
    public static void unpublish() throws Exception {
        UnicastRemoteObject.unexportObject(decoder, true);
        UnicastRemoteObject.unexportObject(registry, true);
        Files.deleteIfExists(pcap.toPath());
    }

    private static IPacketFileService service() {
        return web.bean("packetFileService", IPacketFileService.class);
    }

    @Test
    public void attackSourcesCountedPerAttacker() {
        Paging page = service().findAttackSource(COLLECTOR, FILE, 10, 0, 10);
        assertEquals("one per source, protocol and port", 3, page.getCount());
        @SuppressWarnings("unchecked")
        List<AttackerCountForm> attackers = page.getData();
        int fromFirst = 0;
        for (AttackerCountForm attacker : attackers) {
            if ("10.0.0.1".equals(attacker.getIp())) {
                fromFirst += attacker.getCount();
            }
        }
        assertEquals("the DNS query and the GET", 2, fromFirst);
    }

    @Test
    public void attackSourcePageListsTheAttackers() throws Exception {
        WebPlatform.Browser admin = web.login();
        String page = admin.get("/atic/business/findPacketAttackSource.do?cfNameHF=" + admin.token
            + "&packetFileForm.fileName=" + FILE + "&packetFileForm.ftpAddress=" + COLLECTOR
            + "&packetFileForm.attackType=10&packetFileForm.pcapType=2&packetFileForm.pcapNumber=3");
        assertEquals(200, admin.status);
        assertTrue(page, page.contains("10.0.0.2"));
        assertTrue(page, page.contains("addBlacklist.do"));
    }

    /** Two sessions decode pages of the file; each one's details are those of its own page. */
    @Test
    public void packetsDecodedPageByPageWithTheDetailOfOne() throws Exception {
        JdbcTemplate db = new JdbcTemplate(web.bean("dataSource", DataSource.class));
        db.update("insert into t_atic_device (moid, name, ip_address, device_type, ddos_type, device_model, status)"
            + " values (97018, 'pcap-dev', '127.0.0.18', 1, 1, 'AntiDDoS8000', 0)");
        try {
            WebPlatform.Browser first = web.login();
            WebPlatform.Browser second = web.login();
            assertTrue(resolution(first, 0).contains("<td>1</td>"));
            String page = resolution(second, 1);
            assertTrue(page, page.contains("<td>2</td>") && !page.contains("<td>1</td>") && page.contains("Total: 3"));
            assertTrue(page, page.contains("<td>10.0.0.1</td><td>10.0.0.100</td><td>TCP</td>"));

            String detail = detail(second, 3);
            assertTrue(detail, detail.contains("10.0.0.2") && detail.contains("45 00"));
            assertEquals("only the packets of the page are kept", "", detail(second, 1));
            detail = detail(first, 1);
            assertTrue(detail, detail.contains("10.0.0.1") && detail.contains("UDP"));
        } finally {
            db.update("delete from t_atic_device where moid = 97018");
        }
    }

    private static String resolution(WebPlatform.Browser browser, int start) throws Exception {
        return browser.get("/atic/business/packetPcapResolution.do?cfNameHF=" + browser.token + "&start=" + start
            + "&packetFileForm.fileName=" + FILE + "&packetFileForm.ftpAddress=" + COLLECTOR
            + "&packetFileForm.deviceIp=127.0.0.18");
    }

    private static String detail(WebPlatform.Browser browser, int num) throws Exception {
        return browser.post("/atic/business/packetPcapResolutionData.do", "num=" + num,
            Collections.singletonMap("cfNameHF", browser.token));
    }

    @Test
    public void dnsAndHttpAnalysed() {
        PacketAnalysis dns = service().getPacketAnalysisResult(FILE, "DNS", COLLECTOR);
        assertEquals(3, dns.getIpPacketInfoList().get(0).getIpNum());
        List<DnsPacketInfo> domains = dns.getDnsPacketInfoList();
        assertEquals(20, domains.size());
        assertEquals(1, domains.get(0).getDnsNum());
        assertEquals("com", domains.get(0).getFirstLevelDomainName());
        assertEquals("example.com", domains.get(5).getSecondLevelDomainName());
        assertEquals("www.example.com", domains.get(10).getThreeLevelDomainName());
        assertEquals(0, domains.get(15).getFourLevelDomainNameNum());

        PacketAnalysis http = service().getPacketAnalysisResult(FILE, "HTTP", COLLECTOR);
        List<HttpPacketInfo> fields = http.getHttpPacketInfoList();
        assertEquals(45, fields.size());
        assertEquals("/index.html", fields.get(0).getUri());
        assertEquals("example.com", fields.get(25).getHost());
        assertEquals("GET", http.getHttpRequestInfoList().get(0).getHttpRequest());
    }

    @Test
    public void downloadRebuildsTheCaptureFile() throws Exception {
        byte[] file = service().downloadPcapFile(COLLECTOR, FILE + ".pcap");
        byte[] original = Files.readAllBytes(pcap.toPath());
        assertEquals(original.length, file.length);
        ByteBuffer buf = ByteBuffer.wrap(file).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(0xa1b2c3d4, buf.getInt(0));
        assertEquals(1, buf.getInt(20));
    }

    /** A capture file as a device's capture writes it (little-endian, Ethernet frames). */
    private static byte[] capture() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteBuffer head = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN);
        head.putInt(0xa1b2c3d4).putShort((short) 2).putShort((short) 4).putInt(0).putInt(0).putInt(65535).putInt(1);
        out.write(head.array(), 0, 24);
        ByteArrayOutputStream dns = new ByteArrayOutputStream();
        dns.write(new byte[] {0x12, 0x34, 1, 0, 0, 1, 0, 0, 0, 0, 0, 0}, 0, 12);
        for (String label : new String[] {"www", "example", "com"}) {
            dns.write(label.length());
            dns.write(label.getBytes(StandardCharsets.US_ASCII), 0, label.length());
        }
        dns.write(new byte[] {0, 0, 1, 0, 1}, 0, 5);
        byte[] get = "GET /index.html HTTP/1.1\r\nHost: example.com\r\nUser-Agent: probe\r\n\r\n"
            .getBytes(StandardCharsets.US_ASCII);
        record(out, frame("10.0.0.1", 17, udp(53, dns.toByteArray())));
        record(out, frame("10.0.0.1", 6, tcp(80, 0x18, get)));
        record(out, frame("10.0.0.2", 6, tcp(80, 0x02, new byte[0])));
        return out.toByteArray();
    }

    private static void record(ByteArrayOutputStream out, byte[] frame) {
        ByteBuffer rec = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN);
        rec.putInt(1700000000).putInt(0).putInt(frame.length).putInt(frame.length);
        out.write(rec.array(), 0, 16);
        out.write(frame, 0, frame.length);
    }

    private static byte[] frame(String src, int protocol, byte[] transport) {
        ByteBuffer f = ByteBuffer.allocate(14 + 20 + transport.length);
        f.put(new byte[] {0, 1, 2, 3, 4, 5, 0, 1, 2, 3, 4, 6}).putShort((short) 0x0800);
        f.put((byte) 0x45).put((byte) 0).putShort((short) (20 + transport.length)).putInt(0);
        f.put((byte) 64).put((byte) protocol).putShort((short) 0);
        for (String part : src.split("\\.")) {
            f.put((byte) Integer.parseInt(part));
        }
        f.put(new byte[] {10, 0, 0, 100}).put(transport);
        return f.array();
    }

    private static byte[] udp(int port, byte[] payload) {
        return ByteBuffer.allocate(8 + payload.length).putShort((short) 40000).putShort((short) port)
            .putShort((short) (8 + payload.length)).putShort((short) 0).put(payload).array();
    }

    private static byte[] tcp(int port, int flags, byte[] payload) {
        return ByteBuffer.allocate(20 + payload.length).putShort((short) 40001).putShort((short) port).putInt(1)
            .putInt(0).put((byte) 0x50).put((byte) flags).putShort((short) 1024).putInt(0).put(payload).array();
    }
}
