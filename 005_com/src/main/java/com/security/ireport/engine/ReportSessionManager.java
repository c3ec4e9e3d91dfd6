package com.security.ireport.engine;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.definition.IReport;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.util.IReportConfigUtil;
import com.security.ireport.util.ProductFaceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The report sessions of the users. A session belongs to the HTTP session (or task) that made it
 * and is found only with its id; each HTTP session keeps its latest
 * first.reportSession.queue.length sessions (iReport.conf), the oldest one is cleaned when a new
 * one comes. Sessions made without an HTTP session are not kept: their maker uses and cleans them.
 */
public final class ReportSessionManager {
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    private static final ReportSessionManager INSTANCE = new ReportSessionManager();

    private final Map<Long, ReportSession> sessions = new LinkedHashMap<Long, ReportSession>();

    private ReportSessionManager() {
    }

    public static ReportSessionManager getInstance() {
        return INSTANCE;
    }

    /**
     * @return a new session of the report plugin, null when there is no such plugin
     */
    public ReportSession createReportSession(String reportId, String httpSessionId, Locale locale) {
        return create(reportId, ProductFaceUtil.getInstance().getSessionId(), httpSessionId, locale);
    }

    /**
     * @return a session with the id of a background task, null when there is no such plugin
     */
    public ReportSession createSessionForBackTask(String reportId, Long sessionId, String httpSessionId,
        Locale locale) {
        return create(reportId, sessionId, httpSessionId, locale);
    }

    /**
     * @return a new session of a drilled-to report, its condition the drill's parameters over the
     *         condition of the session drilled from; null when either is unknown
     */
    public ReportSession createSessionForDataDrill(String reportId, Long sessionId, String httpSessionId,
        Map<String, JsonValueObj> paraMap) {
        ReportSession from = getSessionBySessionId(sessionId, httpSessionId);
        if (null == from) {
            return null;
        }
        Map<String, JsonValueObj> cond = new HashMap<String, JsonValueObj>(from.getParameterMap());
        cond.putAll(paraMap);
        return createNewSessionForDataDrill(reportId, httpSessionId, cond, from.getLocale());
    }

    /**
     * @return a new session of a drilled-to report with the drill's parameters as its condition,
     *         prepared for them; null when there is no such plugin
     */
    public ReportSession createNewSessionForDataDrill(String reportId, String httpSessionId,
        Map<String, JsonValueObj> paraMap, Locale locale) {
        ReportSession session = createReportSession(reportId, httpSessionId, locale);
        if (null != session) {
            session.prepare(paraMap, false);
        }
        return session;
    }

    private ReportSession create(String reportId, long sessionId, String httpSessionId, Locale locale) {
        IReport report = PluginManager.getInstance().getReportPlugin(reportId);
        if (null == report) {
            LOGGER.error("no report plugin " + reportId);
            return null;
        }
        ReportSession session = new ReportSession(sessionId, httpSessionId, report, locale);
        if (null != httpSessionId) {
            List<ReportSession> evicted = new ArrayList<ReportSession>();
            synchronized (sessions) {
                sessions.put(sessionId, session);
                int keep = IReportConfigUtil.getInstance().getFirstRSessionQueueLength();
                int count = 0;
                for (ReportSession item : sessions.values()) {
                    count += httpSessionId.equals(item.getHttpSessionId()) ? 1 : 0;
                }
                Iterator<ReportSession> it = sessions.values().iterator();
                while (count > keep && it.hasNext()) {
                    ReportSession item = it.next();
                    if (httpSessionId.equals(item.getHttpSessionId())) {
                        it.remove();
                        evicted.add(item);
                        count--;
                    }
                }
            }
            for (ReportSession item : evicted) {
                item.clean();
            }
        }
        return session;
    }

    /**
     * @return the session of the id if the HTTP session made it, else null
     */
    public ReportSession getSessionBySessionId(Long sessionId, String httpSessionId) {
        if (null == sessionId) {
            return null;
        }
        synchronized (sessions) {
            ReportSession session = sessions.get(sessionId);
            return null != session && session.getHttpSessionId().equals(httpSessionId) ? session : null;
        }
    }

    public boolean hasReportSession(Long sessionId, String httpSessionId) {
        return null != getSessionBySessionId(sessionId, httpSessionId);
    }

    /**
     * Cleans and forgets the session of the id, if the HTTP session made it.
     */
    public void removeReportSession(long sessionId, String httpSessionId) {
        ReportSession session;
        synchronized (sessions) {
            session = getSessionBySessionId(sessionId, httpSessionId);
            if (null != session) {
                sessions.remove(sessionId);
            }
        }
        if (null != session) {
            session.clean();
        }
    }
}
