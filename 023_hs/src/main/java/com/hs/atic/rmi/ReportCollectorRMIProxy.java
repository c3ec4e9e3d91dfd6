package com.hs.atic.rmi;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.Serializable;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.HashMap;
import java.util.Map;

/**
 * 报表使用的采集器远程代理：按采集器ip缓存注册器，从中查找统计类RMI服务；获取失败时返回null
 */
public class ReportCollectorRMIProxy implements Serializable {

    private static final long serialVersionUID = 1L;

    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * 采集器的注册器端口
     */
    private static final int RMI_REGISTRY_PORT = 11099;

    private static transient Map<String, Registry> map = new HashMap<String, Registry>();

    /**
     * 根据采集器ip获取注册器，已缓存则直接返回
     *
     * @param collectorIpStr 采集器ip
     * @return 注册器，失败时为null
     */
    private static synchronized Registry getCollectorRegistry(String collectorIpStr) {
        Registry registry = map.get(collectorIpStr);
        if (null != registry) {
            return registry;
        }
        try {
            registry = LocateRegistry.getRegistry(collectorIpStr, RMI_REGISTRY_PORT, new ClientSocketFactory(true));
            map.put(collectorIpStr, registry);
        } catch (Exception e) {
            logger.error("get registry failed, collector ip: " + collectorIpStr, e);
            registry = null;
        }
        return registry;
    }

    /**
     * 按名称查找采集器上的服务
     */
    private Object lookup(String collectorIpStr, String name) {
        Registry registry = getCollectorRegistry(collectorIpStr);
        if (null == registry) {
            return null;
        }
        try {
            return registry.lookup(name);
        } catch (Exception e) { // RemoteException, NotBoundException
            logger.error("get " + name + " failed, collector ip: " + collectorIpStr, e);
            return null;
        }
    }

    public DataStatService getDataStatService(String collectorIpStr) {
        return (DataStatService) lookup(collectorIpStr, "dataStatService");
    }

    public FlowCompareService getFlowCompareService(String collectorIpStr) {
        return (FlowCompareService) lookup(collectorIpStr, "flowCompareService");
    }

    public AnalyzeSuccessRateService getAnalyzeSuccessRateService(String collectorIpStr) {
        return (AnalyzeSuccessRateService) lookup(collectorIpStr, "analyzeSuccessRateService");
    }

    public NormalAndExceptService getNormalAndExceptionService(String collectorIpStr) {
        return (NormalAndExceptService) lookup(collectorIpStr, "normalAndExceptionService");
    }
}
