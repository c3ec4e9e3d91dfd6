package com.hs.atic.bis.service;

import com.hs.atic.rmi.AttackData;
import com.hs.atic.rmi.AttackDataRmiService;
import com.hs.atic.rmi.ZoneCollectorRMIProxy;
import com.hs.atic.sdk.bis.form.AttackDataForm;
import com.hs.atic.sdk.bis.service.IAttackDataService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorDeviceService;
import com.huawei.atic.collector.service.ICollectorService;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The attacks that the collectors hold (their attackDataService over atic_attack_log): each
 * registered collector is asked with the same conditions and the answers are joined; a collector
 * that does not answer is logged and left out.
 */
public class AttackDataServiceImpl implements IAttackDataService {
    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    private ICollectorService collectorService;

    private ICollectorDeviceService collectorDeviceService;

    private ZoneCollectorRMIProxy zoneCollectorRMIProxy;

    @Override
    public Paging getAttackData(Map<String, Object> queryForm) {
        Paging page = new Paging();
        List<AttackDataForm> forms = new ArrayList<AttackDataForm>();
        int count = 0;
        for (CollectorInfo collector : collectorService.listCollector(null)) {
            try {
                AttackDataRmiService service = zoneCollectorRMIProxy.getAttackDataService(collector.getIpAddress());
                if (null == service) {
                    continue;
                }
                count += service.getQueryAllCount(queryForm);
                for (AttackData data : service.getAttackData(queryForm)) {
                    AttackDataForm form = AticUtil.copyProperties(data, new AttackDataForm());
                    form.setPkId(data.getAttackDataPkId());
                    form.setIsMultiCurrent(data.isMultiCurrent());
                    forms.add(form);
                }
            } catch (RemoteException | RuntimeException e) {
                logger.error("attack data of the collector " + collector.getIpAddress() + " failed", e);
            }
        }
        page.setCount(count);
        page.setData(forms);
        return page;
    }

    /**
     * @param collectorIp the collector that holds the attacks, as the callers give it
     */
    @Override
    public void modifyAttackDatas(String ids, String collectorIp) {
        modifyAttackDatasForResult(ids, collectorIp);
    }

    /**
     * Marks the attacks as defended on the collector that holds them.
     *
     * @param ids the attacks' keys, separated by commas
     * @param collectorIp the collector that holds them, as the callers give it
     */
    @Override
    public Map<String, Boolean> modifyAttackDatasForResult(String ids, String collectorIp) {
        try {
            AttackDataRmiService service = zoneCollectorRMIProxy.getAttackDataService(collectorIp);
            if (null != service) {
                return service.modifyAttackDatasForResult(ids);
            }
        } catch (RemoteException | RuntimeException e) {
            logger.error("defence state on the collector " + collectorIp + " failed", e);
        }
        return new HashMap<String, Boolean>();
    }

    /**
     * @return 1 when an attack on the zone goes on on a collector of the devices, else 0
     */
    @Override
    public int getZoneDefendState(long zoneId, List<Long> deviceIdList) {
        int state = 0;
        for (Long deviceId : deviceIdList) {
            try {
                AttackDataRmiService service = serviceOf(deviceId);
                state = null == service ? state : Math.max(state, service.getZoneDefendState(zoneId));
            } catch (RemoteException | RuntimeException e) {
                logger.error("defend state of the zone " + zoneId + " failed", e);
            }
        }
        return state;
    }

    /**
     * @param deviceIp the device's address, as the callers give it
     * @return 1 when an attack on the zone goes on on the device, else 0
     */
    @Override
    public int getDefendState(long zoneId, Long deviceId, String deviceIp) {
        try {
            AttackDataRmiService service = serviceOf(deviceId);
            return null == service ? 0 : service.getDefendState(zoneId, deviceIp);
        } catch (RemoteException | RuntimeException e) {
            logger.error("defend state of the zone " + zoneId + " on " + deviceIp + " failed", e);
            return 0;
        }
    }

    private AttackDataRmiService serviceOf(Long deviceId) {
        Long collectorId = collectorDeviceService.getCollectorIdByDevId(deviceId);
        CollectorInfo collector = null == collectorId ? null : collectorService.getCollectorInfo(collectorId);
        return null == collector ? null : zoneCollectorRMIProxy.getAttackDataService(collector.getIpAddress());
    }

    public void setCollectorService(ICollectorService collectorService) {
        this.collectorService = collectorService;
    }

    public void setCollectorDeviceService(ICollectorDeviceService collectorDeviceService) {
        this.collectorDeviceService = collectorDeviceService;
    }

    public void setZoneCollectorRMIProxy(ZoneCollectorRMIProxy zoneCollectorRMIProxy) {
        this.zoneCollectorRMIProxy = zoneCollectorRMIProxy;
    }
}
