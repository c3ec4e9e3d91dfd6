package com.security.ireport.engine;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.definition.IReport;
import com.security.ireport.util.IReportConstants;
import com.security.ireport.util.IReportUtil;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The report plugins of the application: each folder of the plugin folder
 * (&lt;webapp&gt;/iReport/iReportBiz/reportPlugins) with a report.xml. A plugin not known yet is
 * looked for again when asked for, so plugins added while the application runs are found.
 */
public final class PluginManager {
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    private static final PluginManager INSTANCE = new PluginManager();

    private final Map<String, IReport> plugins = new ConcurrentHashMap<String, IReport>();

    private PluginManager() {
        File[] folders = new File(IReportUtil.getPluginPath()).listFiles();
        if (null != folders) {
            for (File folder : folders) {
                load(folder);
            }
        }
        LOGGER.info("report plugins loaded: " + plugins.keySet());
    }

    public static PluginManager getInstance() {
        return INSTANCE;
    }

    /**
     * @return the plugin of the id, null when there is none
     */
    public IReport getReportPlugin(String reportId) {
        if (null == reportId || !reportId.matches(IReportConstants.REG_REPORT_ID)) {
            return null;
        }
        IReport report = plugins.get(reportId);
        if (null == report) {
            report = load(new File(IReportUtil.getPluginPath() + reportId));
        }
        return report;
    }

    private IReport load(File folder) {
        File reportXml = new File(folder, IReportConstants.REPORT_XML_NAME);
        if (!reportXml.isFile()) {
            return null;
        }
        IReport report = IReportParse.getInstance().parse(reportXml);
        if (null != report) {
            plugins.put(report.getId(), report);
        }
        return report;
    }
}
