package com.hs.atic.collect.service.attack;

import com.hs.atic.collect.service.attack.impl.AttackDefenceDetailCollect;

/**
 * The kinds of data that the one-key attack-defence download collects, each with the class that collects it.
 */
public enum EnumCollectClassification {
    ATTACK_DEFENCE_DETAIL(AttackDefenceDetailCollect.class);

    private Class<? extends IAttackDefenceCollect> clazz;

    EnumCollectClassification(Class<? extends IAttackDefenceCollect> clazz) {
        this.clazz = clazz;
    }

    public Class<? extends IAttackDefenceCollect> getClazz() {
        return clazz;
    }
}
