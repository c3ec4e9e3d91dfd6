package com.hs.atic.analysis.util;

import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;

/**
 * Access to the operation log service (bean "sysLogService").
 */
public final class SysOptLogAnalysisUtil {
    private SysOptLogAnalysisUtil() {
    }

    public static ISysOptLog getSysOptLog() {
        return ServiceContext.getInstance().getService("sysLogService", ISysOptLog.class);
    }
}
