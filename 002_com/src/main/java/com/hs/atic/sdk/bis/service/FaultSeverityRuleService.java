package com.hs.atic.sdk.bis.service;

import com.hs.atic.sdk.bis.form.FaultSeverityRuleForm;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * 区域告警级别规则：保存到数据库并通知各采集器
 */
public interface FaultSeverityRuleService {

    /**
     * 区域在该方向上的规则，没有时为null；区域ID为0的规则是默认规则
     */
    FaultSeverityRuleForm getZoneSeverityRuleByZoneId(Long zoneId, Integer direction);

    boolean saveRule(FaultSeverityRuleForm faultSeverityRuleForm) throws RemoteException;

    /**
     * 保存规则并通知采集器
     *
     * @return 采集器数、成功数、失败数、采集器状态信息
     */
    String[] saveRuleForRestful(FaultSeverityRuleForm faultSeverityRuleForm) throws RemoteException;

    /**
     * 把多个区域的规则设为所选的级别
     */
    boolean batchSaveZonesRule(Map<String, Integer> ruleMap, String zoneIds) throws RemoteException;
}
