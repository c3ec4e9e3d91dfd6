package com.hs.lego.cbb.fault.service;

import com.hs.lego.cbb.fault.dao.NotifyDao;
import com.hs.lego.cbb.fault.sdk.model.NotifyRule;
import com.hs.lego.cbb.fault.sdk.service.NotifyService;

/**
 * Stores local notify rules through NotifyDao and keeps NotifyListener's cache in step.
 */
public class NotifyServiceImpl implements NotifyService {
    private NotifyDao notifyDao;

    @Override
    public void addNotifyRule(NotifyRule rule) {
        rule.setStatus(NotifyRule.NotifyRuleStatus.ENABLED.getValue());
        notifyDao.addNotifyRule(rule);
        NotifyListener.getInstance().add(rule);
    }

    public void setNotifyDao(NotifyDao notifyDao) {
        this.notifyDao = notifyDao;
    }
}
