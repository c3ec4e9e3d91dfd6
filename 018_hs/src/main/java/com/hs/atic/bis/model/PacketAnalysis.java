package com.hs.atic.bis.model;

import java.io.Serializable;
import java.util.List;

/**
 * 一个抓包文件的统计分析结果。
 */
public class PacketAnalysis implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<IpPacketInfo> ipPacketInfoList;
    private List<UdpPacketInfo> udpPacketInfoList;
    private List<UdpPacketInfo> udpFingerInfoList;
    private List<TcpPacketInfo> tcpPacketInfoList;
    private List<DnsPacketInfo> dnsPacketInfoList;
    private List<HttpPacketInfo> httpPacketInfoList;
    private List<HttpPacketInfo> httpRequestInfoList;

    public List<IpPacketInfo> getIpPacketInfoList() {
        return ipPacketInfoList;
    }

    public void setIpPacketInfoList(List<IpPacketInfo> ipPacketInfoList) {
        this.ipPacketInfoList = ipPacketInfoList;
    }

    public List<UdpPacketInfo> getUdpPacketInfoList() {
        return udpPacketInfoList;
    }

    public void setUdpPacketInfoList(List<UdpPacketInfo> udpPacketInfoList) {
        this.udpPacketInfoList = udpPacketInfoList;
    }

    public List<UdpPacketInfo> getUdpFingerInfoList() {
        return udpFingerInfoList;
    }

    public void setUdpFingerInfoList(List<UdpPacketInfo> udpFingerInfoList) {
        this.udpFingerInfoList = udpFingerInfoList;
    }

    public List<TcpPacketInfo> getTcpPacketInfoList() {
        return tcpPacketInfoList;
    }

    public void setTcpPacketInfoList(List<TcpPacketInfo> tcpPacketInfoList) {
        this.tcpPacketInfoList = tcpPacketInfoList;
    }

    public List<DnsPacketInfo> getDnsPacketInfoList() {
        return dnsPacketInfoList;
    }

    public void setDnsPacketInfoList(List<DnsPacketInfo> dnsPacketInfoList) {
        this.dnsPacketInfoList = dnsPacketInfoList;
    }

    public List<HttpPacketInfo> getHttpPacketInfoList() {
        return httpPacketInfoList;
    }

    public void setHttpPacketInfoList(List<HttpPacketInfo> httpPacketInfoList) {
        this.httpPacketInfoList = httpPacketInfoList;
    }

    public List<HttpPacketInfo> getHttpRequestInfoList() {
        return httpRequestInfoList;
    }

    public void setHttpRequestInfoList(List<HttpPacketInfo> httpRequestInfoList) {
        this.httpRequestInfoList = httpRequestInfoList;
    }
}
