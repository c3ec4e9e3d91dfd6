/*
 * Fetches a TopNIPFlowRmiService stub from a collector host by obtaining that host's RMI registry
 * on port 11099 and looking up the bound name. Registries are cached per host string in one static
 * synchronized map shared by every instance, so repeat calls for a host reuse the first registry;
 * any failure is logged and the caller gets null.
 */
package com.hs.atic.cloudclean.rmi;

import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.TopNIPFlowRmiService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.Serializable;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class CollectorRMIProxy implements Serializable {
    private static final long serialVersionUID = -7353997750449280835L;
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_CLOUDCLEAN);
    /**
     * Keys are the host strings exactly as passed, so differing spellings of one host get separate
     * entries; this class never removes an entry.
     */
    private static transient Map<String, Registry> map =
            Collections.synchronizedMap(new HashMap<String, Registry>());

    public TopNIPFlowRmiService getTopNIPFlowRmiService(String collectorIpStr) {
        TopNIPFlowRmiService service = null;
        // 获取注册表
        Registry registry = getCollectorRegistry(collectorIpStr);
        if (null != registry) {
            try {
                // A missing binding, an unreachable host or a stub of another type all land in the
                // catch below and give null.
                service = (TopNIPFlowRmiService) registry.lookup("toponIPFlowService");

            } catch (Exception e) {
                logger.error("Get ShowCollectorCounterService interface object failed !", e);
                service = null;
            }
        }
        if (service != null) {
            logger.info("Get ShowCollectorCounterService success:" + service);
        }
        return service;
    }

    private Registry getCollectorRegistry(String collectorIpStr) {
        logger.info("collectorIpStr:" + collectorIpStr);

        // 判断是否收集器 注册表存在
        if (null != map.get(collectorIpStr)) {
            return map.get(collectorIpStr);
        }
        Registry registry = null;
        try {
            // 使用自定义的客户端Socket工厂类
            ClientSocketFactory csf = new ClientSocketFactory(true);

            // 创建注册表
            registry = LocateRegistry.getRegistry(collectorIpStr, 11099, csf);
            // getRegistry only builds a local stub and does not contact the host, so the entry is
            // cached even for an unreachable collector, whose failure shows up later at lookup.
            map.put(collectorIpStr, registry);
        } catch (IllegalArgumentException e) {
            logger.error("collectorIpStr:" + collectorIpStr + " have exist in the map", e);
            return registry;
        } catch (Exception e) {
            logger.error("Regist failed !", e);
            // With a null registry, getTopNIPFlowRmiService skips the lookup and returns null.
            registry = null;
        }
        return registry;
    }
}
