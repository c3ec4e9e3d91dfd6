package com.hs.vsm.secservice.sdk.module.ddos.service;

import com.hs.vsm.secservice.ddos.model.ZoneDeviceDeployStatusInfo;
import com.hs.vsm.secservice.ddos.service.data.ZoneUdpBlockInfo;
import com.hs.vsm.secservice.sdk.common.util.ProgressBar;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceDeployStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import java.util.List;
import java.util.Map;

/**
 * Deploy and undeploy of zone policies to the devices, with progress bars, zone locks and baselines.
 */
public interface IZonePolicyMgrService {
    void deploy(List<Long> zoneIdList,Long progressBarId);

    Map<Long,List<ZoneDeviceDeployStatusInfo>> queryByZoneIds(List<Long> zoneIdList);

    void deployInRest(List<Long> zoneIdList,List<String> features, List<String> zoneIp);

    void deployRestZone(List<Long> zoneIdList,List<String> features, List<ZonePolicyApplyForm> beforePolicyApply,Map<Long,List<ZoneDeviceDeployStatusInfo>> beforeMap);

    Map<Long,String> unDeploy(Long zoneId, List<Long> devices,Boolean hasNewRelDevices);

    List<ZoneDeviceDeployStatusForm> queryDeployResultByZoneId(Long zoneId);

    List<ZoneDeviceDeployStatusForm> queryDeployAllResultByZoneId(Long zoneId);

    List<ZoneDeviceDeployStatusForm> queryAllDeployResultByZoneId(Long zoneId);

    ProgressBar getProgressBar(Long id);

    void cancleTask(Long progressBarId);

    List<String> getDeviceTypes();

    Map<String,String> getErrorMsgKeyMapping();

    void unDeploy(List<Long> zoneIdList,Long progressBarId,Long adminId);

    void unDeploy(Long zoneId,Long adminId,List<Long> unConnDevices);

    Boolean lockZones(List<Long> zoneIdsList,String type);

    void deployAllZone(Long progressBarId);

    Map<Long,String> applyBaseline(List<Long> zoneIdList,int effectMode, int direction);

    List<ZoneUdpBlockInfo> queryAllZonesUDPBlock();
}
