package com.hs.atic.zone.service;

import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.atic.sdk.zone.form.ZonePortMapForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.sdk.zone.util.ProgressManage;
import com.hs.atic.sdk.zone.util.ProgressState;
import com.hs.atic.util.AticUtil;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.hs.atic.zone.dao.ZoneDao;
import com.hs.vsm.secservice.ddos.dao.ZoneDeviceDao;
import com.hs.vsm.secservice.ddos.dao.ZoneDeviceDeployStatusDao;
import com.hs.atic.zone.dao.ZoneIpDao;
import com.hs.atic.zone.dao.ZoneIpStatusDao;
import com.hs.atic.zone.dao.ZoneListIpDao;
import com.hs.atic.zone.dao.ZoneListPortMapDao;
import com.hs.atic.zone.dao.ZoneListPortMapStateDao;
import com.hs.atic.zone.model.ZoneInfo;
import com.hs.atic.zone.model.ZoneIpInfo;
import com.hs.atic.zone.model.ZoneListIpInfo;
import com.hs.atic.zone.model.ZonePortMapInfo;
import com.hs.lego.cbb.resource.sdk.model.TopoObject;
import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.huawei.atic.device.model.AticDeviceForm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The protected zones: a zone (ZoneInfo, a managed object of the zone type), the addresses entered for it
 * (ZoneListIpInfo, include or exclude, with a mask or as a range), the address blocks they come to
 * (ZoneIpInfo, what the devices are given) and its port maps. A row the page removes after it was deployed is
 * kept with deleteFlag 1 until the next deploy has taken it off the devices.
 */
public class ZoneServiceImpl implements IZoneService {
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    private static final int ZONE_TYPE_DEFAULT = 1;

    private static final int ZONE_TYPE_CUSTOM = 2;

    private static final int DELETED = 1;


    private ZoneDao zoneDao;

    private ZoneIpDao zoneIpDao;

    private ZoneListIpDao zoneListIpDao;

    private ZoneListPortMapDao zoneListPortMapDao;

    private ZoneIpStatusDao zoneIpStatusDao;

    private ZoneListPortMapStateDao zoneListPortMapStateDao;

    private ZoneDeviceDao zoneDeviceDao;

    private ZoneDeviceDeployStatusDao zoneDeviceDeployStatusDao;

    @Override
    public Paging queryByPage(Map<String, String> params, int pageNumber, int pageSize) {
        return toFormPage(zoneDao.queryByPage(params, pageNumber, pageSize));
    }

    @Override
    public Paging getPageDeployZoneInfo(Map<String, String> params, int pageNumber, int pageSize) {
        return toFormPage(zoneDao.getPageDeployZoneInfo(params, pageNumber, pageSize, true));
    }

    @Override
    public Paging getPageDeployZoneInfoNoNfa(Map<String, String> params, int pageNumber, int pageSize) {
        return toFormPage(zoneDao.getPageDeployZoneInfo(params, pageNumber, pageSize, false));
    }

    @Override
    public Paging getPageDeployDDoSZoneInfo(Map<String, String> params, int pageNumber, int pageSize) {
        return toFormPage(zoneDao.getPageDeployDDoSZoneInfo(params, pageNumber, pageSize));
    }

    @Override
    public Paging getConnectZoneInfo(Map<String, String> params, int pageNumber, int pageSize) {
        return toFormPage(zoneDao.getPageZoneInfoWithDevice(params, pageNumber, pageSize));
    }

    @Override
    public Paging getReportZoneInfoByDeviceId(Map<String, String> params, int pageNumber, int pageSize) {
        return getConnectZoneInfo(params, pageNumber, pageSize);
    }

    @Override
    public Paging getReportZoneInfoByDeviceType(Map<String, String> params, int pageNumber, int pageSize) {
        return getConnectZoneInfo(params, pageNumber, pageSize);
    }

    @Override
    public Paging getReportZoneInfoByDeviceIdAndInfo(Map<String, String> params, int pageNumber, int pageSize) {
        return getConnectZoneInfo(params, pageNumber, pageSize);
    }

    @Override
    public Paging getReportZoneInfoByDeviceTypeAndInfo(Map<String, String> params, int pageNumber, int pageSize) {
        return getConnectZoneInfo(params, pageNumber, pageSize);
    }

    /**
     * Deletes each zone of the batch (detail parameter: the administrator's id): its policy is taken off
     * its devices and deleted with its services, then the zone. One that fails is counted with its error code and the rest go on.
     */
    @Override
    public BatchOperationResult batchDelZone(List<BatchOperation> list) {
        IZonePolicyApplyService policies = ZoneReferUtil.getZonePolicyService();
        for (BatchOperation operation : list) {
            try {
                Long adminId = null == operation.getDetailParam() || 0 == operation.getDetailParam().length ? null
                    : Long.valueOf(operation.getDetailParam()[0]);
                policies.deleteDDOSPolicy(operation.getTargetId(), adminId, null);
                policies.deleteByZoneId(operation.getTargetId());
                delByZoneId(operation.getTargetId());
            } catch (LegoCheckedException e) {
                operation.setErrorCode(e.getErrorCode());
            }
        }
        return toResult(list);
    }

    /**
     * @return the result of the batch: an operation with an error code failed
     */
    private static BatchOperationResult toResult(List<BatchOperation> operations) {
        int fail = 0;
        for (BatchOperation operation : operations) {
            if (0 != operation.getErrorCode()) {
                fail++;
            }
        }
        BatchOperationResult result = new BatchOperationResult();
        result.setResult(operations);
        result.setTotalCount(operations.size());
        result.setFailCount(fail);
        result.setSucceedCount(operations.size() - fail);
        return result;
    }

    /**
     * Deletes the zone with its addresses, port maps, devices and their deploy states, and its managed object.
     */
    @Override
    public void delByZoneId(Long id) {
        ZoneInfo zone = zoneDao.getByZoneId(id);
        deleteZoneIps(id);
        List<Long> ipIds = zoneListIpDao.getPkIdsByZoneId(id);
        if (null != ipIds && !ipIds.isEmpty()) {
            zoneIpStatusDao.deleteIpByPkIds(ipIds);
        }
        zoneListIpDao.deleteIpByZoneId(id);
        List<Long> portMapIds = zoneListPortMapDao.getPkIdsByZoneId(id);
        if (null != portMapIds && !portMapIds.isEmpty()) {
            zoneListPortMapStateDao.deleteIpByPortMapIds(portMapIds);
        }
        zoneListPortMapDao.deleteAllByZoneId(id);
        zoneDeviceDeployStatusDao.deleteByZoneId(id);
        zoneDeviceDao.deleteByZoneId(id);
        zoneDao.deleteByZoneId(id);
        if (null != zone && null != zone.getMoId()) {
            for (Object mo : zoneDao.find("from TopoObject where moId = ?", zone.getMoId())) {
                zoneDao.delete(mo);
            }
        }
    }

    @Override
    public void delDefaultZone(Long id) {
        if (isDefaultZone(id)) {
            delByZoneId(id);
        }
    }

    /**
     * Deletes the default zones of the devices.
     */
    @Override
    public void delDefaultZone(List<AticDeviceForm> devices) {
        for (AticDeviceForm device : devices) {
            ZoneInfo zone = zoneDao.getDefaultZoneInfoByDeviceId(device.getMoId());
            if (null != zone) {
                delByZoneId(zone.getZoneId());
            }
        }
    }

    /**
     * Saves a zone from the page: a new zone is made a managed object first and gets its default policy. Its entered addresses
     * (zoneListIpFormList, removed ones with deleteFlag 1) and port maps replace the stored ones, and its
     * address blocks (zoneIpFormList) are stored again; the ids in deleteIpList and deletePortMapFromDBList
     * are rows that never reached a device and go at once.
     *
     * @return the zone id
     */
    @Override
    public Long saveZone(ZoneInfoForm form, Long userId, boolean isNew) {
        ZoneInfo zone = isNew || null == form.getZoneId() ? new ZoneInfo() : zoneDao.getByZoneId(form.getZoneId());
        if (null == zone) {
            throw new LegoCheckedException(570601L);
        }
        Long moId = zone.getMoId();
        Long zoneId = zone.getZoneId();
        AticUtil.copyProperties(form, zone);
        zone.setZoneId(zoneId);
        if (null == zone.getZoneType()) {
            zone.setZoneType(ZONE_TYPE_CUSTOM);
        }
        if (null == moId) {
            TopoObject mo = new TopoObject();
            mo.setName(zone.getZoneName());
            mo.setType("atic.portal.subType.dsosZone");
            mo.setMainType("atic.portal.mainType.zone");
            mo.setSubType("atic.portal.subType.dsosZone");
            mo.setDescription(zone.getZoneDesc());
            moId = (Long) zoneDao.save(mo);
            // the zone's creator holds it (t_user_r_mo), which its deploy checks
            ServiceContext.getInstance().getService("userMgr", IUserMgr.class)
                .grandObjectToUser(userId, Collections.singleton(moId));
        }
        zone.setMoId(moId);
        zoneDao.saveOrUpdate(zone);
        zoneId = zone.getZoneId();
        saveListIps(form, zoneId);
        if (null != form.getZoneIpFormList()) {
            saveZoneIps(form.getZoneIpFormList(), zoneId);
        }
        savePortMaps(form, zoneId);
        if (isNew) {
            ZoneReferUtil.getZonePolicyService().createDDOSPolicy(zoneId, userId);
        }
        LOGGER.info("zone saved: " + zoneId);
        return zoneId;
    }

    private void saveListIps(ZoneInfoForm form, Long zoneId) {
        if (null != form.getDeleteIpList() && !form.getDeleteIpList().isEmpty()) {
            // their blocks too, as the deploy deletes those of the deployed addresses removed
            for (Long id : form.getDeleteIpList()) {
                ZoneListIpInfo removed = zoneListIpDao.get(id);
                if (null != removed) {
                    zoneIpDao.deleteIpByIp(zoneId, IPUtil.getSubnetRange(removed.getZoneIp(), removed.getIntMask())[0],
                        removed.getIntMask());
                }
            }
            zoneIpStatusDao.deleteIpByPkIds(form.getDeleteIpList());
            zoneListIpDao.deleteIpByPkIds(form.getDeleteIpList());
        }
        if (null == form.getZoneListIpFormList()) {
            return;
        }
        for (ZoneListIpForm ipForm : form.getZoneListIpFormList()) {
            if (null != ipForm.getId() && null != form.getDeleteIpList()
                && form.getDeleteIpList().contains(ipForm.getId())) {
                continue;
            }
            ZoneListIpInfo info = null == ipForm.getId() ? new ZoneListIpInfo() : zoneListIpDao.get(ipForm.getId());
            if (null == info) {
                info = new ZoneListIpInfo();
            }
            Long id = info.getId();
            AticUtil.copyProperties(ipForm, info);
            info.setId(id);
            info.setZoneId(zoneId);
            fillRange(info);
            zoneListIpDao.saveOrUpdate(info);
        }
    }

    private static void fillRange(ZoneListIpInfo info) {
        if (0 == info.getMaskType() && null != info.getZoneIp()
            && (null == info.getStartIp() || null == info.getEndIp())) {
            String[] range = IPUtil.getSubnetRange(info.getZoneIp(), info.getIntMask());
            info.setStartIp(range[0]);
            info.setEndIp(range[1]);
        }
    }

    private void savePortMaps(ZoneInfoForm form, Long zoneId) {
        if (null != form.getDeletePortMapFromDBList()) {
            for (Long id : form.getDeletePortMapFromDBList()) {
                zoneListPortMapDao.deleteById(id);
            }
        }
        List<ZonePortMapForm> portMaps = new ArrayList<ZonePortMapForm>();
        if (null != form.getZonePortMapFormList()) {
            portMaps.addAll(form.getZonePortMapFormList());
        }
        if (null != form.getZoneDoPortMapFormList()) {
            portMaps.addAll(form.getZoneDoPortMapFormList());
        }
        for (ZonePortMapForm mapForm : portMaps) {
            if (null != mapForm.getId() && null != form.getDeletePortMapFromDBList()
                && form.getDeletePortMapFromDBList().contains(mapForm.getId())) {
                continue;
            }
            ZonePortMapInfo info = new ZonePortMapInfo();
            AticUtil.copyProperties(mapForm, info);
            info.setZoneId(zoneId);
            zoneListPortMapDao.saveOrUpdate(info);
        }
    }

    @Override
    public ZoneInfoForm getById(Long zoneId) {
        ZoneInfoForm form = getZoneNOIpById(zoneId);
        if (null != form) {
            form.setZoneIpFormList(findIpByZoneId(zoneId));
            form.setZoneListIpFormList(getListIpByZoneId(zoneId));
            form.setZonePortMapFormList(findPortMapByZoneId(zoneId));
        }
        return form;
    }

    @Override
    public ZoneInfoForm getInitConfigById(Long zoneId, List<String> attackConfig, List<String> trffConfig) {
        return getById(zoneId);
    }

    @Override
    public ZoneInfoForm getZoneNOIpById(Long zoneId) {
        if (null == zoneId) {
            return null;
        }
        ZoneInfo zone = zoneDao.getByZoneId(zoneId);
        return null == zone ? null : AticUtil.copyProperties(zone, new ZoneInfoForm());
    }

    @Override
    public boolean isZoneNameExists(String zoneName, Long zoneId) {
        return zoneDao.isZoneNameExists(zoneName, zoneId);
    }

    @Override
    public boolean isZoneDesExists(String zoneDes, Long zoneId) {
        return zoneDao.isZoneDesExists(zoneDes, zoneId);
    }

    @Override
    public List<ZoneIpForm> findIpByZoneId(Long zoneId) {
        return toIpForms(zoneIpDao.findIpByZoneId(zoneId));
    }

    @Override
    public List<ZonePortMapForm> findPortMapByZoneId(Long zoneId) {
        List<ZonePortMapForm> forms = new ArrayList<ZonePortMapForm>();
        for (ZonePortMapInfo info : zoneListPortMapDao.getByZoneId(zoneId)) {
            forms.add(AticUtil.copyProperties(info, new ZonePortMapForm()));
        }
        return forms;
    }

    @Override
    public List<ZoneIpForm> findIpNotThisZoneId(Long zoneId) {
        return toIpForms(zoneIpDao.findIpNotThisZoneId(zoneId));
    }

    @Override
    public List<ZoneIpForm> findExistIp(ZoneIpForm zoneIp) {
        return toIpForms(zoneIpDao.findExistZoneIpInfobyIp(zoneIp.getStartIp(), zoneIp.getEndIp()));
    }

    @Override
    public int getZoneNum() {
        return zoneDao.getTotalZoneNumber();
    }

    @Override
    public List<ZoneInfoForm> getAll() {
        return toZoneForms(zoneDao.getAll());
    }

    @Override
    public List<ZoneInfoForm> getAll(Long vsmServer, Boolean isFirFilter) {
        return toZoneForms(zoneDao.getAll(vsmServer, isFirFilter));
    }

    @Override
    public boolean isDefaultZone(long zoneId) {
        ZoneInfo zone = zoneDao.getByZoneId(zoneId);
        return null != zone && null != zone.getZoneType() && ZONE_TYPE_DEFAULT == zone.getZoneType();
    }

    @Override
    public List<ZoneInfoForm> getDeployZoneInfoByDeviceId(Long vsmServer, Boolean isDeploy, Long devType) {
        return toZoneForms(zoneDao.getDeployZoneInfoByDeviceId(vsmServer, isDeploy, devType));
    }

    @Override
    public List<ZoneInfoForm> getDeployZoneInfoByDeviceType(Long vsmServer, Boolean isDeploy, int devType) {
        return toZoneForms(zoneDao.getDeployZoneInfoByDeviceType(vsmServer, isDeploy, devType));
    }

    @Override
    public List<ZoneInfoForm> getAllDefaultZones() {
        return toZoneForms(zoneDao.getAllDefaultZones());
    }

    /**
     * @return the zone whose address blocks cover the subnet of the address and mask, or null
     */
    @Override
    public Long getZoneIdByIpAndMask(String deviceIp, int mask) {
        String[] range = IPUtil.getSubnetRange(deviceIp, mask);
        return zoneDao.getZoneIdByIpAndMask(range[0], range[1]);
    }

    @Override
    public Long getLastInsertZoneId() {
        return zoneDao.getLastInsertZoneId();
    }

    /**
     * @param zoneId the zone ids, comma separated
     */
    @Override
    public List<ZoneInfoForm> getZoneListByZoneIdS(String zoneId) {
        List<ZoneInfoForm> forms = new ArrayList<ZoneInfoForm>();
        if (null == zoneId) {
            return forms;
        }
        for (String id : zoneId.split(",")) {
            if (id.trim().matches("\\d+")) {
                ZoneInfoForm form = getZoneNOIpById(Long.valueOf(id.trim()));
                if (null != form) {
                    forms.add(form);
                }
            }
        }
        return forms;
    }

    /**
     * Adds the zones of an import, counting the progress under the progress id, until the import is
     * cancelled.
     */
    @Override
    public BatchOperationResult batchAddZone(List<ZoneInfoForm> zoneDTOs, Long vsmServerId, Long progressId) {
        List<BatchOperation> operations = new ArrayList<BatchOperation>();
        ProgressState progress = ProgressManage.getInstance().createProgress(zoneDTOs.size(), progressId);
        for (ZoneInfoForm form : zoneDTOs) {
            if (progress.getIsStop()) {
                break;
            }
            BatchOperation operation = new BatchOperation();
            operation.setTargetName(form.getZoneName());
            try {
                if (isZoneNameExists(form.getZoneName(), null)) {
                    throw new LegoCheckedException(570604L);
                }
                operation.setTargetId(saveZone(form, vsmServerId, true));
            } catch (LegoCheckedException e) {
                operation.setErrorCode(e.getErrorCode());
            }
            operations.add(operation);
            progress.next();
        }
        return toResult(operations);
    }

    @Override
    public ProgressState getProgressState(Long fileNameKey) {
        return ProgressManage.getInstance().getProgressState(fileNameKey);
    }

    @Override
    public void removeProgressState(Long fileNameKey) {
        ProgressManage.getInstance().removeProgress(fileNameKey);
    }

    /**
     * @return whether another zone than formId holds the address
     */
    @Override
    public Boolean isExist(String formId, String ipAddr) {
        long zoneId = getZoneIdByIp(ipAddr);
        return 1L != zoneId && !String.valueOf(zoneId).equals(formId);
    }

    /**
     * @return the first of the addresses that the zone does not hold, or "" when it holds them all
     */
    @Override
    public String validToDeleteIpAddr(String[] ipAddrs, Long zoneId) {
        for (String ip : ipAddrs) {
            if (zoneId.longValue() != getZoneIdByIp(ip)) {
                return ip;
            }
        }
        return "";
    }

    @Override
    public Boolean isExistConn(Long formId, Long deviceId) {
        return zoneDao.isExistConn(formId, deviceId);
    }

    /**
     * @return the address blocks of other zones that overlap startIp..endIp (when a zone is edited, not
     *         its own)
     */
    @Override
    public List<ZoneIpForm> getRepeatIpWithOtherZone(long zoneId, String startIp, String endIp, boolean isAdd) {
        // compared as numbers: the stored addresses are not all of one length
        String[] range = {startIp, endIp};
        List<ZoneIpInfo> repeats = new ArrayList<ZoneIpInfo>();
        for (Object row : zoneIpDao.findByHql("from ZoneIpInfo")) {
            ZoneIpInfo block = (ZoneIpInfo) row;
            if ((isAdd || zoneId != block.getZoneId()) && IPUtil.isIpv4(startIp) == IPUtil.isIpv4(block.getStartIp())
                && IPUtil4Atic.isCrossIpRange(range, new String[] {block.getStartIp(), block.getEndIp()})) {
                repeats.add(block);
            }
        }
        return toIpForms(repeats);
    }

    @Override
    public List<ZoneListIpForm> getListIpByZoneId(Long zoneId) {
        return toListIpForms(zoneListIpDao.getByZoneId(zoneId));
    }

    @Override
    public List<ZoneListIpForm> findExistSigIp(String ip, boolean isSrc) {
        return toListIpForms(zoneListIpDao.findExistSigIp(ip, IPUtil.isIpv4(ip)));
    }

    @Override
    public List<ZoneListIpForm> findExistByIpMask(String ip, boolean isSrc, int mask) {
        return toListIpForms(zoneListIpDao.findExistByIpMask(ip, IPUtil.isIpv4(ip), mask));
    }

    @Override
    public List<ZoneListIpForm> findExistByIpMaskWithoutSourceZoneId(String ip, boolean isSrc, int mask,
        String srcZoneId) {
        return toListIpForms(zoneListIpDao.findExistByIpMaskWithoutSourceZoneId(ip, IPUtil.isIpv4(ip), mask,
            srcZoneId));
    }

    @Override
    public void delZoneListIpByIp(String ip) {
        zoneListIpDao.delZoneListIpByIp(ip);
    }

    @Override
    public void delZoneIpByIp(String ip) {
        zoneIpDao.deleteIpByIp(ip);
    }

    @Override
    public void deleteZoneIps(Long zoneId) {
        // the blocks only: the entered addresses stay until a deploy has taken them off (updateFlagByRestful)
        zoneIpDao.deleteIpByZoneId(zoneId);
    }

    @Override
    public void saveZoneListIps(List<ZoneListIpForm> ips, Long zoneId) {
        for (ZoneListIpForm ipForm : ips) {
            ZoneListIpInfo info = AticUtil.copyProperties(ipForm, new ZoneListIpInfo());
            info.setZoneId(zoneId);
            fillRange(info);
            zoneListIpDao.saveOrUpdate(info);
        }
    }

    /**
     * Adds the address blocks to the zone's, but those it has already (the same start and end); the block ends
     * are kept in their full form, as the overlap queries compare them.
     */
    @Override
    public void saveZoneIps(List<ZoneIpForm> ips, Long zoneId) {
        for (ZoneIpForm ipForm : ips) {
            ZoneIpInfo info = AticUtil.copyProperties(ipForm, new ZoneIpInfo());
            info.setId(null);
            info.setZoneId(zoneId);
            info.setStartIp(IPUtil4Atic.convert2CompleteIp(ipForm.getStartIp()));
            info.setEndIp(IPUtil4Atic.convert2CompleteIp(ipForm.getEndIp()));
            boolean stored = false;
            for (ZoneIpInfo block : zoneIpDao.findIpByZoneId(zoneId)) {
                stored |= block.getStartIp().equals(info.getStartIp()) && block.getEndIp().equals(info.getEndIp());
            }
            if (!stored) {
                zoneIpDao.save(info);
            }
        }
    }

    /**
     * @return the zone whose blocks hold the address, 1 when none does
     */
    @Override
    public long getZoneIdByIp(String ip) {
        return zoneIpDao.getZoneIdByIp(ip);
    }

    /**
     * Deletes the zone of the name as the zone list does (batchDelZone): taken off its devices, then deleted.
     *
     * @return "success", or the error code when there is no such zone or its devices refuse
     */
    @Override
    public String delZoneByName(String defName) {
        ZoneInfo zone = zoneDao.getZoneByName(defName);
        if (null == zone) {
            return "570601";
        }
        BatchOperation operation = new BatchOperation();
        operation.setTargetId(zone.getZoneId());
        batchDelZone(Collections.singletonList(operation));
        return 0 == operation.getErrorCode() ? "success" : String.valueOf(operation.getErrorCode());
    }

    @Override
    public List<ZoneInfoForm> getZoneByNameOrDesc(String name, String description) {
        return toZoneForms(zoneDao.getZoneByNameOrDesc(name, description));
    }

    @Override
    public ZoneInfoForm getZoneByName(String defName) {
        ZoneInfo zone = zoneDao.getZoneByName(defName);
        return null == zone ? null : AticUtil.copyProperties(zone, new ZoneInfoForm());
    }

    @Override
    public ZoneInfoForm getCustomZoneByName(String defName) {
        ZoneInfo zone = zoneDao.getCustomZoneByName(defName);
        return null == zone ? null : AticUtil.copyProperties(zone, new ZoneInfoForm());
    }

    @Override
    public ZoneInfoForm getZoneByDefPol(String name, String srcZoneName, String destZoneName, String info,
        String block) {
        ZoneInfo zone = zoneDao.getZoneByDefPolForRestIf(name, srcZoneName, destZoneName, info, block);
        return null == zone ? null : AticUtil.copyProperties(zone, new ZoneInfoForm());
    }

    @Override
    public long getDeployDefaultZoneByDeviceId(Long deviceId) {
        return zoneDao.getDeployDefaultZoneInfoByDeviceId(deviceId);
    }

    @Override
    public ZoneInfoForm getDefaultZoneInfoByDeviceId(long deviceId) {
        ZoneInfo zone = zoneDao.getDefaultZoneInfoByDeviceId(deviceId);
        return null == zone ? null : AticUtil.copyProperties(zone, new ZoneInfoForm());
    }

    /**
     * Marks the entered addresses (comma separated) as removed, so that the next deploy takes them off.
     */
    @Override
    public void updateZoneIpFlag(String ipAddrs) {
        updateZoneIpFlag(ipAddrs, DELETED);
    }

    @Override
    public void updateZoneIpFlag(String ipAddrs, int type) {
        for (String ip : ipAddrs.split(",")) {
            if (!ip.trim().isEmpty()) {
                zoneListIpDao.updateFlagByRestful(ip.trim(), type);
            }
        }
    }

    @Override
    public void updateFlagByRestful(Long vsmServerId) {
        zoneListIpDao.updateFlagByRestful(vsmServerId);
    }

    /**
     * @param ipId the id of an entered address (its list row)
     * @return whether the address is deployed on some device, though maybe not on all of the zone's
     */
    @Override
    public boolean isExistPartDeploy(Long ipId) {
        return !zoneIpStatusDao.findByIpIdAndState(ipId).isEmpty();
    }

    @Override
    public void deleteListIpAndIpState(List<ZoneListIpForm> lIps) {
        List<Long> ids = new ArrayList<Long>();
        for (ZoneListIpForm ip : lIps) {
            ids.add(ip.getId());
        }
        if (!ids.isEmpty()) {
            zoneIpStatusDao.deleteIpByPkIds(ids);
            zoneListIpDao.deleteIpByPkIds(ids);
        }
    }

    @Override
    public void deletePortMapAndMapState(List<ZonePortMapForm> portMaps) {
        List<Long> ids = new ArrayList<Long>();
        for (ZonePortMapForm map : portMaps) {
            ids.add(map.getId());
        }
        if (!ids.isEmpty()) {
            zoneListPortMapStateDao.deleteIpByPortMapIds(ids);
            for (Long id : ids) {
                zoneListPortMapDao.deleteById(id);
            }
        }
    }

    @Override
    public void delZoneListIpByIpAndZoneId(String ip, long zoneId) {
        zoneListIpDao.delZoneListIpByIpAndZoneId(ip, zoneId);
    }

    @Override
    public void delZoneIpByIpAndZoneId(String ip, long zoneId) {
        zoneIpDao.delZoneIpByIpAndZoneId(ip, zoneId);
    }

    /**
     * Takes the address from the zone: its block at once, its entered row marked removed, so that the next deploy
     * takes it off the devices (and then deletes it).
     */
    @Override
    public void deleteZoneIpAndZoneIpList(ZoneIpForm rsaZoneIp, long maxZoneId, String ipAddr) {
        if (null != rsaZoneIp) {
            zoneIpDao.deleteZoneIpForm(rsaZoneIp);
        }
        zoneListIpDao.updateFlagByRestful(ipAddr, DELETED, maxZoneId);
    }

    /**
     * Stores the address block and an entered address row for it in the zone.
     */
    @Override
    public void saveOrUpdateZoneIpAndZoneIpList(ZoneIpForm rsaZoneIp, long maxZoneId, String ipAddr) {
        List<ZoneIpForm> blocks = findIpByZoneId(maxZoneId);
        blocks.add(rsaZoneIp);
        saveZoneIps(blocks, maxZoneId);
        ZoneListIpForm listIp = new ZoneListIpForm();
        listIp.setZoneIp(rsaZoneIp.getZoneIp());
        listIp.setIntMask(null == rsaZoneIp.getMask() ? 32 : rsaZoneIp.getMask());
        listIp.setStartIp(rsaZoneIp.getStartIp());
        listIp.setEndIp(rsaZoneIp.getEndIp());
        saveZoneListIps(java.util.Collections.singletonList(listIp), maxZoneId);
    }

    @Override
    public void deleteSourceZoneIpAndZoneIpListAndAddDestZoneIp(ZoneIpForm rsaZoneIpSrc, long srcZone,
        String ipAddrSrc, ZoneIpForm rsaZoneIpDest, ZoneListIpForm rsaZoneListDest, long destZone) {
        // the move has taken it off the source zone on the devices already
        if (null != rsaZoneIpSrc) {
            zoneIpDao.deleteZoneIpForm(rsaZoneIpSrc);
        }
        zoneListIpDao.delZoneListIpByIpAndZoneId(ipAddrSrc, srcZone);
        moveToDest(rsaZoneIpDest, rsaZoneListDest, destZone);
        // the address comes back as stored in the destination zone, whose row the deploy of the move reports on
        if (null != rsaZoneIpDest) {
            ZoneIpInfo stored = zoneIpDao.findIpOverlappingRange(destZone, rsaZoneIpDest.getStartIp(),
                rsaZoneIpDest.getEndIp()).get(0);
            rsaZoneIpDest.setId(stored.getId());
            rsaZoneIpDest.setZoneId(destZone);
        }
    }

    @Override
    public void updateSourceZoneIpAndZoneIpListAndAddDestZoneIp(ZoneIpForm rsaZoneIpSrc, long srcZone,
        String ipAddrSrc, ZoneIpForm rsaZoneIpDest, ZoneListIpForm rsaZoneListDest, long destZone) {
        updateZoneIpFlag(ipAddrSrc);
        moveToDest(rsaZoneIpDest, rsaZoneListDest, destZone);
    }

    @Override
    public void saveOrUpdateSourceZoneIpAndZoneIpListAndAddDestZoneIp(ZoneIpForm rsaZoneIpSrc, long srcZone,
        String ipAddrSrc, ZoneIpForm rsaZoneIpDest, ZoneListIpForm rsaZoneListDest, long destZone) {
        saveOrUpdateZoneIpAndZoneIpList(rsaZoneIpSrc, srcZone, ipAddrSrc);
        moveToDest(rsaZoneIpDest, rsaZoneListDest, destZone);
    }

    private void moveToDest(ZoneIpForm zoneIp, ZoneListIpForm listIp, long destZone) {
        if (null != zoneIp) {
            List<ZoneIpForm> blocks = findIpByZoneId(destZone);
            blocks.add(zoneIp);
            saveZoneIps(blocks, destZone);
        }
        if (null != listIp) {
            saveZoneListIps(java.util.Collections.singletonList(listIp), destZone);
        }
    }

    private Paging toFormPage(Paging page) {
        List<Object> forms = new ArrayList<Object>();
        if (null != page.getData()) {
            for (Object row : page.getData()) {
                Object zone = row instanceof Object[] ? ((Object[]) row)[0] : row;
                forms.add(zone instanceof ZoneInfo ? AticUtil.copyProperties(zone, new ZoneInfoForm()) : zone);
            }
        }
        page.setData(forms);
        return page;
    }

    private static List<ZoneInfoForm> toZoneForms(List<ZoneInfo> zones) {
        List<ZoneInfoForm> forms = new ArrayList<ZoneInfoForm>();
        for (ZoneInfo zone : zones) {
            forms.add(AticUtil.copyProperties(zone, new ZoneInfoForm()));
        }
        return forms;
    }

    private static List<ZoneIpForm> toIpForms(List<ZoneIpInfo> infos) {
        List<ZoneIpForm> forms = new ArrayList<ZoneIpForm>();
        for (ZoneIpInfo info : infos) {
            forms.add(AticUtil.copyProperties(info, new ZoneIpForm()));
        }
        return forms;
    }

    private static List<ZoneListIpForm> toListIpForms(List<ZoneListIpInfo> infos) {
        List<ZoneListIpForm> forms = new ArrayList<ZoneListIpForm>();
        for (ZoneListIpInfo info : infos) {
            forms.add(AticUtil.copyProperties(info, new ZoneListIpForm()));
        }
        return forms;
    }

    public void setZoneDao(ZoneDao zoneDao) {
        this.zoneDao = zoneDao;
    }

    public void setZoneIpDao(ZoneIpDao zoneIpDao) {
        this.zoneIpDao = zoneIpDao;
    }

    public void setZoneListIpDao(ZoneListIpDao zoneListIpDao) {
        this.zoneListIpDao = zoneListIpDao;
    }

    public void setZoneListPortMapDao(ZoneListPortMapDao zoneListPortMapDao) {
        this.zoneListPortMapDao = zoneListPortMapDao;
    }

    public void setZoneIpStatusDao(ZoneIpStatusDao zoneIpStatusDao) {
        this.zoneIpStatusDao = zoneIpStatusDao;
    }

    public void setZoneListPortMapStateDao(ZoneListPortMapStateDao zoneListPortMapStateDao) {
        this.zoneListPortMapStateDao = zoneListPortMapStateDao;
    }

    public void setZoneDeviceDao(ZoneDeviceDao zoneDeviceDao) {
        this.zoneDeviceDao = zoneDeviceDao;
    }

    public void setZoneDeviceDeployStatusDao(ZoneDeviceDeployStatusDao zoneDeviceDeployStatusDao) {
        this.zoneDeviceDeployStatusDao = zoneDeviceDeployStatusDao;
    }
}
