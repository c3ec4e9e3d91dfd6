package com.huawei.atic.collector.service.impl;

import com.hs.atic.cbb.collector.parent.service.ICollectorParentService;
import com.hs.lego.core.base.persistance.dao.ICommonDao;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.Collector;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The collectors the platform manages (Collector: T_topoobject with t_atic_collector): id, address and
 * state (1: online); as ICollectorParentService, their addresses.
 */
public class CollectorServiceImpl implements ICollectorService, ICollectorParentService {
    private ICommonDao commonDao;

    @Override
    public CollectorInfo getCollectorInfo(Long collectorId) {
        List<?> rows = commonDao.find("from Collector where moId = ?", collectorId);
        return rows.isEmpty() ? null : toInfo((Collector) rows.get(0));
    }

    @Override
    public CollectorInfo getCollectorInfo(String collectorIp) {
        List<?> rows = commonDao.find("from Collector where ipAddress = ?", collectorIp);
        return rows.isEmpty() ? null : toInfo((Collector) rows.get(0));
    }

    /**
     * @param conditions ipAddress and status, each optional
     */
    @Override
    public List<CollectorInfo> listCollector(Map<String, String> conditions) {
        List<CollectorInfo> infos = new ArrayList<CollectorInfo>();
        for (Object row : commonDao.find("from Collector order by moId")) {
            CollectorInfo info = toInfo((Collector) row);
            String ip = null == conditions ? null : conditions.get("ipAddress");
            String status = null == conditions ? null : conditions.get("status");
            if ((null == ip || ip.equals(info.getIpAddress())) && (null == status || status.equals(String.valueOf(info.getStatus())))) {
                infos.add(info);
            }
        }
        return infos;
    }

    /**
     * @return the address of each collector, the name of its RMI registry
     */
    @Override
    public List<String> listCollector() {
        List<String> ips = new ArrayList<String>();
        for (CollectorInfo info : listCollector(null)) {
            ips.add(info.getIpAddress());
        }
        return ips;
    }

    private static CollectorInfo toInfo(Collector collector) {
        CollectorInfo info = new CollectorInfo();
        info.setId(collector.getMoId());
        info.setIpAddress(collector.getIpAddress());
        info.setStatus(null == collector.getStatus() ? 0 : collector.getStatus());
        return info;
    }

    public void setCommonDao(ICommonDao commonDao) {
        this.commonDao = commonDao;
    }
}
