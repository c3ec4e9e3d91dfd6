/*
 * Static helpers that run a task's report through a ReportSession, stored under the fixed HTTP
 * session key "iReportSessionId". createTimeReportSession creates a session and splits it by the
 * task's condition, isPrepare asks that session whether it can show the report, and execTimeReport
 * exports it and then removes it. The session id returned by the first helper is the one the other
 * two take. isBackTaskShowReport reuses or creates a session for a caller-given HTTP session id
 * and checks the given conditions.
 */
package com.security.ireport.task;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.ReportSession;
import com.security.ireport.engine.ReportSessionManager;
import com.security.ireport.engine.exception.ParaException;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.model.vo.TimeTask;
import com.security.ireport.util.IReportMgrUtil;
import com.security.ireport.util.JSONUtil;
import com.security.ireport.util.ProductFaceUtil;

import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

/**
 * Declared abstract, so it cannot be instantiated; every member is static.
 */
public abstract class TimeTaskSigUtil {

    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    public static long createTimeReportSession(TimeTask myTimeTask) throws ParaException {
        Map<String, JsonValueObj> reportCond = null;

        // The condition is rewritten with the task's start and end times. It is parsed only when
        // the original condition is non-empty; otherwise splitTask receives null.
        String condition = IReportMgrUtil.changConditionForSig(myTimeTask.getCondition(), myTimeTask.getStartTime(),
                myTimeTask.getEndTime());

        if (null != myTimeTask.getCondition() && !myTimeTask.getCondition().equals("")) {
            reportCond = JSONUtil.transformKeyValueObjMap(condition);
        }
        // The Locale is built from the task's locale string, used as the language.
        Locale locale = new Locale(myTimeTask.getLocale());

        ReportSession reportSession = ReportSessionManager.getInstance().createReportSession(
                myTimeTask.getReportId(), "iReportSessionId", locale);

        if (null != reportSession) {
            boolean result = reportSession.splitTask(reportCond);
            if (result) {
                return reportSession.getSessionId();
            }
        }

        // 0 stands for failure: either no session was created or splitTask returned false.
        return 0L;
    }

    public static boolean isPrepare(long sessionId) {
        ReportSession reportSession = ReportSessionManager.getInstance().getSessionBySessionId(sessionId,
                "iReportSessionId");
        // Checks the session against its own parameter map, which splitTask filled.
        return reportSession.isShowReport(reportSession.getParameterMap());
    }

    public static boolean isBackTaskShowReport(String reportId, String httpSessionId, long sessionId,
            Map<String, JsonValueObj> condParameters) {
        ReportSession reportSession = null;
        // A missing session is created for the user locale given by ProductFaceUtil; an existing
        // one is reused unchanged.
        if (!ReportSessionManager.getInstance().hasReportSession(sessionId, httpSessionId)) {
            reportSession = ReportSessionManager.getInstance().createSessionForBackTask(reportId, sessionId,
                    httpSessionId, ProductFaceUtil.getInstance().getUserLocale());
        } else {
            reportSession = ReportSessionManager.getInstance().getSessionBySessionId(sessionId,
                    httpSessionId);
        }

        if (null != reportSession) {
            return reportSession.isShowReport(condParameters);

        }
        // Reached only when neither lookup nor creation gave a session.
        return false;

    }

    public static long execTimeReport(TimeTask myTimeTask, long sessionId, String resultPath, String pathTime) {
        long result = 0L;
        try {
            Calendar cal = Calendar.getInstance();
            // A fresh Calendar is taken here, at export time, unlike the monitor path, which
            // passes its submission time.
            TimeTaskExportReport timeTaskExportReport = new TimeTaskExportReport(myTimeTask, cal);
            result = timeTaskExportReport.exportToSigReportFile(sessionId, resultPath, pathTime);

            // The session is removed once the export finishes, whether it returns or throws. If
            // the export throws, 0 is returned.

        } catch (Exception e) {
            LOGGER.error("Time task export report file failed:", e);
        } finally {
            ReportSessionManager.getInstance().removeReportSession(sessionId, "iReportSessionId");
        }
        return result;
    }

}
