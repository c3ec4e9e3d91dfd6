package com.huawei.secsyslog;

/**
 * A TCP syslog handler thread and the address it serves.
 */
public class ThreadInfoObj {
    private String ip;

    private TCPSysLogServerThread serverThread;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public TCPSysLogServerThread getServerThread() {
        return serverThread;
    }

    public void setServerThread(TCPSysLogServerThread serverThread) {
        this.serverThread = serverThread;
    }
}
