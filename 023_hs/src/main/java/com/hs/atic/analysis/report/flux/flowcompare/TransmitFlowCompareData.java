package com.hs.atic.analysis.report.flux.flowcompare;

import com.hs.atic.analysis.util.SessionDataCache;
import com.hs.atic.sdk.analysis.form.FlowCompareForm;

/**
 * The flow compare rows that FlowCompareChartDataSet read, for the table of the same report session.
 */
public final class TransmitFlowCompareData extends SessionDataCache<FlowCompareForm> {
    private static final TransmitFlowCompareData INSTANCE = new TransmitFlowCompareData();

    private TransmitFlowCompareData() {
    }

    public static TransmitFlowCompareData getInstance() {
        return INSTANCE;
    }
}
