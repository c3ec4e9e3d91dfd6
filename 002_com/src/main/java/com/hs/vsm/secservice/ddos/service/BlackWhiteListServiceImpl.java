package com.hs.vsm.secservice.ddos.service;

import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.secservice.ddos.dao.BlackWhiteListDao;
import com.hs.vsm.secservice.ddos.dao.BlackWhiteStatusDao;
import com.hs.vsm.secservice.ddos.model.BlackWhiteListInfo;
import com.hs.vsm.secservice.ddos.model.BlackWhiteStatusInfo;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneBlackWhiteForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneWhiteForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IBlackWhiteListService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The black (type 1) and white (type 2) lists of the zones (t_vsm_zone_blackwhite) and what each device
 * of the zone has of them (t_vsm_zone_blackwhite_status, deployState SUCCESS). An entry that is on no
 * device yet is deleted at once; one that is goes on with deleteFlag 1 until the next deploy of the
 * zone has taken it off its devices.
 */
public class BlackWhiteListServiceImpl implements IBlackWhiteListService {
    /** most entries of one zone, both lists together */
    static final int MAX_ENTRIES = 1000;

    private BlackWhiteListDao blackWhiteListDao;

    private BlackWhiteStatusDao blackWhiteStatusDao;

    private IZoneService zoneService;

    private IZoneDeviceService zoneDeviceService;

    /**
     * Flags every entry of the zone's list of the form's type for deletion (or deletes those on no
     * device).
     */
    @Override
    public void batchDelAllZoneBlackWhiteList(ZoneBlackWhiteForm blackWhiteForm) {
        for (BlackWhiteListInfo info : blackWhiteListDao.queryBlackWhiteListByZoneId(blackWhiteForm.getZoneId(),
            blackWhiteForm.getBlackWhiteType())) {
            remove(info);
        }
    }

    /**
     * Deletes the entries of the ids that are on the zone's list of that type; any other id fails
     * as one that is not found.
     */
    @Override
    public BatchOperationResult batchDelZoneBlackWhiteList(Long zoneId, Integer blackWhiteType,
        List<BatchOperation> batchOpList) {
        int fail = 0;
        for (BatchOperation operation : batchOpList) {
            BlackWhiteListInfo info = blackWhiteListDao.get(operation.getTargetId());
            if (null == info || !zoneId.equals(info.getZoneId()) || !blackWhiteType.equals(info.getBlackWhiteType())) {
                operation.setErrorCode(630111L);
                fail++;
                continue;
            }
            remove(info);
        }
        BatchOperationResult result = new BatchOperationResult();
        result.setResult(batchOpList);
        result.setTotalCount(batchOpList.size());
        result.setFailCount(fail);
        result.setSucceedCount(batchOpList.size() - fail);
        return result;
    }

    private void remove(BlackWhiteListInfo info) {
        BlackWhiteStatusInfo status = blackWhiteStatusDao.queryBlackWhiteByZoneIdAndIpAddressAndMsk(toForm(info));
        if (null == status) {
            blackWhiteListDao.executeHql("delete from BlackWhiteListInfo where pkid = ?",
                Collections.singletonMap(0, info.getPkid()));
        } else {
            info.setDeleteFlag(1);
            blackWhiteListDao.createOrUpdate(info);
        }
    }

    /**
     * Deletes the entries; what the devices have of them stays, so that the next deploy takes them off the
     * devices (ZoneWhiteListData) and then forgets them.
     */
    @Override
    public void deleteBlackWhiteByForm(List<ZoneBlackWhiteForm> needDeleteblackWhiteForms) {
        for (ZoneBlackWhiteForm form : needDeleteblackWhiteForms) {
            blackWhiteListDao.deleteBlackWhiteByForm(form);
        }
    }

    @Override
    public List<ZoneBlackWhiteForm> queryAllByType(Integer blackWhiteType) {
        List<ZoneBlackWhiteForm> forms = new ArrayList<ZoneBlackWhiteForm>();
        for (BlackWhiteListInfo info : blackWhiteListDao.findByHql("from BlackWhiteListInfo where blackWhiteType = ?"
            + " and deleteFlag = 0 order by zoneId, ipAddress", new Object[] {blackWhiteType})) {
            forms.add(toForm(info));
        }
        return withZoneNames(forms);
    }

    @Override
    public List<ZoneBlackWhiteForm> queryBlackWhiteListByZoneIdAndType(Long zoneId, Integer blackWhiteType) {
        List<ZoneBlackWhiteForm> forms = new ArrayList<ZoneBlackWhiteForm>();
        for (BlackWhiteListInfo info : blackWhiteListDao.queryBlackWhiteListByZoneId(zoneId, blackWhiteType)) {
            forms.add(toForm(info));
        }
        return withZoneNames(forms);
    }

    /**
     * @param queryMap zoneId, blackWhiteType, deleteFlag, ipAddress (part of it), sortName
     *        (ipAddress) and sortType (asc, desc)
     */
    @Override
    public Paging queryByPage(Map<String, String> queryMap, Integer start, Integer pageSize) {
        List<ZoneBlackWhiteForm> forms = new ArrayList<ZoneBlackWhiteForm>();
        String ip = queryMap.get("ipAddress");
        for (BlackWhiteListInfo info : blackWhiteListDao.getBlackWhiteListByZoneId(Long.valueOf(queryMap.get("zoneId")))) {
            if (matches(queryMap.get("blackWhiteType"), info.getBlackWhiteType())
                && matches(queryMap.get("deleteFlag"), info.getDeleteFlag())
                && (null == ip || info.getIpAddress().toLowerCase(Locale.ENGLISH).contains(ip.toLowerCase(Locale.ENGLISH)))) {
                forms.add(toForm(info));
            }
        }
        if ("ipAddress".equals(queryMap.get("sortName"))) {
            Comparator<ZoneBlackWhiteForm> order = Comparator.naturalOrder();
            Collections.sort(forms, "desc".equalsIgnoreCase(queryMap.get("sortType")) ? order.reversed() : order);
        }
        int from = Math.min(Math.max(0, null == start ? 0 : start), forms.size());
        int to = null == pageSize ? forms.size() : (int) Math.min((long) from + pageSize, forms.size());
        Paging page = new Paging();
        page.setCount(forms.size());
        page.setData(new ArrayList<ZoneBlackWhiteForm>(forms.subList(from, to)));
        return page;
    }

    private static boolean matches(String wanted, Integer value) {
        return null == wanted || (null == value ? "0".equals(wanted) : wanted.equals(String.valueOf(value)));
    }

    /**
     * @return the zone's entries of the type that are not being deleted
     */
    @Override
    public List<ZoneBlackWhiteForm> queryConfigBlackWhiteListByZoneIdAndType(Long zoneId, Integer blackWhiteType) {
        List<ZoneBlackWhiteForm> forms = new ArrayList<ZoneBlackWhiteForm>();
        for (ZoneBlackWhiteForm form : queryBlackWhiteListByZoneIdAndType(zoneId, blackWhiteType)) {
            if (null == form.getDeleteFlag() || 0 == form.getDeleteFlag()) {
                forms.add(form);
            }
        }
        return forms;
    }

    /**
     * @return what the device has of the zone's lists
     */
    @Override
    public List<ZoneWhiteForm> queryDoWhiteListByZoneIdAndDeviceId(Long zoneId, Long deviceId) {
        List<ZoneWhiteForm> forms = new ArrayList<ZoneWhiteForm>();
        for (BlackWhiteStatusInfo status : blackWhiteStatusDao.queryDoBlackWhiteByZoneIdAndDeviceIdAndType(zoneId,
            deviceId)) {
            forms.add(AticUtil.copyProperties(status, new ZoneWhiteForm()));
        }
        return forms;
    }

    /**
     * @return the devices of the zone of that name, none when there is no such zone
     */
    @Override
    public List<ZoneDeviceForm> queryZoneDeviceByZoneName(String zoneName) {
        ZoneInfoForm zone = null == zoneName ? null : zoneService.getCustomZoneByName(zoneName);
        if (null == zone) {
            return new ArrayList<ZoneDeviceForm>();
        }
        return zoneDeviceService.getByZoneId(zone.getZoneId());
    }

    /**
     * @return 0 when the entry was added, 1 when the address is on the zone's black list already, 2
     *         when on its white list, MAX_ENTRIES when the zone has that many
     */
    @Override
    public Integer saveZoneBlackWhiteList(ZoneBlackWhiteForm blackWhiteForm) {
        List<BlackWhiteListInfo> entries = blackWhiteListDao.getBlackWhiteListByZoneId(blackWhiteForm.getZoneId());
        for (BlackWhiteListInfo info : entries) {
            if (info.getIpAddress().equals(blackWhiteForm.getIpAddress()) && info.getMask().equals(blackWhiteForm.getMask())) {
                if (null != info.getDeleteFlag() && 1 == info.getDeleteFlag()
                    && info.getBlackWhiteType().equals(blackWhiteForm.getBlackWhiteType())) {
                    // deleted but still on the devices: it is kept
                    info.setDeleteFlag(0);
                    blackWhiteListDao.createOrUpdate(info);
                    return 0;
                }
                return info.getBlackWhiteType();
            }
        }
        if (entries.size() >= MAX_ENTRIES) {
            return MAX_ENTRIES;
        }
        BlackWhiteListInfo info = new BlackWhiteListInfo();
        info.setZoneId(blackWhiteForm.getZoneId());
        info.setIpAddress(blackWhiteForm.getIpAddress());
        info.setMask(blackWhiteForm.getMask());
        info.setBlackWhiteType(blackWhiteForm.getBlackWhiteType());
        info.setDeleteFlag(0);
        blackWhiteListDao.save(info);
        return 0;
    }

    /**
     * The entry was taken off the device.
     */
    @Override
    public void singleDeleteUnDeployStatus(ZoneBlackWhiteForm zoneBlackWhiteForm) {
        blackWhiteStatusDao.deleteByblackWhiteForm(zoneBlackWhiteForm);
    }

    /**
     * The entry was put on the device.
     */
    @Override
    public void singleSaveDoDeployStatus(ZoneBlackWhiteForm zoneBlackWhiteForm, String deployState) {
        BlackWhiteStatusInfo status = blackWhiteStatusDao.queryBlackWhiteByForm(zoneBlackWhiteForm);
        if (null == status) {
            status = new BlackWhiteStatusInfo();
            status.setZoneId(zoneBlackWhiteForm.getZoneId());
            status.setDeviceId(zoneBlackWhiteForm.getDeviceId());
            status.setIpAddress(zoneBlackWhiteForm.getIpAddress());
            status.setMask(zoneBlackWhiteForm.getMask());
        }
        status.setBlackWhiteType(zoneBlackWhiteForm.getBlackWhiteType());
        status.setDeployState(deployState);
        blackWhiteStatusDao.createOrUpdate(status);
    }

    private static ZoneBlackWhiteForm toForm(BlackWhiteListInfo info) {
        return AticUtil.copyProperties(info, new ZoneBlackWhiteForm());
    }

    private List<ZoneBlackWhiteForm> withZoneNames(List<ZoneBlackWhiteForm> forms) {
        for (ZoneBlackWhiteForm form : forms) {
            ZoneInfoForm zone = zoneService.getZoneNOIpById(form.getZoneId());
            if (null != zone) {
                form.setZoneName(zone.getZoneName());
            }
        }
        return forms;
    }

    public void setBlackWhiteListDao(BlackWhiteListDao blackWhiteListDao) {
        this.blackWhiteListDao = blackWhiteListDao;
    }

    public void setBlackWhiteStatusDao(BlackWhiteStatusDao blackWhiteStatusDao) {
        this.blackWhiteStatusDao = blackWhiteStatusDao;
    }

    public void setZoneService(IZoneService zoneService) {
        this.zoneService = zoneService;
    }

    public void setZoneDeviceService(IZoneDeviceService zoneDeviceService) {
        this.zoneDeviceService = zoneDeviceService;
    }
}
