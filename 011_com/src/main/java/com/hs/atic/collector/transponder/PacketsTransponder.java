/*
 * Forwards received UDP datagrams to a target read from system configuration, putting the sender's
 * address in front of each one. The constructor reads transmit_ip and transmit_port once. A
 * non-empty IP turns forwarding on and opens a sending socket, and a missing or non-positive port
 * falls back to 9112. transmit does nothing when forwarding is off. Otherwise it builds the
 * prefixed payload with addDeviceIp, resolves the target and sends, and on failure it closes and
 * reopens the socket for later calls without resending the dropped packet.
 */
package com.hs.atic.collector.transponder;

import com.hs.atic.collector.db.monitor.DBSysConf;
import com.huawei.secsyslog.IpTransformer;
import com.hs.atic.collector.util.LogManager;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

import org.apache.log4j.Logger;

/**
 * 数据包转发器
 * 
 */
public class PacketsTransponder {
    
    // 转发目标主机IP 
    private static final String QUERY_IP_KEY = "transmit_ip";
    
    // 转发目标主机PORT
    private static final String QUERY_PORT_KEY = "transmit_port";
    
    // 数据包接收端口默认值
    private static final int DEFAULT_RECEIVE_PORT = 9112;
    
    // 接收模块日志
    private static final Logger LOGGER = LogManager.getInstance().getReceiveLog();

    // 数据报套接字
    DatagramSocket sendSocket;
    
    // 转发目标
    private String clientIp;
    
    // 转发目标端口
    private int clientPort;
    
    // 是否应该转发
    private boolean shoudSend = false;
    
    
    public PacketsTransponder() {
        DBSysConf db = new DBSysConf();
        this.clientIp = db.querySysValue(QUERY_IP_KEY);
        if((null != clientIp) && !"".equals(clientIp)) {
            this.shoudSend = true;
        }
        String port = db.querySysValue(QUERY_PORT_KEY);
        
        // 转发目标端口
        if((null != port) && !"".equals(port)) {
            // A non-numeric value throws NumberFormatException out of the constructor.
            this.clientPort = Integer.parseInt(port);
        }
        // This also covers a missing key, because the int field defaults to 0.
        if(this.clientPort < 1) {
            this.clientPort = DEFAULT_RECEIVE_PORT;
        }
        
        try {
            if(this.shoudSend) {
                // The socket is opened only when forwarding is on; if creation fails, the error is
                // logged and sendSocket stays null.
                this.sendSocket = new DatagramSocket();
            }
        } catch (SocketException e) {
            LOGGER.error("init transponder socket failure", e);
        }
    }
    
    public void transmit(DatagramPacket packet) {
        if(this.shoudSend) {
            try {
                byte[] b = this.addDeviceIp(packet);
                // The target name is resolved again for every packet through
                // InetAddress.getByName.
                DatagramPacket p = new DatagramPacket(b, b.length, InetAddress.getByName(this.clientIp),
                        this.clientPort);
                sendSocket.send(p);
            } catch (UnknownHostException e) {
                // 如果UDP包转发失败那么重新初始化SOCKET
                LOGGER.error("transponder transmit packet failure", e);
                try {
                    if(null != this.sendSocket) {
                        sendSocket.close();
                    }
                    sendSocket = new DatagramSocket();
                } catch (SocketException e1) {
                    LOGGER.error("init transponder socket failure", e1);
                }
            } catch (IOException e) {
                LOGGER.error("transponder transmit packet failure", e);
                try {
                    if(null != this.sendSocket) {
                        sendSocket.close();
                    }
                    sendSocket = new DatagramSocket();
                } catch (SocketException e1) {
                    LOGGER.error("init transponder socket failure", e1);
                }
            }
        }
    }
    
    /**
     * 在UDP包前端添加IP头信息
     * @param packet
     * @return
     */
    public byte[] addDeviceIp(DatagramPacket packet) {
        // Output layout is 16 address bytes, then a 4-byte tag whose first byte is 4 or 6 and the
        // rest zero, then the received data. For example, 100 received bytes give 120 bytes.
        String ip = packet.getAddress().getHostAddress();
        byte[] b = new byte[packet.getLength() + 4 + 16];
        byte[] t = new byte[4];
        if(IpTransformer.isIpv6(ip)) {
            t[0] = 6;
        } else {
            t[0] = 4;
        }
        // Copies exactly 16 bytes, so string2Bytes must return at least 16 bytes or arraycopy
        // throws IndexOutOfBoundsException.
        System.arraycopy(IpTransformer.string2Bytes(ip), 0, b, 0, 16);
        System.arraycopy(t, 0, b, 16, 4);
        // Using the offset and length copies only the received bytes, not the rest of the receive
        // buffer.
        System.arraycopy(packet.getData(), packet.getOffset(), b, 20, packet.getLength());
        return b;
    }

}
