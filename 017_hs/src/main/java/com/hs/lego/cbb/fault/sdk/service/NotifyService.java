package com.hs.lego.cbb.fault.sdk.service;

import com.hs.lego.cbb.fault.sdk.model.NotifyRule;

/**
 * Local alarm notify rules (bean "notifyService").
 */
public interface NotifyService {
    /**
     * Stores a new rule, enabled, and adds it to the rules that the notify round reads.
     */
    void addNotifyRule(NotifyRule rule);
}
