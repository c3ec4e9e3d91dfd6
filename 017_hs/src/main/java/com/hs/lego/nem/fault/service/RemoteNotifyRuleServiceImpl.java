package com.hs.lego.nem.fault.service;

import com.hs.lego.cbb.fault.dao.IRemoteNotifyRuleDao;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.nem.fault.sdk.model.NotifyAlarmItem;
import com.hs.lego.nem.fault.sdk.model.NotifyResItem;
import com.hs.lego.nem.fault.sdk.model.RemoteNotifyRule;
import com.hs.lego.nem.fault.sdk.service.IRemoteNotifyRuleService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Remote notify rules over IRemoteNotifyRuleDao, with a cache of all rules that the notify round
 * reads; every change drops the cache.
 */
public class RemoteNotifyRuleServiceImpl implements IRemoteNotifyRuleService {
    private static final String SEPARATOR = "###";

    private IRemoteNotifyRuleDao remoteNotifyRuleDao;

    private volatile List<RemoteNotifyRule> ruleCache;

    private long ruleVersion;

    @Override
    public void addRule(RemoteNotifyRule rule, String[] emailList, String[] phoneList, String[] sendFields,
        String[] deviceList, String[] alarmTypeList) {
        checkRuleEndTime(rule);
        rule.setEmailTo(join(emailList, "==="));
        rule.setSmsPhone(join(phoneList, "==="));
        rule.setSendContent(join(sendFields, ","));
        rule.setNotifyResItems(toResItems(rule, deviceList));
        rule.setNotifyAlarmItems(toAlarmItems(rule, alarmTypeList));
        remoteNotifyRuleDao.addRule(rule);
        refreshNotifyRuleMap();
    }

    @Override
    public void checkRuleEndTime(RemoteNotifyRule rule) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setLenient(false);
        long start;
        long end;
        try {
            start = format.parse(rule.getStartTimeStr()).getTime();
            end = format.parse(rule.getEndTimeStr()).getTime();
        } catch (ParseException | NullPointerException e) {
            throw new LegoCheckedException(1538L, e);
        }
        if (end <= System.currentTimeMillis() || end < start) {
            throw new LegoCheckedException(1565L);
        }
        rule.setStartTime(start);
        rule.setEndTime(end);
    }

    @Override
    public boolean isExistRuleName(String ruleName) {
        return remoteNotifyRuleDao.isExistRuleName(ruleName);
    }

    @Override
    public RemoteNotifyRule getRuleByID(String ruleId) {
        return remoteNotifyRuleDao.getRuleByID(ruleId);
    }

    @Override
    public List<RemoteNotifyRule> getAllRules() {
        List<RemoteNotifyRule> rules = ruleCache;
        if (null == rules) {
            long version;
            synchronized (this) {
                version = ruleVersion;
            }
            rules = new ArrayList<RemoteNotifyRule>();
            Paging all = remoteNotifyRuleDao.getRuleAndCountByCondition(null, -1, -1, "id", true);
            if (null != all.getData()) {
                for (Object rule : all.getData()) {
                    rules.add((RemoteNotifyRule) rule);
                }
            }
            synchronized (this) {
                if (version == ruleVersion) {
                    ruleCache = rules;
                }
            }
        }
        return new ArrayList<RemoteNotifyRule>(rules);
    }

    @Override
    public Paging getRuleAndCountByName(String ruleName, int start, int pageSize, String orderField,
        boolean ascending) {
        Map<String, Object> condition = new HashMap<String, Object>();
        condition.put("ruleName", ruleName);
        return remoteNotifyRuleDao.getRuleAndCountByCondition(condition, start, pageSize, orderField, ascending);
    }

    @Override
    public Paging getRuleAndCountByResName(String moName, int start, int pageSize, String orderField,
        boolean ascending) {
        Map<String, Object> condition = new HashMap<String, Object>();
        condition.put("moName", moName);
        return remoteNotifyRuleDao.getRuleAndCountByCondition(condition, start, pageSize, orderField, ascending);
    }

    @Override
    public void modifyNotifyBaseInfo(String ruleId, boolean isUseEnable, String startTimeStr, String endTimeStr,
        String description, int language, String sendContent) {
        RemoteNotifyRule rule = remoteNotifyRuleDao.getRuleByID(ruleId);
        rule.setStartTimeStr(startTimeStr);
        rule.setEndTimeStr(endTimeStr);
        checkRuleEndTime(rule);
        rule.setIsUseEnable(isUseEnable);
        rule.setDescription(description);
        rule.setLanguage(language);
        rule.setSendContent(sendContent);
        remoteNotifyRuleDao.modifyBaseRule(rule);
        refreshNotifyRuleMap();
    }

    @Override
    public void modifyNotifyObj(String ruleId, int smsMode, String[] phoneList, String[] emailList) {
        RemoteNotifyRule rule = remoteNotifyRuleDao.getRuleByID(ruleId);
        rule.setSmsMode(smsMode);
        rule.setSmsPhone(join(phoneList, "==="));
        rule.setEmailTo(join(emailList, "==="));
        remoteNotifyRuleDao.modifyBaseRule(rule);
        refreshNotifyRuleMap();
    }

    @Override
    public void addResource(String ruleId, String[] deviceList) {
        RemoteNotifyRule rule = remoteNotifyRuleDao.getRuleByID(ruleId);
        Set<String> present = new HashSet<String>();
        for (NotifyResItem item : rule.getNotifyResItems()) {
            present.add(item.getAlarmSource());
        }
        Set<NotifyResItem> added = new HashSet<NotifyResItem>();
        for (NotifyResItem item : toResItems(rule, deviceList)) {
            if (present.add(item.getAlarmSource())) {
                added.add(item);
            }
        }
        remoteNotifyRuleDao.addResource(added);
        refreshNotifyRuleMap();
    }

    @Override
    public void addAlarm(String ruleId, String[] alarmTypeList) {
        RemoteNotifyRule rule = remoteNotifyRuleDao.getRuleByID(ruleId);
        Set<String> present = new HashSet<String>();
        for (NotifyAlarmItem item : rule.getNotifyAlarmItems()) {
            present.add(item.getAlarmId() + "_" + item.getAlarmLevel());
        }
        Set<NotifyAlarmItem> added = new HashSet<NotifyAlarmItem>();
        for (NotifyAlarmItem item : toAlarmItems(rule, alarmTypeList)) {
            if (present.add(item.getAlarmId() + "_" + item.getAlarmLevel())) {
                added.add(item);
            }
        }
        remoteNotifyRuleDao.addAlarm(added);
        refreshNotifyRuleMap();
    }

    @Override
    public Paging queryResourceItem(String ruleId, String moName, int start, int pageSize, String sortField,
        boolean ascending, long userId) {
        // an administrator (-1) sees every device of the rule
        if (userId < 0) {
            return remoteNotifyRuleDao.queryResourceItem(ruleId, moName, start, pageSize, sortField, ascending,
                (List<String>) null);
        }
        return remoteNotifyRuleDao.queryResourceItem(ruleId, moName, start, pageSize, sortField, ascending, userId);
    }

    @Override
    public Paging queryAlarmItem(String ruleId, String alarmLevel, int start, int pageSize, String sortField,
        boolean ascending) {
        return remoteNotifyRuleDao.queryAlarmItem(ruleId, alarmLevel, start, pageSize, sortField, ascending);
    }

    @Override
    public BatchOperationResult deleteResourceItem(List<BatchOperation> items) {
        for (BatchOperation bo : items) {
            NotifyResItem item = remoteNotifyRuleDao.getResourceItem(bo.getTargetId());
            if (null == item) {
                bo.setErrorCode(1547L);
                continue;
            }
            remoteNotifyRuleDao.deleteResourceItem(item);
            bo.setOptDetail("lego.err.fault.delresource");
        }
        refreshNotifyRuleMap();
        return result(items);
    }

    @Override
    public BatchOperationResult deleteAlarmItem(List<BatchOperation> items) {
        for (BatchOperation bo : items) {
            NotifyAlarmItem item = remoteNotifyRuleDao.getAlarmItem(bo.getTargetId());
            if (null == item) {
                bo.setErrorCode(1547L);
                continue;
            }
            remoteNotifyRuleDao.deleteAlarmItem(item);
            bo.setOptDetail("lego.lab.com.alarm.deleteType");
        }
        refreshNotifyRuleMap();
        return result(items);
    }

    @Override
    public BatchOperationResult deleteRules(List<BatchOperation> rules) {
        for (BatchOperation bo : rules) {
            try {
                if (!remoteNotifyRuleDao.deleteRule(remoteNotifyRuleDao.getRuleByID(String.valueOf(bo.getTargetId())))) {
                    throw new LegoCheckedException(101L);
                }
                bo.setOptDetail("lego.err.fault.delnotifyrule");
            } catch (LegoCheckedException e) {
                bo.setErrorCode(e.getErrorCode());
            }
        }
        refreshNotifyRuleMap();
        return result(rules);
    }

    @Override
    public BatchOperationResult setSwitchStatus(boolean useStatus, List<BatchOperation> rules) {
        for (BatchOperation bo : rules) {
            try {
                RemoteNotifyRule rule = remoteNotifyRuleDao.getRuleByID(String.valueOf(bo.getTargetId()));
                rule.setIsUseEnable(useStatus);
                remoteNotifyRuleDao.modifyBaseRule(rule);
                bo.setOptDetail(useStatus ? "lego.ver.notifyrule.enable.success" : "lego.ver.notifyrule.disable.success");
            } catch (LegoCheckedException e) {
                bo.setErrorCode(e.getErrorCode());
            }
        }
        refreshNotifyRuleMap();
        return result(rules);
    }

    @Override
    public void refreshNotifyRuleMap() {
        // the rules are read again at the next getAllRules, after the change is committed
        synchronized (this) {
            ruleVersion++;
            ruleCache = null;
        }
    }

    private static BatchOperationResult result(List<BatchOperation> operations) {
        int failed = 0;
        for (BatchOperation bo : operations) {
            if (0 != bo.getErrorCode()) {
                failed++;
            }
        }
        BatchOperationResult result = new BatchOperationResult();
        result.setResult(operations);
        result.setTotalCount(operations.size());
        result.setFailCount(failed);
        result.setSucceedCount(operations.size() - failed);
        return result;
    }

    private static String join(String[] values, String separator) {
        StringBuilder joined = new StringBuilder();
        if (null != values) {
            for (String value : values) {
                if (null == value || value.isEmpty()) {
                    continue;
                }
                if (joined.length() > 0) {
                    joined.append(separator);
                }
                joined.append(value);
            }
        }
        return joined.toString();
    }

    private static Set<NotifyResItem> toResItems(RemoteNotifyRule rule, String[] deviceList) {
        Set<NotifyResItem> items = new HashSet<NotifyResItem>();
        if (null != deviceList) {
            for (String device : deviceList) {
                String[] parts = device.split(SEPARATOR);
                NotifyResItem item = new NotifyResItem();
                item.setAlarmSource(parts[0]);
                item.setMoName(parts.length > 1 ? parts[1] : "");
                item.setMoIp(parts.length > 2 ? parts[2] : "");
                item.setRemoteNotifyRule(rule);
                items.add(item);
            }
        }
        return items;
    }

    private static Set<NotifyAlarmItem> toAlarmItems(RemoteNotifyRule rule, String[] alarmTypeList) {
        Set<NotifyAlarmItem> items = new HashSet<NotifyAlarmItem>();
        if (null != alarmTypeList) {
            for (String alarm : alarmTypeList) {
                String[] parts = alarm.split(SEPARATOR);
                NotifyAlarmItem item = new NotifyAlarmItem();
                item.setAlarmLevel(Integer.parseInt(parts[0]));
                item.setAlarmId(parts[1]);
                item.setAlarmName(parts.length > 2 ? parts[2] : parts[1] + ".alarm.name");
                item.setRemoteNotifyRule(rule);
                items.add(item);
            }
        }
        return items;
    }

    public void setRemoteNotifyRuleDao(IRemoteNotifyRuleDao remoteNotifyRuleDao) {
        this.remoteNotifyRuleDao = remoteNotifyRuleDao;
    }
}
