package com.huawei.atic.policy.third.service;

import com.hs.atic.sdk.util.ZonePairCopy;

import com.hs.atic.bis.model.AclRule;
import com.hs.atic.sdk.bis.form.PacketTaskForm;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.List;
import java.util.Map;

/**
 * 抓包任务管理
 */
public interface IPacketTaskService {

    Paging queryByPage(Map<String, String> queryMap, int start, int pageSize);

    PacketTaskForm findById(Long id);

    List<PacketTaskForm> getAllByZoneId(Long zoneId);

    /**
     * 保存并下发抓包任务及其ACL规则
     */
    void deployPacketTask(PacketTaskForm packetTaskForm, List<AclRule> aclRules);

    BatchOperationResult batchStartPacketTask(List<BatchOperation> batchOpList);

    /**
     * 有抓包任务的设备ID
     */
    List<Long> getAllDeployDevice();

    /**
     * 区域的抓包状态
     */
    int getZoneCaputreStauts(long zoneId);

    Boolean hasStartPacketTaskList(List<Long> zoneIdList);

    BatchOperationResult stopAndDelPacketTaskByZonePair(ZonePairCopy zonePairCopy);

    String stopPacketTaskByZonePair(ZonePairCopy zonePairCopy);
}
