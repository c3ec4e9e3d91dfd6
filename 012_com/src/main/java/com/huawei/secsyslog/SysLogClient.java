/*
 * Sends syslog payloads to a set of remote servers, each identified by an "ip,port" key. The
 * constructor creates and starts one sender per key: a TLS sender over TCP when the registered
 * server entity's transfer protocol is 1, and a UDP sender otherwise. Callers queue byte arrays
 * per key with addSysLogList. Every 200 ms the run loop moves each key's pending batch out of
 * sysLogList, under that map's lock, and hands it to the sender for that key. The SSL context is
 * built once on first need and then cached.
 */
package com.huawei.secsyslog;

import com.hs.atic.syslog.entity.SyslogServerEntity;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.log.CrashThreadHandler;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.EncryptData;
import com.hs.lego.core.system.notify.sdk.service.ISyslogSendService;
import com.huawei.atic.util.CertFileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

/**
 * The constructor already starts the senders, but queued batches only reach them once start() runs
 * this thread.
 */
public class SysLogClient extends Thread 
{
    protected static final transient Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_LOG);
    
    private SSLContext context = null;
    
    /**
     * Holds keys of the form ip + "," + port; the same strings key threadList, sysLogList,
     * dataList and the syslog send service's server map.
     */
    private List<String> serverList = new ArrayList<String>();
    
    /**
     * Pending batches per key, written by addSysLogList; every read-modify-write synchronizes on
     * this map so appends and fetches cannot interleave.
     */
    private ConcurrentMap<String, List<byte[]> > sysLogList = new ConcurrentHashMap<String, List<byte[]> >();
    
    /**
     * Staging map touched only by the run loop; an entry is removed as soon as its batch is handed
     * to a sender.
     */
    private ConcurrentMap<String, List<byte[]> > dataList = new ConcurrentHashMap<String, List<byte[]> >();
    
    private String keystorePath = null;
    
    /**
     * A null password makes getSSLContext decrypt the default one when it first builds the
     * context.
     */
    private StringBuffer keystorePass = null;
    
    private String truststorePath = null;
    
    private StringBuffer truststorePass = null;
    
    /**
     * Volatile so that stopClient, called from another thread, ends the run loop at its next
     * check, within about one 200 ms sleep.
     */
    private volatile boolean flag = true;
    
    /**
     * Filled only during construction; afterwards the run loop, stopThread and stopAllThread read
     * it.
     */
    private Map<String, SyslogClientAbstrat> threadList = new HashMap<String, SyslogClientAbstrat>();
    
    // CHECKSTYLE:OFF
    public SysLogClient(String protocol, List<ServerInfoObj> serverLists, String truststorePath, String truststorePass)
    {
        
        // With no servers the constructor returns early, so no senders exist and run only sleeps
        // until stopped.
        if (null == serverLists || serverLists.isEmpty()) 
        {
            LOGGER.error("SysLogClient-serverList is null or empty");
            return;
        }
        
        LOGGER.info("SysLogClient-enter SysLogClient(), protocol is " + getcleanedMessage(protocol)
        + ", serverList.size is "
        + serverLists.size() + ", truststorePath is ");
        this.setName("SysLogClient");
        this.truststorePath = truststorePath;
        if (null != truststorePass)
        {
            this.truststorePass = new StringBuffer(truststorePass);
        }
        
        for (ServerInfoObj serverInfoObj : serverLists) 
        {
            // The port is appended after a comma; creatSyslogClientList later splits on that
            // comma, so element 0 is the ip and element 1 is the port.
            String ipPort = serverInfoObj.getIp() + "," + serverInfoObj.getPort() ;
            serverList.add(ipPort);
        }
        
        // Runs last so the truststore path and password are already set in case a TCP server needs
        // getSSLContext.
        creatSyslogClientList(serverList);
        
    }
    
    /**
     * Replaces CR and LF with '_' so a logged value cannot start a fake log line; for example
     * "tcp\nx" becomes "tcp_x", and null becomes "".
     */
    private String getcleanedMessage(String message)
    {
        if (message == null)
        {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    private SSLContext getSSLContext() 
    {
        LOGGER.info("SysLogClient-enter getSSLContext!");
        InputStream kis = null;
        InputStream tis = null;
        // Once built, the cached context is returned as is, so later changes to paths or passwords
        // have no effect.
        if (null != context) 
        {
            return context;
        }
        try 
        {
            Properties properties = CertFileUtil.getInstance().loadLegoCertInfoProperties();
            // keystore
            if (null == keystorePath) 
            {
                kis = new FileInputStream(CertFileUtil.getInstance().getCertPath() + File.separator + "mc_keystore");
                LOGGER.info("SysLogClient-keystorePath is null, default keystorePath will be use!");
            }
            else
            {
                kis = new FileInputStream(keystorePath);
            }
            // Unless keystorePass or truststorePass was already given, the key store is opened with
            // the password decrypted from keystore.mc.password, the trust store with that of
            // truststore.third.password (saved with its upload on the syslog server page).
            if (null == keystorePass)
            {
                keystorePass = new StringBuffer(EncryptData.getInstanse().decryptInitdata(
                    properties.getProperty("keystore.mc.password")));
                LOGGER.info("SysLogClient-keystorePass is null, default keystorePass will be use!");
            }
            
            // trust keystore
            if (null == truststorePath) 
            {
                tis =
                    new FileInputStream(CertFileUtil.getInstance().getCertPath() + File.separator
                        + "third_truststore");
                LOGGER.info("SysLogClient-truststorePath is null, default truststorePath will be use!");
            }
            else
            {
                tis = new FileInputStream(truststorePath);
            }
            if (null == truststorePass)
            {
                truststorePass = new StringBuffer(EncryptData.getInstanse().decryptInitdata(
                    properties.getProperty("truststore.third.password")));
                LOGGER.info("SysLogClient-truststorePass is null, default truststorePass will be use!");
            }
            // Both the store and its private keys are unlocked with keystorePass, so key entries
            // must use the store password.
            KeyStore ks = KeyStore.getInstance("JKS");
            ks.load(kis, keystorePass.toString().toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
            kmf.init(ks, keystorePass.toString().toCharArray());
            KeyStore ts = KeyStore.getInstance("JKS");
            ts.load(tis, truststorePass.toString().toCharArray());
            TrustManagerFactory tmf = TrustManagerFactory.getInstance("SunX509");
            // Trust managers come from the trust store and decide which server certificates the
            // TLS senders accept.
            tmf.init(ts);
            TrustManager[] tm = tmf.getTrustManagers();
            context = SSLContext.getInstance("TLSv1.2");
            context.init(kmf.getKeyManagers(), tm, null);
        }
        catch (Throwable e)
        {
            // Any failure, such as a missing file or wrong password, is logged rather than thrown;
            // callers treat a null result as fatal.
            LOGGER.error("SysLogClient-getSSLContext error.", e);
        }
        finally 
        {
            // closeStream skips null, so this is safe even when opening the first stream failed.
            closeStream(tis);
            closeStream(kis);
        }
        return context;
    }
    
    // CHECKSTYLE:ON
    
    private void creatSyslogClientList(List<String> logServerList)
    {
        String logProtocol = "udp";
        if (null == logServerList || logServerList.isEmpty())
        {
            return;
        }
        ISyslogSendService syslogSendService =
            ServiceContext.getInstance().getService("syslogSendService", ISyslogSendService.class);
        Map<String, SyslogServerEntity> serverMap = syslogSendService.getSyslogServerMap();
        
        for (String serverIpPort : logServerList) 
        {
            String[] ipPort = serverIpPort.split(",");
            // A transfer protocol of 1 selects tcp and any other value selects udp; the entity is
            // looked up by the same "ip,port" key.
            logProtocol = (1 == (serverMap.get(serverIpPort).getTransferProtocol())) ? "tcp" : "udp";
            if ("tcp".equals(logProtocol)) 
            {
                // Without a context, creation stops here: senders started for earlier servers stay
                // in threadList, and later servers get none.
                if (null == getSSLContext()) 
                {
                    LOGGER.error("SysLogClient-getSSLContext() is null, SysLogClient will exit!");
                    interrupt();
                    return;
                }
                ServerInfoObj serverInfo = new ServerInfoObj();
                serverInfo.setIp(ipPort[0]);
                serverInfo.setPort(Integer.parseInt(ipPort[1]));
                // The second call returns the cached context built by the check above.
                SSLSocketFactory ssf = getSSLContext().getSocketFactory();
                SyslogClientAbstrat syslogClientAbstrat = new TCPSysLogClientThread(ssf, serverInfo);
                syslogClientAbstrat.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
                syslogClientAbstrat.start();
                // The sender is registered under its key so the run loop and stopThread can find
                // it.
                threadList.put(serverIpPort, syslogClientAbstrat);
            }
            else
            {
                // UDP
                SyslogClientAbstrat syslogClientAbstrat =
                    new UDPSysLogClientThread(ipPort[0], Integer.parseInt(ipPort[1]));
                syslogClientAbstrat.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
                syslogClientAbstrat.start();
                threadList.put(serverIpPort, syslogClientAbstrat);
            }
        }
    }
    
    @Override
    public void run() 
    {
        LOGGER.info("SysLogClient-enter run");
        try 
        {
            while (flag) 
            {
                // Nothing is delivered while no sender exists or nothing is pending; the loop
                // still sleeps below.
                if (threadList.isEmpty() || sysLogList.isEmpty()) 
                {
                    
                }
                else
                {
                    LOGGER.info("syslogList.size() :" + sysLogList.size());
                    for (Map.Entry<String, SyslogClientAbstrat> syslogClientEntry : threadList.entrySet()) 
                    {
                        String ipPort = syslogClientEntry.getKey();
                        // Moves this key's pending batch into dataList; batches for keys that have
                        // no sender are never fetched and stay in sysLogList.
                        fetchSysLogList(ipPort);
                        if (null == dataList.get(ipPort) || dataList.get(ipPort).isEmpty())
                        {
                            continue;
                        }
                        // Each batch is delivered exactly once, because the dataList entry is
                        // removed right after the hand-off.
                        syslogClientEntry.getValue().addSysLogList(dataList.get(ipPort));
                        dataList.remove(ipPort);
                    }
                    
                }
                try
                {
                    Thread.sleep(200);
                }
                catch (Exception e)
                {
                    LOGGER.error("SysLogClient-run error", e);
                }
            }
        }
        finally
        {
            // Runs even if the loop exits by an exception, so the senders are always told to stop.
            stopClient();
        }
        
    }
    
    /**
     * Senders are stopped before the flag is cleared; dropping the context forces a rebuild if
     * getSSLContext is called again.
     */
    public void stopClient() 
    {
        stopAllThread();
        flag = false;
        if (null != context) 
        {
            context = null;
        }
    }
    
    private void stopAllThread()
    {
        if (!threadList.isEmpty()) 
        {
            // Only this iteration locks threadList; other readers access it without a lock.
            synchronized (threadList) 
            {
                for (Map.Entry<String, SyslogClientAbstrat> threadMap : threadList.entrySet()) 
                {
                    threadMap.getValue().stopClient();
                }
            }
            
        }
    }
    
    // 根据IP和端口关闭对应的线程
    public void stopThread(String keyIpPort) 
    {
        // An unknown key is ignored. A stopped sender stays in threadList, so the run loop keeps
        // handing it batches.
        if (null == threadList.get(keyIpPort))
        {
            return;
        }
        threadList.get(keyIpPort).stopClient();
    }
    
    // 添加对应服务器的日志
    public void addSysLogList(String keyIpPort, List<byte[]> data) 
    {
        // Empty batches are ignored; a null list throws NullPointerException here.
        if (data.isEmpty()) 
        {
            return;
        }
        
        synchronized (sysLogList)
        {
            if (null == sysLogList.get(keyIpPort)) 
            {
                // The caller's own list is stored and later batches are appended to it, so callers
                // must pass a modifiable list and stop using it afterwards.
                sysLogList.put(keyIpPort, data);
                
            }
            else
            {
                sysLogList.get(keyIpPort).addAll(data);
            }
        }
        
    }
    
    // 获取对应服务器的日志
    private void fetchSysLogList(String keyIpPort) 
    {
        // Copying and removing happen under the same lock as addSysLogList, so a batch added
        // concurrently cannot fall between the copy and the removal.
        synchronized (sysLogList)
        {
            if (null == sysLogList.get(keyIpPort) || sysLogList.get(keyIpPort).isEmpty())
            {
                return;
            }
            
            if (null == dataList.get(keyIpPort))
            {
                dataList.put(keyIpPort, sysLogList.get(keyIpPort));
            }
            else
            {
                dataList.get(keyIpPort).addAll(sysLogList.get(keyIpPort));
            }
            
            sysLogList.remove(keyIpPort);
        }
    }
    
    /**
     * Takes effect only if getSSLContext has not built the context yet, for example when the
     * constructor created only UDP senders.
     */
    public void setKeystorePath(String keystorePath)
    {
        this.keystorePath = keystorePath;
    }
    
    public void setKeystorePass(StringBuffer keystorePass)
    {
        this.keystorePass = keystorePass;
    }
    
    private static void closeStream(InputStream is) 
    {
        if (null != is) 
        {
            try 
            {
                is.close();
            }
            catch (IOException e) 
            {
                LOGGER.error("SysLogClient-closeStream", e);
            }
        }
    }

    public Map<String, SyslogClientAbstrat> getThreadList()
    {
        // Returns the live map, not a copy.
        return threadList;
    }

}
