/*
 * Caches device capability data fetched from the DDoS capability service, holding for each key a
 * map from parameter id to ParaBean and a set of supported attribute names. A key is either a
 * device moId with a service type, or a service type with a device model and OS version.
 * initContext must run for a key before isEnable or hasParasDiff can find anything. Data is
 * fetched once per key and then reused; only the moId form drops entries, and it does so when a
 * device's model or version changes.
 */
package com.hs.vsm.secservice.ddos.policy.util;

import com.hs.vsm.secservice.ddos.policy.beans.DevCapPair;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.nfa.util.NfaClusterUtil;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.adapter.capability.model.DeviceTypeInfo;
import com.huawei.atic.secne.adapter.capability.model.ParaBean;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secservice.sdk.module.ddos.service.IDdosDevCapabilityService;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public final class DevCapUtil
{

    /**
     * The instance is created eagerly, and every caller shares the three maps below.
     */
    private static final DevCapUtil INSTANCE = new DevCapUtil();

    /**
     * Every public method holds this lock while it reads or writes the plain HashMaps below.
     */
    private ReentrantLock lock = new ReentrantLock();

    private Map<DevCapPair, Map<String, ParaBean>> cacheMap = new HashMap<>();

    private Map<DevCapPair, Set<String>> cacheSupport = new HashMap<>();

    /**
     * Holds the last model and OS version seen for each moId, which checkCache compares against to
     * decide when that device's entries are out of date.
     */
    private Map<Long, DeviceTypeInfo> cacheDeviceTypeInfo = new HashMap<>();

    private DevCapUtil()
    {

    }

    public static DevCapUtil getInstance()
    {
        return INSTANCE;
    }

    public void initContext(Long moId, String serviceType)
    {
        // Holding the lock across checkCache and cacheData makes the stale check, the removal and
        // the refetch happen together for other threads that take the lock.
        lock.lock();
        try
        {
            IDdosDevCapabilityService ddosDevCapServ = ZoneReferUtil.getDdosDevCapabilityService();
            IAticDeviceService mgr = ZoneReferUtil.getFirewallService();
            // Without the device service nothing is cached, so later lookups for this key find no
            // entry.
            if (null != mgr)
            {
                AticDevice securityNE = mgr.getDeviceByMoid(moId);
                DeviceTypeInfo devInfo = new DeviceTypeInfo();
                // 类型1、5直接取设备自身型号和版本，类型7取NFA集群设备信息
                if (securityNE.getDeviceType() == 1
                    || securityNE.getDeviceType() == 5)
                {
                    devInfo.setDevType(securityNE.getDeviceModel());
                    devInfo.setDevOSVersion(securityNE.getVersion());
                }
                else if (securityNE.getDeviceType() == 7)
                {
                    AticDevice aticDevice = NfaClusterUtil.getNfaDeviceInfo(securityNE.getMoId());
                    devInfo.setDevType(aticDevice.getDeviceModel());
                    devInfo.setDevOSVersion(aticDevice.getVersion());
                }

                // Only the value passed to the capability service is normalized. The cache key
                // below keeps the caller's "DEFAULT", so lookups must use that same spelling.
                String serviceTypeTmp = serviceType;
                if ("DEFAULT".equals(serviceType))
                {
                    serviceTypeTmp = "Default";
                }
                devInfo.setDevVersion(serviceTypeTmp);
                DevCapPair devCapPair = new DevCapPair(moId, serviceType);
                // 如果设备版本差异了，还需要把cache清空了
                checkCache(devInfo, devCapPair);
                // checkCache runs first so that entries it removed for a changed device are
                // fetched again here with the new devInfo. If the order were reversed, the
                // containsKey checks would keep the old data.
                cacheData(ddosDevCapServ, devInfo, devCapPair);
            }
        }
        finally
        {
            lock.unlock();
        }
    }

    public void initContext(String serviceType, String devType, String devOSVersion)
    {
        lock.lock();
        try
        {
            IDdosDevCapabilityService ddosDevCapServ = ZoneReferUtil.getDdosDevCapabilityService();
            DeviceTypeInfo devInfo = new DeviceTypeInfo();
            devInfo.setDevType(devType);
            devInfo.setDevOSVersion(devOSVersion);

            String serviceTypeTmp = serviceType;
            if ("DEFAULT".equals(serviceType))
            {
                serviceTypeTmp = "Default";
            }
            devInfo.setDevVersion(serviceTypeTmp);

            DevCapPair devCapPair = new DevCapPair(serviceType, devType, devOSVersion);
            // This form skips checkCache, so an entry already cached for these three strings is
            // never replaced by this method.
            cacheData(ddosDevCapServ, devInfo, devCapPair);
        }
        finally
        {
            lock.unlock();
        }
    }

    private synchronized void cacheData(IDdosDevCapabilityService ddosDevCapServ, DeviceTypeInfo devInfo,
        DevCapPair devCapPair)
    {

        // A null result from the service is stored as well. containsKey then stays true, so the
        // service is not asked again for that key, and getCacheParaBean treats the null map as no
        // entry.
        if (!cacheMap.containsKey(devCapPair))
        {
            Map<String, ParaBean> paramBeanMap = ddosDevCapServ.getAllParaBeanMap(devInfo);
            cacheMap.put(devCapPair, paramBeanMap);
        }

        if (!cacheSupport.containsKey(devCapPair))
        {
            Set<String> supportAttrs = ddosDevCapServ.getAllSupportedAttr(devInfo);
            cacheSupport.put(devCapPair, supportAttrs);
        }
    }

    public boolean isEnable(String id, Long moId, String serviceType)
    {
        lock.lock();
        try
        {

            DevCapPair devCapPair = new DevCapPair(moId, serviceType);
            Set<String> supportAttrs = cacheSupport.get(devCapPair);
            // Returns true when the key has no cached set or the set lacks id, and false only when
            // id is listed. Before initContext has run for this key, every id gives true.
            if (null == supportAttrs || !supportAttrs.contains(id))
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        finally
        {
            lock.unlock();
        }
    }

    public boolean isEnable(String id, String serviceType, String devType, String devOSVersion)
    {
        lock.lock();
        try
        {
            // Follows the same rule as the moId form, keyed by service type, model and OS version.
            DevCapPair devCapPair = new DevCapPair(serviceType, devType, devOSVersion);
            Set<String> supportAttrs = cacheSupport.get(devCapPair);
            if (null == supportAttrs || !supportAttrs.contains(id))
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        finally
        {
            lock.unlock();
        }
    }

    public ParaBean hasParasDiff(String id, Long moId, String serviceType)
    {
        lock.lock();
        try
        {
            DevCapPair devCapPair = new DevCapPair(moId, serviceType);
            // Returns the cached ParaBean for id, or null when this key has not been cached or its
            // map lacks id.
            return getCacheParaBean(id, devCapPair);
        }
        finally
        {
            lock.unlock();
        }
    }

    public ParaBean hasParasDiff(String id, String serviceType, String devType, String devOSVersion)
    {
        lock.lock();
        try
        {
            DevCapPair devCapPair = new DevCapPair(serviceType, devType, devOSVersion);
            return getCacheParaBean(id, devCapPair);
        }
        finally
        {
            lock.unlock();
        }
    }

    private synchronized ParaBean getCacheParaBean(String id, DevCapPair devCapPair)
    {
        Map<String, ParaBean> paramBeanMap = cacheMap.get(devCapPair);
        if (null != paramBeanMap && paramBeanMap.keySet().contains(id))
        {
            return paramBeanMap.get(id);
        }
        return null;
    }

    private synchronized void checkCache(DeviceTypeInfo devInfo, DevCapPair devPair)
    {
        // The first call for a moId records its model and version and keeps the cache. A later
        // call with a different model or version removes the entries for this moId under every
        // service type and records the new model and version.
        if (cacheDeviceTypeInfo.containsKey(devPair.getMoId()))
        {
            DeviceTypeInfo cacheInfo = cacheDeviceTypeInfo.get(devPair.getMoId());
            if (!Objects.equals(cacheInfo.getDevType(), devInfo.getDevType())
                || !Objects.equals(cacheInfo.getDevOSVersion(), devInfo.getDevOSVersion()))
            {
                // Because entries for every service type of this moId are removed, those service
                // types are fetched again on their next initContext instead of keeping data from
                // the old model.
                cacheMap.keySet().removeIf(key -> Objects.equals(devPair.getMoId(), key.getMoId()));
                cacheSupport.keySet().removeIf(key -> Objects.equals(devPair.getMoId(), key.getMoId()));
                cacheDeviceTypeInfo.put(devPair.getMoId(), devInfo);
            }
        }
        else
        {
            cacheDeviceTypeInfo.put(devPair.getMoId(), devInfo);
        }
    }
}
