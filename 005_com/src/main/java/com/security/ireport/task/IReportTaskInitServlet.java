/*
 * Servlet whose init starts the time task manager: active tasks are loaded and the monitor thread
 * is started, with the outcome only logged.
 */
package com.security.ireport.task;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import javax.servlet.http.HttpServlet;

/**
 * 
 * <p>
 * <b>定时任务初始化Servlet类</b>
 * </p>
 * <p>
 * 启动定时任务管理器<br/>
 * <p>
 * 
 */
public class IReportTaskInitServlet extends HttpServlet {

    private static final long serialVersionUID = -1893485523357150748L;

    private static final transient Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * {@inheritDoc}.
     * 
     * 初始化任务。
     */
    @Override
    public void init() {
        try {
            // The manager is a singleton, so a second servlet instance calling initAllTasks gets
            // false, because the monitor thread cannot be started twice.
            if (!IRTimeTaskMgr.getInstance().initAllTasks()) {
                LOGGER.error("Startup time task failed...");
            } else {
                LOGGER.info("Startup time task OK...");
            }
        } catch (Exception e) {
            LOGGER.error("Startup time task failed...", e);
        }
    }

}
