package com.hs.vsm.secservice.ddos.service.data;

import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneUndoIpForm;
import com.hs.atic.util.AticUtil;
import com.hs.atic.zone.model.ZoneListIpInfo;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.service.data.feature.ZoneDefendModeData;
import com.hs.vsm.secservice.ddos.service.data.feature.ZoneDefineInfo;
import com.hs.vsm.secservice.ddos.service.data.feature.ZoneIpData;
import com.hs.vsm.secservice.ddos.service.data.feature.ZoneWhiteListData;
import com.hs.vsm.secservice.sdk.frame.model.AbstractFeature;
import com.hs.vsm.secservice.sdk.frame.model.CmdViewBean;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneBlackWhiteForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneModifyDetailForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneWhiteForm;
import com.huawei.atic.device.model.AticDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns the configuration of a deploy run into the features to deploy, by device and zone, in this order:
 * the zone itself (ZoneDefineInfo), its defend mode (ZoneDefendModeData), its addresses (ZoneIpInfo), its
 * black and white lists (ZoneWhiteListData). The features of a zone's services have no deploy here. Each feature's commands
 * start in the system view; those of the addresses and lists in the zone's view.
 */
public class ZoneToDeployData {
    private Map<LogicDev, Map<Long, List<IFeature>>> toDeployData = new HashMap<LogicDev, Map<Long, List<IFeature>>>();

    public Map<LogicDev, Map<Long, List<IFeature>>> getToDeployData() {
        return toDeployData;
    }

    /**
     * @param features the feature names (Constant.Feature) to deploy, null for all
     */
    public void initToDeployData(ZoneConfigData zoneConfigData, List<String> features, List<String> zoneIp) {
        Map<Long, LogicDev> devices = new HashMap<Long, LogicDev>();
        for (Map.Entry<Long, List<Long>> zoneDevices : zoneConfigData.getZoneID2DeviceIdsMapToDeploy().entrySet()) {
            Long zoneId = zoneDevices.getKey();
            ZoneInfoForm zone = zoneConfigData.getZoneInfoMap().get(zoneId);
            for (Long deviceId : zoneDevices.getValue()) {
                LogicDev dev = devices.get(deviceId);
                if (null == dev) {
                    AticDevice device = ZoneReferUtil.getDevice(deviceId);
                    if (null == device) {
                        continue;
                    }
                    dev = new LogicDev(deviceId, device.getDeviceType(), device.getName());
                    devices.put(deviceId, dev);
                }
                Map<Long, List<IFeature>> zones = toDeployData.get(dev);
                if (null == zones) {
                    zones = new LinkedHashMap<Long, List<IFeature>>();
                    toDeployData.put(dev, zones);
                }
                zones.put(zoneId, zoneFeatures(zoneConfigData, zone, deviceId, features));
            }
        }
    }

    private static List<IFeature> zoneFeatures(ZoneConfigData config, ZoneInfoForm zone, Long deviceId,
        List<String> features) {
        Long zoneId = zone.getZoneId();
        List<IFeature> list = new ArrayList<IFeature>();
        if (wanted(features, Constant.Feature.ZoneDefineInfo)) {
            list.add(withViews(new ZoneDefineInfo(zone, Constant.Feature.ZoneDefineInfo.toString(), zoneId),
                Collections.singletonList(view("systemView", null))));
        }
        if (wanted(features, Constant.Feature.ZoneDefendModeData)) {
            list.add(new ZoneDefendModeData(zoneId));
        }
        List<ZoneListIpInfo> ips = config.getZoneListIpMap().get(zoneId);
        if (wanted(features, Constant.Feature.ZoneIpInfo) && null != ips && !ips.isEmpty()) {
            zone.setZoneUndoIpFromList(undoSubnets(ips));
            list.add(withViews(new ZoneIpData(ips, Constant.Feature.ZoneIpInfo.toString(), zoneId), zoneViews(zone)));
        }
        if (wanted(features, Constant.Feature.ZoneWhiteListData) || wanted(features, Constant.Feature.ZoneBlackListData)) {
            List<ZoneWhiteForm> entries = new ArrayList<ZoneWhiteForm>();
            List<ZoneBlackWhiteForm> lists = config.getZoneBlackWhiteMap().get(zoneId);
            if (null != lists) {
                for (ZoneBlackWhiteForm entry : lists) {
                    // a deleted entry is not wanted: ZoneWhiteListData takes it off the devices
                    if (null != entry.getDeleteFlag() && 1 == entry.getDeleteFlag()) {
                        continue;
                    }
                    ZoneWhiteForm form = AticUtil.copyProperties(entry, new ZoneWhiteForm());
                    form.setDeviceId(deviceId);
                    entries.add(form);
                }
            }
            list.add(withViews(new ZoneWhiteListData(entries, Constant.Feature.ZoneWhiteListData.toString(), zoneId),
                zoneViews(zone)));
        }
        return list;
    }

    /**
     * @return the subnets of the addresses removed on the page that are deployed on some device, which the deploy
     *         takes off the devices that hold them and whose rows go after it (UpdateDeployStatusTools)
     */
    private static List<ZoneUndoIpForm> undoSubnets(List<ZoneListIpInfo> ips) {
        List<ZoneUndoIpForm> undo = new ArrayList<ZoneUndoIpForm>();
        for (ZoneListIpInfo ip : ips) {
            if (null != ip.getDeleteFlag() && 1 == ip.getDeleteFlag()
                && (ip.isDeployState() || ZoneReferUtil.getZoneService().isExistPartDeploy(ip.getId()))) {
                for (String subnet : ZoneIpData.subnets(ip)) {
                    ZoneUndoIpForm form = new ZoneUndoIpForm();
                    form.setZoneIp(subnet.split("/")[0]);
                    form.setMask(Integer.valueOf(subnet.split("/")[1]));
                    undo.add(form);
                }
            }
        }
        return undo;
    }

    private static boolean wanted(List<String> features, Constant.Feature feature) {
        return null == features || features.contains(feature.toString());
    }

    private static List<CmdViewBean> zoneViews(ZoneInfoForm zone) {
        Map<String, String> params = new HashMap<String, String>();
        if (Constant.ZONE_TYPE_OF_DEFAULT.equals(zone.getZoneType())) {
            params.put("default", "default");
        } else {
            params.put("zoneName", zone.getZoneName());
        }
        List<CmdViewBean> views = new ArrayList<CmdViewBean>();
        views.add(view("systemView", null));
        views.add(view("zoneView", params));
        return views;
    }

    private static CmdViewBean view(String cmdId, Map<String, String> params) {
        CmdViewBean view = new CmdViewBean();
        view.setCmdID(cmdId);
        view.setParams(params);
        return view;
    }

    private static IFeature withViews(AbstractFeature feature, List<CmdViewBean> views) {
        feature.setCmdViewList(new ArrayList<CmdViewBean>(views));
        return feature;
    }

    /**
     * @return what deploying the zone would change on its devices: its addresses and list entries that
     *         are not on them yet or are to be taken off
     */
    public List<ZoneModifyDetailForm> initModifiedData(ZoneConfigData zoneConfigData, Long zoneId) {
        List<ZoneModifyDetailForm> details = new ArrayList<ZoneModifyDetailForm>();
        ZoneInfoForm zone = zoneConfigData.getZoneInfoMap().get(zoneId);
        List<Long> devices = zoneConfigData.getZoneID2DeviceIdsMapToDeploy().get(zoneId);
        if (null == zone || null == devices) {
            return details;
        }
        for (Long deviceId : devices) {
            AticDevice device = ZoneReferUtil.getDevice(deviceId);
            String deviceName = null == device ? String.valueOf(deviceId) : device.getName();
            for (ZoneListIpInfo ip : zoneConfigData.getZoneListIpMap().get(zoneId)) {
                boolean removed = null != ip.getDeleteFlag() && 1 == ip.getDeleteFlag();
                if (removed || !ip.isDeployState()) {
                    ZoneModifyDetailForm detail = new ZoneModifyDetailForm();
                    detail.setModifyObjName(zone.getZoneName());
                    detail.setDeviceName(deviceName);
                    detail.setModifyDetail((removed ? "undo " : "") + (0 == ip.getMaskType()
                        ? ip.getZoneIp() + "/" + ip.getIntMask() : ip.getStartIp() + "-" + ip.getEndIp()));
                    details.add(detail);
                }
            }
        }
        return details;
    }
}
