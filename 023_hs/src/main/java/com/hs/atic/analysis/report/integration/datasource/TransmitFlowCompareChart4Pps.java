package com.hs.atic.analysis.report.integration.datasource;

import com.hs.atic.analysis.util.SessionDataCache;
import com.hs.atic.sdk.analysis.form.FlowCompareForm;

/**
 * The flow compare rows (pps) of the integrated report, kept per report session.
 */
public final class TransmitFlowCompareChart4Pps extends SessionDataCache<FlowCompareForm> {
    private static final TransmitFlowCompareChart4Pps INSTANCE = new TransmitFlowCompareChart4Pps();

    private TransmitFlowCompareChart4Pps() {
    }

    public static TransmitFlowCompareChart4Pps getInstance() {
        return INSTANCE;
    }
}
