package com.hs.vsm.secservice.ddos.service.data;

import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneUndoIpForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.zone.dao.ZoneListIpDao;
import com.hs.atic.zone.model.ZoneListIpInfo;
import com.hs.vsm.secservice.ddos.common.FeaturePair;
import com.hs.vsm.secservice.ddos.dao.ZoneDeviceDao;
import com.hs.vsm.secservice.ddos.dao.ZoneFeatureStatusDao;
import com.hs.vsm.secservice.ddos.model.ZoneFeatureStatusInfo;
import com.hs.vsm.secservice.sdk.common.util.ProgressBar;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneBlackWhiteForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IBlackWhiteListService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads from the database what a zone deploy run needs (ZoneConfigData): each zone with its addresses, its
 * devices, its policy and the CRC of what is to be deployed, its black and white lists, the status of its
 * features deployed before (which the run's results update).
 */
public class ConfigDataTools {
    private IZoneService zoneService;

    private ZoneDeviceDao zoneDeviceDao;

    private ZoneListIpDao zoneListIpDao;

    private IZonePolicyApplyService zonePolicyApplyService;

    private IBlackWhiteListService blackWhiteListService;

    private ZoneFeatureStatusDao zoneFeatureStatusDao;

    public ZoneConfigData initZoneConfigData(Long zoneId) {
        return initZoneConfigData(Collections.singletonList(zoneId), null, null, null);
    }

    /**
     * A zone that no longer exists is left out.
     */
    public ZoneConfigData initZoneConfigData(List<Long> zoneIdList, ProgressBar progressBar, List<String> features,
        List<String> zoneIp) {
        ZoneConfigData zoneConfigData = new ZoneConfigData();
        for (Long zoneId : zoneIdList) {
            ZoneInfoForm zone = zoneService.getById(zoneId);
            if (null == zone) {
                continue;
            }
            zoneConfigData.getZoneInfoMap().put(zoneId, zone);
            zoneConfigData.getZoneID2DeviceIdsMapToDeploy().put(zoneId,
                new ArrayList<Long>(zoneDeviceDao.getDeviceIdsByZoneId(zoneId)));
            ZonePolicyApplyForm policy = zonePolicyApplyService.queryForDeploy(zoneId);
            if (null != policy) {
                zoneConfigData.getZoneBasicInfoMap().put(zoneId, policy);
            }
            zoneConfigData.getZoneId2CrcToDeployMap().put(zoneId, zonePolicyApplyService.calcZoneIpCrcToDeploy(zoneId));
            List<ZoneListIpInfo> ips = zoneListIpDao.getByZoneId(zoneId);
            zoneConfigData.getZoneListIpMap().put(zoneId, ips);
            // the addresses removed from the zone: those that the deploy takes off, UpdateDeployStatusTools deletes
            List<ZoneUndoIpForm> undo = new ArrayList<ZoneUndoIpForm>();
            for (ZoneListIpInfo ip : ips) {
                if (null != ip.getDeleteFlag() && 1 == ip.getDeleteFlag() && 0 == ip.getMaskType()) {
                    ZoneUndoIpForm form = new ZoneUndoIpForm();
                    form.setZoneIp(ip.getZoneIp());
                    form.setMask(ip.getIntMask());
                    undo.add(form);
                }
            }
            zone.setZoneUndoIpFromList(undo);
            List<ZoneBlackWhiteForm> lists = new ArrayList<ZoneBlackWhiteForm>();
            lists.addAll(blackWhiteListService.queryBlackWhiteListByZoneIdAndType(zoneId, 1));
            lists.addAll(blackWhiteListService.queryBlackWhiteListByZoneIdAndType(zoneId, 2));
            zoneConfigData.getZoneBlackWhiteMap().put(zoneId, lists);
            for (ZoneFeatureStatusInfo status : zoneFeatureStatusDao.queryByZoneId(zoneId)) {
                zoneConfigData.getZoneFeatureStatusMap().put(new FeaturePair(zoneId, status.getDeviceId(),
                    status.getFeatureType(), status.getFeatureId()), status);
            }
        }
        return zoneConfigData;
    }

    public void setZoneService(IZoneService zoneService) {
        this.zoneService = zoneService;
    }

    public void setZoneDeviceDao(ZoneDeviceDao zoneDeviceDao) {
        this.zoneDeviceDao = zoneDeviceDao;
    }

    public void setZoneListIpDao(ZoneListIpDao zoneListIpDao) {
        this.zoneListIpDao = zoneListIpDao;
    }

    public void setZonePolicyApplyService(IZonePolicyApplyService zonePolicyApplyService) {
        this.zonePolicyApplyService = zonePolicyApplyService;
    }

    public void setBlackWhiteListService(IBlackWhiteListService blackWhiteListService) {
        this.blackWhiteListService = blackWhiteListService;
    }

    public void setZoneFeatureStatusDao(ZoneFeatureStatusDao zoneFeatureStatusDao) {
        this.zoneFeatureStatusDao = zoneFeatureStatusDao;
    }
}
