package com.hs.atic.collect.service.attack;

import com.hs.lego.core.sdk.exception.LegoCheckedException;

/**
 * Collects one kind of attack-defence data for the one-key download and writes it under the export folder.
 */
public interface IAttackDefenceCollect {

    CollectResult collectData(CollectParam collectParam) throws LegoCheckedException;
}
