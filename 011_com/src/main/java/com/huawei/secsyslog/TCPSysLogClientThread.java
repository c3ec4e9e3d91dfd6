/*
 * Sends queued syslog entries to a server over a socket made by the inherited SSLSocketFactory.
 * When that socket is an SSLSocket, it is limited to TLSv1.2 and two cipher suites. Each pass of
 * run connects if needed, drains the queue into dataList, and writes each entry framed as its
 * UTF-8 byte length, a space, then the text. On a failed connect the thread waits 60 s. On any
 * send error it closes the connection, drops the pending list and waits 5 s before reconnecting.
 * stopClient ends the loop and closes the streams and socket.
 */
package com.huawei.secsyslog;

import com.hs.atic.collector.entity.event.SysLog;
import com.hs.atic.collector.util.CrashThreadHandler;
import com.hs.atic.collector.util.IpTransformer;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.Socket;

import javax.net.ssl.SSLSocket;

/**
 * <描述>Tcp客户端线程<br>
 * <描述>发送方式是TLS 或者 TCP <br>
 * 
 */
public class TCPSysLogClientThread extends SyslogClientAbstrat {
    private Socket socket = null;

    private OutputStream output = null;

    /**
     * bos acts as the connected marker: run writes only when it is non-null, and closeConnect
     * resets it to null.
     */
    private BufferedOutputStream bos = null;

    public TCPSysLogClientThread(String ip, int port) {
        super(ip, port);
        setName("TcpSysLogClient_" + getServerIp() + "_" + getServerPort());
        setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
    }

    /**
     * 消息清洗，防止log4j错位
     */
    private String getcleanedMessage(String message) {
        // Null becomes "", and CR and LF become '_', so each debug entry stays on one log line.
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    @Override
    public void run() {
        // If the check returns false the thread ends at once, and its queue is never sent.
        if (!IpTransformer.checkIpInvaild(getServerIp())) {
            LOGGER.error("input serverIP is error, creat UdpSysLogClient failed.");
            return;
        }

        LOGGER.info("Thread " + getName() + " start run.");

        while (isFlag()) {
            try {
                // Reconnects when there is no socket, the socket is not connected, or the buffered
                // stream was discarded by closeConnect.
                if (null == socket || !socket.isConnected() || null == bos) {
                    connect();
                }

                if (null != bos) {
                    // 取出待发送的日志，按“长度 空格 消息”的格式逐条发送
                    fetchSysLogList();
                    int index = 0;
                    if (!getDataList().isEmpty()) {
                        LOGGER.info("TCPSysLogClientThread-to be send dataList size is" + getDataList().size());
                        for (SysLog sysLog : getDataList()) {
                            byte[] data = sysLog.getSyslogBytes();
                            StringBuffer dataBuffer = new StringBuffer();

                            // The frame length counts UTF-8 bytes of the decoded text, not
                            // characters: "中a" is 4 bytes, giving "4 中a".
                            String dataStr = new String(data, "UTF-8");
                            dataBuffer.append(dataStr.getBytes("UTF-8").length);
                            dataBuffer.append(' ');
                            dataBuffer.append(dataStr);
                            bos.write(dataBuffer.toString().getBytes("UTF-8"));
                            // Flushed per entry so each frame goes out at once instead of waiting
                            // for the buffer to fill.
                            bos.flush();
                            LOGGER.debug("TCPSysLogClientThread-TCP:" + getcleanedMessage(getServerIp()) + ':' + getServerPort() + '-'
                                    + getcleanedMessage(dataBuffer.toString()));
                            // Post-increment makes the 2 ms pause follow the 1st, 51st, 101st and
                            // later entries.
                            if ((index++) % 50 == 0) {
                                sleep(2);
                            }
                        }

                        // Cleared only after the whole batch is written. An exception partway
                        // through drops the rest of the batch in the catch below.
                        getDataList().clear();
                    } else {
                        // Idle poll interval when nothing is queued.
                        sleep(200);
                    }
                } else {
                    LOGGER.error("tcp connect failed to server=" + getServerIp() + ", serverPort=" + getServerPort()
                            + ". Clear syslog list and try to reconnect after 60s.");
                    // Only dataList is cleared; entries still in the queue wait for a later
                    // successful connection.
                    getDataList().clear();
                    sleep(60 * 1000);
                }
            } catch (Exception e) {
                // Closing first forces a fresh connect on the next pass.
                closeConnect();
                LOGGER.error(e.getMessage() + '-' + getServerIp(), e);
                getDataList().clear();
                sleep(5 * 1000);

            }
        }
    }

    private void connect() {
        LOGGER.info("TCPSysLogClientThread-enter connect() start");
        try {
            // ssf must be set before the thread starts. createSocket opens the connection itself.
            socket = getSsf().createSocket(getServerIp(), getServerPort());

            if (socket instanceof SSLSocket) {
                // 限定加密套件与协议版本TLSv1.2，并立即握手
                ((SSLSocket) socket).setEnabledCipherSuites(
                        new String[] {"TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256", "TLS_RSA_WITH_AES_256_CBC_SHA256"});
                ((SSLSocket) socket).setEnabledProtocols(new String[] {"TLSv1.2"});

                ((SSLSocket) socket).startHandshake();
            }

            output = socket.getOutputStream();
            if (null != output) {
                bos = new BufferedOutputStream(output);
                LOGGER.info("TCPSysLogClientThread-enter connect() sucess.");
            }
        } catch (ConnectException ce) {
            // A refused connection leaves socket null, because createSocket threw, so the next
            // pass simply retries.
            LOGGER.error(ce.getMessage() + '-' + getServerIp(), ce);
        } catch (Exception e) {
            // Other failures, such as a failed handshake, close any socket already opened.
            closeConnect();
            LOGGER.error(e.getMessage() + '-' + getServerIp(), e);
        }
    }

    @Override
    public void stopClient() {
        LOGGER.info("stopClient");
        // The flag is cleared before closing so the loop does not reconnect. A write in progress
        // may then throw and be caught in run.
        setFlag(false);
        closeConnect();
    }

    private void closeConnect() {
        // Each resource is closed separately and set to null only when its close succeeds.
        if (null != bos) {
            try {
                bos.close();
                bos = null;

            } catch (IOException e) {
                LOGGER.error(e.getMessage() + '-' + getServerIp(), e);
            }
        }
        if (null != output) {
            try {
                output.close();
                output = null;

            } catch (IOException e) {
                LOGGER.error(e.getMessage() + '-' + getServerIp(), e);
            }
        }

        if (null != socket) {
            try {
                socket.close();
                socket = null;

            } catch (IOException e) {
                LOGGER.error(e.getMessage() + '-' + getServerIp(), e);
            }
        }
    }

}
