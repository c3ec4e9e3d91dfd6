package com.hs.atic.analysis.report.attack.attacktrend;

import com.hs.atic.analysis.util.SessionDataCache;

/**
 * The attack trend points that AttackTrendChartDataSet worked out, for the table of the same
 * report session.
 */
public final class TransmitAttackTrendData extends SessionDataCache<AttackTrend> {
    private static final TransmitAttackTrendData INSTANCE = new TransmitAttackTrendData();

    private TransmitAttackTrendData() {
    }

    public static TransmitAttackTrendData getInstance() {
        return INSTANCE;
    }
}
