package com.hs.atic.bis.service;

import com.hs.atic.rmi.FoundDefaultIdRmiService;
import com.hs.atic.rmi.ZoneCollectorRMIProxy;
import com.hs.atic.sdk.bis.service.IFoundDefaultIdService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorService;

import java.rmi.RemoteException;

/**
 * Tells each collector (RMI foundDefaultIdRelationService) to read again which zones and services are the
 * default ones, after they changed. A collector that cannot be reached is logged and left.
 */
public class FoundDefaultIdServiceImpl implements IFoundDefaultIdService {
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    private ICollectorService collectorService;

    private ZoneCollectorRMIProxy zoneCollectorRMIProxy;

    @Override
    public void refeshDefaultBizData() {
        for (CollectorInfo collector : collectorService.listCollector(null)) {
            FoundDefaultIdRmiService service = zoneCollectorRMIProxy.getFoundDefaultIdRelationService(collector.getIpAddress());
            try {
                if (null != service) {
                    service.refeshDefaultBizData();
                }
            } catch (RemoteException e) {
                LOGGER.error("refresh default services on collector " + collector.getIpAddress() + " failed", e);
            }
        }
    }

    @Override
    public void refeshDefaultZoneData() {
        for (CollectorInfo collector : collectorService.listCollector(null)) {
            FoundDefaultIdRmiService service = zoneCollectorRMIProxy.getFoundDefaultIdRelationService(collector.getIpAddress());
            try {
                if (null != service) {
                    service.refeshDefaultZoneData();
                }
            } catch (RemoteException e) {
                LOGGER.error("refresh default zones on collector " + collector.getIpAddress() + " failed", e);
            }
        }
    }

    public void setCollectorService(ICollectorService collectorService) {
        this.collectorService = collectorService;
    }

    public void setZoneCollectorRMIProxy(ZoneCollectorRMIProxy zoneCollectorRMIProxy) {
        this.zoneCollectorRMIProxy = zoneCollectorRMIProxy;
    }
}
