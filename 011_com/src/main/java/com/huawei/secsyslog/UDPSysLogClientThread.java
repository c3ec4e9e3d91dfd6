/*
 * Sends syslog records to one server over UDP on its own thread. run() checks the server IP, then
 * repeatedly pulls pending records into the inherited data list. It sends each record as one
 * datagram from a fresh socket, logs it with line breaks masked, and clears the list. stopClient()
 * clears the run flag and closes the last socket used. Totals of sent records and of second-flow
 * records last for the whole loop and are logged after each batch.
 */
package com.huawei.secsyslog;

import com.hs.atic.collector.entity.event.SysLog;
import com.hs.atic.collector.util.CrashThreadHandler;
import com.hs.atic.collector.util.IpTransformer;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Random;

public class UDPSysLogClientThread extends SyslogClientAbstrat {
    private DatagramSocket udpSocket = null;

    public UDPSysLogClientThread(String ip, int port) {
        super(ip, port);
        Random ran = new Random();
        // The random suffix keeps the names of clients for the same server and port usually
        // distinct.
        setName("UdpSysLogClient_" + getServerIp() + "_" + getServerPort() + "_" + ran.nextInt());
        setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
    }

    @Override
    public void run() {
        if (!IpTransformer.checkIpInvaild(getServerIp())) {
            LOGGER.error("input serverIP is error, creat UdpSysLogClient failed.");
            return;
        }

        LOGGER.info("Thread " + getName() + " start run.");
        DatagramPacket packet = null;
        long allNum = 0;
        long secondFlowNum = 0;
        int index = 0;

        while (isFlag() == true) {
            try {
                fetchSysLogList();
                if (getDataList().isEmpty()) {
                    // Waits 100 ms when nothing is pending, so an idle client does not spin.
                    sleep(100);
                } else {
                    index = 0;
                    // The server address is resolved once per batch, not once per record.
                    InetAddress serverAddr = InetAddress.getByName(getServerIp());
                    int serverPort = getServerPort();
                    for (SysLog sysLog : getDataList()) {
                        try {
                            byte[] data = sysLog.getSyslogBytes();
                            packet = new DatagramPacket(data, data.length, serverAddr, serverPort);
                            // Each record gets its own socket, which is closed in the finally
                            // block. udpSocket only keeps a reference so stopClient() can close
                            // it.
                            DatagramSocket socket = new DatagramSocket();
                            udpSocket = socket;
                            try {
                                socket.send(packet);
                            } finally {
                                socket.close();
                            }

                            if (sysLog.isSecondFlowSyslog()) {
                                secondFlowNum = secondFlowNum + 1;
                                LOGGER.info("secondFlowNum=" + secondFlowNum + ", Send UDP syslog:" + getcleanedMessage(getServerIp()) + ':'
                                        + serverPort + '-' + getcleanedMessage(sysLog.toString()));
                            } else {
                                LOGGER.debug("Send UDP syslog:" + getcleanedMessage(getServerIp()) + ':' + serverPort + '-'
                                        + getcleanedMessage(sysLog.toString()));
                            }

                            // This line is reached only when send() did not throw. An IOException
                            // for one record is logged, and the batch goes on without counting
                            // that record.
                            allNum = allNum + 1;
                        } catch (IOException e) {
                            LOGGER.error("SysLogClient-run error", e);
                        }

                        // 每业务息100条，等待2毫秒
                        if (index++ % 100 == 0) {
                            // index starts at 0 and is post-incremented, so the pause follows the
                            // 1st, 101st and 201st records. A 250-record batch pauses 3 times.
                            sleep(2);
                        }
                    }
                    LOGGER.info("all syslog Num = " + allNum + "; secondFlowNum=" + secondFlowNum);
                    getDataList().clear();
                }
            } catch (Exception e1) {
                // Any other failure discards the whole pending list and waits 5 s before polling
                // again.
                LOGGER.error("UDPSysLogClient-run error", e1);
                clearDataList();
                sleep(5 * 1000);
            }
        }
    }

    /**
     * Replaces CR and LF with '_' so that a multi-line record or address still logs as one line;
     * null becomes "".
     */
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    @Override
    public void stopClient() {
        LOGGER.error("stopClient");
        // run() checks the flag only at the top of each pass, so the batch in progress finishes
        // first.
        setFlag(false);
        if (null != udpSocket) {
            udpSocket.close();
            udpSocket = null;
        }
    }

}
