package com.hs.atic.syslog.entity;

/**
 * The syslog receivers of the server: whether TCP and UDP receiving are on and their ports.
 */
public class SyslogReceiveConfEntity {
    private boolean enableTcpReceive;

    private int tcpReceivePort;

    private boolean enableUdpReceive;

    private int udpReceivePort;

    public boolean isEnableTcpReceive() {
        return enableTcpReceive;
    }

    public void setEnableTcpReceive(boolean enableTcpReceive) {
        this.enableTcpReceive = enableTcpReceive;
    }

    public int getTcpReceivePort() {
        return tcpReceivePort;
    }

    public void setTcpReceivePort(int tcpReceivePort) {
        this.tcpReceivePort = tcpReceivePort;
    }

    public boolean isEnableUdpReceive() {
        return enableUdpReceive;
    }

    public void setEnableUdpReceive(boolean enableUdpReceive) {
        this.enableUdpReceive = enableUdpReceive;
    }

    public int getUdpReceivePort() {
        return udpReceivePort;
    }

    public void setUdpReceivePort(int udpReceivePort) {
        this.udpReceivePort = udpReceivePort;
    }
}
