package com.hs.atic.bis.service;

import com.hs.atic.bis.model.DnsPacketInfo;
import com.hs.atic.bis.model.HttpPacketInfo;
import com.hs.atic.bis.model.IpPacketInfo;
import com.hs.atic.bis.model.PacketAnalysis;
import com.hs.atic.bis.model.TcpPacketInfo;
import com.hs.atic.bis.model.UdpPacketInfo;
import com.hs.atic.collector.entity.pcap.NetProtocol;
import com.hs.atic.collector.entity.pcap.Protocol;
import com.hs.atic.collector.entity.pcap.ProtocolItem;
import com.hs.atic.collector.entity.pcap.TcpProtocol;
import com.hs.atic.collector.entity.pcap.TransforProtocol;
import com.hs.atic.collector.entity.pcap.UdpProtocol;
import com.hs.atic.collector.entity.pcap.UnresolvedProtocol;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Counts what a capture file holds, for the packet analysis page: source addresses and lengths of
 * all IP packets, then, by the protocol analysed (TCP, UDP, DNS, DNS_N for answers, HTTP), the
 * ports, TCP flags, UDP payload heads, queried domains by level and HTTP request fields. Each list
 * holds the most frequent values; the DNS list has 4 x 5 and the HTTP list 25 + 4 x 5 places, as
 * the page reads them by position.
 */
class PacketAnalyzer {

    private static final int TOP = 10;

    private static final int DNS_TOP = 5;

    private static final int URI_TOP = 25;

    private static final int DNS_PORT = 53;

    private static final String[] TCP_FLAGS = {"FIN", "SYN", "RST", "PSH", "ACK", "URG"};

    private final String protocol;

    private int ipNum;

    private int udpNum;

    private int tcpNum;

    private int dnsNum;

    private int httpNum;

    private final Map<String, Integer> srcIps = new HashMap<String, Integer>();

    private final Map<String, Integer> lengths = new HashMap<String, Integer>();

    private final Map<String, Integer> udpPorts = new HashMap<String, Integer>();

    private final Map<String, Integer> fingers = new HashMap<String, Integer>();

    private final Map<String, Integer> tcpPorts = new HashMap<String, Integer>();

    private final Map<String, Integer> tcpFlags = new HashMap<String, Integer>();

    private final List<Map<String, Integer>> domains = new ArrayList<Map<String, Integer>>();

    private final List<Map<String, Integer>> httpFields = new ArrayList<Map<String, Integer>>();

    private final Map<String, Integer> methods = new HashMap<String, Integer>();

    PacketAnalyzer(String protocol) {
        this.protocol = null == protocol ? "IP" : protocol.trim().toUpperCase();
        for (int i = 0; i < 5; i++) {
            domains.add(new HashMap<String, Integer>());
            httpFields.add(new HashMap<String, Integer>());
        }
    }

    PacketAnalysis analyse(List<ProtocolItem> items) {
        for (ProtocolItem item : items) {
            count(item.getProtocol());
        }
        PacketAnalysis analysis = new PacketAnalysis();
        analysis.setIpPacketInfoList(ipList());
        if ("UDP".equals(protocol)) {
            analysis.setUdpPacketInfoList(udpList(udpPorts, false));
            analysis.setUdpFingerInfoList(udpList(fingers, true));
        }
        if ("TCP".equals(protocol)) {
            analysis.setTcpPacketInfoList(tcpList());
        }
        if (protocol.startsWith("DNS")) {
            analysis.setDnsPacketInfoList(dnsList());
        }
        if ("HTTP".equals(protocol)) {
            analysis.setHttpPacketInfoList(httpList());
            analysis.setHttpRequestInfoList(requestList());
        }
        return analysis;
    }

    private void count(Protocol root) {
        NetProtocol ip = null;
        TransforProtocol transport = null;
        for (Protocol p = root; null != p && !(p instanceof UnresolvedProtocol); p = p.getSubProtocol()) {
            if (p instanceof NetProtocol) {
                ip = (NetProtocol) p;
            } else if (p instanceof TransforProtocol) {
                transport = (TransforProtocol) p;
            }
        }
        if (null == ip) {
            return;
        }
        ipNum++;
        add(srcIps, ip.getSource());
        add(lengths, String.valueOf(ip.getHeadData().length + ip.getLoadData().length));
        if (transport instanceof UdpProtocol) {
            udpNum++;
            add(udpPorts, String.valueOf(transport.getDestinationPort()));
            add(fingers, hex(transport.getLoadData(), 16));
            boolean answer = "DNS_N".equals(protocol);
            if ((answer ? transport.getSourcePort() : transport.getDestinationPort()) == DNS_PORT) {
                countDomain(transport.getLoadData());
            }
        } else if (transport instanceof TcpProtocol) {
            tcpNum++;
            add(tcpPorts, String.valueOf(transport.getDestinationPort()));
            byte[] head = transport.getHeadData();
            add(tcpFlags, head.length > 13 ? flags(head[13]) : "");
            countHttp(transport.getLoadData());
        }
    }

    private static void add(Map<String, Integer> counts, String key) {
        Integer n = counts.get(key);
        counts.put(key, null == n ? 1 : n + 1);
    }

    private static String hex(byte[] data, int max) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < Math.min(max, data.length); i++) {
            sb.append(String.format("%02x", data[i] & 0xFF));
        }
        return sb.toString();
    }

    private static String flags(byte value) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < TCP_FLAGS.length; i++) {
            if ((value & (1 << i)) != 0) {
                sb.append(sb.length() == 0 ? "" : "|").append(TCP_FLAGS[i]);
            }
        }
        return sb.toString();
    }

    /**
     * The first question's name of a DNS message: its last one to four labels.
     */
    private void countDomain(byte[] dns) {
        List<String> labels = new ArrayList<String>();
        int i = 12;
        while (i < dns.length && dns[i] > 0 && (dns[i] & 0xC0) == 0) {
            int len = dns[i];
            if (i + 1 + len > dns.length) {
                return;
            }
            labels.add(new String(dns, i + 1, len, StandardCharsets.US_ASCII));
            i += len + 1;
        }
        if (labels.isEmpty()) {
            return;
        }
        dnsNum++;
        for (int level = 1; level <= 4 && level <= labels.size(); level++) {
            add(domains.get(level - 1), String.join(".", labels.subList(labels.size() - level, labels.size())));
        }
    }

    private void countHttp(byte[] payload) {
        String text = new String(payload, StandardCharsets.ISO_8859_1);
        int end = text.indexOf("\r\n");
        String[] request = (end < 0 ? text : text.substring(0, end)).split(" ");
        if (request.length < 3 || !request[2].startsWith("HTTP/")
            || !request[0].matches("GET|POST|HEAD|PUT|DELETE|OPTIONS|TRACE|CONNECT")) {
            return;
        }
        httpNum++;
        add(methods, request[0]);
        add(httpFields.get(0), request[1]);
        String[] names = {"host", "user-agent", "cookie", "referer"};
        for (String line : text.substring(end < 0 ? text.length() : end).split("\r\n")) {
            int colon = line.indexOf(':');
            for (int k = 0; colon > 0 && k < names.length; k++) {
                if (line.substring(0, colon).trim().equalsIgnoreCase(names[k])) {
                    add(httpFields.get(k + 1), line.substring(colon + 1).trim());
                }
            }
        }
    }

    private static List<Map.Entry<String, Integer>> top(Map<String, Integer> counts, int max) {
        List<Map.Entry<String, Integer>> entries = new ArrayList<Map.Entry<String, Integer>>(counts.entrySet());
        Collections.sort(entries, (a, b) -> b.getValue() != a.getValue().intValue() ? b.getValue() - a.getValue()
            : a.getKey().compareTo(b.getKey()));
        return entries.subList(0, Math.min(max, entries.size()));
    }

    private List<IpPacketInfo> ipList() {
        List<Map.Entry<String, Integer>> src = top(srcIps, TOP);
        List<Map.Entry<String, Integer>> len = top(lengths, TOP);
        List<IpPacketInfo> list = new ArrayList<IpPacketInfo>();
        for (int i = 0; i < Math.max(1, Math.max(src.size(), len.size())); i++) {
            IpPacketInfo info = new IpPacketInfo();
            info.setIpNum(ipNum);
            if (i < src.size()) {
                info.setSrcIp(src.get(i).getKey());
                info.setSrcIpNum(src.get(i).getValue());
            }
            if (i < len.size()) {
                info.setIpLength(len.get(i).getKey());
                info.setIpLengthNum(len.get(i).getValue());
            }
            list.add(info);
        }
        return list;
    }

    private List<UdpPacketInfo> udpList(Map<String, Integer> counts, boolean finger) {
        List<UdpPacketInfo> list = new ArrayList<UdpPacketInfo>();
        List<Map.Entry<String, Integer>> entries = top(counts, TOP);
        for (int i = 0; i < Math.max(1, entries.size()); i++) {
            UdpPacketInfo info = new UdpPacketInfo();
            info.setUdpNum(udpNum);
            if (i < entries.size() && finger) {
                info.setFinger(entries.get(i).getKey());
                info.setFingerNum(entries.get(i).getValue());
            } else if (i < entries.size()) {
                info.setUdpPort(Integer.parseInt(entries.get(i).getKey()));
                info.setUdpPortNum(entries.get(i).getValue());
            }
            list.add(info);
        }
        return list;
    }

    private List<TcpPacketInfo> tcpList() {
        List<Map.Entry<String, Integer>> ports = top(tcpPorts, TOP);
        List<Map.Entry<String, Integer>> flagList = top(tcpFlags, TOP);
        List<TcpPacketInfo> list = new ArrayList<TcpPacketInfo>();
        for (int i = 0; i < Math.max(1, Math.max(ports.size(), flagList.size())); i++) {
            TcpPacketInfo info = new TcpPacketInfo();
            info.setTcpNum(tcpNum);
            if (i < ports.size()) {
                info.setTcpPort(Integer.parseInt(ports.get(i).getKey()));
                info.setTcpPortNum(ports.get(i).getValue());
            }
            if (i < flagList.size()) {
                info.setTcpFlag(flagList.get(i).getKey());
                info.setTcpFlagNum(flagList.get(i).getValue());
            }
            list.add(info);
        }
        return list;
    }

    private List<DnsPacketInfo> dnsList() {
        List<DnsPacketInfo> list = new ArrayList<DnsPacketInfo>();
        for (int level = 0; level < 4; level++) {
            List<Map.Entry<String, Integer>> entries = top(domains.get(level), DNS_TOP);
            for (int i = 0; i < DNS_TOP; i++) {
                DnsPacketInfo info = new DnsPacketInfo();
                info.setDnsNum(dnsNum);
                if (i < entries.size()) {
                    String name = entries.get(i).getKey();
                    int num = entries.get(i).getValue();
                    if (0 == level) {
                        info.setFirstLevelDomainName(name);
                        info.setFirstLevelDomainNameNum(num);
                    } else if (1 == level) {
                        info.setSecondLevelDomainName(name);
                        info.setSecondLevelDomainNameNum(num);
                    } else if (2 == level) {
                        info.setThreeLevelDomainName(name);
                        info.setThreeLevelDomainNameNum(num);
                    } else {
                        info.setFourLevelDomainName(name);
                        info.setFourLevelDomainNameNum(num);
                    }
                }
                list.add(info);
            }
        }
        return list;
    }

    private List<HttpPacketInfo> httpList() {
        List<HttpPacketInfo> list = new ArrayList<HttpPacketInfo>();
        for (int field = 0; field < 5; field++) {
            int places = 0 == field ? URI_TOP : DNS_TOP;
            List<Map.Entry<String, Integer>> entries = top(httpFields.get(field), places);
            for (int i = 0; i < places; i++) {
                HttpPacketInfo info = new HttpPacketInfo();
                info.setHttpNum(httpNum);
                if (i < entries.size()) {
                    String value = entries.get(i).getKey();
                    int num = entries.get(i).getValue();
                    if (0 == field) {
                        info.setUri(value);
                        info.setUriNum(num);
                    } else if (1 == field) {
                        info.setHost(value);
                        info.setHostNum(num);
                    } else if (2 == field) {
                        info.setUserAgent(value);
                        info.setUserAgentNum(num);
                    } else if (3 == field) {
                        info.setCookie(value);
                        info.setCookieNum(num);
                    } else {
                        info.setRefer(value);
                        info.setReferNum(num);
                    }
                }
                list.add(info);
            }
        }
        return list;
    }

    private List<HttpPacketInfo> requestList() {
        List<HttpPacketInfo> list = new ArrayList<HttpPacketInfo>();
        for (Map.Entry<String, Integer> entry : top(methods, TOP)) {
            HttpPacketInfo info = new HttpPacketInfo();
            info.setHttpNum(httpNum);
            info.setHttpRequest(entry.getKey());
            info.setHttpRequestNum(entry.getValue());
            list.add(info);
        }
        return list;
    }
}
