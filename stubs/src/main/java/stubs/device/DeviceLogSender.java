/*
 * Stand-in for the managed devices (cleaning/detecting devices and the flow analyser, NFA) that
 * send their binary logs to the collector over UDP: 9110 (flows, alerts, DNS records), 9112
 * (captured packets) and 9114 (NFA flows and alerts). It writes the layouts that the collector's
 * parsers read (EventPacketParser and the version-5 record parsers, PcapPacketParser, NfaModel) and
 * encrypts them as a device does with its 64-character log key: encrypt type 0 is AES-256-CBC of
 * the first 32 characters (zero IV, zero padded), type 1 adds a random IV and an HMAC-SHA256 of
 * the last 32 characters, any other type sends plain data.
 *
 *   java -cp <classes> stubs.device.DeviceLogSender [host=127.0.0.1] [from=127.0.0.1] [key=<64 chars>]
 *       [encrypt=0] [zone=100] [ip=10.1.1.1] [biz=1001] [count=1] [interval=1000]
 *
 * sends, count times, a flow and an alert (attack start) packet and a DNS packet to 9110, an NFA
 * flow packet to 9114 and a TCP packet captured for the zone's attack capture (capture type 2, the
 * type of the task that a zone's "Capture attacks" makes) to 9112, each from the address "from".
 */
package stubs.device;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class DeviceLogSender {
    public static final int EVENT_PORT = 9110;
    public static final int PCAP_PORT = 9112;
    public static final int NFA_PORT = 9114;

    /** record header types: a zone IP of a business, a zone's sum, the device's sum */
    public static final int ZONE_IP = 4;
    public static final int ZONE_SUM = 12;
    public static final int DEVICE_SUM = 15;

    private final String host;
    private final String logKey;
    private final int encryptType;
    private String from = "127.0.0.1";

    public DeviceLogSender(String host, String logKey, int encryptType) {
        this.host = host;
        this.logKey = logKey;
        this.encryptType = encryptType;
    }

    /** The device's own address (a loopback address of this machine): the packets' source. */
    public DeviceLogSender from(String address) {
        this.from = address;
        return this;
    }

    /** A 9110/9112 packet (version 5): header, then zone records. */
    public static final class Packet {
        private final int deviceType;
        private final ByteArrayOutputStream records = new ByteArrayOutputStream();
        private int count;

        public Packet(int deviceType) {
            this.deviceType = deviceType;
        }

        public Packet add(Record record) {
            byte[] b = record.bytes();
            records.write(b, 0, b.length);
            count++;
            return this;
        }

        public byte[] bytes() {
            Out o = new Out();
            o.b(5).b(1).b(0).b(deviceType).s(0).s(count);
            return o.raw(records.toByteArray()).bytes();
        }
    }

    /** One zone record (36-byte header) with its log blocks (type, count, length, body). */
    public static final class Record {
        private final long zoneId;
        private final String zoneIp;
        private final int headerType;
        private final long bizId;
        private final ByteArrayOutputStream blocks = new ByteArrayOutputStream();
        private int blockCount;

        public Record(long zoneId, String zoneIp, int headerType, long bizId) {
            this.zoneId = zoneId;
            this.zoneIp = zoneIp;
            this.headerType = headerType;
            this.bizId = bizId;
        }

        private Record block(int type, int number, byte[] body) {
            byte[] b = new Out().b(type).b(number).s(body.length).raw(body).bytes();
            blocks.write(b, 0, b.length);
            blockCount++;
            return this;
        }

        /**
         * Flow counters (log type 0): sub-type 0 normal, 1 dropped, 2 max normal, 3 max dropped;
         * pps and kbps of TCP, TCP fragments, UDP, UDP fragments, ICMP and other.
         */
        public Record flow(int subType, long tcpPps, long tcpKbps, long udpPps, long udpKbps) {
            Out o = new Out().b(0).b(subType).s(96);
            for (long v : new long[] {tcpPps, tcpKbps, 0, 0, udpPps, udpKbps, 0, 0, 0, 0, 0, 0}) {
                o.l(v);
            }
            return block(0, 1, o.bytes());
        }

        /**
         * A UDP DNS business flow (log type 0, flow type 9, sub-type 0 normal): 28 counters, the
         * total pps 1st, the first user-defined request type's code and pps 16th and 17th.
         */
        public Record udpDns(long totalPps, long dnsCode, long dnsPps) {
            Out o = new Out().b(9).b(0).s(224).l(totalPps);
            for (int n = 1; n < 28; n++) {
                o.l(15 == n ? dnsCode : 16 == n ? dnsPps : 0);
            }
            return block(0, 1, o.bytes());
        }

        /**
         * An alert (log type 4): state 1 alert, 2 back to normal, 3 attack with drops; the
         * attack type below 10 carries its own protocol and port; rates in pps.
         */
        public Record alert(int attackType, int state, int protocol, int port, long normalPps, long realPps,
            long dropKbits, long dropPackets) {
            Out o = new Out().b(attackType).b(state).s(0).b(protocol).b(0).s(port).i(0);
            o.l(dropKbits).l(dropPackets).i(normalPps * 8).i(normalPps).l(realPps * 8).l(realPps);
            o.b(1).b(0).s(0).i(0);
            return block(4, 1, o.bytes());
        }

        /** DNS statistics (log type 7). */
        public Record dnsStatis(String name, long requestPps, long requestKbps, long replyPps, long replyKbps) {
            byte[] n = name.getBytes(StandardCharsets.UTF_8);
            Out o = new Out().i(0).i(requestPps).i(requestKbps).i(replyPps).i(replyKbps).i(0).i(0).i(0).i(0);
            return block(7, 1, o.s(n.length).s(0).raw(n).bytes());
        }

        /** A DNS source top-N entry (log type 8). */
        public Record srcTopn(String srcIp, int topnType, long pps, long kbps) {
            Out o = new Out().raw(address(srcIp)).b(4).b(topnType).s(0).s(0).s(0).i(pps).i(kbps);
            return block(8, 1, o.bytes());
        }

        /** A DNS domain top-N entry (log type 9). */
        public Record contentTopn(String domain, int topnType, long pps, long kbps) {
            byte[] d = domain.getBytes(StandardCharsets.US_ASCII);
            Out o = new Out().s(0).s(0).i(pps).i(kbps).b(topnType).b(0).s(d.length).raw(d);
            return block(9, 1, o.bytes());
        }

        /** A DNS defence record (log type 14): the domain, its requests and the sources. */
        public Record dnsDefend(String domain, long requests, String... srcIps) {
            byte[] d = domain.getBytes(StandardCharsets.UTF_8);
            Out o = new Out().i(requests).s(d.length).s(0).b(srcIps.length).b(0).s(0).raw(d);
            for (String ip : srcIps) {
                o.b(4).raw(address(ip));
            }
            return block(14, 1, o.bytes());
        }

        /** A captured packet (log type 3): capture type, attack type, the frame. */
        public Record pcap(int captureType, int attackType, byte[] frame) {
            Out o = new Out().b(captureType).b(attackType).s(0).s(0).s(frame.length).raw(frame);
            return block(3, 1, o.bytes());
        }

        byte[] bytes() {
            byte[] body = blocks.toByteArray();
            Out o = new Out().i(zoneId).raw(address(zoneIp)).b(4).b(0).s(0).b(headerType).b(0).s(0).i(bizId);
            return o.b(0).b(blockCount).s(body.length).raw(body).bytes();
        }
    }

    /** An NFA packet (9114): version 1, then records of type, length, body. */
    public static final class NfaPacket {
        private final ByteArrayOutputStream records = new ByteArrayOutputStream();
        private int count;

        private NfaPacket record(int type, byte[] body) {
            byte[] b = new Out().s(type).s(body.length).raw(body).bytes();
            records.write(b, 0, b.length);
            count++;
            return this;
        }

        private static Out zoneIp(long zoneId, int direction, String ip) {
            return new Out().l(zoneId).b(direction).b(4).raw(address(ip));
        }

        /** A zone IP's flow (type 1): in and dropped pps and kbps. */
        public NfaPacket flow(long zoneId, int direction, String ip, long inPps, long inKbps, long dropPps,
            long dropKbps) {
            return record(1, zoneIp(zoneId, direction, ip).i(inPps).i(inKbps).i(dropPps).i(dropKbps)
                .raw(new byte[12]).bytes());
        }

        /** A zone IP's alert (type 2): state 0 normal, 1 alert, 2 attack. */
        public NfaPacket alert(long zoneId, int direction, String ip, int attackType, int protocol, int port,
            int state, long dropPackets, long dropKbits) {
            return record(2, zoneIp(zoneId, direction, ip).s(attackType).b(protocol).s(port).b(state)
                .i(dropPackets).i(dropKbits).bytes());
        }

        public byte[] bytes() {
            return new Out().b(1).b(count).raw(records.toByteArray()).bytes();
        }
    }

    /** An Ethernet frame of a TCP segment from src to dst (no payload), for captures. */
    public static byte[] tcpFrame(String src, String dst, int srcPort, int dstPort) {
        Out o = new Out().raw(new byte[] {0, 1, 2, 3, 4, 5, 0, 1, 2, 3, 4, 6}).s(0x0800);
        o.b(0x45).b(0).s(40).s(1).s(0x4000).b(64).b(6).s(0);
        o.raw(Arrays.copyOf(address(src), 4)).raw(Arrays.copyOf(address(dst), 4));
        return o.s(srcPort).s(dstPort).i(1).i(0).b(0x50).b(0x02).s(65535).s(0).s(0).bytes();
    }

    /** Encrypts as the device's encrypt type asks and sends to the port. */
    public void send(int port, byte[] plain) throws IOException {
        sendPlain(port, encrypt(plain));
    }

    /** Sends as it is (the NFA stream is not decrypted for encrypt type 0). */
    public void sendPlain(int port, byte[] data) throws IOException {
        try (DatagramSocket socket = new DatagramSocket(0, InetAddress.getByName(from))) {
            socket.send(new DatagramPacket(data, data.length, InetAddress.getByName(host), port));
        }
    }

    byte[] encrypt(byte[] plain) {
        if (0 != encryptType && 1 != encryptType) {
            return plain;
        }
        try {
            byte[] padded = Arrays.copyOf(plain, (plain.length + 15) / 16 * 16);
            byte[] iv = new byte[16];
            if (1 == encryptType) {
                new SecureRandom().nextBytes(iv);
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(
                logKey.substring(0, 32).getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv));
            byte[] data = cipher.doFinal(padded);
            if (0 == encryptType) {
                return data;
            }
            byte[] payload = new Out().b(1).b(0).s(data.length).raw(iv).raw(data).bytes();
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(logKey.substring(32, 64).getBytes(StandardCharsets.US_ASCII), "HmacSHA256"));
            return new Out().raw(payload).raw(mac.doFinal(payload)).bytes();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The 16-byte address field: an IPv4 address in the first 4 bytes. */
    static byte[] address(String ip) {
        byte[] field = new byte[16];
        String[] parts = ip.split("\\.");
        for (int i = 0; i < 4 && i < parts.length; i++) {
            field[i] = (byte) Integer.parseInt(parts[i]);
        }
        return field;
    }

    /** Big-endian writer. */
    static final class Out {
        private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        private final DataOutputStream out = new DataOutputStream(bytes);

        Out b(int v) {
            return write(() -> out.writeByte(v));
        }

        Out s(int v) {
            return write(() -> out.writeShort(v));
        }

        Out i(long v) {
            return write(() -> out.writeInt((int) v));
        }

        Out l(long v) {
            return write(() -> out.writeLong(v));
        }

        Out raw(byte[] v) {
            return write(() -> out.write(v));
        }

        byte[] bytes() {
            return bytes.toByteArray();
        }

        private Out write(IoAction action) {
            try {
                action.run();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return this;
        }
    }

    private interface IoAction {
        void run() throws IOException;
    }

    /**
     * The flows of the zone IP, its zone and the device: in and dropped (sub-types 0 and 1) and
     * their maxima (2 and 3, a fifth above), which the flow comparison joins.
     */
    public static Packet flows(long zone, String ip, long biz) {
        Packet packet = new Packet(0);
        long[][] tcpUdpDropPps = {{5000, 1000, 3000}, {6000, 1000, 3000}, {7000, 1000, 3000}};
        int[] headers = {ZONE_IP, ZONE_SUM, DEVICE_SUM};
        for (int i = 0; i < headers.length; i++) {
            long tcp = tcpUdpDropPps[i][0];
            long udp = tcpUdpDropPps[i][1];
            long drop = tcpUdpDropPps[i][2];
            packet.add(new Record(zone, ip, headers[i], biz).flow(0, tcp, tcp * 8, udp, udp * 8)
                .flow(1, drop, drop * 8, 0, 0).flow(2, tcp * 6 / 5, tcp * 48 / 5, udp * 6 / 5, udp * 48 / 5)
                .flow(3, drop * 6 / 5, drop * 48 / 5, 0, 0));
        }
        return packet;
    }

    /** A TCP packet to the zone IP, captured for the zone's attack capture (capture type 2). */
    public static Packet capture(long zone, String ip, long biz) {
        return new Packet(0).add(new Record(zone, ip, ZONE_IP, biz).pcap(2, 134, tcpFrame("10.9.9.9", ip, 40000, 80)));
    }

    public static void main(String[] args) throws Exception {
        Map<String, String> opt = new HashMap<String, String>();
        for (String arg : args) {
            int eq = arg.indexOf('=');
            if (eq > 0) {
                opt.put(arg.substring(0, eq), arg.substring(eq + 1));
            }
        }
        DeviceLogSender device = new DeviceLogSender(opt.getOrDefault("host", "127.0.0.1"),
            opt.getOrDefault("key", "0123456789abcdef0123456789abcdefFEDCBA9876543210FEDCBA9876543210"),
            Integer.parseInt(opt.getOrDefault("encrypt", "0"))).from(opt.getOrDefault("from", "127.0.0.1"));
        long zone = Long.parseLong(opt.getOrDefault("zone", "100"));
        String ip = opt.getOrDefault("ip", "10.1.1.1");
        long biz = Long.parseLong(opt.getOrDefault("biz", "1001"));
        int count = Integer.parseInt(opt.getOrDefault("count", "1"));
        long interval = Long.parseLong(opt.getOrDefault("interval", "1000"));
        for (int n = 0; n < count; n++) {
            device.send(EVENT_PORT, flows(zone, ip, biz).bytes());
            device.send(EVENT_PORT, new Packet(0)
                .add(new Record(zone, ip, ZONE_IP, biz).alert(1, 3, 6, 80, 1000, 9000, 24000, 3000)).bytes());
            device.send(EVENT_PORT, new Packet(0).add(new Record(zone, ip, ZONE_IP, biz)
                .dnsStatis("example.com", 300, 2400, 250, 2000).srcTopn("10.9.9.9", 1, 120, 960)
                .contentTopn("www.example.com", 1, 80, 640).dnsDefend("bad.example.com", 500, "10.9.9.8"))
                .bytes());
            device.sendPlain(NFA_PORT, new NfaPacket().flow(zone, 1, ip, 4000, 32000, 2000, 16000).bytes());
            device.send(PCAP_PORT, capture(zone, ip, biz).bytes());
            if (n + 1 < count) {
                Thread.sleep(interval);
            }
        }
    }
}
