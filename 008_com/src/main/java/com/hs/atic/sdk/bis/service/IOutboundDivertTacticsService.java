package com.hs.atic.sdk.bis.service;

import com.hs.atic.bis.model.OutboundDivertTactics;
import com.hs.atic.sdk.bis.form.OutboundDivertTacticsForm;
import com.hs.atic.sdk.bis.form.OutboundDivertTacticsLogForm;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 出方向引流策略
 */
public interface IOutboundDivertTacticsService {
    Paging queryByPage(Map<String, String> queryMap, int start, int pageSize);

    List<OutboundDivertTacticsForm> queryBySourceIp(String sourceIp);

    BatchOperationResult stopDivertTactics(List<BatchOperation> boList, String operator, String clientIp);

    BatchOperationResult startDivertTactics(List<BatchOperation> boList, String operator, String clientIp);

    BatchOperationResult deleteDivertTactics(List<BatchOperation> boList, boolean isRestful, String operator, String clientIp);

    BatchOperationResult deleteAllDivertTactics(List<BatchOperation> boList, String operator, String clientIp);

    void saveOutboundDivertTactics(OutboundDivertTacticsForm outboundDivertTacticsForm);

    void stopAndDelDivert(OutboundDivertTacticsForm outboundDivertTacticsForm);

    boolean respondMsgDelDevice(Long deviceId);

    void cascadeDivertByZoneDel(List<BatchOperation> zoneDelResult);

    void deleteStaticDivertByPolicy(Long zoneId, Long firewallId);

    void fillDivertLog(OutboundDivertTacticsLogForm outboundDivertTacticsLogForm, int operType, int logLevel, int result, String remark);

    void removeDivertTactics(OutboundDivertTacticsForm outboundDivertTacticsForm);

    void stopAndDelDivertTacticsByZoneId(long zoneId);

    void createDivertTactics(OutboundDivertTacticsForm outboundDivertTacticsForm);

    List<OutboundDivertTactics> queryAll();

    void deployAndSaveOutboundDivertTactics(OutboundDivertTacticsForm divertTacticsForm, boolean createAlarm);

    OutboundDivertTacticsForm stopSigleDivertTactics(OutboundDivertTacticsForm divertTacticsForm, boolean isThread);

    Set<Long> getDevIdsByDivertIds(Long[] divertIds);
}
