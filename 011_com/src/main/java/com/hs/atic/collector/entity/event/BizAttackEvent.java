package com.hs.atic.collector.entity.event;

/**
 * The abnormalities of one business, over all its IPs and attack types.
 */
public class BizAttackEvent extends AbnormalEvent {
    public BizAttackEvent(EventIdentifier identifer) {
        super(identifer);
    }
}
