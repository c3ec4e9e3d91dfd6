package com.huawei.atic.collector.service.impl;

import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.base.persistance.dao.ICommonDao;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.collector.service.ICollectorDeviceService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IClusterService;
import com.huawei.atic.secservice.nfa.restful.model.BinLogObject;
import com.huawei.atic.secservice.nfa.restful.model.Result;
import com.huawei.atic.secservice.nfa.restful.util.SendRestUtil;
import com.huawei.atic.util.NfaFilterUtil;

import java.util.Collections;
import java.util.List;

/**
 * 设备接入采集器的关系（CollectorDevice，表t_atic_collector_device）。NFA设备接入采集器时，NFA把binlog发往
 * 采集器的IP（端口9114）；NFA集群为集群中的每台NFA
 */
public class CollectorDeviceServiceImpl implements ICollectorDeviceService {

    private static final int NFA_BINLOG_PORT = 9114;

    private static final int DEVICE_TYPE_NFA_CLUSTER = 7;

    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    private ICommonDao commonDao;

    private IClusterService clusterService;

    @Override
    public void addNfaAndNfaCluster(String collectorIp, AticDevice device) {
        List<AticDevice> nfas = Collections.singletonList(device);
        if (DEVICE_TYPE_NFA_CLUSTER == device.getDeviceType() && null != clusterService) {
            nfas = clusterService.getDeviceListByVirtualId(device.getMoId());
        }
        for (AticDevice nfa : nfas) {
            BinLogObject binLog = new BinLogObject();
            binLog.setServerIp(collectorIp);
            binLog.setServerPort(NFA_BINLOG_PORT);
            Result result = SendRestUtil.getInstance().restNfaConfBinLog(binLog,
                NfaFilterUtil.getNfaInfoFormByDeviceId(nfa.getMoId()));
            if (!NfaFilterUtil.isRestFulSucess(result)) {
                logger.error("deploy the collector " + collectorIp + " to the nfa " + nfa.getName() + " failed: " + result);
                throw new LegoCheckedException(AticErrorCodeDef.VSM_NFA_PCAP_DEPLOY_FAILED);
            }
        }
    }

    @Override
    public List<Long> getAllDeviceAccess() {
        return commonDao.find("select deviceId from CollectorDevice");
    }

    @Override
    public List<Long> getDeviceAccess(Long collectorId) {
        return commonDao.find("select deviceId from CollectorDevice where collectorId = ?", collectorId);
    }

    @Override
    public Long getCollectorIdByDevId(Long deviceId) {
        List<Long> ids = commonDao.find("select collectorId from CollectorDevice where deviceId = ?", deviceId);
        return ids.isEmpty() ? null : ids.get(0);
    }

    public void setCommonDao(ICommonDao commonDao) {
        this.commonDao = commonDao;
    }

    public void setClusterService(IClusterService clusterService) {
        this.clusterService = clusterService;
    }
}
