package com.hs.atic.sdk.bis.service;

import com.hs.atic.sdk.bis.form.DivertTacticsForm;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.huawei.atic.device.model.AticDeviceForm;

import java.util.List;
import java.util.Map;

/**
 * 引流策略管理：保存、下发、启停与删除引流策略
 */
public interface IDivertTacticsService {

    Paging queryByPage(Map<String, String> queryMap, int start, int pageSize);

    /**
     * 保存引流策略并按操作类型下发到设备
     */
    void deployAndSaveDivertTactics(DivertTacticsForm divertTacticsForm, int operType, boolean isAlarm);

    BatchOperationResult startDivertTactics(List<BatchOperation> boList, String operator, String clientIp);

    BatchOperationResult deleteDivertTactics(List<BatchOperation> boList, boolean isStop, String operator,
        String clientIp);

    /**
     * 停止并删除引流策略
     */
    void stopAndDelDivert(DivertTacticsForm divertTacticsForm);

    /**
     * 只删除数据库中的引流策略
     */
    void removeDivertTactics(DivertTacticsForm divertTacticsForm);

    /**
     * 与该策略的设备及地址范围冲突的已有策略
     */
    List<DivertTacticsForm> getConflictDivert(DivertTacticsForm divertTacticsForm);

    List<DivertTacticsForm> getDivertTacticsByIp(String startIp, String endIp);

    List<DivertTacticsForm> getDivertTacticsStatusByIp(String startIp, String endIp);

    DivertTacticsForm getDivertTacticsByZoneIp(Long deviceId, Long zoneId, String zoneIp);

    /**
     * 删除设备时删除其引流策略
     */
    void respondMsgDelDevice(List<AticDeviceForm> deviceList);
}
