package com.huawei.atic.policy.third.service;

import java.util.Map;
import com.hs.lego.core.sdk.comm.Paging;

import com.hs.atic.sdk.bis.form.DivertTacticsForm;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;

import java.util.List;
import java.util.Set;

/**
 * 供区域策略使用的引流服务
 */
public interface IDivertForPolicy {

    void createDivertTactics(DivertTacticsForm divertTacticsForm);

    BatchOperationResult startDivertTactics(List<BatchOperation> boList, String operator, String clientIp);

    BatchOperationResult deleteDivertTactics(List<BatchOperation> boList, boolean isStop, String operator,
        String clientIp);

    List<DivertTacticsForm> getDivertTacticsByIp(String startIp, String endIp);

    List<DivertTacticsForm> getDivertTacticsByZoneId(Long zoneId);

    /**
     * 区域的引流状态
     */
    int getZoneDivertState(long zoneId);

    boolean isHaveDivertTask(Long zoneId);

    boolean isHaveDivertTask(Long zoneId, Long deviceId);

    /**
     * 区域在该设备上是否有已启动的引流任务
     */
    Boolean isHaveStartDivertTask(Long zoneId, Long deviceId);

    /**
     * 修改区域在该设备上的引流任务的VPN
     */
    void modifyDivertVPN(Long zoneId, Long deviceId, String vpnName);

    /**
     * 设备从区域中撤出时，删除区域在该设备上的引流任务
     */
    void removeDivertForBackoutNe(Long zoneId, Long deviceId);

    /**
     * 区域改名或删除设备后，更新引流策略中的区域名称
     */
    void resetZoneNameForDivert(Long zoneId, Set<Long> delDevIds);

    Paging queryByPage(Map<String, String> queryMap, int start, int pageSize);
}
