/*
 * Receives syslog messages over UDP or over TLS on TCP, accepting only sources whose address
 * string exactly matches a whitelist entry. Accepted messages are buffered as SysLogObj records,
 * which consumers take with fetchMsgList. run forces port 3514 when the install OS code is 1 and
 * reads the queue cap from conf.properties. It then either loops on datagram receive or calls
 * startTcpServer, which accepts connections, starts a TCPSysLogServerThread for each one and
 * refuses new connections once 50 are tracked. setWhiteList replaces the list and stops tracked
 * threads whose address is no longer listed, and stopServer ends both loops by closing the
 * sockets.
 */
package com.huawei.secsyslog;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.log.CrashThreadHandler;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.EncryptData;
import com.huawei.atic.util.AticInstallUtil;
import com.huawei.atic.util.CertFileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLServerSocketFactory;

/**
 * setWhiteList must be called before any traffic is accepted, because an empty whitelist rejects
 * every source.
 */
public class SysLogServer extends Thread
{
    /**
     * Used only when binding to a specific serverIp; binding to all interfaces uses the factory
     * default.
     */
    private static final int SERVER_SOCKET_BACKLOG = 50;
    
    protected final transient Log logger = LogFactory.getInstance(Module.ATIC_CBB_LOG);
    
    private boolean flag = true;
    
    private String protocol = "udp";
    
    private String serverIp = null;
    
    /**
     * The constructor replaces this only with a port in 1..65535, and run then forces 3514 when
     * the install OS code is 1.
     */
    private int serverPort = 514;
    
    private String keystorePath = null;
    
    private StringBuffer keystorePass = null;
    
    /**
     * A concurrent queue, so isLegalAddress can iterate it while setWhiteList clears and refills
     * it from another thread.
     */
    private BlockingQueue<String> whiteList = new LinkedBlockingQueue<String>();
    
    /**
     * The 100000 capacity only matters if averageNum is larger; addMsgList stops adding at
     * averageNum entries.
     */
    private BlockingQueue<SysLogObj> msgList = new LinkedBlockingQueue<SysLogObj>(100000);
    
    private SSLContext context = null;
    
    private ServerSocket serverSocket = null;
    
    private DatagramSocket udpSocket = null;
    
    private Socket tcpSocket = null;
    
    /**
     * Holds one entry per distinct client address; it is shared with each TCPSysLogServerThread.
     */
    private BlockingQueue<ThreadInfoObj> threadList = new LinkedBlockingQueue<ThreadInfoObj>();
    
    /**
     * Stays 0 until run sets it, so addMsgList drops every message before then.
     */
    private int averageNum = 0;
    
    // CHECKSTYLE:OFF
    public SysLogServer(String protocol, String keystorePath, String keystorePass, int serverPort)
    {
        logger.info("SysLogServer-enter SysLogServer(), protocol is " + getcleanedMessage(protocol)
        + ", port is "
        + serverPort + ", keystorePath is ");
        this.setName("SysLogServer");
        this.keystorePath = keystorePath;
        // Always non-null and empty when none is given; getSSLContext treats empty as "use the
        // default password".
        this.keystorePass = new StringBuffer();
        if (null != keystorePass)
        {
            this.keystorePass.append(keystorePass);
        }
        
        // A null or blank protocol keeps "udp"; run treats any value other than exactly "tcp" as
        // UDP.
        if (null != protocol && !"".equals(protocol.trim()))
        {
            this.protocol = protocol;
        }
        
        // An out-of-range port such as 0 or 70000 keeps the default 514.
        if (serverPort >= 1 && serverPort <= 65535)
        {
            this.serverPort = serverPort;
        }
        // A null property leaves serverIp null, so the sockets bind to all interfaces.
        setServerIp(System.getProperty("nms.server.host"));
    }
    
    /*
     * CHECKSTYLE:ON
     */
    
    public String getcleanedMessage(String message)
    {
        if (message == null)
        {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }
    
    @Override
    public void run()
    {
        int version = AticInstallUtil.getInstance().getAticInstallOS();
        if (1 == version)
        {
            serverPort = 3514;
        }
        
        logger.info("SysLogServer-enter run, protocol is " + protocol + ", port is " + serverPort);
        Map<String, String> map = getConfigData();
        String average = map.get("averageNum");
        // A missing or empty value gives 500; a non-numeric value throws NumberFormatException out
        // of run.
        if (!"".equals(average) && null != average)
        {
            this.averageNum = Integer.parseInt(average);
        }
        else
        {
            this.averageNum = 500;
        }
        
        try
        {
            if ("tcp".equals(protocol))
            {
                logger.info("SysLogServer-enter tcp workflow");
                startTcpServer();
                // The finally block still runs stopServer after the TCP loop ends.
                return;
            }
            
            logger.info("SysLogServer-enter udp workflow");
            String srcIp = null;
            String msg = null;
            getUdpSocket();
            if (null == udpSocket)
            {
                logger.error("SysLogServer-udpSocket is null, SysLogServer will exit!");
                interrupt();
                return;
            }
            // Asks for a 10 MB OS receive buffer so bursts are queued by the kernel while this
            // loop handles earlier packets.
            udpSocket.setReceiveBufferSize(10 * 1024 * 1024);
            while (flag)
            {
                // Datagrams longer than 1024 bytes are cut to their first 1024 bytes by the
                // socket.
                byte[] buf = new byte[1024];
                DatagramPacket packet = new DatagramPacket(buf, buf.length);
                if (null != udpSocket)
                {
                    // Blocks until a packet arrives; closing udpSocket in stopServer makes this
                    // throw, which exits through the catch.
                    udpSocket.receive(packet);
                }
                // UDP checks the numeric address, while TCP checks the host name, so whitelist
                // entries must match the form used by the chosen protocol.
                srcIp = packet.getAddress().getHostAddress();
                if (!isLegalAddress(srcIp))
                {
                    continue;
                }
                msg = new String(packet.getData(), 0, packet.getLength(), "UTF-8");
                addMsgList(srcIp, msg);
            }
        }
        catch (IOException e)
        {
            logger.error("SysLogServer-run error", e);
            return;
        }
        finally
        {
            stopServer();
        }
    }
    
    private void startTcpServer()
    {
        try
        {
            TCPSysLogServerThread serverThread = null;
            if (null == getSSLContext())
            {
                logger.error("SysLogServer-getSSLContext() is null, SysLogServer will exit!");
                interrupt();
                return;
            }
            getServerSocket();
            if (null == serverSocket)
            {
                logger.error("SysLogServer-serverSocket is null, SysLogServer will exit!");
                interrupt();
                return;
            }
            if (serverSocket instanceof SSLServerSocket)
            {
                ((SSLServerSocket)serverSocket).setEnabledCipherSuites(new String[] {"TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256",
                "TLS_RSA_WITH_AES_256_CBC_SHA256"});
                ((SSLServerSocket)serverSocket).setEnabledProtocols(new String[] {"TLSv1.2"});
            }
            while (flag)
            {
                // Blocks until a client connects; closing serverSocket in stopServer makes this
                // throw and ends the loop.
                tcpSocket = serverSocket.accept();
                
                // getHostName may do a reverse lookup; the whitelist must contain the name it
                // returns, which is the numeric address when the lookup fails.
                String address = tcpSocket.getInetAddress().getHostName();
                
                if (!isLegalAddress(address))
                {
                    logger.info("SysLogServer-The address is illegal : " + address);
                    closeSocket(tcpSocket);
                    continue;
                }
                
                // Limits tracked connections to 50; the rejected socket is closed immediately.
                if (threadList.size() >= 50)
                {
                    logger.info("SysLogServer-threadMap is full, can not accept new thread!");
                    closeSocket(tcpSocket);
                    continue;
                }
                
                serverThread = new TCPSysLogServerThread(this, tcpSocket, threadList);
                serverThread.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
                serverThread.start();
                
                // Only the first connection from an address is recorded, so later connections from
                // the same address run untracked: they do not count toward 50, and
                // refreshThreadList does not stop them.
                if (threadList.isEmpty())
                {
                    addThread(address, serverThread);
                    continue;
                }
                
                boolean isExist = false;
                for (ThreadInfoObj threadObj : threadList)
                {
                    if (address.equals(threadObj.getIp()))
                    {
                        isExist = true;
                        break;
                    }
                }
                if (!isExist)
                {
                    addThread(address, serverThread);
                }
            }
        }
        catch (IOException e)
        {
            logger.error("SysLogServer-startTcpServer error", e);
            return;
        }
        finally
        {
            stopServer();
        }
    }
    
    // CHECKSTYLE:ON
    
    private void closeSocket(Socket socket)
    {
        try
        {
            socket.close();
        }
        catch (IOException e)
        {
            logger.error("SysLogServer-closeSocket error", e);
        }
    }
    
    /**
     * Leaves serverSocket null on any failure, and startTcpServer checks for that.
     */
    private void getServerSocket()
    {
        SSLContext sslContext = getSSLContext();
        if (null == sslContext)
        {
            logger.error("SysLogServer-SSLContext is null");
            return;
        }
        SSLServerSocketFactory ssf = sslContext.getServerSocketFactory();
        try
        {
            if (null == serverIp)
            {
                serverSocket = ssf.createServerSocket(serverPort);
            }
            else
            {
                serverSocket = ssf.createServerSocket(serverPort, SERVER_SOCKET_BACKLOG, InetAddress.getByName(serverIp));
            }
        }
        catch (IOException e)
        {
            logger.error("SysLogServer-getServerSocket error", e);
        }
    }
    
    /**
     * Leaves udpSocket null on failure, and run checks for that.
     */
    private void getUdpSocket()
    {
        try
        {
            if (null == serverIp)
            {
                udpSocket = new DatagramSocket(serverPort);
            }
            else
            {
                udpSocket = new DatagramSocket(serverPort, InetAddress.getByName(serverIp));
            }
        }
        catch (IOException e)
        {
            logger.error("SysLogServer-getUdpSocket error", e);
        }
    }
    
    /**
     * Reads three limits from conf.properties at the classpath root; in this class only averageNum
     * is used.
     */
    private Map<String, String> getConfigData()
    {
        Map<String, String> map = new HashMap<>();
        InputStream iStream = null;
        try
        {
            iStream = SysLogServer.class.getResourceAsStream("/conf.properties");
            Properties properties = new Properties();
            properties.load(iStream);
            String maxNum = properties.getProperty("sysLogMaxNumber");
            String limitNum = properties.getProperty("sysLogLimitNuber");
            String sysAverageNum = properties.getProperty("sysLogAverageNumber");
            map.put("maxNum", maxNum);
            map.put("limitNum", limitNum);
            map.put("averageNum", sysAverageNum);
        }
        catch (FileNotFoundException e)
        {
            logger.error("FileInputStream is  error.");
        }
        catch (IOException e)
        {
            logger.error("properties load data is error.");
        }
        finally
        {
            try
            {
                if (null != iStream)
                {
                    iStream.close();
                }
            }
            catch (IOException e)
            {
                logger.error("InputStream close is error.");
            }
        }
        
        return map;
    }
    
    private void addThread(String ip, TCPSysLogServerThread serverThread)
    {
        try
        {
            ThreadInfoObj thread = new ThreadInfoObj();
            thread.setIp(ip);
            thread.setServerThread(serverThread);
            // The queue is unbounded, so put does not wait for space; an interrupt is only logged.
            threadList.put(thread);
        }
        catch (InterruptedException e)
        {
            logger.error("SysLogServer-addThread error", e);
        }
    }
    
    /**
     * Uses exact string equality with no ranges or wildcards. An empty whitelist, a null or empty
     * address, and blank entries never match.
     */
    private boolean isLegalAddress(String address)
    {
        String allowed = null;
        boolean result = false;
        if (null == whiteList || whiteList.isEmpty())
        {
            return false;
        }
        if (null == address || "".equals(address))
        {
            return result;
        }
        for (String entry : whiteList)
        {
            allowed = entry;
            if (null == allowed || "".equals(allowed))
            {
                continue;
            }
            if (allowed.equals(address))
            {
                return true;
            }
        }
        return result;
    }
    
    /**
     * The server presents only its own key pair; no trust managers are given here, so the defaults
     * apply.
     */
    private SSLContext getSSLContext()
    {
        InputStream is = null;
        if (null != context)
        {
            return context;
        }
        try
        {
            Properties properties = CertFileUtil.getInstance().loadLegoCertInfoProperties();
            if (null == keystorePath)
            {
                is = new FileInputStream(CertFileUtil.getInstance().getCertPath() + File.separator + "mc_keystore");
                logger.info("SysLogServer-keystorePath is null, default keystorePath will be use!");
            }
            else
            {
                is = new FileInputStream(keystorePath);
            }
            // An empty password from the constructor falls back to the decrypted default;
            // decryption is tried twice, and if the result is still empty the thread is
            // interrupted and null returned.
            if (null == keystorePass || "".equals(keystorePass.toString()))
            {
                keystorePass = new StringBuffer(EncryptData.getInstanse().decryptInitdata(
                    properties.getProperty("keystore.mc.password")));
                logger.info("SysLogServer-keystorePass is null, default keystorePass will be use!");
                if (null == keystorePass || "".equals(keystorePass.toString()))
                {
                    keystorePass = new StringBuffer(EncryptData.getInstanse().decryptInitdata(
                        properties.getProperty("keystore.mc.password")));
                }
                if (null == keystorePass || "".equals(keystorePass.toString()))
                {
                    logger.error("SysLogServer-sdpDecryptInitDataBuffer failed");
                    interrupt();
                    return null;
                }
            }
            
            KeyStore ks = KeyStore.getInstance("JKS");
            ks.load(is, keystorePass.toString().toCharArray());
            
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
            kmf.init(ks, keystorePass.toString().toCharArray());
            
            KeyManager[] km = kmf.getKeyManagers();
            
            context = SSLContext.getInstance("TLSv1.2");
            // Null trust managers and a null random source make SSLContext use its defaults.
            context.init(km, null, null);
            
        }
        catch (Throwable e)
        {
            logger.error("SysLogServer-getSSLConext error", e);
        }
        finally
        {
            if (null != is)
            {
                try
                {
                    is.close();
                }
                catch (IOException e)
                {
                    logger.error("SysLogServer-getSSLConext error", e);
                }
            }
        }
        return context;
    }
    
    public List<SysLogObj> fetchMsgList()
    {
        List<SysLogObj> dataList = new ArrayList<SysLogObj>();
        // Moves every message queued at this moment; returns an empty list, never null, when
        // nothing is queued.
        msgList.drainTo(dataList);
        return dataList;
    }
    
    public void addMsgList(String srcIp, String msg)
    {
        SysLogObj obj = new SysLogObj();
        obj.setSrcIp(srcIp);
        obj.setMsg(msg);
        try
        {
            // At the cap new messages are logged and dropped; with averageNum 500 and 500 queued,
            // the 501st is dropped until fetchMsgList drains the queue.
            if (msgList.size() < averageNum)
            {
                msgList.put(obj);
            }
            else
            {
                logger.error("msgList size is: " + averageNum + ", this syslogobj dropped, scrcIP is:" + srcIp
                    + ",and msg is:" + msg);
            }
        }
        catch (InterruptedException e)
        {
            logger.error("SysLogServer-addMsgList error", e);
        }
    }
    
    /**
     * Closing the sockets unblocks accept or receive in run; only the most recently accepted
     * tcpSocket is closed here.
     */
    public void stopServer()
    {
        flag = false;
        if (null != tcpSocket)
        {
            try
            {
                tcpSocket.close();
            }
            catch (IOException e)
            {
                logger.error("SysLogServer-stopServer error", e);
            }
        }
        if (null != serverSocket)
        {
            try
            {
                serverSocket.close();
            }
            catch (IOException e)
            {
                logger.error("SysLogServer-stopServer error", e);
            }
        }
        
        if (null != udpSocket)
        {
            udpSocket.close();
        }
        if (null != context)
        {
            context = null;
        }
    }
    
    /**
     * Stops and removes every tracked thread whose address is missing from the current whitelist,
     * using the iterator's remove.
     */
    private void refreshThreadList()
    {
        Iterator<ThreadInfoObj> iterator = threadList.iterator();
        while (iterator.hasNext())
        {
            ThreadInfoObj thread = iterator.next();
            if (!whiteList.contains(thread.getIp()))
            {
                thread.getServerThread().stopThread();
                iterator.remove();
            }
        }
    }
    
    public void setWhiteList(List<String> whiteData)
    {
        // Between the clear and the refill, isLegalAddress sees an empty or partial list and
        // rejects sources; a null whiteData throws after the clear.
        whiteList.clear();
        for (String string : whiteData)
        {
            try
            {
                whiteList.put(string);
            }
            catch (InterruptedException e)
            {
                logger.error("SysLogServer-setWhiteList error", e);
            }
        }
        refreshThreadList();
    }
    
    /**
     * Only affects sockets created after the call; run creates its socket once.
     */
    public void setServerIp(String serverIp)
    {
        this.serverIp = serverIp;
    }
}
