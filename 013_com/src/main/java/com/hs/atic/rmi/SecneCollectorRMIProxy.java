package com.hs.atic.rmi;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;

/**
 * 采集器的远程服务代理：在采集器的RMI注册器（端口11099，SSL）上查找其服务，失败时返回null
 */
public class SecneCollectorRMIProxy {

    private static final int COLLECTOR_RMI_PORT = 11099;

    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    public SysManagerService getSysManagerService(String collectorIp) {
        try {
            Registry registry = LocateRegistry.getRegistry(collectorIp, COLLECTOR_RMI_PORT,
                new ClientSocketFactory(true));
            return (SysManagerService) registry.lookup("sysManagerService");
        } catch (Exception e) { // RemoteException, NotBoundException
            logger.error("get sysManagerService of collector " + collectorIp + " failed", e);
            return null;
        }
    }
}
