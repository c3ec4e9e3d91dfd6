package com.hs.lego.core.notify.send;

/**
 * A syslog server that the send thread forwards to.
 */
public class SyslogServer {
    private final String ip;

    private final int port;

    public SyslogServer(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }
}
