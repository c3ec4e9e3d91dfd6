package com.hs.vsm.secservice.sdk.module.ddos.service;

import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneModifyDetailForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import java.util.List;
import java.util.Map;

/**
 * Zone policies: query, create, save and delete, deploy state, and the CRC of the zone addresses.
 */
public interface IZonePolicyApplyService {
    Paging queryByPage(Map<String, String> queryMap, int start, int pageSize);

    Boolean isDeviceRelDefaultZone(Long deviceId);

    int getZoneCaptureState(long zoneId);

    void save(ZonePolicyApplyForm form);

    Long create(ZonePolicyApplyForm form);

    void deleteByZoneId(Long id);

    void delete(Long id);

    void delete(ZonePolicyApplyForm form);

    BatchOperationResult deleteInBatch(List<BatchOperation> boList);

    ZonePolicyApplyForm query(Long id);

    ZonePolicyApplyForm queryForDeploy(Long id);

    ZonePolicyApplyForm queryByZoneId(Long id, int direction);

    void update(ZonePolicyApplyForm form);

    ZonePolicyApplyForm queryByZoneId(Long id);

    void createOrUpdate(ZonePolicyApplyForm form);

    void createDDOSPolicy(Long zoneId, Long adminId);

    void deleteDDOSPolicy(Long zoneId, Long adminId,List<Long> unConnDevices);

    Map<Long, String> savePolicy(ZonePolicyApplyForm form,boolean isImport);

    void updateAbnormalState(Long zoneId, String abnormalState);

    void updateBaseLineState(Long zoneId, int baseLineState);

    void updateServiceLearnState(Long zoneId, int serviceLearnState);

    List<ZonePolicyApplyForm> queryByZoneIds(List<Long> zoneIds);

    Long queryZoneIpCrcDeployed(Long zoneId);

    Long calcZoneIpCrcToDeploy(Long zoneId);

    void updateDDosPolicyDeployedState(Long zoneId);

    void updateDeployStateByZoneId(Long zoneId, String deployState);

    void updateAllZoneDeployState();

    Long getDefaultZoneIdByDeviceId(Long deviceId);

    Map<Long,Boolean> hasEnabledDivertTask(List<ZoneDeviceForm> zoneDeviceForms);

    List<ZoneModifyDetailForm> getZoneModifyDetail(Long zoneId);

    int queryZoneDivertMode(Long zoneId);

    ZonePolicyApplyForm queryByZoneIdForCreateZoneXml(Long zoneId, List<Long> deviceIds , Map<Long, String> deviceMap);

    List<Long> queryAllNeedDeployZoneId();

    int getBlackholeType(Long zoneId);
}
