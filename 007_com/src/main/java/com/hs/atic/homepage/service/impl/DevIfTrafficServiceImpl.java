package com.hs.atic.homepage.service.impl;

import com.hs.atic.homepage.util.DevIfData4IfFlow;
import com.hs.atic.sdk.homepage.model.DevTrafficObj;
import com.hs.atic.sdk.homepage.model.IfMemoryDataKey;
import com.hs.atic.sdk.homepage.service.IDevIfTrafficService;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备接口流量：读MonitorDevTraffic放入数据池的数据
 */
public class DevIfTrafficServiceImpl implements IDevIfTrafficService {

    @Override
    public List<DevTrafficObj> getDevIfTrafficData(IfMemoryDataKey ifMemoryDataKey) {
        List<DevTrafficObj> data = DevIfData4IfFlow.getInstance().getAllDevIfDataMap().get(ifMemoryDataKey);
        if (null == data) {
            return new ArrayList<DevTrafficObj>();
        }
        synchronized (data) {
            return new ArrayList<DevTrafficObj>(data);
        }
    }
}
