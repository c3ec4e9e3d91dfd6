package com.hs.atic.analysis.util;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Settings of the analysis reports: the kind of report being made ("atic", or "ips" for the IPS
 * reports), the colours of chart series and the attack types whose logs count dropped packets.
 */
public final class AnalysisConstants {
    /** seven days in seconds */
    public static final long SEVEN_DAY_BY_SECOND = 7 * 24 * 3600L;

    private static final AnalysisConstants INSTANCE = new AnalysisConstants();

    private static final List<String> COLOR_POOL = Collections.unmodifiableList(Arrays.asList("#3399CC", "#FF9933",
        "#66CC66", "#CC3333", "#9966CC", "#996633", "#FF66CC", "#999999", "#CCCC33", "#33CCCC"));

    /** the attack type values whose dropped packets are their traffic */
    private static final List<Integer> DISCARD_ATTACK_TYPES = Collections.unmodifiableList(Arrays.asList(1, 2, 3, 4));

    private volatile String reportType = "atic";

    private AnalysisConstants() {
    }

    public static AnalysisConstants getInstance() {
        return INSTANCE;
    }

    public static List<String> getColorPool() {
        return COLOR_POOL;
    }

    public static List<Integer> getAllDiscardRelateAttackType() {
        return DISCARD_ATTACK_TYPES;
    }

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    /**
     * @return whether IPS reports are being made
     */
    public boolean getReportTypeIpsReport() {
        return "ips".equalsIgnoreCase(reportType);
    }
}
