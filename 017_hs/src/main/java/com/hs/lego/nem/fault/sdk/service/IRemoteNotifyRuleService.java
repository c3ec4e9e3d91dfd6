package com.hs.lego.nem.fault.sdk.service;

import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.nem.fault.sdk.model.RemoteNotifyRule;

import java.util.List;

/**
 * Remote notify rules: which alarms of which devices are sent by SMS and e-mail to whom, and when
 * (bean "remoteNotifyRuleService"). Times are "yyyy-MM-dd HH:mm:ss". E-mail and phone entries are
 * "address###remark"; devices "moId###moName###moIp"; alarms "level###alarmId###nameKey"; send
 * fields "key:label". Errors: 1556 name taken, 1538 bad time format, 1565 end time not after now
 * and the start time, 1547 no such rule, 101 database.
 */
public interface IRemoteNotifyRuleService {
    void addRule(RemoteNotifyRule rule, String[] emailList, String[] phoneList, String[] sendFields,
        String[] deviceList, String[] alarmTypeList);

    void checkRuleEndTime(RemoteNotifyRule rule);

    boolean isExistRuleName(String ruleName);

    RemoteNotifyRule getRuleByID(String ruleId);

    /**
     * @return every rule, from the rule cache
     */
    List<RemoteNotifyRule> getAllRules();

    Paging getRuleAndCountByName(String ruleName, int start, int pageSize, String orderField, boolean ascending);

    Paging getRuleAndCountByResName(String moName, int start, int pageSize, String orderField, boolean ascending);

    void modifyNotifyBaseInfo(String ruleId, boolean isUseEnable, String startTimeStr, String endTimeStr,
        String description, int language, String sendContent);

    void modifyNotifyObj(String ruleId, int smsMode, String[] phoneList, String[] emailList);

    void addResource(String ruleId, String[] deviceList);

    void addAlarm(String ruleId, String[] alarmTypeList);

    Paging queryResourceItem(String ruleId, String moName, int start, int pageSize, String sortField,
        boolean ascending, long userId);

    Paging queryAlarmItem(String ruleId, String alarmLevel, int start, int pageSize, String sortField,
        boolean ascending);

    BatchOperationResult deleteResourceItem(List<BatchOperation> items);

    BatchOperationResult deleteAlarmItem(List<BatchOperation> items);

    BatchOperationResult deleteRules(List<BatchOperation> rules);

    BatchOperationResult setSwitchStatus(boolean useStatus, List<BatchOperation> rules);

    /**
     * Drops the rule cache, so that the rules are read again from the database.
     */
    void refreshNotifyRuleMap();
}
