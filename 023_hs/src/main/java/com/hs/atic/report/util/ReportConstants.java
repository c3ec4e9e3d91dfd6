package com.hs.atic.report.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The names (i18n keys) of report task schedules and states, -1 being "all".
 */
public final class ReportConstants {
    private static final Map<Integer, String> SCHEDULES;

    private static final Map<Integer, String> STATES;

    static {
        Map<Integer, String> schedules = new HashMap<Integer, String>();
        schedules.put(-1, "atic.analysis.common.all");
        schedules.put(1, "atic.report.task.scheduleDay");
        schedules.put(2, "atic.report.task.scheduleWeek");
        schedules.put(3, "atic.report.task.scheduleMonth");
        schedules.put(4, "atic.report.task.scheduleYear");
        SCHEDULES = Collections.unmodifiableMap(schedules);
        Map<Integer, String> states = new HashMap<Integer, String>();
        states.put(-1, "atic.analysis.common.all");
        states.put(0, "atic.report.task.appendState");
        states.put(1, "atic.report.task.runState");
        states.put(2, "atic.report.task.overdueState");
        STATES = Collections.unmodifiableMap(states);
    }

    private ReportConstants() {
    }

    public static Map<Integer, String> getMapReportSchedule() {
        return SCHEDULES;
    }

    public static Map<Integer, String> getMapReportStatus() {
        return STATES;
    }
}
