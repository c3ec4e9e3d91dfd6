package com.hs.vsm.secservice.ddos.service;

import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secservice.ddos.dao.DefendPolicyDao;
import com.hs.vsm.secservice.ddos.dao.ZoneServiceDao;
import com.hs.vsm.secservice.ddos.model.ZoneServiceInfo;
import com.hs.vsm.secservice.sdk.exception.SecServiceErrorCodeDef;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The defence services of the zones (t_vsm_zone_service), each on one device of its zone, with its
 * protocol policies (DefendPolicyDao). A service that is changed is marked not deployed.
 */
public class ZoneServiceServiceImpl implements IZoneServiceService {
    private ZoneServiceDao zoneServiceDao;

    private DefendPolicyDao defendPolicyDao;

    private IAticDeviceService aticDeviceService;

    private IZoneService zoneService;

    /**
     * Copies the zone's services on the device to the devices with the given addresses (replacing
     * theirs in the zone).
     */
    @Override
    public void copyZoneSerivce(Long zoneId, Long deviceId, String[] deviceIps) {
        List<ZoneServiceInfo> services = zoneServiceDao.getZoneServiceInfoListByZoneIdAndDeviceId(zoneId, deviceId);
        for (String ip : deviceIps) {
            AticDevice device = aticDeviceService.getDeviceByIp(ip);
            if (null == device || deviceId.equals(device.getMoId())) {
                continue;
            }
            deleteByDeviceIdAndZoneId(device.getMoId(), zoneId);
            for (ZoneServiceInfo service : services) {
                ZoneServiceForm copy = query(service.getPkid());
                copy.setPkid(null);
                copy.setDeviceId(device.getMoId());
                copy.setDeviceName(device.getName());
                copy.setDeviceIp(device.getIpAddress());
                DefendPolicyDao.copyForms(copy, copy);
                create(copy);
            }
        }
    }

    @Override
    public void creatZoneServiceNoRefreshClollector(ZoneServiceForm form) {
        create(form);
    }

    /**
     * Creates or (with its pkid) changes a service; a second service of the same name (case aside) in
     * the zone on the device and direction is refused (630001).
     */
    @Override
    public Long create(ZoneServiceForm form) {
        if (null != form.getServiceName() && null != form.getDirection()
                && !zoneServiceDao.getByMultiIdAndServiceName(form).isEmpty()) {
            throw new LegoCheckedException(SecServiceErrorCodeDef.VSM_DDOS_ZONE_SERVICE_NAMEEXIST);
        }
        save(form);
        return form.getPkid();
    }

    @Override
    public void deleteByDeviceIdAndZoneId(Long deviceId, Long zoneId) {
        for (ZoneServiceInfo info : zoneServiceDao.getZoneServiceInfoListByZoneIdAndDeviceId(zoneId, deviceId)) {
            defendPolicyDao.deleteService(info.getPkid());
        }
        zoneServiceDao.deleteByDeviceIdAndZoneId(deviceId, zoneId);
    }

    @Override
    public BatchOperationResult deleteInBatch(List<BatchOperation> batchOperations) {
        int fail = 0;
        for (BatchOperation operation : batchOperations) {
            ZoneServiceInfo info = zoneServiceDao.get(operation.getTargetId());
            if (null == info) {
                operation.setErrorCode(630010L);
                fail++;
                continue;
            }
            operation.setTargetName(info.getServiceName());
            defendPolicyDao.deleteService(info.getPkid());
            zoneServiceDao.delete(info.getPkid());
        }
        BatchOperationResult result = new BatchOperationResult();
        result.setResult(batchOperations);
        result.setTotalCount(batchOperations.size());
        result.setFailCount(fail);
        result.setSucceedCount(batchOperations.size() - fail);
        return result;
    }

    /**
     * @return the service with its policies, null when there is none
     */
    @Override
    public ZoneServiceForm query(Long serviceId) {
        ZoneServiceInfo info = null == serviceId ? null : zoneServiceDao.get(serviceId);
        if (null == info) {
            return null;
        }
        ZoneServiceForm form = toForm(info);
        defendPolicyDao.loadService(form, serviceId);
        return form;
    }

    /**
     * The features name the policies the caller reads; all of them are loaded.
     */
    @Override
    public ZoneServiceForm query(Long serviceId, List<String> features) {
        return query(serviceId);
    }

    @Override
    public ZoneServiceForm queryByZoneServiceID(Long serviceId) {
        return query(serviceId);
    }

    @Override
    public List<ZoneServiceForm> queryServiceName(Long deviceId, Long zoneId) {
        return toForms(zoneServiceDao.getZoneServiceInfoListByZoneIdAndDeviceId(zoneId, deviceId));
    }

    /**
     * Stores the service and its policies: a new one (no pkid) gets its id in the form. The stored
     * service is marked not deployed.
     */
    @Override
    public void save(ZoneServiceForm form) {
        ZoneServiceInfo info = null == form.getPkid() ? null : zoneServiceDao.get(form.getPkid());
        if (null == info) {
            info = new ZoneServiceInfo();
        }
        Long pkid = info.getPkid();
        AticUtil.copyProperties(form, info);
        info.setPkid(pkid);
        info.setDeployState(false);
        zoneServiceDao.saveOrUpdate(info);
        form.setPkid(info.getPkid());
        defendPolicyDao.saveService(form, info.getPkid());
    }

    @Override
    public List<ZoneServiceForm> queryByDeviceId(Long deviceId) {
        return toForms(zoneServiceDao.getByDeviceId(deviceId));
    }

    @SuppressWarnings("unchecked")
    @Override
    public Paging queryByPage(Map<String, String> queryMap, int start, int pageSize) {
        Paging page = zoneServiceDao.queryByPage(queryMap, start, pageSize);
        page.setData(toForms((List<ZoneServiceInfo>) page.getData()));
        return page;
    }

    @Override
    public List<ZoneServiceForm> queryZoneServicesByZoneId(Long zoneId, List<Long> deviceIds) {
        List<ZoneServiceForm> forms = new ArrayList<ZoneServiceForm>();
        for (ZoneServiceInfo info : zoneServiceDao.getByZoneId(zoneId,
            null == deviceIds ? null : new ArrayList<Long>(deviceIds))) {
            ZoneServiceForm form = toForm(info);
            defendPolicyDao.loadService(form, info.getPkid());
            forms.add(form);
        }
        return forms;
    }

    /**
     * Changes name, description, addresses and ports of the service, keeping its policies.
     */
    @Override
    public void updateServiceBasicInfo(ZoneServiceForm form) {
        ZoneServiceInfo info = zoneServiceDao.get(form.getPkid());
        if (null == info) {
            return;
        }
        info.setServiceName(form.getServiceName());
        info.setDescription(form.getDescription());
        info.setIpList(form.getIpList());
        info.setPortList(form.getPortList());
        info.setPortType(form.getPortType());
        info.setDeployState(false);
        zoneServiceDao.saveOrUpdate(info);
    }

    /**
     * @param zoneIp the service's addresses, comma separated (address or address/prefix)
     * @return whether each lies within the zone's own addresses and outside its exclusions
     */
    @Override
    public Boolean checkIpAddrValid(String zoneIp, Long zoneId, Long deviceId) {
        List<ZoneListIpForm> zoneIps = zoneService.getListIpByZoneId(zoneId);
        for (String ip : zoneIp.split(",")) {
            String[] parts = ip.trim().split("/");
            if (parts[0].isEmpty()) {
                continue;
            }
            boolean in = false;
            for (ZoneListIpForm range : zoneIps) {
                if (null == range.getStartIp() || null == range.getEndIp()
                    || !IPUtil.isInIpRange(new String[] {range.getStartIp(), range.getEndIp()}, parts[0])) {
                    continue;
                }
                if (1 == range.getIpType()) {
                    return false;
                }
                in = true;
            }
            if (!in) {
                return false;
            }
        }
        return true;
    }

    private static ZoneServiceForm toForm(ZoneServiceInfo info) {
        return AticUtil.copyProperties(info, new ZoneServiceForm());
    }

    private static List<ZoneServiceForm> toForms(List<ZoneServiceInfo> infos) {
        List<ZoneServiceForm> forms = new ArrayList<ZoneServiceForm>();
        if (null != infos) {
            for (ZoneServiceInfo info : infos) {
                forms.add(toForm(info));
            }
        }
        return forms;
    }

    public void setZoneServiceDao(ZoneServiceDao zoneServiceDao) {
        this.zoneServiceDao = zoneServiceDao;
    }

    public void setDefendPolicyDao(DefendPolicyDao defendPolicyDao) {
        this.defendPolicyDao = defendPolicyDao;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    public void setZoneService(IZoneService zoneService) {
        this.zoneService = zoneService;
    }
}
