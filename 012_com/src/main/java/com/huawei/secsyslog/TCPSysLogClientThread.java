/*
 * Sends syslog records to one server over a socket from the factory it is given, running as a
 * thread of its own. Other threads queue byte arrays through addSysLogList. The run loop connects
 * when needed, drains the queue into the shared batch list, and writes each record prefixed with
 * its character length and a space. A failed connect drops the current batch and waits 60 s before
 * retrying, and a write error drops it and waits 5 s. stopClient ends the loop by clearing the
 * flag and closing the connection.
 */
package com.huawei.secsyslog;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Random;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * syslog with tcp.
 */
public class TCPSysLogClientThread extends SyslogClientAbstrat {
    /**
     *  连接失败，睡眠的时间-60s
     */
    public static final int SLEEP_TIME1 = 60000;
    /**
     *  无数据发送时，睡眠的时间-200ms
     */
    public static final int SLEEP_TIME2 = 200;
    /**
     *  批量发送间隔，睡眠的时间-2ms
     */
    public static final int SLEEP_TIME3 = 2;
    /**
     *  发送失败，睡眠的时间-5s
     */
    public static final int SLEEP_TIME4 = 5000;
    /**
     *  日志发送健壮性下发条数
     */
    public static final int NUMBER_LOGS = 50;
    
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_LOG);
    /**
     * socket.
     */
    private Socket socket = null;

    /**
     * socket output.
     */
    private OutputStream output = null;

    /**
     * bufferred output.
     */
    private BufferedOutputStream bos = null;

    /**
     * SSL socket.
     */
    private SSLSocketFactory ssf = null;

    /**
     * servers info.
     */
    private ServerInfoObj serverInfoObj = null;

    /**
     * TCPSysLogClientThread constructor.
     * 
     * @param ssf
     *            SSLSocketFactory
     * @param serverInfoObj
     *            ServerInfoObj
     */
    public TCPSysLogClientThread(SSLSocketFactory ssf, ServerInfoObj serverInfoObj) {
        super(serverInfoObj.getIp(), serverInfoObj.getPort());
        logger.debug("TCPSysLogClientThread-enter TCPSysLogClientThread(), server ip is: " + serverInfoObj.getIp());
        Random ran = new Random();
        // The random suffix keeps thread names distinct when several clients target the same ip
        // and port.
        this.setName("TCPSysLogClientThread" + getServerIp() + "_" + getServerPort() + "_" + ran.nextInt());
        // connect uses this factory when one is given here; otherwise the one set with setSsf.
        this.ssf = ssf;
        this.serverInfoObj = serverInfoObj;
    }

    /**
     * A client of the server at ip and port; its SSL socket factory is set with setSsf.
     */
    public TCPSysLogClientThread(String ip, int port) {
        // Passing a null factory makes connect fall back to the one inherited from the base class,
        // so setSsf must be called before the thread starts.
        this(null, serverInfo(ip, port));
    }

    private static ServerInfoObj serverInfo(String ip, int port) {
        ServerInfoObj info = new ServerInfoObj();
        info.setIp(ip);
        info.setPort(port);
        return info;
    }

    /**
     * run thread.
     */
    @Override
    public void run() {
        // 入参IP检查
        if (false == IpTransformer.checkIpInvaild(serverInfoObj.getIp())) {
            logger.error("input serverIP is error, creat TCPSysLogClientThread failed.");
            return;
        }
        logger.info("TCPSysLogClientThread-enter run, server ip is " + serverInfoObj.getIp() + ", server port is "
                + serverInfoObj.getPort());
        // send syslog
        sendTCPSysLog();
    }

    /**
     * 向syslog server发送TCP消息格式的syslog.
     */
    private void sendTCPSysLog() {
        // Runs until flag is false. On an IOException the connection is closed, the current batch
        // is dropped, and after 5 s the outer loop starts sending again until the flag is false.
        while (isFlag()) {
        // The outer loop exists only to resume sending after an IOException; every other path
        // stays inside the inner loop.
        try {
            // 开始发送
            while (isFlag()) {
                // 连接服务器
                if (null == socket || !socket.isConnected() || null == bos) {
                    // Reconnects when there is no socket, when it never connected, or when a
                    // previous failure or closeConnect cleared bos.
                    bos = connect();
                }
                // 从发送队列中取出数据
                fetchSysLogList();
                // 连接异常
                if (null == bos) {
                    // 记录日志
                    logger.error("tcp connect failed to server=" + getServerIp() + ", serverPort=" + getServerPort()
                            + ". Clear syslog list and try to reconnect after 60s.");
                    // The records drained just above are discarded here, so logs queued while the
                    // server is unreachable are lost rather than resent.
                    getDataList().clear();
                    // 60s后继续发送syslog
                    sleep(SLEEP_TIME1);
                } else {
                    //发送数据
                    List<byte[]> dataList = getDataList();
                    // With nothing to send, the loop polls the queue again after 200 ms.
                    if (dataList.isEmpty()) {
                        sleep(SLEEP_TIME2);
                        continue;
                    }
                    int index = 0;
                    for (byte[] sysLog : dataList) {
                        logger.info("TCPSysLogClientThread-to be send dataList size is" + dataList.size());
                        StringBuffer dataBuffer = new StringBuffer();
                        String dataStr = new String(sysLog, "UTF-8");
                        // The prefix is the decoded character count, not the byte count; for the
                        // record "aé" (3 bytes in UTF-8) the stream gets "2 aé", 5 bytes in all.
                        dataBuffer.append(dataStr.length());
                        dataBuffer.append(' ');
                        dataBuffer.append(dataStr);
                        // Flushing after every record puts each one on the wire at once instead of
                        // waiting for the buffer to fill.
                        bos.write(dataBuffer.toString().getBytes("UTF-8"));
                        bos.flush();
                        logger.info("TCPSysLogClientThread-" + "TCP:" + serverInfoObj.getIp() + ':'
                                + serverInfoObj.getPort() + '-' + getcleanedMessage(dataBuffer.toString()));
                        /*每发送NUMBER_LOGS（50）条日志，sleep 2ms*/
                        index++;
                        // (index - 1) % 50 is 0 when index is 1, 51, 101 and so on, so the 2 ms
                        // pause comes after the first record and then after every 50th.
                        if (Integer.valueOf(((index - 1) % NUMBER_LOGS)).equals(0)) {                           
                            sleep(SLEEP_TIME3);
                        }
                    }
                    // Cleared only after the whole batch is written; a write failure leaves the
                    // list for the catch block to clear.
                    getDataList().clear();
                }
            }
        } catch (IOException e) {
            // 关闭连接释放资源
            closeConnect();
            // closeConnect above left bos null, so the next pass of the inner loop reconnects; the
            // records of the failed batch, including any already written, are cleared and not
            // resent.
            logger.error(e.getMessage() + '-' + serverInfoObj.getIp(), e);
            // 在发送过程中异常，客户端停止默认5秒后进行重发
            getDataList().clear();
            sleep(SLEEP_TIME4);
            // 重连发送
        }
        }
    }



    /**
     * 清理message.
     * 
     * @param message
     *            message
     * @return string
     */
    private String getcleanedMessage(String message) {
        String cleanedMsg = "";
        if (message == null) {
            return cleanedMsg;
        }
        cleanedMsg = message.replace('\n','_');
        cleanedMsg = cleanedMsg.replace('\r','_');
        return cleanedMsg;
    }

    /**
     * 连接syslog server.
     * 
     * @return BufferedOutputStream bos
     */
    private BufferedOutputStream connect() {
        logger.info("TCPSysLogClientThread-enter connect() begin");

        // The factory given to the constructor takes precedence over the inherited one; the socket
        // is restricted to TLS 1.2 and two cipher suites only when the factory yields an
        // SSLSocket.
        try {
            // 创建sock
            socket = (null == ssf ? getSsf() : ssf).createSocket(serverInfoObj.getIp(), serverInfoObj.getPort());
            // 设置套接字可使用的加密的套件
            if (socket instanceof SSLSocket) {
                ((SSLSocket) socket)
                        .setEnabledCipherSuites(new String[] {"TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256", "TLS_RSA_WITH_AES_256_CBC_SHA256"});
                ((SSLSocket) socket).setEnabledProtocols(new String[] {"TLSv1.2"});
            }
            output = socket.getOutputStream();
            if (null == output) {
                // A null return tells sendTCPSysLog that the connect failed, which drops the batch
                // and waits 60 s.
                return null;
            }
            logger.info("TCPSysLogClientThread-enter connect() sucess.");
            return new BufferedOutputStream(output);
        } catch (UnknownHostException e) {
            logger.error(e.getMessage() + '-' + getServerIp(), e);
        } catch (IOException e) {
            logger.error(e.getMessage() + '-' + getServerIp(), e);
        }
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.secsyslog.SyslogClientAbstrat#stopClient()
     */
    @Override
    public void stopClient() {
        // Logs the calling thread's name, which is the thread invoking stopClient and not
        // necessarily this client thread.
        logger.info("stop TCPSysLogClientThread,threadName:" + Thread.currentThread().getName());        
        // 关闭线程
        setFlag(false);
        // 关闭连接释放资源
        closeConnect();
    }

    /**
     * 关闭连接释放资源.
     */
    private void closeConnect() {
        // 首先关闭bufferoutputstream
        if (null != bos) {            
            // Closing the buffered stream also closes the socket stream beneath it; each field is
            // set to null only when its close succeeds.
            try {
                bos.close();
                bos = null;
            } catch (IOException e) {
                logger.error(e.getMessage() + '-' + getServerIp(), e);                
            }
        }
        // 关闭OutputStream
        if (null != output) {            
            try {
                output.close();
                output = null;
            } catch (IOException e) {
                logger.error(e.getMessage() + '-' + getServerIp(), e);                
            }
        }
        // 关闭socket
        if (null != socket) {            
            try {
                socket.close();
                socket = null;
            } catch (IOException e) {
                logger.error(e.getMessage() + '-' + getServerIp(), e);                
            }
        }
    }
}
