package com.hs.atic.bis.util;

import com.hs.atic.sdk.syslog.service.IDevSyslogService;
import com.hs.atic.sdk.syslog.service.INfaAnomalyService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.base.ServiceContext;

/**
 * The services of the log pages, and the titles of their exports in the user's language.
 */
public final class LogBisUtil {
    private static final String[] SYS_LINK_EXPORT_TITLES = {"atic.system.sysloglinkage.title.aticTime",
        "atic.system.sysloglinkage.title.devIp", "atic.system.sysloglinkage.title.detail"};

    private LogBisUtil() {
    }

    public static IDevSyslogService getDevSyslogService() {
        return ServiceContext.getInstance().getService("devSyslogService", IDevSyslogService.class);
    }

    public static INfaAnomalyService getNfaAnomalyService() {
        return ServiceContext.getInstance().getService("nfaAnomalyService", INfaAnomalyService.class);
    }

    /**
     * @return the titles of the syslog linkage export: time, device IP, detail
     */
    public static String[] generateSysLinkExportTitles() {
        String[] titles = new String[SYS_LINK_EXPORT_TITLES.length];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = AticUtil.getText(SYS_LINK_EXPORT_TITLES[i]);
        }
        return titles;
    }
}
