/*
 * Resolves RMI stubs for a collector's syslog-sending and file-transfer services from the
 * collector's IP string. A private helper builds an SSL registry stub for port 11099 and caches it
 * in a map owned by this instance, so separate instances keep separate caches. The getters then
 * look up a fixed bound name. Failures are logged and reported as null.
 */
package com.hs.atic.rmi;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.Serializable;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 与采集器交互的远程代理对象，注册器按采集器ip缓存在本实例的map中
 */
public class ServerCollectorRMIProxy implements Serializable {

    private static final long serialVersionUID = -7353997750449280835L;

    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_SERVER);

    /**
     * Transient, so a deserialized instance starts with a null map; the helper recreates it on
     * first use.
     */
    private transient Map<String, Registry> map = Collections.synchronizedMap(new HashMap<String, Registry>());

    /**
     * 根据采集器ip获取注册器，已缓存则直接返回
     *
     * @param collectorIpStr 采集器ip
     * @return 注册器，失败时为null
     */
    private Registry getCollectorRegistry(String collectorIpStr) {
        logger.info("collectorIpStr:" + collectorIpStr);
        int rmiRegistryPort = 11099;
        // Needed after deserialization, when the transient field was not restored.
        if (null == map) {
            map = Collections.synchronizedMap(new HashMap<String, Registry>());
        }
        if (null != map.get(collectorIpStr)) {
            // On a cache hit, the earlier stub is reused with no network traffic.
            return map.get(collectorIpStr);
        }
        Registry tempRegistry = null;
        try {
            // true selects the SSL socket path of ClientSocketFactory, which does not apply the
            // timeout setting.
            ClientSocketFactory csf = new ClientSocketFactory(true);
            tempRegistry = LocateRegistry.getRegistry(collectorIpStr, rmiRegistryPort, csf);
            // The stub is cached only after it is created. getRegistry does not connect, so
            // reachability is first tested by lookup.
            map.put(collectorIpStr, tempRegistry);
        } catch (IllegalArgumentException e) {
            logger.error("collectorIpStr:" + collectorIpStr + " have exist in the map", e);
            return tempRegistry;
        } catch (Exception e) { // IOException
            logger.error("Regist failed !", e);
            // Nothing is cached on failure, so a later call for this IP retries.
            tempRegistry = null;
        }
        return tempRegistry;
    }

    /**
     * 得到接口CollectorSendSyslogService
     *
     * @return 接口CollectorSendSyslogService对象
     */
    public CollectorSendSyslogService getCollectorSendSyslogService(String collectorIpStr) {
        CollectorSendSyslogService tempCollectorSendSyslogService = null;
        Registry collectorRegistry = getCollectorRegistry(collectorIpStr);
        if (null != collectorRegistry) {
            try {
                // Remote lookup by bound name. RemoteException, NotBoundException or a failed cast
                // all end in the catch and yield null.
                tempCollectorSendSyslogService = (CollectorSendSyslogService) collectorRegistry
                        .lookup("collectorSendSyslogService");
            } catch (Exception e) { // RemoteException, NotBoundException
                logger.error("Get CollectorSendSyslogService interface object failed !", e);
                tempCollectorSendSyslogService = null;
            }
        }
        if (tempCollectorSendSyslogService != null) {
            logger.info("Get CollectorSendSyslogService success:"
                    + tempCollectorSendSyslogService);
        }
        return tempCollectorSendSyslogService;
    }

    /**
     * 得到接口FileTransService
     *
     * @return 接口FileTransService对象
     */
    public FileTransService getFileTransService(String collectorIpStr) {
        FileTransService tempFileTransService = null;
        // 根据采集器ip 取注册registry
        Registry collectorRegistry = getCollectorRegistry(collectorIpStr);
        if (null != collectorRegistry) {
            try {
                tempFileTransService = (FileTransService) collectorRegistry
                        .lookup("fileTransService");
            } catch (Exception e) { // RemoteException, NotBoundException
                logger.error("getFileTransService interface object failed !", e);
                tempFileTransService = null;
            }
        }
        // Null if either step failed, so callers must check.
        return tempFileTransService;
    }

}
