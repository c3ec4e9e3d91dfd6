package com.hs.atic.homepage.service.impl;

import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.sdk.homepage.model.SecReportDataKey;
import com.hs.atic.sdk.homepage.model.SecReportTrafficObject;
import com.hs.atic.sdk.homepage.model.ZoneCompareMemoryDataKey;
import com.hs.atic.sdk.homepage.model.ZoneCompareObj;
import com.hs.atic.sdk.homepage.model.ZoneCompareTrafficObj;
import com.hs.atic.sdk.homepage.service.IZoneCompareTrafficService;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorDeviceService;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 区域对比与IP秒级报表的流量：每次查询向设备所属的采集器取当前流量，加到内存中该查询条件的
 * 数据之后，保留最近两小时的数据
 */
public class ZoneCompareTrafficServiceImpl implements IZoneCompareTrafficService {

    /**
     * 数据保留时长，秒
     */
    private static final long KEEP_SECONDS = 7200L;

    private final Map<ZoneCompareMemoryDataKey, List<ZoneCompareTrafficObj>> zoneCompareData =
            new HashMap<ZoneCompareMemoryDataKey, List<ZoneCompareTrafficObj>>();

    private final Map<SecReportDataKey, List<SecReportTrafficObject>> secReportData =
            new HashMap<SecReportDataKey, List<SecReportTrafficObject>>();

    private IDataStatService dataStatService;

    private IAticDeviceService aticDeviceService;

    private ICollectorDeviceService collectorDeviceService;

    private ICollectorService collectorService;

    @Override
    public List<ZoneCompareTrafficObj> getZoneCompareTrafficData(ZoneCompareMemoryDataKey key) {
        ZoneCompareObj query = toQuery(key.getDeviceIp(), key.getDeviceType(), key.getZoneId(), key.getDirection(),
                key.isMax(), key.getZoneIp());
        List<ZoneCompareTrafficObj> current = null == query ? Collections.<ZoneCompareTrafficObj>emptyList()
                : dataStatService.queryDashboardData(Collections.singletonList(query));
        ZoneCompareMemoryDataKey copy = new ZoneCompareMemoryDataKey();
        copy.setDeviceIp(key.getDeviceIp());
        copy.setDeviceType(key.getDeviceType());
        copy.setZoneId(key.getZoneId());
        copy.setDirection(key.getDirection());
        copy.setMax(key.isMax());
        copy.setZoneIp(key.getZoneIp());
        synchronized (zoneCompareData) {
            List<ZoneCompareTrafficObj> data = zoneCompareData.get(copy);
            if (null == data) {
                data = new ArrayList<ZoneCompareTrafficObj>();
                zoneCompareData.put(copy, data);
            }
            data.addAll(current);
            for (Iterator<ZoneCompareTrafficObj> it = data.iterator(); it.hasNext();) {
                if (isOverdue(it.next().getLogTime())) {
                    it.remove();
                }
            }
            return new ArrayList<ZoneCompareTrafficObj>(data);
        }
    }

    /**
     * 取一台设备上一个地址的IP秒级流量
     */
    public List<SecReportTrafficObject> getSecReportData(SecReportDataKey key) {
        ZoneCompareObj query = toQuery(key.getDeviceIp(), key.getDeviceType(), null, key.getDirection(), false,
                key.getZoneIp());
        List<SecReportTrafficObject> current = null == query ? Collections.<SecReportTrafficObject>emptyList()
                : dataStatService.queryDashboardData4SecReport(Collections.singletonList(query));
        SecReportDataKey copy = new SecReportDataKey();
        copy.setDeviceIp(key.getDeviceIp());
        copy.setDeviceType(key.getDeviceType());
        copy.setDirection(key.getDirection());
        copy.setZoneIp(key.getZoneIp());
        synchronized (secReportData) {
            List<SecReportTrafficObject> data = secReportData.get(copy);
            if (null == data) {
                data = new ArrayList<SecReportTrafficObject>();
                secReportData.put(copy, data);
            }
            data.addAll(current);
            for (Iterator<SecReportTrafficObject> it = data.iterator(); it.hasNext();) {
                if (isOverdue(it.next().getLogTime())) {
                    it.remove();
                }
            }
            return new ArrayList<SecReportTrafficObject>(data);
        }
    }

    private static boolean isOverdue(Long logTime) {
        return null == logTime || logTime < System.currentTimeMillis() / 1000 - KEEP_SECONDS;
    }

    /**
     * @return 向设备所属采集器的查询条件，设备或采集器不存在时为null
     */
    private ZoneCompareObj toQuery(String deviceIp, Integer deviceType, Long zoneId, Integer direction, boolean max,
            String zoneIp) {
        AticDevice device = aticDeviceService.getDeviceByIp(deviceIp);
        if (null == device) {
            return null;
        }
        Long collectorId = collectorDeviceService.getCollectorIdByDevId(device.getMoId());
        CollectorInfo collector = null == collectorId ? null : collectorService.getCollectorInfo(collectorId);
        if (null == collector) {
            return null;
        }
        ZoneCompareObj query = new ZoneCompareObj();
        query.setCollectorIp(collector.getIpAddress());
        query.setDeviceIp(deviceIp);
        query.setDevType(null == deviceType ? 0 : deviceType);
        query.setZoneId(null == zoneId ? 0L : zoneId);
        query.setDirection(null == direction ? 1 : direction);
        query.setMax(max);
        query.setZoneIp(zoneIp);
        return query;
    }

    public void setDataStatService(IDataStatService dataStatService) {
        this.dataStatService = dataStatService;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    public void setCollectorDeviceService(ICollectorDeviceService collectorDeviceService) {
        this.collectorDeviceService = collectorDeviceService;
    }

    public void setCollectorService(ICollectorService collectorService) {
        this.collectorService = collectorService;
    }
}
