package com.hs.atic.collector.entity.pcap;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;

/**
 * Builds the parser tree of captured frames: Ethernet, then IPv4 or IPv6, then TCP, UDP, ICMP or
 * ICMPv6, then SNMP on UDP.
 */
public class DefaultProtocolParseFactory {
    private static final int ETHER_IPV4 = 0x0800;

    private static final int ETHER_IPV6 = 0x86DD;

    private static final int IP_ICMP = 1;

    private static final int IP_TCP = 6;

    private static final int IP_UDP = 17;

    private static final int IP_ICMPV6 = 58;

    public ProtocolParser getRootProtocolParser() {
        ProtocolParser ethernet = new EthernetParser();
        ProtocolParser ipv4 = new IpParser(4);
        ProtocolParser ipv6 = new IpParser(6);
        ProtocolParser udp = new TransportParser(IP_UDP);
        udp.addSubParser(new SnmpProtocolParser());
        for (ProtocolParser ip : new ProtocolParser[] {ipv4, ipv6}) {
            ip.addSubParser(new TransportParser(IP_TCP));
            ip.addSubParser(udp);
            ip.addSubParser(new IcmpParser(IP_ICMP));
            ip.addSubParser(new IcmpParser(IP_ICMPV6));
        }
        ethernet.addSubParser(ipv4);
        ethernet.addSubParser(ipv6);
        return ethernet;
    }

    private static int u8(byte[] data, int i) {
        return i < data.length ? data[i] & 0xFF : 0;
    }

    private static int u16(byte[] data, int i) {
        return u8(data, i) << 8 | u8(data, i + 1);
    }

    private static byte[] part(byte[] data, int from, int to) {
        int start = Math.min(from, data.length);
        return Arrays.copyOfRange(data, start, Math.max(start, Math.min(to, data.length)));
    }

    /**
     * The number a layer gives its payload's kind (ether type or IP protocol).
     */
    private static final class NumberType implements SubProtocolType {
        private static final long serialVersionUID = 1L;

        private final int value;

        NumberType(int value) {
            this.value = value;
        }
    }

    /**
     * The Ethernet layer of a frame.
     */
    private static final class EthernetProtocol extends AbstractProtocol {
        private static final long serialVersionUID = 1L;

        @Override
        public String getProtocolName() {
            return "Ethernet";
        }
    }

    private static final class EthernetParser extends AbstractProtocolParser {
        @Override
        protected Protocol parseHead(byte[] data) {
            EthernetProtocol protocol = new EthernetProtocol();
            protocol.setHeadData(part(data, 0, 14));
            protocol.setLoadData(part(data, 14, data.length));
            int etherType = u16(data, 12);
            protocol.getHeadContent().put("EtherType", String.format("0x%04x", etherType));
            protocol.setSubProtocolType(new NumberType(etherType));
            return protocol;
        }

        @Override
        public boolean canParse(SubProtocolType type) {
            return false;
        }
    }

    private static final class IpParser extends AbstractProtocolParser {
        private final int version;

        IpParser(int version) {
            this.version = version;
        }

        @Override
        protected Protocol parseHead(byte[] data) {
            NetProtocol protocol = new NetProtocol();
            protocol.setVersion(version);
            int headLength = 4 == version ? (u8(data, 0) & 0x0F) * 4 : 40;
            int addressAt = 4 == version ? 12 : 8;
            int addressLength = 4 == version ? 4 : 16;
            protocol.setSource(address(part(data, addressAt, addressAt + addressLength)));
            protocol.setDestination(address(part(data, addressAt + addressLength, addressAt + 2 * addressLength)));
            int next = 4 == version ? u8(data, 9) : u8(data, 6);
            protocol.getHeadContent().put("Source", protocol.getSource());
            protocol.getHeadContent().put("Destination", protocol.getDestination());
            protocol.getHeadContent().put("Protocol", String.valueOf(next));
            protocol.setHeadData(part(data, 0, headLength));
            protocol.setLoadData(part(data, headLength, data.length));
            protocol.setSubProtocolType(new NumberType(next));
            return protocol;
        }

        private static String address(byte[] bytes) {
            try {
                return InetAddress.getByAddress(bytes).getHostAddress();
            } catch (UnknownHostException e) {
                return "";
            }
        }

        @Override
        public boolean canParse(SubProtocolType type) {
            return type instanceof NumberType
                && ((NumberType) type).value == (4 == version ? ETHER_IPV4 : ETHER_IPV6);
        }
    }

    private static final class TransportParser extends AbstractProtocolParser {
        private final int number;

        TransportParser(int number) {
            this.number = number;
        }

        @Override
        protected Protocol parseHead(byte[] data) {
            TransforProtocol protocol = IP_TCP == number ? new TcpProtocol() : new UdpProtocol();
            protocol.setSourcePort(u16(data, 0));
            protocol.setDestinationPort(u16(data, 2));
            int headLength = IP_TCP == number ? (u8(data, 12) >> 4) * 4 : 8;
            protocol.getHeadContent().put("SourcePort", String.valueOf(protocol.getSourcePort()));
            protocol.getHeadContent().put("DestinationPort", String.valueOf(protocol.getDestinationPort()));
            protocol.setHeadData(part(data, 0, headLength));
            protocol.setLoadData(part(data, headLength, data.length));
            protocol.setSubProtocolType(new TransformProtocolType(protocol.getSourcePort(), protocol.getDestinationPort()));
            return protocol;
        }

        @Override
        public boolean canParse(SubProtocolType type) {
            return type instanceof NumberType && ((NumberType) type).value == number;
        }
    }

    private static final class IcmpParser extends AbstractProtocolParser {
        private final int number;

        IcmpParser(int number) {
            this.number = number;
        }

        @Override
        protected Protocol parseHead(byte[] data) {
            AbstractProtocol protocol;
            if (IP_ICMP == number) {
                IcmpProtocol icmp = new IcmpProtocol();
                icmp.setType(u8(data, 0));
                icmp.setCode(u8(data, 1));
                protocol = icmp;
            } else {
                IcmpProtocol4IpV6 icmp = new IcmpProtocol4IpV6();
                icmp.setType(u8(data, 0));
                icmp.setCode(u8(data, 1));
                protocol = icmp;
            }
            protocol.setHeadData(part(data, 0, 8));
            protocol.setLoadData(part(data, 8, data.length));
            return protocol;
        }

        @Override
        public boolean canParse(SubProtocolType type) {
            return type instanceof NumberType && ((NumberType) type).value == number;
        }
    }
}
