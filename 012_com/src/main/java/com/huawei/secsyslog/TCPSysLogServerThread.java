/*
 * Serves one accepted syslog connection on its own thread, reading up to 2048 bytes at a time and
 * extracting a length-prefixed message that starts at '<'. Each extracted message is passed to the
 * server object together with the peer's host name. End of stream, a 10-minute read timeout or any
 * exception ends the loop through stopThread. stopThread closes the socket and removes the first
 * entry with that host name from the shared thread list.
 */
package com.huawei.secsyslog;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Threads handling the connections by DDoS.
 */
public class TCPSysLogServerThread extends Thread {
    /**
     * LOGGER.
     */
    protected final transient Log logger = LogFactory.getInstance(Module.ATIC_CBB_LOG);
    /**
     * Socket.
     */
    private Socket socket = null;
    /**
     * syslog server.
     */
    private SysLogServer server = null;
    
    /**
     * runflag.
     */
    private boolean flag = true;
    
    /**
     * threadList.
     */
    private BlockingQueue<ThreadInfoObj> threadList = new LinkedBlockingQueue<ThreadInfoObj>();

      
    /**
     * Constructed for TCPSysLogServer.
     * @param server      server
     * @param socket      input socket
     * @param threadList  thread list
     */
    public TCPSysLogServerThread(SysLogServer server,Socket socket, BlockingQueue<ThreadInfoObj> threadList) {
        // The peer's host name serves as the thread name and as the key that stopThread matches
        // against ThreadInfoObj ip values.
        setName(socket.getInetAddress().getHostName());
        this.server = server;
        this.socket = socket;
        this.threadList = threadList;
    }

    /**
     * run.
     */
    public void run() {

        String srcIp = socket.getInetAddress().getHostName();
        logger.info("TCPSysLogServerThread-enter run, ip is: " + srcIp);

        InputStream input = null;
        BufferedInputStream bis = null;

        try {
            //set timeout to 10 minutes
            socket.setSoTimeout(600000);
            // 为套接字建立输入流
            input = socket.getInputStream();
            // 写入BufferedInputStream
            bis = new BufferedInputStream(input);
            while (flag) {
                // Only one message is extracted per read, whatever the chunk holds.
                byte[] b = new byte[2048];
                // 从输入流读取string
                int readNum = bis.read(b);
                // 接收的消息为空
                if (readNum <= 0) {
                    // read returns -1 once the peer closes the stream, which ends this connection.
                    logger.error("TCPSysLogServerThread-buffer is empty, the socket will shutdown -" + srcIp);
                    stopThread();
                    break;
                }
                // All 2048 bytes are decoded, not just readNum of them, so the string ends in NUL
                // characters that count toward recvInfo.length().
                String recvInfo = new String(b, "UTF-8");
                // Skips chunks that have no '<' or have '<' at index 0, since a length prefix and
                // a separator must come before it.
                if((recvInfo.indexOf('<'))<1){
                    continue;                    
                }
                // The prefix is taken up to one character before '<'; for "12 <13>..." that is
                // "12", so packetLen is 12 and infoStart is 3. A prefix that is not an integer
                // throws NumberFormatException, which the generic catch below handles by stopping
                // the thread.
                int packetLen = Integer.parseInt(recvInfo.substring(0,recvInfo.indexOf('<')-1));
                int infoStart = recvInfo.indexOf('<');
                if (packetLen < 0 || packetLen > recvInfo.length() - 4 || packetLen + 4 < infoStart) {
                    logger.error("TCPSysLogServerThread-invalid packet length " + packetLen + " -" + srcIp);
                    continue;
                }
                // With the example above, info runs from index 3 to index 16 exclusive, starting
                // at '<'.
                String info = recvInfo.substring(infoStart,packetLen+4);
                logger.info("TCPSysLogServerThread-" + "TCP:" + srcIp + '-' + getcleanedMessage(info));

                server.addMsgList(srcIp, info);
                try {
                    // 休眠 10ms
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    logger.error(e);
                }
            }
        } catch (SocketTimeoutException ste) {
            stopThread();
        } catch (SocketException se) {
            logger.error(se.getMessage() + '-' + srcIp, se);
            stopThread();
        } catch (Exception e) {
            logger.error(e.getMessage() + '-' + srcIp, e);
            stopThread();
        } finally {
            if (null != bis) {
                try {
                    bis.close();
                } catch (IOException e) {
                    logger.error(e.getMessage() + '-' + srcIp, e);
                }
            }
            if (null != input) {
                try {
                    input.close();
                } catch (IOException e) {
                    logger.error(e.getMessage() + '-' + srcIp, e);
                }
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
        if (message == null) {
            return "";
        }
        return message.replace('\n', '_').replace('\r', '_');
    }

    /**
     * stop.
     */
    public void stopThread() {
        // Removes the first entry whose ip equals this host name, which need not be the entry
        // created for this connection.
        String ip = this.socket.getInetAddress().getHostName();
        try {
            // 终止线程
            flag = false;
            // 关闭和该线程绑定的socket
            socket.close();
            // 从线程队列中移除该线程
            for (ThreadInfoObj threadInfoObj : threadList) {
                if (null != ip && ip.equals(threadInfoObj.getIp())) {
                    threadList.remove(threadInfoObj);
                    break;
                }
            }
            // Interrupts the calling thread, which is this thread when called from run; the flag
            // set above is what ends the read loop.
            Thread.currentThread().interrupt();
        } catch (IOException e) {
            logger.error(e.getMessage() + '-' + ip, e);
        }
    }
}
