/*
 * Sends queued syslog records to one server as UDP datagrams from its own thread. The run loop
 * drains the queue into the batch list and resolves the server address once per batch. It then
 * sends each record in a datagram of its own from a fresh socket that is closed straight after. A
 * batch is cleared after sending whether or not single sends failed, and stopClient ends the loop
 * and closes the socket in use.
 */
package com.huawei.secsyslog;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Random;

/**
 * syslog with udp.
 */
public class UDPSysLogClientThread extends SyslogClientAbstrat {
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_LOG);

    /**
     * syslog类型为UDP的实际发送类.
     */
    private DatagramSocket udpSocket = null;

    /**
     * 构造方法.
     * 
     * @param ip
     *            input ip
     * @param port
     *            input port
     */
    public UDPSysLogClientThread(String ip, int port) {
        super(ip, port);
        Random ran = new Random();
        // The random suffix keeps names distinct for clients of the same server.
        setName("UdpSysLogClient_" + getServerIp() + "_" + getServerPort() + "_" + ran.nextInt());
    }

    /**
     * 发送UDP SYSLOG消息.
     */
    public void run() {
        // 入参IP检查
        if (false == IpTransformer.checkIpInvaild(getServerIp())) {
            LOGGER.error("input serverIP is error, creat UdpSysLogClient failed.");
            return;
        }

        LOGGER.info("Thread " + this.getName() + " start run.");

        // 初始化packet为空
        DatagramPacket packet = null;
        //record log number
        int allNum = 0;
        
        // index counts records within a batch for pacing, while allNum counts successful sends
        // over the thread's life.
        int index = 0;
        while (isFlag()) {
            try {
                // 发送UDP SYSLOG消息
                fetchSysLogList();
                if (!getDataList().isEmpty()) {
                    index = 0;
                    // 解析服务器地址
                    InetAddress serverAddr = InetAddress.getByName(getServerIp());
                    int serverPort = getServerPort();
                    for (byte[] data : getDataList()) {
                        DatagramSocket socket = null;
                        try {
                            packet = new DatagramPacket(data, data.length, serverAddr, serverPort);
                            socket = new DatagramSocket();
                            // A new socket is used for each record; udpSocket holds the latest one
                            // so stopClient can close it from another thread.
                            udpSocket = socket;
                            socket.send(packet);
                            LOGGER.debug("Send UDP syslog:" + getcleanedMessage(getServerIp()) + ':'
                                    + serverPort + '-' + getcleanedMessage(packet.toString()));
                            allNum++;
                        } catch (IOException e) {
                            // A failed send is logged and the loop moves on to the next record;
                            // the failed record is not retried.
                            LOGGER.error("SysLogClient-run error", e);
                        } finally {
                            if (null != socket) {
                                socket.close();
                            }
                        }
                        /*每发送50条日志，sleep 2ms*/
                        index++;
                        // As in the TCP client, the 2 ms pause falls after records 1, 51, 101 and
                        // so on of each batch.
                        if (Integer.valueOf((index -1)%50).equals(0)) {
                            sleep(2);
                        }
                    }
                    LOGGER.info("all syslog Num = " + allNum);
                    getDataList().clear();
                }else {
                    try {
                        // Idle polling interval when the queue was empty.
                        Thread.sleep(200);
                    } catch (Exception e) {
                        LOGGER.info("Thread.sleep(1000) error");
                    }
                }            
            } catch (UnknownHostException e) {
                LOGGER.error("UDPSysLogClient-run error", e);
            }
        }
    }
    
    /**
     * 将message中的特殊字符去掉.
     * @param message
     * input
     * @return
     */
    private String getcleanedMessage(String message){
        String cleanedMsg = "";
        if(message == null)
        {
            return cleanedMsg;
        }
        cleanedMsg = message.replace('\n','_');
        cleanedMsg = cleanedMsg.replace('\r','_');
        return cleanedMsg;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.secsyslog.SyslogClientAbstrat#stopClient()
     */
    @Override
    public void stopClient() {
        LOGGER.info("stopClient");
        setFlag(false);
        // 关闭udp socket
        if (null != udpSocket) {
            udpSocket.close();
            udpSocket = null;
        }
    }
}
