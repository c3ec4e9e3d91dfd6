package com.hs.atic.analysis.report.integration.datasource;

import com.hs.atic.analysis.report.attack.attacktype.AtackTypeDistribute;
import com.hs.atic.analysis.util.SessionDataCache;

/**
 * The attack vector rows of a report session, for its chart.
 */
public final class TransmitAttackVectorData extends SessionDataCache<AtackTypeDistribute> {
    private static final TransmitAttackVectorData INSTANCE = new TransmitAttackVectorData();

    private TransmitAttackVectorData() {
    }

    public static TransmitAttackVectorData getInstance() {
        return INSTANCE;
    }
}
