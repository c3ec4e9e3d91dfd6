package com.hs.atic.collector.entity.event;

/**
 * The abnormalities of one zone IP, over all attack types: the row of atic_ip_attack_log.
 */
public class IpAttackEvent extends AbnormalEvent {
    public IpAttackEvent(EventIdentifier identifer) {
        super(identifer);
    }
}
