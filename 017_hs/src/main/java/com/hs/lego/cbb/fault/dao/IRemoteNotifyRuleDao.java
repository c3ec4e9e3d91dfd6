/*
 * Declares storage operations for remote notify rules: adding, reading, modifying and deleting a
 * rule, adding and removing the resource and alarm items tied to rules, and paged searches over
 * items and rules that return Paging results. Rule ids appear as String in some methods and as
 * long in others, so callers must pass the type each signature asks for.
 */
package com.hs.lego.cbb.fault.dao;

import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.nem.fault.sdk.model.NotifyAlarmItem;
import com.hs.lego.nem.fault.sdk.model.NotifyResItem;
import com.hs.lego.nem.fault.sdk.model.RemoteNotifyRule;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface IRemoteNotifyRuleDao {

    public String addRule(RemoteNotifyRule remoteNotifyRule);

    public boolean deleteRule(RemoteNotifyRule remoteNotifyRule);

    public RemoteNotifyRule getRuleByID(String ID);

    public boolean modifyBaseRule(RemoteNotifyRule remoteNotifyRule);

    public boolean addResource(Set<NotifyResItem> resItem);

    public boolean addAlarm(Set<NotifyAlarmItem> alarmItem);

    public NotifyResItem getResourceItem(long id);

    public boolean deleteResourceItem(NotifyResItem notifyResItem);

    boolean deleteResourceItems(List<NotifyResItem> resItem);

    public NotifyAlarmItem getAlarmItem(long id);

    public boolean deleteAlarmItem(NotifyAlarmItem notifyAlarmItem);

    /**
     * Paged resource search limited to a list of rule ids; the overload at the end of the
     * interface takes one numeric rule id instead.
     */
    public Paging queryResourceItem(final String queryStr, final String queryType, final int start, final int pageSize
            , final String sortField, final boolean ascending, final List<String> ruleIds);

    public List<NotifyResItem> getResourceItem(final String ruleId);

    Paging queryAlarmItem(final String queryStr, final String queryType,
                                               final int start, final int pageSize, final String sortField,
                                               final boolean ascending);

    public int updateResourceIp(String ipStr, long id) throws Exception;

    public boolean isExistRuleName(String ruleName);

    public Paging getRuleAndCountByCondition(final Map<String, Object> params, final int start, final int pageSize, final String orderField, final boolean orderType);

    public Paging queryResourceItem(String queryStr, String queryType, int start, int pageSize, String sortField, boolean ascending, long ruleId);
}
