package com.security.ireport.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.model.vo.BackTask;
import com.security.ireport.service.IReportProductAdapter;
import com.security.ireport.task.adapter.ITimerNameAdapter;

import java.sql.Connection;
import java.util.Locale;

/**
 * The report engine's way to the product it runs in: the product adapter named by adapterClassName
 * in iReport.conf, made on first use once iReport.conf names one.
 */
public final class ProductFaceUtil {
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    private static final ProductFaceUtil INSTANCE = new ProductFaceUtil();

    private volatile IReportProductAdapter adapter;

    private ProductFaceUtil() {
    }

    public static ProductFaceUtil getInstance() {
        return INSTANCE;
    }

    synchronized IReportProductAdapter getAdapter() {
        if (null == adapter) {
            String className = IReportConfigUtil.getInstance().getConfig("adapterClassName");
            if (null == className) {
                return null;
            }
            try {
                adapter = (IReportProductAdapter) Class.forName(className).newInstance();
            } catch (Exception e) {
                LOGGER.error("initial IReportProductAdapter fail", e);
                throw new IllegalStateException("initial IReportProductAdapter fail: " + className, e);
            }
        }
        return adapter;
    }

    /**
     * @return a connection to the product database, which the caller closes
     */
    public Connection getProductDBConn() {
        return getAdapter().getProductDBConn();
    }

    /**
     * @return the logged-in user
     */
    public String getUserName() {
        return getAdapter().getUserName();
    }

    public Locale getUserLocale() {
        return getAdapter().getUserLocale();
    }

    /**
     * @return whether the product sees the exception as a business one (shown to the user)
     */
    public boolean isBusinessException(Exception e) {
        return getAdapter().isBusinessException(e);
    }

    /**
     * Hands the exception to the product, which throws its own.
     */
    public void throwProductException(String message, String level, Throwable e) {
        getAdapter().throwException(message, level, e);
    }

    /**
     * @return the product's result of the send
     */
    public String notifySendEmail(String[] addressees, String theme, String content, String attachments) {
        return getAdapter().notifySendEmail(addressees, theme, content, attachments);
    }

    /**
     * @return the id of the background task
     */
    public long addBackTask(BackTask backTask, long sessionId) {
        return getAdapter().addBackTask(backTask, sessionId);
    }

    public ITimerNameAdapter getTimerNameAdapter() {
        return getAdapter().getTimerNameAdapter();
    }

    /**
     * @return a new report session id
     */
    public long getSessionId() {
        return getAdapter().getSessionId();
    }

    public void setBaskTaskIsPrepare(long backTaskId) {
        getAdapter().setBaskTaskIsPrepare(backTaskId);
    }
}
