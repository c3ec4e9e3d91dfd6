package com.hs.lego.cbb.fault.dao;

import com.hs.lego.cbb.fault.sdk.model.NotifyRule;
import com.hs.lego.cbb.fault.sdk.model.NotifyRuleQueryCondition;
import com.hs.lego.core.sdk.comm.Paging;
import java.util.List;

/**
 * Storage of the local notify rules and their alarm ids.
 */
public interface NotifyDao {
    Paging listNotifyRule(NotifyRuleQueryCondition queryCondition);

    NotifyRule getNotifyRule(Long id);

    List<NotifyRule> getEnableNotifyRule();

    void addNotifyRule(NotifyRule rule);

    void updateNotifyRule(NotifyRule rule);

    String deleteNotifyRule(Long id);

    String updateStatus(Long id, Byte status);
}
