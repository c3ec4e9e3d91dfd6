/*
 * Forwards syslog records to remote log servers, each served by its own TCP or UDP client thread
 * keyed by an "ip,port" string. Callers stage records with addSyslog and the desired server set
 * with setLogServers, each into a temporary map under its own lock. Every 500 ms the single run
 * loop promotes staged records, then reconciles the clients against any staged server set. Finally
 * it hands each client the byte payloads queued under its key. Reconciliation stops clients whose
 * server has disappeared, starts clients for new servers and makes the staged set current.
 */
package com.hs.atic.collector.biz.alarm;

import com.hs.atic.collector.entity.event.SysLog;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.SyslogServerUtil;
import com.hs.atic.syslog.entity.SyslogServerEntity;
import com.huawei.secsyslog.SyslogClientAbstrat;
import com.huawei.secsyslog.TCPSysLogClientThread;
import com.huawei.secsyslog.TcpSysLogClientUtil;
import com.huawei.secsyslog.UDPSysLogClientThread;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import javax.net.ssl.SSLSocketFactory;

import org.apache.log4j.Logger;

/**** 
 * 
 * 发送syslog线程
 *   
 */
public final class SyslogThread extends Thread {
    private static final Logger LOGGER = LogManager.getInstance().getSysLogLogger();
    /**
     * Created eagerly. The constructor only names the thread, so a caller must start it for
     * forwarding to happen.
     */
    private static SyslogThread instance = new SyslogThread();
    private final Object syslogListlock = new Object();
    private final Object logServerListlock = new Object();

    /**
     * 日志服务器IP端口列表
     */
    private Map<String, SyslogServerEntity> logServerList = new HashMap<String, SyslogServerEntity>();

    /**
     * 日志服务器IP端口列表临时变量
     */
    private Map<String, SyslogServerEntity> logServerListTmp = new HashMap<String, SyslogServerEntity>();

    /**
     * syslog待转发队列
     */
    private ConcurrentMap<String, List<SysLog>> syslogList = new ConcurrentHashMap<String, List<SysLog>>();
    /**
     * syslog待转发队列临时变量
     */
    private ConcurrentMap<String, List<SysLog>> syslogListTmp = new ConcurrentHashMap<String, List<SysLog>>();
    /**
     * SyslogClienMap
     */
    private Map<String, SyslogClientAbstrat> syslogClienMap = new HashMap<String, SyslogClientAbstrat>();

    private SyslogThread() {
        setName("SyslogThread");
    }

    /**
     * @return SyslogThread
     */
    public static SyslogThread getInstance() {
        return instance;
    }

    @Override
    public void run() {
        while (true) {

            try {
                synchronized (syslogListlock) {
                    // When new records are staged, the whole pending map is replaced. Records
                    // still left in the previous map, under keys that had no client, are not
                    // carried over.
                    if (!syslogListTmp.isEmpty()) {
                        syslogList = syslogListTmp;
                        syslogListTmp = new ConcurrentHashMap<String, List<SysLog>>();
                    }
                }

                // Holding this lock keeps setLogServers from rewriting logServerListTmp in the
                // middle of the diff.
                synchronized(logServerListlock) {
                    checkAndModifySyslogClients();
                }

                if (!syslogClienMap.isEmpty() && !syslogList.isEmpty()) {
                    LOGGER.info("syslogList.size() :" + syslogList.size());
                    for (Map.Entry<String, SyslogClientAbstrat> syslogClientEntry : syslogClienMap.entrySet()) {
                        String ipPort = syslogClientEntry.getKey();
                        // Records for a key without a client stay in syslogList until the next
                        // swap replaces it.
                        if (null != syslogList.get(ipPort) && !syslogList.get(ipPort).isEmpty()) {
                            List<byte[]> dataList = new ArrayList<byte[]>();
                            for (SysLog sysLog : syslogList.get(ipPort)) {
                                dataList.add(sysLog.getSyslogBytes());
                            }

                            syslogClientEntry.getValue().addSysLogList(dataList);
                            // Removing the key after the handoff keeps the same records from being
                            // handed over again on the next pass.
                            syslogList.remove(ipPort);
                        }
                    }

                }
            } catch (Exception e) {
                LOGGER.error("syslog thread error", e);
            }

            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                LOGGER.error("thread sleep failed:" + e);
            }
        }

    }

    /**
     * 检查并修改客户端数组
     */
    public void checkAndModifySyslogClients() {

        // 处理logServers被修改的场景
        if (!isServerListEmpty(logServerListTmp)) {
            // Runs only when setLogServers has staged a non-empty set since the last
            // reconciliation.
            modifyByLogServerChange();
        }

        // 客户端已全部清除时，同时清空日志服务器列表
        if (!logServerList.isEmpty() && syslogClienMap.isEmpty()) {
            // Resetting to empty makes the next staged set compare as entirely new. Every server
            // in it then gets a client, for example after all clients were stopped or none could
            // be created.
            logServerList = new HashMap<String, SyslogServerEntity>();
        }

    }

    private void modifyByLogServerChange() {
        // 找出新的日志服务器
        List<String> newLogServerList = getDeleteStringList(logServerListTmp, logServerList);

        // 找到删除的服务器
        List<String> deleteLogServerList = getDeleteStringList(logServerList, logServerListTmp);

        // Only servers that already have a client are stopped and unmapped. A deleted key with no
        // client is ignored.
        for (String deleteServer : deleteLogServerList) {
            SyslogClientAbstrat clientAbstrat = syslogClienMap.get(deleteServer);

            if (null != clientAbstrat) {
                clientAbstrat.stopClient();
                syslogClienMap.remove(deleteServer);
            }
        }

        // 创建新的客户端
        creatSyslogClientList(newLogServerList);

        // The staged set becomes current even if some of its clients could not be created. A fresh
        // empty map is left for staging.
        logServerList = logServerListTmp;
        logServerListTmp = new HashMap<String, SyslogServerEntity>();

    }

    /**
     * Returns the keys of servers that have no matching value anywhere in otherServers. Matching
     * uses SyslogServerUtil.compareSyslogServer on the entities, not map keys. Called both ways
     * round to get additions and deletions: with old {A,B} and new {B,C}, the new-versus-old call
     * yields [C] and the old-versus-new call yields [A].
     */
    private List<String> getDeleteStringList(Map<String, SyslogServerEntity> servers, Map<String, SyslogServerEntity> otherServers) {
        List<String> deleteLogServerList = new ArrayList<String>();

        for (Map.Entry<String, SyslogServerEntity> logServer : servers.entrySet()) {
            boolean isToDelete = true;

            for (Map.Entry<String, SyslogServerEntity> logServerTmp : otherServers.entrySet()) {
                SyslogServerEntity server = logServer.getValue();
                SyslogServerEntity serverTmp = logServerTmp.getValue();

                if (SyslogServerUtil.compareSyslogServer(server, serverTmp)) {
                    isToDelete = false;
                    break;
                }
            }

            if (isToDelete) {
                deleteLogServerList.add(logServer.getKey());
            }
        }

        return deleteLogServerList;
    }

    private boolean isServerListEmpty(Map<String, SyslogServerEntity> serverList) {
        if (serverList.isEmpty()) {
            return true;
        }

         return false;
    }

    /**
     * @param serverKeys Key值集合
     */
    private void creatSyslogClientList(List<String> serverKeys) {
        String logProtocol = "udp";
        SyslogClientAbstrat syslogClientAbstrat = null;
        if ((null != serverKeys) && !serverKeys.isEmpty()) {
            // Protocol and entity come from the SyslogServerUtil map for the same key, not from
            // logServerList.
            Map<String, SyslogServerEntity> serverMap = SyslogServerUtil.getInstance().getSyslogServerMap();

            for (String serverIpPort : serverKeys) {
                // Keys are expected as "ip,port". A key without a comma or with a non-numeric port
                // throws. The exception ends the pass through run's catch, before the staged set
                // is promoted.
                String[] ipPort = serverIpPort.split(",");
                // 传输协议为1时使用tcp
                logProtocol =
                        1 == serverMap.get(serverIpPort).getTransferProtocol()
                                ? "tcp"
                                : "udp";

                if ("tcp".equals(logProtocol)) {

                    SSLSocketFactory ssf = TcpSysLogClientUtil.getInstance().getSsf();
                    if (null == ssf) {
                        LOGGER.error("error to creat TCPSysLogClientThread for ssf is null, logServers="
                                + serverKeys.toString());
                        // Only this key is skipped; the keys after it are still handled. The temp
                        // list still becomes current, so this key is not tried again until the
                        // server list changes.
                        continue;

                    }
                    // The socket factory is set before start so the TCP client has it from its
                    // first connection.
                    syslogClientAbstrat = new TCPSysLogClientThread(ipPort[0], Integer.parseInt(ipPort[1]));
                    syslogClientAbstrat.setSsf(ssf);
                    if (null != serverMap.get(serverIpPort)) {
                        syslogClientAbstrat.setSyslogServerEntity(serverMap.get(serverIpPort));
                    }
                    // The client is started before being registered, so run only hands data to
                    // running clients.
                    syslogClientAbstrat.start();

                    syslogClienMap.put(serverIpPort, syslogClientAbstrat);
                } else {
                    syslogClientAbstrat = new UDPSysLogClientThread(ipPort[0], Integer.parseInt(ipPort[1]));
                    if (null != serverMap.get(serverIpPort)) {
                        syslogClientAbstrat.setSyslogServerEntity(serverMap.get(serverIpPort));
                    }
                    syslogClientAbstrat.start();

                    syslogClienMap.put(serverIpPort, syslogClientAbstrat);
                }

            }

        }
    }

    /**
     * 
     * 设置日志服务器
     * 
     * @param serverMap
     *            服务器的哈希表
     */
    public void setLogServers(Map<String, SyslogServerEntity> serverMap) {

        // An empty map is ignored, so this call cannot reduce the servers to none. A non-empty map
        // replaces the staged set wholesale rather than merging into it.
        if (!serverMap.isEmpty()) {
            synchronized (logServerListlock) {
                logServerListTmp.clear();
                logServerListTmp.putAll(serverMap);
            }
        }

    }

    /**
     * 
     * 将当前的syslog添加到待转发列表
     * 
     */
    public void addSyslog(String keyIpPort, List<SysLog> logList) {
        // On first use of a key the list is copied into a new ArrayList. Later calls append to it,
        // so records accumulate until the run loop's next swap.
        if (!logList.isEmpty()) {
            synchronized (syslogListlock) {

                if (null == syslogListTmp.get(keyIpPort)) {
                    List<SysLog> listTmp = new ArrayList<SysLog>();
                    listTmp.addAll(logList);
                    syslogListTmp.put(keyIpPort, listTmp);
                } else {
                    syslogListTmp.get(keyIpPort).addAll(logList);
                }

            }
        }
    }

    /**
     * @return the syslogClienMap
     */
    public Map<String, SyslogClientAbstrat> getSyslogClienMap() {
        // Returns the field itself, so changes made through it affect the map the run loop
        // iterates.
        return syslogClienMap;
    }

    /**
     * @param syslogClienMap
     *            the syslogClienMap to set
     */
    public void setSyslogClienMap(Map<String, SyslogClientAbstrat> syslogClienMap) {
        synchronized (syslogClienMap) {
            this.syslogClienMap = syslogClienMap;
        }
    }

}
