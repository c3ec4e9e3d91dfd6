/*
 * Sends SysLog messages as single UDP datagrams to an external log server at ip and port, with the
 * port defaulting to 514. The DatagramSocket is created on the first send and reused after that.
 * Any IOException during a send marks the server unreachable. Only setReachable sets it back to
 * true.
 */
package com.hs.atic.collector.entity.event;

import com.hs.atic.collector.util.LogManager;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;
import org.apache.log4j.Logger;

public class ThirdPartLogServer {
    private static final Logger LOGGER = LogManager.getInstance()
            .getSysLogLogger();

    // 外部的日志服务器IP
    private String ip;

    // 外部的日志服务器port
    private int port = 514;

    // 第三方日志服务器是否可达，发送失败时置为false
    private boolean isReachable = true;

    private DatagramSocket socket;

    public ThirdPartLogServer(String ip) {
        this.ip = ip;
    }

    public ThirdPartLogServer(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }

    /**
     * Equality and hashCode use only ip, so two instances with the same ip but different ports are
     * equal, and a hash set keeps only one of them.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (o instanceof ThirdPartLogServer) {
            ThirdPartLogServer server = (ThirdPartLogServer) o;
            return server.getIp().equals(ip);
        }

        return false;
    }

    public String getIp() {
        return ip;
    }

    @Override
    public int hashCode() {
        return ip.hashCode();
    }

    /**
     * An unresolvable host surfaces as UnknownHostException, which is an IOException, so it also
     * sets isReachable to false.
     */
    public void sendSyslog(SysLog log) {
        try {
            initSocket();
            socket.send(getPacket(log));
            LOGGER.info("send sys log succeed.log:");
        } catch (IOException e) {
            isReachable = false;
            LOGGER.error("send sys log error", e);
        }
    }

    public boolean isIsReachable() {
        return isReachable;
    }

    public void setReachable(boolean isReachables) {
        this.isReachable = isReachables;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
                .appendSuper(super.toString()).append("ip", ip)
                .append("socket", socket).toString();
    }

    /**
     * The host name is resolved again on every send. The packet wraps a fresh copy of the message
     * bytes.
     */
    private DatagramPacket getPacket(SysLog log) throws IOException {
        byte[] content = log.getSyslogBytes();

        DatagramPacket packet = new DatagramPacket(content, content.length,
                InetAddress.getByName(ip), port);
        return packet;
    }

    private void initSocket() throws IOException {
        if (socket == null) {
            socket = new DatagramSocket();
        }
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }
}
