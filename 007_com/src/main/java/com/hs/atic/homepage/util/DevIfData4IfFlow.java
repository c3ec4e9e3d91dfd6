package com.hs.atic.homepage.util;

import com.hs.atic.sdk.homepage.model.DevTrafficObj;
import com.hs.atic.sdk.homepage.model.IfMemoryDataKey;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 接口流量数据池：MonitorDevTraffic写入各设备接口计算后的流量，首页报表读取
 */
public final class DevIfData4IfFlow {

    private static final DevIfData4IfFlow INSTANCE = new DevIfData4IfFlow();

    private final Map<IfMemoryDataKey, List<DevTrafficObj>> allDevIfDataMap =
            new ConcurrentHashMap<IfMemoryDataKey, List<DevTrafficObj>>();

    private DevIfData4IfFlow() {
    }

    public static DevIfData4IfFlow getInstance() {
        return INSTANCE;
    }

    public Map<IfMemoryDataKey, List<DevTrafficObj>> getAllDevIfDataMap() {
        return allDevIfDataMap;
    }
}
