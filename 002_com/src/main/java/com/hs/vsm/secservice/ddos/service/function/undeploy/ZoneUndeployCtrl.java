package com.hs.vsm.secservice.ddos.service.function.undeploy;

import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.zone.dao.ZoneIpStatusDao;
import com.hs.atic.zone.dao.ZoneListIpDao;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.dao.BlackWhiteStatusDao;
import com.hs.vsm.secservice.ddos.dao.ZoneDeviceDao;
import com.hs.vsm.secservice.ddos.dao.ZoneDeviceDeployStatusDao;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.service.data.ZoneUndeployResult;
import com.hs.vsm.secservice.ddos.service.data.feature.ZoneDefineInfo;
import com.hs.vsm.secservice.sdk.common.util.ProgressBar;
import com.hs.vsm.secservice.sdk.common.util.ProgressMgr;
import com.hs.vsm.secservice.sdk.frame.model.CmdViewBean;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.common.ZonePair;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.huawei.atic.device.model.AticDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Removes the configuration of zones from their devices, one thread (ZoneUndeployThread) per device: the
 * zone is deleted on the device (ZoneDefineInfo's undeploy), which takes its addresses and lists with it.
 * For each device that took it, what the platform stored of the deploy there (deploy state, address and
 * list states) is removed; a zone that is on none of its devices any more is UNDEPLOY. A device that
 * cannot be reached is not tried again in the same run (unConnDevices).
 */
public class ZoneUndeployCtrl {
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    private IZoneService zoneService;

    private ZoneDeviceDao zoneDeviceDao;

    private ZoneDeviceDeployStatusDao zoneDeviceDeployStatusDao;

    private ZoneListIpDao zoneListIpDao;

    private ZoneIpStatusDao zoneIpStatusDao;

    private BlackWhiteStatusDao blackWhiteStatusDao;

    /**
     * Takes the zone off the devices (which leave the zone), with its capture tasks there.
     *
     * @return the devices it could not be taken off, with the error's message key
     */
    public Map<Long, String> doUnDeploy(Long zoneId, List<Long> devices, Boolean hasNewRelDevices) {
        ZoneUndeployResult result = run(Collections.singletonList(zoneId), devices, null, null, true);
        Map<Long, String> failed = new HashMap<Long, String>();
        for (Map.Entry<ZonePair, Boolean> entry : result.getZoneDeviceResult().entrySet()) {
            if (!entry.getValue()) {
                failed.put(entry.getKey().getDeviceId(), result.getErrorDetail().get(entry.getKey()));
            }
        }
        return failed;
    }

    /**
     * Takes the zones off all their devices (the policy page's undeploy), with the progress under the id.
     */
    public void doUndeploy(List<Long> zoneIdList, Long progressBarId, Long adminId) {
        run(zoneIdList, null, progressBarId, null, false);
    }

    /**
     * Takes a zone that is being deleted off all its devices, with its capture tasks there.
     */
    public void doUndeploy(Long zoneId, Long adminId, List<Long> unConnDevices) {
        run(Collections.singletonList(zoneId), null, null, unConnDevices, true);
    }

    public void undeployAllZone() {
        run(zoneDeviceDao.getZoneIdHaveDevice(), null, null, null, false);
    }

    private ZoneUndeployResult run(List<Long> zoneIds, List<Long> onlyDevices, Long progressBarId,
        List<Long> unConnDevices, boolean undoZoneDeviceRel) {
        ZoneUndeployResult result = new ZoneUndeployResult();
        Map<Long, List<IFeature>> deviceFeatures = new LinkedHashMap<Long, List<IFeature>>();
        Map<Long, ZoneInfoForm> zones = new HashMap<Long, ZoneInfoForm>();
        for (Long zoneId : zoneIds) {
            ZoneInfoForm zone = zoneService.getZoneNOIpById(zoneId);
            if (null == zone) {
                continue;
            }
            zones.put(zoneId, zone);
            for (Long deviceId : null == onlyDevices ? zoneDeviceDao.getDeviceIdsByZoneId(zoneId) : onlyDevices) {
                ZoneDefineInfo feature = new ZoneDefineInfo(zone, Constant.Feature.ZoneDefineInfo.toString(), zoneId);
                CmdViewBean systemView = new CmdViewBean();
                systemView.setCmdID("systemView");
                feature.setCmdViewList(new ArrayList<CmdViewBean>(Collections.singletonList(systemView)));
                List<IFeature> features = deviceFeatures.get(deviceId);
                if (null == features) {
                    features = new ArrayList<IFeature>();
                    deviceFeatures.put(deviceId, features);
                }
                features.add(feature);
            }
        }
        int steps = 0;
        for (List<IFeature> features : deviceFeatures.values()) {
            steps += features.size();
        }
        ProgressBar progressBar = ProgressMgr.getInstance().createProgressBar(Math.max(1, steps),
            null == progressBarId ? System.currentTimeMillis() : progressBarId);
        List<Long> unConn = new CopyOnWriteArrayList<Long>(null == unConnDevices ? new ArrayList<Long>() : unConnDevices);
        List<ZoneUndeployThread> threads = new ArrayList<ZoneUndeployThread>();
        for (Map.Entry<Long, List<IFeature>> entry : deviceFeatures.entrySet()) {
            AticDevice device = ZoneReferUtil.getDevice(entry.getKey());
            if (null == device) {
                continue;
            }
            ZoneUndeployThread thread = new ZoneUndeployThread(
                new LogicDev(entry.getKey(), device.getDeviceType(), device.getName()), entry.getValue(), progressBar, result);
            thread.setPacketTaskService(ZoneReferUtil.getPacketTaskService());
            thread.setUnConnDevices(unConn);
            thread.setUndoZoneDeviceRel(undoZoneDeviceRel);
            threads.add(thread);
            thread.start();
        }
        for (ZoneUndeployThread thread : threads) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                LOGGER.error("undeploy interrupted", e);
            }
        }
        if (progressBar.getCurrentStep() < progressBar.getTotalStep()) {
            progressBar.next(progressBar.getTotalStep() - progressBar.getCurrentStep());
        }
        store(result, zones.keySet());
        return result;
    }

    /**
     * Forgets what the devices that took the undeploy had of the zones; a zone on none of its devices is
     * UNDEPLOY.
     */
    private void store(ZoneUndeployResult result, java.util.Set<Long> zoneIds) {
        for (Map.Entry<ZonePair, Boolean> entry : result.getZoneDeviceResult().entrySet()) {
            if (!entry.getValue()) {
                continue;
            }
            Long zoneId = entry.getKey().getZoneId();
            Long deviceId = entry.getKey().getDeviceId();
            zoneDeviceDeployStatusDao.deleteByDeviceIdAndZoneId(deviceId, zoneId);
            List<Long> ipIds = zoneListIpDao.getPkIdsByZoneId(zoneId);
            if (null != ipIds && !ipIds.isEmpty()) {
                zoneIpStatusDao.deleteIpByPkIdsAndDeviceId(ipIds, deviceId);
            }
            Map<Integer, Object> param = new HashMap<Integer, Object>();
            param.put(0, zoneId);
            param.put(1, deviceId);
            blackWhiteStatusDao.executeHql("delete from BlackWhiteStatusInfo where zoneId = ? and deviceId = ?", param);
        }
        IZonePolicyApplyService policies = ZoneReferUtil.getZonePolicyService();
        for (Long zoneId : zoneIds) {
            if (zoneDeviceDeployStatusDao.queryByZoneId(zoneId).isEmpty()) {
                ZonePolicyApplyForm policy = policies.queryForDeploy(zoneId);
                if (null != policy) {
                    policy.setDeployState("UNDEPLOY");
                    policies.update(policy);
                }
            }
        }
    }

    public void setZoneService(IZoneService zoneService) {
        this.zoneService = zoneService;
    }

    public void setZoneDeviceDao(ZoneDeviceDao zoneDeviceDao) {
        this.zoneDeviceDao = zoneDeviceDao;
    }

    public void setZoneDeviceDeployStatusDao(ZoneDeviceDeployStatusDao zoneDeviceDeployStatusDao) {
        this.zoneDeviceDeployStatusDao = zoneDeviceDeployStatusDao;
    }

    public void setZoneListIpDao(ZoneListIpDao zoneListIpDao) {
        this.zoneListIpDao = zoneListIpDao;
    }

    public void setZoneIpStatusDao(ZoneIpStatusDao zoneIpStatusDao) {
        this.zoneIpStatusDao = zoneIpStatusDao;
    }

    public void setBlackWhiteStatusDao(BlackWhiteStatusDao blackWhiteStatusDao) {
        this.blackWhiteStatusDao = blackWhiteStatusDao;
    }
}
