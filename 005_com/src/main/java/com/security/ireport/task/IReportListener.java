/*
 * Sets up the report application when the web context starts and stops the time task monitor when
 * it ends. On start it names the JasperReports properties file through a system property and takes
 * the application path from webapp.path in reportConfig.properties, or else from the servlet
 * context. It then cleans temporary report images, publishes configuration values as context
 * attributes and creates the plugin and parser singletons. Each failure is logged and not
 * rethrown, so the web context starts even when a step fails.
 */
package com.security.ireport.task;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.IReportParse;
import com.security.ireport.engine.PluginManager;
import com.security.ireport.util.IReportConfCheckUtil;
import com.security.ireport.util.IReportConfigUtil;
import com.security.ireport.util.IReportUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * <p>
 * <b>应用启动的监听器</b>
 * </p>
 * <p>
 * 在应用启动后，初始化插件相关内容；在应用停止时，停止定时任务
 * </p>
 * 
 */
public class IReportListener implements ServletContextListener {

    private static final transient Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * 
     * <p>
     * <b>构造函数</b>
     * </p>
     */
    public IReportListener() {
        super();
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public void contextDestroyed(ServletContextEvent event) {
        // 停止定时器
        if (!IRTimeTaskMgr.getInstance().destroyTimeTaskThread()) {
            LOGGER.error("Destroy time task failed...");
        } else {
            LOGGER.info("Destroy time task OK...");
        }
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public void contextInitialized(ServletContextEvent event) {
        InputStream ins = null;

        try {
            // Set before the plugin and parser singletons below are created.
            System.setProperty("net.sf.jasperreports.properties", "ireport_default.jasperreports.properties");

            ins = IReportListener.class.getResourceAsStream("/reportConfig.properties");

            Properties prop = new Properties();
            // If the resource is absent, ins is null and load throws a NullPointerException. The
            // RuntimeException branch catches it, and the path then comes from the servlet context
            // below.
            prop.load(ins);

            if (prop.containsKey("webapp.path")) {
                // 设置应用的真实路径
                IReportUtil.setRealPath(prop.get("webapp.path").toString());
            }
        } catch (IOException e) {
            LOGGER.error("webapp.path is not read from reportConfig.properties");
        } catch (RuntimeException e) {
            LOGGER.error("webapp.path is not read from reportConfig.properties");
        } finally {
            if (ins != null) {
                try {
                    ins.close();
                } catch (IOException e) {
                    LOGGER.error("Error to close ins.", e);
                }
            }
        }

        // Outside a war folder (WEB-INF/classes elsewhere, as in tests) the path comes from the
        // servlet context instead.
        if (IReportConfCheckUtil.isStringEmpty(IReportUtil.getRealPath())) {
            // For example, when webapp.path is absent or empty, the real path of the context root
            // "/" is used.
            IReportUtil.setRealPath(event.getServletContext().getRealPath("/"));
        }

        try {
            // Everything below shares one try block, so a failure in any step skips all the steps
            // after it.
            IReportUtil.cleanIReportTempImage();
            ServletContext sContext = event.getServletContext();

            IReportConfigUtil ireportConfig = IReportConfigUtil.getInstance();
            String extConfig = ireportConfig.getIReportExtConfig();
            sContext.setAttribute("IREPORT_EXT", extConfig);

            String ireportDebug = ireportConfig.getConfig("ireport.debug");
            sContext.setAttribute("_IREPORT_DEBUG_", ireportDebug);

            String ireportStyle = ireportConfig.getConfig("ireport.style");
            sContext.setAttribute("_IREPORT_STYLE_", ireportStyle);

            String queryPosition = ireportConfig.getConfig("report.product.queryButton.position");
            // Only "center" and "left" pass through; any other value, null included, is stored as
            // "right".
            if ("center".equals(queryPosition)) {
                sContext.setAttribute("_IREPORT_DISPLAY_STYLE_", queryPosition);
            } else if ("left".equals(queryPosition)) {
                sContext.setAttribute("_IREPORT_DISPLAY_STYLE_", queryPosition);
            } else {
                sContext.setAttribute("_IREPORT_DISPLAY_STYLE_", "right");

            }


            // 加载插件
            PluginManager.getInstance();
            // 基础配置
            IReportParse.getInstance();

            LOGGER.info("contextInitialized success.");
        } catch (Exception e) {
            LOGGER.error("contextInitialized failed", e);
        }
    }

}
